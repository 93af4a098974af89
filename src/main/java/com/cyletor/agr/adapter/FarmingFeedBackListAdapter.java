/*
 * Binds feedback entries into rows that show labelled text fields, a nested three-column grid of
 * the entry's pictures, and a remark text that can scroll inside the list. Tapping a picture opens
 * an ImgViewpagerDialog with that picture's compressed path. The grid's adapter is rebuilt on
 * every bind, so a recycled row never keeps the previous entry's pictures. selectIndex is only
 * stored and returned for callers and does not affect binding.
 */
package com.cyletor.agr.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.method.ScrollingMovementMethod;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.luck.picture.lib.entity.LocalMedia;
import com.cyletor.agr.R;
import com.cyletor.agr.model.TaskInfoModel;
import com.cyletor.agr.util.MyTextUtils;
import com.cyletor.agr.view.ImgViewpagerDialog;

import java.util.ArrayList;
import java.util.List;

public class FarmingFeedBackListAdapter extends BaseQuickAdapter<TaskInfoModel.FeedbackBean, BaseViewHolder> {

    public FarmingFeedBackListAdapter() {
        super(R.layout.item_farming_feedback);
    }

    /**
     * Position kept for callers of setSelectIndex and getSelectIndex; convert and initPhotoList
     * never read it.
     */
    private int selectIndex=0;

    public void setSelectIndex(int index){
        selectIndex=index;
    }
    public int getSelectIndex(){
        return selectIndex;
    }
    @Override
    protected void convert(BaseViewHolder helper, TaskInfoModel.FeedbackBean item) {
        int pos = helper.getLayoutPosition();

        RecyclerView photoFrame = helper.getView(R.id.photoFrame);
        helper.setText(R.id.tv_feedback_person, "反馈人:" + item.getUsername());
        helper.setText(R.id.tv_progress, "进度:" +item.getProgressRate() + "%");
        // A null picking amount prints a single space, so the row reads "重量: Kg" rather than
        // showing "null".
        helper.setText(R.id.tv_pick,"重量:"+ (item.getPickingAmount()==null?" ":item.getPickingAmount())+"Kg");
        // Every "T" in the create time becomes a space, so a value written with a T between date
        // and time is shown with a space instead; a null time leaves only the label.
        helper.setText(R.id.tv_date, "实际开始时间:" + (item.getCreateTime() == null ? "" : item.getCreateTime().replaceAll("T", " ")));
        helper.setText(R.id.tv_remark, "说明:" +(item.getRemarks()==null?"":item.getRemarks()));

        // A new grid adapter is created for each bind, so the picture list always matches the
        // entry now bound to this recycled row.
        initPhotoList(photoFrame, mContext, item.getPicFiles());
        TextView tv_remark = helper.getView(R.id.tv_remark);

        // With a movement method set, the TextView scrolls its own text when there are more lines
        // than fit its height.
        tv_remark.setMovementMethod(ScrollingMovementMethod.getInstance());
        // keep the parent from intercepting touches while the remark text scrolls
        tv_remark.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                // DOWN and MOVE both ask the parent not to intercept, so a drag that starts on the
                // remark scrolls the text and not the outer list.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    view.getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    view.getParent().requestDisallowInterceptTouchEvent(true);
                }
                // Lifting the finger hands touch handling back to the parent, so the outer list
                // can scroll again on the next gesture.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    view.getParent().requestDisallowInterceptTouchEvent(false);
                }
                // Returning false lets the event go on to the TextView, whose movement method does
                // the actual scrolling.
                return false;
            }
        });

    }

    /**
     * One list shared by every row's picture clicks; it is cleared and refilled just before each
     * dialog opens, so the dialog receives exactly one path.
     */
    private List<String> list = new ArrayList<>();

    private void initPhotoList(RecyclerView recyclerView, Context context, List<LocalMedia> selectMedia) {
        recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
        PhotoListShowAdapter photoListAdapter = new PhotoListShowAdapter();
        photoListAdapter.setEdit(false);
        photoListAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                LocalMedia item = (LocalMedia) adapter.getItem(position);
                // Only pictures that MyTextUtils.isNotNull accepts as having a compressed path
                // open the dialog; a tap on any other picture does nothing.
                if(MyTextUtils.isNotNull(item.getCompressPath())) {
                    list.clear();
                    list.add(item.getCompressPath());
                    new ImgViewpagerDialog(mContext, list).show();
                }
            }
        });

        recyclerView.setAdapter(photoListAdapter);
        photoListAdapter.setNewData(selectMedia);
        photoListAdapter.notifyDataSetChanged();
        // Both branches set visibility because row views are recycled, and a grid hidden for one
        // entry must reappear for the next. A null or empty list hides it.
        if (selectMedia == null || selectMedia.size() == 0) {
            recyclerView.setVisibility(View.GONE);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
        }
    }


}
