/*
 * Binds the views of an AgriculturalCollegeActivity layout to the activity's fields and wires
 * their clicks, then undoes both in unbind. The two-argument constructor finds each view by id
 * under the source view and casts it to its field type. The title-bar left view and the four
 * college views also get a debounced click listener that calls closeBack or viewClick on the
 * activity. The binding keeps its own references to those five clickable views so that unbind can
 * still remove their listeners after it has nulled the activity's fields. unbind may run once per
 * binding, and a second call throws.
 */
package com.cyletor.agr.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyletor.agr.R;
import com.cyletor.agr.view.NoScrollViewPager;

public class AgriculturalCollegeActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which makes it the marker that bindings are already cleared.
     */
    private AgriculturalCollegeActivity target;
    /**
     * Held apart from target.tvTitleBarLeft because unbind nulls the activity fields before it
     * detaches listeners.
     */
    private View titleBarLeftView;
    private View college1View;
    private View college2View;
    private View college3View;
    private View college4View;

    @UiThread
    public AgriculturalCollegeActivity_ViewBinding(AgriculturalCollegeActivity activity) {
        // Searches the whole window through the decor view, so the activity's content view must
        // already be set or the required lookups fail.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public AgriculturalCollegeActivity_ViewBinding(final AgriculturalCollegeActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitleBarCenter = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_center, "field 'tvTitleBarCenter'", TextView.class);
        // The raw view is looked up first so the same instance can be cast into the field and kept
        // for the listener; the description names both the field and the method, so a lookup
        // failure points at both.
        view = Utils.findRequiredView(source, R.id.tv_title_bar_left, "field 'tvTitleBarLeft' and method 'closeBack'");
        target.tvTitleBarLeft = Utils.castView(view, R.id.tv_title_bar_left, "field 'tvTitleBarLeft'", TextView.class);
        titleBarLeftView = view;
        // The debouncing listener drops further clicks until it re-enables itself, so a fast
        // double tap calls closeBack once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.closeBack();
            }
        });
        target.tvTitleBarRight = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_right, "field 'tvTitleBarRight'", TextView.class);
        target.layoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.college1, "field 'college1' and method 'viewClick'");
        target.college1 = Utils.castView(view, R.id.college1, "field 'college1'", TextView.class);
        college1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All four college views share viewClick and pass the clicked view, so the
                // activity must tell them apart by that view, for example by its id.
                target.viewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.college2, "field 'college2' and method 'viewClick'");
        target.college2 = Utils.castView(view, R.id.college2, "field 'college2'", TextView.class);
        college2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.college3, "field 'college3' and method 'viewClick'");
        target.college3 = Utils.castView(view, R.id.college3, "field 'college3'", TextView.class);
        college3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.college4, "field 'college4' and method 'viewClick'");
        target.college4 = Utils.castView(view, R.id.college4, "field 'college4'", TextView.class);
        college4View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewClick(p0);
            }
        });
        target.iUpload = Utils.findRequiredViewAsType(source, R.id.i_upload, "field 'iUpload'", TextView.class);
        // The cast fails if the layout element with this id is not a NoScrollViewPager.
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", NoScrollViewPager.class);
        target.stateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'stateLayout'", LinearLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        AgriculturalCollegeActivity target = this.target;
        // Reading the field into a local and nulling it first makes any second unbind fail here
        // instead of dereferencing cleared views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping these references stops the activity from holding views past unbind.
        target.tvTitleBarCenter = null;
        target.tvTitleBarLeft = null;
        target.tvTitleBarRight = null;
        target.layoutTitle = null;
        target.college1 = null;
        target.college2 = null;
        target.college3 = null;
        target.college4 = null;
        target.iUpload = null;
        target.viewPager = null;
        target.stateLayout = null;

        // The stored view references are used here because the matching target fields are already
        // null.
        titleBarLeftView.setOnClickListener(null);
        titleBarLeftView = null;
        college1View.setOnClickListener(null);
        college1View = null;
        college2View.setOnClickListener(null);
        college2View = null;
        college3View.setOnClickListener(null);
        college3View = null;
        college4View.setOnClickListener(null);
        college4View = null;
    }
}
