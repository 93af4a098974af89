/*
 * Supplies two pages for a supply and demand list. Page 0 is a BuyFragment and every other
 * position is a SaleFragment, and each page receives the adapter's type through an argument bundle
 * under the key "type".
 */
package com.cyletor.agr.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.cyletor.agr.ui.fragment.child.BuyFragment;
import com.cyletor.agr.ui.fragment.child.SaleFragment;

public class SupplyDemandListAdapter extends FragmentPagerAdapter {

    private int type;

    public SupplyDemandListAdapter(FragmentManager fm, int type) {
        super(fm);
        this.type = type;
    }

    @Override
    public Fragment getItem(int position) {
        // A new fragment is built on each call. The base FragmentPagerAdapter only calls getItem
        // for a position whose fragment is not already held by the FragmentManager.
        Fragment fragment;
        if (position == 0) {
            fragment = BuyFragment.newInstance();
        } else {
            fragment = SaleFragment.newInstance();
        }
        Bundle bundle = new Bundle();
        bundle.putInt("type", this.type);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public int getCount() {
        return 2;
    }
}
