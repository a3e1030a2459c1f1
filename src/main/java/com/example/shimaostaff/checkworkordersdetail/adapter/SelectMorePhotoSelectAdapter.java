/*
 * Shows up to nine photo thumbnails in a RecyclerView with a trailing add cell, and can switch to
 * a view-only mode. CheckBillPicBean entries take priority over Picture entries, and getLen picks
 * which list sets the cell count and the add position. A bean's filePath, when not empty, is used
 * instead of its path for both the thumbnail and the full-screen preview. setEnableState(false)
 * sets orderType to 4, which hides the add and remove controls and drops the add cell from the
 * count, and clearData empties both lists. Tapping add checks the camera permission on Android 6.0
 * and later before telling the listener or callback.
 */
package com.example.shimaostaff.checkworkordersdetail.adapter;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ck.internalcontrol.utils.GlideEngine;
import com.ck.internalcontrol.utils.StringUtil;
import com.example.shimaostaff.Consts;
import com.example.shimaostaff.R;
import com.example.shimaostaff.bean.CheckBillPicBean;
import com.example.shimaostaff.ckaddpage.Rectification.bean.Picture;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class SelectMorePhotoSelectAdapter extends RecyclerView.Adapter<SelectMorePhotoSelectAdapter.ViewHolder> {

    /**
     * Each cell holds a photo, an add frame and a remove icon; binding shows the ones that fit its
     * position.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imgPhoto;
        FrameLayout layoutAdd;
        ImageView imgRemove;

        public ViewHolder(View itemView) {
            super(itemView);
            imgPhoto = (ImageView) itemView.findViewById(R.id.img_photo);
            layoutAdd = (FrameLayout) itemView.findViewById(R.id.layout_add);
            imgRemove = (ImageView) itemView.findViewById(R.id.img_remove);
        }
    }

    /**
     * A Picture with this name is loaded from its path unchanged; other names, null included, get
     * the server media prefix.
     */
    public static final String PICTURE_FLAG = "offline";


    private LayoutInflater inflater;
    private ArrayList<CheckBillPicBean> checkBillPicBeans = new ArrayList<>();
    private ArrayList<Picture> photos = new ArrayList<>();
    /**
     * Request code for the camera permission request; its result goes to the activity, not to this
     * adapter.
     */
    private int CAMERA_OK = 0;
    private AddPhotoClickListener listener;
    private Activity activity;

    private AddPhotoCallback callback;
    //最多添加多少张图片
    private static final int maxSize = 9;
    /**
     * Mode value: 4 means view-only, set through setEnableState.
     */
    private int orderType;

    /**
     * 是否进行闭单逻辑
     */
    private boolean closePic = true;

    /**
     * true sets mode 0 and false sets mode 4; the notify rebinds existing cells so their controls
     * appear or disappear at once.
     */
    public void setEnableState(boolean b){
        if (b){
            orderType = 0;
        }else {
            orderType = 4;
        }
        notifyDataSetChanged();
    }

    /**
     * onAddClick gets the current photo count; closeItem gets the position of a removed bean. The
     * callback's onRemove gets a removed Picture instead.
     */
    public interface AddPhotoClickListener {
        void onAddClick(int currentSize);

        void closeItem(int currentSize);
    }

    public interface AddPhotoCallback {
        void onAddClick(int currentSize);

        void onRemove(Picture picture);
    }


    public SelectMorePhotoSelectAdapter(Activity activity) {
        this.activity = activity;
    }

    /**
     * 设置添加监听
     */
    public void setAddListener(AddPhotoClickListener listener, Activity activity) {
        this.listener = listener;
        this.activity = activity;
    }

    public void setAddPhotoCallback(AddPhotoCallback callback, Activity activity) {
        this.callback = callback;
        this.activity = activity;
    }

    /**
     * 添加图片
     */
    public void addPhotos(List<CheckBillPicBean> photoUri) {
        // Appends without clearing; the same entries passed twice appear twice.
        this.checkBillPicBeans.addAll(photoUri);
        notifyDataSetChanged();
    }

    /**
     * After this getLen is 0, so only the add cell is left, or no cell at all in mode 4.
     */
    public void clearData(){
        checkBillPicBeans.clear();
        photos.clear();
        notifyDataSetChanged();
    }

    /**
     * Appends exactly like addPhotos.
     */
    public void getDataList(List<CheckBillPicBean> photoUri) {
        this.checkBillPicBeans.addAll(photoUri);
        notifyDataSetChanged();
    }

    public void addPhotosPicture(List<Picture> photoUri) {
        // Replaces the Picture list rather than adding to it.
        this.photos.clear();
        this.photos.addAll(photoUri);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        if (inflater == null) {
            inflater = LayoutInflater.from(viewGroup.getContext());
        }
        View rootView = inflater.inflate(R.layout.item_photo_select_add_type, viewGroup, false);
        return new ViewHolder(rootView);
    }


    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int i) {
        int uriSize = checkBillPicBeans.size();
        int strSize = photos.size();
        int pos = i;
        // The slot after the last photo is the add cell; in mode 4 getItemCount never reaches this
        // position.
        if (pos == getLen()) {
            holder.layoutAdd.setVisibility(View.VISIBLE);
            holder.imgPhoto.setVisibility(View.INVISIBLE);
            holder.imgRemove.setVisibility(View.INVISIBLE);

            if (orderType == 4){
                holder.layoutAdd.setVisibility(View.INVISIBLE);
                holder.imgRemove.setVisibility(View.INVISIBLE);
            }

            // 点击了添加
            holder.layoutAdd.setOnClickListener(view -> {
                // Without camera permission on 6.0 or later, the tap only requests it and no add
                // callback runs on that tap.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CAMERA}, CAMERA_OK);
                    } else {
                        if (listener != null) {
                            listener.onAddClick(getLen());
                        }
                        if (callback != null) {
                            callback.onAddClick(getLen());
                        }
                    }
                } else {
                    if (listener != null) {
                        listener.onAddClick(getLen());
                    }
                    if (callback != null) {
                        callback.onAddClick(getLen());
                    }
                }
            });
        } else {
            holder.layoutAdd.setVisibility(View.INVISIBLE);
            holder.imgPhoto.setVisibility(View.VISIBLE);
            holder.imgRemove.setVisibility(View.VISIBLE);

            if (orderType == 4){
                holder.layoutAdd.setVisibility(View.INVISIBLE);
                holder.imgRemove.setVisibility(View.INVISIBLE);
            }

            // Beans win over pictures, as in getLen, so pos indexes the bean list whenever it has
            // entries.
            if (checkBillPicBeans.size() != 0) {
                // 显示图片
                CheckBillPicBean photo = checkBillPicBeans.get(pos);


                holder.imgRemove.setOnClickListener(v -> {
                    // Only entries with an order above zero can be removed. closeItem gets the old
                    // position before the list shrinks, and the full rebind then refreshes every
                    // captured position.
                    if (photo.getOrder() > 0) {
                        //  删除
                        if (listener != null) {
                            listener.closeItem(pos);
                        }
                        checkBillPicBeans.remove(photo);
                        this.notifyDataSetChanged();
                    }
                });

                holder.imgPhoto.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        List<LocalMedia> localMedias = new ArrayList<>();


                        // Every bean goes into the preview so the user can swipe from the tapped
                        // one, which is opened at pos.
                        for (CheckBillPicBean uri : checkBillPicBeans) {
                            String path = "";
                            // The preview uses filePath when it is non-empty, otherwise path,
                            // prefixed with the server media folder unless it starts with http.
                            if (StringUtil.isNotEmpty(uri.getFilePath())){
                                path =uri.getFilePath();
                            }else {
                                path =uri.getPath();
                            }
                            localMedias.add(new LocalMedia(path.startsWith("http") ? path : Consts.commonBaseUrl + "media/" + path, 0, PictureMimeType.ofImage(), "image/*"));
                        }

                        PictureSelector.create(activity)
                                .themeStyle(R.style.picture_default_style)
                                .isNotPreviewDownload(true) // 预览图片长按是否可以下载
                                .loadImageEngine(GlideEngine.createGlideEngine())
                                .openExternalPreview(pos, localMedias);
                    }
                });
                // The thumbnail uses the same filePath-over-path choice as the preview, so both
                // show the same image; e.g. "a.jpg" becomes Consts.commonBaseUrl + "media/a.jpg".
                String path = "";
                if (StringUtil.isNotEmpty(photo.getFilePath())){
                    path =photo.getFilePath();
                }else {
                    path =photo.getPath();
                }

                if (path.startsWith("http")) {
                    Glide.with(inflater.getContext()).load(path).into(holder.imgPhoto);
                } else {
                    Glide.with(inflater.getContext()).load(Consts.commonBaseUrl + "media/" + path).into(holder.imgPhoto);
                }
            } else if (photos.size() != 0) {
                //显示处理图片
                Picture picture = photos.get(pos);
                String uri = picture.getPath();

                holder.imgRemove.setOnClickListener(view -> {
                    // No order check here: the Picture is removed and the list rebound before
                    // onRemove, so the callback sees the list without it.
                    photos.remove(picture);
                    notifyDataSetChanged();
                    if (callback != null) {
                        callback.onRemove(picture);
                    }
                });

                // TextUtils.equals treats a null name as unequal, so such pictures take the
                // prefixed branch.
                if (TextUtils.equals(picture.getName(), PICTURE_FLAG)) {
                    Glide.with(activity).load(uri).into(holder.imgPhoto);
                } else {
                    //如果不是用手机拍摄的
                    Glide.with(activity).load(Consts.commonBaseUrl + "media/" + uri).into(holder.imgPhoto);
                }
            }
        }
    }


    @Override
    public int getItemCount() {
        int len = getLen();
        // In mode 4 there is no add cell: 3 photos give 3 cells and 12 give 9. Otherwise 3 give 4,
        // and 9 or more give 9 with no add cell.
        if (orderType == 4){
            return len < maxSize ? len : maxSize;
        }
        return len < maxSize ? len + 1 : maxSize;
    }

    /**
     * Returns the live list; edits by the caller need a notify to show.
     */
    public ArrayList<CheckBillPicBean> getSelectedPhotos() {
        return checkBillPicBeans;
    }

    public List<Picture> getPhotosPicture() {
        return photos;
    }

    /**
     * Example: 0 beans and 4 pictures give 4; 1 bean and 4 pictures give 1.
     */
    private int getLen() {
        int uriSize = checkBillPicBeans.size();
        int strSize = photos.size();
        return uriSize == 0 ? strSize : uriSize;
    }

    private boolean showFlag;

    public void setClosePic(boolean bpm) {
        closePic = bpm;
    }

    public void setFlag(boolean closePic) {
        showFlag = closePic;
    }

}
