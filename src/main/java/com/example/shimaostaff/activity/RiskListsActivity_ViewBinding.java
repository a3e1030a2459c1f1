/*
 * Connects RiskListsActivity's annotated fields and its back-button handler to views found under a
 * root view, and undoes that on unbind. The one-argument constructor uses the window's decor view
 * as the root. findRequiredViewAsType looks up each id and casts the view, and the quoted text
 * names the field in the exception it throws when the lookup fails.
 */
package com.example.shimaostaff.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.shimaostaff.R;
import com.example.shimaostaff.ckaddpage.widget.gongge.FuncsHomeLayout;

public class RiskListsActivity_ViewBinding implements Unbinder {
  private RiskListsActivity target;

  private View ivBackView;

  public RiskListsActivity_ViewBinding(RiskListsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RiskListsActivity_ViewBinding(final RiskListsActivity target, View source) {
    this.target = target;

    target.funcs_home_layout_create = Utils.findRequiredViewAsType(source, R.id.funcs_home_layout_create, "field 'funcs_home_layout_create'", FuncsHomeLayout.class);
    target.recycler_track = Utils.findRequiredViewAsType(source, R.id.recycler_track, "field 'recycler_track'", RecyclerView.class);
    target.recycler_approve = Utils.findRequiredViewAsType(source, R.id.recycler_approve, "field 'recycler_approve'", RecyclerView.class);
    target.tv_create = Utils.findRequiredViewAsType(source, R.id.tv_create, "field 'tv_create'", TextView.class);
    target.tv_track = Utils.findRequiredViewAsType(source, R.id.tv_track, "field 'tv_track'", TextView.class);
    target.tv_approve = Utils.findRequiredViewAsType(source, R.id.tv_approve, "field 'tv_approve'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    // Back-view clicks pass through DebouncingOnClickListener before reaching onViewClicked. The
    // view is kept so unbind can remove the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RiskListsActivity target = this.target;
    // A second unbind throws, because the first one cleared target before clearing the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.funcs_home_layout_create = null;
    target.recycler_track = null;
    target.recycler_approve = null;
    target.tv_create = null;
    target.tv_track = null;
    target.tv_approve = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
