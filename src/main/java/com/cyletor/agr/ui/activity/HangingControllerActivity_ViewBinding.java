/*
 * Connects HangingControllerActivity's annotated fields to views in its layout and sends clicks on
 * the left title text to closeBack. unbind clears all of this. Every lookup is required, so a
 * missing or mistyped view fails during binding.
 */
package com.cyletor.agr.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyletor.agr.R;

public class HangingControllerActivity_ViewBinding implements Unbinder {
	private HangingControllerActivity target;

	/**
	 * Kept so unbind can remove the click listener it set.
	 */
	private View closeBackView;

	@UiThread
	public HangingControllerActivity_ViewBinding(HangingControllerActivity target) {
		// With no source view, the window's decor view is the root that all ids are searched
		// under.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public HangingControllerActivity_ViewBinding(final HangingControllerActivity target, View source) {
		this.target = target;

		View view;
		target.tvTitleBarCenter = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_center, "field 'tvTitleBarCenter'", TextView.class);
		// This view serves both as the tvTitleBarLeft field and as the closeBack click target.
		view = Utils.findRequiredView(source, R.id.tv_title_bar_left, "field 'tvTitleBarLeft' and method 'closeBack'");
		target.tvTitleBarLeft = Utils.castView(view, R.id.tv_title_bar_left, "field 'tvTitleBarLeft'", TextView.class);
		closeBackView = view;
		// The debouncing listener drops clicks that come too close together, so closeBack does not
		// fire twice for a double tap.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.closeBack();
			}
		});
		target.tvTitleBarRight = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_right, "field 'tvTitleBarRight'", TextView.class);
		target.layoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", RelativeLayout.class);
		target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_batch, "field 'mRecyclerView'", RecyclerView.class);
		target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		HangingControllerActivity target = this.target;
		// A second unbind throws, because the first one set target to null.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.tvTitleBarCenter = null;
		target.tvTitleBarLeft = null;
		target.tvTitleBarRight = null;
		target.layoutTitle = null;
		target.mRecyclerView = null;
		target.swipeRefreshLayout = null;

		// Removing the listener drops its reference to the activity.
		closeBackView.setOnClickListener(null);
		closeBackView = null;
	}
}
