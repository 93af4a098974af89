/*
 * Supplies a two-page pager for one device, identified by its MAC string and product type.
 * Position 0 is a time-curve fragment and position 1 a history fragment, titled from the
 * control_line_data string array.
 */
package com.cyletor.agr.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.cyletor.agr.R;
import com.cyletor.agr.ui.fragment.child.DeviceHistoryFragment;
import com.cyletor.agr.ui.fragment.child.DeviceTimeCurveFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DeviceLineDataAdapter extends FragmentPagerAdapter {
    List<Fragment>fragments=new ArrayList<Fragment>();
    private List<String>mDataList;
    public DeviceLineDataAdapter(FragmentManager fm, Context context, String deviceMac, int productType) {
        super(fm);
        mDataList=Arrays.asList(context.getResources().getStringArray(R.array.control_line_data));
        fragments.add(DeviceTimeCurveFragment.newInstance(deviceMac, productType));
        fragments.add(DeviceHistoryFragment.newInstance(deviceMac, productType));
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
     * Titles are indexed by pager position, so control_line_data needs at least two entries.
     */
    @Override
    public CharSequence getPageTitle(int position) {
        return mDataList.get(position);
    }
}
