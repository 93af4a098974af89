/*
 * Builds the "mine" home tab: the user's name, company and avatar, counts of plots and devices, a
 * scrolling list of system messages, and a set of entries that open other screens. User details
 * are reread from locally stored user info on every resume. The four network loads run once, when
 * the tab first becomes visible, and run again half a second after each LandStateChange event. The
 * permission load sets three flags that show or hide the staff-related buttons, and it also writes
 * those flags to preferences. Every request is tagged with the fragment and appends getCompanyId()
 * to its endpoint.
 */
package com.cyletor.agr.ui.fragment.home;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnLongClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.socks.library.KLog;
import com.cyletor.agr.EventBus.EventCenter;
import com.cyletor.agr.R;
import com.cyletor.agr.base.BaseFragment;
import com.cyletor.agr.channel.ChannelUtil;
import com.cyletor.agr.http.ApiConstant;
import com.cyletor.agr.http.MyCallback;
import com.cyletor.agr.model.ADEntry;
import com.cyletor.agr.model.BaseModel;
import com.cyletor.agr.model.CampusLandDeviceNumBean;
import com.cyletor.agr.model.SystemMessageBean;
import com.cyletor.agr.model.UserInfoBean;
import com.cyletor.agr.model.WarnCountFacilityBean;
import com.cyletor.agr.ui.activity.AlarmSettingActivity;
import com.cyletor.agr.ui.activity.FacilitatorActivity;
import com.cyletor.agr.ui.activity.FinancialActivity;
import com.cyletor.agr.ui.activity.MyAccountActivity;
import com.cyletor.agr.ui.activity.MyDeviceManageActivity;
import com.cyletor.agr.ui.activity.MyFarmlandActivity;
import com.cyletor.agr.ui.activity.SettingActivity;
import com.cyletor.agr.ui.activity.ShareActivity;
import com.cyletor.agr.ui.activity.StaffAddCheckActivity;
import com.cyletor.agr.ui.activity.StaffManagementActivity;
import com.cyletor.agr.util.MyTextUtils;
import com.cyletor.agr.util.SPUtils;
import com.cyletor.agr.util.WxUtil;
import com.cyletor.agr.view.ADTextView;
import com.cyletor.agr.view.RoundImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * Registers with EventBus in onInitIntent and unregisters in onDestroy, so the state subscriber
 * only receives events between those two calls.
 */
public class HomeMineFragment extends BaseFragment {
    @BindView(R.id.mine_head_img)
    RoundImageView mineHeadImg;
    @BindView(R.id.mine_name)
    TextView mineName;
    @BindView(R.id.mine_address)
    TextView mineAddress;
    @BindView(R.id.mine_num_greenhouse)
    TextView mineNumGreenhouse;
    @BindView(R.id.mine_num_device)
    TextView mineNumDevice;
    @BindView(R.id.mine_official_activities)
    ADTextView priceLayout;
    @BindView(R.id.mine_staff_management)
    Button btnStaff;
    @BindView(R.id.lne)
    View lne;
    @BindView(R.id.mine_user_check)
    Button mineUserCheck;
    /**
     * Holds the layout inflated in addContentView, which is the same view returned to the base
     * class.
     */
    private View mView;
    /**
     * Becomes true on the first visible hint, so the initial four requests are sent once per
     * fragment instance. Later refreshes come only from LandStateChange events.
     */
    private boolean isInit;
    /**
     * The three permission flags are filled from the menu URI list in getAuthorityManagement. Only
     * staff and userCheck change visible buttons, but all three are written to preferences.
     */
    private boolean staff;
    private boolean userCheck;
    private boolean workerData;

    @Override
    protected View addContentView() {
        // The layout is inflated with no parent, so its root layout params are not resolved
        // against a container here.
        mView = View.inflate(mContext, R.layout.fragment_home_mine, null);
        return mView;
    }

    @Override
    protected void onInitView() {

    }

    @Override
    protected void onInitData() {

    }

