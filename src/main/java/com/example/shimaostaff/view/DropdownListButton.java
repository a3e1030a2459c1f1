/*
 * A tab-style button that shows a dropdown panel while it is checked and hides it while it is
 * unchecked. init inflates a panel holding three ListViews, setDataOne/Two/Three fill them, and
 * build() wraps the panel in a PopWinDownUtil. Each list reports taps straight to the caller's
 * item listener. setChecked keeps the checked flag, arrow icon, bottom line and popup in step, and
 * both the click handler and the popup's dismiss callback call it. Until build() has run,
 * setChecked only records the flag, because it returns early while popWinDownUtil is null.
 */
package com.example.shimaostaff.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Checkable;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.shimaostaff.R;
import com.example.shimaostaff.tools.PopWinDownUtil;
import com.example.shimaostaff.tools.ToastUtil;

import java.util.List;

public class DropdownListButton extends RelativeLayout implements Checkable, View.OnClickListener, PopWinDownUtil.OnDismissLisener {

    private TextView text;
    private View bLine;
    private PopWinDownUtil popWinDownUtil;
    private DropDownAdapter adapter;
    private int selectPosition;
    private boolean isCheced;
    private View viewList;
    private Context mContext;
    /**
     * Set together with index by isDiKuai. onClick shows a reminder toast when index is 1 and this
     * is still the empty default.
     */
    private String dikuai = "";
    private int index = 0;

    public DropdownListButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public DropdownListButton(Context context) {
        this(context, null);
    }

