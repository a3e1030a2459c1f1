/*
 * Runs a grid of up to four photo tiles plus a trailing add tile, backed by two lists: Uri photos
 * appended through addPhotos and Picture entries replaced through addPhotosPicture. getLen uses
 * the Uri count when any Uris are held and the Picture count otherwise, and getItemCount adds the
 * add tile while that count is below four. The add tile checks camera permission and then passes
 * the count to the listener and callback; remove icons edit the matching list and redraw every
 * row. Tapping a photo opens a full-screen preview built from the Picture list, or from the Uris
 * when no Pictures are held.
 */
package com.example.shimaostaff.checkworkordersdetail.adapter;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.net.Uri;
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
import com.example.shimaostaff.ckaddpage.Rectification.bean.Picture;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class PhotoSelectAdapter extends RecyclerView.Adapter<PhotoSelectAdapter.ViewHolder> {
    private List<Uri> selectedPhotos = new ArrayList<>();
    private List<Picture> photos = new ArrayList<>();
    /**
     * Cap on rows; with four photos held there is no add tile.
     */
    private static final int maxSize = 4;

    private LayoutInflater inflater;
    private AddPhotoClickListener listener;
    private AddPhotoCallback callback;
    private Activity activity;
    /**
     * Request code used for the camera permission prompt.
     */
    private int CAMERA_OK = 0;
    private int orderType;

    //暂存图片标识符
    public static final String PICTURE_FLAG = "offline";

    public PhotoSelectAdapter(Activity activity) {
        this.activity = activity;
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        if (inflater == null) {
            inflater = LayoutInflater.from(viewGroup.getContext());
        }
        @SuppressLint("InflateParams") View rootView = inflater.inflate(R.layout.item_photo_select, viewGroup, false);
        return new ViewHolder(rootView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        selectedPhotos.size();
        photos.size();
        // Position getLen() is the add tile, present only while the count is below four.
        if (position == getLen()) {
            holder.layoutAdd.setVisibility(View.VISIBLE);
            holder.imgPhoto.setVisibility(View.INVISIBLE);
            holder.imgRemove.setVisibility(View.INVISIBLE);
            if (orderType == 4) {   //增加二级接收类型时，隐藏添加图片
                holder.layoutAdd.setVisibility(View.INVISIBLE);
                holder.imgRemove.setVisibility(View.INVISIBLE);
            }
            //点击添加图片布局
            holder.layoutAdd.setOnClickListener(v -> {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {   //适配6.0，6.0才需要动态获取权限
                    if (ContextCompat.checkSelfPermission(activity,
                            Manifest.permission.CAMERA)
                            != PackageManager.PERMISSION_GRANTED) {
                        // When the prompt appears, this tap stops here; the listener and callback
                        // are reached only by a tap after permission is granted.
                        ActivityCompat.requestPermissions(activity,
                                new String[]{Manifest.permission.CAMERA}, CAMERA_OK);
                    } else {
                        if (listener != null) {
                            // The count passed equals the index the next photo would occupy.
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
            if (orderType == 4) { //增加二级接收类型时，隐藏添加图片
                holder.layoutAdd.setVisibility(View.INVISIBLE);
                holder.imgRemove.setVisibility(View.INVISIBLE);
            }

            // Uri photos are loaded straight from their Uri and removed by object.
            if (selectedPhotos.size() != 0) {
                Uri photo = selectedPhotos.get(position);
                //移除选中图片
                holder.imgRemove.setOnClickListener(v -> {
                    selectedPhotos.remove(photo);
                    notifyDataSetChanged();
                });
                Glide.with(inflater.getContext()).load(photo).into(holder.imgPhoto);
            }

            holder.imgPhoto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Picture entries named PICTURE_FLAG preview from their local path, others
                    // from the server media URL; Uris are added only when there are no Pictures,
                    // and the viewer opens at the tapped position.
                    List<LocalMedia> localMedias = new ArrayList<>();
                    for (Picture pic : photos) {
                        String fileName = pic.getName();
                        String fileName2 = pic.getPath();
                        if (TextUtils.equals(fileName, PICTURE_FLAG)) {
                            localMedias.add(new LocalMedia(fileName2, 0, PictureMimeType.ofImage(), "image/*"));
                        } else {
                            localMedias.add(new LocalMedia(Consts.commonBaseUrl + "media/" + pic.getPath(), 0, PictureMimeType.ofImage(), "image/*"));
                        }
                    }
                    if (photos.size() == 0) {
                        for (Uri uri : selectedPhotos) {
                            localMedias.add(new LocalMedia(uri.toString(), 0, PictureMimeType.ofImage(), "image/*"));
                        }
                    }

                    PictureSelector.create(activity)
                            .themeStyle(R.style.picture_default_style)
                            .isNotPreviewDownload(true)
                            .loadImageEngine(GlideEngine.createGlideEngine())
                            .openExternalPreview(position, localMedias);
                }
            });

            //暂存地址
            if (position < photos.size()) {
                Picture picture = photos.get(position);
                String fileName = picture.getPath();
                //移除选中图片
                holder.imgRemove.setOnClickListener(v -> {
                    photos.remove(picture);
                    notifyDataSetChanged();
                    if (callback != null) {
                        // The callback receives the remaining list after removal, not the removed
                        // picture.
                        callback.onRemove(photos);
                    }
                });
                // A PICTURE_FLAG name means the path is a local file loaded as is; otherwise the
                // path is a server file under commonBaseUrl plus media/.
                if (TextUtils.equals(picture.getName(), PICTURE_FLAG)) {
                    Glide.with(activity)
                            .load(fileName)
                            .into(holder.imgPhoto);
                } else {
                    Glide.with(activity)
                            .load(Consts.commonBaseUrl + "media/" + fileName)
                            .into(holder.imgPhoto);
                }
            }
        }

    }

    @Override
    public int getItemCount() {
        int len = getLen();
        // Example: 2 photos give 3 rows with the add tile at position 2; 4 photos give 4 rows.
        return len < maxSize ? len + 1 : maxSize;
    }


    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imgPhoto;
        FrameLayout layoutAdd;
        ImageView imgRemove;

        public ViewHolder(View itemView) {
            super(itemView);
            imgPhoto = itemView.findViewById(R.id.img_photo);
            layoutAdd = itemView.findViewById(R.id.layout_add);
            imgRemove = itemView.findViewById(R.id.img_remove);
        }
    }

    //外层回显时复用照片回调
    public void setAddListener(AddPhotoClickListener listener, Activity activity) {
        this.listener = listener;
        // Also swaps the activity used for the permission prompt, Glide and the preview.
        this.activity = activity;
    }

    //内层采集照片回调
    public void setAddPhotoCallback(AddPhotoCallback callback, Activity activity) {
        this.callback = callback;
        this.activity = activity;
    }

    public void addPhotos(List<Uri> photoUri) {
        // Appends, so earlier Uris stay.
        selectedPhotos.addAll(photoUri);
        notifyDataSetChanged();
    }

    public void addPhotosPicture(List<Picture> photoUri) {
        // Clears first, so after the call the Picture list holds exactly the argument's entries.
        photos.clear();
        photos.addAll(photoUri);
        notifyDataSetChanged();
    }

    public List<Uri> getSelectedPhotos() {

        // The live list is returned, so caller edits appear after the next notify.
        return selectedPhotos;
    }

    public List<Picture> getPhotosPicture() {
        return photos;
    }

    /**
     * Example: 1 Uri and 3 Pictures give 1; 0 Uris and 3 Pictures give 3.
     */
    private int getLen() {
        int uriLen = selectedPhotos.size();
        int strLen = photos.size();
        if (uriLen == 0) {
            return strLen;
        } else {
            return uriLen;
        }
    }


    //选择的图片点击回调
    public interface AddPhotoClickListener {
        void onAddClick(int len);

    }

    //拍照回调
    public interface AddPhotoCallback {
        void onAddClick(int len);

        void onRemove(List<Picture> photos);
    }

    public void setOrderType(int orderType) { //设置二级接单类型,隐藏添加图片
        this.orderType = orderType;
    }
}
