/*
 * Shows a vertical list backed by FarmingRecommendAdapter, with a placeholder that fills the list
 * area when there is no data; both are set up in onInitView. Instead of loading data itself,
 * onInitData posts a ScrollBack(true) event on the default EventBus. The list of OperatingListBean
 * passed to the constructor is stored in a field.
 */
package com.cyletor.agr.ui.fragment.child;

import android.annotation.SuppressLint;
import android.graphics.PixelFormat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.cyletor.agr.EventBus.EventCenter;
import com.cyletor.agr.R;
import com.cyletor.agr.adapter.FarmingRecommendAdapter;
import com.cyletor.agr.base.BaseFragment;
import com.cyletor.agr.model.OperatingListBean;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

@SuppressLint("ValidFragment")
public class FarmingResourcesFragment extends BaseFragment {


    @BindView(R.id.rv_farming_resources)
    RecyclerView mRecycler;

    private FarmingRecommendAdapter mAdapter;

    private List<OperatingListBean> operates;

    /**
     * The list is stored as the same reference, without copying.
     */
    public FarmingResourcesFragment(List<OperatingListBean> operates) {
        this.operates = operates;
    }


    @Override
    protected View addContentView() {
        return View.inflate(getContext(), R.layout.fragment_farming_resources, null);
    }

    @Override
    protected void onInitIntent() {
        getActivity().getWindow().setFormat(PixelFormat.TRANSLUCENT);
    }

    @Override
    protected void onInitView() {
        mRecycler.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        mAdapter = new FarmingRecommendAdapter(getActivity());

        // The placeholder gets MATCH_PARENT in both directions so it fills the RecyclerView area
        // while the adapter is empty.
        View view = getLayoutInflater().inflate(R.layout.view_empty, null);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mAdapter.setEmptyView(view);
        mRecycler.setAdapter(mAdapter);
    }

    @Override
    protected void onInitData() {
        // This fragment requests no data of its own here; it only announces ScrollBack(true) to
        // whatever subscribes to that event.
        EventBus.getDefault().post(new EventCenter.ScrollBack(true));


    }


}
