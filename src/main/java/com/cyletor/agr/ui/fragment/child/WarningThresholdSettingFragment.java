/*
 * Edits the detail thresholds of one alarm strategy, passed in as a Parcelable, and posts them
 * back when the submit button is pressed. The rows are filled at most once, guarded by isData: in
 * onInitData when the index is 0, and otherwise in lazyLoad once the base class's isInit flag is
 * set. update sends the strategy's id, plotId and name, with the adapter's current rows as
 * details, serialized with Gson. On success it shows a toast and finishes the hosting activity.
 */
package com.cyletor.agr.ui.fragment.child;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.GsonBuilder;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.socks.library.KLog;
import com.cyletor.agr.R;
import com.cyletor.agr.adapter.WarningThresholdSettingV3Adapter;
import com.cyletor.agr.base.BaseLazyFragment;
import com.cyletor.agr.http.ApiConstant;
import com.cyletor.agr.http.MyCallback;
import com.cyletor.agr.model.BaseModel;
import com.cyletor.agr.model.WarningThresholdBean;

import java.util.HashMap;
import java.util.Map;

/**
 * packname ：com.cyletor.agr.ui.fragment.child
 * describe：预警阈值
 */
public class WarningThresholdSettingFragment extends BaseLazyFragment {
    @BindView(R.id.base_srl)
    SwipeRefreshLayout baseSrl;
    @BindView(R.id.base_rv)
    RecyclerView baseRv;
    @BindView(R.id.submit_button)
    Button submitButton;
    /**
     * Holds the editable detail rows; update submits this adapter's data.
     */
    private WarningThresholdSettingV3Adapter thresholdAdapter;

    /**
     * 阈值列表
     */
    private WarningThresholdBean listReference;
    /**
     * Index given by the creator; 0 makes onInitData fill the rows at once instead of waiting for
     * lazyLoad.
     */
    private int mIndex = -1;
    /**
     * Set after the first fill, so a later lazyLoad does not replace rows the user has already
     * edited.
     */
    private boolean isData;

    public static WarningThresholdSettingFragment newInstance(WarningThresholdBean data,int m) {

        Bundle args = new Bundle();
        args.putParcelable("data", data);
        args.putInt("mIndex", m);
        WarningThresholdSettingFragment fragment = new WarningThresholdSettingFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected View addContentView() {
        return View.inflate(getContext(), R.layout.fragment_base_btn_recyclerview, null);

    }

    @Override
    protected void onInitIntent() {
        listReference = getArguments().getParcelable("data");
        mIndex = getArguments().getInt("mIndex");

    }

    @Override
    protected void onInitView() {
        // The rows come only from the arguments, so pull-to-refresh is disabled.
        baseSrl.setEnabled(false);
        initAdapter();
    }

    @Override
    protected void onInitData() {
        if (mIndex == 0 && !isData && thresholdAdapter != null) {
            thresholdAdapter.setNewData(listReference.getDetails());
            isData = true;
        }

    }

    @Override
    protected boolean isFirstView() {
        return false;
    }

    @Override
    protected void lazyLoad() {
        if (isInit && !isData && thresholdAdapter != null) {
            thresholdAdapter.setNewData(listReference.getDetails());
            isData = true;
        }
    }

    @OnClick({R.id.submit_button})
    void clickView(View view) {
        switch (view.getId()) {
            case R.id.submit_button:
                update();
                break;


        }
    }

    private void initAdapter() {
        baseRv.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        thresholdAdapter = new WarningThresholdSettingV3Adapter();
        View contentView = getLayoutInflater().inflate(R.layout.view_empty, null);
        contentView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        thresholdAdapter.setEmptyView(contentView);

        baseRv.setAdapter(thresholdAdapter);
    }

    private void update() {
        // Returns without a request when the adapter has not been built yet or no strategy
        // argument was given.
        if (thresholdAdapter == null) {
            return;
        }
        if (listReference == null) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("id", listReference.getId());
        map.put("plotId", listReference.getPlotId());
        map.put("strategyName", listReference.getStrategyName());
        // The adapter's list, including the user's edits, becomes the details array of the
        // request.
        map.put("details", thresholdAdapter.getData());
        OkGo.<BaseModel<String>>post("https://api.platform.example/" + ApiConstant.ACTION_POST_V2_ALARMSTRATEGY_UPDATE)
                .tag(this)
                .upJson(new GsonBuilder().disableHtmlEscaping().create().toJson(map))
                .execute(new MyCallback<BaseModel<String>>() {
                    @Override
                    public void onMyError(Response response) {
                        after();
                    }

                    @Override
                    public void onSuccess(Response<BaseModel<String>> response) {
                        after();
                        KLog.w("11" + response.body() + "");
                        // Only a non-null body with success set shows the toast and closes the
                        // activity; in every other case the screen stays open.
                        if (response.body() != null && response.body().success) {
                            tos("修改成功");
                            getActivity().finish();
                        }
                    }
                });
    }
}
