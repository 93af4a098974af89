/*
 * Replacement for OkGo 3.x GetRequest: the parameters go to the query string. The chained setters return
 * the raw GetRequest (see Request).
 */
package com.lzy.okgo.request;

import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.request.base.Request;

import java.io.File;
import java.io.IOException;
import java.util.Map;

@SuppressWarnings("rawtypes")
public class GetRequest<T> extends Request<T, GetRequest> {

    public GetRequest(String url) {
        super(url);
    }

    public GetRequest tag(Object tag) {
        this.tag = tag;
        return this;
    }

    @Override
    public GetRequest headers(String key, String value) {
        return super.headers(key, value);
    }

    public GetRequest cacheMode(CacheMode cacheMode) {
        // The mode is kept, but execute never reads it, so nothing is cached or served from a
        // cache, unlike OkGo's cache modes.
        this.cacheMode = cacheMode;
        return this;
    }

    public GetRequest params(String key, String value) {
        params.put(key, value);
        return this;
    }

    public GetRequest params(String key, int value) {
        params.put(key, value);
        return this;
    }

    public GetRequest params(String key, long value) {
        params.put(key, value);
        return this;
    }

    public GetRequest params(String key, File file) {
        params.put(key, file);
        return this;
    }

    public GetRequest params(HttpParams httpParams) {
        params.put(httpParams);
        return this;
    }

    public GetRequest params(Map<String, ?> map) {
        putParams(map);
        return this;
    }

    @Override
    protected okhttp3.Request generateRequest() throws IOException {
        return newBuilder(urlWithQuery()).get().build();
    }
}
