/*
 * Supplies banner pages showing a HomeLandPlantingPlanBean's crop image. createView inflates
 * item_banner and keeps its title and image views, and UpdateUI loads the image into the view it
 * kept. UpdateUI never sets the title, so it shows whatever the layout gives it.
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
import com.cyletor.agr.model.HomeLandPlantingPlanBean;

public class HomeCropHolderView implements Holder<HomeLandPlantingPlanBean>{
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
    public void UpdateUI(Context context, int position, HomeLandPlantingPlanBean data) {
        String url = data.getCropImg();
        // Center-crop, with wait, default and error images for the loading, null-URL and failed
        // cases.
        RequestOptions requestOptions = new RequestOptions()
                .centerCrop()
                .placeholder(R.drawable.bg_wait_land)
                .fallback(R.drawable.bg_default_land)
                .error(R.drawable.bg_err_land);
        Glide.with(context).load(url).apply(requestOptions).into(imageView);

    }
}
