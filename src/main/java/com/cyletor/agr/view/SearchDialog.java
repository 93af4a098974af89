/*
 * Builds a dialog whose body is a single-line search field. The Builder keeps the EditText it
 * creates, so the negative button's wrapper can read the field at click time and pass the trimmed
 * text on. The title and positive-button setters are overridden only to return this Builder type,
 * so chained calls keep access to setSearchHint and the text-passing setNegativeButton.
 */
package com.cyletor.agr.view;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.InputType;
import android.util.TypedValue;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;

/**
 * Dialog with one search field. The negative (right) button hands the entered text, trimmed,
 * to its OnMyClickListener; the positive (left) button is the plain cancel.
 */
public class SearchDialog extends CustomDialog {

    public SearchDialog(Context context) {
        super(context);
    }

    public static class Builder extends CustomDialog.Builder {
        private String searchHint;
        /**
         * This field stays null until createBody() runs. The negative-button wrapper reads it when
         * the button is pressed, not when the button is registered.
         */
        private EditText etSearch;

        public interface OnMyClickListener {
            void onClick(DialogInterface dialog, String content);
        }

        public Builder(Context context) {
            super(context);
        }

        /**
         * The hint is read only inside createBody(), so it has to be set before the body is built.
         */
        public Builder setSearchHint(String searchHint) {
            this.searchHint = searchHint;
            return this;
        }

        @Override
        public Builder setTitle(String title) {
            super.setTitle(title);
            return this;
        }

        @Override
        public Builder setPositiveButton(String text, DialogInterface.OnClickListener listener) {
            super.setPositiveButton(text, listener);
            return this;
        }

        /**
         * The listener is called without a null check, so one must be given. Trimming turns "
         * wheat " into "wheat", and input made only of spaces arrives as an empty string, which
         * the listener has to handle.
         */
        public Builder setNegativeButton(String text, final OnMyClickListener listener) {
            super.setNegativeButton(text, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    listener.onClick(dialog, etSearch.getText().toString().trim());
                }
            });
            return this;
        }

        @Override
        protected CustomDialog newDialog() {
            return new SearchDialog(context);
        }

        @Override
        protected View createBody(CustomDialog dialog) {
            etSearch = new EditText(context);
            etSearch.setHint(searchHint);
            etSearch.setSingleLine(true);
            etSearch.setInputType(InputType.TYPE_CLASS_TEXT);
            // This only sets the keyboard's action key to search. No editor-action handler is
            // attached here.
            etSearch.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
            etSearch.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            etSearch.setPadding(dp(10), dp(8), dp(10), dp(8));
            // The rounded grey background replaces the EditText's default underline background.
            GradientDrawable bg = new GradientDrawable();
            bg.setColor(Color.parseColor("#F5F5F5"));
            bg.setCornerRadius(dp(4));
            etSearch.setBackground(bg);
            // The field is placed inside a padded FrameLayout, which gives it margins inside the
            // dialog body.
            FrameLayout box = new FrameLayout(context);
            box.setPadding(dp(20), dp(16), dp(20), dp(20));
            box.addView(etSearch);
            return box;
        }

        @Override
        public SearchDialog create() {
            return (SearchDialog) super.create();
        }
    }
}
