/*
 * Hosts an unread and a read warning list as two pager pages, both created up front with the same
 * type and device-type values. updateId later pushes a new mark id and device type into both pages
 * at once.
 */
package com.cyletor.agr.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.cyletor.agr.ui.fragment.child.WarningReadFragment;
import com.cyletor.agr.ui.fragment.child.WarningUnreadFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SystemWarningPagerAdapter extends FragmentPagerAdapter {
    /**
     * The order is fixed: index 0 must be the unread fragment and index 1 the read fragment,
     * because updateId casts each entry by its index.
     */
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * The titles match the fragment list by position: "未读" is unread and "已读" is read.
     */
    private List<String> mDataList = Arrays.asList("未读", "已读");

    public SystemWarningPagerAdapter(FragmentManager fm, int type, int netEquipType) {
        super(fm);

        fragments.add(WarningUnreadFragment.newInstance(type, netEquipType));
        fragments.add(WarningReadFragment.newInstance(type, netEquipType));
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    /**
     * Calls refreshData on both pages with the same arguments, so the two tabs always show data
     * for the same mark id and device type.
     */
    public void updateId(int markId, int netEquipType) {
        for (int i = 0; i < fragments.size(); i++) {
            if (i == 0) {
                WarningUnreadFragment fragment = (WarningUnreadFragment) fragments.get(i);
                fragment.refreshData(markId,netEquipType);
            }
            if (i == 1) {
                WarningReadFragment fragment = (WarningReadFragment) fragments.get(i);
                fragment.refreshData(markId,netEquipType);
            }
        }
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mDataList.get(position);
    }
}
