/*
 * Handles the main response for TopActivity. Success passes the body text to onTopResponse. A 400
 * shows the server's ErrorModel message in a blocking dialog that finishes the activity. Other
 * codes and transport failures only clear the weak reference. The activity is read before
 * clearReference runs, so each handler acts first and clears last.
 */
package app.api.callback;

import com.squareup.okhttp.Response;
import com.squareup.okhttp.Request;

import android.content.DialogInterface;
import android.view.KeyEvent;

import androidx.appcompat.app.AlertDialog;

import com.bluelinelabs.logansquare.LoganSquare;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.nio.charset.Charset;

import jp.welrobex.rimobile.activity.TopActivity;
import jp.welrobex.rimobile.model.ErrorModel;
import common.StringRes;
import common.StyleRes;

public class TopApiCallback implements ResponseCallback {
    private WeakReference activityRef;

    public TopApiCallback(TopActivity activity) {
        activityRef = new WeakReference<>(activity);
    }

    private void clearReference() {
        activityRef.clear();
    }

    /**
     * Skipped when the activity is collected or finishing, so no dialog is attached to a dead
     * window.
     */
    private void showErrorAndFinish(final String message) {
        final TopActivity activity = (TopActivity) activityRef.get();
        if (activity != null && !activity.isFinishing()) {
            new AlertDialog.Builder(activity, StyleRes.dialogTheme).setCancelable(false)
                    .setMessage(message)
                    .setPositiveButton(StringRes.okButton, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // OK closes TopActivity rather than just the dialog, so a 400 here
                            // ends the screen.
                            activity.finish();
                        }
                    })
                    .setOnKeyListener(new DialogInterface.OnKeyListener() {
                        @Override
                        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                            // The dialog is not cancelable, so back is caught on key up and also
                            // finishes the activity.
                            if ((event.getAction() == KeyEvent.ACTION_UP) && (keyCode == KeyEvent.KEYCODE_BACK)) {
                                activity.finish();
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
            if (response.code() == 400) {
                ErrorModel error = LoganSquare.parse(new String(body, Charset.forName("UTF-8")), ErrorModel.class);
                // A body that fails to parse throws IOException, which is swallowed; no dialog
                // appears, and the activity stays open.
                showErrorAndFinish(error.getMessage());
            }
        } catch (IOException ignored) {
        }
        clearReference();
    }

    @Override
    public void onSuccess(Response response, byte[] body) {
        final TopActivity activity = (TopActivity) activityRef.get();
        if (activity != null && !activity.isFinishing()) {
            // The body is decoded with the platform default charset before being handed over.
            activity.onTopResponse(response, new String(body));
        }
        clearReference();
    }

    @Override
    public void onFailure(Request request, IOException e) {
        clearReference();
    }
}
