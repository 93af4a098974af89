/*
 * Implements OkGo's Converter to turn an OkHttp response into a typed result, using the shared
 * Gson in Convert. convertResponse takes the target type from a constructor argument or, failing
 * that, from the subclass's generic superclass. It then routes by the type's kind: plain classes
 * go to parseClass, parameterized types to parseParameterizedType and anything else to parseType.
 * Only the parameterized path looks at the status code, throwing Exception401 for 401 and reading
 * a BaseModel<String> for 428.
 */
package com.cyletor.agr.http;

import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.lzy.okgo.convert.Converter;
import com.socks.library.KLog;
import com.cyletor.agr.model.BaseModel;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

public class JsonConvert<T> implements Converter<T> {
    /**
     * The constructors set at most one of clazz and type. convertResponse also fills in and caches
     * type on its first call when neither was given.
     */
    private Class<T> clazz;
    private Type type;

    public JsonConvert() {
        super();
    }

    public JsonConvert(Type type) {
        this.type = type;
    }

    public JsonConvert(Class<T> type) {

        this.clazz = type;
    }

    @Override
    public T convertResponse(Response response) throws Throwable {

        if (type == null) {
            // A Class passed to the constructor takes priority and skips the generic-superclass
            // lookup entirely.
            if (clazz != null) {
                return parseClass(response, clazz);
            }// 泛型格式如下： JsonCallback<任意JavaBean>
            // This reads T from a subclass declared like new JsonCallback<Foo>(){}. The subclass
            // must supply a concrete type argument for the cast to ParameterizedType to succeed.
            Type genType = getClass().getGenericSuperclass();
            type = ((ParameterizedType) genType).getActualTypeArguments()[0];
        }

        if (type instanceof ParameterizedType) {
            return parseParameterizedType(response, (ParameterizedType) type);
        } else if (type instanceof Class) {
            return parseClass(response, (Class<?>) type);
        } else {
            return parseType(response, type);
        }
    }

    /**
     * 对返回数据进行解析
     * 需要返回的数据有：{@code  Response  }、 {@code  Class<?> }或 {@code Type}
     */
    private T parseClass(Response response, Class<?> rawType) throws Exception {
        if (rawType == null) {
            return null;
        }
        ResponseBody body = response.body();
        if (body == null) {
            return null;
        }
        // String, JSONObject and JSONArray are read as the whole body text. Any other class is
        // streamed through Gson, and the response is closed afterwards.
        JsonReader jsonReader = new JsonReader(body.charStream());
        if (rawType == String.class) {
            return (T) body.string();
        } else if (rawType == JSONObject.class) {
            return (T) new JSONObject(body.string());
        } else if (rawType == JSONArray.class) {
            return (T) new JSONArray(body.string());
        } else {
            T data = Convert.fromJson(jsonReader, rawType);
            response.close();
            return data;
        }
    }

    /**
     * 对返回数据进行解析
     * 需要返回的数据有：{@code  Response  }、  {@code Type}
     */
    private T parseType(Response response, Type type) throws Exception {
        if (type == null) return null;
        ResponseBody body = response.body();
        if (body == null) return null;
        JsonReader jsonReader = new JsonReader(body.charStream());
        T data = Convert.fromJson(jsonReader, type);
        response.close();
        return data;
    }

    /**
     * 对返回数据进行解析
     * 需要返回的数据有：{@code Response        }、 {@code ParameterizedType }
     */
    private T parseParameterizedType(Response response, ParameterizedType type) throws Exception {
        if (type == null) {
            return null;
        }


        // The status is checked before the body is touched. A 401 becomes Exception401 for
        // MyCallback.checkToken. A 428 is parsed as BaseModel<String> whatever T is, and the
        // caller receives that shape through an unchecked cast.
        if (response.code() == 401) {
            throw new Exception401("用户token超时");
        } else if (response.code() == 428) {
            ResponseBody body1 = response.body();
            KLog.e("478");
            if (body1 == null) {
                return null;
            }
            JsonReader jsonReader1 = new JsonReader(body1.charStream());
            T data = (T) Convert.fromJson(jsonReader1, new TypeToken<BaseModel<String>>() {
            }.getType());
            response.close();
            return data;
        }


        ResponseBody body = response.body();
        if (body == null) {
            return null;
        }

        JsonReader jsonReader = new JsonReader(body.charStream());

        Type rawType = type.getRawType();                     // 泛型的实际类型
        Type typeArgument = type.getActualTypeArguments()[0]; // 泛型的参数


        // Both branches deserialize the full parameterized type. The finally block closes the
        // response even when Gson throws JsonSyntaxException.
        if (rawType != BaseModel.class) {
            //泛型格式如下： new JsonCallback<返回类型>(this)
            T data;
            try {
                data = Convert.fromJson(jsonReader, type); // 获取数据
            } finally {
                response.close();
            }
            return data;
        } else {

            BaseModel baseModel;
            try {
                baseModel = (BaseModel) Convert.fromJson(jsonReader, type);
            } finally {
                response.close();
            }
            return (T) baseModel;
        }

    }

}
