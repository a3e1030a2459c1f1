/*
 * Connects the views of the repair-request screen's layout to the fields of a CreatBaoXiuActivity,
 * and sends clicks on eleven of those views to its single onViewClicked method. The constructor
 * looks up each view under a root view, stores it on the activity and, for clickable views, keeps
 * its own reference and attaches a listener. unbind undoes this work once: it clears the
 * activity's fields, removes every listener and drops the stored views.
 */
package com.example.shimaostaff.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.shimaostaff.R;

/**
 * A binding holds the activity and the clickable views from construction until unbind, so it must
 * be unbound when the views are torn down.
 */
public class CreatBaoXiuActivity_ViewBinding implements Unbinder {
	/**
	 * Serves as the bound/unbound flag: it is non-null from construction until unbind sets it to
	 * null.
	 */
	private CreatBaoXiuActivity target;

	/**
	 * These fields keep each view that got a click listener, so unbind can detach the listener
	 * even where the activity has no field for that view.
	 */
	private View view7f0a06ce;
	private View view7f0a06c3;
	private View view7f0a06c8;
	private View view7f0a06c5;
	private View view7f0a06c6;
	private View view7f0a06c7;
	private View view7f0a06c0;
	private View view7f0a06c2;
	private View view7f0a06c4;
	private View view7f0a06d6;
	private View view7f0a0474;

	/**
	 * Searches the window's decor view, so the activity's content view must already be set when
	 * this runs, or the lookups below fail.
	 */
	public CreatBaoXiuActivity_ViewBinding(CreatBaoXiuActivity target) {
		this (target, target.getWindow ().getDecorView ());
	}

