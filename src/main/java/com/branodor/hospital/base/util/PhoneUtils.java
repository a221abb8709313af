/*
 * Both methods return ValidationUtils.isValidPhone, so they agree on every input and give false
 * for null.
 */
package com.branodor.hospital.base.util;

/**
 * The phone rule of ValidationUtils.
 */
public class PhoneUtils {

    public static boolean isValid(String phone) {
        return ValidationUtils.isValidPhone(phone);
    }

    public static boolean checkPhone(String phone) {
        return ValidationUtils.isValidPhone(phone);
    }
}
