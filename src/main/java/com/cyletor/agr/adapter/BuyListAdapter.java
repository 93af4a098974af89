/*
 * Binds purchase requests to cards with title, crop, quantity in jin, the price or 面议 when it is
 * empty, deadline date, requester, place and a Glide image. The signed-in user's mobile is read
 * once from saved preferences and compared with each request's mobile, which hides the call button
 * on the user's own requests. Call taps and long presses on the item go to the adapter's child
 * listeners.
 */
package com.cyletor.agr.adapter;

import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyletor.agr.R;
import com.cyletor.agr.model.BuyModel;
import com.cyletor.agr.model.UsersModel;
import com.cyletor.agr.util.MyTextUtils;
import com.cyletor.agr.util.SPUtils;
import com.cyletor.agr.util.Util;
import com.cyletor.agr.view.RoundImageView;

public class BuyListAdapter extends BaseQuickAdapter<BuyModel, BaseViewHolder> {
    public BuyListAdapter() {
        super(R.layout.item_buy);
    }

    private String phone;

    @Override
    protected void convert(final BaseViewHolder helper, final BuyModel item) {
        // The read repeats only while phone is null, so a saved user without a mobile is read
        // again on every bind.
        if (phone == null) {
            UsersModel userModel = (UsersModel) SPUtils.readObject(mContext, "userInfo");
            phone = userModel.getMobile();
        }
        helper.setText(R.id.title, item.getTitle());
        helper.setText(R.id.crops, "求购作物: " + item.getSpeciesName());
        helper.setText(R.id.count, item.getNumber() + "斤");
        helper.setText(R.id.price, TextUtils.isEmpty(item.getUnitPrice()) ? "面议" : item.getUnitPrice());
        // Keeps the first ten characters, the length of a yyyy-MM-dd date: "2018-05-20 09:30:00"
        // becomes "2018-05-20".
        helper.setText(R.id.endTime, "截止时间: " + item.getExpirationDate().substring(0, "2018-01-01".length()));
        helper.setText(R.id.startTime, "求购人: " + item.getReleaseUser());
        helper.setText(R.id.address, MyTextUtils.isNotNull(item.getGeographicalPosition()) ? item.getGeographicalPosition() : "");
        // setGone with false hides the button, so it is hidden only when the quantity and cached
        // phone are present and the request's mobile equals the user's; in every other case it
        // shows.
        if (MyTextUtils.isNotNull(item.getNumber()) && MyTextUtils.isNotNull(phone) && item.getMobile().equals(phone)) {
            helper.setGone(R.id.call, false);
        } else {
            helper.setGone(R.id.call, true);
        }
        helper.addOnClickListener(R.id.call);
        helper.addOnLongClickListener(R.id.item);
        RoundImageView img = helper.getView(R.id.img);
        String imageUrl = Util.getImageUrl(item.getImageUrl());
        if (imageUrl != null) {
            Glide.with(mContext).load(imageUrl).transition(DrawableTransitionOptions.withCrossFade()).into(img);
        } else {
            // Clearing cancels any load still running for this reused view, so an older image
            // cannot land on this row.
            Glide.with(mContext).clear(img);
            img.setImageDrawable(null);
        }
    }
}
