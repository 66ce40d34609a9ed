/*
 * Builds the app's top screen: one swipeable page per subject, a matching row of tabs, a scrolling
 * notice line, banners and a side drawer with app links. onCreate sets up the views, the drawer
 * and the launch counter, then requests top data; the parsed response (onTopResponse) fills the
 * pages, tabs, notice and banners. Flings inside the touch area switch pages, and the flipping
 * flag blocks input until the incoming page's animation ends and the tabs are re-highlighted.
 * Subject pages, tabs and subjectList share the same index order, so the displayed flipper child
 * picks both the highlighted tab and the subject passed to the exam menu.
 */
package jp.welrobex.rimobile.activity;

import com.squareup.okhttp.Response;

import common.AnimIds;
import common.AppConstants;
import common.ColorIds;
import common.LayoutIds;
import common.StringRes;
import common.UserCodeProvider;
import common.ViewIds;

import app.api.callback.BannerImageCallback;
import app.api.callback.TopApiCallback;

import base.BaseActivity;
import api.ApiRequestTask;
import ui.ClosableView;
import ui.NavigationAdapter;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Paint;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.bluelinelabs.logansquare.LoganSquare;

import java.io.IOException;
import java.util.List;

import jp.welrobex.rimobile.model.AbstractRequestModel;
import jp.welrobex.rimobile.model.BannerImageRequestModel;
import jp.welrobex.rimobile.model.BannerModel;
import jp.welrobex.rimobile.model.NavigationItemModel;
import jp.welrobex.rimobile.model.NotificationModel;
import jp.welrobex.rimobile.model.SubjectFieldModel;
import jp.welrobex.rimobile.model.TopModel;
import jp.welrobex.rimobile.model.TopRequestModel;
import jp.welrobex.rimobile.model.TopSubjectModel;
import jp.welrobex.rimobile.widget.Banner;
import jp.welrobex.rimobile.widget.TopToolbar;

