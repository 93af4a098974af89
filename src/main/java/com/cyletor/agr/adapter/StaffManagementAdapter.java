package com.cyletor.agr.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.cyletor.agr.ui.fragment.child.StaffManagementFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * StaffManagementActivity's pager: the staff list, reloaded when another plot is picked.
 */
public class StaffManagementAdapter extends FragmentPagerAdapter {
    private List<Fragment> fragments = new ArrayList<>();

    public StaffManagementAdapter(FragmentManager fm, int rootPlotId) {
        super(fm);
        fragments.add(StaffManagementFragment.newInstance(rootPlotId));
    }

    /** rootPlotId -1 means no plot is selected. */
    public void update(int rootPlotId) {
        for (Fragment fragment : fragments) {
            // The page reloads only once its view exists; before that its first load comes later.
            if (fragment.getView() != null) {
                ((StaffManagementFragment) fragment).refreshData(rootPlotId);
            }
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
}
