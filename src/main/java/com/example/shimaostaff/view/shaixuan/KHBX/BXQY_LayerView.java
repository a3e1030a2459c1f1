/*
 * A FrameLayout with a three-column option grid whose entries come from a network request.
 * getDicData requests Constants.UrlxcgdRepairArea, parses the response as RepairAreaBean entries,
 * rebuilds listDataZ as one unchecked OptionBean per entry name and refreshes the adapter.
 * initView also requests Constants.UrlxcgdGetRepairTypeMapList and stores the parsed result in
 * getRepairTypeMapListBean, or null on error. Both requests answer through callbacks, so the grid
 * first shows whatever listDataZ holds and fills once the response is handled. BXQY_LayerAdapter
 * handles the taps and forwards them to the registered OnIClickListener, naming this view as the
 * source.
 */
package com.example.shimaostaff.view.shaixuan.KHBX;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.alibaba.fastjson.JSON;
import com.example.shimaostaff.bean.GetRepairTypeMapListBean;
import com.example.shimaostaff.bean.OptionBean;
import com.example.shimaostaff.bean.RepairAreaBean;
import com.example.shimaostaff.net.Constants;
import com.example.shimaostaff.net.RequestData;
import com.example.shimaostaff.net.okhttp.callback.ResponseCallBack;
import com.example.shimaostaff.tools.Tools_page;
import com.example.shimaostaff.view.NoScroolGridView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class BXQY_LayerView extends FrameLayout {

    NoScroolGridView mGvController;
    Context context;
    public BXQY_LayerAdapter adapter;

    public ArrayList<OptionBean> listDataZ = new ArrayList<>();

    /**
     * Null until a response is parsed, and set back to null when the request fails, so readers
     * must handle both cases.
     */
    public GetRepairTypeMapListBean getRepairTypeMapListBean;

    public BXQY_LayerView(Context context) {
        super(context);
        initView(context);
    }

    public BXQY_LayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public BXQY_LayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public void initView(Context context) {
        this.context = context;
        mGvController = new NoScroolGridView(context);
        mGvController.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        mGvController.setBackgroundColor(Color.WHITE);
        mGvController.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        mGvController.setHorizontalSpacing(Tools_page.Dip(5, context));
        mGvController.setVerticalSpacing(Tools_page.Dip(8, context));
        mGvController.setNumColumns(3);

        // The response body is parsed with fastjson into GetRepairTypeMapListBean.
        RequestData.getRequest(Constants.UrlxcgdGetRepairTypeMapList, new ResponseCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                getRepairTypeMapListBean=null;
            }

            @Override
            public void onResponse(String response) {
                getRepairTypeMapListBean = JSON.parseObject(response, GetRepairTypeMapListBean.class);
            }
        });

        // The request starts before the adapter is created on the next line, and onResponse calls
        // adapter.notifyDataSetChanged, so that call relies on the assignment having already run.
        getDicData();
        // The adapter wraps listDataZ itself, so filling that list in onResponse is what populates
        // the grid.
        adapter = new BXQY_LayerAdapter(context, listDataZ,handler);
        mGvController.setAdapter(adapter);
        addView(mGvController);

        setmOnClickListener(mOnIClickListener);
    }

    /**
     * Holds the entries from the last successful response in server order, and listDataZ holds
     * their names at the same indexes, so a reported position maps straight back here.
     */
    public List<RepairAreaBean> repairAreaBeanList = new ArrayList<>();

    public void getDicData() {
        RequestData.getRequest(Constants.UrlxcgdRepairArea, new ResponseCallBack() {

            // A failed request leaves listDataZ, repairAreaBeanList and the grid as they were.
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(String response) {
                // Clearing first makes a repeated getDicData replace the cells rather than append,
                // so two entries fetched twice still show as two cells.
                listDataZ.clear();
                repairAreaBeanList = JSON.parseArray(response, RepairAreaBean.class);
                List<String> list = new ArrayList<>();
                for (int i = 0; i < repairAreaBeanList.size(); i++) {
                    list.add(repairAreaBeanList.get(i).getName());
                    // Each option is created unchecked, so a reload drops any earlier selection.
                    listDataZ.add(new OptionBean(repairAreaBeanList.get(i).getName(), false));
                }
                adapter.notifyDataSetChanged();
            }
        });
    }

    private OnIClickListener mOnIClickListener;

    public void setmOnClickListener(OnIClickListener l) {
        mOnIClickListener = l;
        // The adapter must exist before this is called; initView creates it before calling this.
        adapter.setmOnClickListener(mOnIClickListener, this);
    }

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

        }
    };

    /**
     * position indexes listDataZ and repairAreaBeanList alike.
     */
    public interface OnIClickListener {
        void onFilterItemClick(int position, BXQY_LayerView grispAdapter);

        void offFilterItemClick(int position, BXQY_LayerView grispAdapter);
    }
}
