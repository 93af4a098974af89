/*
 * A fragment that inflates a fixed layout. In onInitIntent it switches the host window to a
 * translucent pixel format and reads the "type" argument into fragmentType. newInstance stores the
 * given PlantingReferenceBean in the arguments under "plantingReferenceBean". onInitView and
 * onInitData are empty, so nothing beyond the inflated layout is filled in.
 */
package com.cyletor.agr.ui.fragment.child;

import android.graphics.PixelFormat;
import android.os.Bundle;
import android.view.View;

import com.cyletor.agr.R;
import com.cyletor.agr.base.BaseFragment;
import com.cyletor.agr.model.FinancalTypeBean;
import com.cyletor.agr.model.PlantingReferenceBean;

import java.util.ArrayList;

public class ReferenceEnvironmentFragment extends BaseFragment {
    private FinancalTypeBean financalTypeBean;
    private ArrayList<FinancalTypeBean> financalTypeBeans;
    private String[] financalTypeNames;
    private int fragmentType;


    public static ReferenceEnvironmentFragment newInstance(PlantingReferenceBean plantingReferenceBean) {

        Bundle bundle = new Bundle();
        ReferenceEnvironmentFragment fragment = new ReferenceEnvironmentFragment();
        bundle.putParcelable("plantingReferenceBean",plantingReferenceBean);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected View addContentView() {
        return View.inflate(getContext(), R.layout.fragment_expert, null);
    }

    @Override
    protected void onInitIntent() {
        getActivity().getWindow().setFormat(PixelFormat.TRANSLUCENT);
        // Bundle.getInt returns 0 when there is no "type" entry.
        fragmentType = getArguments().getInt("type");

    }

    @Override
    protected void onInitData() {
    }


    @Override
    protected void onInitView() {


    }
}
