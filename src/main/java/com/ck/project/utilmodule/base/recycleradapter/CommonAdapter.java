/*
 * Inflates one layout per row, wraps it in a BaseViewHolder and passes each row's item to the
 * subclass's onBindData. Row clicks go to an optional OnItemClickListener, which can be set or
 * replaced at any time.
 */
package com.ck.project.utilmodule.base.recycleradapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * 单一布局的通用列表适配器。直接使用调用方传入的 List（不复制），
 * 调用方改动列表后调用 notifyDataSetChanged 即可刷新；子类在 onBindData 中绑定每一行。
 */
public abstract class CommonAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {

    protected Context mContext;
    private final int mLayoutId;
    private final List<T> mData;
    private OnItemClickListener mOnItemClickListener;

    public CommonAdapter(Context context, int layoutId, List<T> data) {
        this.mContext = context;
        this.mLayoutId = layoutId;
        this.mData = data;
    }

    protected abstract void onBindData(BaseViewHolder holder, T data, int position);

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the view itself; the parent still
        // supplies the layout params.
        View itemView = LayoutInflater.from(mContext).inflate(mLayoutId, parent, false);
        final BaseViewHolder holder = new BaseViewHolder(itemView);
        // Set once per holder at creation rather than on every bind, so rebinding adds no
        // listeners.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read at click time because the holder may have been rebound since creation;
                // NO_POSITION, returned while changes are pending or the row is gone, is ignored.
                int position = holder.getAdapterPosition();
                if (mOnItemClickListener != null && position != RecyclerView.NO_POSITION) {
                    mOnItemClickListener.onItemClick(v, position);
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        onBindData(holder, mData.get(position), position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so RecyclerView never asks onBindViewHolder to index it.
        return mData == null ? 0 : mData.size();
    }
}
