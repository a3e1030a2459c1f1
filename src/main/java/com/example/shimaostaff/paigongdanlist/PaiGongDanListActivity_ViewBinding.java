/*
 * Connects the activity's annotated fields and click handler to its layout views. The constructor
 * finds each view by ID in the source view, casts it into the matching field, and gives three
 * views click listeners that forward to onViewClicked. unbind reverses this: it clears the fields
 * and listeners, and it can run only once per binding.
 */
package com.example.shimaostaff.paigongdanlist;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.shimaostaff.R;
import com.example.shimaostaff.filter.SMFilterView;
import com.example.shimaostaff.view.DropdownButton;
import com.example.shimaostaff.view.DropdownListButton;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PaiGongDanListActivity_ViewBinding implements Unbinder {
  private PaiGongDanListActivity target;

  private View ivBackView;

  private View tvWypgdDivideView;

  private View tvSxView;

  /**
   * For an activity, the window's decor view is used as the root for every lookup.
   */
  public PaiGongDanListActivity_ViewBinding(PaiGongDanListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PaiGongDanListActivity_ViewBinding(final PaiGongDanListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with the given description when the ID is not in the layout, so a
    // missing view fails at bind time, not at first use.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener drops rapid repeat taps before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.dropdownListbutton2 = Utils.findRequiredViewAsType(source, R.id.dropdownListbutton2, "field 'dropdownListbutton2'", DropdownListButton.class);
    target.dropdownbutton1 = Utils.findRequiredViewAsType(source, R.id.dropdownbutton1, "field 'dropdownbutton1'", DropdownButton.class);
    target.dropdownbutton2 = Utils.findRequiredViewAsType(source, R.id.dropdownbutton2, "field 'dropdownbutton2'", DropdownButton.class);
    target.dropdownbutton3 = Utils.findRequiredViewAsType(source, R.id.dropdownbutton3, "field 'dropdownbutton3'", DropdownButton.class);
    target.dropdownbutto4 = Utils.findRequiredViewAsType(source, R.id.dropdownbutto4, "field 'dropdownbutto4'", DropdownButton.class);
    target.xrvPgdlist = Utils.findRequiredViewAsType(source, R.id.xrv_pgdlist, "field 'xrvPgdlist'", RecyclerView.class);
    target.llListwsj = Utils.findRequiredViewAsType(source, R.id.ll_listwsj, "field 'llListwsj'", LinearLayout.class);
    target.srfList = Utils.findRequiredViewAsType(source, R.id.srf_list, "field 'srfList'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_wypgd_divide, "field 'tvWypgdDivide' and method 'onViewClicked'");
    target.tvWypgdDivide = Utils.castView(view, R.id.tv_wypgd_divide, "field 'tvWypgdDivide'", DropdownButton.class);
    tvWypgdDivideView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.dropdownbutto5 = Utils.findRequiredViewAsType(source, R.id.dropdownbutto5, "field 'dropdownbutto5'", DropdownButton.class);
    target.m_filterView = Utils.findRequiredViewAsType(source, R.id.filter_view, "field 'm_filterView'", SMFilterView.class);
    // tv_sx has no field; its view is kept only so that unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.tv_sx, "method 'onViewClicked'");
    tvSxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PaiGongDanListActivity target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.dropdownListbutton2 = null;
    target.dropdownbutton1 = null;
    target.dropdownbutton2 = null;
    target.dropdownbutton3 = null;
    target.dropdownbutto4 = null;
    target.xrvPgdlist = null;
    target.llListwsj = null;
    target.srfList = null;
    target.tvWypgdDivide = null;
    target.dropdownbutto5 = null;
    target.m_filterView = null;

    // Removing the listeners stops the views from holding callbacks into the cleared activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvWypgdDivideView.setOnClickListener(null);
    tvWypgdDivideView = null;
    tvSxView.setOnClickListener(null);
    tvSxView = null;
  }
}
