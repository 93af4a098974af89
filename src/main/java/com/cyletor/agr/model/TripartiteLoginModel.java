/*
 * Pairs a message string with a token string; both are plain stored values with no checks and stay
 * null until set.
 */
package com.cyletor.agr.model;

public class TripartiteLoginModel {
    private String message;
    private String token;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
