/*
 * Lists work steps, each with a number, a description, a node name and a result. The type string
 * chosen at construction sets the row mode: "0" shows an icon and a label built by resultToString,
 * while "1" shows two buttons whose taps write "1" or "0" into the WorkNode itself. Callers read
 * those choices back through getData. The state string changes the icon and label shown for an
 * empty result.
 */
package com.example.shimaostaff.checkworkordersdetail.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ck.internalcontrol.utils.StringUtil;
import com.example.shimaostaff.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class WorkNodeAdapter extends RecyclerView.Adapter<WorkNodeAdapter.ViewHolder> {

    static class ViewHolder extends RecyclerView.ViewHolder {

        private TextView tvNumber;
        private TextView tvWorkThings;
        private TextView tvWorkNode;
        private TextView tvWorkResult;

        private LinearLayout _jgLy1;
        private ImageView _imgRes;
        private TextView workRes;

        private LinearLayout _jgLy2;
        private TextView tvNO;
        private TextView tvYES;

        public ViewHolder(View itemView) {
            super(itemView);
            tvNumber = (TextView) itemView.findViewById(R.id.tv_number);
            tvWorkThings = (TextView) itemView.findViewById(R.id.tv_work_things);
            tvWorkNode = (TextView) itemView.findViewById(R.id.tv_work_node);
            tvWorkResult = (TextView) itemView.findViewById(R.id.tv_work_result);

            _jgLy1 = (LinearLayout) itemView.findViewById(R.id._jg_ly1);
            _jgLy2 = (LinearLayout) itemView.findViewById(R.id._jg_ly2);
            _imgRes = (ImageView) itemView.findViewById(R.id._img_res);
            workRes = (TextView) itemView.findViewById(R.id.work_res);
            tvNO = (TextView) itemView.findViewById(R.id.tv_NO);
            tvYES = (TextView) itemView.findViewById(R.id.tv_YES);
        }
    }

    private volatile LayoutInflater inflater;
    /**
     * Holds the rows shown; refreshData replaces the contents, and button taps change the same
     * WorkNode objects.
     */
    private final List<WorkNode> data = new ArrayList<>();
    private String state = "";
    private String type = "";

    /**
     * The two lists run in parallel: the value at index i maps to the label at index i, so "1"
     * shows 通过 and "0" shows 不通过.
     */
    private final List<String> selectionLabels = Arrays.asList("通过", "不通过");
    private final List<String> selectionValues = Arrays.asList("1", "0");

    private Context context;
    private boolean isResultEditable;
    private boolean isResultSeeable;

    /**
     * context supplies the button drawables; state and type are only set here, so a row's mode is
     * fixed for the adapter's life.
     */
    public WorkNodeAdapter(Context context, boolean isResultEditable, boolean isResultSeeable, String state, String type) {
        this.context = context;
        this.isResultEditable = isResultEditable;
        this.isResultSeeable = isResultSeeable;
        this.state = state;
        this.type = type;
    }


    /**
     * Replaces every row and rebinds the whole list.
     */
    public void refreshData(List<WorkNode> items) {
        data.clear();
        data.addAll(items);
        this.notifyDataSetChanged();
    }

    /**
     * Returns the live list, including results changed by taps since the last refresh.
     */
    public List<WorkNode> getData() {
        return data;
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        if (inflater == null) {
            inflater = LayoutInflater.from(viewGroup.getContext());
        }
        View rootView = inflater.inflate(R.layout.item_work_node, viewGroup, false);
        return new ViewHolder(rootView);
    }


    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        WorkNode workNode = data.get(i);

        if (type.equals("0")) {
            viewHolder._jgLy1.setVisibility(View.VISIBLE);
            viewHolder._jgLy2.setVisibility(View.GONE);

            if (state.equals("1")) {
                viewHolder._imgRes.setImageResource(R.mipmap.corner_cl);
            } else if (state.equals("2") || state.equals("3")) {
                viewHolder._imgRes.setImageResource(R.mipmap.corner_cl);
            }else if (state.equals("4")) {
                viewHolder._imgRes.setImageResource(R.mipmap.corner_jj);
            } else {
                viewHolder._imgRes.setImageResource(R.mipmap.corner_tg);
            }

            // The final icon depends on the result: "1" gives corner_tg and any other value, null
            // included, gives corner_jj. With state "1" and a result that StringUtil reports as
            // empty, it becomes corner_cl instead.
            if ("1".equals(workNode.result)) {
                viewHolder._imgRes.setImageResource(R.mipmap.corner_tg);
            }else {
                viewHolder._imgRes.setImageResource(R.mipmap.corner_jj);
            }
            if (state.equals("1") && StringUtil.isEmpty(workNode.result)) {
                viewHolder._imgRes.setImageResource(R.mipmap.corner_cl);
            }
            viewHolder.workRes.setText(resultToString(workNode.result));
        } else if (type.equals("1")) {
            String s1 = resultToString(workNode.result);
            viewHolder._jgLy1.setVisibility(View.GONE);
            viewHolder._jgLy2.setVisibility(View.VISIBLE);

            // Each tap restyles both buttons so only the chosen one is highlighted, and it records
            // the choice.
            viewHolder.tvYES.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    viewHolder.tvYES.setTextColor(Color.WHITE);
                    viewHolder.tvNO.setTextColor(Color.parseColor("#3F5270"));
                    viewHolder.tvYES.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.shape_bt_ff5));
                    viewHolder.tvNO.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.shape_faf));
                    // The result is written straight into the shared WorkNode without a notify, so
                    // it is picked up through getData rather than by rebinding.
                    workNode.result = "1";
                }
            });
            viewHolder.tvNO.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    viewHolder.tvYES.setTextColor(Color.parseColor("#3F5270"));
                    viewHolder.tvNO.setTextColor(Color.WHITE);
                    viewHolder.tvYES.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.shape_faf));
                    viewHolder.tvNO.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.shape_f36));
                    workNode.result = "0";
                }
            });
        }

        // Set for every type, including types other than "0" and "1", which leave both result
        // layouts as inflated.
        viewHolder.tvNumber.setText(workNode.number);
        viewHolder.tvWorkThings.setText(workNode.workThings);
        viewHolder.tvWorkNode.setText(workNode.workNode);
    }

    /**
     * Worked cases: null gives ""; state "1" with "" gives 处理中; state "2" with "" gives 请选择; "0"
     * is found at index 1 and gives 不通过.
     */
    private String resultToString(String value) {
        if (value == null) return "";
        if (state.equals("1") && "".equals(value)) {
            return "处理中";
        }
        // A value other than "1" or "0" that gets past the checks above yields -1 here, and
        // is shown as an empty label.
        int i = selectionValues.indexOf(value);
        if (state.equals("2") && value.equals("")) {
            return "请选择";
        }
        if (i < 0) return "";
        return selectionLabels.get(i);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * result is the only field that is not final, because the pass and fail taps overwrite it.
     */
    public static class WorkNode {
        public final String number;
        public final String workThings;
        public final String workNode;
        public String result;

        public WorkNode(String number, String workThings, String workNode, String result) {
            this.number = number;
            this.workThings = workThings;
            this.workNode = workNode;
            this.result = result;
        }
    }
}
