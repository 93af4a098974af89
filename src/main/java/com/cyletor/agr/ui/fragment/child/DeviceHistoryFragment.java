package com.cyletor.agr.ui.fragment.child;

import android.os.Bundle;

/**
 * A device's history records (the realtime-data screen's second page): the device records list
 * of DataRecordFragment, for today, paged.
 */
public class DeviceHistoryFragment extends DataRecordFragment {

    public static DeviceHistoryFragment newInstance(String sn, int devType) {
        Bundle bundle = new Bundle();
        bundle.putString("sn", sn);
        bundle.putInt("devType", devType);
        DeviceHistoryFragment fragment = new DeviceHistoryFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
}
