/*
 * Re-exports the R.drawable ids for choice buttons, the submit and icon backgrounds and tabs as
 * constants.
 */
package common;

import jp.welrobex.rimobile.R;

/**
 * Backgrounds of choice, submit, icon and tab controls.
 */
public final class DrawableRes {
    /**
     * Each choice state (disabled, normal, selected) comes as a plain and an ALT drawable.
     */
    public static final int CHOICE_DISABLED = R.drawable.choice_disabled;
    public static final int CHOICE_DISABLED_ALT = R.drawable.choice_disabled_alt;
    public static final int CHOICE_NORMAL = R.drawable.choice_normal;
    public static final int CHOICE_NORMAL_ALT = R.drawable.choice_normal_alt;
    public static final int CHOICE_SELECTED = R.drawable.choice_selected;
    public static final int CHOICE_SELECTED_ALT = R.drawable.choice_selected_alt;
    /**
     * BaseActivity.setupToolbarButton sets this as the background of toolbar buttons.
     */
    public static final int ICON_BG = R.drawable.icon_bg;
    public static final int SUBMIT_BG = R.drawable.submit_bg;
    public static final int tabBackground = R.drawable.tab_background;

    private DrawableRes() {
    }
}
