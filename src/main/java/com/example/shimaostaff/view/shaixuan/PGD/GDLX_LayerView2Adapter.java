/*
 * Drives the single-choice option grid of GDLX_LayerView2. getView inflates an item_shaixuan row
 * for each OptionBean, shows its name and applies the selected or unselected style. A tap either
 * clears the tapped row if it was checked, or clears every row and checks the tapped one. The
 * handler then reports the row index to the listener registered through setmOnClickListener and
 * calls notifyDataSetChanged. The isChecked flags live in the shared list, so the caller can read
 * the current choice from it.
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

public class GDLX_LayerView2Adapter extends BaseAdapter {

    private Context context;
    /**
     * Shared with the caller by reference; clicks write isChecked straight into these objects.
     */
    public ArrayList<OptionBean> list;
    private GDLX_LayerView2.OnIClickListener mOnIClickListener;
    private GDLX_LayerView2 gridView;

    public GDLX_LayerView2Adapter(Context context, ArrayList<OptionBean> list) {
        this.context = context;
        this.list = list;

    }


    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        // Yields no item; getView reads options from list instead.
        return null;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder cacheView;
        // Only a freshly inflated row needs a new ViewHolder; a recycled row carries its holder in
        // its tag.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_shaixuan, null);
            cacheView = new ViewHolder();
            cacheView.textView1 = (TextView) view.findViewById(R.id.tv_seach);
            view.setTag(cacheView);
        } else {
            cacheView = (ViewHolder) view.getTag();

        }

        final OptionBean option = list.get(i);
        cacheView.textView1.setText(option.name);
        setSelected(cacheView.textView1, option.isChecked);
        // Tags the TextView with the bound index so a click on a recycled view resolves to the
        // current row.
        cacheView.textView1.setTag(i);

        cacheView.textView1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Integer postion1 = (Integer) view.getTag();
                final OptionBean temOption = list.get(postion1);
                // A second tap on the checked row deselects it and leaves nothing selected, then
                // offFilterItemClick receives the index.
                if (temOption.isChecked) {
                    temOption.isChecked = false;
                    list.get(i).isChecked = false;
                    if (mOnIClickListener != null) {
                        mOnIClickListener.offFilterItemClick(postion1, gridView);
                    }
                } else {
                    if (!temOption.isChecked) {
                        // Resetting all flags before checking the tapped row keeps the selection
                        // to one row; for example, if row 2 was checked and row 0 is tapped, only
                        // row 0 ends checked.
                        for (int i = 0; i < list.size(); i++) {
                            list.get(i).isChecked = false;
                        }

                    }
                    temOption.isChecked = true;
                    if (mOnIClickListener != null) {
                        mOnIClickListener.onFilterItemClick(postion1, gridView);
                    }
                }

                setSelected((TextView) view, temOption.isChecked);
                // Refreshes every row so the old selection is drawn unselected.
                notifyDataSetChanged();
            }
        });
        return view;
    }


    /**
     * @param isSelectd 恢复还是变化
     */
    public void setSelected(TextView view, boolean isSelectd) {
        view.setSelected(isSelectd);
        // The colour resource is color_F36 for selected and color_3F5 otherwise.
        int textColor = context.getResources().getColor(isSelectd ? R.color.color_F36 : R.color.color_3F5);
        view.setTextColor(textColor);
    }

    public void setmOnClickListener(GDLX_LayerView2.OnIClickListener iOnItemClickListener, GDLX_LayerView2 gridView) {
        // The click handler null-checks the listener, so passing null simply silences callbacks.
        mOnIClickListener = iOnItemClickListener;
        this.gridView = gridView;
    }
}
