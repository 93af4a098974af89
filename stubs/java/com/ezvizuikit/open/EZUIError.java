/*
 * Stand-in for the camera cloud player kit's EZUIError: an error code such as "UE104" and its reason.
 */
package com.ezvizuikit.open;

public class EZUIError {

    private final String errorString;
    private final String description;

    public EZUIError(String errorString, String description) {
        this.errorString = errorString;
        this.description = description;
    }

    public String getErrorString() {
        return errorString;
    }

    @Override
    public String toString() {
        return errorString + ": " + description;
    }
}
