/*
 * Wraps each subclass screen in fragment_base, which adds a loading overlay, and runs the init
 * hooks once the view exists. onAttach keeps the host activity in mContext. onCreateView inflates
 * the base layout and appends the view from addContentView. onViewCreated then calls onInitIntent,
 * onInitView and onInitData in that order. before and after show and hide the overlay on the UI
 * thread. The perms, permsStr and permsStrExplain arrays are parallel and indexed by the same
 * position. call dials a number and then posts a contact log through OkGo, tagged with this
 * fragment so onDestroy can cancel it.
 */
package com.cyletor.agr.base;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.gson.JsonObject;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.socks.library.KLog;
import com.wang.avi.AVLoadingIndicatorView;
import com.cyletor.agr.R;
import com.cyletor.agr.http.MyCallback;
import com.cyletor.agr.http.UrlConstant;
import com.cyletor.agr.model.BaseModel;
import com.cyletor.agr.model.UserInfoBean;
import com.cyletor.agr.util.SPUtils;
import com.cyletor.agr.util.T;
import com.cyletor.agr.view.CustomDialog;
import com.cyletor.agr.view.DispatchLinearLayout;
import com.cyletor.agr.view.mySeekBar.SnackBarUtil;

import java.util.HashMap;
import java.util.Map;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Base fragment that wraps the subclass view in fragment_base, which also holds a loading overlay,
 * and gives the init hooks plus toast, navigation, permission and stored-user helpers.
 * BaseLazyFragment adds the lazy-load hooks on top.
 */
public abstract class BaseFragment extends Fragment {

    /**
     * Set in onAttach. tos, showInput, hideInput, before and after all use it, so they need the
     * fragment to be attached.
     */
    public Activity mContext;
    /**
     * The root_layout container inside fragment_base; the subclass content is appended here below
     * whatever the base layout already holds.
     */
    public LinearLayout mRootLayout;
    /**
     * The whole inflated fragment_base. onCreateView returns it, and getPermissionExplain uses it
     * as the snackbar's anchor.
     */
    public View mRootView;
    // The state passed to onCreateView, kept for views that need it in onInitView (MapView).
    protected Bundle savedInstanceState;

    /**
     * Shown by before and faded by after, always together with av_layout.
     */
    private AVLoadingIndicatorView mLoading;

    private TextView loadingText;
    /**
     * Stays null until onCreateView runs, which is why the no-argument before() checks it first.
     */
    private DispatchLinearLayout av_layout;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // At this point getActivity() returns the host activity, so mContext stays valid until the
        // fragment detaches.
        mContext = getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Kept before inflation, so onInitView, which runs later from onViewCreated, can still
        // read the state.
        this.savedInstanceState = savedInstanceState;
        mRootView = inflater.inflate(R.layout.fragment_base, container, false);
        mRootLayout = mRootView.findViewById(R.id.root_layout);
        av_layout = mRootView.findViewById(R.id.av_layout);
        mLoading = mRootView.findViewById(R.id.avi_loading);
        loadingText = mRootView.findViewById(R.id.loadingText);
        //添加content到根布局中

