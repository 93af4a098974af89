/*
 * Builds a dialog that shows one image loaded from a URL and treats a tap on it as the positive
 * action. The Builder setters store cancelAble, the URL and the listener, and create() reads them
 * to inflate the layout, start the Glide load and wire the tap. The setters must therefore come
 * before create(). The dialog is returned without being shown.
 */
package com.cyletor.agr.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.cyletor.agr.R;
import com.cyletor.agr.util.MyTextUtils;

public class SystemActivity2Dialog extends Dialog {
    public SystemActivity2Dialog(Context context) {
        super(context);
    }

    public SystemActivity2Dialog(Context context, int theme) {
        super(context, theme);
    }

    public static class Builder {
        private Context context;


        private DialogInterface.OnClickListener positiveButtonClickListener;

        private String imgUrl;
        private boolean cancelAble = true;

        public Builder(Context context) {
            this.context = context;
        }


        public Builder setCancelAble(boolean cancelAble) {
            this.cancelAble = cancelAble;
            return this;
        }


        public Builder setPositiveButton(String imgUrl, DialogInterface.OnClickListener listener) {
            this.imgUrl = imgUrl;
            this.positiveButtonClickListener = listener;
            return this;
        }


        public SystemActivity2Dialog create() {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            final SystemActivity2Dialog dialog = new SystemActivity2Dialog(context, R.style.dialog);
            dialog.getWindow().setWindowAnimations(R.style.customerDialogWindowAnim);
            dialog.setCanceledOnTouchOutside(true);
            // This runs after setCanceledOnTouchOutside(true), which itself turns cancelable on,
            // so a false cancelAble still takes effect.
            dialog.setCancelable(cancelAble);
            View layout = inflater.inflate(R.layout.dialog_system_activity_layout, null);


            ImageView imgView = layout.findViewById(R.id.img);
            dialog.addContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // With no URL, no load is started and the image view shows whatever the layout gives
            // it.
            if (MyTextUtils.isNotNull(imgUrl)) {
                // fitCenter, set after centerCrop, is the transform that applies. Memory and disk
                // caches are both off, so each create() fetches the image again. The placeholder
                // shows while loading and the error drawable shows on failure.
                RequestOptions options = new RequestOptions()
                        .centerCrop()
                        .placeholder(R.drawable.bg_wait_land)
                        .fallback(R.drawable.bg_default_land)
                        .error(R.drawable.bg_err_land)
                        .skipMemoryCache(true)
                        .fitCenter()
                        .diskCacheStrategy(DiskCacheStrategy.NONE);
                Glide.with(context)
                        .load(imgUrl)
                        .apply(options)
                        .into(imgView);
            }

            // The tap passes this dialog and BUTTON_POSITIVE to the listener but does not dismiss,
            // so the listener must close the dialog if needed. Without a listener, taps on the
            // image do nothing.
            if (positiveButtonClickListener != null) {
                layout.findViewById(R.id.img).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        positiveButtonClickListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
                    }
                });
            }


            dialog.setContentView(layout);
            return dialog;
        }
    }
}
