/*
 * Shows one staff member's profile and the grants attached to them, and lets the user revoke a
 * grant. The name and userId intent extras drive two independent requests that onInitData starts
 * together. One request fills the adapter with grants, and the other fills the name, phone and
 * avatar views. Tapping a row's withdraw button opens a confirmation dialog. Confirming posts a
 * delete for that row's type and typeId, then reloads the grant list.
 */
package com.cyletor.agr.ui.activity;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.socks.library.KLog;
import com.cyletor.agr.R;
import com.cyletor.agr.base.BaseActivity;
import com.cyletor.agr.http.ApiConstant;
import com.cyletor.agr.http.MyCallback;
import com.cyletor.agr.model.AdminListBean;
import com.cyletor.agr.model.BaseModel;
import com.cyletor.agr.model.UserInfoBean;
import com.cyletor.agr.util.MyTextUtils;
import com.cyletor.agr.view.CustomDialog;
import com.cyletor.agr.view.RoundImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;

@SuppressLint({"NewApi", "Registered"})
public class StaffDetailsActivity extends BaseActivity {

    @BindView(R.id.tv_title_bar_left)
    TextView tvTitleBarLeft;
    @BindView(R.id.im_my_account_head_portrait)
    RoundImageView imMyAccountHeadPortrait;
    @BindView(R.id.tv_my_account_name)
    TextView tvMyAccountName;
    @BindView(R.id.tv_my_account_phone)
    TextView tvMyAccountPhone;
    @BindView(R.id.recycler)
    RecyclerView myRecyclerView;

    // Both come from intent extras; when one is missing, its request returns early without being
    // sent.
    private String userName;
    private String userId;
    private Adapter mAdapter;

    @Override
    protected boolean closeStatusBar() {
        return false;
    }

    @Override
    protected View addContentView() {
        return View.inflate(this, R.layout.activity_staff_details, null);
    }

    @Override
    protected void onInitIntent() {
        userName = getIntent().getStringExtra("name");
        userId = getIntent().getStringExtra("userId");
    }

    @Override
    protected void onInitView() {
        tvTitleBarLeft.setText(getString(R.string.staff_message));
        initAdapter();
    }

    @Override
    protected void onInitData() {
        before();
        getRoleLandList();
        getUserinfo();
    }

