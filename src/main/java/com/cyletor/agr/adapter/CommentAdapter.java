/*
 * Binds top-level comments to rows with avatar, nickname, time, like count and text, and gives
 * each row its own ChildCommentAdapter for replies. Users whose isCollegeExpert is 2 get a yellow
 * name with a badge beside it. Taps on like, name and expand go to the adapter's child click
 * listener, while reply taps go to the OnChildClickListener. Whether replies show depends on their
 * count and on the item's expand flag, which this adapter reads but never changes.
 */
package com.cyletor.agr.adapter;

import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyletor.agr.R;
import com.cyletor.agr.model.CommentBean;
import com.cyletor.agr.util.DateUtil;
import com.cyletor.agr.view.RoundImageView;

public class CommentAdapter extends BaseQuickAdapter<CommentBean, BaseViewHolder> {
    public void setOnChildPositionListener(OnChildClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    private OnChildClickListener onItemClickListener;

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    /**
     * A single adapter-wide value, not the row being bound. Reply taps do not read it; they report
     * the row they were tapped in.
     */
    private int position;

    public CommentAdapter() {
        super(R.layout.item_comment);
    }

    @Override
    protected void convert(BaseViewHolder holder, CommentBean item) {
        RoundImageView imageView = holder.getView(R.id.img);
        // Without user info the avatar, name and name colour are left alone, so a reused row keeps
        // the previous comment's values.
        if (item.getUserInfo() != null) {
            RequestOptions requestOptions = new RequestOptions().centerCrop()
                    .placeholder(R.drawable.myhead).fallback(R.drawable.myhead)
                    .error(R.drawable.myhead);
            Glide.with(mContext).load(item.getUserInfo().getIcon()).apply(requestOptions).into(imageView);
            holder.setText(R.id.name, item.getUserInfo().getNickname());
            TextView textView = holder.getView(R.id.name);
            if (item.getIsCollegeExpert() == 2) {
                holder.setTextColor(R.id.name, mContext.getResources().getColor(R.color.yellow_E3A53A));
                Drawable drawableLeft = mContext.getResources().getDrawable(R.drawable.identification);
                // setCompoundDrawables draws nothing unless the drawable has bounds; passed as the
                // third argument, the badge sits to the right of the name.
                drawableLeft.setBounds(0, 0, drawableLeft.getMinimumWidth(), drawableLeft.getMinimumHeight());
                textView.setCompoundDrawables(null, null, drawableLeft, null);
            } else {
                holder.setTextColor(R.id.name, mContext.getResources().getColor(R.color.base_primary));
                textView.setCompoundDrawables(null, null, null, null);
            }
        }
        holder.setText(R.id.time, DateUtil.getMyDateFormat(item.getCreateTime(), DateUtil.tFormat, DateUtil.noTFormathms));
        TextView textView = holder.getView(R.id.like);
        // A liked comment shows the unlike drawable and any other comment the like drawable, in
        // both cases above the count.
        if (item.isCurrentUserLike()) {
            Drawable drawableLeft = mContext.getResources().getDrawable(R.drawable.unlike);
            drawableLeft.setBounds(0, 0, drawableLeft.getMinimumWidth(), drawableLeft.getMinimumHeight());
            textView.setCompoundDrawables(null, drawableLeft, null, null);
        } else {
            Drawable drawableLeft = mContext.getResources().getDrawable(R.drawable.like);
            drawableLeft.setBounds(0, 0, drawableLeft.getMinimumWidth(), drawableLeft.getMinimumHeight());
            textView.setCompoundDrawables(null, drawableLeft, null, null);
        }
        // Appending "" makes a String; passing the bare int would call the setText overload that
        // treats it as a string resource id.
        holder.setText(R.id.like, item.getLikeNum() + "");
        holder.setText(R.id.tv_note, item.getContext());
        holder.addOnClickListener(R.id.like);
        holder.addOnClickListener(R.id.name);
        holder.addOnClickListener(R.id.expand);
        initAdapter(holder, item);
    }

    /**
     * A new layout manager and child adapter are made on every bind, so reply lists never share an
     * adapter between rows.
     */
    private void initAdapter(BaseViewHolder helper, CommentBean item) {
        RecyclerView recyclerView = helper.getView(R.id.comment_recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        ChildCommentAdapter childCommentAdapter = new ChildCommentAdapter();
        childCommentAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reports the reply's index together with its comment's index in the data (the
                // row's position less the header). onItemClickListener must be set before any
                // reply is tapped.
                onItemClickListener.success(position, helper.getAdapterPosition() - getHeaderLayoutCount());
            }
        });
        recyclerView.setAdapter(childCommentAdapter);
        childCommentAdapter.setNewData(item.getChildComment());
        // size() is called on the reply list, so it must not be null. With 3 replies and expand
        // false the button reads 展开3条评论 and the list is hidden; with expand true it reads 收起 and
        // the list shows; with 0 or 1 reply the button is hidden and the list shows.
        if (item.getChildComment().size() > 1) {
            helper.setVisible(R.id.expand, true);
        } else {
            helper.setVisible(R.id.expand, false);
        }
        if (item.getChildComment().size() > 1 && item.isExpand()) {
            helper.setText(R.id.expand, "收起");
            recyclerView.setVisibility(View.VISIBLE);
        } else if (item.getChildComment().size() > 1) {
            helper.setText(R.id.expand, "展开" + item.getChildComment().size() + "条评论");
            recyclerView.setVisibility(View.GONE);
            // Collapsed rows also drop their data, so a hidden list holds no reply rows.
            childCommentAdapter.setNewData(null);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
        }

    }

    public interface OnChildClickListener {
        void success(int childPosition, int parentPosition);
    }

}
