package com.example.shimaostaff.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.example.shimaostaff.R;
import com.example.shimaostaff.tools.PopWinDownUtil;
import com.example.shimaostaff.tools.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 列表筛选用的下拉按钮（单列），与 {@link DropdownListButton} 共用按钮和条目布局。
 * 点按钮在下方弹出 setData 给的选项：点某一项则选中它、按钮显示该项并回调 onDropItemSelect(position)；
 * 再点已选中的那一项则取消选中、按钮恢复原标题并回调 onDropItemSelect()。
 * 原标题取布局里的 android:text，或 setText 设置的文字。
 */
public class DropdownButton extends RelativeLayout implements View.OnClickListener, PopWinDownUtil.OnDismissLisener {

    private TextView text;
    private View bLine;
    private PopWinDownUtil popWinDownUtil;
    private final DropDownAdapter adapter;

    private final List<String> drops = new ArrayList<>();
    private int selectPosition = -1;
    private CharSequence label = "";
    private OnDropItemSelectListener onDropItemSelectListener;

    public DropdownButton(Context context) {
        this(context, null);
    }

    public DropdownButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DropdownButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View view = LayoutInflater.from(context).inflate(R.layout.dropdown_tab_button, this, true);
        text = (TextView) view.findViewById(R.id.textView);
        bLine = view.findViewById(R.id.bottomLine);
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text});
            CharSequence xmlText = a.getText(0);
            a.recycle();
            if (xmlText != null) {
                text.setText(xmlText);
            }
        }
        label = text.getText();
        adapter = new DropDownAdapter();
        setOnClickListener(this);
    }

    /**
     * 设置选项（复制一份保存），并清除选中、按钮恢复原标题
     */
    public void setData(List<String> list) {
        drops.clear();
        if (list != null) {
            drops.addAll(list);
        }
        selectPosition = -1;
        text.setText(label);
        adapter.notifyDataSetChanged();
    }

    /**
     * 显示文字，并作为取消选中后恢复的标题；只是重复当前选中项文字时不改标题
     */
    public void setText(CharSequence cs) {
        text.setText(cs);
        boolean isSelectedItem = selectPosition >= 0 && TextUtils.equals(cs, drops.get(selectPosition));
        if (!isSelectedItem) {
            label = cs;
        }
    }

    public void setOnDropItemSelectListener(OnDropItemSelectListener listener) {
        this.onDropItemSelectListener = listener;
    }

    @Override
    public void onClick(View v) {
        if (drops.isEmpty()) {
            ToastUtil.show("暂无任何数据");
            return;
        }
        if (popWinDownUtil == null) {
            buildPop();
        }
        setChecked(true);
        popWinDownUtil.show();
    }

    @Override
    public void onDismiss() {
        setChecked(false);
    }

    /**
     * 展开时箭头换成选中样式并显示下划线
     */
    private void setChecked(boolean checked) {
        Drawable drawable = ContextCompat.getDrawable(getContext(), checked ? R.mipmap.ic_dropdown_actived : R.mipmap.ic_dropdown_normal);
        if (drawable != null) {
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        }
        text.setCompoundDrawables(null, null, drawable, null);
        bLine.setVisibility(checked ? VISIBLE : GONE);
    }

    /**
     * 弹窗内容：上面是选项列表，下面的半透明区域点了关闭
     */
    private void buildPop() {
        Context context = getContext();
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);

        ListView listView = new ListView(context);
        listView.setBackgroundColor(Color.WHITE);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                onItemPicked(position);
            }
        });
        content.addView(listView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        View shade = new View(context);
        shade.setBackgroundColor(0x80000000);
        shade.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                popWinDownUtil.hide();
            }
        });
        content.addView(shade, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));

        popWinDownUtil = new PopWinDownUtil(context, content, this);
        popWinDownUtil.setOnDismissListener(this);
    }

    private void onItemPicked(int position) {
        popWinDownUtil.hide();
        if (position == selectPosition) {
            selectPosition = -1;
            text.setText(label);
            adapter.notifyDataSetChanged();
            if (onDropItemSelectListener != null) {
                onDropItemSelectListener.onDropItemSelect();
            }
        } else {
            selectPosition = position;
            text.setText(drops.get(position));
            adapter.notifyDataSetChanged();
            if (onDropItemSelectListener != null) {
                onDropItemSelectListener.onDropItemSelect(position);
            }
        }
    }

    private class DropDownAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return drops.size();
        }

        @Override
        public Object getItem(int position) {
            return drops.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.dropdown_item, parent, false);
            }
            TextView tv = (TextView) convertView.findViewById(R.id.name);
            ImageView check = (ImageView) convertView.findViewById(R.id.check);
            tv.setText(drops.get(position));
            check.setVisibility(position == selectPosition ? VISIBLE : GONE);
            return convertView;
        }
    }

    public interface OnDropItemSelectListener {
        /**
         * 选中了第 position 项
         */
        void onDropItemSelect(int position);

        /**
         * 取消了选中
         */
        void onDropItemSelect();
    }
}
