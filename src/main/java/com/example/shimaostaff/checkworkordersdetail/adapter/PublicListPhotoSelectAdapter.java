/*
 * Shows up to six photo tiles in a RecyclerView, plus an add tile at the end while there are fewer
 * than six. Two lists feed it: CheckBillPicBean items, set through addPhotos or getDataList, and
 * Picture items, set through addPhotosPicture. getLen counts the first list when it is non-empty
 * and otherwise the second, and that count sets both the item count and which position is the add
 * tile. Tapping the add tile checks camera permission and then reports to the listener and the
 * callback. Tapping a photo opens a full-screen preview, and the remove buttons can delete items,
 * depending on flags, and then rebind every tile.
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

public class PublicListPhotoSelectAdapter extends RecyclerView.Adapter<PublicListPhotoSelectAdapter.ViewHolder> {

    /**
     * Told about add taps alongside listener, and told about each removed Picture after it has
     * left the list.
     */
    private AddPhotoCallback callback;
    private LayoutInflater inflater;

    /**
     * The value 4 hides the add tile and every remove button, both on the add position and on
     * photo tiles.
     */
    private int orderType;


    private ArrayList<CheckBillPicBean> checkBillPicBeans = new ArrayList<>();
    private ArrayList<Picture> photos = new ArrayList<>();
    private AddPhotoClickListener listener;
    //对外提供修改是否显示图片的 标记
    private boolean showFlag;

    /**
     * Cap on visible tiles: at this count the add tile disappears, and items past the sixth are
     * not shown.
     */
    private static final int maxSize = 6;

    /**
     * Request code passed to requestPermissions; the permission result is delivered to the
     * activity, not to this adapter.
     */
    private int CAMERA_OK = 0;

    private boolean closePic = true;
    /**
     * A CheckBillPicBean can only be removed while this is true.
     */
    private boolean isWait = true;
    private boolean titleType = true;//false 时显示添加和删除按钮

    /**
     * Checked by both remove paths, for CheckBillPicBean items and for Picture items.
     */
    private boolean enableDelate = true;

    /**
     * A Picture whose name equals this value has a path that Glide loads directly, without the
     * server media prefix.
     */
    public static final String PICTURE_FLAG = "offline";
    /**
     * Used for permission checks, previews and Picture loading; setAddListener and
     * setAddPhotoCallback both replace it.
     */
    private Activity activity;

    public PublicListPhotoSelectAdapter(Activity activity, boolean isWait, boolean titleType) {
        this.activity = activity;
        this.isWait = isWait;
        this.titleType = titleType;
    }

    public void setEnableDelate(boolean enableDelate) {
        this.enableDelate = enableDelate;
    }

    @NonNull
    @Override
    public PublicListPhotoSelectAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        if (inflater == null) {
            inflater = LayoutInflater.from(viewGroup.getContext());
        }
        View rootView = inflater.inflate(R.layout.item_list_photo_select_add_type, viewGroup, false);
        return new PublicListPhotoSelectAdapter.ViewHolder(rootView);
    }

    @Override
    public void onBindViewHolder(@NonNull PublicListPhotoSelectAdapter.ViewHolder holder, final int position) {
        int urisSize = checkBillPicBeans.size();
        int photosSize = photos.size();
        // The position equal to the current count is the add tile. For example, three photos give
        // an item count of 4, so position 3 lands here; at six photos the item count stays 6 and
        // no position reaches this branch.
        if (position == getLen()) {
            // The add layout is only set visible when titleType is false; when titleType is true,
            // its visibility is not touched here.
            if (!titleType) {
                holder.layoutAdd.setVisibility(View.VISIBLE);
            }
            //新加的位置 默认隐藏

            holder.img_photo_type.setVisibility(View.INVISIBLE);
            holder.imgPhoto.setVisibility(View.INVISIBLE);
            holder.imgRemove.setVisibility(View.INVISIBLE);


            //隐藏 添加/删除
            if (orderType == 4) {
                holder.layoutAdd.setVisibility(View.INVISIBLE);
                holder.imgRemove.setVisibility(View.INVISIBLE);
            }

            // On Android 6.0 and later without camera permission, the tap only requests the
            // permission and reports nothing, so the user must tap again after granting it. Both
            // listener and callback receive getLen() read at tap time, which is also the index the
            // new photo would take.
            holder.layoutAdd.setOnClickListener(v -> {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {//6.0系统中
                    if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(
                                activity,
                                new String[]{Manifest.permission.CAMERA},
                                CAMERA_OK);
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
            // Photo tile: the remove button is shown only when titleType is false.
            holder.layoutAdd.setVisibility(View.INVISIBLE);
            holder.imgPhoto.setVisibility(View.VISIBLE);
            if (!titleType) {
                holder.imgRemove.setVisibility(View.VISIBLE);
            }


            //隐藏 添加/删除
            if (orderType == 4) {
                holder.layoutAdd.setVisibility(View.INVISIBLE);
                holder.imgRemove.setVisibility(View.INVISIBLE);
            }

            // If both lists hold an item at this position, both branches run, and the Picture branch below replaces
            // the remove listener and image set here.
            if (checkBillPicBeans.size() != 0) {
                // position is below checkBillPicBeans.size() here, because getLen returns that
                // size whenever the list is non-empty.
                CheckBillPicBean photo = checkBillPicBeans.get(position);

                // An item can be removed only if its order is above zero, titleType is false,
                // isWait is true and enableDelate is true. closeItem receives the position before
                // the item is removed; notifyDataSetChanged then rebinds every tile, so each
                // captured position is current again.
                holder.imgRemove.setOnClickListener(v -> {
                    if (photo.getOrder() > 0) {
                        if (titleType) {
                            return;
                        }
                        if (!isWait) {
                            return;
                        }
                        if (!enableDelate) {
                            return;
                        }
                        if (listener != null) {
                            listener.closeItem(position);
                        }
                        checkBillPicBeans.remove(photo);
                        notifyDataSetChanged();
                    }
                });

                // With showFlag on, types "1" and "2" each get their own badge drawable, and any
                // other type hides the badge.
                if (showFlag) {
                    if ("1".equals(photo.getType())) {
                        holder.img_photo_type.setVisibility(View.VISIBLE);
                        Glide.with(inflater.getContext()).load(R.drawable.check_bill_x).into(holder.img_photo_type);
                    } else if ("2".equals(photo.getType())) {
                        holder.img_photo_type.setVisibility(View.VISIBLE);
                        Glide.with(inflater.getContext()).load(R.drawable.check_bill_xx).into(holder.img_photo_type);
                    } else {
                        holder.img_photo_type.setVisibility(View.INVISIBLE);
                    }
                } else {
                    holder.img_photo_type.setVisibility(View.INVISIBLE);
                }

                holder.imgPhoto.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The preview covers all CheckBillPicBean items, each relative path prefixed with
                        // commonBaseUrl + "media/", and opens at this tile's position.
                        List<LocalMedia> localMediaList = new ArrayList<>();
                        for (CheckBillPicBean photo : checkBillPicBeans) {
                            String previewPath = photo.getPath().startsWith("http") ? photo.getPath() : Consts.commonBaseUrl + "media/" + photo.getPath();
                            LocalMedia localMedia = new LocalMedia(previewPath, 0, PictureMimeType.ofImage(), "image/*");
                            localMediaList.add(localMedia);
                        }
                        PictureSelector.create(activity)
                                .themeStyle(R.style.picture_default_style)
                                .isNotPreviewDownload(true)
                                .loadImageEngine(GlideEngine.createGlideEngine())
                                .openExternalPreview(position, localMediaList);
                    }
                });

                // Paths starting with "http" load as they are; any other path is treated as
                // relative, so "a/b.jpg" becomes commonBaseUrl + "media/a/b.jpg".
                if (photo.getPath().startsWith("http")) {
                    Glide.with(inflater.getContext()).load(photo.getPath()).into(holder.imgPhoto);
                } else {
                    Glide.with(inflater.getContext()).load(Consts.commonBaseUrl + "media/" + photo.getPath()).into(holder.imgPhoto);
                }
            }

            // Runs only for positions that the Picture list covers.
            if (position < photos.size()) {
                Picture picture = photos.get(position);
                String photo = picture.getPath();

                // Unlike the bean remove path, this one ignores titleType, isWait and order;
                // callback.onRemove runs after the list has already changed.
                holder.imgRemove.setOnClickListener(v -> {
                    if (!enableDelate) {
                        return;
                    }
                    photos.remove(picture);
                    notifyDataSetChanged();
                    if (callback != null) {
                        callback.onRemove(picture);
                    }
                });

                // Pictures named PICTURE_FLAG load from their path as it is; all other paths get
                // the media prefix.
                if (TextUtils.equals(picture.getName(), PICTURE_FLAG)) {
                    Glide.with(activity).load(photo).into(holder.imgPhoto);
                } else {
                    Glide.with(activity).load(Consts.commonBaseUrl + "media/" + photo).into(holder.imgPhoto);
                }
            }
        }
    }

    /**
     * Also replaces the activity used for permission checks, previews and Picture loading.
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
     * Replaces the whole CheckBillPicBean list, whereas getDataList appends to it.
     */
    public void addPhotos(List<CheckBillPicBean> photoUri) {
        checkBillPicBeans.clear();
        checkBillPicBeans.addAll(photoUri);
        notifyDataSetChanged();
    }

    public void getDataList(List<CheckBillPicBean> list) {
        checkBillPicBeans.addAll(list);
        notifyDataSetChanged();
    }

    public void addPhotosPicture(List<Picture> photoUri) {
        photos.clear();
        photos.addAll(photoUri);
        notifyDataSetChanged();
    }

    /**
     * Returns the count plus one while it is below maxSize, so the last position is the add tile.
     * For example, 2 gives 3, 5 gives 6, 6 gives 6 and 8 gives 6.
     */
    @Override
    public int getItemCount() {
        int len = getLen();
        return len < maxSize ? len + 1 : maxSize;
    }

    /**
     * Returns the adapter's own list, so changes made through it are only shown after the adapter
     * is notified.
     */
    public ArrayList<CheckBillPicBean> getSelectedPhotos() {
        return checkBillPicBeans;
    }

    public List<Picture> getPhotosPicture() {
        return photos;
    }

    /**
     * A non-empty CheckBillPicBean list decides the count, and the Picture list only counts when
     * the first list is empty; for example, 2 beans and 4 Pictures give 2.
     */
    private int getLen() {
        int uriLen = checkBillPicBeans.size();
        int strLen = photos.size();
        return uriLen == 0 ? strLen : uriLen;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public void setClosePic(boolean closePic) {
        this.closePic = closePic;
    }

    /**
     * Looks up the tile image, the type badge, the add layout and the remove button from the item
     * layout.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imgPhoto, img_photo_type;
        FrameLayout layoutAdd;
        ImageView imgRemove;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            imgPhoto = itemView.findViewById(R.id.img_photo);
            img_photo_type = itemView.findViewById(R.id.img_photo_type);
            layoutAdd = itemView.findViewById(R.id.layout_add);
            imgRemove = itemView.findViewById(R.id.img_remove);
        }
    }

    /**
     * Read on each bind, so it only affects tiles bound after the call.
     */
    public void setFlag(boolean showFlag) {
        this.showFlag = showFlag;
    }

    /**
     * onAddClick receives the current item count; closeItem receives the position of a
     * CheckBillPicBean just before it is removed.
     */
    public interface AddPhotoClickListener {
        void onAddClick(int i);

        void closeItem(int i);
    }

    /**
     * onAddClick is called with the same value as the listener's; onRemove receives the Picture
     * that was just removed.
     */
    public interface AddPhotoCallback {
        void onAddClick(int i);

        void onRemove(Picture mLocalMedia);
    }
}
