/*
 * Re-exports two R.style ids. dialogTheme themes the error dialogs the callbacks build.
 */
package common;

import jp.welrobex.rimobile.R;

/**
 * Dialog themes.
 */
public final class StyleRes {
    public static final int ALERT_DIALOG_STYLE = R.style.ALERT_DIALOG_STYLE;
    public static final int dialogTheme = R.style.dialogTheme;

    private StyleRes() {
    }
}
