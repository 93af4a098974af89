/*
 * Shows one row per plot on the batch-control screen, and each row holds its own nested device
 * list. A row's checkbox mirrors the plot's selected flag, and its expand text toggles the nested
 * list by flipping the plot's fold flag. Ticking a device inside updates that device, then checks
 * whether every device in the plot is ticked. The result is written back to the plot and its
 * checkbox, and the hosting BatchControlActivity is asked to refresh the row. tuyere and isTuyere
 * are copied into each nested adapter at bind time, so set them before binding.
 */
package com.cyletor.agr.adapter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyletor.agr.R;
import com.cyletor.agr.model.AllBatchControlBean;
import com.cyletor.agr.model.DevicesParticularsFarmModel;
import com.cyletor.agr.ui.activity.BatchControlActivity;

/**
 * 仓群控 一级 地块分类adapter
 */
public class  AllLandSortingDeviceAdapter extends BaseQuickAdapter<AllBatchControlBean, BaseViewHolder> {
    private int tuyere;
    private boolean isTuyere;

    public boolean isTuyere() {
        return isTuyere;
    }

    public void setIsTuyere(boolean tuyere) {
        this.isTuyere = tuyere;
    }

    public int getTuyere() {
        return tuyere;
    }

    public void setTuyere(int tuyere) {
        this.tuyere = tuyere;
    }

    public AllLandSortingDeviceAdapter() {
        super(R.layout.item_all_land_sorting_device);
    }

    @Override
    protected void convert(BaseViewHolder helper, AllBatchControlBean item) {
        helper.setText(R.id.name, item.getName());
        final CheckBox checkBox = helper.getView(R.id.rb_batch_control_selected);
        checkBox.setChecked(item.isSelected());//全选默认
        RecyclerView recyclerView = helper.getView(R.id.batch_control_recycler);
        // A fresh nested adapter is built on every bind, so a recycled row never shows devices
        // belonging to the plot it held before.
        setAdapter(helper, checkBox, recyclerView, item);
        //添加点击事件（第一级别的全选button）
        helper.addOnClickListener(R.id.rb_batch_control_selected);
        final TextView textView = helper.getView(R.id.tv_expand);
        // The listener captures this bind's item and helper and is replaced on the next bind, so a
        // click always toggles the plot the row currently shows.
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (item.isFold()) {
                    item.setFold(false);
                    textView.setText("收起");
                    helper.setGone(R.id.batch_control_recycler, true);
                } else {
                    item.setFold(true);
                    textView.setText("展开");
                    helper.setGone(R.id.batch_control_recycler, false);
                }
            }
        });
        // In this library, setGone with true makes the view visible. An unfolded plot therefore
        // shows its devices, and a folded one hides them.
        helper.setGone(R.id.batch_control_recycler, !item.isFold() ? true : false);
        textView.setText(!item.isFold() ? "收起" : "展开");
    }

    private void setAdapter(BaseViewHolder helper, CheckBox checkBox, RecyclerView recyclerView, AllBatchControlBean item) {
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        LandClassifyDeviceAdapter mAdapter = new LandClassifyDeviceAdapter();
        // The tuyere settings are read at bind time, so a change reaches nested lists only when
        // their parent row is bound again.
        mAdapter.setTuyere(tuyere);
        mAdapter.setIsTuyere(isTuyere);
        recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        recyclerView.setAdapter(mAdapter);

        /**
         * 二级设备全选点击
         */
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The loop stops at the first unticked device. For example, with three devices
                // where the second is unticked, it breaks at index 1 with false; only when all are
                // ticked does it end with true.
                boolean isSelect = false;
                switch (view.getId()) {
                    case R.id.rb_control_selected:
                        final CheckBox box = (CheckBox) view;
                        DevicesParticularsFarmModel devicesParticularsFarmModel = mAdapter.getItem(position);
                        //设置这条设备选中或者没有被选中
                        devicesParticularsFarmModel.setSelect(box.isChecked());

                        for(int i = 0;i < mAdapter.getData().size();i++){
                            boolean nodeselect = mAdapter.getItem(i).isSelect();
                            if (!nodeselect){//只要有一个没被选中，就不是全选
                                isSelect=false;
                                break;
                            }else {
                                isSelect=true;
                            }
                        }
                        //改变数据源
                        item.setSelected(isSelect);
                        //联动修改一级全选状态
                        checkBox.setChecked(isSelect);
                        ((BatchControlActivity) mContext).refreshAdapterItem(helper.getAdapterPosition());
                        break;
                }
            }
        });
        //设置二级数据源
        if (item.getDeviceList() != null) {
            mAdapter.setNewData(item.getDeviceList().getRecords());
            mAdapter.notifyDataSetChanged();
        }

    }
}
