/*
 * Supplies the four tabs of a demo land page to a ViewPager: the fragments are created once in the
 * constructor and paged by index, with titles taken from a parallel fixed list.
 */
package com.cyletor.agr.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.cyletor.agr.ui.fragment.demo.DemoLandDetailFragment;
import com.cyletor.agr.ui.fragment.demo.DemoLandDeviceFragment;
import com.cyletor.agr.ui.fragment.demo.DemoLandLogsFragment;
import com.cyletor.agr.ui.fragment.demo.DemoPlantingReferenceStandardFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Describe: Demo 地块Tab
 */

public class DemoLandTabAdapter extends FragmentPagerAdapter {

    /**
     * Filled in the constructor; its order must match mDataList, since getItem and getPageTitle
     * use the same position.
     */
    List<Fragment> fragments = new ArrayList<>();

    public DemoLandTabAdapter(FragmentManager fm) {
        super(fm);
        fragments.add(DemoLandDetailFragment.newInstance());
        fragments.add(DemoPlantingReferenceStandardFragment.newInstance(2));
        fragments.add(DemoLandLogsFragment.newInstance());
        fragments.add(DemoLandDeviceFragment.newInstance());
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }


    private List<String> mDataList = Arrays.asList("田块信息", "种植方案", "生长日志", "智能设备");
    private List<String> mSensor;

    public List<String> getmSensor() {
        return mSensor;
    }

    public void setmSensor(List<String> mSensor) {
        this.mSensor = mSensor;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mDataList.get(position);
    }

    @Override
    public int getCount() {
        // Always 4 here, which keeps every position inside mDataList's four titles.
        return fragments.size();
    }

}
