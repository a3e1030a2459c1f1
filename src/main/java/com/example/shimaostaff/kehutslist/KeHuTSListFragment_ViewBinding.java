/*
 * Connects a KeHuTSListFragment to its layout with Butterknife. The constructor finds each
 * required view in source, casts it and stores it in the target's fields, and for three of them
 * attaches a debouncing click listener that forwards to target.onViewClicked. Those three views
 * are also kept here so unbind can detach their listeners. unbind may run only once; it clears
 * every target field so the fragment stops holding the destroyed views.
 */
package com.example.shimaostaff.kehutslist;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.shimaostaff.R;
import com.example.shimaostaff.view.DropdownButton;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class KeHuTSListFragment_ViewBinding implements Unbinder {
  private KeHuTSListFragment target;

  private View keTvDivideView;
  private View ketsTvDivideView;
  private View tvSxView;

  public KeHuTSListFragment_ViewBinding(final KeHuTSListFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view has another type; the quoted
    // text names the field in that error message.
    target.tsDbProperty = Utils.findRequiredViewAsType(source, R.id.ts_db_property, "field 'tsDbProperty'", DropdownButton.class);
    target.tsDbCate = Utils.findRequiredViewAsType(source, R.id.ts_db_cate, "field 'tsDbCate'", DropdownButton.class);
    target.tsDbState = Utils.findRequiredViewAsType(source, R.id.ts_db_state, "field 'tsDbState'", DropdownButton.class);
    target.xrvKehutsList = Utils.findRequiredViewAsType(source, R.id.xrv_kehuts_list, "field 'xrvKehutsList'", RecyclerView.class);
    target.llListwsj = Utils.findRequiredViewAsType(source, R.id.ll_listwsj, "field 'llListwsj'", LinearLayout.class);
    target.srfList = Utils.findRequiredViewAsType(source, R.id.srf_list, "field 'srfList'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.ke_tv_divide, "field 'keTvDivide' and method 'onViewClicked'");
    target.keTvDivide = Utils.castView(view, R.id.ke_tv_divide, "field 'keTvDivide'", DropdownButton.class);
    keTvDivideView = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself on the main
    // thread, so a rapid double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.kets_tv_divide, "field 'ketsTvDivide' and method 'onViewClicked'");
    target.ketsTvDivide = Utils.castView(view, R.id.kets_tv_divide, "field 'ketsTvDivide'", DropdownButton.class);
    ketsTvDivideView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sx, "field 'tvSx' and method 'onViewClicked'");
    target.tvSx = Utils.castView(view, R.id.tv_sx, "field 'tvSx'", TextView.class);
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
    KeHuTSListFragment target = this.target;
    // Once the first call has nulled target, a second call throws instead of clearing fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tsDbProperty = null;
    target.tsDbCate = null;
    target.tsDbState = null;
    target.xrvKehutsList = null;
    target.llListwsj = null;
    target.srfList = null;
    target.keTvDivide = null;
    target.ketsTvDivide = null;
    target.tvSx = null;

    // Removing the listeners drops the anonymous classes that capture target, so the views no
    // longer reference the fragment.
    keTvDivideView.setOnClickListener(null);
    keTvDivideView = null;
    ketsTvDivideView.setOnClickListener(null);
    ketsTvDivideView = null;
    tvSxView.setOnClickListener(null);
    tvSxView = null;
  }
}
