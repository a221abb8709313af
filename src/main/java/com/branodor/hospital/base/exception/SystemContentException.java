package com.branodor.hospital.base.exception;

/**
 * System exception that is reported directly as a cause instead of being unwrapped.
 */
@ExposedCause
public class SystemContentException extends SystemException {

    /**
     * Constructs a new exception with the specified detail message and cause.
     *
     * @param message
     * @param cause
     */
    public SystemContentException(String message, Throwable cause) {
        super(message, cause);
    }

    /**
     * Constructs a new exception with the specified detail message and no cause.
     *
     * @param message
     */
    public SystemContentException(String message) {
        // A null cause is wrapped as is, so getCause() returns null and toString() uses the
        // standard form.
        this(message, null);
    }

    /**
     * Constructs a new exception with the message of the specified cause.
     *
     * @param cause
     */
    public SystemContentException(Throwable cause) {
        // Throws NullPointerException on a null cause, since its message is read before
        // delegating.
        this(cause.getMessage(), cause);
    }
}
