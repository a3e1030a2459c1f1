/*
 * Sizes a RecyclerView of grid_imgs cells to the number of entries in the list given at
 * construction. Binding sets no content, so every cell shows the layout as inflated. setSelection
 * stores a position and redraws all cells, and addRecycleItemListener stores a callback.
 */
package com.example.shimaostaff.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.example.shimaostaff.R;

import java.util.ArrayList;

public class GridImgListAdapter extends RecyclerView.Adapter<GridImgListAdapter.GridImgListAdapterViewHolder> {
    private Context mContext;
    /**
     * Element type is Object; only the count matters here, read by getItemCount from the list
     * passed in by reference.
     */
    private ArrayList<Object> arrayList = new ArrayList<>();

    private int selected = 0;

    public GridImgListAdapter(Context mContext, ArrayList<Object> arrayList) {
        this.mContext = mContext;
        this.arrayList = arrayList;
    }

    @Override
    public GridImgListAdapterViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.grid_imgs, viewGroup, false);
        return new GridImgListAdapterViewHolder(view);
    }

    /**
     * Nothing is bound, so each cell keeps the inflated layout and item objects are never read.
     */
    @Override
    public void onBindViewHolder(GridImgListAdapterViewHolder holder, int position) {

    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    //定义接口及其方法
    public interface OnRecycleItemListener {
        void OnRecycleItemClick(View view, int position);
    }

    private OnRecycleItemListener listener;

    class GridImgListAdapterViewHolder extends RecyclerView.ViewHolder {

        public GridImgListAdapterViewHolder(View itemView) {
            super(itemView);

        }
    }

    public void setSelection(int position) {
        // Records the position and rebinds every cell through notifyDataSetChanged.
        selected = position;
        notifyDataSetChanged();
    }

    //调用该方法，在Activity中定义接口的方法  回调方法
    public void addRecycleItemListener(OnRecycleItemListener listener) {
        this.listener = listener;
    }
}
