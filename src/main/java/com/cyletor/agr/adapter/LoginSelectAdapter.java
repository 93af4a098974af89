/*
 * Supplies the two login pages to a ViewPager: password login at position 0 and SMS login at every
 * other position.
 */
package com.cyletor.agr.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.cyletor.agr.ui.fragment.child.LoginPSWFragment;
import com.cyletor.agr.ui.fragment.child.LoginSMSFragment;

public class LoginSelectAdapter extends FragmentPagerAdapter {
    public LoginSelectAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        // Builds a fresh fragment on each call, so the FragmentManager's cached instance is what
        // the pager reuses.
        if ( position==0){
            return LoginPSWFragment.newInstance();
        }else{
            return LoginSMSFragment.newInstance();
        }
    }


    @Override
    public int getCount() {
        return 2;
    }
}
