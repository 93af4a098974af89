package com.cyletor.agr.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.socks.library.KLog;
import com.cyletor.agr.model.SiProcessDTO;
import com.cyletor.agr.util.MyTextUtils;

/**
 * Base fragment that wraps the subclass view in fragment_base, which also holds a loading overlay.
 * lazyLoad is driven by setUserVisibleHint, and runs once the views are set up for a page that is
 * already visible then.
 */
public abstract class BaseLazyFragment extends BaseFragment {

    protected boolean isInit = false;
    protected boolean isLoad = false;
    protected final String TAG = "LazyLoadFragment";

    public static String BASE_URL = "";


    public static String getNetFilePath() {
        // 去掉 BASE_URL 末尾的 ":8080/" 后拼接上传目录
        return BASE_URL.substring(0, BASE_URL.length() - ":8080".length() - 1) + "/upload";
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mRootView = super.onCreateView(inflater, container, savedInstanceState);
        isInit = true;
        return mRootView;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // isInit stays false until the view is created, so a hint that comes before it loads
        // nothing; onViewCreated loads the page then.
        isCanLoadData();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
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

    @Override
    public void onDestroy() {
        super.onDestroy();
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
