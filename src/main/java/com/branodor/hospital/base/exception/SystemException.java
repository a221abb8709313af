package com.branodor.hospital.base.exception;

/**
 * The cause is held in an ExceptionHelper, not in Exception's own cause field, so
 * getOriginalCause() returns null unless initCause is called.
 */
public class SystemException extends Exception implements UnwrappableException {

    private ExceptionHelper mExceptionHelper;

    /**
     * Constructs a new exception with the specified detail message and cause.
     *
     * @param message
     * @param cause
     */
    public SystemException(String message, Throwable cause) {
        super(message);
        // A helper is created on every path, even for a null cause, so getThrowable and
        // setThrowable always find one.
        mExceptionHelper = ExceptionHelper.wrap(cause);
    }

    /**
     * Constructs a new exception whose cause carries the same message.
     *
     * @param message
     */
    public SystemException(String message) {
        // The message becomes both this exception's message and, through a SystemContentException,
        // its reported cause.
        this(message, message);
    }

    /**
     * Constructs a new exception with a {@link SystemContentException} cause
     * holding the given detail.
     *
     * @param message
     * @param detail
     */
    public SystemException(String message, String detail) {
        this(message, new SystemContentException(detail));
    }

    /**
     * Constructs a new exception with the message of the specified cause.
     *
     * @param cause
     */
    public SystemException(Throwable cause) {
        // Throws NullPointerException on a null cause.
        this(cause.getMessage(), cause);
    }

    /**
     * Retrieves the cause of this exception, unwrapped or not as specified by
     * an {@link ExposedCause} annotation.
     *
     * @return the exception's cause, unwrapped if specified.
     */
    @Override
    public Throwable getCause() {
        // A SystemContentException cause carries ExposedCause, so it is returned itself rather
        // than its own cause.
        return (mExceptionHelper == null)
                ? super.getCause() : mExceptionHelper.getUnwrappedCause();
    }

    /**
     * Retrieves the cause as held by {@link Exception} itself.
     *
     * @return the superclass cause
     */
    public Throwable getOriginalCause() {
        return super.getCause();
    }

    @Override
    public String toString() {
        // With no cause, falls back to the standard class name and message.
        return (mExceptionHelper == null || mExceptionHelper.getThrowable() == null)
                ? super.toString() : mExceptionHelper.describe(this);
    }

    public Throwable getThrowable() {
        return mExceptionHelper.getThrowable();
    }

    public void setThrowable(Throwable throwable) {
        mExceptionHelper.setThrowable(throwable);
    }
}
