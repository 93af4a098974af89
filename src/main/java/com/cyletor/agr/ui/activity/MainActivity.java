/*
 * Hosts the app's four main pages in a ViewPager driven by a bottom navigation bar, plus a pop-up
 * quick menu (the floor panel) that opens farming screens. initFragment fills mList in
 * onInitIntent, and onInitView hands that list to the pager adapter, so the list must exist before
 * the view setup runs. Navigation selections, the cmd callback and the floating click buttons all
 * steer the same pager and floor panel, with previousPosition remembering the last page the bar
 * chose. The activity also starts ReceptionNettyService, restarts it on resume if it is not listed
 * as running, and stops it on destroy; a second back press within two seconds exits the app.
 */
package com.cyletor.agr.ui.activity;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTouch;

import com.socks.library.KLog;
import com.cyletor.agr.EventBus.EventCenter;
import com.cyletor.agr.R;
import com.cyletor.agr.adapter.MainAdapter;
import com.cyletor.agr.base.BaseFragmentActivity;
import com.cyletor.agr.base.FragmentCmd;
import com.cyletor.agr.base.IntentConstant;
import com.cyletor.agr.channel.ChannelUtil;
import com.cyletor.agr.service.ReceptionNettyService;
import com.cyletor.agr.ui.fragment.child.NetVideoFragment;
import com.cyletor.agr.ui.fragment.home.DeviceFragment;
import com.cyletor.agr.ui.fragment.home.HomeDeviceV2Fragment;
import com.cyletor.agr.ui.fragment.home.HomeFragment;
import com.cyletor.agr.ui.fragment.home.HomeMineFragment;
import com.cyletor.agr.ui.fragment.home.HomePlantingFragment;
import com.cyletor.agr.util.AnimUtil;
import com.cyletor.agr.util.AppManager;
import com.cyletor.agr.util.T;
import com.cyletor.agr.util.VersionUtil;
import com.cyletor.agr.view.BottomNavigationViewEx;
import com.cyletor.agr.view.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

@SuppressLint("NewApi")
public class MainActivity extends BaseFragmentActivity implements FragmentCmd, NetVideoFragment.OnConfigurationChangeListener {
    /**
     * Page fragments in pager order: home, a device page chosen by channel, planting, mine; filled
     * by initFragment and read by the adapter.
     */
    private ArrayList mList;
    @BindView(R.id.navigation)
    BottomNavigationViewEx mBottomNavigation;
    @BindView(R.id.vp_main)
    NoScrollViewPager mVpMain;
    @BindView(R.id.floor)
    LinearLayout floor;
    @BindView(R.id.home_add_iv)
    ImageView homeAddIv;
    @BindView(R.id.menu1)
    TextView menu1;
    @BindView(R.id.menu2)
    TextView menu2;
    /**
     * Time of the last back press that showed the exit hint; it starts at 0, so the first press
     * always shows the hint instead of exiting.
     */
    private long mFirstBackTime;
    @BindView(R.id.click1)
    Button click1;
    @BindView(R.id.click2)
    Button click2;
    @BindView(R.id.click3)
    Button click3;
    @BindView(R.id.click4)
    Button click4;
    private View myView;
    /**
     * 默认true
     */
    private boolean isOnKeyDown = true;
    /**
     * Window in milliseconds within which a second back press exits the app.
     */
    private final long mExitTime = 2000;

    @Override
    protected View addContentView() {
        myView = View.inflate(this, R.layout.activity_main, null);
        return myView;
    }

    @Override
    protected void onInitIntent() {
        // Builds mList here because onInitView reads it to create the pager adapter.
        initFragment();
        //开启 ReceptionNettyService
        startService(new Intent(MainActivity.this, ReceptionNettyService.class));
    }

    @Override
    protected void onInitData() {
        VersionUtil.getNewVersion(this, false);
    }

