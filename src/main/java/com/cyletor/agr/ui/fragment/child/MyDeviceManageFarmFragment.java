/*
 * Shows a paged list of the devices bound to one plot, filtered by the device type given to the
 * constructor; type 12 is treated as a monitor list fetched from a different endpoint. getList
 * posts the plot id, page size and page index. A successful response replaces the list on page 1
 * or appends on later pages, and then advances mIndex. The first load runs when the fragment first
 * becomes visible, or at data init for type 12. Later reloads come from refreshData, a devicePush
 * event for the same type, or a successful unbind. An item's delete button confirms and unbinds
 * it, and its name opens the settings screen.
 */
package com.cyletor.agr.ui.fragment.child;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.socks.library.KLog;
import com.cyletor.agr.EventBus.EventCenter;
import com.cyletor.agr.R;
import com.cyletor.agr.adapter.DeviceListAdapter;
import com.cyletor.agr.base.BaseFragment;
import com.cyletor.agr.http.ApiConstant;
import com.cyletor.agr.http.MyCallback;
import com.cyletor.agr.model.BaseModel;
import com.cyletor.agr.model.DevicesAllListFarmModel;
import com.cyletor.agr.model.DevicesParticularsFarmModel;
import com.cyletor.agr.ui.activity.DeviceSettingActivity;
import com.cyletor.agr.view.CustomDialog;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * 我的设备管理
 */
@SuppressLint("ValidFragment")
public class MyDeviceManageFarmFragment extends BaseFragment implements BaseQuickAdapter.RequestLoadMoreListener {
    /**
     * Sent as "size"; a page that returns fewer records than this ends load-more.
     */
    private final int PAGE_SIZE = 10;
    @BindView(R.id.rv_my_device_list)
    RecyclerView rvDeviceList;
    private DeviceListAdapter mAdapter;
    /**
     * Device category used as the request filter, the request tag and the event match; the value
     * 12 selects the monitor listing.
     */
    private int type;
    /**
     * One-based page number sent as "current"; it is reset to 1 before a fresh load and
     * incremented after each successful page.
     */
    private int mIndex = 1;
    /**
     * Set once the first visible load starts, so onInitData and setUserVisibleHint do not both
     * trigger it; devicePush ignores events until it is set.
     */
    private boolean isInit;
    private int landId;
    private String landName;

    /**
     * landId and landName can be replaced later through refreshData; type stays fixed for the
     * fragment's life.
     */
    public MyDeviceManageFarmFragment(int type, int landId, String landName) {
        this.type = type;
        this.landId = landId;
        this.landName = landName;
    }

    @Override
    protected View addContentView() {
        return View.inflate(getContext(), R.layout.fragment_my_device_manage, null);
    }

    @Override
    protected void onInitIntent() {
        // Checked first because EventBus throws if the same subscriber is registered twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onInitView() {
        initDev();
    }

