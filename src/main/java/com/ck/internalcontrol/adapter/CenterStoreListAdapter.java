/*
 * Shows CenterStoreAdderssBean entries as rows with a name, an index letter and one of three arrow
 * icons. Which icon shows depends on the entry's grade and on whether its code equals the flag
 * string passed to the constructor. Row clicks go to the listener set through
 * addRecycleItemListener. A click is wired only when a listener exists at bind time, so the
 * listener should be set before the rows are bound.
 */
package com.ck.internalcontrol.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ck.internalcontrol.R;
import com.ck.internalcontrol.bean.CenterStoreAdderssBean;

import java.util.ArrayList;

/**
 * 里面的门店数据 适配器
 */
public class CenterStoreListAdapter extends RecyclerView.Adapter<CenterStoreListAdapter.BlockListAdapterViewHolder> {
    private Context mContext;
    private OnRecycleItemListener mOnItemClickListener;
    private ArrayList<CenterStoreAdderssBean> arrayList = new ArrayList<CenterStoreAdderssBean>();
    private int selected = 0;
    /**
     * Compared with each entry's code to pick out the matching ORG_DiKuai entry.
     */
    private String falg;
    /**
     * The list is kept by reference, not copied, so changes the caller makes show up after a
     * notify call.
     */
    public CenterStoreListAdapter(Context context, ArrayList<CenterStoreAdderssBean> arrayList,String mfalg) {
        this.mContext = context;
        this.arrayList = arrayList;
        this.falg = mfalg;
    }


    public interface OnRecycleItemListener {
        void OnRecycleItemClick(View view, int position);
    }

    @Override
    public BlockListAdapterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(
                R.layout.recycle_blocklist, parent, false);
        return new BlockListAdapterViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final BlockListAdapterViewHolder holder,
                                 int position) {
        // A listener added after a row was bound only takes effect once that row is bound again.
        if (mOnItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // The position is read when the click happens, so the reported index stays
                    // right after rows shift without a rebind.
                    int pos = holder.getLayoutPosition();
                    mOnItemClickListener.OnRecycleItemClick(holder.itemView,
                            pos);    //getLayoutPosition会比getPosition更好
                }

            });
        }
        // The letter slot starts as "#" for each row.
        holder.tv_itemnameFirstLetter.setText("#");

            String dispalyName = arrayList.get(position).getName();
            holder.tv_itemname.setText(dispalyName);

            if (dispalyName.length() > 0) {
                String pinyin = "";
                if (pinyin.length() > 0) {
                    holder.tv_itemnameFirstLetter.setText(pinyin.substring(0, 1).toUpperCase());
                }
            }
        holder.tv_itemname.setText(arrayList.get(position).getName());

        // Calls equals on getGrade and getCode, so a null grade, or a null code on an ORG_DiKuai
        // entry, throws here. An ORG_DiKuai entry whose code equals falg shows no icon, other
        // ORG_DiKuai entries show iv_right2, and every other grade shows iv_right.
        if(arrayList.get(position).getGrade().equals("ORG_DiKuai")){
            if (arrayList.get(position).getCode().equals(falg)){
                holder.iv_right2.setVisibility(View.GONE);
                holder.iv_right.setVisibility(View.GONE);
                holder.iv_right3.setVisibility(View.GONE);
            }else {
                holder.iv_right2.setVisibility(View.VISIBLE);
                holder.iv_right.setVisibility(View.GONE);
                holder.iv_right3.setVisibility(View.GONE);
            }
        }else {
            holder.iv_right2.setVisibility(View.GONE);
            holder.iv_right3.setVisibility(View.GONE);
            holder.iv_right.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public int getItemCount() {
        return arrayList.size();
    }


    public void setSelection(int position) {
        selected = position;
        notifyDataSetChanged();
    }

    class BlockListAdapterViewHolder extends RecyclerView.ViewHolder {

        private final TextView tv_itemname;
        private final TextView tv_itemnameFirstLetter;
        private final ImageView iv_right, iv_right2, iv_right3;
        public BlockListAdapterViewHolder(View view) {
            super(view);
            tv_itemnameFirstLetter = view
                    .findViewById(R.id.tv_itemnameFirstLetter);
            tv_itemname = view.findViewById(R.id.tv_itemname);
            iv_right = view.findViewById(R.id.iv_right);
            iv_right2 = view.findViewById(R.id.iv_right2);
            iv_right3 = view.findViewById(R.id.iv_right3);

        }
    }


    public void addRecycleItemListener(OnRecycleItemListener listener) {
        mOnItemClickListener = listener;
    }

}
