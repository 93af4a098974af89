/*
 * Supplies a ViewPager with three pages, ControlRecordFragment, DataRecordFragment and
 * AlarmRecordFragment, all built once in the constructor for the same device id and active hour.
 * Page titles come from the control_history string array, matched to pages by index. updateTime
 * passes a new time to all three pages through each one's refreshTime, so the fragment types must
 * stay at indexes 0, 1 and 2 in the order the constructor adds them.
 */
package com.cyletor.agr.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.cyletor.agr.R;
import com.cyletor.agr.ui.fragment.child.AlarmRecordFragment;
import com.cyletor.agr.ui.fragment.child.ControlRecordFragment;
import com.cyletor.agr.ui.fragment.child.DataRecordFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ControlHistoryAdapter extends FragmentPagerAdapter {
    List<Fragment> fragments = new ArrayList<>();

    private List<String> mDataList;
    private List<String> mSensor;

    public ControlHistoryAdapter(FragmentManager fm, Context context, String deviceId, int activeHour) {
        super(fm);
        mDataList = Arrays.asList(context.getResources().getStringArray(R.array.control_history));

        fragments.add(ControlRecordFragment.newInstance(deviceId, activeHour));
        fragments.add(DataRecordFragment.newInstance(deviceId, activeHour));
        fragments.add(AlarmRecordFragment.newInstance(deviceId, activeHour));
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    public void updateTime(String time){
        // Each index is cast to the type the constructor put there; adding or reordering pages
        // means changing these index checks too, or the casts fail.
        for (int i = 0; i < fragments.size(); i++) {
            if (i==0){
                ControlRecordFragment frag0 = (ControlRecordFragment) fragments.get(i);
                frag0.refreshTime(time);
            }

            if (i==1){
                DataRecordFragment frag1 = (DataRecordFragment)fragments.get(i);
                frag1.refreshTime(time);
            }

            if (i==2){
                AlarmRecordFragment frag2 = (AlarmRecordFragment)fragments.get(i);
                frag2.refreshTime(time);
            }
        }
    }

    public List<String> getmSensor() {
        return mSensor;
    }

    public void setmSensor(List<String> mSensor) {
        this.mSensor = mSensor;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The string array needs at least as many entries as there are pages (three), or this
        // lookup throws for the last pages.
        return mDataList.get(position);
    }
}
