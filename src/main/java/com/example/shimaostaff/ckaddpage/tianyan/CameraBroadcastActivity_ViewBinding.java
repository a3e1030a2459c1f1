/*
 * Binds the ten views of CameraBroadcastActivity by id from its layout and clears them again on
 * unbind, following the ButterKnife pattern for @BindView fields.
 */
package com.example.shimaostaff.ckaddpage.tianyan;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.shimaostaff.R;
import com.example.shimaostaff.opendoor.weight.RoundRectImageView;
import com.google.android.material.tabs.TabLayout;

public class CameraBroadcastActivity_ViewBinding implements Unbinder {
  private CameraBroadcastActivity target;

  /**
   * Uses the window's decor view as the search root, so setContentView must already have run when
   * this constructor is called.
   */
  public CameraBroadcastActivity_ViewBinding(CameraBroadcastActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws with the field name in its message if the id is missing or the view has
   * another type. A layout change that drops or retypes one of these views therefore breaks
   * binding in onCreate.
   */
  public CameraBroadcastActivity_ViewBinding(CameraBroadcastActivity target, View source) {
    this.target = target;

    target.headView = Utils.findRequiredViewAsType(source, R.id.head_view, "field 'headView'", RelativeLayout.class);
    target.ivTopBg = Utils.findRequiredViewAsType(source, R.id.iv_top_bg, "field 'ivTopBg'", ImageView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", LinearLayout.class);
    target.currentVillage = Utils.findRequiredViewAsType(source, R.id.currentVillage, "field 'currentVillage'", TextView.class);
    target.horizonTabLayout = Utils.findRequiredViewAsType(source, R.id.horizon_tab_layout, "field 'horizonTabLayout'", TabLayout.class);
    target.rvMallSel = Utils.findRequiredViewAsType(source, R.id.rv_mall_sel, "field 'rvMallSel'", RecyclerView.class);
    target.tianyan_empty = Utils.findRequiredViewAsType(source, R.id.tianyan_empty, "field 'tianyan_empty'", LinearLayout.class);
    target.tianyan_data = Utils.findRequiredViewAsType(source, R.id.tianyan_data, "field 'tianyan_data'", LinearLayout.class);
    target.ty_item_name = Utils.findRequiredViewAsType(source, R.id.ty_item_name, "field 'ty_item_name'", TextView.class);
    target.tianyan_bg = Utils.findRequiredViewAsType(source, R.id.tianyan_bg, "field 'tianyan_bg'", RoundRectImageView.class);
  }

  /**
   * Can run only once: a second call throws because target was already cleared. Nulling the fields
   * drops the activity's references to its views after unbinding.
   */
  @Override
  public void unbind() {
    CameraBroadcastActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headView = null;
    target.ivTopBg = null;
    target.address = null;
    target.currentVillage = null;
    target.horizonTabLayout = null;
    target.rvMallSel = null;
    target.tianyan_empty = null;
    target.tianyan_data = null;
    target.ty_item_name = null;
    target.tianyan_bg = null;
  }
}
