/*
 * Shows the maintenance page from a URL in a string resource, in a web view with JavaScript and
 * zoom controls on. The back icon reopens the top screen and finishes this one.
 */
package jp.welrobex.rimobile.activity;

import common.LayoutIds;
import common.StringRes;
import common.ViewIds;

import base.BaseActivity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import jp.welrobex.rimobile.widget.CustomFontIcon;

public class MaintenanceActivity extends BaseActivity implements View.OnClickListener {

  /**
   * CLEAR_TOP brings an existing top screen forward and drops activities above it; finish() also
   * closes this screen when it is not among those cleared.
   */
  private void restartToTop() {
    Intent intent = new Intent(getApplicationContext(), TopActivity.class);
    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    startActivity(intent);
    finish();
  }

  @Override
  public void onClick(View view) {
    if (view.getId() == ViewIds.backIcon) {
      restartToTop();
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(LayoutIds.activityMaintenance);
    ((CustomFontIcon) findViewById(ViewIds.backIcon)).setOnClickListener(this);
    WebView webView = findViewById(ViewIds.maintenanceWebView);
    WebSettings settings = webView.getSettings();
    settings.setJavaScriptEnabled(true);
    settings.setBuiltInZoomControls(true);
    webView.loadUrl(getString(StringRes.maintenanceUrl));
    registerWebView(webView);
  }
}
