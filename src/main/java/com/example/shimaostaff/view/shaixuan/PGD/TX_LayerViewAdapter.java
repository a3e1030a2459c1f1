/*
 * Adapts a shared OptionBean list to single-choice grid cells, showing each name and drawing
 * selected cells in a different color. Tapping an unchecked cell clears every flag, checks that
 * one and calls onFilterItemClick; tapping a checked cell unchecks it and calls
 * offFilterItemClick. The list is held by reference, so the owning view's edits show after
 * notifyDataSetChanged.
 */
package com.example.shimaostaff.view.shaixuan.PGD;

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

public class TX_LayerViewAdapter extends BaseAdapter {
    private Context context;
    /**
     * The owner's list itself, not a copy; isChecked flags are stored in it, so they persist
     * between redraws.
     */
    public ArrayList<OptionBean> list;
    private TX_LayerView.OnIClickListener mOnIClickListener;
    private TX_LayerView gridView;
    public TX_LayerViewAdapter(Context context, ArrayList<OptionBean> list){
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        if (convertView==null){
            convertView = LayoutInflater.from(context).inflate(R.layout.item_shaixuan,null);
            viewHolder = new ViewHolder();
            viewHolder.textView1 = (TextView) convertView.findViewById(R.id.tv_seach);
            convertView.setTag(viewHolder);
        }else {
            viewHolder =(ViewHolder)convertView.getTag();
        }
        OptionBean option = list.get(position);
        viewHolder.textView1.setText(option.name);//赋值
        // Applies the stored flag on every bind, because recycled views still carry the previous
        // row's look.
        setSelected(viewHolder.textView1, option.isChecked);

        // The tag is reset on each bind, so the click handler reads the position of the row the
        // view currently shows.
        viewHolder.textView1.setTag(position);
        viewHolder.textView1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Integer postion1 = (Integer)v.getTag();
                OptionBean temOption = list.get(postion1);
                if(temOption.isChecked){
                    temOption.isChecked =false;
                    list.get(position).isChecked = false;
                    if (mOnIClickListener != null) {
                        mOnIClickListener.offFilterItemClick(postion1,gridView);
                    }
                }else{
                    //进行单选判断
                    if(!temOption.isChecked){
                        // Single choice: all flags are cleared before the tapped option is
                        // checked.
                        for (int i = 0; i < list.size(); i++) {
                            list.get(i).isChecked = false;
                        }
                    }
                    temOption.isChecked=true;
                    if(mOnIClickListener!=null){
                        mOnIClickListener.onFilterItemClick(postion1,gridView);
                    }
                }

                //设置选中状态
                setSelected((TextView)v, temOption.isChecked);

                //刷新
                notifyDataSetChanged();
            }
        });

        return convertView;
    }

    //选中状态及字体颜色
    public void setSelected(TextView mView, boolean isSelectd) {
        mView.setSelected(isSelectd);
        // Selected cells use color_F36, unselected cells color_3F5.
        mView.setTextColor(context.getResources().getColor(isSelectd ? R.color.color_F36 : R.color.color_3F5));
    }

    /**
     * The view is passed back in callbacks so the listener can tell which grid raised them.
     */
    public void setmOnClickListener(TX_LayerView.OnIClickListener onIClickListener,TX_LayerView view) {
        mOnIClickListener = onIClickListener;
        gridView = view;
    }

}
