/*
 * Lists a person's complaint or repair work orders from GetPersonWorkByKeyBean rows. The isBx flag
 * given at construction picks which bean fields feed the code, description and status, and which
 * add-information label the button gets. Each bind formats the creation time and fills the texts,
 * using empty strings for null fields. It then wires the button to open
 * AdditionalComplaintInformationActivity with the row and the flag. Finally it maps the status
 * string to a number and that number to a type icon, so unmatched or missing statuses fall to the
 * default icon.
 */
package com.example.shimaostaff.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.shimaostaff.R;
import com.example.shimaostaff.activity.AdditionalComplaintInformationActivity;
import com.example.shimaostaff.bean.GetPersonWorkByKeyBean;
import com.example.shimaostaff.tools.TimeUtil;

import java.util.ArrayList;
import java.util.List;

public class GetPersonWorkOrderAdapter extends RecyclerView.Adapter<GetPersonWorkOrderAdapter.BlockListAdapterViewHolder> {
    private Context mContext;
    /**
     * Replaced by the constructor's list, which is kept by reference.
     */
    private List<GetPersonWorkByKeyBean.RowsBean> arrayList = new ArrayList<>();

    private int selected = 0;
    private boolean isBx = false;

    public GetPersonWorkOrderAdapter(Context mContext, List<GetPersonWorkByKeyBean.RowsBean> arrayList, boolean isBx) {
        this.mContext = mContext;
        this.arrayList = arrayList;
        this.isBx = isBx;

    }

    @Override
    public BlockListAdapterViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_getpersonworkorder, viewGroup, false);
        return new BlockListAdapterViewHolder(view);
    }

    @Override
    public void onBindViewHolder(BlockListAdapterViewHolder holder, int position) {

        // Returns without touching the holder for an empty list or a null row, so such a holder
        // keeps whatever it showed before.
        if (arrayList == null || arrayList.size() == 0) {
            return;
        }

        GetPersonWorkByKeyBean.RowsBean rowsBean = arrayList.get(position);

        if (rowsBean == null) {
            return;
        }

        holder.timeTV.setText(TimeUtil.yearMonthDayHourMin.format(rowsBean.getCreateTime()));

        // isBx true reads the bx_ fields; otherwise the f_ts_ fields are used. Null fields become
        // empty strings so a recycled row never keeps an old value.
        if (isBx) {
            holder.zhuijiaTV.setText("追加报修信息");
            holder.orderName.setText(rowsBean.getBx_code() == null ? "" : rowsBean.getBx_code());
            holder.shuomingTV.setText(rowsBean.getBx_content() == null ? "" : rowsBean.getBx_content());
        } else {
            holder.orderName.setText(rowsBean.getF_ts_code() == null ? "" : rowsBean.getF_ts_code());
            holder.shuomingTV.setText(rowsBean.getF_ts_content() == null ? "" : rowsBean.getF_ts_content());
            holder.zhuijiaTV.setText("追加投诉信息");
        }


        // A new listener replaces the one from the row this holder showed before. It captures this
        // rowsBean and the flag, so a tap opens the row that was bound.
        holder.zhuijiaTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdditionalComplaintInformationActivity.start(mContext, rowsBean, isBx);
            }
        });

        // Complaints take getF_state and repairs override it with getState, each falling back to
        // an empty string. The fallback matters because a switch on a null String throws
        // NullPointerException.
        String f_state = "";
        if (rowsBean.getF_state() != null) {
            f_state = rowsBean.getF_state();
        }

        if (isBx) {
            f_state = rowsBean.getState() == null ? "" : rowsBean.getState();
        }

        // -1 means no match and takes the default branch below. Example: 'for_grab' gives 3 and
        // the work_qiangdan icon, while an empty or unlisted value gives -1 and
        // work_xinshengcheng.
        int state = -1;


        switch (f_state) {
            case "dealing"://处理中
                state = 0;
                break;
            case "closed": //已关闭
                state = 1;
                break;
            case "return_visiting"://回访
                state = 2;
                break;
            case "for_grab"://抢单
                state = 3;
                break;
            case "for_comfirm"://派单
                state = 4;
                break;
            case "for_response"://响应
                state = 5;
                break;
        }


        switch (state) {
            case 0:
                holder.typeIV.setImageResource(R.drawable.work_chulizhong);
                break;
            case 1:
                holder.typeIV.setImageResource(R.drawable.work_yiguanbi);
                break;
            case 2:
                holder.typeIV.setImageResource(R.drawable.work_huifang);
                break;
            case 3:
                holder.typeIV.setImageResource(R.drawable.work_qiangdan);
                break;
            case 4:
                holder.typeIV.setImageResource(R.drawable.work_paidan);
                break;
            case 5:
                holder.typeIV.setImageResource(R.drawable.work_xiangying);
                break;
            default:
                holder.typeIV.setImageResource(R.drawable.work_xinshengcheng);
                break;

        }


    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    //定义接口及其方法
    public interface OnRecycleItemListener {
        void OnRecycleItemClick(View view, int position);
    }

    private OnRecycleItemListener mOnItemClickListener;

    /**
     * Finds the five row views once per inflated item.
     */
    class BlockListAdapterViewHolder extends RecyclerView.ViewHolder {
        private final TextView orderName;
        private final TextView shuomingTV;
        private final TextView timeTV;
        private final TextView zhuijiaTV;
        private final ImageView typeIV;

        public BlockListAdapterViewHolder(View itemView) {
            super(itemView);
            orderName = itemView.findViewById(R.id.tv_order_name);
            shuomingTV = itemView.findViewById(R.id.tv_order_shuoming);
            timeTV = itemView.findViewById(R.id.tv_time);
            zhuijiaTV = itemView.findViewById(R.id.tv_zhuijia);
            typeIV = itemView.findViewById(R.id.iv_type);

        }
    }

    public void setSelection(int position) {
        // Records the position and rebinds every row through notifyDataSetChanged.
        selected = position;
        notifyDataSetChanged();
    }

    //调用该方法，在Activity中定义接口的方法  回调方法
    public void addRecycleItemListener(OnRecycleItemListener listener) {
        this.mOnItemClickListener = listener;
    }
}
