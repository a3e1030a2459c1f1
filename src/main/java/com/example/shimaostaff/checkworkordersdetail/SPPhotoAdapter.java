/*
 * Binds a list of photo strings into item_photo_select rows, loading each with Glide
 * center-cropped and forwarding taps to an optional SQOnRecycleItemListener. The list passed to
 * the constructor is kept by reference, so its size drives getItemCount and later edits show once
 * the caller notifies the adapter. A tap handler is set on a row only when binding finds a
 * listener already registered through addSQRecycleItemListener.
 */
package com.example.shimaostaff.checkworkordersdetail;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.example.shimaostaff.R;

import java.util.ArrayList;
import java.util.List;

class SPPhotoAdapter extends RecyclerView.Adapter<SPPhotoAdapter.ViewHolder> {

    private List<String> selectedPhotos = new ArrayList<>();

    private SQOnRecycleItemListener sqmOnItemClickListener;

    private LayoutInflater inflater;

    private final Context context;

    public SPPhotoAdapter(Context context, List<String> selectedPhotos) {
        this.selectedPhotos = selectedPhotos;
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Lazily built from the first parent's context and reused for every later row.
        if (inflater == null) {
            inflater = LayoutInflater.from(viewGroup.getContext());
        }
        View rootView = inflater.inflate(R.layout.item_photo_select, viewGroup, false);
        return new ViewHolder(rootView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.imgPhoto.setVisibility(View.VISIBLE);
        // The add-tile part of the shared layout is hidden on every bind, so each row shows only
        // its photo.
        holder.layout_add.setVisibility(View.GONE);
        String photo = selectedPhotos.get(position);

        Glide.with(context).load(photo).centerCrop().into(holder.imgPhoto);


        if (sqmOnItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is the one captured at bind time; rows shifted without
                    // rebinding report their old index.
                    sqmOnItemClickListener.SQOnRecycleItemClick(holder.itemView, position);
                }
            });
        }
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

    public void addSQRecycleItemListener(SQOnRecycleItemListener listener) {
        sqmOnItemClickListener = listener;
    }

    public interface SQOnRecycleItemListener {
        void SQOnRecycleItemClick(View view, int pos);
    }


}
