/*
 * Inflates one recycle_kehutslist row for each element of the caller's list and binds no data into
 * it, so every row shows the layout's own contents. The constructor also keeps a tab id alongside
 * the list and context.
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

public class KeHuTSListAdapter extends RecyclerView.Adapter<KeHuTSListAdapter.KeHuTSListAdapterViewHolder> {
    private OnRecycleItemListener listener;
    private ArrayList<Object> arrayList = new ArrayList<Object>();
    private int selected = 0;
    private Context mContext;
    private int tabId;

    public KeHuTSListAdapter(Context mContext, ArrayList<Object> arrayList, int tabId) {
        this.mContext = mContext;
        // The caller's list is kept by reference, so the row count follows its later changes once
        // the caller notifies.
        this.arrayList = arrayList;
        this.tabId = tabId;
    }

    @NonNull
    @Override
    public KeHuTSListAdapterViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // The row is inflated with the constructor's context instead of the parent's, so its theme
        // comes from that context.
        View view = LayoutInflater.from(mContext).inflate(R.layout.recycle_kehutslist, viewGroup, false);
        KeHuTSListAdapterViewHolder viewHolder = new KeHuTSListAdapterViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull KeHuTSListAdapterViewHolder viewHolder, int i) {
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    /**
     * Stores the index and redraws every row through notifyDataSetChanged.
     */
    public void setSelection(int selection) {
        selected = selection;
        notifyDataSetChanged();

    }

    public void addRecycleItemListener(OnRecycleItemListener listener) {
        this.listener = listener;
    }

    public interface OnRecycleItemListener {
        void OnRecycleItemClick(View view, int i);
    }

    class KeHuTSListAdapterViewHolder extends RecyclerView.ViewHolder {
        public KeHuTSListAdapterViewHolder(@NonNull View itemView) {
            super(itemView);
        }

    }


}
