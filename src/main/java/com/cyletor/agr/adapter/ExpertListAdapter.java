/*
 * Shows experts with name, research direction, a short introduction, and a photo that Glide loads
 * with a cross-fade. No child click targets are registered, so taps are handled as whole-row item
 * clicks.
 */
package com.cyletor.agr.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyletor.agr.R;
import com.cyletor.agr.model.ExpertModel;

public class ExpertListAdapter extends BaseQuickAdapter<ExpertModel, BaseViewHolder> {
    public ExpertListAdapter() {
        super(R.layout.item_expert);
    }
    @Override
    protected void convert(BaseViewHolder helper, ExpertModel item) {
        helper.setText(R.id.title,item.getExpertName());
        helper.setText(R.id.level,item.getResearchDirection());
        helper.setText(R.id.desp,item.getBriefIntroduction());
        ImageView imageView=helper.getView(R.id.img);
        Glide.with(mContext).load(item.getPhoto()).transition(DrawableTransitionOptions.withCrossFade()).into(imageView);
    }
}
