/*
 * Shows a fixed period filter as a three-column grid inside a FrameLayout. The options are "当天",
 * "本周", "本月" and "本季度", with codes day, week, month and season. Each constructor runs initView and
 * then getDicData, which creates the options, a NoScroolGridView and a WCJZSJ_LayerAdapter and
 * adds the grid to this layer. The adapter handles taps and reports the chosen option to the
 * OnIClickListener set through setmOnClickListener, which needs an adapter to exist and so follows
 * getDicData.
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

public class WCJZSJ_Layer extends FrameLayout {
    Context context;
    NoScroolGridView mGvController;
    public WCJZSJ_LayerAdapter adapter;
    public WCJZSJ_Layer(Context context) {
        super(context);
        initView(context);
    }

    public WCJZSJ_Layer(Context context,  AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public WCJZSJ_Layer(Context context,  AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }
    public void initView(Context context) {
        this.context = context;
        getDicData();


    }

    /**
     * Replaces the grid on every call: the old grid is removed before the new one is added. With
     * four options and three columns, the grid lays out as two rows, the second holding only
     * "本季度".
     */
    public void getDicData() {
        ArrayList<OptionBean> listDataZ = new ArrayList<>();
        listDataZ.add(new OptionBean("当天", "day"));
        listDataZ.add(new OptionBean("本周", "week"));
        listDataZ.add(new OptionBean("本月", "month"));
        listDataZ.add(new OptionBean("本季度", "season"));

        this.removeView(mGvController);
        mGvController = new NoScroolGridView(context);
        mGvController.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mGvController.setBackgroundColor(Color.WHITE);
        mGvController.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        mGvController.setHorizontalSpacing(Tools_page.Dip(5.0F, context));
        mGvController.setVerticalSpacing(Tools_page.Dip(8.0F, context));
        // The column count and the 5dp and 8dp spacings, converted by Tools_page.Dip, match the
        // other filter layers.
        mGvController.setNumColumns(3);
        adapter = new WCJZSJ_LayerAdapter(context, listDataZ);
        mGvController.setAdapter(adapter);

        this.addView(mGvController);
        // Passes the stored listener (null during construction) to the new adapter, so a later
        // rebuild keeps an existing registration.
        setmOnClickListener(mOnIClickListener);
    }

    /**
     * The adapter calls onFilterItemClick with the newly chosen period and offFilterItemClick with
     * a period whose selection was tapped away.
     */
    public interface OnIClickListener {
        void onFilterItemClick(OptionBean optionBean, WCJZSJ_Layer filterLayerView);

        void offFilterItemClick(OptionBean optionBean, WCJZSJ_Layer filterLayerView);
    }

    private WCJZSJ_Layer.OnIClickListener mOnIClickListener;

    /**
     * Records the listener and hands it with this layer to the adapter; callbacks stay off while
     * it is null.
     */
    public void setmOnClickListener(OnIClickListener mOnIClickListener) {
        this.mOnIClickListener = mOnIClickListener;
        adapter.setmOnClickListener(mOnIClickListener, this);
    }
}
