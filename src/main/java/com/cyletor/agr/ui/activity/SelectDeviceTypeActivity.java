/*
 * Lets the user pick a device category from a fixed local list and, for one choice, moves on to
 * SelectTypeActivity with the ghouseId and ghouseName it was given. onInitIntent reads the
 * incoming extras and turns type into a starting row. initList installs the adapter with that row
 * selected, and onInitData fills it from createData. next acts on whatever row the adapter holds
 * as selected at that moment.
 */
package com.cyletor.agr.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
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

public class SelectDeviceTypeActivity extends BaseActivity {
    @BindView(R.id.tv_title_bar_left)
    TextView tvTitleBarLeft;
    @BindView(R.id.layout_title)
    RelativeLayout layoutTitle;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.tv_device_type_next)
    TextView tvDeviceTypeNext;
    @BindView(R.id.tv_title_bar_center)
    TextView tvTitleBarCenter;
    @BindView(R.id.tv_title_bar_right)
    TextView tvTitleBarRight;

    private TypeListAdapter mAdapter;

    /**
     * Starting row derived from type. Once handed to the adapter in initList, the adapter's own
     * index is the one next uses.
     */
    private int seletIndex;
    private int type;
    private String ghouseId;
    private String ghouseName;

    /**
     * Overloads Activity.getIntent() rather than replacing it; the no-argument call in
     * onInitIntent still returns the intent that started this activity. The intent built here
     * carries no extras, so the started screen gets type 1 and null ghouseId and ghouseName.
     */
    public static Intent getIntent(Context context) {
        return new Intent(context, SelectDeviceTypeActivity.class);
    }

    @Override
    protected View addContentView() {
        View view = View.inflate(this, R.layout.activity_select_device_type, null);
        return view;
    }

    @Override
    protected void onInitIntent() {
        ghouseId = getIntent().getStringExtra("ghouseId");
        ghouseName = getIntent().getStringExtra("ghouseName");
        // A missing extra defaults to 1, which leads to row 0.
        type = getIntent().getIntExtra("type", 1);
        // Maps type to a row: 1→0, 4→1, 3→2, 2→3. Any other value leaves seletIndex at its default
        // of 0.
        switch (type) {
            case 1:
                seletIndex = 0;
                break;
            case 2:
                seletIndex = 3;
                break;
            case 3:
                seletIndex = 2;
                break;
            case 4:
                seletIndex = 1;
                break;
        }
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    protected void onInitView() {
        tvTitleBarCenter.setText("选择设备分类");
        initList();
    }

    @Override
    protected void onInitData() {
        // Fills the adapter from the local list; no request is made.
        mAdapter.setNewData(createData());
    }

    @OnClick(R.id.tv_title_bar_left)
    void backClose() {
        click2Back();
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private void initList() {
        recycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mAdapter = new TypeListAdapter();
        mAdapter.setEnableLoadMore(false);
        // Set before setAdapter so the first bind already shows the row chosen in onInitIntent.
        mAdapter.setSelectIndex(seletIndex);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Taps only move the selection; the next button decides what happens.
                mAdapter.setSelectIndex(position);
                mAdapter.notifyDataSetChanged();
            }
        });
        recycler.setAdapter(mAdapter);
    }


    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @OnClick(R.id.tv_device_type_next)
    void next() {
        // Only index 1, the second row of createData, leads anywhere. It opens SelectTypeActivity
        // with type 3 and the received ghouseId and ghouseName; index 0 and every other index do
        // nothing.
        switch (mAdapter.getSelectIndex()) {
            case 0:
                break;
            case 1:
                Intent i = new Intent(SelectDeviceTypeActivity.this, SelectTypeActivity.class);
                i.putExtra("type", 3);
                i.putExtra("ghouseId", ghouseId);
                i.putExtra("ghouseName", ghouseName);
                forward(i);
                break;
            default:
                break;
        }
    }

    /**
     * Row order matters: onInitIntent and next refer to rows only by position.
     */
    private List<MyTypeModel> createData() {
        List<MyTypeModel> list = new ArrayList<>();

        list.add(new MyTypeModel("", "网关设备", ""));
        list.add(new MyTypeModel("", "直连设备(GRPS传感器、GRPS控制器）", ""));
        list.add(new MyTypeModel("", "图像视频设备", ""));
        return list;
    }


    @Override
    protected boolean closeStatusBar() {
        return false;
    }
}
