package base;

import android.app.ProgressDialog;
import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;

import common.DrawableRes;
import common.StringRes;

/**
 * Base of every screen: the progress shown while a request or page loads, the input lock while API
 * requests run, the screen's dialogs and its WebViews, which end with it.
 */
public class BaseActivity extends AppCompatActivity {
    private ProgressDialog progressDialog;
    private int runningRequests = 0;
    private final List<AlertDialog> dialogs = new ArrayList<>();
    private final List<WebView> webViews = new ArrayList<>();

    public void showLoading() {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage(getString(StringRes.loadingMessage));
            progressDialog.setCancelable(false);
        }
        if (!isFinishing()) {
            progressDialog.show();
        }
    }

    public void dismissProgress() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    public void hideLoading() {
        dismissProgress();
    }

    /** Called as an API request starts; input stays locked until every request has finished. */
    public void onRequestStarted() {
        runningRequests++;
    }

    public void onRequestFinished() {
        if (runningRequests > 0) {
            runningRequests--;
        }
    }

    public boolean isInputEnabled() {
        return runningRequests == 0;
    }

    public boolean canInteract() {
        return isInputEnabled();
    }

    public void displayDialog(AlertDialog dialog) {
        dialogs.add(dialog);
        dialog.show();
    }

    public void showDialog(AlertDialog dialog) {
        displayDialog(dialog);
    }

    /** Keeps the WebView to destroy it with this screen. */
    public void registerWebView(WebView webView) {
        webViews.add(webView);
    }

    public void configureWebView(WebView webView) {
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setSupportZoom(true);
        registerWebView(webView);
    }

    public void setupToolbarButton(View button) {
        button.setBackgroundResource(DrawableRes.ICON_BG);
    }

    @Override
    protected void onDestroy() {
        dismissProgress();
        for (AlertDialog dialog : dialogs) {
            dialog.dismiss();
        }
        for (WebView webView : webViews) {
            webView.destroy();
        }
        super.onDestroy();
    }
}
