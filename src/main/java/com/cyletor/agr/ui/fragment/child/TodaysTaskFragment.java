/*
 * Shows the ywcList of farming entries for the current user and reloads it on pull-to-refresh or
 * when an EventBus event reports a plan or record change. getList picks the endpoint and request
 * keys from the user model and type, and posts them as JSON. It then puts the reply's ywcList into
 * TodaysTaskAdapter and broadcasts the list's count as a FarmCount event. Registration with
 * EventBus happens in onInitIntent and is undone in onDestroy.
 */
package com.cyletor.agr.ui.fragment.child;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.socks.library.KLog;
import com.cyletor.agr.EventBus.EventCenter;
import com.cyletor.agr.R;
import com.cyletor.agr.adapter.TodaysTaskAdapter;
import com.cyletor.agr.base.BaseActivity;
import com.cyletor.agr.base.BaseFragment;
import com.cyletor.agr.http.MyCallback;
import com.cyletor.agr.http.UrlConstant;
import com.cyletor.agr.model.BaseModel;
import com.cyletor.agr.model.DayFarmingModel;
import com.cyletor.agr.model.FarmListModel;
import com.cyletor.agr.ui.activity.AddFarmingPlanActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class TodaysTaskFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.todays_task_replye)
    SwipeRefreshLayout Replye;
    @BindView(R.id.rl_todays_task_finished)
    RecyclerView rlTodaysTaskFinished;
    private TodaysTaskAdapter mAdapter;
    /**
     * Both values are read back from the arguments bundle in onInitIntent.
     */
    private String id;
    private boolean isPermission;
    /**
     * Storing id and isPermission in the arguments lets them survive when the system re-creates
     * the fragment.
     */
    public static TodaysTaskFragment newInstance(String id, boolean isPermission) {
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        bundle.putBoolean("isPermission", isPermission);
        TodaysTaskFragment tab = new TodaysTaskFragment();
        tab.setArguments(bundle);
        return tab;
    }
    @Override
    protected View addContentView() {
        return View.inflate(getContext(), R.layout.fragment_todays_task, null);
    }
    @Override
    protected void onInitIntent() {
        getActivity().getWindow().setFormat(PixelFormat.TRANSLUCENT);

        id = getArguments().getString("id");
        isPermission = getArguments().getBoolean("isPermission");
        // The swipe layout is configured here, so view binding must have run before onInitIntent.
        Replye.setColorSchemeColors(Color.rgb(47, 223, 189));
        Replye.setOnRefreshListener(this);
        // Paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
    }
    @Override
    protected void onInitView() {
        rlTodaysTaskFinished.setLayoutManager(new LinearLayoutManager(mContext, OrientationHelper.VERTICAL, false));
        mAdapter = new TodaysTaskAdapter();
        // Child taps open AddFarmingPlanActivity with the tapped entry only when getUserModel() is
        // 0. The Parcelable cast requires the entry type to implement Parcelable.
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (getUserModel()==0){
                    Intent intent = new Intent(getActivity(), AddFarmingPlanActivity.class);
                    intent.putExtra("plan_history", (Parcelable) mAdapter.getData().get(position));
                    forward2(intent);
                }
            }
        });
        rlTodaysTaskFinished.setAdapter(mAdapter);
    }
    @Override
    protected void onInitData() {
        getList();
    }
    @Override
    public void onRefresh() {
        getList();
    }
    /**
     * Both change events trigger the same reload as a pull-to-refresh.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void farmingRecordStateChange(EventCenter.FarmingRecordStateChange farmingRecordStateChange) {
        onRefresh();
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void addFarmingPlanChange(EventCenter.AddFarmingPlanChange p){
        onRefresh();
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
    /**
     * Builds the request from the user settings. Model 0 with type 1 sends farmLoginUserId and
     * farmId to the farmer plan list. Model 0 with any other type sends farmUserId and farmId to
     * the plan list. Any other model sends only id to ACTION_MYFARMING.
     */
    private void getList() {
        String uri = UrlConstant.ACTION_MYFARMING;
        Map<String, Object> params = new HashMap<>();
        {
            String str;
            Object objValue;
            if (getUserModel() == 0) {
                if (getUserType() == 1) {
                    uri = UrlConstant.ACTION_GETFARMERFARMINGPLANTLIST;
                    str = "farmLoginUserId";
                } else {
                    uri = UrlConstant.ACTION_GETFARMINGPLANTLIST;
                    str = "farmUserId";
                }
                params.put(str, getUserId());
                str = "farmId";
                objValue = getFarmId();
            } else {
                str = "id";
                objValue = getUserId();
            }
            // This shared put stores farmId for model 0, or id otherwise, because str and objValue
            // were reassigned in the branch above.
            params.put(str, objValue);
        }
        KLog.e(params.toString());
        OkGo.<BaseModel<FarmListModel>>post(BaseActivity.BASE_URL + uri).
                tag(this).upJson(new JSONObject(params)).execute(new MyCallback<BaseModel<FarmListModel>>() {
            @Override
            public void onSuccess(Response<BaseModel<FarmListModel>> response) {
                KLog.w("11" + String.valueOf(response.body()));
                // The spinner stops on every reply, success or not, and also on error.
                Replye.setRefreshing(false);
                // Only an errMsg of "success" counts; otherwise the reply's message is passed to
                // tos.
                if ("success".equals(response.body().errMsg)) {
                    List<DayFarmingModel> ywcList = response.body().content.getYwcList();
                    List<DayFarmingModel> wwcList = response.body().content.getWwcList();
                    // Only ywcList is shown, and setNewData replaces all rows.
                    mAdapter.setNewData(ywcList);
                    mAdapter.notifyDataSetChanged();
                    // The posted count is the list size, or 0 when the list is null.
                    if (ywcList != null && ywcList.size() >= 0) {
                        EventBus.getDefault().post(new EventCenter.FarmCount(ywcList.size()));
                    }else {
                        EventBus.getDefault().post(new EventCenter.FarmCount(0));
                    }
                }else {
                    tos(response.body().message);
                }
            }

            @Override
            public void onMyError(Response response) {
                Replye.setRefreshing(false);
            }
        });
    }
    /**
     * Receives devicePush events without changing this list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void devicePush(EventCenter.devicePush push){
    }

}
