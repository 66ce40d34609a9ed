/*
 * Robolectric tests of the top screen: its subject pages and tabs, fling navigation, the
 * notification marquee, the navigation drawer, banners and the popup banner, all fed by the stub
 * API server. Each test starts TopActivity through start, which waits until input is enabled, then
 * acts on views and reads the intents that the screen starts. Flips and drawer slides are
 * animated, so the tests end the flip or draw frames before checking the state. One test restarts
 * the server on a modified copy of the stub data to change the banners it serves.
 */
package jp.welrobex.rimobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.drawerlayout.widget.DrawerLayout;

import org.junit.Test;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.nio.file.StandardOpenOption;
import java.time.Duration;
import java.util.stream.Stream;

import common.AppConstants;
import common.ColorIds;
import common.StringRes;
import common.ViewIds;
import jp.welrobex.rimobile.activity.ExamMenuActivity;
import jp.welrobex.rimobile.activity.InformationActivity;
import jp.welrobex.rimobile.activity.OpenSourceLicenseActivity;
import jp.welrobex.rimobile.activity.TermsOfServiceActivity;
import jp.welrobex.rimobile.activity.TopActivity;
import jp.welrobex.rimobile.model.BannerModel;
import jp.welrobex.rimobile.model.NavigationItemModel;
import jp.welrobex.rimobile.model.TopSubjectModel;
import jp.welrobex.rimobile.widget.Banner;
import jp.welrobex.rimobile.widget.TopToolbar;
import server.ApiServer;
import ui.ClosableView;

public class TopScreenTest extends AppTestBase {

    /**
     * Input stays disabled until the screen has loaded its data, so every test waits on it before
     * acting.
     */
    private TopActivity start(Intent intent) throws InterruptedException {
        TopActivity top = launch(TopActivity.class, intent);
        settle(top::isInputEnabled);
        return top;
    }

    /**
     * Tabs are the direct children of the tab row, one per subject in flipper order; the selected
     * tab's text uses the tabSelected color.
     */
    private static int tabColor(TopActivity top, int index) {
        return ((TextView) ((ViewGroup) top.findViewById(ViewIds.subjectTabs)).getChildAt(index)).getCurrentTextColor();
    }

    @Test
    public void subjectPagesOpenTheirExamMenus() throws Exception {
        TopActivity top = start(new Intent());
        ViewFlipper flipper = top.findViewById(ViewIds.viewFlipper);
        // The flipper holds one page per subject: page 0 is S01 and page 1 is 法令, with a tab for
        // each.
        assertEquals("法令", ((TextView) flipper.getChildAt(1).findViewById(ViewIds.subjectName)).getText());
        assertEquals(2, ((ViewGroup) top.findViewById(ViewIds.subjectTabs)).getChildCount());
        // The second subject's random button is disabled, so the loop below uses only the first
        // page.
        assertFalse(flipper.getChildAt(1).findViewById(ViewIds.randomButton).isEnabled());
        int[] buttons = {ViewIds.yearButton, ViewIds.fieldButton, ViewIds.randomButton, ViewIds.specifyButton};
        for (int i = 0; i < buttons.length; i++) {
            flipper.getChildAt(0).findViewById(buttons[i]).performClick();
            Intent menu = nextStarted();
            assertEquals(ExamMenuActivity.class.getName(), menu.getComponent().getClassName());
            // The four buttons send menu codes 01 to 04 in order, each with the page's subject.
            assertEquals("0" + (i + 1), menu.getStringExtra("displayedexammenu"));
            assertEquals("S01", ((TopSubjectModel) menu.getSerializableExtra("topsubject")).getSubjectId());
        }
    }

