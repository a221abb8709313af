package com.branodor.hospital.base.util;

/**
 * ID card text for display, masked as DataMasker does.
 */
public class IdCardUtil {

    public static String formatIdCard(String idCard) {
        return DataMasker.mask(idCard);
    }
}
