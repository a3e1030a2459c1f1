/*
 * Binds tabs, back icon, pager and two labels into the target's fields and sends taps on the
 * select and send labels to onViewClicked. Unlike the plain list binding, txtTurnSend is bound as
 * a field with no listener, and txt_send gets a listener with no field. As a result, taps on the
 * turn-send label never reach onViewClicked through this binding. The clickable views are stored
 * here so unbind can detach them after the target's fields are cleared, and unbind runs only once.
 */
package com.example.shimaostaff.ckaddpage.Rectification;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.shimaostaff.R;
import com.google.android.material.tabs.TabLayout;

public class SatisfactionRectificationListActivity_ViewBinding implements Unbinder {
  private SatisfactionRectificationListActivity target;

  private View viewTxtSelect;

  private View viewTxtSend;

  @UiThread
  public SatisfactionRectificationListActivity_ViewBinding(SatisfactionRectificationListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SatisfactionRectificationListActivity_ViewBinding(final SatisfactionRectificationListActivity target,
      View source) {
    this.target = target;

    View view;
    target.rec_tabTab = Utils.findRequiredViewAsType(source, R.id.rec_tab, "field 'rec_tabTab'", TabLayout.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.recViewpager = Utils.findRequiredViewAsType(source, R.id.rec_viewpager, "field 'recViewpager'", ViewPager.class);
    // Required as a TextView, so a layout without txt_turn_send fails here even though nothing
    // listens to it.
    target.txtTurnSend = Utils.findRequiredViewAsType(source, R.id.txt_turn_send, "field 'txtTurnSend'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txt_select, "field 'txtSelect' and method 'onViewClicked'");
    target.txtSelect = Utils.castView(view, R.id.txt_select, "field 'txtSelect'", TextView.class);
    viewTxtSelect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This label is needed only for its listener, so the target gets no field for it.
    view = Utils.findRequiredView(source, R.id.txt_send, "method 'onViewClicked'");
    viewTxtSend = view;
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
    SatisfactionRectificationListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rec_tabTab = null;
    target.ivBack = null;
    target.recViewpager = null;
    target.txtTurnSend = null;
    target.txtSelect = null;

    viewTxtSelect.setOnClickListener(null);
    viewTxtSelect = null;
    viewTxtSend.setOnClickListener(null);
    viewTxtSend = null;
  }
}
