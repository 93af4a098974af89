/*
 * Shows a single-choice list of device categories in three groups: air monitoring, soil monitoring
 * and climate/irrigation control. The int extra "type" picks between two hard-coded catalogues,
 * with 13 entries when it is 4 and 7 otherwise. onInitView builds mAdapter, so it must run before
 * onInitData fills it, or the adapter is null. Tapping a row only moves the adapter's selection.
 * Cancel and the title-bar back button open SelectDeviceTypeActivity with the same three extras
 * the screen received.
 */
package com.cyletor.agr.ui.activity;

import android.content.Intent;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cyletor.agr.R;
import com.cyletor.agr.adapter.TypeListAdapter;
import com.cyletor.agr.base.BaseActivity;
import com.cyletor.agr.model.MyTypeModel;

import java.util.ArrayList;
import java.util.List;

public class SelectTypeActivity extends BaseActivity {


    @BindView(R.id.rv_select_type)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_title_bar_center)
    TextView mTvTitle;
    /**
     * Created in initList(), so it stays null until onInitView has run.
     */
    private TypeListAdapter mAdapter;
    private String ghouseId;
    private String ghouseName;
    private int type;

    @Override
    protected View addContentView() {
        return View.inflate(this, R.layout.activity_select_type, null);
    }

    @Override
    protected void onInitIntent() {
        // A missing extra defaults to 4, which selects the longer catalogue in onInitData; any
        // other value, such as 0, selects createData1.
        type = getIntent().getIntExtra("type", 4);
        // The greenhouse id and name are not used by this screen; they are only passed back
        // through closeBack().
        ghouseId = getIntent().getStringExtra("ghouseId");
        ghouseName = getIntent().getStringExtra("ghouseName");
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    protected void onInitView() {
        mTvTitle.setText("选择设备分类");

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        initList();
    }

    @Override
    protected void onInitData() {

        // Example: type 4 gives the 13 rows of createData(), and type 3 gives the 7 rows of
        // createData1().
        if (type == 4) {
            mAdapter.setNewData(createData());
        } else {
            mAdapter.setNewData(createData1());
        }

        mAdapter.notifyDataSetChanged();
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private void initList() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mAdapter = new TypeListAdapter();
        // Both catalogues are fixed in-memory lists, so paging is turned off.
        mAdapter.setEnableLoadMore(false);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // The chosen position is stored only in the adapter, and the full refresh rebinds
                // every row, including the one selected before.
                mAdapter.setSelectIndex(position);
                mAdapter.notifyDataSetChanged();
            }
        });
        mRecyclerView.setAdapter(mAdapter);

    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @OnClick(R.id.tv_select_type_confirm)
    void next() {
    }

    @OnClick({R.id.tv_select_type_cancel, R.id.tv_title_bar_left})
    void closeBack() {
        // The three extras go back unchanged, so the previous screen can be rebuilt for the same
        // greenhouse and type.
        Intent intent = new Intent(this, SelectDeviceTypeActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("ghouseId", ghouseId);
        intent.putExtra("ghouseName", ghouseName);
        back(intent);
    }

    @Override
    protected boolean closeStatusBar() {
        return false;
    }

    /**
     * In each row the first argument is set only on the first entry of a group and empty on the
     * rows that follow it. The second argument is the display name and the third is the device
     * type key.
     */
    private List<MyTypeModel> createData() {
        List<MyTypeModel> datas = new ArrayList<>();
        // 01-05
        datas.add(new MyTypeModel("空气监测", "空气温湿度传感器", "humidity-temperature"));
        datas.add(new MyTypeModel("", "一氧化碳传感器", "co"));
        datas.add(new MyTypeModel("", "二氧化碳传感器", "co2"));
        datas.add(new MyTypeModel("", "光照传感器", "illumination"));
        datas.add(new MyTypeModel("", "烟雾传感器", "smoke"));

        // 06-08
        datas.add(new MyTypeModel("土壤监测", "土壤温湿度传感器", "soil-th"));
        datas.add(new MyTypeModel("", "土壤PH值传感器", "ph"));
        datas.add(new MyTypeModel("", "土壤EC值传感器", "ec"));

        // 09-13
        datas.add(new MyTypeModel("气候/灌溉控制", "补光灯", "erelay-lamp"));
        datas.add(new MyTypeModel("", "放风机", "erelay-ventilation"));
        datas.add(new MyTypeModel("", "卷帘机", "erelay2-shutter"));
        datas.add(new MyTypeModel("", "水阀", "erelay-water-valve"));
        datas.add(new MyTypeModel("", "开关", "switch"));

        return datas;
    }

    /**
     * This is the same grouping as createData(), with 3 air rows, 2 soil rows and 2 control rows.
     */
    private List<MyTypeModel> createData1() {

        List<MyTypeModel> datas = new ArrayList<>();
        // 1-3
        datas.add(new MyTypeModel("空气监测", "GPRS三合一空气传感器（温湿度、光照、二氧化碳）", "gprs_air_3sensors"));
        datas.add(new MyTypeModel("", "NB-IoT空气温湿度传感器", "nbiot_air_tem_hum"));
        datas.add(new MyTypeModel("", "GPRS空气温湿度传感器", "gprs_air_tem_hum"));

        datas.add(new MyTypeModel("土壤监测", "NB-IoT土壤温湿度传感器", "nbiot_soil_tem_hum"));
        datas.add(new MyTypeModel("", "GPRS土壤温湿度传感器", "gprs_soil_tem_hum"));

        datas.add(new MyTypeModel("气候/灌溉控制", "GPRS放风机", "gprs_ventilation"));
        datas.add(new MyTypeModel("", "GPRS通用控制器", "gprs_universal_controller"));
        return datas;

    }

}
