package com.example.shimaostaff.ckaddpage.meter;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.example.shimaostaff.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import java.lang.IllegalStateException;
import java.lang.Override;

public class MeterReadSearchLocalActivity_ViewBinding implements Unbinder {
  private MeterReadSearchLocalActivity target;

  @UiThread
  public MeterReadSearchLocalActivity_ViewBinding(MeterReadSearchLocalActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MeterReadSearchLocalActivity_ViewBinding(final MeterReadSearchLocalActivity target, View source) {
    this.target = target;

    target.backParent = Utils.findRequiredViewAsType(source, R.id.backParent, "field 'backParent'", RelativeLayout.class);
    target.headerTitle = Utils.findRequiredViewAsType(source, R.id.headerTitle, "field 'headerTitle'", TextView.class);
    target.headView = Utils.findRequiredViewAsType(source, R.id.head_view, "field 'headView'", RelativeLayout.class);
    target.srfList = Utils.findRequiredViewAsType(source, R.id.srf_list, "field 'srfList'", SmartRefreshLayout.class);
    target.xrvSendworkorderList = Utils.findRequiredViewAsType(source, R.id.xrv_sendworkorder_list, "field 'xrvSendworkorderList'", RecyclerView.class);
    target.llListwsj = Utils.findRequiredViewAsType(source, R.id.ll_listwsj, "field 'llListwsj'", LinearLayout.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.ivDelSearch = Utils.findRequiredViewAsType(source, R.id.iv_del_search, "field 'ivDelSearch'", ImageView.class);
    target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MeterReadSearchLocalActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backParent = null;
    target.headerTitle = null;
    target.headView = null;
    target.srfList = null;
    target.xrvSendworkorderList = null;
    target.llListwsj = null;
    target.ivBack = null;
    target.etSearch = null;
    target.ivDelSearch = null;
    target.tvBack = null;
  }
}
