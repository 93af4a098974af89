/*
 * Supplies images to Html.fromHtml for one TextView. getDrawable returns an empty placeholder at
 * once. When Glide delivers the bitmap, the callback sizes it to the view, puts it inside the
 * placeholder, and resets the text so the layout picks up the new bounds.
 */
package com.cyletor.agr.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.text.Html;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * Html.fromHtml 的网络图片：先放一个空图，Glide 取回图片后按 TextView 宽度缩放并刷新文字。
 */
public class URLImageParser implements Html.ImageGetter {

    private final Context context;
    private final TextView textView;

    public URLImageParser(Context context, TextView textView) {
        this.context = context;
        this.textView = textView;
    }

    @Override
    public Drawable getDrawable(String source) {
        final UrlDrawable urlDrawable = new UrlDrawable();
        Glide.with(context).asBitmap().load(source).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap bitmap, Transition<? super Bitmap> transition) {
                int width = textView.getWidth() - textView.getPaddingLeft() - textView.getPaddingRight();
                // Only downscales: an unmeasured view (width 0) or a narrower image keeps the
                // natural width. Example: a content width of 500 and a 1000x600 bitmap give width
                // 500 and height 600 * 500 / 1000 = 300.
                if (width <= 0 || bitmap.getWidth() <= width) width = bitmap.getWidth();
                int height = bitmap.getHeight() * width / bitmap.getWidth();
                urlDrawable.drawable = new BitmapDrawable(context.getResources(), bitmap);
                urlDrawable.drawable.setBounds(0, 0, width, height);
                // Both bounds are set because the TextView lays out with the placeholder's bounds,
                // while draw delegates to the inner drawable.
                urlDrawable.setBounds(0, 0, width, height);
                // 重新设置文字，让 TextView 按图片的新尺寸排版
                textView.setText(textView.getText());
            }
        });
        return urlDrawable;
    }

    /** 占位图，取回图片后画图片 */
    private static class UrlDrawable extends BitmapDrawable {
        Drawable drawable;

        @Override
        public void draw(Canvas canvas) {
            if (drawable != null) drawable.draw(canvas);
        }
    }
}
