/*
 * A shared base screen for the app's activities. It locks portrait, keeps the screen on, registers
 * with AppManager, adapts the status bar to notched screens and wraps each subclass's content view
 * in a common layout with a loading overlay. onCreate drives subclasses through addContentView,
 * then onInitIntent, onInitView and onInitData, in that order. Helpers read the stored user, token
 * and company through SPUtils, request permissions by position in the perms arrays, show toasts
 * and the overlay from any thread, and navigate with slide animations. onDestroy cancels the OkGo
 * requests tagged with this activity and removes it from AppManager.
 */
package com.cyletor.agr.base;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.os.MessageQueue;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.gson.JsonObject;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.smarx.notchlib.INotchScreen;
import com.smarx.notchlib.NotchScreenManager;
import com.socks.library.KLog;
import com.wang.avi.AVLoadingIndicatorView;
import com.cyletor.agr.R;
import com.cyletor.agr.http.MyCallback;
import com.cyletor.agr.http.UrlConstant;
import com.cyletor.agr.model.BaseModel;
import com.cyletor.agr.model.MyCampusModel;
import com.cyletor.agr.model.UserInfoBean;
import com.cyletor.agr.util.AppManager;
import com.cyletor.agr.util.AppUtils;
import com.cyletor.agr.util.SPUtils;
import com.cyletor.agr.util.StatusBarUtils;
import com.cyletor.agr.util.T;
import com.cyletor.agr.view.CustomDialog;
import com.cyletor.agr.view.DispatchLinearLayout;
import com.cyletor.agr.view.mySeekBar.SnackBarUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pub.devrel.easypermissions.EasyPermissions;

public abstract class BaseActivity extends AppCompatActivity implements EasyPermissions.PermissionCallbacks {

    /**
     * Static prefix for the request URL built in record; it starts empty and is shared by every
     * instance.
     */
    public static String BASE_URL = "";
    private LinearLayout mRootLayout;
    protected abstract View addContentView();

    protected abstract void onInitData();

    protected abstract void onInitIntent();

    protected abstract void onInitView();

