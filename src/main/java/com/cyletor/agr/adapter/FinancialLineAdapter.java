/*
 * Supplies a ViewPager with two FinancialStatisticsFarmFragment pages. Both are created up front
 * from the same date string with type arguments 0 and 1 and titled from a fixed two-entry list
 * matched by index. Because the fragments are kept in a list, updateDate can push a new date
 * string to both pages without recreating them.
 */
package com.cyletor.agr.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.cyletor.agr.ui.fragment.child.FinancialStatisticsFarmFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FinancialLineAdapter extends FragmentPagerAdapter {

    /**
     * Every entry must be a FinancialStatisticsFarmFragment, since updateDate casts each one.
     */
    List<Fragment> fragments = new ArrayList<>();

    private List<String> mDataList = Arrays.asList("支出", "收入");

    private Context mContext;


    public FinancialLineAdapter(FragmentManager fm, Context context, String dateStr) {
        super(fm);
        this.mContext = context;

        FinancialStatisticsFarmFragment fragmentOut = FinancialStatisticsFarmFragment.newInstance(dateStr, 0);
        FinancialStatisticsFarmFragment fragmentIn = FinancialStatisticsFarmFragment.newInstance(dateStr, 1);

        fragments.add(fragmentIn);
        fragments.add(fragmentOut);
    }

    /**
     * Forwards the date to each page in list order; what a page then does with it is decided by
     * updateDateStr.
     */
    public void updateDate(String dateStr) {
        for (int i = 0; i < fragments.size(); i++) {
            ((FinancialStatisticsFarmFragment) fragments.get(i)).updateDateStr(dateStr);
        }
    }

    @Override
    public Fragment getItem(int position) {
        // Returns the pre-built instance, so it is the same object updateDate reaches.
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
