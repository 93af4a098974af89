/*
 * Pages for a planting reference: an environment page and a farming page, both built in the
 * constructor from one PlantingReferenceBean. A null bean gives a pager with zero pages.
 */
package com.cyletor.agr.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.cyletor.agr.model.PlantingReferenceBean;
import com.cyletor.agr.ui.fragment.child.EnvironmentalResourcesFragment;
import com.cyletor.agr.ui.fragment.child.FarmingResourcesFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PlantingReferenceStandardListAdapter extends FragmentPagerAdapter {
    List<Fragment> fragments = new ArrayList<>();
    /**
     * Titles are matched to fragments by position, so this order must follow the order in which
     * the fragments are added.
     */
    private List<String> mDataList = Arrays.asList("参考环境", "适宜农事");

    public PlantingReferenceStandardListAdapter(FragmentManager mFragmentManager, PlantingReferenceBean environment) {
        super(mFragmentManager);
        if (environment != null) {
            fragments.add(new EnvironmentalResourcesFragment(environment.getEnvironment()));
            fragments.add(new FarmingResourcesFragment(environment.getOperatingList()));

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
        return mDataList.get(position);
    }


}
