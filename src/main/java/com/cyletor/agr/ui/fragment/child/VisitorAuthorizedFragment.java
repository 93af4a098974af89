/*
 * Shows a visitor's authorization rows and lets the user edit and submit which permission codes
 * each row grants. The visitor id arrives through the arguments bundle and is sent with every
 * request. getList fetches VisitorLandModel rows into VisitorAuthorAdapter, checkbox taps edit
 * each row's comma-separated type string in memory, and the submit and cancel buttons send that
 * row to the server. A successful submit or cancel posts an EventCenter.VisitorUpdate, which this
 * fragment also receives. As a result the list is re-fetched after each change, just as it is on
 * pull-to-refresh.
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
import com.cyletor.agr.model.VisitorLandModel;
import com.cyletor.agr.util.MyTextUtils;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class VisitorAuthorizedFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {
    private VisitorAuthorAdapter mAdapter;
    @BindView(R.id.rv_visitor)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Visitor id read from the arguments; sent as visitorId in the list, submit and cancel
     * requests.
     */
    private String id;

    /**
     * Use this factory so the id is in the arguments bundle; onInitIntent reads it back under the
     * same id key.
     */
    public static VisitorAuthorizedFragment newInstance(String param) {
        Bundle args = new Bundle();
        VisitorAuthorizedFragment fragment = new VisitorAuthorizedFragment();
        args.putString("id", param);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected View addContentView() {
        return View.inflate(getContext(), R.layout.fragment_visitor, null);
    }

    @Override
    protected void onInitIntent() {
        id = getArguments().getString("id");
        // Registration is guarded because EventBus throws when the same subscriber registers
        // twice; onDestroy undoes it.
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
     * Runs on the main thread for every VisitorUpdate, including the ones this fragment posts
     * after its own submit or cancel, and reloads the whole list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void VisitorUpdate(EventCenter.VisitorUpdate event) {
        getList();
    }

    private void initAdapter() {
        swipeRefreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        swipeRefreshLayout.setOnRefreshListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(),
                LinearLayoutManager.VERTICAL, false));
        mAdapter = new VisitorAuthorAdapter();
        // Load-more is off because getList fetches the full list in one request with no paging.
        mAdapter.setEnableLoadMore(false);
        mAdapter.setType(1);
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
        // Each checkbox maps to one permission code from 0 to 3 in the row's type string. The two
        // buttons act on the row at the tapped position, using its type as currently edited.
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.rb_farmland:
                        updateRadioState(position, "0", ((CheckBox) view).isChecked());
                        break;
                    case R.id.rb_device:
                        updateRadioState(position, "1", ((CheckBox) view).isChecked());
                        break;
                    case R.id.rb_logs:
                        updateRadioState(position, "2", ((CheckBox) view).isChecked());
                        break;
                    case R.id.rb_warning:
                        updateRadioState(position, "3", ((CheckBox) view).isChecked());
                        break;
                    // Submits the row's id, ghouseId and current type; visitorAuth sends nothing
                    // if the checkboxes left type empty.
                    case R.id.tv_submit_authorization:
                        visitorAuth(((VisitorLandModel) mAdapter.getData().get(position)).getId(), ((VisitorLandModel) mAdapter.getData().get(position)).getGhouseId(), ((VisitorLandModel) mAdapter.getData().get(position)).getType());
                        break;
                    case R.id.tv_cancel_authorization:
                        unVisitorAuth(((VisitorLandModel) mAdapter.getData().get(position)).getGhouseId(), ((VisitorLandModel) mAdapter.getData().get(position)).getType());
                        break;
                }
            }
        });
        mRecyclerView.setAdapter(mAdapter);
    }

    /**
     * Edits the row's type, a comma-separated list of codes, in place without notifying the
     * adapter, since the checkbox already shows the new state.
     */
    private void updateRadioState(int position, String s, boolean ischeak) {
        String type = ((VisitorLandModel) mAdapter.getData().get(position)).getType();
        // Checking appends the code unless it is already present, so 0,2 plus 3 gives 0,2,3; a
        // null or empty type becomes just the code.
        if (ischeak) {
            if (MyTextUtils.isNotNull(type)) {
                // contains matches substrings of the whole string, which is enough while every
                // code is a single character from 0 to 3.
                if (type.contains(s)) {
                    return;
                } else {
                    type = type + "," + s;
                    ((VisitorLandModel) mAdapter.getData().get(position)).setType(type);
                }
            } else {
                ((VisitorLandModel) mAdapter.getData().get(position)).setType(s);
            }
        } else {
            // Unchecking a code when type is null or empty changes nothing.
            if (MyTextUtils.isNotNull(type)) {
                // Matches are marked -1 and skipped while rebuilding. For example, removing 2 from
                // 0,2,3 gives 0,-1,3, which rebuilds to 0,3, and the trailing comma is cut to
                // leave 0,3. Removing the only code leaves an empty string, which visitorAuth then
                // refuses to submit.
                String strs[] = type.split(",");
                for (int j = 0; j < strs.length; j++) {
                    if (strs[j].equals(s)) {
                        strs[j] = "-1";//如果相等就默认值为-1
                    }
                }
                StringBuilder newStr = new StringBuilder();
                for (int i = 0; i < strs.length; i++) {
                    if (!strs[i].equals("-1")) {
                        newStr.append(strs[i]);
                        newStr.append(",");
                    }
                }
                if (newStr != null && newStr.length() > 0) {
                    //删除,
                    newStr.delete(newStr.length() - 1, newStr.length());
                }
                ((VisitorLandModel) mAdapter.getData().get(position)).setType(newStr.toString());
            }
        }
    }

    /**
     * Loads the visitor's rows with a GET; tag(this) groups the request under this fragment so it
     * can be cancelled by tag.
     */
    private void getList() {
        Map map = new HashMap<>();
        map.put("visitorId", id);

        OkGo.<BaseModel<VisitorAuthorListModel>>get(BaseActivity.BASE_URL + UrlConstant.ACTION_GETVISITORAUTHS)
                .tag(this)
                .params(map)
                .execute(new MyCallback<BaseModel<VisitorAuthorListModel>>() {
                    @Override
                    public void onSuccess(Response<BaseModel<VisitorAuthorListModel>> response) {
                        // The refresh spinner is stopped on every successful reply. When the
                        // server reports failure, the list is left as it was.
                        after();
                        swipeRefreshLayout.setRefreshing(false);
                        KLog.e("11" + response.body());
                        if (response.body().success) {
                            // setNewData replaces the adapter's rows, so unsubmitted checkbox
                            // edits on any row are lost whenever the list reloads.
                            if (response.body().result.getAuthorizedBlock() != null) {
                                mAdapter.setNewData(response.body().result.getAuthorizedBlock());
                            } else {
                                // A successful reply without rows clears the list and shows the
                                // no-data message.
                                tos(getString(R.string.nodata));
                                mAdapter.getData().clear();
                            }
                            mAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onMyError(Response response) {
                        // On a request error the list is emptied rather than kept, and the spinner
                        // is stopped here because onSuccess will not run.
                        mAdapter.getData().clear();
                        mAdapter.notifyDataSetChanged();
                        swipeRefreshLayout.setRefreshing(false);
                        tos(getString(R.string.nodata));
                    }
                });
    }

    @Override
    public void onRefresh() {
        getList();
    }

    /**
     * id1 and ghouseId1 come from the row, while visitorId comes from the fragment. The fields go
     * as a JSON body, with the key spelled ghouseid, whereas the cancel request uses a ghouseId
     * query parameter.
     */
    private void visitorAuth(String id1, String ghouseId1, String type) {
        // An empty type means every checkbox on the row is cleared, so the user is asked to pick
        // at least one type and no request is made.
        if (!MyTextUtils.isNotNull(type)) {
            tos("至少选择一种授权类型");
            return;
        }
        Map map = new HashMap<>();
        map.put("visitorId", id);
        map.put("id", id1);
        map.put("ghouseid", ghouseId1);
        map.put("type", type);

        OkGo.<BaseModel<JSONObject>>post(BaseActivity.BASE_URL + UrlConstant.ACTION_EDITVISITORAUTHS)
                .tag(this)
                .upJson(new JSONObject(map))
                .execute(new MyCallback<BaseModel<JSONObject>>() {
                    @Override
                    public void onSuccess(Response<BaseModel<JSONObject>> response) {
                        after();
                        swipeRefreshLayout.setRefreshing(false);
                        KLog.e("11" + response.body());
                        if (response.body().success) {
                            tos("更新授权成功");
                            // Posting VisitorUpdate triggers the subscriber above, which reloads
                            // the list from the server.
                            EventBus.getDefault().post(new EventCenter.VisitorUpdate());
                        } else {
                            tos(response.body().message);
                        }
                    }

                    @Override
                    public void onMyError(Response response) {
                        tos("更新授权失败");
                    }
                });
    }

    /**
     * Cancels the visitor's authorization for one row, identified by ghouseId, with a GET.
     */
    private void unVisitorAuth(String ghouseId1, String type) {
        Map map = new HashMap<>();
        map.put("visitorId", id);
        map.put("ghouseId", ghouseId1);

        OkGo.<BaseModel<JSONObject>>get(BaseActivity.BASE_URL + UrlConstant.ACTION_CANCELVISITORAUTHS)
                .tag(this)
                .params(map)
                .execute(new MyCallback<BaseModel<JSONObject>>() {
                    @Override
                    public void onSuccess(Response<BaseModel<JSONObject>> response) {
                        after();
                        swipeRefreshLayout.setRefreshing(false);
                        KLog.e("11" + response.body());
                        // When the server reports failure, nothing is shown and the list is not
                        // reloaded.
                        if (response.body().success) {
                            tos("取消授权成功");
                            EventBus.getDefault().post(new EventCenter.VisitorUpdate());
                        }
                    }

                    @Override
                    public void onMyError(Response response) {
                        tos("取消授权失败");
                    }
                });
    }
}
