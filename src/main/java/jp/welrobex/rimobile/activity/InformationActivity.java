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
  private boolean pageFailed = false;
  /**
   * Errors are recorded here and acted on in onPageFinished, so the dialog appears once the load
   * ends.
   */
  private WebViewClient webViewClient = new WebViewClient() {
    @Override
    public void onPageFinished(WebView paramAnonymousWebView, String paramAnonymousString) {
      super.onPageFinished(paramAnonymousWebView, paramAnonymousString);
      if (InformationActivity.this.pageFailed) {
        // Hides the failed page behind the error dialog.
        paramAnonymousWebView.setVisibility(View.INVISIBLE);
        InformationActivity.this.showErrorDialog();
      }
    }

    @Override
    public void onReceivedError(WebView paramAnonymousWebView, int paramAnonymousInt, String paramAnonymousString1, String paramAnonymousString2) {
      // Only negative codes, the WebViewClient ERROR_* connection failures, mark the page as
      // failed.
      if (paramAnonymousInt < 0) {
        InformationActivity.this.pageFailed = true;
      }
    }
  };

  private void finishScreen() {
    finish();
  }

  private void showErrorDialog() {
    new AlertDialog.Builder(this, StyleRes.dialogTheme).setCancelable(false).setMessage(StringRes.loadErrorMessage).setPositiveButton(getString(StringRes.reload), new DialogInterface.OnClickListener() {
      @Override
      public void onClick(DialogInterface paramAnonymousDialogInterface, int paramAnonymousInt) {
        // Reloading starts this activity again with the same URL, so the new instance retries from
        // scratch.
        Intent localIntent = new Intent(InformationActivity.this.getApplicationContext(), InformationActivity.class);
        localIntent.putExtra("informationUrl", InformationActivity.this.informationUrl);
        localIntent.addFlags(67108864);
        InformationActivity.this.startActivity(localIntent);
      }
    }).setOnKeyListener(new DialogInterface.OnKeyListener() {
      @Override
      public boolean onKey(DialogInterface paramAnonymousDialogInterface, int paramAnonymousInt, KeyEvent paramAnonymousKeyEvent) {
        // Back in the dialog reloads as well. It acts on key-up only so that one press triggers
        // one reload.
        if ((paramAnonymousKeyEvent.getAction() == KeyEvent.ACTION_UP) && (paramAnonymousInt == KeyEvent.KEYCODE_BACK)) {
          Intent localIntent = new Intent(InformationActivity.this.getApplicationContext(), InformationActivity.class);
          localIntent.putExtra("informationUrl", InformationActivity.this.informationUrl);
          localIntent.addFlags(67108864);
          InformationActivity.this.startActivity(localIntent);
          return true;
        }
        return false;
      }
    }).show();
  }

  @Override
  public void onClick(View paramView) {
    if (paramView.getId() == ViewIds.backIcon) {
      finishScreen();
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(LayoutIds.activityInformation);
    ((CustomFontIcon) findViewById(ViewIds.backIcon)).setOnClickListener(this);
    this.informationUrl = getIntent().getStringExtra("informationUrl");
    WebView localWebView = (WebView) findViewById(ViewIds.informationWebView);
    WebSettings localWebSettings = localWebView.getSettings();
    localWebSettings.setJavaScriptEnabled(true);
    localWebSettings.setBuiltInZoomControls(true);
    localWebView.setWebViewClient(this.webViewClient);
    localWebView.loadUrl(this.informationUrl);
    registerWebView(localWebView);
  }
}
