/*
 * Binds OptionBean entries to the text cells of a DY_Layer grid and makes taps behave as a single
 * choice. getView fills each cell and installs a click listener. That listener toggles the entry
 * and updates the shared list in place. It then reports the change through the listener given by
 * setmOnClickListener and refreshes the grid so each cell's highlight matches its flag.
 */
package com.example.shimaostaff.view.shaixuan.XCGD;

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

public class DY_LayerAdapter extends BaseAdapter {

    private Context context;

    public ArrayList<OptionBean> list;


    private DY_Layer.OnIClickListener mOnIClickListener;
    /**
     * The layer passed back in callbacks, so one listener can tell which layer fired.
     */
    private DY_Layer gridView;


    public DY_LayerAdapter(Context context, ArrayList<OptionBean> list) {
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
    public View getView(final int position, View view, ViewGroup viewGroup) {
        ViewHolder cacheView;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_shaixuan, null);
            cacheView = new ViewHolder();
            cacheView.textView1 = view.findViewById(R.id.tv_seach);
            view.setTag(cacheView);
        } else {
            cacheView = (ViewHolder) view.getTag();
        }
        final OptionBean option = list.get(position);
        cacheView.textView1.setText(option.name);
        setSelected(cacheView.textView1,option.isChecked);
        // The position is rewritten on every bind because convertViews are reused; the click
        // handler reads it back from this tag.
        cacheView.textView1.setTag(position);
        cacheView.textView1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Integer postion1 = (Integer) v.getTag();
                OptionBean temOption = list.get(postion1);
                // Example with B checked among A, B, C: tapping B unchecks it and calls
                // offFilterItemClick(1); tapping C instead clears all three, checks C and calls
                // onFilterItemClick(2).
                if (temOption.isChecked) {
                    temOption.isChecked = false;
                    list.get(position).isChecked = false;
                    if (mOnIClickListener != null)
                        mOnIClickListener.offFilterItemClick(postion1, gridView);
                }else{
                    if (!temOption.isChecked) {
                        for (int i = 0; i < list.size(); i++)
                            list.get(i).isChecked = false;
                    }
                    temOption.isChecked = true;
                    if (mOnIClickListener != null)
                        mOnIClickListener.onFilterItemClick(postion1, gridView);
                }
                setSelected((TextView) v,temOption.isChecked);
                // Redraws every cell so an entry unchecked by the loop also loses its highlight.
                notifyDataSetChanged();

            }
        });
        return view;
    }


    /**
     * Applies the flag both as the view's selected state and as its text color, color_F36 when
     * checked and color_3F5 otherwise.
     */
    public void setSelected(TextView view, boolean isSelectd) {
        view.setSelected(isSelectd);
        view.setTextColor(context.getResources().getColor(isSelectd ? R.color.color_F36 : R.color.color_3F5));
    }


    public void setmOnClickListener(DY_Layer.OnIClickListener mOnIClickListener, DY_Layer view) {
        this.mOnIClickListener = mOnIClickListener;
        gridView = view;
    }


}
