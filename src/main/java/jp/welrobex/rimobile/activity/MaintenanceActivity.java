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
   * Opens the top screen and finishes this one so it is not left in the back stack.
   */
  private void restartToTop() {
    Intent localIntent = new Intent(getApplicationContext(), TopActivity.class);
    localIntent.addFlags(67108864);
    startActivity(localIntent);
    finish();
  }

  @Override
  public void onClick(View paramView) {
    if (paramView.getId() == ViewIds.backIcon) {
      restartToTop();
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(LayoutIds.activityMaintenance);
    ((CustomFontIcon) findViewById(ViewIds.backIcon)).setOnClickListener(this);
    WebView localWebView = (WebView) findViewById(ViewIds.maintenanceWebView);
    WebSettings localWebSettings = localWebView.getSettings();
    localWebSettings.setJavaScriptEnabled(true);
    localWebSettings.setBuiltInZoomControls(true);
    // The page address comes from a string resource, not from the intent.
    localWebView.loadUrl(getString(StringRes.maintenanceUrl));
    registerWebView(localWebView);
  }
}
