/*
 * Performs the view lookups behind ButterKnife.bind for the entry activity. The constructor
 * assigns each annotated field from a root view, and unbind nulls them again so the activity's
 * views are no longer held.
 */
package com.example.shimaostaff.ckaddpage.Rectification;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.shimaostaff.R;

public class RectificationEntryActivity_ViewBinding implements Unbinder {
  private RectificationEntryActivity target;

  @UiThread
  public RectificationEntryActivity_ViewBinding(RectificationEntryActivity target) {
    // With no explicit root, the window's decor view is searched, which contains everything set by
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RectificationEntryActivity_ViewBinding(RectificationEntryActivity target, View source) {
    this.target = target;

    // Throws if the id is missing from the layout or has another view type, and names the quoted
    // field in the message.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvWorklistKhfw = Utils.findRequiredViewAsType(source, R.id.tv_worklist_khfw, "field 'tvWorklistKhfw'", TextView.class);
    target.llNormalCheck = Utils.findRequiredViewAsType(source, R.id.ll_normal_check, "field 'llNormalCheck'", LinearLayout.class);
    target.llSelfCheck = Utils.findRequiredViewAsType(source, R.id.ll_self_check, "field 'llSelfCheck'", LinearLayout.class);
    target.ll_nk_phaseLL = Utils.findRequiredViewAsType(source, R.id.ll_nk_phaseLL, "field 'll_nk_phaseLL'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RectificationEntryActivity target = this.target;
    // A second unbind fails here because the first one cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvWorklistKhfw = null;
    target.llNormalCheck = null;
    target.llSelfCheck = null;
    target.ll_nk_phaseLL = null;
  }
}
