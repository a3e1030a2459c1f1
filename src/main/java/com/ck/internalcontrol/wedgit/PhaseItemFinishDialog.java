/*
 * Shows a bottom-anchored dialog, as wide as the screen, with a three-column grid of exam items
 * styled by each item's check state. It inflates the same dialog layout and cell layout as
 * PhaseItemDialog. Here the flag controls only the header marker, while each cell's marker follows
 * the item alone. showLoading stores a new instance in the shared sDialog field and shows it.
 * stopLoading dismisses and clears it. A tap closes the dialog first and then reports the position
 * and item to the callback.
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
import com.ck.internalcontrol.bean.phasell.PhasellExamBean;
import com.ck.internalcontrol.utils.DisplayUtil;
import com.ck.project.utilmodule.base.recycleradapter.BaseViewHolder;
import com.ck.project.utilmodule.base.recycleradapter.CommonAdapter;
import com.ck.project.utilmodule.base.recycleradapter.OnItemClickListener;

import java.lang.ref.WeakReference;
import java.util.List;

public class PhaseItemFinishDialog extends Dialog {
    /**
     * Shared slot for the dialog that showLoading and stopLoading manage; volatile makes a write
     * on one thread visible to reads on another.
     */
    private static volatile PhaseItemFinishDialog sDialog;
    private WeakReference<Context> mContext = new WeakReference<Context>(null);
    private RecyclerView recyclerView;
    private CommonAdapter adapter;
    private CustomConfirmInterface m_interface;
    /**
     * The caller's list, kept by reference and indexed by adapter position when a cell is tapped.
     */
    private List<PhasellExamBean> dataList;

    private PhaseItemFinishDialog(final Context context, List<PhasellExamBean> list, boolean isShowCYX) {
        super(context, R.style.CustomProgressDialog);
        this.mContext = new WeakReference<Context>(context);
        dataList = list;
        final View view = LayoutInflater.from(context).inflate(R.layout.dialog_phase_ll_item, null);
        View cyx_view = view.findViewById(R.id.cyx_view);
        TextView cyx_tv = view.findViewById(R.id.cyx_tv);
        recyclerView = view.findViewById(R.id.recycler_view);
        // The flag is used only for these header views; initRecyclerView takes no flag, so cells
        // never see it.
        cyx_view.setVisibility(isShowCYX ? View.VISIBLE : View.GONE);
        cyx_tv.setVisibility(isShowCYX ? View.VISIBLE : View.GONE);
        getWindow().setWindowAnimations(R.style.bottomEnterStyle);
        getWindow().setGravity(Gravity.BOTTOM);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.width = DisplayUtil.getScreenWidth(getContext());
        addContentView(view, params);
        initRecyclerView();
    }

    private void initRecyclerView() {
        // The column count is used by the grid manager, the cell width and the spacing decoration,
        // so changing this one value keeps all three in step.
        int spanCount = 3;
        // One LayoutParams object is built here and set on every cell's container in onBindData,
        // so all cells share the same width.
        final RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        int margin = DisplayUtil.dp2px(getContext(), 60);
        // The cell width is the screen width minus 60dp, shared evenly among the columns. For
        // example, on a 1080px screen where 60dp is 180px, (1080 - 180) / 3 = 300px. Integer
        // division drops any remainder.
        layoutParams.width = (DisplayUtil.getScreenWidth(getContext()) - margin) / spanCount;
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), spanCount);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new CommonAdapter<PhasellExamBean>(getContext(), R.layout.item_phasell_sel_exam_item, dataList) {
            @Override
            protected void onBindData(BaseViewHolder holder, PhasellExamBean item, int position) {
                holder.setText(R.id.tv_exam_number, item.getItemName());
                // The marker follows only the item's isShowCY, so a cell can show it even when the
                // header marker is hidden; INVISIBLE keeps cell contents in place.
                holder.getView(R.id.cyx).setVisibility(item.isShowCY() ? View.VISIBLE : View.INVISIBLE);
                Integer itemCheck = item.getItemCheck();
                // A null check state maps to image level 4, and 0, 1 and 2 map to levels 3, 1 and
                // 2, each with its own text color. Any other value sets neither image level nor
                // color.
                if (itemCheck == null) {
                    ((ImageView) holder.getView(R.id.iv_bg)).setImageLevel(4);
                    ((TextView) holder.getView(R.id.tv_exam_number)).setTextColor(Color.parseColor("#9DA3B5"));
                } else {
                    switch (itemCheck) {
                        case 0:
                            ((ImageView) holder.getView(R.id.iv_bg)).setImageLevel(3);
                            ((TextView) holder.getView(R.id.tv_exam_number)).setTextColor(Color.parseColor("#5162FE"));
                            break;
                        case 1:
                            ((ImageView) holder.getView(R.id.iv_bg)).setImageLevel(1);
                            ((TextView) holder.getView(R.id.tv_exam_number)).setTextColor(Color.parseColor("#62A00C"));
                            break;
                        case 2:
                            ((ImageView) holder.getView(R.id.iv_bg)).setImageLevel(2);
                            ((TextView) holder.getView(R.id.tv_exam_number)).setTextColor(Color.parseColor("#FB9700"));
                            break;
                    }
                }
                // Applied on every bind, so recycled cells also get the computed width.
                holder.getView(R.id.container).setLayoutParams(layoutParams);
            }
        };
        recyclerView.setAdapter(adapter);
        // Adds the spacing decoration for the same column count with a 10dp gap; the constructor
        // calls initRecyclerView once, so it is added once per dialog.
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(spanCount, DisplayUtil.dp2px(getContext(), 10), false));
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Closing and clearing sDialog before the callback runs lets the callback open a
                // new dialog of this class without it being dismissed right away.
                stopLoading();
                if (m_interface != null) {
                    m_interface.onExamItemClick(position, dataList.get(position));
                }
            }
        });
    }

    public static void showLoading(Context context, boolean isShowCYX, List<PhasellExamBean> list, CustomConfirmInterface customConfirmInterface) {
        // Any dialog already showing is dismissed first, even when the new context is null, so a
        // null context only closes the old dialog.
        if (sDialog != null && sDialog.isShowing()) {
            sDialog.dismiss();
        }

        //如果不传入进来一个可用的content,就直接不显示弹框
        if (context == null) {
            return;
        }

        //创建一个弹框
        sDialog = new PhaseItemFinishDialog(context, list, isShowCYX);
        sDialog.m_interface = customConfirmInterface;

        if (sDialog != null && !sDialog.isShowing()) {
            // With an Activity context, the dialog is shown only while the activity is not
            // finishing, because adding a window for a finishing activity can fail.
            if (context instanceof Activity) {
                if (!((Activity) context).isFinishing()) {
                    sDialog.show();
                }
            } else {
                sDialog.show();
            }

        }
    }


    /**
     * 关闭弹框
     */
    public static void stopLoading() {
        if (sDialog != null && sDialog.isShowing()) {
            sDialog.dismiss();
        }
        // The field is cleared whether or not the dialog was showing, so a second stopLoading does
        // nothing.
        sDialog = null;
    }


    /**
     * Callback that receives the tapped cell's adapter position and the matching item from the
     * list given to showLoading.
     */
    public interface CustomConfirmInterface {
        void onExamItemClick(int position, PhasellExamBean dataBean);
    }
}
