/*
 * Lets the user pick environment elements from a server list and returns the picked items to the
 * caller. A list passed in by intent is read first and kept as earlier selections. onInitView sets
 * up the adapter, and onInitData then requests up to 500 elements. On success, the records replace
 * the adapter data. Items whose element key matches an earlier selection get its first and second
 * values and strategy id, and are marked selected. Ticking a checkbox updates that item and
 * recounts the selections. Submit sends the selected items back with RESULT_OK and closes the
 * screen.
 */
package com.cyletor.agr.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.socks.library.KLog;
import com.cyletor.agr.R;
import com.cyletor.agr.adapter.ElementListAdapter;
import com.cyletor.agr.base.BaseActivity;
import com.cyletor.agr.base.IntentConstant;
import com.cyletor.agr.http.ApiConstant;
import com.cyletor.agr.http.MyCallback;
import com.cyletor.agr.model.BaseModel;
import com.cyletor.agr.model.PageListBean;
import com.cyletor.agr.model.WarningSettingDetailsBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

@SuppressLint("NewApi")
public class ElementModeActivity extends BaseActivity {
    @BindView(R.id.tv_title_bar_center)
    TextView tvTitleBarCenter;
    @BindView(R.id.tv_title_bar_left)
    TextView tvTitleBarLeft;
    @BindView(R.id.tv_title_bar_right)
    TextView tvTitleBarRight;
    @BindView(R.id.layout_title)
    RelativeLayout layoutTitle;
    @BindView(R.id.select_number)
    TextView selectNumber;
    @BindView(R.id.rec_element)
    RecyclerView recElement;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    /**
     * Created in initAdapter; the checkbox handler, the request callback and submit all read and
     * change its items.
     */
    private ElementListAdapter mAdapter;
    /**
     * Earlier selections from the caller; null when the extra is absent, and only read once the
     * server list arrives.
     */
    private ArrayList<WarningSettingDetailsBean> oldData;

    @Override
    protected View addContentView() {
        return View.inflate(this, R.layout.activity_element_mode, null);
    }

    @Override
    protected void onInitIntent() {
        oldData = getIntent().getParcelableArrayListExtra(IntentConstant.INTENT_ELEMENT_LIST);

    }

    @Override
    protected void onInitView() {
        tvTitleBarLeft.setText("环境要素");
        initAdapter();

    }

    private void initAdapter() {
        // A vertical list, not reversed.
        recElement.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        mAdapter = new ElementListAdapter();
        View emptyView = getLayoutInflater().inflate(R.layout.view_empty, null);
        // Match-parent params make the empty placeholder fill the list area while the adapter has
        // no items.
        emptyView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mAdapter.setEmptyView(emptyView);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.cb_select:
                        CheckBox checkBox = (CheckBox) view;
                        // By the time this runs the checkbox has already toggled, so isChecked is
                        // the new state the item must take.
                        mAdapter.getItem(position).setSelect(checkBox.isChecked());
                        // A full recount, not a plus-or-minus one, keeps the label right whatever
                        // the earlier state; for example, 2 of 3 selected and one unticked gives
                        // 1.
                        int selectCount = 0;
                        for (int i = 0; i < mAdapter.getData().size(); i++) {
                            if (mAdapter.getItem(i).isSelect()) {
                                selectCount++;
                            }
                        }
                        // Appending "" turns the count into text; setText with a bare int would be
                        // read as a string resource id.
                        selectNumber.setText(selectCount + "");
                        break;
                }

            }
        });
        recElement.setAdapter(mAdapter);

    }

    @Override
    protected void onInitData() {
        // The loading call comes before the request; both callbacks call after() to end it.
        before();
        getData();


    }

    @OnClick(R.id.tv_title_bar_left)
    void closeBack() {
        click2Back();
    }

    @Override
    protected boolean closeStatusBar() {
        return false;
    }

    @OnClick(R.id.btn_submit)
    public void onViewClicked() {
        // Without an adapter nothing is returned and the screen stays open.
        if (mAdapter != null) {
            // Selected items keep list order; with nothing selected an empty list is still
            // returned with RESULT_OK.
            ArrayList<WarningSettingDetailsBean> mElementList = new ArrayList<>();
            for (int i = 0; i < mAdapter.getData().size(); i++) {
                if (mAdapter.getItem(i).isSelect()) {
                    mElementList.add(mAdapter.getItem(i));
                }
            }
            Intent intent = new Intent();
            intent.putExtra(IntentConstant.INTENT_ELEMENT_LIST, mElementList);
            setResult(RESULT_OK, intent);
            click2Back();
        }
    }

    /**
     * 得到数据
     */
    private void getData() {
        Map<String, Object> map = new HashMap<>();
        // Only page 1 with up to 500 records is requested, so elements past the first 500 are
        // never listed.
        map.put("size", 500);
        map.put("current", 1);
        OkGo.<BaseModel<PageListBean<WarningSettingDetailsBean>>>post("https://api.agri-platform.example/" + ApiConstant.ACTION_POST_DEVICE_ELEMENT_PAGE)
                .tag(this)
                .upJson(new JSONObject(map))
                .execute(new MyCallback<BaseModel<PageListBean<WarningSettingDetailsBean>>>() {
                    @Override
                    public void onMyError(Response response) {
                        // On error only the loading state ends, and the list keeps whatever it
                        // held before.
                        after();
                    }

                    @Override
                    public void onSuccess(Response<BaseModel<PageListBean<WarningSettingDetailsBean>>> response) {
                        after();
                        KLog.e("11" + response.body());
                        // When success is false nothing but the loading state changes.
                        if (response.body().success) {
                            if (response.body().data != null) {
                                // With null data the adapter keeps its current items, and the
                                // merge below still runs against them.
                                mAdapter.setNewData(response.body().data.getRecords());
                            }
                            // Merges by element key: server keys A, B and C with an earlier B
                            // holding firstVal 10 leave B selected with value 10, and the count
                            // shows 1.
                            if (oldData != null && oldData.size() > 0) {
                                int selectCount = 0;
                                for (int i = 0; i < mAdapter.getData().size(); i++) {
                                    for (int j = 0; j < oldData.size(); j++) {
                                        // Every earlier entry is checked, so if two entries share
                                        // a key the later one's values win.
                                        if (mAdapter.getItem(i).getElementKey().equals(oldData.get(j).getElementKey())) {
                                            mAdapter.getItem(i).setFirstVal(oldData.get(j).getFirstVal());
                                            mAdapter.getItem(i).setSecondVal(oldData.get(j).getSecondVal());
                                            mAdapter.getItem(i).setSelect(true);
                                            mAdapter.getItem(i).setPlotAlarmStrategyId(oldData.get(j).getPlotAlarmStrategyId());
                                        }
                                    }
                                    // Counted after the inner loop, so items already selected in
                                    // the server data count too.
                                    if (mAdapter.getItem(i).isSelect()) {
                                        selectCount++;
                                    }
                                }
                                // The label is only set when earlier selections exist; otherwise
                                // it keeps the layout's text until a checkbox is clicked.
                                selectNumber.setText(selectCount + "");
                            }
                        }
                    }
                });

    }


}
