/*
 * Shows a list of planting lifecycle entries that is handed in through the arguments bundle; no
 * request is made. onInitIntent reads the parcelable list, onInitView disables pull-to-refresh and
 * creates the adapter, and onInitData gives the list to that adapter. The adapter must therefore
 * exist before onInitData runs.
 */
package com.cyletor.agr.ui.fragment.demo;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.cyletor.agr.R;
import com.cyletor.agr.adapter.DemoPlantingReferenceStandardHomeAdapter;
import com.cyletor.agr.base.BaseFragment;
import com.cyletor.agr.model.PlantingCropReferenceBean;

import java.util.ArrayList;

public class DemoPlantingStandardFragment extends BaseFragment {
    @BindView(R.id.base_rv)
    RecyclerView baseRv;
    @BindView(R.id.base_srl)
    SwipeRefreshLayout baseSrl;
    private DemoPlantingReferenceStandardHomeAdapter prsh;
    ArrayList<PlantingCropReferenceBean.LifecycleListBean> listReference;
    private boolean isInit = false; //加载标记

    /**
     * Stored under "list" and read back in onInitIntent; putting the list in the bundle requires
     * LifecycleListBean to be Parcelable.
     */
    public static DemoPlantingStandardFragment newInstance(ArrayList<PlantingCropReferenceBean.LifecycleListBean> lists) {
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("list", lists);
        DemoPlantingStandardFragment fragment = new DemoPlantingStandardFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected View addContentView() {
        return View.inflate(getContext(), R.layout.fragment_base_recyclerview, null);
    }

    @Override
    protected void onInitIntent() {
        listReference = getArguments().getParcelableArrayList("list");
    }

    @Override
    protected void onInitView() {
        // The layout's pull-to-refresh is turned off because the data is fixed when the fragment
        // is created.
        baseSrl.setEnabled(false);
        initAdapter();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && !isInit) {
            isInit = true;
        }
    }

    @Override
    protected void onInitData() {
        // Depends on prsh, which is created in onInitView.
        prsh.setNewData(listReference);
        prsh.notifyDataSetChanged();
    }

    private void initAdapter() {
        baseRv.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        prsh = new DemoPlantingReferenceStandardHomeAdapter(getContext());
        // Turns off the overscroll glow at the list edges.
        baseRv.setOverScrollMode(View.OVER_SCROLL_NEVER);
        prsh.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        baseRv.setAdapter(prsh);
        baseRv.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
    }
}
