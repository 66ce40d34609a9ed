/*
 * An image view that, when tapped, sends the user code and the banner's id to the banner web URL
 * API. onBannerResponse then parses the answer body and opens the returned URL with an ACTION_VIEW
 * intent. Both setBannerModel and setActivity must be called before the first tap, because onClick
 * reads both fields.
 */
package jp.welrobex.rimobile.widget;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.bluelinelabs.logansquare.LoganSquare;
import com.squareup.okhttp.Response;

import java.io.IOException;

import api.ApiRequestTask;
import app.api.callback.BannerWebUrlCallback;
import common.StringRes;
import common.UserCodeProvider;
import jp.welrobex.rimobile.activity.TopActivity;
import jp.welrobex.rimobile.model.BannerModel;
import jp.welrobex.rimobile.model.BannerWebUrlModel;
import jp.welrobex.rimobile.model.BannerWebUrlRequestModel;

/**
 * A banner image. A tap asks the server for the banner's web page and opens it in the browser.
 */
public class Banner extends ImageView implements View.OnClickListener {
    /**
     * When this is unset, a tap throws NullPointerException in onClick.
     */
    private BannerModel bannerModel;
    /**
     * Supplies the API URL string and is the activity the request task runs for.
     */
    private TopActivity activity;

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(this);
    }

    /**
     * With no XML attributes, the view still registers itself as its own click listener.
     */
    public Banner(Context context) {
        this(context, null);
    }

    public void setBannerModel(BannerModel bannerModel) {
        this.bannerModel = bannerModel;
    }

    public void setActivity(TopActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        BannerWebUrlRequestModel requestModel = new BannerWebUrlRequestModel();
        requestModel.setUserCode(UserCodeProvider.getUserCode(getContext().getApplicationContext()));
        requestModel.setBannerId(bannerModel.getBannerId());
        String url = activity.getString(StringRes.bannerWebUrlApi);
        // BannerWebUrlCallback gets this banner, and onBannerResponse takes the body of the
        // answer.
        new ApiRequestTask(activity, url, requestModel, new BannerWebUrlCallback(this)).execute();
    }

    public void onBannerResponse(Response response, String body) {
        try {
            // A body that does not parse throws IOException, which is swallowed, so the tap then
            // opens nothing.
            BannerWebUrlModel webUrlModel = LoganSquare.parse(body, BannerWebUrlModel.class);
            getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(webUrlModel.getBannerWebUrl())));
        } catch (IOException ignored) {
        }
    }
}
