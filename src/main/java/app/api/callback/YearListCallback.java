/*
 * Passes a successful body as text to a YearListView's onResponse and ignores errors and transport
 * failures. The view is held weakly and the reference is cleared after every outcome, so a
 * collected view is skipped.
 */
package app.api.callback;

import com.squareup.okhttp.Response;
import com.squareup.okhttp.Request;

import java.io.IOException;
import java.lang.ref.WeakReference;

import ui.YearListView;

public class YearListCallback implements ResponseCallback {
    private WeakReference targetRef;

    public YearListCallback(YearListView target) {
        targetRef = new WeakReference<>(target);
    }

    private void clearReference() {
        targetRef.clear();
    }

    @Override
    public void onError(Response response, byte[] body) {
        clearReference();
    }

    @Override
    public void onSuccess(Response response, byte[] body) {
        YearListView target = (YearListView) targetRef.get();
        if (target != null) {
            target.onResponse(response, new String(body));
        }
        clearReference();
    }

    @Override
    public void onFailure(Request request, IOException e) {
        clearReference();
    }
}
