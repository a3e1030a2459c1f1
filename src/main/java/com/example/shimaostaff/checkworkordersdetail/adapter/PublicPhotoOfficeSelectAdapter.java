/*
 * Shows up to six photo tiles backed by CheckBillPicOfflineBean items or, when that list is empty,
 * by Picture items, plus an add tile at the end while there are fewer than six. getLen decides
 * which list is counted, and that count sets the item count and the add tile's position. downType
 * controls how bean images are resolved: with "-1", a bean named PICTURE_FLAG loads from its local
 * path, both in the tile and in the preview. Tapping the add tile checks camera permission and
 * then reports to the listener; tapping a photo previews all beans, and the remove buttons can
 * delete items and rebind every tile.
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
import com.ck.internalcontrol.database.xcbill.CheckBillPicOfflineBean;
import com.ck.internalcontrol.utils.GlideEngine;
import com.example.shimaostaff.Consts;
import com.example.shimaostaff.R;
import com.example.shimaostaff.ckaddpage.Rectification.bean.Picture;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class PublicPhotoOfficeSelectAdapter extends RecyclerView.Adapter<PublicPhotoOfficeSelectAdapter.ViewHolder> {
    private LayoutInflater inflater;

    private int orderType;

    /**
     * When this is "-1", beans whose name equals PICTURE_FLAG are loaded from getLocalPath instead
     * of from the server path.
     */
    private String downType;

    /**
     * Only grows by appending, through addPhotos or getDataList, and only shrinks through the
     * remove button.
     */
    private ArrayList<CheckBillPicOfflineBean> CheckBillPicOfflineBeans = new ArrayList<>();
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
     * Request code for the camera permission request; the activity receives the result.
     */
    private int CAMERA_OK = 0;

    private boolean closePic = true;

    public static final String PICTURE_FLAG = "offline";
    /**
     * Used for permission checks, previews and Glide loads; setAddListener replaces it.
     */
    private Activity activity;

    public PublicPhotoOfficeSelectAdapter(Activity activity, String downType) {
        this.activity = activity;
        this.downType = downType;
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
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        int urisSize = CheckBillPicOfflineBeans.size();
        int photosSize = photos.size();
        // The position equal to the current count is the add tile, for example position 2 with two
        // photos. Here the add layout is always made visible unless orderType is 4.
        if (position == getLen()) {
            holder.layoutAdd.setVisibility(View.VISIBLE);

            holder.imgPhoto.setVisibility(View.INVISIBLE);
            holder.imgRemove.setVisibility(View.INVISIBLE);

            //隐藏 添加/删除
            if (orderType == 4) {
                holder.layoutAdd.setVisibility(View.INVISIBLE);
                holder.imgRemove.setVisibility(View.INVISIBLE);
            }

            // On Android 6.0 and later without camera permission, the tap only requests the
            // permission and skips the listener, so the user must tap again after granting it.
            // onAddClick receives getLen() read at tap time.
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
                    }
                } else {
                    if (listener != null) {
                        listener.onAddClick(getLen());
                    }
                }
            });
        } else {
            // Photo tile: the remove button is shown on every photo unless orderType is 4.
            holder.layoutAdd.setVisibility(View.INVISIBLE);
            holder.imgPhoto.setVisibility(View.VISIBLE);
            holder.imgRemove.setVisibility(View.VISIBLE);

            //隐藏 添加/删除
            if (orderType == 4) {
                holder.layoutAdd.setVisibility(View.INVISIBLE);
                holder.imgRemove.setVisibility(View.INVISIBLE);
            }

            // If both lists hold items, the Picture branch below replaces the remove listener and
            // image set here for positions the Picture list covers.
            if (CheckBillPicOfflineBeans.size() != 0) {
                // position is valid here, because getLen returns this list's size whenever it is
                // non-empty.
                CheckBillPicOfflineBean photo = CheckBillPicOfflineBeans.get(position);
                // Only beans whose order is above zero can be removed, and no other flag is
                // checked. closeItem receives the position before removal, and
                // notifyDataSetChanged then rebinds every tile.
                holder.imgRemove.setOnClickListener(v -> {
                    if (photo.getOrder() > 0) {
                        if (listener != null) {
                            listener.closeItem(position);
                        }
                        CheckBillPicOfflineBeans.remove(photo);
                        notifyDataSetChanged();
                    }
                });

                holder.imgPhoto.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        List<LocalMedia> localMediaList = new ArrayList<>();
                        // The preview resolves each path the same way the tiles load it and opens
                        // at this tile's position.
                        for (CheckBillPicOfflineBean photo : CheckBillPicOfflineBeans) {
                            String path;
                            if ("-1".equals(downType) && TextUtils.equals(photo.getName(), PICTURE_FLAG)) {
                                path = photo.getLocalPath();
                            } else if (photo.getPath().startsWith("http")) {
                                path = photo.getPath();
                            } else {
                                path = Consts.commonBaseUrl + "media/" + photo.getPath();
                            }
                            LocalMedia localMedia = new LocalMedia(path, 0, PictureMimeType.ofImage(), "image/*");
                            localMediaList.add(localMedia);
                        }
                        PictureSelector.create(activity)
                                .themeStyle(R.style.picture_default_style)
                                .isNotPreviewDownload(true)
                                .loadImageEngine(GlideEngine.createGlideEngine())
                                .openExternalPreview(position, localMediaList);
                    }
                });


                // A bean named PICTURE_FLAG loads from its local path only when downType is "-1".
                // Otherwise, paths starting with "http" load as they are and other paths get
                // commonBaseUrl + "media/" in front, so "x.jpg" becomes commonBaseUrl +
                // "media/x.jpg".
                if ("-1".equals(downType)) {
                    String flag = photo.getName();
                    if (TextUtils.equals(flag, PICTURE_FLAG)) {
                        //说明是离线图片 本地直接加载
                        Glide.with(activity).load(photo.getLocalPath()).into(holder.imgPhoto);
                    } else {
                        if (photo.getPath().startsWith("http")) {
                            Glide.with(inflater.getContext()).load(photo.getPath()).into(holder.imgPhoto);
                        } else {
                            Glide.with(inflater.getContext()).load(Consts.commonBaseUrl + "media/" + photo.getPath()).into(holder.imgPhoto);
                        }
                    }
                } else {
                    if (photo.getPath().startsWith("http")) {
                        Glide.with(inflater.getContext()).load(photo.getPath()).into(holder.imgPhoto);
                    } else {
                        Glide.with(inflater.getContext()).load(Consts.commonBaseUrl + "media/" + photo.getPath()).into(holder.imgPhoto);
                    }
                }
            }

            // Runs only for positions that the Picture list covers.
            if (position < photos.size()) {
                Picture picture = photos.get(position);
                String photo = picture.getPath();

                // Picture removal has no order check and notifies no listener; the rebind
                // refreshes every position.
                holder.imgRemove.setOnClickListener(v -> {
                    photos.remove(picture);
                    notifyDataSetChanged();
                });

                // Pictures named PICTURE_FLAG load from their path as it is; all other paths get
                // the media prefix.
                String flag = picture.getName();
                if (TextUtils.equals(flag, PICTURE_FLAG)) {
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

    /**
     * Appends to the existing beans just as getDataList does; unlike addPhotosPicture, it does not
     * clear the list first.
     */
    public void addPhotos(List<CheckBillPicOfflineBean> photoUri) {
        CheckBillPicOfflineBeans.addAll(photoUri);
        notifyDataSetChanged();
    }

    public void getDataList(List<CheckBillPicOfflineBean> list) {
        CheckBillPicOfflineBeans.addAll(list);
        notifyDataSetChanged();
    }

    public void addPhotosPicture(List<Picture> photoUri) {
        photos.clear();
        photos.addAll(photoUri);
        notifyDataSetChanged();
    }

    /**
     * Returns the count plus one while it is below maxSize, so the last position is the add tile;
     * for example, 3 gives 4 and 6 or more gives 6.
     */
    @Override
    public int getItemCount() {
        int len = getLen();
        return len < maxSize ? len + 1 : maxSize;
    }

    /**
     * Returns the adapter's own list, so changes made through it only appear after the adapter is
     * notified.
     */
    public ArrayList<CheckBillPicOfflineBean> getSelectedPhotos() {
        return CheckBillPicOfflineBeans;
    }

    public List<Picture> getPhotosPicture() {
        return photos;
    }

    /**
     * A non-empty bean list decides the count, and Picture items only count when there are no
     * beans; for example, 1 bean and 5 Pictures give 1.
     */
    private int getLen() {
        int uriLen = CheckBillPicOfflineBeans.size();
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
     * Looks up the tile image, the add layout and the remove button from the item layout.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imgPhoto;
        FrameLayout layoutAdd;
        ImageView imgRemove;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            imgPhoto = itemView.findViewById(R.id.img_photo);
            layoutAdd = itemView.findViewById(R.id.layout_add);
            imgRemove = itemView.findViewById(R.id.img_remove);
        }
    }

    public void setFlag(boolean showFlag) {
        this.showFlag = showFlag;
    }

    /**
     * onAddClick receives the current item count; closeItem receives a bean's position just before
     * that bean is removed.
     */
    public interface AddPhotoClickListener {
        void onAddClick(int i);
        void closeItem(int i);
    }
}
