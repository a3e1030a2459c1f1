/*
 * Binds MeterReadListActivity's back button, tab strip, pager and filter view to its fields. It
 * sends clicks on both the back button and the scan-code button to one onClick, which receives the
 * clicked view. Binding must happen on the UI thread after the content view is set. unbind nulls
 * the fields, detaches both listeners and may be called only once.
 */
package com.example.shimaostaff.ckaddpage.meter;

import android.view.View;
import android.widget.ImageView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.ck.internalcontrol.wedgit.filterview.MyFilterView;
import com.example.shimaostaff.R;
import com.google.android.material.tabs.TabLayout;
import java.lang.IllegalStateException;
import java.lang.Override;

public class MeterReadListActivity_ViewBinding implements Unbinder {
  private MeterReadListActivity target;

  private View viewIvBack;

  private View viewIvScanCode;

  @UiThread
  public MeterReadListActivity_ViewBinding(MeterReadListActivity target) {
    // Uses the decor view as the root, so lookups cover the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MeterReadListActivity_ViewBinding(final MeterReadListActivity target, View source) {
    this.target = target;

    View view;
    // A missing view throws at once, with the field and method named in the message.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    // The debouncing listener ignores repeated clicks that come in rapid succession before
    // forwarding to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.approvalTab = Utils.findRequiredViewAsType(source, R.id.approval_tab, "field 'approvalTab'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    target.filterView = Utils.findRequiredViewAsType(source, R.id.filter_view, "field 'filterView'", MyFilterView.class);
    // The scan-code button gets no activity field; only its click is bound, so the view is kept
    // here for unbind.
    view = Utils.findRequiredView(source, R.id.iv_scan_code, "method 'onClick'");
    viewIvScanCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MeterReadListActivity target = this.target;
    // Guards against a double unbind; target is set to null before the cleanup below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.approvalTab = null;
    target.viewPager = null;
    target.filterView = null;

    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    // Both listeners capture the activity, so each must be cleared for the activity to be
    // released.
    viewIvScanCode.setOnClickListener(null);
    viewIvScanCode = null;
  }
}
