/*
 * Lets the user choose company mode, personal mode or a custom server address in a dialog that
 * cannot be cancelled. Each choice sets the shared BaseActivity.BASE_URL, saves a mode number of
 * 0, 1 or 2 under MODEL in preferences, notifies the listener and closes the dialog.
 * debugDialogShow must run first, because it creates the views that onClick reads.
 */
package com.cyletor.agr.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.cyletor.agr.R;
import com.cyletor.agr.base.BaseActivity;
import com.cyletor.agr.util.SPUtils;
import com.cyletor.agr.util.T;
import com.cyletor.agr.util.Validator;

public class SelectEnvironmentDialog implements View.OnClickListener{
    private Activity activity;
    private EnvironmentClickListener eClickListener;
    private AlertDialog dialog;

    /**
     * Preference key for the saved mode number: 0 for company, 1 for personal, 2 for a custom
     * address.
     */
    public static final String MODEL    = "user_select_model";
    /**
     * The hidden test section becomes visible only when the tap counter equals this value.
     */
    private int index                   = -1;
    private int current                 = 0;
    private EditText editText;
    private LinearLayout testLayout;

    public SelectEnvironmentDialog(Activity activity, EnvironmentClickListener eClickListener){
        this.activity = activity;
        this.eClickListener = eClickListener;
        this.current = 0;
    }

    public void debugDialogShow() {

        LinearLayout dialogView = (LinearLayout) LayoutInflater.from(activity).inflate(R.layout.environment_dialog, null);
        dialog = new AlertDialog.Builder(activity, R.style.EnvironmentDialog).create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setWindowAnimations(R.style.pop_anim);
        dialog.show();
        // Clearing this flag lets the text field inside the dialog bring up the soft keyboard.
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);

        WindowManager.LayoutParams p = window.getAttributes();   //获取对话框当前的参数值
        window.setAttributes(p);     //设置生效
        dialog.getWindow().setContentView(dialogView);

        dialogView.findViewById(R.id.show_test).setOnClickListener(this);
        dialogView.findViewById(R.id.bt_company).setOnClickListener(this);
        dialogView.findViewById(R.id.bt_personal).setOnClickListener(this);

        editText = (EditText) dialogView.findViewById(R.id.userinput);
        testLayout = (LinearLayout)dialogView.findViewById(R.id.test);


        editText.setOnClickListener(this);
        dialogView.findViewById(R.id.go).setOnClickListener(this);

    }

    public void disMiss(){
        if(dialog != null){
            if(dialog.isShowing()){
                dialog.dismiss();
            }
        }
    }

    public interface EnvironmentClickListener{
        void userClick(int index,String msg);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.bt_company:
                T.showShort(activity, "已选择企业模式");
                // Company and personal modes both reset the shared base URL to empty.
                BaseActivity.BASE_URL = "";
                eClickListener.userClick(0,"企业模式");
                SPUtils.put(activity,MODEL,0);
                disMiss();
                break;

            case R.id.bt_personal:
                T.showShort(activity, "已选择个人模式");
                BaseActivity.BASE_URL = "";
                SPUtils.put(activity,MODEL,1);
                eClickListener.userClick(1,"个人模式");
                disMiss();
                break;

            case R.id.go:
                String userinputpath= editText.getText().toString();
                // An empty entry, or one that fails the URL check, only shows a toast and leaves
                // the dialog open.
                if (TextUtils.isEmpty(userinputpath) || !Validator.isUrl2(userinputpath)){
                    T.showShort(activity, "路径非法");
                }else{
                    if(!userinputpath.endsWith("/")){
                        userinputpath = userinputpath + "/";
                    }
                    // The address is saved under testUrl and the mode is saved as 2, so both are
                    // kept in preferences along with the live base URL.
                    SPUtils.put(activity,"testUrl",userinputpath);
                    BaseActivity.BASE_URL=userinputpath;
                    SPUtils.put(activity,MODEL,2);
                    T.showLong(activity, "进入自定义环境 path= \n"+userinputpath);
                    eClickListener.userClick(2,"测试环境");
                    disMiss();
                }
                break;

            case R.id.show_test:
                // Counts taps on the hidden trigger, and the counter goes back to 0 each time it
                // matches index.
                current++;
                if (current == index){
                    current = 0;
                    if (testLayout.getVisibility() == View.GONE){
                        testLayout.setVisibility(View.VISIBLE);
                    }
                }
                break;

            case R.id.userinput:
                break;
        }
    }
}
