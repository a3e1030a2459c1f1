/*
 * Binds customer ticket rows into RecyclerView cards. Each element is cast to
 * CustomerWXTicketBean.RowsBean, and its id, subject, formatted creation time and a state-specific
 * status icon are written into a holder that looks up its views once when it is created. The list
 * given to the constructor is kept by reference, so getItemCount and binding read whatever it
 * holds at that moment. A tabIndex fixed at construction decides which action areas, labels and
 * toast click handlers setupActionListener gives a holder. setSelection stores a position and
 * redraws every row, and addRecycleItemListener stores a single click callback.
 */
package com.example.shimaostaff.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.shimaostaff.R;
import com.example.shimaostaff.bean.CustomerWXTicketBean;
import com.example.shimaostaff.tools.TimeUtil;
import com.example.shimaostaff.tools.ToastUtil;

import java.util.ArrayList;

public class KeHuWXListAdapter extends RecyclerView.Adapter<KeHuWXListAdapter.KeHuWXListAdapterViewHolder> {
    /**
     * The constructor replaces this initial list, so callers must pass a non-null list. Every
     * element must be a CustomerWXTicketBean.RowsBean, or the cast in onBindViewHolder throws
     * ClassCastException.
     */
    private ArrayList<Object> arrayList = new ArrayList<>();
    private Context mContext;
    private int selected = 0;
    private OnRecycleItemListener listener;
    /**
     * Tabs 0 to 4 have a case in setupActionListener. Any other value leaves the action areas as
     * the inflated layout defines them.
     */
    private int tabIndex;

    public KeHuWXListAdapter(Context context, ArrayList<Object> arrayList, int tabIndex) {
        this.mContext = context;
        this.arrayList = arrayList;
        this.tabIndex = tabIndex;
    }

    @Override
    public KeHuWXListAdapterViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView attaches the item view itself. The parent is
        // still passed so the root layout params are resolved against it.
        View viewTabHeading = LayoutInflater.from(mContext).inflate(R.layout.recycle_kehuwxlist, viewGroup, false);
        KeHuWXListAdapterViewHolder myViewHolder = new KeHuWXListAdapterViewHolder(viewTabHeading);
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(KeHuWXListAdapterViewHolder keHuWXListAdapterViewHolder, int i) {
        // A position at or beyond the current list size binds nothing, and the holder keeps
        // whatever it showed before.
        if (i < arrayList.size()) {
            CustomerWXTicketBean.RowsBean tabsBean = (CustomerWXTicketBean.RowsBean) arrayList.get(i);
            keHuWXListAdapterViewHolder.mTextviewID.setText(tabsBean.proInsId);
            keHuWXListAdapterViewHolder.mTextviewContent.setText(tabsBean.subject);
            keHuWXListAdapterViewHolder.mTextviewDate.setText(TimeUtil.yearMonthDayHourMin.format(tabsBean.createTime));
            // A switch on a String throws NullPointerException when state is null. A state outside
            // these seven leaves the icon untouched, so a recycled holder keeps the icon of the
            // row it showed last.
            switch (tabsBean.state) {
                case "added":
                    keHuWXListAdapterViewHolder.imgStatus.setImageResource(R.drawable.work_xinshengcheng);
                    break;
                case "dealing":
                    keHuWXListAdapterViewHolder.imgStatus.setImageResource(R.drawable.work_chulizhong);
                    break;
                case "closed":
                    keHuWXListAdapterViewHolder.imgStatus.setImageResource(R.drawable.work_yiguanbi);
                    break;
                case "return_visiting":
                    keHuWXListAdapterViewHolder.imgStatus.setImageResource(R.drawable.work_huifang);
                    break;
                case "for_grab":
                    keHuWXListAdapterViewHolder.imgStatus.setImageResource(R.drawable.work_qiangdan);
                    break;
                case "for_comfirm":
                    keHuWXListAdapterViewHolder.imgStatus.setImageResource(R.drawable.work_paidan);
                    break;
                case "for_response":
                    keHuWXListAdapterViewHolder.imgStatus.setImageResource(R.drawable.work_xiangying);
                    break;
            }
        }
    }

