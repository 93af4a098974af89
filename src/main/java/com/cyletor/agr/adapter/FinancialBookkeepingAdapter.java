/*
 * Supplies a ViewPager with two FinancialOutputInputFragment pages created once in the constructor
 * with newInstance arguments 0 and 1, and titles them from a fixed two-entry list. getItem,
 * getCount and getPageTitle all index by the same position, so both lists must keep the same
 * length.
 */
package com.cyletor.agr.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.cyletor.agr.ui.fragment.child.FinancialOutputInputFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FinancialBookkeepingAdapter extends FragmentPagerAdapter {

    /**
     * Holds the pages in the order added below; position 0 is the fragment built with argument 1.
     */
    List<Fragment> fragments = new ArrayList<>();

    /**
     * Titles are matched to pages only by index.
     */
    private List<String> mDataList = Arrays.asList("支出", "收入");

    private Context mContext;

    public FinancialBookkeepingAdapter(FragmentManager fm, Context context) {
        super(fm);
        this.mContext = context;

        FinancialOutputInputFragment fragmentOut = FinancialOutputInputFragment.newInstance(0);
        FinancialOutputInputFragment fragmentIn = FinancialOutputInputFragment.newInstance(1);

        fragments.add(fragmentIn);
        fragments.add(fragmentOut);
    }

    @Override
    public Fragment getItem(int position) {
        // Returns the pre-built instance for the position rather than creating a new fragment.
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
