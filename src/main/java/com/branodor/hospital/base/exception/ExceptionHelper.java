package com.branodor.hospital.base.exception;

/**
 * Holds the cause of an exception and resolves the cause to expose.
 */
public class ExceptionHelper {

    /**
     * The wrapped throwable.
     */
    private Throwable throwable;

    /**
     * Constructor; wraps a single throwable.
     *
     * @param throwable
     * the throwable to wrap.
     */
    private ExceptionHelper(final Throwable throwable) {
        this.throwable = throwable;
    }

    /**
     * Retrieves the wrapped throwable.
     *
     * @return the wrapped throwable.
     */
    public Throwable getThrowable() {
        return throwable;
    }

    /**
     * Sets the wrapped throwable.
     *
     * @param throwable
     * the wrapped throwable.
     */
    public void setThrowable(Throwable throwable) {
        this.throwable = throwable;
    }

    /**
     * Static factory method for generating a new
     * {@link ExceptionHelper} for the specified {@link Throwable}.
     *
     * @param throwable
     * the throwable to wrap.
     *
     * @return the {@link ExceptionHelper} created for the
     * specified throwable.
     */
    public static ExceptionHelper wrap(final Throwable throwable) {
        return new ExceptionHelper(throwable);
    }

    /**
     * Returns the wrapped throwable, or its own cause if it is an
     * {@link UnwrappableException} not annotated with {@link ExposedCause}.
     *
     * @return the exception's cause, unwrapped if specified.
     */
    public Throwable getUnwrappedCause() {

        // Non-unwrappable throwables, null included, are returned unchanged.
        if (throwable == null || !(throwable instanceof UnwrappableException)) {
            return throwable;

        } else if (throwable.getClass()
                .getAnnotation(ExposedCause.class) != null) {
            return throwable;

        } else {

            // Unwraps one level only, and returns null when the wrapped exception has no cause.
            // For example, wrapping a SystemException whose cause is an IOException yields that
            // IOException.
            return throwable.getCause();
        }
    }

    /**
     * Returns a short description of the unwrapped cause, or of the given
     * exception if there is none, prefixed with its class name.
     *
     * @param exception
     * the exception to describe when no cause is available.
     * @return a String representation of the throwable.
     */
    public String describe(final Throwable exception) {

        final Throwable unwrapped = getUnwrappedCause();

        // Falls back to the exception being described, so the throwable used below is never null.
        final Throwable throwable = (unwrapped != null) ? unwrapped : exception;

        final String string = throwable.getLocalizedMessage();

        final String name = throwable.getClass()
                .getName();

        // Only the message follows the class name, so a cause of new
        // IOException("disk full") gives "java.io.IOException: disk full".
        return (string != null) ? (name + ": " + string) : name;
    }
}
