/*
 * Binds a CommunicationV2Bean into an interrogation-record row showing the post's images, the
 * reply text and its time, an author-and-time line, and the post text. It keeps no Context of its
 * own and passes the library's mContext to the photo strip.
 */
package com.cyletor.agr.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyletor.agr.R;
import com.cyletor.agr.model.CommunicationV2Bean;
import com.cyletor.agr.util.DateUtil;
import com.cyletor.agr.util.MyTextUtils;
import com.cyletor.agr.util.TransitionSameElement;

public class InterrogationRecordAdapter extends BaseQuickAdapter<CommunicationV2Bean, BaseViewHolder> {

    public InterrogationRecordAdapter() {
        super(R.layout.item_interrogation_record);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommunicationV2Bean item) {
        RecyclerView rlImg = helper.getView(R.id.rl_img);
        // Rows are recycled, so with no files the strip is emptied and hidden; getFiles and
        // getUrlList3 must be non-null.
        if (item.getFiles().size() > 0) {
            rlImg.setVisibility(View.VISIBLE);
            TransitionSameElement.initPhotoList(rlImg, mContext, item.getUrlList3(), 110);
        } else {
            rlImg.removeAllViews();
            rlImg.setVisibility(View.GONE);
        }
        // Reply text and reply time that MyTextUtils reports as null are written as empty strings,
        // so a recycled row does not keep the previous reply.
        helper.setText(R.id.commentContext, MyTextUtils.isNull(item.getCommentContext()) ? "" : item.getCommentContext());
        if (item.getUserInfo() != null) {
            helper.setText(R.id.context_name_time, "来自@ " + item.getUserInfo().getNickname() + " " + DateUtil.getMyDateFormat(item.getCreateTime(),
                    DateUtil.tFormat, DateUtil.noTFormathms));
        }
        helper.setText(R.id.time, MyTextUtils.isNotNull(item.getCommentCreateTime()) ? DateUtil.getMyDateFormat(item.getCommentCreateTime(),
                DateUtil.tFormat, DateUtil.noTFormathms) : "");
        if (MyTextUtils.isNotNull(item.getContext())) {
            helper.setText(R.id.context, item.getContext());
            helper.setGone(R.id.context, true);
        } else {
            helper.setGone(R.id.context, false);
        }

    }
}
