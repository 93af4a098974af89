/*
 * An OkGo callback that marks each request as a URL-encoded form and hands the response to a
 * JsonConvert. The target type comes from an explicit Type first, then an explicit Class, and
 * otherwise from the subclass's generic argument.
 */
package com.cyletor.agr.http;

import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.request.base.Request;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Response;

/**
 * description：参数以表单方式
 */

public abstract class XFormCallback<T> extends AbsCallback<T> {

    /**
     * Set by a constructor, or filled in by reflection on the first conversion and reused after
     * that.
     */
    private Type type;
    private Class<T> clazz;

    public XFormCallback() {
    }

    public XFormCallback(Type type) {
        this.type = type;
    }

    public XFormCallback(Class<T> clazz) {
        this.clazz = clazz;
    }

    @Override
    public void onStart(Request<T, ? extends Request> request) {
        super.onStart(request);
        // Runs before the request is sent, so every request using this callback carries the form
        // content type.
        request.headers("Content-Type", "application/x-www-form-urlencoded");
    }

    @Override
    public T convertResponse(Response response) throws Throwable {
        // The Class path is taken only when no Type was supplied, and it does not cache anything
        // into type.
        if (type == null) {
            if (clazz != null){
                return new JsonConvert<T>(clazz).convertResponse(response);
            }else {
                //由于是抽象类所以这里拿到子类的type
                Type genType = getClass().getGenericSuperclass();
                // Works only when the runtime class directly extends XFormCallback with a concrete
                // argument, e.g. new XFormCallback<Foo>(){}; otherwise the cast fails.
                type = ((ParameterizedType) genType).getActualTypeArguments()[0];
            }
        }
        JsonConvert<T> convert = new JsonConvert<T>(type);
        return convert.convertResponse(response);
    }
}
