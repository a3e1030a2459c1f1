/*
 * Shows a read-only list of photo strings, each loaded by Glide with center cropping into the
 * img_photo view of item_photo_select, and reports row taps to an optional listener. The adapter
 * keeps the caller's list itself, so getItemCount and binding read whatever that list holds. A tap
 * handler is attached only while a row is being bound, so the listener must be registered before
 * rows are bound, or the rows rebound, for them to report taps.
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

class PhotoAdapter extends RecyclerView.Adapter<PhotoAdapter.ViewHolder> {

    private List<String> selectedPhotos = new ArrayList<>();

    private OnRecycleItemListener mOnItemClickListener;

    private LayoutInflater inflater;

    private final Context context;

    public PhotoAdapter(Context context, List<String> selectedPhotos) {
        this.selectedPhotos = selectedPhotos;
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // The inflater is created once from the first parent's context and reused for later rows.
        if (inflater == null) {
            inflater = LayoutInflater.from(viewGroup.getContext());
        }
        View rootView = inflater.inflate(R.layout.item_photo_select, viewGroup, false);
        return new ViewHolder(rootView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.imgPhoto.setVisibility(View.VISIBLE);
        // The shared layout also holds an add tile; this adapter only shows photos, so every bind
        // hides it.
        holder.layout_add.setVisibility(View.GONE);
        String photo = selectedPhotos.get(position);

        Glide.with(context).load(photo).centerCrop().into(holder.imgPhoto);


        if (mOnItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reports the position the row had when it was bound, not a fresh adapter
                    // position.
                    mOnItemClickListener.OnRecycleItemClick(holder.itemView, position);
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

    public void addRecycleItemListener(OnRecycleItemListener listener) {
        mOnItemClickListener = listener;
    }

    public interface OnRecycleItemListener {
        void OnRecycleItemClick(View view, int pos);
    }


}
