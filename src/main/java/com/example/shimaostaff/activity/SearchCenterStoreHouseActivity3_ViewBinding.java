/*
 * Injects ten views of a SearchCenterStoreHouseActivity3 layout, including a RecyclerView, a
 * SmartRefreshLayout, two RelativeLayouts, several header views and an EditText, into the target's
 * fields, and nulls them all in unbind. Only field references are set: there are no listeners, so
 * the activity must attach its own handlers, for instance to ivBack or etSearch. The decor-view
 * constructor needs the content view set beforehand, and a second unbind throws.
 */
package com.example.shimaostaff.activity;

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

import com.example.shimaostaff.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SearchCenterStoreHouseActivity3_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; afterwards it marks the binding as spent.
   */
  private SearchCenterStoreHouseActivity3 target;

  @UiThread
  public SearchCenterStoreHouseActivity3_ViewBinding(SearchCenterStoreHouseActivity3 target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchCenterStoreHouseActivity3_ViewBinding(SearchCenterStoreHouseActivity3 target,
      View source) {
    this.target = target;

    // A missing id, or a view of another class, stops binding with an IllegalStateException whose
    // message names the field, so layout and fields must stay in step.
    target.xrvSendworkorderList = Utils.findRequiredViewAsType(source, R.id.xrv_sendworkorder_list, "field 'xrvSendworkorderList'", RecyclerView.class);
    target.llListwsj = Utils.findRequiredViewAsType(source, R.id.ll_listwsj, "field 'llListwsj'", LinearLayout.class);
    target.srfList = Utils.findRequiredViewAsType(source, R.id.srf_list, "field 'srfList'", SmartRefreshLayout.class);
    target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.headerTitle = Utils.findRequiredViewAsType(source, R.id.headerTitle, "field 'headerTitle'", TextView.class);
    target.headView = Utils.findRequiredViewAsType(source, R.id.head_view, "field 'headView'", RelativeLayout.class);
    target.backParent = Utils.findRequiredViewAsType(source, R.id.backParent, "field 'backParent'", RelativeLayout.class);
    target.ivDelSearch = Utils.findRequiredViewAsType(source, R.id.iv_del_search, "field 'ivDelSearch'", ImageView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchCenterStoreHouseActivity3 target = this.target;
    // Rejects a repeated unbind; the first call left the target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field is reset so the activity no longer points at views from a discarded layout.
    target.xrvSendworkorderList = null;
    target.llListwsj = null;
    target.srfList = null;
    target.tvBack = null;
    target.ivBack = null;
    target.headerTitle = null;
    target.headView = null;
    target.backParent = null;
    target.ivDelSearch = null;
    target.etSearch = null;
  }
}
