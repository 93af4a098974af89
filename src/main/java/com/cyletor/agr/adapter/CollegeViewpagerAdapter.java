package com.cyletor.agr.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.cyletor.agr.ui.fragment.child.AgriculturalCollegeVideoFragment;
import com.cyletor.agr.ui.fragment.child.ExpertV2Fragment;
import com.cyletor.agr.ui.fragment.child.InterrogationRecordFragment;
import com.cyletor.agr.ui.fragment.child.QuestionCommunicationV2Fragment;

import java.util.ArrayList;
import java.util.List;

/**
 * The college's four pages, in the order of its tabs college1 to college4: video lectures,
 * experts, questions and answers, my consultations.
 */
public class CollegeViewpagerAdapter extends FragmentPagerAdapter {
    private List<Fragment> fragments = new ArrayList<>();

    public CollegeViewpagerAdapter(FragmentManager fm, Context context) {
        super(fm);
        // -1: every lecture, no hot filter.
        fragments.add(AgriculturalCollegeVideoFragment.newInstance(-1));
        fragments.add(ExpertV2Fragment.newInstance());
        fragments.add(QuestionCommunicationV2Fragment.newInstance());
        fragments.add(InterrogationRecordFragment.newInstance());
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
