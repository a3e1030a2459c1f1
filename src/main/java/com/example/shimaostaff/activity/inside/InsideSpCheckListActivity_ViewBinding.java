/*
 * Binds InsideSpCheckListActivity's views by id from a root view and routes clicks on the cancel
 * and sure approval buttons to the activity's onClick; unbind undoes all of it. Every lookup is
 * required, so construction fails with an exception if the layout lacks any of these ids, which
 * means the layout must be in place first. The two clickable views are also kept in fields of this
 * binding so that unbind can detach their listeners after clearing the activity's fields.
 */
package com.example.shimaostaff.activity.inside;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.shimaostaff.R;
import com.example.shimaostaff.ckaddpage.ui.HorizontalTabNoBgLayout;

public class InsideSpCheckListActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second call to unbind is detected.
   */
  private InsideSpCheckListActivity target;

  private View viewApprovalTvCancel;

  private View viewApprovalTvSure;

  @UiThread
  public InsideSpCheckListActivity_ViewBinding(InsideSpCheckListActivity target) {
    // Uses the window's decor view as the root, so ids are looked up across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InsideSpCheckListActivity_ViewBinding(final InsideSpCheckListActivity target,
      View source) {
    this.target = target;

    View view;
    target.headerTitle = Utils.findRequiredViewAsType(source, R.id.headerTitle, "field 'headerTitle'", TextView.class);
    target.tvProjectName = Utils.findRequiredViewAsType(source, R.id.tv_project_name, "field 'tvProjectName'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.approval_tv_cancel, "field 'approval_tv_cancel' and method 'onClick'");
    target.approval_tv_cancel = Utils.castView(view, R.id.approval_tv_cancel, "field 'approval_tv_cancel'", TextView.class);
    viewApprovalTvCancel = view;
    // DebouncingOnClickListener ignores a click that follows too closely after one it just
    // handled, so a quick double tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.horizonTabLayout = Utils.findRequiredViewAsType(source, R.id.horizon_tab_layout, "field 'horizonTabLayout'", HorizontalTabNoBgLayout.class);
    view = Utils.findRequiredView(source, R.id.approval_tv_sure, "field 'approval_tv_sure' and method 'onClick'");
    target.approval_tv_sure = Utils.castView(view, R.id.approval_tv_sure, "field 'approval_tv_sure'", TextView.class);
    viewApprovalTvSure = view;
    // Both buttons call the same onClick and pass the clicked view as its argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.empty_view = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'empty_view'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InsideSpCheckListActivity target = this.target;
    // A second unbind throws here, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerTitle = null;
    target.tvProjectName = null;
    target.recyclerview = null;
    target.approval_tv_cancel = null;
    target.horizonTabLayout = null;
    target.approval_tv_sure = null;
    target.empty_view = null;

    // The anonymous listeners capture target, so removing them stops the views from holding the
    // activity after unbinding.
    viewApprovalTvCancel.setOnClickListener(null);
    viewApprovalTvCancel = null;
    viewApprovalTvSure.setOnClickListener(null);
    viewApprovalTvSure = null;
  }
}
