/*
 * Shows an app-update prompt through the version-check library, using LayoutDialog screens for the
 * version notice, the download progress and the download failure. startUpdate gets the info object
 * from buildUpdateInfo, keeps the builder in the static updater field, registers the dialog
 * factories and a cancel toast, and passes the context in its final call. The dialog texts come
 * from startUpdate's arguments, which the anonymous callbacks capture.
 */
package com.branodor.hospital.base.util;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.allenliu.versionchecklib.v2.a_2;
import com.allenliu.versionchecklib.v2.b.b;
import com.branodor.hospital.base.R;
import com.branodor.hospital.base.widget.dialog.LayoutDialog;

/**
 * Description: AppUpdater
 */

public class AppUpdater {
    private static com.allenliu.versionchecklib.v2.a.a updater;

    /**
     * 开始更新
     * @param context
     * @param versionName 版本号
     * @param appSize     app大小
     * @param downloadUrl 下载url地址
     * @param content     更新内容
     */
    public static void startUpdate(Context context, String versionName, String appSize, String downloadUrl, String content) {
        // Only the URL, version name and size go into the info object; content is not part of it
        // and is shown only by the version dialog below.
        updater = a_2.a()
                .a(buildUpdateInfo(downloadUrl, versionName, appSize));
        updater.a(new com.allenliu.versionchecklib.v2.b.d() {
            @Override
            public Dialog a(Context context, com.allenliu.versionchecklib.v2.a.d version) {
                // The dialog_checkversion layout must provide the content, version and ignore ids,
                // otherwise findViewById returns null and the calls that follow throw.
                LayoutDialog dialog = new LayoutDialog(context, R.style.BaseDialog, R.layout.dialog_checkversion);
                TextView tvContent = dialog.findViewById(R.id.content);
                TextView tvVersion = dialog.findViewById(R.id.version);
                TextView tvIgnore = dialog.findViewById(R.id.ignore);
                tvIgnore.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        // Here context is the callback's own parameter, which shadows the one
                        // passed to startUpdate.
                        Toast.makeText(context, "已忽略本次升级", Toast.LENGTH_SHORT).show();
                    }
                });
                tvContent.setText("更新内容：\n" + content);
                tvVersion.setText(versionName);
                dialog.setCanceledOnTouchOutside(false);
                return dialog;
            }
        });

        updater.a(true);
        updater.a(new b() {
            @Override
            public Dialog a(Context context, int progress, com.allenliu.versionchecklib.v2.a.d versionBundle) {
                return new LayoutDialog(context, R.style.BaseDialog, R.layout.custom_download_layout);
            }

            @Override
            public void a(Dialog dialog, int progress, com.allenliu.versionchecklib.v2.a.d versionBundle) {
                // This method has no context parameter, so the progress text is formatted with the
                // context given to startUpdate; the layout must provide tv_progress and pb.
                TextView tv = dialog.findViewById(R.id.tv_progress);
                ProgressBar pb = dialog.findViewById(R.id.pb);
                pb.setProgress(progress);
                tv.setText(context.getString(R.string.versionchecklib_progress, progress));
            }
        });

        updater.a(new com.allenliu.versionchecklib.v2.b.a() {
            @Override
            public Dialog a(Context context, com.allenliu.versionchecklib.v2.a.d versionBundle) {
                return new LayoutDialog(context, R.style.BaseDialog, R.layout.custom_download_failed_dialog);
            }
        });

        updater.b(false);

        updater.a((com.allenliu.versionchecklib.a.e) () -> Toast.makeText(context, "取消本次升级", Toast.LENGTH_SHORT).show());
        updater.a(context);
    }

    /**
     * 配置版本信息
     *
     * @param url         下载的URL
     * @param versionName 版本号
     * @param appSize     下载的长度
     */
    public static com.allenliu.versionchecklib.v2.a.d buildUpdateInfo(String url, String versionName, String appSize) {
        // This local variable shadows the static updater field and is unrelated to it. For
        // versionName "2.1" and appSize "15M", the second value is the two-line text 版本号：2.1
        // followed by 大小：15M.
        com.allenliu.versionchecklib.v2.a.d updater = com.allenliu.versionchecklib.v2.a.d.a();
        updater.a(url);
        updater.b("版本号：" + versionName + "\n" + "大小：" + appSize);
        return updater;
    }
}
