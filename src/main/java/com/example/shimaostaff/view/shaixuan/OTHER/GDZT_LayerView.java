/*
 * Shows the work-order statuses loaded from the server as a three-column single-choice grid.
 * initView builds the NoScroolGridView, starts the request in getDicData, then binds a
 * GDZT_LayerAdapter to the listDataZ field. When the response arrives, that same list is cleared,
 * refilled with one OptionBean per status name and the adapter notified, so the grid fills in once
 * loading finishes. Taps reach the listener set with setmOnClickListener as positions, which index
 * both listDataZ and workOrderStatusBeanList since both are filled in the same loop.
 */
package com.example.shimaostaff.view.shaixuan.OTHER;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.alibaba.fastjson.JSON;
import com.example.shimaostaff.bean.OptionBean;
import com.example.shimaostaff.bean.WorkOrderStatusBean;
import com.example.shimaostaff.net.Constants;
import com.example.shimaostaff.net.RequestData;
import com.example.shimaostaff.net.okhttp.callback.ResponseCallBack;
import com.example.shimaostaff.tools.Tools_page;
import com.example.shimaostaff.view.NoScroolGridView;
import com.example.shimaostaff.worklists.WorkListsActivity;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class GDZT_LayerView extends FrameLayout {
    Context context;
    NoScroolGridView mGvController;
    public GDZT_LayerAdapter adapter;
    /**
     * Holds the parsed statuses from the last response, in the same order as listDataZ, so a
     * position from the listener also indexes this list. It stays null until a response arrives.
     */
    public List<WorkOrderStatusBean> workOrderStatusBeanList;
    /**
     * Set when the field is initialized, which happens before initView runs, and never reassigned.
     * The adapter holds this exact instance, so refills must change its contents rather than
     * assign a new list.
     */
    public ArrayList<OptionBean> listDataZ = new ArrayList<>();
    public GDZT_LayerView(Context context) {
        super(context);
        initView(context);
    }

    public GDZT_LayerView(Context context,  AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public GDZT_LayerView(Context context,  AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }
    public void initView(Context context) {
        this.context = context;
        mGvController = new NoScroolGridView(context);
        mGvController.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mGvController.setBackgroundColor(Color.WHITE);
        mGvController.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        mGvController.setHorizontalSpacing(Tools_page.Dip(5.0F, context));
        mGvController.setVerticalSpacing(Tools_page.Dip(8.0F, context));
        mGvController.setNumColumns(3);
        // Starts the status request; onResponse later notifies the adapter created on the
        // following lines.
        getDicData();
        adapter = new GDZT_LayerAdapter(context, listDataZ);
        mGvController.setAdapter(adapter);

        this.addView(mGvController);
        // Hands the adapter the stored listener (null during construction) together with this
        // view.
        setmOnClickListener(mOnIClickListener);
    }

    /**
     * Reports the position of the status that a tap selected (onFilterItemClick) or cleared
     * (offFilterItemClick).
     */
    public interface OnIClickListener {
        void onFilterItemClick(int postion, GDZT_LayerView filterLayerView);

        void offFilterItemClick(int postion, GDZT_LayerView filterLayerView);
    }

    private GDZT_LayerView.OnIClickListener mOnIClickListener;

    public void setmOnClickListener(OnIClickListener mOnIClickListener) {
        this.mOnIClickListener = mOnIClickListener;
        adapter.setmOnClickListener(mOnIClickListener, this);
    }

    public void getDicData() {
        // The URL is the status endpoint with WorkListsActivity.Str_gdlx appended, read when this
        // method runs, so a later change to that static field needs another call to take effect.
        RequestData.getRequest(Constants.UrlxcgdWorkOrderStatus + WorkListsActivity.Str_gdlx, new ResponseCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(String response) {
                // Clearing first makes a repeated call replace the options instead of appending
                // duplicates.
                listDataZ.clear();
                workOrderStatusBeanList = JSON.parseArray(response, WorkOrderStatusBean.class);

                List<String> dataList = new ArrayList<>();
                for (int j = 0; j < workOrderStatusBeanList.size(); j++) {
                    dataList.add(workOrderStatusBeanList.get(j).getName());
                    // Each status becomes an option built from its name and an empty string.
                    listDataZ.add(new OptionBean(workOrderStatusBeanList.get(j).getName(),""));
                }
                adapter.notifyDataSetChanged();
            }
        });
    }

}
