/*
 * ButterKnife binding for KeHuBaoXiuListActivity. The constructor finds each required view in the
 * source, casts it into the activity's field, and for the back, block and filter views installs a
 * debounced click listener that forwards to onViewClicked. Those three views are also kept here so
 * unbind can detach their listeners. unbind nulls the activity's fields and may run only once.
 */
package com.example.shimaostaff.kehubaoxiulist;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.shimaostaff.R;
import com.example.shimaostaff.filter.SMFilterView;
import com.example.shimaostaff.view.DropdownButton;
import com.example.shimaostaff.view.DropdownListButton;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class KeHuBaoXiuListActivity_ViewBinding implements Unbinder {
  private KeHuBaoXiuListActivity target;

  private View ivBackView;

  private View tvGdkhbxDivideView;

  private View tvSxView;

  @UiThread
  public KeHuBaoXiuListActivity_ViewBinding(KeHuBaoXiuListActivity target) {
    // With no source given, the window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public KeHuBaoXiuListActivity_ViewBinding(final KeHuBaoXiuListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent, and the description names the field and method
    // in the error.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener drops clicks that arrive before it re-enables itself after the
    // previous click, so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    target.xrvKehubaoxiuList = Utils.findRequiredViewAsType(source, R.id.xrv_kehubaoxiu_list, "field 'xrvKehubaoxiuList'", RecyclerView.class);
    target.llListwsj = Utils.findRequiredViewAsType(source, R.id.ll_listwsj, "field 'llListwsj'", LinearLayout.class);
    target.srfList = Utils.findRequiredViewAsType(source, R.id.srf_list, "field 'srfList'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_gdkhbx_divide, "field 'tvGdkhbxDivide' and method 'onViewClicked'");
    target.tvGdkhbxDivide = Utils.castView(view, R.id.tv_gdkhbx_divide, "field 'tvGdkhbxDivide'", DropdownButton.class);
    tvGdkhbxDivideView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.bxDbArea = Utils.findRequiredViewAsType(source, R.id.bx_db_area, "field 'bxDbArea'", DropdownButton.class);
    target.bxDbCate = Utils.findRequiredViewAsType(source, R.id.bx_db_cate, "field 'bxDbCate'", DropdownListButton.class);
    target.bxDbState = Utils.findRequiredViewAsType(source, R.id.bx_db_state, "field 'bxDbState'", DropdownButton.class);
    target.bxDbMe = Utils.findRequiredViewAsType(source, R.id.bx_db_me, "field 'bxDbMe'", DropdownButton.class);
    view = Utils.findRequiredView(source, R.id.tv_sx, "field 'tvSx' and method 'onViewClicked'");
    target.tvSx = Utils.castView(view, R.id.tv_sx, "field 'tvSx'", TextView.class);
    tvSxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.m_filterView = Utils.findRequiredViewAsType(source, R.id.filter_view, "field 'm_filterView'", SMFilterView.class);
  }

  @Override
  public void unbind() {
    KeHuBaoXiuListActivity target = this.target;
    // Clearing target first makes a second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.ivSearch = null;
    target.xrvKehubaoxiuList = null;
    target.llListwsj = null;
    target.srfList = null;
    target.tvGdkhbxDivide = null;
    target.bxDbArea = null;
    target.bxDbCate = null;
    target.bxDbState = null;
    target.bxDbMe = null;
    target.tvSx = null;
    target.m_filterView = null;

    // Removing the listeners stops the kept views from holding the activity through the anonymous
    // listeners.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvGdkhbxDivideView.setOnClickListener(null);
    tvGdkhbxDivideView = null;
    tvSxView.setOnClickListener(null);
    tvSxView = null;
  }
}
