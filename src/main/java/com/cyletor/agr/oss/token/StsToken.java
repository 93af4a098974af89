/*
 * Fetches temporary STS credentials over HTTP on a background thread and hands them to
 * Initialicloud through an Android Handler. Creating the singleton starts the fetch: the
 * no-argument constructor builds a second instance with the one-argument constructor, which does
 * not fetch, and starts the request on it. The worker thread parses the JSON reply into StsModel
 * and posts message 13 with it. It posts 9999 instead on a non-200 status or any exception.
 */
package com.cyletor.agr.oss.token;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.alibaba.sdk.android.oss.common.OSSLog;
import com.alibaba.sdk.android.oss.common.utils.IOUtils;
import com.google.gson.Gson;
import com.cyletor.agr.oss.model.StsModel;

import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.URL;

public class StsToken {

  private static volatile StsToken instance;

  public static StsToken getInstance() {
    synchronized (StsToken.class) {
      if (instance == null) {
        instance = new StsToken();
      }
    }
    return instance;
  }

  private WeakReference<Handler> handler;

  /**
   * Created without a Looper argument, so it binds to the thread that constructs the object, and
   * handleMessage runs there; the worker thread only posts to it.
   */
  private Handler mHandler = new Handler(new Handler.Callback() {
    @Override
    public boolean handleMessage(Message msg) {

      switch (msg.what) {
        case 13:

          Log.e("STS_TOKEN_SUC", "-------------token获取成功sts_token_suc-------------");
          StsModel st = (StsModel) msg.obj;

          Initialicloud.getInstance()
              .setOssClient(st.getAccessKeyId(), st.getAccessKeySecret(), st.getSecurityToken());

          return true;
        case 9999:
          Log.e("STS_TOKEN_SUC", "-------------token获取失败sts_token_fail------------");
          return true;
        default:
          break;
      }
      return false;
    }
  });

  private StsToken stsTokenSamples;

  public StsToken() {
    // The result goes to the inner instance's own mHandler, because run() reads the field of the
    // instance it was started on.
    stsTokenSamples = new StsToken(mHandler);
    stsTokenSamples.getStsTokenAndSet();
  }

  public StsToken(Handler handler) {
    this.handler = new WeakReference<>(handler);
  }

  public void getStsTokenAndSet() {
    new Thread() {
      @Override
      public void run() {
        Looper.prepare();

        HttpURLConnection conn = null;
        try {
          //获取sts地址
          URL url = new URL("http://203.0.113.10:28188");

          conn = (HttpURLConnection) url.openConnection();// 打开连接
          conn.setConnectTimeout(30 * 1000);
          conn.connect();// 发送请求
          int stsResponseCode = conn.getResponseCode();

          if (stsResponseCode == HttpURLConnection.HTTP_OK) {
            InputStream in = conn.getInputStream();
            String res = IOUtils.readStreamAsString(in, "utf-8");
            Gson gson = new Gson();
            StsModel st = gson.fromJson(res, StsModel.class);

            Message message = Message.obtain();
            message.obj = st;
            message.what = 13;
            mHandler.sendMessage(message);

            return;
          } else {
            OSSLog.logDebug("stsResponseCode: " + stsResponseCode, false);

            mHandler.sendEmptyMessage(9999);

            return;
          }
        } catch (Exception e) {
          e.printStackTrace();
          mHandler.sendEmptyMessage(9999);
        } finally {
          if (conn != null) {
            conn.disconnect();
          }
        }
      }
    }.start();

  }

}
