/*
 * Screen for filing a report from the signed-in user: it reads the stored account, fetches that
 * user's name and phone, and lets the user attach files that are uploaded at once. Attachments
 * come from the camera (request 1001), a Matisse gallery pick (1002) or a file picker (1003). Each
 * successful upload appends an ApplyFileBean to photoList, which backs the on-screen list, and
 * submitting posts the typed fields, the contact labels and the attachment URLs as JSON. Shared
 * state is photoList, userAccount and imgPath, and takePhoto must set imgPath before the camera
 * result arrives in onActivityResult.
 */
package com.example.shimaostaff.ckaddpage.contact;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ck.internalcontrol.base.BaseActivity;
import com.ck.internalcontrol.bean.phasell.ApplyFileBean;
import com.ck.internalcontrol.utils.FileCheckUtils;
import com.ck.internalcontrol.utils.GlideEngine;
import com.ck.internalcontrol.utils.StringUtil;
import com.ck.internalcontrol.utils.Util;
import com.ck.internalcontrol.wedgit.CustomRecyclerView;
import com.ck.internalcontrol.wedgit.ProgressDialog;
import com.ck.project.utilmodule.base.recycleradapter.BaseViewHolder;
import com.ck.project.utilmodule.base.recycleradapter.CommonAdapter;
import com.example.shimaostaff.Consts;
import com.example.shimaostaff.R;
import com.example.shimaostaff.bean.BaseResponseBean;
import com.example.shimaostaff.bean.GetUserByccountBean;
import com.example.shimaostaff.net.Constants;
import com.example.shimaostaff.net.RequestData;
import com.example.shimaostaff.net.okhttp.callback.ResponseCallBack;
import com.example.shimaostaff.tools.ToastUtil;
import com.example.shimaostaff.tools.UploadUtil;
import com.example.shimaostaff.tools.permission.IRequestPermissions;
import com.example.shimaostaff.tools.permission.PermissionUtil;
import com.example.shimaostaff.tools.permission.RequestPermissions;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.zhihu.matisse.Matisse;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class ContactUsActivityAgain extends BaseActivity {
    @BindView(R.id.backParent)
    RelativeLayout backParent;
    @BindView(R.id.headerTitle)
    TextView headerTitle;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_top_bg)
    ImageView ivTopBg;
    @BindView(R.id.head_view)
    RelativeLayout headView;
    @BindView(R.id.iv_action)
    ImageView ivAction;
    @BindView(R.id.tv_account)
    TextView tvAccount;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.et_company)
    EditText etCompany;
    @BindView(R.id.et_event)
    EditText etEvent;
    @BindView(R.id.et_details)
    EditText etDetails;
    @BindView(R.id.upload_file)
    TextView upload_file;
    @BindView(R.id.detail_rv_photo)
    CustomRecyclerView detailRvPhoto;

    @BindView(R.id.tv_submit)
    TextView tvSubmit;


    private CommonAdapter<ApplyFileBean> standardAdapter;
    /**
     * Backing list handed by reference to the adapter in initAdapter, so every add or remove is
     * followed by notifyDataSetChanged to refresh the rows.
     */
    private List<ApplyFileBean> photoList = new ArrayList<>();
    /**
     * Account read from preferences in initViews; it is used both to fetch the contact details and
     * as the "account" field of the submitted report.
     */
    private String userAccount;


    @Override
    protected int setContentId() {
        return R.layout.activity_contact_us;
    }

    @Override
    protected void initViews() {
        initHeader();
        headerTitle.setText("廉洁举报");
        backParent.setOnClickListener(v -> onBackPressed());

        // When no account is stored the default is "", so the user lookup URL is just the base URL
        // with nothing appended.
        SharedPreferences sharedPreferences = getSharedPreferences("SP_PEOPLE", Context.MODE_PRIVATE);
        userAccount =sharedPreferences.getString("UserAccount", "");


        getUserData();


        tvSubmit.setOnClickListener(v -> doSubmit());

        upload_file.setOnClickListener(v -> selectPhotoDialog());

        initAdapter();
        detailRvPhoto.setLayoutManager(new LinearLayoutManager(ContactUsActivityAgain.this, LinearLayoutManager.VERTICAL, false));
        detailRvPhoto.setAdapter(standardAdapter);

    }

    /**
     * Builds the lookup URL by appending the account to the base URL and fills the account, name
     * and phone labels from the response. doSubmit later reads the name and phone back from these
     * labels, so they stay empty if the request fails, because onError does nothing.
     */
    private void getUserData() {
        String url = Constants.UrlxcgdGetUserByccount + userAccount;
        RequestData.getRequest(url,new ResponseCallBack(){
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response) {
                GetUserByccountBean bean = JSON.parseObject(response, GetUserByccountBean.class);
                tvAccount.setText(userAccount);
                tvName.setText(bean.getFullname());
                tvPhone.setText(bean.getMobile());
            }
        });

    }

    /**
     * Checks run in order: the event text is required, then at least one uploaded attachment;
     * details and company are optional and may be sent as empty strings.
     */
    private void doSubmit() {
        String event = etEvent.getText().toString().trim();
        if (TextUtils.isEmpty(event)){
            ToastUtil.show("请输入事件");
            return;
        }

        if (photoList == null || photoList.size() == 0){
            ToastUtil.show("请上传文件");
            return;
        }
        List<String> filePathList = new ArrayList<>();
        // Each attachment's server-relative path is turned into a full URL, e.g. filePath
        // "x/y.jpg" becomes commonBaseUrl + "media/x/y.jpg".
        for (ApplyFileBean bean:photoList){
            filePathList.add(Consts.commonBaseUrl+"media/"+bean.getFilePath());
        }
        String details = etDetails.getText().toString().trim();
        String company = etCompany.getText().toString().trim();

        JSONObject jsonObject = new JSONObject();
        jsonObject.put("account", userAccount);
        jsonObject.put("event", event);
        jsonObject.put("content", details);
        jsonObject.put("owerCompany", company);
        // Phone and name come from the labels that getUserData filled, not from editable fields.
        jsonObject.put("feedbackPhone", tvPhone.getText().toString().trim());
        jsonObject.put("feedbackName", tvName.getText().toString().trim());
        jsonObject.put("filePathList",filePathList);

        // The loading dialog is shown before the request, and both callbacks stop it, so it closes
        // on either outcome.
        ProgressDialog.showLoading(this, "上传中");
        String requestBody = jsonObject.toString();
        // This overload of getRequest takes the JSON body first and the feedback-add URL second.
        RequestData.getRequest(requestBody,Constants.UrlxcgdFeedbackAdd,new ResponseCallBack(){
            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtil.show("提交失败");
                ProgressDialog.stopLoading();
            }

            @Override
            public void onResponse(String response) {
                ProgressDialog.stopLoading();
                BaseResponseBean baseResponseBean = JSON.parseObject(response, BaseResponseBean.class);
                // On success the server message is shown and the screen closes; otherwise only the
                // message is shown, so the user keeps the entered data and can resubmit.
                if (baseResponseBean.isState()){
                    ToastUtil.show(baseResponseBean.getMessage());
                    finish();
                }else{
                    ToastUtil.show(baseResponseBean.getMessage());
                }
            }
        });


    }


    /**
     * Binds one row per ApplyFileBean: the arrow and eye icons are hidden, and the file name is
     * underlined and colored so it reads as a link.
     */
    public void initAdapter() {
        standardAdapter = new CommonAdapter<ApplyFileBean>(this, R.layout.item_ic_remark_standard_details_file_byzip, photoList) {
            @Override
            protected void onBindData(BaseViewHolder holder, ApplyFileBean bean, int position) {

                holder.getView(R.id.arrow_dong).setVisibility(View.GONE);
                holder.getView(R.id.ic_eye).setVisibility(View.GONE);

                TextView tv_title = holder.getView(R.id.tv_title);
                tv_title.setText(Html.fromHtml("<u>" + bean.getFileName() + "</u>"));
                tv_title.setTextColor(Color.parseColor("#5162FE"));
                ImageView del = holder.getView(R.id.ic_del);

                tv_title.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // bean is the item captured for this row when it was bound.
                        if (bean == null)
                            return;

                        List<LocalMedia> list = new ArrayList<>();
                        // Only paths that Util.isPic accepts get a preview; for any other file the
                        // list stays empty and the tap does nothing.
                        if (Util.isPic(bean.getFilePath())) {
                            list.add(new LocalMedia(Consts.commonBaseUrl + "media/" + bean.getFilePath(), 0, PictureMimeType.ofImage(), "image/*"));
                        }
                        if (list.size() == 0) {
                            return;
                        }
                        // Opens the single image at index 0 with downloading from the preview
                        // turned off.
                        PictureSelector.create(ContactUsActivityAgain.this)
                                .themeStyle(R.style.picture_default_style)
                                .isNotPreviewDownload(true)
                                .loadImageEngine(GlideEngine.createGlideEngine())
                                .openExternalPreview(0, list);
                    }
                });


                del.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Removes by object from the shared list, then refreshes every row so
                        // positions stay in step.
                        photoList.remove(bean);
                        standardAdapter.notifyDataSetChanged();
                    }
                });
            }
        };
    }

    /**
     * 弹出拍照选择取消框
     */
    private void selectPhotoDialog() {
        // The dialog cannot be dismissed with back or an outside touch, and its only callback
        // forwarded here starts the camera.
        ContactSelectDialog mAlertDialog = new ContactSelectDialog(this,
                new ContactSelectDialog.CustomConfirmInterface() {

                    @Override
                    public void takePhoto() {
                        ContactUsActivityAgain.this.takePhoto();
                    }
                });
        mAlertDialog.setCancelable(false);
        mAlertDialog.setCanceledOnTouchOutside(false);
        mAlertDialog.show();
    }

    /**
     * Stores the output file path in imgPath before launching the camera, because the result for
     * 1001 is handled from imgPath and never reads the returned Intent.
     */
    public void takePhoto() {
        Intent takeIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        File file = FileCheckUtils.takePhotoPath(this);
        imgPath = file.getAbsolutePath();
        startActivityForResult(FileCheckUtils.takePhoto(this, takeIntent, file), 1001);
    }


    /**
     * Returns whatever RequestPermissions reports for the given permissions, which are requested
     * under PermissionUtil.ResultCode1; the context must be an Activity because of the cast.
     */
    public boolean checkPermission(Context context, String[] permission) {
        IRequestPermissions requestPermissions = RequestPermissions.getInstance();
        boolean resCheck = requestPermissions.requestPermissions((Activity) context, permission, PermissionUtil.ResultCode1);
        if (resCheck)
            return true;
        return false;
    }
    /**
     * Path of the pending camera photo, kept between takePhoto and onActivityResult; while it is
     * still "", fileUpLoad returns at once.
     */
    private String imgPath = "";

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the camera branch checks resultCode; the 1002 and 1003 branches instead bail out on
        // missing data.
        if (requestCode == 1001 && resultCode == RESULT_OK) {   //拍照
            fileUpLoad(imgPath);

        } else if (requestCode == 1002) {  //图片
            picUpload(data);
        }
        else if (requestCode == 1003 ) {
            if (data == null || data.getData() == null)
                return;


            Uri uri = data.getData();

            // The picked Uri is resolved to a file path and uploaded only when the SDK level is
            // above KITKAT.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
                String path = Util.getPath(this, uri);
                if (StringUtil.isEmpty(path))
                    return;
                // Util.isNeedType filters by file type, and the toast lists the accepted audio,
                // video and image extensions.
                boolean isNeedType = Util.isNeedType(path);
                if (!isNeedType) {
                    ToastUtil.show("此文件不支持上传，支持上传文件格式如：m4a,wma,mp3,wave,mpeg-4,mp4,wmv,rm,mov,avi,png,jpg,jpeg,bmp,gif");
                    return;
                }
                ProgressDialog.showLoading(this, "上传中");
                UploadUtil.upLoadFile(this, new File(path), new UploadUtil.UploadCallback() {
                    @Override
                    public void onSuccess(String imageUrl, Object tag) {
                        // The upload callback returns JSON that is parsed into an ApplyFileBean. A
                        // parse failure is swallowed, so the list stays unchanged, but the dialog
                        // is still stopped because stopLoading runs after the try/catch.
                        try {
                            ApplyFileBean fileBean = JSON.parseObject(imageUrl, ApplyFileBean.class);
                            photoList.add(fileBean);
                            standardAdapter.notifyDataSetChanged();
                        } catch (Exception e) {
                        }
                        ProgressDialog.stopLoading();
                    }

                    @Override
                    public void onFailed() {
                        ProgressDialog.stopLoading();
                        ToastUtil.show("上传文件失败，请重试");
                    }
                });
            }

        }


    }

    /**
     * Uploads the camera photo at the given path; an empty path skips both the upload and the
     * loading dialog.
     */
    public void fileUpLoad(String file) {
        if (StringUtil.isEmpty(file))
            return;
        ProgressDialog.showLoading(this, "上传中");
        UploadUtil.uploadImageBackPz("", this, file, new UploadUtil.UploadCallback() {
            @Override
            public void onSuccess(String imageUrl, Object tag) {
                // Same handling as the file-picker upload: the parsed bean is appended, errors are
                // ignored, and loading stops in every case.
                try {
                    ApplyFileBean fileBean = JSON.parseObject(imageUrl, ApplyFileBean.class);
                    photoList.add(fileBean);
                    standardAdapter.notifyDataSetChanged();
                } catch (Exception e) {
                }
                ProgressDialog.stopLoading();
            }

            @Override
            public void onFailed() {
                ProgressDialog.stopLoading();
                ToastUtil.show("上传图片失败，请重试");
            }
        });

    }

    private void picUpload(Intent data) {
        if (data == null) {
            return;
        }
        // Only the first selected Uri is uploaded, even when several are returned.
        List<Uri> resultUris = Matisse.obtainResult(data);
        if (resultUris == null || resultUris.size() == 0) {
            return;
        }
        ProgressDialog.showLoading(this, "上传中");
        // The result is added to the same shared list as camera and file uploads, so all three
        // sources appear together and are all submitted.
        UploadUtil.uploadImageBackAll("", this, resultUris.get(0), new UploadUtil.UploadCallback() {
            @Override
            public void onSuccess(String imageUrl, Object tag) {
                try {
                    ApplyFileBean fileBean = JSON.parseObject(imageUrl, ApplyFileBean.class);
                    photoList.add(fileBean);
                    standardAdapter.notifyDataSetChanged();
                } catch (Exception e) {
                }
                ProgressDialog.stopLoading();
            }

            @Override
            public void onFailed() {
                ProgressDialog.stopLoading();
                ToastUtil.show("上传图片失败，请重试");
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
