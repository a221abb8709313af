/*
 * Delegates to ValidationUtils.checkPassword, so a failing password throws SystemException
 * carrying the caller's message.
 */
package com.branodor.hospital.base.util;

import com.branodor.hospital.base.exception.SystemException;

/**
 * The password rule of ValidationUtils.
 */
public class PasswordChecker {

    public static void check(String password, String message) throws SystemException {
        ValidationUtils.checkPassword(password, message);
    }
}
