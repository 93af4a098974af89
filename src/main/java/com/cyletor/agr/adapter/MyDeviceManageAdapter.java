/*
 * Holds four device-list fragments for one campus in a ViewPager, one per device category code
 * from 12 to 15. Page titles come from a string array indexed by the same position. updateId
 * pushes a new campus id and name into every fragment without recreating them.
 */
package com.cyletor.agr.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.cyletor.agr.R;
import com.cyletor.agr.ui.fragment.child.MyDeviceManageFarmFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MyDeviceManageAdapter extends FragmentPagerAdapter {
    /**
     * Built once in the constructor, so getItem always returns these same instances rather than
     * new ones.
     */
    List<Fragment> fragments = new ArrayList<>();

    private List<String> mDataList = null;

    public MyDeviceManageAdapter(FragmentManager fm, Context context,int campusId,String titleName) {
        super(fm);
        fragments.clear();
        // Titles are matched to fragments by index, so the array needs at least four entries.
        mDataList = Arrays.asList(context.getResources().getStringArray(R.array.classification_equipment));
        // The first argument is the category code each page lists, from 12 to 15 in page order.
        fragments.add(new MyDeviceManageFarmFragment(12, campusId,titleName));
        fragments.add(new MyDeviceManageFarmFragment(13, campusId,titleName));
        fragments.add(new MyDeviceManageFarmFragment(14, campusId,titleName));
        fragments.add(new MyDeviceManageFarmFragment(15, campusId,titleName));
    }


    /**
     * Calls refreshData on each held fragment, which relies on every entry being a
     * MyDeviceManageFarmFragment.
     */
    public void updateId(int newid,String name){
        for (int i = 0; i < fragments.size(); i++) {
            MyDeviceManageFarmFragment f = (MyDeviceManageFarmFragment) fragments.get(i);
            f.refreshData(newid,name);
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
