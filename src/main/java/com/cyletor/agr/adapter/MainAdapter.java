/*
 * The caller supplies the pages and the adapter keeps that list by reference, so getCount and
 * getItem follow whatever the list holds.
 */
package com.cyletor.agr.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * MainActivity's pages (home, devices, planting, mine) in the order of its bottom navigation.
 */
public class MainAdapter extends FragmentPagerAdapter {
    private List<Fragment> fragments;

    public MainAdapter(FragmentManager fm, Context context, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        // A position at or past the list size throws IndexOutOfBoundsException.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
