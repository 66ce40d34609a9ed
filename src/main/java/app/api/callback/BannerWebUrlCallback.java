/*
 * Fetches a banner's link data as text and hands it to the Banner widget. A 400 response instead
 * shows the server's error message in a dialog that leads back to TopActivity. The banner is held
 * weakly and cleared after every outcome. onError shows its dialog before clearReference, because
 * the dialog needs the banner's context.
 */
package app.api.callback;

import com.squareup.okhttp.Response;
import com.squareup.okhttp.Request;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.KeyEvent;

import androidx.appcompat.app.AlertDialog;

import com.bluelinelabs.logansquare.LoganSquare;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.nio.charset.Charset;

import jp.welrobex.rimobile.activity.TopActivity;
import jp.welrobex.rimobile.model.ErrorModel;
import jp.welrobex.rimobile.widget.Banner;
import common.StringRes;
import common.StyleRes;

public class BannerWebUrlCallback implements ResponseCallback {

    private WeakReference bannerRef;

    public BannerWebUrlCallback(Banner banner) {
        bannerRef = new WeakReference<>(banner);
    }

    private void clearReference() {
        bannerRef.clear();
    }

    /**
     * If the banner has already been collected, no dialog appears.
     */
    private void showErrorDialog(final String message) {
        final Banner banner = (Banner) bannerRef.get();
        if (banner != null) {
            final Context context = banner.getContext();
            new AlertDialog.Builder(context, StyleRes.dialogTheme).setCancelable(false)
                    .setMessage(message)
                    .setPositiveButton(StringRes.okButton, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Intent intent = new Intent(context, TopActivity.class);
                            // NEW_TASK is set because the banner's context need not be an
                            // Activity, and starting an activity from a non-Activity context
                            // requires it. CLEAR_TOP returns to an existing TopActivity.
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(intent);

                        }
                    })
                    .setOnKeyListener(new DialogInterface.OnKeyListener() {
                        @Override
                        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                            // The dialog is not cancelable, so back is handled here, on key up
                            // only, and does the same as OK.
                            if ((event.getAction() == KeyEvent.ACTION_UP) && (keyCode == KeyEvent.KEYCODE_BACK)) {
                                Intent intent = new Intent(context, TopActivity.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                                context.startActivity(intent);
                                return true;
                            }
                            return false;
                        }
                    })
                    .show();
        }
    }

    @Override
    public void onError(Response response, byte[] body) {
        try {
            // Only 400 bodies are parsed as ErrorModel JSON; other codes just drop the reference.
            // If parsing throws IOException, no dialog is shown.
            if (response.code() == 400) {
                ErrorModel error = LoganSquare.parse(
                        new String(body, Charset.forName("UTF-8")), ErrorModel.class);
                showErrorDialog(error.getMessage());
            }
        } catch (IOException ignored) {
        }
        clearReference();
    }

    @Override
    public void onSuccess(Response response, byte[] body) {
        final Banner banner = (Banner) bannerRef.get();
        if (banner != null) {
            // The body is decoded as UTF-8 before being handed over.
            banner.onBannerResponse(response, new String(body, Charset.forName("UTF-8")));
        }
        clearReference();
    }

    @Override
    public void onFailure(Request request, IOException e) {
        clearReference();
    }
}
