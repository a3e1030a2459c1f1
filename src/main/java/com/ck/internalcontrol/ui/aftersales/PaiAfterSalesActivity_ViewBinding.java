/*
 * Binds the widgets of a PaiAfterSalesActivity screen into the activity's fields and sends clicks
 * from four views to its onClick method. The constructor finds each view by id under a root view,
 * checks its widget type, and keeps references to the clickable ones. unbind uses those references
 * to clear every field and listener, and it may run only once.
 */
package com.ck.internalcontrol.ui.aftersales;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ck.internalcontrol.R;

public class PaiAfterSalesActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. It is set to null by unbind, which marks the binding as cleared.
   */
  private PaiAfterSalesActivity target;

  /**
   * These View fields exist only so that unbind can remove the click listeners. Views that are
   * only stored in activity fields have none.
   */
  private View backParentView;

  private View rvWorkNodeView;

  private View imgTitTypeView;

  private View listView;

  public PaiAfterSalesActivity_ViewBinding(PaiAfterSalesActivity target) {
    // Uses the window's decor view as the root. The activity's layout must already be set, or the
    // required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public PaiAfterSalesActivity_ViewBinding(final PaiAfterSalesActivity target, View source) {
    this.target = target;

    View view;
    // backParent is both an activity field and a click source, so it is found once, cast, then
    // given a listener.
    view = Utils.findRequiredView(source, R.id.backParent, "field 'backParent' and method 'onClick'");
    target.backParent = Utils.castView(view, R.id.backParent, "field 'backParent'", RelativeLayout.class);
    backParentView = view;
    // Each listener forwards to the same target.onClick, which tells the views apart by id. The
    // debouncing drops a click that closely follows another.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.headerTitle = Utils.findRequiredViewAsType(source, R.id.headerTitle, "field 'headerTitle'", TextView.class);
    target.ivAction = Utils.findRequiredViewAsType(source, R.id.iv_action, "field 'ivAction'", ImageView.class);
    target.type_tv = Utils.findRequiredViewAsType(source, R.id.sp_type_tv, "field 'type_tv'", TextView.class);
    target.center_msg = Utils.findRequiredViewAsType(source, R.id.center_msg, "field 'center_msg'", EditText.class);
    target.check_view = Utils.findRequiredViewAsType(source, R.id.check_view, "field 'check_view'", LinearLayout.class);
    // The field type_tilte is bound to the id wl_list. Name and id are unrelated, so changes must
    // follow the id.
    target.type_tilte = Utils.findRequiredViewAsType(source, R.id.wl_list, "field 'type_tilte'", TextView.class);
    // rv_work_node is both stored in a field and made clickable, which is why this one uses
    // findRequiredView plus castView instead of findRequiredViewAsType.
    view = Utils.findRequiredView(source, R.id.rv_work_node, "field 'rv_work_node' and method 'onClick'");
    target.rv_work_node = Utils.castView(view, R.id.rv_work_node, "field 'rv_work_node'", TextView.class);
    rvWorkNodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // img_tit_type and list are click-only. The activity gets no field for them.
    view = Utils.findRequiredView(source, R.id.img_tit_type, "method 'onClick'");
    imgTitTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.list, "method 'onClick'");
    listView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PaiAfterSalesActivity target = this.target;
    // A repeated unbind throws instead of silently clearing fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backParent = null;
    target.headerTitle = null;
    target.ivAction = null;
    target.type_tv = null;
    target.center_msg = null;
    target.check_view = null;
    target.type_tilte = null;
    target.rv_work_node = null;

    // Detaching the listeners releases the anonymous classes that hold target.
    backParentView.setOnClickListener(null);
    backParentView = null;
    rvWorkNodeView.setOnClickListener(null);
    rvWorkNodeView = null;
    imgTitTypeView.setOnClickListener(null);
    imgTitTypeView = null;
    listView.setOnClickListener(null);
    listView = null;
  }
}
