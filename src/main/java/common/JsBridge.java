package common;

import android.webkit.JavascriptInterface;

import jp.welrobex.rimobile.activity.ExamActivity;

/**
 * The exam page's NativeInterface: the page's script reports swipes here, with their speed.
 */
public class JsBridge {
    private final ExamActivity activity;

    public JsBridge(ExamActivity activity) {
        this.activity = activity;
    }

    @JavascriptInterface
    public void swipeLeft(float velocityX) {
        activity.onSwipeLeft(velocityX);
    }

    @JavascriptInterface
    public void swipeRight(float velocityX) {
        activity.onSwipeRight(velocityX);
    }
}
