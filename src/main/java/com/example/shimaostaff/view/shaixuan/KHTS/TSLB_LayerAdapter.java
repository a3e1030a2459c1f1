/*
 * Grid adapter that draws a list of OptionBean as text cells, and its tap handling leaves at most
 * one of them checked. The list is the one TSLB_LayerView fills, so that view refreshes the grid
 * by refilling the list and notifying. A tap flips the isChecked flags in that list, reports the
 * change to the listener along with the owning TSLB_LayerView given in setmOnClickListener, and
 * redraws every cell.
 */
package com.example.shimaostaff.view.shaixuan.KHTS;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.shimaostaff.R;
import com.example.shimaostaff.bean.OptionBean;
import com.example.shimaostaff.view.ViewHolder;

import java.util.ArrayList;

/**
 * gridview的适配器
 */
public class TSLB_LayerAdapter extends BaseAdapter {
    private Context context; // 上下文对象 
    /**
     * The same ArrayList as TSLB_LayerView.listDataZ, which is refilled there in place; the
     * checked flags live on its OptionBean objects.
     */
    public ArrayList<OptionBean> list;

    public TSLB_LayerAdapter(Context mContext, ArrayList<OptionBean> mList) {
        this.context = mContext;
        this.list = mList;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // Reused cells keep their ViewHolder as a tag, so only new cells inflate item_shaixuan and
        // look up tv_seach.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_shaixuan, null);
            holder = new ViewHolder();
            holder.textView1 = (TextView) convertView.findViewById(R.id.tv_seach);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final OptionBean option = list.get(position);
        holder.textView1.setText(option.name);
        setSelected(holder.textView1, option.isChecked);

        // The click handler reads the position back from this tag to find its option.
        holder.textView1.setTag(position);
        holder.textView1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Integer postion1 = (Integer) v.getTag();
                OptionBean temOption = list.get(postion1);
                // Example with options A, B, C and B checked: tapping B unchecks it and calls
                // offFilterItemClick, leaving none checked; tapping C instead takes the else
                // branch.
                if (temOption.isChecked) {// 原来是true结果变false
                    temOption.isChecked = false;
                    list.get(position).isChecked = false;
                    if (null != mOnIClickListener) {
                        mOnIClickListener.offFilterItemClick(temOption, gridView);
                    }
                } else {// 原来是false结果变true
                    if (!temOption.isChecked) {// 单选
                        // Clearing every flag before setting the tapped one is what keeps the grid
                        // single-choice; in the example, B loses its flag and C gains it.
                        for (int j = 0; j < list.size(); j++) {
                            list.get(j).isChecked = false;
                        }
                    }
                    temOption.isChecked = true;
                    if (null != mOnIClickListener) {
                        mOnIClickListener.onFilterItemClick(temOption, gridView);
                    }
                }
                setSelected((TextView) v, temOption.isChecked);
                // The full refresh removes the highlight from the previously checked cell, because
                // setSelected above touched only the tapped view.
                notifyDataSetChanged();//刷新界面

            }
        });

        return convertView;
    }

    /**
     * @param view       需要设置的view
     * @param isSelected 是否选中
     */
    public void setSelected(TextView view, boolean isSelected) {
        // Selected state and text colour follow the flag together: color_F36 when checked,
        // color_3F5 when not.
        view.setSelected(isSelected);
        view.setTextColor(context.getResources().getColor(isSelected ? R.color.color_F36 : R.color.color_3F5));
    }

    /**
     * 监听接口
     */
    private TSLB_LayerView.OnIClickListener mOnIClickListener; // 当视图点击的监听对象 

    /**
     * gridView is passed back as each callback's second argument, which lets an owner with several
     * grids tell them apart.
     */
    public void setmOnClickListener(TSLB_LayerView.OnIClickListener listener, TSLB_LayerView gridView_Layer) {
        mOnIClickListener = listener;
        this.gridView = gridView_Layer;
    }

    private TSLB_LayerView gridView;
}
