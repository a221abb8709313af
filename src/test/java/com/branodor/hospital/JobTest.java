package com.branodor.hospital;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.branodor.hospital.function.home.HomeActivity;
import com.branodor.hospital.function.login.login.LoginActivity;
import com.medrd.ehospital.zs2y.doctor.R;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import server.HospitalServer;

import static org.junit.Assert.assertTrue;

/** Shared test support: a fresh server stand-in per test, permissions granted, login and waiting helpers. */
@RunWith(RobolectricTestRunner.class)
public abstract class JobTest {

    public static final String DOCTOR = "zhangwei";
    public static final String CHECKER = "lina";
    public static final String MANAGER = "admin";
    public static final String PASSWORD = "Abc@12345";

    protected HospitalServer server;

    @Before
    public void startServer() {
        server = HospitalServer.start();
        Application app = RuntimeEnvironment.getApplication();
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
    }

    /** Runs the main looper until the condition holds (requests answer on okhttp's threads). */
    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            assertTrue("timed out", System.currentTimeMillis() < end);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    public static <T extends Activity> T launch(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The activity that the given one started last, created and shown. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = Shadows.shadowOf(from).getNextStartedActivity();
        assertTrue("no activity started", intent != null);
        assertTrue(intent.getComponent().getClassName(), intent.getComponent().getClassName().equals(type.getName()));
        return launch(type, intent);
    }

    /** Logs in through the login screen as a user does and returns the home screen it opens. */
    public HomeActivity login(String user) {
        LoginActivity login = launch(LoginActivity.class, null);
        type(login, R.id.username, user);
        type(login, R.id.password, PASSWORD);
        login.findViewById(R.id.login).performClick();
        await(() -> Shadows.shadowOf(login).peekNextStartedActivity() != null);
        return next(login, HomeActivity.class);
    }

    public static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Whether this text was shown as a toast at any point of the test. */
    public static boolean toasted(String text) {
        return ShadowToast.showedToast(text);
    }

    /** Every text the view tree shows, in order, for assertions on what a user sees. */
    public static String texts(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
