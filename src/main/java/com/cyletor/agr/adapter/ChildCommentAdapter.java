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
        // The name label is set only when a parent user exists. It is shown as the nickname
        // followed by a colon.
        if (item.getParentUser() != null){
            helper.setText(R.id.name, item.getParentUser().getNickname()+":");
        }
        helper.setText(R.id.context, item.getContext());
    }
}