    @Override
    protected void onInitView() {
        // With four pages, a limit of three keeps every page alive on either side, so switching
        // tabs does not recreate fragments.
        mVpMain.setOffscreenPageLimit(3);
        mVpMain.setScroll(false);
        mBottomNavigation.setItemIconTintList(null);
        mBottomNavigation.enableAnimation(false);
        mBottomNavigation.enableShiftingMode(false);
        mBottomNavigation.enableItemShiftingMode(false);
        // Index 2 is the quick-menu item in the middle of the bar, drawn with a larger 40x40 icon.
        mBottomNavigation.setIconSizeAt(2, 40, 40);
        mBottomNavigation.setTextSize(11);
        mBottomNavigation.adjustGravity(mBottomNavigation);
        BottomNavigationViewEx.adjustWidth(mBottomNavigation);
        mBottomNavigation.setOnNavigationItemSelectedListener(mOnNavigationItemSelectedListener);
        // The adapter serves the fragments of mList, so pager indexes match list order.
        MainAdapter pagerAdapter = new MainAdapter(getSupportFragmentManager(), getApplicationContext(), mList);
        mVpMain.setAdapter(pagerAdapter);
        // Every callback is empty; page changes come from the navigation listener and
        // setVpCurrentItem.
        mVpMain.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The service is matched by its fully qualified class name, so this string must follow any
        // rename or move of ReceptionNettyService.
        boolean isServiceWorked = isServiceWork(this, "com.cyletor.agr.service.ReceptionNettyService");
        if (!isServiceWorked) {
            startService(new Intent(MainActivity.this, ReceptionNettyService.class));
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * 判断服务是否开启
     *
     * @param mContext
     * @param serviceName
     * @return
     */
    public boolean isServiceWork(Context mContext, String serviceName) {
        // Scans at most 40 running services from ActivityManager and returns true on the first
        // whose class name equals serviceName; an empty list returns false.
        boolean isWork = false;
        ActivityManager myManager = (ActivityManager) mContext.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningServiceInfo> runningService = myManager.getRunningServices(40);
        if (runningService.size() <= 0) {
            return false;
        }
        for (int i = 0; i < runningService.size(); i++) {
            String serviceLocalName = runningService.get(i).service.getClassName().toString();
            if (serviceLocalName.equals(serviceName)) {
                isWork = true;
                break;
            }
        }
        return isWork;
    }

    @OnClick(R.id.menu1)
    void recordFarming() {
        Intent intent = new Intent(this, AddFarmingTaskV2Activity.class);
        intent.putExtra(IntentConstant.INTENT_IFARMING_TYPE, 4);
        forward2(intent);
    }

    @OnClick(R.id.menu2)
    void farmingTask() {
        Intent intent = new Intent(this, AddFarmingTaskActivity.class);
        forward2(intent);
    }

    @OnClick(R.id.menu3)
    void farmingRecovery() {
        Intent intent = new Intent(this, AddFarmingRecoveryActivity.class);
        forward2(intent);
    }

    @OnClick(R.id.menu4)
    void farmingTask_progress() {
        Intent intent = new Intent(this, FarmingTaskListActivity.class);
        // Same list screen as farmingAssessment; the "type" extra, 0 here and 1 there, is the only
        // difference between the two entries.
        intent.putExtra("type", 0);
        forward2(intent);
    }

    @Override
    public void phoneLandscape(boolean isCheckedLand) {

    }

    @OnClick(R.id.menu5)
    void farmingAssessment() {
        Intent intent = new Intent(this, FarmingTaskListActivity.class);
        intent.putExtra("type", 1);
        forward2(intent);
    }


    /**
     * Toggles the floor panel: animates the add icon toward -135 when opening and back to 0 when
     * closing, then plays the enter or exit animation and flips the visibility.
     */
    private void floorShow() {
        if (floor.getVisibility() == View.GONE) {
            quickAnimation(homeAddIv, true);
        } else {
            quickAnimation(homeAddIv, false);
        }
        // The animation is picked from the visibility before the flip on the next lines, so a
        // visible panel gets the exit animation; swapping these steps would invert it.
        Animation anim = android.view.animation.AnimationUtils.loadAnimation(this, floor.getVisibility() == View.VISIBLE ? R.anim.dialog_exit : R.anim.dialog_enter);
        floor.startAnimation(anim);
        floor.setVisibility(floor.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    /**
     * Acts only when the panel is visible, so calling it on every tab change does nothing when the
     * panel is already gone.
     */
    private void setFloorGone() {
        if (floor.getVisibility() == View.VISIBLE) {
            quickAnimation(homeAddIv, false);
            Animation anim = android.view.animation.AnimationUtils.loadAnimation(this, R.anim.dialog_exit);
            floor.startAnimation(anim);
            floor.setVisibility(View.GONE);
        }
    }

    /**
     * 动画
     *
     * @param v
     * @param isOpen
     */
    private void quickAnimation(ImageView v, boolean isOpen) {
        // Opening animates the icon from 0 to -135 and closing from -135 back to 0, so calls must
        // alternate to keep the icon in step with the panel.
        if (isOpen) {
            AnimUtil.showAnimation(v, 0, -135);
        } else {
            AnimUtil.showAnimation(v, -135, 0);
        }
    }

    private BottomNavigationView.OnNavigationItemSelectedListener
            mOnNavigationItemSelectedListener = new BottomNavigationView.OnNavigationItemSelectedListener() {
        @Override
        public boolean onNavigationItemSelected(@NonNull MenuItem item) {
            // Maps the selected item to a pager index: home 0, planting 1, farm operation 2, me 3;
            // every item except quick also closes the floor panel.
            int position = 0;
            switch (item.getItemId()) {
                case R.id.navigation_home:
                    setFloorGone();
                    position = 0;
                    break;
                case R.id.navigation_planting:
                    setFloorGone();
                    position = 1;
                    break;
                case R.id.navigation_quick:
                    // Quick only toggles the panel; returning false keeps the bar from marking it
                    // as selected and leaves the pager untouched.
                    floorShow();
                    return false;
                case R.id.farm_operation:
                    setFloorGone();
                    position = 2;
                    break;
                case R.id.navigation_me:
                    setFloorGone();
                    position = 3;
                    break;
            }
            // previousPosition starts at -1, so the first selection always moves the pager;
            // reselecting the current tab skips the call.
            if (previousPosition != position) {
                mVpMain.setCurrentItem(position, false);
                previousPosition = position;
            }
            // Any page other than home posts HomeFragmentChange on the default EventBus, even when
            // the page did not change.
            if (position != 0) {
                EventBus.getDefault().post(new EventCenter.HomeFragmentChange());
            }
            return true;
        }
    };

    /**
     * Last pager index set by the navigation listener; -1 means none yet, and setVpCurrentItem
     * does not update it.
     */
    private int previousPosition = -1;

    private void initFragment() {
        mList = new ArrayList<>();
        mList.add(new HomeFragment());
        // The second page is DeviceFragment for channel builds and HomeDeviceV2Fragment otherwise;
        // either one takes index 1.
        if (ChannelUtil.isChannelApp()) {
            mList.add(new DeviceFragment());
        } else {
            mList.add(new HomeDeviceV2Fragment());
        }

        mList.add(new HomePlantingFragment());
        mList.add(new HomeMineFragment());
    }

    /**
     * Shared touch handler for click1 to click6: a press toggles the floor panel, and returning
     * false lets the view go on handling the event.
     */
    @OnTouch({R.id.click1, R.id.click2, R.id.click3, R.id.click4, R.id.click5, R.id.click6})
    public boolean onTouch(View v, MotionEvent event) {
        KLog.e("1111");
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN://按下
                floorShow();
                break;
            case MotionEvent.ACTION_MOVE://移动
                break;
            case MotionEvent.ACTION_UP://松开
                break;
        }
        return false;
    }

    /**
     * 处理设置viewPager的位置，及切换Fragment
     *
     * @param position
     */
    public void setVpCurrentItem(int position) {
        // Moves the pager first, then the bar; for example position 3 shows the mine page and
        // selects bar item 4.
        if (position > mVpMain.getChildCount() && position < 0) {
            return;
        }
        //左右滑动
        mVpMain.setCurrentItem(position);
        //当前选择项 (the quick item sits at navigation index 2, so later pages shift by one)
        mBottomNavigation.setCurrentItem(position >= 2 ? position + 1 : position);
    }

    @Override
    public void cmd(int cmd) {
        // The command value is the pager index; setVpCurrentItem finds its navigation item.
        setVpCurrentItem(cmd);
    }


    /**
     * 监听返回键退出
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Presses at t and t+1500 ms exit; presses at t and t+2500 ms only show the hint
            // again, because the gap exceeds mExitTime.
            if ((System.currentTimeMillis() - mFirstBackTime) < mExitTime) {
                // Exit goes through AppManager, and returning true consumes the key.
                AppManager.getAppManager().systemExit();
                return true;
            } else if (isOnKeyDown) {
                showExitDialog();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 记录返回时间并提示再次返回退出
     */
    public void showExitDialog() {
        // Stores the press time that onKeyDown compares against on the next back press.
        mFirstBackTime = System.currentTimeMillis();
        T.showShort(this, getResources().getString(R.string.back_exit_tips));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the service started in onInitIntent and onResume once the activity is destroyed.
        stopService(new Intent(MainActivity.this, ReceptionNettyService.class));
    }

}
