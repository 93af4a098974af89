/*
 * Builds a non-cancelable dialog holding a percentage slider with step buttons, a close button and
 * a commit button. Listeners are stored on the Builder before create; create wires them to the
 * inflated views.
 */
package com.cyletor.agr.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.xw.repo.BubbleSeekBar;
import com.cyletor.agr.R;

public class SeekBarDialog extends Dialog {

    public SeekBarDialog(Context context) {
        super(context);
    }

    public SeekBarDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public static class Builder {
        private Context context;
        private TextView title;
        private BubbleSeekBar seekBarVentilationControllerCurrent;
        private DialogInterface.OnClickListener closeButtonClickListener;
        private OnMyClickListener commitButtonClickListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setCloseButton(DialogInterface.OnClickListener listener) {
            this.closeButtonClickListener = listener;
            return this;
        }

        public Builder setCommitButton(OnMyClickListener listener) {
            this.commitButtonClickListener = listener;
            return this;
        }

        /**
         * Neither button dismisses the dialog itself; each listener receives the dialog so it can
         * close it. Both listeners must be set before their buttons are tapped.
         */
        public SeekBarDialog create() {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            final SeekBarDialog dialog = new SeekBarDialog(context, R.style.dialog);
            dialog.getWindow().setWindowAnimations(R.style.customerDialogWindowAnim);
            // Back presses and outside touches do nothing, so only the close and commit buttons
            // lead out of the dialog.
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            View layout = inflater.inflate(R.layout.dialog_seekbar_layout, null);
            dialog.addContentView(layout, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));

            title = (TextView) layout.findViewById(R.id.title);
            seekBarVentilationControllerCurrent = (BubbleSeekBar) layout.findViewById(R.id.seek_bar_current);
            title.setText("滑动选择百分比");

            layout.findViewById(R.id.iv_reduce).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int num = seekBarVentilationControllerCurrent.getProgress();
                    // Steps down by one but stops at 0; a tap at 0 leaves the progress at 0.
                    num = num > 0 ? num-1 : num;
                    seekBarVentilationControllerCurrent.setProgress(num);
                }
            });
            layout.findViewById(R.id.iv_add).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int num = seekBarVentilationControllerCurrent.getProgress();
                    // Steps up by one but stops at 100, so the slider stays within 0 to 100.
                    num = num < 100 ? num+1 : num;
                    seekBarVentilationControllerCurrent.setProgress(num);
                }
            });

            // set the close button
            ((View) layout.findViewById(R.id.closeButton)).setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // Reports a close as the negative-button code.
                    closeButtonClickListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
                }
            });

            // set the commit button
            ((View) layout.findViewById(R.id.commitButton)).setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // The slider's progress, from 0 to 100, is passed in the which argument
                    // instead of a button code.
                    commitButtonClickListener.onClick(dialog, seekBarVentilationControllerCurrent.getProgress());
                }
            });

            dialog.setContentView(layout);
            return dialog;
        }

        public interface OnMyClickListener{
            abstract public void onClick(DialogInterface dialog, int which);
        }
    }
}
