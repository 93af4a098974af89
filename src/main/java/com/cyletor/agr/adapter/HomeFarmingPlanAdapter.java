/*
 * Fills an item_expert row from an ExpertModel. The expert name, research direction and brief
 * introduction go into three text views, and the photo URL is loaded into the image by Glide with
 * a cross-fade.
 */
package com.cyletor.agr.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyletor.agr.R;
import com.cyletor.agr.model.ExpertModel;

public class HomeFarmingPlanAdapter extends BaseQuickAdapter<ExpertModel,BaseViewHolder> {
    public HomeFarmingPlanAdapter() {
        super(R.layout.item_expert);
    }

    @Override
    protected void convert(BaseViewHolder helper, ExpertModel e) {
        helper.setText(R.id.title,e.getExpertName());
        helper.setText(R.id.level,e.getResearchDirection());
        helper.setText(R.id.desp,e.getBriefIntroduction());
        ImageView imageView= helper.getView(R.id.img);
        // The photo URL goes to Glide unchanged, with no placeholder, fallback or error drawable
        // applied.
        Glide.with(mContext)
            .load(e.getPhoto())
            .transition(DrawableTransitionOptions.withCrossFade())
            .into(imageView);
    }
}
