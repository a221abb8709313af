package com.branodor.hospital.base.util;

import android.app.Activity;

import com.branodor.hospital.base.callback.Callback;
import com.miguelbcr.ui.rx_paparazzo2.a_2;
import com.miguelbcr.ui.rx_paparazzo2.entities.FileData;

/**
 * The callback fires only when the result code equals RESULT_OK; other outcomes are not reported
 * to it.
 */
public class ImagePicker {
    /** 拍照 **/
    public static void takePhoto(Callback<FileData> callback, Activity activity) {
        ((a_2.c) a_2.a(activity)
                .c())
                .f()
                .b(io.reactivex.f.a.b())
                .a(io.reactivex.a.b.a.a())
                .a((io.reactivex.b.e<com.miguelbcr.ui.rx_paparazzo2.entities.c>) fileDataResponse -> {
                    if (fileDataResponse.b() == Activity.RESULT_OK) {
                        ((Callback) callback).onResult(fileDataResponse.a());
                    }
                });
    }

    /** 选择图片 **/
    public static void pickImage(Callback<FileData> callback, Activity activity) {
        ((a_2.c) a_2.a(activity)
                .d())
                .e()
                .b(io.reactivex.f.a.b())
                .a(io.reactivex.a.b.a.a())
                .a((io.reactivex.b.e<com.miguelbcr.ui.rx_paparazzo2.entities.c>) fileDataResponse -> {
                    // The Throwable consumer is empty, so a failure never reaches the callback.
                    if (fileDataResponse.b() == Activity.RESULT_OK) {
                        ((Callback) callback).onResult(fileDataResponse.a());
                    }
                }, (io.reactivex.b.e<Throwable>) throwable -> {
                });
    }
}
