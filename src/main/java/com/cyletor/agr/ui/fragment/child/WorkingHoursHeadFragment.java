/*
 * Shows who is assigned to one plot. The plot id travels in the fragment arguments, onInitView
 * sets placeholders, and onInitData sends one GET whose response fills the staff count and the
 * joined user names. The request needs plotId to have been set by onInitIntent first.
 */
package com.cyletor.agr.ui.fragment.child;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.socks.library.KLog;
import com.cyletor.agr.R;
import com.cyletor.agr.base.BaseFragment;
import com.cyletor.agr.http.ApiConstant;
import com.cyletor.agr.http.MyCallback;
import com.cyletor.agr.model.BaseModel;
import com.cyletor.agr.model.PlotUserModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Head of the staff management screen for one plot: how many people work on it, and who.
 */
public class WorkingHoursHeadFragment extends BaseFragment {

    @BindView(R.id.tv_staff_count)
    TextView tvStaffCount;
    @BindView(R.id.tv_staff_names)
    TextView tvStaffNames;

    private int plotId;

    public static WorkingHoursHeadFragment newInstance(int plotId) {
        Bundle bundle = new Bundle();
        // Kept in the arguments Bundle, which the system restores when it recreates the fragment;
        // onInitIntent reads it back under the same key.
        bundle.putInt("plotId", plotId);
        WorkingHoursHeadFragment fragment = new WorkingHoursHeadFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected View addContentView() {
        return View.inflate(getContext(), R.layout.fragment_working_hours_head, null);
    }

    @Override
    protected void onInitIntent() {
        // Needs the fragment to come from newInstance; otherwise getArguments returns null.
        plotId = getArguments().getInt("plotId");
    }

    @Override
    protected void onInitView() {
        tvStaffCount.setText("地块人员：--");
        tvStaffNames.setText("");
    }

    @Override
    protected void onInitData() {
        // The plot id is appended to the action path; tag(this) labels the request with this
        // fragment so OkGo can cancel it by tag.
        OkGo.<BaseModel<ArrayList<PlotUserModel>>>get("https://api.agri-platform.example/" + ApiConstant.ACTION_FARMING_PLOTUSER + plotId)
                .tag(this)
                .execute(new MyCallback<BaseModel<ArrayList<PlotUserModel>>>() {
                    @Override
                    public void onSuccess(Response<BaseModel<ArrayList<PlotUserModel>>> response) {
                        KLog.e("11" + String.valueOf(response.body()));
                        // Placeholders are replaced only for a non-null, successful body with
                        // non-null data; otherwise "--" stays. An empty list gives 0 and no names;
                        // users a and b give 2 and "a、b".
                        if (response.body() != null && response.body().success && response.body().data != null) {
                            List<String> names = new ArrayList<>();
                            for (PlotUserModel user : response.body().data) {
                                names.add(user.getUsername());
                            }
                            tvStaffCount.setText("地块人员：" + names.size() + "人");
                            tvStaffNames.setText(TextUtils.join("、", names));
                        }
                    }

                    @Override
                    public void onMyError(Response response) {
                    }
                });
    }
}
