/*
 * Shows a list of file rows backed by Picture objects, each with a display name, a preview icon
 * for picture paths, a delete control unless read-only, and a download control that fetches the
 * file through AliyunOSSUtils and toasts the returned message. Each of addPicture,
 * addLocalPicture, clearList, setReadOnly and reloadImages ends in bindImages, which rebuilds
 * every row from m_pictures so the index tags stay aligned with the list. There is no add button
 * here; addPicture enforces maxNum itself, while addLocalPicture does not.
 */
package com.example.shimaostaff.ckaddpage.Rectification.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.provider.MediaStore;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ck.internalcontrol.utils.AliyunOSSUtils;
import com.ck.internalcontrol.utils.FileCheckUtils;
import com.ck.internalcontrol.utils.GlideEngine;
import com.ck.internalcontrol.utils.StringUtil;
import com.ck.internalcontrol.utils.Util;
import com.example.shimaostaff.R;
import com.example.shimaostaff.ckaddpage.Rectification.bean.Picture;
import com.example.shimaostaff.tools.ToastUtil;
import com.example.shimaostaff.tools.permission.IRequestPermissions;
import com.example.shimaostaff.tools.permission.PermissionUtil;
import com.example.shimaostaff.tools.permission.RequestPermissions;
import com.example.shimaostaff.view.MyApplication;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

public class ZgdFileListView extends LinearLayout {
    private Context m_context;
    private List<Picture> m_pictures = new ArrayList<Picture>();

    @BindView(R.id.imagesParent)
    LinearLayout m_imagesParent;
    @BindView(R.id.imageContainer)
    LinearLayout m_imageContainer;

    public boolean m_readonly = false;

    private int maxNum = 9;
    /**
     * Obtained in the two-argument constructor and used by every row's download control.
     */
    private AliyunOSSUtils ossUtils;

    public ZgdFileListView(Context context) {
        this(context, null);
    }

