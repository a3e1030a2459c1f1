/*
 * Binds QuestionListActivity's views from a root view into the activity's fields and sends clicks
 * on the back area and on tv_sx to the activity's onClick through debounced listeners. The
 * one-argument constructor searches the window's decor view, so it has to run after the activity's
 * content view is in place. unbind reverses the binding and clears both the fields and the
 * listeners.
 */
package com.ck.internalcontrol.ui.aftersales;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ck.internalcontrol.R;
import com.ck.internalcontrol.wedgit.filterview.MyFilterView;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class QuestionListActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; set to null by unbind, which is how a second unbind call is
   * detected.
   */
  private QuestionListActivity target;

  /**
   * Kept only so unbind can remove the click listener from this view.
   */
  private View viewBackParent;

  private View viewTvSx;

  public QuestionListActivity_ViewBinding(QuestionListActivity target) {
    // Uses the decor view as the search root, so any view in the activity's window can be found.
    this(target, target.getWindow().getDecorView());
  }

  public QuestionListActivity_ViewBinding(final QuestionListActivity target, View source) {
    this.target = target;

    View view;
    // Fails with the given description in the error message if no view with this id exists under
    // source.
    view = Utils.findRequiredView(source, R.id.backParent, "field 'backParent' and method 'onClick'");
    target.backParent = Utils.castView(view, R.id.backParent, "field 'backParent'", RelativeLayout.class);
    viewBackParent = view;
    // The debouncing listener ignores repeat clicks that arrive in quick succession, so a double
    // tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.headerTitle = Utils.findRequiredViewAsType(source, R.id.headerTitle, "field 'headerTitle'", TextView.class);
    target.ivAction = Utils.findRequiredViewAsType(source, R.id.iv_action, "field 'ivAction'", ImageView.class);
    target.approvalTab = Utils.findRequiredViewAsType(source, R.id.horizon_tab_layout, "field 'approvalTab'", TabLayout.class);
    target.filterView = Utils.findRequiredViewAsType(source, R.id.filter_view, "field 'filterView'", MyFilterView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.ll_listwsj = Utils.findRequiredViewAsType(source, R.id.ll_listwsj, "field 'll_listwsj'", RelativeLayout.class);
    // tv_sx is bound for its click only; the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.tv_sx, "method 'onClick'");
    viewTvSx = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    QuestionListActivity target = this.target;
    // Calling unbind twice throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backParent = null;
    target.headerTitle = null;
    target.ivAction = null;
    target.approvalTab = null;
    target.filterView = null;
    target.mRefreshLayout = null;
    target.mRecyclerView = null;
    target.ll_listwsj = null;

    // Removing the listeners releases the anonymous listener objects, which hold a reference to
    // the activity.
    viewBackParent.setOnClickListener(null);
    viewBackParent = null;
    viewTvSx.setOnClickListener(null);
    viewTvSx = null;
  }
}
