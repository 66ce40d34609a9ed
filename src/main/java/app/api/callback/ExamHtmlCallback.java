/*
 * Loads exam HTML for ExamActivity. Success passes the body text to onHtmlLoaded, and a 400 shows
 * the message parsed from ErrorModel JSON through showErrorMessage. Other codes and transport
 * failures only clear the weak reference.
 */
package app.api.callback;

import com.squareup.okhttp.Response;
import com.squareup.okhttp.Request;

import com.bluelinelabs.logansquare.LoganSquare;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.nio.charset.Charset;

import jp.welrobex.rimobile.activity.ExamActivity;
import jp.welrobex.rimobile.model.ErrorModel;

public class ExamHtmlCallback implements ResponseCallback {
    private WeakReference activityRef;

    public ExamHtmlCallback(ExamActivity activity) {
        activityRef = new WeakReference<>(activity);
    }

    private void clearReference() {
        activityRef.clear();
    }

    @Override
    public void onError(Response response, byte[] body) {
        try {
            if (response.code() == 400) {
                ErrorModel error = LoganSquare.parse(new String(body, Charset.forName("UTF-8")), ErrorModel.class);
                String msg = error.getMessage();
                // Checked after parsing, so a screen that closed during the request is skipped.
                ExamActivity activity = (ExamActivity) activityRef.get();
                if (activity != null && !activity.isFinishing()) {
                    activity.showErrorMessage(msg);
                }
            }
        } catch (IOException ignored) {
        }
        clearReference();
    }

    @Override
    public void onSuccess(Response response, byte[] body) {
        ExamActivity activity = (ExamActivity) activityRef.get();
        if (activity != null && !activity.isFinishing()) {
            // Decoded with the platform default charset, while the error body uses UTF-8.
            activity.onHtmlLoaded(response, new String(body));
        }
        clearReference();
    }

    @Override
    public void onFailure(Request request, IOException e) {
        clearReference();
    }
}
