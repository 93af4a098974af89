/*
 * Shows a centred, screen-wide dialog with a three-column grid of checkable options and reports
 * the tapped option's position to a callback. The constructor copies the options and the starting
 * selection. createShareDialog then builds the window, grid and adapter. onDestroy closes the
 * dialog and drops the activity, so createShareDialog must not be called after it.
 */
package com.cyletor.agr.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cyletor.agr.R;
import com.cyletor.agr.adapter.ScanTypeSelectListAdapter;
import com.cyletor.agr.model.CheckBean;

import java.util.ArrayList;

public class ScanTypeSelectDialog{
    private Activity mActivity;
    private Dialog dialog;

    private int selectIndex;
    private SelectCallback selectCallback;

    public interface SelectCallback{
        void result(int i);
    }

    /**
     * Holds the same CheckBean objects as the caller's list, so setSelected changes made here are
     * seen by the caller's beans too.
     */
    ArrayList<CheckBean> cropList = new ArrayList<>();

    public ScanTypeSelectDialog(Activity mActivity,ArrayList<CheckBean> mlist,int i,SelectCallback callback) {
        this.mActivity = mActivity;
        this.selectCallback = callback;

        cropList.clear();
        cropList.addAll(mlist);

        // Must be a valid index into the list, because the first tap uses it to clear the previous
        // item's selection.
        selectIndex = i;
    }


    public void onDestroy(){
        if(dialog != null) {
            if(dialog.isShowing()) {
                dialog.dismiss();
            }
            dialog = null;
        }
        if(mActivity != null)
            mActivity = null;
    }
    public void createShareDialog() {
        ViewGroup contentView = (ViewGroup) mActivity.getWindow().getDecorView().findViewById(android.R.id.content);
        LinearLayout shareLayout = (LinearLayout) LayoutInflater.from(mActivity).inflate(R.layout.dialog_select_scan_type, contentView, false);
        shareLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // The dialog is shown before its window is sized and given content, so the width change
        // below applies to a live window.
        dialog = new AlertDialog.Builder(mActivity, R.style.CornerShowStyle).create();
        dialog.show();
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setWindowAnimations(R.style.CornerShowAnimation);
        Display d = mActivity.getWindowManager().getDefaultDisplay(); //为获取屏幕宽、高
        WindowManager.LayoutParams p = window.getAttributes();   //获取对话框当前的参数值
        // Stretches the dialog to the full screen width, while the gravity set above keeps it
        // centred vertically.
        p.width = (int) (d.getWidth()); //宽度设置为屏幕宽度
        window.setAttributes(p);     //设置生效
        dialog.setContentView(shareLayout);

        RecyclerView popList = (RecyclerView) shareLayout.findViewById(R.id.list);
        popList.setLayoutManager(new GridLayoutManager(mActivity, 3));

        ScanTypeSelectListAdapter listAdapter = new ScanTypeSelectListAdapter();
        listAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.item_layout:
                        // Example: with selectIndex 2 and a tap on position 0, item 2 is cleared,
                        // item 0 is checked and the callback receives 0.
                        if(selectIndex != position){
                            listAdapter.getData().get(selectIndex).setSelected(false);
                        }
                        listAdapter.getData().get(position).setSelected(true);
                        selectIndex = position;
                        listAdapter.notifyDataSetChanged();

                        selectCallback.result(selectIndex);
                        dialog.dismiss();
                        break;
                }

            }
        });
        popList.setAdapter(listAdapter);
        listAdapter.setNewData(cropList);
        listAdapter.notifyDataSetChanged();
    }

}
