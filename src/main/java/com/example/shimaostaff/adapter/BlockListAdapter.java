/*
 * Binds a list of FuZuZhiXinXiBean organisation entries into a RecyclerView. Each row shows the
 * name and an index letter taken from HanyuUtil.Convert2Pinyu of the name's first character, or
 * '#' when that yields nothing. The falg string fixed at construction is compared with each
 * entry's code to choose the icons for entries of grade ORG_DiKuai, while other grades show
 * iv_right. Row taps reach the listener set through addRecycleItemListener. Binding attaches a
 * click handler only when that listener is already present.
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
import com.example.shimaostaff.bean.FuZuZhiXinXiBean;
import com.example.shimaostaff.tools.HanyuUtil;

import java.util.ArrayList;

/**
 * 选择组织架构Adapter
 */

public class BlockListAdapter extends RecyclerView.Adapter<BlockListAdapter.BlockListAdapterViewHolder> {
    private Context mContext;
    /**
     * The empty list is replaced by the constructor's list, which is kept by reference.
     */
    private ArrayList<FuZuZhiXinXiBean> arrayList = new ArrayList<>();

    private int selected = 0;
    private String falg;


    public BlockListAdapter(Context mContext, ArrayList<FuZuZhiXinXiBean> arrayList, String falg) {
        this.mContext = mContext;
        this.arrayList = arrayList;
        this.falg = falg;
    }

    @Override
    public BlockListAdapterViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.recycle_blocklist, viewGroup, false);
        return new BlockListAdapterViewHolder(view);
    }

    @Override
    public void onBindViewHolder(BlockListAdapterViewHolder holder, final int position) {
        // The listener is read at bind time, so rows bound before addRecycleItemListener get no
        // handler until they are bound again. The click reads getLayoutPosition when tapped rather
        // than the bound position, so the reported index follows later moves.
        if (mOnItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = holder.getLayoutPosition();
                    mOnItemClickListener.OnRecycleItemClick(holder.itemView, position);
                }
            });
        }

        // '#' is set first so a recycled row never keeps an old letter when the name is empty or
        // the conversion returns an empty string.
        holder.tv_itemnameFirstLetter.setText("#");

        String name = arrayList.get(position).getName();

        holder.tv_itemname.setText(name);

        if (name.length() > 0) {
            // The first character of the returned string, upper-cased, becomes the index letter.
            // Example: a result starting with 'b' shows 'B'.
            String email = HanyuUtil.Convert2Pinyu(name.substring(0, 1));
            if (email.length() > 0) {
                holder.tv_itemnameFirstLetter.setText(email.substring(0, 1).toUpperCase());
            }
        }
        holder.tv_itemname.setText(arrayList.get(position).getName());


        // For ORG_DiKuai entries, the one whose code equals falg shows no icon and the rest show
        // iv_right2. Any other grade shows iv_right. iv_right3 is hidden in every case.
        if (arrayList.get(position).getGrade().equals("ORG_DiKuai")) {
            if (arrayList.get(position).getCode().equals(falg)) {   //表示选中项
                holder.iv_right2.setVisibility(View.GONE);
                holder.iv_right.setVisibility(View.GONE);
                holder.iv_right3.setVisibility(View.GONE);
            } else {
                holder.iv_right2.setVisibility(View.VISIBLE);
                holder.iv_right.setVisibility(View.GONE);
                holder.iv_right3.setVisibility(View.GONE);
            }
        } else {
            holder.iv_right2.setVisibility(View.GONE);
            holder.iv_right3.setVisibility(View.GONE);
            holder.iv_right.setVisibility(View.VISIBLE);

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
     * Looks up the letter, name and three icon views once per inflated row.
     */
    class BlockListAdapterViewHolder extends RecyclerView.ViewHolder {
        private final TextView tv_itemnameFirstLetter;
        private final TextView tv_itemname;
        private final ImageView iv_right;
        private final ImageView iv_right2;
        private final ImageView iv_right3;

        public BlockListAdapterViewHolder(View itemView) {
            super(itemView);
            tv_itemnameFirstLetter = itemView.findViewById(R.id.tv_itemnameFirstLetter);
            tv_itemname = itemView.findViewById(R.id.tv_itemname);
            iv_right = itemView.findViewById(R.id.iv_right);
            iv_right2 = itemView.findViewById(R.id.iv_right2);
            iv_right3 = itemView.findViewById(R.id.iv_right3);
        }
    }

    public void setSelection(int position) {
        // Records the position and rebinds every row through notifyDataSetChanged.
        selected = position;
        notifyDataSetChanged();
    }

    //调用该方法，在Activity中定义接口的方法  回调方法
    public void addRecycleItemListener(OnRecycleItemListener listener) {
        // Takes effect for rows bound after this call.
        this.mOnItemClickListener = listener;
    }

}
