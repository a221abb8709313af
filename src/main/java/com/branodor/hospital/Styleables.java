package com.branodor.hospital;

import com.medrd.ehospital.zs2y.doctor.R;

/**
 * Attribute arrays read with obtainStyledAttributes, in the index order their readers use.
 */
public final class Styleables {

    public static final class CommonItem {
        // 0 icon, 1 left text, 2 left color, 3 left size, 4 right text, 5 right color, 6 hint, 7 right size
        public static final int[] CommonItemText = {
                R.attr.ciIcon, R.attr.ciLeftText, R.attr.ciLeftTextColor, R.attr.ciLeftTextSize,
                R.attr.ciRightText, R.attr.ciRightTextColor, R.attr.ciHint, R.attr.ciRightTextSize
        };
    }
}