    //私有变量
    private DispatchLinearLayout av_layout;
    private AVLoadingIndicatorView mLoading;
    private RelativeLayout baseRv;
    private TextView loadingText;
    /**
     * Kept so subclasses can read the creation bundle through getSavedInstanceState after
     * onCreate.
     */
    private Bundle savedInstanceState;
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        this.savedInstanceState = savedInstanceState;
        //强制竖屏
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        //保持屏幕常亮
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        //添加到管理列表
        AppManager.getAppManager().addActivity(this);
        // The base layout must be set before the findViewById calls below, which look up the root
        // container, overlay, spinner and label inside it.
        setContentView(R.layout.activity_base);
        baseRv = findViewById(R.id.base_rv);
        //刘海屏适配
        NotchScreenManager.getInstance().setDisplayInNotch(this);
        NotchScreenManager.getInstance().getNotchInfo(this, new INotchScreen.NotchScreenCallback() {
            @Override
            public void onResult(INotchScreen.NotchScreenInfo notchScreenInfo) {
                // On a notched screen, fullscreen is cleared and the status bar recoloured later;
                // otherwise StatusBarUtils styles the bar now, chosen by closeStatusBar.
                if (notchScreenInfo.hasNotch) {
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                    getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);

                    // Deferred to the first idle moment of the main queue so the window and its
                    // status bar background view exist by the time initStatusBar looks them up.
                    Looper.myQueue().addIdleHandler(new MessageQueue.IdleHandler() {
                        @Override
                        public boolean queueIdle() {
                            if (isStatusBar()) {
                                initStatusBar();
                                // 布局变化时重新设置状态栏背景
                                getWindow().getDecorView().addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                                    @Override
                                    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                                        initStatusBar();
                                    }
                                });
                            }
                            // Returning false removes the idle handler, so this setup runs once
                            // per activity.
                            return false;
                        }
                    });
                } else {
                    // closeStatusBar false paints the gradient behind the bar with no action bar
                    // shadow; true gives the default StatusBarUtils setup.
                    if (!(closeStatusBar())) {
                        StatusBarUtils.with(BaseActivity.this).setIsActionBar(false)
                                .clearActionBarShadow().setDrawable(getResources().getDrawable(R.drawable.base_linear_gradient))
                                .init();
                    } else {
                        StatusBarUtils.with(BaseActivity.this).init();
                    }
                }
            }
        });

        mRootLayout = (LinearLayout) findViewById(R.id.root_layout);
        av_layout = (DispatchLinearLayout) findViewById(R.id.av_layout);
        mLoading = (AVLoadingIndicatorView) findViewById(R.id.avi_loading);
        loadingText = findViewById(R.id.loadingText);
        	// The subclass view fills the root container, and ButterKnife binds against it so
        	// bound fields are set before the three init callbacks below run.
        	View v = addContentView();
        v.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		mRootLayout.addView(v);
        ButterKnife.bind(this, v);
        onInitIntent();
        onInitView();
        onInitData();
    }

    protected abstract boolean closeStatusBar();

    /**
     * Subclasses return false to keep the gradient off the status bar on notched screens.
     */
    protected boolean isStatusBar() {
        return true;
    }

    private View statusBarView;

    /**
     * The system status bar background view is looked up once and cached; if the lookup finds
     * nothing, the field stays null, nothing is painted, and the lookup is repeated on the next
     * call.
     */
    private void initStatusBar() {
        if (statusBarView == null) {
            int resourceId = getResources().getIdentifier("statusBarBackground", "id", "android");
            statusBarView = getWindow().findViewById(resourceId);
        }
        if (statusBarView != null) {

            statusBarView.setBackgroundResource(R.drawable.base_linear_gradient);
        }
    }

    public Bundle getSavedInstanceState() {
        return savedInstanceState;
    }

    public static String getNetFilePath() {
        String netRootPath = "http://api.farm.example/";
        netRootPath = netRootPath.substring(0, netRootPath.length() - ":8080".length() - 1);
        return netRootPath+"/upload";
    }

    public UserInfoBean getUserInfoBean() {
        return (UserInfoBean) SPUtils.readObject(this, "user_info");
    }

    public String getToken() {
        return (String) SPUtils.get(this, "user_access_token", "");
    }
    public Integer getUserType(){
        return (Integer) SPUtils.get(this, "userType", 0);
    }

    /**
     * Returns an empty string when no user object is stored, while getMobile and getUserName
     * return null in that case.
     */
    public String getUserId_2() {
        UserInfoBean userInfoBean=getUserInfoBean();
        if(userInfoBean!=null){
            return userInfoBean.getId();
        }
        return "";
    }
    public String getUserHead() {
        UserInfoBean userInfoBean=getUserInfoBean();
        if(userInfoBean!=null){
            return userInfoBean.getIconUrl();
        }
        return "";
    }
    public int getUserModel() {

        return (int) SPUtils.get(this, "user_select_model", 0);
    }

    public Integer getFarmId() {

        return (Integer) SPUtils.get(this, "farmId", 0);

    }
    public String getMobile(){
        UserInfoBean userInfoBean=getUserInfo();
        if(userInfoBean!=null){
            return userInfoBean.getMobile();
        }
        return null;
    }
    public String getUserName(){
        UserInfoBean userInfoBean=getUserInfo();
        if(userInfoBean!=null){
            return userInfoBean.getUsername();
        }
        return null;
    }
    public String getRealName(){
        UserInfoBean userInfoBean=getUserInfoBean();
        if(userInfoBean!=null){
            return userInfoBean.getRealName();
        }
        return null;
    }

    public int getCompanyId() {
        // -404 is the default when no company id is stored; getCompanyName treats it as "no
        // company".
        return (int) SPUtils.get(this, "company_id", -404);
    }
    public String getCompanyName() {
        // Scans the stored user's company list for the entry whose id matches the stored id; with
        // no stored id, no user, an empty list or no match, an empty string is returned.
        int company_id = (int) SPUtils.get(this, "company_id", -404);
        if (company_id != -404) {
            UserInfoBean userInfoBean = getUserInfo();
            if(userInfoBean!=null){
                if(userInfoBean.getCompanyList()!=null&&userInfoBean.getCompanyList().length>0){
                    for(int i=0;i<userInfoBean.getCompanyList().length;i++){
                        if(userInfoBean.getCompanyList()[i].getCompanyId()==company_id){
                            return userInfoBean.getCompanyList()[i].getCompanyName();
                        }
                    }
                }
            }
        }
        return "";
    }
    public UserInfoBean getUserInfo() {
        return  (UserInfoBean) SPUtils.readObject(this, "user_info");
    }
    public MyCampusModel getFarmInfo(){
        return  (MyCampusModel) SPUtils.readObject(this, "FarmInfo");
    }

    /**
     * Only true on Android M and later changes anything: it sets LIGHT_STATUS_BAR as the only
     * visibility flag, replacing others such as those set in onCreate. False leaves the current
     * flags untouched.
     */
    protected void setStatusBarTextColor(boolean isNotLightColor) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && isNotLightColor) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }


    /**
     * perms, permsStr and permsStrExplain are parallel arrays read with the same position, so they
     * must keep the same length and order; the position is also the code of a request for one.
     */
    public String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE
            , Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.CAMERA, Manifest.permission.CALL_PHONE
            , Manifest.permission.RECORD_AUDIO};
    public String[] permsStr = {"是否允许应用程序写入外部存储，如SD卡上写文件", "是否允许应用程序读取扩展存储器", "是否允许应用程序读取电话状态", "是否允许应用程序通过WiFi或移动基站获取粗略的位置信息", "是否允许应用程序访问摄像头",
            "是否允许应用程序拨打电话,从非系统拨号器里初始化一个电话拨号", "是否允许应用程序访问麦克风"};
    /**
     * Read by getPermissionExplain, which shows the entry at the same position in a snackbar next
     * to the system request.
     */
    public String[] permsStrExplain={"用于访问手机上的图片,视频内容", "用于访问手机上的图片,视频内容","用于快速唤起拨打客服电话","用于快速定位创建地块","用于拍摄照片,和视频"
        ,"用于快速唤起拨打客服电话","用于语音录入农事内容"};

    /**
     * Requests all the permissions in one request, since only one request can be active at a time;
     * the system asks only for those not yet granted.
     */
    public void getAllPermissions() {
        if (EasyPermissions.hasPermissions(this, perms)) {
            return;
        } else {
            // Uses request code 1000, which is no position in perms, with the first rationale text
            // for the whole group.
            EasyPermissions.requestPermissions(this, permsStr[0], 1000, perms);
        }

    }

    /**
     * The request is asynchronous, so the returned value is the state before the user answers:
     * true only if the permission was already granted.
     */
    public boolean getPermission(int position) {
        if (!hasPermission(position)) {
            EasyPermissions.requestPermissions(this, permsStr[position], position, perms[position]);
        }
        return hasPermission(position);

    }
    public boolean getPermissionExplain(int position) {
        if (!hasPermission(position)) {
            EasyPermissions.requestPermissions(this, permsStr[position], position, perms[position]);
            // Shows the matching explanation while the system dialog is up; onPermissionsGranted
            // and onPermissionsDenied dismiss it.
            SnackBarUtil.show(this,statusBarView,"权限使用说明：",permsStrExplain[position]);
        }
        return hasPermission(position);
    }
 public void call(final String tel, String name, String type) {
     // The positive button only closes the dialog; the negative button places the call.
     new CustomDialog.Builder(this)
             .setMessage("确定呼叫：" + name)
             .setPositiveButton("取消",
                     new android.content.DialogInterface.OnClickListener() {
                         @Override
                         public void onClick(android.content.DialogInterface dialog, int which1) {
                             dialog.dismiss();
                         }
                     })
             .setNegativeButton("呼叫", new android.content.DialogInterface.OnClickListener() {
                 @Override
                 public void onClick(android.content.DialogInterface dialog, int which) {
                     dialog.dismiss();
                     Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + tel));
                     // Without CALL_PHONE, startActivity throws SecurityException: no call
                     // starts, nothing is logged and the permission is requested.
                     try {
                         startActivity(intent);
                         record(type);
                     } catch (SecurityException e) {
                         // Position 5 in perms is CALL_PHONE.
                         getPermissionExplain(5);
                     }
                 }
             }).create().show();
 }

    /**
     * Logs the contact by posting the current username and the given type. The request is tagged
     * with this activity so onDestroy can cancel it, and errors are ignored.
     */
    private void record( String type) {
        Map<String, Object> params = new HashMap<>();
        params.put("username", getUserName());
        params.put("type", type);
        OkGo.<BaseModel<JsonObject>>post(BaseActivity.BASE_URL + UrlConstant.ACTION_POSTSUPPLYCONTACTLOG)//
                .tag(this)//
                .params(params)
                .execute(new MyCallback<BaseModel<JsonObject>>() {
                    @Override
                    public void onSuccess(Response<BaseModel<JsonObject>> response) {
                        // Hides the loading overlay even though record never shows it.
                        after();
                        KLog.e("11"+response.body());
                        response.body().success.booleanValue();
                    }
                    @Override
                    public void onMyError(Response response) {

                    }

                });
    }

    /**
     * position must index perms, from 0 to 6, or an ArrayIndexOutOfBoundsException is thrown.
     */
    public boolean hasPermission(int position) {
        return EasyPermissions.hasPermissions(this, perms[position]);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        //将结果转发给EasyPermissions
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> list) {
        KLog.w("获取成功的权限" + list);
        SnackBarUtil.Dismiss();
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> list) {

        KLog.w("获取失败的权限" + list);
        SnackBarUtil.Dismiss();
    }


    public void showInput(View v) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(v, InputMethodManager.SHOW_FORCED);
    }

    public void hideInput(View v) {
        //控制软键盘的显示与隐藏，
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }


    public void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);//隐藏软键盘
        // The focused view and its window token are checked first, since with no focus there is
        // nothing to hide.
        if (imm.isActive() && getCurrentFocus() != null) {
            if (getCurrentFocus().getWindowToken() != null) {
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }


    public void tos(final String msg) {
        // Posted to the UI thread so it can be called from network callbacks; null, empty and
        // whitespace-only messages are dropped.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!TextUtils.isEmpty(msg)) {
                    if (msg.trim().length() <= 0) {
                        return;
                    }
                    T.showShort(getApplicationContext(), msg);
                }
            }
        });


    }

    /**
     * Unlike the String overload this is not posted to the UI thread, so it should be called from
     * there.
     */
    public void tos(int resId) {
        T.showShort(getApplicationContext(), resId);
    }

    /**
     * Shows the overlay with the given label. The overload without text keeps whatever label was
     * last set.
     */
    public void before(String text) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                av_layout.setVisibility(View.VISIBLE);
                loadingText.setText(text);
                mLoading.smoothToShow();


            }
        });
    }


    //进度

    public void before() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                av_layout.setVisibility(View.VISIBLE);

                mLoading.smoothToShow();
            }
        });
    }

    /**
     * Returns true when the overlay is hidden, meaning a new one may be shown.
     */
    public boolean IsShowBefore() {
        if (av_layout.getVisibility() != View.VISIBLE) {
            return true;
        }
        return false;
    }

    /**
     * Hides the overlay container, and fades the spinner out only if it is still on screen.
     */
    public void after() {
        runOnUiThread(new Runnable() {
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
     * 基本跳转
     */

    protected void back(Class<? extends Activity> targetActivity) {
        // With CLEAR_TOP, if the target is already in the back stack the activities above it are
        // closed; this one then finishes and slides out to the right.
        Intent intent = new Intent(getApplicationContext(), targetActivity);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
        overridePendingTransition(R.anim.in_from_left,R.anim.out_to_right);
    }

    /**
     * Opens the target with the backward slide but keeps this activity in the stack.
     */
    protected void back2(Class<? extends Activity> targetActivity) {
        Intent intent =new Intent(getApplicationContext(),targetActivity);
        startActivity(intent);
        overridePendingTransition(R.anim.in_from_left, R.anim.out_to_right);
    }

    protected void back(Intent intent) {
        startActivity(intent);
        finish();
        overridePendingTransition(R.anim.in_from_left,R.anim.out_to_right);
    }

    /**
     * Finishes only when AppUtils.isFastDoubleClick() returns true; otherwise the call does
     * nothing.
     */
    protected void click2Back() {
        if (AppUtils.isFastDoubleClick()) {
            finish();
            overridePendingTransition(R.anim.in_from_left,R.anim.out_to_right);
        }
    }

    protected void back(){
        finish();
        overridePendingTransition(R.anim.in_from_left,R.anim.out_to_right);
    }

    /**
     * Same clearing and finishing as back(Class), but with the forward, right-to-left slide.
     */
    protected void forward(Class<? extends Activity> targetActivity) {
        Intent intent = new Intent(getApplicationContext(), targetActivity);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
        overridePendingTransition(R.anim.in_from_right,R.anim.out_to_left);
    }

    /**
     * The forward2 overloads keep this activity in the stack; the one with a request code delivers
     * the result to onActivityResult.
     */
    protected void forward2(Class<? extends Activity> targetActivity) {
        Intent intent =new Intent(getApplicationContext(),targetActivity);
        startActivity(intent);
        overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
    }

    protected void forward2(Intent intent){
        startActivity(intent);
        overridePendingTransition(R.anim.in_from_right,R.anim.out_to_left);
    }

    protected void forward2(Intent intent, int requestCode){
        startActivityForResult(intent,requestCode);
        overridePendingTransition(R.anim.in_from_right,R.anim.out_to_left);
    }

    protected void forward(Intent intent){
        startActivity(intent);
        finish();
        overridePendingTransition(R.anim.in_from_right,R.anim.out_to_left);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Every back press is consumed and passed to click2Back, so the default back handling
        // never runs for this key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            click2Back();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {

        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels pending requests tagged in record, so their callbacks do not run against a
        // destroyed activity, then removes the entry added in onCreate.
        OkGo.getInstance().cancelTag(this);
        AppManager.getAppManager().finishActivity(this);
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
    }
}
