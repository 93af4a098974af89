/*
 * Wraps one shared Gson instance behind static helpers that turn JSON strings, Readers and
 * JsonReader streams into objects, and objects back into JSON. Two formatting helpers reparse text
 * into a JsonElement and hand it to Chuck's JsonConvertor for pretty output. The Gson is created
 * lazily through a holder class, built on the first create() call and reused by every later call.
 */
package com.cyletor.agr.http;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonIOException;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import com.google.gson.stream.JsonReader;
import com.readystatesoftware.chuck.internal.support.JsonConvertor;

import java.io.Reader;
import java.lang.reflect.Type;

public class Convert {

    private static Gson create() {
        return GsonHolder.gson;
    }

    /**
     * The JVM initialises this nested class only when gson is first read, which makes the lazy
     * creation thread-safe without explicit locking.
     */
    private static class GsonHolder {
        private static Gson gson = new Gson();
    }

    public static <T> T fromJson(String json, Class<T> classOfT) throws JsonIOException, JsonSyntaxException {
        return create().fromJson(json, classOfT);
    }

    public static <T> T fromJson(String json, Type typeOfT) {
        return create().fromJson(json, typeOfT);
    }

    public static <T> T fromJson(JsonReader reader, Type typeOfT) throws JsonIOException, JsonSyntaxException {
        return create().fromJson(reader, typeOfT);
    }

    public static <T> T fromJson(Reader reader, Class<T> classOfT) throws JsonSyntaxException, JsonIOException {
        return create().fromJson(reader, classOfT);
    }

    public static <T> T fromJson(Reader json, Type typeOfT) throws JsonIOException, JsonSyntaxException {
        return create().fromJson(json, typeOfT);
    }

    public static String toJson(Object src) {
        return create().toJson(src);
    }

    public static String toJson(Object src, Type typeOfSrc) {
        return create().toJson(src, typeOfSrc);
    }

    /**
     * If parsing or formatting throws, the input text is returned unchanged, so callers always get
     * the original string back rather than an exception.
     */
    public static String formatJson(String json) {
        try {
            JsonParser parser = new JsonParser();
            JsonElement el = parser.parse(json);
            json = JsonConvertor.getInstance().toJson(el);
            return json;
        } catch (Exception e) {
            return json;
        }
    }

    /**
     * Serialises the object with the shared Gson first and then reformats it. Unlike the String
     * overload, on failure it returns the exception's message, which can be null.
     */
    public static String formatJson(Object o) {
        try {
            JsonParser parser = new JsonParser();
            JsonElement el = parser.parse(toJson(o));
            return JsonConvertor.getInstance().toJson(el);
        } catch (Exception e) {
            return e.getMessage();
        }
    }
}