    @OnClick({R.id.mine_layout_greenhouse, R.id.mine_layout_device, R.id.mine_head_img, R.id.mine_setting, R.id.mine_name, R.id.mine_address, R.id.mine_facilitator, R.id.mine_traffic, R.id.mine_user_check, R.id.mine_financial_management, R.id.mine_invite_prize, R.id.mine_staff_management, R.id.mine_wechat, R.id.alarm_setting, R.id.mine_notescontact, R.id.mine_privacy_expert, R.id.mine_privacy_pay})
    void onClick(View view) {
        // c stays null for the cases that act directly or do nothing (service call, traffic,
        // WeChat, the privacy items), and forward2 is then skipped.
        Class c = null;

        switch (view.getId()) {
            // This case returns instead of breaking, so it never reaches the navigation check. It
            // dials only when getPermissionExplain(5) returns true, and passes the first two
            // elements of the channel's service array plus "0".
            case R.id.mine_notescontact:
                if (getPermissionExplain(5)) {
                    String[] strings = ChannelUtil.serviceCall();
                    call(strings[0], strings[1], "0");
                }
                return;
            case R.id.mine_layout_device:
                c = MyDeviceManageActivity.class;
                break;
            case R.id.mine_layout_greenhouse:
                c = MyFarmlandActivity.class;
                break;
            case R.id.mine_setting:
                c = SettingActivity.class;
                break;
            // The avatar, the name and the address all open the same account screen.
            case R.id.mine_head_img:
                c = MyAccountActivity.class;
                break;
            case R.id.mine_name:
                c = MyAccountActivity.class;
                break;
            case R.id.mine_address:
                c = MyAccountActivity.class;
                break;
            case R.id.mine_facilitator:
                c = FacilitatorActivity.class;
                break;
            // Opens a path inside WeChat rather than an activity, so c remains null.
            case R.id.mine_traffic:
                WxUtil.skipWX(mContext, "packageA/deviceRenew/deviceRenew");
                break;
            case R.id.mine_user_check:
                c = StaffAddCheckActivity.class;
                break;
            case R.id.mine_financial_management:
                c = FinancialActivity.class;
                break;
            case R.id.mine_invite_prize:
                c = ShareActivity.class;
                break;
            case R.id.mine_staff_management:
                c = StaffManagementActivity.class;
                break;
            case R.id.mine_wechat:
                WxUtil.customerWX(mContext);
                break;
            case R.id.alarm_setting:
                c = AlarmSettingActivity.class;
                break;
            // Both privacy ids are bound in the annotation but take no action here.
            case R.id.mine_privacy_expert:
            case R.id.mine_privacy_pay:
                break;
        }
        if (null != c) {
            forward2(c);
        }
    }

    /**
     * Returning true consumes the long press, so the ordinary click that opens the facilitator
     * screen does not also fire.
     */
    @OnLongClick(R.id.mine_facilitator)
    boolean longClick() {
        tos("线上");
        return true;
    }


    @Override
    protected void onInitIntent() {
        // EventBus throws if the same subscriber is registered twice, so the check keeps a
        // repeated onInitIntent harmless.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // isInit is set before the calls, so a second visible hint arriving while the requests are
        // in flight does not send them again.
        if (isVisibleToUser && !isInit) {
            isInit = true;
            getAuthorityManagement();
            getHomeCampusLands();
            getHomeCampusDevices();
            getMessage();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rereads stored user info on each resume, so a name, company or avatar changed on another
        // screen appears on return.
        setView();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Mirrors the guarded registration, so destroying a fragment that never registered does
        // not reach unregister.
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }


    /**
     * Runs on the main thread, so the Handler is created on the main looper. It re-runs the same
     * four loads as first visibility, 500 ms after each event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void state(EventCenter.LandStateChange event) {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                getAuthorityManagement();
                getHomeCampusLands();
                getHomeCampusDevices();
                getMessage();
            }
        }, 500);
    }

    /**
     * 广告滚动
     */
    private void createPriceText(final List<SystemMessageBean.RecordsBean> data) {
        // Each record becomes one ADEntry built from its content, an empty string and its remarks.
        // The + "" turns a null content into the text "null" rather than failing.
        List<ADEntry> entries = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            entries.add(new ADEntry(data.get(i).getContent() + "", "", data.get(i).getRemarks()));
        }

        // Speed 5 and interval 3000 are passed to the ticker as they stand. The whole entry list
        // is replaced on each call.
        priceLayout.setSpeed(5);
        priceLayout.setInterval(3000);
        priceLayout.setTexts(entries);
        priceLayout.setOnItemClickListener(new ADTextView.OnItemClickListener() {
            @Override
            public void onClick(String link) {
                // Only a non-empty link, as judged by MyTextUtils, is opened with an ACTION_VIEW
                // intent. An empty link makes the tap do nothing.
                if (MyTextUtils.isNotNull(link)) {
                    Uri uri = Uri.parse(link);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    mContext.startActivity(intent);
                }

            }
        });
        priceLayout.invalidate();
    }

