/*
 * Records one farming operation for a farm. Startup sends two requests: one loads the farm's lands
 * and crops, the other loads the lifecycle types. After that, each choice fills in the data for
 * the next one. The user picks a land, which may fix the crop. Picking a lifecycle fetches the
 * farming contents for that crop and cycle, and picking a content fetches its property items.
 * Selection indices and fetched arrays live in fields shared by the pickers, the validator and the
 * submit request. Submitting validates those fields, uploads any chosen photos, then posts the
 * record, notifies EventBus subscribers and closes the screen.
 */
package com.cyletor.agr.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.CardView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.socks.library.KLog;
import com.cyletor.agr.EventBus.EventCenter;
import com.cyletor.agr.R;
import com.cyletor.agr.adapter.AddPhotoListAdapterQ1;
import com.cyletor.agr.base.BaseActivity;
import com.cyletor.agr.http.MyCallback;
import com.cyletor.agr.http.UrlConstant;
import com.cyletor.agr.model.BaseModel;
import com.cyletor.agr.model.FarmingContentModel;
import com.cyletor.agr.model.FarmingDataModel;
import com.cyletor.agr.model.NameIdModel;
import com.cyletor.agr.model.PropertyContentModel;
import com.cyletor.agr.model.UploadFileModel;
import com.cyletor.agr.util.DateUtil;
import com.cyletor.agr.util.MyTextUtils;
import com.cyletor.agr.util.SDCardUtils;
import com.cyletor.agr.util.T;
import com.cyletor.agr.view.MaterialCalendarView.MaterialCalendarDialog;
import com.cyletor.agr.view.PickUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class RecordShowFarmingActivity extends BaseActivity {

    @BindView(R.id.tv_title_bar_center)
    TextView tvTitleBarCenter;
    @BindView(R.id.tv_title_bar_right)
    TextView tvTitleBarRight;
    @BindView(R.id.tv_select_attributes0)
    TextView tvSelectAttributes0;
    @BindView(R.id.tv_select_attributes1)
    TextView tvSelectAttributes1;
    @BindView(R.id.tv_select_attributes2)
    TextView tvSelectAttributes2;
    @BindView(R.id.tv_select_attributes3)
    TextView tvSelectAttributes3;
    @BindView(R.id.iv_select_batch)
    ImageView ivSelectBatch;
    @BindView(R.id.iv_add_crop_farmland_next)
    ImageView ivAddCropFarmlandNext;
    @BindView(R.id.tv_add_crop_farmland)
    TextView tvAddCropFarmland;
    @BindView(R.id.tv_select_life_type)
    TextView tvSelectLifeType;
    @BindView(R.id.iv_add_crop_next)
    ImageView ivAddCropNext;
    @BindView(R.id.tv_add_crop_name)
    TextView tvAddCropName;
    @BindView(R.id.iv_add_farming_next)
    ImageView ivAddFarmingNext;
    @BindView(R.id.tv_select_farming_type)
    TextView tvSelectFarmingType;
    @BindView(R.id.tv_select_fertilizer_next)
    ImageView tvSelectFertilizerNext;
    @BindView(R.id.tv_select_fertilizer)
    TextView tvSelectFertilizer;
    @BindView(R.id.fertilizerLayout)
    LinearLayout fertilizerLayout;
    @BindView(R.id.iv_add_farming_resource_next)
    ImageView ivAddFarmingResourceNext;
    @BindView(R.id.tv_select_farming_resource)
    TextView tvSelectFarmingResource;
    @BindView(R.id.resourceLayout)
    LinearLayout resourceLayout;
    @BindView(R.id.mNestedScrollView)
    NestedScrollView mNestedScrollView;
    @BindView(R.id.select_property)
    LinearLayout selectProperty;
    @BindView(R.id.iv_add_life_next)
    ImageView ivAddLifeNext;
    @BindView(R.id.select_property1)
    LinearLayout selectProperty1;
    @BindView(R.id.bt_add_crop_submit)
    Button btAddCropSubmit;
    @BindView(R.id.proName)
    TextView proName;
    @BindView(R.id.date_spinner)
    TextView dateSpinner;
    @BindView(R.id.iv_date_spinner)
    View ivDateSpinner;
    @BindView(R.id.timerSelect)
    LinearLayout timerSelect;
    @BindView(R.id.plantAreaLayout)
    LinearLayout plantAreaLayout;
    @BindView(R.id.plantArea)
    TextView plantArea;
    @BindView(R.id.usage_unit)
    TextView usageUnit;
    @BindView(R.id.complete_spinner)
    TextView completeSpinner;
    @BindView(R.id.completeTimerSelect)
    LinearLayout completeTimerSelect;
    @BindView(R.id.staffSelect)
    TextView staffSelect;
    @BindView(R.id.iv_staffSelect)
    View ivStaffSelect;
    @BindView(R.id.staff_SelectLayout)
    LinearLayout staffSelectLayout;
    @BindView(R.id.imgUrl)
    ImageView imgUrl;
    @BindView(R.id.select_property2)
    LinearLayout selectProperty2;
    @BindView(R.id.tv_note)
    EditText tvNote;
    @BindView(R.id.tv_remaining)
    TextView tvRemaining;
    @BindView(R.id.tv_note_farmer)
    EditText tvNoteFarmer;
    @BindView(R.id.farmer_not)
    LinearLayout farmerNot;
    @BindView(R.id.recycler_photo)
    RecyclerView recyclerPhoto;
    @BindView(R.id.tv_title_bar_left)
    TextView tvTitleBarLeft;
    @BindView(R.id.layout_title)
    RelativeLayout layoutTitle;
    @BindView(R.id.select_pic_item)
    LinearLayout selectPicItem;
    @BindView(R.id.card_add)
    CardView cardAdd;
    @BindView(R.id.tv_usage)
    TextView tvUsage;
    @BindView(R.id.tv_select_batch)
    TextView tvSelectBatch;
    /**
     * Cap on the number of photos. It sets the picker's maximum count and decides whether the add
     * card stays visible.
     */
    private final int UPLOAD_MAX = 6;


    /**
     * Stays null until initFarmingData succeeds. The land and crop pickers refuse to open while it
     * or their name arrays are null. submit reads the land id from it by landNo.
     */
    private FarmingDataModel farmingDataModel;

    /**
     * Index into both getLandNameList() and getLandInfo(), which are treated as parallel arrays.
     * -1 means no land has been picked; the lifecycle picker and beforeUpdate both check for it.
     */
    private int landNo = -1;
    /**
     * Index into getFarmCropList() and getCropNameList(), set only by the crop picker.
     */
    private int cropNo = -1;
    /**
     * Starts at -10. Picking a land copies that land's crop id, where -1 marks a land without a
     * crop. Picking a crop overwrites it with the chosen crop's id.
     */
    private int cropId = -10;
    /**
     * Index into contentModels and contentNames. -1 means no content is chosen.
     */
    private int farmingContentNo = -1;
    /**
     * Starts at -2 so that it differs from any real index and from the -1 "none" value. The first
     * content pick after each content load therefore always triggers a property fetch.
     */
    private int lastFarmingContentNo = -2;
    /**
     * Id of the chosen property item. -1 means none. It is reset whenever a different content is
     * picked.
     */
    private int farmPropertyId = -1;
    /**
     * Photos shown in the grid and uploaded on submit. The picker result replaces the whole list,
     * and the adapter is handed this same list.
     */
    private ArrayList<LocalMedia> selectMedia = new ArrayList<>();
    /**
     * Time string formatted from the day chosen in the calendar dialog.
     */
    private String timeId;
    private AddPhotoListAdapterQ1 addPhotoListAdapter;
    /**
     * Display names parallel to cycle. It is built only when the lifecycle response has at least
     * one entry.
     */
    private String[] cycleNames;
    private NameIdModel[] cycle;
    private String cropName;
    /**
     * Display names parallel to contentModels. It is set to null when a content load returns
     * nothing.
     */
    private String[] contentNames;
    private FarmingContentModel[] contentModels;
    /**
     * Property items for the current content. It is cleared before each new property fetch so a
     * stale list cannot be picked from.
     */
    private PropertyContentModel propertyContentModel;
    private boolean isEdit = true;

    /**
     * Builds an explicit intent with no extras, which is why onInitIntent has nothing to read.
     */
    public static Intent getIntent(Context context) {
        Intent intent = new Intent(context, RecordShowFarmingActivity.class);
        return intent;
    }

    @Override
    protected void onInitIntent() {

    }

    @Override
    protected View addContentView() {
        // Inflates the form layout with no parent. The base class receives the returned view from
        // this hook.
        return View.inflate(this, R.layout.activity_record_farming, null);
    }

    @Override
    protected void onInitView() {
        tvTitleBarCenter.setText("记录农事");
        // Sets up the photo grid before any data arrives, so it exists when onActivityResult later
        // refreshes it.
        initPhotoList();
    }

    @Override
    protected void onInitData() {
        // Starts both loads at once. Their callbacks fill separate fields, so the order in which
        // they finish does not matter.
        initFarmingData();
        getLifeCycle();
    }


    /**
     * Shared handler for every picker row and its arrow. Each case chooses an options array and a
     * listener, and the single call at the end opens a one-column picker. Cases that return early
     * skip the picker, either because the data they need is missing or because they open their own
     * dialog.
     */
    @OnClick({2131298666, R.id.tv_select_farming_resource, R.id.iv_add_farming_resource_next, R.id.tv_select_farming_type, R.id.iv_add_farming_next, R.id.tv_add_crop_name, R.id.iv_add_crop_next, R.id.iv_add_life_next, R.id.tv_select_life_type, R.id.tv_add_crop_farmland, R.id.iv_add_crop_farmland_next, R.id.date_spinner})
    void viewClick(View view) {
        OnOptionsSelectListener onOptionsSelectListener;
        String[] optionsItems;
        switch (view.getId()) {
            case R.id.iv_add_crop_farmland_next:
            case R.id.tv_add_crop_farmland:
                // Refuses with a toast until the farm data and its land names have loaded.
                if (farmingDataModel == null || farmingDataModel.getLandNameList() == null) {
                    tos("没有地块信息");
                    return;
                }
                optionsItems = farmingDataModel.getLandNameList();
                onOptionsSelectListener = new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        // options1 is the chosen row, so it indexes the name array and the land
                        // info array alike.
                        landNo = options1;
                        tvAddCropFarmland.setText(farmingDataModel.getLandNameList()[options1]);
                        // The land's planted crop pre-fills the crop field. The lifecycle label is
                        // cleared because the contents it would load depend on the crop.
                        cropName = farmingDataModel.getLandInfo()[options1].getPlantName();
                        cropId = farmingDataModel.getLandInfo()[options1].getCropId();
                        tvSelectLifeType.setText("");
                        // Example: a land with plant name "rice" and crop id 5 shows "rice" and
                        // disables the crop field. A land with crop id -1 leaves the field enabled
                        // for a manual crop pick.
                        if (MyTextUtils.isNotNull(cropName) && cropId != -1) {
                            tvAddCropName.setText(cropName);
                            tvAddCropName.setEnabled(false);
                        } else {
                            tvAddCropName.setEnabled(true);
                        }
                        // The arrow follows the text field's enabled state, so both ways of
                        // opening the crop picker are locked or unlocked together.
                        ivAddCropNext.setEnabled(tvAddCropName.isEnabled());
                    }
                };
                break;
            case R.id.iv_add_crop_next:
            case R.id.tv_add_crop_name:
                if (farmingDataModel == null || farmingDataModel.getCropNameList() == null) {
                    return;
                }
                optionsItems = farmingDataModel.getCropNameList();
                onOptionsSelectListener = new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        cropNo = options1;
                        // Reads the id and the name with the same index, which relies on the crop
                        // list and the name list being in the same order.
                        cropId = farmingDataModel.getFarmCropList()[cropNo].getCropId();
                        cropName = farmingDataModel.getCropNameList()[options1];
                        tvAddCropName.setText(cropName);
                    }
                };
                break;
            case R.id.iv_add_farming_next:
            case R.id.tv_select_farming_type:
                // contentModels exists only after a lifecycle has been picked and getContents has
                // answered, so the toast asks for the lifecycle first.
                if (contentModels == null || contentNames == null) {
                    T.showShort(RecordShowFarmingActivity.this, "请先选择作物周期");
                    return;
                }
                optionsItems = contentNames;
                onOptionsSelectListener = new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        farmingContentNo = options1;
                        tvSelectFarmingType.setText(contentNames[options1]);
                        // Picking the same content again keeps the current property list and
                        // choice. Only a change clears them and fetches new ones.
                        if (lastFarmingContentNo != farmingContentNo) {

                            lastFarmingContentNo = farmingContentNo;

                            // Cleared before the asynchronous fetch. Until the new list arrives,
                            // the property picker refuses and beforeUpdate fails on
                            // farmPropertyId.
                            propertyContentModel = null;
                            farmPropertyId = -1;
                            tvSelectFarmingResource.setText("");

                            getPropertyData(contentModels[farmingContentNo].getId());
                        }
                    }
                };
                break;
            case R.id.iv_add_farming_resource_next:
            case R.id.tv_select_farming_resource:
                if (propertyContentModel == null || propertyContentModel.getPropertyItemNameList() == null) {
                    T.showShort(RecordShowFarmingActivity.this, "请先选择农事内容");
                    return;
                }
                optionsItems = propertyContentModel.getPropertyItemNameList();
                onOptionsSelectListener = new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        farmPropertyId = propertyContentModel.getPropertyList()[options1].getId();
                        tvSelectFarmingResource.setText(propertyContentModel.getPropertyList()[options1].getName());
                    }
                };
                break;
            case R.id.tv_select_life_type:
            case R.id.iv_add_life_next:
                // A land must be chosen first, because the content query uses cropId, which the
                // land pick sets or allows to be picked.
                if (landNo == -1) {
                    T.showShort(RecordShowFarmingActivity.this, "请先选择地块");
                    return;
                }
                if (cycle == null || cycleNames == null) {
                    return;
                }
                optionsItems = cycleNames;
                onOptionsSelectListener = new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        tvSelectLifeType.setText(cycleNames[options1]);
                        // The cycle index itself is not stored. beforeUpdate instead checks that
                        // this label is non-empty, and the cycle id is used only for the content
                        // query.
                        getContents(cropId, cycle[options1].getId());
                    }
                };
                break;
            case R.id.date_spinner:
                Date date = Calendar.getInstance().getTime();
                // The dialog opens on the date already shown, parsed by strToDateShort, or on
                // today when the label is empty.
                MaterialCalendarDialog d = MaterialCalendarDialog.getInstance(this, MyTextUtils.isNotNull(dateSpinner.getText().toString()) ? DateUtil.strToDateShort(dateSpinner.getText().toString()) : date);
                // Returns without showing again when the dialog is already resumed.
                if (d.isResumed()) return;
                d.setOnOkClickLitener(new MaterialCalendarDialog.OnOkClickLitener() {

                    @Override
                    public void onOkClick(Date calendarDay) {
                        // timeId and the visible label use two different DateUtil formats of the
                        // same chosen day.
                        timeId = DateUtil.getTime(calendarDay);
                        KLog.e(timeId + " ==== ");
                        dateSpinner.setText(DateUtil.getDate(calendarDay));
                    }
                });
                d.show(getFragmentManager(), "RecordShowFarmingActivity");
                // Returns rather than breaking, because this case assigns no options or listener
                // for the shared picker call.
                return;
            default:
                return;
        }
        // Reached only by the picker cases, each of which has set both optionsItems and the
        // listener.
        PickUtil.selectSingleCondition(this, optionsItems, onOptionsSelectListener);
    }

    @OnClick(R.id.bt_add_crop_submit)
    void commit() {
        // Nothing is sent unless every selection check passes.
        if (beforeUpdate()) {
            submitAll();
        }
    }

    private void submitAll() {
        // With photos, the record is posted from the upload callback with the returned image URL.
        // Without photos, submit gets null and the request carries no "pics" key.
        if (selectMedia != null && selectMedia.size() > 0) {

            List<File> files = new ArrayList<>();
            for (int i = 0; i < selectMedia.size(); i++) {
                // getCompressPath is always filled for picker results, because onActivityResult
                // copies the original path into it for uncompressed images.
                files.add(new File(selectMedia.get(i).getCompressPath()));
            }
            uploadFile(files);
        } else {
            submit(null);
        }
    }

    @OnClick(R.id.tv_title_bar_left)
    void closeBack() {
        click2Back();

    }

    private void initPhotoList() {
        // Three photo cells per row.
        recyclerPhoto.setLayoutManager(new GridLayoutManager(RecordShowFarmingActivity.this, 3));
        addPhotoListAdapter = new AddPhotoListAdapterQ1();
        addPhotoListAdapter.setEdit(isEdit);
        addPhotoListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.delete:
                        // Removes by the adapter position, which matches selectMedia because the
                        // adapter shows that list.
                        selectMedia.remove(position);
                        addPhotoListAdapter.setNewData(selectMedia);
                        addPhotoListAdapter.notifyDataSetChanged();
                        // The right title-bar item is visible only while at least one photo is
                        // listed. Dropping below the cap brings the add card back.
                        if (selectMedia.size() <= 0) {
                            tvTitleBarRight.setVisibility(View.GONE);
                        } else {
                            tvTitleBarRight.setVisibility(View.VISIBLE);
                        }
                        if(selectMedia.size()<UPLOAD_MAX){
                            cardAdd.setVisibility(View.VISIBLE);
                        }
                        break;
                }
            }
        });
        recyclerPhoto.setAdapter(addPhotoListAdapter);
        addPhotoListAdapter.setNewData(selectMedia);
        addPhotoListAdapter.notifyDataSetChanged();
    }

    @OnClick(R.id.card_add)
    void selectPhoto() {
        // Photos whose path starts with "http" count as remote. Only local photos are preselected,
        // and the remote ones reduce the limit. Example: with 2 remote and 3 local photos, the
        // maximum is 6 - (5 - 3) = 4, with 3 of those already ticked.
        List<LocalMedia> selectionMedia = new ArrayList<>();
        for (int i = 0; i < selectMedia.size(); i++) {
            if (!selectMedia.get(i).getCompressPath().startsWith("http")) {
                selectionMedia.add(selectMedia.get(i));
            }
        }
        // Multi-select image gallery with a camera option. Results are compressed into the app
        // cache directory, and the current local photos are preselected. The result comes back
        // through onActivityResult with CHOOSE_REQUEST.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(UPLOAD_MAX - (selectMedia.size() - selectionMedia.size()))
                .minSelectNum(1)
                .imageSpanCount(4)
                .selectionMode(PictureConfig.MULTIPLE)
                .previewImage(true)
                .isCamera(true)
                .imageFormat(PictureMimeType.PNG)
                .isZoomAnim(true)   //动画
                .sizeMultiplier(0.5f)
                .compress(true)
                .withAspectRatio(16, 9)
                .hideBottomControls(true)
                .isGif(true)
                .compressSavePath(SDCardUtils.getCacheFile().getAbsolutePath())
                .selectionMedia(selectionMedia)
                .previewEggs(true) // 是否预览预览图
                .cropCompressQuality(90)
                .minimumCompressSize(100)
                .synOrAsy(true)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed picks leave the current photos untouched.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // The picker result replaces the whole list. Uncompressed items get their
                    // original path as the compress path so that submitAll can read one path for
                    // every item.
                    selectMedia = (ArrayList<LocalMedia>) PictureSelector.obtainMultipleResult(data);
                    for (int k = 0; k < selectMedia.size(); k++) {
                        if (!selectMedia.get(k).isCompressed()) {
                            selectMedia.get(k).setCompressPath(selectMedia.get(k).getPath());
                        }
                    }
                    addPhotoListAdapter.setNewData(selectMedia);
                    addPhotoListAdapter.notifyDataSetChanged();
                    // Reaching the cap hides the add card. Any photo count above zero shows the
                    // right title-bar item.
                    if (selectMedia != null && selectMedia.size() >= UPLOAD_MAX) {
                        cardAdd.setVisibility(View.GONE);
                        tvTitleBarRight.setVisibility(View.VISIBLE);
                    } else {
                        cardAdd.setVisibility(View.VISIBLE);
                        if(selectMedia==null||selectMedia.size()<=0){
                            tvTitleBarRight.setVisibility(View.GONE);
                        }else {
                            tvTitleBarRight.setVisibility(View.VISIBLE);
                        }
                    }
                    break;
            }
        }
    }

    private void initFarmingData() {
        before();
        // Sent as a JSON body holding the farm id and the user id.
        Map<String, Object> params = new HashMap<>();
        params.put("farmId", getFarmId());
        params.put("farmUserId", getUserId_2());
        OkGo.<BaseModel<FarmingDataModel>>post(BASE_URL + UrlConstant.ACTION_TOADDFARMING)
                .tag(this)
                .upJson(new JSONObject(params))
                .execute(new MyCallback<BaseModel<FarmingDataModel>>() {
                    @Override
                    public void onSuccess(Response<BaseModel<FarmingDataModel>> response) {
                        after();
                        KLog.e("11" + String.valueOf(response.body()));
                        // Success is judged by errMsg being "success", and the payload is read
                        // from content. On failure the server message is shown and
                        // farmingDataModel stays null, so the land and crop pickers keep refusing.
                        if ("success".equals(response.body().errMsg)) {
                            farmingDataModel = response.body().content;
                        } else {
                            T.showLong(RecordShowFarmingActivity.this, response.body().message);
                        }
                    }

                    @Override
                    public void onMyError(Response response) {
                        after();
                    }
                });
    }

    private void getLifeCycle() {
        OkGo.<BaseModel<NameIdModel[]>>get(BASE_URL + UrlConstant.ACTION_GETLIFECYCLETYPE)
                .tag(this)
                .execute(new MyCallback<BaseModel<NameIdModel[]>>() {
                    @Override
                    public void onSuccess(Response<BaseModel<NameIdModel[]>> response) {
                        KLog.e("11" + String.valueOf(response.body()));
                        after();
                        // This endpoint reports success through the success flag and returns its
                        // payload in data, unlike the POST calls that use errMsg and content. A
                        // missing body, a failed response or missing data leaves the lifecycle
                        // arrays as they were.
                        if (response.body() == null || !response.body().success || response.body().data == null) {
                            return;
                        }
                        cycle = response.body().data;
                        // An empty array stops here, so cycleNames is not rebuilt and the
                        // lifecycle picker returns silently if it was never filled.
                        if (cycle == null || cycle.length <= 0)
                            return;
                        cycleNames = new String[cycle.length];
                        for (int i = 0; i < cycle.length; i++) {
                            cycleNames[i] = cycle[i].getName();
                        }
                    }

                    @Override
                    public void onMyError(Response response) {
                        tos(getString(R.string.nodata));
                        after();
                    }
                });
    }

    private void getContents(int cropId, int cycleId) {
        before();
        // The ids are appended as path segments. Example: farm 3, crop 7, cycle 2 gives
        // ACTION_GETCONTENTS + "3/7/2".
        OkGo
                .<BaseModel<FarmingContentModel[]>>get(BASE_URL + UrlConstant.ACTION_GETCONTENTS
                        + getFarmId()
                        + "/" + cropId
                        + "/" + cycleId)
                .tag(this)
                .execute(new MyCallback<BaseModel<FarmingContentModel[]>>() {
                    @Override
                    public void onSuccess(Response<BaseModel<FarmingContentModel[]>> response) {
                        KLog.w("11" + String.valueOf(response.body()));
                        after();
                        if (response.body() == null || !response.body().success) {
                            return;
                        }
                        // A new content list invalidates the old indices. The chosen content is
                        // reset, and lastFarmingContentNo goes back to -2 so the next pick fetches
                        // properties.
                        contentModels = response.body().data;
                        farmingContentNo = -1;
                        lastFarmingContentNo = -2;
                        tvSelectFarmingType.setText("");
                        // An empty or missing array clears contentNames and only shows a message.
                        if (contentModels != null && contentModels.length > 0) {
                            contentNames = new String[contentModels.length];
                            for (int i = 0; i < contentModels.length; i++) {
                                contentNames[i] = contentModels[i].getName();
                            }
                        } else {
                            contentNames = null;
                            tos("未配置农事内容");
                        }
                    }

                    @Override
                    public void onMyError(Response response) {
                        tos(getString(R.string.nodata));
                        after();
                    }
                });
    }

    private void getPropertyData(int farmingContentId) {
        before();
        // Sends the content id as a form parameter. A "success" errMsg replaces
        // propertyContentModel with the new item list.
        OkGo.<BaseModel<PropertyContentModel>>post(BASE_URL + UrlConstant.ACTION_GETPROPERTYBYADD)
                .tag(this)
                .params("farmingContentId", farmingContentId)
                .execute(new MyCallback<BaseModel<PropertyContentModel>>() {
                    @Override
                    public void onSuccess(Response<BaseModel<PropertyContentModel>> response) {
                        after();
                        if ("success".equals(response.body().errMsg)) {
                            propertyContentModel = response.body().content;
                        } else {
                            T.showLong(RecordShowFarmingActivity.this, response.body().message);
                        }
                    }

                    @Override
                    public void onMyError(Response response) {
                        after();
                    }
                });
    }

    /**
     * Checks run in form order. The first missing choice shows its toast and blocks the submit, so
     * only one problem is reported at a time.
     */
    private boolean beforeUpdate() {
        if (landNo == -1) {
            tos("没有选择地块");
            return false;
        }
        if (cropId == -1) {
            tos("没有选择作物");
            return false;
        }
        // The lifecycle has no stored index, so its label text stands in as the check.
        if (MyTextUtils.isNull(tvSelectLifeType.getText().toString())) {
            tos("没有选择作物周期");
            return false;
        }
        if (farmingContentNo == -1) {
            tos("没有选择农事内容");
            return false;
        }
        if (farmPropertyId == -1) {
            tos("没有选择农资信息");
            return false;
        }

        return true;
    }

    private void uploadFile(List<File> mfiles) {

        // Form fields sent beside the files: type 1 and the farmer id.
        HttpParams params = new HttpParams();
        params.put("type", 1);
        params.put("farmerId", getUserId_2());

        // The casts keep the chain typed as PostRequest so that multipart mode, the params and
        // addFileParams can be applied in order. Every file goes under the same "file" key.
        PostRequest request = ((PostRequest) ((PostRequest) ((PostRequest) OkGo.post(BASE_URL + UrlConstant.ACTION_SAVEIMG)
                .tag(this))
                .isMultipart(true))
                .params(params))
                .addFileParams("file", mfiles);

        request.execute(new MyCallback<BaseModel<UploadFileModel>>() {
            @Override
            public void onSuccess(Response<BaseModel<UploadFileModel>> response) {
                after();
                KLog.e("11" + String.valueOf(response.body()));
                // The single getImgurl string from the upload result becomes the record's "pics"
                // value. If the upload fails, a toast is shown and no record is posted.
                if ("success".equals(response.body().errMsg)) {
                    submit(response.body().content.getImgurl());
                } else {
                    T.showLong(RecordShowFarmingActivity.this, response.body().message);
                }
            }

            @Override
            public void onMyError(Response response) {
                after();
                T.showLong(RecordShowFarmingActivity.this, "图片上传失败，请重试");
            }
        });

    }

    /**
     * Reads landNo, farmingContentNo and contentModels directly as indices and arrays, so it
     * depends on beforeUpdate having passed first.
     */
    private void submit(String picUrls) {
        before();
        Map<String, Object> params = new HashMap<>();
        params.put("farmerId", getUserId_2());
        params.put("farmId", getFarmId());
        // The land id comes from the land info at the chosen index, not from the displayed name.
        params.put("landId", farmingDataModel.getLandInfo()[landNo].getId());
        params.put("cropId", cropId);
        params.put("crupName", cropName);
        params.put("farmPropertyId", farmPropertyId);
        params.put("farmingContentId", contentModels[farmingContentNo].getId());
        params.put("description", tvNote.getText().toString());
        // "pics" is present only after a successful upload. A submit without photos omits the key.
        if (picUrls != null) {
            params.put("pics", picUrls);
        }

        KLog.e(new JSONObject(params).toString());
        OkGo.<BaseModel<Object>>post(BASE_URL + UrlConstant.ACTION_ADDFARMING)
                .tag(this)
                .upJson(new JSONObject(params))
                .execute(new MyCallback<BaseModel<Object>>() {
                    @Override
                    public void onSuccess(Response<BaseModel<Object>> response) {
                        after();
                        KLog.e("11" + String.valueOf(response.body()));
                        if ("success".equals(response.body().errMsg)) {
                            // On success, EventBus subscribers receive a FarmingRecordStateChange
                            // before the screen closes through the same path as the back button.
                            EventBus.getDefault().post(new EventCenter.FarmingRecordStateChange());
                            KLog.e("11" + String.valueOf(response.body()));
                            tos("提交成功");
                            closeBack();
                        } else {
                            T.showLong(RecordShowFarmingActivity.this, response.body().message);
                        }
                    }

                    @Override
                    public void onMyError(Response response) {
                        after();
                    }
                });
    }

    @Override
    protected boolean closeStatusBar() {
        return false;
    }
}
