/*
 * Binds CreateHeXinZGLSBillActivity's views with ButterKnife: it fills seventeen activity fields
 * from the layout and gives ten views a debouncing click listener that calls onViewClicked(View),
 * so the activity must branch on the clicked view's id. Compared with
 * CreateHeXinBillActivity_ViewBinding, it adds the hexin_cyr_ll_gw and hexin_cyr_ll_gw_add rows
 * with their TextViews and a clickable hexin_cyr_ll, and it drops chuliren and hexin_bill_tv_gw3.
 * unbind() reverses all of this once and throws if it is called again.
 */
package com.example.shimaostaff.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.shimaostaff.R;

public class CreateHeXinZGLSBillActivity_ViewBinding implements Unbinder {
  private CreateHeXinZGLSBillActivity target;

  /**
   * Each viewXxx field remembers the view a listener was put on, so that unbind() can take it off
   * the same view.
   */
  private View viewRepairLlArea;

  private View viewRepairLlTime;

  private View viewRepairTvSubmit;

  private View viewRepairTvDivide;

  private View viewHexinCyrLlGw;

  private View viewHexinCyrLlGwAdd;

  private View viewIvBack;

  private View viewHexinCyrLl;

  private View viewRepairLlArea2;

  private View viewHexinBillJjLl;

