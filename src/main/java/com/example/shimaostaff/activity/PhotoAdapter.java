/*
 * Shows a list of photo strings in a RecyclerView, one row per entry. Rows are inflated from
 * item_photo_select, and each bind shows the photo view, hides the add view and has Glide load the
 * entry center-cropped. The item count is always the current size of the list the caller passed
 * in.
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

class PhotoAdapter extends RecyclerView.Adapter<PhotoAdapter.ViewHolder> {
    private final Context context;
    /**
     * The caller's list is kept by reference, not copied, so count and binding read what it holds
     * at that moment. The empty default is always replaced in the constructor; a null argument
     * would throw in getItemCount.
     */
    private List<String> selectedPhotos = new ArrayList<>();
    private OnRecycleItemListener mOnItemClickListener;

    private LayoutInflater inflater;//专门提供页面布局填充对象

    public interface OnRecycleItemListener{
        void OnRecycleItemClick(View v, int position);
    }
    public void addRecycleItemListener(OnRecycleItemListener listener){
        this.mOnItemClickListener=listener;
    }

    public PhotoAdapter(Context context, List<String> selectedPhotos){
        this.selectedPhotos = selectedPhotos;
        this.context = context;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Created lazily from the parent's context on the first call, then reused for every later
        // row.
        if (inflater == null) {
            inflater = LayoutInflater.from(viewGroup.getContext());
        }
        // attachToRoot is false because RecyclerView attaches the row itself.
        View rootView = inflater.inflate(R.layout.item_photo_select, viewGroup, false);
        ViewHolder viewHolder = new ViewHolder(rootView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        // Visibility is reset on every bind because holders are recycled; every row here shows a
        // photo and never the add view.
        holder.imgPhoto.setVisibility(View.VISIBLE);
        holder.layout_add.setVisibility(View.GONE);


        String photo = selectedPhotos.get(position);
        // A recycled holder reuses the same ImageView, and Glide's into() replaces any earlier
        // request on that target.
        Glide.with(context).load(photo).centerCrop().into(holder.imgPhoto);


    }

    @Override
    public int getItemCount() {
        return selectedPhotos.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder{
        ImageView imgPhoto;
        private final View layout_add;

        public ViewHolder(View itemView) {
            super(itemView);
            imgPhoto = (ImageView) itemView.findViewById(R.id.img_photo);
            layout_add = itemView.findViewById(R.id.layout_add);

        }
    }
}
