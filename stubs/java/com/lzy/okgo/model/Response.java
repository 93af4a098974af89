/*
 * Replacement for OkGo 3.x Response: the converted body or the exception, with the raw OkHttp call and response.
 */
package com.lzy.okgo.model;

import okhttp3.Call;

public class Response<T> {

    private T body;
    private Throwable exception;
    private Call rawCall;
    private okhttp3.Response rawResponse;

    public static <T> Response<T> success(T body, Call call, okhttp3.Response rawResponse) {
        Response<T> r = new Response<>();
        r.body = body;
        r.rawCall = call;
        r.rawResponse = rawResponse;
        return r;
    }

    public static <T> Response<T> error(Throwable e, Call call, okhttp3.Response rawResponse) {
        Response<T> r = new Response<>();
        r.exception = e;
        r.rawCall = call;
        r.rawResponse = rawResponse;
        return r;
    }

    public T body() {
        return body;
    }

    public Throwable getException() {
        return exception;
    }

    /** HTTP status, or -1 when no response arrived. */
    public int code() {
        return rawResponse == null ? -1 : rawResponse.code();
    }

    @Override
    public String toString() {
        String url = rawCall == null ? null : rawCall.request().url().toString();
        return "Response{url=" + url + ", code=" + code() + ", body=" + body
                + (exception == null ? "" : ", exception=" + exception) + "}";
    }
}
