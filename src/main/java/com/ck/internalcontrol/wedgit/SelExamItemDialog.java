/*
 * Shows a bottom-anchored grid of exam items, three per row, and reports the tapped item to a
 * CustomConfirmInterface. One instance lives in the static sDialog: showLoading replaces any shown
 * one, stopLoading dismisses and clears it, and setFinished marks an item done and redraws. Each
 * cell reflects two flags on ExamBean: items that cannot be examined get a disabled container, and
 * available items differ by whether they are finished. A tap first dismisses the dialog, then
 * passes that bean to onExamItemClick.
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
import android.view.WindowManager;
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

public class SelExamItemDialog extends Dialog {
    private WeakReference<Context> mContext = new WeakReference<Context>(null);


    private RecyclerView recyclerView;
    private TextView tvCancel;

    /**
     * The caller's list itself, not a copy, so setThisFinished changes beans the caller also
     * holds.
     */
    private List<ExamBean> dataList;

    private SelExamItemDialog(Context context, List<ExamBean> beanList) {
        super(context, R.style.CustomProgressDialog);
        mContext = new WeakReference<Context>(context);
        dataList = beanList;
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_sel_exam_item, null);
        recyclerView = contentView.findViewById(R.id.recycler_view);
        tvCancel = contentView.findViewById(R.id.tv_cancel);
        tvCancel.setOnClickListener(v -> dismiss());
        // Uses the bottomEnterStyle window animation, sits at the bottom and spans the full screen
        // width.
        getWindow().setWindowAnimations(R.style.bottomEnterStyle);
        getWindow().setGravity(Gravity.BOTTOM);
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        lp.width = DisplayUtil.getScreenWidth(getContext());
        addContentView(contentView, lp);
        initRecyclerView();
    }

    private CommonAdapter adapter;

    private void initRecyclerView() {
        int spanCount = 3;
        RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Cell width splits the screen minus 60dp across three columns; for example 1080px at
        // density 3 gives (1080 - 180) / 3 = 300px. The same params object is set on every cell.
        lp.width = (DisplayUtil.getScreenWidth(getContext()) - DisplayUtil.dp2px(getContext(), 60)) / spanCount;
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), spanCount);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new CommonAdapter<ExamBean>(getContext(), R.layout.item_sel_exam_item, dataList) {
            @Override
            protected void onBindData(BaseViewHolder holder, ExamBean examBean, int position) {
                holder.setText(R.id.tv_exam_number, examBean.getExamNumber() + "-" + examBean.getBizSubDimName() + "/" + examBean.getStandardsOfGrading());
                // Image level 1 marks finished, 2 available but unfinished, and 3 unavailable; the
                // drawable behind iv_bg decides how each level looks.
                if (examBean.isCanExam()) {
                    //可以考试
                    holder.getView(R.id.container).setEnabled(true);
                    if (examBean.isFinished()) {
                        ((ImageView) holder.getView(R.id.iv_bg)).setImageLevel(1);
                        ((TextView) holder.getView(R.id.tv_exam_number)).setTextColor(Color.parseColor("#FF4F4F"));
                    } else {
                        ((ImageView) holder.getView(R.id.iv_bg)).setImageLevel(2);
                        ((TextView) holder.getView(R.id.tv_exam_number)).setTextColor(Color.parseColor("#9DA3B4"));

                    }
                } else {
                    ((ImageView) holder.getView(R.id.iv_bg)).setImageLevel(3);
                    holder.getView(R.id.container).setEnabled(false);
                    ((TextView) holder.getView(R.id.tv_exam_number)).setTextColor(Color.parseColor("#67BA0F"));
                    //无法考试
                }

                holder.getView(R.id.container).setLayoutParams(lp);
            }
        };
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(spanCount, DisplayUtil.dp2px(getContext(), 10), false));

        //添加点击事件
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Dismisses before the callback runs, so sDialog is already null inside
                // onExamItemClick and a setFinished call made there does nothing.
                stopLoading();
                if (m_interface != null) {
                    m_interface.onExamItemClick(dataList.get(position));
                }
            }
        });
    }

    public interface CustomConfirmInterface {
        void onExamItemClick(ExamBean bean);
    }

    private CustomConfirmInterface m_interface;

    /**
     * Static so setFinished can reach the showing dialog without a reference; volatile makes
     * writes visible across threads.
     */
    private static volatile SelExamItemDialog sDialog;

    public static void setFinished(int position) {
        if (sDialog != null && sDialog.isShowing()) {
            sDialog.setThisFinished(position);
        }
    }

    public static void showLoading(Context context, List<ExamBean> beanList, CustomConfirmInterface confirmInterface) {
        if (sDialog != null && sDialog.isShowing()) {
            sDialog.dismiss();
        }
        if (context == null) return;
        sDialog = new SelExamItemDialog(context, beanList);
        // Set after construction and before show, and read only at click time, so it is in place
        // for any tap.
        sDialog.m_interface = confirmInterface;
        // A finishing Activity gets a dialog that is never shown, and setFinished ignores it.
        if (sDialog != null && !sDialog.isShowing()) {
            if (context instanceof Activity && !((Activity) context).isFinishing()) {
                sDialog.show();
            } else if (!(context instanceof Activity)) {
                sDialog.show();
            }
        }
    }

    public static void stopLoading() {
        if (sDialog != null && sDialog.isShowing()) {
            sDialog.dismiss();
        }
        sDialog = null;

    }


    public void setThisFinished(int position) {
        // position must be valid for dataList, since List.get throws for an out-of-range index;
        // only that bean changes, but the whole grid is rebound.
        if (dataList != null && adapter != null && !dataList.isEmpty()) {
            dataList.get(position).setFinished(true);
            adapter.notifyDataSetChanged();
        }
    }
}
