/*
 * Form that enters one income record (type 0) or expense record (any other type), with the type
 * passed through newInstance. onInitView sets the labels and hints for that type, and onInitData
 * loads its category list into the parallel fields financalTypeBeans and financalTypeNames, which
 * the category picker reads by the same index. A category added through the dialog is posted to
 * the server and the list is reloaded. On submit, checkData validates the fields in order; a valid
 * record is posted with the chosen category, and on success the host activity is closed and an
 * AddFinancal event is posted.
 */
package com.cyletor.agr.ui.fragment.child;

import android.content.DialogInterface;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.socks.library.KLog;
import com.cyletor.agr.EventBus.EventCenter;
import com.cyletor.agr.R;
import com.cyletor.agr.base.BaseFragment;
import com.cyletor.agr.http.ApiConstant;
import com.cyletor.agr.http.MyCallback;
import com.cyletor.agr.model.BaseModel;
import com.cyletor.agr.model.FinancalTypeBean;
import com.cyletor.agr.model.PageListBean;
import com.cyletor.agr.util.AppUtils;
import com.cyletor.agr.util.DateUtil;
import com.cyletor.agr.util.MyTextUtils;
import com.cyletor.agr.view.AddFinancialDialog;
import com.cyletor.agr.view.PickUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class FinancialOutputInputFragment extends BaseFragment {

    @BindView(R.id.tv_select_attributes1)
    TextView tvSelectAttributes1;     //1 支出事项  0 收入事项
    @BindView(R.id.tv_type_name)
    EditText tvTypeName;
    @BindView(R.id.tv_select_attributes2)
    TextView tvSelectAttributes2;     //0 来源 支出 去向分类
    @BindView(R.id.tv_type)
    TextView tvType;//  弹出列表
    @BindView(R.id.add_financial_type)
    ImageView addFinancialType;  //添加分类
    @BindView(R.id.tv_money)
    EditText tvMoney;
    @BindView(R.id.tv_select_attributes3)
    TextView tvSelectAttributes3;  //1 支出金额  0 收入金额
    @BindView(R.id.tv_select_attributes4)
    TextView tvSelectAttributes4;  //1 支出时间  0 收入时间
    @BindView(R.id.tv_time)
    TextView tvTime;//时间
    @BindView(R.id.tv_note)
    EditText tvNote;
    @BindView(R.id.bt_add_submit)
    Button btAddSubmit;
    Unbinder unbinder;

    /**
     * 0 means income and any other value means expense; it is also sent as "status" in every
     * request this fragment makes.
     */
    private int fragmentType;
    /**
     * Parallel to financalTypeBeans: names[i] is the name of beans.get(i). It stays null until the
     * first non-empty category list arrives.
     */
    private String[] financalTypeNames;
    private ArrayList<FinancalTypeBean> financalTypeBeans;
    /**
     * The category chosen in the picker; checkData rejects a submit while it is null.
     */
    private FinancalTypeBean financalTypeBean;

    public static FinancialOutputInputFragment newInstance(int type) {
        Bundle bundle = new Bundle();
        FinancialOutputInputFragment fragment = new FinancialOutputInputFragment();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected View addContentView() {
        return View.inflate(getContext(), R.layout.fragment_financial_output_input, null);
    }


    @Override
    protected void onInitIntent() {
        getActivity().getWindow().setFormat(PixelFormat.TRANSLUCENT);
        // A missing argument defaults to 0, which gives the income form.
        fragmentType = getArguments().getInt("type", 0);

    }

    @Override
    protected void onInitView() {
        // Only labels and hints change; the fields, ids and requests are the same for both forms.
        if (fragmentType == 0) {
            tvSelectAttributes1.setText("收入事项");
            tvSelectAttributes2.setText("来源分类");
            tvSelectAttributes3.setText("收入金额");
            tvSelectAttributes4.setText("收入时间");
            tvTypeName.setHint("输入收入事项");
            tvMoney.setHint("输入收入金额");
            tvTime.setHint("选择收入时间");
            tvType.setHint("选择收入类型");
        } else {
            tvSelectAttributes1.setText("支出事项");
            tvSelectAttributes2.setText("去向分类");
            tvSelectAttributes3.setText("支出金额");
            tvSelectAttributes4.setText("支出时间");
            tvTypeName.setHint("输入支出事项");
            tvMoney.setHint("输入支出金额");
            tvTime.setHint("选择支出时间");
            tvType.setHint("选择支出类型");

        }

    }

    @Override
    protected void onInitData() {
        getType();
    }


    @OnClick({R.id.add_financial_type, R.id.bt_add_submit, R.id.tv_type, R.id.tv_time})
    void viewClick(View v) {
        // The keyboard is hidden before the click guard, so it closes even when the click is not
        // handled.
        hideKeyboard();
        // The switch runs only when isFastDoubleClick returns true.
        if (AppUtils.isFastDoubleClick()) {
            switch (v.getId()) {
                case R.id.add_financial_type:
                    addDialog();
                    break;
                case R.id.tv_time:
                    PickUtil.selectTime(getActivity(), true, new OnTimeSelectListener() {
                        @Override
                        public void onTimeSelect(Date date, View v) {
                            // The picked date is shown in DateUtil.getDateLong format; submit
                            // later converts this text into createTime.
                            tvTime.setText(DateUtil.getDateLong(date));
                        }
                    });
                    break;
                case R.id.tv_type:
                    // Until getType has loaded a non-empty list, the names array is null and
                    // tapping does nothing.
                    if (financalTypeNames != null)
                        PickUtil.selectSingleCondition(getActivity(), financalTypeNames, new OnOptionsSelectListener() {
                            @Override
                            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                                // options1 indexes both arrays, so the shown text and the stored
                                // bean match; for example, picking the third name stores
                                // financalTypeBeans.get(2).
                                tvType.setText(financalTypeNames[options1]);
                                financalTypeBean = financalTypeBeans.get(options1);
                            }
                        });
                    break;
                case R.id.bt_add_submit:
                    if (checkData()) {
                        submit();
                    }
                    break;

            }
        }
    }

    /**
     * Checks run in a fixed order and stop at the first failure with its own toast: name, amount
     * present, amount numeric, time, then category.
     */
    private boolean checkData() {
        if (MyTextUtils.isNull(tvTypeName.getText().toString())) {
            tos("请输入事项名称");
            return false;
        }
        if (MyTextUtils.isNull(tvMoney.getText().toString())) {
            tos("请输入金额");
            return false;
        }
        // Rejects text that Double cannot parse: "12.5" passes, while "12,5" or "abc" fail, so the
        // same parse in submit gets valid input.
        try {
            Double.parseDouble(tvMoney.getText().toString());
        } catch (NumberFormatException e) {
            tos("请输入金额");
            return false;
        }
        if (MyTextUtils.isNull(tvTime.getText().toString())) {
            tos("请选择时间");
            return false;
        }
        // submit() needs a selected category
        if (financalTypeBean == null) {
            // The picker's hint is reused as the prompt, or an empty toast is shown if no hint is
            // set.
            tos(tvType.getHint() == null ? "" : tvType.getHint().toString());
            return false;
        }

        return true;
    }

    @Override
    public void onDestroy() {

        super.onDestroy();
    }

    private void addDialog() {
        new AddFinancialDialog.Builder(getActivity()).setCloseButton(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(final DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).setCommitButton(new AddFinancialDialog.Builder.OnMyClickListener() {
            @Override
            public void onClick(DialogInterface dialog, EditText inputContent) {
                dialog.dismiss();
                // Empty input only closes the dialog and sends no request.
                if (MyTextUtils.isNotNull(inputContent.getText().toString())) {
                    addType(inputContent.getText().toString());

                }
            }
        }).create().show();
    }

    /**
     * Creates a category with the given name under the current fragmentType. On success getType
     * reloads the list so the new category can be picked; otherwise the server message is shown.
     */
    private void addType(String content) {
        before();
        Map<String, Object> map = new HashMap<>();
        map.put("name", content);
        map.put("status", fragmentType);
        KLog.e(map.toString());
        OkGo.<BaseModel<String>>post("https://api.farm-service.example/" + ApiConstant.ACTION_INSERTFINANCETYPE)
                .tag(this)
                .upJson(new JSONObject(map))
                .execute(new MyCallback<BaseModel<String>>() {

                    @Override
                    public void onSuccess(Response<BaseModel<String>> response) {
                        KLog.w("11" + response.body());
                        // after() runs in both the success and the error callback, so it always
                        // follows the before() at the start.
                        after();
                        if (response.body().success) {
                            getType();
                        } else {
                            tos(response.body().message);
                        }
                    }

                    @Override
                    public void onMyError(Response<BaseModel<String>> response) {
                        after();
                    }
                });
    }

    /**
     * Requests up to 100 categories for the current type, using the same status value as the form.
     */
    private void getType() {
        before();
        Map<String, Object> map = new HashMap<>();
        map.put("status", fragmentType);  //0 来源 支出 去向分类
        map.put("size", 100);
        OkGo.<BaseModel<PageListBean<FinancalTypeBean>>>post("https://api.farm-service.example/" + ApiConstant.ACTION_SELECTFINANCETYPELIST)
                .tag(this)
                .upJson(new JSONObject(map))
                .execute(new MyCallback<BaseModel<PageListBean<FinancalTypeBean>>>() {

                    @Override
                    public void onSuccess(Response<BaseModel<PageListBean<FinancalTypeBean>>> response) {
                        KLog.w("11" + response.body());
                        after();

                        // The arrays are replaced only when at least one record comes back;
                        // otherwise the server message is shown and any earlier list stays as it
                        // was.
                        if (response.body().success && response.body().data!=null && response.body().data.getRecords()!=null && response.body().data.getRecords().size()>0) {
                              financalTypeBeans = response.body().data.getRecords();
                                financalTypeNames = new String[financalTypeBeans.size()];
                                for (int i = 0; i < financalTypeBeans.size(); i++) {
                                    financalTypeNames[i] = financalTypeBeans.get(i).getName();
                                }
                        } else {
                            tos(response.body().message);
                        }
                    }

                    @Override
                    public void onMyError(Response<BaseModel<PageListBean<FinancalTypeBean>>> response) {
                        after();
                    }
                });
    }


    /**
     * Needs checkData to have passed first, because financalTypeBean is dereferenced and the
     * amount is parsed again without a guard.
     */
    private void submit() {
        before();
        Map<String, Object> map = new HashMap<>();
        map.put("companyId", getCompanyId());
        // The shown time text is converted by DateUtil before it is sent.
        map.put("createTime", DateUtil.getStringTimeTtoStringTime(tvTime.getText().toString() ));
        map.put("financeName", tvTypeName.getText().toString());
        map.put("financeTypeId", financalTypeBean.getId());
        map.put("remarks", tvNote.getText().toString());
        map.put("status", fragmentType);
        map.put("userId", getUserId());
        map.put("money", Double.parseDouble(   tvMoney.getText().toString()));

        OkGo.<BaseModel<String>>post("https://api.farm-service.example/" + ApiConstant.ACTION_INSERTFINANCE)
                .tag(this)
                .upJson(new JSONObject(map))
                .execute(new MyCallback<BaseModel<String>>() {

                    @Override
                    public void onSuccess(Response<BaseModel<String>> response) {
                        KLog.w("11" + response.body());
                        after();
                        if (response.body().success) {
                            tos(response.body().message);
                            // On success the message is shown, the host activity is closed, and
                            // AddFinancal is posted on the default EventBus for its subscribers.
                            getActivity().finish();
                            EventBus.getDefault().post(new EventCenter.AddFinancal());
                        } else {
                            tos(response.body().message);
                        }
                    }

                    @Override
                    public void onMyError(Response<BaseModel<String>> response) {
                        after();
                    }
                });
    }

}
