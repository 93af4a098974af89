/*
 * Lets the user pick one farm from a drop-down and passes that farm's id to a listener. The
 * constructor copies the farm names in list order, so a spinner position is also an index into
 * farms. debugDialogShow builds the dialog, which can be cancelled by touching outside it. It also
 * selects the first farm when any exist.
 */
package com.cyletor.agr.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import com.cyletor.agr.R;
import com.cyletor.agr.model.LoginModel;
import com.cyletor.agr.view.spinner.NiceSpinner;

import java.util.ArrayList;
import java.util.List;

public class SelectFarmDialog implements View.OnClickListener{
    private Activity activity;
    private FarmClickListener eClickListener;
    private AlertDialog dialog;

    public static final String MODEL    = "farm_select_model";
    private int index                   = -1;
    /**
     * Spinner position of the chosen farm, or -1 while there is none.
     */
    private int cropNo                  = -1;
    private int current                 = 0;
    private List<LoginModel.FarmsBean> farms;
    NiceSpinner tvName;
    List<String> list = new ArrayList<>();

    public SelectFarmDialog(Activity activity, List<LoginModel.FarmsBean> farms, FarmClickListener eClickListener){
        this.activity = activity;
        this.eClickListener = eClickListener;
        this.current = 0;
        this.farms = farms;
        // A null or empty farm list leaves the name list empty, so the spinner has no entries.
        if(farms != null && farms.size()>0){
            for (int i = 0; i < farms.size(); i++) {
                list.add(farms.get(i).getName());
            }
        }
    }

    public void debugDialogShow() {

        LinearLayout dialogView = (LinearLayout) LayoutInflater.from(activity).inflate(R.layout.farm_dialog, null);
        dialog = new AlertDialog.Builder(activity, R.style.EnvironmentDialog).create();
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setWindowAnimations(R.style.pop_anim);
        dialog.show();
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);

        WindowManager.LayoutParams p = window.getAttributes();   //获取对话框当前的参数值
        window.setAttributes(p);     //设置生效
        dialog.getWindow().setContentView(dialogView);

        tvName = (NiceSpinner) dialogView.findViewById(R.id.tv_company);

        dialogView.findViewById(R.id.show_test).setOnClickListener(this);
        dialogView.findViewById(R.id.bt_personal).setOnClickListener(this);

        tvName.setTextColor(Color.parseColor("#ff3d8bed"));
        tvName.attachDataSource(list);
        tvName.addOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                cropNo =  position;
            }
        });
        // Defaults to the first farm, so confirming without touching the spinner still returns a
        // farm.
        if(list.size()>0) {
            cropNo = 0;
            tvName.setSelectedIndex(cropNo);
        }
    }

    public void disMiss(){
        if(dialog != null){
            if(dialog.isShowing()){
                dialog.dismiss();
            }
        }
    }

    public interface FarmClickListener {
        void userClick(int fid);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.bt_personal:
                // With no farms there is nothing to report, so the tap is ignored and the dialog
                // stays open.
                if(cropNo == -1) return;
                // Uses the spinner position as an index into farms, which matches because the name
                // list was built in the same order.
                eClickListener.userClick(farms.get(cropNo).getId());
                disMiss();
                break;

            case R.id.show_test:
                current++;
                if (current == index){
                    current = 0;
                }
                break;
        }
    }
}
