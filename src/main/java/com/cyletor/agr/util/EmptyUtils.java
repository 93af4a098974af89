/*
 * Treats null, zero-length text, zero-length arrays, and empty collections, maps and Android
 * sparse arrays as empty; any other non-null object counts as not empty.
 */
package com.cyletor.agr.util;

import android.os.Build;
import android.text.Editable;
import android.util.SparseArray;
import android.util.SparseBooleanArray;
import android.util.SparseIntArray;
import android.util.SparseLongArray;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Map;

/**
 * Describe： 条件帮助类
 */

public class EmptyUtils {

    public static boolean isEmpty(Object o) {
        // Array.getLength also handles primitive arrays, and SparseLongArray is only checked on
        // API 18 and above.
        return o == null || (((o instanceof String)) && o.toString().length() == 0)
                || (((o instanceof Editable)) && o.toString().length() == 0)
                || (((o instanceof CharSequence)) && o.toString().length() == 0)
                || ((o.getClass().isArray()) && Array.getLength(o) == 0)
                || ((o instanceof Collection) && ((Collection<?>) o).isEmpty())
                || ((o instanceof Map) && ((Map<?, ?>) o).isEmpty())
                || ((o instanceof SparseArray) && ((SparseArray<?>) o).size() == 0)
                || ((o instanceof SparseBooleanArray) && ((SparseBooleanArray) o).size() == 0)
                || ((o instanceof SparseIntArray) && ((SparseIntArray) o).size() == 0)
                || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2
                && (o instanceof SparseLongArray) && ((SparseLongArray) o).size() == 0);
    }


    public static boolean isNotEmpty(Object o) {
        return !isEmpty(o);
    }
}