    /**
     * 获取我的设备数据
     */
    private void getHomeCampusDevices() {
        // The company id is concatenated straight onto the endpoint path. tag(this) groups the
        // request under this fragment for OkGo.
        OkGo.<BaseModel<WarnCountFacilityBean>>get("https://api.farm-platform.example/" + ApiConstant.ACTION_GET_PLOT_COUNTFACILITYBYUSER + getCompanyId()).tag(this)
                .execute(new MyCallback<BaseModel<WarnCountFacilityBean>>() {
                    @Override
                    public void onSuccess(Response<BaseModel<WarnCountFacilityBean>> response) {
                        KLog.e("11" + response.body());
                        if (response.body().success) {
                            if (response.body().data != null) {
                                // The parentheses make the four counts add up before string
                                // concatenation. For example, 2, 0, 1 and 3 show "6"; without them
                                // the text would read "2013".
                                mineNumDevice.setText(
                                        "" + (response.body().data.getFirstTheDevice()
                                                + response.body().data.getThirdTheDevice()
                                                + response.body().data.getFourTheDevice()
                                                + response.body().data.getSecondTheDevice()));
                            } else {
                                // A successful response with no data shows 0. An unsuccessful body
                                // leaves the previous count on screen.
                                mineNumDevice.setText("0");
                            }
                        }
                    }

                    @Override
                    public void onMyError(Response<BaseModel<WarnCountFacilityBean>> response) {
                        // A failed request resets the count to 0 and shows the no-data toast.
                        mineNumDevice.setText("0");
                        tos(getString(R.string.nodata));
                    }
                });
    }

    /**
     * 我的农场
     */
    private void getHomeCampusLands() {
        OkGo.<BaseModel<CampusLandDeviceNumBean>>get("https://api.farm-platform.example/" + ApiConstant.ACTION_GET_DATAILFORMINE + getCompanyId()).tag(this)
                .execute(new MyCallback<BaseModel<CampusLandDeviceNumBean>>() {
                    @Override
                    public void onSuccess(Response<BaseModel<CampusLandDeviceNumBean>> response) {
                        KLog.e("11" + response.body());
                        if (response.body().success) {
                            if (response.body().data != null) {
                                // The farm count comes from getPlot alone. The fallbacks write "0
                                // " with a trailing space, unlike the device count.
                                mineNumGreenhouse.setText("" + response.body().data.getPlot());
                            } else {
                                mineNumGreenhouse.setText("0 ");
                            }
                        }
                    }

                    @Override
                    public void onMyError(Response<BaseModel<CampusLandDeviceNumBean>> response) {
                        mineNumGreenhouse.setText("0 ");
                        tos(getString(R.string.nodata));
                    }
                });
    }

    /**
     * 获取系统消息数据
     */
    private void getMessage() {
        // The request sends status 0, current 1 and size 10 as a JSON body.
        Map<String, Object> map = new HashMap<>();
        map.put("status", 0);
        map.put("current", 1);
        map.put("size", 10);
        OkGo.<BaseModel<SystemMessageBean>>post("https://api.farm-platform.example/" + ApiConstant.ACTION_POST_SELECTMESSAGELIST).tag(this)
                .upJson(new JSONObject(map)).execute(new MyCallback<BaseModel<SystemMessageBean>>() {
            @Override
            public void onSuccess(final Response<BaseModel<SystemMessageBean>> response) {
                KLog.e("11" + response.body());
                if (response.body().success) {
                    if (response.body().data != null && response.body().data.getRecords() != null) {
                        // Only a non-empty record list rebuilds the ticker, so an empty or
                        // unsuccessful response keeps whatever the ticker already shows. The cast
                        // requires mContext to be an Activity.
                        if (response.body().data.getRecords().size() > 0) {
                            ((Activity) mContext).runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    createPriceText(response.body().data.getRecords());
                                }
                            });
                        }
                    }
                }
            }

