/*
 * Shows a bottom sheet listing staff members with check boxes, pre-ticks those whose user ID
 * appears in a second list, and hands the ticked members to a listener on confirm. debugDialogShow
 * builds the dialog and adapter, then either reconciles the two lists through setData or shows the
 * full list as is. Check-box taps write straight into the StaffBean select flags. Those
 * caller-owned objects therefore hold the selection state, which onClick reads back on confirm.
 * onDestroy dismisses the dialog and drops the activity.
 */
package com.cyletor.agr.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyletor.agr.R;
import com.cyletor.agr.model.MyCampusBean;
import com.cyletor.agr.model.StaffBean;
import com.cyletor.agr.util.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * @describe 选成员
 */
@SuppressWarnings("ALL")
public class SelectMuchDialog implements View.OnClickListener {  // 多选人员
    private Activity activity;
    private RecyclerView mRecyclerView;
    private Adapter mAdapter;
    private AlertDialog dialog;
    private MuchClickListener eClickListener;
    private List<StaffBean> userAll;
    private List<MyCampusBean.UserVOSBean> userSelect;
    private List<StaffBean> newUserSelect = new ArrayList<>();
    private int index = -1, cropNo = -1;

    /**
     * Only stores references; nothing is built until debugDialogShow, which needs the activity
     * that onDestroy clears.
     */
    public SelectMuchDialog(Activity context, List<StaffBean> userAll, List<MyCampusBean.UserVOSBean> userSelect, MuchClickListener mClickListener) {
        this.activity = context;
        this.eClickListener = mClickListener;
        this.userAll = userAll;
        this.userSelect = userSelect;
    }

    /**
     * 选择人员列表
     */
    public void debugDialogShow() {
        LinearLayout linearLayout = (LinearLayout) LayoutInflater.from(activity).inflate(R.layout.much_dialog, null);
        dialog = new AlertDialog.Builder(activity, R.style.dialog).create();
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);             //设置dialog显示在底部
        window.setWindowAnimations(R.style.pop_anim); //添加动画
        dialog.show();
        // The dialog is already showing here, so its window exists. Clearing FLAG_ALT_FOCUSABLE_IM
        // lets the window take the soft keyboard, and the width is then stretched to the screen
        // width.
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        WindowManager.LayoutParams lp = window.getAttributes();    //此处可以设置dialog显示的位置
        lp.width = ScreenUtil.getScreenWidth(activity);
        window.setAttributes(lp);
        dialog.getWindow().setContentView(linearLayout);
        mRecyclerView = (RecyclerView) linearLayout.findViewById(R.id.recyclerDialog);
        linearLayout.findViewById(R.id.positiveButton).setOnClickListener(this);
        linearLayout.findViewById(R.id.negativeButton).setOnClickListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.VERTICAL, false));
        mAdapter = new Adapter();
        mRecyclerView.setAdapter(mAdapter);
        // The CheckBox has toggled itself before this runs, so its state is copied into the bean
        // at position p. convert redraws the box from that bean, so without this a scrolled-back
        // row would lose the tick.
        mAdapter.setOnItemChildClickListener((adapter, view, p) -> {
            CheckBox checkBox = (CheckBox) view;
            mAdapter.getData().get(p).setSelect(checkBox.isChecked());
        });

        if (userAll != null && userSelect != null) {
            setData(userAll, userSelect);
        } else {
            mAdapter.setNewData(userAll);
            mAdapter.notifyDataSetChanged();
        }
    }

    public void onDestroy() {
        if (dialog != null) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
            dialog = null;
        }
        if (activity != null) {
            activity = null;
        }
    }

    /**
     * 校对数据后才展示
     *
     * @param userAlls     所有用户数据
     * @param userSelects 已选用户数据
     */
    private void setData(List<StaffBean> userAlls, List<MyCampusBean.UserVOSBean> userSelects) {
        // Compares every member with every selected entry by user ID; e.g. members A, B, C with
        // selected [C] tick only C. Flags are only ever set to true here, so a member already
        // flagged stays ticked. Each member's getUserId must be non-null because equals is called
        // on it.
        for (int i = 0; i < userAlls.size(); i++) {
            for (int j = 0; j < userSelects.size(); j++) {
                if (userAlls.get(i).getUserId().equals(userSelects.get(j).getUserId())) {
                    userAlls.get(i).setSelect(true);
                }
            }
        }

        mAdapter.setNewData(userAlls);
        mAdapter.notifyDataSetChanged();
    }

    public void disMiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // This button only closes the dialog and reports nothing; the negativeButton branch
            // below is the confirm path.
            case R.id.positiveButton:
                disMiss();
                break;
            case R.id.negativeButton:  // 确定
                // Collects ticked beans in row order, e.g. rows A (ticked), B, C (ticked) give [A,
                // C]. With nothing ticked the listener still gets an empty list.
                newUserSelect = new ArrayList<>();
                for (int i = 0; i < mAdapter.getData().size(); i++) {
                    if (mAdapter.getItem(i).isSelect()) {
                        // Appends to a fresh list created for each confirm.
                        newUserSelect.add(mAdapter.getItem(i));
                    }
                }
                eClickListener.userClick(newUserSelect);
                disMiss();
                break;
        }
    }

    public interface MuchClickListener {  // 确定点击
        void userClick(List<StaffBean> userSelect);
    }

    /**
     * Each row shows the nickname and a check box mirroring the bean's select flag. The box is
     * registered as a child click view so the dialog's item-child listener gets its taps.
     */
    public class Adapter extends BaseQuickAdapter<StaffBean, BaseViewHolder> {

        private boolean isEdit = true;

        public Adapter() {
            super(R.layout.item_select_much);
        }

        public boolean isEdit() {
            return isEdit;
        }

        public void setEdit(boolean edit) {
            isEdit = edit;
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, StaffBean itemBean) {
            baseViewHolder.setText(R.id.name, itemBean.getNickname());
            baseViewHolder.setChecked(R.id.cb_select, itemBean.isSelect());
            baseViewHolder.addOnClickListener(R.id.cb_select);
        }
    }
}
