/*
 * Shows pictures as one text row per picture, by name, inside the bound m_imageContainer.
 * m_pictures is the shared state: addPicture, addLocalPicture, reloadImages and setReadOnly change
 * or keep it and then call bindImages, which clears the container and rebuilds every row. A second
 * path lets the user take or pick an image and hands the result to the hosting Activity through
 * request codes 1 and 4; these paths cast the Context to Activity, so the view must live in an
 * Activity.
 */
package com.example.shimaostaff.ckaddpage.Rectification.view;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.provider.MediaStore;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ck.internalcontrol.CoreManage;
import com.ck.internalcontrol.utils.FileCheckUtils;
import com.example.shimaostaff.R;
import com.example.shimaostaff.ckaddpage.Rectification.bean.Picture;
import com.example.shimaostaff.tools.Glide4Engine;
import com.example.shimaostaff.tools.permission.IRequestPermissions;
import com.example.shimaostaff.tools.permission.PermissionUtil;
import com.example.shimaostaff.tools.permission.RequestPermissions;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 图片显示列表
 */
public class FileListView extends LinearLayout {

    /**
     * Filled by ButterKnife.bind through FileListView_ViewBinding, which looks up the view with id
     * imageContainer inside the inflated layout.
     */
    @BindView(R.id.imageContainer)
    LinearLayout m_imageContainer;

    /**
     * Starts empty and is never set to null by bindImages, which ignores a null list; bindImages
     * may replace it with the caller's own list object.
     */
    private List<Picture> m_pictures = new ArrayList<>();
    public boolean m_readonly = false;

    private Context m_context;

    public FileListView(Context context) {
        this(context, null);
    }

    /**
     * This constructor, also reached from the single-argument one, stores m_context, inflates the
     * layout and binds m_imageContainer.
     * bindImages relies on all three.
     */
    public FileListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        m_context = context;
        LayoutInflater.from(context).inflate(R.layout.layout_images_phasell, this, true);
        ButterKnife.bind(this);
    }

    public FileListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Returns the live list, so changes made by the caller appear on the next bindImages or
     * reloadImages.
     */
    public List<Picture> getPictures() {
        return m_pictures;
    }

    /**
     * Rebuilds all rows after each append, so adding n pictures one by one inflates 1+2+...+n item
     * views in total.
     */
    public void addPicture(Picture picture) {
        m_pictures.add(picture);
        bindImages(m_pictures);

    }

    public void reloadImages() {
        bindImages(m_pictures);
    }

    public void addLocalPicture(String picturePath) {
        Picture picture = new Picture();
        picture.setId("-1");
        picture.setPath(picturePath);
        m_pictures.add(picture);
        bindImages(m_pictures);
    }

    /**
     * A null argument returns at once and keeps the current list and rows. Otherwise the given
     * list becomes m_pictures by reference, the container is emptied, and each picture gets a
     * fresh item_file_images row showing picture.getName(); with three pictures the container ends
     * with exactly three rows.
     */
    public void bindImages(List<Picture> pictureList) {
        if (pictureList == null)
            return;

        m_pictures = pictureList;
        m_imageContainer.removeAllViews();
        for (int i = 0; i < m_pictures.size(); i++) {
            // Inflated with attachToRoot false, so the row is not added to this LinearLayout but
            // only to m_imageContainer below.
            View view = LayoutInflater.from(m_context).inflate(R.layout.item_file_images, this, false);
            TextView content = (TextView) view.findViewById(R.id.imageContent);
            final Picture picture = m_pictures.get(i);
            content.setText(picture.getName());
            content.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    List<LocalMedia> list = new ArrayList<>();
                    for (Picture p : m_pictures) {
                        LocalMedia media = new LocalMedia(CoreManage.getPicUrl() + p.getPath(), 0, PictureMimeType.ofImage(), "image/*");
                        list.add(media);
                    }
                }
            });
            m_imageContainer.addView(view);
        }
    }

    public void setReadOnly(Boolean isReadonly) {
        m_readonly = isReadonly;
        bindImages(m_pictures);
    }


    /**
     * Builds a bottom dialog with camera, gallery and cancel actions; the camera action runs
     * takePhoto only when checkPermission returns true and dismisses the dialog in both cases,
     * while the gallery action opens a one-image picker with request code 4.
     */
    private void ShowPhotoDialog() {
        Dialog paizhao_dialog = new Dialog(this.getContext());//创建弹窗
        View root = LayoutInflater.from(this.getContext()).inflate(
                R.layout.dialog_bottom_layout, null);  //填充弹窗
        //初始化控件
        TextView tv_dialog_paizhao = root.findViewById(R.id.tv_dialog_paizhao);  //拍照
        TextView tv_dialog_xiangce = root.findViewById(R.id.tv_dialog_xiangce);  //相册
        TextView tv_dialog_quxiao = root.findViewById(R.id.tv_dialog_quxiao);    //取消
        //这是拍照功能的点击事件
        tv_dialog_paizhao.setOnClickListener(view -> {
            boolean p = checkPermission(getContext(), new String[]{
                    Manifest.permission.CAMERA
            });
            if (p) {
                takePhoto();
            }
            paizhao_dialog.dismiss();
        });

        //相册
        tv_dialog_xiangce.setOnClickListener(view -> {
            Matisse.from((Activity) (getContext()))
                    .choose(MimeType.ofImage())//这里只选择图片类型
                    .captureStrategy(new CaptureStrategy(true, "com.jsf.piccompresstest"))
                    .capture(false)//直接使用摄像头是否开启
                    .countable(true)//显示已选择图片的数字
                    .maxSelectable(1)//选择图片的最大张数
                    .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)//设置图片在视图中展示的方向
                    .thumbnailScale(0.5f) //预览时缩略占屏幕比例
                    .imageEngine(new Glide4Engine())
                    .forResult(4);
            paizhao_dialog.dismiss();
        });
        //这是取消功能的点击事件
        tv_dialog_quxiao.setOnClickListener(v -> paizhao_dialog.cancel());
        // Window attributes are set after setContentView and before show so the dialog spans the
        // full width at the bottom of the screen.
        paizhao_dialog.setContentView(root);
        Window dialogWindow = paizhao_dialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
        paizhao_dialog.show();
    }


    /**
     * Records the prepared file's absolute path in imgPath before starting the capture Intent with
     * request code 1, so the path is at hand when that result returns.
     */
    public void takePhoto() {
        Intent openCameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        File photoFile = FileCheckUtils.takePhotoPath((Activity) getContext());
        imgPath = photoFile.getAbsolutePath();
        ((Activity) getContext()).startActivityForResult(FileCheckUtils.takePhoto((Activity) getContext(), openCameraIntent, photoFile), 1);
    }

    public String imgPath = "";

    /**
     * Returns what RequestPermissions reports for the given permissions, with
     * PermissionUtil.ResultCode1 as the request code; a non-Activity context makes the cast throw
     * ClassCastException.
     */
    public boolean checkPermission(Context context, String[] permissions) {
        IRequestPermissions instance = RequestPermissions.getInstance();
        boolean result = instance.requestPermissions((Activity) context, permissions, PermissionUtil.ResultCode1);
        if (result) {
            return true;
        }
        return false;
    }
}
