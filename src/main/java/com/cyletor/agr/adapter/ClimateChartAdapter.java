/*
 * Pager adapter with four fixed climate chart pages. Each page is a ClimateParamsFragment for the
 * same id with a page index from 0 to 3, titled temperature, humidity, carbon dioxide and light
 * intensity. Page i takes fragment i and title i, so both lists must keep the same order and
 * length.
 */
package com.cyletor.agr.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.cyletor.agr.ui.fragment.planting.ClimateParamsFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 概述：曲线图
 */
public class ClimateChartAdapter extends FragmentPagerAdapter {
    /**
     * Built once in the constructor; getItem hands back these same instances.
     */
    List<Fragment> fragments = new ArrayList<>();
    private List<String> mDataList = Arrays.asList("温度","湿度","二氧化碳","光照强度");
    public ClimateChartAdapter(FragmentManager fragmentManager, int id) {
        super(fragmentManager);
        fragments.add(ClimateParamsFragment.newInstance(id,0));
        fragments.add(ClimateParamsFragment.newInstance(id,1));
        fragments.add(ClimateParamsFragment.newInstance(id,2));
        fragments.add(ClimateParamsFragment.newInstance(id,3));
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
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
