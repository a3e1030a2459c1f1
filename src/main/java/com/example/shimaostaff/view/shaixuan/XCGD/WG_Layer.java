/*
 * Shows a three-column grid of OptionBean cells and passes single-choice taps on to a caller's
 * listener. Each constructor builds an empty grid. getDicData swaps in a new grid and
 * WG_LayerAdapter for the given list, then reapplies the stored listener so callbacks still arrive
 * after the rebuild.
 */
package com.example.shimaostaff.view.shaixuan.XCGD;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.example.shimaostaff.bean.OptionBean;
import com.example.shimaostaff.tools.Tools_page;
import com.example.shimaostaff.view.NoScroolGridView;

import java.util.ArrayList;

public class WG_Layer extends FrameLayout {
    NoScroolGridView mGvController;
    ArrayList<OptionBean> listDataZ;
    Context context;

    public WG_LayerAdapter adapter;

    {
        listDataZ = new ArrayList<>();
    }

    private OnIClickListener mOnIClickListener;

    public WG_Layer(Context context) {
        super(context);
        initView(context);
    }

    public WG_Layer(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public WG_Layer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public void initView(Context context) {
        this.context = context;
        getDicData(listDataZ);
    }

    /**
     * The adapter keeps this list itself, so taps change the isChecked flags of the caller's
     * OptionBean objects in place; the field listDataZ is left unchanged.
     */
    public void getDicData(ArrayList<OptionBean> listDataZ) {
        // Drops the grid from any earlier call so the layer holds only one grid.
        removeView(mGvController);
        mGvController = new NoScroolGridView(context);
        mGvController.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mGvController.setBackgroundColor(Color.WHITE);
        mGvController.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        mGvController.setHorizontalSpacing(Tools_page.Dip(5, context));
        mGvController.setVerticalSpacing(Tools_page.Dip(8, context));
        mGvController.setNumColumns(3);
        adapter = new WG_LayerAdapter(context, listDataZ);
        mGvController.setAdapter(adapter);
        addView(mGvController);
        // Hands the stored listener, null until setmOnClickListener is called, to the adapter just
        // created.
        setmOnClickListener(mOnIClickListener);
    }


    /**
     * Relies on adapter already existing, which the constructors ensure through initView.
     */
    public void setmOnClickListener(OnIClickListener mOnIClickListener) {
        this.mOnIClickListener = mOnIClickListener;
        adapter.setmOnClickListener(mOnIClickListener, this);
    }

    /**
     * onFilterItemClick fires when a tapped cell becomes the only checked one, offFilterItemClick
     * when the checked cell is tapped again; both receive the list index and this layer.
     */
    public interface OnIClickListener {
        void onFilterItemClick(int postion, WG_Layer gridView);

        void offFilterItemClick(int postion, WG_Layer gridView);
    }


}
