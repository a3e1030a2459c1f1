/*
 * A grid adapter that shows OptionBean names as tappable text cells, and its clicks keep at most
 * one option checked at a time. Tapping an unchecked cell clears every flag in the list and then
 * checks the tapped cell. Tapping a checked cell just unchecks it. The position is then reported
 * to the BXQY_LayerView.OnIClickListener as onFilterItemClick or offFilterItemClick. Selection
 * lives in the OptionBean flags, so redraws in getView and the list's owner both read the same
 * state.
 */
package com.example.shimaostaff.view.shaixuan.KHBX;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.shimaostaff.R;
import com.example.shimaostaff.bean.OptionBean;
import com.example.shimaostaff.view.ViewHolder;

import java.util.ArrayList;

public class BXQY_LayerAdapter extends BaseAdapter {

    /**
     * Not copied; the owning view fills and clears this same list object, and calls
     * notifyDataSetChanged afterwards.
     */
    public ArrayList<OptionBean> list;

    private Context context;
    private Handler handler;

    public BXQY_LayerAdapter(Context context, ArrayList<OptionBean> list,Handler handler) {
        this.context = context;
        this.list = list;
        this.handler=handler;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns null for any position, so options are read from list instead.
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
            // Each new row gets a ViewHolder tag, so recycled rows reuse the looked-up text view.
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
        // Tagging the position lets the click handler find the row that this view is bound to at
        // click time.
        holder.textView1.setTag(position);

        holder.textView1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Integer postion1 = (Integer) v.getTag();
                OptionBean temOption = list.get(postion1);
                if (temOption.isChecked) {
                    temOption.isChecked = false;
                    // When the tag equals position this is the same OptionBean as temOption, so it
                    // unchecks that option a second time.
                    list.get(position).isChecked = false;
                    if (mOnIClickListener != null) {
                        mOnIClickListener.offFilterItemClick(postion1,gridView);
                    }

                } else {

                    if (!temOption.isChecked) {
                        // Every flag is cleared before the tapped one is set, so with option 0
                        // checked a tap on option 3 leaves only option 3 checked.
                        for (int i = 0; i < list.size(); i++) {
                            list.get(i).isChecked = false;
                        }
                    }
                    temOption.isChecked = true;
                    if (mOnIClickListener != null) {
                        mOnIClickListener.onFilterItemClick(postion1,gridView);
                    }

                }

                // Shows the new state on the tapped view right away; notifyDataSetChanged
                // refreshes the remaining cells.
                setSelected((TextView) v, temOption.isChecked);

                notifyDataSetChanged();
            }
        });

        return convertView;
    }

    /**
     * Marks the view selected and switches its text between color_F36 when selected and color_3F5
     * otherwise.
     */
    public void setSelected(TextView view, boolean isSelectd) {
        view.setSelected(isSelectd);
        view.setTextColor(context.getResources().getColor(
                isSelectd ? R.color.color_F36 : R.color.color_3F5));
    }

    private BXQY_LayerView.OnIClickListener mOnIClickListener;
    private BXQY_LayerView gridView;

    /**
     * The given view is passed back as the source in every callback; a null listener means taps
     * toggle the cells without reporting.
     */
    public void setmOnClickListener(BXQY_LayerView.OnIClickListener onIClickListener,BXQY_LayerView gridViews) {
        this.mOnIClickListener = onIClickListener;
        this.gridView=gridViews;
    }
}
