/*
 * Wires a CreateAskAboutActivity's layout views into its fields and sends their clicks to its
 * single onViewClicked handler, following Butter Knife's Unbinder contract. The constructor looks
 * up each required view by id inside the source view and casts it into the activity field. For
 * clickable views it also keeps a reference and attaches a debouncing click listener. unbind is
 * meant to run once after binding: it nulls the activity's fields and detaches every listener, and
 * a second call throws.
 */
package com.example.shimaostaff.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.shimaostaff.R;

public class CreateAskAboutActivity_ViewBinding implements Unbinder {
  /**
   * Set only between construction and unbind; unbind treats null here as a sign that bindings were
   * already cleared.
   */
  private CreateAskAboutActivity target;

  /**
   * These view references are kept only so unbind can remove click listeners; the back button has
   * no activity field, so ivBackView is its only handle.
   */
  private View askaboutTvDivideView;

  private View askaboutLlHouseView;

  private View askaboutLlWayView;

  private View askaboutLlTypeView;

  private View askaboutTvSubmitView;

  private View ivBackView;

  public CreateAskAboutActivity_ViewBinding(CreateAskAboutActivity target) {
    // Searches ids across the whole window's decor view, so setContentView must already have run
    // or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public CreateAskAboutActivity_ViewBinding(final CreateAskAboutActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the description string names the field and
    // method in that error; this view is both stored in a field and made clickable.
    view = Utils.findRequiredView(source, R.id.askabout_tv_divide, "field 'askaboutTvDivide' and method 'onViewClicked'");
    target.askaboutTvDivide = Utils.castView(view, R.id.askabout_tv_divide, "field 'askaboutTvDivide'", TextView.class);
    askaboutTvDivideView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks; all six clickable views call the
    // same onViewClicked, so the activity must branch on the passed view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Input-only views are found and cast in one step and get no listener, so nothing is kept for
    // unbind to clean up.
    target.askaboutTvPhone = Utils.findRequiredViewAsType(source, R.id.askabout_tv_phone, "field 'askaboutTvPhone'", EditText.class);
    target.askaboutTvName = Utils.findRequiredViewAsType(source, R.id.askabout_tv_name, "field 'askaboutTvName'", EditText.class);
    target.askaboutTvHouse = Utils.findRequiredViewAsType(source, R.id.askabout_tv_house, "field 'askaboutTvHouse'", TextView.class);
    view = Utils.findRequiredView(source, R.id.askabout_ll_house, "field 'askaboutLlHouse' and method 'onViewClicked'");
    target.askaboutLlHouse = Utils.castView(view, R.id.askabout_ll_house, "field 'askaboutLlHouse'", LinearLayout.class);
    askaboutLlHouseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.askaboutTvWay = Utils.findRequiredViewAsType(source, R.id.askabout_tv_way, "field 'askaboutTvWay'", TextView.class);
    view = Utils.findRequiredView(source, R.id.askabout_ll_way, "field 'askaboutLlWay' and method 'onViewClicked'");
    target.askaboutLlWay = Utils.castView(view, R.id.askabout_ll_way, "field 'askaboutLlWay'", LinearLayout.class);
    askaboutLlWayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.askaboutTvType = Utils.findRequiredViewAsType(source, R.id.askabout_tv_type, "field 'askaboutTvType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.askabout_ll_type, "field 'askaboutLlType' and method 'onViewClicked'");
    target.askaboutLlType = Utils.castView(view, R.id.askabout_ll_type, "field 'askaboutLlType'", LinearLayout.class);
    askaboutLlTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.askaboutEtContent = Utils.findRequiredViewAsType(source, R.id.askabout_et_content, "field 'askaboutEtContent'", EditText.class);
    target.askaboutRvImglist = Utils.findRequiredViewAsType(source, R.id.askabout_rv_imglist, "field 'askaboutRvImglist'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.askabout_tv_submit, "field 'askaboutTvSubmit' and method 'onViewClicked'");
    target.askaboutTvSubmit = Utils.castView(view, R.id.askabout_tv_submit, "field 'askaboutTvSubmit'", TextView.class);
    askaboutTvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back button is bound only for its click, with no field assigned on the activity.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CreateAskAboutActivity target = this.target;
    // Clearing target before the rest of the work makes a second unbind fail fast instead of
    // touching views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields drops the activity's references to the bound views.
    target.askaboutTvDivide = null;
    target.askaboutTvPhone = null;
    target.askaboutTvName = null;
    target.askaboutTvHouse = null;
    target.askaboutLlHouse = null;
    target.askaboutTvWay = null;
    target.askaboutLlWay = null;
    target.askaboutTvType = null;
    target.askaboutLlType = null;
    target.askaboutEtContent = null;
    target.askaboutRvImglist = null;
    target.askaboutTvSubmit = null;

    // Removing listeners relies on the saved view references, because the activity fields were
    // already nulled above.
    askaboutTvDivideView.setOnClickListener(null);
    askaboutTvDivideView = null;
    askaboutLlHouseView.setOnClickListener(null);
    askaboutLlHouseView = null;
    askaboutLlWayView.setOnClickListener(null);
    askaboutLlWayView = null;
    askaboutLlTypeView.setOnClickListener(null);
    askaboutLlTypeView = null;
    askaboutTvSubmitView.setOnClickListener(null);
    askaboutTvSubmitView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
