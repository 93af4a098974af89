/*
 * Builds a four-page pager of soil charts for one target id. The pages are temperature, humidity,
 * EC and PH, and each page is a SoilParamsFragment created with the same id and its own index from
 * 0 to 3.
 */
package com.cyletor.agr.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.cyletor.agr.ui.fragment.planting.SoilParamsFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SoilChartAdapter extends FragmentPagerAdapter {

    /**
     * All four fragments are created up front in the constructor, so getItem hands back these same
     * instances and never builds new ones.
     */
    List<Fragment> fragments = new ArrayList<>();
    /**
     * These titles line up with the fragment indices 0 to 3 by position, so both lists must keep
     * the same length and order, or getPageTitle will return the wrong title or throw.
     */
    private List<String> mDataList = Arrays.asList("温度", "湿度", "EC", "PH");

    public SoilChartAdapter(FragmentManager supportFragmentManager, int id) {
        super(supportFragmentManager);
        fragments.add(SoilParamsFragment.newInstance(id, 0));
        fragments.add(SoilParamsFragment.newInstance(id, 1));
        fragments.add(SoilParamsFragment.newInstance(id, 2));
        fragments.add(SoilParamsFragment.newInstance(id, 3));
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
