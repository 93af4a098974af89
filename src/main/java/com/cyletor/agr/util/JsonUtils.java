package com.cyletor.agr.util;

import com.google.gson.Gson;

public class JsonUtils {

    /** JSON 文本转为 cls 的对象；文本不合法时抛出 JsonSyntaxException */
    public static <T> T json2Object(String json, Class<T> cls) {
        return new Gson().fromJson(json, cls);
    }
}
