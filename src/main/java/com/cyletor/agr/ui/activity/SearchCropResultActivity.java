/*
 * Lets the user pick a variety and then a preceding-crop (stubble) option for a crop received
 * through the intent, and returns all three choices. The variety list loads first, and its first
 * row is selected by default. Each variety selection, whether the default or a tap, clears the
 * stubble choice and fetches that variety's stubble list, whose first row is selected by default.
 * The fields mVariety and mStubble hold the current choices; mStubble either belongs to mVariety
 * or is null. submit checks that all three choices exist and then packs them into an intent.
 */
package com.cyletor.agr.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.socks.library.KLog;
import com.cyletor.agr.R;
import com.cyletor.agr.adapter.CropSelectPreviousAdapter;
import com.cyletor.agr.adapter.CropSelectVarietyListAdapter;
import com.cyletor.agr.base.BaseActivity;
import com.cyletor.agr.base.IntentConstant;
import com.cyletor.agr.http.ApiConstant;
import com.cyletor.agr.http.MyCallback;
import com.cyletor.agr.model.BaseModel;
import com.cyletor.agr.model.SelectCropBean;
import com.cyletor.agr.model.StubbleBean;
import com.cyletor.agr.model.VarietyBean;

import java.util.ArrayList;

@SuppressLint("NewApi")
public class SearchCropResultActivity extends BaseActivity {

    @BindView(R.id.tv_title_bar_center)
    TextView tvTitleBarCenter;
    @BindView(R.id.tv_title_bar_left)
    TextView tvTitleBarLeft;
    @BindView(R.id.tv_title_bar_right)
    TextView tvTitleBarRight;
    @BindView(R.id.layout_title)
    RelativeLayout layoutTitle;
    @BindView(R.id.crop_name)
    TextView cropName;
    @BindView(R.id.rl_crop_variety)
    RecyclerView rlCropVariety;
    @BindView(R.id.rl_crop_for_rotation)
    RecyclerView rlCropForRotation;
    @BindView(R.id.bt_crop)
    Button btCrop;
    /**
     * Crop passed in by the caller; its name fills the header and its id keys the variety request.
     */
    private SelectCropBean mCropSort;
    private CropSelectVarietyListAdapter mVarietyAdapter;
    private CropSelectPreviousAdapter mPreviousAdapter;

    /**
     * Current choices. Each reset path clears mStubble together with the stubble list, so a
     * stubble never outlives the variety it was loaded for.
     */
    private VarietyBean mVariety;
    private StubbleBean mStubble;

    @Override
    protected View addContentView() {
        return View.inflate(this, R.layout.activity_search_crop_result, null);
    }

    @Override
    protected void onInitIntent() {
        // Null if the extra is absent. onInitView dereferences it without a check, so callers must
        // supply it.
        mCropSort = getIntent().getParcelableExtra(IntentConstant.INTENT_CROP);
    }

    @Override
    protected void onInitView() {

        tvTitleBarLeft.setText("种植作物");
        cropName.setText(mCropSort.getCropName());

        // Both adapters must exist before onInitData runs, because the network callbacks use them
        // without null checks.
        initCropVarietyAdapter();
        initCropPreviousAdapter();

    }

    @Override
    protected void onInitData() {

        // before() is paired with after(), which both callbacks of the variety request call.
        before();
        getSelectVarietyData();

    }


    @Override
    protected boolean closeStatusBar() {
        return false;
    }

    /**
     * Checks the crop, then the variety, then the stubble, and shows a toast for the first one
     * missing. When all three are set, they go into one intent that is both set as this activity's
     * result and forwarded.
     */
    @OnClick(R.id.bt_crop)
    void submit(){
        if (mCropSort == null){
            tos("没有选择作物");
            return;
        }
        if (mVariety == null){
            tos("没有选择品种");
            return;
        }
        if (mStubble == null){
            tos("没有选择茬口");
            return;
        }

        Intent intent = new Intent(this, AddPlantingPlanV3Activity.class);
        intent.putExtra(IntentConstant.INTENT_CROP, mCropSort);
        intent.putExtra(IntentConstant.INTENT_CROP_VARIETY, mVariety);
        intent.putExtra(IntentConstant.INTENT_CROP_STUBBLE, mStubble);
        setResult(RESULT_OK, intent);
        forward(intent);
    }


    @OnClick(R.id.tv_title_bar_left)
    void closeBack() {
        click2Back();
    }


