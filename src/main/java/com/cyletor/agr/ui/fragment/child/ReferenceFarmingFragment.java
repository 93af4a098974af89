/*
 * Records one income or expense entry from a form. The integer type argument picks the wording (0
 * gives income labels, anything else expense labels), and it is sent as status with every request.
 * On data init it posts for a page of 100 finance categories of that status. It caches them as
 * beans plus a parallel name array that the type picker reads. The add dialog posts a new category
 * and then reloads that list. Submit runs checkData, parses the amount, posts the entry with the
 * chosen category id, and on success closes the host activity and posts an AddFinancal event.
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
import com.lzy.okgo.request.PostRequest;
import com.socks.library.KLog;
import com.cyletor.agr.EventBus.EventCenter;
import com.cyletor.agr.R;
import com.cyletor.agr.base.BaseFragment;
import com.cyletor.agr.http.ApiConstant;
import com.cyletor.agr.http.MyCallback;
import com.cyletor.agr.model.BaseModel;
import com.cyletor.agr.model.FinancalTypeBean;
import com.cyletor.agr.model.PageListBean;
import com.cyletor.agr.model.PlantingReferenceBean;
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

public class ReferenceFarmingFragment extends BaseFragment {

    @BindView(R.id.tv_select_attributes1)
    TextView tvSelectAttributes1;
    @BindView(R.id.tv_type_name)
    EditText tvTypeName;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.add_financial_type)
    ImageView addFinancialType;
    @BindView(R.id.tv_money)
    EditText tvMoney;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.bt_add_submit)
    Button btAddSubmit;
    @BindView(R.id.tv_select_attributes2)
    TextView tvSelectAttributes2;
    @BindView(R.id.tv_select_attributes3)
    TextView tvSelectAttributes3;
    @BindView(R.id.tv_select_attributes4)
    TextView tvSelectAttributes4;
    @BindView(R.id.tv_note)
    EditText tvNote;
    Unbinder unbinder;

    /**
     * Category chosen in the type picker. It stays null until the user picks one, checkData
     * refuses to submit while it is null, and submit sends its id as financeTypeId.
     */
    private FinancalTypeBean financalTypeBean;
    /**
     * Kept parallel to financalTypeNames: name i is getName() of bean i, so the index the picker
     * returns selects the matching bean. Both stay null until the first load that returns records.
     */
    private ArrayList<FinancalTypeBean> financalTypeBeans;
    private String[] financalTypeNames;
    /**
     * 0 selects the income wording and anything else the expense wording; the same value goes out
     * as status in every request.
     */
    private int fragmentType;

    @Override
    protected View addContentView() {
        return View.inflate(getContext(), R.layout.fragment_financial_output_input, null);
    }

    @Override
    protected void onInitIntent() {
        getActivity().getWindow().setFormat(PixelFormat.TRANSLUCENT);
        // A missing type key reads as 0, giving the income layout and income categories.
        fragmentType = getArguments().getInt("type", 0);
    }

    @Override
    protected void onInitView() {
        // Only labels and hints differ between the two modes; both share one layout and the same
        // request code.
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

    @OnClick({R.id.tv_type, R.id.add_financial_type, R.id.tv_time, R.id.bt_add_submit})
    void viewClick(View view) {
        // Runs before every branch, so the soft keyboard is closed before a picker or dialog opens
        // or the form is sent.
        hideKeyboard();
        switch (view.getId()) {
            case R.id.tv_type:
                // Until getType has stored at least one category the names array is null, and a
                // tap on the type field does nothing.
                if (financalTypeNames != null) {
                    PickUtil.selectSingleCondition(getActivity(), financalTypeNames, new OnOptionsSelectListener() {
                        @Override
                        public void onOptionsSelect(int options1, int option2, int options3, View v) {
                            tvType.setText(financalTypeNames[options1]);
                            financalTypeBean = financalTypeBeans.get(options1);
                        }
                    });
                }
                break;
            case R.id.add_financial_type:
                addDialog();
                break;
            case R.id.tv_time:
                PickUtil.selectTime(getActivity(), true, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        // This text is the later source of createTime, so submit depends on
                        // DateUtil.getStringTimeTtoStringTime accepting this format.
                        tvTime.setText(DateUtil.getDateLong(date));
                    }
                });
                break;
            case R.id.bt_add_submit:
                if (checkData()) submit();
                break;
        }
    }

    /**
     * Checks name, amount, time, then category, and stops at the first gap with one toast, so a
     * form missing both name and amount reports only the name. Amount text is checked here only
     * for emptiness; submit parses it.
     */
    private boolean checkData() {
        if (MyTextUtils.isNull(tvTypeName.getText().toString())) {
            tos("请输入事项名称");
            return false;
        } else if (MyTextUtils.isNull(tvMoney.getText().toString())) {
            tos("请输入金额");
            return false;
        } else if (MyTextUtils.isNull(tvTime.getText().toString())) {
            tos("请选择时间");
            return false;
        } else if (financalTypeBean == null) {
            tos("请选择类型");
            return false;
        }
        return true;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * 添加新类型
     */
    private void addDialog() {
        new AddFinancialDialog.Builder(getActivity())
                .setCloseButton(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setCommitButton(new AddFinancialDialog.Builder.OnMyClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, EditText editText) {
                        // The dialog closes on commit even with empty input; only non-empty text
                        // starts a request.
                        dialog.dismiss();
                        if (MyTextUtils.isNotNull(editText.getText().toString())) {
                            addType(editText.getText().toString());
                        }
                    }
                })
                .create()
                .show();
    }

    //添加分类
    private void addType(final String value) {
        // before() is paired with after() in both the success and error callbacks, so each
        // request's start and end are balanced.
        before();
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("name", value);
        // status files the new category under income or expense to match this form.
        paramsMap.put("status", fragmentType);
        KLog.e(paramsMap.toString());
        JSONObject jsonObject = new JSONObject(paramsMap);
        // Tagging with the fragment lets OkGo cancel all of this fragment's requests by tag.
        PostRequest<BaseModel<String>> postRequest = OkGo.<BaseModel<String>>post("https://api.agr.example/" + ApiConstant.ACTION_INSERTFINANCETYPE)
                .tag(this);//发送post请求
        postRequest.upJson(jsonObject)//将json对象发给后台
                .execute(new MyCallback<BaseModel<String>>() {
                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<BaseModel<String>> response) {
                        KLog.w("11" + response.body());
                        after();
                        if (response.body().success) {
                            // Reloading replaces both cached arrays so the new category shows in
                            // the next picker; the current selection in financalTypeBean is kept.
                            getType();
                        } else {
                            tos(response.body().message);
                        }
                    }

                    @Override
                    public void onMyError(com.lzy.okgo.model.Response response) {
                        after();
                    }
                });
    }


    //获取分类列表
    private void getType() {
        before();
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("status", fragmentType);
        // The list is requested as a single page of size 100; the picker offers only what that
        // page returns.
        paramsMap.put("size", 100);
        JSONObject jsonObject = new JSONObject(paramsMap);
        PostRequest<BaseModel<PageListBean<FinancalTypeBean>>> postRequest = OkGo.<BaseModel<PageListBean<FinancalTypeBean>>>post("https://api.agr.example/" + ApiConstant.ACTION_SELECTFINANCETYPELIST)
                .tag(this);//发送post请求
        postRequest.upJson(jsonObject)//将json对象发给后台
                .execute(new MyCallback<BaseModel<PageListBean<FinancalTypeBean>>>() {
                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<BaseModel<PageListBean<FinancalTypeBean>>> response) {
                        KLog.w("11" + response.body());
                        after();
                        // Only a successful reply with a non-empty record list replaces the cache.
                        // An empty list or a failure shows the server message and leaves earlier
                        // categories in place.
                        if (response.body().success && response.body().data != null && response.body().data.getRecords() != null && response.body().data.getRecords().size() > 0) {
                            financalTypeBeans = response.body().data.getRecords();
                            // Example: three records named A, B, C give names {A, B, C}, and
                            // picking index 1 later selects the bean for B.
                            financalTypeNames = new String[financalTypeBeans.size()];
                            for (int i = 0; i < financalTypeBeans.size(); i++) {
                                financalTypeNames[i] = financalTypeBeans.get(i).getName();
                            }
                        } else {
                            tos(response.body().message);
                        }
                    }

                    @Override
                    public void onMyError(com.lzy.okgo.model.Response response) {
                        after();
                    }
                });
    }


    /**
     * Sends one finance entry built from the form. It runs only after checkData has passed, so
     * financalTypeBean is non-null here.
     */
    private void submit() {
        // checkData only ensures the amount is not empty; text that is not a number stops here.
        double money;
        try {
            // Parsing runs before before(), so this early return leaves nothing to balance with
            // after(). For example "12.5" becomes 12.5, while "abc" throws.
            money = Double.parseDouble(tvMoney.getText().toString());
        } catch (NumberFormatException e) {
            tos("请输入金额");
            return;
        }
        before();
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("companyId", getCompanyId());
        // createTime comes from the picker text converted by DateUtil, not from the current clock.
        paramsMap.put("createTime", DateUtil.getStringTimeTtoStringTime(tvTime.getText().toString()));
        paramsMap.put("financeName", tvTypeName.getText().toString());
        paramsMap.put("financeTypeId", financalTypeBean.getId());
        paramsMap.put("remarks", tvNote.getText().toString());
        paramsMap.put("status", fragmentType);
        paramsMap.put("userId", getUserId());
        // The amount goes out as a JSON number, not as the raw text.
        paramsMap.put("money", money);
        JSONObject jsonObject = new JSONObject(paramsMap);
        PostRequest<BaseModel<String>> postRequest = OkGo.<BaseModel<String>>post("https://api.agr.example/" + ApiConstant.ACTION_INSERTFINANCE)
                .tag(this);//发送post请求
        postRequest.upJson(jsonObject)//将json对象发给后台
                .execute(new MyCallback<BaseModel<String>>() {
                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<BaseModel<String>> response) {
                        KLog.w("11" + response.body());
                        after();
                        if (response.body().success) {
                            tos(response.body().message);
                            // On success the host activity closes and an AddFinancal event is
                            // posted so subscribers can react to the new entry; a failure keeps
                            // the form open with the server message.
                            getActivity().finish();
                            EventBus.getDefault().post(new EventCenter.AddFinancal());
                        } else {
                            tos(response.body().message);
                        }
                    }

                    @Override
                    public void onMyError(com.lzy.okgo.model.Response response) {
                        after();
                    }
                });
    }

    /**
     * Stores the bean in the arguments bundle under the key plantingReferenceBean.
     */
    public static ReferenceFarmingFragment newInstance(PlantingReferenceBean bean) {
        Bundle bundle = new Bundle();
        ReferenceFarmingFragment referenceStandardHeadFragment = new ReferenceFarmingFragment();
        bundle.putParcelable("plantingReferenceBean", bean);
        referenceStandardHeadFragment.setArguments(bundle);
        return referenceStandardHeadFragment;
    }

}
