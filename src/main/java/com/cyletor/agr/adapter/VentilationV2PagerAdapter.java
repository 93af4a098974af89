/*
 * A pager with two pages, manual and automatic ventilation control. Both fragments are built once
 * in the constructor for the same greenhouse id, serial number and controller index, and the page
 * titles come from CONTENT by position.
 */
package com.cyletor.agr.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.cyletor.agr.ui.fragment.child.VentilationAutoControllerV2Fragment;
import com.cyletor.agr.ui.fragment.child.VentilationHandControllerV2Fragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class VentilationV2PagerAdapter extends FragmentPagerAdapter {

    List<Fragment> fragments =new ArrayList<>();
    /**
     * Same order as the fragments list: index 0 titles the manual page and index 1 the automatic
     * one.
     */
    String[] CONTENT = new String[] { "手动控制", "自动控制" };
    private List<String> mDataList;

    public VentilationV2PagerAdapter(FragmentManager fm, String ghouseId, String SN,int controllerIndexs) {
        super(fm);
        fragments.clear();
        mDataList = Arrays.asList(CONTENT);
        fragments.add(VentilationHandControllerV2Fragment.newInstance(ghouseId,SN, controllerIndexs));
        fragments.add(VentilationAutoControllerV2Fragment.newInstance(ghouseId,SN, controllerIndexs));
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
