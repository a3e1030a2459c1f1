/*
 * Binds SendAfterSalesActivity's header title, back area, action icon, type text and message
 * field, and routes clicks from four views to its onClick. The back area is both a field and a
 * click source. rv_work_node, list and img_tit_type are click sources only. unbind nulls the
 * fields and detaches all four listeners, and can run only once.
 */
package com.ck.internalcontrol.ui.aftersales;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ck.internalcontrol.R;

public class SendAfterSalesActivity_ViewBinding implements Unbinder {
  private SendAfterSalesActivity target;

  /**
   * These four references exist only so unbind can remove each listener; the activity has no
   * fields for three of them.
   */
  private View viewBackParent;

  private View viewRvWorkNode;

  private View viewList;

  private View viewImgTitType;

  @UiThread
  public SendAfterSalesActivity_ViewBinding(SendAfterSalesActivity target) {
    // Searches the decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SendAfterSalesActivity_ViewBinding(final SendAfterSalesActivity target, View source) {
    this.target = target;

    View view;
    target.headerTitle = Utils.findRequiredViewAsType(source, R.id.headerTitle, "field 'headerTitle'", TextView.class);
    // One lookup serves both the backParent field and its click listener, and it throws if the id
    // is missing.
    view = Utils.findRequiredView(source, R.id.backParent, "field 'backParent' and method 'onClick'");
    target.backParent = Utils.castView(view, R.id.backParent, "field 'backParent'", RelativeLayout.class);
    viewBackParent = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivAction = Utils.findRequiredViewAsType(source, R.id.iv_action, "field 'ivAction'", ImageView.class);
    target.type_tv = Utils.findRequiredViewAsType(source, R.id.type_tv, "field 'type_tv'", TextView.class);
    target.center_msg = Utils.findRequiredViewAsType(source, R.id.center_msg, "field 'center_msg'", EditText.class);
    // A view named only for its method must still exist, or binding throws.
    view = Utils.findRequiredView(source, R.id.rv_work_node, "method 'onClick'");
    viewRvWorkNode = view;
    // All four listeners go to the same onClick, which has to branch on the clicked view's id.
    // Repeat taps before a click is dispatched are dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.list, "method 'onClick'");
    viewList = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_tit_type, "method 'onClick'");
    viewImgTitType = view;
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
    SendAfterSalesActivity target = this.target;
    // A repeated unbind throws instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerTitle = null;
    target.backParent = null;
    target.ivAction = null;
    target.type_tv = null;
    target.center_msg = null;

    // Each listener captures target; removing them keeps the views from holding the activity.
    viewBackParent.setOnClickListener(null);
    viewBackParent = null;
    viewRvWorkNode.setOnClickListener(null);
    viewRvWorkNode = null;
    viewList.setOnClickListener(null);
    viewList = null;
    viewImgTitType.setOnClickListener(null);
    viewImgTitType = null;
  }
}
