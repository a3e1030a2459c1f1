/*
 * Binds the quality-check list screen's views into fields of a QualityCheckListActivity and sends
 * clicks on three of them (the project selector, the back area and the tv_sx text) to the
 * activity's single onViewClicked handler. The constructor looks up every view under one root view
 * and fails at once if any is absent. It keeps the three clickable views in fields so that unbind
 * can detach their listeners. unbind may run only once: it clears the activity's view fields, then
 * removes the listeners and drops the stored views.
 */
package com.example.shimaostaff.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ck.internalcontrol.wedgit.CornerTabLayout;
import com.ck.internalcontrol.wedgit.filterview.MyFilterView;
import com.example.shimaostaff.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class QualityCheckListActivity_ViewBinding implements Unbinder {
  private QualityCheckListActivity target;

  private View view7f0904e6;

  private View view7f09012b;

  private View view7f090788;

  public QualityCheckListActivity_ViewBinding(QualityCheckListActivity target) {
    // This form uses the window's decor view as the root, so the activity must call setContentView
    // before creating the binding.
    this(target, target.getWindow().getDecorView());
  }

  public QualityCheckListActivity_ViewBinding(final QualityCheckListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not in the source hierarchy, and the message names the
    // field and method for that error.
    view = Utils.findRequiredView(source, R.id.tv_sel_project, "field 'tv_sel_project' and method 'onViewClicked'");
    target.tv_sel_project = Utils.castView(view, R.id.tv_sel_project, "field 'tv_sel_project'", TextView.class);
    // Kept so that unbind can remove this listener later.
    view7f0904e6 = view;
    // DebouncingOnClickListener ignores taps that arrive while an earlier click is still being
    // handled, so rapid double taps do not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views that are only held as fields, with no click handler, use findRequiredViewAsType, which
    // does the lookup and the cast in one call.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.backParent, "field 'backParent' and method 'onViewClicked'");
    target.backParent = Utils.castView(view, R.id.backParent, "field 'backParent'", RelativeLayout.class);
    view7f09012b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.headerTitle = Utils.findRequiredViewAsType(source, R.id.headerTitle, "field 'headerTitle'", TextView.class);
    target.headView = Utils.findRequiredViewAsType(source, R.id.head_view, "field 'headView'", RelativeLayout.class);
    target.filterView = Utils.findRequiredViewAsType(source, R.id.filter_view, "field 'filterView'", MyFilterView.class);
    target.ivTopBg = Utils.findRequiredViewAsType(source, R.id.iv_top_bg, "field 'ivTopBg'", ImageView.class);
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    // The field name and the id differ here: the view with id refresh_layout is stored in
    // srf_list.
    target.srf_list = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'srf_list'", SmartRefreshLayout.class);
    target.ll_listwsj = Utils.findRequiredViewAsType(source, R.id.ll_listwsj, "field 'll_listwsj'", RelativeLayout.class);
    target.cornerTabLayout = Utils.findRequiredViewAsType(source, R.id.corner_tab_layout, "field 'cornerTabLayout'", CornerTabLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_sx, "field 'tv_sx' and method 'onViewClicked'");
    target.tv_sx = Utils.castView(view, R.id.tv_sx, "field 'tv_sx'", TextView.class);
    view7f090788 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    QualityCheckListActivity target = this.target;
    // A second call to unbind throws, because target is already null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is nulled before the field clearing, so any later call is caught by the check
    // above.
    this.target = null;

    target.tv_sel_project = null;
    target.ivBack = null;
    target.backParent = null;
    target.headerTitle = null;
    target.headView = null;
    target.filterView = null;
    target.ivTopBg = null;
    target.recycler_view = null;
    target.srf_list = null;
    target.ll_listwsj = null;
    target.cornerTabLayout = null;
    target.tv_sx = null;

    // Each listener holds a reference to target, so detaching it releases the activity from the
    // view.
    view7f0904e6.setOnClickListener(null);
    view7f0904e6 = null;
    view7f09012b.setOnClickListener(null);
    view7f09012b = null;
    view7f090788.setOnClickListener(null);
    view7f090788 = null;
  }
}
