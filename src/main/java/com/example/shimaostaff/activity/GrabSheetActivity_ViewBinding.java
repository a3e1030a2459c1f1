/*
 * Injects four views of a GrabSheetActivity layout into the activity's fields and forwards
 * back-button clicks to the target's no-argument onViewClicked(); unbind reverses both and may be
 * called only once.
 */
package com.example.shimaostaff.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.shimaostaff.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class GrabSheetActivity_ViewBinding implements Unbinder {
  private GrabSheetActivity target;

  /**
   * Kept apart from the target's ivBack field so unbind can still remove the listener after that
   * field is nulled.
   */
  private View viewIvBack;

  @UiThread
  public GrabSheetActivity_ViewBinding(GrabSheetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GrabSheetActivity_ViewBinding(final GrabSheetActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The handler takes no argument, so the target cannot tell which view was tapped; this
        // works only because the back view is the one click binding here.
        target.onViewClicked();
      }
    });
    target.srfList = Utils.findRequiredViewAsType(source, R.id.srf_list, "field 'srfList'", SmartRefreshLayout.class);
    target.xrvKehutsList = Utils.findRequiredViewAsType(source, R.id.xrv_kehuts_list, "field 'xrvKehutsList'", RecyclerView.class);
    target.llListwsj = Utils.findRequiredViewAsType(source, R.id.ll_listwsj, "field 'llListwsj'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GrabSheetActivity target = this.target;
    // A null target means unbind already ran; throwing here keeps the listener cleanup below from
    // dereferencing a null viewIvBack.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.srfList = null;
    target.xrvKehutsList = null;
    target.llListwsj = null;

    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
