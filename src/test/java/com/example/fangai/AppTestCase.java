package com.example.fangai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.example.fangai.activity.LoginActivity;
import com.example.fangai.activity.MainActivity;
import com.example.fangai.server.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Runs the app's screens on Robolectric against the stand-in server, started once in this JVM
 * and reset before each test. Retrofit is set up as on a device: callbacks come on the main looper.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {
    protected static StandInServer server;
    private final List<ActivityController<?>> controllers = new ArrayList<>();

    /** Starts the server and points the app at it; call before any app class touches the network. */
    public static synchronized StandInServer boot() throws Exception {
        if (server == null) {
            // A four-digit port keeps the uploaded-file prefix at the 37 characters that OfflineCacheActivity cuts.
            for (int port = 8086; server == null; port++) {
                try {
                    server = new StandInServer(port, new File("stubs/server/seed.json"));
                } catch (java.net.BindException taken) {
                    // the next one
                }
            }
            server.start();
            System.setProperty("fangai.baseUrl", server.baseUrl());
            // Retrofit picks its platform from java.vm.name: on "Dalvik" it calls back on the main
            // looper, as the app expects. OkHttp keeps the JVM platform.
            okhttp3.internal.platform.Platform.get();
            String vm = System.getProperty("java.vm.name");
            System.setProperty("java.vm.name", "Dalvik");
            new retrofit2.Retrofit.Builder();
            System.setProperty("java.vm.name", vm);
        }
        return server;
    }

    @Before
    public void startServer() throws Exception {
        boot().reset();
    }

    /** Closes every screen and dialog opened so far, once the replies on their way have arrived. */
    @After
    public void closeScreens() throws Exception {
        awaitReplies();
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            d.dismiss();
        }
        for (int i = controllers.size() - 1; i >= 0; i--) {
            ActivityController<?> c = controllers.get(i);
            if (!c.get().isDestroyed()) {
                c.pause().stop().destroy();
            }
        }
        controllers.clear();
        idle();
        // FileProvider keeps the storage roots it found for the whole JVM; each test has its own storage.
        java.lang.reflect.Field roots = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((java.util.Map<?, ?>) roots.get(null)).clear();
    }

    /** The controller of a launched screen, to pause or resume it. */
    protected ActivityController<?> controllerOf(Activity activity) {
        for (ActivityController<?> c : controllers) {
            if (c.get() == activity) {
                return c;
            }
        }
        throw new AssertionError("not launched");
    }

    protected <T extends Activity> T launch(Class<T> cls, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent).setup();
        controllers.add(controller);
        idle();
        return controller.get();
    }

    protected <T extends Activity> T launch(Class<T> cls) {
        return launch(cls, null);
    }

    /** Starts the screen that this one asked for, as the system would. */
    protected Activity follow(Activity from) throws ClassNotFoundException {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen was started", next);
        return launch(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next);
    }

    /** The page at this address as the server answers it; fails unless it answers 200. */
    protected static String servedPage(String url) throws java.io.IOException {
        java.net.HttpURLConnection page = (java.net.HttpURLConnection) new java.net.URL(url).openConnection();
        assertEquals(url, 200, page.getResponseCode());
        try (java.io.InputStream in = page.getInputStream()) {
            return new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        }
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds (replies arrive on it), at most 15 s. */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        idle();
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
            idle();
        }
    }

    /** Waits until every request on its way has its reply delivered. */
    protected static void awaitReplies() {
        okhttp3.Dispatcher calls = ((okhttp3.OkHttpClient) com.example.fangai.net.RetrofitConfig.getRetrofit().callFactory()).dispatcher();
        waitFor(() -> calls.runningCallsCount() == 0);
        idle();
    }

    /** Lets pending replies arrive. */
    protected static void settle() {
        long end = System.currentTimeMillis() + 300;
        while (System.currentTimeMillis() < end) {
            idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        idle();
    }

    /** The text of the last toast, also when it shows a custom view. */
    protected static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        String text = toast.getView() == null ? null : firstText(toast.getView());
        return text != null ? text : ShadowToast.getTextOfLatestToast();
    }

    protected static void waitForToast(String text) {
        waitFor(() -> text.equals(toast()));
    }

    private static String firstText(View v) {
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            return ((TextView) v).getText().toString();
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                String t = firstText(((ViewGroup) v).getChildAt(i));
                if (t != null) {
                    return t;
                }
            }
        }
        return null;
    }

    protected static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    @SuppressWarnings("unchecked")
    protected static <V extends View> V view(Activity activity, int id) {
        return (V) activity.findViewById(id);
    }

    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    protected static void click(Activity activity, int id) {
        assertTrue(activity.findViewById(id).performClick());
        idle();
    }

    /** Logs in by password as the user types it, and returns the screen that opens next. */
    protected Activity login(String account, String password) throws ClassNotFoundException {
        LoginActivity login = launch(LoginActivity.class);
        while (shadowOf(login).getNextStartedActivity() != null) {
            // drop what earlier screens started
        }
        type(login, R.id.id_edittext_account, account);
        type(login, R.id.id_edittext_password, password);
        ((android.widget.CheckBox) view(login, R.id.checkbox_read)).setChecked(true);
        click(login, R.id.id_button_login);
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        return follow(login);
    }

    protected MainActivity loginToMain(String account, String password) throws ClassNotFoundException {
        Activity next = login(account, password);
        assertEquals(MainActivity.class, next.getClass());
        return (MainActivity) next;
    }
}
