/*
 * Binds the activity's views from a source view hierarchy into its fields and routes clicks on the
 * back, close and extend views to the activity's onViewClicked. Each view is looked up by id, cast
 * to the field's type and assigned. The three clickable views are also kept in this object's own
 * fields so unbind can detach their listeners. unbind nulls every field it set and works only
 * once.
 */
package com.example.shimaostaff.checkworkorderperform;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.shimaostaff.R;

public class CheckWorkOrderPerformActivity_ViewBinding implements Unbinder {
  private CheckWorkOrderPerformActivity target;

  /**
   * Held apart from target.ivBack so unbind can still reach the view and remove its listener after
   * the activity's fields are nulled.
   */
  private View ivBackView;

  private View checkworkLlCloseView;

  private View ckeckworkLlExtenView;

  public CheckWorkOrderPerformActivity_ViewBinding(CheckWorkOrderPerformActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public CheckWorkOrderPerformActivity_ViewBinding(final CheckWorkOrderPerformActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent; the description text names the field and method
    // for that error message.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener drops further clicks until the current one has been handled, which
    // limits repeated taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three click handlers call the same onViewClicked, so that method must tell the views
        // apart by p0's id.
        target.onViewClicked(p0);
      }
    });
    target.llWorkClassification = Utils.findRequiredViewAsType(source, R.id.ll_work_classification, "field 'llWorkClassification'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.checkwork_ll_close, "field 'm_checkwork_ll_close' and method 'onViewClicked'");
    target.m_checkwork_ll_close = Utils.castView(view, R.id.checkwork_ll_close, "field 'm_checkwork_ll_close'", LinearLayout.class);
    checkworkLlCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ckeckwork_ll_exten, "field 'm_ckeckwork_ll_exten' and method 'onViewClicked'");
    target.m_ckeckwork_ll_exten = Utils.castView(view, R.id.ckeckwork_ll_exten, "field 'm_ckeckwork_ll_exten'", LinearLayout.class);
    ckeckworkLlExtenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.m_actionsParent = Utils.findRequiredViewAsType(source, R.id.actionsParent, "field 'm_actionsParent'", LinearLayout.class);
    target.m_normalParent = Utils.findRequiredViewAsType(source, R.id.normalParent, "field 'm_normalParent'", LinearLayout.class);
    target.m_pifu_parent = Utils.findRequiredViewAsType(source, R.id.pifu_parent, "field 'm_pifu_parent'", LinearLayout.class);
    target.m_tv_pifu = Utils.findRequiredViewAsType(source, R.id.tv_pifu, "field 'm_tv_pifu'", TextView.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    target.ivTousutype = Utils.findRequiredViewAsType(source, R.id.iv_tousutype, "field 'ivTousutype'", ImageView.class);
    target.tvTstype = Utils.findRequiredViewAsType(source, R.id.tv_tstype, "field 'tvTstype'", TextView.class);
    target.spType = Utils.findRequiredViewAsType(source, R.id.sp_type, "field 'spType'", TextView.class);
    target.flGDWebRight = Utils.findRequiredViewAsType(source, R.id.fl_gongdan_web_right, "field 'flGDWebRight'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    CheckWorkOrderPerformActivity target = this.target;
    // Nulling target first makes a second unbind call fail here rather than clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.llWorkClassification = null;
    target.m_checkwork_ll_close = null;
    target.m_ckeckwork_ll_exten = null;
    target.m_actionsParent = null;
    target.m_normalParent = null;
    target.m_pifu_parent = null;
    target.m_tv_pifu = null;
    target.tvSubmit = null;
    target.ivTousutype = null;
    target.tvTstype = null;
    target.spType = null;
    target.flGDWebRight = null;

    // The anonymous listeners capture target, so detaching them drops those references to the
    // activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    checkworkLlCloseView.setOnClickListener(null);
    checkworkLlCloseView = null;
    ckeckworkLlExtenView.setOnClickListener(null);
    ckeckworkLlExtenView = null;
  }
}
