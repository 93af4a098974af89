/*
 * Binds each TopicLandBean to an item_farm row, putting the name in the text view and loading pic1
 * with Glide using wait, fallback and error drawables. A row with no picture gets a fixed
 * background instead. The card, the whole item and the image are registered as child-click views,
 * so the owner receives taps through the base adapter's child-click listener.
 */
package com.cyletor.agr.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyletor.agr.R;
import com.cyletor.agr.model.TopicLandBean;
import com.cyletor.agr.util.MyTextUtils;

public class HomeFarmAdapter extends BaseQuickAdapter<TopicLandBean,BaseViewHolder> {
    public HomeFarmAdapter(Context context) {
        super(R.layout.item_farm);
    }

    @Override
    protected void convert(BaseViewHolder helper, TopicLandBean e) {
        helper.setText(R.id.tv,e.getName());

        ImageView imageView= helper.getView(R.id.iv);
        RequestOptions options = new RequestOptions()
            .placeholder(R.drawable.bg_wait_land)
                .fallback(R.drawable.bg_default_land)
                .error(R.drawable.bg_err_land);

        if (MyTextUtils.isNotNull(e.getPic1())){
            Glide.with(mContext)
                .load(e.getPic1())
                .apply(options)

                .into(imageView);
        }else{
            // Rows are recycled, so any pending Glide load and drawable left from an earlier item
            // are cleared first; without this the old picture could finish loading over the
            // default background.
            Glide.with(mContext).clear(imageView);
            imageView.setImageDrawable(null);
            imageView.setBackground(mContext.getResources().getDrawable(R.mipmap.demoland_bg));
        }

        helper.addOnClickListener(R.id.card_view)
            .addOnClickListener(R.id.item_layout)
            .addOnClickListener(R.id.iv);
    }
}