    public DropdownListButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void init(Context context) {
        this.mContext = context;
        // attachToRoot is true, so the tab layout is added as this view's children and the
        // returned view is this view, which is why the lookups below work on it.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dropdown_tab_button, this, true);
        text = (TextView) view.findViewById(R.id.textView);
        bLine = view.findViewById(R.id.bottomLine);
        setOnClickListener(this);

        // Inflated without a parent because it is handed to PopWinDownUtil in build() rather than
        // added to this layout.
        viewList = LayoutInflater.from(mContext).inflate(R.layout.dropdown_content_list, null);
        // Tapping the panel's content area closes the popup. The listener reads popWinDownUtil at
        // tap time, so it depends on build() having run.
        viewList.findViewById(R.id.content).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                popWinDownUtil.hide();
            }
        });

    }

    /**
     * On null or empty input this shows a toast and leaves the first list as it was. Every call
     * replaces the adapter. The item listener receives the adapter position, and the caller maps
     * it back to its own drops list.
     */
    public void setDataOne(List<String> drops, AdapterView.OnItemClickListener onItemClickListener) {
        if (drops == null || drops.isEmpty()) {
            ToastUtil.show("暂无任何数据");
            return;
        }
        ListView listView = (ListView) viewList.findViewById(R.id.list);
        listView.setVisibility(VISIBLE);
        listView.setOnItemClickListener(onItemClickListener);
        DropDownAdapter adapter = new DropDownAdapter(drops, mContext);
        listView.setAdapter(adapter);
    }

    /**
     * Always hides the third list first, so a new second level never shows a stale third level
     * until setDataThree fills it again. Null or empty input hides the second list and installs no
     * adapter.
     */
    public void setDataTwo(List<String> drops, AdapterView.OnItemClickListener onItemClickListener) {
        ListView listView2 = (ListView) viewList.findViewById(R.id.list2);
        ListView listView3 = (ListView) viewList.findViewById(R.id.list3);
        listView3.setVisibility(GONE);

        if (drops == null || drops.isEmpty()) {
            listView2.setVisibility(GONE);
            return;
        } else
            listView2.setVisibility(VISIBLE);
        listView2.setOnItemClickListener(onItemClickListener);
        DropDownAdapter adapter2 = new DropDownAdapter(drops, mContext);
        listView2.setAdapter(adapter2);
    }

    /**
     * Same rules as setDataTwo for the third list only. The first and second lists are not
     * touched.
     */
    public void setDataThree(List<String> drops, AdapterView.OnItemClickListener onItemClickListener) {
        ListView listView3 = (ListView) viewList.findViewById(R.id.list3);
        if (drops == null || drops.isEmpty()) {
            listView3.setVisibility(GONE);
            return;
        } else
            listView3.setVisibility(VISIBLE);
        listView3.setOnItemClickListener(onItemClickListener);
        DropDownAdapter adapter3 = new DropDownAdapter(drops, mContext);
        listView3.setAdapter(adapter3);
    }

    /**
     * Passes this view to the popup helper and registers this view as its dismiss listener, so
     * closing the popup unchecks the button. Calling build() again replaces the earlier popup.
     */
    public void build() {
        popWinDownUtil = new PopWinDownUtil(mContext, viewList, this);
        popWinDownUtil.setOnDismissListener(this);
    }

    public void setText(CharSequence cs) {
        text.setText(cs);
    }


    /**
     * Stores the values that onClick checks when the panel is opened.
     */
    public void isDiKuai(int Index, String dikuai) {
        this.index = Index;
        this.dikuai = dikuai;
    }

    /**
     * When true, every setChecked(true) after build() shows a reminder toast before the panel
     * opens.
     */
    private boolean baoxiuliebie;
    public void setToastOne(boolean b) {
        this.baoxiuliebie = b;
    }

    @Override
    public void setChecked(boolean b) {
        isCheced = b;
        if (popWinDownUtil==null){
            return;
        }
        Drawable drawable = null;
        if (b) {
            if (baoxiuliebie) {
                ToastUtil.show("请先选择报修区域");
            }
            drawable = getResources().getDrawable(R.mipmap.ic_dropdown_actived);
            // Both branches set color_9EA, so only the arrow icon and the bottom line show the
            // difference between states.
            text.setTextColor(getResources().getColor(R.color.color_9EA));
            bLine.setVisibility(VISIBLE);
            if (popWinDownUtil != null) {
                popWinDownUtil.show();
            }
        } else {
            drawable = getResources().getDrawable(R.mipmap.ic_dropdown_normal);
            text.setTextColor(getResources().getColor(R.color.color_9EA));
            bLine.setVisibility(GONE);
            if (popWinDownUtil != null) {
                popWinDownUtil.hide();
            }
        }
        // The arrow goes in the right-hand compound slot and is sized to its intrinsic bounds.
        text.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
    }

    @Override
    public boolean isChecked() {
        return isCheced;
    }

    @Override
    public void toggle() {
        setChecked(!isCheced);
    }

    @Override
    public void onClick(View v) {
        if (!isCheced) {
            setChecked(true);
            isCheced = true;
            // Example: after isDiKuai(1, "") a click opens the panel and shows the reminder. After
            // isDiKuai(1, "A"), or with index 0, no reminder appears.
            if(index == 1 && dikuai.equals("")){
                ToastUtil.show("请选择地块");
            }
        } else {
            isCheced = false;
        }
    }

    @Override
    public void onDismiss() {
        setChecked(false);
    }

    public void setOnDropItemSelectListener(OnDropItemSelectListener listener) {
        this.onDropItemSelectListener = listener;
    }

    private OnDropItemSelectListener onDropItemSelectListener;


    /**
     * Plain string-list adapter. getItem and getItemId both return the position rather than the
     * string, so callers read the label from their own list.
     */
    class DropDownAdapter extends BaseAdapter {
        private List<String> drops;
        private Context context;

        public DropDownAdapter(List<String> drops, Context context) {
            this.drops = drops;
            this.context = context;
        }

        @Override
        public int getCount() {
            return drops.size();
        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled row keeps its ViewHolder in the view tag, so inflation and view lookups
            // happen once per row view and only the text is rebound. The check ImageView is looked
            // up but not changed here.
            ViewHolder holder = null;
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = LayoutInflater.from(context).inflate(R.layout.dropdown_item, parent, false);
                holder.tv = (TextView) convertView.findViewById(R.id.name);
                holder.tig = (ImageView) convertView.findViewById(R.id.check);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            holder.tv.setText(drops.get(position));

            return convertView;
        }

        private class ViewHolder {
            TextView tv;
            ImageView tig;
        }
    }

    public interface OnDropItemSelectListener {
        void onDropItemSelect(int position);
    }
}
