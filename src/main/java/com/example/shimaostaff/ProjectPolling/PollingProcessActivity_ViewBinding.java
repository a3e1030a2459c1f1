/*
 * Wires a PollingProcessActivity to its inflated layout. The constructor looks up each view by
 * resource id, casts it to the type of the matching activity field and stores it there. Clicks on
 * ten of these views go to the activity's single onViewClicked(View) handler. Those ten clickable
 * views are also kept in this object's own fields, because unbind() needs them to detach the
 * listeners after it has cleared the activity's fields. The required order is to construct once
 * after the layout is present and then unbind once; a second unbind throws.
 */
package com.example.shimaostaff.ProjectPolling;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.shimaostaff.R;

public class PollingProcessActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; the constructor sets it and unbind() nulls it, using null as the
   * already-unbound marker.
   */
  private PollingProcessActivity target;

  /**
   * Each of these ten fields holds a view that got a click listener, so unbind() can still reach
   * it after the matching activity field has been nulled.
   */
  private View ivBackView;
  private View moreSourcesParentView;
  private View actionResendView;
  private View actionHistoryView;
  private View approveView;
  private View submitView;
  private View basicInfoUpView;
  private View sourcesMoreView;
  private View askForDelayView;
  private View bluetoothRetryView;

  /**
   * Binds against the whole window by using the decor view as the search root, so the activity's
   * content view has to be set before this runs or the required lookups fail.
   */
  public PollingProcessActivity_ViewBinding(PollingProcessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required: ButterKnife's Utils throws IllegalStateException, naming the field
   * from the quoted description, when an id is absent from source or the view is not of the
   * requested class. A layout change that drops or retypes one of these ids therefore breaks
   * binding at once instead of leaving a null field.
   */
  public PollingProcessActivity_ViewBinding(final PollingProcessActivity target, View source) {
    this.target = target;

    View view;
    // Clickable views are first found as a plain View so the same reference can be cast into the
    // activity field, saved in ivBackView for unbind(), and given the listener; every clickable
    // view below follows this pattern.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier debounced click is
    // still pending on the main thread, so a double tap reaches onViewClicked once. The handler
    // receives the clicked view and has to tell the ten sources apart from it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType does the find and the cast in one call, for views that need a field
    // but no listener.
    target.tvTypeName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvTypeName'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_statue, "field 'tvStatus'", TextView.class);
    target.tv_info = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tv_info'", TextView.class);
    target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_no, "field 'tvOrderNo'", TextView.class);
    target.tvDivideName = Utils.findRequiredViewAsType(source, R.id.tv_divide, "field 'tvDivideName'", TextView.class);
    target.tvTiaoxian = Utils.findRequiredViewAsType(source, R.id.tv_tiaoxian, "field 'tvTiaoxian'", TextView.class);
    target.tvManager = Utils.findRequiredViewAsType(source, R.id.tv_manager, "field 'tvManager'", TextView.class);
    target.tvCreateDate = Utils.findRequiredViewAsType(source, R.id.tv_create_date, "field 'tvCreateDate'", TextView.class);
    target.tvEndDate = Utils.findRequiredViewAsType(source, R.id.tv_end_date, "field 'tvEndDate'", TextView.class);
    target.tvDoneDate = Utils.findRequiredViewAsType(source, R.id.tv_done_date, "field 'tvDoneDate'", TextView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    target.tvRelativeDevicesTitle = Utils.findRequiredViewAsType(source, R.id.tv_relative_devices, "field 'tvRelativeDevicesTitle'", TextView.class);
    target.llDevicesParent = Utils.findRequiredViewAsType(source, R.id.devices_parent, "field 'llDevicesParent'", LinearLayout.class);
    target.tvSourceCode = Utils.findRequiredViewAsType(source, R.id.tv_source_code, "field 'tvSourceCode'", TextView.class);
    target.tv_source_mac = Utils.findRequiredViewAsType(source, R.id.tv_source_mac, "field 'tv_source_mac'", TextView.class);
    target.tvSourceName = Utils.findRequiredViewAsType(source, R.id.tv_source_name, "field 'tvSourceName'", TextView.class);
    target.tvSourceCategory = Utils.findRequiredViewAsType(source, R.id.tv_source_category, "field 'tvSourceCategory'", TextView.class);
    target.tvSourceNum = Utils.findRequiredViewAsType(source, R.id.tv_source_num, "field 'tvSourceNum'", TextView.class);
    target.tvSourcePos = Utils.findRequiredViewAsType(source, R.id.tv_source_pos, "field 'tvSourcePos'", TextView.class);
    target.tvSourceIndex = Utils.findRequiredViewAsType(source, R.id.tv_source_index, "field 'tvSourceIndex'", TextView.class);
    // The id starts with tv_ but the view is cast to LinearLayout; castView checks the runtime
    // type, so the layout must declare a LinearLayout-compatible view under this id.
    view = Utils.findRequiredView(source, R.id.tv_more_sources_parent, "field 'llMoreSourcesParent' and method 'onViewClicked'");
    target.llMoreSourcesParent = Utils.castView(view, R.id.tv_more_sources_parent, "field 'llMoreSourcesParent'", LinearLayout.class);
    moreSourcesParentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvNowSourceTitle = Utils.findRequiredViewAsType(source, R.id.tv_source_title, "field 'tvNowSourceTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.action_resend, "field 'llActionResend' and method 'onViewClicked'");
    target.llActionResend = Utils.castView(view, R.id.action_resend, "field 'llActionResend'", LinearLayout.class);
    actionResendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.action_history, "field 'llActionHistory' and method 'onViewClicked'");
    target.llActionHistory = Utils.castView(view, R.id.action_history, "field 'llActionHistory'", LinearLayout.class);
    actionHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The note entry is bound as an EditText although its id is tv_process_note, so the layout
    // must use an editable widget here.
    target.etProcessNote = Utils.findRequiredViewAsType(source, R.id.tv_process_note, "field 'etProcessNote'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_approve, "field 'tvApprove' and method 'onViewClicked'");
    target.tvApprove = Utils.castView(view, R.id.tv_approve, "field 'tvApprove'", TextView.class);
    approveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_up, "field 'tvBasicInfoUp' and method 'onViewClicked'");
    target.tvBasicInfoUp = Utils.castView(view, R.id.tv_up, "field 'tvBasicInfoUp'", TextView.class);
    basicInfoUpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llBasicInfoParent = Utils.findRequiredViewAsType(source, R.id.basic_info_parent, "field 'llBasicInfoParent'", LinearLayout.class);
    target.rlHistoryParent = Utils.findRequiredViewAsType(source, R.id.history_parent, "field 'rlHistoryParent'", RelativeLayout.class);
    target.llActions = Utils.findRequiredViewAsType(source, R.id.actions, "field 'llActions'", LinearLayout.class);
    target.rlResourceTitleParent = Utils.findRequiredViewAsType(source, R.id.resource_title_parent, "field 'rlResourceTitleParent'", RelativeLayout.class);
    // Bound as a plain View, so any widget type under this id is accepted.
    target.viewResourceLine = Utils.findRequiredView(source, R.id.resource_line, "field 'viewResourceLine'");
    target.rlDeviceResourceParent = Utils.findRequiredViewAsType(source, R.id.device_sources_parent, "field 'rlDeviceResourceParent'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.sources_more, "field 'rlSourcesMoreParent' and method 'onViewClicked'");
    target.rlSourcesMoreParent = Utils.castView(view, R.id.sources_more, "field 'rlSourcesMoreParent'", RelativeLayout.class);
    sourcesMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvMore = Utils.findRequiredViewAsType(source, R.id.more_title, "field 'tvMore'", TextView.class);
    target.ivMoreIcon = Utils.findRequiredViewAsType(source, R.id.more_source_icon, "field 'ivMoreIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.askForDelay, "field 'rlAskForDelay' and method 'onViewClicked'");
    target.rlAskForDelay = Utils.castView(view, R.id.askForDelay, "field 'rlAskForDelay'", RelativeLayout.class);
    askForDelayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlAskForDelayParent = Utils.findRequiredViewAsType(source, R.id.askForDelayParent, "field 'rlAskForDelayParent'", RelativeLayout.class);
    target.rlBasicInfo1 = Utils.findRequiredViewAsType(source, R.id.basicInfo1, "field 'rlBasicInfo1'", RelativeLayout.class);
    // Unlike rlBasicInfo1, this field must be a LinearLayout despite its rl prefix.
    target.rlBasicInfo2 = Utils.findRequiredViewAsType(source, R.id.basicInfo2, "field 'rlBasicInfo2'", LinearLayout.class);
    target.llProcessParent = Utils.findRequiredViewAsType(source, R.id.process_parent, "field 'llProcessParent'", LinearLayout.class);
    target.rlBluetoothStatusParent = Utils.findRequiredViewAsType(source, R.id.bluetooth_status_parent, "field 'rlBluetoothStatusParent'", RelativeLayout.class);
    target.tvBluetoothMessage = Utils.findRequiredViewAsType(source, R.id.bluetooth_message, "field 'tvBluetoothMessage'", TextView.class);
    target.bluetoothBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'bluetoothBar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.bluetooth_retry, "field 'tvBluetoothRetry' and method 'onViewClicked'");
    target.tvBluetoothRetry = Utils.castView(view, R.id.bluetooth_retry, "field 'tvBluetoothRetry'", TextView.class);
    bluetoothRetryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerImgList = Utils.findRequiredViewAsType(source, R.id.recycler_img_list, "field 'recyclerImgList'", RecyclerView.class);
    // progress_bar_rl must be a ProgressBar. It is a separate widget from bluetoothBar, which is
    // bound from the progress_bar id just above.
    target.progress_bar_rl = Utils.findRequiredViewAsType(source, R.id.progress_bar_rl, "field 'progress_bar_rl'", ProgressBar.class);
    target.flGDWebRight = Utils.findRequiredViewAsType(source, R.id.fl_gongdan_web_right, "field 'flGDWebRight'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    // Copies target and clears the field before doing any work, so a second unbind() finds null
    // and throws instead of clearing twice.
    PollingProcessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to the layout's views; activity code that reads one of these
    // fields after unbind() gets null.
    target.ivBack = null;
    target.tvTypeName = null;
    target.tvStatus = null;
    target.tv_info = null;
    target.tvOrderNo = null;
    target.tvDivideName = null;
    target.tvTiaoxian = null;
    target.tvManager = null;
    target.tvCreateDate = null;
    target.tvEndDate = null;
    target.tvDoneDate = null;
    target.tvLocation = null;
    target.tvRelativeDevicesTitle = null;
    target.llDevicesParent = null;
    target.tvSourceCode = null;
    target.tv_source_mac = null;
    target.tvSourceName = null;
    target.tvSourceCategory = null;
    target.tvSourceNum = null;
    target.tvSourcePos = null;
    target.tvSourceIndex = null;
    target.llMoreSourcesParent = null;
    target.tvNowSourceTitle = null;
    target.llActionResend = null;
    target.llActionHistory = null;
    target.etProcessNote = null;
    target.tvApprove = null;
    target.tvSubmit = null;
    target.tvBasicInfoUp = null;
    target.llBasicInfoParent = null;
    target.rlHistoryParent = null;
    target.llActions = null;
    target.rlResourceTitleParent = null;
    target.viewResourceLine = null;
    target.rlDeviceResourceParent = null;
    target.rlSourcesMoreParent = null;
    target.tvMore = null;
    target.ivMoreIcon = null;
    target.rlAskForDelay = null;
    target.rlAskForDelayParent = null;
    target.rlBasicInfo1 = null;
    target.rlBasicInfo2 = null;
    target.llProcessParent = null;
    target.rlBluetoothStatusParent = null;
    target.tvBluetoothMessage = null;
    target.bluetoothBar = null;
    target.tvBluetoothRetry = null;
    target.recyclerImgList = null;
    target.progress_bar_rl = null;
    target.flGDWebRight = null;

    // The listeners are removed through the saved references because the activity fields were just
    // nulled. Removing them detaches the anonymous listeners, which capture target, from the
    // views.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    moreSourcesParentView.setOnClickListener(null);
    moreSourcesParentView = null;
    actionResendView.setOnClickListener(null);
    actionResendView = null;
    actionHistoryView.setOnClickListener(null);
    actionHistoryView = null;
    approveView.setOnClickListener(null);
    approveView = null;
    submitView.setOnClickListener(null);
    submitView = null;
    basicInfoUpView.setOnClickListener(null);
    basicInfoUpView = null;
    sourcesMoreView.setOnClickListener(null);
    sourcesMoreView = null;
    askForDelayView.setOnClickListener(null);
    askForDelayView = null;
    bluetoothRetryView.setOnClickListener(null);
    bluetoothRetryView = null;
  }
}