        View view = addContentView();
        // MATCH_PARENT in both directions makes the subclass content fill root_layout, whatever
        // params its own layout declared.
        view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mRootLayout.addView(view);
        // Bound against the content view only, so every bound id must be inside the subclass
        // layout and not in fragment_base.
        ButterKnife.bind(this, view);
        // The base view is returned, not the content view, so the loading overlay stays in the
        // fragment's view tree.
        return mRootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Arguments are read first, then views are set up, then data is loaded, so loading code
        // can use both bound views and arguments.
        onInitIntent();
        onInitView();
        onInitData();
    }


    /*******************************************************************/
    protected abstract View addContentView();

    /**
     * 初始化Intent数据
     */
    protected abstract void onInitIntent();

    /**
     * initialize
     */
    protected abstract void onInitView();


    protected abstract void onInitData();

    /*******************************************************************/

    /**
     * description:显示输入法
     */
    public void showInput(View view) {
        // SHOW_FORCED opens the keyboard even when the user did not explicitly ask for it.
        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(view, InputMethodManager.SHOW_FORCED);
    }

    /**
     * description:隐藏输入法
     */
    public void hideInput(View view) {
        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public int getCompanyId() {

        // -404 comes back when no company id is stored. The int cast expects an Integer under this
        // key.
        return (int) SPUtils.get(getActivity(), SPConstant.SP_COMPANY_ID, -404);
    }

    /**
     * description:隐藏键盘
     */
    public void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getActivity()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // The keyboard is hidden only when a focused view with a window token exists; otherwise
        // nothing happens.
        if (imm.isActive() && getActivity().getCurrentFocus() != null) {
            if (getActivity().getCurrentFocus().getWindowToken() != null) {
                imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    /**
     * description:吐司
     */
    public void tos(String content) {
        // Whitespace-only text is skipped as well: "  " trims to length 0, so no toast appears.
        if (TextUtils.isEmpty(content) || content.trim().length() <= 0) {
            return;
        }
        T.showShort(mContext, content);
    }

    public UserInfoBean getUserInfoBean() {
        return (UserInfoBean) SPUtils.readObject(getActivity(), SPConstant.SP_USERINFO);
    }

    /**
     * The stored user's name, or null when no user is stored (as in BaseActivity).
     */
    public String getUserName() {
        UserInfoBean userInfo = getUserInfoBean();
        return userInfo != null ? userInfo.getUsername() : null;
    }

    /**
     * description:吐司
     */
    public void tos(int msg) {
        T.showShort(mContext, msg);
    }

    /**
     * Keeps whatever text loadingText last had. Does nothing before the view exists (a pager page
     * can be made visible before it is created).
     */
    public void before(){
        if (av_layout == null) {
            return;
        }
        // Posted to the UI thread so it can be called from network callbacks on other threads.
        mContext.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                av_layout.setVisibility(View.VISIBLE);
                mLoading.smoothToShow();
            }
        });
    }

    /**
     * Returns 0 when nothing is stored under the key, as getFarmId does too.
     */
    public Integer getUserType() {
        // The cast expects an Integer under "userType"; any other stored type would throw
        // ClassCastException.
        return (Integer) SPUtils.get(getActivity(), "userType", 0);
    }

    /**
     * The stored user's id, or "" when no user is stored (as BaseActivity.getUserId_2).
     */
    public String getUserId() {
        UserInfoBean userInfo = getUserInfoBean();
        return userInfo != null ? userInfo.getId() : "";
    }

    public Integer getFarmId() {
        return (Integer) SPUtils.get(getActivity(), "farmId", 0);
    }

    public int getUserModel() {
        // Reads "user_select_model" with a default of 0; the int cast expects an Integer under
        // that key.
        return (int) SPUtils.get(getActivity(), "user_select_model", 0);
    }

    /**
     * The text set here stays on loadingText, so a later before() call shows it again.
     */
    public void before(String loadingstr) {
        mContext.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                av_layout.setVisibility(View.VISIBLE);
                loadingText.setText(loadingstr);
                mLoading.smoothToShow();
            }
        });

    }

    public void after() {
        // The overlay is hidden on the UI thread (at once when called there); the fade runs only
        // if the indicator is on screen.
        mContext.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                av_layout.setVisibility(View.GONE);
                if (mLoading.isShown()) {
                    mLoading.smoothToHide();
                }
            }
        });
    }

    /**
     * The stored user's phone, or null when no user is stored (as in BaseActivity).
     */
    public String getMobile() {
        UserInfoBean userInfo = getUserInfoBean();
        return userInfo != null ? userInfo.getMobile() : null;
    }

    /**
     * Same order as BaseActivity.perms: the position is the request code and indexes the texts.
     */
    public String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE
            , Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.CAMERA, Manifest.permission.CALL_PHONE
            , Manifest.permission.RECORD_AUDIO};
    /**
     * Rationale texts passed to EasyPermissions, one per perms entry. Index 5 must stay
     * CALL_PHONE, because call() asks for position 5.
     */
    public String[] permsStr = {"是否允许应用程序写入外部存储，如SD卡上写文件", "是否允许应用程序读取扩展存储器", "是否允许应用程序读取电话状态", "是否允许应用程序通过WiFi或移动基站获取粗略的位置信息", "是否允许应用程序访问摄像头",
            "是否允许应用程序拨打电话,从非系统拨号器里初始化一个电话拨号", "是否允许应用程序访问麦克风"};
    /**
     * Explanations shown in the snackbar by getPermissionExplain, in the same order as perms.
     */
    public String[] permsStrExplain = {"用于访问手机上的图片,视频内容", "用于访问手机上的图片,视频内容", "用于快速唤起拨打客服电话", "用于快速定位创建地块", "用于拍摄照片,和视频"
            , "用于快速唤起拨打客服电话", "用于语音录入农事内容"};

    public boolean hasPermission(int position) {
        // Checks only the single permission at this position, not the whole array.
        return EasyPermissions.hasPermissions(mContext, perms[position]);
    }

    /**
     * Asks for the permission when missing; the answer comes later, so the result is the state
     * right after asking.
     */
    public boolean getPermission(int position) {
        if (!hasPermission(position)) {
            // The position doubles as the request code, so result callbacks can tell which entry
            // was requested.
            EasyPermissions.requestPermissions(this, permsStr[position], position, perms[position]);
        }
        // Returns false right after a request for a permission that was missing, since the answer
        // arrives later.
        return hasPermission(position);
    }

    /**
     * As getPermission, and shows why the permission is needed until the user answers.
     */
    public boolean getPermissionExplain(int position) {
        if (!hasPermission(position)) {
            EasyPermissions.requestPermissions(this, permsStr[position], position, perms[position]);
            // Anchored to mRootView. It stays up until onRequestPermissionsResult dismisses it.
            SnackBarUtil.show(mContext, mRootView, "权限使用说明：", permsStrExplain[position]);
        }
        return hasPermission(position);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The explanation is dismissed whatever the answer, then EasyPermissions dispatches the
        // result to callbacks on this fragment.
        SnackBarUtil.Dismiss();
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    public void call(final String mobile, String name, final String target) {
        // The positive button, labelled cancel, only dismisses the dialog. The negative button,
        // labelled call, dials the number.
        new CustomDialog.Builder(getActivity())
                .setMessage("确定呼叫：" + name)
                .setPositiveButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).setNegativeButton("呼叫", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();


                // A "tel:" URI built from mobile. target is not dialled; it is passed to record as
                // the log's type.
                Intent intent = new Intent(
                        Intent.ACTION_CALL, Uri
                        .parse("tel:" + mobile));
                // ACTION_CALL needs the call permission. Without it no call starts, nothing is
                // recorded and the permission is requested.
                try {
                    startActivity(intent);
                    record(target);
                } catch (SecurityException e) {
                    // 5 is the CALL_PHONE entry, so the call permission is requested along with
                    // its explanation.
                    getPermissionExplain(5);
                }
            }
        }).create().show();
    }


    /**
     * Posts to BaseActivity.BASE_URL. The request is tagged with this fragment so onDestroy
     * cancels it.
     */
    private void record(String type) {
        Map<String, String> params = new HashMap<>();
        // Holds null when no user is stored, because getUserName returns null in that case.
        params.put("username", getUserName());
        params.put("type", type);
        // The post goes to BaseActivity.BASE_URL plus the contact-log path.
        OkGo.<BaseModel<JsonObject>>post(BaseActivity.BASE_URL + UrlConstant.ACTION_POSTSUPPLYCONTACTLOG)//
                .tag(this)//
                .params(params)//
                .execute(new MyCallback<BaseModel<JsonObject>>() {
                    @Override
                    public void onSuccess(Response<BaseModel<JsonObject>> response) {
                        // Hides the loading overlay once the server answers.
                        after();
                        KLog.e("11" + response.body());
                        if (response.body().success) {

                        }
                    }

                    @Override
                    public void onMyError(Response response) {
                    }
                });
    }


    protected void back(Class<? extends Activity> targetActivity) {
        // CLEAR_TOP: if the target is already in the task, the activities above it are cleared and
        // it comes to the front.
        Intent intent = new Intent(mContext, targetActivity);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        getActivity().finish();
        // back slides in from the left; forward and forward2 slide in from the right.
        getActivity().overridePendingTransition(R.anim.in_from_left, R.anim.out_to_right);
    }

    protected void back(Intent intent) {
        startActivity(intent);
        getActivity().finish();
        getActivity().overridePendingTransition(R.anim.in_from_left, R.anim.out_to_right);
    }

    protected void forward(Class<? extends Activity> targetActivity) {
        Intent intent = new Intent(mContext, targetActivity);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        getActivity().finish();
        getActivity().overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
    }

    /**
     * Unlike forward, the host activity is not finished, so the user can return to it.
     */
    protected void forward2(Class<? extends Activity> targetActivity) {
        Intent intent = new Intent(mContext, targetActivity);
        startActivity(intent);
        getActivity().overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
    }

    protected void forward(Intent intent) {
        startActivity(intent);
        getActivity().finish();
        getActivity().overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
    }

    protected void forward2(Intent intent) {
        startActivity(intent);
        getActivity().overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
    }
    @Override
    public void onDestroy() {
        // Cancels requests still pending under this fragment's tag, including the contact-log post
        // from record, so none of their callbacks run after destroy.
        super.onDestroy();
        //移除当前OkGo的网络请求
        OkGo.getInstance().cancelTag(this);
    }
}
