/*
 * A grid adapter that shows OptionBean names as tappable text cells, and its clicks keep at most
 * one option checked. A tap on an unchecked cell clears every option's flag, checks the tapped one
 * and calls onFilterItemClick with its position. A tap on a checked cell unchecks it and calls
 * offFilterItemClick. Both calls go to the BXXL_LayerView.OnIClickListener set through
 * setmOnClickListener. Checked state is stored in the shared OptionBean objects, so getView
 * redraws from them and the list's owner sees the same flags.
 */
package com.example.shimaostaff.view.shaixuan.KHBX;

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

public class BXXL_LayerAdapter extends BaseAdapter {

    /**
     * Stored by reference, so toggling here changes the caller's OptionBean objects.
     */
    public ArrayList<OptionBean> list;

    private Context context;

    public BXXL_LayerAdapter(Context context, ArrayList<OptionBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns null for every position, so options must be read from list.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // The holder is kept as the row's tag, so a recycled row reuses its text view without
            // another lookup.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_shaixuan, null);
            holder = new ViewHolder();
            holder.textView1 = (TextView) convertView.findViewById(R.id.tv_seach);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        OptionBean option = list.get(position);
        holder.textView1.setText(option.name);
        setSelected(holder.textView1, option.isChecked);
        // The tag carries the bound position, so the click handler acts on the row this view
        // currently displays.
        holder.textView1.setTag(position);

        holder.textView1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Integer postion1 = (Integer) v.getTag();
                OptionBean temOption = list.get(postion1);
                if (temOption.isChecked) {
                    temOption.isChecked = false;
                    // This is the same object as temOption whenever the tag equals position, so
                    // the line repeats the uncheck.
                    list.get(position).isChecked = false;
                    if (mOnIClickListener != null) {
                        mOnIClickListener.offFilterItemClick(postion1, gridView);
                    }

                } else {

                    if (!temOption.isChecked) {
                        // Clearing all flags first keeps a single check, so with option 2 checked
                        // a tap on option 4 leaves only option 4 checked.
                        for (int i = 0; i < list.size(); i++) {
                            list.get(i).isChecked = false;
                        }
                    }
                    temOption.isChecked = true;
                    if (mOnIClickListener != null) {
                        mOnIClickListener.onFilterItemClick(postion1, gridView);
                    }

                }

                // Redraws the tapped view immediately; notifyDataSetChanged then redraws the rest
                // from their flags.
                setSelected((TextView) v, temOption.isChecked);
                notifyDataSetChanged();
            }
        });

        return convertView;
    }

    /**
     * Selected cells get color_F36 text and unselected cells get color_3F5.
     */
    public void setSelected(TextView view, boolean isSelectd) {
        view.setSelected(isSelectd);
        view.setTextColor(context.getResources().getColor(
                isSelectd ? R.color.color_F36 : R.color.color_3F5));
    }

    private BXXL_LayerView.OnIClickListener mOnIClickListener;
    private BXXL_LayerView gridView;
    /**
     * The given view is handed back as the source in each callback; with no listener, taps only
     * toggle the cells.
     */
    public void setmOnClickListener(BXXL_LayerView.OnIClickListener onIClickListener,BXXL_LayerView gridViews) {
        this.mOnIClickListener = onIClickListener;
        this.gridView=gridViews;
    }
}
