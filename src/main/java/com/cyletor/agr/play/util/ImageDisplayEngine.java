package com.cyletor.agr.play.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;

/**
 * Loads a video cover into an ImageView; defaultRes shows while loading and when loading fails.
 */
public class ImageDisplayEngine {

    public static void display(Context context, ImageView view, String url, int defaultRes) {
        Glide.with(context)
                .load(url)
                .apply(new RequestOptions().centerCrop().placeholder(defaultRes).error(defaultRes))
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(view);
    }
}
