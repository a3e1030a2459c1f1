/*
 * Turns a list of OptionBean into item_shaixuan rows for SFCS_Layer and keeps tap-driven selection
 * single. getView writes the bean's name, shows its checked state and attaches a click handler.
 * The handler toggles that bean, clears the rest when selecting, calls the
 * SFCS_Layer.OnIClickListener with the bean and redraws the grid. Flags are written straight into
 * the shared OptionBean objects.
 */
package com.example.shimaostaff.view.shaixuan.OTHER;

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

public class SFCS_LayerAdapter extends BaseAdapter {
    private Context context;
    public ArrayList<OptionBean> list;

    @Override
    public int getCount() {
        // The row count is the size of the list handed to the constructor.
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        // The position is used as the item id.
        return position;
    }

    public SFCS_LayerAdapter(Context context, ArrayList<OptionBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // New rows are inflated only when none is offered for recycling; reused rows get their
        // ViewHolder back from the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_shaixuan, null);
            viewHolder = new ViewHolder();
            viewHolder.textView1 = (TextView) convertView.findViewById(R.id.tv_seach);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        final OptionBean bean = list.get(position);
        viewHolder.textView1.setText(bean.name);
        setSelected(viewHolder.textView1, bean.isChecked);
        // The click handler reads the index from this tag, which each bind resets, so a recycled
        // row reports its current position.
        viewHolder.textView1.setTag(position);
        viewHolder.textView1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Integer postion1 = (Integer) v.getTag();
                OptionBean temOption = list.get(postion1);
                // A second tap on the chosen option unchecks it and calls offFilterItemClick with
                // that bean.
                if (temOption.isChecked) {
                    temOption.isChecked = false;
                    list.get(position).isChecked = false;
                    if (mOnIClickListener != null) {
                        mOnIClickListener.offFilterItemClick(temOption, gridView);
                    }
                } else {
                    // Selecting resets both options and then checks the tapped one. With "否"
                    // checked, tapping "是" leaves only "是" checked and calls onFilterItemClick
                    // with it.
                    if (!temOption.isChecked) {
                        for (int i = 0; i < list.size(); i++) {
                            list.get(i).isChecked = false;
                        }
                    }
                    temOption.isChecked = true;
                    if (mOnIClickListener != null) {
                        mOnIClickListener.onFilterItemClick(temOption, gridView);
                    }
                }
                setSelected((TextView) v, temOption.isChecked);
                // Rebinds every row so the option that lost its check is redrawn as unselected.
                notifyDataSetChanged();
            }
        });
        return convertView;
    }

    /**
     * Applies the view's selected state and sets its text to color_F36 when selected, otherwise
     * color_3F5.
     */
    public void setSelected(TextView view, boolean isSelectd) {
        view.setSelected(isSelectd);
        view.setTextColor(context.getResources().getColor(isSelectd ? R.color.color_F36 : R.color.color_3F5));
    }

    private SFCS_Layer.OnIClickListener mOnIClickListener;
    private SFCS_Layer gridView;

    /**
     * The layer stored here is passed back in callbacks; nothing is reported while the listener is
     * null.
     */
    public void setmOnClickListener(SFCS_Layer.OnIClickListener mOnIClickListener, SFCS_Layer filterGridView) {
        this.mOnIClickListener = mOnIClickListener;
        this.gridView = filterGridView;
    }
}
