/*
 * Shows a horizontal strip of picture thumbnails backed by a list of Picture objects, with a
 * delete control on each and, unless read-only, a trailing add button. Each of addPicture,
 * addLocalPicture, setReadOnly and reloadImages ends in bindImages, which discards and re-inflates
 * every item view from m_pictures, so the index tags on the delete controls stay in step with the
 * list. The add button opens a bottom dialog whose choices start the camera through takePhoto or a
 * Matisse gallery picker, both via startActivityForResult on the hosting Activity, so the results
 * arrive at that Activity, not here. Tapping a thumbnail opens PictureSelector's full-screen
 * preview of the whole list at that position.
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
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.ck.internalcontrol.CoreManage;
import com.ck.internalcontrol.utils.FileCheckUtils;
import com.ck.internalcontrol.utils.GlideEngine;
import com.example.shimaostaff.Consts;
import com.example.shimaostaff.R;
import com.example.shimaostaff.ckaddpage.Rectification.RectificationFixActivity;
import com.example.shimaostaff.ckaddpage.Rectification.bean.Picture;
import com.example.shimaostaff.ckaddpage.phasellnk.zgd.RectificationFixAgainActivity;
import com.example.shimaostaff.tools.Glide4Engine;
import com.example.shimaostaff.tools.ToastUtil;
import com.example.shimaostaff.tools.permission.IRequestPermissions;
import com.example.shimaostaff.tools.permission.PermissionUtil;
import com.example.shimaostaff.tools.permission.RequestPermissions;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ImageListView extends LinearLayout {
    private Context m_context;
    /**
     * The list that is shown; bindImages replaces it with the list object it is given, so
     * afterwards the caller and this view share one list and changes through either are seen by
     * both.
     */
    private List<Picture> m_pictures = new ArrayList<Picture>();

    @BindView(R.id.imagesParent)
    HorizontalScrollView m_imagesParent;
    @BindView(R.id.imageContainer)
    LinearLayout m_imageContainer;

    /**
     * When true, bindImages hides every delete control and appends no add button; writing the
     * field directly does not redraw, setReadOnly does.
     */
    public boolean m_readonly = false;

    /**
     * Checked only when the add button is tapped; addPicture and addLocalPicture append past it
     * without checking.
     */
    private int maxNum = 9;

    /**
     * The (Context, AttributeSet) constructor, also reached from this one, inflates the layout,
     * binds the views and sets m_context. After the three-argument constructor, those stay unset.
     */
    public ImageListView(Context context) {
        this(context, null);
    }

    public ImageListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        m_context = context;
        LayoutInflater.from(context).inflate(R.layout.layout_images, this, true);
        ButterKnife.bind(this);
    }

    public ImageListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setMaxNum(int maxNum){
        this.maxNum = maxNum;
    }

    public List<Picture> getPictures() {
        return m_pictures;
    }

    public void addPicture(Picture picture) {
        m_pictures.add(picture);
        bindImages(m_pictures);
    }

    /**
     * 刷新显示栏目
     */
    public void reloadImages(){
        bindImages(m_pictures);
    }

    /**
     * Id "-1" marks a local file path, which bindImages and the preview load as is instead of
     * prefixing a server base URL.
     */
    public void addLocalPicture(String picturePath) {
        Picture picture = new Picture();
        picture.setId("-1");
        picture.setPath(picturePath);
        m_pictures.add(picture);
        bindImages(m_pictures);
    }

    /**
     * A null list leaves the current list and views untouched; otherwise the container is emptied
     * and rebuilt with one item per picture and then, unless read-only, the add button.
     */
    public void bindImages(List<Picture> pictureList) {
        if (pictureList == null)
            return;
        m_pictures = pictureList;
        m_imageContainer.removeAllViews();
        for (int i = 0; i < m_pictures.size(); i++) {
            // The scroll view is passed as root only to supply layout params (attachToRoot false);
            // the item is attached to m_imageContainer at the end of the loop.
            View view = LayoutInflater.from(m_context).inflate(R.layout.item_images, m_imagesParent, false);
            ImageView content = view.findViewById(R.id.imageContent);
            Picture picture=m_pictures.get(i);
            // Only an id equal to "-1" (ignoring case) loads the path directly; any other id,
            // including null, loads from the server, e.g. path "a.jpg" becomes
            // Consts.commonBaseUrl + "media/a.jpg".
            if(picture.getId()!=null&&picture.getId().equalsIgnoreCase("-1")){
                Glide.with(m_context).load(m_pictures.get(i).getPath()).into(content);
            }else{
                Glide.with(m_context).load(Consts.commonBaseUrl+"media/"+ m_pictures.get(i).getPath()).into(content);
            }

            // A final copy of the loop index lets the listener open the preview at this
            // thumbnail's position.
            final int finalI = i;
            content.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    List<LocalMedia> data = new ArrayList<>();
                    for (Picture picture : m_pictures) {
                        // "-1" entries are used unchanged, as for the thumbnail. Every other
                        // entry is prefixed with CoreManage.getPicUrl(), a different base from the
                        // thumbnail's.
                        if ("-1".equalsIgnoreCase(picture.getId())) {
                            data.add(new LocalMedia(picture.getPath(), 0, PictureMimeType.ofImage(), "image/*"));
                        } else {
                            data.add(new LocalMedia(CoreManage.getPicUrl() + picture.getPath(), 0, PictureMimeType.ofImage(), "image/*"));
                        }
                    }
                    // The cast means this view must live in an Activity context for the preview to
                    // open.
                    PictureSelector.create((Activity)getContext())
                            .themeStyle(R.style.picture_default_style)
                            .isNotPreviewDownload(true)
                            .loadImageEngine(GlideEngine.createGlideEngine()).openExternalPreview(finalI, data);
                }
            });
            RelativeLayout rlDelete = view.findViewById(R.id.deleteParent);
            rlDelete.setVisibility(m_readonly ? View.GONE : View.VISIBLE);
            // The tag holds the position at bind time; each removal rebinds and renumbers the
            // tags, e.g. removing index 1 of three leaves two items tagged 0 and 1.
            rlDelete.setTag(i);
            rlDelete.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Casting to int selects List.remove(int index) rather than remove(Object).
                    m_pictures.remove((int) view.getTag());
                    bindImages(m_pictures);
                }
            });
            m_imageContainer.addView(view);
        }

        if (m_readonly)
            return;

        View view = LayoutInflater.from(m_context).inflate(R.layout.item_image_button, m_imagesParent, false);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Both static fields are set before the limit check, so they point at this view
                // even when the tap is refused.
                RectificationFixActivity.m_choosedImgView = ImageListView.this;
                RectificationFixAgainActivity.m_choosedImgView = ImageListView.this;

                // With maxNum 9 and nine pictures, the tap only shows a toast naming the limit.
                if (m_pictures.size() >= maxNum) {
                    ToastUtil.show("最大上传" + maxNum + "张");
                    return;
                } else {
                    ShowPhotoDialog();
                }
            }
        });
        m_imageContainer.addView(view);
    }

    public void setReadOnly(Boolean readOnly) {
        m_readonly = readOnly;
        bindImages(m_pictures);
    }

    /**
     * Builds a dialog with camera, album and cancel choices; camera and album close it after
     * acting, cancel just cancels it.
     */
    private void ShowPhotoDialog(){
        final Dialog dialog = new Dialog(getContext());
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.dialog_bottom_layout, null);
        TextView tv_dialog_paizhao = inflate.findViewById(R.id.tv_dialog_paizhao);
        TextView tv_dialog_xiangce = inflate.findViewById(R.id.tv_dialog_xiangce);
        TextView tv_dialog_quxiao = inflate.findViewById(R.id.tv_dialog_quxiao);


        tv_dialog_paizhao.setOnClickListener(v -> {
            // takePhoto runs only when checkPermission returns true; the dialog closes either way.
            if (checkPermission(getContext(), new String[]{Manifest.permission.CAMERA})) {
                takePhoto();
            }
            dialog.dismiss();
        });
        tv_dialog_xiangce.setOnClickListener(v -> {
            // Single-image picker with in-picker capture turned off; the selection goes to the
            // hosting Activity under request code 4.
            Matisse.from((Activity) getContext())
                    .choose(MimeType.ofImage())
                    .captureStrategy(new CaptureStrategy(true, "com.jsf.piccompresstest"))
                    .capture( false)
                    .countable(true)
                    .maxSelectable(1)
                    .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                    .thumbnailScale(0.5f)
                    .imageEngine(new Glide4Engine())
                    .forResult(4);
            dialog.dismiss();
        });

        //取消
        tv_dialog_quxiao.setOnClickListener(v -> {
            dialog.cancel();
        });
        dialog.setContentView(inflate);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Full width plus bottom gravity makes the dialog span the screen along its bottom edge.
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);

        dialog.show();
    }


    /**
     * Absolute path of the file the camera was told to write, set by takePhoto before the camera
     * starts; public, so the hosting code can read it.
     */
    public String imgPath = "";
    /**
     * The camera result goes to the hosting Activity under request code 1, not to this view.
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
     * context is cast to Activity.
     */
    public boolean checkPermission(Context context, String[] permissions) {
        IRequestPermissions iRequestPermissions = RequestPermissions.getInstance();
        if (iRequestPermissions.requestPermissions((Activity) context, permissions, PermissionUtil.ResultCode1)) {
            return true;
        } else return false;
    }
}
