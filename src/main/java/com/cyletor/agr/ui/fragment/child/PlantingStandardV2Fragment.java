/*
 * Shows the recommended operations for one lifecycle stage of a planting plan, loaded from the
 * server into a RecyclerView with refresh turned off. The arguments carry the plan id, the
 * lifecycle id and the page index. The request is sent once, guarded by isData: from onInitData
 * when the index is 0, or from lazyLoad after the base class sets isInit. A usable response
 * replaces the adapter's data, and an error only shows a no-data toast.
 */
package com.cyletor.agr.ui.fragment.child;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.socks.library.KLog;
import com.cyletor.agr.R;
import com.cyletor.agr.adapter.PlantingReferenceStandardHomeV2Adapter;
import com.cyletor.agr.base.BaseLazyFragment;
import com.cyletor.agr.http.ApiConstant;
import com.cyletor.agr.http.MyCallback;
import com.cyletor.agr.model.BaseModel;
import com.cyletor.agr.model.RecommendLifecycleBean;

public class PlantingStandardV2Fragment extends BaseLazyFragment {
    @BindView(R.id.base_rv)
    RecyclerView baseRv;
    @BindView(R.id.base_srl)
    SwipeRefreshLayout baseSrl;

    private PlantingReferenceStandardHomeV2Adapter prsh;
    private boolean isData;
    private int mIndex = -1;
    /**
     * These stay at -1 until onInitIntent reads the arguments.
     */
    private int cropLifecycleId = -1;
    /**
     * The plan id is stored under the key "plantingPlanId", not "id".
     */
    private int id;

    public static PlantingStandardV2Fragment newInstance(int cropLifecycleId, int mIndex, int id) {
        Bundle args = new Bundle();
        args.putInt("cropLifecycleId", cropLifecycleId);
        args.putInt("mIndex", mIndex);
        args.putInt("plantingPlanId", id);
        PlantingStandardV2Fragment fragment = new PlantingStandardV2Fragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected View addContentView() {
        return View.inflate(getContext(), R.layout.fragment_base_recyclerview, null);
    }

    @Override
    protected void onInitIntent() {
        mIndex = getArguments().getInt("mIndex");
        cropLifecycleId = getArguments().getInt("cropLifecycleId");
        id = getArguments().getInt("plantingPlanId");
    }

    @Override
    protected void onInitView() {
        baseSrl.setEnabled(false);
        initAdapter();
    }

    @Override
    protected void onInitData() {
        if (mIndex == 0 && !isData && prsh != null) {
            getStandardList();
            // isData is set as soon as the request is sent, not when it succeeds, so a failed load
            // is not repeated by a later lazyLoad.
            isData = true;
        }
    }

    @Override
    protected void lazyLoad() {
        // This is the same one-time load as onInitData, for any index, once the base class has set
        // isInit.
        if (isInit && !isData && prsh != null) {
            getStandardList();
            isData = true;
        }
    }


    @Override
    protected boolean isFirstView() {
        return false;
    }

    private void initAdapter() {
        baseRv.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        prsh = new PlantingReferenceStandardHomeV2Adapter(getContext());
        prsh.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        baseRv.setAdapter(prsh);
    }

    private void getStandardList() {
        // The request path is the action constant followed by the plan id, a slash and the
        // lifecycle id. For example, plan 12 and lifecycle 5 end in "12/5".
        OkGo.<BaseModel<RecommendLifecycleBean>>get("https://api.farmdata.example/" + ApiConstant.ACTION_GET_PLANTINGPLANLIFECYCLE + id + "/" + cropLifecycleId).tag(this).execute(new MyCallback<BaseModel<RecommendLifecycleBean>>() {

            @Override
            public void onMyError(Response response) {
                tos(getString(R.string.nodata));
            }

            @Override
            public void onSuccess(Response<BaseModel<RecommendLifecycleBean>> response) {
                KLog.w("11" + response.body());
                // The adapter changes only when the body, its success flag, data and operations
                // are all present. Any other response leaves the list as it was.
                if (response.body() != null && response.body().success && response.body().data != null && response.body().data.getOperations() != null)
                    prsh.setNewData(response.body().data.getOperations());
            }
        });
    }
}
