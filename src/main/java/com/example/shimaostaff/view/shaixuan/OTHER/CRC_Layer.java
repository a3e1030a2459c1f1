/*
 * Shows a fixed two-option filter ("我创建的" and "全部") as a three-column grid inside a FrameLayout.
 * Each constructor calls initView, which calls getDicData to build the options, create a
 * NoScroolGridView, attach a CRC_LayerAdapter and add the grid as this view's child. Selection
 * state lives in the OptionBean objects the adapter holds, and clicks reach whatever
 * OnIClickListener is registered through setmOnClickListener. That setter writes into the current
 * adapter, so it depends on getDicData having run, which the constructors ensure.
 */
package com.example.shimaostaff.view.shaixuan.OTHER;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.example.shimaostaff.bean.OptionBean;
import com.example.shimaostaff.tools.Tools_page;
import com.example.shimaostaff.view.NoScroolGridView;

import java.util.ArrayList;

public class CRC_Layer extends FrameLayout {
    Context context;
    NoScroolGridView mGvController;
    public CRC_LayerAdapter adapter;
    public ArrayList<OptionBean> listDataZ = new ArrayList<>();
    public CRC_Layer(Context context) {
        super(context);
        initView(context);
    }

    public CRC_Layer(Context context,  AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CRC_Layer(Context context,  AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }
    public void initView(Context context) {
        this.context = context;
        getDicData();


    }

    /**
     * Rebuilds the grid from scratch: the earlier grid is removed before the new one is added, so
     * repeated calls leave one grid child. The options sit in a local list handed to the adapter,
     * and the public listDataZ field is not filled here.
     */
    public void getDicData() {
        ArrayList<OptionBean> listDataZ = new ArrayList<>();
        // The first option is built with true and the second with false.
        listDataZ.add(new OptionBean("我创建的", true));
        listDataZ.add(new OptionBean("全部", false));

        this.removeView(mGvController);
        mGvController = new NoScroolGridView(context);
        mGvController.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mGvController.setBackgroundColor(Color.WHITE);
        // The grid takes focus itself and blocks its children from taking it.
        mGvController.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        mGvController.setHorizontalSpacing(Tools_page.Dip(5.0F, context));
        mGvController.setVerticalSpacing(Tools_page.Dip(8.0F, context));
        mGvController.setNumColumns(3);
        adapter = new CRC_LayerAdapter(context, listDataZ);
        mGvController.setAdapter(adapter);

        this.addView(mGvController);
        // Passes the currently stored listener (null on the constructor's call) to the new
        // adapter, so a rebuild keeps an earlier registration.
        setmOnClickListener(mOnIClickListener);
    }

    /**
     * Fired by CRC_LayerAdapter: onFilterItemClick when a tap makes an option the selected one,
     * offFilterItemClick when the selected option is tapped again and cleared. Both pass the
     * tapped bean and this layer.
     */
    public interface OnIClickListener {
        void onFilterItemClick(OptionBean optionBean, CRC_Layer filterLayerView);

        void offFilterItemClick(OptionBean optionBean, CRC_Layer filterLayerView);
    }

    private CRC_Layer.OnIClickListener mOnIClickListener;

    /**
     * Stores the listener and forwards it, with this layer, to the adapter. A null listener makes
     * the adapter skip its callbacks.
     */
    public void setmOnClickListener(OnIClickListener mOnIClickListener) {
        this.mOnIClickListener = mOnIClickListener;
        adapter.setmOnClickListener(mOnIClickListener, this);
    }
}
