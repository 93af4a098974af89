/*
 * Shows live data for one device, with its name, serial and online state in the header and a set
 * of pages below. onInitIntent reads these values from the launching intent, and onInitView fills
 * the header and builds the pager adapter from the serial and device type. Tapping the left title
 * text closes the screen.
 */
package com.cyletor.agr.ui.activity;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyletor.agr.R;
import com.cyletor.agr.adapter.DeviceLineDataAdapter;
import com.cyletor.agr.base.BaseActivity;
import com.cyletor.agr.view.NoScrollViewPager;
import com.cyletor.agr.view.mytablayout.TabLayout;

/**
 * description ：设备实时数据
 */
@SuppressLint("NewApi")
public class DeviceLineDataActivity extends BaseActivity {

    @BindView(R.id.tv_title_bar_center)
    TextView tvTitleBarCenter;
    @BindView(R.id.tv_title_bar_left)
    TextView tvTitleBarLeft;
    @BindView(R.id.tv_title_bar_right)
    TextView tvTitleBarRight;
    @BindView(R.id.layout_title)
    RelativeLayout layoutTitle;
    @BindView(R.id.tv_sn)
    TextView tvSn;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tab_layout_line_data)
    TabLayout tabLayoutLineData;
    @BindView(R.id.pager_line_data)
    NoScrollViewPager pagerLineData;
    private String sn;
    private String name;
    /**
     * Both default to -1 when the intent lacks the matching extra.
     */
    private int isOnline,devType;
    private DeviceLineDataAdapter mAdapter;
    @Override
    protected boolean closeStatusBar() {
        return false;
    }

    @Override
    protected void onInitIntent() {

        devType=getIntent().getIntExtra("devType",-1);
        sn = getIntent().getStringExtra("sn");
        // Missing string extras leave sn and name null, and a TextView shows null as empty text.
        name = getIntent().getStringExtra("name");
        isOnline = getIntent().getIntExtra("online", -1);
    }

    @Override
    protected void onInitView() {
        tvTitleBarLeft.setText(name);
        tvSn.setText(sn);
        // Only the value 0 shows the online label; 1, any other code, and the -1 default for a
        // missing extra all show offline.
        tvStatus.setText(isOnline == 0 ? "在线" : "离线");

        initAdapter();
    }

    @Override
    protected void onInitData() {

    }

    @OnClick({R.id.tv_title_bar_left})
    void clickView(View view){
        // Only the left title id is bound to this method, so any other id would fall through with
        // no action.
        switch (view.getId()){
            case R.id.tv_title_bar_left:
                click2Back();
                break;
        }
    }

    @Override
    protected View addContentView() {
        return View.inflate(this, R.layout.activity_device_line_data, null);
    }

    private void initAdapter(){
        // The adapter receives the serial and device type, so onInitIntent must have run first for
        // these to hold intent values.
        mAdapter=new DeviceLineDataAdapter(getSupportFragmentManager(),DeviceLineDataActivity.this,sn,devType);
        pagerLineData.setAdapter(mAdapter);
        tabLayoutLineData.setupWithViewPager(pagerLineData);
        // Keeps up to two pages on each side of the current one alive, so swiping back does not
        // rebuild them.
        pagerLineData.setOffscreenPageLimit(2);
    }
}
