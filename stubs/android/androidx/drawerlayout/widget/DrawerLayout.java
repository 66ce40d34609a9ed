/*
 * Stand-in for androidx.drawerlayout's DrawerLayout, which only Google's repository serves. The
 * drawer is the child laid out at the start edge; opening shows it over the content, closing hides it.
 */
package androidx.drawerlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

public class DrawerLayout extends FrameLayout {
    public static final int LOCK_MODE_LOCKED_CLOSED = 1;

    public DrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private View findDrawer(int gravity) {
        int edge = Gravity.getAbsoluteGravity(gravity, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int childGravity = ((LayoutParams) child.getLayoutParams()).gravity;
            if (childGravity != LayoutParams.UNSPECIFIED_GRAVITY
                    && (Gravity.getAbsoluteGravity(childGravity, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK) == edge) {
                return child;
            }
        }
        return null;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        View drawer = findDrawer(Gravity.START);
        if (drawer != null) {
            drawer.setVisibility(GONE);
        }
    }

    /** Is the drawer open. */
    public boolean E(int gravity) {
        View drawer = findDrawer(gravity);
        return drawer != null && drawer.getVisibility() == VISIBLE;
    }

    /** Close the drawer. */
    public void f(int gravity) {
        View drawer = findDrawer(gravity);
        if (drawer != null) {
            drawer.setVisibility(GONE);
        }
    }

    /** Open the drawer. */
    public void M(int gravity) {
        View drawer = findDrawer(gravity);
        if (drawer != null) {
            drawer.setVisibility(VISIBLE);
        }
    }

    /** The stand-in opens the drawer only when asked, never by an edge swipe: locked in every mode. */
    public void setDrawerLockMode(int lockMode) {
    }
}
