/*
 * Callback variant that sends a caller-supplied token under a configurable header, named token by
 * default, instead of the stored Authorization value.
 */
package com.cyletor.agr.http;

import android.text.TextUtils;

import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

public abstract class MyTokenCallback<T> extends JsonCallback<T> implements MyNetErrorCalback {

    private String token;
    private String header = "token";

    protected MyTokenCallback(String token) {
        this.token = token;
    }


    protected MyTokenCallback(String token, String header) {
        this.token = token;
        this.header = header;
    }


    @Override
    public void onStart(Request<T, ? extends Request> request) {
        super.onStart(request);
        // A null or empty token skips the header entirely.
        if (!TextUtils.isEmpty(token)) {
            request.headers(header, token);
        }
    }

    @Override
    public void onError(Response<T> response) {
        if (!checkToken(response)) {
            onMyError(response);
        }
    }


    /**
     * This always returns false, so every error reaches onMyError unless a subclass overrides it.
     */
    public boolean checkToken(Response response) {
        return false;

    }
}