    private void initAdapter() {
        myRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // A fixed size lets RecyclerView skip re-measuring itself when only item content changes.
        myRecyclerView.setHasFixedSize(true);
        //取消滚动事件
        myRecyclerView.setNestedScrollingEnabled(false);
        mAdapter = new Adapter();
        View emptyView = getLayoutInflater().inflate(R.layout.view_empty, null);
        emptyView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mAdapter.setEmptyView(emptyView);
        mAdapter.openLoadAnimation(1);
        myRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // No id check is needed, because convert registers only the withdraw view for
                // child clicks; the row's type and typeId are captured for the delete.
                actDialog("是否撤销授权?", mAdapter.getItem(position).getType(), mAdapter.getItem(position).getTypeId());
            }
        });
    }

    @OnClick(R.id.tv_title_bar_left)
    void closeBack() {
        click2Back();
    }

    private void getRoleLandList() {
        // Without a name no grant request is sent, and the list stays on its empty view.
        if (userName == null)
            return;
        // The name follows the endpoint constant directly, then a slash and the company id.
        OkGo.<BaseModel<List<AdminListBean>>>get("https://api.farm-service.example/" + ApiConstant.ACTION_GET_QUERYADMINDETAIL + userName + "/" + getCompanyId())
            .tag(this).execute(new MyCallback<BaseModel<List<AdminListBean>>>() {
            @Override
            public void onSuccess(Response<BaseModel<List<AdminListBean>>> response) {
                after();
                KLog.e("11" + response.body());
                if (response.body().success) {
                    if (mAdapter.getData() != null)
                        mAdapter.getData().clear();
                    // setNewData replaces the adapter's list with the returned one, so a reload
                    // after a delete shows exactly the grants the server now returns.
                    mAdapter.setNewData(response.body().data);
                } else
                    tos(response.body().message);
            }

            @Override
            public void onMyError(Response<BaseModel<List<AdminListBean>>> response) {

            }
        });
    }

    private void getUserinfo() {
        // Without a userId the profile views keep their layout defaults.
        if (userId == null)
            return;
        // The company id comes before userId in this path, the reverse of the order used by the
        // grant query.
        OkGo.<BaseModel<UserInfoBean>>get("https://api.farm-service.example/" + ApiConstant.ACTION_GET_USER_INFO + getCompanyId() + "/" + userId)
            .tag(this).execute(new MyCallback<BaseModel<UserInfoBean>>() {
            @Override
            public void onSuccess(Response<BaseModel<UserInfoBean>> response) {
                after();
                KLog.e("11" + response.body());
                if (response.body().success) {
                    setView(response.body().data);
                } else
                    tos(response.body().message);
            }

            @Override
            public void onMyError(Response<BaseModel<UserInfoBean>> response) {

            }
        });
    }

    private void setView(UserInfoBean data) {
        // The nickname is shown when present, otherwise the username.
        tvMyAccountName.setText(MyTextUtils.isNotNull(data.getNickname()) ? data.getNickname() : data.getUsername());
        tvMyAccountPhone.setText(data.getMobile());
        if (MyTextUtils.isNotNull(data.getIconUrl())) {
            // The placeholder shows while the image loads and the error drawable shows if loading
            // fails; with no icon URL, a fixed avatar is set as the background instead.
            Glide.with(this).setDefaultRequestOptions(
                new RequestOptions().frame(4356).centerCrop().error(R.drawable.bg_err_land).
                    placeholder(R.drawable.bg_wait_land)).load(data.getIconUrl()).into(imMyAccountHeadPortrait);
        } else {
            imMyAccountHeadPortrait.setBackgroundResource(R.drawable.img_mine_my_head);
        }
    }

    // The positive button carries the cancel label and only dismisses; the negative button carries
    // the confirm label and runs Delete with the captured type and typeId.
    private void actDialog(String s, final int type, final int typeId) {
        CustomDialog.Builder builder = new CustomDialog.Builder(this);
        builder.setTitle("提示");
        //设置Message消息
        builder.setMessage(s).setPositiveButton(getString(R.string.cancel),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                    }
                }).setNegativeButton(getString(R.string.make_sure),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                        Delete(type, typeId);
                    }
                }).create().show();
    }

    // Sends a JSON array holding one object with userId, type and typeId, with the company id
    // appended to the path. On success the returned data string becomes the toast text.
    void Delete(int type, int typeId) {
        List<Object> list = new ArrayList<>();
        Map<String, Object> map = new HashMap<>();
        map.put("userId", userId);
        map.put("type", type);
        map.put("typeId", typeId);
        list.add(map);
        OkGo.<BaseModel<String>>post("https://api.farm-service.example/" + ApiConstant.ACTION_GET_BATCHDELETEAMINAUTH + getCompanyId())
            .tag(this).upJson(new JSONArray(list)).execute(new MyCallback<BaseModel<String>>() {
            @Override
            public void onSuccess(Response<BaseModel<String>> response) {
                after();
                KLog.e("11" + response.body());
                if (response.body().success) {
                    tos(response.body().data);
                    // Fetches again instead of removing the row locally, so the list matches the
                    // server.
                    getRoleLandList();
                } else
                    tos(response.body().message);
            }

            @Override
            public void onMyError(Response<BaseModel<String>> response) {

            }
        });
    }

    // Row adapter for the grant list; each row shows an item's detail name and a withdraw button.
    public class Adapter extends BaseQuickAdapter<AdminListBean, BaseViewHolder> {
        public Adapter() {
            super(R.layout.item_staff_lands);
        }

        @Override
        protected void convert(BaseViewHolder helper, AdminListBean item) {
            // Concatenating with an empty string makes sure setText receives a String whatever
            // getDetailName returns.
            helper.setText(R.id.land_name, "" + item.getDetailName());
            // Registering withdraw here is what lets its taps reach the item-child listener set in
            // initAdapter.
            helper.addOnClickListener(R.id.withdraw);
        }
    }
}
