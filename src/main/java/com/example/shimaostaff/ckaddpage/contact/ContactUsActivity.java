/*
 * Shows an integrity-report form that pre-fills the user's account, name and phone, lets the user
 * attach files, and posts the report as JSON. initViews reads the account from preferences, loads
 * the profile, binds the attachment list, and registers a listener on the shared OSS uploader. A
 * camera shot or a picked file comes back through onActivityResult, which starts an OSS upload;
 * the listener then hands the uploaded path to uploadImg, which adds a row to photoList. doSubmit
 * turns photoList into the filePathList field of the request, so attachments have to finish
 * uploading before submitting.
 */
package com.example.shimaostaff.ckaddpage.contact;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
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
import com.ck.internalcontrol.utils.AliyunOSSUtils;
import com.ck.internalcontrol.utils.FileCheckUtils;
import com.ck.internalcontrol.utils.GlideEngine;
import com.ck.internalcontrol.utils.StringUtil;
import com.ck.internalcontrol.utils.Util;
import com.ck.internalcontrol.wedgit.CustomRecyclerView;
import com.ck.internalcontrol.wedgit.ProgressDialog;
import com.ck.project.utilmodule.base.recycleradapter.BaseViewHolder;
import com.ck.project.utilmodule.base.recycleradapter.CommonAdapter;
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
import com.example.shimaostaff.view.MyApplication;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.zhihu.matisse.Matisse;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/****
 * 廉洁举报页面
 */



public class ContactUsActivity extends BaseActivity {

