/*
 * Shows a web page whose URL comes from the "informationUrl" intent extra, with JavaScript and
 * zoom controls on. A WebViewClient notes load errors with negative codes and, once the page
 * finishes, hides the web view and shows a dialog that cannot be cancelled. That dialog's reload
 * button and the back key both start this activity again with the same URL and CLEAR_TOP. The back
 * icon just finishes the screen.
 */
package jp.welrobex.rimobile.activity;

import common.LayoutIds;
import common.StringRes;
import common.StyleRes;
import common.ViewIds;

import base.BaseActivity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AlertDialog;

import jp.welrobex.rimobile.widget.CustomFontIcon;

public class InformationActivity extends BaseActivity implements View.OnClickListener {

  private String informationUrl;
  /**
   * Set by onReceivedError and read in onPageFinished; nothing in this class resets it back to
   * false.
   */
  private boolean pageFailed = false;
  private WebViewClient webViewClient = new WebViewClient() {
    @Override
    public void onPageFinished(WebView view, String url) {
      super.onPageFinished(view, url);
      // The error dialog waits for page-finished instead of opening in onReceivedError, so it is
      // shown after loading stops.
      if (InformationActivity.this.pageFailed) {
        view.setVisibility(View.INVISIBLE);
        InformationActivity.this.showErrorDialog();
      }
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
      // WebViewClient ERROR_ constants are negative, so only those mark the page as failed; other
      // codes are ignored.
      if (errorCode < 0) {
        InformationActivity.this.pageFailed = true;
      }
    }
  };

  private void finishScreen() {
    finish();
  }

  /**
   * setCancelable(false) stops touches outside or a plain back press from dismissing it; the only
   * way out is the reload button or the key listener below.
   */
  private void showErrorDialog() {
    new AlertDialog.Builder(this, StyleRes.dialogTheme).setCancelable(false).setMessage(StringRes.loadErrorMessage).setPositiveButton(getString(StringRes.reload), new DialogInterface.OnClickListener() {
      @Override
      public void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent(InformationActivity.this.getApplicationContext(), InformationActivity.class);
        intent.putExtra("informationUrl", InformationActivity.this.informationUrl);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        InformationActivity.this.startActivity(intent);
      }
    }).setOnKeyListener(new DialogInterface.OnKeyListener() {
      @Override
      public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Reacting only to ACTION_UP means one back press starts one reload, not one for the down
        // event and one for the up event.
        if ((event.getAction() == KeyEvent.ACTION_UP) && (keyCode == KeyEvent.KEYCODE_BACK)) {
          Intent intent = new Intent(InformationActivity.this.getApplicationContext(), InformationActivity.class);
          intent.putExtra("informationUrl", InformationActivity.this.informationUrl);
          intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
          InformationActivity.this.startActivity(intent);
          return true;
        }
        return false;
      }
    }).show();
  }

  @Override
  public void onClick(View view) {
    if (view.getId() == ViewIds.backIcon) {
      finishScreen();
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(LayoutIds.activityInformation);
    ((CustomFontIcon) findViewById(ViewIds.backIcon)).setOnClickListener(this);
    this.informationUrl = getIntent().getStringExtra("informationUrl");
    WebView webView = findViewById(ViewIds.informationWebView);
    WebSettings settings = webView.getSettings();
    settings.setJavaScriptEnabled(true);
    settings.setBuiltInZoomControls(true);
    // The client must be set before loadUrl, or errors from this first load would not reach it.
    webView.setWebViewClient(this.webViewClient);
    webView.loadUrl(this.informationUrl);
    registerWebView(webView);
  }
}
