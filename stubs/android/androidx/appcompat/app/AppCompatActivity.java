/*
 * Stand-in for androidx.appcompat's AppCompatActivity, which only Google's repository serves. The
 * support action bar is the framework's: the toolbar is set with Activity.setActionBar.
 */
package androidx.appcompat.app;

import android.app.Activity;
import android.widget.Toolbar;

public class AppCompatActivity extends Activity {

    public void setSupportActionBar(Toolbar toolbar) {
        setActionBar(toolbar);
    }

    public ActionBar getSupportActionBar() {
        return getActionBar() == null ? null : new ActionBar(getActionBar());
    }
}
