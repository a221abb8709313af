/*
 * Holds a null-or-empty check for collections and a helper that shows or hides the soft keyboard
 * for an activity through InputMethodManager.
 */
package com.branodor.hospital.base.util;

import android.app.Activity;
import android.view.inputmethod.InputMethodManager;

import java.util.Collection;

public class KeyboardUtils {

    public static boolean isEmpty(Collection collection) {
        return (collection == null || collection.isEmpty());
    }

    public static void toggleSoftInput(Activity context, boolean showIntput) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Activity.INPUT_METHOD_SERVICE);
        if (showIntput) {
            if (context.getCurrentFocus() == null) {
                // With no focused view there is nothing to show input for, so the forced toggle is
                // used, which flips the keyboard's current state.
                imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
            } else {
                imm.showSoftInput(context.getCurrentFocus(), 0);
            }
        } else {
            if (context.getCurrentFocus() != null) {
                imm.hideSoftInputFromWindow(context.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }
}
