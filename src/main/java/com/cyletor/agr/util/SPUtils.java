/*
 * Wraps one private SharedPreferences file. put and get choose the typed accessor from the runtime
 * class of the value or the default. saveObject and readObject round-trip Serializable objects
 * under a string key, through Java serialization and Base64 text. Writes use apply, so they reach
 * memory at once and disk in the background.
 */
package com.cyletor.agr.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.socks.library.KLog;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * SharedPreferences 存取，全部存在同一个文件里。对象用 Java 序列化后以 Base64 文本保存。
 */
public class SPUtils {

    public static final String FILE_NAME = "share_data";

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /** 按 value 的类型保存：String、Integer、Boolean、Float、Long，其他类型存 toString() */
    public static void put(Context context, String key, Object value) {
        // The order of the instanceof checks decides the stored type. Double, String and any other
        // class fall through to a string, and null goes to putString(null), which
        // SharedPreferences treats as removing the key.
        SharedPreferences.Editor editor = sp(context).edit();
        if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else {
            editor.putString(key, value == null ? null : value.toString());
        }
        editor.apply();
    }

    /** 按默认值的类型读取，返回同类型的值；没有保存过返回默认值 */
    public static Object get(Context context, String key, Object defaultObject) {
        SharedPreferences sp = sp(context);
        // The stored value must have the type the default implies. For example, reading a key
        // saved as a string with an Integer default makes SharedPreferences throw
        // ClassCastException.
        if (defaultObject instanceof Integer) {
            return sp.getInt(key, (Integer) defaultObject);
        } else if (defaultObject instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultObject);
        } else if (defaultObject instanceof Float) {
            return sp.getFloat(key, (Float) defaultObject);
        } else if (defaultObject instanceof Long) {
            return sp.getLong(key, (Long) defaultObject);
        }
        return sp.getString(key, defaultObject == null ? null : defaultObject.toString());
    }

    public static void remove(Context context, String key) {
        sp(context).edit().remove(key).apply();
    }

    /** 保存一个 Serializable 对象（如用户信息、策略列表）；null 删除该键 */
    public static void saveObject(Context context, String key, Object object) {
        if (object == null) {
            remove(context, key);
            return;
        }
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(bytes);
            out.writeObject(object);
            // Closing before toByteArray flushes the object stream's buffered block data. Taking
            // the bytes earlier could give an incomplete stream.
            out.close();
            sp(context).edit().putString(key, Base64.encodeToString(bytes.toByteArray(), Base64.DEFAULT)).apply();
        } catch (Exception e) {
            // Failures, such as an object that is not Serializable, are only logged, and any
            // earlier value under key stays.
            KLog.e("saveObject " + key + " " + e);
        }
    }

    /** 读出 saveObject 保存的对象；没有或读不出返回 null */
    public static Object readObject(Context context, String key) {
        String text = sp(context).getString(key, null);
        if (text == null) return null;
        try {
            // Reading needs the same classes, with compatible serial versions, as when the object
            // was saved. Any mismatch or corrupt text ends in the catch and returns null.
            ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(text, Base64.DEFAULT)));
            Object object = in.readObject();
            in.close();
            return object;
        } catch (Exception e) {
            KLog.e("readObject " + key + " " + e);
            return null;
        }
    }
}
