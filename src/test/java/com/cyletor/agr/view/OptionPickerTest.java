/*
 * Runs under Robolectric and checks that OptionPicker reports -1 and a null option for the second
 * level when the chosen first-level option has no sub-options. showPicker builds a themed activity
 * and creates the picker with a listener that copies the reported positions and options into the
 * two fields. It then shows the picker and returns the NumberPickers found in the newest alert
 * dialog. ok presses the dialog's positive button and drains the main looper, so the callback has
 * run before any assertion reads the fields.
 */
package com.cyletor.agr.view;

import android.app.Application;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.NumberPicker;

import com.cyletor.agr.view.pickerview.dataset.OptionDataSet;
import com.cyletor.agr.view.pickerview.picker.OptionPicker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class OptionPickerTest {

    /**
     * A tree node for the picker: name serves as both the shown text and the value, and subs keeps
     * the children in the order passed; with no varargs, subs is empty, which is the case under
     * test.
     */
    static class Option implements OptionDataSet {
        final String name;
        final List<Option> subs = new ArrayList<>();

        Option(String name, Option... subs) {
            this.name = name;
            this.subs.addAll(Arrays.asList(subs));
        }

        @Override
        public CharSequence getCharSequence() {
            return name;
        }

        @Override
        public String getValue() {
            return name;
        }

        @Override
        public List<Option> getSubs() {
            return subs;
        }
    }

    /**
     * Both stay null until the listener runs, so reading them before ok() would throw a
     * NullPointerException in the assertions.
     */
    private int[] positions;
    private OptionDataSet[] options;

    private List<NumberPicker> showPicker(List<Option> data) {
        ThemedActivity activity = Robolectric.buildActivity(ThemedActivity.class).setup().get();
        OptionPicker picker = new OptionPicker.Builder(activity, 2, new OptionPicker.OnOptionSelectListener() {
            @Override
            public void onOptionSelect(OptionPicker picker, int[] selectedPosition, OptionDataSet[] selectedOptions) {
                positions = selectedPosition;
                options = selectedOptions;
            }
        }).create();
        picker.setData(data);
        picker.show();
        // Searches the dialog's decor view, so it finds every NumberPicker the dialog inflated, in
        // layout order.
        return ThemedActivity.find(ShadowAlertDialog.getLatestAlertDialog().getWindow().getDecorView(), NumberPicker.class);
    }

    private void ok() {
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The click may post work to the main looper; idling runs it so positions and options are
        // set when ok() returns.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aGroupWithoutSubsGivesMinusOne() {
        // Nothing is scrolled, so the first group, which has no subs, stays selected, while only
        // the second group has a child.
        showPicker(Arrays.asList(new Option("农事环节"), new Option("采收环节", new Option("采摘"))));
        ok();
        assertEquals(0, positions[0]);
        // An empty sub-list for the selected group has to come back as -1 and not 0, and no option
        // object.
        assertEquals(-1, positions[1]);
        assertNull(options[1]);
    }
}
