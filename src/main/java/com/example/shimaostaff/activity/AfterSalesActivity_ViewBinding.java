/*
 * Binds the views of an AfterSalesActivity layout into the activity's fields and routes taps on
 * the back button to its onViewClicked method. The constructor fills the fields from a root view,
 * and unbind reverses this by nulling the fields and detaching the click listener. unbind may run
 * only once per binding.
 */
package com.example.shimaostaff.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.shimaostaff.R;

public class AfterSalesActivity_ViewBinding implements Unbinder {
  private AfterSalesActivity target;

  /**
   * Keeps the back-button view so that unbind can remove the listener set on it.
   */
  private View view7f0a0474;

  public AfterSalesActivity_ViewBinding(AfterSalesActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set
    // when this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public AfterSalesActivity_ViewBinding(final AfterSalesActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws, naming the field, if the id is absent under source or the view
    // is not of the requested class.
    target.funcs_home_layout_create = Utils.findRequiredViewAsType(source, R.id.funcs_home_layout_create, "field 'funcs_home_layout_create'", RecyclerView.class);
    target.recycler_track = Utils.findRequiredViewAsType(source, R.id.recycler_track, "field 'recycler_track'", RecyclerView.class);
    target.tv_create = Utils.findRequiredViewAsType(source, R.id.tv_create, "field 'tv_create'", TextView.class);
    target.tv_track = Utils.findRequiredViewAsType(source, R.id.tv_track, "field 'tv_track'", TextView.class);
    target.item_ll = Utils.findRequiredViewAsType(source, R.id.item_ll, "field 'item_ll'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view7f0a0474 = view;
    // The debouncing listener filters rapid repeated taps before forwarding the tapped view to the
    // activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AfterSalesActivity target = this.target;
    // A second call finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.funcs_home_layout_create = null;
    target.recycler_track = null;
    target.tv_create = null;
    target.tv_track = null;
    target.item_ll = null;

    // Removes the listener, which holds a reference to the activity, from a view that may outlive
    // this binding.
    view7f0a0474.setOnClickListener(null);
    view7f0a0474 = null;
  }
}
