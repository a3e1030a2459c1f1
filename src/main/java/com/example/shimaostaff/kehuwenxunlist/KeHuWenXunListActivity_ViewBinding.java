/*
 * Connects KeHuWenXunListActivity to its layout. Each bound field is found by id and cast to its
 * declared type. The back, block and filter views also get a debounced click listener that
 * forwards to onViewClicked. unbind reverses this by clearing the activity's fields and removing
 * those listeners, and it may run only once.
 */
package com.example.shimaostaff.kehuwenxunlist;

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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class KeHuWenXunListActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind and null afterwards, which is how a second unbind is detected.
   */
  private KeHuWenXunListActivity target;

  /**
   * The three clickable views are kept separately so unbind can remove their listeners after the
   * activity's fields are nulled.
   */
  private View ivBackView;

  private View tvGdkhwxDivideView;

  private View tvSxView;

  @UiThread
  public KeHuWenXunListActivity_ViewBinding(KeHuWenXunListActivity target) {
    // The one-argument form binds against the window's decor view, so the whole activity layout is
    // searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public KeHuWenXunListActivity_ViewBinding(final KeHuWenXunListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with the quoted description if the id is absent, and castView checks
    // the type. The view is kept in a field only so unbind can reach it.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener drops a click that comes right after another, so a double tap does
    // not finish twice or open two block choosers.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    target.wxDbCate = Utils.findRequiredViewAsType(source, R.id.wx_db_cate, "field 'wxDbCate'", DropdownButton.class);
    target.wxDbState = Utils.findRequiredViewAsType(source, R.id.wx_db_state, "field 'wxDbState'", DropdownButton.class);
    target.xrvKehuwenxunList = Utils.findRequiredViewAsType(source, R.id.xrv_kehuwenxun_list, "field 'xrvKehuwenxunList'", RecyclerView.class);
    target.llListwsj = Utils.findRequiredViewAsType(source, R.id.ll_listwsj, "field 'llListwsj'", LinearLayout.class);
    target.srfList = Utils.findRequiredViewAsType(source, R.id.srf_list, "field 'srfList'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_gdkhwx_divide, "field 'tvGdkhwxDivide' and method 'onViewClicked'");
    target.tvGdkhwxDivide = Utils.castView(view, R.id.tv_gdkhwx_divide, "field 'tvGdkhwxDivide'", DropdownButton.class);
    tvGdkhwxDivideView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.wxDbMe = Utils.findRequiredViewAsType(source, R.id.wx_db_me, "field 'wxDbMe'", DropdownButton.class);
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
    KeHuWenXunListActivity target = this.target;
    // A second call throws, because target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.ivSearch = null;
    target.wxDbCate = null;
    target.wxDbState = null;
    target.xrvKehuwenxunList = null;
    target.llListwsj = null;
    target.srfList = null;
    target.tvGdkhwxDivide = null;
    target.wxDbMe = null;
    target.tvSx = null;
    target.m_filterView = null;

    // Listeners are cleared so the views no longer hold callbacks that reference the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvGdkhwxDivideView.setOnClickListener(null);
    tvGdkhwxDivideView = null;
    tvSxView.setOnClickListener(null);
    tvSxView = null;
  }
}
