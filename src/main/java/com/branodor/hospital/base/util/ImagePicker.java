/*
 * Obtains an image through the RxPaparazzo library and hands the resulting FileData to a Callback.
 * The two chains differ only in their builder calls; each does its work on the IO scheduler and
 * delivers the result on the Android main thread. The callback runs only when the result code is
 * RESULT_OK; other codes are ignored and errors end in the empty error handler, so in either case
 * the callback is not called.
 */
package com.branodor.hospital.base.util;

import android.app.Activity;

import com.branodor.hospital.base.callback.Callback;
import com.miguelbcr.ui.rx_paparazzo2.a_2;
import com.miguelbcr.ui.rx_paparazzo2.entities.FileData;

public class ImagePicker {
    /** 拍照 **/
    public static void takePhoto(Callback<FileData> callback, Activity activity) {
        a_2.a(activity)
                .c()
                .f()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(fileDataResponse -> {
                    if (fileDataResponse.b() == Activity.RESULT_OK) {
                        callback.onResult(fileDataResponse.a());
                    }
                }, throwable -> {
                });
    }

    /**
     * Gives the same result as pickImage, to which it delegates.
     */
    public static void pickFromAlbum(Callback<FileData> callback, Activity activity) {
        pickImage(callback, activity);
    }

    /** 选择图片 **/
    public static void pickImage(Callback<FileData> callback, Activity activity) {
        a_2.a(activity)
                .d()
                .e()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(fileDataResponse -> {
                    if (fileDataResponse.b() == Activity.RESULT_OK) {
                        callback.onResult(fileDataResponse.a());
                    }
                }, throwable -> {
                });
    }
}
