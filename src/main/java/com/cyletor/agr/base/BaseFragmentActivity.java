package com.cyletor.agr.base;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.lzy.okgo.OkGo;
import com.cyletor.agr.R;
import com.cyletor.agr.util.AppManager;
import com.cyletor.agr.util.StatusBarUtils;

/**
 * Base for the screens that host pages of fragments (MainActivity, LoginSelectActivity): the same
 * content-view and init hooks as BaseActivity, without its back-key handling.
 */
public abstract class BaseFragmentActivity extends FragmentActivity {

    private LinearLayout mRootLayout;

    protected abstract View addContentView();

    protected abstract void onInitData();

    protected abstract void onInitIntent();

    protected abstract void onInitView();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //强制竖屏
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        //保持屏幕常亮
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        //添加到管理列表
        AppManager.getAppManager().addActivity(this);
        setContentView(R.layout.activity_base);
        StatusBarUtils.with(this).setIsActionBar(false)
                .clearActionBarShadow().setDrawable(getResources().getDrawable(R.drawable.base_linear_gradient))
                .init();
        mRootLayout = (LinearLayout) findViewById(R.id.root_layout);
        // The subclass view fills root_layout; ButterKnife binds against this view only.
        View v = addContentView();
        v.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mRootLayout.addView(v);
        ButterKnife.bind(this, v);
        // Same order as BaseActivity: intent extras, then views, then data.
        onInitIntent();
        onInitView();
        onInitData();
    }

    protected void forward2(Intent intent) {
        startActivity(intent);
        overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the requests tagged with this activity, then removes it from AppManager's list.
        OkGo.getInstance().cancelTag(this);
        AppManager.getAppManager().finishActivity(this);
    }
}
