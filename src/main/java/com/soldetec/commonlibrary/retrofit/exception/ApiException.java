package com.soldetec.commonlibrary.retrofit.exception;

/**
 * A failed request; the message is the text to show the user.
 */
public class ApiException extends Exception {

    public ApiException(String message) {
        super(message);
    }

    public ApiException(String message, Throwable cause) {
        super(message, cause);
    }
}
