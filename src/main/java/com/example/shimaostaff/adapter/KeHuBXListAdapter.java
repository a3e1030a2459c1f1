/*
 * Inflates one recycle_kehubxlist row for each element of the caller's list and binds nothing into
 * it, so every row shows the layout as it is defined.
 */
package com.example.shimaostaff.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.shimaostaff.R;

import java.util.ArrayList;

public class KeHuBXListAdapter extends RecyclerView.Adapter<KeHuBXListAdapter.KeHuBXListAdapterViewHolder> {
    private OnRecycleItemListener listener;
    private ArrayList<Object> arrayList=new ArrayList<Object>();
    private int selected=0;
    private Context mContext;

    public KeHuBXListAdapter(Context context, ArrayList<Object> arrayList) {
        this.mContext = context;
        // Keeps the caller's reference, so the row count follows that list once the caller
        // notifies.
        this.arrayList = arrayList;
    }

    @Override
    public KeHuBXListAdapterViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The row is inflated with the constructor's context instead of the parent's, so its theme
        // comes from that context.
        View view= LayoutInflater.from(mContext).inflate(R.layout.recycle_kehubxlist,viewGroup,false);
        KeHuBXListAdapterViewHolder viewHolder=new KeHuBXListAdapterViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(KeHuBXListAdapterViewHolder viewHolder, int i) {
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    /**
     * Stores the index and redraws every row through notifyDataSetChanged.
     */
    public void setSelection(int selection){
        selected=selection;
        notifyDataSetChanged();

    }

    public void addRecycleItemListener(OnRecycleItemListener listener){
        this.listener=listener;
    }

    public interface OnRecycleItemListener{
        void OnRecycleItemClick(View view, int i);
    }
    class KeHuBXListAdapterViewHolder extends RecyclerView.ViewHolder
    {
        public KeHuBXListAdapterViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
