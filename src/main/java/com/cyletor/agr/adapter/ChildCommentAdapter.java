package com.cyletor.agr.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyletor.agr.R;
import com.cyletor.agr.model.CommentBean;

public class ChildCommentAdapter extends BaseQuickAdapter<CommentBean, BaseViewHolder> {
    public ChildCommentAdapter() {
        super(R.layout.item_child_comment);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommentBean item) {
        // The name label is cleared when there is no parent user. Otherwise it is shown as the nickname
        // followed by a colon.
        if (item.getParentUser() != null){
            helper.setText(R.id.name, item.getParentUser().getNickname()+":");
        } else {
            helper.setText(R.id.name, "");
        }
        helper.setText(R.id.context, item.getContext());
    }
}
