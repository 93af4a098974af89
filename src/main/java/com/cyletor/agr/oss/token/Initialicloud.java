/*
 * Keeps one shared Alibaba Cloud OSS client built from temporary STS credentials, plus the upload
 * helper tied to it. The first setOssClient call builds the client on a worker thread and then
 * creates the PutObject helper from the Paramet upload settings. Later calls only swap the key,
 * secret and token inside the existing credential provider.
 */
package com.cyletor.agr.oss.token;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.common.OSSLog;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.socks.library.KLog;
import com.cyletor.agr.MyApplication;
import com.cyletor.agr.oss.model.Paramet;

import java.text.SimpleDateFormat;
import java.util.Date;

public class Initialicloud {

  private OSS oss;

  private static volatile Initialicloud instance;

  private OSSCredentialProvider mCredentialProvider;

  /**
   * Creates the instance lazily, and the whole check runs inside the class lock, so concurrent
   * first calls still share one object.
   */
  public static Initialicloud getInstance() {
    synchronized (Initialicloud.class) {
      if (instance == null) {
        instance = new Initialicloud();
      }
    }
    return instance;
  }

  public void setOssClient(String AccessKeyId, String AccessKeySecret, String SecurityToken) {
    KLog.w("setOssClient", "credentials updated");
    // The in-place update needs both the provider and the client. Until the worker thread has
    // assigned oss, any further call takes the build branch again and creates a new provider and
    // client.
    if (mCredentialProvider != null && oss != null) {
      ((OSSStsTokenCredentialProvider) mCredentialProvider).setAccessKeyId(AccessKeyId);
      ((OSSStsTokenCredentialProvider) mCredentialProvider).setSecretKeyId(AccessKeySecret);
      ((OSSStsTokenCredentialProvider) mCredentialProvider).setSecurityToken(SecurityToken);
    } else {
      mCredentialProvider = new OSSStsTokenCredentialProvider(AccessKeyId, AccessKeySecret,
          SecurityToken);

      final OSSCredentialProvider credentialProvider = mCredentialProvider;

      final ClientConfiguration conf = new ClientConfiguration();
      conf.setConnectionTimeout(15 * 1000); // 连接超时
      conf.setSocketTimeout(15 * 1000); // socket超时
      conf.setMaxConcurrentRequest(5); // 最大并发请求数
      conf.setMaxErrorRetry(2); // 失败后最大重试次数
      OSSLog.enableLog();

      // The client is built off the calling thread, and initSamples runs only after oss is
      // assigned on that same thread.
      new Thread(new Runnable() {
        @Override
        public void run() {
          oss = new OSSClient(MyApplication.getInstance(), "http://oss-cn-beijing.aliyuncs.com",
              credentialProvider, conf);

          Initialicloud.this.initSamples();
        }
      }).start();
    }
  }

  public PutObject putObjectSamples;


  public void initSamples() {
    if (oss != null && "asbucket1" != null && Paramet.uploadObject != null
        && Paramet.uploadFilePath != null) {

      putObjectSamples = new PutObject(oss, "asbucket1", Paramet.uploadObject,
          Paramet.uploadFilePath);
    }
  }


  /**
   * Formats the current time as eight digits, year then month then day, in the default time zone.
   * A new formatter is made per call because SimpleDateFormat is not thread-safe.
   */
  public String getDate() {
    SimpleDateFormat dfs = new SimpleDateFormat("yyyyMMdd");
    Date end = new Date();
    String endtime = dfs.format(end);

    return endtime;
  }
}
