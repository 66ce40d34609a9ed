/*
 * Connects an OkHttp request to a BaseActivity screen and to an optional ResponseCallback. The
 * caller stores the body with readBody and then calls onResponse, or calls onFailure on a
 * transport error. Both forward to the callback first, even when the screen is gone. They touch
 * the activity only while it is alive and not finishing, and then end with onRequestFinished.
 */
package app.api.callback;

import com.squareup.okhttp.Response;
import com.squareup.okhttp.Request;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.KeyEvent;

import androidx.appcompat.app.AlertDialog;

import java.io.IOException;
import java.lang.ref.WeakReference;

import jp.welrobex.rimobile.activity.MaintenanceActivity;
import jp.welrobex.rimobile.activity.TopActivity;
import base.BaseActivity;
import common.StringRes;
import common.StyleRes;

public class ActivityApiCallback {
    /**
     * Held weakly so a pending request does not keep the activity reachable. Every read checks for
     * null and isFinishing before using it.
     */
    protected WeakReference activityRef;
    protected ResponseCallback callback;
    /**
     * Filled by readBody and handed unchanged to callback.onSuccess or callback.onError.
     */
    protected byte[] body;
    /**
     * When true, transport failures and error statuses other than 400 show the reload dialog, and
     * 503 triggers the maintenance redirect.
     */
    protected boolean showErrorOnFailure;

    public ActivityApiCallback(BaseActivity activity, ResponseCallback callback, boolean showErrorOnFailure) {
        activityRef = new WeakReference<>(activity);
        this.callback = callback;
        this.showErrorOnFailure = showErrorOnFailure;
    }

    /**
     * From TopActivity it opens MaintenanceActivity and finishes itself. From any other screen it
     * starts TopActivity with the boolean extra maintenance set to true, and does not call finish.
     */
    protected void redirectToMaintenance(Activity activity) {
        Context context = activity.getApplicationContext();
        if (activity instanceof TopActivity) {
            Intent intent = new Intent(context, MaintenanceActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            activity.startActivity(intent);
            activity.finish();
        } else {
            Intent intent = new Intent(context, TopActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.putExtra("maintenance", true);
            activity.startActivity(intent);
        }
    }

    public void onIgnoredFailure(Request request, IOException e) {
    }

    /**
     * Must run before onResponse, or callbacks receive a null or stale body. A read IOException
     * is thrown on, so the request ends as a failure.
     */
    public void readBody(Response response) throws IOException {
        body = response.body().bytes();
    }

    /**
     * The callback runs before the activity check, so it sees the failure even if the screen was
     * destroyed.
     */
    public void onFailure(Request request, IOException e) {
        if (callback != null) {
            callback.onFailure(request, e);
        }
        final BaseActivity activity = (BaseActivity) activityRef.get();
        if (activity != null && !activity.isFinishing()) {
            if (showErrorOnFailure) {
                showErrorDialog(activity);
            }
            activity.onRequestFinished();
        }
    }

    public void dismissProgress() {
        final BaseActivity activity = (BaseActivity) activityRef.get();
        if (activity != null && !activity.isFinishing()) {
            activity.dismissProgress();
        }
    }

    /**
     * Success follows Response.isSuccessful, which is true only for 2xx codes. Example with
     * showErrorOnFailure true: 404 gives onError, then the reload dialog, then onRequestFinished.
     * 503 gives onError and then the redirect.
     */
    public void onResponse(Response response) {
        if (callback != null) {
            if (response.isSuccessful()) {
                callback.onSuccess(response, body);
            } else {
                callback.onError(response, body);
            }
        }
        final BaseActivity activity = (BaseActivity) activityRef.get();
        if (activity != null && !activity.isFinishing()) {
            if (showErrorOnFailure && !response.isSuccessful()) {
                int statusCode = response.code();
                // 503 means maintenance; 400 is left to the callback
                if (statusCode == 503) {
                    redirectToMaintenance(activity);
                } else if (statusCode != 400) {
                    showErrorDialog(activity);
                }
            }
            activity.onRequestFinished();
        }
    }

    /**
     * Relaunches from a copy of the screen's own launch intent with CLEAR_TOP, so its extras are
     * reused. The current instance is not finished here.
     */
    protected void restartActivity(Activity activity) {
        Intent originIntent = activity.getIntent();
        Intent intent = new Intent(originIntent);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
    }

    /**
     * The dialog cannot be cancelled, so reload and back are its only exits, and both restart the
     * activity. It is passed to displayDialog rather than shown directly.
     */
    protected void showErrorDialog(final BaseActivity activity) {
        AlertDialog dialog = new AlertDialog.Builder(activity, StyleRes.dialogTheme).setCancelable(false)
                .setMessage(StringRes.errorMessage)
                .setPositiveButton(StringRes.reloadButton, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        restartActivity(activity);
                    }
                })
                .setOnKeyListener(new DialogInterface.OnKeyListener() {
                    @Override
                    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                        // Acting only on ACTION_UP restarts once per back press. Returning true
                        // consumes the key.
                        if ((event.getAction() == KeyEvent.ACTION_UP) && (keyCode == KeyEvent.KEYCODE_BACK)) {
                            restartActivity(activity);
                            return true;
                        }
                        return false;
                    }
                })
                .create();
        activity.displayDialog(dialog);
    }
}
