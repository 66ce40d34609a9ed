/*
 * Stand-in for androidx.appcompat's ActionBar, handing on to the framework's action bar.
 */
package androidx.appcompat.app;

public class ActionBar {
    private final android.app.ActionBar actionBar;

    ActionBar(android.app.ActionBar actionBar) {
        this.actionBar = actionBar;
    }

    /** Title from a string resource. */
    public void u(int titleId) {
        actionBar.setTitle(titleId);
    }
}
