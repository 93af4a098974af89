/*
 * Shows a vertical list of AccumulatedTemperatureBean rows for a parent screen. The parent pushes
 * rows in through refreshData, which replaces whatever the adapter held before. A full-size empty
 * view fills the list area while there are no rows.
 */
package com.cyletor.agr.ui.fragment.child;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cyletor.agr.R;
import com.cyletor.agr.adapter.ATAverageValueAdapter;
import com.cyletor.agr.base.BaseFragment;
import com.cyletor.agr.model.AccumulatedTemperatureBean;

import java.util.List;

public class ATAverageValueFragment extends BaseFragment {
    @BindView(R.id.rlv_recycler)
    RecyclerView rlvRecycler;
    /**
     * This is created in initAdapter from onInitView, and refreshData dereferences it, so
     * refreshData must not be called before the view is initialised.
     */
    private ATAverageValueAdapter mAdapter;
    /**
     * name, sn and type are read from the arguments in onInitIntent and are not used anywhere else
     * in this class.
     */
    private String name;
    private String sn;
    private int type;
    private View mView;

    @Override
    protected View addContentView() {
        mView = View.inflate(mContext, R.layout.fragment_at_average_value, null);
        return mView;
    }

    public ATAverageValueFragment() {
    }

    /**
     * The bundle is empty, so getArguments is non-null for onInitIntent. Unless a caller adds the
     * keys, name and sn read null and type reads 0.
     */
    public static ATAverageValueFragment newInstance() {
        Bundle bundle = new Bundle();
        ATAverageValueFragment fragment = new ATAverageValueFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void onInitView() {
        initAdapter();
    }

    @Override
    protected void onInitData() {

    }

    @Override
    protected void onInitIntent() {
        name = getArguments().getString("name");
        sn = getArguments().getString("sn");
        type = getArguments().getInt("type");
    }
    private void initAdapter() {
        rlvRecycler.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mAdapter = new ATAverageValueAdapter();
        View view = getLayoutInflater().inflate(R.layout.view_footer, null);
        // MATCH_PARENT both ways, so the empty view fills the list area instead of
        // wrapping its content.
        view.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.MATCH_PARENT));
        mAdapter.setEmptyView(view);
        mAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        rlvRecycler.setAdapter(mAdapter);
    }

    public void refreshData(List<AccumulatedTemperatureBean> data) {
        // setNewData replaces the list rather than appending to it, so each call shows only the
        // rows passed in.
        mAdapter.setNewData(data);
    }

}
