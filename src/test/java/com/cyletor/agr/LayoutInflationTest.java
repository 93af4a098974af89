package com.cyletor.agr;

import android.app.Application;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/**
 * Every layout of the app inflates with the app theme: each view class a layout names exists and
 * accepts the attributes given to it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class) // 只测布局，不跑应用的初始化
public class LayoutInflationTest {

    @Test
    public void everyLayoutInflates() throws Exception {
        ContextThemeWrapper context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(context);
        List<String> failures = new ArrayList<>();
        int count = 0;
        for (Field field : R.layout.class.getFields()) {
            if (!Modifier.isStatic(field.getModifiers()) || field.getType() != int.class) {
                continue;
            }
            count++;
            try {
                // A fresh parent each time; attaching lets <merge> layouts inflate too.
                inflater.inflate(field.getInt(null), new FrameLayout(context), true);
            } catch (Throwable e) {
                failures.add(field.getName() + ": " + describe(e));
            }
        }
        assertTrue("no layouts found in R.layout", count > 0);
        if (!failures.isEmpty()) {
            StringBuilder message = new StringBuilder(failures.size() + " of " + count + " layouts do not inflate:");
            for (String failure : failures) {
                message.append('\n').append(failure);
            }
            fail(message.toString());
        }
    }

    /** The exception and its innermost cause, which usually names the view class or attribute. */
    private static String describe(Throwable e) {
        Throwable root = e;
        while (root.getCause() != null && root.getCause() != root) {
            root = root.getCause();
        }
        String text = e.getClass().getSimpleName() + " " + e.getMessage();
        if (root != e) {
            text += " <- " + root.getClass().getSimpleName() + " " + root.getMessage();
        }
        return text.replace('\n', ' ');
    }
}
