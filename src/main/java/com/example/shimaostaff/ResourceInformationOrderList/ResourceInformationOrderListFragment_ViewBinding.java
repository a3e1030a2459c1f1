/*
 * Binds the fragment's list, empty-state layout, refresh layout and four dropdown buttons from the
 * inflated source view, and routes clicks on the tv_sx view to the fragment's onViewClicked
 * through a debouncing listener. unbind may run only once; it clears every bound field and
 * detaches the listener.
 */
package com.example.shimaostaff.ResourceInformationOrderList;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.shimaostaff.R;
import com.example.shimaostaff.view.DropdownButton;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ResourceInformationOrderListFragment_ViewBinding implements Unbinder {
  private ResourceInformationOrderListFragment target;

  /**
   * Kept so that unbind can remove the click listener, since no fragment field holds this view.
   */
  private View tvSxView;

  public ResourceInformationOrderListFragment_ViewBinding(final ResourceInformationOrderListFragment target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the layout or the view has another type, so a
    // layout change shows up at bind time.
    target.xrvResouceinformationList = Utils.findRequiredViewAsType(source, R.id.xrv_resouceinformation_list, "field 'xrvResouceinformationList'", RecyclerView.class);
    target.llListwsj = Utils.findRequiredViewAsType(source, R.id.ll_listwsj, "field 'llListwsj'", LinearLayout.class);
    target.srfList = Utils.findRequiredViewAsType(source, R.id.srf_list, "field 'srfList'", SmartRefreshLayout.class);
    target.dropdownbutton1 = Utils.findRequiredViewAsType(source, R.id.dropdownbutton1, "field 'dropdownbutton1'", DropdownButton.class);
    target.dropdownbutton2 = Utils.findRequiredViewAsType(source, R.id.dropdownbutton2, "field 'dropdownbutton2'", DropdownButton.class);
    target.dropdownbutton3 = Utils.findRequiredViewAsType(source, R.id.dropdownbutton3, "field 'dropdownbutton3'", DropdownButton.class);
    target.dropdownbutton4 = Utils.findRequiredViewAsType(source, R.id.dropdownbutton4, "field 'dropdownbutton4'", DropdownButton.class);
    View view;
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
    ResourceInformationOrderListFragment target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xrvResouceinformationList = null;
    target.llListwsj = null;
    target.srfList = null;
    target.dropdownbutton1 = null;
    target.dropdownbutton2 = null;
    target.dropdownbutton3 = null;
    target.dropdownbutton4 = null;

    // Clearing the listener drops the anonymous listener's reference to the fragment.
    tvSxView.setOnClickListener(null);
    tvSxView = null;
  }
}
