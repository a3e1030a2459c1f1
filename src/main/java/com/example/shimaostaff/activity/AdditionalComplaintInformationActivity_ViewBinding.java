/*
 * Binds AdditionalComplaintInformationActivity's back icon, content EditText and submit TextView
 * with ButterKnife, and routes both clicks to the activity's onViewClicked(View). The constructor
 * looks up each view under a root view and stores it in the activity's fields. unbind() clears
 * those fields and detaches the two click listeners, and it may run only once.
 */
package com.example.shimaostaff.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.shimaostaff.R;

public class AdditionalComplaintInformationActivity_ViewBinding implements Unbinder {
  private AdditionalComplaintInformationActivity target;

  /**
   * Kept only so that unbind() can remove the listener from the same view it was attached to.
   */
  private View viewIvBack;

  private View viewAdditionalTvTijiao;

  @UiThread
  public AdditionalComplaintInformationActivity_ViewBinding(AdditionalComplaintInformationActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AdditionalComplaintInformationActivity_ViewBinding(final AdditionalComplaintInformationActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description if the id is absent from the layout, so a
    // missing view fails at bind time rather than later.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    // The debouncing listener ignores further clicks until a re-enable posted to the main thread
    // has run, so a fast double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The text field gets no listener; the activity reads its text itself.
    target.additionalEtContent = Utils.findRequiredViewAsType(source, R.id.additional_et_content, "field 'additionalEtContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.additional_tv_tijiao, "field 'additionalTvTijiao' and method 'onViewClicked'");
    target.additionalTvTijiao = Utils.castView(view, R.id.additional_tv_tijiao, "field 'additionalTvTijiao'", TextView.class);
    viewAdditionalTvTijiao = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AdditionalComplaintInformationActivity target = this.target;
    // A second unbind() throws rather than failing later on null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.additionalEtContent = null;
    target.additionalTvTijiao = null;

    // The listeners are removed so the views no longer hold references back to the activity.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewAdditionalTvTijiao.setOnClickListener(null);
    viewAdditionalTvTijiao = null;
  }
}
