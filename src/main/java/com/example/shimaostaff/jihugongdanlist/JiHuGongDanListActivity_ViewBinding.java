/*
 * Connects the activity's annotated fields to views found by id and sends clicks on the back
 * button, the block button and the filter button to onViewClicked. Each click goes through a
 * debouncing listener. unbind may run only once: it nulls every bound field and detaches the three
 * listeners.
 */
package com.example.shimaostaff.jihugongdanlist;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.shimaostaff.R;
import com.example.shimaostaff.filter.SMFilterView;
import com.example.shimaostaff.view.DropdownButton;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class JiHuGongDanListActivity_ViewBinding implements Unbinder {
  private JiHuGongDanListActivity target;

  private View ivBackView;

  private View tvWyjhgdDivideView;

  private View tvSxView;

  /**
   * Uses the window's decor view as the root for all lookups.
   */
  public JiHuGongDanListActivity_ViewBinding(JiHuGongDanListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public JiHuGongDanListActivity_ViewBinding(final JiHuGongDanListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or has the wrong type, and its message
    // names the field.
    target.tv_header_name = Utils.findRequiredViewAsType(source, R.id.tv_header_name, "field 'tv_header_name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // A DebouncingOnClickListener drops repeated clicks that arrive before the previous one is
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.dropdownbutton1 = Utils.findRequiredViewAsType(source, R.id.dropdownbutton1, "field 'dropdownbutton1'", DropdownButton.class);
    target.dropdownbutton2 = Utils.findRequiredViewAsType(source, R.id.dropdownbutton2, "field 'dropdownbutton2'", DropdownButton.class);
    target.dropdownbutton3 = Utils.findRequiredViewAsType(source, R.id.dropdownbutton3, "field 'dropdownbutton3'", DropdownButton.class);
    target.spWorkGdlx = Utils.findRequiredViewAsType(source, R.id.sp_work_gdlx, "field 'spWorkGdlx'", Spinner.class);
    target.spWorkSfcs = Utils.findRequiredViewAsType(source, R.id.sp_work_sfcs, "field 'spWorkSfcs'", Spinner.class);
    target.xrvJhgdlist = Utils.findRequiredViewAsType(source, R.id.xrv_jhgdlist, "field 'xrvJhgdlist'", RecyclerView.class);
    target.llListwsj = Utils.findRequiredViewAsType(source, R.id.ll_listwsj, "field 'llListwsj'", LinearLayout.class);
    target.srfList = Utils.findRequiredViewAsType(source, R.id.srf_list, "field 'srfList'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_wyjhgd_divide, "field 'tvWyjhgdDivide' and method 'onViewClicked'");
    target.tvWyjhgdDivide = Utils.castView(view, R.id.tv_wyjhgd_divide, "field 'tvWyjhgdDivide'", DropdownButton.class);
    tvWyjhgdDivideView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.m_fiterView = Utils.findRequiredViewAsType(source, R.id.filter_view, "field 'm_fiterView'", SMFilterView.class);
    // tv_sx has no field, so only its click listener is kept for unbind.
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
    JiHuGongDanListActivity target = this.target;
    // A second call throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_header_name = null;
    target.ivBack = null;
    target.dropdownbutton1 = null;
    target.dropdownbutton2 = null;
    target.dropdownbutton3 = null;
    target.spWorkGdlx = null;
    target.spWorkSfcs = null;
    target.xrvJhgdlist = null;
    target.llListwsj = null;
    target.srfList = null;
    target.tvWyjhgdDivide = null;
    target.m_fiterView = null;

    // Detaching the listeners removes the views' references to the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvWyjhgdDivideView.setOnClickListener(null);
    tvWyjhgdDivideView = null;
    tvSxView.setOnClickListener(null);
    tvSxView = null;
  }
}
