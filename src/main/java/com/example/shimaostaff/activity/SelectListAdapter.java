/*
 * Adapter that shows one level of the building, unit and house picker, with the row type chosen by
 * the mode number given to the constructor. Each row shows a name. A click on a building or unit
 * row first stores its id in SelectHouseActivity's static id_1 or id_2 and then calls the matching
 * listener overload, while a house click passes the stored ids on with the row.
 */
package com.example.shimaostaff.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.shimaostaff.R;
import com.example.shimaostaff.bean.SelectListBean;
import com.example.shimaostaff.bean.SelectListBean2;
import com.example.shimaostaff.bean.SelectListBean3;

import java.util.ArrayList;

class SelectListAdapter extends RecyclerView.Adapter<SelectListAdapter.SelectListAdapterViewHolder> {
    private Context mContext;
    private int selected = 0;
    /**
     * Item count, fixed when the adapter is built; later changes to the list are not reflected.
     */
    private int index = 0;
    // 1 = buildings, 2 = units, 3 = houses
    private int num = 0;
    private ArrayList<SelectListBean> array;
    private ArrayList<SelectListBean2> array2;
    private ArrayList<SelectListBean3> array3;
    private OnRecycleItemListener mOnItemClickListener;

    /**
     * Keeps only the list matching num, so that list must be non-null or size() throws; a num
     * outside 1 to 3 leaves index at 0 and shows an empty list.
     */
    public SelectListAdapter(Context context,int num,ArrayList<SelectListBean> array,ArrayList<SelectListBean2> array2,ArrayList<SelectListBean3> array3) {
        this.mContext = context;
        this.num = num;

        switch (num){
            case 3:
                this.array3 = array3;
                index = array3.size();
                break;
            case 2:
                this.array2 = array2;
                index = array2.size();
                break;
            case 1:
                this.array = array;
                index = array.size();
                break;
        }

    }

    @Override
    public SelectListAdapterViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView adds the row view itself.
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_select_house, viewGroup,false);
        SelectListAdapterViewHolder  mViewHolder = new SelectListAdapterViewHolder(itemView);
        return mViewHolder;
    }

    @Override
    public void onBindViewHolder(final SelectListAdapterViewHolder holder, final int i) {
        // Only one of the three blocks runs, matching num. The click handler captures the
        // bind-time position i and is attached only if a listener is already set at bind time.
        if(num == 3) {
            holder.tv_item_name.setText(array3.get(i).getName());
            if (mOnItemClickListener != null) {
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Passes the ids stored by earlier building and unit clicks so the
                        // activity can return all three levels.
                        mOnItemClickListener.OnRecycleItemClick(holder.itemView, array3.get(i),SelectHouseActivity.id_1,SelectHouseActivity.id_2);
                    }
                });
            }
        }

        if(num == 2) {
            holder.tv_item_name.setText(array2.get(i).getName());
            if (mOnItemClickListener != null) {
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Stored before the callback, so the unit id is already in place when a
                        // house is later chosen.
                        SelectHouseActivity.id_2 = array2.get(i).getId();
                        mOnItemClickListener.OnRecycleItemClick(holder.itemView, array2.get(i));
                    }
                });
            }
        }

        if(num == 1) {
            holder.tv_item_name.setText(array.get(i).getName());
            if (mOnItemClickListener != null) {
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Stored before the callback for the same reason, as the building id
                        // returned at the end.
                        SelectHouseActivity.id_1 = array.get(i).getId();
                        mOnItemClickListener.OnRecycleItemClick(holder.itemView, array.get(i));
                    }
                });
            }
        }
    }

    @Override
    public int getItemCount() {
        return index;
    }
    class SelectListAdapterViewHolder extends RecyclerView.ViewHolder {
        private final TextView tv_item_name;
        public SelectListAdapterViewHolder(View itemView) {
            super(itemView);
            tv_item_name =  itemView.findViewById(R.id.item_tv_name);
        }
    }

    public void addRecycleItemListener(OnRecycleItemListener listener){
        mOnItemClickListener = listener;
    }

    /**
     * One overload per level; the house overload also takes the building and unit ids.
     */
    public interface OnRecycleItemListener{
        void OnRecycleItemClick(View view, SelectListBean rows);
        void OnRecycleItemClick(View view, SelectListBean2 rows);
        void OnRecycleItemClick(View view, SelectListBean3 rows,String id_1,String id_2);
    }
}
