/*
 * Loads a list for a SpecifyListView and passes a successful body to its onResponse as text. A 400
 * shows the server's ErrorModel message in a dialog built on the view's activity, and the user
 * stays on the screen. The view is held weakly and cleared after every outcome. onError runs the
 * dialog before clearing, because the dialog looks the view up.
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

import ui.SpecifyListView;
import jp.welrobex.rimobile.model.ErrorModel;
import common.StringRes;
import common.StyleRes;

public class SpecifyListCallback implements ResponseCallback {
    private WeakReference targetRef;

    public SpecifyListCallback(SpecifyListView target) {
        targetRef = new WeakReference<>(target);
    }

    private void clearReference() {
        targetRef.clear();
    }

    /**
     * If the view was already collected, the error is dropped without a dialog.
     */
    private void showErrorDialog(final String message) {
        SpecifyListView target = (SpecifyListView) targetRef.get();
        if (target != null) {
            new AlertDialog.Builder(target.getActivity(), StyleRes.dialogTheme).setCancelable(false)
                    .setMessage(message)
                    .setPositiveButton(StringRes.okButton, new DialogInterface.OnClickListener() {
                        // Empty on purpose: an AlertDialog button dismisses the dialog by itself,
                        // which is all OK needs to do.
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    })
                    .setOnKeyListener(new DialogInterface.OnKeyListener() {
                        @Override
                        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                            // Because the dialog is not cancelable, back would do nothing without
                            // this. Dismissing on key up and returning true closes it once per
                            // press.
                            if ((event.getAction() == KeyEvent.ACTION_UP) && (keyCode == KeyEvent.KEYCODE_BACK)) {
                                dialog.dismiss();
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
            // Only 400 is parsed; other codes and an IOException from parsing end without a
            // message.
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
        SpecifyListView target = (SpecifyListView) targetRef.get();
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
