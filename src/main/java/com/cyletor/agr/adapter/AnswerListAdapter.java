/*
 * Binds each comment to a row with user name, message, like count and avatar, the avatar loaded
 * with a cross-fade. The like icon is blue when the item is marked as liked. Taps on the like area
 * go to the child-click listener. The icon and the count change only when the row is bound again
 * with updated data.
 */
package com.cyletor.agr.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyletor.agr.R;
import com.cyletor.agr.model.CommentModel;

/**
 * 回答列表
 *
 */
public class AnswerListAdapter extends BaseQuickAdapter<CommentModel, BaseViewHolder> {

    public AnswerListAdapter() {
        super(R.layout.item_comment_new);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommentModel item) {
        helper.setText(R.id.tv_user_name, item.getUserName()); // 评论用户
        helper.setText(R.id.tv_content, item.getMessage()); // 评论内容
        // The like count is turned into a String so that the text form of setText is used.
        helper.setText(R.id.tv_like_count, item.getUpNum() + ""); // 点赞数
        ImageView ivHeader = helper.getView(R.id.iv_header);// 评论用户头像
        ImageView ivLike = helper.getView(R.id.iv_like); // 是否点赞
        Glide.with(mContext)
                .load(item.getUserImageUrl())
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(ivHeader);
        helper.addOnClickListener(R.id.ll_like);  // 添加点赞事件
        ivLike.setBackgroundResource(item.isUp() ? R.drawable.icon_topic_post_item_like_blue : R.drawable.icon_topic_post_item_like);
    }
}
