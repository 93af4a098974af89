/*
 * Binds each CommunicationBean into an item_hot_advisory row showing the author, time, message,
 * comment count, avatar, image strip and like counter. The like view is registered as a child
 * click, so the owner's item-child listener handles likes. Tapping the comment count opens
 * CommentActivity with the bean as the "communication" extra. On Lollipop and later, the avatar,
 * name, date, message and, when present, the image strip are shared as transition elements, so the
 * target layout must use the same transition names.
 */
package com.cyletor.agr.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.util.Pair;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyletor.agr.R;
import com.cyletor.agr.model.CommunicationBean;
import com.cyletor.agr.ui.activity.CommentActivity;
import com.cyletor.agr.util.TransitionSameElement;

public class HotAdvisoryAdapter extends BaseQuickAdapter<CommunicationBean, BaseViewHolder> {
    /**
     * Kept separately from the library's mContext. The photo strip, drawables and launches use it,
     * and the click path casts it to Activity, so callers must pass an Activity.
     */
    Context context;

    public HotAdvisoryAdapter(Context context) {
        super(R.layout.item_hot_advisory);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, CommunicationBean item) {
        RecyclerView rlImg = helper.getView(R.id.rl_img);
        helper.setText(R.id.name, item.getUserName());
        helper.setText(R.id.date, item.getCreateTime());
        helper.setText(R.id.desp, item.getMessage());
        ImageView headImg = helper.getView(R.id.head_img);
        // The count is followed by the label text, so 5 becomes "5 条评论".
        helper.setText(R.id.comment, item.getDiscussNum() + " 条评论");
        Glide.with(mContext).load(item.getUserImageUrl()).transition(DrawableTransitionOptions.withCrossFade()).into(headImg);
        // getUrlList must not be null. Rows are recycled, so an empty list clears and hides the
        // strip; otherwise the previous post's photos would remain.
        if (item.getUrlList().size() > 0) {
            TransitionSameElement.initPhotoList(rlImg, context, item.getUrlList());
        } else {
            rlImg.removeAllViews();
            rlImg.setVisibility(View.GONE);
        }
        TextView like = helper.getView(R.id.like);
        if (item.isUp()) {
            Drawable drawableLeft = context.getResources().getDrawable(R.drawable.unlike);
            // setCompoundDrawables draws with the drawable's own bounds, so they are set to its
            // minimum size first; without them the icon would have zero size.
            drawableLeft.setBounds(0, 0, drawableLeft.getMinimumWidth(), drawableLeft.getMinimumHeight());
            like.setCompoundDrawables(drawableLeft, null, null, null);
        } else {
            Drawable drawableLeft = context.getResources().getDrawable(R.drawable.like);
            drawableLeft.setBounds(0, 0, drawableLeft.getMinimumWidth(), drawableLeft.getMinimumHeight());
            like.setCompoundDrawables(drawableLeft, null, null, null);
        }
        // Appending "" turns the number into text, so the CharSequence overload of setText is
        // chosen rather than the one taking a string resource id.
        helper.setText(R.id.like, item.getUpNum() + "");
        helper.addOnClickListener(R.id.like);
        TextView comment = helper.getView(R.id.comment);
        // A new listener is set on every bind and replaces the one from the row's previous item,
        // so a tap always uses the item and holder captured here.
        comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Pair<View, String> pair1 = Pair.create(helper.getView(R.id.head_img), "head_img");
                Pair<View, String> pair2 = Pair.create(helper.getView(R.id.name), "name");
                Pair<View, String> pair3 = Pair.create(helper.getView(R.id.date), "date");
                Pair<View, String> pair4 = Pair.create(helper.getView(R.id.desp), "imvJackson");
                Pair<View, String> pair = null;
                // The image strip joins the transition only when the post has photos, since the
                // strip is hidden otherwise.
                if (item.getUrlList().size() > 0) {
                    pair = Pair.create(helper.getView(R.id.rl_img), "rl_img");
                }
                // Shared-element transitions exist only from Lollipop, so older devices start
                // CommentActivity without them.
                if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && context != null) {
                    ActivityOptionsCompat activityOptions;
                    if (pair == null) {
                        activityOptions = ActivityOptionsCompat.makeSceneTransitionAnimation((Activity) context, pair1, pair2, pair3, pair4);
                    } else {
                        activityOptions = ActivityOptionsCompat.makeSceneTransitionAnimation((Activity) context, pair1, pair2, pair3, pair4, pair);
                    }
                    Intent intent = new Intent();
                    intent.setClass(context, CommentActivity.class);
                    intent.putExtra("communication", item);
                    context.startActivity(intent, activityOptions.toBundle());
                } else {
                    Intent intent = new Intent();
                    intent.setClass(context, CommentActivity.class);
                    intent.putExtra("communication", item);
                    context.startActivity(intent);
                }
            }
        });
    }
}
