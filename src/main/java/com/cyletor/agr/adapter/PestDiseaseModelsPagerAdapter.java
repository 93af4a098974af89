/*
 * Supplies a ViewPager with two fixed pages, pest models then disease models, titled from the
 * CONTENT array. Both fragments are created once in the constructor and kept in a list, so getItem
 * returns the same instances each time. Titles and fragments are matched by index and must stay in
 * the same order.
 */
package com.cyletor.agr.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.cyletor.agr.ui.fragment.child.DiseaseModelFragment;
import com.cyletor.agr.ui.fragment.child.PestModelFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PestDiseaseModelsPagerAdapter extends FragmentPagerAdapter {

    private List<String> mDataList;
    List<Fragment> fragments = new ArrayList<>();
    String[] CONTENT = new String[]{"虫害模型", "病害模型"};

    public PestDiseaseModelsPagerAdapter(FragmentManager fm) {
        super(fm);
        fragments.clear();
        mDataList = Arrays.asList(CONTENT);
        fragments.add(PestModelFragment.newInstance());
        fragments.add(DiseaseModelFragment.newInstance());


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
