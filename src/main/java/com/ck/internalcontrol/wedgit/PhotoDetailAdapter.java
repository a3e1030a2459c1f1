/*
 * Shows a list of photo strings in a RecyclerView and opens a full-screen preview of one photo
 * when it is tapped. Each string is either a JSON object, parsed into an UploadImgBean.ValueBean
 * whose file path is appended to CoreManage.getPicUrl(), or a path or URL that is loaded as is.
 * updatePhotos replaces the contents, and getSelectedPhotos returns the same list the adapter
 * reads.
 */
package com.ck.internalcontrol.wedgit;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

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

public class PhotoDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Created in onCreateViewHolder and used by onBindViewHolder for Glide's context; this works
     * because RecyclerView creates a holder before binding it.
     */
    private LayoutInflater inflater;
    private List<String> photoList = new ArrayList<>();
    private Activity activity;

    public PhotoDetailAdapter(Activity context) {
        this.activity = context;
    }

    @Override
    public int getItemCount() {
        return photoList.size();
    }

    public List<String> getSelectedPhotos() {
        // Returns the internal list itself; callers that change it must call notifyDataSetChanged.
        return photoList;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // A string counts as JSON only if it both starts with '{' and ends with '}'; for example,
        // an entry whose file path is a.jpg loads getPicUrl() + "a.jpg". A null entry falls
        // through to the plain-load branch.
        if (photoList.get(position) != null && photoList.get(position).startsWith("{") && photoList.get(position).endsWith("}")) {
            UploadImgBean.ValueBean valueBean = GsonHelper.fromJson(photoList.get(position), UploadImgBean.ValueBean.class);
            Glide.with(inflater.getContext())
                    .load(CoreManage.getPicUrl()+ valueBean.getFilePath())
                    .into(viewHolder.imgPhoto);

        }else {

            Glide.with(inflater.getContext())
                    .load(photoList.get(position))
                    .into(viewHolder.imgPhoto);
        }

        viewHolder.itemView.setOnClickListener(v -> {
            List<LocalMedia> media = new ArrayList<>();

            String s = photoList.get(position);
            // A null entry opens no preview.
            if(s == null){
                return;
            }
            if(s.startsWith("{") && s.endsWith("}")){
                UploadImgBean.ValueBean valueBean = GsonHelper.fromJson(s, UploadImgBean.ValueBean.class);
                media.add(
                        new LocalMedia(CoreManage.getPicUrl()+ valueBean.getFilePath(), 0, PictureMimeType.ofImage(), "image/*"));
            }else {
                media.add(
                        new LocalMedia(s, 0, PictureMimeType.ofImage(), "image/*"));
            }
            // Previews only the tapped image, as index 0 of a one-item list.
            PictureSelector.create(activity)
                    .themeStyle(R.style.picture_default_style)
                    .isNotPreviewDownload(true)
                    .loadImageEngine(GlideEngine.createGlideEngine())
                    .openExternalPreview(0, media);
        });
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (inflater == null) {
            inflater = LayoutInflater.from(parent.getContext());
        }

        return new ViewHolder(inflater.inflate(R.layout.item_pic_detail, parent, false));
    }

    /**
     * Copies the entries into the internal list instead of keeping data, so later changes to data
     * are not seen; a null data throws from addAll.
     */
    public void updatePhotos(List<String> data) {
        photoList.clear();
        photoList.addAll(data);
        notifyDataSetChanged();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_photo)
        ImageView imgPhoto;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
