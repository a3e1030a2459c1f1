/*
 * Binds each field of the search activity to its view by resource id, then clears those fields
 * when unbinding. Binding happens once, in the constructor, and unbind is the only step that
 * undoes it. The ids, field names and types match the BindView fields declared in the activity.
 */
package com.ck.internalcontrol.ui.rentandsale;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ck.internalcontrol.R;
import com.ck.internalcontrol.wedgit.CreateRentSaleMoveView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class RentAndSaleSearchActivity_ViewBinding implements Unbinder {
  private RentAndSaleSearchActivity target;

  public RentAndSaleSearchActivity_ViewBinding(RentAndSaleSearchActivity target) {
    // When only the activity is given, the window's decor view is searched for the ids.
    this(target, target.getWindow().getDecorView());
  }

  public RentAndSaleSearchActivity_ViewBinding(RentAndSaleSearchActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if a view is missing or has the wrong type, and the error
    // names the field in quotes.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.backParent = Utils.findRequiredViewAsType(source, R.id.backParent, "field 'backParent'", RelativeLayout.class);
    target.headerTitle = Utils.findRequiredViewAsType(source, R.id.headerTitle, "field 'headerTitle'", TextView.class);
    target.headView = Utils.findRequiredViewAsType(source, R.id.head_view, "field 'headView'", RelativeLayout.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.ivDelSearch = Utils.findRequiredViewAsType(source, R.id.iv_del_search, "field 'ivDelSearch'", ImageView.class);
    target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
    target.xrvSendworkorderList = Utils.findRequiredViewAsType(source, R.id.xrv_sendworkorder_list, "field 'xrvSendworkorderList'", RecyclerView.class);
    target.srfList = Utils.findRequiredViewAsType(source, R.id.srf_list, "field 'srfList'", SmartRefreshLayout.class);
    target.llListwsj = Utils.findRequiredViewAsType(source, R.id.ll_listwsj, "field 'llListwsj'", LinearLayout.class);
    target.moveView = Utils.findRequiredViewAsType(source, R.id.img_remove, "field 'moveView'", CreateRentSaleMoveView.class);
  }

  @Override
  public void unbind() {
    RentAndSaleSearchActivity target = this.target;
    // Clearing target first makes a second unbind call throw instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.backParent = null;
    target.headerTitle = null;
    target.headView = null;
    target.etSearch = null;
    target.ivDelSearch = null;
    target.tvBack = null;
    target.xrvSendworkorderList = null;
    target.srfList = null;
    target.llListwsj = null;
    target.moveView = null;
  }
}
