/*
 * Builds a bottom-anchored, full-width input bar in code, with one text field and one send button,
 * and passes two events to a single listener. A click on send trims the text and refuses empty
 * input. Otherwise it passes the text on, clears the field and dismisses. Every dismissal, whether
 * by sending, tapping outside or pressing back, reaches the listener's dismiss through the dismiss
 * listener set in the constructor, so after a send the listener hears onTextSend first and then
 * dismiss. Both callbacks read the listener field when they fire, so it can be set at any time
 * before the user acts.
 */
package com.cyletor.agr.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyletor.agr.util.T;

/**
 * Comment input at the bottom of the screen: a text field and a send button. Sending hands the
 * text to the listener and closes; the listener also hears when the dialog closes.
 */
public class InputTextMsgDialog extends Dialog {
    /**
     * Null until set. Both callbacks check it, so with no listener a send still clears the field
     * and closes the dialog.
     */
    private OnTextSendListener mOnTextSendListener;
    private final EditText messageText;

    public interface OnTextSendListener {
        void onTextSend(String msg);

        void dismiss();
    }

    public InputTextMsgDialog(Context context, int theme) {
        super(context, theme);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        float density = context.getResources().getDisplayMetrics().density;
        // All spacing comes from 10 dp. With density 2, pad is 20 px, the field's vertical padding
        // is 10 px and the send button's horizontal padding is 30 px.
        int pad = (int) (10 * density);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.HORIZONTAL);
        root.setGravity(Gravity.CENTER_VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.setPadding(pad, pad, pad, pad);

        messageText = new EditText(context);
        messageText.setHint("说点什么吧...");
        messageText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        messageText.setMaxLines(4);
        messageText.setPadding(pad, pad / 2, pad, pad / 2);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.parseColor("#F5F5F5"));
        bg.setCornerRadius(4 * density);
        messageText.setBackground(bg);
        // Width 0 with weight 1 gives the field all the width the send button leaves.
        root.addView(messageText, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));

        TextView send = new TextView(context);
        send.setText("发送");
        send.setTextColor(Color.WHITE);
        send.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        send.setGravity(Gravity.CENTER);
        send.setPadding(pad * 3 / 2, pad / 2, pad * 3 / 2, pad / 2);
        GradientDrawable sendBg = new GradientDrawable();
        sendBg.setColor(Color.parseColor("#2A9D5C"));
        sendBg.setCornerRadius(4 * density);
        send.setBackground(sendBg);
        LinearLayout.LayoutParams sendParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        sendParams.leftMargin = pad;
        root.addView(send, sendParams);
        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimming first means text made only of spaces counts as empty. The early return
                // then keeps the dialog open and the listener uncalled.
                String msg = messageText.getText().toString().trim();
                if (TextUtils.isEmpty(msg)) {
                    T.showShort(getContext(), "请输入文字");
                    return;
                }
                if (mOnTextSendListener != null) {
                    mOnTextSendListener.onTextSend(msg);
                }
                // The field is cleared before dismissing, so showing this same dialog again starts
                // with an empty field.
                messageText.setText("");
                dismiss();
            }
        });
        setContentView(root);

        Window window = getWindow();
        if (window != null) {
            // The transparent window background drops the default dialog frame, so only the white
            // bar shows. Bottom gravity and MATCH_PARENT width stretch it across the lower edge of
            // the screen.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Opens the keyboard with the dialog and resizes the window so the bar stays above the
            // keyboard.
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
        setCanceledOnTouchOutside(true);
        setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (mOnTextSendListener != null) {
                    mOnTextSendListener.dismiss();
                }
            }
        });
    }

    /**
     * Replaces any earlier listener. Passing null turns both callbacks off.
     */
    public void setmOnTextSendListener(OnTextSendListener onTextSendListener) {
        this.mOnTextSendListener = onTextSendListener;
    }
}
