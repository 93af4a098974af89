/*
 * Shows the cameras of one device whose serial comes in as the "deviceSerial" intent extra.
 * onInitView first sets up the list and adapter. onInitData then starts a worker thread that
 * fetches the device info through MyApplication.getOpenSDK() and hands the result back to the UI
 * thread, where the adapter gets the device's camera list. deviceInfo is shared by that worker,
 * the UI callback and the item click handler, which sends it with the tapped camera to
 * EZRealPlayActivity. Pull-to-refresh and load-more are both switched off, so the list is filled
 * in one step.
 */
package com.cyletor.agr.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Parcelable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.videogo.exception.BaseException;
import com.videogo.openapi.bean.EZDeviceInfo;
import com.cyletor.agr.MyApplication;
import com.cyletor.agr.R;
import com.cyletor.agr.adapter.EzCameraListAdapter;
import com.cyletor.agr.base.BaseActivity;

/**
 * <p>
 *     指定nvr的camera列表
 * </P>
 */

@SuppressLint("NewApi")
public class CameraListActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    private EzCameraListAdapter cameraListAdapter;
    String mSingleDeviceSerial;
    private final int PAGE_SIZE=10;
    @BindView(R.id.tv_title_bar_center)
    TextView tvTitleBarCenter;
    @BindView(R.id.tv_title_bar_left)
    TextView tvTitleBarLeft;
    @BindView(R.id.tv_title_bar_right)
    TextView tvTitleBarRight;
    @BindView(R.id.layout_title)
    RelativeLayout layoutTitle;
    @BindView(R.id.recycler_expert)
    RecyclerView recyclerExpert;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Page counter: only onRefresh writes it, and nothing in this class reads it.
     */
    private int mIndex = 1;
    /**
     * Stays null until the lookup succeeds, and stays null if getDeviceInfo throws, which the UI
     * callback treats as failure.
     */
    EZDeviceInfo deviceInfo=null;

    @Override
    protected View addContentView() {
        return View.inflate(this, R.layout.activity_camera_list, null);
    }

    @Override
    protected void onInitIntent() {

    }

    @Override
    protected void onInitView() {
        tvTitleBarLeft.setText("指定nvr的camera列表");
        swipeRefreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        swipeRefreshLayout.setOnRefreshListener(this);
        // The refresh gesture is disabled, so a swipe does not reach onRefresh.
        swipeRefreshLayout.setEnabled(false);
        initAdapter();
    }

    @Override
    protected void onInitData() {
        // getStringExtra returns null when the extra is absent, and that null goes straight into
        // the lookup.
        mSingleDeviceSerial=getIntent().getStringExtra("deviceSerial");
        // The lookup runs on a plain worker thread; initCameraList switches back to the UI thread
        // before it touches any view.
        new Thread(new Runnable() {
            @Override
            public void run() {
                initCameraList(mSingleDeviceSerial);
            }
        }).start();
    }


    private void initCameraList( final String deviceSerial) {
            try {
                // A BaseException is only printed, which leaves deviceInfo null so the UI step
                // below shows the failure toast.
                deviceInfo = MyApplication.getOpenSDK().getDeviceInfo(deviceSerial);
            } catch (BaseException e) {
                e.printStackTrace();
            }
        // The adapter and the toast must be touched on the main thread, so the result is posted
        // there.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // device lookup failed, nothing to show
                if (deviceInfo == null) {
                    tos("获取设备信息失败");
                    return;
                }
                cameraListAdapter.setNewData(deviceInfo.getCameraInfoList());
                cameraListAdapter.notifyDataSetChanged();
            }
        });
    }

    @OnClick(R.id.tv_title_bar_left)
    void closeBack(){
        click2Back();
    }


    private void initAdapter() {
        recyclerExpert.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL,false));
        cameraListAdapter=new EzCameraListAdapter();
        cameraListAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        // Load-more stays off because the list is set once from deviceInfo rather than fetched in
        // pages.
        cameraListAdapter.setEnableLoadMore(false);
        recyclerExpert.setAdapter(cameraListAdapter);
        recyclerExpert.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(CameraListActivity.this, EZRealPlayActivity.class);
                // The tapped adapter item is cast to Parcelable so it can travel as an intent
                // extra; the key strings must match what the receiving activity reads.
                intent.putExtra("com.videogo.EXTRA_CAMERA_INFO", (Parcelable) cameraListAdapter.getData().get(position));
                // Rows exist only after a successful lookup, so deviceInfo is non-null whenever a
                // row can be tapped.
                intent.putExtra("com.videogo.EXTRA_DEVICE_INFO", deviceInfo);
                forward2(intent);
            }
        });
    }


    @Override
    public void onRefresh() {
        // Only resets the page counter; no fetch is started here.
        mIndex = 1;
    }

    @Override
    public void onLoadMoreRequested() {
        // Load-more is disabled in initAdapter, so this callback is not expected to fire; it only
        // turns off the refresh gesture.
        swipeRefreshLayout.setEnabled(false);
    }

    @Override
    protected boolean closeStatusBar() {
        return false;
    }
}
