/*
 * Shows a filterable, paged list of pest and disease encyclopedia entries. Classification tags
 * load first and then drive a crop-tag request; either tag row or the search box then fills the
 * entry list. Tag taps, search and pull-to-refresh reset mIndex to 1 before calling
 * getEncyclopediaList, while load-more reuses the page number left by the last success. The
 * selection fields, mIndex and the two bean lists are shared state read by those requests and
 * callbacks. Tapping an entry opens EncyclopediaDetailActivity with the entry's id.
 */
package com.cyletor.agr.ui.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.socks.library.KLog;
import com.cyletor.agr.R;
import com.cyletor.agr.adapter.EncyclopediaListAdapter;
import com.cyletor.agr.base.BaseActivity;
import com.cyletor.agr.http.ApiConstant;
import com.cyletor.agr.http.MyCallback;
import com.cyletor.agr.model.BaseModel;
import com.cyletor.agr.model.CropTypeBean;
import com.cyletor.agr.model.EncyclopediaBean;
import com.cyletor.agr.model.PageListBean;
import com.cyletor.agr.model.SelectCropBean;
import com.cyletor.agr.util.AnimUtil;
import com.cyletor.agr.util.AppUtils;
import com.cyletor.agr.util.MyTextUtils;
import com.cyletor.agr.view.TagCloudView;
import com.cyletor.agr.view.mySeekBar.SnackBarUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Acts as both the adapter's load-more listener and the swipe layout's refresh listener, and both
 * hooks end up in getEncyclopediaList with the current filters.
 */
