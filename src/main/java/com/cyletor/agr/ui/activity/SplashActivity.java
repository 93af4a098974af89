/*
 * Launch screen that decides where the app goes next. In onCreate it finishes at once when it is
 * not the task root. Otherwise it applies notch and status bar styling, goes fullscreen portrait,
 * binds its views and posts message 0 after waitTime (3000 ms). When that message arrives, or when
 * skip() runs, the "isfer" preference chooses the path: false shows the privacy dialog, whose
 * accept button saves true and posts the message again. True forwards to MainActivity when a token
 * is stored and the network is available, and to LoginSelectActivity otherwise. forward() starts
 * the next screen and finishes this one.
 */
package com.cyletor.agr.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.MessageQueue;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.smarx.notchlib.INotchScreen;
import com.smarx.notchlib.NotchScreenManager;
import com.socks.library.KLog;
import com.cyletor.agr.MyApplication;
import com.cyletor.agr.R;
import com.cyletor.agr.channel.ChannelUtil;
import com.cyletor.agr.util.AppManager;
import com.cyletor.agr.util.AppUtils;
import com.cyletor.agr.util.MyTextUtils;
import com.cyletor.agr.util.SPUtils;
import com.cyletor.agr.util.StatusBarUtils;
import com.cyletor.agr.util.T;
import com.cyletor.agr.view.CircleProgressView;
import com.cyletor.agr.view.CustomDialog;
import com.cyletor.agr.view.PrivacyPolicyDialog;

import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * <p>启动页.</p>
 *
 */

public class SplashActivity extends Activity implements pub.devrel.easypermissions.EasyPermissions.PermissionCallbacks{