	/**
	 * Every lookup here is required: an id absent under source, or a view of the wrong class,
	 * throws at once instead of leaving a null field.
	 */
	public CreatBaoXiuActivity_ViewBinding(final CreatBaoXiuActivity target, View source) {
		this.target = target;

		View view;
		// The description string is used only in the error message if the view is missing.
		view = Utils.findRequiredView (source, R.id.repair_tv_divide, "field 'repairTvDivide' and method 'onViewClicked'");
		target.repairTvDivide = Utils.castView (view, R.id.repair_tv_divide, "field 'repairTvDivide'", TextView.class);
		view7f0a06ce = view;
		// DebouncingOnClickListener drops a click that arrives before an earlier debounced click
		// has finished posting, which guards against double taps on these controls.
		view.setOnClickListener (new DebouncingOnClickListener () {
			@Override
			public void doClick(View p0) {
				// Each listener calls the same handler with the clicked view, so onViewClicked has
				// to tell the controls apart by the view's id.
				target.onViewClicked (p0);
			}
		});
		// The phone and name inputs are bound for reading and writing only; they get no click
		// listener.
		target.repairTvPhone = Utils.findRequiredViewAsType (source, R.id.repair_tv_phone, "field 'repairTvPhone'", EditText.class);
		target.repairTvName = Utils.findRequiredViewAsType (source, R.id.repair_tv_name, "field 'repairTvName'", EditText.class);
		target.repairTvHouse = Utils.findRequiredViewAsType (source, R.id.repair_tv_house, "field 'repairTvHouse'", TextView.class);
		// Each option row pairs a label TextView, bound just before it without a listener, with a
		// clickable LinearLayout that receives the tap.
		view = Utils.findRequiredView (source, R.id.repair_ll_house, "field 'repairLlHouse' and method 'onViewClicked'");
		target.repairLlHouse = Utils.castView (view, R.id.repair_ll_house, "field 'repairLlHouse'", LinearLayout.class);
		view7f0a06c3 = view;
		view.setOnClickListener (new DebouncingOnClickListener () {
			@Override
			public void doClick(View p0) {
				target.onViewClicked (p0);
			}
		});
		target.repairTvWay = Utils.findRequiredViewAsType (source, R.id.repair_tv_way, "field 'repairTvWay'", TextView.class);
		view = Utils.findRequiredView (source, R.id.repair_ll_way, "field 'repairLlWay' and method 'onViewClicked'");
		target.repairLlWay = Utils.castView (view, R.id.repair_ll_way, "field 'repairLlWay'", LinearLayout.class);
		view7f0a06c8 = view;
		view.setOnClickListener (new DebouncingOnClickListener () {
			@Override
			public void doClick(View p0) {
				target.onViewClicked (p0);
			}
		});
		target.repairTvType = Utils.findRequiredViewAsType (source, R.id.repair_tv_type, "field 'repairTvType'", TextView.class);
		view = Utils.findRequiredView (source, R.id.repair_ll_type, "field 'repairLlType' and method 'onViewClicked'");
		target.repairLlType = Utils.castView (view, R.id.repair_ll_type, "field 'repairLlType'", LinearLayout.class);
		view7f0a06c5 = view;
		view.setOnClickListener (new DebouncingOnClickListener () {
			@Override
			public void doClick(View p0) {
				target.onViewClicked (p0);
			}
		});
		target.repairTvType2 = Utils.findRequiredViewAsType (source, R.id.repair_tv_type2, "field 'repairTvType2'", TextView.class);
		view = Utils.findRequiredView (source, R.id.repair_ll_type2, "field 'repairLlType2' and method 'onViewClicked'");
		target.repairLlType2 = Utils.castView (view, R.id.repair_ll_type2, "field 'repairLlType2'", LinearLayout.class);
		view7f0a06c6 = view;
		view.setOnClickListener (new DebouncingOnClickListener () {
			@Override
			public void doClick(View p0) {
				target.onViewClicked (p0);
			}
		});
		target.repairTvType3 = Utils.findRequiredViewAsType (source, R.id.repair_tv_type3, "field 'repairTvType3'", TextView.class);
		view = Utils.findRequiredView (source, R.id.repair_ll_type3, "field 'repairLlType3' and method 'onViewClicked'");
		target.repairLlType3 = Utils.castView (view, R.id.repair_ll_type3, "field 'repairLlType3'", LinearLayout.class);
		view7f0a06c7 = view;
		view.setOnClickListener (new DebouncingOnClickListener () {
			@Override
			public void doClick(View p0) {
				target.onViewClicked (p0);
			}
		});
		target.repairTvArea = Utils.findRequiredViewAsType (source, R.id.repair_tv_area, "field 'repairTvArea'", TextView.class);
		view = Utils.findRequiredView (source, R.id.repair_ll_area, "field 'repairLlArea' and method 'onViewClicked'");
		target.repairLlArea = Utils.castView (view, R.id.repair_ll_area, "field 'repairLlArea'", LinearLayout.class);
		view7f0a06c0 = view;
		view.setOnClickListener (new DebouncingOnClickListener () {
			@Override
			public void doClick(View p0) {
				target.onViewClicked (p0);
			}
		});
		target.repairTvEvaluate = Utils.findRequiredViewAsType (source, R.id.repair_tv_evaluate, "field 'repairTvEvaluate'", TextView.class);
		view = Utils.findRequiredView (source, R.id.repair_ll_evaluate, "field 'repairLlEvaluate' and method 'onViewClicked'");
		target.repairLlEvaluate = Utils.castView (view, R.id.repair_ll_evaluate, "field 'repairLlEvaluate'", LinearLayout.class);
		view7f0a06c2 = view;
		view.setOnClickListener (new DebouncingOnClickListener () {
			@Override
			public void doClick(View p0) {
				target.onViewClicked (p0);
			}
		});
		target.repairTvTime = Utils.findRequiredViewAsType (source, R.id.repair_tv_time, "field 'repairTvTime'", TextView.class);
		view = Utils.findRequiredView (source, R.id.repair_ll_time, "field 'repairLlTime' and method 'onViewClicked'");
		target.repairLlTime = Utils.castView (view, R.id.repair_ll_time, "field 'repairLlTime'", LinearLayout.class);
		view7f0a06c4 = view;
		view.setOnClickListener (new DebouncingOnClickListener () {
			@Override
			public void doClick(View p0) {
				target.onViewClicked (p0);
			}
		});
		target.repairEtContent = Utils.findRequiredViewAsType (source, R.id.repair_et_content, "field 'repairEtContent'", EditText.class);
		// The image list is bound only as a field; its adapter and layout manager are not set
		// here.
		target.repairRvImglist = Utils.findRequiredViewAsType (source, R.id.repair_rv_imglist, "field 'repairRvImglist'", RecyclerView.class);
		view = Utils.findRequiredView (source, R.id.repair_tv_submit, "field 'repairTvSubmit' and method 'onViewClicked'");
		target.repairTvSubmit = Utils.castView (view, R.id.repair_tv_submit, "field 'repairTvSubmit'", TextView.class);
		view7f0a06d6 = view;
		view.setOnClickListener (new DebouncingOnClickListener () {
			@Override
			public void doClick(View p0) {
				target.onViewClicked (p0);
			}
		});
		// These two chulizhong views are bound without listeners.
		target.tsLlChulizhong = Utils.findRequiredViewAsType (source, R.id.ts_ll_chulizhong, "field 'tsLlChulizhong'", LinearLayout.class);
		target.tsRvChulizhong = Utils.findRequiredViewAsType (source, R.id.ts_rv_chulizhong, "field 'tsRvChulizhong'", RecyclerView.class);
		// The back button is bound only for its click, so the activity gets no field for it and
		// view7f0a0474 is its only reference here.
		view = Utils.findRequiredView (source, R.id.iv_back, "method 'onViewClicked'");
		view7f0a0474 = view;
		view.setOnClickListener (new DebouncingOnClickListener () {
			@Override
			public void doClick(View p0) {
				target.onViewClicked (p0);
			}
		});
	}

