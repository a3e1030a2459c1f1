/*
 * Shows a list of strings in a RecyclerView, one TextView row per entry, and reports row clicks to
 * an optional listener. The adapter keeps the caller's list itself rather than a copy, so changes
 * the caller makes appear after a notify call.
 */
package com.example.shimaostaff.search;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.shimaostaff.R;

import java.util.ArrayList;
import java.util.List;

class historysearchAdapter extends RecyclerView.Adapter<historysearchAdapter.historysearchAdapterViewHolder> {

    private List<String> arrayList = new ArrayList<>();
    private Context mContext;
    private OnRecycleItemListener listener;
    /**
     * Holds the position last passed to setSelection, starting at 0.
     */
    private int selected = 0;

    public interface OnRecycleItemListener {
        void OnRecycleItemClick(View v, int pos);
    }

    public historysearchAdapter(Context context, List<String> list) {
        this.mContext = context;
        // The list must be non-null because getItemCount calls size on it.
        this.arrayList = list;
    }

    @Override
    public historysearchAdapterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Parent is passed with attachToRoot false, so the row layout's parameters apply but the
        // RecyclerView still adds the view itself.
        final View v = LayoutInflater.from(mContext).inflate(R.layout.recycle_history_search, parent, false);
        return new historysearchAdapterViewHolder(v);
    }

    @Override
    public void onBindViewHolder(historysearchAdapterViewHolder holder, int i) {
        holder.itemTV.setText(arrayList.get(i));
        if (listener != null) {
            // The click handler is attached only when a listener already exists at bind time, so
            // addRecycleItemListener must be called before rows are bound. The position is read at
            // click time with getLayoutPosition, so it matches the row's current place even if
            // items moved after binding.
            holder.itemView.setOnClickListener(v -> listener.OnRecycleItemClick(v, holder.getLayoutPosition()));
        }
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    class historysearchAdapterViewHolder extends RecyclerView.ViewHolder {

        private final TextView itemTV;

        public historysearchAdapterViewHolder(View itemView) {
            super(itemView);
            itemTV = itemView.findViewById(R.id.item_tv);
        }
    }

    public void setSelection(int position) {
        // Stores the position and then redraws every row through notifyDataSetChanged.
        selected = position;
        notifyDataSetChanged();
    }

    public void addRecycleItemListener(OnRecycleItemListener listener) {
        this.listener = listener;
    }
}
