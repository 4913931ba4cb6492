/*
 * Runs the app by hand outside the test suite. main starts a StandInServer on port 8086 seeded
 * from a JSON file, runs Session through JUnitCore, prints each failure's trace and exits with 0
 * only when the run succeeded. Session finds the launcher activity through the package manager and
 * builds it with Robolectric. It drains the main looper, prints the visible view tree through the
 * recursive dump, then draws the decor view into a PNG.
 */
package com.example.fangai.devtools;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.fangai.server.StandInServer;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.List;

/**
 * Starts the app as its users do, with Robolectric as the device: the stand-in server, then the
 * manifest's LAUNCHER activity; prints what the screen holds and saves a screenshot under
 * target/app-run. Robolectric has no public way to boot outside JUnit, so main() hands the
 * session to JUnitCore.
 *
 *   mvn -q test-compile exec:exec@run-app
 */
public final class AppLauncher {
    public static void main(String[] args) throws Exception {
        StandInServer server = new StandInServer(8086, new File("stubs/server/seed.json"));
        server.start();
        int status = 1;
        try {
            org.junit.runner.Result result = new JUnitCore().run(Session.class);
            for (Failure f : result.getFailures()) {
                System.err.println(f.getTrace());
            }
            status = result.wasSuccessful() ? 0 : 1;
        } finally {
            // Stopping in finally shuts the server even when the JUnit run throws, and always
            // before System.exit ends the JVM.
            server.stop();
        }
        // Exit code 0 means every test in Session passed; any failure gives 1.
        System.exit(status);
    }

    /** The device session; not named *Test, so surefire never runs it. */
    @RunWith(RobolectricTestRunner.class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public static class Session {
        @Test
        public void launch() throws Exception {
            Application app = RuntimeEnvironment.getApplication();
            // Restricting the intent to the app's own package means only its LAUNCHER activities
            // match; found.get(0) takes the first match and would throw IndexOutOfBoundsException
            // if none matched.
            Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
            List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(launch, 0);
            // The resolved class is set on the intent so the activity receives an explicit launch
            // intent naming itself.
            launch.setClassName(app, found.get(0).activityInfo.name);
            // setup() moves the activity through its lifecycle up to visible, so the view tree is
            // laid out before it is dumped.
            Activity activity = Robolectric.buildActivity(Class.forName(found.get(0).activityInfo.name).asSubclass(Activity.class), launch)
                    .setup().get();
            // Runs tasks posted to the main looper during startup, so content posted after resume
            // shows in the dump and the screenshot.
            shadowOf(Looper.getMainLooper()).idle();
            System.out.println("== " + activity.getClass().getSimpleName());
            dump(activity.getWindow().getDecorView(), "  ");

            View root = activity.getWindow().getDecorView();
            // The bitmap takes the decor view's laid-out size; the Config qualifiers give a 360dp
            // by 640dp screen at xhdpi, whose factor of 2 makes that screen 720 by 1280 pixels.
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            // Filling with white first makes areas the views leave transparent come out white in
            // the PNG.
            canvas.drawColor(Color.WHITE);
            root.draw(canvas);
            File out = new File("target/app-run/launch.png");
            // Creates target/app-run when it is missing; FileOutputStream would fail without the
            // directory.
            out.getParentFile().mkdirs();
            try (OutputStream os = new FileOutputStream(out)) {
                // PNG is lossless, so the quality argument of 100 has no effect on the output.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
            }
            System.out.println("screenshot " + out.getAbsolutePath());
        }

        private static void dump(View v, String indent) {
            // isShown is false when this view or any ancestor is not visible, so whole hidden
            // subtrees are left out of the dump.
            if (!v.isShown()) {
                return;
            }
            StringBuilder sb = new StringBuilder(indent).append(v.getClass().getSimpleName());
            if (v.getId() != View.NO_ID) {
                try {
                    // Prints the id's resource entry name, e.g. "TextView #id_textview_title".
                    sb.append(" #").append(v.getResources().getResourceEntryName(v.getId()));
                } catch (RuntimeException ignored) {
                    // an id with no name
                }
            }
            if (v instanceof TextView) {
                TextView t = (TextView) v;
                // An empty field falls back to its hint, so an empty input line still prints the
                // hint it shows.
                CharSequence text = t.getText().length() > 0 ? t.getText() : t.getHint();
                if (text != null && text.length() > 0) {
                    sb.append(" \"").append(text).append('"');
                }
            }
            System.out.println(sb);
            if (v instanceof ViewGroup) {
                ViewGroup g = (ViewGroup) v;
                for (int i = 0; i < g.getChildCount(); i++) {
                    // Each level of nesting adds two spaces to the indent.
                    dump(g.getChildAt(i), indent + "  ");
                }
            }
        }
    }
}