@SuppressLint("NewApi")
public class EncyclopediaActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout
        .OnRefreshListener {
    @Override
    protected boolean closeStatusBar() {
        return false;
    }

    @BindView(R.id.tv_title_bar_left)
    TextView tvTitleBarLeft;
    @BindView(R.id.tv_title_bar_center)
    TextView tvTitleBarCenter;
    @BindView(R.id.tv_title_bar_right)
    TextView tvTitleBarRight;
    @BindView(R.id.expand_type)
    TextView expandType;
    @BindView(R.id.tag_crop_type_view)
    TagCloudView tagCropTypeView;
    @BindView(R.id.crop_type)
    RecyclerView cropType;
    @BindView(R.id.expand_name)
    TextView expandName;
    @BindView(R.id.tag_crop_name_view)
    TagCloudView tagCropNameView;
    @BindView(R.id.crop_name)
    RecyclerView cropName;
    @BindView(R.id.srl_encyclopedia)
    SwipeRefreshLayout srlEncyclopedia;
    @BindView(R.id.encyclopedia_list)
    RecyclerView encyclopediaList;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.scan)
    TextView scan;
    @BindView(R.id.scan_enter)
    ImageView scanEnter;
    @BindView(R.id.layout_title)
    RelativeLayout layoutTitle;

    private View inflate;
    /**
     * Backs the classification tag row: index 0 is always a placeholder bean built locally with
     * only a name set, and each other index matches the tag at the same position because
     * setCropTypeLayout builds tags from this list in order.
     */
    private ArrayList<CropTypeBean.ClassificationsBean> cropTypeBeans = new ArrayList<>();
    private ArrayList<CropTypeBean.ClassificationsBean> cropTypeBeans1 = new ArrayList<>();
    /**
     * Backs the crop tag row with the same layout as cropTypeBeans: a local placeholder at index
     * 0, then the crops returned for the chosen classification.
     */
    private ArrayList<SelectCropBean> selectCropBeans = new ArrayList<>();
    private ArrayList<SelectCropBean> selectCropBeans1 = new ArrayList<>();
    /**
     * 1-based page number sent as "current" in the next list request; callers reset it to 1 to
     * start a new query, and each successful response increments it.
     */
    private int mIndex = 1;
    private EncyclopediaListAdapter encyclopediaListAdapter;
    /**
     * Sent as "size"; a response with fewer records than this is treated as the last page.
     */
    private int PAGE_SIZE = 10;
    /**
     * -1 means no classification filter; set from the classification tag tapped, with position 0
     * mapping to -1.
     */
    private int selectClassificationId = -1;
    private String selectCropName = null;
    /**
     * Null means no text filter; otherwise sent as "content" together with whatever crop or
     * classification filter is selected.
     */
    private String searchStr;
    /**
     * -1 means no crop filter; when set, the request sends cropId and drops classificationId.
     */
    private int selectCropId = -1;


    @Override
    protected View addContentView() {
        return View.inflate(this, R.layout.activity_encyclopedia, null);

    }

    /**
     * Requests both storage permissions with request code 1000 if either is missing, and shows the
     * usage explanation snackbar at the same time.
     */
    @Override
    protected void onInitIntent() {
        if (!EasyPermissions.hasPermissions(this, perms)) {
            EasyPermissions.requestPermissions(this, "是否允许应用程序读取扩展存储器", 1000, perms);
            SnackBarUtil.show(this, inflate, "权限使用说明：", "用于访问手机上的图片");
        }
    }

    @Override
    protected void onInitView() {
        tvTitleBarLeft.setText("病虫百科");
        srlEncyclopedia.setColorSchemeColors(Color.rgb(47, 223, 189));
        srlEncyclopedia.setOnRefreshListener(this);
        initEncyclopediaList();
        srlEncyclopedia.setColorSchemeColors(Color.rgb(47, 223, 189));
        srlEncyclopedia.setOnRefreshListener(this);

        // Only the keyboard search action is consumed; other editor actions return false so the
        // default handling still runs.
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    hideKeyboard();
                    // Blank input clears the text filter, so the search becomes a reload of page 1
                    // with only the tag selections applied; either branch restarts paging.
                    if (MyTextUtils.isNull(etSearch.getText().toString())) {
                        searchStr = null;
                        // before() is paired with the after() call at the top of each request
                        // callback.
                        before();
                        mIndex = 1;
                        getEncyclopediaList();
                    } else {
                        searchStr = etSearch.getText().toString();
                        before();
                        mIndex = 1;
                        getEncyclopediaList();
                    }
                    return true;
                }
                return false;
            }
        });

        // Choosing a classification clears the search text and any crop choice, reloads the crop
        // tags for that classification and restarts the entry list at page 1.
        tagCropTypeView.setOnTagClickListener(new TagCloudView.OnTagClickListener() {
            @Override
            public void onTagClick(int position) {
                setCropTypeLayout(position);
                etSearch.setText("");
                searchStr = null;
                // Position 0 is the placeholder, so it maps to -1, which both means no
                // classification filter and asks getCropList for crops across every loaded
                // classification.
                if (position == 0) {
                    selectClassificationId = -1;
                    getCropList(-1);
                } else {
                    // Tag position indexes cropTypeBeans directly; e.g. with server data A(id 3),
                    // B(id 5) the tags are [placeholder, A, B], so position 2 selects id 5.
                    selectClassificationId = cropTypeBeans.get(position).getId();
                    getCropList(cropTypeBeans.get(position).getId());
                }
                selectCropName = null;
                selectCropId = -1;
                mIndex = 1;
                getEncyclopediaList();
            }
        });
        // Choosing a crop clears the search text and keeps the current classification, but the
        // crop id takes precedence over it in the request.
        tagCropNameView.setOnTagClickListener(new TagCloudView.OnTagClickListener() {
            @Override
            public void onTagClick(int position) {
                setCropNameLayout(position);
                etSearch.setText("");
                searchStr = null;
                selectCropName = selectCropBeans.get(position).getCropName();
                selectCropId = selectCropBeans.get(position).getId();
                before();
                mIndex = 1;
                // The placeholder at position 0 has no id set locally, so its values are
                // overwritten with null and -1 to mean no crop filter.
                if (position == 0) {
                    selectCropName = null;
                    selectCropId = -1;
                }
                getEncyclopediaList();
            }
        });
        AnimUtil.startShakeByPropertyAnim(scanEnter, 0.8f, 1.2f, 30, 3500);

    }

    /**
     * Both storage permissions are checked together in onInitIntent; the array initializer runs at
     * construction, before any lifecycle callback reads it.
     */
    String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest
            .permission.READ_EXTERNAL_STORAGE};

    /**
     * Starts two independent requests: the classification tags, which then chain to the crop tags,
     * and the first unfiltered page of entries.
     */
    @Override
    protected void onInitData() {
        getCropType();
        mIndex = 1;
        getEncyclopediaList();
    }

    @OnClick({R.id.scan, R.id.scan_enter, R.id.expand_type, R.id.expand_name, R.id.tv_title_bar_left})
    void viewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_title_bar_left:
                click2Back();
                break;
            case R.id.scan_enter:
            case R.id.scan:
                // Opens the scan screen only when AppUtils.isFastDoubleClick() returns true.
                if (AppUtils.isFastDoubleClick()) {
                    forward2(MyScanEncyclopediaActivity.class);
                }
                break;
            case R.id.expand_name:
                // Each expand button flips its tag row between one line and all lines, and swaps
                // the button background to match the new state.
                if (tagCropNameView.getmSingleLine()) {
                    tagCropNameView.singleLine(false);
                    expandName.setBackgroundResource(R.drawable.expand_b);
                } else {
                    tagCropNameView.singleLine(true);
                    expandName.setBackgroundResource(R.drawable.expand_a);
                }
                break;
            case R.id.expand_type:
                if (tagCropTypeView.getmSingleLine()) {
                    tagCropTypeView.singleLine(false);
                    expandType.setBackgroundResource(R.drawable.expand_b);
                } else {
                    tagCropTypeView.singleLine(true);
                    expandType.setBackgroundResource(R.drawable.expand_a);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Sets up the entry list once: vertical layout, a full-size empty view, load-more bound to
     * this RecyclerView, and a touch listener that opens the detail screen.
     */
    private void initEncyclopediaList() {
        encyclopediaList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        encyclopediaListAdapter = new EncyclopediaListAdapter(EncyclopediaActivity.this);
        View view = getLayoutInflater().inflate(R.layout.view_empty, null);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup
                .LayoutParams.MATCH_PARENT));
        encyclopediaListAdapter.setEmptyView(view);
        encyclopediaListAdapter.setOnLoadMoreListener(this, encyclopediaList);
        encyclopediaList.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                Intent intent = new Intent(EncyclopediaActivity.this, EncyclopediaDetailActivity.class);
                // The touch position indexes the adapter's current data, so the id comes from
                // whichever page data is loaded at that moment.
                intent.putExtra("id", encyclopediaListAdapter.getData().get(position).getId());
                forward2(intent);
            }
        });
        encyclopediaListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {

            }
        });
        encyclopediaList.setAdapter(encyclopediaListAdapter);
    }

    /**
     * Fetches the classifications with "1" appended to the action path. On a non-empty success it
     * prepends the placeholder, selects it and loads crops for all classifications; on an empty or
     * failed result only the placeholder is shown and no crop request is made.
     */
    private void getCropType() {
        before();
        OkGo.<BaseModel<List<CropTypeBean.ClassificationsBean>>>get("https://api.agri-platform.example/" + ApiConstant
                .ACTION_GET_V2_LISTBYAPPLICATIONTYPE + "1").tag(this).execute(new MyCallback<BaseModel<List<CropTypeBean
                .ClassificationsBean>>>() {

            @Override
            public void onSuccess(Response<BaseModel<List<CropTypeBean.ClassificationsBean>>> response) {
                after();
                KLog.e("11" + response.body());
                if (response.body() != null) {
                    if (response.body().success && response.body().data != null && response.body().data.size() > 0) {
                        cropTypeBeans.clear();
                        cropTypeBeans.addAll(response.body().data);
                        CropTypeBean.ClassificationsBean classificationsBean = new CropTypeBean
                                .ClassificationsBean();
                        classificationsBean.setName("全部");
                        cropTypeBeans.add(0, classificationsBean);
                        // Rebuilding the tags selects index 0, so any earlier classification
                        // choice is visually reset after a reload.
                        setCropTypeLayout(0);
                        getCropList(-1);
                    } else {
                        cropTypeBeans.clear();
                        CropTypeBean.ClassificationsBean classificationsBean = new CropTypeBean
                                .ClassificationsBean();
                        classificationsBean.setName("全部");
                        cropTypeBeans.add(classificationsBean);
                        setCropTypeLayout(0);
                    }

                }
            }

            @Override
            public void onMyError(Response response) {
                // Falls back to the placeholder tag selected at 0; no crop request follows, so the
                // crop row keeps whatever it had.
                after();
                CropTypeBean.ClassificationsBean classificationsBean = new CropTypeBean
                        .ClassificationsBean();
                classificationsBean.setName("全部");
                cropTypeBeans.add(classificationsBean);
                setCropTypeLayout(0);
            }

        });
    }

    /**
     * Rebuilds the classification tag labels from cropTypeBeans in list order, so tag positions
     * stay aligned with list indices; the selected index is set before the tags are applied.
     */
    private void setCropTypeLayout(int selectIndex) {
        ArrayList<String> tags = new ArrayList<>();
        for (int index = 0; index < cropTypeBeans.size(); index++) {
            tags.add(cropTypeBeans.get(index).getName());
        }
        tagCropTypeView.setSelectIndex(selectIndex);
        tagCropTypeView.setTags(tags);
    }

    /**
     * Same as setCropTypeLayout for the crop row, using selectCropBeans and each bean's crop name.
     */
    private void setCropNameLayout(int selectIndex) {
        ArrayList<String> tags = new ArrayList<>();
        for (int index = 0; index < selectCropBeans.size(); index++) {
            tags.add(selectCropBeans.get(index).getCropName());
        }
        tagCropNameView.setSelectIndex(selectIndex);
        tagCropNameView.setTags(tags);

    }

    /**
     * Posts {"classificationIds":[...]} and replaces the crop tags with the result. For example,
     * getCropList(5) sends [5], while -1 sends the id of every entry in cropTypeBeans, including
     * the placeholder at index 0.
     */
    private void getCropList(int classificationId) {
        Map<String, Object> map = new HashMap<>();
        // -1 means all classifications currently loaded
        List<Integer> ids = new ArrayList<>();
        if (classificationId != -1) {
            ids.add(classificationId);
        } else {
            for (int index = 0; index < cropTypeBeans.size(); index++) {
                ids.add(cropTypeBeans.get(index).getId());
            }
        }

        // The list is wrapped in a JSONArray so the JSONObject body serializes it as a JSON array.
        map.put("classificationIds", new JSONArray(ids));
        OkGo.<BaseModel<List<SelectCropBean>>>post("https://api.agri-platform.example/" + ApiConstant.ACTION_GET_V2_BYCROPINFO)
                .tag(this).upJson(new JSONObject(map)).execute(new MyCallback<BaseModel<List<SelectCropBean>>>() {
            @Override
            public void onSuccess(Response<BaseModel<List<SelectCropBean>>> response) {
                after();
                if (response.body() != null) {
                    // A non-empty result gets the placeholder prepended; an empty or unsuccessful
                    // one leaves only the placeholder. Either way index 0 is selected, so the crop
                    // filter shown is reset.
                    if (response.body().success && response.body().data != null && response.body().data.size() > 0) {
                        KLog.e(response.body().data);
                        selectCropBeans.clear();
                        selectCropBeans.addAll(response.body().data);
                        SelectCropBean cropBean = new SelectCropBean();
                        cropBean.setCropName("全部");
                        selectCropBeans.add(0, cropBean);
                        setCropNameLayout(0);
                    } else {
                        selectCropBeans.clear();
                        SelectCropBean cropBean = new SelectCropBean();
                        cropBean.setCropName("全部");
                        selectCropBeans.add(cropBean);
                        setCropNameLayout(0);
                    }

                }
            }

            @Override
            public void onMyError(Response response) {
                after();
                // A request error clears the old crops and leaves only the placeholder, so stale
                // crops from another classification can't be tapped.
                selectCropBeans.clear();
                SelectCropBean cropBean = new SelectCropBean();
                cropBean.setCropName("全部");
                selectCropBeans.add(cropBean);
                setCropNameLayout(0);
            }
        });
    }

    /**
     * Builds the request body from the shared filters: cropId if set, else classificationId if
     * set, plus content when searching, always with current and size. For example, crop 7,
     * classification 3, no search and mIndex 2 give {"cropId":7,"current":2,"size":10}.
     */
    private void getEncyclopediaList() {

        Map<String, Object> stringStringMap = new HashMap<>();
        if (selectCropId != -1) {
            stringStringMap.put("cropId", selectCropId);
        } else if (selectClassificationId != -1) {
            stringStringMap.put("classificationId", selectClassificationId);
        }

        if (searchStr != null) {
            stringStringMap.put("content", searchStr);
        }
        stringStringMap.put("current", mIndex);
        stringStringMap.put("size", PAGE_SIZE);
        OkGo.<BaseModel<PageListBean<EncyclopediaBean>>>post("https://api.agri-platform.example/" + ApiConstant.ACTION_SELECTDISEASE)
                .tag(this).upJson(new JSONObject(stringStringMap)).execute(new MyCallback<BaseModel<PageListBean<EncyclopediaBean>>>() {

            @Override
            public void onSuccess(Response<BaseModel<PageListBean<EncyclopediaBean>>> response) {
                after();
                // Stops the pull-to-refresh spinner whichever path started the request.
                srlEncyclopedia.setRefreshing(false);
                KLog.e(response.body());
                if (response.body() != null) {
                    if (response.body().success) {
                        // Page 1 replaces the adapter data and turns load-more back on, since an
                        // earlier short page may have disabled it; later pages append.
                        if (mIndex == 1) {
                            encyclopediaListAdapter.setEnableLoadMore(true);
                            encyclopediaListAdapter.getData().clear();
                            encyclopediaListAdapter.setNewData(response.body().data.getRecords());
                        } else {
                            encyclopediaListAdapter.addData(response.body().data.getRecords());
                        }
                        // A full page means more may exist. With PAGE_SIZE 10, 10 records call
                        // loadMoreComplete, while 4 records, or null records, end load-more and
                        // disable it.
                        if (response.body().data.getRecords() != null && response.body().data.getRecords().size() > 0 &&
                                response.body().data.getRecords().size() >= PAGE_SIZE) {
                            encyclopediaListAdapter.loadMoreComplete();
                        } else {
                            encyclopediaListAdapter.loadMoreEnd();
                            encyclopediaListAdapter.setEnableLoadMore(false);
                        }
                        // Advances after every successful response, including the last page, so
                        // the next load-more asks for the following page.
                        mIndex++;
                    } else {
                        // An unsuccessful response leaves mIndex unchanged: on page 1 the list is
                        // emptied with load-more left enabled, and on later pages load-more is
                        // ended.
                        if (encyclopediaListAdapter.getData().size() != 0) {
                            encyclopediaListAdapter.loadMoreEnd(false);
                        }
                        if (mIndex == 1) {
                            encyclopediaListAdapter.getData().clear();
                            encyclopediaListAdapter.notifyDataSetChanged();
                            encyclopediaListAdapter.setEnableLoadMore(true);
                        } else {
                            encyclopediaListAdapter.loadMoreEnd(false);
                        }
                    }
                } else {
                    // A missing body empties the list; the notify after this branch redraws it so
                    // the empty view appears.
                    encyclopediaListAdapter.getData().clear();
                }
                encyclopediaListAdapter.notifyDataSetChanged();
            }

            @Override
            public void onMyError(Response response) {
                after();
                srlEncyclopedia.setRefreshing(false);
                // A request error empties the list on page 1 and marks load-more as failed on
                // later pages, and mIndex keeps its value.
                if (mIndex == 1) {
                    encyclopediaListAdapter.getData().clear();
                    encyclopediaListAdapter.notifyDataSetChanged();
                } else {
                    encyclopediaListAdapter.loadMoreFail();
                }
            }
        });
    }

    /**
     * Uses the mIndex already advanced by the last success and keeps the current filters.
     */
    @Override
    public void onLoadMoreRequested() {
        getEncyclopediaList();
    }

    /**
     * Restarts at page 1 with the current filters; the page-1 success path replaces rather than
     * appends the data.
     */
    @Override
    public void onRefresh() {
        mIndex = 1;
        getEncyclopediaList();
    }
}
