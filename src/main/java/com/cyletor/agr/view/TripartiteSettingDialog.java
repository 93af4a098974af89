/*
 * Builds a control dialog whose status view shows one of two irrigator icons, chosen by an integer
 * act value, and passes taps to listeners set by the caller. The Builder registers itself with a
 * TripartiteActListener when it is constructed. Each act value delivered through onStatusAct is
 * stored, and once create has inflated the view the icon is redrawn on the UI thread. Tapping the
 * status passes the dialog, the current act and the status view to the commit listener. The close
 * button reports BUTTON_NEGATIVE to the close listener.
 */
package com.cyletor.agr.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyletor.agr.Listener.TripartiteActListener;
import com.cyletor.agr.R;

public class TripartiteSettingDialog extends Dialog {

    public TripartiteSettingDialog(Context context) {
        super(context);
    }

    public TripartiteSettingDialog(Context context, int themeResId) {
        super(context, themeResId);
    }


    /**
     * Keeps the listeners and the latest act between calls; the status field stays null until
     * create runs, and onStatusAct checks for that before redrawing.
     */
    public static class Builder implements TripartiteActListener.OnActClickListener {
        private Context context;
        private DialogInterface.OnClickListener closeButtonClickListener;
        private OnMyClickListener commitButtonClickListener;
        private TextView title;
        private TextView status;
        /**
         * The last reported state: 0 selects the closed icon and any other value the open one. It
         * stays 0 until the first onStatusAct call.
         */
        private int act;

        public Builder(Context context, TripartiteActListener listener) {
            this.context = context;
            // Registers with the listener at once, so act values that arrive before create are
            // still kept in act.
            listener.setOnActClickListener(this);
        }


        public Builder setCloseButton(DialogInterface.OnClickListener listener) {
            this.closeButtonClickListener = listener;
            return this;
        }


        public Builder setCommitButton(OnMyClickListener listener) {
            this.commitButtonClickListener = listener;
            return this;
        }


        public TripartiteSettingDialog create() {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // instantiate the dialog with the custom Theme
            final TripartiteSettingDialog dialog = new TripartiteSettingDialog(context,
                    R.style.dialog);
            dialog.getWindow().setWindowAnimations(R.style.customerDialogWindowAnim);
            // With both outside touches and the back key disabled, the dialog closes only through
            // what the listeners do.
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            View layout = inflater.inflate(R.layout.dialog_tripartite_setting_layout, null);
            dialog.addContentView(layout, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            title = layout.findViewById(R.id.title);
            status = layout.findViewById(R.id.tv_controller_status);
            // Uses the act seen so far; for example, an earlier act of 2 shows the open icon.
            status.setBackgroundResource(act == 0 ? R.drawable.icon_irrigator_close : R.drawable.icon_irrigator_open);
            title.setText("控制");
            // set the buttons
            layout.findViewById(R.id.closeButton).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The close listener is called without a null check, so setCloseButton must be
                    // called before the user can tap.
                    closeButtonClickListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
                }
            });

            status.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // act is read when the tap happens, so the commit listener gets the latest
                    // value from onStatusAct and not the one present at create. The commit
                    // listener must also be set beforehand.
                    commitButtonClickListener.onClick(dialog, act, status);
                }
            });
            dialog.setContentView(layout);
            return dialog;
        }

        @Override
        public void onStatusAct(final int act) {
            // 状态改变
            this.act = act;
            if (status != null) {
                ((Activity) context).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        status.setBackgroundResource(act == 0 ? R.drawable.icon_irrigator_close : R.drawable.icon_irrigator_open);
                    }
                });
            }
        }

        /**
         * Receives the status view along with the act value current at the time of the tap.
         */
        public interface OnMyClickListener {
            void onClick(DialogInterface dialogInterface, int act, TextView textView);
        }

    }
}
