/*
 * Shows planned work-order rows (GDLB_JHGDListBean.RowsBean) as cards inflated from
 * recycle_searchlist, filling a title, a header time, six label/value pairs, a status badge and a
 * category icon for each row. The adapter keeps the caller's list reference, so getItemCount and
 * onBindViewHolder read whatever that list holds, and the caller must notify after changing it.
 * Clicks can reach two callbacks: ItenViewInterface, which is read at click time, and
 * OnRecycleItemListener, which is read at bind time and must therefore be added before rows are
 * bound.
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
import com.example.shimaostaff.bean.GDLB_JHGDListBean;
import com.example.shimaostaff.tools.TimeUtil;

import java.util.ArrayList;

public class JiHuGongDanListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Read only while binding, so a listener added after a row is bound reaches that row only once
     * it is bound again.
     */
    private OnRecycleItemListener mOnItemClickListener;
    /**
     * The constructor replaces this with the caller's own list, so both sides share one list.
     */
    private ArrayList<GDLB_JHGDListBean.RowsBean> arrayList = new ArrayList<GDLB_JHGDListBean.RowsBean>();
    private int selected = 0;
    private Context mContext;
    public static final int Normal = 1;
    public static final int Load = 2;

    public JiHuGongDanListAdapter(Context context, ArrayList<GDLB_JHGDListBean.RowsBean> arrayList) {
        this.mContext = context;
        this.arrayList = arrayList;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewtype) {
        // attachToRoot is false because RecyclerView attaches the row itself; passing the parent
        // still gives the row the parent's layout params.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.recycle_searchlist, viewGroup, false);
        RecyclerView.ViewHolder myViewHolder = new JiHuGongDanListAdapterViewHolder(view);
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Attached to the row below; the row listener also passes the click on to it.
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ItenViewInterface != null) {
                    ItenViewInterface.onclick(view, position);
                }
            }
        };
        GDLB_JHGDListBean.RowsBean dataBean = arrayList.get(position);
        if (holder instanceof JiHuGongDanListAdapterViewHolder) {
            JiHuGongDanListAdapterViewHolder Pholder = (JiHuGongDanListAdapterViewHolder) holder;
            // Reset to visible first so that a recycled card whose badge was hidden shows it again
            // when the status is "2" or "4".
            Pholder.iv_type.setVisibility(View.VISIBLE);
            // Status "2" shows work_chulizhong, "4" shows work_yiguanbi, and a null or any other
            // status hides the badge.
            if (dataBean.getF_STATUS() != null) {
                if (dataBean.getF_STATUS().equals("2"))
                    Pholder.iv_type.setImageResource(R.drawable.work_chulizhong);
                else if (dataBean.getF_STATUS().equals("4"))
                    Pholder.iv_type.setImageResource(R.drawable.work_yiguanbi);
                else
                    Pholder.iv_type.setVisibility(View.GONE);
            } else
                Pholder.iv_type.setVisibility(View.GONE);

            // A null code is treated as matching none of the four cases. Codes outside the four
            // cases leave the image as the holder last had it.
            switch (dataBean.getF_TX_CODE() == null ? "" : dataBean.getF_TX_CODE()) {
                case "engineering_classification":
                    Pholder.img_tit_type.setImageResource(R.mipmap.tx_gc);
                    break;
                case "environmental_classification":
                    Pholder.img_tit_type.setImageResource(R.mipmap.tx_hj);
                    break;
                case "order_classification":
                    Pholder.img_tit_type.setImageResource(R.mipmap.tx_zx);
                    break;
                case "customer_service_classification":
                    Pholder.img_tit_type.setImageResource(R.mipmap.tx_kf);
                    break;

            }

            // Set on every bind so that a recycled card carries no visibility from an earlier row.
            Pholder.lay1.setVisibility(View.VISIBLE);
            Pholder.lay2.setVisibility(View.VISIBLE);
            Pholder._ly_an.setVisibility(View.GONE);

            Pholder.tv_tesk_name.setText(dataBean.getF_TX_NAME());
            // The creation time is formatted twice, once for this header and once again for the
            // fourth label/value pair.
            Pholder.tv_time.setText(TimeUtil.yearMonthDayHourMin.format(dataBean.getF_CREATE_TIME()));


            // Each itemTvN label pairs with one value view: 1 with tv_tesk_subject, 2 with
            // tv_tesk_shuoming, and 3 to 6 with tvTesk3 to tvTesk6.
            Pholder.itemTv1.setText("工单编号");
            Pholder.tv_tesk_subject.setText(dataBean.getF_ORDER_NO());

            Pholder.itemTv2.setText("资源分类");
            Pholder.tv_tesk_shuoming.setText(dataBean.getF_RES_NAME());

            Pholder.itemTv3.setText("工单负责人");
            Pholder.tvTesk3.setText(dataBean.getF_PROCESS_NAME());

            Pholder.itemTv4.setText("创建时间");
            Pholder.tvTesk4.setText(TimeUtil.yearMonthDayHourMin.format(dataBean.getF_CREATE_TIME()));

            Pholder.itemTv5.setText("工单截止时间");
            Pholder.tvTesk5.setText(TimeUtil.yearMonthDayHourMin.format(dataBean.getF_DEADLINE_TIME()));


            Pholder.itemTv6.setText("位置");
            Pholder.tvTesk6.setText(dataBean.getF_LOCATION());
        }
        // A view holds one click listener, so when mOnItemClickListener is set, the wrapper below
        // replaces this one and calls it first to keep the ItenViewInterface callback.
        holder.itemView.setOnClickListener(listener);


        if (mOnItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onClick(view);
                    // ItenViewInterface gets the position captured at bind, while this callback
                    // gets the layout position at click time; the two differ if rows shifted after
                    // binding, for example position 3 on a row now at 2.
                    int layoutPosition = holder.getLayoutPosition();
                    mOnItemClickListener.OnRecycleItemClick(holder.itemView, layoutPosition);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    /**
     * Stores the index and redraws every row through notifyDataSetChanged.
     */
    public void setSelection(int i) {
        selected = i;
        notifyDataSetChanged();

    }

    public void addRecycleItemListener(OnRecycleItemListener listener) {
        mOnItemClickListener = listener;
    }

    public interface OnRecycleItemListener {
        void OnRecycleItemClick(View view, int i);
    }

    /**
     * The field shares its type's name, and inside onBindViewHolder that name resolves to this
     * field, because Java prefers a variable over a type.
     */
    private ItenViewInterface ItenViewInterface;


    /**
     * 控件监听事件
     */
    public void ItemViewSetOnclick(ItenViewInterface ButtonInterface) {
        // Read at click time, so setting or clearing it takes effect on rows that are already
        // bound.
        this.ItenViewInterface = ButtonInterface;
    }

    public interface ItenViewInterface {
        public void onclick(View view, int position);
    }


    /**
     * Looks each card view up once per inflation so that binding does no findViewById calls.
     */
    public class JiHuGongDanListAdapterViewHolder extends RecyclerView.ViewHolder {
        private final ImageView iv_type;
        private final ImageView img_tit_type;
        private final TextView itemTv1;
        private final TextView itemTv2;
        private final TextView itemTv3;
        private final TextView itemTv4;
        private final TextView itemTv5;
        private final TextView itemTv6;
        private final TextView tvTesk3;
        private final TextView tvTesk4;
        private final TextView tvTesk5;
        private final TextView tvTesk6;
        private final TextView tv_tesk_name;
        private final TextView tv_tesk_shuoming;
        private final TextView tv_tesk_subject;
        private final TextView tv_time;
        private final LinearLayout lay1;
        private final LinearLayout lay2;
        private final LinearLayout _ly_an;

        public JiHuGongDanListAdapterViewHolder(View itemView) {
            super(itemView);
            iv_type = itemView.findViewById(R.id.iv_type);
            img_tit_type = itemView.findViewById(R.id.img_tit_type);
            itemTv1 = itemView.findViewById(R.id.item_tv_1);
            itemTv2 = itemView.findViewById(R.id.item_tv_2);
            itemTv3 = itemView.findViewById(R.id.item_tv_3);
            itemTv4 = itemView.findViewById(R.id.item_tv_4);
            itemTv5 = itemView.findViewById(R.id.item_tv_5);
            itemTv6 = itemView.findViewById(R.id.item_tv_6);
            tvTesk3 = itemView.findViewById(R.id.tv_tesk3);
            tvTesk4 = itemView.findViewById(R.id.tv_tesk4);
            tvTesk5 = itemView.findViewById(R.id.tv_tesk5);
            tvTesk6 = itemView.findViewById(R.id.tv_tesk6);
            tv_tesk_name = itemView.findViewById(R.id.tv_tesk_name);
            tv_tesk_shuoming = itemView.findViewById(R.id.tv_tesk_shuoming);
            tv_tesk_subject = itemView.findViewById(R.id.tv_tesk_subject);
            tv_time = itemView.findViewById(R.id.tv_time);
            lay1 = itemView.findViewById(R.id.lay_1);
            lay2 = itemView.findViewById(R.id.lay_2);
            _ly_an = itemView.findViewById(R.id._ly_an);
        }


    }


    /**
     * Looks up tv_load_more in the view it is given; onCreateViewHolder never creates this type,
     * and the instanceof check in binding would skip such a holder apart from its click listener.
     */
    public class LoadingMoreViewHolder extends RecyclerView.ViewHolder{
        private final TextView tv_load_more;
        public LoadingMoreViewHolder(View itemView) {
            super(itemView);
            tv_load_more=itemView.findViewById(R.id.tv_load_more);
        }

    }
}
