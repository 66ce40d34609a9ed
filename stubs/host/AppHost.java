/*
 * The host's part of the start command. Robolectric stands in for an Android device here: this
 * starts the API server replacement, launches the top screen as the launcher does, waits for the
 * server's answers, prints what the screen shows and saves a screenshot to target/top.png.
 */
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

import jp.welrobex.rimobile.activity.TopActivity;
import server.ApiServer;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppHost {

    @Test
    public void start() throws Exception {
        ApiServer server = ApiServer.start();
        try {
            Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
            TopActivity activity = Robolectric.buildActivity(TopActivity.class, launcher).setup().get();
            ViewGroup tabs = activity.findViewById(common.ViewIds.subjectTabs);
            for (int i = 0; i < 100 && (tabs.getChildCount() == 0 || !activity.isInputEnabled()); i++) {
                Thread.sleep(100);
                shadowOf(Looper.getMainLooper()).idle();
            }
            ViewGroup flipper = activity.findViewById(common.ViewIds.viewFlipper);
            for (int i = 0; i < flipper.getChildCount(); i++) {
                System.out.println("subject page " + (i + 1) + ": "
                        + ((TextView) flipper.getChildAt(i).findViewById(common.ViewIds.subjectName)).getText());
            }
            System.out.println("shown:");
            print(activity.getWindow().getDecorView());
            View decor = activity.getWindow().getDecorView();
            Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
            decor.draw(new android.graphics.Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream("target/top.png")) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("screenshot: target/top.png");
        } finally {
            server.stop();
        }
    }

    private static void print(View view) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + view.getClass().getSimpleName() + " \"" + ((TextView) view).getText() + "\""
                    + (view.isEnabled() ? "" : " (disabled)"));
        } else if (view instanceof jp.welrobex.rimobile.widget.Banner) {
            System.out.println("  Banner " + view.getWidth() + "x" + view.getHeight());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
