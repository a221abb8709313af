/*
 * Serializable carrier for the exception text that ExceptionActivity displays.
 */
package com.branodor.hospital.common.activity.exception;

import java.io.Serializable;

public class ExceptionIntentObj implements Serializable {
    public String exception;
}
