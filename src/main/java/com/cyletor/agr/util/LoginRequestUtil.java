/*
 * Logs a user in against the API in two chained requests and reports the outcome through
 * RequestCallBack. An instance is made with Builder; userLogin checks the network, login posts the
 * credentials as JSON and, on success, saves the access token in preferences, then getMyUserInfo
 * loads the user's profile and decides the result code. Failures of the first stage go to
 * getTokenError and of the second to getUserInfoError; every callback call is skipped when no
 * callback is set.
 */
package com.cyletor.agr.util;

import android.content.Context;

import com.ezviz.stream.MD5Util;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.socks.library.KLog;
import com.cyletor.agr.channel.ChannelUtil;
import com.cyletor.agr.http.ApiConstant;
import com.cyletor.agr.http.JsonCallback;
import com.cyletor.agr.http.MyCallback;
import com.cyletor.agr.model.BaseModel;
import com.cyletor.agr.model.CompanyListBean;
import com.cyletor.agr.model.LoginBean;
import com.cyletor.agr.model.UserInfoBean;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class LoginRequestUtil {

    private String userName;
    private String password;
    private Context context;
    /**
     * Company to look for in the user's company list when the stored user matches; -404 means
     * none.
     */
    private int companyId;
    private RequestCallBack callBack;
    /**
     * 0 selects password login; any other value selects login by verification code.
     */
    private int loginType;

    public int getCompanyId() {
        return companyId;
    }

    public void setCompanyId(int companyId) {
        this.companyId = companyId;
    }

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public RequestCallBack getCallBack() {
        return callBack;
    }

    public void setCallBack(RequestCallBack callBack) {
        this.callBack = callBack;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public int getLoginType() {
        return loginType;
    }

    public void setLoginType(int loginType) {
        this.loginType = loginType;
    }

    /**
     * Copies the builder's values; the setters can still change them before userLogin runs.
     */
    private LoginRequestUtil(Builder builder) {
        userName = builder.userName;
        callBack = builder.callBack;
        password = builder.password;
        context = builder.context;
        companyId = builder.companyId;
        loginType = builder.loginType;
    }

    public void userLogin() {
        if (AppUtils.isNetworkAvailable(context)) {
            login();
        } else {
            // Without a network no request is sent and the error goes to getTokenError.
            if (callBack != null)
                callBack.getTokenError("网络不可用");
        }
    }

    private void login() {
        Map<String, Object> params = new HashMap<>();
        // Field names depend on the type: with 0 the body is {"password": MD5 of password,
        // "username": userName}, otherwise {"verification": password, "mobile": userName}, with
        // the value sent as entered.
        params.put(loginType == 0 ? "password" : "verification", loginType == 0 ? MD5Util.getMD5String(password) : password);
        params.put(loginType == 0 ? "username" : "mobile", userName);
        // The endpoint is chosen by the same type, and the request is tagged with this instance.
        OkGo.<BaseModel<LoginBean>>post("https://api.iot-platform.example/" + (loginType == 0 ? ApiConstant.ACTION_LOGIN : ApiConstant.ACTION_MOBILE)).tag(this)
                .upJson(new JSONObject(params))
                .execute(new JsonCallback<BaseModel<LoginBean>>() {
                    @Override
                    public void onSuccess(Response<BaseModel<LoginBean>> response) {
                        KLog.e("11" + response.body());
                        // A missing body is reported the same way as a network failure.
                        if (response.body() == null) {
                            if (callBack != null)
                                callBack.getTokenError("请求失败,请检查网络");
                        } else {
                            if (response.body().success) {
                                // A password login clears the remember_psd preference.
                                if (loginType == 0)
                                    SPUtils.remove(context, "remember_psd");

                                // Saved as type and token joined by a space, e.g. Bearer and abc
                                // give "Bearer abc", before the user-info request is sent.
                                SPUtils.put(context, "user_access_token",
                                        response.body().data.getToken_type() + " " + response.body().data.getAccess_token());
                                getMyUserInfo();

                            } else {
                                if (callBack != null)
                                    callBack.getTokenError(response.body().message);
                            }
                        }
                    }

                    @Override
                    public void onError(Response<BaseModel<LoginBean>> response) {
                        if (callBack != null)
                            callBack.getTokenError("请求失败,请检查网络");
                    }
                });
    }


    // 获取登录用户的信息
    private void getMyUserInfo() {
        // The profile path always ends in the fixed segment 1.
        OkGo.<BaseModel<UserInfoBean>>get("https://api.iot-platform.example/" +
                ApiConstant.ACTION_MYINFO + "/" + (1)).tag(this)
                .execute(new MyCallback<BaseModel<UserInfoBean>>() {
                    @Override
                    public void onMyError(Response response) {
                        if (callBack != null)
                            callBack.getUserInfoError("登录失败");
                    }

                    @Override
                    public void onSuccess(Response<BaseModel<UserInfoBean>> response) {
                        KLog.w("11" + response.body());
                        if (response.body() == null) {
                            if (callBack != null)
                                callBack.getUserInfoError("登录失败");
                        } else {
                            if (response.body().success) {
                                // A user with no companies cannot log in and gets getUserInfoError
                                // instead.
                                if (response.body().data.getCompanyList() != null
                                        && response.body().data.getCompanyList().length > 0) {
                                    // Compares with the user object saved earlier; with none saved
                                    // the result is 0.
                                    UserInfoBean user = (UserInfoBean) SPUtils.readObject(context, "user_info");
                                    if (user == null) {
                                        if (callBack != null)
                                            callBack.loginSuccess(0, response.body().message, response.body().data);
                                    } else {
                                        // Result 1 needs the same username on both sides and the
                                        // configured company in the new list; for example
                                        // companyId 7 with a company of id 7 gives 1, while -404
                                        // gives 0 without a scan.
                                        if (user.getUsername() != null
                                                && response.body().data.getUsername() != null
                                                && user.getUsername().equals(response.body().data.getUsername())) {
                                            int count = getCompanyId();
                                            if (count != -404 && checkCompany(count, response.body().data.getCompanyList())) {
                                                if (callBack != null)
                                                    callBack.loginSuccess(1, response.body().message, response.body().data);
                                            } else {
                                                if (callBack != null)
                                                    callBack.loginSuccess(0, response.body().message, response.body().data);
                                            }
                                        } else {
                                            if (callBack != null)
                                                callBack.loginSuccess(0, response.body().message, response.body().data);
                                        }
                                    }
                                } else {
                                    if (callBack != null)
                                        callBack.getUserInfoError("登录失败，企业信息不存在");
                                }
                            } else {
                                if (callBack != null)
                                    callBack.getUserInfoError("登录失败");
                            }
                        }
                    }
                });
    }

    /**
     * Linear search of the company ids; a null array gives false.
     */
    private boolean checkCompany(int id, CompanyListBean[] companyIds) {
        if (companyIds == null) {
            return false;
        }
        boolean isEffective = false;
        for (int i = 0; i < companyIds.length; i++) {
            if (companyIds[i].getCompanyId() == id) {
                isEffective = true;
                break;
            }
        }
        return isEffective;
    }


    /**
     * In the channel app only, returns the user's first company with id 65; otherwise, or with no
     * company list, returns null.
     */
    public static CompanyListBean isSiYuanChannel(UserInfoBean userInfoBean) {
        if (ChannelUtil.isChannelApp()) {//是渠道app
            if (userInfoBean.getCompanyList() != null) {
                for (int i = 0; i < userInfoBean.getCompanyList().length; i++) {
                    if (userInfoBean.getCompanyList()[i].getCompanyId() == 65) {
                        return userInfoBean.getCompanyList()[i];
                    }
                }
            }
            return null;
        } else {
            return null;
        }
    }

    /**
     * Fields not set stay at Java defaults, so loginType 0 means password login and companyId 0 is
     * checked as a real id.
     */
    public static class Builder {
        int companyId;
        String userName;
        String password;
        Context context;
        RequestCallBack callBack;
        int loginType;

        public Builder setContext(Context context) {
            this.context = context;
            return this;
        }

        public Builder setUserName(String userName) {
            this.userName = userName;
            return this;
        }

        public Builder setCompanyId(int companyId) {
            this.companyId = companyId;
            return this;
        }

        public Builder setPassword(String password) {
            this.password = password;
            return this;
        }

        public Builder setLoginType(int loginType) {
            this.loginType = loginType;
            return this;
        }

        public Builder setCallBack(RequestCallBack callBack) {
            this.callBack = callBack;
            return this;
        }

        public LoginRequestUtil build() {
            return new LoginRequestUtil(this);
        }

    }

    /**
     * loginSuccess gets 1 or 0 as decided in getMyUserInfo, the server message and the profile;
     * the two error methods carry a message for the failing stage.
     */
    public interface RequestCallBack {
        void loginSuccess(int result, String successMessage, UserInfoBean userInfoBean);

        void getTokenError(String errorMessage);

        void getUserInfoError(String errorMessage);
    }


}
