/*
 * Serializable carrier for this screen's launch data, holding only a diagnosis category. Each
 * static factory returns a new instance preset to one DiagnoseType, so a caller picks the category
 * by choosing the factory.
 */
package com.branodor.hospital.function.common;

import com.branodor.hospital.function.writerx.DiagnoseType;

import java.io.Serializable;

public class CommonSelectAndSearchIntentObj implements Serializable {
    /**
     * Stays null when the object is built with the plain constructor instead of a factory.
     */
    public DiagnoseType diagnoseType;

    public static CommonSelectAndSearchIntentObj createKjcf() {
        CommonSelectAndSearchIntentObj result = new CommonSelectAndSearchIntentObj();
        result.diagnoseType = DiagnoseType.ChuFang;
        return result;
    }

    public static CommonSelectAndSearchIntentObj createKjyd() {
        CommonSelectAndSearchIntentObj result = new CommonSelectAndSearchIntentObj();
        result.diagnoseType = DiagnoseType.JianYan;
        return result;
    }

    public static CommonSelectAndSearchIntentObj createKjcd() {
        CommonSelectAndSearchIntentObj result = new CommonSelectAndSearchIntentObj();
        result.diagnoseType = DiagnoseType.JianCha;
        return result;
    }
}
