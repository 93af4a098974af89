/*
 * Hands out a date-picker DialogFragment and remembers the last one in a static field. A caller
 * asking again from the same activity, while that dialog is still added, gets it back instead of a
 * second one. The start date travels in the fragment arguments as epoch milliseconds, and
 * onCreateDialog reads it back into a DatePicker. The positive button rebuilds the picked day into
 * a Date. onDestroy clears the static field only when it still points at this dialog.
 */
package com.cyletor.agr.view.MaterialCalendarView;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.DatePicker;

import java.util.Calendar;
import java.util.Date;

/**
 * Calendar dialog for picking one day. It opens on the date given to getInstance and hands the
 * chosen day (at 00:00) to the OnOkClickLitener when "确定" is pressed.
 */
public class MaterialCalendarDialog extends DialogFragment {

    private static final String ARG_DATE = "date";
    /** The dialog last handed out, so a second tap while it is showing gets the same one. */
    private static MaterialCalendarDialog instance;

    private OnOkClickLitener onOkClickLitener;

    public interface OnOkClickLitener {
        void onOkClick(Date date);
    }

    public static MaterialCalendarDialog getInstance(Activity activity, Date date) {
        // All three checks must hold. A dialog that was made but never shown, or one belonging to
        // another activity, is replaced by a fresh one.
        if (instance != null && instance.isAdded() && instance.getActivity() == activity) {
            return instance;
        }
        MaterialCalendarDialog dialog = new MaterialCalendarDialog();
        Bundle args = new Bundle();
        // A null date falls back to the current moment.
        args.putLong(ARG_DATE, (date != null ? date : new Date()).getTime());
        dialog.setArguments(args);
        instance = dialog;
        return dialog;
    }

    public void setOnOkClickLitener(OnOkClickLitener onOkClickLitener) {
        this.onOkClickLitener = onOkClickLitener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Calendar c = Calendar.getInstance();
        // The fallback to the current time applies only when the arguments lack the key.
        c.setTimeInMillis(getArguments().getLong(ARG_DATE, System.currentTimeMillis()));
        final DatePicker datePicker = new DatePicker(getActivity());
        datePicker.updateDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        return new AlertDialog.Builder(getActivity())
                .setView(datePicker)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (onOkClickLitener != null) {
                            Calendar picked = Calendar.getInstance();
                            // clear() zeroes the time fields, so the result is midnight in the
                            // default time zone. DatePicker and Calendar both count months from 0,
                            // so getMonth needs no shift.
                            picked.clear();
                            picked.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
                            onOkClickLitener.onOkClick(picked.getTime());
                        }
                    }
                })
                .create();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A newer dialog may already be stored here. Clearing only this dialog's own reference
        // leaves that newer one in place.
        if (instance == this) {
            instance = null;
        }
    }
}