    /**
     * 等待时间:3s.
     */
    private int waitTime = 3 * 1000;
    /**
     * External storage write and read permissions; getAllPermissions requests them together, and
     * hasPermission checks one of them by index.
     */
    String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 不是任务栈根（重复启动）时直接结束自己
        if (!isTaskRoot()) {
            finish();
            return;
        }
        // getNotchInfo reports through a callback, so the status bar setup below happens whenever
        // that result arrives.
        NotchScreenManager.getInstance().setDisplayInNotch(this);
        NotchScreenManager.getInstance().getNotchInfo(this, new INotchScreen.NotchScreenCallback() {
            @Override
            public void onResult(INotchScreen.NotchScreenInfo notchScreenInfo) {
                if (notchScreenInfo.hasNotch) {
                    // Deferred to an idle moment of the message queue so the window's views exist
                    // before the status bar view is looked up.
                    Looper.myQueue().addIdleHandler(new MessageQueue.IdleHandler() {
                        @Override
                        public boolean queueIdle() {
                            if (isStatusBar()) {
                                initStatusBar();
                                /**
                                 * 需要重新适配
                                 */
                                getWindow().getDecorView().addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                                    @Override
                                    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                                        initStatusBar();
                                    }
                                });
                            }
                            // Returning false removes this idle handler after its single run.
                            return false;
                        }
                    });
                    // Both branches call StatusBarUtils init; the notch branch also schedules the
                    // status bar recoloring.
                    StatusBarUtils.with(SplashActivity.this).init();
                } else {
                    StatusBarUtils.with(SplashActivity.this).init();
                }
            }
        });
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        AppManager.getAppManager().addActivity(this);
        setContentView(R.layout.activity_loading);
        ButterKnife.bind(this);
        initView();
        // Message 0 drives the routing in handler; skip() removes it so routing happens once.
        handler.sendEmptyMessageDelayed(0, waitTime);
    }

    private void initView() {
        progress.showNumber(false);
        progress.setmTxtHint1("跳过");
        splashlogo.setBackgroundResource(ChannelUtil.getLogoResourceId());
        splashImg.setBackgroundResource(ChannelUtil.getLoadingImgId());
    }

    private View statusBarView;

    private void initStatusBar() {
        if (statusBarView == null) {
            // Looks up the platform's status bar background id by name. If no view is found,
            // statusBarView stays null and the lookup repeats on the next call.
            int statusBarId = getResources().getIdentifier("statusBarBackground", "id", "android");
            statusBarView = getWindow().findViewById(statusBarId);
        }
        if (statusBarView != null) {
            statusBarView.setBackgroundResource(R.drawable.base_linear_gradient);
        }
    }

    @OnClick(R.id.progress)
    void skip() {
        // Cancels a running countdown so its onFinish cannot call skip() a second time.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        handler.removeMessages(0);
        // "isfer" defaults to false, so on a first launch the privacy dialog appears instead of
        // navigation.
        if (!(boolean) SPUtils.get(SplashActivity.this, "isfer", false)) {
            showPrivacyPolicy();
            return;
        }
        String token = (String) SPUtils.get(MyApplication.getContext(), "user_access_token", "");
        // A stored token alone is not enough; without network access the user goes to
        // LoginSelectActivity.
        if (MyTextUtils.isNotNull(token) && AppUtils.isNetworkAvailable(this) ) {
            forward(MainActivity.class);
        } else {
            forward(LoginSelectActivity.class);
        }
    }

    /**
     * Built without a Looper argument, so it uses the looper of the thread creating the activity.
     * It handles only the delayed message 0 posted in onCreate and after privacy acceptance.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            boolean isferstin = (boolean) SPUtils.get(SplashActivity.this, "isfer", false);
            if (!isferstin) {
                showPrivacyPolicy();
            } else if (isferstin) {
                //检测用户是否登录
                String token = (String) SPUtils.get(MyApplication.getContext(), "user_access_token", "");
                if (MyTextUtils.isNotNull(token) && AppUtils.isNetworkAvailable(SplashActivity.this)) {
                    forward(MainActivity.class);
                } else {
                    forward(LoginSelectActivity.class);
                }
            }
        }
    };


    @BindView(R.id.splashlogo)
    ImageView splashlogo;
    @BindView(R.id.splashImg)
    ImageView splashImg;
    @BindView(R.id.appName)
    TextView appName;
    @BindView(R.id.slogan)
    TextView slogan;
    @BindView(R.id.progress)
    CircleProgressView progress;
    private CountDownTimer countDownTimer;

    private CountDownTimer createCountTimer(final int millisInFuture) {

        // Ticks at one hundredth of the duration: 3000 ms gives a 30 ms interval. millisInFuture
        // must be at least 100 so this interval and the divisor below are non-zero.
        return new CountDownTimer(millisInFuture, millisInFuture / 100) {
            @Override
            public void onTick(long millisUntilFinished) {
                // The int cast applies to millisUntilFinished before the division. For example,
                // with 3000 ms and 1500 ms left, progress is 100 - 1500 / 30 = 50.
                progress.setProgress(100 - (int) millisUntilFinished / (millisInFuture / 100));
            }

            @Override
            public void onFinish() {
                progress.setProgress(100);
                // On completion the bar is forced to 100 and routing proceeds through skip().
                skip();
            }
        };
    }


    /**
     * 隐私协议
     */
    private void showPrivacyPolicy() {
        // The positive button is labelled refuse and the negative button agree. Refusing opens a
        // second dialog whose buttons either exit the whole app or agree.
        PrivacyPolicyDialog.Builder builder = new PrivacyPolicyDialog.Builder(this, true);
        builder.setTitle("提示")
                .setPositiveButton("拒绝", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        new CustomDialog.Builder(SplashActivity.this).setTitle("我们将充分尊重并保护您的隐私")
                                .setMessage("若您同意我们的隐私政策和用户协议,您可以继续使用芯益农。")
                                .setPositiveButton("退出应用", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        AppManager.getAppManager().systemExit();
                                    }
                                }).setNegativeButton("同意", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                // Accepting saves "isfer" as true and restarts the 3000 ms wait,
                                // after which handler routes the user instead of showing this
                                // dialog again.
                                SPUtils.put(SplashActivity.this, "isfer", true);
                                handler.sendEmptyMessageDelayed(0, waitTime);
                            }
                        }).create().show();
                    }
                })
                .setNegativeButton("同意", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // Same acceptance path as in the second dialog: persist the flag, then
                        // post message 0 after waitTime.
                        SPUtils.put(SplashActivity.this, "isfer", true);
                        handler.sendEmptyMessageDelayed(0, waitTime);
                    }
                }).create().show();


    }

    public void getAllPermissions() {
        // Returns at once when both permissions are already held; otherwise requests them with
        // request code 1000, and the results arrive in onRequestPermissionsResult.
        if (EasyPermissions.hasPermissions(this, perms)) {
            return;
        }
        EasyPermissions.requestPermissions(this, "base_80", 1000, perms);
    }


    public boolean hasPermission(int index) {
        // index 0 is write and 1 is read; any other index throws ArrayIndexOutOfBoundsException.
        return EasyPermissions.hasPermissions(this, perms[index]);
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the results to EasyPermissions, which calls back onPermissionsGranted or
        // onPermissionsDenied on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        KLog.w("获取成功的权限" + perms);
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // A denial shows a toast and closes the splash screen.
        T.showShort(this, "获取内存卡权限失败");
        KLog.w("获取失败的权限" + perms);
        finish();
    }


    protected void forward(Class<? extends Activity> clazz) {
        Intent intent = new Intent(getApplicationContext(), clazz);
        // FLAG_ACTIVITY_CLEAR_TOP removes activities above an existing instance of the target from
        // the task.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
        // The slide animation is set right after finish() so that it applies to this transition.
        overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
    }


    @Override
    protected void onDestroy() {
        // Drops the pending message 0 so it cannot call forward() after the activity is destroyed.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();

    }

    protected boolean isStatusBar() {
        // Always true here, so devices with a notch always get the status bar recoloring and the
        // layout listener.
        return true;
    }

}
