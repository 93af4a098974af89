/*
 * Supplies three planting tabs for a pager: management, environment and profit fragments. Each is
 * created once in the constructor with the same land id and farm index. Titles come from CONTENT
 * at the same position, so the two lists must keep matching order and length, and getCount follows
 * the fragment list size.
 */
package com.cyletor.agr.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.cyletor.agr.ui.fragment.planting.PlantingTabEnvironmentFragment;
import com.cyletor.agr.ui.fragment.planting.PlantingTabManageFragment;
import com.cyletor.agr.ui.fragment.planting.PlantingTabProfitFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class HomePlantingPagerAdapter extends FragmentPagerAdapter {
    List<Fragment> fragments = new ArrayList<>();
    String[] CONTENT = new String[]{"种植管理", "环境分析", "收益分析"};
    private List<String> mDataList;


    public HomePlantingPagerAdapter(FragmentManager supportFragmentManager, String topicLandId, int homeFarmIndex) {
        super(supportFragmentManager);
        fragments.clear();
        mDataList=Arrays.asList(CONTENT);
        // The order of the adds sets the tab order and must match CONTENT: index 0 is management,
        // 1 is environment and 2 is profit.
        fragments.add(PlantingTabManageFragment.newInstance(topicLandId,homeFarmIndex));
        fragments.add(PlantingTabEnvironmentFragment.newInstance(topicLandId,homeFarmIndex));
        fragments.add(PlantingTabProfitFragment.newInstance(topicLandId,homeFarmIndex));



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
        // Positions are limited to 0 to 2 by getCount, and the fixed-size list from Arrays.asList
        // holds exactly those three titles.
        return mDataList.get(position);
    }
}
