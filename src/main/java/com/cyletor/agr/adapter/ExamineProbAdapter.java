/*
 * Binds the message thread of a submitted problem. isAppendQuestion labels each row as either a
 * follow-up question or a customer service reply, and the row then shows the message text and send
 * date.
 */
package com.cyletor.agr.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyletor.agr.R;
import com.cyletor.agr.model.ExamineProblemListModel;

public class ExamineProbAdapter extends BaseQuickAdapter<ExamineProblemListModel.ExamineProblemModel, BaseViewHolder> {
    public ExamineProbAdapter() {
        super(R.layout.item_examine_prob);
    }
    @Override
    protected void convert(BaseViewHolder helper, ExamineProblemListModel.ExamineProblemModel item) {
        // A null or empty flag counts as "0": a follow-up question with label color -1 and a
        // question-time caption. "1" gets the reply caption, color -256 and a reply-time caption.
        // Any other value leaves the labels as they are.
        String isAppendQuestion=TextUtils.isEmpty(item.getIsAppendQuestion())?"0":item.getIsAppendQuestion();
        if (isAppendQuestion.equals("0")){
            helper.setText(R.id.tv_examine_prob_lay_list_reply,"追加提问：");
            helper.setTextColor(R.id.tv_examine_prob_lay_list_reply,-1);
            helper.setText(R.id.tv_examine_prob_lay_list_replytime,"提问时间：");
        }else if (isAppendQuestion.equals("1")){
            helper.setText(R.id.tv_examine_prob_lay_list_reply,"客服回复：");
            helper.setTextColor(R.id.tv_examine_prob_lay_list_reply,-256);
            helper.setText(R.id.tv_examine_prob_lay_list_replytime,"答复时间：");
        }
        // Null content becomes an empty string so trim() can run; the text shown is trimmed.
        String answerContent=TextUtils.isEmpty(item.getApplyContent())?"":item.getApplyContent();

        helper.setText(R.id.reply_content,answerContent.toString().trim());
        helper.setText(R.id.reply_data, item.getSendDate());
    }
}
