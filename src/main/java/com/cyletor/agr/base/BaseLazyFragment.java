package com.cyletor.agr.base;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.gson.JsonObject;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.socks.library.KLog;
import com.wang.avi.AVLoadingIndicatorView;
import com.cyletor.agr.R;
import com.cyletor.agr.http.MyCallback;
import com.cyletor.agr.http.UrlConstant;
import com.cyletor.agr.model.BaseModel;
import com.cyletor.agr.model.SiProcessDTO;
import com.cyletor.agr.model.UsersModel;
import com.cyletor.agr.util.MyTextUtils;
import com.cyletor.agr.util.SPUtils;
import com.cyletor.agr.util.T;
import com.cyletor.agr.view.CustomDialog;
import com.cyletor.agr.view.DispatchLinearLayout;

import java.util.HashMap;
import java.util.Map;

/**
 * Base fragment that wraps the subclass view in fragment_base, which also holds a loading overlay.
 * lazyLoad is driven only by setUserVisibleHint.
 */
public abstract class BaseLazyFragment extends Fragment {

    public Context mContext;
    public LinearLayout mRootLayout;
    public View mRootView;

    private AVLoadingIndicatorView mLoading;
    protected boolean isInit = false;
    protected boolean isLoad = false;
    protected final String TAG = "LazyLoadFragment";

    public static String BASE_URL = "";


    private TextView loadingText;
    private DispatchLinearLayout av_layout;

    public static String getNetFilePath() {
        // 去掉 BASE_URL 末尾的 ":8080/" 后拼接上传目录
        return BASE_URL.substring(0, BASE_URL.length() - ":8080".length() - 1) + "/upload";
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // mContext is the host activity, not the context argument. It stays null until the
        // fragment is attached.
        mContext = getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.fragment_base, container, false);
        mRootLayout = mRootView.findViewById(R.id.root_layout);
        av_layout = mRootView.findViewById(R.id.av_layout);
        mLoading = mRootView.findViewById(R.id.avi_loading);
        loadingText = mRootView.findViewById(R.id.loadingText);
        //添加content到根布局中

