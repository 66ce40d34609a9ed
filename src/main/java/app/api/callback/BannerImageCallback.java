/*
 * Loads a banner image and delivers it either to a Banner widget or, from TopActivity, as a
 * closable popup, depending on which constructor was used. Each target is held weakly and cleared
 * after any outcome, so an instance serves one request.
 */
package app.api.callback;

import com.squareup.okhttp.Response;
import com.squareup.okhttp.Request;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;

import java.io.IOException;
import java.lang.ref.WeakReference;

import ui.ClosableView;
import jp.welrobex.rimobile.activity.TopActivity;
import jp.welrobex.rimobile.model.BannerModel;
import jp.welrobex.rimobile.widget.Banner;
import common.AppConstants;
import common.ViewIds;

public class BannerImageCallback implements ResponseCallback {

    private WeakReference bannerRef;
    private WeakReference activityRef;
    /**
     * Set only by the activity constructor, and read only on the popup path.
     */
    private BannerModel bannerModel;

    public BannerImageCallback(Banner banner) {
        bannerRef = new WeakReference<>(banner);
    }

    public BannerImageCallback(TopActivity activity, BannerModel bannerModel) {
        activityRef = new WeakReference<>(activity);
        this.bannerModel = bannerModel;
    }

    private void clearReference() {
        if (bannerRef != null) {
            bannerRef.clear();
        }
        if (activityRef != null) {
            activityRef.clear();
        }
    }

    @Override
    public void onError(Response response, byte[] body) {
        clearReference();
    }

    @Override
    public void onSuccess(Response response, byte[] body) {
        Banner banner = null;
        if (bannerRef != null) {
            banner = (Banner) bannerRef.get();
        }
        TopActivity activity = null;
        if (activityRef != null) {
            activity = (TopActivity) activityRef.get();
        }
        // The bitmap is decoded only if one of the weak targets is still reachable, so a collected
        // target costs no decoding.
        if (banner != null || activity != null) {
            Bitmap bitmap = BitmapFactory.decodeByteArray(body, 0, body.length);
            if (banner != null) {
                banner.setImageBitmap(bitmap);
                banner.setVisibility(View.VISIBLE);
            } else {
                // The timing goes into the global AppConstants.bannerTiming and to the activity
                // before the popup is attached to the popupContainer view.
                Integer count = bannerModel.getBannerTiming();
                AppConstants.bannerTiming = count;
                activity.setAppStartCount(count);
                new ClosableView(activity, bannerModel, bitmap).show((ViewGroup) activity.findViewById(ViewIds.popupContainer));
            }
        }
        clearReference();
    }

    @Override
    public void onFailure(Request request, IOException e) {
        clearReference();
    }
}
