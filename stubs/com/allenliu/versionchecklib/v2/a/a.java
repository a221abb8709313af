// Stand-in for CheckVersionLib v2 DownloadBuilder (obfuscated a.a): shows the app's version dialog, downloads the apk
// with okhttp into the cache (progress into the downloading dialog), offers retry on failure, then hands the apk to PackageInstaller.
package com.allenliu.versionchecklib.v2.a;

import android.app.Dialog;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInstaller;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class a {
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private final Handler main = new Handler(Looper.getMainLooper());
    private final d uiData;
    private com.allenliu.versionchecklib.v2.b.d versionListener;
    private com.allenliu.versionchecklib.v2.b.b downloadingListener;
    private com.allenliu.versionchecklib.v2.b.a failedListener;
    private com.allenliu.versionchecklib.a.e cancelListener;
    private boolean showDownloadingDialog = true;
    private boolean showNotification = true; // kept as set; this stand-in shows no notification
    private volatile Call call;
    private volatile boolean cancelled;

    public a(d uiData) {
        this.uiData = uiData;
    }

    /** setCustomVersionDialogListener */
    public a a(com.allenliu.versionchecklib.v2.b.d listener) {
        versionListener = listener;
        return this;
    }

    /** setCustomDownloadingDialogListener */
    public a a(com.allenliu.versionchecklib.v2.b.b listener) {
        downloadingListener = listener;
        return this;
    }

    /** setCustomDownloadFailedListener */
    public a a(com.allenliu.versionchecklib.v2.b.a listener) {
        failedListener = listener;
        return this;
    }

    /** setShowDownloadingDialog */
    public a a(boolean show) {
        showDownloadingDialog = show;
        return this;
    }

    /** setShowNotification */
    public a b(boolean show) {
        showNotification = show;
        return this;
    }

    /** setOnCancelListener */
    public a a(com.allenliu.versionchecklib.a.e listener) {
        cancelListener = listener;
        return this;
    }

    /** executeMission */
    public void a(final Context context) {
        onMain(() -> {
            // With no custom version dialog set, this stub starts the download at once, while the
            // library shows its own default version dialog first.
            if (versionListener == null) {
                download(context);
                return;
            }
            final Dialog dialog = versionListener.a(context, uiData);
            dialog.setOnCancelListener(x -> cancel());
            dialog.show();
            click(dialog, "versionchecklib_version_dialog_commit", () -> {
                dialog.dismiss();
                download(context);
            });
            click(dialog, "versionchecklib_version_dialog_cancel", () -> {
                dialog.dismiss();
                cancel();
            });
        });
    }

    private void onMain(Runnable r) {
        if (Looper.myLooper() == Looper.getMainLooper()) r.run();
        else main.post(r);
    }

    private static void click(Dialog dialog, String idName, final Runnable action) {
        Context ctx = dialog.getContext();
        int id = ctx.getResources().getIdentifier(idName, "id", ctx.getPackageName());
        View view = id == 0 ? null : dialog.findViewById(id);
        if (view != null) view.setOnClickListener(v -> action.run());
    }

    private void cancel() {
        cancelled = true;
        Call c = call;
        if (c != null) c.cancel();
        if (cancelListener != null) cancelListener.a();
    }

    private void download(final Context context) {
        cancelled = false;
        // Without a custom downloading dialog nothing is shown here, while the library falls back
        // to its default downloading dialog when showing is on.
        final Dialog progress = showDownloadingDialog && downloadingListener != null
                ? downloadingListener.a(context, 0, uiData) : null;
        if (progress != null) {
            progress.setOnCancelListener(x -> cancel());
            progress.show();
            downloadingListener.a(progress, 0, uiData);
            click(progress, "versionchecklib_loading_dialog_cancel", () -> {
                progress.dismiss();
                cancel();
            });
        }
        File base = context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir();
        final File apk = new File(new File(base, "versionchecklib"), "update.apk");
        new Thread(() -> {
            try {
                apk.getParentFile().mkdirs();
                Call c = CLIENT.newCall(new Request.Builder().url(uiData.getDownloadUrl()).build());
                call = c;
                try (Response response = c.execute()) {
                    if (!response.isSuccessful()) throw new IOException("HTTP " + response.code());
                    ResponseBody body = response.body();
                    long total = body.contentLength();
                    long done = 0;
                    int shown = 0;
                    try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(apk)) {
                        byte[] buf = new byte[8192];
                        for (int n; (n = in.read(buf)) > 0; ) {
                            out.write(buf, 0, n);
                            done += n;
                            final int percent = total > 0 ? (int) (done * 100 / total) : 0;
                            if (percent != shown && progress != null) {
                                shown = percent;
                                main.post(() -> downloadingListener.a(progress, percent, uiData));
                            }
                        }
                    }
                }
                main.post(() -> {
                    if (progress != null) progress.dismiss();
                    install(context, apk);
                });
            } catch (Exception ex) {
                if (cancelled) return;
                Log.w("versionchecklib", "download failed", ex);
                main.post(() -> {
                    if (progress != null) progress.dismiss();
                    failed(context);
                });
            }
        }).start();
    }

    private void failed(final Context context) {
        // With no failed listener set, nothing is shown and no retry is offered, while the library
        // shows its default failure dialog in that case.
        if (failedListener == null) return;
        final Dialog dialog = failedListener.a(context, uiData);
        dialog.show();
        click(dialog, "versionchecklib_failed_dialog_retry", () -> {
            dialog.dismiss();
            download(context);
        });
        click(dialog, "versionchecklib_failed_dialog_cancel", () -> {
            dialog.dismiss();
            cancel();
        });
    }

    /** Writes the apk into a PackageInstaller session; the system then asks the user to confirm. */
    private static void install(Context context, File apk) {
        final Context app = context.getApplicationContext();
        try {
            PackageInstaller installer = app.getPackageManager().getPackageInstaller();
            // The stub installs through a PackageInstaller session, while the library opens the
            // downloaded apk with an ACTION_VIEW install intent.
            int id = installer.createSession(new PackageInstaller.SessionParams(PackageInstaller.SessionParams.MODE_FULL_INSTALL));
            try (PackageInstaller.Session session = installer.openSession(id)) {
                try (OutputStream out = session.openWrite("update.apk", 0, apk.length()); InputStream in = new FileInputStream(apk)) {
                    byte[] buf = new byte[8192];
                    for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
                    session.fsync(out);
                }
                String action = app.getPackageName() + ".VERSIONCHECK_INSTALL";
                BroadcastReceiver receiver = new BroadcastReceiver() {
                    @Override
                    public void onReceive(Context c, Intent intent) {
                        if (intent.getIntExtra(PackageInstaller.EXTRA_STATUS, 0) == PackageInstaller.STATUS_PENDING_USER_ACTION) {
                            Intent confirm = intent.getParcelableExtra(Intent.EXTRA_INTENT);
                            if (confirm != null) app.startActivity(confirm.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                        } else {
                            app.unregisterReceiver(this);
                        }
                    }
                };
                if (Build.VERSION.SDK_INT >= 33) app.registerReceiver(receiver, new IntentFilter(action), Context.RECEIVER_NOT_EXPORTED);
                else app.registerReceiver(receiver, new IntentFilter(action));
                PendingIntent sender = PendingIntent.getBroadcast(app, id, new Intent(action).setPackage(app.getPackageName()),
                        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
                session.commit(sender.getIntentSender());
            }
        } catch (Exception ex) {
            Log.w("versionchecklib", "install failed", ex);
        }
    }
}
