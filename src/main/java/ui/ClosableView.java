/*
 * A full-screen overlay: a dimmed background with a Banner centred in it and a close button at the
 * top end. show adds it across the whole container, and close removes it from whatever parent it
 * has. Taps on the image go to the Banner's own request, and only the button is wired to this
 * view's onClick.
 */
package ui;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import common.StringRes;
import jp.welrobex.rimobile.activity.TopActivity;
import jp.welrobex.rimobile.model.BannerModel;
import jp.welrobex.rimobile.widget.Banner;

/**
 * The popup banner: its image, tappable like any banner, over a dimmed screen, with a close button.
 */
public class ClosableView extends FrameLayout implements View.OnClickListener {

    public ClosableView(TopActivity activity, BannerModel bannerModel, Bitmap bitmap) {
        super(activity);
        // An alpha of 160 out of 255 on black darkens what lies underneath while it stays faintly
        // visible.
        setBackgroundColor(Color.argb(160, 0, 0, 0));
        // Being clickable, the overlay takes taps on the dimmed area, so they never reach the
        // views beneath it.
        setClickable(true);
        Banner banner = new Banner(activity);
        banner.setBannerModel(bannerModel);
        banner.setActivity(activity);
        banner.setImageBitmap(bitmap);
        banner.setAdjustViewBounds(true);
        // MATCH_PARENT width with adjustViewBounds makes the image as wide as the screen, with its
        // height from the bitmap's aspect ratio.
        addView(banner, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        Button closeButton = new Button(activity);
        closeButton.setText(StringRes.closeButton);
        closeButton.setOnClickListener(this);
        addView(closeButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
    }

    public void show(ViewGroup container) {
        container.addView(this, new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Must only be called while the overlay is attached, since getParent is cast and used without
     * a null check.
     */
    public void close() {
        ((ViewGroup) getParent()).removeView(this);
    }

    @Override
    public void onClick(View view) {
        close();
    }
}
