/*
 * Lists planned work orders, showing task name, subject and creation time in each row, with the
 * last list position drawn as a loading-more footer. The flag given at construction sets the look
 * of every row: the new-order icon with the transfer and handling areas, or the closed icon with
 * those areas and the time hidden. Row taps go to OnRecycleItemListener, which is attached only if
 * set before binding. Taps on ll_zhuanpai go to ItenViewInterface, which is looked up at click
 * time.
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

import androidx.recyclerview.widget.RecyclerView;

import com.example.shimaostaff.R;
import com.example.shimaostaff.bean.DBJHGDListBean;
import com.example.shimaostaff.tools.TimeUtil;

import java.util.ArrayList;

public class PlanningWorkOrderListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private OnRecycleItemListener mOnItemClickListener;
    private ItenViewInterface ItenViewInterface;
    private int selected = 0;
    public static final int Load = 2;
    public static final int Normal = 1;
    private ArrayList<DBJHGDListBean.ValueBean.RowsBean> arrayList = new ArrayList<>();
    /**
     * 0 means new orders; any other value switches every row to the closed look.
     */
    private int flag;

    /**
     * Keeps the passed list itself, not a copy, so the caller's changes show after a notify call.
     */
    public PlanningWorkOrderListAdapter(Context mContext, ArrayList<DBJHGDListBean.ValueBean.RowsBean> arrayList,int flag) {
        this.mContext = mContext;
        this.arrayList = arrayList;
        this.flag=flag;
    }

    /**
     * Normal rows and the footer use different layouts, and both get the theme's
     * selectableItemBackground; getItemViewType yields only Normal or Load, so the default case,
     * which would leave inflate null, is not reached.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        RecyclerView.ViewHolder myViewHolder = null;
        View inflate = null;
        LayoutInflater mInflater = LayoutInflater.from(viewGroup.getContext());
        switch (viewType) {
            case Normal:
                inflate = mInflater.inflate(R.layout.recycle_planningworkorderslist,
                        viewGroup, false);
                myViewHolder = new PlanningWorkOrderListAdapterViewHolder(inflate);
                break;
            case Load:
                inflate = mInflater.inflate(R.layout.loading_more, viewGroup, false);
                myViewHolder = new LoadingMoreViewHolder(inflate);
                break;
            default:
                break;
        }

        final TypedValue typedValue = new TypedValue();
        mContext.getTheme().resolveAttribute(R.attr.selectableItemBackground, typedValue, true);
        inflate.setBackgroundResource(typedValue.resourceId);

        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        // Captures the bound position; ItenViewInterface is checked at click time, so it may be
        // set after binding.
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(final View v) {

                if (null != ItenViewInterface) {
                    ItenViewInterface.onclick(v, position);
                }
            }
        };

        final DBJHGDListBean.ValueBean.RowsBean rowsBean = arrayList.get(position);

        if (holder instanceof PlanningWorkOrderListAdapterViewHolder) {
            PlanningWorkOrderListAdapterViewHolder Pholder = (PlanningWorkOrderListAdapterViewHolder) holder;

            // getCreateTime must be non-null here, because longValue is called on it.
            Pholder.tv_createTime.setText(TimeUtil.yearMonthDayHourMin.format(rowsBean.getCreateTime().longValue()));
            Pholder.tv_taskName.setText(rowsBean.getTaskName());
            Pholder.tv_taskId.setText(rowsBean.getSubject());
            // The flag is the same for all rows, so a recycled holder never carries the other
            // mode's visibility; INVISIBLE keeps the space of the hidden areas, while GONE removes
            // the time line.
            if(flag==0){
                Pholder.iv_type.setImageResource(R.drawable.work_xinshengcheng);
            }else{
                Pholder.ll_zhuanpai.setVisibility(View.INVISIBLE);
                Pholder.iv_type.setImageResource(R.drawable.work_yiguanbi);
                Pholder.ll_chuli.setVisibility(View.INVISIBLE);
                Pholder.tv_createTime.setVisibility(View.GONE);
            }

            Pholder.ll_zhuanpai.setOnClickListener(listener);
        }

        // The footer has nothing to bind.
        if (holder instanceof LoadingMoreViewHolder) {
            final LoadingMoreViewHolder loadingHolder = (LoadingMoreViewHolder) holder;

        }

        // 如果设置了回调，则设置点击事件
        if (mOnItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at tap time, so the callback gets the current index
                    // even if rows moved after binding.
                    int position = holder.getLayoutPosition();
                    mOnItemClickListener.OnRecycleItemClick(holder.itemView, position);
                }
            });
        }

    }

    @Override
    public int getItemViewType(int position) {
        // The element at the last index is shown as the footer and none of its fields are bound;
        // with 5 elements, positions 0 to 3 are orders and 4 is the footer, and a one-element list
        // shows only the footer.
        if ((arrayList.size() - 1) == position) {
            return Load;
        } else {
            return Normal;
        }
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    /**
     * Records the position in selected and redraws all rows.
     */
    public void setSelection(int position) {
        selected = position;
        notifyDataSetChanged();
    }


    public void addRecycleItemListener(OnRecycleItemListener listener) {
        this.mOnItemClickListener = listener;
    }

    public void ItemViewSetOnclick(ItenViewInterface buttonInterface) {
        this.ItenViewInterface = buttonInterface;
    }


    public class PlanningWorkOrderListAdapterViewHolder extends RecyclerView.ViewHolder {


        private final LinearLayout ll_zhuanpai;
        private final TextView tv_taskName;
        private final TextView tv_taskId;
        private final TextView tv_createTime;
        private final ImageView iv_type;
        private final LinearLayout ll_chuli;

        public PlanningWorkOrderListAdapterViewHolder(View itemView) {
            super(itemView);
            tv_taskId = (TextView) itemView.findViewById(R.id.tv_taskId);
            tv_taskName = itemView.findViewById(R.id.tv_taskName);
            tv_createTime=itemView.findViewById(R.id.tv_createTime);
            iv_type=itemView.findViewById(R.id.iv_type);
            ll_zhuanpai=itemView.findViewById(R.id.ll_zhuanpai);
            ll_chuli=itemView.findViewById(R.id.ll_chuli);
            
        }
    }

    public class LoadingMoreViewHolder extends RecyclerView.ViewHolder {
        private final TextView tv_load_more;

        public LoadingMoreViewHolder(View itemView) {
            super(itemView);
            tv_load_more = itemView.findViewById(R.id.tv_load_more);
        }
    }

    public interface ItenViewInterface {
        void onclick(View checkbox, int position);
    }

    /**
     * 点击事件的回调
     */
    public interface OnRecycleItemListener {
        void OnRecycleItemClick(View view, int position);
    }
}
