/*
 * Checked exception that JsonConvert throws on an HTTP 401 reply; MyCallback checks for it to
 * redirect to login.
 */
package com.cyletor.agr.http;

public class Exception401 extends Exception {
    public Exception401() {
    }

    public Exception401(String message, Throwable cause) {
        super(message, cause);
    }

    public Exception401(String message) {
        super(message);
    }

    public Exception401(Throwable cause) {
        super(cause);
    }
}
