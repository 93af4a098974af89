/*
 * Creates one PlantingStandardV2Fragment per lifecycle stage up front, passing the stage id, its
 * position and the plot id. Each page is titled with the stage name. The stage list is kept so
 * that titles and fragments share the same index.
 */
package com.cyletor.agr.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.cyletor.agr.model.PlantingCropReferenceBean;
import com.cyletor.agr.ui.fragment.child.PlantingStandardV2Fragment;

import java.util.ArrayList;
import java.util.List;

public class PlantingStandardAdapter extends FragmentPagerAdapter {
    List<Fragment> fragments = new ArrayList<>();
    private Context mContext;
    private List<PlantingCropReferenceBean.LifecycleListBean> mDataList;

    public PlantingStandardAdapter(FragmentManager fm, Context context, List<PlantingCropReferenceBean.LifecycleListBean> data, int plotId) {
        super(fm);
        mContext = context;
        mDataList = data;
        // data must not be null; an empty list gives a pager with no pages.
        for (int i = 0; i < data.size(); i++) {
            List<PlantingCropReferenceBean.LifecycleListBean> lifecycleListBeans = new ArrayList<>();
            lifecycleListBeans.add(data.get(i));
            PlantingStandardV2Fragment plantingStandardFragment = PlantingStandardV2Fragment.newInstance(data.get(i).getId(), i, plotId);
            fragments.add(plantingStandardFragment);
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
        // Concatenating with "" turns the stage name into the CharSequence used as the tab title.
        return "" + mDataList.get(position).getCropLifecycleName();
    }
}
