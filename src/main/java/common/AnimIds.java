/*
 * Holds the R.anim ids of the enter, exit, next, previous and slide transitions as constants, so
 * screens refer to them through one class.
 */
package common;

import jp.welrobex.rimobile.R;

/**
 * Page and screen transition animations.
 */
public final class AnimIds {
    public static final int ENTER_ANIM = R.anim.enter_anim;
    public static final int EXIT_ANIM = R.anim.exit_anim;
    public static final int inFromLeft = R.anim.in_from_left;
    public static final int inFromRight = R.anim.in_from_right;
    public static final int nextIn = R.anim.next_in;
    public static final int nextOut = R.anim.next_out;
    public static final int outToLeft = R.anim.out_to_left;
    public static final int outToRight = R.anim.out_to_right;
    public static final int prevIn = R.anim.prev_in;
    public static final int prevOut = R.anim.prev_out;

    /**
     * The constructor is private, so the class is never instantiated and only its constants are
     * used.
     */
    private AnimIds() {
    }
}
