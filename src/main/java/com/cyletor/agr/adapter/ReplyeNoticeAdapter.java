/*
 * Shows advisory notices with title, content, send time and category, plus one reply block chosen
 * by who sent the reply entry. The sender is compared with the username of the UsersModel stored
 * under "userInfo" through SPUtils. A match shows the user's own addition in ll_ask; any other
 * sender shows a reply in ll_reply_message. At most one of the two blocks is visible, and an empty
 * sender hides both.
 */
package com.cyletor.agr.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyletor.agr.R;
import com.cyletor.agr.model.AdvisoryProposalModel;
import com.cyletor.agr.model.UsersModel;
import com.cyletor.agr.util.SPUtils;

public class ReplyeNoticeAdapter extends BaseQuickAdapter<AdvisoryProposalModel.DataBean, BaseViewHolder> {

    public ReplyeNoticeAdapter() {
        super(R.layout.item_advi_prop);
    }

    @Override
    protected void convert(BaseViewHolder helper, AdvisoryProposalModel.DataBean item) {
        helper.setText(R.id.tv_title_msg, item.getNoticeTitle());//通知标题
        helper.setText(R.id.tv_content_msg, item.getNoticeContent());//通知内容

        helper.setText(R.id.tv_sendtime, item.getCreateDate());//发送时间
        helper.setText(R.id.tv_rece_msg_type, item.getAdviceSendCategory());//分类
        // Without a reply object, both blocks are hidden.
        if (item.getUseradviceReadReply() != null) {
            String replyUser = TextUtils.isEmpty(item.getUseradviceReadReply().getSendBy())?"":item.getUseradviceReadReply().getSendBy();//追加人登陆名称
            // Read on each bind that has a reply object, using the adapter's context.
            UsersModel users = (UsersModel) SPUtils.readObject(mContext, "userInfo");
            String username = users.getUsername();
            String applyContent = TextUtils.isEmpty(item.getUseradviceReadReply().getApplyContent())?"":item.getUseradviceReadReply().getApplyContent();
            // Null and empty senders were both turned into "" above, so this one check covers
            // them.
            if (!TextUtils.isEmpty(replyUser)) {
                if (replyUser.equals(username)){//建议反馈人是自己的情况就是追加
                    helper.setGone(R.id.ll_ask,true);//回复之后显示给平台的追加信息
                    helper.setGone(R.id.ll_reply_message,false);//隐藏回复消息给追加人的信息
                    // Content is trimmed; a null content was already replaced with an empty
                    // string.
                    helper.setText(R.id.tv_addition_content, applyContent.toString().trim());//给平台追加的信息
                    helper.setText(R.id.tv_tv_addition_date, item.getUseradviceReadReply().getSendDate());//追加时间
                }else {//不是自己的情况就是回复信息
                    helper.setGone(R.id.ll_ask,false);
                    helper.setGone(R.id.ll_reply_message,true);
                    helper.setText(R.id.tv_content_reply, applyContent.toString().trim());//回复信息
                    helper.setText(R.id.tv_replytime, item.getUseradviceReadReply().getSendDate());//回复时间
                }
            } else {
                helper.setGone(R.id.ll_ask,false);
                helper.setGone(R.id.ll_reply_message,false);
            }
        } else {
            helper.setGone(R.id.ll_ask,false);
            helper.setGone(R.id.ll_reply_message,false);
        }
    }
}
