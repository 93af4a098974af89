/*
 * Shows a problem-report form inside the BaseActivity shell. addContentView supplies the inflated
 * layout, onInitView sets the center title, and one click handler dispatches on the clicked view's
 * id. The @BindView fields are filled and the @OnClick method is wired by
 * ProblemReportActivity_ViewBinding, so the fields are null before binding and after unbind.
 * newIntent is how other screens open this one.
 */
package com.cyletor.agr.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyletor.agr.R;
import com.cyletor.agr.base.BaseActivity;

public class ProblemReportActivity extends BaseActivity {
    @BindView(R.id.tv_title_bar_center)
    TextView tvTitleBarCenter;
    @BindView(R.id.tv_title_bar_right)
    TextView tvTitleBarRight;
    @BindView(R.id.tv_problem_report_classification)
    Spinner tvProblemReportClassification;
    @BindView(R.id.et_problem_report_title)
    EditText etProblemReportTitle;
    @BindView(R.id.et_problem_report_description)
    EditText etProblemReportDescription;
    @BindView(R.id.tv_problem_report_attachment1)
    TextView tvProblemReportAttachment1;
    @BindView(R.id.tv_problem_report_attachment2)
    TextView tvProblemReportAttachment2;
    @BindView(R.id.tv_problem_report_attachment3)
    TextView tvProblemReportAttachment3;

    /**
     * Builds an explicit intent with no extras; onInitIntent reads nothing from it, so none are
     * needed.
     */
    public static Intent newIntent(Context context) {
        Intent intent = new Intent(context, ProblemReportActivity.class);
        return intent;
    }

    @Override
    protected View addContentView() {
        // Inflated with a null parent, so the root's layout params are not resolved here;
        // BaseActivity decides where the returned view is placed.
        View contentView = View.inflate(this, R.layout.activity_problem_report, null);
        return contentView;
    }

    @Override
    protected void onInitIntent() {

    }

    @Override
    protected void onInitView() {
        // Relies on tvTitleBarCenter already being bound when this hook runs; otherwise the call
        // would throw a NullPointerException.
        tvTitleBarCenter.setText("问题填报");

    }

    @Override
    protected void onInitData() {

    }

    @OnClick({R.id.tv_title_bar_left, R.id.tv_title_bar_right, R.id.layout_problem_report_attachment1, R.id.layout_problem_report_attachment2, R.id.layout_problem_report_attachment3, R.id.tv_problem_report_submit})
    public void onViewClicked(View view) {
        // Each case matches one id from the @OnClick list. The left title view finishes the
        // screen, the right title view calls reset, and the attachment layouts match cases with no
        // statements.
        switch (view.getId()) {
            case R.id.tv_title_bar_left:
                finish();
                break;
            case R.id.tv_title_bar_right:
                reset();
                break;
            case R.id.layout_problem_report_attachment1:
                break;
            case R.id.layout_problem_report_attachment2:
                break;
            case R.id.layout_problem_report_attachment3:
                break;
        }
    }

    private void reset() {
    }

    @Override
    protected boolean closeStatusBar() {
        // The returned false is handed to BaseActivity's status bar hook, which decides what it
        // means.
        return false;
    }
}
