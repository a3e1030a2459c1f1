/*
 * Connects RentAndSaleListActivity to its layout. The constructor looks up each required view by
 * id, stores it in the activity's fields and attaches click handlers; unbind undoes all of this.
 * Every clickable view forwards to the single target.onClick(View), whether or not it also has a
 * field, so the activity tells clicks apart by the view passed in. unbind may run only once per
 * binding, after the constructor.
 */
package com.ck.internalcontrol.ui.rentandsale;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ck.internalcontrol.R;
import com.ck.internalcontrol.wedgit.CreateRentSaleMoveView;
import com.ck.internalcontrol.wedgit.HorizontalCommentTabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class RentAndSaleListActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind sets it to null; a null target is how unbind detects a second
   * call.
   */
  private RentAndSaleListActivity target;

  /**
   * These are kept only for views that got a click listener, so unbind can remove those listeners
   * even from views with no field on the activity, such as timepicker.
   */
  private View viewBackParent;

  private View viewTime;

  private View viewAllTv;

  private View viewTextViewScale;

  private View viewTopLine;

  private View viewTimepicker;

  private View viewAllIm;

  @UiThread
  public RentAndSaleListActivity_ViewBinding(RentAndSaleListActivity target) {
    // Uses the window's decor view as the search root, so any id inside the activity's content
    // view can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RentAndSaleListActivity_ViewBinding(final RentAndSaleListActivity target, View source) {
    // Each findRequired call throws if the id is missing from source or the view has another type;
    // the quoted text names the field or method in the error message.
    this.target = target;

    View view;
    // backParent needs both a field and a handler, so the view is found once, cast for the field,
    // and kept in viewBackParent for unbind.
    view = Utils.findRequiredView(source, R.id.backParent, "field 'backParent' and method 'onClick'");
    target.backParent = Utils.castView(view, R.id.backParent, "field 'backParent'", RelativeLayout.class);
    viewBackParent = view;
    // The debouncing listener drops further clicks until the main thread has finished dispatching
    // the first, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views needed only as fields are found and cast in one step and get no listener.
    target.ivAction = Utils.findRequiredViewAsType(source, R.id.iv_action, "field 'ivAction'", ImageView.class);
    target.headerTitle = Utils.findRequiredViewAsType(source, R.id.headerTitle, "field 'headerTitle'", TextView.class);
    target.horizonTabLayout = Utils.findRequiredViewAsType(source, R.id.horizonTabLayout, "field 'horizonTabLayout'", HorizontalCommentTabLayout.class);
    view = Utils.findRequiredView(source, R.id.time, "field 'time' and method 'onClick'");
    target.time = Utils.castView(view, R.id.time, "field 'time'", TextView.class);
    viewTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.all_tv, "field 'all_tv' and method 'onClick'");
    target.all_tv = Utils.castView(view, R.id.all_tv, "field 'all_tv'", TextView.class);
    viewAllTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.srfList = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'srfList'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.moveView = Utils.findRequiredViewAsType(source, R.id.img_remove, "field 'moveView'", CreateRentSaleMoveView.class);
    target.empty_view = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'empty_view'", LinearLayout.class);
    target.sumPrice = Utils.findRequiredViewAsType(source, R.id.sumPrice, "field 'sumPrice'", TextView.class);
    target.bonusPrice = Utils.findRequiredViewAsType(source, R.id.bonusPrice, "field 'bonusPrice'", TextView.class);
    target.achievementPrice = Utils.findRequiredViewAsType(source, R.id.achievementPrice, "field 'achievementPrice'", TextView.class);
    // These four ids are bound only for their click; the activity gets no field for them.
    view = Utils.findRequiredView(source, R.id.text_view_scale, "method 'onClick'");
    viewTextViewScale = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.top_line, "method 'onClick'");
    viewTopLine = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.timepicker, "method 'onClick'");
    viewTimepicker = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.all_im, "method 'onClick'");
    viewAllIm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RentAndSaleListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this.target before anything else makes a second unbind fail with
    // IllegalStateException instead of touching the views again.
    this.target = null;

    // After unbind the activity sees null here rather than the old views.
    target.backParent = null;
    target.ivAction = null;
    target.headerTitle = null;
    target.horizonTabLayout = null;
    target.time = null;
    target.all_tv = null;
    target.srfList = null;
    target.mRecyclerView = null;
    target.moveView = null;
    target.empty_view = null;
    target.sumPrice = null;
    target.bonusPrice = null;
    target.achievementPrice = null;

    // Each listener is removed before its reference is dropped, so the view no longer holds a
    // listener that references the activity.
    viewBackParent.setOnClickListener(null);
    viewBackParent = null;
    viewTime.setOnClickListener(null);
    viewTime = null;
    viewAllTv.setOnClickListener(null);
    viewAllTv = null;
    viewTextViewScale.setOnClickListener(null);
    viewTextViewScale = null;
    viewTopLine.setOnClickListener(null);
    viewTopLine = null;
    viewTimepicker.setOnClickListener(null);
    viewTimepicker = null;
    viewAllIm.setOnClickListener(null);
    viewAllIm = null;
  }
}
