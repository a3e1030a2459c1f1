/*
 * Shows XCGDListBean work order rows in a RecyclerView with two view types. getItemViewType marks
 * the last position as Load, which inflates loading_more; every other position is Normal and
 * inflates recycle_searchlist. tabId, fixed at construction, chooses the type icon and which
 * timestamp appears: creation time for 0, actual completion time for 1. Two callbacks are kept
 * apart. ItenViewInterface receives taps on the ll_chuli area with the bound index.
 * OnRecycleItemListener receives taps on the whole row with its layout position. Each is attached
 * only to rows bound after it is registered.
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
import com.example.shimaostaff.bean.XCGDListBean;
import com.example.shimaostaff.tools.TimeUtil;

import java.util.ArrayList;

/**
 * 查询结果列表
 */

public class CheckWorkOrderListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private ArrayList<XCGDListBean.ValueBean.RowsBean> arrayList = new ArrayList<>();

    private int selected = 0;
    private Context mContext;
    private int tabId;
    /**
     * View type values returned by getItemViewType and switched on in onCreateViewHolder.
     */
    public static final int Normal = 1;
    public static final int Load = 2;

    public CheckWorkOrderListAdapter(Context mContext, ArrayList<XCGDListBean.ValueBean.RowsBean> arrayList, int tabId) {
        this.mContext = mContext;
        this.arrayList = arrayList;
        this.tabId = tabId;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = null;
        RecyclerView.ViewHolder myViewHolder = null;
        LayoutInflater mInflater = LayoutInflater.from(viewGroup.getContext());
        switch (viewType) {
            case Normal:
                view = mInflater.inflate(R.layout.recycle_searchlist, viewGroup, false);
                myViewHolder = new CheckWorkOrderListAdapter.CheckWorkOrderListAdapterViewHolder(view);

                break;
            case Load:
                view = mInflater.inflate(R.layout.loading_more, viewGroup, false);
                myViewHolder = new LoadingMoreViewHolder(view);
                break;
        }
        // Both view types get the theme's selectableItemBackground, resolved when the view is
        // created, so a tap shows press feedback.
        TypedValue typedValue = new TypedValue();
        mContext.getTheme().resolveAttribute(R.attr.selectableItemBackground, typedValue, true);
        view.setBackgroundResource(typedValue.resourceId);

        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int index2) {

        // Created on each bind and capturing index2, so the ll_chuli callback reports the position
        // this holder was bound at, not its current layout position.
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ItenViewInterface != null) {
                    ItenViewInterface.onclick(v, index2);
                }
            }
        };

        int index = index2;
        if (index >= 1) {
            final int itemCount = getItemCount();
            index = index - 1;
            if (index < itemCount) {
                onBindViewHolder(holder, index);
            }
        }

        // The Load footer sits at the last position, which is also a real element index, so this
        // lookup stays in range for it. Only CheckWorkOrderListAdapterViewHolder rows use the bean
        // below.
        XCGDListBean.ValueBean.RowsBean allBean = arrayList.get(index2);

        if (holder instanceof CheckWorkOrderListAdapterViewHolder) {
            CheckWorkOrderListAdapterViewHolder Cholder = (CheckWorkOrderListAdapterViewHolder) holder;

            // tabId 0 shows the creation time. tabId 1 makes ll_chuli INVISIBLE, which keeps its
            // space, and sets the completion time only when it is non-zero; a zero leaves tv_time
            // as it was. Any other tabId changes neither icon nor time.
            if (tabId == 0) {
                Cholder.iv_type.setImageResource(R.drawable.work_xinshengcheng);
                Cholder.tv_time.setText(TimeUtil.yearMonthDayHourMin.format(allBean.getCreateTime()));
            } else if (tabId == 1) {
                Cholder.iv_type.setImageResource(R.drawable.work_yiguanbi);
                Cholder.ll_chuli.setVisibility(View.INVISIBLE);
                if (allBean.getF_actual_completion_time() != 0) {
                    Cholder.tv_time.setText(TimeUtil.yearMonthDayHourMin.format(allBean.getF_actual_completion_time()));
                }

            }
            // Both of these action areas are hidden on every Normal row whatever the tab.
            Cholder.ll_goutong.setVisibility(View.GONE);
            Cholder.ll_zhuanpai.setVisibility(View.GONE);


            Cholder.tv_tesk_name.setText(allBean.getSubject());

            Cholder.tv_tesk_shuoming.setText(allBean.getTaskName());


            Cholder.ll_chuli.setOnClickListener(onClickListener);


        }

        // Set only when a listener is already registered. The position is read at tap time.
        if (mOnItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = holder.getLayoutPosition();
                    mOnItemClickListener.OnRecycleItemClick(holder.itemView, position);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // No extra slot is added for the footer, so the final element of arrayList is drawn with
        // the loading layout.
        return arrayList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Example: 5 items give positions 0 to 3 as Normal and 4 as Load. A single item appears
        // only as Load.
        if (position == getItemCount() - 1) {
            //最后一个item设置为footerView
            return Load;
        } else {
            return Normal;
        }
    }

    //定义接口及其方法
    public interface OnRecycleItemListener {
        void OnRecycleItemClick(View view, int position);
    }

    private CheckWorkOrderListAdapter.OnRecycleItemListener mOnItemClickListener;

    //定义接口及其方法
    public interface ItenViewInterface {

        void onclick(View v, int position);
    }

    /**
     * The field shares its name with its interface type, and holds the ll_chuli tap callback.
     */
    private ItenViewInterface ItenViewInterface;

    public void ItemViewSetOnclick(ItenViewInterface buttonInterface) {
        this.ItenViewInterface = buttonInterface;
    }

    public class CheckWorkOrderListAdapterViewHolder extends RecyclerView.ViewHolder {
        private final TextView tv_tesk_name;
        private final TextView tv_tesk_shuoming;

        private final ImageView iv_type;
        private final TextView tv_time;
        private final LinearLayout ll_goutong;
        private final LinearLayout ll_zhuanpai;
        private final LinearLayout ll_chuli;

        public CheckWorkOrderListAdapterViewHolder(View itemView) {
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
     * Holds the footer's text view; binding writes nothing to it.
     */
    public class LoadingMoreViewHolder extends RecyclerView.ViewHolder {
        private final TextView tv_load_more;

        public LoadingMoreViewHolder(View itemView) {
            super(itemView);
            tv_load_more = itemView.findViewById(R.id.tv_load_more);
        }
    }

    public void setSelection(int position) {
        // Records the position and rebinds every row through notifyDataSetChanged.
        selected = position;
        notifyDataSetChanged();
    }

    //调用该方法，在Activity中定义接口的方法  回调方法
    public void addRecycleItemListener(CheckWorkOrderListAdapter.OnRecycleItemListener listener) {
        this.mOnItemClickListener = listener;
    }


}
