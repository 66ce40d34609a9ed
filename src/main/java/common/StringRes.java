/*
 * Collects R.string ids used across the app as int constants. They cover dialog and answer labels,
 * navigation entries, page prefixes and request addresses.
 */
package common;

import jp.welrobex.rimobile.R;

/**
 * String resources, API addresses included.
 */
public final class StringRes {
    /**
     * ANSWER_API, EXAM_HTML_API and the camel-case Api entries below are resource ids, not
     * addresses. They must be resolved with a Context's getString to get the address text.
     */
    public static final int ANSWER_API = R.string.ANSWER_API;
    public static final int ANSWER_LABEL = R.string.ANSWER_LABEL;
    public static final int ANSWER_LABEL_CORRECT = R.string.ANSWER_LABEL_CORRECT;
    public static final int ANSWER_LABEL_NONE = R.string.ANSWER_LABEL_NONE;
    public static final int ANSWER_LABEL_SELECTED = R.string.ANSWER_LABEL_SELECTED;
    public static final int CANCEL = R.string.CANCEL;
    public static final int CLOSE_MESSAGE = R.string.CLOSE_MESSAGE;
    public static final int CSS_PREFIX = R.string.CSS_PREFIX;
    /**
     * ERROR_OK, OK and okButton are separate ids, so changing one label leaves the others as they
     * are.
     */
    public static final int ERROR_OK = R.string.ERROR_OK;
    public static final int EXAM_HTML_API = R.string.EXAM_HTML_API;
    public static final int JS_PREFIX = R.string.JS_PREFIX;
    public static final int NEXT_CONFIRM_MESSAGE = R.string.NEXT_CONFIRM_MESSAGE;
    public static final int OBJECT_PREFIX = R.string.OBJECT_PREFIX;
    public static final int OK = R.string.OK;
    public static final int RESUME_MESSAGE = R.string.RESUME_MESSAGE;
    public static final int RESUME_OK = R.string.RESUME_OK;
    public static final int UNANSWERED_MESSAGE = R.string.UNANSWERED_MESSAGE;
    public static final int appTitle = R.string.appTitle;
    public static final int drawerClose = R.string.drawerClose;
    public static final int drawerOpen = R.string.drawerOpen;
    public static final int errorMessage = R.string.errorMessage;
    public static final int loadErrorMessage = R.string.loadErrorMessage;
    public static final int bannerImageApi = R.string.bannerImageApi;
    /**
     * maintenanceUrl, privacyPolicyUrl and websiteUrl are ids too. Their text lives in the string
     * resources, not in this class.
     */
    public static final int maintenanceUrl = R.string.maintenanceUrl;
    public static final int navLicenses = R.string.navLicenses;
    public static final int navPrivacy = R.string.navPrivacy;
    public static final int navTerms = R.string.navTerms;
    public static final int navVersion = R.string.navVersion;
    public static final int navWebSiteSubtitle = R.string.navWebSiteSubtitle;
    public static final int navWebSiteTitle = R.string.navWebSiteTitle;
    /**
     * Labels the positive button of the error dialogs built in BannerWebUrlCallback and
     * SpecifyListCallback.
     */
    public static final int okButton = R.string.okButton;
    public static final int privacyPolicyUrl = R.string.privacyPolicyUrl;
    public static final int reload = R.string.reload;
    public static final int reloadButton = R.string.reloadButton;
    public static final int topApi = R.string.topApi;
    public static final int websiteUrl = R.string.websiteUrl;
    public static final int bannerWebUrlApi = R.string.bannerWebUrlApi;
    public static final int examYearApi = R.string.examYearApi;
    public static final int examFieldApi = R.string.examFieldApi;
    public static final int examRandomApi = R.string.examRandomApi;
    public static final int examSpecifyApi = R.string.examSpecifyApi;
    /**
     * The text BaseActivity.showLoading puts into its progress dialog.
     */
    public static final int loadingMessage = R.string.loadingMessage;
    public static final int closeButton = R.string.closeButton;
    public static final int questionNumberHint = R.string.questionNumberHint;

    /**
     * The constructor is private, so the class only holds constants.
     */
    private StringRes() {
    }
}
