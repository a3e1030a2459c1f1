/*
 * Connects AfterSaleHistoryActivity to its layout. The constructor finds the back icon, the name
 * text and the RecyclerView by id, writes them into the activity's fields, and routes back-icon
 * clicks to the activity's onClick. unbind reverses this exactly once; a second call throws.
 */
package com.ck.internalcontrol.ui.aftersales;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ck.internalcontrol.R;

public class AfterSaleHistoryActivity_ViewBinding implements Unbinder {
  private AfterSaleHistoryActivity target;

  private View viewIvBack;

  @UiThread
  public AfterSaleHistoryActivity_ViewBinding(AfterSaleHistoryActivity target) {
    // Views are looked up under the window's decor view, so the activity's content view must
    // already be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AfterSaleHistoryActivity_ViewBinding(final AfterSaleHistoryActivity target, View source) {
    this.target = target;

    View view;
    // A missing id makes the lookup throw IllegalStateException with this description. The view
    // found here becomes both the field and the click source.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    viewIvBack = view;
    // DebouncingOnClickListener ignores a further click until the pending one has been dispatched,
    // so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.wl_recycleView = Utils.findRequiredViewAsType(source, R.id.wl_recycleView, "field 'wl_recycleView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AfterSaleHistoryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;
    target.name = null;
    target.wl_recycleView = null;

    // The anonymous listener captures target, so detaching it drops the view's last reference to
    // the activity.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
