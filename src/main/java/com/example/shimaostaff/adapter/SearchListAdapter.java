/*
 * Lists the elements of a caller-supplied ArrayList<Object> in a RecyclerView, one
 * recycle_searchlist row per element. Binding sets nothing, so every row shows the layout as
 * inflated and only the list size matters.
 */
package com.example.shimaostaff.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.example.shimaostaff.R;

import java.util.ArrayList;

public class SearchListAdapter extends RecyclerView.Adapter<SearchListAdapter.SearchListAdapterViewHolder> {

    private Context mContext;
    private OnRecycleItemListener listener;
    private ArrayList<Object> arrayList = new ArrayList<>();
    private int selected = 0;

    public SearchListAdapter(Context context, ArrayList<Object> arrayList) {
        this.mContext = context;
        // Keeps the caller's list itself, so the row count follows that list's size after a notify
        // call.
        this.arrayList = arrayList;
    }

    @Override
    public SearchListAdapterViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Inflates through the stored adapter Context rather than the parent's.
        LayoutInflater inflater = LayoutInflater.from(mContext);
        View view = inflater.inflate(R.layout.recycle_searchlist, viewGroup, false);
        SearchListAdapterViewHolder viewHolder = new SearchListAdapterViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(SearchListAdapterViewHolder holder, int position) {

    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    // 设置选中效果
    public void setSelection(int position) {
        this.selected = position;
        // Records the position and redraws all rows.
        notifyDataSetChanged();// 刷新视图
    }

    public void addRecycleItemListener(OnRecycleItemListener listener) {
        // Only the latest listener is kept.
        this.listener = listener;
    }

    class SearchListAdapterViewHolder extends RecyclerView.ViewHolder {

        public SearchListAdapterViewHolder(View itemView) {
            super(itemView);
        }
    }

    public interface OnRecycleItemListener {
        void OnRecycleItemClick(View v, int position);
    }
}
