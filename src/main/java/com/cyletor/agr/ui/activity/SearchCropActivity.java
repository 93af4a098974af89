/*
 * Lets the user look up a crop by name and opens its details on a result screen. onInitView sets
 * the title, focuses the search box and calls initSearch and initAdapter. The keyboard's search
 * action triggers getCrop, which posts the trimmed text. For a non-empty answer it forwards the
 * first match to SearchCropResultActivity with request code 202. A horizontal row of preset crop
 * names fills the box when tapped, and a delete button, shown only while the box holds text,
 * empties it.
 */
package com.cyletor.agr.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.socks.library.KLog;
import com.cyletor.agr.R;
import com.cyletor.agr.base.BaseActivity;
import com.cyletor.agr.base.IntentConstant;
import com.cyletor.agr.http.ApiConstant;
import com.cyletor.agr.http.MyCallback;
import com.cyletor.agr.model.BaseModel;
import com.cyletor.agr.model.SelectCropBean;
import com.cyletor.agr.util.MyTextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

@SuppressLint("NewApi")
public class SearchCropActivity extends BaseActivity {


    @BindView(R.id.tv_title_bar_center)
    TextView tvTitleBarCenter;
    @BindView(R.id.tv_title_bar_left)
    TextView tvTitleBarLeft;
    @BindView(R.id.tv_title_bar_right)
    TextView tvTitleBarRight;
    @BindView(R.id.layout_title)
    RelativeLayout layoutTitle;
    @BindView(R.id.search)
    EditText search;
    @BindView(R.id.input_delete)
    TextView inputDelete;
    @BindView(R.id.rv_crop_list)
    RecyclerView rvCropList;

    /**
     * Holds the preset crop names. It is built in initAdapter and read back in its own click
     * listener.
     */
    private Adapter mAdapter;

    @Override
    protected View addContentView() {
        return View.inflate(this, R.layout.activity_search_crop, null);
    }

    @Override
    protected void onInitIntent() {

    }

    @Override
    protected void onInitView() {
        tvTitleBarLeft.setText("种植作物");
        search.setHint("搜索作物");
        // Making the box focusable in touch mode and requesting focus puts the cursor in it as
        // soon as the screen opens.
        search.setFocusable(true);
        search.setFocusableInTouchMode(true);
        search.requestFocus();
        initSearch();
        initAdapter();
    }

    @OnClick(R.id.tv_title_bar_left)
    void closeBack() {
        click2Back();
    }

    @OnClick(R.id.input_delete)
    void close() {
        // Clearing the text fires afterTextChanged, which then hides this delete button.
        search.setText("");
    }

    @Override
    protected void onInitData() {

    }

    @Override
    protected boolean closeStatusBar() {
        return false;
    }

    private void initSearch() {
        search.setHint("搜索作物");
        search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Only the IME search action calls getCrop, and only when the trimmed text passes
                // MyTextUtils.isNotNull.
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    if (MyTextUtils.isNotNull(textView.getText().toString().trim())) {
                        getCrop();
                    }
                }
                // Returning false leaves the action unconsumed, so the editor's default handling
                // still runs.
                return false;
            }
        });
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // A length of 1 or more shows the delete button and 0 hides it. For example,
                // deleting the last character of "a" leaves length 0 and hides it.
                inputDelete.setVisibility(search.getEditableText().length() >= 1 ? View.VISIBLE : View.GONE);
            }
        });
    }

    private void initAdapter() {
        rvCropList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mAdapter = new Adapter();
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping a preset only fills the box and brings up input for it. The request is
                // sent later, from the search action.
                search.setText(mAdapter.getItem(position));
                showInput(search);
            }
        });
        rvCropList.setAdapter(mAdapter);

        // A fixed list of five crop names, shown as tappable shortcuts.
        ArrayList cropList = new ArrayList<String>();
        cropList.add("番茄");
        cropList.add("西葫芦");
        cropList.add("黄瓜");
        cropList.add("辣椒");
        cropList.add("甜瓜");

        mAdapter.setNewData(cropList);
    }

    private void getCrop() {
        Map<String, Object> maps = new HashMap<>();
        // The body is a JSON object with one key, cropName, holding the trimmed text, e.g.
        // {"cropName":"黄瓜"}.
        maps.put("cropName", search.getText().toString().trim());
        OkGo.<BaseModel<ArrayList<SelectCropBean>>>post("https://api.farm-cloud.example/" + ApiConstant.ACTION_GET_V2_BYCROPINFO)
                .tag(this)
                .upJson(new JSONObject(maps))
                .execute(new MyCallback<BaseModel<ArrayList<SelectCropBean>>>() {
                    @Override
                    public void onSuccess(Response<BaseModel<ArrayList<SelectCropBean>>> response) {
                        if (response.body() != null) {
                            if (response.body().success) {
                                KLog.e("11" + response.body());
                                if (response.body().data != null) {
                                    // Only the first element of a non-empty list is passed on, and
                                    // later matches are dropped.
                                    if (response.body().data.size() > 0) {
                                        hideKeyboard();
                                        Intent intent = new Intent(SearchCropActivity.this, SearchCropResultActivity.class);
                                        intent.putExtra(IntentConstant.INTENT_CROP, response.body().data.get(0));
                                        // forward2 starts the result screen with request code 202.
                                        // The return skips the empty-data toast below.
                                        forward2(intent, 202);
                                        return;
                                    }
                                }
                                // Reached when success is true but data is null or empty.
                                tos("请求数据为空,请检查索要请求的作物名称");
                            } else {
                                tos("获取数据失败");
                            }
                        } else {
                            tos("获取数据失败");
                        }
                    }

                    // Network errors end silently here, with no toast and no state change.
                    @Override
                    public void onMyError(Response response) {

                    }
                });
    }

    /**
     * Binds each preset name string to the crop_name text view of item_search_crop.
     */
    public class Adapter extends BaseQuickAdapter<String, BaseViewHolder> {
        public Adapter() {
            super(R.layout.item_search_crop);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, String item) {
            helper.setText(R.id.crop_name, item);
        }
    }
}
