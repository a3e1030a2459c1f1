/*
 * Hosts a three-column NoScroolGridView of option rows inside a FrameLayout and connects it to a
 * GDLX_LayerViewAdapter. Every constructor calls initView, which builds the grid from the empty
 * listDataZ. A later getDicData call removes that grid and builds a fresh one with a new adapter
 * over the given list. The listener stored by setmOnClickListener is handed to each new adapter,
 * so callbacks survive a rebuild, and the listener may be set before or after data is loaded.
 */
package com.example.shimaostaff.view.shaixuan.PGD;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.example.shimaostaff.bean.OptionBean;
import com.example.shimaostaff.tools.Tools_page;
import com.example.shimaostaff.view.NoScroolGridView;

import java.util.ArrayList;

public class GDLX_LayerView extends FrameLayout {
    NoScroolGridView mGvController;
    Context context;
    public ArrayList<OptionBean> listDataZ = new ArrayList<>();
    private OnIClickListener mOnIClickListener;
    public GDLX_LayerViewAdapter adapter;

    public GDLX_LayerView(Context context) {
        super(context);
        initView(context);
    }

    public GDLX_LayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public GDLX_LayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public void initView(Context context) {
        this.context = context;
        // Builds the grid at once, so adapter is never null after construction and
        // setmOnClickListener can be called at any time.
        getDicData(listDataZ);
    }

    public void getDicData(ArrayList<OptionBean> listDataZ) {
        // Drops the previous grid so repeated loads never stack grids in the frame.
        removeView(mGvController);
        mGvController = new NoScroolGridView(context);
        mGvController.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mGvController.setBackgroundColor(Color.WHITE);
        mGvController.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        mGvController.setHorizontalSpacing(Tools_page.Dip(5, context));
        mGvController.setVerticalSpacing(Tools_page.Dip(8, context));
        mGvController.setNumColumns(3);
        // The adapter shares the passed list rather than the listDataZ field, so the field keeps
        // its old contents after a reload.
        adapter = new GDLX_LayerViewAdapter(context, listDataZ);
        mGvController.setAdapter(adapter);
        addView(mGvController);


        // Re-attaches the current listener, which is null on the first build, to the new adapter.
        setmOnClickListener(mOnIClickListener);

    }

    /**
     * The adapter calls onFilterItemClick when a row becomes the single selection and
     * offFilterItemClick when the selected row is tapped again; both receive the row index.
     */
    public interface OnIClickListener {
        void onFilterItemClick(int postion, GDLX_LayerView gridLayout);

        void offFilterItemClick(int postion, GDLX_LayerView gridLayout);

    }


    public void setmOnClickListener(OnIClickListener iOnItemClickListener) {
        this.mOnIClickListener = iOnItemClickListener;
        // Passes this view along so callbacks can tell which grid fired.
        adapter.setmOnClickListener(iOnItemClickListener, this);
    }
}