public class TopActivity extends BaseActivity implements View.OnClickListener,
        AdapterView.OnItemClickListener, GestureDetector.OnGestureListener {

    /**
     * Fixed slots for inline banners, filled in response order by onTopResponse; a third position
     * "0" banner would find no slot and be dropped.
     */
    private static final int[] bannerIds = new int[] {
            ViewIds.banner1,
            ViewIds.banner2
    };

    private GestureDetector gestureDetector;

    private ViewFlipper viewFlipper;

    private ViewGroup subjectTabs;

    private ViewGroup touchArea;

    private Animation prevInAnimation;

    private Animation nextInAnimation;

    private Animation nextOutAnimation;

    private Animation prevOutAnimation;

    /**
     * True from the start of a fling until the incoming page's animation ends; while set,
     * isInputEnabled returns false, so touches, clicks and the back key are ignored.
     */
    private boolean flipping = false;

    /**
     * Raw list of TopSubjectModel from the response; index i matches flipper child i and tab i,
     * which the open*ExamMenu methods rely on when they cast by the displayed child index.
     */
    private List subjectList;

    /**
     * Set from the response notification; the notice line only gets a click listener when this is
     * non-empty.
     */
    private String informationUrl;

    private TopModel topModel;

    /**
     * Subject id from the launching intent, or null, used once the response arrives to choose the
     * initial page.
     */
    private String displayedSubjectId;

    /**
     * Attached only to the two "in" animations in onCreate, so flipping is cleared once, when the
     * new page has finished sliding in.
     */
    private Animation.AnimationListener animationListener = new Animation.AnimationListener() {
        @Override
        public void onAnimationStart(Animation animation) {

        }

        @Override
        public void onAnimationEnd(Animation animation) {
            // The flipper wraps around, so after showNext on the last of three pages this is 0 and
            // tab 0 is highlighted.
            int selectedTabIndex = viewFlipper.getDisplayedChild();
            int tabCount = subjectTabs.getChildCount();
            for (int i = 0; i < tabCount; i++) {
                setTabSelected(i, (i == selectedTabIndex));
            }
            flipping = false;
        }

        @Override
        public void onAnimationRepeat(Animation animation) {

        }
    };

    /**
     * Caches the WebView's default user agent string in AppConstants once per process; later calls
     * skip the WebView when a non-empty value is already stored.
     */
    private void initUserAgent() {
        String userAgent = AppConstants.userAgent;
        if (userAgent == null || userAgent.isEmpty()) {
            // UserAgent取得のため一旦WebViewを作成
            WebView dummyWebView = new WebView(this);
            // UserAgent取得
            WebSettings settings = dummyWebView.getSettings();
            AppConstants.userAgent = settings.getUserAgentString();
        }
    }

    /**
     * Starts the maintenance screen and finishes this one; onCreate returns right after, so no
     * views or requests are set up.
     */
    private void openMaintenance() {
        Intent intent = new Intent(this.getApplicationContext(), MaintenanceActivity.class);
        startActivity(intent);
        // 自身を終了
        this.finish();
    }

    /**
     * Binds the banner model and this activity to the Banner view in the given slot, then requests
     * its image through the banner image API with the user code; BannerImageCallback receives the
     * Banner so the result can be applied to it.
     */
    private void loadBanner(int viewId, BannerModel bannerModel) {
        BannerImageRequestModel requestModel = new BannerImageRequestModel();
        requestModel.setUserCode(UserCodeProvider.getUserCode(this.getApplicationContext()));
        requestModel.setBannerImageUrl(bannerModel.getBannerImageUrl());
        Banner banner = findViewById(viewId);
        banner.setBannerModel(bannerModel);
        banner.setActivity(this);
        String apiUrl = getString(StringRes.bannerImageApi);
        BannerImageCallback callback = new BannerImageCallback(banner);
        ApiRequestTask task = new ApiRequestTask(this, apiUrl, requestModel, callback);
        task.execute();
    }

    /**
     * Shows the notice bar and scrolls the text right to left forever with a linear
     * TranslateAnimation.
     */
    private void showMarquee(final String text) {
        RelativeLayout marqueeLayout = findViewById(ViewIds.marqueeLayout);
        marqueeLayout.setVisibility(View.VISIBLE);
        if (informationUrl != null && !informationUrl.equals("")) {
            marqueeLayout.setOnClickListener(this);
        }
        final TextView marqueeText = findViewById(ViewIds.marqueeText);
        marqueeText.setText(text);
        // The measurement is posted to this thread's looper rather than run inline, so parent and
        // text widths are read in a later message, after a layout pass can have given them real
        // sizes.
        Handler handler = new Handler();
        handler.post(new Runnable() {
            @Override
            public void run() {
                Paint paint = marqueeText.getPaint();
                ViewGroup parent = (ViewGroup)marqueeText.getParent();
                int width = (int)(paint.measureText(text));
                float start = parent.getWidth();
                // The text ends fully off the left edge, at minus its own measured width.
                float finish = -width;
                // For text longer than the bar, a right margin equal to the text width is added
                // and the start point becomes the text view's width instead of the parent's.
                if (width > parent.getWidth()) {
                    RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams)marqueeText.getLayoutParams();
                    lp.rightMargin = (int) paint.measureText(text);
                    marqueeText.setLayoutParams(lp);
                    marqueeText.requestLayout();
                    start = marqueeText.getWidth();
                }
                TranslateAnimation animation = new TranslateAnimation(start, finish, 0f, 0f);
                animation.setInterpolator(new LinearInterpolator());
                animation.setFillAfter(false);
                animation.setFillEnabled(false);
                animation.setRepeatCount(Animation.INFINITE);
                // Duration is 15 ms per scaled pixel of travel: parent 1080 px, text 600 px,
                // scaledDensity 3 gives (1080 + 600) * 5 = 8400 ms per pass, so speed stays steady
                // across screen densities.
                animation.setDuration((long) ((start - finish) * (15F / getApplicationContext().getResources().getDisplayMetrics().scaledDensity)));
                marqueeText.startAnimation(animation);
            }
        });
    }

    /**
     * Same image request as loadBanner, but no view slot is bound; the callback gets this activity
     * and the model instead, for a popup banner.
     */
    private void showPopupBanner(BannerModel bannerModel) {
        BannerImageRequestModel requestModel = new BannerImageRequestModel();
        requestModel.setUserCode(UserCodeProvider.getUserCode(this.getApplicationContext()));
        requestModel.setBannerImageUrl(bannerModel.getBannerImageUrl());
        String apiUrl = getString(StringRes.bannerImageApi);
        BannerImageCallback callback = new BannerImageCallback(this, bannerModel);
        ApiRequestTask task = new ApiRequestTask(this, apiUrl, requestModel, callback);
        task.execute();
    }

    /**
     * Requests the top data with the user code; loadTopData is called last in onCreate, after
     * viewFlipper and subjectTabs are assigned, because filling pages and tabs from the response
     * needs them.
     */
    private void loadTopData() {
        AbstractRequestModel topRequestModel = new TopRequestModel();
        String apiUrl = getString(StringRes.topApi);
        topRequestModel.setUserCode(UserCodeProvider.getUserCode(this));
        TopApiCallback callback = new TopApiCallback(this);
        ApiRequestTask task = new ApiRequestTask(this, apiUrl, topRequestModel, callback);
        task.execute();
    }

    /**
     * Disabled buttons are dimmed to half opacity and lose their click listener, so a tap does
     * nothing even though the view is still visible.
     */
    private void setButtonEnabled(ViewGroup pageView, int buttonId, boolean enabled) {
        View button = pageView.findViewById(buttonId);
        button.setEnabled(enabled);
        if (enabled) {
            button.setAlpha(1F);
            button.setOnClickListener(this);
        }
        else {
            button.setAlpha(0.5F);
            button.setOnClickListener(null);
        }
    }

    /**
     * Selected tab text is 12sp in the selected color, others 10sp in the unselected color;
     * setTextSize with a float uses scaled pixels.
     */
    private void setTabSelected(int index, boolean selected) {
        TextView tab = (TextView)subjectTabs.getChildAt(index);
        if (selected) {
            tab.setTextColor(getResources().getColor(ColorIds.tabSelected));
            tab.setTextSize(12F);
        }
        else {
            tab.setTextColor(getResources().getColor(ColorIds.tabUnselected));
            tab.setTextSize(10F);
        }
    }

    private void openWebSite() {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(getString(StringRes.websiteUrl)));
        startActivity(intent);
    }

    /**
     * Each exam menu opener passes the subject of the current page plus a menu code: "01" year,
     * "02" field, "03" random, "04" specify.
     */
    private void openFieldExamMenu() {
        Intent intent = new Intent(getApplicationContext(), ExamMenuActivity.class);
        intent.putExtra("topsubject", (TopSubjectModel)subjectList.get(viewFlipper.getDisplayedChild()));
        intent.putExtra("displayedexammenu", "02");
        startActivity(intent);
    }

    private void openRandomExamMenu() {
        Intent intent = new Intent(getApplicationContext(), ExamMenuActivity.class);
        intent.putExtra("topsubject", (TopSubjectModel)subjectList.get(viewFlipper.getDisplayedChild()));
        intent.putExtra("displayedexammenu", "03");
        startActivity(intent);
    }

    private void openSpecifyExamMenu() {
        Intent intent = new Intent(getApplicationContext(), ExamMenuActivity.class);
        intent.putExtra("topsubject", (TopSubjectModel)subjectList.get(viewFlipper.getDisplayedChild()));
        intent.putExtra("displayedexammenu", "04");
        startActivity(intent);
    }

    private void openYearExamMenu() {
        Intent intent = new Intent(getApplicationContext(), ExamMenuActivity.class);
        intent.putExtra("topsubject", (TopSubjectModel)subjectList.get(viewFlipper.getDisplayedChild()));
        intent.putExtra("displayedexammenu", "01");
        startActivity(intent);
    }

    private void openPrivacyPolicy() {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(getString(StringRes.privacyPolicyUrl)));
        startActivity(intent);
    }

    private void openInformation() {
        Intent intent = new Intent(getApplicationContext(), InformationActivity.class);
        intent.putExtra("informationUrl", informationUrl);
        startActivity(intent);
    }

    private void openLicenses() {
        Intent intent = new Intent(getApplicationContext(), OpenSourceLicenseActivity.class);
        startActivity(intent);
    }

    private void openTermsOfService() {
        Intent intent = new Intent(getApplicationContext(), TermsOfServiceActivity.class);
        startActivity(intent);
    }

    /**
     * Inflates one tab straight into the tab row; tabs carry no subject text here, so their labels
     * come from the layout itself.
     */
    private void addSubjectTab(LayoutInflater layoutInflater, ViewGroup parent) {
        layoutInflater.inflate(LayoutIds.subjectTabItem, parent);
    }

    /**
     * Builds one subject page, appends it to the flipper and enables each of the four exam buttons
     * only when its list in the subject model is non-null and non-empty.
     */
    private View addSubjectPage(LayoutInflater layoutInflater, ViewFlipper viewFlipper, TopSubjectModel subjectModel) {
        ViewGroup pageView = (ViewGroup)layoutInflater.inflate(LayoutIds.subjectPage, null);
        TextView subjectName = pageView.findViewById(ViewIds.subjectName);
        subjectName.setText(subjectModel.getSubjectNm());
        viewFlipper.addView(pageView);
        // 年度別過去問
        List<String> yearList = subjectModel.getYearList();
        setButtonEnabled(pageView, ViewIds.yearButton, (yearList != null && !yearList.isEmpty()));
        // 分野別問題演習
        List<SubjectFieldModel> fieldList = subjectModel.getFieldList();
        setButtonEnabled(pageView, ViewIds.fieldButton, (fieldList != null && !fieldList.isEmpty()));
        // ランダム選択問題演習
        List<Integer> randomList = subjectModel.getRandomList();
        setButtonEnabled(pageView, ViewIds.randomButton, (randomList != null && !randomList.isEmpty()));
        // 印を付けた問題指定演習
        List<String> specifyList = subjectModel.getSpecifyList();
        setButtonEnabled(pageView, ViewIds.specifyButton, (specifyList != null && !specifyList.isEmpty()));

        return pageView;
    }

    /**
     * Returns the installed versionName for the drawer's version item, or an empty string if the
     * package lookup fails.
     */
    public static String getAppVersionName(Context context) {
        PackageManager packageManager = context.getPackageManager();
        try {
            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            return packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Parses the top JSON into TopModel, then fills the notice, pages, tabs and banners; if
     * parsing throws IOException the screen is left as it was.
     */
    public void onTopResponse(Response apiResult, String response) {
        try {
            topModel = LoganSquare.parse(response, TopModel.class);
            // The publish date is stored in the shared constants so other screens can read it.
            AppConstants.publishDate = topModel.getPublishDate();
            NotificationModel notification = topModel.getNotification();
            String informationText = notification.getMessage();
            informationUrl = notification.getUrl();
            if (informationText != null && !informationText.equals("")) {
                // Two ideographic spaces are prefixed to the notice text before it scrolls.
                showMarquee("\u3000\u3000" + informationText);
            }
            LayoutInflater layoutInflater = LayoutInflater.from(this);
            subjectList = topModel.getSubjectList();
            int tabIndex = 0;
            int selectTabIndex = 0;
            // Each subject adds a page and a tab in step, so index i stays aligned across flipper,
            // tab row and subjectList; every tab starts unselected.
            for (Object subjectObject : subjectList) {
                TopSubjectModel subjectModel = (TopSubjectModel)subjectObject;
                addSubjectPage(layoutInflater, viewFlipper, subjectModel);
                addSubjectTab(layoutInflater, subjectTabs);
                setTabSelected(tabIndex, false);
                if (displayedSubjectId != null) {
                    // When several subjects match, the last one wins; with no match or no
                    // requested id, the first page (index 0) is shown.
                    if (subjectModel.getSubjectId().equals(displayedSubjectId)) {
                        selectTabIndex = tabIndex;
                    }
                }
                tabIndex++;
            }
            setTabSelected(selectTabIndex, true);
            viewFlipper.setDisplayedChild(selectTabIndex);
            List<BannerModel> bannerList = topModel.getBannerList();
            int ordinaryBannerCount = 0;
            for (BannerModel bannerModel : bannerList) {
                // Position "0" banners fill the bannerIds slots in the order they appear in the
                // response, and those past the last slot are ignored. Position "1" banners are
                // popups. Any other position is ignored.
                if ("0".equals(bannerModel.getBannerPosition()) && ordinaryBannerCount < bannerIds.length) {
                    loadBanner(bannerIds[ordinaryBannerCount], bannerModel);
                    ordinaryBannerCount++;
                } else if ("1".equals(bannerModel.getBannerPosition())) {
                    // Popups appear only when the launch counter is 0 or below and the banner has
                    // a timing value; onCreate sets the counter before the request, so it is never
                    // null here.
                    if (bannerModel.getBannerTiming() != null && AppConstants.appStartCount <= 0) {
                        showPopupBanner(bannerModel);
                    }
                }
            }
        } catch (IOException e) {
            // 解析に失敗した場合は何もしない
        }
    }

    /**
     * Reads the stored launch counter, 0 when it has never been written.
     */
    public int getAppStartCount() {
        SharedPreferences sharedPreferences = getSharedPreferences("userdata", Context.MODE_PRIVATE);
        return sharedPreferences.getInt("appstartcount", 0);
    }

    /**
     * apply() writes the counter asynchronously; the in-memory value in AppConstants is what the
     * rest of the screen reads.
     */
    public void setAppStartCount(int value) {
        SharedPreferences sharedPreferences = getSharedPreferences("userdata", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt("appstartcount", value);
        editor.apply();
    }

    /**
     * Feeds the gesture detector only for touches inside the touch area's visible rect while the
     * drawer is closed; every event still goes to super, so buttons on the page keep working, and
     * the detector's own result is ignored.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (isInputEnabled()) {
            float x = ev.getX();
            float y = ev.getY();
            Rect rect = new Rect();
            touchArea.getGlobalVisibleRect(rect);
            if (rect.left <= x && rect.right >= x
                    && rect.top <= y && rect.bottom >= y
                    && !((DrawerLayout)findViewById(ViewIds.drawerLayout)).isDrawerOpen(GravityCompat.START)) {
                gestureDetector.onTouchEvent(ev);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean isInputEnabled() {
        if (flipping) {
            return false;
        }
        return super.isInputEnabled();
    }

    /**
     * Handles the drawer header's menu button (closes the drawer), the notice bar and the four
     * exam buttons; disabled exam buttons never reach here because their listener was removed.
     */
    @Override
    public void onClick(View view) {
        if (isInputEnabled()) {
            int id = view.getId();
            if (id == ViewIds.menuButton) {
                DrawerLayout drawerLayout = findViewById(ViewIds.drawerLayout);
                drawerLayout.closeDrawer(GravityCompat.START);
            }
            else if (id == ViewIds.marqueeLayout) {
                openInformation();
            }
            else if (id == ViewIds.yearButton) {
                // 年度別過去問
                openYearExamMenu();
            } else if (id == ViewIds.fieldButton) {
                // 分野別問題演習
                openFieldExamMenu();
            } else if (id == ViewIds.randomButton) {
                // ランダム選択問題演習
                openRandomExamMenu();
            } else if (id == ViewIds.specifyButton) {
                // 印を付けた問題指定演習
                openSpecifyExamMenu();
            }
        }
    }

    /**
     * Sets up the screen in order: layout first so the finds work, then the launch counter, the
     * user agent, the maintenance check, views, drawer and the top data request.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // 親クラスの処理を実行
        super.onCreate(savedInstanceState);

        // レイアウトを設定
        setContentView(LayoutIds.topLayout);

        // アプリ起動回数がセットされていなければ保持値からセット
        if (AppConstants.appStartCount == null) {
            // Once per process the stored counter is read and, if positive, decremented and saved:
            // stored 3 becomes 2 and popups stay hidden; stored 0 stays 0 and popups may show.
            // Exiting via back resets it to null so the next launch reads it again.
            AppConstants.appStartCount = getAppStartCount();
            if (AppConstants.appStartCount > 0) {
                AppConstants.appStartCount--;
                setAppStartCount(AppConstants.appStartCount);
            }
        }

        //
        // UserAgent取得のため一旦WebViewを作成
        //
        initUserAgent();

        // インテント取得
        Intent intent = getIntent();

        // メンテナンスの場合
        if (intent.hasExtra("maintenance") && intent.getBooleanExtra("maintenance", false)) {
            // Leaving here means none of the view fields are assigned for this instance.
            openMaintenance();
            return;
        }

        // 表示する科目
        if (intent.hasExtra("displayedsubject")) {
            displayedSubjectId = intent.getStringExtra("displayedsubject");
        } else {
            displayedSubjectId = null;
        }

        gestureDetector = new GestureDetector(this, this);

        viewFlipper = findViewById(ViewIds.viewFlipper);
        subjectTabs = findViewById(ViewIds.subjectTabs);
        touchArea = findViewById(ViewIds.touchArea);

        prevInAnimation = AnimationUtils.loadAnimation(this, AnimIds.prevIn);
        nextInAnimation = AnimationUtils.loadAnimation(this, AnimIds.nextIn);
        nextOutAnimation = AnimationUtils.loadAnimation(this, AnimIds.nextOut);
        prevOutAnimation = AnimationUtils.loadAnimation(this, AnimIds.prevOut);

        // Only the in animations get the listener, so flipping ends once per flip, not once per
        // animation.
        prevInAnimation.setAnimationListener(animationListener);
        nextInAnimation.setAnimationListener(animationListener);

        // ヘッダーレイアウトを取得
        final DrawerLayout drawerLayout = findViewById(ViewIds.drawerLayout);
        TopToolbar toolbar = findViewById(ViewIds.toolbar);

        // Toolbarをアクションバーとして登録
        setSupportActionBar(toolbar);

        // アクションバーを設定
        getSupportActionBar().setTitle(StringRes.appTitle);

        // ナビゲーションドロワーの設定
        ActionBarDrawerToggle actionBarDrawerToggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar, StringRes.drawerOpen, StringRes.drawerClose);
        actionBarDrawerToggle.syncState();
        View navigationIconButton = toolbar.getNavigationIconButton();
        if (navigationIconButton != null) {
            ViewGroup.LayoutParams lp = navigationIconButton.getLayoutParams();
            if (lp != null) {
                DisplayMetrics displayMetrics = this.getResources().getDisplayMetrics();
                // The navigation button is widened to a fifth of the screen width, for example 216
                // px on a 1080 px wide display.
                lp.width = (int)(displayMetrics.widthPixels * 0.2);
                navigationIconButton.setLayoutParams(lp);
            }
            setupToolbarButton(navigationIconButton);
        }

        // Locked closed, the drawer cannot be swiped open; it opens only from the navigation
        // button listener set below.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);

        // Item order matters: onItemClick maps positions to these entries.
        NavigationAdapter navigationAdapter = new NavigationAdapter(this);
        navigationAdapter.add(new NavigationItemModel(getString(StringRes.navPrivacy), null));
        navigationAdapter.add(new NavigationItemModel(getString(StringRes.navTerms), null));
        navigationAdapter.add(new NavigationItemModel(getString(StringRes.navWebSiteTitle), getString(StringRes.navWebSiteSubtitle)));
        navigationAdapter.add(new NavigationItemModel(getString(StringRes.navVersion), getAppVersionName(this.getApplicationContext())));
        navigationAdapter.add(new NavigationItemModel(getString(StringRes.navLicenses), null));

        // リストビューのセットアップ
        ListView navigationList = findViewById(ViewIds.navigationList);
        View headerLayout = LayoutInflater.from(this).inflate(LayoutIds.navigationHeader, null);
        // The header view takes list position 0, so the five items sit at positions 1 to 5 in
        // onItemClick.
        navigationList.addHeaderView(headerLayout);
        navigationList.setAdapter(navigationAdapter);
        navigationList.setOnItemClickListener(this);

        // ヘッダーのボタンセットアップ
        View menuButton = headerLayout.findViewById(ViewIds.menuButton);
        menuButton.setOnClickListener(this);

        toolbar.getNavigationIconButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                drawerLayout.openDrawer(GravityCompat.START);
            }
        });

        // Page and tab content arrive later, through the API callback.
        loadTopData();
    }

    @Override
    public boolean onDown(MotionEvent e) {
        return false;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        // A fling counts only when horizontal movement outweighs vertical and horizontal speed
        // exceeds 1000 pixels per second.
        if (e1 != null && e2 != null ) {
            if (Math.abs(e1.getX() - e2.getX()) > Math.abs(e1.getY() - e2.getY())) {
                if (Math.abs(velocityX) > 1000) {
                    flipping = true;
                    // A positive X velocity (finger moving right) shows the previous page with the
                    // prev animations; a negative one shows the next page.
                    if (velocityX > 0) {
                        viewFlipper.setInAnimation(prevInAnimation);
                        viewFlipper.setOutAnimation(prevOutAnimation);
                        viewFlipper.showPrevious();
                    } else {
                        viewFlipper.setInAnimation(nextInAnimation);
                        viewFlipper.setOutAnimation(nextOutAnimation);
                        viewFlipper.showNext();
                    }
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public void onItemClick(AdapterView adapterView, View view, int index, long id) {
        // Positions follow the header plus the adapter order built in onCreate: 0 header, 1
        // privacy policy, 2 terms, 3 website, 4 version, 5 licenses; every case except 4 ends by
        // closing the drawer.
        switch (index) {
            case 0:
                break;
            case 1:
                // プライバシーポリシー
                openPrivacyPolicy();
                break;
            case 2:
                openTermsOfService();
                break;
            case 3:
                openWebSite();
                break;
            case 4:
                // バージョン表示はドロワーを閉じない
                return;
            case 5:
                openLicenses();
                break;
            default:
                break;
        }
        DrawerLayout drawerLayout = findViewById(ViewIds.drawerLayout);
        drawerLayout.closeDrawer(GravityCompat.START);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Back closes the drawer if open, else closes the first popup in the popup container, else
        // clears the launch counter and lets the default back handling run.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                DrawerLayout drawerLayout = findViewById(ViewIds.drawerLayout);
                // While input is disabled, for example during a flip, super is not called for
                // back, so the key is swallowed and the screen stays.
                if (isInputEnabled()) {
                    if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
                        drawerLayout.closeDrawer(GravityCompat.START);
                    }
                    else {
                        ViewGroup popupContainer = findViewById(ViewIds.popupContainer);
                        if (popupContainer.getChildCount() > 0) {
                            // Only the child at index 0 is closed per key press; each child of
                            // this container is cast to ClosableView.
                            ClosableView closableView = (ClosableView)(popupContainer.getChildAt(0));
                            closableView.close();
                        }
                        else {
                            AppConstants.appStartCount = null;
                            return super.onKeyUp(keyCode, event);
                        }
                    }
                }
                return false;
        }

        return super.onKeyUp(keyCode, event);
    }

    @Override
    public void onLongPress(MotionEvent e) {

    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        return false;
    }

    @Override
    public void onShowPress(MotionEvent e) {

    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return false;
    }

}
