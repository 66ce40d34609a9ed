/*
 * Stand-in for androidx.appcompat's ActionBarDrawerToggle: syncing puts a navigation icon on the
 * toolbar that opens and closes the drawer.
 */
package androidx.appcompat.app;

import android.app.Activity;
import android.view.Gravity;
import android.widget.Toolbar;

import androidx.drawerlayout.widget.DrawerLayout;

public class ActionBarDrawerToggle {
    private final Activity activity;
    private final DrawerLayout drawerLayout;
    private final Toolbar toolbar;
    private final int openDescription;

    public ActionBarDrawerToggle(Activity activity, DrawerLayout drawerLayout, Toolbar toolbar,
                                 int openDescription, int closeDescription) {
        this.activity = activity;
        this.drawerLayout = drawerLayout;
        this.toolbar = toolbar;
        this.openDescription = openDescription;
    }

    /** Sync state. */
    public void i() {
        toolbar.setNavigationIcon(android.R.drawable.ic_menu_sort_by_size);
        toolbar.setNavigationContentDescription(activity.getText(openDescription));
        toolbar.setNavigationOnClickListener(v -> {
            if (drawerLayout.E(Gravity.START)) {
                drawerLayout.f(Gravity.START);
            } else {
                drawerLayout.M(Gravity.START);
            }
        });
    }
}
