/*
 * Builds one ViewPager page per crop lifecycle stage, each fragment receiving a one-element list
 * with its stage, and titles each page with the stage name.
 */
package com.cyletor.agr.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.cyletor.agr.model.PlantingCropReferenceBean;
import com.cyletor.agr.ui.fragment.demo.DemoPlantingStandardFragment;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * Describe：种植标准
 *
 */
public class DemoPlantingStandardAdapter extends FragmentPagerAdapter {


    private Context mContext;
    private List<PlantingCropReferenceBean.LifecycleListBean> mDataList;

    public DemoPlantingStandardAdapter(FragmentManager fm, Context mContext, List<PlantingCropReferenceBean.LifecycleListBean> modelList) {
        super(fm);
        this.mContext = mContext;
        this.mDataList = modelList;

        // Field initialisers run before the constructor body, so fragments already exists and is
        // empty here; a null modelList would throw.
        fragments.clear();
        for (int i = 0; i < mDataList.size(); i++) {
            ArrayList list = new ArrayList<PlantingCropReferenceBean.LifecycleListBean>();
            list.add(mDataList.get(i));
            DemoPlantingStandardFragment demoPlantingStandardFragment = DemoPlantingStandardFragment.newInstance(list);
            fragments.add(demoPlantingStandardFragment);
        }
    }

    List<Fragment> fragments = new ArrayList<>();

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
        // Appending an empty string turns a null name into the text null instead of returning
        // null.
        return mDataList.get(position).getCropLifecycleName() + "";
    }
}
