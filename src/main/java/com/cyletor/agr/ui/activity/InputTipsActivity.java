/*
 * Live place search over AMap input tips. Each non-empty change in the SearchView starts an
 * asynchronous query limited to DEFAULT_CITY. onGetInputtips puts the returned tips in the list.
 * Tapping a tip returns it to the caller in the "tip" extra with RESULT_CODE_INPUTTIPS, then
 * finishes. Clearing the text empties the current list.
 */
package com.cyletor.agr.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.InputtipsQuery;
import com.amap.api.services.help.Tip;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cyletor.agr.R;
import com.cyletor.agr.adapter.InputTipsAdapter;
import com.cyletor.agr.base.BaseActivity;

import java.util.List;

/**
 * 输入提示实现
 */
@SuppressLint("NewApi")
public class InputTipsActivity extends BaseActivity implements SearchView.OnQueryTextListener,
        Inputtips.InputtipsListener {
    /**
     * 返回码
     */
    public static final int RESULT_CODE_INPUTTIPS = 101;
    /**
     * 默认城市
     */
    public static String DEFAULT_CITY = "北京";
    /**
     * 请求成功
     */
    public static final int REQUEST_SUC = 1000;
    @BindView(R.id.tv_title_bar_center)
    TextView tvTitleBarCenter;
    @BindView(R.id.tv_title_bar_left)
    TextView tvTitleBarLeft;
    @BindView(R.id.tv_title_bar_right)
    TextView tvTitleBarRight;
    @BindView(R.id.layout_title)
    RelativeLayout layoutTitle;
    @BindView(R.id.keyWord)
    SearchView keyWord;
    @BindView(R.id.input_tip_list)
    RecyclerView mRecycler;

    //搜索后的结果
    private List<Tip> mCurrentTipList;
    /**
     * Renders the tips and supplies getItem for the click handler.
     */
    private InputTipsAdapter mIntipAdapter;

    @Override
    protected View addContentView() {
        return View.inflate(this, R.layout.activity_input_tips, null);
    }

    @Override
    protected boolean closeStatusBar() {
        return false;
    }

    @Override
    protected void onInitIntent() {
    }

    @Override
    protected void onInitView() {
        initSearchView();
        tvTitleBarLeft.setText("索引搜索");
        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        mIntipAdapter = new InputTipsAdapter();
        mIntipAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(final BaseQuickAdapter adapter, final View view, final int position) {
                // The caller reads this Tip from the "tip" extra when the result code is
                // RESULT_CODE_INPUTTIPS.
                final Tip item = mIntipAdapter.getItem(position);
                final Intent intent = new Intent();
                intent.putExtra("tip", item);
                setResult(RESULT_CODE_INPUTTIPS, intent);
                finish();
            }
        });
        mRecycler.setAdapter(mIntipAdapter);

    }

    @Override
    protected void onInitData() {

    }

    @OnClick(R.id.tv_title_bar_left)
    void closeBack() {
        click2Back();
    }

    /**
     * 初始化SearchView
     */
    private void initSearchView() {
        keyWord.setOnQueryTextListener(this);
        // Opens the field already expanded, and hides the submit button, since searching is driven
        // by text changes rather than submit.
        keyWord.setIconified(false);
        keyWord.onActionViewExpanded();
        keyWord.setIconifiedByDefault(true);
        keyWord.setSubmitButtonEnabled(false);
    }

    @Override
    public boolean onQueryTextSubmit(String newText) {
        // Returning false leaves submit to SearchView's default handling; no search is started
        // here.
        return false;
    }

    /**
     * 输入提示结果的回调
     */
    @Override
    public void onGetInputtips(List<Tip> tipList, int rCode) {
        // REQUEST_SUC is the success code. Any other code is shown to the
        // user as-is.
        if (rCode == REQUEST_SUC) {
            // The latest successful result replaces whatever the list showed before.
            mCurrentTipList = tipList;
            mIntipAdapter.setNewData(mCurrentTipList);
            mIntipAdapter.notifyDataSetChanged();
        } else {
            tos("错误码 :" + rCode);
        }
    }


    /**
     * 当搜索框内容改变时，触发该方法
     */
    @Override
    public boolean onQueryTextChange(String newText) {
        // Every non-empty change sends a new query, with results arriving later in onGetInputtips.
        if (!TextUtils.isEmpty(newText)) {
            InputtipsQuery inputquery = new InputtipsQuery(newText, DEFAULT_CITY);
            Inputtips inputTips = new Inputtips(InputTipsActivity.this, inputquery);
            inputTips.setInputtipsListener(this);
            inputTips.requestInputtipsAsyn();
        } else {
            if (mIntipAdapter != null) {
                // Both checks cover the text being cleared before the view is set up or before any
                // result has arrived.
                if (mCurrentTipList != null) {
                    mCurrentTipList.clear();
                    mIntipAdapter.notifyDataSetChanged();
                }
            }

        }
        // Returning true marks the change as handled by this listener.
        return true;
    }

}
