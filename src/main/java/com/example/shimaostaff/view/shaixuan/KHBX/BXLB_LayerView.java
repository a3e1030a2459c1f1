/*
 * A FrameLayout that hosts a three-column option grid backed by BXLB_LayerAdapter and forwards
 * that adapter's selection events to one OnIClickListener. The grid starts empty on listDataZ.
 * Each getDicData call builds a new grid and adapter for the supplied list and passes the stored
 * listener to the new adapter, so the listener survives repeated reloads. The adapter names this
 * view as the source in each callback.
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

public class BXLB_LayerView extends FrameLayout {

    /**
     * Replaced as a whole by getDicData, so any reference kept to an earlier grid or adapter goes
     * stale.
     */
    NoScroolGridView mGvController;
    Context context;
    public BXLB_LayerAdapter adapter;
    public ArrayList<OptionBean> listDataZ = new ArrayList<>();

    public BXLB_LayerView(Context context) {
        super(context);
        initView(context);
    }

    public BXLB_LayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public BXLB_LayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public void initView(Context context) {
        this.context=context;
        mGvController = new NoScroolGridView(context);
        mGvController.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        mGvController.setBackgroundColor(Color.WHITE);
        mGvController.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        mGvController.setHorizontalSpacing(Tools_page.Dip(5, context));
        mGvController.setVerticalSpacing(Tools_page.Dip(8, context));
        // Three cells per row; getDicData repeats the same settings on each new grid.
        mGvController.setNumColumns(3);

        adapter = new BXLB_LayerAdapter(context, listDataZ);
        mGvController.setAdapter(adapter);
        addView(mGvController);

        // At construction mOnIClickListener is still null, so this only gives the adapter this
        // view as its source.
        setmOnClickListener(mOnIClickListener);
    }

    /**
     * Each call replaces the grid child with one built on the given list.
     */
    public void getDicData(ArrayList<OptionBean> list) {
        // The old grid is removed before the new one is added, so the two are never children at
        // once.
        removeView(mGvController);
        mGvController = new NoScroolGridView(context);
        mGvController.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        mGvController.setBackgroundColor(Color.WHITE);
        mGvController.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        mGvController.setHorizontalSpacing(Tools_page.Dip(5, context));
        mGvController.setVerticalSpacing(Tools_page.Dip(8, context));
        mGvController.setNumColumns(3);

        // A new adapter starts with no listener, which is why the stored one is passed to it just
        // below.
        adapter = new BXLB_LayerAdapter(context, list);
        mGvController.setAdapter(adapter);
        addView(mGvController);

        setmOnClickListener(mOnIClickListener);
        // listDataZ now refers to the adapter's list, so flags set by taps show up there.
        listDataZ=list;
        adapter.notifyDataSetChanged();
    }

    private OnIClickListener mOnIClickListener;

    /**
     * The adapter must already exist; initView creates it before calling this, and getDicData
     * calls it again for each new adapter.
     */
    public void setmOnClickListener(OnIClickListener l) {
        mOnIClickListener = l;
        adapter.setmOnClickListener(mOnIClickListener, this);
    }

    /**
     * position indexes the list the adapter currently shows.
     */
    public interface OnIClickListener {
        void onFilterItemClick(int position, BXLB_LayerView grispAdapter);

        void offFilterItemClick(int position, BXLB_LayerView grispAdapter);
    }
}
