/*
 * Binds a list of work-order rows to RecyclerView cards inflated from recycle_searchlist.
 * onCreateViewHolder makes one holder type that caches its view lookups. onBindViewHolder reads
 * the row at the given position, picks a status icon and a category icon from codes, fills the
 * label and value pairs, and joins building, unit and floor or house into one location line. The
 * constructor keeps the caller's list by reference, so changes to that list show once a notify
 * call rebinds. A click listener registered with addRecycleItemListener is attached only to rows
 * bound after it is set.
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
import com.example.shimaostaff.bean.GDLB_XCGDListBean;

import java.util.ArrayList;

public class XunChaGongDanListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    /**
     * Replaced by the constructor's list; getItemCount and onBindViewHolder both read whichever
     * list is held here.
     */
    private ArrayList<GDLB_XCGDListBean.RowsBean> arrayList = new ArrayList<>();
    private int selected = 0;


    /**
     * item状态
     */
    public final static int Normal = 1;
    public final static int Load = 2;

    public XunChaGongDanListAdapter(Context mContext, ArrayList<GDLB_XCGDListBean.RowsBean> arrayList) {
        this.mContext = mContext;
        this.arrayList = arrayList;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the view itself; passing parent
        // still gives the item its layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycle_searchlist, parent, false);
        // Every viewType gets this holder type, so the instanceof check in onBindViewHolder holds
        // for each holder this adapter creates.
        XunChaGongDanListAdapterViewHolder myViewHolder = new XunChaGongDanListAdapterViewHolder(view);
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        View.OnClickListener is = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ItenViewInterface != null) {
                    ItenViewInterface.onclick(v, position);
                }
            }
        };

        // The row is fetched before the holder check, so position must be within the bounds of
        // arrayList.
        GDLB_XCGDListBean.RowsBean bean = arrayList.get(position);
        if (holder instanceof XunChaGongDanListAdapterViewHolder) {
            XunChaGongDanListAdapterViewHolder Pholder = (XunChaGongDanListAdapterViewHolder) holder;
            // Visibility is reset first because holders are recycled: a row bound earlier may have
            // hidden the icon, and states 2 and 4 only change the image.
            Pholder.iv_type.setVisibility(View.VISIBLE);
            // Code 0 hides the icon, and so does any code other than 2 or 4; for example, state 3
            // ends up GONE.
            if (bean.getFPlanWorkOrderState() == 0) {
                Pholder.iv_type.setVisibility(View.GONE);
            } else if (bean.getFPlanWorkOrderState() == 2) {
                // 处理中
                Pholder.iv_type.setImageResource(R.drawable.work_chulizhong);
            } else if (bean.getFPlanWorkOrderState() == 4) {
                // 已关闭
                Pholder.iv_type.setImageResource(R.drawable.work_yiguanbi);
            } else {
                // 其他
                Pholder.iv_type.setVisibility(View.GONE);
            }
            // A null code is treated as matching none of the four cases. A code outside these
            // four cases leaves img_tit_type as it was.
            switch (bean.getFlineCode() == null ? "" : bean.getFlineCode()) {

                case "engineering_classification":
                    // 工程
                    Pholder.img_tit_type.setImageResource(R.mipmap.tx_gc);
                    break;
                case "environmental_classification":
                    // 环境
                    Pholder.img_tit_type.setImageResource(R.mipmap.tx_hj);
                    break;
                case "customer_service_classification":
                    // 客服
                    Pholder.img_tit_type.setImageResource(R.mipmap.tx_kf);
                    break;
                case "order_classification":
                    // 秩序
                    Pholder.img_tit_type.setImageResource(R.mipmap.tx_zx);
                    break;
            }

            // These visibilities are set on every bind so that a recycled view does not carry over
            // another row's layout.
            Pholder.lay1.setVisibility(View.VISIBLE);
            Pholder._ly_an.setVisibility(View.GONE);
            Pholder.tv_tesk_subject.setVisibility(View.VISIBLE);

            //基本的信息
            Pholder.tv_tesk_name.setText(bean.getFLineName());
            Pholder.tv_time.setText(bean.getFCreationDate());
            // The label texts are written on each bind, which also undoes the 楼层 label that an
            // earlier floor-type row may have left on a recycled view.
            Pholder.itemTv1.setText("工单编号");
            Pholder.tv_tesk_subject.setText(bean.getFPlanWorkOrderCode());
            Pholder.itemTv2.setText("网格");
            Pholder.tv_tesk_shuoming.setText(bean.getFGridName());
            Pholder.itemTv3.setText("房产");
            Pholder.itemTv4.setText("负责人");
            Pholder.tvTesk4.setText(bean.getfProcessingPersonName());
            Pholder.itemTv5.setText("工单截止时间");
            Pholder.tvTesk5.setText(bean.getFCompletionDeadline());
            //楼层类型时标题改为楼层
            if (bean.isFloor()) {
                // This runs after the default 房产 label, so floor-type rows override it.
                Pholder.itemTv3.setText("楼层");
            }
            String FGridName = bean.getFGridName() != null ? bean.getFGridName() + "-" : "";
            String FBuildingName = bean.getFBuildingName() != null ? bean.getFBuildingName() : "";
            String FUnitName = bean.getFUnitName() != null ? bean.getFUnitName() : "";
            String FFloor = bean.getFloorOrHouseCode() != null ? bean.getFloorOrHouseCode() : "";
            // The row is hidden only when all three raw getters return null; empty strings still
            // count as present and leave the row visible with blank or partial text.
            if (bean.getFBuildingName() == null && bean.getFUnitName() == null && bean.getFFloor() == null) {
                //无 不显示
                Pholder.tvTesk3.setVisibility(View.GONE);
            } else {
                Pholder.tvTesk3.setVisibility(View.VISIBLE);
            }
            //楼栋-单元-楼层/房号
            String value = FBuildingName + (FBuildingName.length() > 0 && (FUnitName.length() > 0 || FFloor.length() > 0) ? "-" : "") +
                    FUnitName + (FUnitName.length() > 0 && FFloor.length() > 0 ? "-" : "") +
                    FFloor;
            // Non-empty parts are joined with '-' only between neighbours that both have text.
            // Building "3", unit "" and floor "1201" give "3-1201". Building "", unit "2" and
            // floor "5" give "2-5". All empty gives "".
            if (value.length() > 0) {
                Pholder.tvTesk3.setText(value);
            } else {
                Pholder.tvTesk3.setText(value);
            }
        }
        // The position is read from holder.getLayoutPosition() at click time, not from the
        // bind-time parameter, so the index matches the current layout after items move.
        if (mOnItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int position = holder.getLayoutPosition();
                    mOnItemClickListener.OnRecycleItemClick(holder.itemView, position);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // The row count is the held list's size.
        return arrayList.size();

    }

    /**
     * 定义接口
     */
    public interface OnRecycleItemListener {
        /// view 点击的view  i 点击item的index
        void OnRecycleItemClick(View view, int i);
    }

    public interface ItenViewInterface {
        void onclick(View view, int i);
    }

    /**
     * 选中的Item
     *
     * @param selected
     */
    public void setSelection(int selected) {
        // Stores the index and calls notifyDataSetChanged, which rebinds every row currently
        // shown.
        this.selected = selected;
        notifyDataSetChanged();
    }

    public void addRecycleItemListener(OnRecycleItemListener l) {
        // Replaces any earlier listener; rows already on screen pick it up only when they are next
        // bound.
        this.mOnItemClickListener = l;
    }

    public void ItemViewSetOnclick(ItenViewInterface l2) {
        this.ItenViewInterface = l2;
    }

    private OnRecycleItemListener mOnItemClickListener;
    private ItenViewInterface ItenViewInterface;

    /**
     * Looks up each child view once per inflated item, so binds reuse the stored references
     * instead of searching the view tree again.
     */
    public class XunChaGongDanListAdapterViewHolder extends RecyclerView.ViewHolder {
        private final ImageView iv_type;
        private final ImageView img_tit_type;
        private final TextView tv_tesk_name;
        private final TextView tv_time;
        private final TextView tv_tesk_subject;
        private final TextView tv_tesk_shuoming;
        private final TextView itemTv1;
        private final TextView itemTv2;
        private final TextView itemTv3;
        private final TextView itemTv4;
        private final TextView itemTv5;
        private final TextView tvTesk3;
        private final TextView tvTesk4;
        private final TextView tvTesk5;
        private final LinearLayout lay1;
        private final LinearLayout _ly_an;


        public XunChaGongDanListAdapterViewHolder(@NonNull View itemView) {
            super(itemView);
            iv_type = itemView.findViewById(R.id.iv_type);
            img_tit_type = itemView.findViewById(R.id.img_tit_type);
            itemTv1 = itemView.findViewById(R.id.item_tv_1);
            itemTv2 = itemView.findViewById(R.id.item_tv_2);
            itemTv3 = itemView.findViewById(R.id.item_tv_3);
            itemTv4 = itemView.findViewById(R.id.item_tv_4);
            itemTv5 = itemView.findViewById(R.id.item_tv_5);
            tvTesk3 = itemView.findViewById(R.id.tv_tesk3);
            tvTesk4 = itemView.findViewById(R.id.tv_tesk4);
            tvTesk5 = itemView.findViewById(R.id.tv_tesk5);
            tv_tesk_name = itemView.findViewById(R.id.tv_tesk_name);
            tv_tesk_subject = itemView.findViewById(R.id.tv_tesk_subject);
            tv_tesk_shuoming = itemView.findViewById(R.id.tv_tesk_shuoming);
            tv_time = itemView.findViewById(R.id.tv_time);
            lay1 = itemView.findViewById(R.id.lay_1);
            _ly_an = itemView.findViewById(R.id._ly_an);
        }

    }

    public class LoadingMoreViewHolder extends RecyclerView.ViewHolder {
        private final TextView tv_load_more;

        public LoadingMoreViewHolder(View v) {
            super(v);
            tv_load_more = (TextView) v.findViewById(R.id.tv_load_more);
        }
    }


}
