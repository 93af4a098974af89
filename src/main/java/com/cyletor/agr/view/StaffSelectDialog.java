/*
 * Shows a full-width dialog at the bottom of the screen that lists users with checkboxes, and
 * reports which ones are ticked. debugDialogShow builds the dialog and adapter and pre-ticks users
 * whose ids appear in the preselected list. Each checkbox click writes its state into that user's
 * model. The negative button gathers the ticked models and hands them to the MuchClickListener
 * before closing, while the positive button only closes. onDestroy drops the dialog and activity
 * references, so debugDialogShow must run before any click and not after onDestroy.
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
import com.cyletor.agr.model.PlotUserModel;
import com.cyletor.agr.util.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

public class StaffSelectDialog implements View.OnClickListener {
    private AlertDialog dialog;
    private RecyclerView mRecyclerView;
    private Adapter mAdapter;
    private Activity activity;

    private MuchClickListener eClickListener;
    private List<PlotUserModel> userAll;
    private List<PlotUserModel> userSelect;

    private List<PlotUserModel> newUserSelect = new ArrayList<>();

    private int index = -1;
    private int cropNo = -1;


    public StaffSelectDialog(Activity activity,  List<PlotUserModel> userAll, List<PlotUserModel> userSelect, MuchClickListener eClickListener) {
        this.activity = activity;
        this.eClickListener = eClickListener;
        this.userAll = userAll;
        this.userSelect = userSelect;
    }


    /**
     * Creates a new dialog on each call. The ticks are stored on the PlotUserModel objects passed
     * in as userAll, so the caller's models carry them afterwards.
     */
    public void debugDialogShow() {
        LinearLayout d = (LinearLayout) LayoutInflater.from(activity).inflate(R.layout.much_dialog, null);

        dialog = new AlertDialog.Builder(activity, R.style.dialog).create();
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.pop_anim);

        dialog.show();
        // Clearing FLAG_ALT_FOCUSABLE_IM lets the soft keyboard show for inputs in the dialog.
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        // The width is applied after show(), so the full screen width replaces the size the dialog
        // sets while showing.
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = ScreenUtil.getScreenWidth(activity);
        window.setAttributes(lp);
        dialog.getWindow().setContentView(d);
        mRecyclerView = d.findViewById(R.id.recyclerDialog);
        d.findViewById(R.id.positiveButton).setOnClickListener(this);
        d.findViewById(R.id.negativeButton).setOnClickListener(this);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(activity,
                LinearLayoutManager.VERTICAL, false));
        mAdapter = new Adapter();
        mRecyclerView.setAdapter(mAdapter);
        // Only cb_select is registered as a clickable child, so view is that CheckBox, already
        // toggled. Copying its state into the model keeps the tick when rows are recycled and lets
        // onClick read it.
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                CheckBox cb = (CheckBox) view;
                List<PlotUserModel> mData = mAdapter.getData();
                mData.get(position).setSelect(cb.isChecked());
            }
        });

        // Pre-ticking needs both lists. Otherwise userAll is shown with whatever select flags its
        // models already carry.
        if (userAll != null && userSelect != null) {
            setData(userAll, userSelect);
        } else {
            mAdapter.setNewData(userAll);
            mAdapter.notifyDataSetChanged();
        }
    }


    /**
     * 释放Activity，dialog
     */
    public void onDestroy() {
        if (dialog != null) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
            dialog = null;
        }

        if (activity != null) activity = null;
    }

    /**
     * 标记已选中的人员并刷新列表
     */
    private void setData(List<PlotUserModel> models, List<PlotUserModel> userSelect) {
        // Compares every user with every preselected user by userId. Matches are set true and
        // others keep their current flag, so ids [1,2,3] with selected [2] tick only user 2. A
        // null userId in models makes equals throw.
        for (int i = 0; i < models.size(); i++) {
            for (int j = 0; j < userSelect.size(); j++) {
                if (models.get(i).getUserId().equals(userSelect.get(j).getUserId())) {
                    models.get(i).setSelect(true);
                }
            }
        }
        mAdapter.setNewData(models);
        mAdapter.notifyDataSetChanged();
    }


    /**
     * 关闭弹窗
     */
    public void disMiss() {
        // Does nothing if the dialog was never built, was released, or is already hidden.
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
    }


    @Override
    public void onClick(View view) {
        // The positive button closes without calling the listener. Only the negative button
        // reports the selection.
        switch (view.getId()) {
            case R.id.positiveButton:
                disMiss();
                break;
            case R.id.negativeButton:
                // A fresh list on each click, so a list already handed to the listener is not
                // changed by later clicks.
                newUserSelect = new ArrayList<>();
                // Rows are scanned in order, so the listener gets the ticked users in list order,
                // or an empty list when none are ticked.
                for (int i = 0; i < mAdapter.getData().size(); i++) {
                    if (mAdapter.getItem(i).isSelect()) {
                        newUserSelect.add(mAdapter.getItem(i));
                    }
                }
                eClickListener.userClick(newUserSelect);
                disMiss();

                break;
        }
    }


    public class Adapter extends BaseQuickAdapter<PlotUserModel, BaseViewHolder> {
        private boolean isEdit = true;

        public boolean isEdit() {
            return isEdit;
        }

        public void setEdit(boolean edit) {
            isEdit = edit;
        }

        public Adapter() {
            super(R.layout.item_select_much);
        }


        @Override
        protected void convert(BaseViewHolder helper, PlotUserModel item) {
            helper.setText(R.id.name, item.getUsername());
            helper.setChecked(R.id.cb_select, item.isSelect());
            // Routes checkbox taps to the OnItemChildClickListener set in debugDialogShow.
            helper.addOnClickListener(R.id.cb_select);
        }

    }

    /**
     * 回调接口，
     */
    public interface MuchClickListener {
        void userClick(List<PlotUserModel> newUserSelect);
    }

}
