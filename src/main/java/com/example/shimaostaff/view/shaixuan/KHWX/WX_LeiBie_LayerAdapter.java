/*
 * Binds the category options to grid cells and turns them into a single-choice group. Each cell's
 * click handler flips the tapped option's isChecked and, when selecting, clears every other option
 * first. It then reports the change through onFilterItemClick or offFilterItemClick and redraws
 * the grid, so each cell's colour matches its flag.
 */
package com.example.shimaostaff.view.shaixuan.KHWX;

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

public class WX_LeiBie_LayerAdapter extends BaseAdapter {
	private Context context;
	public ArrayList<OptionBean> list;
	
	private WX_LeiBie_Layer.OnIClickListener mOnIClickListener;
	
	public WX_LeiBie_LayerAdapter(Context context,
                                  ArrayList<OptionBean> list)
	{
		this.context = context;
		this.list = list;
	}

	@Override
	public int getCount(){
		return list.size();
	}

	@Override
	public Object getItem(int position){
		return null;
	}

	@Override
	public long getItemId(int position){
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent){
		final ViewHolder cacheView;
		// Cells are reused: a new cell gets a ViewHolder stored in its tag, and a recycled cell
		// keeps using its holder.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.item_shaixuan, null);
			cacheView = new ViewHolder();
			cacheView.textView1 = convertView.findViewById(R.id.tv_seach);
			convertView.setTag(cacheView);
		}
		else {
			cacheView = (ViewHolder) convertView.getTag();
		}
		
		final OptionBean option = list.get(position);

		cacheView.textView1.setText(option.name);

		setSelected(cacheView.textView1, option.isChecked);
		// The position is stored on the text view, so the click handler reads the option for the
		// position this cell was last bound to.
		cacheView.textView1.setTag(position);
		cacheView.textView1.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v){
				Integer postion1 =(Integer)v.getTag();
				OptionBean temOption = list.get(postion1);
				// Tapping a checked option unchecks it and leaves nothing selected. Tapping an
				// unchecked one clears all options, then checks it: with three options and the
				// first checked, tapping the third leaves only the third checked and reports it.
				if(temOption.isChecked){
					temOption.isChecked = false;
					list.get(position).isChecked = false;
					if (mOnIClickListener != null) {
						mOnIClickListener.offFilterItemClick(temOption, gridView);
					}
				}else{
					if (!temOption.isChecked) {//如果未被选中则执行循环置空其他字段再被选中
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
				// 点击完后， 刷新adapter，更改整个GridView的子view 的显示
				notifyDataSetChanged();
			}
		});
		return convertView;
	}
	
	
	/**
	 * Sets both the view's selected state and its text colour from the option's isChecked flag.
	 */
	public void setSelected(TextView view, boolean  isSelectd){
		view.setSelected(isSelectd);
		view.setTextColor(context.getResources().getColor(isSelectd ? R.color.color_F36 : R.color.color_3F5));
	}
	
	
	
	/**
	 * Set together with the listener. Until setmOnClickListener is called, a tap still toggles
	 * options but reports nothing.
	 */
	private WX_LeiBie_Layer gridView;
	public void setmOnClickListener(WX_LeiBie_Layer.OnIClickListener mOnIClickListener, WX_LeiBie_Layer gridView){
		this.mOnIClickListener = mOnIClickListener;
		this.gridView = gridView;
	}
}