    private void initDev() {
        rvDeviceList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        mAdapter = new DeviceListAdapter();
        rvDeviceList.setAdapter(mAdapter);
        // The empty view fills the whole list area whenever the adapter holds no items.
        View view = getLayoutInflater().inflate(R.layout.view_empty, null);
        final ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        view.setLayoutParams(layoutParams);
        mAdapter.setEmptyView(view);
        //加载更多：
        mAdapter.setOnLoadMoreListener(this, rvDeviceList);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_device_delete://删除设备
                        String msg = null;
                        // For monitors, the confirmation includes the linked-device count from
                        // getDeviceNum, since deleting unbinds those devices as well.
                        if (type == 12) {
                            msg = "该监控设备有关联" + mAdapter.getData().get(position).getDeviceNum() + "台其它设备，删除后将自动解绑，是否确定删除？";
                        } else {
                            msg = "是否删除该设备？";
                        }
                        askDevice(msg, mAdapter.getData().get(position).getSnNumber(), mAdapter.getData().get(position).getId());


                        break;
                    case R.id.tv_device_name:
                        // Carries the item's sn, id, name and control type, together with this
                        // fragment's type and current plot, to the settings activity.
                        Intent intent = new Intent(getActivity(), DeviceSettingActivity.class);
                        intent.putExtra("type", type);
                        intent.putExtra("sn", mAdapter.getItem(position).getSnNumber());
                        intent.putExtra("id", mAdapter.getItem(position).getId());
                        intent.putExtra("name", mAdapter.getItem(position).getName());
                        intent.putExtra("devType", mAdapter.getItem(position).getControlType());
                        intent.putExtra("landId", landId);
                        intent.putExtra("landName", landName);
                        forward2(intent);
                        break;
                }
            }
        });
    }

    @Override
    protected void onInitData() {
        // Type 12 loads here regardless of visibility. Other types load here only if already
        // visible on first init; otherwise setUserVisibleHint loads them on first show.
        if (type == 12) {
            getData();
        }
        if (getUserVisibleHint() && !isInit) {
            isInit = true;
            if (type != 12) {
                getData();
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // The visibility hint can arrive before onInitView has created the adapter; in that case
        // isInit stays false and onInitData performs the first load.
        if (isVisibleToUser && !isInit && mAdapter != null) {//首次
            //刷新 以及其他处理
            isInit = true;
            getData();
        }
    }

    /**
     * Starts a fresh load from page 1.
     */
    private void getData() {
        before();
        mIndex = 1;
        getList();
    }

    /**
     * Switches the list to another plot and reloads it from page 1.
     */
    public void refreshData(int landId, String landName) {
        this.landId = landId;
        this.landName = landName;
        mIndex = 1;
        getData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void devicePush(EventCenter.devicePush message) {
        // Reacts only after the first load, and only to events carrying this fragment's type; the
        // reload is posted 1000 ms later on the main thread.
        if (isInit && type == message.getNum()) {
            //刷新 以及其他处理
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    getData();
                }
            }, 1000);
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onInitIntent.
        EventBus.getDefault().unregister(this);
    }

    private void askDevice(String msg, final String sn, final int id) {
        CustomDialog.Builder builder = new CustomDialog.Builder(getContext());
        builder.setTitle("提示");
        // The button labelled cancel only dismisses; the one labelled make_sure dismisses and then
        // unbinds the device.
        builder.setMessage(msg).setPositiveButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).setNegativeButton(getString(R.string.make_sure), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();

                deleteDevice(sn, id);
            }
        });
        builder.create().show();
    }


    private void getList() {
        // Returns early if called before onInitView has built the adapter.
        if (mAdapter == null) return;
        // Cancels any pending list request with the same type tag, so an older response cannot
        // land after this one.
        OkGo.getInstance().cancelTag(type);

        Map<String, Object> map = new HashMap<>();
        // Type 12 omits the device-type filter because its endpoint already lists monitors.
        if (type != 12) {
            map.put("firstTheDeviceId", type);
        }
        map.put("plotId", landId);
        map.put("size", PAGE_SIZE);
        map.put("current", mIndex);


        OkGo.<BaseModel<DevicesAllListFarmModel>>post("https://api.example/" + (type == 12 ? ApiConstant.ACTION_PLANT_POST_DEVICE_PAGETOLISTMOITORSBYPLOTID : ApiConstant.ACTION_POST_V2_PLOT_DEVICE_LISTFACILITYBYPLOTANDDEVICETYPE))
                .tag(type).upJson(new JSONObject(map)).execute(new MyCallback<BaseModel<DevicesAllListFarmModel>>() {


                    @Override
                    public void onSuccess(Response<BaseModel<DevicesAllListFarmModel>> response) {
                        KLog.w("11" + String.valueOf(response.body()));

                        after();

                        if (response.body() != null) {
                            if (response.body().success) {
                                // Page 1 clears the list and then sets the new records; if data or
                                // records are null, the list is left empty and the empty view
                                // shows.
                                if (mIndex == 1) {
                                    if (mAdapter == null || mAdapter.getData() == null) return;
                                    mAdapter.setEnableLoadMore(true);
                                    mAdapter.getData().clear();
                                    if (response.body().data != null && response.body().data.getRecords() != null) {
                                        mAdapter.setNewData(response.body().data.getRecords());
                                    }
                                } else {
                                    // Later pages append to the list.
                                    mAdapter.addData(response.body().data.getRecords());
                                }
                                // A full page keeps load-more open. For example, 10 records with
                                // PAGE_SIZE 10 calls loadMoreComplete, while 0 to 9 records or
                                // null data calls loadMoreEnd, so scrolling asks for nothing more.
                                if (response.body().data != null && response.body().data.getRecords() != null && response.body().data.getRecords().size() > 0 && response.body().data.getRecords().size() >= PAGE_SIZE) {
                                    mAdapter.loadMoreComplete();
                                } else {
                                    mAdapter.loadMoreEnd();
                                }
                                // Advances even on a short page: after page 1 succeeds mIndex is
                                // 2, and the next load-more requests current=2.
                                mIndex++;
                                mAdapter.notifyDataSetChanged();
                            } else {
                                // 1.开始不是空，然后空了
                                if (mAdapter.getData().size() == 0) {
                                    // A response with success false shows the no-data message only
                                    // when nothing is listed yet.
                                    tos(getString(R.string.nodata));
                                } else {
                                    mAdapter.loadMoreEnd(false);
                                }
                                //2.开始是空的，没数据
                                if (mIndex == 1) {
                                    //需要设置一次，不然EmptyErrorView上的点击事件无法点击
                                    mAdapter.setEnableLoadMore(true);
                                } else {
                                    //没有更多数据了
                                    mAdapter.loadMoreEnd(false);
                                }
                            }
                        }
                    }


                    @Override
                    public void onMyError(Response response) {
                        after();
                        // On failure the no-data message is shown. Page 1 drops the loaded items;
                        // a later page keeps them and marks load-more failed.
                        if (mIndex == 1) {
                            mAdapter.getData().clear();
                            mAdapter.notifyDataSetChanged();
                        } else {
                            mAdapter.loadMoreFail();
                        }
                        tos(getString(R.string.nodata));
                    }

                });

    }


    @Override
    public void onLoadMoreRequested() {


        // Fetches page mIndex, which the previous successful response already advanced.
        getList();


    }

    /**
     * Posts the id, sn and company id to the unbind endpoint. The request is tagged with the
     * fragment rather than the type, so cancelling a list request leaves it running.
     */
    private void deleteDevice(String sn, int id) {
        before();
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("snNumber", sn);
        map.put("companyId", getCompanyId());

        OkGo.<BaseModel<String>>post("https://api.example/" + ApiConstant.ACTION_POST_V2_PLOT_DEVICE_UNBIND)
                .tag(this).upJson(new JSONObject(map)).execute(new MyCallback<BaseModel<String>>() {
            @Override
            public void onSuccess(Response<BaseModel<String>> response) {

                after();

                KLog.e("11" + String.valueOf(response.body()));

                // On success, reloads from page 1 and posts LandStateChange so other subscribers
                // can refresh plot state.
                if (response.body() != null && response.body().success) {
                    tos("解绑成功");
                    mIndex = 1;
                    getList();

                    EventBus.getDefault().post(new EventCenter.LandStateChange());
                }
            }

            @Override
            public void onMyError(Response response) {
                after();
                // On failure, only a message is shown and the list is left as it was.
                tos("解绑失败");
            }
        });
    }

}
