/*
 * Shows four fixed environment categories and swaps the matching controller page into the
 * fl_my_device container when a row is tapped. The four pages are built in onInitData with the
 * current plot and campus. refreshData rebuilds them and also broadcasts the new plot as a
 * SelectLandPush event. A separate open-all button broadcasts a start-animation event, followed
 * ten seconds later by a stop event.
 */
package com.cyletor.agr.ui.fragment.demo;

import android.graphics.PixelFormat;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cyletor.agr.EventBus.EventCenter;
import com.cyletor.agr.R;
import com.cyletor.agr.adapter.DemoListSelectAdapter;
import com.cyletor.agr.base.BaseFragment;
import com.cyletor.agr.model.DevicesParticularsFarmModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class DemoIntelligenceFragment extends BaseFragment {

    @BindView(R.id.rv_my_type)
    RecyclerView rvType;
    private int landId;
    private String landName;
    private int campusId;
    private String campusName;
    private List<DevicesParticularsFarmModel> selectKeep = new ArrayList<>();
    private DemoListSelectAdapter mAdapter;
    /**
     * Index i holds the page for row i of environmentTypes, so the list must keep four entries in
     * the same order as the labels.
     */
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * True from an open-all tap until the delayed stop event ten seconds later; taps in between
     * are refused.
     */
    boolean isOpen;
    String[] environmentTypes = {"光", "温", "水", "气"};

    public static DemoIntelligenceFragment newInstance(int landId, String landName, int campusId, String campusName) {
        Bundle args = new Bundle();
        args.putInt("landId", landId);
        args.putString("landName", landName);
        args.putInt("campusId", campusId);
        args.putString("campusName", campusName);
        DemoIntelligenceFragment fragment = new DemoIntelligenceFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected View addContentView() {
        return View.inflate(getContext(), R.layout.fragment_demo_intelligence, null);
    }

    @Override
    protected void onInitIntent() {
        //设置窗口为半透明格式
        getActivity().getWindow().setFormat(PixelFormat.TRANSLUCENT);
        landId = getArguments().getInt("landId", -1);
        landName = getArguments().getString("landName");
        campusId = getArguments().getInt("campusId", -1);
        campusName = getArguments().getString("campusName");

    }

    /**
     * Only the page list is rebuilt. The page already in the container keeps its old plot until a
     * row tap makes initFragment commit a new instance.
     */
    public void refreshData(int landId, String landName, int campusId, String campusName) {
        this.landId = landId;
        this.landName = landName;
        this.campusId = campusId;
        this.campusName = campusName;
        // DemoEZVideoFragment subscribes to this event and reloads its camera list for the new
        // plot.
        EventBus.getDefault().post(new EventCenter.SelectLandPush(landId, landName, campusId, campusName));

        fragments.clear();
        fragments.add(DemoControllerType1Fragment.newInstance(landId, landName, campusId, campusName));
        fragments.add(DemoControllerType2Fragment.newInstance(landId, landName, campusId, campusName));
        fragments.add(DemoControllerType3Fragment.newInstance(landId, landName, campusId, campusName));
        fragments.add(DemoControllerType4Fragment.newInstance(landId, landName, campusId, campusName));
    }

    private void createAdapter() {

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvType.setLayoutManager(linearLayoutManager);
        mAdapter = new DemoListSelectAdapter();
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The page swap is started before the highlight moves to the tapped row; the
                // position is also the index into fragments.
                initFragment(position);
                mAdapter.setSelectIndex(position);
                mAdapter.notifyDataSetChanged();
            }
        });
        rvType.setAdapter(mAdapter);
        // The four labels become the rows, and initFragment(0) then puts the first page on screen.
        mAdapter.setNewData(Arrays.asList(environmentTypes));
        mAdapter.notifyDataSetChanged();
        initFragment(0);
    }

    private void initFragment(int type) {
        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Replaces whatever sits in fl_my_device with fragments.get(type), where type is an
        // adapter position from 0 to 3.
        transaction.replace(R.id.fl_my_device, fragments.get(type));
        final Fragment page = fragments.get(type);
        // runOnCommit is allowed only on transactions that are not added to the back stack, which
        // this one is not.
        transaction.runOnCommit(new Runnable() {
            @Override
            public void run() {
                // The page is shown, not paged in, so it is told here that it is visible (it
                // loads then).
                page.setUserVisibleHint(true);
            }
        });
        transaction.commit();
    }


    @OnClick(R.id.openAllBT)
    void openAll() {
        if (isOpen) {
            tos("开启中");
            return;
        }
        // The Handler is made on the click's UI thread, so the reset runs on the main looper 10 *
        // 1000 ms (ten seconds) later and clears isOpen before posting the stop event.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                isOpen = false;
                EventBus.getDefault().post(new EventCenter.ControllerStartAnimation(false));
            }
        }, 10 * 1000);
        // Set after scheduling, but both run on the same thread, so the delayed reset cannot run
        // first.
        isOpen = true;
        EventBus.getDefault().post(new EventCenter.ControllerStartAnimation(true));
    }

    @Override
    protected void onInitData() {
        // fragments must be filled before createAdapter, because createAdapter ends with
        // initFragment(0), which reads index 0.
        fragments.add(DemoControllerType1Fragment.newInstance(landId, landName, campusId, campusName));
        fragments.add(DemoControllerType2Fragment.newInstance(landId, landName, campusId, campusName));
        fragments.add(DemoControllerType3Fragment.newInstance(landId, landName, campusId, campusName));
        fragments.add(DemoControllerType4Fragment.newInstance(landId, landName, campusId, campusName));
        createAdapter();
    }

    @Override
    protected void onInitView() {
    }
}
