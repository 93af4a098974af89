/*
 * Replacement for OkGo 3.x Request: the request's url, tag, parameters and headers; execute() runs it on OkHttp
 * and calls back on the main thread. The chained setters live in GetRequest and PostRequest and return their
 * raw class, and execute takes a raw Callback: the app's calls mix request and callback type arguments
 * (e.g. OkGo.get(url).execute(new MyCallback<X>(){..}), (GetRequest<X>) OkGo.get(url).tag(this)), which
 * compile only that way.
 */
package com.lzy.okgo.request.base;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.HttpUrl;

@SuppressWarnings("unchecked")
public abstract class Request<T, R extends Request> {

    protected String url;
    protected Object tag;
    protected CacheMode cacheMode = CacheMode.DEFAULT;
    protected final HttpParams params = new HttpParams();
    protected final LinkedHashMap<String, String> headers = new LinkedHashMap<>();

    public Request(String url) {
        this.url = url;
    }

    public R headers(String key, String value) {
        if (key != null && value != null) {
            headers.put(key, value);
        }
        return (R) this;
    }

    /** Adds each entry's value as text; null values are left out. */
    protected void putParams(Map<String, ?> map) {
        if (map != null) {
            for (Map.Entry<String, ?> e : map.entrySet()) {
                if (e.getValue() != null) {
                    params.put(e.getKey(), String.valueOf(e.getValue()));
                }
            }
        }
    }

    /** The url with the text parameters added to its query string. */
    protected HttpUrl urlWithQuery() throws IOException {
        HttpUrl parsed = url == null ? null : HttpUrl.parse(url);
        if (parsed == null) {
            throw new IOException("bad url: " + url);
        }
        HttpUrl.Builder b = parsed.newBuilder();
        for (Map.Entry<String, String> e : params.urlParamsMap.entrySet()) {
            b.addQueryParameter(e.getKey(), e.getValue());
        }
        return b.build();
    }

    /** Starts the OkHttp builder with url, headers and tag; subclasses set method and body. */
    protected okhttp3.Request.Builder newBuilder(HttpUrl httpUrl) {
        okhttp3.Request.Builder b = new okhttp3.Request.Builder().url(httpUrl).tag(tag);
        for (Map.Entry<String, String> e : headers.entrySet()) {
            b.header(e.getKey(), e.getValue());
        }
        return b;
    }

    protected abstract okhttp3.Request generateRequest() throws IOException;

    /**
     * Calls onStart here (callers add headers there), then runs the request on OkHttp: the callback converts
     * the response on the worker thread; onSuccess or onError, then onFinish, follow on the main thread.
     * A cancelled call gets no callback.
     */
    public void execute(Callback cb) {
        final Callback<T> callback = (Callback<T>) cb;
        callback.onStart(this);
        okhttp3.Request request;
        try {
            request = generateRequest();
        } catch (Throwable e) {
            deliver(callback, Response.<T>error(e, null, null));
            return;
        }
        OkGo.getInstance().getOkHttpClient().newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (!call.isCanceled()) {
                    deliver(callback, Response.<T>error(e, call, null));
                }
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) {
                Response<T> result;
                try {
                    result = Response.success(callback.convertResponse(response), call, response);
                } catch (Throwable e) {
                    result = Response.error(e, call, response);
                } finally {
                    response.close();
                }
                if (!call.isCanceled()) {
                    deliver(callback, result);
                }
            }
        });
    }

    private void deliver(final Callback<T> callback, final Response<T> response) {
        OkGo.getInstance().getDelivery().post(new Runnable() {
            @Override
            public void run() {
                if (response.getException() == null) {
                    callback.onSuccess(response);
                } else {
                    callback.onError(response);
                }
                callback.onFinish();
            }
        });
    }
}
