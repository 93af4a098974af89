/*
 * Pages three chart fragments (soil moisture, field climate and pest forecasting), all built once
 * for the same land and gateway ids. getItem and getCount read the fragments list, while
 * getPageTitle reads a fixed title list by the same index, so the two lists must keep the same
 * order and length.
 */
package com.cyletor.agr.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.cyletor.agr.ui.fragment.child.LandChartClimateFragment;
import com.cyletor.agr.ui.fragment.child.LandChartInsectSituationFragment;
import com.cyletor.agr.ui.fragment.child.LandChartSoilFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class LandChartAdapter extends FragmentPagerAdapter {
    List<Fragment> fragments = new ArrayList<>();
    private List<String> mDataList = Arrays.asList("土壤墒情", "田间气候", "虫情测报");
    /**
     * Held only through its getter and setter; nothing in this adapter reads it.
     */
    private List<String> mSensor;
    public LandChartAdapter(FragmentManager fm,int landId, int gatewayId) {
        super(fm);
        fragments.add(LandChartSoilFragment.newInstance(landId,gatewayId));
        fragments.add(LandChartClimateFragment.newInstance(landId,gatewayId));
        fragments.add(LandChartInsectSituationFragment.newInstance(landId,gatewayId));
    }

    @Override
    public Fragment getItem(int i) {
        return fragments.get(i);
    }

    public List<String> getmSensor() {
        return mSensor;
    }

    public void setmSensor(List<String> mSensor) {
        this.mSensor = mSensor;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mDataList.get(position);

    }
}
