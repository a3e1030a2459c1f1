/*
 * Shows CustomerComplainFlowListBean.RowsBean entries as cards inflated from recycle_kehutslist,
 * writing four label texts, the complaint time, the content, the order code and a status icon
 * chosen from seven state strings. The caller's list is kept by reference, so row count and
 * binding follow it once the caller notifies. Each row's click handler calls the
 * OnRecycleItemListener with the index captured at bind, so addRecycleItemListener has to be
 * called before any row can be clicked.
 */
package com.example.shimaostaff.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.shimaostaff.R;
import com.example.shimaostaff.bean.CustomerComplainFlowListBean;
import com.example.shimaostaff.tools.TimeUtil;

import java.util.ArrayList;
import java.util.List;

public class KeHuTouSuListAdapter extends RecyclerView.Adapter<KeHuTouSuListAdapter.KeHuTouSuListAdapterViewHolder> {
    private OnRecycleItemListener listener;
    /**
     * Replaced in the constructor by the caller's list; the empty list set here is never read.
     */
    private List<CustomerComplainFlowListBean.RowsBean> dataList = new ArrayList<CustomerComplainFlowListBean.RowsBean>();
    private int selected = 0;
    private Context mContext;

    public KeHuTouSuListAdapter(Context mContext, List<CustomerComplainFlowListBean.RowsBean> dataList) {
        this.mContext = mContext;
        this.dataList = dataList;
    }

    @NonNull
    @Override
    public KeHuTouSuListAdapterViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.recycle_kehutslist, viewGroup, false);
        KeHuTouSuListAdapterViewHolder viewHolder = new KeHuTouSuListAdapterViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull KeHuTouSuListAdapterViewHolder viewHolder, int i) {
        CustomerComplainFlowListBean.RowsBean rowsBean = dataList.get(i);

        // The labels are written on every bind instead of coming from the layout, so the shared
        // recycle_kehutslist layout shows these texts in this list.
        viewHolder.itemTv1.setText("工单编号");
        viewHolder.itemTv2.setText("投诉性质");
        viewHolder.itemTv3.setText("投诉人");
        viewHolder.itemTv4.setText("投诉内容");
        // The time is formatted with TimeUtil.yearMonthDayHourMin, the same formatter the other
        // adapters use.
        viewHolder.itemTvTime.setText(TimeUtil.yearMonthDayHourMin.format(rowsBean.getF_ts_time()));

        viewHolder.itemTvContent.setText(rowsBean.getF_ts_content());
        viewHolder.tvFOrderNo.setText(rowsBean.getF_ts_code());
        // getF_state() must not be null, since a switch on a null String throws
        // NullPointerException; a state that matches no case leaves the icon from the holder's
        // previous row, so an unknown state on a card last used for "dealing" still shows
        // work_chulizhong.
        switch (rowsBean.getF_state()) {
            case "added"://已添加
                viewHolder.ivStatusType.setImageResource(R.drawable.work_xinshengcheng);
                break;
            case "dealing":
                viewHolder.ivStatusType.setImageResource(R.drawable.work_chulizhong);
                break;
            case "closed":
                viewHolder.ivStatusType.setImageResource(R.drawable.work_yiguanbi);
                break;
            case "return_visiting"://回访
                viewHolder.ivStatusType.setImageResource(R.drawable.work_huifang);
                break;
            case "for_grab"://抢单
                viewHolder.ivStatusType.setImageResource(R.drawable.work_qiangdan);
                break;
            case "for_comfirm":
                viewHolder.ivStatusType.setImageResource(R.drawable.work_paidan);
                break;
            case "for_response":
                viewHolder.ivStatusType.setImageResource(R.drawable.work_xiangying);
                break;
            default:
                break;
        }
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Called without a null check, so the listener has to be added before the first
                // click; i is the index from the last bind, not the current position.
                listener.OnRecycleItemClick(viewHolder.itemView, i);
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataList.size();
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

    /**
     * Looks each card view up once per inflation; besides the text and icon views of the other
     * complaint adapter, it also holds the four label views item_tv_1 to item_tv_4 that binding
     * writes.
     */
    class KeHuTouSuListAdapterViewHolder extends RecyclerView.ViewHolder {
        private final ImageView itemImgTousuType;
        private final TextView itemTvTstype;
        private final TextView tvXingzhi;
        private final TextView itemTvTime;
        private final TextView tvTsRen;
        private final TextView itemTvContent;
        private final TextView tvFOrderNo;
        private final ImageView ivStatusType;
        private final LinearLayout LLgoutong;
        private final LinearLayout LLzhuanpai;
        private final LinearLayout LLchuli;
        private final TextView itemTv1;
        private final TextView itemTv2;
        private final TextView itemTv3;
        private final TextView itemTv4;

        public KeHuTouSuListAdapterViewHolder(@NonNull View itemView) {
            super(itemView);
            itemImgTousuType = itemView.findViewById(R.id.item_tv_tstype);
            itemTvTstype = itemView.findViewById(R.id.iv_tousutype);
            tvXingzhi = itemView.findViewById(R.id.tv_f_xingzhi);
            itemTvTime = itemView.findViewById(R.id.item_tv_time);
            tvTsRen = itemView.findViewById(R.id.tv_f_tsren);
            itemTvContent = itemView.findViewById(R.id.item_tv_content);
            tvFOrderNo = itemView.findViewById(R.id.tv_f_order_no);
            ivStatusType = itemView.findViewById(R.id.iv_status_type);
            LLgoutong = itemView.findViewById(R.id.LLgoutong);
            LLzhuanpai = itemView.findViewById(R.id.LLzhuanpai);
            LLchuli = itemView.findViewById(R.id.LLchuli);

            itemTv1 = itemView.findViewById(R.id.item_tv_1);
            itemTv2 = itemView.findViewById(R.id.item_tv_2);
            itemTv3 = itemView.findViewById(R.id.item_tv_3);
            itemTv4 = itemView.findViewById(R.id.item_tv_4);
        }

    }


}