  @UiThread
  public CreateHeXinZGLSBillActivity_ViewBinding(CreateHeXinZGLSBillActivity target) {
    // Uses the decor view as the root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateHeXinZGLSBillActivity_ViewBinding(final CreateHeXinZGLSBillActivity target,
      View source) {
    this.target = target;

    View view;
    // mTitle and the image RecyclerView are bound without listeners; the activity fills them.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.repairRvImglist = Utils.findRequiredViewAsType(source, R.id.repair_rv_imglist, "field 'repairRvImglist'", RecyclerView.class);
    // Here repair_ll_area is both stored and clickable, unlike in
    // CreateHeXinBillActivity_ViewBinding, where only its listener is kept.
    view = Utils.findRequiredView(source, R.id.repair_ll_area, "field 'repair_ll_area' and method 'onViewClicked'");
    target.repair_ll_area = Utils.castView(view, R.id.repair_ll_area, "field 'repair_ll_area'", LinearLayout.class);
    viewRepairLlArea = view;
    // Debouncing ignores further clicks until a re-enable posted to the main thread runs, so a
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.repair_tv_area = Utils.findRequiredViewAsType(source, R.id.repair_tv_area, "field 'repair_tv_area'", TextView.class);
    target.repair_tv_area2 = Utils.findRequiredViewAsType(source, R.id.repair_tv_area2, "field 'repair_tv_area2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.repair_ll_time, "field 'repairLlTime' and method 'onViewClicked'");
    target.repairLlTime = Utils.castView(view, R.id.repair_ll_time, "field 'repairLlTime'", LinearLayout.class);
    viewRepairLlTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.repairTvTime = Utils.findRequiredViewAsType(source, R.id.repair_tv_time, "field 'repairTvTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.repair_tv_submit, "field 'repair_tv_submit' and method 'onViewClicked'");
    target.repair_tv_submit = Utils.castView(view, R.id.repair_tv_submit, "field 'repair_tv_submit'", TextView.class);
    viewRepairTvSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.repair_et_content = Utils.findRequiredViewAsType(source, R.id.repair_et_content, "field 'repair_et_content'", EditText.class);
    target.hexin_bill_jj_tv = Utils.findRequiredViewAsType(source, R.id.hexin_bill_jj_tv, "field 'hexin_bill_jj_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.repair_tv_divide, "field 'repairTvDivide' and method 'onViewClicked'");
    target.repairTvDivide = Utils.castView(view, R.id.repair_tv_divide, "field 'repairTvDivide'", TextView.class);
    viewRepairTvDivide = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // hexin_cyr_tv_gw, hexin_cyr_tv_gw_add, hexin_cyr_tv and hexin_bill_wz_tv are display-only;
    // the activity sets their text.
    target.hexin_cyr_tv_gw = Utils.findRequiredViewAsType(source, R.id.hexin_cyr_tv_gw, "field 'hexin_cyr_tv_gw'", TextView.class);
    target.hexin_cyr_tv_gw_add = Utils.findRequiredViewAsType(source, R.id.hexin_cyr_tv_gw_add, "field 'hexin_cyr_tv_gw_add'", TextView.class);
    target.hexin_cyr_tv = Utils.findRequiredViewAsType(source, R.id.hexin_cyr_tv, "field 'hexin_cyr_tv'", TextView.class);
    target.hexin_bill_wz_tv = Utils.findRequiredViewAsType(source, R.id.hexin_bill_wz_tv, "field 'hexin_bill_wz_tv'", TextView.class);
    // castView checks the type: if the layout uses anything other than a LinearLayout for this id,
    // binding throws here with this description.
    view = Utils.findRequiredView(source, R.id.hexin_cyr_ll_gw, "field 'hexin_cyr_ll_gw' and method 'onViewClicked'");
    target.hexin_cyr_ll_gw = Utils.castView(view, R.id.hexin_cyr_ll_gw, "field 'hexin_cyr_ll_gw'", LinearLayout.class);
    viewHexinCyrLlGw = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.hexin_cyr_ll_gw_add, "field 'hexin_cyr_ll_gw_add' and method 'onViewClicked'");
    target.hexin_cyr_ll_gw_add = Utils.castView(view, R.id.hexin_cyr_ll_gw_add, "field 'hexin_cyr_ll_gw_add'", LinearLayout.class);
    viewHexinCyrLlGwAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These four click targets have no activity field; the description names only the method, and
    // the views are held here just so their listeners can be detached later.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.hexin_cyr_ll, "method 'onViewClicked'");
    viewHexinCyrLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.repair_ll_area2, "method 'onViewClicked'");
    viewRepairLlArea2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.hexin_bill_jj_ll, "method 'onViewClicked'");
    viewHexinBillJjLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CreateHeXinZGLSBillActivity target = this.target;
    // A second unbind() throws, so the binding must be released exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are cleared first and the listeners after; the activity must not use these views
    // once unbind() has run.
    target.mTitle = null;
    target.repairRvImglist = null;
    target.repair_ll_area = null;
    target.repair_tv_area = null;
    target.repair_tv_area2 = null;
    target.repairLlTime = null;
    target.repairTvTime = null;
    target.repair_tv_submit = null;
    target.repair_et_content = null;
    target.hexin_bill_jj_tv = null;
    target.repairTvDivide = null;
    target.hexin_cyr_tv_gw = null;
    target.hexin_cyr_tv_gw_add = null;
    target.hexin_cyr_tv = null;
    target.hexin_bill_wz_tv = null;
    target.hexin_cyr_ll_gw = null;
    target.hexin_cyr_ll_gw_add = null;

    // Every listener attached in the constructor is removed here, so a new click binding needs a
    // matching pair of lines in both places.
    viewRepairLlArea.setOnClickListener(null);
    viewRepairLlArea = null;
    viewRepairLlTime.setOnClickListener(null);
    viewRepairLlTime = null;
    viewRepairTvSubmit.setOnClickListener(null);
    viewRepairTvSubmit = null;
    viewRepairTvDivide.setOnClickListener(null);
    viewRepairTvDivide = null;
    viewHexinCyrLlGw.setOnClickListener(null);
    viewHexinCyrLlGw = null;
    viewHexinCyrLlGwAdd.setOnClickListener(null);
    viewHexinCyrLlGwAdd = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewHexinCyrLl.setOnClickListener(null);
    viewHexinCyrLl = null;
    viewRepairLlArea2.setOnClickListener(null);
    viewRepairLlArea2 = null;
    viewHexinBillJjLl.setOnClickListener(null);
    viewHexinBillJjLl = null;
  }
}
