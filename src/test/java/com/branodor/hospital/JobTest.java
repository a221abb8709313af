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

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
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
        // the app's broadcast singleton keeps its first context: not one of an earlier test's app
        org.robolectric.util.ReflectionHelpers.setStaticField(com.branodor.hospital.base.messaging.BroadcastManager.class, "instance", null);
        // a new app start has a new EventBus too: fragments leave it only in onDestroy, so old tests' fragments got events
        org.robolectric.util.ReflectionHelpers.setStaticField(EventBus.class, "defaultInstance", null);
    }

    /** No request in flight: each sets its flag when it starts and clears it once answered. */
    public static boolean settled() {
        return com.branodor.hospital.base.net.RequestFlagCache.getFlags().isEmpty();
    }

    /** Runs the main looper until the condition holds (requests answer on okhttp's threads). */
    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30000;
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

    /** Lets every request sent so far answer: okhttp holds no call at two checks in a row, the looper run before each. */
    public static void drain() throws InterruptedException {
        okhttp3.Dispatcher calls = com.lzy.okgo.OkGo.a().getOkHttpClient().dispatcher();
        for (int quiet = 0, n = 0; quiet < 2 && n < 250; n++) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            quiet = calls.runningCallsCount() + calls.queuedCallsCount() == 0 ? quiet + 1 : 0;
            Thread.sleep(20);
        }
    }

    public static <T extends Activity> T launch(Class<T> type, Intent intent) {
        await(JobTest::settled); // a user opens it once the last screen has loaded: the app refuses a repeat of a request in flight
        org.robolectric.android.controller.ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        T activity = c.get();
        LAUNCHED.add(activity);
        CONTROLLERS.put(activity, c);
        return activity;
    }

    private static final List<Activity> LAUNCHED = new ArrayList<>();
    private static final java.util.Map<Activity, org.robolectric.android.controller.ActivityController<?>> CONTROLLERS = new java.util.HashMap<>();

    /** Waits until the screen finishes itself, then destroys it as Android does (its onDestroy runs). */
    public static void finished(Activity a) {
        await(a::isFinishing);
        CONTROLLERS.get(a).pause().stop().destroy();
    }

    /** EventBus is static: a test's screens must not take the next test's messages. */
    @After
    public void unregisterScreens() throws InterruptedException {
        drain(); // a late answer would land in the next test
        for (Activity a : LAUNCHED) {
            if (EventBus.getDefault().isRegistered(a)) {
                EventBus.getDefault().unregister(a);
            }
        }
        LAUNCHED.clear();
        CONTROLLERS.clear();
        com.branodor.hospital.base.net.RequestFlagCache.getFlags().clear();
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
        org.litepal.LitePal.deleteAll(com.branodor.hospital.common.manager.dbmanager.table.AppLoginTable.class); // as after a log-out: nothing to auto-fill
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

    /** Measures and lays out the tree so RecyclerViews bind their rows. */
    public static View laidOut(View root) {
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        return root;
    }

    /** The intent the screen (or one of its fragments) started for a result, skipping plain starts. */
    public static Intent startedForResult(Activity a) {
        Intent[] found = new Intent[1];
        await(() -> {
            org.robolectric.shadows.ShadowActivity.IntentForResult r = Shadows.shadowOf(a).getNextStartedActivityForResult();
            if (r != null && r.requestCode >= 0) {
                found[0] = r.intent;
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** The laid-out view of the activity's fragment of this type, e.g. one page of a tab pager. */
    public static View fragmentView(android.support.v4.app.FragmentActivity a, Class<?> type) {
        for (android.support.v4.app.Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return laidOut(f.getView());
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** The shown TextView of exactly this text (after a layout pass), or null. */
    public static View viewWithText(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View f = viewWithText(((ViewGroup) view).getChildAt(i), text);
            if (f != null) {
                return f;
            }
        }
        return null;
    }

    /** Clicks what a user taps to hit this text: the view or its nearest clickable parent. */
    public static void tap(View root, String text) {
        View v = viewWithText(laidOut(root), text);
        assertTrue("no view " + text, v != null);
        while (!v.isClickable()) {
            v = (View) v.getParent();
        }
        v.performClick();
    }

    /** Types into a list screen's search box as a user does (focus, type, pause 1 s for its debounced search). */
    public static void typeSearch(Activity a, String key) {
        EditText e = a.findViewById(R.id.search_recycle_edit);
        e.requestFocus();
        e.setText(key);
        org.robolectric.shadows.ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
    }

    /** Everything the laid-out screen shows. */
    public static String screen(Activity a) {
        return texts(laidOut(a.getWindow().getDecorView()));
    }

    /** The laid-out view of the dialog shown last. */
    public static View dialog() {
        return laidOut(ShadowDialog.getLatestDialog().getWindow().getDecorView());
    }

    /** Types into the open input dialog and presses its OK. */
    public static void input(String text) {
        View d = dialog();
        ((EditText) d.findViewById(R.id.edit)).setText(text);
        d.findViewById(R.id.ok).performClick();
    }

    /** Types into a search list screen and presses the keyboard's search key. */
    public static void search(Activity a, String key) {
        EditText e = a.findViewById(R.id.search_recycle_edit);
        e.setText(key);
        e.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
    }

    /** The first view of this type in the tree, or null. */
    public static <T> T first(View v, Class<T> type) {
        for (int i = 0; !type.isInstance(v) && v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            T f = first(((ViewGroup) v).getChildAt(i), type);
            if (f != null) {
                return f;
            }
        }
        return type.isInstance(v) ? type.cast(v) : null;
    }

    /** The EditText showing this hint, or null. */
    public static EditText edit(View v, String hint) {
        if (v instanceof EditText && hint.equals(String.valueOf(((EditText) v).getHint()))) {
            return (EditText) v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            EditText e = edit(((ViewGroup) v).getChildAt(i), hint);
            if (e != null) {
                return e;
            }
        }
        return null;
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
