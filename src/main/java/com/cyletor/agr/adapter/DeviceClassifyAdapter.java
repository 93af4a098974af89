/*
 * Feeds a view pager four child fragments for one device: video, meteorological, controller and
 * detection. All four are created up front, and tab titles come from the classification_equipment
 * string array. updateId pushes a new device's id, name, type status and fruit id into each
 * existing fragment instead of rebuilding the pager. The casts in updateId and the tab titles both
 * rely on the list order set in the constructor.
 */
package com.cyletor.agr.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.cyletor.agr.R;
import com.cyletor.agr.ui.fragment.child.ControllerFragment;
import com.cyletor.agr.ui.fragment.child.DetectionFragment;
import com.cyletor.agr.ui.fragment.child.EZVideoFragment;
import com.cyletor.agr.ui.fragment.child.MeteorologicalFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DeviceClassifyAdapter extends FragmentPagerAdapter {
    private List<String> mDataList;
    private Context mContext;
    /**
     * Positions 0 to 3 hold the fragments in construction order; getItem and getCount read only
     * this list.
     */
    private List<Fragment>fragments=new ArrayList<>();
    public DeviceClassifyAdapter(FragmentManager fm, Context context, int deviceId, String deviceName, int typestatus, String fruitId) {
        super(fm);
        mContext=context;
        mDataList=Arrays.asList(mContext.getResources().getStringArray(R.array.classification_equipment));

        fragments.add(EZVideoFragment.newInstance(deviceId, deviceName, typestatus, fruitId));
        fragments.add(MeteorologicalFragment.newInstance(deviceId, deviceName, typestatus, fruitId));
        fragments.add(ControllerFragment.newInstance(deviceId, deviceName, typestatus, fruitId));
        fragments.add(DetectionFragment.newInstance(deviceId, deviceName, typestatus, fruitId));
    }
    /**
     * Each position is cast to the fragment class built for it in the constructor. Changing the
     * order there without changing it here throws ClassCastException.
     */
    public void updateId(int deviceId, String deviceName, int typestatus, String fruitId){
        for (int i =0;i<fragments.size();i++){
            if (i==0){
                EZVideoFragment p0= (EZVideoFragment) fragments.get(i);
                p0.refreshData(deviceId, deviceName, typestatus, fruitId);
            }if (i==1){
                MeteorologicalFragment p1= (MeteorologicalFragment) fragments.get(i);
                p1.refreshData(deviceId, deviceName, typestatus, fruitId);
            }if (i==2){
                ControllerFragment p2= (ControllerFragment) fragments.get(i);
                p2.refreshData(deviceId, deviceName, typestatus, fruitId);
            }if (i==3){
                DetectionFragment p3= (DetectionFragment) fragments.get(i);
                p3.refreshData(deviceId, deviceName, typestatus, fruitId);
            }
        }
    }
    /**
     * Returns the prebuilt instance, so every call for a position yields the same fragment object.
     */
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }


    /**
     * Titles are looked up by position, so the string array needs at least as many entries as
     * there are fragments.
     */
    @Override
    public CharSequence getPageTitle(int position) {
        return mDataList.get(position);
    }
}
