/*
 * Flattens a two-level list of MyFilterBean groups into RecyclerView rows: each group becomes one
 * header row followed by one row per child. The child's level picks a plain selectable cell or a
 * start/end date cell. getItemAtPosition does the position math for getItemViewType and
 * onBindViewHolder, and getItemCount uses the same header-plus-children count. Taps on plain cells
 * go to the OnItemClickListener, which owns the toggle logic. The adapter itself only snapshots,
 * restores and clears selection flags, then redraws the list.
 */
package com.ck.internalcontrol.wedgit.filterview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ck.internalcontrol.R;
import com.ck.internalcontrol.utils.DateUtil;
import com.ck.internalcontrol.utils.StringUtil;
import com.ck.internalcontrol.utils.TimePickerUtil;
import com.ck.project.utilmodule.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class MyFilterAdapter extends RecyclerView.Adapter {
    /**
     * 一级菜单
     */
    public static final int LEVEL1 = 1;
    /**
     * 二级菜单
     */
    public static final int LEVEL2 = 2;

    /**
     * Level for a date-range row. It shares one numbering with LEVEL1 and LEVEL2 because
     * getItemViewType returns the bean level as the view type.
     */
    public static final int LEVEL_SEL_DATE = 3;

    /**
     * Top-level groups. Each group's getM_items() children are the rows shown under its header.
     */
    private List<MyFilterBean> m_items = new ArrayList<>();
    private Context m_context;
    // 自定义的click listener
    protected OnItemClickListener mOnItemClickListener;


    public MyFilterAdapter(Context m_context, OnItemClickListener click) {
        this.m_context = m_context;
        this.mOnItemClickListener = click;
    }

    /**
     * Keeps the given list object itself and then redraws every row, so later changes the caller
     * makes to that list show up on the next refresh.
     */
    public void updateItems(List<MyFilterBean> items) {
        this.m_items = items;
        notifyDataSetChanged();
    }

    /**
     * 保留被选中的结果，用于筛选条件的返回
     */
    public void reservedSelected() {
        if (this.m_items == null) {
            return;
        }

        // Copies only child selection flags into the reserved slot. Group-level flags are not part
        // of the snapshot.
        for (MyFilterBean father : m_items) {
            List<MyFilterBean> son = father.getM_items();
            for (MyFilterBean sonz : son) {
                sonz.setReservedSelected(sonz.isSelected());
            }

        }
    }

    /**
     * 筛选被取消，恢复到原来的数据状态
     */
    public void makeReservedBack() {
        if (m_items == null) {
            return;
        }

        for (MyFilterBean father : m_items) {
            List<MyFilterBean> son = father.getM_items();
            for (MyFilterBean sonz : son) {
                // Puts back each child's flag from the last reservedSelected snapshot.
                sonz.setSelected(sonz.isReservedSelected());
            }

        }

        this.notifyDataSetChanged();
    }

    /**
     * 重置所有选择条件
     */
    public void resetSelected() {
        // Clears both group and child flags. Date rows then rebind with selected false, which also
        // empties their stored start and end times.
        for (MyFilterBean parent : m_items) {
            parent.setSelected(false);
            List<MyFilterBean> sons = parent.getM_items();
            for (MyFilterBean son : sons) {
                son.setSelected(false);
            }
        }
        this.notifyDataSetChanged();
    }

    public List<MyFilterBean> getItems() {
        return m_items;
    }


    /**
     * 根据列表中的位置查找对应的Item（每组为标题加其子项）
     */

    public MyFilterBean getItemAtPosition(int position) {
        for (MyFilterBean item : m_items) {

            if (position == 0) {
                return item;
            } else {
                if (position <= item.getM_items().size()) {
                    return item.getM_items().get(position - 1);
                } else {
                    position -= (1 + item.getM_items().size());
                }
            }
        }
        return null;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view type is the bean level, so any level other than LEVEL1 and LEVEL_SEL_DATE gets
        // the plain item layout.
        if (viewType == LEVEL1) {
            View headerView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_my_filter_header, parent, false);
            HeaderHolder holder = new HeaderHolder(headerView);
            return holder;
        } else if (viewType == LEVEL_SEL_DATE) {
            View selDateView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_my_filter_content_date, parent, false);
            SelDateHolder holder = new SelDateHolder(selDateView);
            return holder;
        } else {
            View item = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_filter_content, parent, false);
            ItemHolder holder = new ItemHolder(item);
            return holder;
        }
    }

    public class ItemHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_title)
        TextView m_tv_title;
        @BindView(R.id.rl_container)
        RelativeLayout m_rlContainer;
        @BindView(R.id.iv_del)
        ImageView m_iv_del;
        /**
         * Bean last bound to this holder. The click listener reads it at click time, so a recycled
         * holder reports the row it currently shows.
         */
        private MyFilterBean m_item;


        public MyFilterBean getM_item() {
            return m_item;
        }

        public void setM_item(MyFilterBean m_item) {
            this.m_item = m_item;
        }

        public ItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // A tap anywhere on the cell passes the bound bean to the listener. The toggling of
            // selection happens there, not in the adapter.
            m_rlContainer.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(m_item);
                    }
                }
            });
        }


    }

    public class HeaderHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.header_parent)
        RelativeLayout m_header_parent;
        @BindView(R.id.tv_title)
        TextView m_tv_title;

        public HeaderHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {

        // getItemViewType chose the holder type from this same bean's level, so the casts below
        // match the holder that was created.
        MyFilterBean cellItem = getItemAtPosition(position);


        switch (cellItem.getLevel()) {

            case LEVEL1:
                HeaderHolder headerHolder = (HeaderHolder) viewHolder;
                headerHolder.m_tv_title.setText(cellItem.getName());

                // An empty group name hides the title text instead of showing a blank line.
                if (cellItem.getName().length() > 0) {
                    headerHolder.m_tv_title.setVisibility(View.VISIBLE);
                } else {
                    headerHolder.m_tv_title.setVisibility(View.GONE);
                }

                break;
            case LEVEL2:
                ItemHolder itemHolder = (ItemHolder) viewHolder;
                itemHolder.setM_item(cellItem);
                itemHolder.m_tv_title.setText(cellItem.getName());
                // Selection shows the delete icon and switches the background between two color
                // resources. Both are set on each bind of an item row because holders are
                // recycled.
                itemHolder.m_iv_del.setVisibility((cellItem.isSelected() ? View.VISIBLE : View.GONE));

                itemHolder.m_rlContainer.setBackgroundColor(ContextCompat.getColor(m_context,
                        cellItem.isSelected() ? R.color.color_FFD : R.color.color_FAF));

                break;
            case LEVEL_SEL_DATE:
                SelDateHolder selDateHolder = (SelDateHolder) viewHolder;
                // Passing an unselected state clears both date fields and the bean's stored times.
                selDateHolder.setItemBean(cellItem, cellItem.isSelected());
                break;
            default:
                break;
        }
    }


    @Override
    public int getItemViewType(int position) {
        MyFilterBean item = getItemAtPosition(position);
        return item.getLevel();
    }


    @Override
    public int getItemCount() {
        // Each group counts as one header plus its children, so groups with 2 and 3 children give
        // 7 rows. A null list gives 0.
        int count = 0;
        if (m_items != null) {
            for (MyFilterBean item : m_items) {
                count += 1 + item.getM_items().size();
            }
        }
        return count;
    }

    public interface OnItemClickListener {
        void onItemClick(MyFilterBean floorItem);
    }

    public class SelDateHolder extends RecyclerView.ViewHolder {
        /**
         * Bean of the bound date row. The picker callbacks write the chosen times into it.
         */
        private MyFilterBean itemBean;

        public MyFilterBean getItemBean() {
            return itemBean;
        }

        public void setItemBean(MyFilterBean itemBean, boolean selected) {
            this.itemBean = itemBean;
            this.selected = selected;
            // An unselected date row is treated as cleared: both fields show hints again and the
            // bean's times become empty strings. getItemSelected then reads those empty values.
            if (!selected) {
                tvSelStartDate.setText("");
                tvSelStartDate.setHint("开始时间");
                tvSelEndDate.setText("");
                tvSelEndDate.setHint("结束时间");

                itemBean.setSelStartTime("");
                itemBean.setSelEndTime("");
            }
        }

        private boolean selected;

        @BindView(R.id.tv_sel_start_date)
        TextView tvSelStartDate;
        @BindView(R.id.tv_sel_end_date)
        TextView tvSelEndDate;

        public SelDateHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // The picker opens preset to the text currently shown in the field.
            tvSelStartDate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    TimePickerUtil.showHaveDefaultDataYYDTimePicker(m_context, tvSelStartDate.getText().toString().trim(), new TimePickerUtil.TimePickerListener() {
                        @Override
                        public void selectListener(String time) {
                            // A missing time or the literal text "null" is stored as an empty
                            // string.
                            if (StringUtil.isEmpty(time) || time.equals("null")) {
                                time = "";
                            }

                            // When a stored end time and the new start are both present and
                            // DateUtil.company(start, end) returns true, a toast is shown and
                            // neither the text nor the bean changes.
                            if (StringUtil.isNotEmpty(itemBean.getSelEndTime()) && !"null".endsWith(itemBean.getSelEndTime()) && StringUtil.isNotEmpty(time) && !"null".endsWith(time)
                                    && DateUtil.company(time, itemBean.getSelEndTime())) {
                                ToastUtils.getInstance().showToast(m_context, "开始时间不能大于结束时间");
                                return;
                            }
                            tvSelStartDate.setText(time);
                            itemBean.setSelStartTime(time);
                        }
                    });
                }
            });

            tvSelEndDate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    TimePickerUtil.showHaveDefaultDataYYDTimePicker(m_context, tvSelEndDate.getText().toString().trim(),new TimePickerUtil.TimePickerListener() {
                        @Override
                        public void selectListener(String time) {
                            if (StringUtil.isEmpty(time) || time.equals("null")) {
                                time = "";
                            }

                            // Same check as for the start field, with the stored start time and
                            // the newly picked end time as arguments.
                            if (StringUtil.isNotEmpty(itemBean.getSelStartTime()) && !"null".endsWith(itemBean.getSelStartTime()) && StringUtil.isNotEmpty(time) && !"null".endsWith(time)
                                    && DateUtil.company(itemBean.getSelStartTime(), time)) {
                                ToastUtils.getInstance().showToast(m_context, "开始时间不能大于结束时间");
                                return;
                            }

                            tvSelEndDate.setText(time);
                            itemBean.setSelEndTime(time);

                        }
                    });

                }
            });
        }

    }
}
