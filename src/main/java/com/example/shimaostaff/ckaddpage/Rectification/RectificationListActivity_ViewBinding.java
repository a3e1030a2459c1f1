/*
 * Fills the target activity's tab, pager, label, icon and layout fields from the view hierarchy.
 * It routes taps on the select, send and turn-send labels to the single onViewClicked method,
 * which must tell them apart by the clicked view. The clickable views are also held in this
 * binding's own fields so unbind can remove their listeners after the target's fields are cleared.
 * Binding must happen after the content view exists, and unbind may run only once.
 */
package com.example.shimaostaff.ckaddpage.Rectification;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.shimaostaff.R;
import com.google.android.material.tabs.TabLayout;

public class RectificationListActivity_ViewBinding implements Unbinder {
  private RectificationListActivity target;

  /**
   * Kept here so unbind can still reach the view and detach its listener after the target's
   * txtSelect has been set to null.
   */
  private View viewTxtSelect;

  private View viewTxtSend;

  private View viewTxtTurnSend;

  @UiThread
  public RectificationListActivity_ViewBinding(RectificationListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RectificationListActivity_ViewBinding(final RectificationListActivity target,
      View source) {
    this.target = target;

    View view;
    target.rec_tabTab = Utils.findRequiredViewAsType(source, R.id.rec_tab, "field 'rec_tabTab'", TabLayout.class);
    target.recViewpager = Utils.findRequiredViewAsType(source, R.id.rec_viewpager, "field 'recViewpager'", ViewPager.class);
    // The required lookup fails when the id is absent, and castView then checks the type, so a
    // layout change surfaces at bind time rather than on the first tap.
    view = Utils.findRequiredView(source, R.id.txt_select, "field 'txtSelect' and method 'onViewClicked'");
    target.txtSelect = Utils.castView(view, R.id.txt_select, "field 'txtSelect'", TextView.class);
    viewTxtSelect = view;
    // The debouncing listener drops a tap that arrives before the previous one has been handled,
    // so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_send, "field 'txtSend' and method 'onViewClicked'");
    target.txtSend = Utils.castView(view, R.id.txt_send, "field 'txtSend'", TextView.class);
    viewTxtSend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_turn_send, "field 'txtTurnSend' and method 'onViewClicked'");
    target.txtTurnSend = Utils.castView(view, R.id.txt_turn_send, "field 'txtTurnSend'", TextView.class);
    viewTxtTurnSend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.layoutTurnSend = Utils.findRequiredViewAsType(source, R.id.layout_turn_send, "field 'layoutTurnSend'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RectificationListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rec_tabTab = null;
    target.recViewpager = null;
    target.txtSelect = null;
    target.txtSend = null;
    target.txtTurnSend = null;
    target.ivBack = null;
    target.layoutTurnSend = null;

    // Listeners are removed through the views held in this binding, after the target's fields are
    // cleared, so the clicked views no longer refer back to the activity.
    viewTxtSelect.setOnClickListener(null);
    viewTxtSelect = null;
    viewTxtSend.setOnClickListener(null);
    viewTxtSend = null;
    viewTxtTurnSend.setOnClickListener(null);
    viewTxtTurnSend = null;
  }
}
