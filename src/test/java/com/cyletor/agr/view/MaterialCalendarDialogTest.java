package com.cyletor.agr.view;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.DatePicker;

import com.cyletor.agr.view.MaterialCalendarView.MaterialCalendarDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MaterialCalendarDialogTest {

    @Test
    public void okHandsThePickedDay() throws Exception {
        ThemedActivity activity = Robolectric.buildActivity(ThemedActivity.class).setup().get();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
        final Date[] picked = new Date[1];
        MaterialCalendarDialog dialog = MaterialCalendarDialog.getInstance(activity, format.parse("2024-03-10 00:00"));
        dialog.setOnOkClickLitener(new MaterialCalendarDialog.OnOkClickLitener() {
            @Override
            public void onOkClick(Date date) {
                picked[0] = date;
            }
        });
        dialog.show(activity.getFragmentManager(), "test");
        activity.getFragmentManager().executePendingTransactions();
        shadowOf(Looper.getMainLooper()).idle();

        // While it is showing, a second tap gets the same dialog back.
        assertSame(dialog, MaterialCalendarDialog.getInstance(activity, new Date()));

        AlertDialog shown = (AlertDialog) dialog.getDialog();
        DatePicker datePicker = ThemedActivity.find(shown.getWindow().getDecorView(), DatePicker.class).get(0);
        assertEquals(2024, datePicker.getYear());
        assertEquals(2, datePicker.getMonth());
        assertEquals(10, datePicker.getDayOfMonth());

        datePicker.updateDate(2024, 4, 15);
        shown.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("2024-05-15 00:00", format.format(picked[0]));
    }
}
