/*
 * Shows the level-two repair options as a white three-column NoScroolGridView whose items come
 * from BXXL_LayerAdapter. initView builds the grid once over the empty listDataZ. getDicData swaps
 * in a newly built grid for each new list. setmOnClickListener stores one OnIClickListener and
 * hands it, with this view, to the current adapter, so an adapter must exist before it is called.
 */
package com.example.shimaostaff.view.shaixuan.KHBX;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.example.shimaostaff.bean.OptionBean;
import com.example.shimaostaff.tools.Tools_page;
import com.example.shimaostaff.view.NoScroolGridView;

import java.util.ArrayList;

public class BXXL_LayerView extends FrameLayout {
    NoScroolGridView mGvController;

    /**
     * Backs the first adapter; getDicData later points this at the caller's list instead.
     */
    public ArrayList<OptionBean> listDataZ = new ArrayList<>();
    public BXXL_LayerAdapter adapter;
    Context context;

    public BXXL_LayerView(Context context) {
        super(context);
        initView(context);
    }

    public BXXL_LayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public BXXL_LayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public void initView(Context context) {
        this.context = context;

        mGvController = new NoScroolGridView(context);
        mGvController.setLayoutParams(new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mGvController.setBackgroundColor(Color.WHITE);
        mGvController.setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        mGvController.setHorizontalSpacing(Tools_page.Dip(5.0F, context));//子与子之间的横向间隔
        mGvController.setVerticalSpacing(Tools_page.Dip(8.0F, context));
        // Options are laid out three per row, with the gaps set above converted by Tools_page.Dip
        // from the dip values 5 and 8.
        mGvController.setNumColumns(3);
        adapter = new BXXL_LayerAdapter(context, listDataZ);
        mGvController.setAdapter(adapter);
        addView(mGvController);
        // At construction mOnIClickListener has not been assigned yet, so the adapter receives
        // null until a parent calls setmOnClickListener.
        setmOnClickListener(mOnIClickListener);
    }

    public void getDicData(ArrayList<OptionBean> listDataZ) {
        // The old grid is removed and a new one with identical settings is built around an adapter
        // over the given list, so no earlier options stay on screen.
        removeView(mGvController);
        mGvController = new NoScroolGridView(context);
        mGvController.setLayoutParams(new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mGvController.setBackgroundColor(Color.WHITE);//底色
        mGvController.setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        mGvController.setHorizontalSpacing(Tools_page.Dip(5.0F, context));//子与子之间的横向间隔
        mGvController.setVerticalSpacing(Tools_page.Dip(8.0F, context));
        mGvController.setNumColumns(3);
        adapter = new BXXL_LayerAdapter(context, listDataZ);
        mGvController.setAdapter(adapter);
        addView(mGvController);
        // Re-registers the listener stored by the parent's earlier setmOnClickListener call, so
        // clicks on the rebuilt grid still reach it.
        setmOnClickListener(mOnIClickListener);
        // The adapter was already constructed on this same list object, so this assignment only
        // keeps the field in step with it.
        this.listDataZ = listDataZ;
        adapter.notifyDataSetChanged();
    }


    /**
     * Relies on adapter being non-null, which initView guarantees; passing this view lets a parent
     * listening to several panels tell which one fired.
     */
    public void setmOnClickListener(OnIClickListener onIClickListener) {
        mOnIClickListener = onIClickListener;
        adapter.setmOnClickListener(onIClickListener, BXXL_LayerView.this);
    }

    /**
     * KHBX_LayerView treats onFilterItemClick as selecting the option at that grid position and
     * offFilterItemClick as clearing the level-two choice.
     */
    public interface OnIClickListener {
        void onFilterItemClick(int option, BXXL_LayerView view);

        void offFilterItemClick(int option, BXXL_LayerView view);
    }

    private OnIClickListener mOnIClickListener; // 筛选项点击监听器

}
