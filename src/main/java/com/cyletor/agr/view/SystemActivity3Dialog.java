/*
 * Builds a dialog with a URL-loaded image and an optional title, where a tap on the view with id
 * ll counts as the positive action. setPositiveButton stores image, title and listener together,
 * and create() reads them, so the setters must be called first. The dialog is returned without
 * being shown.
 */
package com.cyletor.agr.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.cyletor.agr.R;
import com.cyletor.agr.util.MyTextUtils;

public class SystemActivity3Dialog extends Dialog {
    public SystemActivity3Dialog(Context context) {
        super(context);
    }

    public SystemActivity3Dialog(Context context, int theme) {
        super(context, theme);
    }

    public static class Builder {
        private Context context;


        private DialogInterface.OnClickListener positiveButtonClickListener;

        private String imgUrl;
        private String title;

        private boolean cancelAble = true;

        public Builder(Context context) {
            this.context = context;
        }


        public Builder setCancelAble(boolean cancelAble) {
            this.cancelAble = cancelAble;
            return this;
        }


        public Builder setPositiveButton(String imgUrl, String title, DialogInterface.OnClickListener listener) {
            this.imgUrl = imgUrl;
            this.title = title;
            this.positiveButtonClickListener = listener;
            return this;
        }


        public SystemActivity3Dialog create() {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            final SystemActivity3Dialog dialog = new SystemActivity3Dialog(context, R.style.dialog);
            dialog.getWindow().setWindowAnimations(R.style.customerDialogWindowAnim);
            dialog.setCanceledOnTouchOutside(true);
            // This runs after setCanceledOnTouchOutside(true), which itself turns cancelable on,
            // so a false cancelAble still takes effect.
            dialog.setCancelable(cancelAble);
            View layout = inflater.inflate(R.layout.dialog_system_activity_v2_layout, null);


            ImageView imgView = layout.findViewById(R.id.img);
            dialog.addContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            if (MyTextUtils.isNotNull(imgUrl)) {
                // fitCenter, applied after centerCrop, is the transform used. With no caching, the
                // image is fetched again on each create(). The error drawable serves both a failed
                // load and a null model.
                RequestOptions options = new RequestOptions()
                        .centerCrop()
                        .placeholder(R.drawable.bg_wait_land)
                        .fallback(R.drawable.bg_err_land)
                        .error(R.drawable.bg_err_land)
                        .skipMemoryCache(true)
                        .fitCenter()
                        .diskCacheStrategy(DiskCacheStrategy.NONE);
                Glide.with(context)
                        .load(imgUrl)
                        .apply(options)
                        .into(imgView);
            }
            // When MyTextUtils.isNotNull rejects the title, tx keeps the text its layout sets.
            if (MyTextUtils.isNotNull(title)) {
                TextView titleTv = layout.findViewById(R.id.tx);
                titleTv.setText(title);
            }


            // The tap reports this dialog with BUTTON_POSITIVE and leaves dismissing to the
            // listener. With no listener, taps on ll do nothing.
            if (positiveButtonClickListener != null) {
                layout.findViewById(R.id.ll).setOnClickListener(new View.OnClickListener() {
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
