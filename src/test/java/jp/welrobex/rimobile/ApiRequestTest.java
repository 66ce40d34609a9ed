/*
 * Tests, against the server replacement, how the top screen handles API answers: a normal answer,
 * the stored user code, maintenance signalled by the server or by an intent extra, and two kinds
 * of failed request. Both failures end in the reload dialog. The tests launch activities through
 * AppTestBase and wait with settle while requests finish in the background.
 */
package jp.welrobex.rimobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.ViewFlipper;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

import common.AppConstants;
import common.UserCodeProvider;
import common.ViewIds;
import jp.welrobex.rimobile.activity.MaintenanceActivity;
import jp.welrobex.rimobile.activity.TopActivity;

public class ApiRequestTest extends AppTestBase {

    @Test
    public void topAnswerReachesTheTopScreen() throws Exception {
        ActivityController<TopActivity> controller = Robolectric.buildActivity(TopActivity.class).create();
        TopActivity top = controller.get();
        // Right after create the screen still refuses input, because its request has not been
        // answered yet.
        assertFalse(top.isInputEnabled());
        controller.start().resume().visible();
        settle(top::isInputEnabled);
        // The test expects the answer to fill the flipper with two subject pages and to set
        // AppConstants.publishDate, which AppTestBase resets before each test.
        assertEquals(2, ((ViewFlipper) top.findViewById(ViewIds.viewFlipper)).getChildCount());
        assertEquals("20250401", AppConstants.publishDate);
    }

    @Test
    public void userCodeStaysTheSame() {
        String userCode = UserCodeProvider.getUserCode(RuntimeEnvironment.getApplication());
        // The code must be 36 characters, stored in the "userdata" preferences under "usercode",
        // and a second call must return the same stored value.
        assertEquals(36, userCode.length());
        assertEquals(userCode, RuntimeEnvironment.getApplication().getSharedPreferences("userdata", 0).getString("usercode", null));
        assertEquals(userCode, UserCodeProvider.getUserCode(RuntimeEnvironment.getApplication()));
    }

    @Test
    public void maintenanceOpensTheMaintenanceScreen() throws Exception {
        server.maintenance = true;
        TopActivity top = launch(TopActivity.class, new Intent());
        // With maintenance on, the top screen finishes itself and starts MaintenanceActivity,
        // which nextStarted then takes from the queue.
        settle(top::isFinishing);
        Intent next = nextStarted();
        assertEquals(MaintenanceActivity.class.getName(), next.getComponent().getClassName());

        MaintenanceActivity maintenance = launch(MaintenanceActivity.class, next);
        WebView webView = maintenance.findViewById(ViewIds.maintenanceWebView);
        assertEquals("http://localhost:18080/maintenance.html", shadowOf(webView).getLastLoadedUrl());
        maintenance.findViewById(ViewIds.backIcon).performClick();
        assertEquals(TopActivity.class.getName(), nextStarted().getComponent().getClassName());
        // The back icon both starts the top screen again and finishes the maintenance screen.
        assertTrue(maintenance.isFinishing());
    }

    @Test
    public void topWithMaintenanceExtraOpensTheMaintenanceScreen() {
        // No settle is needed, since the extra sends the top screen on to maintenance during
        // setup, without waiting for an answer.
        launch(TopActivity.class, new Intent().putExtra("maintenance", true));
        assertEquals(MaintenanceActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void refusedConnectionShowsTheReloadDialog() throws Exception {
        server.stop();
        // Setting server to null keeps stopServer in the base class from stopping the server a
        // second time.
        server = null;
        Intent intent = new Intent().putExtra("displayedsubject", "S02");
        TopActivity top = launch(TopActivity.class, intent);
        settle(top::isInputEnabled);
        assertEquals(top.getString(common.StringRes.errorMessage), latestDialogMessage());
        press(AlertDialog.BUTTON_POSITIVE);
        Intent reload = nextStarted();
        assertEquals("S02", reload.getStringExtra("displayedsubject"));
        // The reload restarts the top screen with the same displayed subject and with
        // FLAG_ACTIVITY_CLEAR_TOP set.
        assertTrue((reload.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
    }

    @Test
    public void answerCutOffShowsTheReloadDialog() throws Exception {
        server.stop();
        server = null;
        // A bare socket takes the server's port with a backlog of 1, and the try block closes it
        // after the assertions.
        try (ServerSocket socket = new ServerSocket(18080, 1, InetAddress.getByName("localhost"))) {
            new Thread(() -> {
                try (Socket client = socket.accept()) {
                    // The header promises 100 bytes of body but only "{" is sent, so the body
                    // breaks off 99 bytes short.
                    client.getOutputStream().write("HTTP/1.1 200 OK\r\nContent-Length: 100\r\n\r\n{".getBytes(StandardCharsets.UTF_8));
                    client.shutdownOutput();
                    // Draining the input until the client closes keeps the connection open while
                    // the client reads.
                    client.getInputStream().transferTo(OutputStream.nullOutputStream());
                } catch (java.io.IOException ignored) {
                }
            }).start();
            TopActivity top = launch(TopActivity.class, new Intent());
            settle(top::isInputEnabled);
            assertEquals(top.getString(common.StringRes.errorMessage), latestDialogMessage());
        }
    }
}
