/*
 * Stand-in for androidx.appcompat's AlertDialog, which only Google's repository serves. It hands
 * the work on to android.app.AlertDialog, under the builder method names that the app calls.
 */
package androidx.appcompat.app;

import android.content.Context;
import android.content.DialogInterface;

public class AlertDialog extends android.app.AlertDialog {

    protected AlertDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public static class Builder {
        private final AlertDialog dialog;

        public Builder(Context context, int themeResId) {
            dialog = new AlertDialog(context, themeResId);
        }

        /** Cancelable. */
        public Builder d(boolean cancelable) {
            dialog.setCancelable(cancelable);
            return this;
        }

        /** Message from a string resource. */
        public Builder g(int messageId) {
            return h(dialog.getContext().getText(messageId));
        }

        /** Message. */
        public Builder h(CharSequence message) {
            dialog.setMessage(message);
            return this;
        }

        /** Negative button. */
        public Builder i(int textId, DialogInterface.OnClickListener listener) {
            dialog.setButton(BUTTON_NEGATIVE, dialog.getContext().getText(textId), listener);
            return this;
        }

        /** Key listener. */
        public Builder j(DialogInterface.OnKeyListener listener) {
            dialog.setOnKeyListener(listener);
            return this;
        }

        public Builder setOnKeyListener(DialogInterface.OnKeyListener listener) {
            return j(listener);
        }

        /** Positive button from a string resource. */
        public Builder k(int textId, DialogInterface.OnClickListener listener) {
            return l(dialog.getContext().getText(textId), listener);
        }

        /** Positive button. */
        public Builder l(CharSequence text, DialogInterface.OnClickListener listener) {
            dialog.setButton(BUTTON_POSITIVE, text, listener);
            return this;
        }

        /** Create. */
        public AlertDialog a() {
            return dialog;
        }

        /** Create and show. */
        public AlertDialog o() {
            dialog.show();
            return dialog;
        }
    }
}
