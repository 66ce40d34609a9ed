/*
 * Re-exports three R.color ids, for selected and unselected tabs and inactive text, under one
 * class.
 */
package common;

import jp.welrobex.rimobile.R;

/**
 * Colours of tabs and inactive text.
 */
public final class ColorIds {
    public static final int INACTIVE_TEXT = R.color.INACTIVE_TEXT;
    public static final int tabSelected = R.color.tabSelected;
    public static final int tabUnselected = R.color.tabUnselected;

    private ColorIds() {
    }
}
