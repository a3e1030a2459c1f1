/*
 * Lists payment records in a RecyclerView, with one row for each RowsBean in the list passed to
 * the constructor. onCreateViewHolder builds a holder and gives it the click listener set at that
 * moment. onBindViewHolder fills an ItemHolder from the row at the same position. A click reports
 * the holder's current adapter position back to that listener. The list is held by reference, so
 * the owner changes it and then calls a notify method to redraw.
 */
package com.example.shimaostaff.ckaddpage.pos;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.shimaostaff.R;
import com.example.shimaostaff.ckaddpage.DateUtil;

import java.util.Date;
import java.util.List;

public class BillHistoryAdapter extends RecyclerView.Adapter {
    private Context m_context;
    private OnItemClickListener onItemClickListener;
    /**
     * Held by reference. It may be null, and getItemCount then reports zero rows.
     */
    private List<BillHistoryResp.ValueBean.RowsBean> m_datas;

    public BillHistoryAdapter(Context context, List<BillHistoryResp.ValueBean.RowsBean> datas) {
        m_context = context;
        m_datas = datas;
    }

    public interface OnItemClickListener {
        void onItemClick(View v, int position);
    }

    /**
     * Set this before rows are created, because each holder keeps the listener it received in
     * onCreateViewHolder; holders built earlier keep the old one.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


    public static class ItemHolder extends RecyclerView.ViewHolder {
        OnItemClickListener itemClickListener;
        TextView m_way;
        TextView m_house;
        TextView m_orderNo;
        TextView m_date;
        TextView m_amount;
        ImageView m_pay;

        public ItemHolder(View itemView, OnItemClickListener itemClickListener) {
            super(itemView);
            this.itemClickListener = itemClickListener;
            // 注意：这里给item设置点击监听
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        // getAdapterPosition is read when the click happens, so the position
                        // matches where the row sits now rather than where it was first bound.
                        itemClickListener.onItemClick(v, getAdapterPosition());
                    }
                }
            });
            m_way = itemView.findViewById(R.id.way);
            m_house = itemView.findViewById(R.id.house);
            m_orderNo = itemView.findViewById(R.id.orderNo);
            m_date = itemView.findViewById(R.id.date);
            m_amount = itemView.findViewById(R.id.amount);
            m_pay = itemView.findViewById(R.id.img_pay);
        }

        /**
         * Codes 1, 2 and 6 choose the WeChat, Alipay and bank card text and icons. Any other code
         * falls to UnionPay, so an unknown method still shows a label and a logo.
         */
        public void updateItem(BillHistoryResp.ValueBean.RowsBean value) {
            String payWay= "";
            if (value.getPayMethod() == 1) {
                payWay += "微信";
                m_pay.setImageResource(R.drawable.ic_logo_wechat);
            } else if (value.getPayMethod() == 2) {
                payWay += "支付宝";
                m_pay.setImageResource(R.drawable.ic_logo_alipay);
            } else if (value.getPayMethod() == 6) {
                payWay += "银行卡";
                m_pay.setImageResource(R.drawable.ic_logo_yhkpay);
            } else {
                payWay += "银联";
                m_pay.setImageResource(R.drawable.ic_yinlian);
            }
            m_way.setText("支付方式：手机POS-" + payWay);
            m_house.setText("收款房产：" + value.getHouseName());
            m_orderNo.setText("支付单号: " + value.getPayOrderId());
            // Date treats the pay time as milliseconds since the epoch, and it is shown in the
            // form yyyy-MM-dd HH:mm:ss.
            Date date = new Date(value.getPayTime());
            m_date.setText("支付时间: " + DateUtil.DateToString(date, "yyyy-MM-dd HH:mm:ss"));
            m_amount.setText(value.getPayAmount()+"元");
        }
    }

    public static class HeaderHolder extends RecyclerView.ViewHolder {
        TextView m_month;
        OnItemClickListener itemClickListener;

        public HeaderHolder(View itemView, OnItemClickListener itemClickListener) {
            super(itemView);
            m_month = itemView.findViewById(R.id.tv_header_name);
            this.itemClickListener = itemClickListener;
            // 注意：这里给item设置点击监听
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(v, getAdapterPosition());
                    }
                }
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // getItemViewType returns 1 for every position, so rows come from the inflated item
        // layout. Type 0 would give a bare TextView header.
        switch (viewType) {
            case 0:
                TextView headerView = new TextView(parent.getContext());
                return new HeaderHolder(headerView, onItemClickListener);
            case 1: {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_bill_history_list_item, parent, false);
                return new ItemHolder(view, onItemClickListener);
            }
            default:
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_bill_history_list_item, parent, false);
                return new ItemHolder(view, onItemClickListener);
        }
    }

    @Override
    public int getItemViewType(int position) {
        return 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds as long as every view type produces an ItemHolder.
        BillHistoryResp.ValueBean.RowsBean data = m_datas.get(position);
        ((ItemHolder) holder).updateItem(data);
    }

    /**
     * 获取总的行数
     */
    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the RecyclerView draws nothing instead of throwing.
        return m_datas == null ? 0 : m_datas.size();
    }
}
