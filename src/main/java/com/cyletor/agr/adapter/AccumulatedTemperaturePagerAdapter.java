/*
 * Supplies a two-page pager. Page 0 is the cumulative-curve fragment titled "累积曲线" and page 1 is
 * the daily-average fragment titled "日均数值". Both fragments are created once in the constructor and
 * kept in a list, so getItem always hands back the same instances. updateData can then push a new
 * temperature list into each of them. Titles are looked up in CONTENT by the same index, so the
 * fragment list and CONTENT must stay in the same order.
 */
package com.cyletor.agr.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.cyletor.agr.model.AccumulatedTemperatureBean;
import com.cyletor.agr.ui.fragment.child.ATAverageValueFragment;
import com.cyletor.agr.ui.fragment.child.ATCumulativeCurveFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 累计温度结果页面
 */
public class AccumulatedTemperaturePagerAdapter extends FragmentPagerAdapter {
    List<Fragment> fragments = new ArrayList<>();
    String[] CONTENT =new String[]{"累积曲线","日均数值"};

    private List<String> mDataList;

    public AccumulatedTemperaturePagerAdapter(FragmentManager fm) {
        super(fm);
        fragments.clear();
        mDataList = Arrays.asList(CONTENT);
        fragments.add(ATCumulativeCurveFragment.newInstance());
        fragments.add(ATAverageValueFragment.newInstance());
    }

    @Override
    public Fragment getItem(int i) {
        return fragments.get(i);
    }


    /**
     * The casts rely on the order of the constructor: index 0 must be the curve fragment and index
     * 1 the average fragment, or a ClassCastException is thrown.
     */
    public void updateData(List<AccumulatedTemperatureBean> atList) {
        for (int i=0;i<fragments.size();i++){
            if (i==0) ((ATCumulativeCurveFragment) fragments.get(i)).refreshData(atList);
            if (i==1) ((ATAverageValueFragment) fragments.get(i)).refreshData(atList);
        }

    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int i) {
        return mDataList.get(i);
    }
}
