package com.example.shimaostaff.ckaddpage.meter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.example.shimaostaff.R;
import com.example.shimaostaff.view.DropdownButton;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import java.lang.IllegalStateException;
import java.lang.Override;

public class MeterReadListLocalFragment_ViewBinding implements Unbinder {
  private MeterReadListLocalFragment target;

  private View viewApprovalTvDivide;

  private View viewIvUploadAll;

  private View viewIvSearch;

  private View viewTvSearch;

  @UiThread
  public MeterReadListLocalFragment_ViewBinding(final MeterReadListLocalFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.approval_tv_divide, "field 'approvalTvDivide' and method 'onViewClicked'");
    target.approvalTvDivide = Utils.castView(view, R.id.approval_tv_divide, "field 'approvalTvDivide'", DropdownButton.class);
    viewApprovalTvDivide = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.xrvSendworkorderList = Utils.findRequiredViewAsType(source, R.id.xrv_sendworkorder_list, "field 'xrvSendworkorderList'", RecyclerView.class);
    target.topFilter = Utils.findRequiredViewAsType(source, R.id.top_filter, "field 'topFilter'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_upload_all, "field 'ivUploadAll' and method 'onViewClicked'");
    target.ivUploadAll = Utils.castView(view, R.id.iv_upload_all, "field 'ivUploadAll'", ImageView.class);
    viewIvUploadAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llListwsj = Utils.findRequiredViewAsType(source, R.id.ll_listwsj, "field 'llListwsj'", LinearLayout.class);
    target.srfList = Utils.findRequiredViewAsType(source, R.id.srf_list, "field 'srfList'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_search, "method 'onSearch'");
    viewIvSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSearch();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onSXClicked'");
    viewTvSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSXClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MeterReadListLocalFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.approvalTvDivide = null;
    target.xrvSendworkorderList = null;
    target.topFilter = null;
    target.ivUploadAll = null;
    target.llListwsj = null;
    target.srfList = null;

    viewApprovalTvDivide.setOnClickListener(null);
    viewApprovalTvDivide = null;
    viewIvUploadAll.setOnClickListener(null);
    viewIvUploadAll = null;
    viewIvSearch.setOnClickListener(null);
    viewIvSearch = null;
    viewTvSearch.setOnClickListener(null);
    viewTvSearch = null;
  }
}
