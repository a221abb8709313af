/*
 * Converts sizes between pixels and mm, pt, dp and sp using the display metrics of BaseApp's
 * resources, so BaseApp.getInstance() must already be set.
 */
package com.branodor.hospital.base.util;

import android.util.TypedValue;

import com.branodor.hospital.base.app.BaseApp;

/**
 * 描述：单位转换工具
 */

public class DensityUtils {
    /**
     * mm转px
     */
    public static int mmToPx(int mm){
       // The cast truncates, so a fractional pixel result such as 9.8 becomes 9.
       return (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_MM,mm, BaseApp.getInstance().getResources().getDisplayMetrics()) ;
    }

    /**
     * pt转px
     */
    public static int ptToPx(int pt){
       return (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PT,pt, BaseApp.getInstance().getResources().getDisplayMetrics()) ;
    }

    public static int pxToDp(float pxValue) {
        float scale = BaseApp.getInstance().getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds to nearest: 50 px at density 3 gives 16.67 + 0.5 =
        // 17.17, so 17.
        return (int) (pxValue / scale + 0.5f);
    }

    public static int pxToSp(float pxValue) {
        final float fontScale = BaseApp.getInstance().getResources().getDisplayMetrics().scaledDensity;
        return (int) (pxValue / fontScale + 0.5f);
    }
}
