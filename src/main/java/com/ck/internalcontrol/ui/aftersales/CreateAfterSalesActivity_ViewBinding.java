/*
 * Binds the widgets of a CreateAfterSalesActivity screen into the activity's fields and sends
 * clicks from seven views to the activity's single onClick method. The constructor finds each view
 * by resource id under a root view and casts it to the widget type of the matching field. It keeps
 * its own references to the clickable views so that unbind can detach their listeners. unbind then
 * clears every field and listener it set. A binding can be unbound only once.
 */
package com.ck.internalcontrol.ui.aftersales;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ck.internalcontrol.R;

public class CreateAfterSalesActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind runs. After that it is null, which is how a second
   * unbind call is detected.
   */
  private CreateAfterSalesActivity target;

  /**
   * Each View field below holds a clickable view only so that unbind can remove its listener. A
   * view that is only read into an activity field needs no such reference.
   */
  private View backParentView;

  private View itemZrTvView;

  private View listView;

  private View rvWorkNodeListView;

  private View llListwsjView;

  private View rvWorkNodeView;

  private View centerHouseCgytView;

  /**
   * Uses the window's decor view as the root, so ids anywhere in the activity's content can be
   * found. The layout must already be set, or the required lookups fail.
   */
  public CreateAfterSalesActivity_ViewBinding(CreateAfterSalesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CreateAfterSalesActivity_ViewBinding(final CreateAfterSalesActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the hierarchy, and the description string
    // goes into that error message. backParent is both stored in a field and given a click
    // listener, so it is looked up once and then cast.
    view = Utils.findRequiredView(source, R.id.backParent, "field 'backParent' and method 'onClick'");
    target.backParent = Utils.castView(view, R.id.backParent, "field 'backParent'", RelativeLayout.class);
    backParentView = view;
    // DebouncingOnClickListener ignores a click that comes right after another one. Every
    // clickable view here forwards to the same target.onClick, which must tell them apart by view
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // findRequiredViewAsType combines the lookup with a type check. A layout widget of another
    // class makes binding fail at once, not later at use.
    target.headerTitle = Utils.findRequiredViewAsType(source, R.id.headerTitle, "field 'headerTitle'", TextView.class);
    target.ivAction = Utils.findRequiredViewAsType(source, R.id.iv_action, "field 'ivAction'", ImageView.class);
    target.type_tv = Utils.findRequiredViewAsType(source, R.id.sp_type_tv, "field 'type_tv'", TextView.class);
    // Several fields bind ids with unrelated names: province_tv to srf_list, city_tv to wl_list,
    // area_tv to select_list and phone to never. Renaming a layout id therefore means finding the
    // field by id here, not by name.
    target.province_tv = Utils.findRequiredViewAsType(source, R.id.srf_list, "field 'province_tv'", TextView.class);
    target.city_tv = Utils.findRequiredViewAsType(source, R.id.wl_list, "field 'city_tv'", TextView.class);
    target.area_tv = Utils.findRequiredViewAsType(source, R.id.select_list, "field 'area_tv'", TextView.class);
    target.tv_code = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tv_code'", EditText.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", EditText.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.never, "field 'phone'", EditText.class);
    target.detail = Utils.findRequiredViewAsType(source, R.id.detail, "field 'detail'", EditText.class);
    // et_checker_name is bound as a TextView, while the other text inputs here are bound as
    // EditText.
    target.et_checker_name = Utils.findRequiredViewAsType(source, R.id.et_checker_name, "field 'et_checker_name'", TextView.class);
    target.center_msg = Utils.findRequiredViewAsType(source, R.id.center_msg, "field 'center_msg'", EditText.class);
    target.radio = Utils.findRequiredViewAsType(source, R.id.radio, "field 'radio'", RadioGroup.class);
    target.cc_rb_yes = Utils.findRequiredViewAsType(source, R.id.cc_rb_yes, "field 'cc_rb_yes'", RadioButton.class);
    target.cc_rd_no = Utils.findRequiredViewAsType(source, R.id.cc_rd_no, "field 'cc_rd_no'", RadioButton.class);
    // These ids get click handling only and no activity field, so the activity cannot reach the
    // views themselves.
    view = Utils.findRequiredView(source, R.id.item_zr_tv, "method 'onClick'");
    itemZrTvView = view;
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
    view = Utils.findRequiredView(source, R.id.rv_work_node_list, "method 'onClick'");
    rvWorkNodeListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_listwsj, "method 'onClick'");
    llListwsjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rv_work_node, "method 'onClick'");
    rvWorkNodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.center_house_cgyt, "method 'onClick'");
    centerHouseCgytView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CreateAfterSalesActivity target = this.target;
    // A second call fails fast rather than nulling fields that may already belong to a new
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the field resets makes the binding count as cleared even if a later
    // line throws.
    this.target = null;

    target.backParent = null;
    target.headerTitle = null;
    target.ivAction = null;
    target.type_tv = null;
    target.province_tv = null;
    target.city_tv = null;
    target.area_tv = null;
    target.tv_code = null;
    target.name = null;
    target.phone = null;
    target.detail = null;
    target.et_checker_name = null;
    target.center_msg = null;
    target.radio = null;
    target.cc_rb_yes = null;
    target.cc_rd_no = null;

    // Removing the listeners drops the anonymous classes that capture target, so the views no
    // longer keep the activity reachable.
    backParentView.setOnClickListener(null);
    backParentView = null;
    itemZrTvView.setOnClickListener(null);
    itemZrTvView = null;
    listView.setOnClickListener(null);
    listView = null;
    rvWorkNodeListView.setOnClickListener(null);
    rvWorkNodeListView = null;
    llListwsjView.setOnClickListener(null);
    llListwsjView = null;
    rvWorkNodeView.setOnClickListener(null);
    rvWorkNodeView = null;
    centerHouseCgytView.setOnClickListener(null);
    centerHouseCgytView = null;
  }
}
