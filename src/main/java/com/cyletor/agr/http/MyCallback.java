/*
 * Base OkGo callback that adds the stored access token as the Authorization header before each
 * request and, on error, first checks for an expired token. When the error is an Exception401 and
 * the login screen is not already on top, it finishes every activity, starts LoginSelectActivity
 * in a new task and shows a timeout toast. Otherwise, the subclass's onMyError handles the
 * failure.
 */
package com.cyletor.agr.http;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.cyletor.agr.MyApplication;
import com.cyletor.agr.R;
import com.cyletor.agr.ui.activity.LoginSelectActivity;
import com.cyletor.agr.util.AppManager;
import com.cyletor.agr.util.SPUtils;

public abstract class MyCallback<T> extends JsonCallback<T> implements MyNetErrorCalback<T> {


    @Override
    public void onStart(Request<T, ? extends Request> request) {
        super.onStart(request);
        // The token is read from shared preferences on every request, so a newly saved token
        // applies without recreating the callback. An empty value sends no header.
        String token = (String) SPUtils.get(MyApplication.getContext(), "user_access_token", "");
        if (!TextUtils.isEmpty(token)) {
            request.headers("Authorization", token);
        }
    }

    @Override
    public void onError(Response<T> response) {
        if (!checkToken(response)) {
            onMyError(response);
        }
    }

    public boolean checkToken(Response response) {
        // 401 且当前不在登录页时，清空页面并跳转登录页
        if (response.getException() instanceof Exception401
                && !isTopActivity(MyApplication.getContext(), LoginSelectActivity.class)) {
            AppManager.getAppManager().finishAllActivity();
            Intent intent = new Intent(MyApplication.getContext(), LoginSelectActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            MyApplication.getContext().startActivity(intent);
            com.cyletor.agr.util.T.showShort(MyApplication.getContext(), MyApplication.getContext().getString(R.string.token_timeout));
            return true;
        }

        return false;

    }

    /**
     * Only the first running task is inspected, and the match is a substring test on the top
     * activity's class name.
     */
    private boolean isTopActivity(Context context, Class cls) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.RunningTaskInfo taskInfo = am.getRunningTasks(1).get(0);
        return taskInfo.topActivity.getClassName().contains(cls.getName());
    }
}
