/*
 * Checks that SPUtils stores values in shared preferences: serializable objects written with
 * saveObject and read back with readObject, and plain values whose type follows the default passed
 * to get. The first test in getReturnsTheTypeOfTheDefault reads an empty store. That holds because
 * Robolectric gives each test a fresh application and with it fresh preferences.
 */
package com.cyletor.agr.util;

import android.app.Application;
import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class) // 只测工具类，不跑应用的初始化
public class SPUtilsTest {

    /**
     * The item is Serializable so that the list of items can be serialized by saveObject.
     */
    static class Item implements Serializable {
        String name;
        int count;

        Item(String name, int count) {
            this.name = name;
            this.count = count;
        }
    }

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void savesAndReadsSerializableObjects() {
        List<Item> items = new ArrayList<>();
        items.add(new Item("a", 1));
        items.add(new Item("b", 2));
        SPUtils.saveObject(context, "items", items);

        @SuppressWarnings("unchecked")
        List<Item> read = (List<Item>) SPUtils.readObject(context, "items");
        assertEquals(2, read.size());
        assertEquals("b", read.get(1).name);
        assertEquals(2, read.get(1).count);

        // Saving null clears the key, and readObject then returns null.
        SPUtils.saveObject(context, "items", null);
        assertNull(SPUtils.readObject(context, "items"));
    }

    @Test
    public void getReturnsTheTypeOfTheDefault() {
        // A missing key returns the default, and the default's type picks int, boolean or String.
        assertEquals(-404, (int) SPUtils.get(context, "company_id", -404));
        assertEquals("", SPUtils.get(context, "user_access_token", ""));

        SPUtils.put(context, "company_id", 7);
        SPUtils.put(context, "hasRetail", true);
        SPUtils.put(context, "user_access_token", "t1");
        assertEquals(7, (int) SPUtils.get(context, "company_id", -404));
        assertEquals(true, SPUtils.get(context, "hasRetail", false));
        assertEquals("t1", SPUtils.get(context, "user_access_token", ""));

        // After remove, the key reads as missing again and the default comes back.
        SPUtils.remove(context, "company_id");
        assertEquals(-404, (int) SPUtils.get(context, "company_id", -404));
    }
}
