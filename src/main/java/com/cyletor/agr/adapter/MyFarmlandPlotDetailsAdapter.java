/*
 * Holds four traceability fragments for one plot in a ViewPager: environmental, control, farming
 * and planting. Each fragment gets its page index and the plot id, and its title comes from the
 * list at the same position.
 */
package com.cyletor.agr.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.cyletor.agr.ui.fragment.child.TraceabilityControlFarmFragment;
import com.cyletor.agr.ui.fragment.child.TraceabilityEnvironmentalFarmFragment;
import com.cyletor.agr.ui.fragment.child.TraceabilityGrowBackFragment;
import com.cyletor.agr.ui.fragment.child.TraceabilityPlantingV2FarmFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MyFarmlandPlotDetailsAdapter extends FragmentPagerAdapter {
    List<Fragment> fragments = new ArrayList<>();

    /**
     * Title order must match the order in which the fragments are added below.
     */
    private List<String> mDataList = Arrays.asList("环境追溯", "控制追溯", "农事追溯", "种植追溯");

    public MyFarmlandPlotDetailsAdapter(FragmentManager fm, int id) {
        super(fm);
        // The first argument is the page's own index, 0 to 3, passed alongside the plot id.
        fragments.add(new TraceabilityEnvironmentalFarmFragment(0, id));
        // The control page is built through its factory method, and the others through
        // constructors.
        fragments.add(TraceabilityControlFarmFragment.newInstance(1, id));
        fragments.add(new TraceabilityPlantingV2FarmFragment(2, id));
        fragments.add(new TraceabilityGrowBackFragment(3, id));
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
