/*
 * Holds one WarningModeFragment page per WarningThresholdBean and builds every fragment up front
 * in the constructor. Page titles come from the strategy name, using the part after the first "-"
 * when there is one.
 */
package com.cyletor.agr.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.cyletor.agr.model.WarningThresholdBean;
import com.cyletor.agr.ui.fragment.child.WarningModeFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * @description 预警策略ViewPager.Adapter
 */
public class WarningModePagerAdapter extends FragmentPagerAdapter {
    /**
     * Filled once in the constructor, in the same order as data, so position i in both lists is
     * the same strategy.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private List<WarningThresholdBean> data;
    /**
     * A scratch field that each getPageTitle call overwrites; no other method reads it.
     */
    private String title;

    public WarningModePagerAdapter(FragmentManager fm, List<WarningThresholdBean> data) {
        super(fm);
        this.data = data;
        for (int i = 0; i < data.size(); i++) {
            fragments.add(WarningModeFragment.newInstance(data.get(i), i));
        }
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
        try {
            // "A-B" gives "B" and "A-B-C" also gives "B". A name with no "-" makes s[1] throw; the
            // catch then returns the whole name. A null name also ends up in the catch and is
            // returned as null.
            String s[] = data.get(position).getStrategyName().split("-");
            title = s[1];
        } catch (Exception e) {
            title = data.get(position).getStrategyName();
        }

        return title;
    }
}