    private void initCropVarietyAdapter() {

        // Varieties scroll in a single horizontal row.
        rlCropVariety.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mVarietyAdapter = new CropSelectVarietyListAdapter();
        // Shown in place of rows when the adapter holds no data, for example after
        // setNewData(null).
        View view = getLayoutInflater().inflate(R.layout.view_empty_text, null);
        view.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        mVarietyAdapter.setEmptyView(view);
        mVarietyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Full refresh so the old highlight clears and the new row draws selected.
                mVarietyAdapter.setSelectIndex(position);
                mVarietyAdapter.notifyDataSetChanged();

                mVariety = mVarietyAdapter.getItem(position);
                // Clears the old stubble before the new fetch. If the fetch fails, mStubble stays
                // null and submit refuses to continue.
                mStubble = null;
                mPreviousAdapter.setNewData(null);

                getSelectPreviousData();

            }
        });
        rlCropVariety.setAdapter(mVarietyAdapter);


    }

    private void initCropPreviousAdapter() {

        // Stubble options are laid out three per row.
        rlCropForRotation.setLayoutManager(new GridLayoutManager(this, 3));
        mPreviousAdapter = new CropSelectPreviousAdapter();
        View view = getLayoutInflater().inflate(R.layout.view_empty_text, null);
        view.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        mPreviousAdapter.setEmptyView(view);
        mPreviousAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                mPreviousAdapter.setSelectIndex(position);
                mPreviousAdapter.notifyDataSetChanged();

                // Picking a stubble only records it; nothing is fetched.
                mStubble = mPreviousAdapter.getItem(position);
            }
        });
        rlCropForRotation.setAdapter(mPreviousAdapter);


    }

    private void getSelectVarietyData() {

        if (mCropSort != null) {
            // The path is the variety action followed by the crop id. The request is tagged with
            // this activity so OkGo can cancel it by tag.
            OkGo.<BaseModel<ArrayList<VarietyBean>>>get("https://api.agri.example/" + ApiConstant.ACTION_GET_V2_CROPVARIETY_HASSTUBBLE + mCropSort.getId())
                    .tag(this)
                    .execute(new MyCallback<BaseModel<ArrayList<VarietyBean>>>() {
                        @Override
                        public void onMyError(Response response) {
                            // after() runs first in every callback so it pairs with before()
                            // whatever the outcome.
                            after();
                            if (mVarietyAdapter != null) {
                                mVarietyAdapter.setNewData(null);
                            }
                            if (mPreviousAdapter != null) {
                                mPreviousAdapter.setNewData(null);
                            }
                            mVariety = null;
                            mStubble = null;

                        }

                        @Override
                        public void onSuccess(Response<BaseModel<ArrayList<VarietyBean>>> response) {

                            after();
                            KLog.e("11" + response.body());
                            if (response.body().success) {
                                // The index is set before the data so the first row draws
                                // highlighted. mVariety is then read from that same row, so the
                                // stubble reply passes its staleness check.
                                mVarietyAdapter.setSelectIndex(0);
                                mVarietyAdapter.setNewData(response.body().data);
                                //默认第一个
                                mVariety = mVarietyAdapter.getItem(0);

                                getSelectPreviousData();
                            } else {
                                // A response with success false clears both lists and choices,
                                // just like a network error.
                                mVarietyAdapter.setNewData(null);
                                if (mPreviousAdapter != null) {
                                    mPreviousAdapter.setNewData(null);
                                }
                                mVariety = null;
                                mStubble = null;
                            }
                        }
                    });
        } else {
            // No crop means nothing to load, so both lists and choices are reset.
            if (mVarietyAdapter != null) {
                mVarietyAdapter.setNewData(null);
            }
            if (mPreviousAdapter != null) {
                mPreviousAdapter.setNewData(null);
            }
            mVariety = null;
            mStubble = null;
        }
    }

    /**
     * 前作作物接口
     */
    private void getSelectPreviousData() {

        // The variety is read through the adapter's selected index and kept in a final local, so
        // each reply can tell whether it still matches the current selection.
        if (mVarietyAdapter != null && mVarietyAdapter.getItem(mVarietyAdapter.getSelectIndex()) != null) {
            final VarietyBean variety = mVarietyAdapter.getItem(mVarietyAdapter.getSelectIndex());
            OkGo.<BaseModel<ArrayList<StubbleBean>>>get("https://api.agri.example/" + ApiConstant.ACTION_GET_V2_CROPSTUBBLE + mVarietyAdapter.getItem(mVarietyAdapter.getSelectIndex()).getId())
                    .tag(this)
                    .execute(new MyCallback<BaseModel<ArrayList<StubbleBean>>>() {
                        @Override
                        public void onMyError(Response response) {
                            // Drops late replies. Example: the user taps variety A and then B. A's
                            // reply arrives after B is chosen, variety (A) != mVariety (B) by
                            // reference, and the reply is ignored.
                            if (variety != mVariety) {
                                return;
                            }
                            if (mPreviousAdapter != null) {
                                mPreviousAdapter.setNewData(null);
                            }
                            mStubble = null;
                        }

                        @Override
                        public void onSuccess(Response<BaseModel<ArrayList<StubbleBean>>> response) {
                            if (variety != mVariety) {
                                return;
                            }

                            KLog.e("11" + response.body());
                            if (response.body().success) {
                                // As with varieties, the first stubble is highlighted and chosen
                                // by default.
                                mPreviousAdapter.setSelectIndex(0);
                                mPreviousAdapter.setNewData(response.body().data);
                                mStubble = mPreviousAdapter.getItem(0);
                            } else {
                                if (mPreviousAdapter != null) {
                                    mPreviousAdapter.setNewData(null);
                                }
                                mStubble = null;
                            }


                        }
                    });
        } else {
            // With no selected variety there is nothing to fetch, so any earlier stubble is
            // cleared.
            if (mPreviousAdapter != null) {
                mPreviousAdapter.setNewData(null);
            }
            mStubble = null;
        }
    }

}
