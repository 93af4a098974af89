/*
 * Drives a four-step cascading picker that returns a crop, one of its varieties and a stubble
 * option to the caller. Categories load from the server first, and each successful load selects
 * the first entry of its level and requests the next level: categories feed a paged crop list,
 * crops feed varieties, and varieties feed stubble options. A tap on any level repeats the chain
 * from that point. Most failed or unsuccessful replies below the category level clear the lists
 * and choices that depend on them. The fields mCropSort, mVariety, mStubble and mIndex hold the
 * current choices and the next page, and submit returns the three choices only when all are set.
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.socks.library.KLog;
import com.cyletor.agr.R;
import com.cyletor.agr.adapter.CropSelectListV2Adapter;
import com.cyletor.agr.adapter.CropSelectPreviousAdapter;
import com.cyletor.agr.adapter.CropSelectVarietyListAdapter;
import com.cyletor.agr.adapter.CropSortSelectAdapter;
import com.cyletor.agr.base.BaseActivity;
import com.cyletor.agr.base.IntentConstant;
import com.cyletor.agr.http.ApiConstant;
import com.cyletor.agr.http.MyCallback;
import com.cyletor.agr.model.BaseModel;
import com.cyletor.agr.model.CropTypeBean;
import com.cyletor.agr.model.PageListBean;
import com.cyletor.agr.model.SelectCropBean;
import com.cyletor.agr.model.StubbleBean;
import com.cyletor.agr.model.VarietyBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

@SuppressLint("NewApi")
public class SelectCropsForRotationActivity extends BaseActivity {
    @BindView(R.id.tv_title_bar_center)
    TextView tvTitleBarCenter;
    @BindView(R.id.tv_title_bar_left)
    TextView tvTitleBarLeft;
    @BindView(R.id.tv_title_bar_right)
    TextView tvTitleBarRight;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.rl_crop_sort)
    RecyclerView rlCropSort;
    @BindView(R.id.rl_crops)
    RecyclerView rlCrops;
    @BindView(R.id.rl_crop_variety)
    RecyclerView rlCropVariety;
    @BindView(R.id.rl_crop_for_rotation)
    RecyclerView rlCropForRotation;

    @BindView(R.id.bt_crop)
    Button btCrop;

    /**
     * One adapter per picker level (categories, crops, varieties, stubble options); each keeps its
     * own select index, which the request methods read to decide what to load.
     */
    private CropSortSelectAdapter mCropSortAdapter;
    private CropSelectListV2Adapter mCropAdapter;
    private CropSelectVarietyListAdapter mVarietyAdapter;
    private CropSelectPreviousAdapter mPreviousAdapter;

    /**
     * Read once from the launching intent and appended to the category request path.
     */
    private int applicationType;
    /**
     * Next 1-based crop page to request; it is reset to 1 when a category is tapped and
     * incremented after every accepted successful crop page.
     */
    private int mIndex = 1;
    /**
     * Not sent to the server; a returned page with fewer records than this is treated as the last
     * one.
     */
    private int               PAGE_SIZE = 10;
    /**
     * Current crop, variety and stubble choices; submit requires all three to be non-null, and
     * each is nulled wherever the code clears its list.
     */
    private SelectCropBean mCropSort;
    private VarietyBean    mVariety;
    private StubbleBean    mStubble;

    @Override
    protected View addContentView() {
        return View.inflate(this, R.layout.activity_select_crops_for_ratation, null);
    }

    @Override
    protected boolean closeStatusBar() {
        return false;
    }

    @Override
    protected void onInitIntent() {
        // Falls back to 1 when the caller supplies no application type.
        applicationType = getIntent().getIntExtra(IntentConstant.INTENT_APPLICATION_TYPE, 1);
    }

    @Override
    protected void onInitView() {
        tvTitleBarLeft.setText("作物选择");
        // All four adapters are built here; the click handlers of one level touch the adapters of
        // later levels, which exist once these calls return.
        initCropSortAdapter();
        initCropAdapter();
        initCropVarietyAdapter();
        initCropPreviousAdapter();
    }

    private void initCropSortAdapter() {
        rlCropSort.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mCropSortAdapter = new CropSortSelectAdapter();
        // Each list gets its own inflated placeholder, since one view instance cannot sit in two
        // parents at once.
        View view = getLayoutInflater().inflate(R.layout.view_empty_text, null);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams
                .WRAP_CONTENT));
        mCropSortAdapter.setEmptyView(view);
        mCropSortAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Marks the tapped category, then resets paging so getCropList replaces the crop
                // list instead of appending; getCropList reads the new select index for both the
                // request and its stale-reply check.
                mCropSortAdapter.setSelectIndex(position);
                mCropSortAdapter.notifyDataSetChanged();
                mIndex = 1;
                getCropList();
            }
        });
        rlCropSort.setAdapter(mCropSortAdapter);
    }

    private void initCropAdapter() {
        rlCrops.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mCropAdapter = new CropSelectListV2Adapter();
        View view = getLayoutInflater().inflate(R.layout.view_empty_text, null);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams
                .WRAP_CONTENT));
        mCropAdapter.setEmptyView(view);
        mCropAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The select index must be set before getSelectVarietyData runs, because that
                // method looks up the crop through the index rather than through mCropSort.
                mCropAdapter.setSelectIndex(position);
                mCropAdapter.notifyDataSetChanged();
                mCropSort = (SelectCropBean) mCropAdapter.getItem(position);
                getSelectVarietyData();
            }
        });
        // Load-more reuses getCropList with the current mIndex, which already points to the page
        // after the last accepted one.
        mCropAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                getCropList();
            }
        }, rlCrops);
        rlCrops.setAdapter(mCropAdapter);
    }

    private void initCropVarietyAdapter() {
        rlCropVariety.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mVarietyAdapter = new CropSelectVarietyListAdapter();
        View view = getLayoutInflater().inflate(R.layout.view_empty_text, null);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams
                .WRAP_CONTENT));
        mVarietyAdapter.setEmptyView(view);
        mVarietyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Clearing the stubble choice and list right away keeps submit from pairing the
                // new variety with a stubble of the previous one while the new request is pending;
                // mVariety is set first so the stale-reply check in getSelectPreviousData matches
                // this request.
                mVarietyAdapter.setSelectIndex(position);
                mVarietyAdapter.notifyDataSetChanged();
                mVariety = (VarietyBean) mVarietyAdapter.getItem(position);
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
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams
                .WRAP_CONTENT));
        mPreviousAdapter.setEmptyView(view);
        mPreviousAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                mPreviousAdapter.setSelectIndex(position);
                mPreviousAdapter.notifyDataSetChanged();
                // Last level: a tap only records the choice and starts no request.
                mStubble = (StubbleBean) mPreviousAdapter.getItem(position);
            }
        });
        rlCropForRotation.setAdapter(mPreviousAdapter);
    }

    @OnClick({R.id.tv_search})
    void search() {
        Intent intent = new Intent(this, SearchCropActivity.class);
        // Opens the search screen for a result under request code 202.
        forward2(intent, 202);
    }

    @OnClick({R.id.tv_title_bar_left})
    void closeBack() {
        click2Back();
    }

    @OnClick(R.id.bt_crop)
    void submit() {
        // The checks run in cascade order and stop at the first missing choice with a toast, so
        // the user is told about the highest unfilled level.
        if (mCropSort == null) {
            tos("没有选择作物");
            return;
        }

        if (mVariety == null) {
            tos("没有选择品种");
            return;
        }

        if (mStubble == null) {
            tos("没有选择茬口");
            return;
        }

        // The three choices travel back under IntentConstant keys with RESULT_OK before the screen
        // closes.
        Intent data = new Intent();
        data.putExtra(IntentConstant.INTENT_CROP, mCropSort);
        data.putExtra(IntentConstant.INTENT_CROP_VARIETY, mVariety);
        data.putExtra(IntentConstant.INTENT_CROP_STUBBLE, mStubble);
        setResult(RESULT_OK, data);
        click2Back();
    }

    @Override
    protected void onInitData() {
        // Starts the cascade; every later list is requested from the callbacks of this one.
        getCropType();
    }

    private void getCropType() {
        // before() is matched by after() in both callbacks of this request.
        before();
        // applicationType is concatenated directly onto the action path; tag(this) marks the
        // request with this activity, which OkGo can use to cancel requests by tag.
        OkGo.<BaseModel<List<CropTypeBean.ClassificationsBean>>>get("https://api.farm-platform.example/" + ApiConstant
                .ACTION_GET_V2_LISTBYAPPLICATIONTYPE + applicationType
        )
            .tag(this)
            .execute(new MyCallback<BaseModel<List<CropTypeBean.ClassificationsBean>>>() {
                @Override
                public void onMyError(Response response) {
                    after();
                }

                @Override
                public void onSuccess(Response<BaseModel<List<CropTypeBean.ClassificationsBean>>> response) {
                    after();
                    KLog.e("11" + response.body());
                    // Only a non-null body flagged success fills the categories, after which the
                    // first category is selected and its crops are requested; any other reply
                    // leaves the lists as they were.
                    if (response.body() != null && response.body().success) {
                        mCropSortAdapter.setNewData(response.body().data);
                        mCropSortAdapter.setSelectIndex(0);
                        getCropList();
                    }
                }
            });
    }

    /**
     * Requests page mIndex of the crops in the selected category and either replaces the crop list
     * (page 1) or extends it; page 1 also selects the first crop and cascades to its varieties.
     */
    private void getCropList() {
        // Without a selected category, clear the crop, variety and stubble lists and selections
        if (mCropSortAdapter == null || mCropSortAdapter.getItem(mCropSortAdapter.getSelectIndex()) == null) {
            if (mCropAdapter != null) mCropAdapter.setNewData(null);
            if (mVarietyAdapter != null) mVarietyAdapter.setNewData(null);
            if (mPreviousAdapter != null) mPreviousAdapter.setNewData(null);
            mCropSort = null;
            mVariety = null;
            mStubble = null;
            return;
        }

        // The request body is JSON holding the category id and the page number under current.
        Map<String, Object> params = new HashMap();
        params.put("classificationId", mCropSortAdapter.getItem(mCropSortAdapter.getSelectIndex()).getId());
        params.put("current", mIndex);
        // The category index and page are captured so a reply is dropped if the user has since
        // picked another category or paging has moved on; for example, a reply for category 0 that
        // arrives after category 2 was tapped is ignored.
        final int requestSort = mCropSortAdapter.getSelectIndex();
        final int requestPage = mIndex;

        OkGo.<BaseModel<PageListBean<SelectCropBean>>>post("https://api.farm-platform.example/" + ApiConstant
                .ACTION_CROPV2_PLANTINGPLANSCROPS
        )
            .tag(this)
            .upJson(new JSONObject(params))
            .execute(new MyCallback<BaseModel<PageListBean<SelectCropBean>>>() {
                @Override
                public void onMyError(Response response) {
                    after();
                    if (requestSort != mCropSortAdapter.getSelectIndex() || requestPage != mIndex) {
                        return;
                    }
                    // A failed later page only flags load-more as failed and keeps the rows
                    // already loaded; a failed first page clears every level below the categories.
                    if (mIndex > 1) {
                        mCropAdapter.loadMoreFail();
                        return;
                    }
                    if (mCropAdapter != null) mCropAdapter.setNewData(null);
                    if (mVarietyAdapter != null) mVarietyAdapter.setNewData(null);
                    if (mPreviousAdapter != null) mPreviousAdapter.setNewData(null);
                    mCropSort = null;
                    mVariety = null;
                    mStubble = null;
                }

                @Override
                public void onSuccess(Response<BaseModel<PageListBean<SelectCropBean>>> response) {
                    after();
                    if (requestSort != mCropSortAdapter.getSelectIndex() || requestPage != mIndex) {
                        return;
                    }

                    if (response.body() != null) {
                        if (response.body().success) {
                            // Page 1 replaces the list, resets the select index to row 0 and
                            // records that row as mCropSort, which getSelectVarietyData then reads
                            // to load its varieties.
                            if (mIndex == 1) {
                                KLog.e("11" + response.body());
                                mCropAdapter.setEnableLoadMore(true);
                                mCropAdapter.setSelectIndex(0);
                                mCropAdapter.setNewData(response.body().data.getRecords());
                                mCropSort = (SelectCropBean) mCropAdapter.getItem(0);
                                getSelectVarietyData();
                            } else {
                                // Later pages are appended only when the server sent records.
                                if (response.body().data.getRecords() != null) {
                                    mCropAdapter.addData(response.body().data.getRecords());
                                }
                            }
                            // Paging ends on a null, empty or short page. With PAGE_SIZE at 10, a
                            // page of 10 records calls loadMoreComplete, while a page of 0 to 9
                            // records ends load-more and disables it.
                            if (null == response.body().data
                                .getRecords()
                                || response.body().data
                                .getRecords().size() <= 0
                                || response
                                .body()
                                .data
                                .getRecords()
                                .size() < PAGE_SIZE) {
                                mCropAdapter.loadMoreEnd();
                                mCropAdapter.setEnableLoadMore(false);
                            } else {
                                mCropAdapter.loadMoreComplete();
                            }
                            // Advances after every accepted successful page, including the last
                            // one, so the next load-more asks for the following page.
                            mIndex++;
                            mCropAdapter.notifyDataSetChanged();
                        } else {
                            // A reply flagged unsuccessful ends load-more and empties the crop
                            // list only when it was page 1. On any page it drops the variety and
                            // stubble lists and all three choices.
                            if (mCropAdapter.getData().size() != 0) {
                                mCropAdapter.loadMoreEnd(false);
                            }
                            if (mIndex == 1) {
                                mCropAdapter.getData().clear();
                                mCropAdapter.setEnableLoadMore(true);
                            } else {
                                mCropAdapter.loadMoreEnd(false);
                            }
                            mCropAdapter.notifyDataSetChanged();
                            if (mVarietyAdapter != null) mVarietyAdapter.setNewData(null);
                            if (mPreviousAdapter != null) mPreviousAdapter.setNewData(null);
                            mCropSort = null;
                            mVariety = null;
                            mStubble = null;
                        }
                    } else {
                        // A missing body is handled like a first-page failure: all lower lists and
                        // choices are cleared.
                        if (mCropAdapter != null) mCropAdapter.setNewData(null);
                        if (mVarietyAdapter != null) mVarietyAdapter.setNewData(null);
                        if (mPreviousAdapter != null) mPreviousAdapter.setNewData(null);
                        mCropSort = null;
                        mVariety = null;
                        mStubble = null;
                    }
                }
            });
    }

    /**
     * Loads the varieties of the crop at the crop adapter's select index by appending that crop's
     * id to the action path; with no such crop, the variety and stubble levels are cleared
     * instead.
     */
    private void getSelectVarietyData() {
        if (mCropAdapter == null || mCropAdapter.getItem(mCropAdapter.getSelectIndex()) == null) {
            if (mVarietyAdapter != null) mVarietyAdapter.setNewData(null);
            if (mPreviousAdapter != null) mPreviousAdapter.setNewData(null);
            mVariety = null;
            mStubble = null;
            return;
        }

        OkGo.<BaseModel<ArrayList<VarietyBean>>>get("https://api.farm-platform.example/" + ApiConstant
                .ACTION_GET_V2_CROPVARIETY_HASSTUBBLE + mCropAdapter
                .getItem(mCropAdapter.getSelectIndex())
                .getId())
            .tag(this)
            .execute(new MyCallback<BaseModel<ArrayList<VarietyBean>>>() {
                @Override
                public void onMyError(Response response) {
                    if (mVarietyAdapter != null) mVarietyAdapter.setNewData(null);
                    if (mPreviousAdapter != null) mPreviousAdapter.setNewData(null);
                    mVariety = null;
                    mStubble = null;
                }

                @Override
                public void onSuccess(Response<BaseModel<ArrayList<VarietyBean>>> response) {
                    after();
                    KLog.e("11" + response.body());
                    // On success the first variety is selected and recorded, then its stubble
                    // options are requested; mVariety is set before that call so the identity
                    // check there matches.
                    if (response.body() != null && response.body().success) {
                        mVarietyAdapter.setSelectIndex(0);
                        mVarietyAdapter.setNewData(response.body().data);
                        mVariety = (VarietyBean) mVarietyAdapter.getItem(0);
                        getSelectPreviousData();
                    } else {
                        // Any other reply clears the variety and stubble levels.
                        mVarietyAdapter.setNewData(null);
                        if (mPreviousAdapter != null) mPreviousAdapter.setNewData(null);
                        mVariety = null;
                        mStubble = null;
                    }
                }
            });
    }

    /**
     * Loads the stubble options for the variety at the variety adapter's select index and selects
     * the first one, unless a newer variety choice has replaced it by the time the reply arrives.
     */
    private void getSelectPreviousData() {
        if (mVarietyAdapter == null || mVarietyAdapter.getItem(mVarietyAdapter.getSelectIndex()) == null) {
            if (mPreviousAdapter != null) mPreviousAdapter.setNewData(null);
            mStubble = null;
            return;
        }

        // This captured variety is compared by reference with mVariety in both callbacks. After a
        // tap on another variety the two differ and the reply is discarded, so an older response
        // cannot overwrite the newer stubble list.
        final VarietyBean variety = (VarietyBean) mVarietyAdapter.getItem(mVarietyAdapter.getSelectIndex());
        OkGo.<BaseModel<ArrayList<StubbleBean>>>get("https://api.farm-platform.example/" + ApiConstant
            .ACTION_GET_V2_CROPSTUBBLE + mVarietyAdapter
            .getItem(mVarietyAdapter.getSelectIndex())
            .getId()).tag(this)
            .execute(new MyCallback<BaseModel<ArrayList<StubbleBean>>>() {
                @Override
                public void onMyError(Response response) {
                    if (variety != mVariety) {
                        return;
                    }
                    if (mPreviousAdapter != null) mPreviousAdapter.setNewData(null);
                    mStubble = null;
                }

                @Override
                public void onSuccess(Response<BaseModel<ArrayList<StubbleBean>>> response) {
                    if (variety != mVariety) {
                        return;
                    }
                    KLog.e("11" + response.body());
                    if (response.body() != null && response.body().success) {
                        // The first stubble option becomes the default choice, so submit can
                        // succeed without a tap on this level.
                        mPreviousAdapter.setSelectIndex(0);
                        mPreviousAdapter.setNewData(response.body().data);
                        mStubble = (StubbleBean) mPreviousAdapter.getItem(0);
                    } else {
                        if (mPreviousAdapter != null) mPreviousAdapter.setNewData(null);
                        mStubble = null;
                    }
                }
            });
    }
}