            // Failures are ignored here, leaving the ticker unchanged.
            @Override
            public void onMyError(Response<BaseModel<SystemMessageBean>> response) {

            }
        });
    }

    /**
     * 设置用户名和地址
     */
    private void setView() {
        // Without stored user info, the views keep their current content.
        UserInfoBean userInfoBean = getUserInfoBean();
        if (userInfoBean == null) {
            return;
        }
        // The real name is preferred; the username is used when MyTextUtils reports the real name
        // as empty.
        mineName.setText(MyTextUtils.isNotNull(userInfoBean.getRealName())
                ? userInfoBean.getRealName() : userInfoBean.getUsername());

        // The address becomes visible whenever a company list exists. The loop stops at the first
        // company whose id equals getCompanyId(). With id -1, the placeholder text is written on
        // each pass. With no match, or with an empty list, the old text stays.
        if (null != userInfoBean.getCompanyList()) {
            mineAddress.setVisibility(View.VISIBLE);
            for (int i = 0; i < userInfoBean.getCompanyList().length; i++) {
                if (getCompanyId() != -1) {
                    if (getCompanyId() == userInfoBean.getCompanyList()[i].getCompanyId()) {
                        mineAddress.setText(userInfoBean.getCompanyList()[i].getCompanyName());
                        break;
                    }
                } else {
                    mineAddress.setText("暂无");
                }
            }
        }

        // Glide shows a placeholder while the avatar loads and an error drawable if loading fails.
        // Without an icon URL, the default head is set as the view's background instead.
        if (MyTextUtils.isNotNull(userInfoBean.getIconUrl())) {
            Glide.with(mContext).setDefaultRequestOptions(new RequestOptions()
                    .frame(4356).centerCrop().error(R.drawable.bg_err_land).placeholder(R.drawable.bg_wait_land))
                    .load(userInfoBean.getIconUrl())
                    .into(mineHeadImg);
        } else {
            mineHeadImg.setBackgroundResource(R.drawable.myhead);
        }
    }

    /**
     * 权限管理
     */
    private void getAuthorityManagement() {
        // Fetches the list of menu URIs allowed for the current company.
        OkGo.<BaseModel<List<String>>>get("https://api.farm-platform.example/" + ApiConstant.ACTION_GET_MENUURIS + getCompanyId()).tag(this)
                .execute(new MyCallback<BaseModel<List<String>>>() {
                    @Override
                    public void onSuccess(Response<BaseModel<List<String>>> response) {
                        KLog.e("11" + response.body());
                        if (response.body().success) {
                            // The flags are reset before the scan, so a permission missing from
                            // the new list is cleared, not left over from an earlier response.
                            staff = false;
                            userCheck = false;
                            workerData = false;
                            List<String> list = response.body().data;
                            if (list != null && list.size() > 0) {
                                for (int i = 0; i < list.size(); i++) {
                                    // Each entry is checked against all three names, so one list
                                    // can set several flags, and repeated entries change nothing.
                                    if ("park_system_user".equals(list.get(i))) {
                                        staff = true;
                                    }
                                    if ("userCheck".equals(list.get(i))) {
                                        userCheck = true;
                                    }
                                    if ("workerData".equals(list.get(i))) {
                                        workerData = true;
                                    }
                                }
                                // The network callback posts the visibility changes through
                                // runOnUiThread. The staff button and its divider line always
                                // change together.
                                if (staff) {
                                    ((Activity) mContext).runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            btnStaff.setVisibility(View.VISIBLE);
                                            lne.setVisibility(View.VISIBLE);
                                        }
                                    });
                                } else {
                                    ((Activity) mContext).runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            btnStaff.setVisibility(View.GONE);
                                            lne.setVisibility(View.GONE);
                                        }
                                    });
                                }
                                // The user-check button follows the userCheck flag only when the
                                // list is non-empty.
                                if (userCheck) {
                                    ((Activity) mContext).runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            mineUserCheck.setVisibility(View.VISIBLE);
                                        }
                                    });
                                } else {
                                    ((Activity) mContext).runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            mineUserCheck.setVisibility(View.GONE);
                                        }
                                    });
                                }
                            } else {
                                ((Activity) mContext).runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // An empty or null list hides the staff button and
                                        // divider. The user-check button keeps its current
                                        // visibility.
                                        btnStaff.setVisibility(View.GONE);
                                        lne.setVisibility(View.GONE);
                                    }
                                });
                            }
                            // All three flags are written to preferences on every successful
                            // response, false values included, so stored values match the latest
                            // server list.
                            SPUtils.put(mContext, "staff", staff);
                            SPUtils.put(mContext, "userCheck", userCheck);
                            SPUtils.put(mContext, "workerData", workerData);
                        }
                    }

                    // Errors are ignored, leaving the buttons and the stored flags as they were.
                    @Override
                    public void onMyError(Response<BaseModel<List<String>>> response) {

                    }
                });
    }
}
