/*
 * Bottom-anchored dialog that lists CheckBean items with check boxes and hands the chosen names
 * back through SelectCallback as one comma-joined string. The constructor pre-marks the items
 * whose names appear in a comma-separated selection string, setting the flag on the caller's own
 * objects. createShareDialog builds and shows the dialog. Check box clicks write straight into the
 * beans, and the finish button collects every selected name in list order. onDestroy dismisses the
 * dialog and drops the activity, so createShareDialog must be called before it.
 */
package com.cyletor.agr.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.socks.library.KLog;
import com.cyletor.agr.R;
import com.cyletor.agr.adapter.MultipleSelectListAdapter;
import com.cyletor.agr.model.CheckBean;
import com.cyletor.agr.util.MyTextUtils;

import java.util.ArrayList;

public class MultipleSelectDialog {
    private Dialog dialog;
    private Activity mActivity;
    private SelectCallback selectCallback;
    /**
     * These are the items shown; the constructor sets the selected flag directly on these objects.
     */
    ArrayList<CheckBean> cropList;
    private String selectedStr;
    public MultipleSelectDialog(Activity activity, ArrayList<CheckBean> list,String selectedStr,SelectCallback callback) {
        this.mActivity = activity;
        this.selectCallback = callback;
        this.cropList = list;
        this.selectedStr = selectedStr;
        // Names match exactly and case-sensitively, and items not named keep whatever flag they
        // already had. A name repeated in the string just marks the same items again.
        if (MyTextUtils.isNotNull(selectedStr)) {
            String[] selectedStrSouce = selectedStr.split(",");
            if (selectedStrSouce!=null&&selectedStrSouce.length>0){
                for (int i = 0; i < selectedStrSouce.length; i++) {
                    for (int j = 0; j < list.size(); j++){
                        if (selectedStrSouce[i].equals(list.get(j).getName())){
                            list.get(j).setSelected(true);
                        }
                    }
                }
            }
        }
    }
    /**
     * This only dismisses a dialog that is showing, then clears both references. A second call
     * does nothing more.
     */
    public void onDestroy() {
        if (dialog != null) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
            dialog = null;
        }
        if (mActivity != null) {
            mActivity = null;
        }
    }

    public void createShareDialog() {
        ViewGroup group = (ViewGroup) mActivity.getWindow().getDecorView().findViewById(android.R.id.content);
        // The layout is inflated against the content view so the XML root's layout params resolve,
        // but it is not attached to it.
        LinearLayout contentView = (LinearLayout) LayoutInflater.from(mActivity).inflate(R.layout.dialog_select_crop, group, false);
        contentView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        dialog = new AlertDialog.Builder(mActivity, R.style.custom_dialog2).create();
        // The dialog is shown before its window is sized and its content set. The window then sits
        // at the bottom and spans the full display width.
        dialog.show();
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.mystyle);  //添加动画
        Display d = mActivity.getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
        WindowManager.LayoutParams lp = window.getAttributes(); // 获取对话框当前的参数值
        lp.width = (int) d.getWidth(); // 宽度为屏幕宽度

        window.setAttributes(lp);
        dialog.setContentView(contentView);
        RecyclerView recyclerView = (RecyclerView) contentView.findViewById(R.id.list);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        final MultipleSelectListAdapter listAdapter = new MultipleSelectListAdapter();
        listAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    // Only the check box child is handled; its new checked state is copied into
                    // the bean at that position.
                    case R.id.cb_select:
                        CheckBox cb = (CheckBox) view;
                        CheckBean bean = (CheckBean) listAdapter.getData().get(position);
                        bean.setSelected(cb.isChecked());
                        // Every row is rebound so the views match the bean states.
                        listAdapter.notifyDataSetChanged();
                        break;
                }
            }
        });
        recyclerView.setAdapter(listAdapter);
        listAdapter.setNewData(cropList);
        listAdapter.notifyDataSetChanged();
        TextView cancel = (TextView) contentView.findViewById(R.id.cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        TextView select_finish = (TextView) contentView.findViewById(R.id.select_finish);
        select_finish.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                    // This builds e.g. "Rice,Wheat," and then drops the trailing comma. With
                    // nothing selected, the callback gets an empty string.
                    StringBuilder cropLeiXing = new StringBuilder();
                    for (int i = 0; i < listAdapter.getData().size(); i++) {
                        KLog.e(listAdapter.getData().get(i));
                            if (listAdapter.getData().get(i).isSelected()){
                                cropLeiXing.append(listAdapter.getData().get(i).getName()).append(",");
                            }
                    }
                    if (cropLeiXing.length()>0)
                        cropLeiXing.delete(cropLeiXing.length()-1,cropLeiXing.length());
                    // A null callback is allowed; the dialog is dismissed either way.
                    if (selectCallback!=null) selectCallback.result(cropLeiXing.toString());
                    dialog.dismiss();
            }
        });
    }

    /**
     * Receives the comma-joined names of the selected items in list order, or an empty string.
     */
    public interface SelectCallback {
        void result(String selectedStr);
    }
}
