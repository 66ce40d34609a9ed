/*
 * Delivers a successful response body as text to a FieldListView's onResponse, and drops errors
 * and transport failures. The view is held weakly and cleared after every outcome, so a view
 * collected before the reply is skipped.
 */
package app.api.callback;

import com.squareup.okhttp.Response;
import com.squareup.okhttp.Request;

import java.io.IOException;
import java.lang.ref.WeakReference;

import ui.FieldListView;

public class FieldListCallback implements ResponseCallback {
    private WeakReference targetRef;

    public FieldListCallback(FieldListView target) {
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
        FieldListView target = (FieldListView) targetRef.get();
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
