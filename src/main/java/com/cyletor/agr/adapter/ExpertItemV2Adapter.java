/*
 * Binds an expert card with name, specialty line, introduction, round avatar, and a follow button
 * whose look depends on getIsFollow(). Button clicks go to the adapter's child-click listener, so
 * toggling follow and rebinding are left to that handler.
 */
package com.cyletor.agr.adapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyletor.agr.R;
import com.cyletor.agr.model.ExpertV2Bean;
import com.cyletor.agr.view.RoundImageView;

public class ExpertItemV2Adapter extends BaseQuickAdapter<ExpertV2Bean, BaseViewHolder> {
    public ExpertItemV2Adapter() {
        super(R.layout.item_v2_college_expert);
    }

    @Override
    protected void convert(BaseViewHolder helper, ExpertV2Bean item) {
        RoundImageView img =helper.getView(R.id.img);
        helper.setText(R.id.title,item.getExpertName());
        helper.setText(R.id.field,"擅长领域："+item.getCropNames());
        helper.setText(R.id.intro,item.getIntroduce());

        String text;
        int res;
        int color;
        // Only 0 means not followed; any other value, such as 1 or 2, renders the followed state.
        // Both branches set text, background and color, so a recycled row does not keep the other
        // state.
        if (item.getIsFollow() == 0){//未关注
            text = "+关注";
            res=R.drawable.shape_4_round_corner_solid_blue_stroke_blue;
            color=mContext.getResources().getColor(R.color.white);
        }else {//已关注
            text = "已关注";

            res=R.drawable.shape_4_round_corner_solid_white_stroke_grey;
            color=mContext.getResources().getColor(R.color.base_66);
        }
        helper.setBackgroundRes(R.id.consulting_service, res);
        helper.setTextColor(R.id.consulting_service,color);
        helper.setText(R.id.consulting_service,text);


        helper.addOnClickListener(R.id.consulting_service);
        // myhead is shown while loading, for a null URL and when the load fails, so the default
        // head appears whenever no real photo is available.
        RequestOptions  myOptions = new RequestOptions().centerCrop()
                .placeholder(R.drawable.myhead).fallback(R.drawable.myhead).error(R.drawable.myhead);
        Glide.with(mContext).load(item.getImageUrl()).apply(myOptions).into(img);
    }
}
