/*
 * Finds ten required views in SearchCenterStoreHouseCKActivity's layout and assigns them to the
 * activity's fields. No listeners are set here; clicks are wired elsewhere in the activity. unbind
 * nulls the same ten fields and may be called only once.
 */
package com.ck.internalcontrol.ui.centerstorehouse;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ck.internalcontrol.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SearchCenterStoreHouseCKActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second unbind sees the null and throws.
   */
  private SearchCenterStoreHouseCKActivity target;

  @UiThread
  public SearchCenterStoreHouseCKActivity_ViewBinding(SearchCenterStoreHouseCKActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchCenterStoreHouseCKActivity_ViewBinding(SearchCenterStoreHouseCKActivity target,
      View source) {
    this.target = target;

    target.llListwsj = Utils.findRequiredViewAsType(source, R.id.ll_listwsj, "field 'llListwsj'", LinearLayout.class);
    target.xrvSendworkorderList = Utils.findRequiredViewAsType(source, R.id.xrv_sendworkorder_list, "field 'xrvSendworkorderList'", RecyclerView.class);
    target.srfList = Utils.findRequiredViewAsType(source, R.id.srf_list, "field 'srfList'", SmartRefreshLayout.class);
    target.headView = Utils.findRequiredViewAsType(source, R.id.head_view, "field 'headView'", RelativeLayout.class);
    target.headerTitle = Utils.findRequiredViewAsType(source, R.id.header_title, "field 'headerTitle'", TextView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.backParent = Utils.findRequiredViewAsType(source, R.id.backParent, "field 'backParent'", RelativeLayout.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.ivDelSearch = Utils.findRequiredViewAsType(source, R.id.iv_del_search, "field 'ivDelSearch'", ImageView.class);
    target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchCenterStoreHouseCKActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind these fields stay null, so any later code that touches them gets a
    // NullPointerException.
    target.llListwsj = null;
    target.xrvSendworkorderList = null;
    target.srfList = null;
    target.headView = null;
    target.headerTitle = null;
    target.ivBack = null;
    target.backParent = null;
    target.etSearch = null;
    target.ivDelSearch = null;
    target.tvBack = null;
  }
}
