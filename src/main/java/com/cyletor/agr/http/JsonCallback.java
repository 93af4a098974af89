package com.cyletor.agr.http;

import com.lzy.okgo.callback.AbsCallback;
import com.cyletor.agr.model.BaseModel;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;

import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * OkGo callback that turns the body into T with JsonConvert. T comes from the type argument of the
 * anonymous subclass (new MyCallback<BaseModel<Foo>>(){...}), or from an explicit Type or Class.
 * A server envelope with success=false still arrives in onSuccess, where callers show its message;
 * an HTTP 401 or another HTTP error arrives in onError through Response.getException().
 */
public abstract class JsonCallback<T> extends AbsCallback<T> {

    private Type type;
    private Class<T> clazz;

    public JsonCallback() {
    }

    public JsonCallback(Type type) {
        this.type = type;
    }

    public JsonCallback(Class<T> clazz) {
        this.clazz = clazz;
    }

    @Override
    public T convertResponse(Response response) throws Throwable {
        // Checked here for every target type, so MyCallback.checkToken can send the user to login.
        if (response.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
            response.close();
            throw new Exception401("用户token超时");
        }
        // 428 carries an envelope that JsonConvert reads; other HTTP errors go to onError with the
        // envelope's message when there is one.
        if (!response.isSuccessful() && response.code() != 428) {
            throw new IllegalStateException(errorMessage(response));
        }
        if (type == null) {
            if (clazz != null) {
                return new JsonConvert<T>(clazz).convertResponse(response);
            }
            // The first generic superclass, e.g. MyCallback<BaseModel<Foo>>, names T.
            Class<?> c = getClass();
            while (!(c.getGenericSuperclass() instanceof ParameterizedType)) {
                c = c.getSuperclass();
            }
            type = ((ParameterizedType) c.getGenericSuperclass()).getActualTypeArguments()[0];
        }
        return new JsonConvert<T>(type).convertResponse(response);
    }

    private static String errorMessage(Response response) {
        String fallback = "HTTP " + response.code();
        ResponseBody body = response.body();
        if (body == null) {
            return fallback;
        }
        try {
            BaseModel<?> model = Convert.fromJson(body.string(), BaseModel.class);
            if (model != null && model.message != null) {
                return model.message;
            }
            return model != null && model.errMsg != null ? model.errMsg : fallback;
        } catch (Exception e) {
            return fallback;
        } finally {
            response.close();
        }
    }
}
