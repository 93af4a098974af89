/*
 * Sets up a screen titled 智能诊断 with a three-column grid RecyclerView backed by HomeVideoAdapter.
 * Before the adapter is attached, a lite ReceiverGroup is taken from ReceiverGroupManager and its
 * shared group values are given fixed flags: network resource on, top controller off, no next
 * item, and screen switching off. The left title-bar view closes the screen through click2Back.
 */
package com.cyletor.agr.ui.activity;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.kk.taurus.playerbase.receiver.ReceiverGroup;
import com.cyletor.agr.R;
import com.cyletor.agr.adapter.HomeVideoAdapter;
import com.cyletor.agr.base.BaseActivity;
import com.cyletor.agr.play.ReceiverGroupManager;

public class intelligentDiagnosisActivity extends BaseActivity {

    @BindView(R.id.tv_title_bar_center)
    TextView tvTitleBarCenter;
    @BindView(R.id.tv_title_bar_left)
    TextView tvTitleBarLeft;
    @BindView(R.id.recycler_diagnosis)
    RecyclerView recyclerDiagnosis;
    private String[] gridNames = {"番茄", "黄瓜", "辣椒"};
    private int[] gridImg = {R.drawable.grid6, R.drawable.grid7, R.drawable.grid8};
    private HomeVideoAdapter mVideoAdapter;
    private ReceiverGroup mReceiverGroup;

    @Override
    protected boolean closeStatusBar() {
        return false;
    }

    @Override
    protected View addContentView() {
        return View.inflate(this, R.layout.activity_intelligent_diagnosis, null);
    }

    @Override
    protected void onInitIntent() {

    }

    @Override
    protected void onInitView() {
        tvTitleBarCenter.setText("智能诊断");
        // Three cells per grid row.
        recyclerDiagnosis.setLayoutManager(new GridLayoutManager(this, 3));

        // The flags below are written into this group's shared value store before any playback
        // starts.
        mReceiverGroup = ReceiverGroupManager.get().getLiteReceiverGroup(this, null);
        mReceiverGroup.getGroupValue().putBoolean("network_resource", true);
        mReceiverGroup.getGroupValue().putBoolean("controller_top_enable", false);
        mReceiverGroup.getGroupValue().putBoolean("is_has_next", false);
        //禁止切换屏幕横竖屏
        mReceiverGroup.getGroupValue().putBoolean("screen_switch_enable", false);
        // The adapter receives the RecyclerView itself along with the context.
        mVideoAdapter = new HomeVideoAdapter(this, recyclerDiagnosis);
        recyclerDiagnosis.setAdapter(mVideoAdapter);

    }


    @OnClick(R.id.tv_title_bar_left)
    void closeBack() {
        click2Back();
    }

    @Override
    protected void onInitData() {


    }
}
