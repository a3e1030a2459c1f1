/*
 * A photo grid that ends with an "add" tile while fewer than maxSize photos are held. Each entry
 * is either a plain path or URI, or a JSON object string. A JSON entry is parsed into
 * UploadImgBean.ValueBean and loaded from CoreManage.getPicUrl plus its file path. Tapping the add
 * tile checks camera permission on API 23 and later, tapping a photo opens a preview of all
 * entries, and the remove button drops that entry.
 */
package com.ck.internalcontrol.adapter;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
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
import com.ck.internalcontrol.CoreManage;
import com.ck.internalcontrol.R;
import com.ck.internalcontrol.bean.UploadImgBean;
import com.ck.internalcontrol.framehelper.gson.GsonHelper;
import com.ck.internalcontrol.utils.GlideEngine;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class ICPhotoSelectAdapter extends RecyclerView.Adapter<ICPhotoSelectAdapter.ViewHolder> {
    /**
     * Default cap of nine photos; setMaxSize changes it.
     */
    private int maxSize = 9;

    /**
     * Each entry is a path or URI, or JSON object text that starts with "{" and ends with "}".
     */
    private List<String> selectedPhotos = new ArrayList<>();//选中的图片路径
    private AddPhotoClickListener listener;
    private LayoutInflater inflater;
    /**
     * Request code sent with the camera permission request, which the Activity's permission result
     * callback receives.
     */
    private int CAMERA_OK = 0;
    private Activity activity;

    /**
     * 构造函数
     * @param activity
     */
    public ICPhotoSelectAdapter(Activity activity){
        this.activity = activity;
    }

    public void setMaxSize(int maxSize){
        this.maxSize = maxSize;
    }

    @NonNull
    @Override
    public ICPhotoSelectAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        if (inflater == null) {
            inflater = LayoutInflater.from(viewGroup.getContext());
        }
        View rootView = inflater.inflate(R.layout.item_ic_photo_select, viewGroup, false);
        return new ViewHolder(rootView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The position equal to the photo count is the extra add tile, which getItemCount only
        // adds while the count is below maxSize.
        if (position == selectedPhotos.size()) {
            holder.layoutAdd.setVisibility(View.VISIBLE);
            holder.imgPhoto.setVisibility(View.INVISIBLE);
            holder.imgRemove.setVisibility(View.INVISIBLE);
            holder.layoutAdd.setOnClickListener(v -> {
                if (listener != null) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                            // When permission is missing, the click only raises the request and
                            // onAddClick is not called, so the user has to tap add again after
                            // granting.
                            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CAMERA}, CAMERA_OK);
                        }else{
                            // Passes the current photo count, which is the index the next photo
                            // will take.
                            listener.onAddClick(selectedPhotos.size());
                        }
                    }else{
                        listener.onAddClick(selectedPhotos.size());
                    }
                }
            });
        } else {
            holder.layoutAdd.setVisibility(View.INVISIBLE);
            holder.imgPhoto.setVisibility(View.VISIBLE);
            holder.imgRemove.setVisibility(View.VISIBLE);
            String photo = selectedPhotos.get(position);
            holder.imgRemove.setOnClickListener(v -> {
                // Removes by value, so with duplicate paths the first equal entry goes, which may
                // not be this position.
                selectedPhotos.remove(photo);
                notifyDataSetChanged();
            });
            // Text wrapped in braces is treated as a stored JSON record; any other string goes to
            // Glide as it is.
            if(photo!=null&&photo.startsWith("{")&&photo.endsWith("}")){
                UploadImgBean.ValueBean bean = GsonHelper.fromJson(photo,UploadImgBean.ValueBean.class);
                // inflater is set in onCreateViewHolder, which runs before any bind, so its
                // context is available here.
                Glide.with(inflater.getContext()).load(CoreManage.getPicUrl()+bean.getFilePath()).into(holder.imgPhoto);
            }else{
                Glide.with(inflater.getContext()).load(photo).into(holder.imgPhoto);
            }
            holder.itemView.setOnClickListener(v -> {
                List<LocalMedia> localMedias = new ArrayList<>();
                // Converts each entry the same way the thumbnail does, so preview index position
                // lines up with the tapped tile.
                for(String value:selectedPhotos){
                    if(value!=null&&value.startsWith("{")&&value.endsWith("}")){
                        UploadImgBean.ValueBean bean = GsonHelper.fromJson(value,UploadImgBean.ValueBean.class);
                        localMedias.add(new LocalMedia(CoreManage.getPicUrl()+bean.getFilePath(),0, PictureMimeType.ofImage(),"image/*"));
                    }else{
                        localMedias.add(new LocalMedia(value,0,PictureMimeType.ofImage(),"image/*"));
                    }

                }
                PictureSelector.create(activity)
                        .themeStyle(R.style.picture_default_style)
                        .isNotPreviewDownload(true)
                        .loadImageEngine(GlideEngine.createGlideEngine())
                        .openExternalPreview(position,localMedias);
            });
        }
    }

    /**
     * Also replaces the Activity given to the constructor, which is the one used for the
     * permission check and the preview.
     */
    public void setAddListener(AddPhotoClickListener listener,Activity activity) {
        this.listener = listener;
        this.activity = activity;
    }

    /**
     * Appends without checking maxSize.
     */
    public void addPhotos(List<String> photoUri) {
        selectedPhotos.addAll(photoUri);
        notifyDataSetChanged();
    }

    public void updatePhotos(List<String> data) {
        selectedPhotos.clear();
        selectedPhotos.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // With maxSize 9, three photos give 4 items (three photos plus the add tile), and nine
        // photos give 9 items with no add tile. If addPhotos pushed the count past maxSize, only
        // the first maxSize photos show.
        return selectedPhotos.size() < maxSize ? selectedPhotos.size() + 1 : maxSize;
    }

    /**
     * Returns the live list, not a copy, so changes made through it alter the adapter's data
     * without a redraw.
     */
    public List<String> getSelectedPhotos(){ return selectedPhotos;}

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

    public interface AddPhotoClickListener {
        void onAddClick(int position);

        default void onDelClick(String path) {
        }
    }

}
