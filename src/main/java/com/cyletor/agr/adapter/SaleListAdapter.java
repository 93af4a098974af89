/*
 * Binds each SaleModel to an item_sale row, showing the title, farmer name, supply amount in jin,
 * a date-only deadline, the address and a network image. On the first bind it caches the logged-in
 * user's mobile from the SPUtils "userInfo" object. It hides the call button on rows whose mobile
 * matches that number. Clicks on the call button and long clicks on the whole item go to the
 * adapter's child listeners.
 */
package com.cyletor.agr.adapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyletor.agr.R;
import com.cyletor.agr.model.SaleModel;
import com.cyletor.agr.model.UsersModel;
import com.cyletor.agr.util.MyTextUtils;
import com.cyletor.agr.util.SPUtils;
import com.cyletor.agr.util.Util;
import com.cyletor.agr.view.RoundImageView;

public class SaleListAdapter extends BaseQuickAdapter<SaleModel, BaseViewHolder> {
    /**
     * Cached mobile of the current user; if the stored user has no mobile, this stays null and is
     * read again on the next bind.
     */
    private String phone;

    public SaleListAdapter() {
        super(R.layout.item_sale);
    }

    @Override
    protected void convert(BaseViewHolder helper, SaleModel item) {
        if (phone == null) {
            // The result is dereferenced without a check, so a userInfo object must already be
            // stored before the list is shown.
            UsersModel user = (UsersModel) SPUtils.readObject(mContext, "userInfo");
            phone = user.getMobile();
        }
        helper.setText(R.id.title, item.getTitle());
        helper.setText(R.id.name, "农民姓名: " + item.getUserName());
        helper.setText(R.id.count, "供货量: " + item.getNumber() + "斤");
        // "2018-01-01".length() is 10, so a "yyyy-MM-dd HH:mm:ss" value keeps only "yyyy-MM-dd";
        // getByDate must be non-null and at least 10 characters, or substring throws.
        helper.setText(R.id.endTime, "截止时间: " + item.getByDate().substring(0, "2018-01-01".length()));
        helper.setText(R.id.address, "地址: " + (MyTextUtils.isNotNull(item.getGeographicalPosition()) ? item.getGeographicalPosition() : ""));
        // The call button is hidden only when both numbers are present and equal; a missing number
        // on either side leaves it visible.
        if (MyTextUtils.isNotNull(item.getMobile()) && MyTextUtils.isNotNull(phone) && item.getMobile().equals(phone)) {
            helper.setVisible(R.id.call, false);
        } else {
            helper.setVisible(R.id.call, true);
        }
        helper.addOnClickListener(R.id.call);
        helper.addOnLongClickListener(R.id.item);

        RoundImageView img = helper.getView(R.id.img);
        String imageUrl = Util.getImageUrl(item.getImageUrl());
        // Glide loads only when Util.getImageUrl returns a URL, cross-fading it into the
        // RoundImageView.
        if (imageUrl != null) {
            Glide.with(mContext).load(imageUrl).transition(DrawableTransitionOptions.withCrossFade()).into(img);
        }

    }

}
