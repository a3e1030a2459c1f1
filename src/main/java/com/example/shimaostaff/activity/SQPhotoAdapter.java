/*
 * Shows a list of photo strings as centre-cropped images, loaded by Glide into rows inflated from
 * item_photo_select. Each row shows the photo and hides its add layout, and the row count equals
 * the list size.
 */
package com.example.shimaostaff.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.example.shimaostaff.R;

import java.util.ArrayList;
import java.util.List;

//图片列表适配器
class SQPhotoAdapter extends RecyclerView.Adapter<SQPhotoAdapter.ViewHolder> {

    private List<String> selectedPhotos = new ArrayList<>();
    private LayoutInflater inflater;
    private SQPhotoAdapter.SQOnRecycleItemListener sqmOnItemClickListener;
    private final Context context;

    public SQPhotoAdapter(Context context, List<String> selected) {
        // Keeps the caller's list itself rather than a copy, so changes made to it appear after a
        // RecyclerView notify call.
        this.selectedPhotos = selected;
        this.context = context;
    }

    @Override
    public SQPhotoAdapter.ViewHolder onCreateViewHolder(final ViewGroup viewGroup, int viewType) {
        // The inflater is created once from the parent's context and reused for later rows.
        if (inflater == null) {
            inflater = LayoutInflater.from(viewGroup.getContext());
        }
        final View rootView = inflater.inflate(R.layout.item_photo_select, viewGroup, false);
        return new SQPhotoAdapter.ViewHolder(rootView);
    }

    @Override
    public void onBindViewHolder(final SQPhotoAdapter.ViewHolder holder, final int position) {
        // Both visibilities are set on every bind because holders are reused across positions.
        holder.imgPhoto.setVisibility(View.VISIBLE);
        holder.layout_add.setVisibility(View.GONE);

        final String photo = selectedPhotos.get(position);
        Glide.with(context).load(photo)
                .centerCrop()
                .into(holder.imgPhoto);
    }

    @Override
    public int getItemCount() {
        return selectedPhotos.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imgPhoto;
        private final View layout_add;

        public ViewHolder(View itemView) {
            super(itemView);
            imgPhoto = itemView.findViewById(R.id.img_photo);
            layout_add = itemView.findViewById(R.id.layout_add);
        }
    }

    public interface SQOnRecycleItemListener {
        void SQOnRecycleItemClick(View view, int position);
    }

    /**
     * Holds one listener only; a later call replaces the earlier one.
     */
    public void addSQRecycleItemListener(SQPhotoAdapter.SQOnRecycleItemListener listener) {
        this.sqmOnItemClickListener = listener;
    }
}
