/*
 * Shows a list of work orders in a RecyclerView, one recycle_searchlist row per bean in the
 * caller's list. onBindViewHolder maps each row's fstatus to a status badge and its ftxCode to a
 * category icon and type text. It then fills the order number, creation time, owner and location
 * under fixed labels. A whole-row click goes to the OnRecycleItemListener registered through
 * addRecycleItemListener, with the holder's position at the moment of the click.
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
import com.example.shimaostaff.bean.GDLB_PGDListBean;

import java.util.ArrayList;

public class PaiGongDanListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The constructor replaces this with the caller's own list, not a copy, so after changing that
     * list the caller has to notify the adapter, because getItemCount reads it directly.
     */
    private ArrayList<GDLB_PGDListBean.ValueBean.RowsBean> arrayList = new ArrayList<>();

    private Context mContext;
    private int selected = 0;
    private OnRecycleItemListener mOnItemClickListener;//声明接口

    public interface OnRecycleItemListener { //声明接口
        // item 里控件你要交给 activity 处理 可以参照这个方式添加
        //自定义一个输入点击事件
        void OnRecycleItemClick(View view, int posotion);

    }

    public PaiGongDanListAdapter(Context contest, ArrayList<GDLB_PGDListBean.ValueBean.RowsBean> arrayList) {
        this.mContext = contest;
        this.arrayList = arrayList;

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; passing the parent still
        // lets the row layout's own width and height parameters apply.
        final View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.recycle_searchlist, viewGroup, false);
        RecyclerView.ViewHolder myViewHolder = new PaiGongDanListAdapterViewHolder(inflate);
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ItenViewInterface != null) {
                    ItenViewInterface.onclick(v, position);
                }
            }
        };
        final GDLB_PGDListBean.ValueBean.RowsBean rowsBean = arrayList.get(position);

        // Always true here, since onCreateViewHolder only creates PaiGongDanListAdapterViewHolder;
        // the check just guards the cast.
        if (holder instanceof PaiGongDanListAdapterViewHolder) {
            PaiGongDanListAdapterViewHolder Pholder = (PaiGongDanListAdapterViewHolder) holder;
            // 复用的条目可能已被隐藏
            Pholder.iv_type.setVisibility(View.VISIBLE);
            // Status codes "1" to "4" each pick one badge. Any other code, e.g. "5", or a null
            // status sets the badge to GONE, so it takes no space in the row.
            if (rowsBean.getFstatus() != null) {
                if (rowsBean.getFstatus().equals("1")) {//待处理
                    Pholder.iv_type.setImageResource(R.drawable.work_xinshengcheng);
                } else if (rowsBean.getFstatus().equals("2")) {//处理中
                    Pholder.iv_type.setImageResource(R.drawable.work_chulizhong);
                } else if (rowsBean.getFstatus().equals("3")) {//待验收
                    Pholder.iv_type.setImageResource(R.drawable.work_yanshouzhong);
                } else if (rowsBean.getFstatus().equals("4")) {//已关闭
                    Pholder.iv_type.setImageResource(R.drawable.work_yiguanbi);
                } else {
                    Pholder.iv_type.setVisibility(View.GONE);
                }
            } else {
                Pholder.iv_type.setVisibility(View.GONE);
            }

            // str stays "" when getFtxCode() matches none of the four cases. The type line is then
            // blank, and img_tit_type keeps whatever icon this recycled holder showed before. A
            // null code is treated as matching none of the four cases.
            String str = "";
            switch (rowsBean.getFtxCode() == null ? "" : rowsBean.getFtxCode()) {
                case "order_classification":
                    Pholder.img_tit_type.setImageResource(R.mipmap.tx_zx);
                    str = rowsBean.getFtypeName();
                    break;
                case "engineering_classification":
                    Pholder.img_tit_type.setImageResource(R.mipmap.tx_gc);
                    str = rowsBean.getFtypeName();
                    break;

                case "environmental_classification":
                    Pholder.img_tit_type.setImageResource(R.mipmap.tx_hj);
                    // Environmental orders show three levels joined by em dashes. A null level
                    // name appears as the word "null" through string concatenation.
                    str = rowsBean.getFtypeName()+"—"+rowsBean.getFEnvirmentType2Name()+"—"+rowsBean.getFEnvirmentType3Name();
                    break;

                case "customer_service_classification":
                    Pholder.img_tit_type.setImageResource(R.mipmap.tx_kf);
                    str = rowsBean.getFtypeName();
                    break;
            }

            // The _ly_an container is hidden on every bind, so no row of this list shows it.
            Pholder._ly_an.setVisibility(View.GONE);
            Pholder.tv_tesk_name.setText(rowsBean.getFtxName());  //标题
            Pholder.tv_time.setText(rowsBean.getFCreateTime());  //时间
            // The four label texts are set again on each bind, so rows here always read order
            // number, order type, owner and location.
            Pholder.itemTv1.setText("工单编号");  //工单编号

            Pholder.tv_tesk_subject.setText(rowsBean.getForderNo()); //工单编号


            Pholder.itemTv2.setText("工单类型");  //工单类型
            Pholder.tv_tesk_shuoming.setText(str); //工单类型


            Pholder.itemTv3.setText("负责人");  //负责人
            Pholder.tvTesk3.setText(rowsBean.getFprocName()); //负责人


            Pholder.itemTv4.setText("位置");  //位置
            Pholder.tvTesk4.setText(rowsBean.getFlocation()); //位置


        }


        // The handler reads getLayoutPosition() when clicked rather than the bound position, so a
        // row that moved after binding reports where it sits now.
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
        return arrayList.size();
    }


    /**
     * Looks up each row view once, when the holder is created, so binding only sets values on
     * cached references.
     */
    public class PaiGongDanListAdapterViewHolder extends RecyclerView.ViewHolder {
        private final TextView tvTesk3;

        // 图片
        private final ImageView iv_type;
        private final TextView tv_tesk_subject; // 工单编号
        private final TextView tvTesk4;
        private final ImageView img_tit_type; // 类型
        private final TextView itemTv1;
        private final TextView itemTv2;
        private final TextView itemTv3;
        private final TextView itemTv4;
        private final TextView tv_tesk_shuoming;
        private final TextView tv_tesk_name;
        private final TextView tv_time;
        private final LinearLayout _ly_an;

        public PaiGongDanListAdapterViewHolder(@NonNull View itemView) {
            super(itemView);
            iv_type = itemView.findViewById(R.id.iv_type);// 图片
            img_tit_type = itemView.findViewById(R.id.img_tit_type);// 图片

            itemTv1 = itemView.findViewById(R.id.item_tv_1);
            itemTv2 = itemView.findViewById(R.id.item_tv_2);
            itemTv3 = itemView.findViewById(R.id.item_tv_3);
            itemTv4 = itemView.findViewById(R.id.item_tv_4);
            tvTesk3 = itemView.findViewById(R.id.tv_tesk3);
            tvTesk4 = itemView.findViewById(R.id.tv_tesk4);
            tv_tesk_name = itemView.findViewById(R.id.tv_tesk_name);
            tv_tesk_shuoming = itemView.findViewById(R.id.tv_tesk_shuoming);
            tv_tesk_subject = itemView.findViewById(R.id.tv_tesk_subject);
            tv_time = itemView.findViewById(R.id.tv_time);
            _ly_an = itemView.findViewById(R.id._ly_an);
        }
    }

    /**
     * Stores the position and rebinds every row through notifyDataSetChanged, which also
     * re-attaches the row click handlers.
     */
    public void setSelection(int position) {
        this.selected = position;
        notifyDataSetChanged();// 通知列表刷新
    }

    //加载更多
    public class LoadingMoreViewHolder extends RecyclerView.ViewHolder {
        private final TextView tv_load_more;

        public LoadingMoreViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_load_more = itemView.findViewById(R.id.tv_load_more);
        }
    }

    /**
     * Replaces any earlier listener. Rows bound while no listener was set get no click handler
     * until they are rebound. Rows that already hold a handler read this field at click time, so
     * they reach the new listener.
     */
    public void addRecycleItemListener(OnRecycleItemListener listener) {
        this.mOnItemClickListener = listener;
    }

    private ItenViewInterface ItenViewInterface;

    // 按钮点击事件需要的方法
    public void ItemViewSetOnclick(ItenViewInterface buttonInterface) {
        this.ItenViewInterface = buttonInterface;
    }

    // 自定义接口，用于回调按钮点击事件到Activity
    public interface ItenViewInterface {
        void onclick(View v, int posotion);
    }
}
