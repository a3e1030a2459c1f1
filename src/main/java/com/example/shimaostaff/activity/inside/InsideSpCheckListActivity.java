/*
 * Lets the user attach files to and submit the scoring items of one inspection record passed in
 * the launch intent, under the on-screen title "申诉". Startup asks the presenter for dimension tabs
 * and only then for the record's items; each tab click re-filters the cached item list by
 * dimension id inside the adapter. Camera, album and file-picker results (request codes 1001, 1002
 * and 1003) are uploaded, and each parsed upload result is appended to the row saved in
 * currentSelectItemPosition. Confirm sends the adapter's rows to the presenter, and a successful
 * response closes the screen.
 */
package com.example.shimaostaff.activity.inside;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.ck.internalcontrol.bean.phasell.ApplyFileBean;
import com.ck.internalcontrol.utils.FileCheckUtils;
import com.ck.internalcontrol.utils.StringUtil;
import com.ck.internalcontrol.utils.Util;
import com.ck.internalcontrol.wedgit.ProgressDialog;
import com.example.shimaostaff.R;
import com.example.shimaostaff.bean.BaseResponseBean;
import com.example.shimaostaff.bean.DivideItemsBean;
import com.example.shimaostaff.bean.InsideCheckOtherBean;
import com.example.shimaostaff.bean.TurnsDimensionBean;
import com.example.shimaostaff.ckaddpage.contact.ContactSelectDialog;
import com.example.shimaostaff.ckaddpage.ui.HorizontalTabNoBgLayout;
import com.example.shimaostaff.ckaddpage.ui.TabItemClickListener;
import com.example.shimaostaff.mvp.MVPBaseActivity;
import android.app.Activity;
import android.content.Context;
import com.example.shimaostaff.tools.permission.PermissionUtil;
import com.example.shimaostaff.tools.permission.RequestPermissions;
import com.example.shimaostaff.tools.FileUtils;
import com.example.shimaostaff.tools.ToastUtil;
import com.example.shimaostaff.tools.UploadUtil;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zhihu.matisse.Matisse;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class InsideSpCheckListActivity extends MVPBaseActivity<InsideContract.View, InsidePresenter> implements InsideContract.View, View.OnClickListener {
    @BindView(R.id.headerTitle)
    TextView headerTitle;
    @BindView(R.id.tv_project_name)
    TextView tvProjectName;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.approval_tv_cancel)
    TextView approval_tv_cancel;
    @BindView(R.id.horizon_tab_layout)
    HorizontalTabNoBgLayout horizonTabLayout;
    @BindView(R.id.approval_tv_sure)
    TextView approval_tv_sure;
    @BindView(R.id.empty_view)
    LinearLayout empty_view;


    private Unbinder unbinder;
    private InsideSpListAdapter insideSpListAdapter;
    private InsideCheckOtherBean.RowsBean rowsBean;
    /**
     * Row that receives the next uploaded attachment; set in selectPhotoDialog and read in
     * setAdapterUrl when the asynchronous upload returns.
     */
    private int currentSelectItemPosition = 0;
    private ArrayList<String> billType;

    /**
     * Full item list from the last divideItems response, kept so tab switches can re-filter by
     * dimension without another request.
     */
    private List<DivideItemsBean.ValueBean> currentCheckList = new ArrayList<>();
    /**
     * Camera output path, saved before the camera opens because the 1001 result is uploaded from
     * this path rather than from the returned intent.
     */
    private String imgPath = "";
    /**
     * Dimension id of the selected tab, passed to the adapter on every setData call.
     */
    private String currentDimId ="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_insidecheck_sp_list);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        // Lets the layout draw under transparent status and navigation bars.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            window.setNavigationBarColor(Color.TRANSPARENT);
        }
        unbinder = ButterKnife.bind(this);
        Intent intent = getIntent();
        rowsBean = (InsideCheckOtherBean.RowsBean) intent.getSerializableExtra("bean");
        billType = intent.getStringArrayListExtra("billType");

        // Without the record nothing else is set up or loaded, so the adapter and the tabs stay
        // uninitialised.
        if (rowsBean == null) {
            return;
        }
        // Joins the target year and turns number with no separator, then a hyphen before the
        // division name.
        setText(tvProjectName,String.valueOf(rowsBean.getTargetYear())+rowsBean.getTurnsNo()+"-"+rowsBean.getDivideName());
        initViews();

        // Tabs are loaded first; items are requested from turnsDimensionSuccess so currentDimId is
        // already set when the adapter filters them.
        mPresenter.turnsDimension(rowsBean.getTurnsId(), rowsBean.getId());


    }


    @Override
    @OnClick({R.id.approval_tv_cancel, R.id.approval_tv_sure})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.approval_tv_cancel:
                finish();
                break;
            case R.id.approval_tv_sure:
                // The presenter builds the request from the record id and the adapter's current
                // rows, including attachments appended by setAdapterUrl; the reply arrives in
                // insideSpAppealSuccess or insideSpAppealFailed.
                mPresenter.insideSpAppeal(mPresenter.getInsideSpAppealBean(rowsBean.getId(), insideSpListAdapter.getData()));

                break;
            default:
                break;
        }
    }

    protected void initViews() {
        createLoading();
        initHeader();
        headerTitle.setText("申诉");

        insideSpListAdapter = new InsideSpListAdapter(this, billType, new InsideSpListAdapter.CustomConfirmInterface() {
            @Override
            public void itemtakePhoto(int position) {
                // The presenter decides from the row's current attachments whether another may be
                // added; the toast states a limit of three.
                if (mPresenter.enableAddFile(position, insideSpListAdapter.getData())) {
                    selectPhotoDialog(position);
                } else {
                    ToastUtil.show("当前附件最多上传三个");
                }
            }

            @Override
            public void downLoad(String fileName, String url) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    RxPermissions rxPermission = new RxPermissions(InsideSpCheckListActivity.this);
                    rxPermission.setLogging(true);
                    // The permission result is delivered asynchronously, and a denial only shows a
                    // toast; the subscription is handed to addSubscribe.
                    Disposable d = rxPermission.request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            .subscribe(aBoolean -> {
                                if (!aBoolean) {
                                    ToastUtil.show("请先授予相关权限");
                                    return;
                                }
                            });
                    addSubscribe(d);
                }
                String outFilePath = FileUtils.getSdPath();
                // The loading dialog opened here is closed in downloadFileSuccess or
                // downloadFileFailed.
                ProgressDialog.showLoading(InsideSpCheckListActivity.this, "下载中");
                mPresenter.downloadFile(fileName, outFilePath, url);

            }
        });
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        recyclerview.setAdapter(insideSpListAdapter);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only the camera result checks RESULT_OK; its intent is not read because the image was
        // written to imgPath.
        if (requestCode == 1001
                && resultCode == RESULT_OK) {
            fileUpLoad(imgPath);
        } else if (requestCode == 1002) {
            picUpload(data);
        } else if (requestCode == 1003) {
            if (data == null) {
                return;
            }

            if (data.getData() == null) {
                return;
            }
            Uri uri = data.getData();
            // Files are uploaded only above KITKAT; on KITKAT or lower the picked file is ignored.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
                String path = Util.getPath(this, uri);
                if (StringUtil.isEmpty(path)) {
                    return;
                }
                // Paths whose type isNeedType rejects are refused with a toast listing the
                // accepted formats.
                if (!Util.isNeedType(path)) {
                    ToastUtil.show("此文件不支持上传，支持上传文件格式如：m4a,wma,mp3,wave,mpeg-4,mp4,wmv,rm,mov,avi,png,jpg,jpeg,bmp,gif");
                    return;
                }
                ProgressDialog.showLoading(InsideSpCheckListActivity.this, "上传中");
                UploadUtil.upLoadFile(InsideSpCheckListActivity.this, new File(path), new UploadUtil.UploadCallback() {
                    @Override
                    public void onSuccess(String content, Object tag) {
                        // A response that cannot be parsed is ignored, but the loading dialog is
                        // still closed below.
                        try {
                            ApplyFileBean applyFileBean = JSON.parseObject(content, ApplyFileBean.class);
                            setAdapterUrl(applyFileBean);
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


    @Override
    public void onDestroy() {
        // Views are released before the base class is destroyed.
        unbinder.unbind();
        super.onDestroy();
    }

    @Override
    public void turnsDimensionSuccess(List<TurnsDimensionBean.ValueBean> valueBeanList) {
        // Tab labels are collected in response order, so a tab's position indexes valueBeanList
        // directly in the click listener.
        List<String> list = new ArrayList<>();
        for (TurnsDimensionBean.ValueBean o : valueBeanList) {
            list.add(o.getDimName());
        }

        horizonTabLayout.setTabItemList(list).setItemClickListener(new TabItemClickListener() {
            @Override
            public void onClick(int position) {
                // Switching tabs only re-filters currentCheckList in the adapter; no new request
                // is made.
                currentDimId = valueBeanList.get(position).getDimId();
                insideSpListAdapter.setData(currentCheckList,currentDimId, empty_view);
            }
        }).build();

        // With no dimensions, no tab is preselected and no items are requested. Otherwise the
        // first dimension is selected before the items load.
        if (list.size() > 0) {
            horizonTabLayout.build();
            currentDimId = valueBeanList.get(0).getDimId();
            mPresenter.divideItems(rowsBean.getId(),"",true);
        }

    }

    @Override
    public void turnsDimensionFailed() {

    }

    @Override
    public void divideItemsSuccess(List<DivideItemsBean.ValueBean> valueBeanList) {
        // Cleared first so items from an earlier load never mix with the new ones; when the
        // response is empty the adapter is not updated here.
        currentCheckList.clear();
        if(valueBeanList!=null&&valueBeanList.size()>0){
            currentCheckList.addAll(valueBeanList);
            insideSpListAdapter.setData(currentCheckList,currentDimId,empty_view);
        }else{
            ToastUtil.show("当前维度无评分数据");
        }

    }

    @Override
    public void divideItemsFailed() {

    }

    @Override
    public void submitDivideItemsFailed(boolean isBack, boolean showToast, boolean isThisFinish) {

    }

    @Override
    public void submitDivideItemsSuccess(BaseResponseBean list, boolean isBack, boolean showToast, boolean isThisFinish, int reviewTime) {

    }

    @Override
    public void itemsCompleteFailed(boolean isAllFinish) {

    }

    @Override
    public void itemsCompleteSuccess(BaseResponseBean baseResponseBean, boolean isAllFinish) {
        baseResponseBean.isState();
        ToastUtil.show(baseResponseBean.getMessage());
    }

    @Override
    public void downloadFileFailed() {
        // Wrapped in runOnUiThread so the dialog and toast run on the main thread whatever thread
        // the presenter reports from.
        runOnUiThread(() -> {
            ProgressDialog.stopLoading();
            ToastUtil.show("下载失败，请重试");
        });

    }

    @Override
    public void downloadFileSuccess(String mOutFilePath) {
        runOnUiThread(() -> {
            ProgressDialog.stopLoading();
            // An empty output path is reported as a network error even though this is the success
            // callback.
            if (StringUtil.isEmpty(mOutFilePath)) {
                ToastUtil.show("网络错误，请重试");
            } else {
                ToastUtil.show("下载成功，文件地址：" + mOutFilePath);
            }
        });
    }

    @Override
    public void insideSpAppealFailed() {

    }

    @Override
    public void insideSpAppealSuccess(BaseResponseBean baseResponseBean) {

        ToastUtil.show(baseResponseBean.getMessage());
        // The screen closes only when the response state is true; otherwise the user stays with
        // the message shown.
        if(baseResponseBean.isState()){
            finish();
        }
    }


    public boolean checkPermission(Context context, String[] permission) {
        // The camera opens only when this returns true.
        return RequestPermissions.getInstance().requestPermissions((Activity) context, permission, PermissionUtil.ResultCode1);
    }

    private void selectPhotoDialog(int position) {
        // Saved before the dialog opens so the upload finishing later knows which row to update.
        currentSelectItemPosition = position;
        ContactSelectDialog alertDialog = new ContactSelectDialog(this, new ContactSelectDialog.CustomConfirmInterface() {
            @Override
            public void takePhoto() {
                if (checkPermission(InsideSpCheckListActivity.this, new String[]{Manifest.permission.CAMERA})) {
                    InsideSpCheckListActivity.this.takePhoto();
                }

            }
        });
        // The dialog cannot be dismissed by back or an outside touch.
        alertDialog.setCancelable(false);
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.show();
    }

    /**
     * 打开相机
     */
    public void takePhoto() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The output file is created and its path stored before launch; FileCheckUtils.takePhoto
        // returns the intent that is actually started.
        File photoFile = FileCheckUtils.takePhotoPath(this);
        imgPath = photoFile.getAbsolutePath();
        intent = FileCheckUtils.takePhoto(this, intent, photoFile);
        startActivityForResult(intent, 1001);
    }

    private void setAdapterUrl(ApplyFileBean applyFileBean) {
        // Both checks guard the saved row index, since the adapter data may have been replaced by
        // a tab switch or reload while the upload ran.
        List<DivideItemsBean.ValueBean> mData = insideSpListAdapter.getData();
        if (mData == null || mData.size() == 0) {
            return;
        }
        if (currentSelectItemPosition < 0 || currentSelectItemPosition >= mData.size()) {
            return;
        }
        if (insideSpListAdapter.getData().get(currentSelectItemPosition) != null) {
            // A missing list is created and written back with setPicBeanList. For example, a row
            // at position 2 holding one file ends with two, and only row 2 is redrawn by
            // notifyItemChanged.
            List<ApplyFileBean> fileBeanList = insideSpListAdapter.getData().get(currentSelectItemPosition).getPicBeanList();
            if (fileBeanList == null) {
                fileBeanList = new ArrayList<>();
            }

            fileBeanList.add(applyFileBean);
            insideSpListAdapter.getData().get(currentSelectItemPosition).setPicBeanList(fileBeanList);
            insideSpListAdapter.notifyItemChanged(currentSelectItemPosition);
        }

    }



    /**
     * 拍照上传
     */
    public void fileUpLoad(String mFileUrl) {
        // An empty path does nothing, so no dialog or upload starts.
        if (StringUtil.isEmpty(mFileUrl)) {
            return;
        }
        ProgressDialog.showLoading(InsideSpCheckListActivity.this, "上传中");
        // The parsed response goes to setAdapterUrl; a parse failure is ignored, and the loading
        // dialog is always closed.
        UploadUtil.uploadImageBackPz("", this, mFileUrl, new UploadUtil.UploadCallback() {
            @Override
            public void onSuccess(String content, Object tag) {
                try {
                    ApplyFileBean applyFileBean = JSON.parseObject(content, ApplyFileBean.class);
                    setAdapterUrl(applyFileBean);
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

    /**
     * 相册
     */
    private void picUpload(Intent data) {
        if (data == null) {
            return;
        }
        // Only the first selected item is uploaded, even when several are returned.
        List<Uri> uris = Matisse.obtainResult(data);
        if(uris==null||uris.size()==0){
            return;
        }
        ProgressDialog.showLoading(this, "上传中");

        UploadUtil.uploadImageBackAll("", this, uris.get(0), new UploadUtil.UploadCallback() {
            @Override
            public void onSuccess(String content, Object tag) {
                try {
                    ApplyFileBean applyFileBean = JSON.parseObject(content, ApplyFileBean.class);
                    setAdapterUrl(applyFileBean);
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
}
