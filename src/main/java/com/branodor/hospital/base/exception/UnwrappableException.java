package com.branodor.hospital.base.exception;

/**
 * Marks exceptions that may be unwrapped to their own cause, unless
 * annotated with {@link ExposedCause}.
 */
public interface UnwrappableException {
}
