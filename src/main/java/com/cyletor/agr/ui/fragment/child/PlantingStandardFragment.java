/*
 * Shows the crop lifecycle reference entries passed in through the arguments, in a RecyclerView
 * whose pull-to-refresh is turned off. The list is put into the adapter at most once, guarded by
 * isData. The fragment at index 0 fills it in onInitData, and any fragment can fill it in lazyLoad
 * once the base class has set isInit. Callers of newInstance pass the list as a Parcelable array
 * list, and it is read back in onInitIntent.
 */
package com.cyletor.agr.ui.fragment.child;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.cyletor.agr.R;
import com.cyletor.agr.adapter.PlantingReferenceStandardHomeAdapter;
import com.cyletor.agr.base.BaseLazyFragment;
import com.cyletor.agr.model.PlantingCropReferenceBean;

import java.util.ArrayList;

public class PlantingStandardFragment extends BaseLazyFragment {

    @BindView(R.id.base_rv)
    RecyclerView baseRv;
    @BindView(R.id.base_srl)
    SwipeRefreshLayout baseSrl;

    private PlantingReferenceStandardHomeAdapter prsh;
    ArrayList<PlantingCropReferenceBean.LifecycleListBean> listReference;
    /**
     * This is the index passed to newInstance, and only index 0 fills its list from onInitData.
     */
    private int mIndex = -1;
    /**
     * This flag makes sure setNewData runs only once, whichever of onInitData or lazyLoad gets
     * there first.
     */
    private boolean isData;

    public static PlantingStandardFragment newInstance(ArrayList<PlantingCropReferenceBean.LifecycleListBean> listReference, int mIndex) {
        Bundle args = new Bundle();
        args.putParcelableArrayList("list", listReference);
        args.putInt("mIndex", mIndex);
        PlantingStandardFragment fragment = new PlantingStandardFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected View addContentView() {
        return View.inflate(getContext(), R.layout.fragment_base_recyclerview, null);
    }


    @Override
    protected void onInitIntent() {
        listReference = getArguments().getParcelableArrayList("list");
        mIndex = getArguments().getInt("mIndex");
    }

    @Override
    protected void onInitView() {
        // The list comes only from the arguments and has no reload path, so pulling to refresh is
        // switched off.
        baseSrl.setEnabled(false);
        initAdapter();
    }


    @Override
    protected void onInitData() {
        // The prsh check matters because the adapter exists only after initAdapter has run in
        // onInitView.
        if (mIndex == 0&&!isData&&prsh!=null){
            prsh.setNewData(listReference);
            isData = true;
        }
    }

    @Override
    protected void lazyLoad() {
        // This does the same as onInitData, but for any index. It waits for isInit and skips the
        // work if the data is already set.
        if (isInit&&!isData&&prsh!=null){
            prsh.setNewData(listReference);
            isData = true;
        }
    }


    @Override
    protected boolean isFirstView() {
        return false;
    }

    private void initAdapter() {
        baseRv.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        prsh = new PlantingReferenceStandardHomeAdapter(getContext());
        prsh.openLoadAnimation(BaseQuickAdapter.ALPHAIN);

        baseRv.setAdapter(prsh);
        baseRv.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
    }

}
