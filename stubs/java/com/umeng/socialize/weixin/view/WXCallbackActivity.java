/*
 * Stand-in for the share/sign-in service's WeChat callback activity: there is no service to hand
 * the callback to, so it logs the intent and finishes.
 */
package com.umeng.socialize.weixin.view;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

public class WXCallbackActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d("WXCallbackActivity", "callback not handled: " + getIntent());
        finish();
    }
}