	@Override
	public void unbind() {
		// Copies target to a local so the fields can be cleared after this.target is nulled.
		CreatBaoXiuActivity target = this.target;
		// A second unbind call fails here rather than touching views that were already released.
		if (target == null) throw new IllegalStateException ("Bindings already cleared.");
		// Clearing the target before the rest makes any later unbind call fail at the check above.
		this.target = null;

		// Nulling the activity's view fields means that any code touching them after unbind gets a
		// NullPointerException rather than a stale view.
		target.repairTvDivide = null;
		target.repairTvPhone = null;
		target.repairTvName = null;
		target.repairTvHouse = null;
		target.repairLlHouse = null;
		target.repairTvWay = null;
		target.repairLlWay = null;
		target.repairTvType = null;
		target.repairLlType = null;
		target.repairTvType2 = null;
		target.repairLlType2 = null;
		target.repairTvType3 = null;
		target.repairLlType3 = null;
		target.repairTvArea = null;
		target.repairLlArea = null;
		target.repairTvEvaluate = null;
		target.repairLlEvaluate = null;
		target.repairTvTime = null;
		target.repairLlTime = null;
		target.repairEtContent = null;
		target.repairRvImglist = null;
		target.repairTvSubmit = null;
		target.tsLlChulizhong = null;
		target.tsRvChulizhong = null;

		// Each listener captures the activity, so removing it before dropping the reference stops
		// the views from keeping the activity reachable.
		view7f0a06ce.setOnClickListener (null);
		view7f0a06ce = null;
		view7f0a06c3.setOnClickListener (null);
		view7f0a06c3 = null;
		view7f0a06c8.setOnClickListener (null);
		view7f0a06c8 = null;
		view7f0a06c5.setOnClickListener (null);
		view7f0a06c5 = null;
		view7f0a06c6.setOnClickListener (null);
		view7f0a06c6 = null;
		view7f0a06c7.setOnClickListener (null);
		view7f0a06c7 = null;
		view7f0a06c0.setOnClickListener (null);
		view7f0a06c0 = null;
		view7f0a06c2.setOnClickListener (null);
		view7f0a06c2 = null;
		view7f0a06c4.setOnClickListener (null);
		view7f0a06c4 = null;
		view7f0a06d6.setOnClickListener (null);
		view7f0a06d6 = null;
		// The back button is released last, matching the order in which it was bound; the order
		// has no effect on the result.
		view7f0a0474.setOnClickListener (null);
		view7f0a0474 = null;
	}
}
