/*
 * Shows the bundled terms-of-service HTML from the app assets in a web view with JavaScript and
 * zoom on. The back icon finishes the screen.
 */
package jp.welrobex.rimobile.activity;

import common.LayoutIds;
import common.ViewIds;

import base.BaseActivity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import jp.welrobex.rimobile.widget.CustomFontIcon;

public class TermsOfServiceActivity extends BaseActivity implements View.OnClickListener {
  private void finishScreen() {
    finish();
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
    setContentView(LayoutIds.activityTermsOfService);
    ((CustomFontIcon)findViewById(ViewIds.backIcon)).setOnClickListener(this);
    WebView webView = findViewById(ViewIds.termsWebView);
    WebSettings settings = webView.getSettings();
    settings.setJavaScriptEnabled(true);
    settings.setBuiltInZoomControls(true);
    // Loaded from the APK assets, so the page needs no network.
    webView.loadUrl("file:///android_asset/html/termsOfService.html");
    registerWebView(webView);
  }
}
