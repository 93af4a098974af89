/*
 * Stand-in for the camera cloud SDK's BaseException: the checked exception its calls throw.
 */
package com.videogo.exception;

public class BaseException extends Exception {

    public BaseException(String message) {
        super(message);
    }
}
