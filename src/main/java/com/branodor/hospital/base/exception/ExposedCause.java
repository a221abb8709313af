package com.branodor.hospital.base.exception;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks an {@link UnwrappableException} whose instance should itself be
 * reported as the cause, instead of being unwrapped to its own cause.
 */
@Retention (RetentionPolicy.RUNTIME)
@Target (ElementType.TYPE)
public @interface ExposedCause { }
