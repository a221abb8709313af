/*
 * Checked exception thrown when a response carries code 204, letting callers tell an empty result
 * apart from other failures.
 */
package com.branodor.hospital.base.net;

public class DataEmptyException extends Exception {
    public DataEmptyException() {
    }

    public DataEmptyException(String message) {
        super(message);
    }

    public DataEmptyException(String message, Throwable cause) {
        super(message, cause);
    }

    public DataEmptyException(Throwable cause) {
        super(cause);
    }
}
