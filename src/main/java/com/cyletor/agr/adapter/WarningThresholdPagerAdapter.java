/*
 * Holds one WarningThresholdSettingFragment page per WarningThresholdBean, all built in the
 * constructor, and uses each strategy name as its page title.
 */
package com.cyletor.agr.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.cyletor.agr.model.WarningThresholdBean;
import com.cyletor.agr.ui.fragment.child.WarningThresholdSettingFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * @description 预警策略ViewPager.Adapter
 */
public class WarningThresholdPagerAdapter extends FragmentPagerAdapter {
    /**
     * Built once in the constructor, index for index with data, so getItem and getCount follow the
     * list passed in.
     */
    private List<Fragment> fragments = new ArrayList<>();

    private List<WarningThresholdBean> data;

    public WarningThresholdPagerAdapter(FragmentManager fm, List<WarningThresholdBean> data) {
        super(fm);
        this.data = data;
        for (int i = 0; i < data.size(); i++) {
            fragments.add(WarningThresholdSettingFragment.newInstance(data.get(i), i));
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
        // Appending "" makes a null strategy name show as the text "null" instead of passing null.
        return data.get(position).getStrategyName() + "";
    }
}
