/*
 * Routes a diagnosis kind to the matching method of a caller-supplied callback, and does nothing
 * when the callback is null.
 */
package com.branodor.hospital.function.writerx.template;

import com.branodor.hospital.function.writerx.DiagnoseType;

public class DiagnoseDispatch {

    public static void dispatch(DiagnoseType type, DiagnoseCallback callback) {
        if (callback == null) {
            return;
        }
        if (type == DiagnoseType.ChuFang) {
            callback.onPrescription();
        } else if (type == DiagnoseType.JianCha) {
            callback.onCheck();
        } else if (type == DiagnoseType.JianYan) {
            // BingLi has no branch, so it reaches no callback method; a null type also matches
            // none of the comparisons and calls nothing.
            callback.onLab();
        }
    }

    public interface DiagnoseCallback {
        void onPrescription();

        void onCheck();

        void onLab();
    }

}
