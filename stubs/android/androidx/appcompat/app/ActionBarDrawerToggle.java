/*
 * Stand-in for androidx.appcompat's ActionBarDrawerToggle, which only Google's repository serves:
 * syncing puts a navigation icon on the toolbar. The activity gives the icon's button its action.
 */
package androidx.appcompat.app;

import android.app.Activity;
import android.widget.Toolbar;

import androidx.drawerlayout.widget.DrawerLayout;

public class ActionBarDrawerToggle {
    private final Activity activity;
    private final Toolbar toolbar;
    private final int openDescription;

    public ActionBarDrawerToggle(Activity activity, DrawerLayout drawerLayout, Toolbar toolbar,
                                 int openDescription, int closeDescription) {
        this.activity = activity;
        this.toolbar = toolbar;
        this.openDescription = openDescription;
    }

    /** Sync state. */
    public void i() {
        toolbar.setNavigationIcon(android.R.drawable.ic_menu_sort_by_size);
        toolbar.setNavigationContentDescription(activity.getText(openDescription));
    }
}
