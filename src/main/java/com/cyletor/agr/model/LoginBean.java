/*
 * Carries two Strings, access_token and token_type; the underscores carry into the accessor names,
 * and both stay null until their setters run.
 */
package com.cyletor.agr.model;

public class LoginBean {
    private String access_token;
    private String token_type;

    public String getAccess_token() {
        return access_token;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public String getToken_type() {
        return token_type;
    }

    public void setToken_type(String token_type) {
        this.token_type = token_type;
    }
}
