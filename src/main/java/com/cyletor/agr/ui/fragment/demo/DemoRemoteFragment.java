/*
 * Shows a vertical list of four section titles beside a container, and swaps the matching page
 * fragment into that container when a title is tapped. Land and campus identifiers arrive as
 * arguments, are read into fields, and are passed to each of the four pages when the page list is
 * built. Position i in the title array maps to index i in the page list, so both must keep the
 * same order and length. refreshData replaces the stored values, broadcasts the new selection on
 * the default EventBus and rebuilds the page list.
 */
package com.cyletor.agr.ui.fragment.demo;

import android.graphics.PixelFormat;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cyletor.agr.EventBus.EventCenter;
import com.cyletor.agr.R;
import com.cyletor.agr.adapter.DemoListSelectAdapter;
import com.cyletor.agr.base.BaseFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

// 远程控制
public class DemoRemoteFragment extends BaseFragment {
    @BindView(R.id.rv_type)
    RecyclerView rvType;
    @BindView(R.id.rv_my_device)
    FrameLayout rvMyDevice;

    /**
     * Renders the titles and tracks which row is highlighted through setSelectIndex.
     */
    private DemoListSelectAdapter mAdapter;

    private int landId;
    private String landName;
    private int campusId;
    private String campusName;

    /**
     * Page fragments in title order; onInitData fills it once, and refreshData clears and refills
     * it.
     */
    private List<Fragment> fragments = new ArrayList<>();

    /**
     * Packs the four values into the argument bundle under the same keys that onInitIntent reads
     * back.
     */
    public static DemoRemoteFragment newInstance(int landId, String landName, int campusId, String campusName) {
        Bundle args = new Bundle();
        args.putInt("landId", landId);
        args.putString("landName", landName);
        args.putInt("campusId", campusId);
        args.putString("campusName", campusName);
        DemoRemoteFragment fragment = new DemoRemoteFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected View addContentView() {
        return View.inflate(getContext(), R.layout.fragment_demo_remote, null);
    }

    @Override
    protected void onInitIntent() {
        getActivity().getWindow().setFormat(PixelFormat.TRANSLUCENT);
        // A missing integer key falls back to -1, and a missing string key gives null.
        landId = getArguments().getInt("landId", -1);
        landName = getArguments().getString("landName");
        campusId = getArguments().getInt("campusId", -1);
        campusName = getArguments().getString("campusName");
    }

    @Override
    protected void onInitView() {

    }

    public void refreshData(int landId, String landName, int campusId, String campusName) {
        this.landId = landId;
        this.landName = landName;
        this.campusId = campusId;
        this.campusName = campusName;

        EventBus.getDefault().post(new EventCenter.SelectLandPush(landId, landName, campusId, campusName));

        // 刷新数据
        fragments.clear();
        // The rebuilt pages are not put on screen here; they are shown only when initFragment next
        // reads the list, on the next tap.
        fragments.add(DemoEZVideoFragment.newInstance(landId, landName, campusId, campusName));
        fragments.add(DemoMeteorologicalFragment.newInstance(landId, landName, campusId, campusName));
        fragments.add(DemoControllerFragment.newInstance(landId, landName, campusId, campusName));
        fragments.add(DemoDetectionFragment.newInstance(landId, landName, campusId, campusName));
    }

    /**
     * The order fixes which page each row opens: row 0 opens DemoEZVideoFragment and row 3 opens
     * DemoDetectionFragment, following the order the pages are added.
     */
    String[] tabTitles = new String[]{"视频监控", "环境监控", "环境控制", "智能检测"};

    private void createAdapter() {
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rvType.setLayoutManager(manager);
        // 设置适配器
        mAdapter = new DemoListSelectAdapter();
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The page swap runs before the highlight moves, and notifyDataSetChanged redraws
                // every row so the old highlight clears as well.
                initFragment(position);
                mAdapter.setSelectIndex(position);
                mAdapter.notifyDataSetChanged();
            }
        });
        rvType.setAdapter(mAdapter);
        mAdapter.setNewData(Arrays.asList(tabTitles));
        mAdapter.notifyDataSetChanged();
        // Shows the first page at start without a tap, so the page list must already hold its four
        // pages when this runs.
        initFragment(0);
    }

    private void initFragment(int position) {
        // Uses the activity's fragment manager, so the page is placed in the activity's fragment
        // list rather than this fragment's child list; a position past the end of the list throws.
        FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.rv_my_device, fragments.get(position));
        final Fragment page = fragments.get(position);
        fragmentTransaction.runOnCommit(new Runnable() {
            @Override
            public void run() {
                // The page is shown, not paged in, so it is told here that it is visible (it
                // loads then).
                page.setUserVisibleHint(true);
            }
        });
        fragmentTransaction.commit();
    }

    /**
     * Builds the pages from the fields set in onInitIntent, so those must be read first or the
     * pages get 0 and null.
     */
    @Override
    protected void onInitData() {
        fragments.add(DemoEZVideoFragment.newInstance(landId, landName, campusId, campusName));
        fragments.add(DemoMeteorologicalFragment.newInstance(landId, landName, campusId, campusName));
        fragments.add(DemoControllerFragment.newInstance(landId, landName, campusId, campusName));
        fragments.add(DemoDetectionFragment.newInstance(landId, landName, campusId, campusName));

        // 加载fragment
        createAdapter();
    }
}
