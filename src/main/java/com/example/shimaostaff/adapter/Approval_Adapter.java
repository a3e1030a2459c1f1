/*
 * Feeds a ListView with approval records, one row per ApprovalBean.RowsBean plus a trailing row
 * that labels the current user as overall owner. getCount adds that extra row only when the list
 * is non-empty. getView tells the trailing row apart by position == rowsBeans.size() and hides the
 * status, comment and line views there, showing the _viewYuan view instead. Ordinary rows show the
 * tinted auditor name with the role in full-width parentheses, the formatted audit time, the
 * comment, and a status label whose colour and corner image come from the status string. Views are
 * reused through a ViewHolder kept in each row view's tag.
 */
package com.example.shimaostaff.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.shimaostaff.R;
import com.example.shimaostaff.bean.ApprovalBean;
import com.example.shimaostaff.tools.TimeUtil;
import com.example.shimaostaff.view.RoundTextView;

import java.util.List;

/**
 * 审批记录
 */
public class Approval_Adapter extends BaseAdapter {

    Context context;
    /**
     * Held by reference from the constructor, not copied, so the row count follows the caller's
     * list.
     */
    List<ApprovalBean.RowsBean> rowsBeans;

    public Approval_Adapter(Context context, List<ApprovalBean.RowsBean> approvalBean) {
        this.context = context;
        rowsBeans = approvalBean;
    }

    @Override
    public int getCount() {

        // Example: 3 records give 4 rows, the fourth being the owner row. 0 records give 0 rows,
        // so an empty list shows no owner row either.
        int size = rowsBeans.size();
        if (size > 0) {
            size = size + 1;
        } else {
            size = rowsBeans.size();
        }

        return size;
    }

    @Override
    public Object getItem(int position) {
        return rowsBeans.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ViewHolder viewHolder;
        // New views are inflated and their children looked up once; recycled views get the holder
        // back from the tag. Because a recycled view may have shown the other kind of row, both
        // branches below set every visibility they depend on.
        if (view == null) {
            viewHolder = new ViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.adapter_approval, null);
            viewHolder.roundTextView = view.findViewById(R.id.adapter_app_round);
            viewHolder._viewYuan = view.findViewById(R.id._view_yuan);
            viewHolder._imgStat = view.findViewById(R.id._img_stat);
            viewHolder.text_line1 = view.findViewById(R.id.adapter_app_line1);
            viewHolder.text_line2 = view.findViewById(R.id.adapter_app_line2);
            viewHolder.text_name = view.findViewById(R.id.adapter_app_name);
            viewHolder.text_name2 = view.findViewById(R.id.adapter_app_name2);
            viewHolder.text_state = view.findViewById(R.id.adapter_app_statusname);
            viewHolder.text_time = view.findViewById(R.id.adapter_app_time);
            viewHolder.text_comment = view.findViewById(R.id.adapter_app_comment);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        // Shown again on every other position, since a recycled view keeps the visibility of the
        // row it showed before.
        if (position == 0) {
            viewHolder.text_line1.setVisibility(View.INVISIBLE);
        } else {
            viewHolder.text_line1.setVisibility(View.VISIBLE);
        }

        // One span is built per call and applied to the name text of whichever row kind this is.
        int color = context.getResources().getColor(R.color.color_3F5);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(color);
        // This position is the extra row counted by getCount, so it is reached only when the list
        // is non-empty.
        if (position == rowsBeans.size()) {
            viewHolder.text_name.setVisibility(View.GONE);
            viewHolder.text_state.setVisibility(View.GONE);
            viewHolder.text_comment.setVisibility(View.GONE);
            viewHolder.roundTextView.setVisibility(View.GONE);
            viewHolder.text_line2.setVisibility(View.GONE);
            viewHolder._imgStat.setVisibility(View.GONE);
            viewHolder._viewYuan.setVisibility(View.VISIBLE);
            String _bd_wx = "我(总负责)";
            SpannableString spannable_bd_wx = new SpannableString(_bd_wx);
            // Only the first character of the fixed label is tinted (range 0 to 1).
            spannable_bd_wx.setSpan(colorSpan, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            viewHolder.text_name2.setText(spannable_bd_wx);
        } else {
            viewHolder.roundTextView.setVisibility(View.VISIBLE);
            viewHolder.text_comment.setVisibility(View.VISIBLE);
            viewHolder.text_state.setVisibility(View.VISIBLE);
            viewHolder.text_line2.setVisibility(View.VISIBLE);
            viewHolder._imgStat.setVisibility(View.VISIBLE);
            viewHolder._viewYuan.setVisibility(View.GONE);

            // text_name is hidden on both row kinds; the name is shown through text_name2.
            viewHolder.text_name.setVisibility(View.GONE);
            String _bd_wx = rowsBeans.get(position).getAuditor() + "（" + rowsBeans.get(position).getApprovalRole() + "）";
            SpannableString spannable_bd_wx = new SpannableString(_bd_wx);
            // The tint covers exactly the auditor's characters. Example: a 2-character auditor
            // gives span 0..2, and the parenthesised role stays uncoloured.
            spannable_bd_wx.setSpan(colorSpan, 0, rowsBeans.get(position).getAuditor().length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            viewHolder.text_name2.setText(spannable_bd_wx);

            String time = TimeUtil.yearMonthDayHourMin.format(rowsBeans.get(position).getAudit_date());
            viewHolder.text_time.setText(time);

            viewHolder.text_comment.setText(rowsBeans.get(position).getComment());

            // If the status matches none of the three values, the label, its colour and the corner
            // image are not updated in this call.
            if (rowsBeans.get(position).getStatus().equals("submit")) {
                viewHolder.text_state.setText("待审批");
                viewHolder.text_state.setTextColor(Color.parseColor("#F7B500"));
                viewHolder._imgStat.setImageResource(R.mipmap.corner_sp);
            } else if (rowsBeans.get(position).getStatus().equals("approve")) {
                viewHolder.text_state.setText("审批通过");
                viewHolder.text_state.setTextColor(Color.parseColor("#6DD400"));
                viewHolder._imgStat.setImageResource(R.mipmap.corner_tg);
            } else if (rowsBeans.get(position).getStatus().equals("reject")) {
                viewHolder.text_state.setText("拒绝");
                viewHolder.text_state.setTextColor(Color.parseColor("#F36161"));
                viewHolder._imgStat.setImageResource(R.mipmap.corner_jj);
            }


        }
        return view;
    }

    /**
     * Caches the child views of one inflated row so getView skips findViewById when a view is
     * recycled.
     */
    public class ViewHolder {
        TextView text_line1;
        TextView text_line2;
        TextView text_name;
        TextView text_name2, text_state, text_time, text_comment;
        ImageView _imgStat;
        RoundTextView roundTextView;
        View _viewYuan;

    }
}
