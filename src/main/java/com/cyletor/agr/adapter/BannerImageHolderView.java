/*
 * Page holder for the topic home carousel. createView builds an ImageView that fills a
 * LinearLayout, and UpdateUI loads the topic's first attachment into that same view. The ImageView
 * is kept in a field between the two calls, so each holder must have createView run before
 * UpdateUI.
 */
package com.cyletor.agr.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bigkoo.convenientbanner.holder.Holder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.cyletor.agr.R;
import com.cyletor.agr.model.TopicModel;

/**
 * 话题首页轮播图加载器
 *
 */
public class BannerImageHolderView  implements Holder<TopicModel>{
    private ImageView imageView;

    @Override
    public View createView(Context context) {
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        LinearLayout linearLayout = new LinearLayout(context);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        imageView.setLayoutParams(layoutParams);
        linearLayout.addView(imageView);
        return linearLayout;
    }

    @Override
    public void UpdateUI(Context context, int position, TopicModel data) {
        // The placeholder is shown while loading, the error image on load failure, and the
        // fallback when the model is null. Centre-crop matches the scale type set in createView.
        RequestOptions mOptions = new RequestOptions()
                .centerCrop()
                .placeholder(R.drawable.bg_wait_land)
                .fallback(R.drawable.bg_default_land)
                .diskCacheStrategy(DiskCacheStrategy.NONE)//不做磁盘缓存
                .error(R.drawable.bg_err_land);
        // A null attachment is turned into an empty string before loading, so Glide is always
        // given a non-null model.
        Glide.with(context).load(data.getAttachment1() == null ? "" : data.getAttachment1()).apply(mOptions).into(imageView);
    }
}
