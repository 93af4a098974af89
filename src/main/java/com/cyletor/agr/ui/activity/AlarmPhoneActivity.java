/*
 * Shows and edits the alarm contacts for the current company in a pull-to-refresh list. onInitView
 * sets up the list, its empty view and its delete handler before onInitData fetches the contacts.
 * Adding goes through a dialog that opens only while fewer than two contacts are listed. Deleting
 * goes through a confirmation dialog. After a successful add or delete, getData refetches the
 * whole list, so the screen shows what the server holds and is not patched locally. Each network
 * call is tagged with this activity and calls after() on both its success and error paths.
 */
package com.cyletor.agr.ui.activity;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.graphics.Color;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.OkGo;
import com.socks.library.KLog;
import com.cyletor.agr.R;
import com.cyletor.agr.adapter.AlarmPhoneAdapter;
import com.cyletor.agr.base.BaseActivity;
import com.cyletor.agr.http.ApiConstant;
import com.cyletor.agr.http.MyCallback;
import com.cyletor.agr.model.AlarmPhoneBean;
import com.cyletor.agr.model.BaseModel;
import com.cyletor.agr.view.AddAlarmPhoneDialog;
import com.cyletor.agr.view.CustomDialog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Description: 告警联系人
 */

@SuppressLint("NewApi")
public class AlarmPhoneActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.tv_title_bar_center)
    TextView tvTitleBarCenter;
    @BindView(R.id.tv_title_bar_left)
    TextView tvTitleBarLeft;
    @BindView(R.id.tv_title_bar_right)
    TextView tvTitleBarRight;
    @BindView(R.id.layout_title)
    RelativeLayout layoutTitle;
    @BindView(R.id.recycler_batch)
    RecyclerView recyclerBatch;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Created in init(), which runs from onInitView, so it exists before getData fills it or the
     * title button reads its size.
     */
    private AlarmPhoneAdapter mAdapter;

    @Override
    protected View addContentView() {
        return View.inflate(this, R.layout.activity_batch_list, null);
    }


    @Override
    protected boolean closeStatusBar() {
        return false;
    }

    @Override
    protected void onInitView() {
        tvTitleBarLeft.setText("告警人设置");
        tvTitleBarRight.setText("增加");
        init();
    }

    @Override
    protected void onInitData() {
        // before() is paired with the after() that getData's callbacks always call, whether the
        // request succeeds or fails.
        before();
        getData();
    }

    @Override
    protected void onInitIntent() {

    }

    @OnClick(R.id.tv_title_bar_left)
    void closeBack() {
        click2Back();
    }

    @OnClick(R.id.tv_title_bar_right)
    void addPhone() {

        // The two-contact limit is checked only against the list loaded here. With two rows shown
        // the toast appears instead of the dialog, and with one row the dialog opens.
        if (mAdapter != null && mAdapter.getData().size() < 2) {
            new AddAlarmPhoneDialog.Builder(this)
                    .setCloseButton(new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    })
                    .setCommitButton(new AddAlarmPhoneDialog.Builder.OnMyClickListener() {
                        @Override
                        public void onClick(DialogInterface di, EditText contact, EditText phone) {
                            // Both fields are trimmed before add sends them, so input such as "
                            // 123 " is sent as "123". Empty strings are passed through as they
                            // are.
                            add(contact.getText().toString().trim(), phone.getText().toString().trim());
                            di.dismiss();
                        }
                    })
                    .create().show();
        } else {
            tos("告警联系人最多添加两人");
        }
    }

    private void init() {
        // Sets the colour of the refresh spinner. setOnRefreshListener routes the pull gesture to
        // onRefresh, which reloads the list.
        swipeRefreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        swipeRefreshLayout.setOnRefreshListener(this);

        recyclerBatch.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        mAdapter = new AlarmPhoneAdapter();
        recyclerBatch.setAdapter(mAdapter);

        // The empty view is given MATCH_PARENT in both directions so it fills the list area when
        // the adapter has no rows.
        View view = getLayoutInflater().inflate(R.layout.view_empty, null);
        view.setLayoutParams(new ViewGroup.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.MATCH_PARENT));
        mAdapter.setEmptyView(view);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the child view with id delete is handled. The id of the clicked row's bean
                // is read now and passed into the dialog, so the dialog keeps that id even if the
                // list changes while it is open.
                switch (view.getId()) {
                    case R.id.delete:
                        askPhone("是否删除该通知人？", ((AlarmPhoneBean) mAdapter.getData().get(position)).getId());
                        break;
                }
            }
        });
    }

    /**
     * Builds a confirmation dialog around msg. The button labelled with the cancel string only
     * dismisses it. The button labelled with the make_sure string dismisses it and then calls
     * delete(id).
     */
    private void askPhone(String msg, int id) {
        CustomDialog.Builder builder = new CustomDialog.Builder(this);

        builder.setTitle("提示");
        builder.setMessage(msg)
                .setPositiveButton(getString(R.string.cancel),
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                .setNegativeButton(getString(R.string.make_sure),
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                delete(id);
                            }
                        })
                .create().show();
    }

    /**
     * The company id is appended straight to the query path. Both callbacks stop the swipe
     * spinner, so a pull-to-refresh always ends here. The adapter's data is replaced only when
     * success is true, so on an error or a failed response the previous rows stay on screen.
     */
    private void getData() {
        OkGo.<BaseModel<List<AlarmPhoneBean>>>get("https://api.agri.example/" + ApiConstant.ACTION_GET_PLOT_MESSAGENOTICE_QUERYALARMCONTACTS + getCompanyId())
                .tag(this)
                .execute(new MyCallback<BaseModel<List<AlarmPhoneBean>>>() {
                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<BaseModel<List<AlarmPhoneBean>>> response) {
                        after();
                        swipeRefreshLayout.setRefreshing(false);
                        KLog.e("11" + response.body());
                        if (response.body().success) {
                            mAdapter.setNewData(response.body().data);
                        }
                    }

                    @Override
                    public void onMyError(com.lzy.okgo.model.Response response) {
                        after();
                        swipeRefreshLayout.setRefreshing(false);
                    }
                });
    }

    /**
     * The contact id is appended directly to the remove path. A null body, an error callback or a
     * false success each leave the list as it is and show a toast. Only success triggers getData.
     */
    private void delete(int id) {
        before();
        OkGo.<BaseModel<String>>get("https://api.agri.example/" + ApiConstant.ACTION_GET_PLOT_MESSAGENOTICE_REMOVEALARMCONTACTS + id)
                .tag(this)
                .execute(new MyCallback<BaseModel<String>>() {
                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<BaseModel<String>> response) {
                        after();
                        KLog.e("11" + response.body());
                        if (response.body() != null) {
                            if (response.body().success) {
                                tos("解绑成功");
                                getData();
                            } else {
                                tos(response.body().message);
                            }
                        } else {
                            tos("解绑失败");
                        }
                    }

                    @Override
                    public void onMyError(com.lzy.okgo.model.Response response) {
                        after();
                        tos("解绑失败");
                    }
                });
    }

    /**
     * Sends companyId, contact and contactPhone as a JSON body built from the map. On success the
     * list is reloaded through getData. Otherwise the server's message, or a fixed failure text
     * when there is no body or an error occurs, is shown.
     */
    private void add(String contact, String contactPhone) {
        before();

        Map map = new HashMap<>();
        map.put("companyId", getCompanyId());
        map.put("contact", contact);
        map.put("contactPhone", contactPhone);

        OkGo.<BaseModel<String>>post("https://api.agri.example/" + ApiConstant.ACTION_PSOT_PLOT_MESSAGENOTICE_ADDALARMCONTACTS)
                .tag(this)
                .upJson(new JSONObject(map))
                .execute(new MyCallback<BaseModel<String>>() {
                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<BaseModel<String>> response) {
                        after();
                        KLog.e("11" + response.body());
                        if (response.body() != null) {
                            if (response.body().success) {
                                tos("添加成功");
                                getData();
                            } else {
                                tos(response.body().message);
                            }
                        } else {
                            tos("添加失败");
                        }
                    }

                    @Override
                    public void onMyError(com.lzy.okgo.model.Response response) {
                        after();
                        tos("添加失败");
                    }
                });
    }

    /**
     * Called by the SwipeRefreshLayout. getData's callbacks clear the refreshing state.
     */
    @Override
    public void onRefresh() {
        getData();
    }
}
