/*
 * Supplies banner pages for the ConvenientBanner library. createView inflates item_banner and
 * caches the title and image views in fields. UpdateUI then fills those fields with a
 * MultiMediaBean's image and title. UpdateUI needs createView to have run first on the same
 * instance.
 */
package com.cyletor.agr.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.cyletor.agr.R;
import com.cyletor.agr.model.MultiMediaBean;

public class HomeBannerImageHolderView implements Holder<MultiMediaBean>{
    private TextView title;
    private ImageView imageView;

    @Override
    public View createView(Context context) {
        LinearLayout view = (LinearLayout) View.inflate(context, R.layout.item_banner, null);
        title = view.findViewById(R.id.title);
        imageView = view.findViewById(R.id.bannerImg);
        return view;
    }

    @Override
    public void UpdateUI(Context context, int position, MultiMediaBean data) {
        String url = data.getTopicImage();
        // Center-crops the image. It shows the wait image while loading, the default image when
        // the URL is null, and the error image if loading fails.
        RequestOptions requestOptions = new RequestOptions()
                .centerCrop()
                .placeholder(R.drawable.bg_wait_land)
                .fallback(R.drawable.bg_default_land)
                .error(R.drawable.bg_err_land);
        Glide.with(context).load(url).apply(requestOptions).into(imageView);
        title.setText(data.getTopicTitle());

    }
}