    /**
     * Outcome per tab: tab 0 shows areas 2 and 3, tab 1 shows only area 1, tab 3 shows only area
     * 3, and tabs 2 and 4 show none. Each area left visible gets a label and a click handler that
     * shows a toast with that same label.
     */
    private void setupActionListener(KeHuWXListAdapterViewHolder keHuWXListAdapterViewHolder) {
        switch (tabIndex) {
            case 0:
                keHuWXListAdapterViewHolder.layoutAction1.setVisibility(View.VISIBLE);
                keHuWXListAdapterViewHolder.layoutAction2.setVisibility(View.VISIBLE);
                keHuWXListAdapterViewHolder.layoutAction3.setVisibility(View.VISIBLE);
                keHuWXListAdapterViewHolder.tvIcon1.setText("沟通");
                // This runs after area 1 was made visible two lines above, so in tab 0 area 1 ends
                // hidden even though it still receives a label and a listener.
                keHuWXListAdapterViewHolder.layoutAction1.setVisibility(View.GONE);
                keHuWXListAdapterViewHolder.tvIcon2.setText("转单");
                keHuWXListAdapterViewHolder.tvIcon3.setText("处理");
                keHuWXListAdapterViewHolder.layoutAction1.setOnClickListener(view -> {
                    ToastUtil.show("沟通");
                });
                keHuWXListAdapterViewHolder.layoutAction2.setOnClickListener(view -> {
                    ToastUtil.show("转单");
                });
                keHuWXListAdapterViewHolder.layoutAction3.setOnClickListener(view -> {
                    ToastUtil.show("处理");
                });
                break;
            case 1:
                keHuWXListAdapterViewHolder.layoutAction1.setVisibility(View.VISIBLE);
                keHuWXListAdapterViewHolder.layoutAction2.setVisibility(View.GONE);
                keHuWXListAdapterViewHolder.layoutAction3.setVisibility(View.GONE);
                keHuWXListAdapterViewHolder.tvIcon1.setText("反馈");
                keHuWXListAdapterViewHolder.layoutAction1.setOnClickListener(view -> {
                    ToastUtil.show("反馈");
                });
                break;
            case 2:
                keHuWXListAdapterViewHolder.layoutAction1.setVisibility(View.GONE);
                keHuWXListAdapterViewHolder.layoutAction2.setVisibility(View.GONE);
                keHuWXListAdapterViewHolder.layoutAction3.setVisibility(View.GONE);
                break;
            case 3:
                keHuWXListAdapterViewHolder.layoutAction1.setVisibility(View.GONE);
                keHuWXListAdapterViewHolder.layoutAction2.setVisibility(View.GONE);
                keHuWXListAdapterViewHolder.layoutAction3.setVisibility(View.VISIBLE);
                keHuWXListAdapterViewHolder.tvIcon3.setText("设为无效");
                keHuWXListAdapterViewHolder.layoutAction3.setOnClickListener(view -> {
                    ToastUtil.show("设为无效");
                });
                break;
            case 4:
                keHuWXListAdapterViewHolder.layoutAction1.setVisibility(View.GONE);
                keHuWXListAdapterViewHolder.layoutAction2.setVisibility(View.GONE);
                keHuWXListAdapterViewHolder.layoutAction3.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public int getItemCount() {
        // Reads the size of the shared list. After the caller changes that list, a notify call
        // must follow before the RecyclerView lays out again.
        return arrayList.size();
    }

    /**
     * Caches the row's views once per inflated item so that rebinding avoids repeated findViewById
     * lookups. The ids must exist in recycle_kehuwxlist, or the matching fields stay null.
     */
    class KeHuWXListAdapterViewHolder extends RecyclerView.ViewHolder {


        private TextView mTextviewID;
        private TextView mTextviewContent;
        private TextView mTextviewDate;
        private ImageView imgStatus;
        private View layoutAction1;
        private View layoutAction2;
        private View layoutAction3;
        private TextView tvIcon1;
        private TextView tvIcon2;
        private TextView tvIcon3;

        public KeHuWXListAdapterViewHolder(View itemView) {
            super(itemView);

            mTextviewID = itemView.findViewById(R.id.tv_tesk_id);
            mTextviewContent = itemView.findViewById(R.id.tv_tesk_name);
            mTextviewDate = itemView.findViewById(R.id.tv_tesk_time);
            imgStatus = itemView.findViewById(R.id.iv_type);

            layoutAction1 = itemView.findViewById(R.id.layout_action_1);
            layoutAction2 = itemView.findViewById(R.id.layout_action_2);
            layoutAction3 = itemView.findViewById(R.id.layout_action_3);
            tvIcon1 = itemView.findViewById(R.id.tv_icon1);
            tvIcon2 = itemView.findViewById(R.id.tv_icon2);
            tvIcon3 = itemView.findViewById(R.id.tv_icon3);

        }
    }

    /**
     * notifyDataSetChanged rebinds every visible row, not only the rows at the old and new
     * selection.
     */
    public void setSelection(int position) {
        this.selected = position;
        notifyDataSetChanged();
    }

    /**
     * Only one listener is kept; a later call replaces the earlier one.
     */
    public void addRecycleItemListener(OnRecycleItemListener itemListener) {
        this.listener = itemListener;
    }

    public interface OnRecycleItemListener {
        void OnRecycleItemClick(View view, int position);
    }

}
