/*
 * Keeps one process-wide stack of live activities so they can be closed together, either to log
 * out or to quit. finishAllActivity empties it and finishes each entry; accountExit and systemExit
 * build on it.
 */
package com.cyletor.agr.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Process;

import com.cyletor.agr.MyApplication;
import com.cyletor.agr.base.SPConstant;
import com.cyletor.agr.ui.activity.LoginSelectActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

/**
 * 打开的页面栈：BaseActivity 在 onCreate 时加入，onDestroy 时移除。用于退出登录和退出应用。
 */
public class AppManager {

    /**
     * Created eagerly when the class loads, so getAppManager never returns null.
     */
    private static final AppManager instance = new AppManager();
    private final Stack<Activity> activityStack = new Stack<>();

    private AppManager() {
    }

    public static AppManager getAppManager() {
        return instance;
    }

    public void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    /** 从栈中移除，还没结束的页面同时 finish */
    public void finishActivity(Activity activity) {
        if (activity == null) return;
        activityStack.remove(activity);
        if (!activity.isFinishing()) {
            activity.finish();
        }
    }

    public void finishAllActivity() {
        // Walking a copy of an already cleared stack means removals made while finishing cannot
        // disturb the loop.
        List<Activity> all = new ArrayList<>(activityStack);
        activityStack.clear();
        for (Activity activity : all) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    /** 退出登录：清除登录凭证和用户信息，关闭所有页面，回到登录选择页 */
    public void accountExit() {
        Context context = MyApplication.getContext();
        SPUtils.remove(context, SPConstant.SP_TOKEN);
        SPUtils.remove(context, SPConstant.SP_USERINFO);
        finishAllActivity();
        Intent intent = new Intent(context, LoginSelectActivity.class);
        // NEW_TASK is needed to start an activity from the application context; CLEAR_TASK empties
        // the target task first, so the login screen becomes its root.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    /** 退出应用：关闭所有页面并结束进程 */
    public void systemExit() {
        finishAllActivity();
        Process.killProcess(Process.myPid());
    }
}
