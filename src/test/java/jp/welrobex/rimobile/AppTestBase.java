/*
 * A base for Robolectric tests. Before each test it clears the static AppConstants fields and
 * starts a fresh ApiServer, so every test begins like a first start of the app. After the test it
 * stops the server unless a test has already done so and set it to null. The helpers launch
 * activities, drive the main looper until a condition holds, end flip animations, and read or
 * press the latest dialog.
 */
package jp.welrobex.rimobile;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.TextView;
import android.widget.ViewAnimator;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import androidx.appcompat.app.AlertDialog;

import common.AppConstants;
import server.ApiServer;

/** Runs each test against a fresh server replacement, as a first start of the app. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected ApiServer server;

    @Before
    public void startServer() throws Exception {
        // These statics outlive a single test, so without this reset one test's answer would leak
        // into the next.
        AppConstants.userAgent = null;
        AppConstants.publishDate = null;
        AppConstants.appStartCount = null;
        server = ApiServer.start();
    }

    @After
    public void stopServer() {
        if (server != null) {
            server.stop();
        }
    }

    /** Runs the main looper until the condition holds, while requests finish in the background. */
    protected static void settle(BooleanSupplier condition) throws InterruptedException {
        // There are at most 200 rounds. Each one advances the main looper's clock by 50 ms, then
        // gives background threads 50 ms of real time, so a test gives up after about 10 s of real
        // waiting.
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            // The condition is checked after idling, so work already posted can satisfy it without
            // any sleep.
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(50);
        }
        fail("timed out");
    }

    /** Runs the flipper's in-animation to its end, as drawing frames would on a device. */
    protected static void endFlip(ViewAnimator flipper) {
        Animation animation = flipper.getInAnimation();
        // Starting at time 0 and then asking for time duration + 1 carries the animation past its
        // end in two steps.
        animation.setStartTime(0);
        animation.getTransformation(0, new Transformation());
        animation.getTransformation(animation.getDuration() + 1, new Transformation());
    }

    /** Presses a button of the latest dialog. */
    protected static void press(int button) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        // Idling runs what the click posted, such as starting an activity, before the caller
        // checks it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static String latestDialogMessage() {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString();
    }

    protected static <T extends Activity> T launch(Class<T> activityClass, Intent intent) {
        // setup() takes the activity through create, start, resume and visible.
        return Robolectric.buildActivity(activityClass, intent).setup().get();
    }

    protected static Intent nextStarted() {
        // Each call removes the intent it returns, and gives null once nothing more has been
        // started.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
}
