/*
 * Fetches the items of the dictionary group greenhouseType, lists them vertically and returns the
 * tapped one to the caller as name, id and code. It reuses the activity_select_species layout with
 * its own adapter. initList wires the adapter, getSpecies fills it, and submit reads its selected
 * index. The confirm button is hidden until a load succeeds, so submit cannot fire against an
 * empty list.
 */
package com.cyletor.agr.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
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
import com.cyletor.agr.adapter.LandTypeListAdapter;
import com.cyletor.agr.base.BaseActivity;
import com.cyletor.agr.http.MyCallback;
import com.cyletor.agr.http.UrlConstant;
import com.cyletor.agr.model.BaseModel;
import com.cyletor.agr.model.DicItemsModel;
import com.cyletor.agr.util.AppUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

//选择类型
@SuppressLint("NewApi")
public class SelectLandTypeActivity extends BaseActivity {

    /**
     * Holds the dictionary items and the selected position. getSpecies and submit both depend on
     * initList having created it first.
     */
    private LandTypeListAdapter listAdapter;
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
        tvTitleBarCenter.setText("选择类型");
        // Stays GONE until getSpecies gets success, which keeps submit from reading an unloaded
        // list.
        tvTitleBarRight.setVisibility(View.GONE);
        initList();
    }

    private void initList() {
        recycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        listAdapter = new LandTypeListAdapter();
        listAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Marks the tapped row only; the result is sent by the confirm button.
                listAdapter.setSelectIndex(position);
                // Rebinds every row so the old and new selection both redraw with the current
                // index.
                listAdapter.notifyDataSetChanged();
            }
        });
        recycler.setAdapter(listAdapter);
    }


    @OnClick(R.id.tv_title_bar_right)
    void submit() {
        if (AppUtils.isFastDoubleClick()) {
            Intent intent = new Intent();
            // Name comes from getTypename, id from getTypepid and code from getTypecode, all read
            // from the item at the adapter's selected index.
            intent.putExtra("name", listAdapter.getData().get(listAdapter.getSelectIndex()).getTypename());
            intent.putExtra("id", listAdapter.getData().get(listAdapter.getSelectIndex()).getTypepid());
            intent.putExtra("code", listAdapter.getData().get(listAdapter.getSelectIndex()).getTypecode());

            // Returns the three extras with RESULT_OK to the activity that asked for a result,
            // then back() closes this screen.
            setResult(RESULT_OK, intent);
            back();
        }
    }

    @Override
    protected void onInitData() {
        getSpecies();
    }

    private void getSpecies() {
        Map<String, String> map = new HashMap<>();
        map.put("typeGroupCode", "greenhouseType");
        // A GET whose only parameter is typeGroupCode=greenhouseType, sent to BASE_URL plus
        // ACTION_GETDICITEMS. The tag lets OkGo cancel the request by this activity.
        OkGo.<BaseModel<List<DicItemsModel>>>get(BASE_URL + UrlConstant.ACTION_GETDICITEMS)
                .tag(this)
                .params(map)
                .execute(new MyCallback<BaseModel<List<DicItemsModel>>>() {
                    @Override
                    public void onSuccess(Response<BaseModel<List<DicItemsModel>>> response) {
                        after();
                        KLog.e("11" + String.valueOf(response.body()));
                        // If success is false, the list and the hidden confirm button are both
                        // left unchanged.
                        if (response.body().success) {
                            tvTitleBarRight.setVisibility(View.VISIBLE);
                            // Replaces the adapter's list with result in one step.
                            listAdapter.setNewData(response.body().result);
                            listAdapter.notifyDataSetChanged();

                        }
                    }

                    // Errors are ignored, so the screen keeps its current list and the confirm
                    // button's visibility.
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
