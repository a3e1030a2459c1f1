/*
 * Binds the activity's annotated view fields by looking up each id in a root view, and clears them
 * again on unbind. The one-argument constructor uses the window's decor view as that root.
 * findRequiredViewAsType fetches each view and casts it to the field's type.
 */
package com.ck.internalcontrol.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ck.internalcontrol.R;

public class AllFinishedActivity_ViewBinding implements Unbinder {
  private AllFinishedActivity target;

  public AllFinishedActivity_ViewBinding(AllFinishedActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AllFinishedActivity_ViewBinding(AllFinishedActivity target, View source) {
    this.target = target;

    // Each lookup passes a field description that appears in the error when the view is missing or
    // has another type.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.backParent = Utils.findRequiredViewAsType(source, R.id.backParent, "field 'backParent'", RelativeLayout.class);
    target.headerTitle = Utils.findRequiredViewAsType(source, R.id.headerTitle, "field 'headerTitle'", TextView.class);
    target.ivAction = Utils.findRequiredViewAsType(source, R.id.iv_action, "field 'ivAction'", ImageView.class);
    target.headView = Utils.findRequiredViewAsType(source, R.id.head_view, "field 'headView'", RelativeLayout.class);
    target.etManager = Utils.findRequiredViewAsType(source, R.id.et_manager, "field 'etManager'", EditText.class);
    target.etCheckerName = Utils.findRequiredViewAsType(source, R.id.et_checker_name, "field 'etCheckerName'", EditText.class);
    target.tvSelDate = Utils.findRequiredViewAsType(source, R.id.tv_sel_date, "field 'tvSelDate'", TextView.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    target.tvTextNum = Utils.findRequiredViewAsType(source, R.id.tv_text_num, "field 'tvTextNum'", TextView.class);
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
  }

  @Override
  public void unbind() {
    AllFinishedActivity target = this.target;
    // A second unbind fails here, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field drops the activity's references to its views.
    target.ivBack = null;
    target.backParent = null;
    target.headerTitle = null;
    target.ivAction = null;
    target.headView = null;
    target.etManager = null;
    target.etCheckerName = null;
    target.tvSelDate = null;
    target.tvSubmit = null;
    target.tvTextNum = null;
    target.etRemark = null;
  }
}
