/*
 * Replacement for OkGo 3.x Converter: turns the OkHttp response into the callback's type (runs on the worker thread).
 */
package com.lzy.okgo.convert;

public interface Converter<T> {

    T convertResponse(okhttp3.Response response) throws Throwable;
}
