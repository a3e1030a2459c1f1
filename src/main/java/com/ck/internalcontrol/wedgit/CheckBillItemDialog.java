/*
 * Shows a full-width sheet anchored to the bottom of the screen. It lists exam items in a
 * three-column grid and reports which one the user taps. showLoading replaces any dialog in the
 * shared static slot with a new one built from the given list and callback, and shows it unless
 * the context is a finishing Activity. Each cell's background level and text colors depend on the
 * item's item code. A tap closes the dialog via stopLoading, then passes the item's getIndex value
 * to the callback. setFinished marks an entry in the list of the dialog that is showing and
 * redraws the grid.
 */
package com.ck.internalcontrol.wedgit;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ck.internalcontrol.R;
import com.ck.internalcontrol.bean.ExamBean;
import com.ck.internalcontrol.utils.DisplayUtil;
import com.ck.project.utilmodule.base.recycleradapter.BaseViewHolder;
import com.ck.project.utilmodule.base.recycleradapter.CommonAdapter;
import com.ck.project.utilmodule.base.recycleradapter.OnItemClickListener;

import java.lang.ref.WeakReference;
import java.util.List;

public class CheckBillItemDialog extends Dialog {


    private WeakReference<Context> mContext = new WeakReference<Context>(null);
    private static volatile CheckBillItemDialog sDialog;
    private CustomConfirmInterface m_interface;
    private TextView tvCancel;
    private RecyclerView recyclerView;
    private CommonAdapter adapter;
    /**
     * The constructor stores the caller's list itself. The adapter is built from it, and
     * setThisFinished changes entries in it.
     */
    private List<ExamBean> dataList;

    private CheckBillItemDialog(Context context, List<ExamBean> data) {
        super(context, R.style.CustomProgressDialog);
        mContext = new WeakReference<Context>(context);
        dataList = data;
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_check_bill_item, null);
        recyclerView = view.findViewById(R.id.recycler_view);
        tvCancel = view.findViewById(R.id.tv_cancel);
        // Cancel only dismisses. It neither clears sDialog nor calls the callback.
        tvCancel.setOnClickListener(v -> dismiss());

        // The window gets the bottomEnterStyle animations and bottom gravity, so the full-width
        // content added below sits along the bottom edge.
        getWindow().setWindowAnimations(R.style.bottomEnterStyle);
        getWindow().setGravity(Gravity.BOTTOM);
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.width = (DisplayUtil.getScreenWidth(this.getContext()));
        this.addContentView(view, lp);

        initRecyclerView();
    }

    public interface CustomConfirmInterface {
        void onExamItemClick(int id);
    }

    /**
     * Called once from the constructor after the views are found. A single layoutParams object is
     * shared by every bound cell.
     */
    private void initRecyclerView() {
        int colum = 3;
        RecyclerView.LayoutParams  layoutParams = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Cell width is the screen width minus 60dp, split across three columns. On a 1080 px
        // screen at 3x density that is (1080 - 180) / 3 = 300 px.
        layoutParams.width = (DisplayUtil.getScreenWidth(this.getContext()) - DisplayUtil.dp2px(getContext(),60))/colum;

        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), colum);
        recyclerView.setLayoutManager(gridLayoutManager);

        adapter = new CommonAdapter<ExamBean>(getContext(), R.layout.item_check_bill_item, dataList) {
            @Override
            protected void onBindData(BaseViewHolder holder,ExamBean entity, final int position) {
                holder.setText(R.id.tv_exam_number, entity.getBizSubDimName());
                holder.setText(R.id.tv_exam_num, entity.getExamNumber());

                // The item code chooses the cell look. An empty string gives image level 1, "0"
                // gives level 3, and any other code gives level 2, each with its own color for
                // both labels.
                if(entity.getItemCode().equals("")){
                    ((ImageView)holder.getView(R.id.iv_bg)).setImageLevel(1);
                    ((TextView)holder.getView(R.id.tv_exam_number)).setTextColor(Color.parseColor("#6BBA00"));
                    ((TextView)holder.getView(R.id.tv_exam_num)).setTextColor(Color.parseColor("#6BBA00"));
                }else if(entity.getItemCode().equals("0")){
                    ((ImageView)holder.getView(R.id.iv_bg)).setImageLevel(3);
                    ((TextView)holder.getView(R.id.tv_exam_number)).setTextColor(Color.parseColor("#9DA3B5"));
                    ((TextView)holder.getView(R.id.tv_exam_num)).setTextColor(Color.parseColor("#9DA3B5"));
                }else{
                    ((ImageView)holder.getView(R.id.iv_bg)).setImageLevel(2);
                    ((TextView)holder.getView(R.id.tv_exam_number)).setTextColor(Color.parseColor("#4A5BEF"));
                    ((TextView)holder.getView(R.id.tv_exam_num)).setTextColor(Color.parseColor("#4A5BEF"));
                }
                holder.getView(R.id.container).setEnabled(true);
                holder.getView(R.id.container).setLayoutParams(layoutParams);


            }
        };

        recyclerView.setAdapter(adapter);
        // Adds 10dp of spacing between the cells of the three columns.
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(colum,DisplayUtil.dp2px(getContext(),10),false));

        //点击事件
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // The dialog is closed and sDialog is cleared before the callback runs, so a new
                // dialog opened by the callback is not undone by this close.
                CheckBillItemDialog.stopLoading();
                if (CheckBillItemDialog.this.m_interface != null) {
                    // Sends the entry's getIndex value, which is a field of the item and not the
                    // tapped adapter position.
                    CheckBillItemDialog.this.m_interface.onExamItemClick(dataList.get(position).getIndex());
                }
            }
        });
    }

    /**
     * index is used as a position in dataList. Nothing happens when the list is null or empty or
     * the adapter is missing; otherwise the entry is flagged finished and every cell is rebound.
     */
    public void setThisFinished(int index){
        if(dataList != null && adapter != null && !dataList.isEmpty()){
            dataList.get(index).setFinished(true);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Reaches the dialog only while it is showing. With no dialog shown, the call is ignored.
     */
    public static void setFinished(int index){
        if (sDialog != null && sDialog.isShowing()) {
            sDialog.setThisFinished(index);
        }
    }

    /**
     * A null context still dismisses the dialog that is showing, then returns without building a
     * new one.
     */
    public static void showLoading(Context context, List<ExamBean> data, CustomConfirmInterface CustomConfirmInterface) {
        if (sDialog != null && sDialog.isShowing()) {
            sDialog.dismiss();
        }

        if (context == null) {
            return;
        }

        sDialog = new CheckBillItemDialog(context, data);
        sDialog.m_interface = CustomConfirmInterface;

        if (sDialog != null && !sDialog.isShowing()) {
            if ((context instanceof Activity) && !((Activity) context).isFinishing()) {
                sDialog.show();
            } else if (!(context instanceof Activity)) {
                sDialog.show();
            }
        }
    }

    /**
     * Called on item taps and from outside. It clears the slot even when nothing is showing.
     */
    public static void stopLoading() {
        if (sDialog != null && sDialog.isShowing()) {
            sDialog.dismiss();
        }
        sDialog = null;
    }

}
