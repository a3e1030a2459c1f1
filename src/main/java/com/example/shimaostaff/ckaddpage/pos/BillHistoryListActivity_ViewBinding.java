/*
 * Binds the views of the bill history list screen to BillHistoryListActivity's fields and releases
 * them again. The constructor looks up each of the twelve view IDs under a root view and stores it
 * in the activity's field. unbind() sets every field back to null. The two calls must be paired:
 * bind once, then unbind at most once.
 */
package com.example.shimaostaff.ckaddpage.pos;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.shimaostaff.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BillHistoryListActivity_ViewBinding implements Unbinder {
  private BillHistoryListActivity target;

  public BillHistoryListActivity_ViewBinding(BillHistoryListActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set when this runs, or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  public BillHistoryListActivity_ViewBinding(BillHistoryListActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the ID is missing under source or has the wrong class, and
    // its message names the quoted field, so a layout that drops any of these IDs fails at bind
    // time.
    target.ivTopBg = Utils.findRequiredViewAsType(source, R.id.iv_top_bg, "field 'ivTopBg'", ImageView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.backParent = Utils.findRequiredViewAsType(source, R.id.backParent, "field 'backParent'", RelativeLayout.class);
    target.headerTitle = Utils.findRequiredViewAsType(source, R.id.headerTitle, "field 'headerTitle'", TextView.class);
    target.ivAction = Utils.findRequiredViewAsType(source, R.id.iv_action, "field 'ivAction'", ImageView.class);
    target.headView = Utils.findRequiredViewAsType(source, R.id.head_view, "field 'headView'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.headSelContainer = Utils.findRequiredViewAsType(source, R.id.head_sel_container, "field 'headSelContainer'", RelativeLayout.class);
    target.emptyParent = Utils.findRequiredViewAsType(source, R.id.emptyParent, "field 'emptyParent'", RelativeLayout.class);
    target.tvHeaderName = Utils.findRequiredViewAsType(source, R.id.tv_header_name, "field 'tvHeaderName'", TextView.class);
    target.tvHouseName = Utils.findRequiredViewAsType(source, R.id.tv_house_name, "field 'tvHouseName'", TextView.class);
  }

  @Override
  public void unbind() {
    // The target is copied and the field nulled before clearing, so a second unbind() hits the
    // null check and throws instead of running the clearing again.
    BillHistoryListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to the view tree, so it can be garbage
    // collected after unbind.
    target.ivTopBg = null;
    target.ivBack = null;
    target.backParent = null;
    target.headerTitle = null;
    target.ivAction = null;
    target.headView = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.headSelContainer = null;
    target.emptyParent = null;
    target.tvHeaderName = null;
    target.tvHouseName = null;
  }
}