        View view = addContentView();
        // The subclass content fills the root layout.
        view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mRootLayout.addView(view);
        // ButterKnife binds against the content view only. Annotated fields must live in the
        // addContentView layout, not in fragment_base.
        ButterKnife.bind(this, view);
        isInit = true;
        return mRootView;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // isInit is overwritten with the visibility flag. A false hint blocks isCanLoadData until
        // the next true hint.
        this.isInit = isVisibleToUser;
        isCanLoadData();
    }

    /**
     * lazyLoad runs every time this passes while visible, not just the first time. stopLoad is
     * reached only if at least one load has happened.
     */
    private void isCanLoadData() {
        if (!isInit) {
            return;
        }
        if (getUserVisibleHint()) {
            lazyLoad();
            isLoad = true;
        } else {
            if (isLoad) {
                stopLoad();
            }
        }
    }

    /**
     * Runs after onCreateView, so bound views exist. The order is intent data, then views, then
     * data.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onInitIntent();
        onInitView();
        onInitData();
    }


    /*******************************************************************/
    protected abstract View addContentView();

    protected abstract boolean isFirstView();

    /**
     * description:停止加载
     */
    protected void stopLoad() {
    }

    /**
     * description:懒加载
     */
    protected abstract void lazyLoad();

    /**
     * 初始化Intent数据
     */
    protected abstract void onInitIntent();

    /**
     * initialize
     */
    protected abstract void onInitView();


    protected abstract void onInitData();

    /*******************************************************************/

    /**
     * description:显示输入法
     */
    public void showInput(View view) {
        // Needs mContext, so call this only after onAttach.
        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(view, InputMethodManager.SHOW_FORCED);
    }

    /**
     * description:隐藏输入法
     */
    public void hideInput(View view) {
        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public int getCompanyId() {

        // Returns -404 when no company is stored. The stored value must be an Integer for this
        // cast.
        return (int) SPUtils.get(getActivity(), SPConstant.SP_COMPANY_ID, -404);
    }

    /**
     * description:隐藏键盘
     */
    public void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getActivity()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hides the keyboard only when a view has focus and is attached to a window.
        if (imm.isActive() && getActivity().getCurrentFocus() != null) {
            if (getActivity().getCurrentFocus().getWindowToken() != null) {
                imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    /**
     * description:吐司
     */
    public void tos(String content) {
        // Null, empty and whitespace-only messages are ignored.
        if (TextUtils.isEmpty(content) || content.trim().length() <= 0) {
            return;
        }
        T.showShort(mContext, content);
    }

    public String getUserName() {
        // Reads the object stored under "userInfo", not SPConstant.SP_USERINFO ("user_info").
        // getUsername needs a non-null result.
        UsersModel userInfo = (UsersModel) SPUtils.readObject(getActivity(), "userInfo");
        return userInfo.getUsername();
    }

    /**
     * description:吐司
     */
    public void tos(int msg) {
        T.showShort(mContext, msg);
    }

    /**
     * Keeps whatever text loadingText last had.
     */
    public void before(){
        av_layout.setVisibility(View.VISIBLE);
        mLoading.smoothToShow();
    }

    /**
     * Returns 0 when nothing is stored under the key, as getUserId and getFarmId do too.
     */
    public Integer getUserType() {
        return (Integer) SPUtils.get(getActivity(), "userType", 0);
    }

    public Integer getUserId() {
        return (Integer) SPUtils.get(getActivity(), "UserId", 0);
    }

    public Integer getFarmId() {
        return (Integer) SPUtils.get(getActivity(), "farmId", 0);
    }

    public void before(String loadingstr) {
        av_layout.setVisibility(View.VISIBLE);
        loadingText.setText(loadingstr);
        mLoading.smoothToShow();

    }

    public void after() {
        // The overlay is hidden immediately; the fade runs only if the indicator is on screen.
        av_layout.setVisibility(View.GONE);
        if (mLoading.isShown()) {
            mLoading.smoothToHide();
        }
    }

    public String getMobile() {
        String mobile = (String) SPUtils.get(getActivity(), "mobile", "");
        return mobile;
    }

    /**
     * The positive button ("取消") only dismisses. The negative button ("呼叫") places the call and
     * then records it with target.
     */
    public void call(final String mobile, String name, final String target) {
        new CustomDialog.Builder(getActivity())
                .setMessage("确定呼叫：" + name)
                .setPositiveButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).setNegativeButton("呼叫", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();


                Intent intent = new Intent(
                        Intent.ACTION_CALL, Uri
                        .parse("tel:" + mobile));
                // ACTION_CALL needs the call permission. A SecurityException is swallowed, so
                // record still runs even when no call starts.
                try {
                    startActivity(intent);
                } catch (SecurityException e) {
                }

                record(target);
            }
        }).create().show();
    }


    /**
     * Posts to BaseActivity.BASE_URL, not this class's BASE_URL. The request is tagged with this
     * fragment so onDestroy cancels it.
     */
    private void record(String type) {
        Map<String, String> params = new HashMap<>();
        params.put("username", getUserName());
        params.put("type", type);
        OkGo.<BaseModel<JsonObject>>post(BaseActivity.BASE_URL + UrlConstant.ACTION_POSTSUPPLYCONTACTLOG)//
                .tag(this)//
                .params(params)//
                .execute(new MyCallback<BaseModel<JsonObject>>() {
                    @Override
                    public void onSuccess(Response<BaseModel<JsonObject>> response) {
                        // Hides the loading overlay even though record never shows it.
                        after();
                        KLog.e("11" + response.body());
                        if (response.body().success) {

                        }
                    }

                    @Override
                    public void onMyError(Response response) {
                    }
                });
    }


    /**
     * Clears activities above the target, finishes the host and slides in from the left. forward
     * does the same with a right slide.
     */
    protected void back(Class<? extends Activity> gotoAImpl) {
        Intent intent = new Intent(mContext, gotoAImpl);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        getActivity().finish();
        // overridePendingTransition must follow startActivity and finish to take effect.
        getActivity().overridePendingTransition(R.anim.in_from_left, R.anim.out_to_right);
    }

    protected void back(Intent intent) {
        startActivity(intent);
        getActivity().finish();
        getActivity().overridePendingTransition(R.anim.in_from_left, R.anim.out_to_right);
    }

    protected void forward(Class<? extends Activity> gotoAImpl) {
        Intent intent = new Intent(mContext, gotoAImpl);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        getActivity().finish();
        getActivity().overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
    }

    /**
     * Unlike forward, the host activity stays open and no flags are added.
     */
    protected void forward2(Class<? extends Activity> gotoAImpl) {
        Intent intent = new Intent(mContext, gotoAImpl);
        startActivity(intent);
        getActivity().overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
    }

    protected void forward(Intent intent) {
        startActivity(intent);
        getActivity().finish();
        getActivity().overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
    }

    protected void forward2(Intent intent) {
        startActivity(intent);
        getActivity().overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        //移除当前OkGo的网络请求
        OkGo.getInstance().cancelTag(this);
        isInit = false;
        isLoad = false;
    }

    /**
     * Builds a suffix to append after a name. Type "0" with dayToFix 5 gives " (定植第5天)". Any other
     * type with dayOfPeriod 3 gives " (第 3 年)". A missing dayToFix returns a single space, while
     * the other empty cases return "".
     */
    public String getDesp(SiProcessDTO item) {
        KLog.e(item);
        if(item == null|| !MyTextUtils.isNotNull(item.getDefinitionType())){
            return "";
        }
        if(item.getDefinitionType().equals("0")){
                if (MyTextUtils.isNull(item.getDayToFix())) {
                    return " ";
                }else{
                    return " (定植第"+ item.getDayToFix() + "天)";
                }
        }else {
            if (MyTextUtils.isNull(item.getDayOfPeriod())) {
                return "";
            } else{
               return " (第 " + item.getDayOfPeriod() + " 年)";
            }
        }
    }
}
