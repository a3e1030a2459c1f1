/*
 * Shows dispatched work orders from a caller-supplied list of PGDListBean rows, mapping each row's
 * F_STATUS to a status icon and the construction-time tabId to which action areas stay visible.
 * getItemViewType marks the last position as a loading-more footer, onCreateViewHolder inflates
 * the matching layout, and onBindViewHolder fills order rows and wires clicks. Two callbacks can
 * receive row taps: ItemViewSetOnclick's callback gets the bound position and is read at tap time,
 * while addRecycleItemListener's gets the layout position but only reaches rows bound after it is
 * registered.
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
import com.example.shimaostaff.bean.PGDListBean;
import com.example.shimaostaff.tools.TimeUtil;

import java.util.ArrayList;

public class SendWorkOrderListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private OnRecycleItemListener listener;
    private ArrayList<PGDListBean.ValueBean.RowsBean> arrayList = new ArrayList<>();
    private int selected = 0;
    private int tabId;

    public SendWorkOrderListAdapter(Context context, ArrayList<PGDListBean.ValueBean.RowsBean> arrayList,int tabId) {
        this.mContext = context;
        // Keeps the caller's list itself, so both sides share one list.
        this.arrayList = arrayList;
        this.tabId = tabId;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        RecyclerView.ViewHolder myeviewHolder = null;
        View view = null;
        LayoutInflater mInflater = LayoutInflater.from(viewGroup.getContext());
        switch (viewType) {
            case Normal:
                view = mInflater.inflate(R.layout.recycle_searchlist, viewGroup, false);
                myeviewHolder = new SendWorkOrderListAdapterViewHolder(view);
                break;
            case Load:
                view = mInflater.inflate(R.layout.loading_more, viewGroup, false);
                myeviewHolder = new LoadingMoreViewHolder(view);
                break;
        }

        // Gives every row the theme's selectableItemBackground; view is non-null because
        // getItemViewType only returns Normal or Load.
        TypedValue typedValue = new TypedValue();
        mContext.getTheme().resolveAttribute(R.attr.selectableItemBackground, typedValue, true);
        view.setBackgroundResource(typedValue.resourceId);

        return myeviewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Captures the bound position; the ItenViewInterface field is read when the tap happens,
        // so a callback set after binding still receives it.
        View.OnClickListener click = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ItenViewInterface != null) {
                    ItenViewInterface.onclick(v, position);
                }
            }
        };
        // Fetched before the holder type check, so the footer position also reads its row.
        PGDListBean.ValueBean.RowsBean rowsBean = arrayList.get(position);
        if (holder instanceof SendWorkOrderListAdapterViewHolder) {
            SendWorkOrderListAdapterViewHolder Pholder = (SendWorkOrderListAdapterViewHolder) holder;
            // "1" shows the new icon, "2" and "3" the in-progress icon, "4" the closed icon; other
            // values leave the icon unchanged, and a null F_STATUS throws NullPointerException.
            if(rowsBean.getF_STATUS().equals("1"))
            {
                Pholder.iv_type.setImageResource(R.drawable.work_xinshengcheng);
            }
            else if(rowsBean.getF_STATUS().equals("2"))
            {
                Pholder.iv_type.setImageResource(R.drawable.work_chulizhong);
            }
            else if(rowsBean.getF_STATUS().equals("3"))
            {
                Pholder.iv_type.setImageResource(R.drawable.work_chulizhong);
            }
            else if(rowsBean.getF_STATUS().equals("4"))
            {
                Pholder.iv_type.setImageResource(R.drawable.work_yiguanbi);
            }
            // tabId 0 removes ll_zhuanpai from the layout; tabId 1 uses INVISIBLE for ll_chuli and
            // ll_zhuanpai, so their space stays reserved. ll_goutong is hidden for every tab.
            if(tabId == 0)
            {
                Pholder.ll_zhuanpai.setVisibility(View.GONE);
            }
            else if(tabId == 1)
            {
                Pholder.ll_chuli.setVisibility(View.INVISIBLE);
                Pholder.ll_zhuanpai.setVisibility(View.INVISIBLE);
            }
            Pholder.ll_goutong.setVisibility(View.GONE);
            Pholder.tv_tesk_name.setText(rowsBean.getSubject());
            Pholder.tv_tesk_shuoming.setText(rowsBean.getTaskName());
            // Formats the creation time with TimeUtil.yearMonthDayHourMin.
            Pholder.tv_time.setText(TimeUtil.yearMonthDayHourMin.format(rowsBean.getF_CREATE_TIME()));

            // Even an empty listener makes ll_zhuanpai clickable, so taps on it are handled there
            // and do not reach the row's click listener.
            Pholder.ll_zhuanpai.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
        }
        // Without an OnRecycleItemListener, a row tap only forwards to ItenViewInterface.
        holder.itemView.setOnClickListener(click);
        // With an OnRecycleItemListener set, this replaces the listener just attached: a tap first
        // runs click, then OnRecycleItemClick with getLayoutPosition. The two can differ: a row
        // bound at 3 that moved to 2 without rebinding reports 3, then 2.
        if (mOnItemClickListener != null) {
            //为ItemView设置监听器
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    click.onClick(v);
                    int position = holder.getLayoutPosition();
                    mOnItemClickListener.OnRecycleItemClick(holder.itemView, position);
                }
            });

        }
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    public static final int Normal = 1;
    public static final int Load = 2;

    public int getItemViewType(int position) {
        // Five rows make positions 0 to 3 Normal and 4 Load.
        if (arrayList.size() - 1 == position) {
            return Load;
        } else {
            return Normal;
        }
    }

    // 设置选中效果
    public void setSelection(int position) {
        this.selected = position;
        // Records the position and redraws every row.
        notifyDataSetChanged();// 刷新视图
    }

    private OnRecycleItemListener mOnItemClickListener;

    public void addRecycleItemListener(OnRecycleItemListener listener) {
        // Checked at bind time, so only rows bound after this call report clicks to it.
        this.mOnItemClickListener = listener;
    }

    public interface OnRecycleItemListener {
        void OnRecycleItemClick(View v, int position);
    }

    /**
     * Caches recycle_searchlist's child views for onBindViewHolder.
     */
    public class SendWorkOrderListAdapterViewHolder extends RecyclerView.ViewHolder {
        private final ImageView iv_type;
        private final TextView tv_tesk_name;
        private final TextView tv_tesk_shuoming;
        private final TextView tv_time;
        private final LinearLayout ll_goutong, ll_chuli , ll_zhuanpai;

        public SendWorkOrderListAdapterViewHolder(@NonNull View itemView) {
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
     * Holds the footer's tv_load_more view.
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
        // Replaces any earlier callback; every row's tap reads it at that moment.
        ItenViewInterface = buttonInterface;

    }

    public interface ItenViewInterface {
        void onclick(View v, int position);
    }

    ;
}
