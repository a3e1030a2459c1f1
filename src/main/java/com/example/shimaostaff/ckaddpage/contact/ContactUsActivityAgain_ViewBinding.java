/*
 * Binds fifteen views of a ContactUsActivityAgain screen to the activity's fields through
 * ButterKnife, and clears them again on unbind. The constructor looks up each view by resource id
 * inside a root view and casts it to the field's declared type. A missing id or a view of another
 * class fails at once, with an exception that names the field. unbind may run only once: after it,
 * every one of those view fields is null and a second call throws.
 */
package com.example.shimaostaff.ckaddpage.contact;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.ck.internalcontrol.wedgit.CustomRecyclerView;
import com.example.shimaostaff.R;
import java.lang.IllegalStateException;
import java.lang.Override;

public class ContactUsActivityAgain_ViewBinding implements Unbinder {
  private ContactUsActivityAgain target;

  @UiThread
  public ContactUsActivityAgain_ViewBinding(ContactUsActivityAgain target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContactUsActivityAgain_ViewBinding(final ContactUsActivityAgain target, View source) {
    this.target = target;

    // Every lookup is required. The quoted description only labels the error thrown when source
    // holds no view with this id, or holds one of a different class.
    target.backParent = Utils.findRequiredViewAsType(source, R.id.backParent, "field 'backParent'", RelativeLayout.class);
    target.headerTitle = Utils.findRequiredViewAsType(source, R.id.headerTitle, "field 'headerTitle'", TextView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.ivTopBg = Utils.findRequiredViewAsType(source, R.id.iv_top_bg, "field 'ivTopBg'", ImageView.class);
    target.headView = Utils.findRequiredViewAsType(source, R.id.head_view, "field 'headView'", RelativeLayout.class);
    target.ivAction = Utils.findRequiredViewAsType(source, R.id.iv_action, "field 'ivAction'", ImageView.class);
    target.tvAccount = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tvAccount'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.etCompany = Utils.findRequiredViewAsType(source, R.id.et_company, "field 'etCompany'", EditText.class);
    target.etEvent = Utils.findRequiredViewAsType(source, R.id.et_event, "field 'etEvent'", EditText.class);
    target.etDetails = Utils.findRequiredViewAsType(source, R.id.et_details, "field 'etDetails'", EditText.class);
    target.upload_file = Utils.findRequiredViewAsType(source, R.id.upload_file, "field 'upload_file'", TextView.class);
    target.detailRvPhoto = Utils.findRequiredViewAsType(source, R.id.detail_rv_photo, "field 'detailRvPhoto'", CustomRecyclerView.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContactUsActivityAgain target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind fail fast through the check above, instead of
    // nulling the fields a second time.
    this.target = null;

    target.backParent = null;
    target.headerTitle = null;
    target.ivBack = null;
    target.ivTopBg = null;
    target.headView = null;
    target.ivAction = null;
    target.tvAccount = null;
    target.tvName = null;
    target.tvPhone = null;
    target.etCompany = null;
    target.etEvent = null;
    target.etDetails = null;
    target.upload_file = null;
    target.detailRvPhoto = null;
    target.tvSubmit = null;
  }
}
