/*
 * Binds a CommunicationV2Bean into an item_v2_hot_advisory row with the formatted creation time,
 * crop, days since planting, optional voice clips and texts, the occurrence-area label, counters,
 * an image strip and the like state. Every optional part is explicitly shown or hidden on each
 * bind, because recycled rows would otherwise keep the previous item's views. Taps on like and the
 * two voice play buttons are registered as child clicks, so the owner's item-child listener
 * handles them rather than this adapter.
 */
package com.cyletor.agr.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyletor.agr.R;
import com.cyletor.agr.model.CommunicationV2Bean;
import com.cyletor.agr.util.DateUtil;
import com.cyletor.agr.util.MyTextUtils;
import com.cyletor.agr.util.TransitionSameElement;

public class HotAdvisoryV2Adapter extends BaseQuickAdapter<CommunicationV2Bean, BaseViewHolder> {
    Context context;

    public HotAdvisoryV2Adapter(Context context) {
        super(R.layout.item_v2_hot_advisory);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, CommunicationV2Bean item) {
        RecyclerView rlImg = helper.getView(R.id.rl_img);
        // With setGone, true makes the view visible, not gone.
        helper.setGone(R.id.time, true);
        // The creation time is reparsed from the DateUtil.tFormat pattern into the noTFormatmdhms
        // pattern.
        helper.setText(R.id.time, DateUtil.getMyDateFormat(item.getCreateTime(), DateUtil.tFormat, DateUtil.noTFormatmdhms));
        helper.setText(R.id.crop, item.getCropName());
        // For example, 12 days shows as "定植12天".
        helper.setText(R.id.planting, "定植" + item.getDays() + "天");
        // The voice row shows only when a voice reference is present, and its length label gets an
        // "s" suffix, so 8 becomes "8s".
        if (MyTextUtils.isNotNull(item.getRecentFertilizeVoice())) {//用药语音
            helper.setGone(R.id.ll_medication_input_voice, true);
            helper.setText(R.id.tv_medication_voice_time, item.getRecentFertilizeVoiceSize() + "s");
        } else {
            helper.setGone(R.id.ll_medication_input_voice, false);
        }
        if (MyTextUtils.isNotNull(item.getContextVoice())) {//输入的语音
            helper.setGone(R.id.ll_user_input_voice, true);
            helper.setText(R.id.voice_time, item.getContextVoiceSize() + "s");
        } else {
            helper.setGone(R.id.ll_user_input_voice, false);
        }
        if (MyTextUtils.isNotNull(item.getContext())) {
            helper.setText(R.id.desp, item.getContext());
            helper.setGone(R.id.desp, true);
        } else {
            helper.setGone(R.id.desp, false);
        }
        if (MyTextUtils.isNotNull(item.getRecentFertilize())) {
            helper.setText(R.id.tv_medication, item.getRecentFertilize());
            helper.setGone(R.id.tv_medication, true);
        } else {
            helper.setGone(R.id.tv_medication, false);
        }
        // Starts empty so that an area code other than 1, 2 or 3 clears the label instead of
        // keeping a recycled row's text.
        String state = "";
        switch (item.getOccurrenceArea()) {
            case 1:
                state = "零星";
                break;
            case 2:
                state = "局部";
                break;
            case 3:
                state = "大面积";
                break;
        }
        helper.setText(R.id.state, state);
        helper.setText(R.id.comment, item.getCommentNum() + "");
        helper.setText(R.id.lock, item.getBrowseNum() + "");
        // Presence is tested on getFiles while the strip is filled from getUrlList3, so both must
        // be non-null.
        if (item.getFiles().size() > 0) {
            rlImg.setVisibility(View.VISIBLE);
            TransitionSameElement.initPhotoList(rlImg, context, item.getUrlList3(), 110);
        } else {
            rlImg.removeAllViews();
            rlImg.setVisibility(View.GONE);
        }
        TextView like = helper.getView(R.id.like);
        // Only an isLike value of 1 selects the unlike drawable; any other value gets the like
        // drawable.
        if (item.getIsLike() == 1) {
            Drawable drawableLeft = context.getResources().getDrawable(R.drawable.unlike);
            drawableLeft.setBounds(0, 0, drawableLeft.getMinimumWidth(), drawableLeft.getMinimumHeight());
            like.setCompoundDrawables(drawableLeft, null, null, null);
        } else {
            Drawable drawableLeft = context.getResources().getDrawable(R.drawable.like);
            drawableLeft.setBounds(0, 0, drawableLeft.getMinimumWidth(), drawableLeft.getMinimumHeight());
            like.setCompoundDrawables(drawableLeft, null, null, null);
        }
        helper.setText(R.id.like, item.getLikeNum() + "");
        helper.addOnClickListener(R.id.like);
        helper.addOnClickListener(R.id.tv_medication_voice_play);
        helper.addOnClickListener(R.id.voice_play);
    }
}