    @BindView(R.id.headerTitle)
    TextView headerTitle;
    @BindView(R.id.backParent)
    RelativeLayout backParent;
    @BindView(R.id.iv_action)
    ImageView ivAction;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.iv_top_bg)
    ImageView ivTopBg;
    @BindView(R.id.head_view)
    RelativeLayout headView;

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

    @BindView(R.id.detail_rv_photo)
    CustomRecyclerView detailRvPhoto;


    @BindView(R.id.upload_file)
    TextView upload_file;
    /**
     * Backing list for the attachment adapter and the source of filePathList in doSubmit; rows are
     * added by uploadImg, fileUpLoad and picUpload and removed by the row's delete icon.
     */
    private List<ApplyFileBean> photoList = new ArrayList<>();

    private CommonAdapter<ApplyFileBean> standardAdapter;

    /**
     * Camera output path, set in takePhoto before the camera starts and read back when result 1001
     * arrives, so it must outlive the trip to the camera app.
     */
    private String imgPath = "";

    private String userAccount;

    private AliyunOSSUtils ossUtils;

    /**
     * Written in onActivityResult before an upload starts and read later in uploadImg, where it is
     * stored in the new bean's size field to mark where the file came from.
     */
    private int upPicType = 0; //上传来源 0 拍照图片 1 相册选择 2 获取文件

    @Override
    protected int setContentId() {
        return R.layout.activity_contact_us;
    }

    @Override
    protected void initViews() {
        initHeader();
        headerTitle.setText("廉洁举报");
        backParent.setOnClickListener(v -> {
            onBackPressed();
        });
        //获取个人信息接口
        SharedPreferences sharedPreferences = getSharedPreferences("SP_PEOPLE", MODE_PRIVATE);
        userAccount = sharedPreferences.getString("UserAccount", "");

        // Runs asynchronously; the name and phone labels stay empty until it answers, and doSubmit
        // sends whatever they hold at that time.
        getUserData();

        tvSubmit.setOnClickListener(v -> {
            doSubmit();
        });

        upload_file.setOnClickListener(v -> {
            selectPhotoDialog();
        });
        // The adapter must exist before setAdapter below, and it holds photoList itself, so later
        // add or remove calls only need a notifyDataSetChanged.
        initAdapter();
        detailRvPhoto.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        detailRvPhoto.setAdapter(standardAdapter);
        // The listener is set on the object returned by getInstance, so every upload started
        // through ossUtils in this screen reports back through uploadImg.
        ossUtils = AliyunOSSUtils.getInstance(MyApplication.get());
        ossUtils.setUpLoadListener(new AliyunOSSUtils.UploadListener() {
            @Override
            public void onUpLoadComplete(String originalPath) {
                uploadImg(originalPath);
            }
        });

    }

    /**
     * Called from the upload listener, possibly off the main thread, so all view and list work is
     * posted to the UI thread. The loading dialog is closed even when the path is empty, and in
     * that case no row is added.
     */
    private void uploadImg(String originalPath) {
        ContactUsActivity.this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ProgressDialog.stopLoading();
                if (StringUtil.isEmpty(originalPath)) {
                    return;
                }
                // The file name is the text after the last slash: "/data/x/a.jpg" gives "a.jpg";
                // with no slash, lastIndexOf returns -1 and the whole path is kept.
                int index = originalPath.lastIndexOf('/');
                String fileName = originalPath.substring(index + 1);
                ApplyFileBean bean = new ApplyFileBean();
                bean.setFileName(fileName);
                bean.setFilePath(originalPath);
                bean.setSize(upPicType);
                bean.setSuccess(true);
                photoList.add(bean);
                standardAdapter.notifyDataSetChanged();

            }
        });


    }

    /**
     * Appends the account straight to the lookup URL, parses the reply into GetUserByccountBean
     * and fills the three read-only labels; the account label uses the stored value, not the
     * server's.
     */
    private void getUserData() {
        RequestData.getRequest(Constants.UrlxcgdGetUserByccount + userAccount, new ResponseCallBack() {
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
     * Checks run in order and stop at the first failure: an event that is empty after trimming,
     * then an empty attachment list. Details and company may be empty. Name and phone are read
     * back from the labels getUserData filled.
     */
    private void doSubmit() {
        String event = etEvent.getText().toString().trim();
        if (TextUtils.isEmpty(event)) {
            ToastUtil.show("请输入事件");
            return;
        }
        if (photoList == null || photoList.size() == 0) {
            ToastUtil.show("请上传文件");
            return;
        }
        List<String> filePathList = new ArrayList<>();
        for (ApplyFileBean bean : photoList) {
            filePathList.add(bean.getFilePath());
        }
        String details = etDetails.getText().toString().trim();
        String company = etCompany.getText().toString().trim();

        JSONObject jsonObject = new JSONObject();
        jsonObject.put("account", userAccount);
        jsonObject.put("event", event);
        jsonObject.put("content", details);
        jsonObject.put("owerCompany", company);
        jsonObject.put("feedbackPhone", tvPhone.getText().toString().trim());
        jsonObject.put("feedbackName", tvName.getText().toString().trim());
        // filePathList is sent as a JSON array of the uploaded paths, in the order the rows appear
        // in the list.
        jsonObject.put("filePathList", filePathList);

        ProgressDialog.showLoading(this, "上传中");
        // The loading dialog opened just above is closed on both error and response; on a
        // response, the server's message is shown whether or not state is true, and only a true
        // state closes the screen.
        RequestData.getRequest(jsonObject.toString(), Constants.UrlxcgdFeedbackAdd, new ResponseCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtil.show("提交失败");
                ProgressDialog.stopLoading();
            }

            @Override
            public void onResponse(String response) {
                ProgressDialog.stopLoading();
                BaseResponseBean baseResponseBean = JSON.parseObject(response, BaseResponseBean.class);
                if (baseResponseBean.isState()) {
                    ToastUtil.show(baseResponseBean.getMessage());
                    finish();
                } else {
                    ToastUtil.show(baseResponseBean.getMessage());
                }
            }
        });

    }

    /**
     * Each row shows the file name underlined and tinted. The arrow and eye icons are hidden, and
     * the delete icon edits photoList directly.
     */
    public void initAdapter() {

        standardAdapter = new CommonAdapter<ApplyFileBean>(this, R.layout.item_ic_remark_standard_details_file_byzip, photoList) {
            @Override
            protected void onBindData(BaseViewHolder holder, ApplyFileBean bean, int position) {
                holder.getView(R.id.arrow_dong).setVisibility(View.GONE);
                holder.getView(R.id.ic_eye).setVisibility(View.GONE);
                TextView tv_title = (TextView) holder.getView(R.id.tv_title);
                tv_title.setText(Html.fromHtml("<u>" + bean.getFileName() + "</u>"));
                tv_title.setTextColor(Color.parseColor("#5162FE"));
                ImageView del = (ImageView) holder.getView(R.id.ic_del);
                tv_title.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (bean == null) {
                            return;
                        }

                        List<LocalMedia> list = new ArrayList<>();
                        // Only paths that Util.isPic accepts are previewed; for any other file the
                        // list stays empty and the tap does nothing.
                        if (Util.isPic(bean.getFilePath())) {
                            list.add(new LocalMedia(bean.getFilePath(), 0, PictureMimeType.ofImage(), "image/*"));
                        }
                        if (list.size() == 0) {
                            return;
                        }
                        PictureSelector.create(ContactUsActivity.this).themeStyle(R.style.picture_default_style)
                                .isNotPreviewDownload(true)//预览图片长按是否可以下载
                                .loadImageEngine(GlideEngine.createGlideEngine())
                                .openExternalPreview(0, list);

                    }
                });
                del.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // remove(Object) drops the first list element equal to this bound bean,
                        // and the full refresh then redraws the shifted positions.
                        photoList.remove(bean);
                        standardAdapter.notifyDataSetChanged();

                    }
                });

            }
        };

    }


    /**
     * The dialog cannot be dismissed by back or by an outside tap, so the user has to pick an
     * option. The camera option opens the camera only when checkPermission reports the permission
     * is already held.
     */
    private void selectPhotoDialog() {
        ContactSelectDialog alertDialog = new ContactSelectDialog(this,
                new ContactSelectDialog.CustomConfirmInterface() {
                    @Override
                    public void takePhoto() {
                        if (checkPermission(ContactUsActivity.this, new String[]{Manifest.permission.CAMERA})) {
                            ContactUsActivity.this.takePhoto();
                        }
                    }
                });

        alertDialog.setCancelable(false);//弹窗是否可以取消
        alertDialog.setCanceledOnTouchOutside(false);//点击外部是否能关闭弹窗
        alertDialog.show();
    }

    /**
     * 相机拍照
     */
    public void takePhoto() {
        // The target file is created and its path stored before the camera starts, because the
        // returned intent is not read for the image; the path in imgPath is what gets uploaded.
        Intent takeIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        File photoFile = FileCheckUtils.takePhotoPath(this);
        imgPath = photoFile.getAbsolutePath();
        Intent intent = FileCheckUtils.takePhoto(this, takeIntent, photoFile);
        startActivityForResult(intent, 1001);
    }


    /**
     * Returns the result of the shared permission helper for the given names under request code
     * ResultCode1; the context is cast to Activity, so callers must pass an activity.
     */
    public boolean checkPermission(Context activity, String[] permissionNames) {
        IRequestPermissions iRequestPermissions = RequestPermissions.getInstance();
        if (iRequestPermissions.requestPermissions((Activity) activity, permissionNames, PermissionUtil.ResultCode1)) {
            // 如果有权限，则直接拍照或者录像
            return true;
        }
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Camera results count only with RESULT_OK; a cancelled shot leaves the list unchanged.
        if (requestCode == 1001 && resultCode == RESULT_OK) {
            upPicType = 0;
            if (StringUtil.isEmpty(imgPath)) {
                return;
            }
            ossUtils.upLoadMultipleFile(imgPath);
            ProgressDialog.showLoading(this, "上传中");
        } else if (requestCode == 1002) {

            // upPicType is set before the null checks, so an empty selection still leaves it at 1.
            upPicType = 1;
            if (data == null) {
                return;
            }
            // Only the first selected Uri is uploaded, even when several come back.
            List<Uri> resultUris = Matisse.obtainResult(data);
            if (resultUris == null || resultUris.isEmpty() || resultUris.get(0) == null) {
                return;
            }
            // On KITKAT or older the selection is ignored and nothing is uploaded.
            if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.KITKAT) {
                // This local shadows the imgPath field, so a gallery pick does not change the
                // stored camera path.
                String imgPath = Util.getPath(this, resultUris.get(0));
                if (StringUtil.isEmpty(imgPath)) {
                    return;
                }
                ProgressDialog.showLoading(this, "上传中");
                ossUtils.upLoadMultipleFile(imgPath);
            }


        } else if (requestCode == 1003) {

            if (null == data || null == data.getData()) {
                return;
            }
            Uri uri = data.getData();
            if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.KITKAT) {
                String path = Util.getPath(this, uri);
                if (StringUtil.isEmpty(path)) {
                    return;
                }
                // Files whose type Util.isNeedType rejects get a toast listing the allowed formats
                // and are not uploaded; upPicType becomes 2 only after this check passes.
                if (Util.isNeedType(path) == false) {
                    ToastUtil.show("此文件不支持上传，支持上传文件格式如：m4a,wma,mp3,wave,mpeg-4,mp4,wmv,rm,mov,avi,png,jpg,jpeg,bmp,gif");
                    return;
                }
                upPicType = 2;
                ProgressDialog.showLoading(this, "上传中");
                if (StringUtil.isEmpty(path)) {
                    return;
                }
                ossUtils.upLoadMultipleFile(path);
            }
        }

    }

    /**
     * Uploads one path through UploadUtil instead of OSS and parses the success string as an
     * ApplyFileBean. A parse exception is swallowed, so the dialog still closes and no row is
     * added.
     */
    public void fileUpLoad(String imgPath) {
        if (StringUtil.isEmpty(imgPath)) {
            return;
        }
        ProgressDialog.showLoading(this, "上传中");
        UploadUtil.uploadImageBackPz("", this, imgPath, new UploadUtil.UploadCallback() {
            @Override
            public void onSuccess(String imageUrl, Object tag) {
                try {
                    ApplyFileBean fileBean = JSON.parseObject(imageUrl, ApplyFileBean.class);
                    photoList.add(fileBean);
                    standardAdapter.notifyDataSetChanged();
                } catch (Exception ex) {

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

    /**
     * Same flow as fileUpLoad but for a Matisse result: only the first returned Uri is uploaded,
     * and an empty result returns before any dialog is shown.
     */
    private void picUpload(Intent data) {
        if (data == null) {
            return;
        }
        List<Uri> resultUris = Matisse.obtainResult(data);
        if (resultUris == null || resultUris.size() == 0) {
            return;
        }
        ProgressDialog.showLoading(this, "上传中");

        UploadUtil.uploadImageBackAll("", this, resultUris.get(0), new UploadUtil.UploadCallback() {
            @Override
            public void onSuccess(String imageUrl, Object tag) {
                try {
                    ApplyFileBean fileBean = JSON.parseObject(imageUrl, ApplyFileBean.class);
                    photoList.add(fileBean);
                    standardAdapter.notifyDataSetChanged();
                } catch (Exception ex) {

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
