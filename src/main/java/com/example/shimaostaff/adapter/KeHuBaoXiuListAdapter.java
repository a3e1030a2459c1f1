/*
 * Shows KehuBaoxiuBean.RowsBean entries as cards inflated from recycle_kehutslist, setting time,
 * user, content and code text plus a status icon chosen from seven state strings. The list is
 * typed as Object and each element is cast while binding, so the caller may only put RowsBean
 * instances into it. A click on a row reports the index captured at bind time to the
 * OnRecycleItemListener, which is looked up when the click happens.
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
import com.example.shimaostaff.bean.KehuBaoxiuBean;
import com.example.shimaostaff.tools.TimeUtil;

import java.util.ArrayList;

public class KeHuBaoXiuListAdapter extends RecyclerView.Adapter<KeHuBaoXiuListAdapter.KeHuBaoXiuListAdapterViewHolder> {
    private OnRecycleItemListener listener;
    private ArrayList<Object> arrayList = new ArrayList<Object>();
    private int selected = 0;
    private Context mContext;

    public KeHuBaoXiuListAdapter(Context mContext, ArrayList<Object> arrayList) {
        this.mContext = mContext;
        // The caller's list is kept by reference, so row count and binding follow its later
        // changes once the caller notifies.
        this.arrayList = arrayList;
    }

    @NonNull
    @Override
    public KeHuBaoXiuListAdapterViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.recycle_kehutslist, viewGroup, false);
        KeHuBaoXiuListAdapterViewHolder viewHolder = new KeHuBaoXiuListAdapterViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull KeHuBaoXiuListAdapterViewHolder viewHolder, int i) {
        // Throws ClassCastException if the element at i is any other type, for example a String
        // placed in the shared list.
        KehuBaoxiuBean.RowsBean rowsBean = (KehuBaoxiuBean.RowsBean) arrayList.get(i);
        viewHolder.itemTvTime.setText(TimeUtil.yearMonthDayHourMin.format(rowsBean.bx_time));
        viewHolder.tvTsRen.setText(rowsBean.bx_user);
        viewHolder.itemTvContent.setText(rowsBean.bx_content);
        viewHolder.tvFOrderNo.setText(rowsBean.bx_code);
        // state must not be null, since a switch on a null String throws NullPointerException; a
        // state that matches no case leaves the icon from the holder's previous row, so an unknown
        // state on a card last used for "closed" still shows work_yiguanbi.
        switch (rowsBean.state) {
            case "added"://已添加
                viewHolder.ivStatusType.setImageResource(R.drawable.work_xinshengcheng);
                break;
            case "dealing"://处理中
                viewHolder.ivStatusType.setImageResource(R.drawable.work_chulizhong);
                break;
            case "closed"://已关闭
                viewHolder.ivStatusType.setImageResource(R.drawable.work_yiguanbi);
                break;
            case "return_visiting"://回访
                viewHolder.ivStatusType.setImageResource(R.drawable.work_huifang);
                break;
            case "for_grab"://抢单
                viewHolder.ivStatusType.setImageResource(R.drawable.work_qiangdan);
                break;
            case "for_comfirm"://待确认
                viewHolder.ivStatusType.setImageResource(R.drawable.work_paidan);
                break;
            case "for_response":
                viewHolder.ivStatusType.setImageResource(R.drawable.work_xiangying);
                break;
            default:
                break;
        }
        // The listener is checked for null at click time, so clicks before addRecycleItemListener
        // do nothing.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    // i is the index from the last bind, not the current adapter position.
                    listener.OnRecycleItemClick(viewHolder.itemView, i);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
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
     * Looks each card view up once per inflation; binding writes only time, user, content, order
     * number and status icon.
     */
    class KeHuBaoXiuListAdapterViewHolder extends RecyclerView.ViewHolder {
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

        public KeHuBaoXiuListAdapterViewHolder(@NonNull View itemView) {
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



        }

    }
}
