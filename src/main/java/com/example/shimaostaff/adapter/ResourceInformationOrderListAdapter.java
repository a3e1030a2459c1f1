/*
 * Shows resource work orders from a caller-supplied list of ResourceWaitListBean rows in a
 * RecyclerView, with the status icon and the visible action areas chosen by the tabId fixed at
 * construction. getItemViewType marks the last position as a loading-more footer,
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder fills order rows with
 * order number, title and icon. Register the click listener before rows are bound, because it is
 * attached during binding.
 */
package com.example.shimaostaff.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.shimaostaff.R;
import com.example.shimaostaff.bean.ResourceWaitListBean;

import java.util.ArrayList;
import java.util.List;

public class ResourceInformationOrderListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private OnRecycleItemListener listener;
    /**
     * The constructor replaces this with the caller's list, so the adapter reads that same list
     * and shows later changes to it once a notify method runs.
     */
    private List<ResourceWaitListBean.ValueBean.RowsBean> dataList = new ArrayList<>();
    private int selected = 0;
    private int tabId;

    public ResourceInformationOrderListAdapter(Context context, List<ResourceWaitListBean.ValueBean.RowsBean> arrayList,int tabId) {
        this.mContext = context;
        this.dataList = arrayList;
        this.tabId = tabId;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        RecyclerView.ViewHolder myViewHolder = null;
        View view = null;
        LayoutInflater mInflater = LayoutInflater.from(viewGroup.getContext());
        switch (viewType) {
            case Normal:
                view = mInflater.inflate(R.layout.recycle_searchlist, viewGroup, false);
                myViewHolder = new ResourceInformationOrderListAdapterViewHolder(view);
                break;
            case Load:
                view = mInflater.inflate(R.layout.loading_more, viewGroup, false);
                myViewHolder = new LoadingMoreViewHolder(view);
                break;

        }

        // Uses the theme's selectableItemBackground as the row background for touch feedback;
        // getItemViewType only returns Normal or Load, so view is non-null here.
        TypedValue typedValue = new TypedValue();
        mContext.getTheme().resolveAttribute(R.attr.selectableItemBackground, typedValue, true);
        view.setBackgroundResource(typedValue.resourceId);

        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // For position n this calls itself with n - 1 and recurses down to 0, binding the same
        // holder with every earlier row in turn; the outer call binds last, so the holder ends up
        // showing row n. Example: binding position 2 binds rows 0, 1, then 2.
        if (position >= 1) {
            int itemCount = getItemCount();
            int realPosition = position - 1;
            if (realPosition < itemCount) {
                onBindViewHolder(holder, realPosition);
            }
        }
        // Only order holders are filled; the footer at the last position keeps its loading layout.
        if (holder instanceof ResourceInformationOrderListAdapterViewHolder) {
            ResourceInformationOrderListAdapterViewHolder Rholder = (ResourceInformationOrderListAdapterViewHolder) holder;
            ResourceWaitListBean.ValueBean.RowsBean rowsBean = dataList.get(position);
            Rholder.tv_tesk_name.setText(rowsBean.getOrderNo());
            Rholder.tv_tesk_shuoming.setText(rowsBean.getOrderTitle());
            // tabId 0 hides two action areas and shows the new-order icon; tabId 1 hides three and
            // picks the icon from the status; other values change neither.
            if(tabId == 0)
            {
                Rholder.ll_goutong.setVisibility(View.GONE);
                Rholder.ll_zhuanpai.setVisibility(View.GONE);
                Rholder.iv_type.setImageResource(R.drawable.work_xinshengcheng);
            } else if(tabId == 1){
                // Status "2" or "3" gives the in-progress icon and anything else the closed icon;
                // a null status makes equals throw NullPointerException.
                if(rowsBean.getOrderStatus().equals("2") || rowsBean.getOrderStatus().equals("3")){
                    Rholder.iv_type.setImageResource(R.drawable.work_chulizhong);
                }
                else{
                    Rholder.iv_type.setImageResource(R.drawable.work_yiguanbi);
                }
                Rholder.ll_goutong.setVisibility(View.GONE);
                Rholder.ll_zhuanpai.setVisibility(View.GONE);
                Rholder.ll_chuli.setVisibility(View.GONE);
            }
        }
        // Attached only if a listener is set at bind time; getLayoutPosition is read at tap time,
        // so the reported position reflects moves since binding.
        if (mOnItemClickListener != null) {
            //为ItemView设置监听器
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = holder.getLayoutPosition();
                    mOnItemClickListener.OnRecycleItemClick(holder.itemView, position);
                }
            });

        }
    }

    public static final int Normal = 1;
    public static final int Load = 2;

    /**
     * With five rows, positions 0 to 3 are Normal and 4 is Load; a single row is itself the
     * footer.
     */
    public int getItemViewType(int position) {
        if (position == getItemCount() - 1) {
            return Load;
        } else {
            return Normal;
        }
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    // 设置选中效果
    public void setSelection(int position) {
        // Records the position and redraws every row through notifyDataSetChanged.
        this.selected = position;
        notifyDataSetChanged();
    }

    private OnRecycleItemListener mOnItemClickListener;

    public void addRecycleItemListener(OnRecycleItemListener listener) {
        // Only the latest listener is kept; passing null leaves rows bound afterwards without a
        // click listener.
        this.mOnItemClickListener = listener;
    }

    public interface OnRecycleItemListener {
        void OnRecycleItemClick(View v, int position);
    }

    /**
     * Caches the child views of recycle_searchlist that onBindViewHolder fills or hides.
     */
    public class ResourceInformationOrderListAdapterViewHolder extends RecyclerView.ViewHolder {
        private final ImageView iv_type;
        private final TextView tv_tesk_name;
        private final TextView tv_tesk_shuoming;
        private final TextView tv_time;
        private final LinearLayout ll_goutong, ll_chuli , ll_zhuanpai;

        public ResourceInformationOrderListAdapterViewHolder(@NonNull View itemView) {
            super(itemView);
            iv_type = itemView.findViewById(R.id.iv_type);
            tv_tesk_name = itemView.findViewById(R.id.tv_tesk_name);
            tv_tesk_shuoming = itemView.findViewById(R.id.tv_tesk_shuoming);
            tv_time = itemView.findViewById(R.id.tv_time);
            ll_goutong = itemView.findViewById(R.id.ll_goutong);
            ll_zhuanpai = itemView.findViewById(R.id.ll_zhuanpai);
            ll_chuli = itemView.findViewById(R.id.ll_chuli);


        }
    }

    /**
     * Holds the footer's tv_load_more view from loading_more.
     */
    public class LoadingMoreViewHolder extends RecyclerView.ViewHolder {
        private final TextView tv_load_more;

        public LoadingMoreViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_load_more = itemView.findViewById(R.id.tv_load_more);

        }
    }

    private ItenViewInterface ItenViewInterface;

    public void ItemViewSetOnclick(ItenViewInterface buttonInterface) {
        // Replaces any earlier callback.
        ItenViewInterface = buttonInterface;

    }

    public interface ItenViewInterface {
        void onclick(View v, int position);
    }

    ;

}
