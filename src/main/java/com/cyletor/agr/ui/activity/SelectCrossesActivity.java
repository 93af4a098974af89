/*
 * Loads a list of items from the server into a three-column grid, lets the user tap one, and
 * returns it to the screen that started this one. initList creates the adapter and its tap
 * handler. getSpecies fills that adapter from the response. submit reads the adapter's selected
 * index to build the result intent. The title-bar confirm button stays hidden until a load
 * succeeds, so submit cannot run before the list has been filled.
 */
package com.cyletor.agr.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.socks.library.KLog;
import com.cyletor.agr.R;
import com.cyletor.agr.adapter.CrossesListAdapter;
import com.cyletor.agr.base.BaseActivity;
import com.cyletor.agr.http.MyCallback;
import com.cyletor.agr.http.UrlConstant;
import com.cyletor.agr.model.BaseModel;
import com.cyletor.agr.model.CrossesModel;
import com.cyletor.agr.util.AppUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

//选择品类
@SuppressLint("NewApi")
public class SelectCrossesActivity extends BaseActivity {

    /**
     * Owns both the loaded items and the selected position. It is created in initList and filled
     * by getSpecies, so it must exist before the request's callback runs.
     */
    private CrossesListAdapter listAdapter;
    @BindView(R.id.tv_title_bar_left)
    TextView tvTitleBarLeft;
    @BindView(R.id.tv_title_bar_center)
    TextView tvTitleBarCenter;
    @BindView(R.id.tv_title_bar_right)
    TextView tvTitleBarRight;
    @BindView(R.id.layout_title)
    RelativeLayout layoutTitle;
    @BindView(R.id.recycler)
    RecyclerView recycler;

    @Override
    protected View addContentView() {
        return View.inflate(this, R.layout.activity_select_species, null);
    }

    @Override
    protected void onInitIntent() {

    }

    @Override
    protected void onInitView() {
        tvTitleBarRight.setText(getString(R.string.make_sure));
        tvTitleBarCenter.setText("选择品类");
        // Kept GONE until getSpecies receives success, which keeps submit unreachable while the
        // list is still empty.
        tvTitleBarRight.setVisibility(View.GONE);
        initList();
    }

    private void initList() {
        listAdapter = new CrossesListAdapter();
        recycler.setLayoutManager(new GridLayoutManager(this, 3));
        recycler.setHasFixedSize(true);
        // A tap only moves the selection; nothing is returned until the confirm button is pressed.
        listAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                listAdapter.setSelectIndex(position);
                // Full refresh so every cell, including the one selected before, is rebound with
                // the new index.
                listAdapter.notifyDataSetChanged();
            }
        });
        recycler.setAdapter(listAdapter);
    }

    @OnClick(R.id.tv_title_bar_right)
    void submit() {
        if (AppUtils.isFastDoubleClick()) {
            Intent intent = new Intent();
            // All three extras come from the item at the adapter's selected index: name from
            // getChineseName, id from getId, type from getYearsType. The caller reads them by
            // these keys.
            intent.putExtra("name", listAdapter.getData().get(listAdapter.getSelectIndex()).getChineseName());
            intent.putExtra("id", listAdapter.getData().get(listAdapter.getSelectIndex()).getId());
            intent.putExtra("type", listAdapter.getData().get(listAdapter.getSelectIndex()).getYearsType());

            // RESULT_OK plus the intent delivers the choice to the activity that started this one
            // for a result; back() then leaves.
            setResult(RESULT_OK, intent);
            back();
        }
    }

    @Override
    protected void onInitData() {
        getSpecies();
    }

    private void getSpecies() {
        // Sends a single parameter, state=1, as a POST to BASE_URL plus ACTION_GETCROSSES. The tag
        // lets OkGo cancel the request by this activity.
        Map<String, String> map = new HashMap<>();
        map.put("state", "1");
        OkGo.<BaseModel<List<CrossesModel>>>post(BASE_URL + UrlConstant.ACTION_GETCROSSES)
                .tag(this)
                .params(map)
                .execute(new MyCallback<BaseModel<List<CrossesModel>>>() {
                    @Override
                    public void onSuccess(Response<BaseModel<List<CrossesModel>>> response) {
                        after();
                        KLog.e("11" + String.valueOf(response.body()));
                        // When success is false the adapter keeps its current list and the confirm
                        // button stays hidden.
                        if (response.body().success) {
                            tvTitleBarRight.setVisibility(View.VISIBLE);
                            // Replaces whatever list the adapter held with result.
                            listAdapter.setNewData(response.body().result);
                            listAdapter.notifyDataSetChanged();

                        }
                    }

                    // Failures are ignored, so the screen keeps what it showed and the confirm
                    // button keeps its visibility.
                    @Override
                    public void onMyError(Response response) {

                    }
                });
    }

    @Override
    protected boolean closeStatusBar() {
        return false;
    }

    @OnClick(R.id.tv_title_bar_left)
    void closeBack() {
        click2Back();
    }
}
