package com.branodor.hospital.base.util;

import com.branodor.hospital.base.exception.SystemException;

import java.util.regex.Pattern;

/**
 * Input rules: a mainland China mobile number (1, then 3-9, then 9 digits), and a password of 8-16
 * printable ASCII characters holding at least one letter, one digit and one special symbol.
 */
public class ValidationUtils {

    private static final Pattern PHONE = Pattern.compile("^1[3-9]\\d{9}$");
    private static final Pattern PASSWORD = Pattern.compile("^(?=.*[A-Za-z])(?=.*\\d)(?=.*[!-/:-@\\[-`{-~])[!-~]{8,16}$");

    public static boolean isValidPhone(String phone) {
        return phone != null && PHONE.matcher(phone).matches();
    }

    /**
     * Throws with message when password breaks the rule.
     */
    public static void checkPassword(String password, String message) throws SystemException {
        if (password == null || !PASSWORD.matcher(password).matches()) {
            throw new SystemException(message);
        }
    }
}
