/*
 * Hosts two child fragments in one frame, a remote control panel and an intelligent management
 * panel, and switches between them with one button. onInitData adds both children once with the
 * second hidden, and each button press hides one and shows the other in a new transaction. Only
 * the button's label text records which panel is visible.
 */
package com.cyletor.agr.ui.fragment.demo;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyletor.agr.R;
import com.cyletor.agr.base.BaseFragment;

@SuppressLint("NewApi")
public class DemoLandDeviceFragment extends BaseFragment {

    public static DemoLandDeviceFragment newInstance() {
        Bundle bundle = new Bundle();
        DemoLandDeviceFragment mFragment = new DemoLandDeviceFragment();
        mFragment.setArguments(bundle);
        return mFragment;
    }

    @BindView(R.id.deviceFrame)
    FrameLayout deviceFrame;
    @BindView(R.id.oChangeBT)
    Button oChangeBT;

    @Override
    protected View addContentView() {
        return View.inflate(getContext(), R.layout.fragment_demo_land_device, null);
    }

    @Override
    protected void onInitView() {

    }

    /**
     * Created in onInitData and reused by every toggle; onclick assumes both are already non-null.
     */
    DemoRemoteFragment demoRemoteFragment;
    DemoIntelligenceFragment demoIntelligenceFragment;

    @Override
    protected void onInitData() {
        demoRemoteFragment = DemoRemoteFragment.newInstance(9, "landName", 0, "campusName");
        demoIntelligenceFragment = DemoIntelligenceFragment.newInstance(9, "landName", 0, "campusName");
        //一个FragmentManager对象可以开启多个事务。，
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        // Both children are added to the same container and stack there, and hiding the
        // intelligence panel before commit makes the remote panel the one shown first.
        transaction.add(R.id.deviceFrame, demoRemoteFragment);
        transaction.add(R.id.deviceFrame, demoIntelligenceFragment);
        transaction.hide(demoIntelligenceFragment);
        transaction.commit();
    }

    @OnClick({R.id.oChangeBT})
    void onclick() {
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        // The label decides the direction. With the default label, the remote panel is hidden, the
        // intelligence panel is shown and the label changes to the return text; any other label
        // reverses both steps. So the button's starting text must equal the compared string, or
        // the first press runs the else branch.
        if (oChangeBT.getText().toString().equals("一键开启智能管理")) {
            //隐藏fragment
            transaction.hide(demoRemoteFragment);
            //显示fragment
            transaction.show(demoIntelligenceFragment);
            oChangeBT.setText("返回远程控制");
        } else {
            oChangeBT.setText("一键开启智能管理");
            transaction.hide(demoIntelligenceFragment);
            transaction.show(demoRemoteFragment);
        }
        //提交，使生效
        transaction.commit();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    protected void onInitIntent() {

    }
}
