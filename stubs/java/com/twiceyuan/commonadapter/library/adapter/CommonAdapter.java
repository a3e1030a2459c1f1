// Stand-in for twiceyuan CommonAdapter (not served): a RecyclerView adapter whose rows are CommonHolder classes with @LayoutId / @ViewId.
package com.twiceyuan.commonadapter.library.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.twiceyuan.commonadapter.library.LayoutId;
import com.twiceyuan.commonadapter.library.holder.CommonHolder;
import com.twiceyuan.commonadapter.library.holder.ComplexHolder;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Each row inflates the layout named by the holder class's {@link LayoutId} and gets a new holder
 * made through its no-argument constructor. Binding calls the holder's bindData, then the
 * OnBindListener. add/addAll/clear change the data only; callers notify.
 */
public class CommonAdapter<T, H extends CommonHolder<T>> extends RecyclerView.Adapter<CommonAdapter.RowHolder> {

    public interface OnBindListener<T, H> {
        void onBind(int position, T data, H holder);
    }

    public interface OnItemClickListener<T> {
        void onClick(int position, T data);
    }

    /** The RecyclerView holder that carries one CommonHolder. */
    public static class RowHolder extends RecyclerView.ViewHolder {
        final CommonHolder<?> holder;

        RowHolder(View itemView, CommonHolder<?> holder) {
            super(itemView);
            this.holder = holder;
        }
    }

    private final Context context;
    private final Class<H> holderClass;
    private final List<T> data = new ArrayList<>();
    private OnBindListener<T, H> onBindListener;
    private OnItemClickListener<T> onItemClickListener;

    public CommonAdapter(Context context, Class<H> holderClass) {
        this.context = context;
        this.holderClass = holderClass;
    }

    public CommonAdapter<T, H> setOnBindListener(OnBindListener<T, H> listener) {
        onBindListener = listener;
        return this;
    }

    public CommonAdapter<T, H> setOnItemClickListener(OnItemClickListener<T> listener) {
        onItemClickListener = listener;
        return this;
    }

    public List<T> getData() {
        return data;
    }

    public void add(T item) {
        data.add(item);
    }

    public void addAll(Collection<? extends T> items) {
        data.addAll(items);
    }

    public void clear() {
        data.clear();
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @NonNull
    @Override
    public RowHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutId layoutId = holderClass.getAnnotation(LayoutId.class);
        if (layoutId == null) {
            throw new IllegalStateException(holderClass.getName() + " has no @LayoutId");
        }
        View itemView = LayoutInflater.from(context).inflate(layoutId.value(), parent, false);
        H holder;
        try {
            Constructor<H> constructor = holderClass.getDeclaredConstructor();
            constructor.setAccessible(true);
            holder = constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create " + holderClass.getName(), e);
        }
        holder.attachView(itemView);
        return new RowHolder(itemView, holder);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(@NonNull RowHolder rowHolder, int position) {
        final T item = data.get(position);
        final int index = position;
        H holder = (H) rowHolder.holder;
        if (onItemClickListener != null) {
            rowHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onClick(index, item);
                    }
                }
            });
        }
        if (holder instanceof ComplexHolder) {
            ((ComplexHolder<T>) holder).bindData(item, position, this);
        } else {
            holder.bindData(item);
        }
        if (onBindListener != null) {
            onBindListener.onBind(position, item, holder);
        }
    }
}
