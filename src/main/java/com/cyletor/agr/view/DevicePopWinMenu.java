/*
 * Shows a popup menu with three clickable rows. All three rows go to one caller-supplied listener,
 * which has to tell them apart by view id. The constructor inflates the layout, sizes the window
 * to its content and dims the host activity's window straight away; the dismiss listener restores
 * full opacity. Because dimming happens at construction rather than at show time, an instance that
 * is built but never shown leaves the activity dimmed.
 */
package com.cyletor.agr.view;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.cyletor.agr.R;

public class DevicePopWinMenu extends PopupWindow {

    private Activity activity;
    private View mainView;
    private int width;
    private int height;
    private LinearLayout bind;
    private LinearLayout warn;
    private LinearLayout control;
    private ImageView meBadgeImage;
    private ImageView friendBadgeImage;

    public DevicePopWinMenu(final Activity activity, View.OnClickListener listener) {
        super(activity);

        this.activity = activity;
        //绑定布局
        mainView = LayoutInflater.from(activity).inflate(R.layout.pop_window_device_menu, null);
        bind =  mainView.findViewById(R.id.layout_bind);
        warn =  mainView.findViewById(R.id.layout_warn);
        control =  mainView.findViewById(R.id.layout_control);

        if (listener != null) {
            bind.setOnClickListener(listener);
            warn.setOnClickListener(listener);
            control.setOnClickListener(listener);
        }

        setContentView(mainView);
        // Measuring with UNSPECIFIED specs gives the content's natural size, which then becomes
        // the fixed window size.
        mainView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        width = mainView.getMeasuredWidth();
        height =  mainView.getMeasuredHeight();
        setWidth(width);
        setHeight(height);
        setAnimationStyle(R.style.AnimBottomTools);
        // A fully transparent background, so only the inflated layout is visible.
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        setBackgroundAlpha(activity, 0.5f);
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                setBackgroundAlpha(activity, 1f);
            }
        });
    }

    /**
     * Changes the alpha of the whole activity window rather than adding a dim layer, so every view
     * in the activity fades.
     */
    public void setBackgroundAlpha(Activity activity, float alpha) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = alpha;
        activity.getWindow().setAttributes(lp);
    }
}