    /**
     * This constructor, also reached from the single-argument one, inflates, binds and creates
     * ossUtils. The three-argument constructor leaves them unset.
     */
    public ZgdFileListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ossUtils = AliyunOSSUtils.getInstance(MyApplication.get());
        m_context = context;
        LayoutInflater.from(context).inflate(R.layout.layout_zgd_images, this, true);
        ButterKnife.bind(this);
    }

    public ZgdFileListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setMaxNum(int maxNum){
        this.maxNum = maxNum;
    }

    public void clearList(){
        m_pictures.clear();
        bindImages(m_pictures);
    }

    public List<Picture> getPictures() {
        return m_pictures;
    }

    public void addPicture(Picture picture) {
        // At the limit the picture is dropped with a toast, e.g. with maxNum 9 the tenth call is
        // refused.
        if(m_pictures.size() >= maxNum){
            ToastUtil.show("最大上传" + maxNum + "张");
            return;
        }
        m_pictures.add(picture);
        bindImages(m_pictures);
    }

    /**
     * 刷新显示栏目
     */
    public void reloadImages(){
        bindImages(m_pictures);
    }

    public void addLocalPicture(String picturePath) {
        Picture picture = new Picture();
        // Id "-1" is set as in ImageListView, but bindImages here does not branch on the id.
        picture.setId("-1");
        picture.setPath(picturePath);
        m_pictures.add(picture);
        bindImages(m_pictures);
    }

    /**
     * A null list is ignored; otherwise the given list becomes m_pictures and all rows are
     * rebuilt.
     */
    public void bindImages(List<Picture> pictureList) {
        if (pictureList == null)
            return;
        m_pictures = pictureList;
        m_imageContainer.removeAllViews();
        for (int i = 0; i < m_pictures.size(); i++) {
            View view = LayoutInflater.from(m_context).inflate(R.layout.item_images_add_file, m_imagesParent, false);
            TextView content = view.findViewById(R.id.imageContent);

            // With no '/', lastIndexOf gives -1 and substring(0) keeps the whole path, e.g.
            // "dir/a%20b.pdf" gives "a%20b.pdf", shown decoded as "a b.pdf".
            int index = m_pictures.get(i).getPath().lastIndexOf('/');
            String s = m_pictures.get(i).getPath().substring(index + 1);

            String name = m_pictures.get(i).getName();
            // A non-empty name takes precedence over anything derived from the path.
            if(StringUtil.isNotEmpty(name)){
                content.setText(name);
            }else if(s != null && !"".equals(s)){
                try {
                    String result = URLDecoder.decode(s, "utf8");
                    content.setText(result);
                } catch (UnsupportedEncodingException | IllegalArgumentException e) {
                    e.printStackTrace();
                }
            }else{
                try {
                    String result = URLDecoder.decode(m_pictures.get(i).getPath(), "utf8");
                    content.setText(result);
                } catch (UnsupportedEncodingException | IllegalArgumentException e) {
                    e.printStackTrace();
                }
            }

            ImageView ic_eye = view.findViewById(R.id.ic_eye);
            // The preview icon appears only for paths longer than one character that Util.isPic
            // accepts.
            if(m_pictures.get(i).getPath()!=null&&m_pictures.get(i).getPath().length()>1&&Util.isPic(m_pictures.get(i).getPath())){
                ic_eye.setVisibility(View.VISIBLE);
            }else{
                ic_eye.setVisibility(View.GONE);
            }

            ic_eye.setTag(i);
            ic_eye.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Previews only this row's file, at position 0, using its path as stored with
                    // no base URL added.
                    Picture picture = m_pictures.get((int) view.getTag());
                    List<LocalMedia> data = new ArrayList<>();
                    data.add(new LocalMedia(picture.getPath(), 0, PictureMimeType.ofImage(), "image/*"));
                    PictureSelector.create((Activity)getContext())
                            .themeStyle(R.style.picture_default_style)
                            .isNotPreviewDownload(true)
                            .loadImageEngine(GlideEngine.createGlideEngine()).openExternalPreview(0, data);
                }
            });

            ImageView arrow_dong = view.findViewById(R.id.arrow_dong);
            ImageView rlDelete = view.findViewById(R.id.ic_del);
            rlDelete.setVisibility(m_readonly ? View.GONE : View.VISIBLE);
            rlDelete.setTag(i);
            // Both controls carry the row index; since delete rebinds, the indices stay aligned
            // with the list.
            arrow_dong.setTag(i);
            rlDelete.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    m_pictures.remove((int) view.getTag());
                    bindImages(m_pictures);
                }
            });
            arrow_dong.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    Picture picture = m_pictures.get((int) view.getTag());
                    // Both outcomes post their toast through runOnUiThread on the hosting
                    // Activity, whatever thread calls back; a null message shows nothing.
                    ossUtils.downLoadFile(getContext(), picture.getPath(), new AliyunOSSUtils.OnLoadListener() {
                        @Override
                        public void onSuccess(String mag) {
                            ((Activity) getContext()).runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (mag != null) {
                                        ToastUtil.show(mag);
                                    }
                                }
                            });
                        }

                        @Override
                        public void onFailure(String mag) {
                            ((Activity) getContext()).runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (mag != null) {
                                        ToastUtil.show(mag);
                                    }
                                }
                            });
                        }
                    });
                }
            });
            m_imageContainer.addView(view);
        }
    }

    public void setReadOnly(Boolean readOnly) {
        m_readonly = readOnly;
        bindImages(m_pictures);
    }


    /**
     * Set by takePhoto to the file the camera was told to write, before the camera starts.
     */
    public String imgPath = "";

    /**
     * The camera result goes to the hosting Activity under request code 1.
     */
    public void takePhoto() {
        // Create implicit intent
        Intent takeIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Create file path for image file
        File file = FileCheckUtils.takePhotoPath((Activity) getContext());
        imgPath = file.getAbsolutePath();
        // Invoke external activity
        ((Activity) getContext()).startActivityForResult(FileCheckUtils.takePhoto((Activity) getContext(), takeIntent, file), 1);
    }

    /**
     * Returns the outcome of requestPermissions under PermissionUtil.ResultCode1 unchanged; the
     * context must be an Activity.
     */
    public boolean checkPermission(Context context, String[] permissions) {
        IRequestPermissions iRequestPermissions = RequestPermissions.getInstance();
        if (iRequestPermissions.requestPermissions((Activity) context, permissions, PermissionUtil.ResultCode1)) {
            return true;
        } else return false;
    }
}
