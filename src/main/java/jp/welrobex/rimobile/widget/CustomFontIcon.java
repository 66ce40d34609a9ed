package jp.welrobex.rimobile.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A toolbar icon drawn as text, such as the back icon with the name of the screen it returns to.
 */
public class CustomFontIcon extends TextView {

    public CustomFontIcon(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
