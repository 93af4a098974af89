/*
 * Under Robolectric, checks two paths of PickUtil's single-choice pickers. Pressing cancel on the
 * dialog from selectSingleCondition must leave the listener uncalled. An empty array given to
 * selectSingleConditionForDialog must open no dialog at all. setUp builds a fresh themed activity
 * for each test, and press clicks a button of the newest alert dialog, then idles the main looper
 * so that any posted callback has run.
 */
package com.cyletor.agr.view;

import android.app.Application;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PickUtilTest {
    private ThemedActivity activity;
    /**
     * -1 marks "never called": any listener call overwrites it with options1, which is 0 or 1 for
     * the two items used here.
     */
    private int pickedOption = -1;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(ThemedActivity.class).setup().get();
    }

    private void press(int button) {
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void cancelCallsNothing() {
        PickUtil.selectSingleCondition(activity, "选择该区域所属地块", new String[]{"a", "b"}, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                pickedOption = options1;
            }
        });
        press(DialogInterface.BUTTON_NEGATIVE);
        // Still -1 after the looper was idled, so the negative button delivered no selection.
        assertEquals(-1, pickedOption);
    }

    @Test
    public void emptyListShowsNoPicker() {
        PickUtil.selectSingleConditionForDialog(activity, new String[0], new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                pickedOption = options1;
            }
        });
        // A null latest dialog means this test showed no AlertDialog, since Robolectric resets
        // that shadow state between tests.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }
}
