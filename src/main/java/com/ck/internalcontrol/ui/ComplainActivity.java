/*
 * Collects a written reason and up to three photos, then submits them as one complaint request.
 * goTo() packs five string extras, and initViews() reads them back into fields and wires a
 * character counter, a horizontal photo-picker list and the submit button. Submitting runs
 * uploadPics(), which always passes on to doComplain(): with the uploaded paths on success, or
 * with null on failure. doComplain() chains two network calls. The first fetches a code, and the
 * second sends the complaint built from that code, the text, the intent extras and the current
 * turn id. Picker results come back through onActivityResult() and are added to the adapter.
 */
package com.ck.internalcontrol.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.ck.internalcontrol.R;
import com.ck.internalcontrol.adapter.ICPhotoSelectAdapter;
import com.ck.internalcontrol.base.BaseActivity;
import com.ck.internalcontrol.bean.ComplainBean;
import com.ck.internalcontrol.bean.ComplainCodeBean;
import com.ck.internalcontrol.framehelper.gson.GsonHelper;
import com.ck.internalcontrol.framehelper.retrofit.RequestBodyWrap;
import com.ck.internalcontrol.request.RxRequestCenter;
import com.ck.internalcontrol.utils.MessageEvent;
import com.ck.internalcontrol.utils.PicSelectUtil;
import com.ck.internalcontrol.utils.TempDataManager;
import com.ck.internalcontrol.wedgit.CustomRecyclerView;
import com.ck.internalcontrol.wedgit.ProgressDialog;
import com.ck.project.utilmodule.utils.ToastUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class ComplainActivity extends BaseActivity {

  @BindView(R.id.back_parent)
  RelativeLayout backParent;

  @BindView(R.id.iv_back)
  ImageView ivBack;

  @BindView(R.id.iv_action)
  ImageView ivAction;

  @BindView(R.id.header_title)
  TextView headerTitle;

  @BindView(R.id.head_view)
  RelativeLayout headView;

  @BindView(R.id.et_input)
  EditText etInput;

  @BindView(R.id.tv_edit_num)
  TextView tvEditNum;

  @BindView(R.id.tv_submit)
  TextView tvSubmit;

  @BindView(R.id.rv_photo_selector)
  CustomRecyclerView rvPhotoSelector;

  /**
   * Holds the selected local photo paths. Its size drives both the picker's remaining count and
   * the list that gets uploaded.
   */
  private ICPhotoSelectAdapter mICPhotoSelectAdapter;

  /**
   * This field, together with the three below it, is filled from intent extras in initViews().
   * Each stays null when its extra is missing, and that null is later sent in the request
   * parameters unchanged.
   */
  private String auditTypeName;

  private String auditType;

  private String checkLevel;

  /**
   * Sent as auditTurnsPrjId, while projectId below is sent under its own name.
   */
  private String mCurProjectId;

  private String projectId;

  @Override
  protected int setContentId() {
    return R.layout.activity_complain;
  }

  @Override
  protected void initViews() {
    // Reads every extra under the same key that goTo() writes. A missing auditTypeName becomes the
    // literal text "null" when it is concatenated into appealType.
    if (getIntent() != null) {
      auditTypeName = getIntent().getStringExtra("auditTypeName");
      auditType = getIntent().getStringExtra("auditType");
      checkLevel = getIntent().getStringExtra("checkLevel");
      mCurProjectId = getIntent().getStringExtra("curProjectId");
      projectId = getIntent().getStringExtra("projectId");
    }

    headerTitle.setText("发起申诉");

    etInput.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Shows the trimmed length over a fixed 500, so "  ab " displays "2/500". Leading and
        // trailing spaces are not counted, which matches the trim done before submitting.
        tvEditNum.setText(s.toString().trim().length() + "/500");
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    });

    mICPhotoSelectAdapter = new ICPhotoSelectAdapter(this);
    // Caps the adapter at three photos, the same 3 used below to work out how many more the picker
    // may return.
    mICPhotoSelectAdapter.setMaxSize(3);
    rvPhotoSelector.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
    rvPhotoSelector.setAdapter(mICPhotoSelectAdapter);

    mICPhotoSelectAdapter.setAddListener(new ICPhotoSelectAdapter.AddPhotoClickListener() {
      @Override
      public void onAddClick(int position) {
        // Asks the picker only for the remaining slots: with one photo already selected it
        // requests 3 - 1 = 2.
        PicSelectUtil.selectPicture(ComplainActivity.this, 3 - mICPhotoSelectAdapter.getSelectedPhotos().size());
      }

      @Override
      public void onDelClick(String path) {

      }
    }, this);

    tvSubmit.setOnClickListener(v -> uploadPics());
  }

  /**
   * Every submission goes through the upload step first, including one with no photos selected,
   * and the text check happens later in doComplain().
   */
  private void uploadPics() {
    // The loading dialog shown here is stopped by doComplain() on each of its exits. It is also
    // stopped in the failure callback before the complaint is sent.
    ProgressDialog.showLoading(this, "上传图片中...");
    RxRequestCenter.uploadPics(this, mICPhotoSelectAdapter.getSelectedPhotos(), new RxRequestCenter.OnPicUploadListener2() {
      @Override
      public void onPicUploadFailed(String message) {
        ProgressDialog.stopLoading();
        ToastUtils.getInstance().showToast(ComplainActivity.this, "网络异常，上传图片失败");
        // After a failed upload the complaint is still submitted, with null pictures, so the
        // request runs without the loading dialog showing.
        doComplain(null);
      }

      @Override
      public void onPicUploadSuccess(List<String> picPathList) {
        // The dialog stays up through this path and is stopped inside doComplain().
        doComplain(picPathList);
      }
    });
  }

  private void doComplain(final List<String> picPathList) {
    final String appealComment = etInput.getText().toString().trim();
    // A reason that is empty after trimming ends the submission with no network request. Any
    // photos already uploaded by this point are simply not referenced.
    if (TextUtils.isEmpty(appealComment)) {
      ProgressDialog.stopLoading();
      ToastUtils.getInstance().showToast(this, "请填写申诉原因!");
      return;
    }

    // The code fetched first becomes appealCode in the second request, so the complaint is sent
    // only after that fetch succeeds. A failure in either call reaches the single error consumer
    // below.
    final Disposable disposable = RxRequestCenter.api().getComplainCode()
        .subscribeOn(Schedulers.io())
        .flatMap(new Function<ComplainCodeBean, ObservableSource<ComplainBean>>() {
          @Override
          public ObservableSource<ComplainBean> apply(ComplainCodeBean complainCodeBean) throws Exception {
            Map<String, Object> params = new HashMap<>();
            params.put("appealCode", complainCodeBean.getValue());
            // For example, an auditTypeName of A and a level name of B give "A-B" followed by the
            // fixed suffix.
            params.put("appealType", auditTypeName + "-" + MainListActivity.getNameNyCheckLevel(checkLevel) + "申诉");
            params.put("appealComment", appealComment);
            // Taken from the TempDataManager singleton at request time, not from the intent
            // extras.
            params.put("auditTurnsId", TempDataManager.getInstance().getCurTurnsId());
            params.put("auditTurnsPrjId", mCurProjectId);
            // isDele and status are sent as the constant 0 on every submission.
            params.put("isDele", 0);
            params.put("projectId", projectId);
            params.put("status", 0);

            params.put("checkLevel", checkLevel);
            params.put("auditType", auditType);

            // When the upload failed, the appealPictures key is left out entirely instead of being
            // sent as null. Otherwise the path list is embedded as a JSON string inside the JSON
            // body.
            if (picPathList != null) {
              params.put("appealPictures", GsonHelper.toJson(picPathList));
            }

            return RxRequestCenter.api().doComplain(RequestBodyWrap.wrap(params));
          }
        })
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Consumer<ComplainBean>() {
          @Override
          public void accept(ComplainBean complainBean) throws Exception {
            // Broadcasts MessageEvent(2) on the default EventBus before closing, so any subscribed
            // screen gets it even though this activity is finishing.
            EventBus.getDefault().post(new MessageEvent(2));
            ToastUtils.getInstance().showToast(ComplainActivity.this, complainBean.getMessage());

            ProgressDialog.stopLoading();
            // The screen closes only on success; on error it stays open with its text and photos,
            // so the user can submit again.
            finish();
          }
        }, new Consumer<Throwable>() {
          @Override
          public void accept(Throwable throwable) throws Exception {
            ProgressDialog.stopLoading();
            // Shows the raw throwable message from whichever of the two requests failed.
            ToastUtils.getInstance().showToast(ComplainActivity.this, throwable.getMessage());
          }
        });

    // The subscription is handed to the base class through addSubscribe.
    addSubscribe(disposable);
  }

  /**
   * auditType comes before auditTypeName in the parameters but not in the extras, and since both
   * are Strings, swapping them at a call site compiles silently.
   */
  public static void goTo(Context context, String auditType, String auditTypeName, String checkLevel, String curProjectId, String projectId) {
    Intent intent = new Intent(context, ComplainActivity.class);

    intent.putExtra("auditTypeName", auditTypeName);
    intent.putExtra("auditType", auditType);
    intent.putExtra("checkLevel", checkLevel);
    intent.putExtra("curProjectId", curProjectId);
    intent.putExtra("projectId", projectId);

    context.startActivity(intent);
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Only results with request code 188 and RESULT_OK are handled; cancelled picks and other
    // codes just go to the superclass.
    if (resultCode == Activity.RESULT_OK && requestCode == 188) {
      // 图片选择结果回调
      List<LocalMedia> localMediaList = PictureSelector.obtainMultipleResult(data);

      List<String> selectedList = new ArrayList<>();
      for (LocalMedia localMedia : localMediaList) {
        // The compressed file path is what gets stored and later uploaded, not the original media
        // path.
        selectedList.add(localMedia.getCompressPath());
      }

      // New paths are appended to the photos already in the adapter rather than replacing them.
      mICPhotoSelectAdapter.addPhotos(selectedList);
    }
  }

  @Override
  public void onDestroy() {
    // Dismisses any loading dialog still showing from an in-flight upload or request before the
    // activity is torn down.
    ProgressDialog.stopLoading();
    super.onDestroy();
  }
}
