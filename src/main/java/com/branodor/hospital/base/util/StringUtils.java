package com.branodor.hospital.base.util;

/**
 * Text helpers for display.
 */
public class StringUtils {

    public static String hideIdCard(String idCard) {
        return DataMasker.mask(idCard);
    }
}
