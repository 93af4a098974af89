/*
 * Lists the land blocks a visitor has not yet been granted, lets the user tick authorization kinds
 * on each row, and submits one row at a time. getList loads the blocks and then puts kind "0" into
 * every row's comma-separated type string. The row check boxes edit that string through
 * updateRadioState, and the submit button sends it through visitorAuth. A successful grant posts
 * EventCenter.VisitorUpdate, which this fragment also receives, so the list reloads;
 * pull-to-refresh reloads it the same way.
 */
package com.cyletor.agr.ui.fragment.child;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.socks.library.KLog;
import com.cyletor.agr.EventBus.EventCenter;
import com.cyletor.agr.R;
import com.cyletor.agr.adapter.VisitorAuthorAdapter;
import com.cyletor.agr.base.BaseActivity;
import com.cyletor.agr.base.BaseFragment;
import com.cyletor.agr.http.MyCallback;
import com.cyletor.agr.http.UrlConstant;
import com.cyletor.agr.model.BaseModel;
import com.cyletor.agr.model.VisitorAuthorListModel;
import com.cyletor.agr.util.MyTextUtils;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * 游客授权数据
 */

public class VisitorUnauthorizedFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.rv_visitor)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    private VisitorAuthorAdapter mAdapter;
    /**
     * Visitor id read from the arguments in onInitIntent; both the list request and the grant
     * request send it as visitorId.
     */
    private String id;

    /**
     * Stores the visitor id under the "id" argument, which onInitIntent reads back.
     */
    public static VisitorUnauthorizedFragment newInstance(String s) {
        Bundle bundle = new Bundle();
        VisitorUnauthorizedFragment fragment = new VisitorUnauthorizedFragment();
        bundle.putString("id", s);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected View addContentView() {
        return View.inflate(getContext(), R.layout.fragment_visitor, null);
    }

    @Override
    protected void onInitIntent() {
        id = getArguments().getString("id");
        // The guard prevents a second registration if onInitIntent runs again on this instance,
        // since EventBus rejects duplicate registration; onDestroy unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onInitView() {
        initAdapter();
    }

    @Override
    protected void onInitData() {
        getList();

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);

    }

    /**
     * Runs on the main thread for every VisitorUpdate, including the one visitorAuth posts after a
     * successful grant, and reloads the list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void VisitorUpdate(EventCenter.VisitorUpdate test) {
        getList();
    }

    private void initAdapter() {
        swipeRefreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        swipeRefreshLayout.setOnRefreshListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        mAdapter = new VisitorAuthorAdapter();
        mAdapter.setType(0);
        // getList returns the whole list in one request with no page parameter, so load-more is
        // switched off.
        mAdapter.setEnableLoadMore(false);
        // Tapping a row does nothing; only the child views inside a row react.
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
        // Each check box stands for one kind code, which is added to or removed from the row's
        // type string: device "1", farmland "0", logs "2", warning "3". The box's checked state
        // after the click decides whether the code is added or removed.
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.rb_device:
                        updateRadioState(position, "1", ((CheckBox) view).isChecked());

                        break;
                    case R.id.rb_farmland:
                        updateRadioState(position, "0", ((CheckBox) view).isChecked());

                        break;
                    case R.id.rb_warning:

                        updateRadioState(position, "3", ((CheckBox) view).isChecked());

                        break;
                    case R.id.rb_logs:
                        updateRadioState(position, "2", ((CheckBox) view).isChecked());

                        break;
                    case R.id.tv_submit_authorization:


                        // Submits the row's current type string as authDetails for its ghouseId;
                        // visitorAuth refuses the string when it is empty.
                        visitorAuth(mAdapter.getData().get(position).getGhouseId(), mAdapter.getData().get(position).getType());


                        break;
                }

            }
        });

        mRecyclerView.setAdapter(mAdapter);


    }

    /**
     * 更新数据TYPEvalue
     *
     * @param position
     * @param value
     * @param addOrDelete
     */
    private void updateRadioState(int position, String value, boolean addOrDelete) {


        // Adding appends the value after a comma unless type already contains it, or makes the
        // value the whole string when type is empty, e.g. "0" plus "1" gives "0,1". Removing
        // rebuilds the string without the matching entries, e.g. "0,1,3" minus "1" gives "0,3".
        // Removing the only entry leaves "", and removing from an empty type changes nothing.
        String type = mAdapter.getData().get(position).getType();

        if (addOrDelete) {
            if (MyTextUtils.isNotNull(type)) {
                if (type.contains(value)) {
                    return;
                } else {
                    type = type + "," + value;

                }
                mAdapter.getData().get(position).setType(type);
            } else {
                mAdapter.getData().get(position).setType(value);
            }
        } else {
            if (MyTextUtils.isNotNull(type)) {
                String[] notEmpty = type.split(",");
                for (int i = 0; i < notEmpty.length; i++) {
                    if (notEmpty[i].equals(value)) {
                        // "-1" marks the entry so the rebuild loop below skips it.
                        notEmpty[i] = "-1";
                    }
                }
                StringBuilder builder = new StringBuilder();

                for (int i = 0; i < notEmpty.length; i++) {
                    if (notEmpty[i].equals("-1")) {
                        continue;
                    } else {
                        builder.append(notEmpty[i]).append(",");

                    }

                }
                // Drops the trailing comma the join loop leaves; this is skipped when every entry
                // was removed and the builder is empty.
                if (builder != null && builder.length() > 0)
                    builder.delete(builder.length() - 1, builder.length());

                mAdapter.getData().get(position).setType(builder.toString());

            }
        }

    }

    /**
     * Fetches the visitor's authorization lists with a GET keyed by visitorId and shows only the
     * unauthorized land blocks.
     */
    private void getList() {

        Map<String, Object> map = new HashMap<>();
        map.put("visitorId", id);
        OkGo.<BaseModel<VisitorAuthorListModel>>get(BaseActivity.BASE_URL + UrlConstant.ACTION_GETVISITORAUTHS)
                .tag(this)
                .params(map)
                .execute(new MyCallback<BaseModel<VisitorAuthorListModel>>() {


                    @Override
                    public void onSuccess(Response<BaseModel<VisitorAuthorListModel>> response) {
                        after();

                        swipeRefreshLayout.setRefreshing(false);
                        KLog.e("11" + response.body() + "");

                        // When success is false, only the spinner is stopped and the old rows
                        // stay.
                        if (response.body().success) {
                            if (response != null && response.body().result.getUnauthorizedLandBlock() != null) {
                                // Replaces the rows, then adds kind "0" to each row's type string,
                                // so farmland starts selected; rows that already hold "0" are left
                                // as they are.
                                mAdapter.setNewData(response.body().result.getUnauthorizedLandBlock());
                                mAdapter.notifyDataSetChanged();

                                for (int i = 0; i < mAdapter.getData().size(); i++) {
                                    updateRadioState(i, "0", true);
                                }


                            } else {
                                // A null block list counts as no data: a toast is shown and the
                                // adapter is emptied.
                                tos(getString(R.string.nodata));
                                mAdapter.getData().clear();
                                mAdapter.notifyDataSetChanged();
                            }
                        }


                    }


                    @Override
                    public void onMyError(Response response) {
                        swipeRefreshLayout.setRefreshing(false);
                        mAdapter.getData().clear();
                        mAdapter.notifyDataSetChanged();
                        tos(getString(R.string.nodata));
                    }
                });
    }


    @Override
    public void onRefresh() {
        getList();
    }

    /**
     * 授权
     *
     * @param ghouseId
     * @param authDetails
     */
    private void visitorAuth(String ghouseId, String authDetails) {
        // When MyTextUtils.isNotNull rejects the kind string, a toast is shown and no request is
        // sent.
        if (!MyTextUtils.isNotNull(authDetails)) {
            tos("至少选择一种授权类型");
            return;
        }

        Map<String, Object> map = new HashMap<>();
        map.put("visitorId", id);
        map.put("ghouseId", ghouseId);
        map.put("authDetails", authDetails);
        // Sends the visitor, the block and the comma-separated kinds as GET query parameters.
        OkGo.<BaseModel<JSONObject>>get(BaseActivity.BASE_URL + UrlConstant.ACTION_POSTVISITORAUTHS)
                .tag(this)
                .params(map)
                .execute(new MyCallback<BaseModel<JSONObject>>() {

                    @Override
                    public void onSuccess(Response<BaseModel<JSONObject>> response) {
                        after();

                        swipeRefreshLayout.setRefreshing(false);
                        KLog.e("11" + response.body() + "");

                        if (response.body().success) {
                            tos("授权成功");
                            // The posted event makes VisitorUpdate above reload this list, and any
                            // other subscriber also receives it.
                            EventBus.getDefault().post(new EventCenter.VisitorUpdate());
                        }


                    }


                    @Override
                    public void onMyError(Response response) {
                        // A failure only shows a toast; the row's selections are kept so the user
                        // can submit again.
                        tos("授权失败");
                    }
                });
    }
}
