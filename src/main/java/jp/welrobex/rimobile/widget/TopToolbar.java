package jp.welrobex.rimobile.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageButton;

import androidx.appcompat.widget.Toolbar;

/**
 * The top screen's toolbar, which gives access to the button that shows its navigation icon.
 */
public class TopToolbar extends Toolbar {

    public TopToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The navigation icon's button, or null while the toolbar has no navigation icon. */
    public View getNavigationIconButton() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof ImageButton && ((ImageButton) child).getDrawable() == getNavigationIcon()) {
                return child;
            }
        }
        return null;
    }
}
