/*
 * Shows a list of manual entries passed in through the intent extra "list". When the user taps an
 * entry whose file is already in the download directory, it opens that file. initAdapter sets up
 * the RecyclerView and the tap handler, and onInitView then fills the adapter with the list.
 */
package com.cyletor.agr.ui.activity;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cyletor.agr.R;
import com.cyletor.agr.adapter.KnowledgeAdapter;
import com.cyletor.agr.base.BaseActivity;
import com.cyletor.agr.model.KnowledgeModel;
import com.cyletor.agr.util.SDCardUtils;

import java.util.ArrayList;

@SuppressLint("NewApi")
public class KnowledgeActivity extends BaseActivity{

    @Override
    protected boolean closeStatusBar() {
        return false;
    }
    @BindView(R.id.tv_title_bar_center)
    TextView tvTitleBarCenter;
    @BindView(R.id.tv_title_bar_left)
    TextView tvTitleBarLeft;
    @BindView(R.id.tv_title_bar_right)
    TextView tvTitleBarRight;

    @BindView(R.id.recycler_list)
    RecyclerView myRecyclerView;

    @OnClick(R.id.tv_title_bar_left)
    void closeBack() {
        click2Back();
    }

    @Override
    protected View addContentView() {
        return View.inflate(this, R.layout.activity_knowledge, null);
    }

    @Override
    protected void onInitIntent() {

    }

    @Override
    protected void onInitView() {
        tvTitleBarLeft.setText("操作手册");
        // The list is null if the extra is absent. initAdapter must run first because it creates
        // mAdapter, which setNewData then fills.
        ks = getIntent().getParcelableArrayListExtra("list");
        initAdapter();
        mAdapter.setNewData(ks);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onInitData() {

    }
    /**
     * Filled from the intent in onInitView. The tap handler reads entries through the adapter's
     * getData rather than through this list.
     */
    ArrayList<KnowledgeModel> ks;
    private KnowledgeAdapter mAdapter;
    private void initAdapter() {
        myRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new KnowledgeAdapter();
        mAdapter.openLoadAnimation(1);
        myRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Entries whose file has not been downloaded are ignored on tap. The stored path
                // is resolved against the directory from SDCardUtils.getDownload().
                if (SDCardUtils.isFileDownload(mAdapter.getData().get(position).getPath())){
                  // The loading state is ended by after() 500 ms later. The Handler is created in
                  // the click callback, so that call runs on the UI thread.
                  before("正在打开");
                    SDCardUtils.openFile(KnowledgeActivity.this,SDCardUtils.getDownload().getAbsolutePath()+"/"+mAdapter.getData().get(position).getPath());
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            after();
                        }
                    },500);
                }
            }
        });
    }


}
