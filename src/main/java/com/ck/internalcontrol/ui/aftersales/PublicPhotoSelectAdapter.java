/*
 * Shows up to six photos in a RecyclerView, followed by an add tile while there is room. The
 * photos live in a single list, and the item at position equal to that list's size is the add
 * tile. Tapping the add tile on Android M and later first checks the camera permission, then
 * reports the current photo count to any registered listener and callback. A photo tile can be
 * removed, opened in a full-screen preview of all photos, and gets its thumbnail from Glide. The
 * thumbnail source depends on downType, the photo's name flag and whether the path starts with
 * http.
 */
package com.ck.internalcontrol.ui.aftersales;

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
import com.ck.internalcontrol.R;
import com.ck.internalcontrol.database.xcbill.CheckBillPicOfflineBean;
import com.ck.internalcontrol.utils.GlideEngine;
import com.ck.internalcontrol.utils.Util;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class PublicPhotoSelectAdapter extends RecyclerView.Adapter<PublicPhotoSelectAdapter.ViewHolder> {
    /**
     * Cap on visible tiles. With fewer photos than this, the extra slot becomes the add tile.
     */
    private static final int maxSize = 6;
    private LayoutInflater inflater;
    private AddPhotoClickListener listener;
    /**
     * A photo whose name equals this value is treated as a local file, not a server path.
     */
    public final String PICTURE_FLAG = "offline";
    /**
     * The value 4 hides the add and remove controls in onBindViewHolder.
     */
    private int orderType;
    /**
     * "-1" enables loading a thumbnail from getLocalPath for photos flagged offline. Any other
     * value always loads from the path or the server URL.
     */
    private String downType;
    private boolean showFlag;

    /**
     * The live photo list shared by binding, adding, removal and getSelectedPhotos.
     */
    private ArrayList<CheckBillPicOfflineBean> CheckBillPicOfflineBeans = new ArrayList<>();

    private Activity activity;
    /**
     * Request code for the camera permission prompt. The permission result goes to the activity,
     * and nothing here repeats the add click after a grant, so the user must tap again.
     */
    private int CAMERA_OK = 0x00;

    private AddPhotoCallback callback;

    public PublicPhotoSelectAdapter(Activity activity, String downType) {
        this.activity = activity;
        this.downType = downType;
    }

    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // The inflater is created once from the first parent's context and reused. Glide calls
        // below also take their context from it.
        if (inflater == null) {
            inflater = LayoutInflater.from(viewGroup.getContext());
        }
        View rootView = inflater.inflate(R.layout.item_photo_select_add_sale, viewGroup, false);
        return new ViewHolder(rootView);
    }

    private boolean closePic = true;


    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // Only the last position can equal the photo count. For example, 3 photos give positions 0
        // to 2 as photos and 3 as the add tile.
        if (position == getLen()) {
            holder.layoutAdd.setVisibility(View.VISIBLE);
            holder.imgPhoto.setVisibility(View.INVISIBLE);
            holder.imgRemove.setVisibility(View.INVISIBLE);

            if (orderType == 4) {
                holder.layoutAdd.setVisibility(View.INVISIBLE);
                holder.imgRemove.setVisibility(View.INVISIBLE);
            }

            // The listener and callback receive getLen() as it is at tap time, not as it was when
            // the tile was bound.
            holder.layoutAdd.setOnClickListener(view ->  {
                // Below M, permissions are granted at install, so the add action fires without a
                // runtime check.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (ContextCompat.checkSelfPermission(activity,
                            Manifest.permission.CAMERA)
                            != PackageManager.PERMISSION_GRANTED) {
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

        }else {
            holder.layoutAdd.setVisibility(View.INVISIBLE);
            holder.imgPhoto.setVisibility(View.VISIBLE);
            holder.imgRemove.setVisibility(View.VISIBLE);
            if (orderType == 4) {
                holder.layoutAdd.setVisibility(View.INVISIBLE);
                holder.imgRemove.setVisibility(View.INVISIBLE);
            }
            // When the list is empty, only the add tile exists, so this guard keeps get(position)
            // from being reached with no data.
            if (CheckBillPicOfflineBeans.size() != 0) {
                CheckBillPicOfflineBean photo = CheckBillPicOfflineBeans.get(position);
                holder.imgRemove.setOnClickListener(view -> {

                    // Only photos with order above zero can be removed. For others, the remove
                    // icon does nothing.
                    if (photo.getOrder() > 0) {
                        if (listener != null) {
                            // closeItem is told the position before the photo is removed from the
                            // list.
                            listener.closeItem(position);
                        }

                        CheckBillPicOfflineBeans.remove(photo);
                        // A full refresh rebinds every tile, so the positions captured in click
                        // handlers match the shortened list again.
                        notifyDataSetChanged();
                    }


                });

                holder.imgPhoto.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Builds the preview from every photo, not just the tapped one, and opens
                        // it at the tapped position. Type "oss" and offline-flagged photos use the
                        // path as is. Any other photo is resolved against Util.baseUrl plus
                        // "media/".
                        List<LocalMedia> list = new ArrayList<>();
                        for (CheckBillPicOfflineBean pic : CheckBillPicOfflineBeans) {
                            String flag = pic.getName();
                            String uri = pic.getPath();
                            if (TextUtils.equals(pic.getType(), "oss")) {
                                list.add(new LocalMedia(pic.getPath(), 0, PictureMimeType.ofImage(), "image/*"));
                            } else if (TextUtils.equals(flag, PICTURE_FLAG)) {
                                list.add(new LocalMedia(uri, 0, PictureMimeType.ofImage(), "image/*"));
                            } else {
                                list.add(new LocalMedia(Util.baseUrl + "media/" + pic.getPath(), 0, PictureMimeType.ofImage(), "image/*"));
                            }
                        }
                        PictureSelector.create(activity)
                                .themeStyle(R.style.picture_default_style)
                                .isNotPreviewDownload(true)
                                .loadImageEngine(GlideEngine.createGlideEngine())
                                .openExternalPreview(position, list);
                    }
                });

                // Offline-flagged photos show getLocalPath here, while the preview above uses
                // getPath for the same photos.
                if ("-1".equals(downType)) {
                    if (TextUtils.equals(photo.getName(), PICTURE_FLAG)) {
                        Glide.with(activity).load(photo.getLocalPath()).into(holder.imgPhoto);
                    } else if (photo.getPath().startsWith("http")) {
                        Glide.with(inflater.getContext()).load(photo.getPath()).into(holder.imgPhoto);
                    } else {
                        Glide.with(inflater.getContext()).load(Util.baseUrl + "media/" + photo.getPath()).into(holder.imgPhoto);
                    }
                } else {
                    if (photo.getPath().startsWith("http")) {
                        Glide.with(inflater.getContext()).load(photo.getPath()).into(holder.imgPhoto);
                    } else {
                        Glide.with(inflater.getContext()).load(Util.baseUrl + "media/" + photo.getPath()).into(holder.imgPhoto);
                    }

                }


            }
        }
    }

    /**
     * Also replaces the activity given to the constructor, which is then used for permission
     * checks, previews and offline thumbnails.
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
     * Appends without enforcing maxSize. Photos past the sixth stay in the list but get no tile,
     * because getItemCount stops at six.
     */
    public void addPhotos(List<CheckBillPicOfflineBean> photoUri) {
        CheckBillPicOfflineBeans.addAll(photoUri);
        notifyDataSetChanged();
    }


    public void getDataList(List<CheckBillPicOfflineBean> photoUri) {
    }


    /**
     * Returns min(photos + 1, maxSize). For example, 5 photos give 6 tiles including the add tile,
     * while 6 or more photos give 6 photo tiles and no add tile.
     */
    @Override
    public int getItemCount() {
        int len = getLen();
        if (len < maxSize) {
            len++;
        } else {
            len = maxSize;
        }
        return len;
    }


    /**
     * Returns the internal list itself. Changes made through it alter the adapter's data without
     * notifying the RecyclerView.
     */
    public ArrayList<CheckBillPicOfflineBean> getSelectedPhotos() {
        return CheckBillPicOfflineBeans;
    }


    private int getLen() {
        return CheckBillPicOfflineBeans.size();
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public void setClosePic(boolean closePic) {
        this.closePic = closePic;
    }

    public void setFlag(boolean showFlag) {
        this.showFlag = showFlag;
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

    /**
     * onAddClick receives the photo count at the moment of the tap. closeItem receives the
     * position of the photo about to be removed.
     */
    public interface AddPhotoClickListener {
        void onAddClick(int totalSize);

        void closeItem(int position);
    }

    public interface AddPhotoCallback {
        void onAddClick(int totalSize);

        void onRemove(PictureUrl pictureUrl);
    }
}
