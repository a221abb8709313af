/*
 * Selects which template category to load. The presenter maps type values 1 to 4 to RECIPE, TEST,
 * EXAM and MEDICAL.
 */
package com.branodor.hospital.function.writerx.insertmodel;

import java.io.Serializable;

public class InsertModelIntentObj implements Serializable {

    public static final int Type_KJCF = 1;
    public static final int Type_KJYD = 2;
    public static final int Type_KJCD = 3;
    public static final int Type_KJBL = 4;

    public int type;

    public InsertModelIntentObj(int type) {
        this.type = type;
    }
}
