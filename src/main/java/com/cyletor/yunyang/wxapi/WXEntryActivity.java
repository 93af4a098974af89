/*
 * An activity that receives Weixin callbacks for Umeng social sharing; onCreate only defers to
 * WXCallbackActivity.
 */
package com.cyletor.yunyang.wxapi;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
