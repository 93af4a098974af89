/*
 * Shows one device's control history in tabbed pages, with a date in the title bar's right text
 * that the user can change through a calendar dialog. The device "sn" and "devType" come from the
 * intent and are passed to ControlHistoryAdapter, which supplies the pages. Picking a date
 * rewrites the title and passes the same formatted text to the adapter through updateTime.
 */
package com.cyletor.agr.ui.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyletor.agr.R;
import com.cyletor.agr.adapter.ControlHistoryAdapter;
import com.cyletor.agr.base.BaseActivity;
import com.cyletor.agr.util.DateUtil;
import com.cyletor.agr.util.MyTextUtils;
import com.cyletor.agr.view.MaterialCalendarView.MaterialCalendarDialog;
import com.cyletor.agr.view.mytablayout.TabLayout;

import java.util.Calendar;
import java.util.Date;

/**
 * 控制历史记录界面
 */
public class ControlHistoryActivity extends BaseActivity {
    @BindView(R.id.tv_title_bar_center)
    TextView tvTitleBarCenter;
    @BindView(R.id.tv_title_bar_left)
    TextView tvTitleBarLeft;
    @BindView(R.id.tv_title_bar_right)
    TextView tvTitleBarRight;
    @BindView(R.id.greenhouse_tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.pager_greenhouse)
    ViewPager mViewPager;

    private ControlHistoryAdapter controlHistoryAdapter;

    /**
     * Read from the intent: sn is null if the extra is absent, and devType defaults to -1.
     */
    private String sn;
    private int devType;

    @Override
    protected boolean closeStatusBar() {
        return false;
    }

    @Override
    protected View addContentView() {
        return View.inflate(this, R.layout.activity_control_history, null);
    }

    @Override
    protected void onInitIntent() {
        sn = getIntent().getStringExtra("sn");
        devType = getIntent().getIntExtra("devType", -1);
    }

    @Override
    protected void onInitData() {

    }

    @Override
    protected void onInitView() {
        tvTitleBarLeft.setText(getString(R.string.control_history));
        // Starts at the current time, formatted by getOutTradeNo; selectTime later parses this
        // text with strToDateShort to preselect the dialog's date.
        tvTitleBarRight.setText(DateUtil.getOutTradeNo(System.currentTimeMillis()));
        // Uses sn and devType, so it depends on onInitIntent having filled them in.
        initAdapter();
    }

    @OnClick(R.id.tv_title_bar_left)
    void closeBack() {
        click2Back();
    }

    @OnClick(R.id.tv_title_bar_right)
    void selectTime() {
        // Used only when the title text is empty, as the dialog's initial date.
        Date startDate = Calendar.getInstance().getTime();
        MaterialCalendarDialog dialog = MaterialCalendarDialog.getInstance(this, MyTextUtils.isNotNull
                (tvTitleBarRight.getText().toString()) ? DateUtil.strToDateShort(tvTitleBarRight.getText()
                .toString()) : startDate);
        // Returns early if the dialog is already resumed, so the same dialog is not shown a second
        // time.
        if (dialog.isResumed()) {
            return;
        }
        dialog.setOnOkClickLitener(new MaterialCalendarDialog.OnOkClickLitener() {
            @Override
            public void onOkClick(Date date) {
                // The title and the adapter get the same formatted string, so the displayed date
                // and the loaded pages stay in step.
                tvTitleBarRight.setText(DateUtil.getOutTradeNo(date.getTime()));
                if (null != controlHistoryAdapter) {
                    controlHistoryAdapter.updateTime(DateUtil.getOutTradeNo(date.getTime()));
                }
            }
        });
        dialog.show(getFragmentManager(), "DeviceHistoryFragment");
    }


    private void initAdapter() {
        controlHistoryAdapter = new ControlHistoryAdapter(getSupportFragmentManager(), this, sn, devType);
        mViewPager.setAdapter(controlHistoryAdapter);
        tabLayout.setupWithViewPager(mViewPager);
        // Keeps up to two pages on each side of the current one alive, so switching among nearby
        // tabs does not rebuild them.
        mViewPager.setOffscreenPageLimit(2);

    }
}
