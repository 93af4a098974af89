/*
 * Lets the user pick one crop from a paged list filtered by crop type and return it to the calling
 * screen. On data init it fetches the crop types for the application type taken from the intent,
 * fills the spinner with their names, and loads the first page of crops for the first type.
 * Picking another type or pulling to refresh resets mIndex and reloads, while reaching the list
 * end requests the next page with the same selectType. mIndex and selectType are the state shared
 * by these callbacks. Confirm returns the highlighted crop with RESULT_OK.
 */
package com.cyletor.agr.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Parcelable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.socks.library.KLog;
import com.cyletor.agr.R;
import com.cyletor.agr.adapter.CropSelectListAdapter;
import com.cyletor.agr.base.BaseActivity;
import com.cyletor.agr.base.IntentConstant;
import com.cyletor.agr.http.ApiConstant;
import com.cyletor.agr.http.MyCallback;
import com.cyletor.agr.model.BaseModel;
import com.cyletor.agr.model.CropTypeBean;
import com.cyletor.agr.model.PageListBean;
import com.cyletor.agr.model.SelectCropBean;
import com.cyletor.agr.view.spinner.NiceSpinner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 选择作物列表
 */
@SuppressLint("NewApi")
public class SelectCropListActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.tv_title_bar_center)
    TextView tvTitleBarCenter;
    @BindView(R.id.tv_title_bar_left)
    TextView tvTitleBarLeft;
    @BindView(R.id.tv_title_bar_right)
    TextView tvTitleBarRight;
    @BindView(R.id.layout_title)
    RelativeLayout layoutTitle;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.sp_crop_type)
    NiceSpinner spCropType;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    private CropSelectListAdapter listAdapter;

    /**
     * Null until getCropType succeeds; spinner positions index straight into it, in the same order
     * as the names given to the spinner.
     */
    private List<CropTypeBean.ClassificationsBean> cropTypeList;
    /**
     * Falls back to 1 when the intent carries no extra, and is appended as-is to the end of the
     * crop type URL.
     */
    private int applicationType;

    @Override
    protected View addContentView() {
        return View.inflate(this, R.layout.activity_select_crop, null);
    }

    @Override
    protected boolean closeStatusBar() {
        return false;
    }

    @Override
    protected void onInitIntent() {
        applicationType = getIntent().getIntExtra(IntentConstant.INTENT_APPLICATION_TYPE, 1);
    }

    private void initSpinner() {
        spCropType.setTextColor(Color.parseColor("#ff3d8bed"));
        spCropType.setTintColor(R.color.base_primary);
        spCropType.addOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The spinner items come from getCropTypeNameList in cropTypeList order, so
                // position maps directly to a type; onRefresh then restarts paging at page one
                // under the new filter.
                selectType = cropTypeList.get(position).getId();
                onRefresh();
            }
        });
    }

    @Override
    protected void onInitView() {
        tvTitleBarRight.setText(getString(R.string.make_sure));
        tvTitleBarLeft.setText("选择作物");
        initList();
        initSpinner();
    }

    private void initList() {
        //初始化列表和刷新控制器
        swipeRefreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        swipeRefreshLayout.setOnRefreshListener(this);
        recycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        listAdapter = new CropSelectListAdapter();
        // Makes the adapter call onLoadMoreRequested when the list is scrolled to its end.
        listAdapter.setOnLoadMoreListener(this, recycler);
        listAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only moves the highlight; nothing is returned until the right title button is
                // pressed. A full redraw is used so the previously highlighted row is repainted
                // too.
                listAdapter.setSelectIndex(position);
                listAdapter.notifyDataSetChanged();
            }
        });
        recycler.setAdapter(listAdapter);
    }

    @OnClick(R.id.tv_title_bar_right)
    void submit() {
        // An empty list has no row to return, so only a toast is shown; otherwise the row at the
        // adapter's select index is sent back under INTENT_CROP as a Parcelable.
        if (listAdapter.getData() != null && listAdapter.getData().size() > 0) {
            Intent intent = new Intent();
            intent.putExtra(IntentConstant.INTENT_CROP, (Parcelable) listAdapter.getData().get(listAdapter.getSelectIndex()));
            setResult(RESULT_OK, intent);
            click2Back();
        } else {
            tos("没有选择作物");
        }
    }

    @Override
    protected void onInitData() {
        getCropType();
    }

    /**
     * 联网获取作物类型
     */
    private void getCropType() {
        before();
        // The application type becomes the last URL segment; tag(this) groups the request under
        // this activity so OkGo can cancel it by tag.
        OkGo.<BaseModel<List<CropTypeBean.ClassificationsBean>>>get("https://api.crop-platform.example/" + ApiConstant.ACTION_GET_V2_LISTBYAPPLICATIONTYPE + applicationType)
                .tag(this)
                .execute(new MyCallback<BaseModel<List<CropTypeBean.ClassificationsBean>>>() {

                    @Override
                    public void onSuccess(Response<BaseModel<List<CropTypeBean.ClassificationsBean>>> response) {
                        // Called on both success and error so the state begun by before() always
                        // ends.
                        after();
                        KLog.e("11" + response.body());
                        if (response.body() != null && response.body().success) {
                            cropTypeList = response.body().data;
                            spCropType.attachDataSource(getCropTypeNameList());
                            // The first load uses the first type's id and keeps it in selectType
                            // so later pages and refreshes use the same filter.
                            if (cropTypeList != null && !cropTypeList.isEmpty()) {
                                selectType = cropTypeList.get(0).getId();
                                // When the type list is empty or the request fails, no crop
                                // request is made and the list stays empty.
                                getCropList(selectType);
                            }
                        }
                    }

                    @Override
                    public void onMyError(Response response) {
                        after();
                    }

                });

    }

    /**
     * Returns an empty list rather than null before types arrive, so the spinner always gets a
     * list.
     */
    public ArrayList<String> getCropTypeNameList() {
        ArrayList<String> nameList = new ArrayList<>();
        if (cropTypeList == null) {
            return nameList;
        }
        for (int i = 0; i < cropTypeList.size(); i++) {
            nameList.add(cropTypeList.get(i).getName());
        }
        return nameList;
    }

    private void getCropList(int typeId) {
        Map<String, Object> upMap = new HashMap<>();
        // -1 leaves classificationId out of the body entirely, so the request is unfiltered.
        if (typeId != -1) {
            upMap.put("classificationId", typeId);
        }
        // mIndex starts at 0 and the server's pages start at 1, so page mIndex + 1 is sent.
        upMap.put("current", mIndex + 1);
        OkGo.<BaseModel<PageListBean<SelectCropBean>>>post("https://api.crop-platform.example/" + ApiConstant.ACTION_CROPV2_PLANTINGPLANSCROPS)
                .tag(this)
                .upJson(new JSONObject(upMap))
                .execute(new MyCallback<BaseModel<PageListBean<SelectCropBean>>>() {
                    @Override
                    public void onSuccess(Response<BaseModel<PageListBean<SelectCropBean>>> response) {
                        after();
                        if (response.body() != null) {
                            if (response.body().success) {
                                // mIndex 0 means this response is page one: its rows replace
                                // whatever was shown and load-more is switched back on; later
                                // pages are appended.
                                if (mIndex == 0) {
                                    KLog.e("11" + response.body());
                                    swipeRefreshLayout.setEnabled(false);
                                    listAdapter.setEnableLoadMore(true);
                                    listAdapter.getData().clear();
                                    listAdapter.setNewData(response.body().data.getRecords());
                                } else {
                                    swipeRefreshLayout.setEnabled(true);
                                    listAdapter.addData(response.body().data.getRecords());
                                }
                                //满一页时还可继续加载
                                if (response.body().data.getRecords() != null && response.body().data.getRecords().size() > 0 && response.body().data.getRecords().size() >= PAGE_SIZE)
                                    listAdapter.loadMoreComplete();
                                else {
                                    listAdapter.loadMoreEnd();//不足一页
                                    listAdapter.setEnableLoadMore(false);
                                }
                                // Advanced only after a successful page, so a failed page is
                                // requested again with the same number next time.
                                mIndex++;

                            } else {
                                // Server answered but reported failure: page one clears the list,
                                // a later page keeps its rows and ends loading.
                                if (listAdapter.getData().size() != 0)
                                    listAdapter.loadMoreEnd(false);
                                if (mIndex == 0) {
                                    swipeRefreshLayout.setEnabled(false);
                                    listAdapter.getData().clear();
                                    listAdapter.setEnableLoadMore(true);
                                } else {
                                    swipeRefreshLayout.setEnabled(true);
                                    listAdapter.loadMoreEnd(false);
                                }
                            }
                        } else listAdapter.getData().clear();
                        // Redraws in every branch, including the null-body case where the list was
                        // cleared.
                        listAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onMyError(Response response) {
                        after();
                        swipeRefreshLayout.setEnabled(false);
                        // A transport error on the first page clears the list; on a later page
                        // the loaded rows stay and load-more is marked as failed.
                        if (mIndex == 0) {
                            listAdapter.getData().clear();
                        } else {
                            // Shows the adapter's failed-load state so the user can retry that
                            // same page.
                            listAdapter.loadMoreFail();
                        }
                        listAdapter.notifyDataSetChanged();
                    }
                });
    }

    @OnClick(R.id.tv_title_bar_left)
    void closeBack() {
        // Leaves the screen without setting a result.
        click2Back();
    }

    /**
     * Zero-based count of pages loaded so far; the next request asks for page mIndex + 1.
     */
    private int mIndex = 0;
    /**
     * Only compared with the returned row count to decide if more pages may exist; it is not sent
     * to the server.
     */
    private int PAGE_SIZE = 10;
    /**
     * -1 means no type filter; this is set by the first load and by the spinner.
     */
    private int selectType = -1;

    @Override
    public void onRefresh() {
        // Resetting before the request makes the response handler treat it as page one and replace
        // the list.
        mIndex = 0;
        getCropList(selectType);
    }

    @Override
    public void onLoadMoreRequested() {
        // No reset here, so mIndex + 1 names the page after the last one loaded.
        getCropList(selectType);
    }
}
