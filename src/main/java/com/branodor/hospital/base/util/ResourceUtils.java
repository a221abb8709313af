/*
 * Looks up a color by resource id through the Resources of the BaseApp instance.
 */
package com.branodor.hospital.base.util;

import com.branodor.hospital.base.app.BaseApp;

/**
 * 描述：获取资源
 */

public class ResourceUtils {
    public static int getColor2(int paramId){
        return BaseApp.getInstance().getResources().getColor(paramId);
    }
}
