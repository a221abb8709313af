// Stand-in for AndroidUtilCode PermissionUtils: checks runtime permissions and asks the top activity for the missing ones.
package com.blankj.utilcode.util;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import java.util.ArrayList;
import java.util.List;

public final class PermissionUtils {
    /** OnRationaleListener; a(..) = rationale(ShouldRequest). */
    public interface b {
        void a(b.a shouldRequest);

        /** ShouldRequest; a(true) = again(true). */
        interface a {
            void a(boolean again);
        }
    }

    /** FullCallback: a(granted) = onGranted, a(deniedForever, denied) = onDenied. */
    public interface a {
        void a(List<String> permissionsGranted);

        void a(List<String> permissionsDeniedForever, List<String> permissionsDenied);
    }

    private final String[] permissions;
    private b rationale;
    private a callback;

    private PermissionUtils(String... permissions) {
        this.permissions = permissions;
    }

    /** permission(..) */
    public static PermissionUtils b(String... permissions) {
        return new PermissionUtils(permissions);
    }

    /** rationale(..) */
    public PermissionUtils a(b listener) {
        this.rationale = listener;
        return this;
    }

    /** callback(..) */
    public PermissionUtils a(a callback) {
        this.callback = callback;
        return this;
    }

    /** isGranted(..) */
    public static boolean a(String... permissions) {
        for (String p : permissions) {
            if (!granted(p)) return false;
        }
        return true;
    }

    private static boolean granted(String permission) {
        return Build.VERSION.SDK_INT < 23
                || Utils.app.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    /** launchAppDetailsSettings() */
    public static void b() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.parse("package:" + Utils.app.getPackageName()));
        com.blankj.utilcode.util.a.a(intent);
    }

    /** request() */
    public void c() {
        final List<String> denied = new ArrayList<>();
        for (String p : permissions) {
            if (!granted(p)) denied.add(p);
        }
        if (denied.isEmpty()) {
            finish();
            return;
        }
        final Activity top = com.blankj.utilcode.util.a.a();
        // With no live activity, this stub reports the result at once without asking, while the
        // library starts its own transparent activity from the application context to ask.
        if (top == null) {
            finish();
            return;
        }
        boolean explain = false;
        for (String p : denied) explain |= top.shouldShowRequestPermissionRationale(p);
        if (rationale != null && explain) {
            rationale.a(again -> {
                if (again) ask(top, denied);
                else finish();
            });
        } else {
            ask(top, denied);
        }
    }

    private void ask(Activity top, List<String> denied) {
        // The stub asks through a headless fragment added to the top activity, while the library
        // asks from its own transparent activity instead.
        RequestFragment fragment = new RequestFragment();
        fragment.owner = this;
        fragment.asked = denied.toArray(new String[0]);
        top.getFragmentManager().beginTransaction().add(fragment, "PermissionUtils").commitAllowingStateLoss();
    }

    /** Sorts every asked permission into granted / denied / denied forever and reports it. */
    void finish() {
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        List<String> deniedForever = new ArrayList<>();
        Activity top = com.blankj.utilcode.util.a.a();
        for (String p : permissions) {
            if (granted(p)) {
                granted.add(p);
            } else {
                denied.add(p);
                if (top == null || !top.shouldShowRequestPermissionRationale(p)) deniedForever.add(p);
            }
        }
        if (callback == null) return;
        if (denied.isEmpty()) callback.a(granted);
        else callback.a(deniedForever, denied);
    }

    /** Headless fragment that receives the system's permission answer. */
    public static class RequestFragment extends Fragment {
        PermissionUtils owner;
        String[] asked;

        @Override
        public void onCreate(android.os.Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (asked != null) requestPermissions(asked, 0x5a1);
            else getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] perms, int[] results) {
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            if (owner != null) owner.finish();
        }
    }
}
