/*
 * Both methods only delegate to ValidationUtils: checkPhone returns its boolean, false for null,
 * and checkPassword throws SystemException with the caller's message.
 */
package com.branodor.hospital.base.util;

import com.branodor.hospital.base.exception.SystemException;

/**
 * Same rules as ValidationUtils.
 */
public class ValidatorUtil {

    public static boolean checkPhone(String phone) {
        return ValidationUtils.isValidPhone(phone);
    }

    public static void checkPassword(String password, String message) throws SystemException {
        ValidationUtils.checkPassword(password, message);
    }
}
