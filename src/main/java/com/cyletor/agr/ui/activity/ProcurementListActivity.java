/*
 * Screen that inflates the about-us layout into the BaseActivity shell and leaves every
 * initialisation hook empty. Its only wiring is a left title bar click handler, attached by
 * ProcurementListActivity_ViewBinding, whose body holds no statements.
 */
package com.cyletor.agr.ui.activity;

import android.annotation.SuppressLint;
import android.view.View;

import butterknife.OnClick;

import com.cyletor.agr.R;
import com.cyletor.agr.base.BaseActivity;

@SuppressLint("NewApi")
public class ProcurementListActivity extends BaseActivity {

    @Override
    protected boolean closeStatusBar() {
        return false;
    }

    @Override
    protected View addContentView() {
        // Because this layout is shared, it must contain a tv_title_bar_left view, or the binding
        // throws on creation.
        View view = View.inflate(ProcurementListActivity.this, R.layout.activity_aboutus, null);
        return view;
    }

    @Override
    protected void onInitIntent() {
    }

    @Override
    protected void onInitView() {
    }

    @OnClick(R.id.tv_title_bar_left)
    void closeBack() {
    }

    @Override
    protected void onInitData() {

    }


}
