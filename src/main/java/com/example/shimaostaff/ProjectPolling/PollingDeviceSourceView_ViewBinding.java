/*
 * Links PollingDeviceSourceView's eight view fields to children of a view tree and later clears
 * them. The constructor looks up each field by resource id and assigns it, and unbind sets the
 * same eight fields back to null. unbind may run only once per binding.
 */
package com.example.shimaostaff.ProjectPolling;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.shimaostaff.R;

public class PollingDeviceSourceView_ViewBinding implements Unbinder {
  private PollingDeviceSourceView target;

  /**
   * Uses the target itself as the root to search, which suits a custom view that inflated its
   * layout into itself.
   */
  public PollingDeviceSourceView_ViewBinding(PollingDeviceSourceView target) {
    this(target, target);
  }

  public PollingDeviceSourceView_ViewBinding(PollingDeviceSourceView target, View source) {
    this.target = target;

    // Each lookup throws if its id is absent or the view has another type, so the layout must
    // contain all eight ids with matching widget types.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.name, "field 'tvName'", TextView.class);
    target.llPassParent = Utils.findRequiredViewAsType(source, R.id.pass_parent, "field 'llPassParent'", LinearLayout.class);
    target.ivPass = Utils.findRequiredViewAsType(source, R.id.pass_icon, "field 'ivPass'", ImageView.class);
    target.tvPass = Utils.findRequiredViewAsType(source, R.id.pass, "field 'tvPass'", TextView.class);
    target.llNoPassParent = Utils.findRequiredViewAsType(source, R.id.nopass_parent, "field 'llNoPassParent'", LinearLayout.class);
    target.ivNoPass = Utils.findRequiredViewAsType(source, R.id.nopass_icon, "field 'ivNoPass'", ImageView.class);
    target.tvNoPass = Utils.findRequiredViewAsType(source, R.id.nopass, "field 'tvNoPass'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.content, "field 'tvContent'", TextView.class);
  }

  @Override
  public void unbind() {
    PollingDeviceSourceView target = this.target;
    // The first unbind cleared target, so a second call fails here instead of nulling the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields so that the guard above catches every later call.
    this.target = null;

    target.tvName = null;
    target.llPassParent = null;
    target.ivPass = null;
    target.tvPass = null;
    target.llNoPassParent = null;
    target.ivNoPass = null;
    target.tvNoPass = null;
    target.tvContent = null;
  }
}
