/*
 * Shows up to six photo thumbnails in a RecyclerView, followed by an add cell while fewer than six
 * are held. Two lists feed the grid: CheckBillPicBean entries take priority, and Picture entries
 * are shown only while the bean list is empty, so getLen decides both the cell count and which
 * position is the add cell. Tapping the add cell checks the camera permission on Android 6.0 and
 * later, then passes the current count to whichever of AddPhotoClickListener and AddPhotoCallback
 * is set. Removing a photo edits its list, rebinds every cell and notifies the listener or
 * callback. Relative paths get Consts.commonBaseUrl plus "media/" before Glide or the preview
 * loads them.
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
import com.example.shimaostaff.Consts;
import com.example.shimaostaff.R;
import com.example.shimaostaff.bean.CheckBillPicBean;
import com.example.shimaostaff.ckaddpage.Rectification.bean.Picture;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class PublicPhotoSelectAdapter extends RecyclerView.Adapter<PublicPhotoSelectAdapter.ViewHolder> {

    /**
     * One layout serves both cell kinds; binding toggles the visibility of the photo, add frame
     * and remove icon to pick which one the user sees.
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
     * A Picture whose name equals this value is loaded from its path as-is; any other name,
     * including null, gets the server media prefix.
     */
    public static final String PICTURE_FLAG = "offline";


    private LayoutInflater inflater;
    private ArrayList<CheckBillPicBean> checkBillPicBeans = new ArrayList<>();
    private ArrayList<Picture> photos = new ArrayList<>();
    /**
     * Request code for requestPermissions; the result is delivered to the activity, not to this
     * adapter.
     */
    private int CAMERA_OK = 0;
    private AddPhotoClickListener listener;
    /**
     * Used for the permission check, the full-screen preview and Glide in the Picture branch; both
     * setters below replace it.
     */
    private Activity activity;

    private AddPhotoCallback callback;
    //最多添加多少张图片
    private static final int maxSize = 6;
    /**
     * When this is 4, binding hides the add frame and the remove icon.
     */
    private int orderType;

    /**
     * 是否进行闭单逻辑
     */
    private boolean closePic = true;
    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    /**
     * The listener gets the count on add and, for bean removal, the position that was removed; the
     * callback gets the count on add and the removed Picture.
     */
    public interface AddPhotoClickListener {
        void onAddClick(int currentSize);

        void closeItem(int currentSize);
    }

    public interface AddPhotoCallback {
        void onAddClick(int currentSize);

        void onRemove(Picture picture);
    }


    public PublicPhotoSelectAdapter(Activity activity) {
        this.activity = activity;
    }

    /**
     * 设置添加监听
     */
    public void setAddListener(PublicPhotoSelectAdapter.AddPhotoClickListener listener, Activity activity) {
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
        // Appends without clearing, so passing the same list twice shows each entry twice.
        this.checkBillPicBeans.addAll(photoUri);
        notifyDataSetChanged();
    }

    /**
     * Appends like addPhotos; it does not return anything.
     */
    public void getDataList(List<CheckBillPicBean> photoUri) {
        this.checkBillPicBeans.addAll(photoUri);
        notifyDataSetChanged();
    }

    public void addPhotosPicture(List<Picture> photoUri) {
        // Unlike the bean list, the Picture list is replaced rather than appended to.
        this.photos.clear();
        this.photos.addAll(photoUri);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public PublicPhotoSelectAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // The inflater is built from the first parent's context and reused; the bean branch also
        // takes its Glide context from it.
        if (inflater == null) {
            inflater = LayoutInflater.from(viewGroup.getContext());
        }
        View rootView = inflater.inflate(R.layout.item_photo_select_add_type, viewGroup, false);
        return new ViewHolder(rootView);
    }


    @Override
    public void onBindViewHolder(@NonNull PublicPhotoSelectAdapter.ViewHolder holder, int i) {
        int uriSize = checkBillPicBeans.size();
        int strSize = photos.size();
        int pos = i;
        // The add cell sits right after the last photo: with 3 beans, positions 0 to 2 are photos
        // and position 3 is the add cell.
        if (pos == getLen()) {
            holder.layoutAdd.setVisibility(View.VISIBLE);
            holder.imgPhoto.setVisibility(View.INVISIBLE);
            holder.imgRemove.setVisibility(View.INVISIBLE);

            // The add frame is hidden, but getItemCount still counts this cell, so an empty slot
            // stays at the end.
            if (orderType == 4){
                holder.layoutAdd.setVisibility(View.INVISIBLE);
                holder.imgRemove.setVisibility(View.INVISIBLE);
            }

            // 点击了添加
            holder.layoutAdd.setOnClickListener(view -> {
                // Without camera permission on 6.0 or later, this tap only asks for it; neither
                // add callback runs until the user taps again.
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

            // Beans take priority, matching getLen, so pos indexes the bean list whenever it has
            // entries.
            if (checkBillPicBeans.size() != 0) {
                // 显示图片
                CheckBillPicBean photo = checkBillPicBeans.get(pos);


                holder.imgRemove.setOnClickListener(v -> {
                    // Only entries with an order above zero can be removed; for others the tap
                    // does nothing. closeItem gets the old position, then a full rebind refreshes
                    // the positions captured by every cell.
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


                        // The preview gets every bean, not only the tapped one, and opens at pos
                        // so the user can swipe through them.
                        for (CheckBillPicBean uri : checkBillPicBeans) {
                            String previewPath = uri.getPath().startsWith("http") ? uri.getPath() : Consts.commonBaseUrl + "media/" + uri.getPath();
                            localMedias.add(new LocalMedia(previewPath, 0, PictureMimeType.ofImage(), "image/*"));
                        }

                        PictureSelector.create(activity)
                                .themeStyle(R.style.picture_default_style)
                                .isNotPreviewDownload(true) // 预览图片长按是否可以下载
                                .loadImageEngine(GlideEngine.createGlideEngine())
                                .openExternalPreview(pos, localMedias);
                    }
                });

                if (photo.getPath().startsWith("http")) {
                    Glide.with(inflater.getContext()).load(photo.getPath()).into(holder.imgPhoto);
                } else {
                    Glide.with(inflater.getContext()).load(Consts.commonBaseUrl + "media/" + photo.getPath()).into(holder.imgPhoto);
                }
            } else if (photos.size() != 0) {
                //显示处理图片
                Picture picture = photos.get(pos);
                String uri = picture.getPath();

                holder.imgRemove.setOnClickListener(view -> {
                    // Picture removal has no order check, and the list is already updated and
                    // rebound before onRemove runs.
                    photos.remove(picture);
                    notifyDataSetChanged();
                    if (callback != null) {
                        callback.onRemove(picture);
                    }
                });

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
        // Worked counts: 4 photos give 5 cells; 6 give 6 with no add cell; 8 give 6, so entries
        // past the sixth are not shown.
        return len < maxSize ? len + 1 : maxSize;
    }

    /**
     * Returns the adapter's own list, so changes made by the caller show only after a notify.
     */
    public ArrayList<CheckBillPicBean> getSelectedPhotos() {
        return checkBillPicBeans;
    }

    public List<Picture> getPhotosPicture() {
        return photos;
    }

    /**
     * Example: 2 beans and 5 pictures give 2, because the Picture list counts only when there are
     * no beans.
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
