/*
 * Talks to a third-party device service. The constructor starts an asynchronous login that stores
 * a token. getDatall fetches the status of the device named by sourceCode and reports it through
 * the listener. setAct posts a relay command that flips the current state. A getDatall call made
 * before login finishes is remembered in dataPending and replayed once a token arrives. Every
 * request is tagged with this instance.
 */
package com.cyletor.agr.util;

import android.content.Context;
import android.widget.TextView;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.socks.library.KLog;
import com.cyletor.agr.Listener.TripartiteActListener;
import com.cyletor.agr.R;
import com.cyletor.agr.http.JsonCallback;
import com.cyletor.agr.http.MyTokenCallback;
import com.cyletor.agr.model.TripartiteDataModel;
import com.cyletor.agr.model.TripartiteLoginModel;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class TripartiteXinPuHuiUtil {
    private String baseUrl="https://203.0.113.10:8005/";
    private String login="login";
    private String data="data/";
    private String relay="relay";
    private String password="YOUR_PASSWORD";
    private String username="YOUR_USERNAME";
    /**
     * Device id: it forms the last path segment of the status URL and is sent as deviceId in relay
     * commands.
     */
    private String sourceCode;
    private TripartiteActListener tripartiteActListener;
    private Context context;
    /**
     * Null until a login succeeds; once set, it is given to each MyTokenCallback so those requests
     * carry it.
     */
    private String token;
    /**
     * Set when getDatall runs before a token exists, and cleared by a successful login, which then
     * calls getDatall. Only one pending fetch is remembered, however many calls were made.
     */
    private boolean dataPending;
    public TripartiteXinPuHuiUtil(TripartiteActListener tripartiteActListener,String sourceCode,Context context){

        this.tripartiteActListener=tripartiteActListener;
        this.sourceCode=sourceCode;
        this.context=context;
        // The login is asynchronous, so the token is still null when the constructor returns.
        login();
    }


    private void login() {
        Map map = new HashMap();
        map.put("password", password);
        map.put("username",  username);
        OkGo.<TripartiteLoginModel>post(baseUrl+login)
                .tag(this)
                .upJson(new JSONObject(map))
                .execute(new JsonCallback<TripartiteLoginModel>() {
                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<TripartiteLoginModel> response) {
                        KLog.e("11" + String.valueOf(response.body()));
                        // Success needs the message to equal the exact "authentication succeeded"
                        // string. Any other message, or a null body, shows the "failed to get
                        // device, please exit and re-enter" toast and leaves the token null, so a
                        // pending fetch never runs.
                        if (response.body()!=null&& "认证成功".equals(response.body().getMessage())){
                            token=response.body().getToken();
                            if (dataPending){
                                dataPending=false;
                                getDatall();
                            }
                        }else {
                            T.showShort(context, "获取设备失败请退出重新进入");
                        }

                    }

                    @Override
                    public void onError(com.lzy.okgo.model.Response<TripartiteLoginModel> response) {
                        T.showShort(context, "获取设备失败请退出重新进入");
                    }
                });

    }


    public void getDatall() {
        if (token==null){
            dataPending=true;
            return;
        }
        // The URL is baseUrl + "data/" + sourceCode; for example, a sourceCode "A1" requests
        // ".../data/A1".
        OkGo.<TripartiteDataModel>get(baseUrl + data + sourceCode)
                .tag(this)
                .execute(new MyTokenCallback<TripartiteDataModel>(token) {
                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<TripartiteDataModel> response) {
                        if (response.body()!=null){
                            // The model's J1 value is passed to the listener as the device state.
                            if (tripartiteActListener!=null&&tripartiteActListener.actListener!=null)
                            tripartiteActListener.actListener.onStatusAct(response.body().getJ1());

                        }

                    }

                    @Override
                    public void onMyError(Response response) {
                        T.showShort(context,"获取状态失败");
                    }
                });
    }

    /**
     * act is the current state, and the requested state is its inverse: 0 sends relayState 1 and
     * any other value sends 0. The listener gets the new state on success and the unchanged act on
     * any failure, so the switch UI can be restored.
     */
    public void setAct(final int act, TextView doorAct) {
        if (token==null){
            T.showShort(context,"控制失败");
            if (tripartiteActListener!=null&&tripartiteActListener.actListener!=null)
            tripartiteActListener.actListener.onStatusAct(act);
            return;
        }
        Map map = new HashMap();
        map.put("deviceId", sourceCode);
        // The relay number is fixed at 0, so only that one relay is ever switched.
        map.put("relayNum",0);
        map.put("relayState", act==0?1:0);
        // The switch background is set before the request goes out, whatever the result turns out
        // to be.
        doorAct.setBackgroundResource(R.drawable.icon_switch);
        OkGo.<Boolean>post(baseUrl+relay)
                .upJson(new JSONObject(map))
                .tag(this)
                .execute(new MyTokenCallback<Boolean>(token) {
                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<Boolean> response) {
                        // Only a non-null true body counts as success; a false or empty body takes
                        // the failure branch.
                        if (response.body()!=null&&response.body()){
                            T.showShort(context,"控制成功");
                            if (tripartiteActListener!=null&&tripartiteActListener.actListener!=null)
                            tripartiteActListener.actListener.onStatusAct(act==0?1:0);
                        }else {
                            T.showShort(context,"控制失败");
                            if (tripartiteActListener!=null&&tripartiteActListener.actListener!=null)
                            tripartiteActListener.actListener.onStatusAct(act);
                        }

                    }

                    @Override
                    public void onMyError(Response response) {
                        T.showShort(context,"控制失败");

                        if (tripartiteActListener!=null&&tripartiteActListener.actListener!=null)
                        tripartiteActListener.actListener.onStatusAct(act);
                    }
                });
    }
}