    @Test
    public void displayedSubjectIsSelectedAndFlingsFlipPages() throws Exception {
        // displayedsubject S02 opens the second page and marks its tab as selected.
        TopActivity top = start(new Intent().putExtra("displayedsubject", "S02"));
        ViewFlipper flipper = top.findViewById(ViewIds.viewFlipper);
        int selected = top.getResources().getColor(ColorIds.tabSelected);
        assertEquals(1, flipper.getDisplayedChild());
        assertEquals(selected, tabColor(top, 1));

        // The drag goes 400 px to the right over 100 ms.
        MotionEvent down = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 100, 0);
        MotionEvent up = MotionEvent.obtain(0, 100, MotionEvent.ACTION_UP, 400, 110, 0);
        // A rightward fling moves from page 1 back to page 0 and blocks input until the flip ends.
        assertTrue(top.onFling(down, up, 2000, 0));
        assertFalse(top.isInputEnabled());
        endFlip(flipper);
        assertTrue(top.isInputEnabled());
        assertEquals(0, flipper.getDisplayedChild());
        assertEquals(selected, tabColor(top, 0));
        // The same drag at 500 is refused: onFling returns false and nothing flips.
        assertFalse(top.onFling(down, up, 500, 0));
    }

    @Test
    public void notificationOpensInformation() throws Exception {
        TopActivity top = start(new Intent());
        // The marquee text is the stub's notification prefixed with two ideographic spaces.
        assertEquals("\u3000\u30002024年度の問題を追加しました。", ((TextView) top.findViewById(ViewIds.marqueeText)).getText().toString());
        top.findViewById(ViewIds.marqueeLayout).performClick();
        Intent intent = nextStarted();
        assertEquals("http://localhost:18080/information.html", intent.getStringExtra("informationUrl"));

        InformationActivity information = launch(InformationActivity.class, intent);
        WebView webView = information.findViewById(ViewIds.informationWebView);
        assertEquals("http://localhost:18080/information.html", shadowOf(webView).getLastLoadedUrl());
        WebViewClient client = shadowOf(webView).getWebViewClient();
        // The error is noted first and the error dialog only appears once the page reports it has
        // finished.
        client.onReceivedError(webView, WebViewClient.ERROR_CONNECT, "refused", "http://localhost:18080/information.html");
        client.onPageFinished(webView, "http://localhost:18080/information.html");
        assertEquals(information.getString(StringRes.loadErrorMessage), latestDialogMessage());
        press(AlertDialog.BUTTON_POSITIVE);
        // Confirming the dialog restarts the information screen with the same URL, so the load is
        // retried.
        Intent reload = nextStarted();
        assertEquals(InformationActivity.class.getName(), reload.getComponent().getClassName());
        assertEquals("http://localhost:18080/information.html", reload.getStringExtra("informationUrl"));
    }

    /** Draws frames while the drawer slides, then tells whether it is open. */
    private static boolean drawerOpen(TopActivity top) {
        View decor = top.getWindow().getDecorView();
        // DrawerLayout advances its slide from computeScroll, which runs while the view tree
        // draws, so idling the looper alone would leave the drawer mid-slide; 60 frames of 16 ms
        // give it close to a second.
        for (int frame = 0; frame < 60; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            decor.draw(new Canvas());
        }
        return ((DrawerLayout) top.findViewById(ViewIds.drawerLayout)).isDrawerOpen(Gravity.START);
    }

    @Test
    public void drawerRowsOpenTheirPages() throws Exception {
        TopActivity top = start(new Intent());
        ListView list = top.findViewById(ViewIds.navigationList);
        ((TopToolbar) top.findViewById(ViewIds.toolbar)).getNavigationIconButton().performClick();
        assertTrue(drawerOpen(top));
        // Row 4 starts nothing and keeps the drawer open; its subtitle shows 1.0.
        list.performItemClick(null, 4, 4);
        assertNull(nextStarted());
        assertTrue(drawerOpen(top));
        assertEquals("1.0", ((NavigationItemModel) list.getAdapter().getItem(4)).getSubtitle());
        // Row 1 opens the privacy page as a URL intent and closes the drawer; the later rows still
        // respond while it is closed.
        list.performItemClick(null, 1, 1);
        assertEquals("http://localhost:18080/privacy.html", nextStarted().getDataString());
        assertFalse(drawerOpen(top));
        list.performItemClick(null, 3, 3);
        assertEquals("http://localhost:18080/", nextStarted().getDataString());
        list.performItemClick(null, 2, 2);
        assertEquals(TermsOfServiceActivity.class.getName(), nextStarted().getComponent().getClassName());
        list.performItemClick(null, 5, 5);
        assertEquals(OpenSourceLicenseActivity.class.getName(), nextStarted().getComponent().getClassName());

        ((TopToolbar) top.findViewById(ViewIds.toolbar)).getNavigationIconButton().performClick();
        // The menu button sits in row 0's own view, so that view is built from the adapter to
        // reach it.
        list.getAdapter().getView(0, null, list).findViewById(ViewIds.menuButton).performClick();
        assertFalse(drawerOpen(top));
        ((TopToolbar) top.findViewById(ViewIds.toolbar)).getNavigationIconButton().performClick();
        assertTrue(drawerOpen(top));
        // With the drawer open, the back key only closes it and does not finish the activity.
        top.onKeyUp(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertFalse(drawerOpen(top));
        assertFalse(top.isFinishing());
    }

    @Test
    public void bundledPagesShowAndClose() {
        TermsOfServiceActivity terms = launch(TermsOfServiceActivity.class, new Intent());
        // Both screens load a page bundled under the app's assets, and their back icon finishes
        // them.
        assertEquals("file:///android_asset/html/termsOfService.html",
                shadowOf((WebView) terms.findViewById(ViewIds.termsWebView)).getLastLoadedUrl());
        terms.findViewById(ViewIds.backIcon).performClick();
        assertTrue(terms.isFinishing());
        OpenSourceLicenseActivity licenses = launch(OpenSourceLicenseActivity.class, new Intent());
        assertEquals("file:///android_asset/html/openSourceLicense.html",
                shadowOf((WebView) licenses.findViewById(ViewIds.licenseWebView)).getLastLoadedUrl());
        licenses.findViewById(ViewIds.backIcon).performClick();
        assertTrue(licenses.isFinishing());
    }

    @Test
    public void bannersShowAndOpenTheirWebPages() throws Exception {
        TopActivity top = start(new Intent());
        // The stub data fills both banner slots: the second is visible and the first has an image.
        Banner banner = top.findViewById(ViewIds.banner2);
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertNotNull(((ImageView) top.findViewById(ViewIds.banner1)).getDrawable());
        banner.performClick();
        settle(top::isInputEnabled);
        Intent browser = nextStarted();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("http://localhost:18080/information.html", browser.getDataString());

        // A banner id the server does not know makes a click end in a dialog rather than a browser
        // intent.
        BannerModel unknown = new BannerModel();
        unknown.setBannerId("B99");
        banner.setBannerModel(unknown);
        banner.performClick();
        settle(top::isInputEnabled);
        assertEquals("バナーがありません。", latestDialogMessage());
    }

    @Test
    public void bannersPastTheTwoSlotsAreLeftOut() throws Exception {
        // The shared server is stopped so that a new one can start on altered stub data.
        server.stop();
        Path source = Paths.get("stubs/data");
        Path data = Files.createTempDirectory("data");
        // Every entry under stubs/data is copied into a temporary directory, keeping paths
        // relative to the source.
        try (Stream<Path> files = Files.walk(source)) {
            for (Path file : (Iterable<Path>) files::iterator) {
                Files.copy(file, data.resolve(source.relativize(file).toString()), StandardCopyOption.REPLACE_EXISTING);
            }
        }
        // One more banner row is appended to the copied banner list.
        Files.write(data.resolve("banners.tsv"), "B04\t0\t-\tpopup.png\thttp://localhost:18080/index.html\n"
                .getBytes(StandardCharsets.UTF_8), StandardOpenOption.APPEND);
        // The stub.data property points the new server at the copy; it is cleared in finally so
        // that later servers read the normal data.
        System.setProperty("stub.data", data.toString());
        try {
            server = ApiServer.start();
        } finally {
            System.clearProperty("stub.data");
        }
        TopActivity top = start(new Intent());
        // The test waits for the second slot's image, by which time the banners have been handled.
        settle(() -> ((ImageView) top.findViewById(ViewIds.banner2)).getDrawable() != null);
        assertEquals(2, ((ViewFlipper) top.findViewById(ViewIds.viewFlipper)).getChildCount());
    }

    @Test
    public void popupBannerShowsWhenTheCountdownEnds() throws Exception {
        TopActivity top = start(new Intent());
        ViewGroup popupContainer = top.findViewById(ViewIds.popupContainer);
        // On a start count of 3 the popup banner is shown, wrapped in a ClosableView.
        assertTrue(popupContainer.getChildAt(0) instanceof ClosableView);
        assertEquals(3, top.getAppStartCount());
        // With the popup shown, the back key removes it and leaves the activity running.
        top.onKeyUp(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertEquals(0, popupContainer.getChildCount());
        assertFalse(top.isFinishing());

        // Clearing the static start count lets the next launch take a new count, which comes out
        // as 2 and shows no popup.
        AppConstants.appStartCount = null;
        TopActivity next = start(new Intent());
        assertEquals(2, next.getAppStartCount());
        assertEquals(0, ((ViewGroup) next.findViewById(ViewIds.popupContainer)).getChildCount());
    }
}
