/*
 * Builder gathers the title, message, flags, button texts and listeners. create() assembles the
 * view tree in a set order: it gets the instance from newDialog(), stacks an optional title, the
 * createBody() view, and a divider with a button row only if there is at least one button, then
 * sizes the window. Subclasses change the dialog type through newDialog() and the middle part
 * through createBody(). Buttons are laid out left to right as positive, neutral, negative. A
 * button with no listener dismisses the dialog.
 */
package com.cyletor.agr.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Message dialog with a title, a message and up to three buttons, assembled by Builder.
 * The positive button sits on the left, the negative one on the right and the neutral one alone.
 * Each listener receives this dialog and dismisses it itself.
 */
public class CustomDialog extends Dialog {

    public CustomDialog(Context context) {
        super(context);
    }

    public CustomDialog(Context context, int theme) {
        super(context, theme);
    }

    public static class Builder {
        protected Context context;
        protected String title;
        protected String message;
        /** Message gravity: centred unless a subclass or the boolean constructor says otherwise. */
        protected boolean messageCenter = true;
        protected boolean cancelAble = true;
        protected String positiveButtonText;
        protected String negativeButtonText;
        protected String neutralButtonText;
        protected DialogInterface.OnClickListener positiveButtonClickListener;
        protected DialogInterface.OnClickListener negativeButtonClickListener;
        protected DialogInterface.OnClickListener neutralButtonClickListener;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * @param leftMessage true for long notices: the message is aligned left instead of centred
         */
        public Builder(Context context, boolean leftMessage) {
            this.context = context;
            // leftMessage true turns off centring, so the message is aligned to the start edge.
            this.messageCenter = !leftMessage;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setCancelAble(boolean cancelAble) {
            this.cancelAble = cancelAble;
            return this;
        }

        public Builder setPositiveButton(String text, DialogInterface.OnClickListener listener) {
            this.positiveButtonText = text;
            this.positiveButtonClickListener = listener;
            return this;
        }

        public Builder setNegativeButton(String text, DialogInterface.OnClickListener listener) {
            this.negativeButtonText = text;
            this.negativeButtonClickListener = listener;
            return this;
        }

        public Builder setNeutralButton(String text, DialogInterface.OnClickListener listener) {
            this.neutralButtonText = text;
            this.neutralButtonClickListener = listener;
            return this;
        }

        /** The dialog instance create() fills; subclasses return their own type. */
        protected CustomDialog newDialog() {
            // Hook called first by create(); the returned instance is the one configured and
            // returned.
            return new CustomDialog(context);
        }

        /** The part between title and buttons: the message text. */
        protected View createBody(CustomDialog dialog) {
            TextView tvMessage = new TextView(context);
            tvMessage.setText(message);
            tvMessage.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            tvMessage.setTextColor(Color.parseColor("#666666"));
            tvMessage.setLineSpacing(dp(4), 1f);
            tvMessage.setGravity(messageCenter ? Gravity.CENTER : Gravity.START | Gravity.CENTER_VERTICAL);
            tvMessage.setPadding(dp(20), dp(16), dp(20), dp(20));
            // Hidden when the message is null or empty, so its weighted slot takes no space.
            tvMessage.setVisibility(TextUtils.isEmpty(message) ? View.GONE : View.VISIBLE);
            return tvMessage;
        }

        public CustomDialog create() {
            final CustomDialog dialog = newDialog();
            // Window features must be requested before setContentView further down, or the
            // framework throws.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(cancelAble);
            // Taps outside never close the dialog, even when it is cancelable; only the back key
            // follows cancelAble.
            dialog.setCanceledOnTouchOutside(false);

            LinearLayout root = new LinearLayout(context);
            root.setOrientation(LinearLayout.VERTICAL);
            GradientDrawable bg = new GradientDrawable();
            bg.setColor(Color.WHITE);
            bg.setCornerRadius(dp(10));
            root.setBackground(bg);

            if (!TextUtils.isEmpty(title)) {
                TextView tvTitle = new TextView(context);
                tvTitle.setText(title);
                tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
                tvTitle.setTextColor(Color.parseColor("#333333"));
                tvTitle.setTypeface(Typeface.DEFAULT_BOLD);
                tvTitle.setGravity(Gravity.CENTER);
                tvTitle.setPadding(dp(16), dp(18), dp(16), 0);
                root.addView(tvTitle, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            // Weighted so that on a short screen the body shrinks (and scrolls, if it can) and the
            // button row keeps its full height.
            root.addView(createBody(dialog), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));

            LinearLayout buttons = new LinearLayout(context);
            buttons.setOrientation(LinearLayout.HORIZONTAL);
            // The order of these calls fixes the button order in the row: positive, then neutral,
            // then negative.
            addButton(dialog, buttons, positiveButtonText, positiveButtonClickListener, DialogInterface.BUTTON_POSITIVE, "#666666");
            addButton(dialog, buttons, neutralButtonText, neutralButtonClickListener, DialogInterface.BUTTON_NEUTRAL, "#2A9D5C");
            addButton(dialog, buttons, negativeButtonText, negativeButtonClickListener, DialogInterface.BUTTON_NEGATIVE, "#2A9D5C");
            // With no button texts set, neither the divider nor the 48 dp row is added.
            if (buttons.getChildCount() > 0) {
                View line = new View(context);
                line.setBackgroundColor(Color.parseColor("#E5E5E5"));
                root.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
                root.addView(buttons, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(48)));
            }

            dialog.setContentView(root);
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                // The dialog is four fifths of the screen width; for example, 1080 px gives 864
                // px.
                int width = context.getResources().getDisplayMetrics().widthPixels * 4 / 5;
                window.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            return dialog;
        }

        /** Adds one button cell (with a divider before it when it is not the first). */
        private void addButton(final CustomDialog dialog, LinearLayout row, String text,
                               final DialogInterface.OnClickListener listener, final int which, String color) {
            // Only null skips the button; an empty string still adds an empty cell.
            if (text == null) {
                return;
            }
            // A 1 px vertical divider goes only between cells, never before the first.
            if (row.getChildCount() > 0) {
                View line = new View(context);
                line.setBackgroundColor(Color.parseColor("#E5E5E5"));
                row.addView(line, new LinearLayout.LayoutParams(1, ViewGroup.LayoutParams.MATCH_PARENT));
            }
            TextView button = new TextView(context);
            button.setText(text);
            button.setGravity(Gravity.CENTER);
            button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            button.setTextColor(Color.parseColor(color));
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Without a listener the button just closes the dialog.
                    if (listener != null) {
                        // The listener is responsible for closing; the dialog stays open unless it
                        // calls dismiss.
                        listener.onClick(dialog, which);
                    } else {
                        dialog.dismiss();
                    }
                }
            });
            // Zero width with weight 1 splits the row equally among the buttons; the 1 px dividers
            // take no share.
            row.addView(button, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f));
        }

        protected int dp(float value) {
            // The 0.5 rounds to the nearest pixel; for example, 9 dp at density 1.5 is 13.5, which
            // becomes 14.
            return (int) (value * context.getResources().getDisplayMetrics().density + 0.5f);
        }
    }
}
