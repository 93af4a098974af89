/*
 * Shows the detail rows of one alarm strategy, passed in as a Parcelable, in a read-only list with
 * pull-to-refresh disabled. The rows are filled at most once, guarded by isData. onInitData fills
 * them right away when the index is 0, and for any other index lazyLoad fills them once the base
 * class's isInit flag is set.
 */
package com.cyletor.agr.ui.fragment.child;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.cyletor.agr.R;
import com.cyletor.agr.adapter.WarningModeAdapter;
import com.cyletor.agr.base.BaseLazyFragment;
import com.cyletor.agr.model.WarningThresholdBean;

/**
 * packname ：com.cyletor.agr.ui.fragment.child
 * describe：预警阈值——预警模式
 */
public class WarningModeFragment extends BaseLazyFragment {


    /**
     * 阈值列表
     */
    private WarningThresholdBean listReference;
    /**
     * Index given by the creator; 0 makes onInitData fill the list at once instead of waiting for
     * lazyLoad.
     */
    private int mIndex = -1;
    /**
     * Set after the first fill, so onInitData and lazyLoad never both fill the list.
     */
    private boolean isData;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.rv_record)
    RecyclerView rvRecord;
    private WarningModeAdapter mAdapter;

    public static WarningModeFragment newInstance(WarningThresholdBean data, int m) {

        Bundle args = new Bundle();
        args.putParcelable("data", data);
        args.putInt("mIndex", m);
        WarningModeFragment fragment = new WarningModeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected View addContentView() {
        return View.inflate(getContext(), R.layout.fragment_base_refresh_recycler, null);

    }

    @Override
    protected void onInitIntent() {
        listReference = getArguments().getParcelable("data");
        mIndex = getArguments().getInt("mIndex");

    }

    @Override
    protected void onInitView() {
        // The data comes only from the arguments and there is no request to repeat, so
        // pull-to-refresh is disabled.
        swipeRefreshLayout.setEnabled(false);
        initAdapter();
    }

    @Override
    protected void onInitData() {
        // The adapter null check covers a call made before initAdapter has built the adapter.
        if (mIndex == 0 && !isData && mAdapter != null) {

            mAdapter.setNewData(listReference.getDetails());

            isData = true;
        }

    }

    @Override
    protected boolean isFirstView() {
        return false;
    }

    @Override
    protected void lazyLoad() {
        if (isInit && !isData && mAdapter != null) {
            mAdapter.setNewData(listReference.getDetails());

            isData = true;
        }
    }

    private void initAdapter() {
        rvRecord.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        mAdapter = new WarningModeAdapter();
        View contentView = getLayoutInflater().inflate(R.layout.view_empty, null);
        contentView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // The empty view appears when the strategy has no details.
        mAdapter.setEmptyView(contentView);

        rvRecord.setAdapter(mAdapter);
    }
}
