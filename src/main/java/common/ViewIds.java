/*
 * Gathers the R.id constants of the app's layouts under one class. They cover the exam screen's
 * choices, navigation, touch areas and WebView, the result counts, the menu's tabs, pages and
 * buttons, the drawer and the banner slots.
 */
package common;

import jp.welrobex.rimobile.R;

/**
 * View ids of the app's layouts.
 */
public final class ViewIds {
    /**
     * CHOICE_1 to CHOICE_5 are five separate ids. Nothing guarantees they are consecutive ints, so
     * map a choice number to an id through these names, not by adding to CHOICE_1.
     */
    public static final int CHOICE_1 = R.id.CHOICE_1;
    public static final int CHOICE_2 = R.id.CHOICE_2;
    public static final int CHOICE_3 = R.id.CHOICE_3;
    public static final int CHOICE_4 = R.id.CHOICE_4;
    public static final int CHOICE_5 = R.id.CHOICE_5;
    public static final int CLOSE_BUTTON = R.id.CLOSE_BUTTON;
    public static final int FINISH_BUTTON = R.id.FINISH_BUTTON;
    /**
     * FLIPPER, examFlipper and viewFlipper are three distinct ids. The right one depends on which
     * layout holds the flipper.
     */
    public static final int FLIPPER = R.id.FLIPPER;
    public static final int NEXT_BUTTON = R.id.NEXT_BUTTON;
    public static final int NEXT_ICON = R.id.NEXT_ICON;
    public static final int PREV_BUTTON = R.id.PREV_BUTTON;
    public static final int PREV_ICON = R.id.PREV_ICON;
    public static final int QUESTION_INFO = R.id.QUESTION_INFO;
    public static final int SUBMIT_BUTTON = R.id.SUBMIT_BUTTON;
    public static final int TITLE = R.id.TITLE;
    public static final int TOUCH_LEFT = R.id.TOUCH_LEFT;
    public static final int TOUCH_RIGHT = R.id.TOUCH_RIGHT;
    /**
     * WEB_VIEW and the named WebView ids below are different views. Each one must go through
     * BaseActivity.registerWebView or configureWebView to be destroyed with its screen.
     */
    public static final int WEB_VIEW = R.id.WEB_VIEW;
    public static final int answeredCount = R.id.answeredCount;
    public static final int backIcon = R.id.backIcon;
    public static final int banner1 = R.id.banner1;
    public static final int banner2 = R.id.banner2;
    public static final int correctCount = R.id.correctCount;
    public static final int correctRate = R.id.correctRate;
    public static final int drawerLayout = R.id.drawerLayout;
    public static final int examFlipper = R.id.examFlipper;
    /**
     * The field, random, specify and year modes each have a matching Button, ListPage and Tab id,
     * kept as parallel sets.
     */
    public static final int fieldButton = R.id.fieldButton;
    public static final int fieldListPage = R.id.fieldListPage;
    public static final int fieldTab = R.id.fieldTab;
    public static final int informationWebView = R.id.informationWebView;
    public static final int licenseWebView = R.id.licenseWebView;
    public static final int maintenanceWebView = R.id.maintenanceWebView;
    public static final int marqueeLayout = R.id.marqueeLayout;
    public static final int marqueeText = R.id.marqueeText;
    public static final int menuButton = R.id.menuButton;
    public static final int navigationList = R.id.navigationList;
    public static final int popupContainer = R.id.popupContainer;
    public static final int randomButton = R.id.randomButton;
    public static final int randomListPage = R.id.randomListPage;
    public static final int randomTab = R.id.randomTab;
    public static final int returnButton = R.id.returnButton;
    public static final int specifyButton = R.id.specifyButton;
    public static final int specifyListPage = R.id.specifyListPage;
    public static final int specifyTab = R.id.specifyTab;
    public static final int subjectName = R.id.subjectName;
    public static final int subjectTabs = R.id.subjectTabs;
    public static final int subjectTopButton = R.id.subjectTopButton;
    public static final int termsWebView = R.id.termsWebView;
    public static final int toolbar = R.id.toolbar;
    public static final int touchArea = R.id.touchArea;
    public static final int unansweredCount = R.id.unansweredCount;
    public static final int viewFlipper = R.id.viewFlipper;
    public static final int yearButton = R.id.yearButton;
    public static final int yearListPage = R.id.yearListPage;
    public static final int yearTab = R.id.yearTab;

    /**
     * The constructor is private, so the class only holds constants.
     */
    private ViewIds() {
    }
}
