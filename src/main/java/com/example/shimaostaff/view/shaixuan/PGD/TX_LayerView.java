/*
 * Shows the top-level types as a three-column single-choice grid, filled from two requests run in
 * sequence: resource types first, then the full type tree. Tree items whose parentId equals their
 * typeId are taken as top-level types, and their names fill listDataZ, the list the adapter
 * displays. getDicData runs from the constructor and again on reset; each run rebuilds the grid
 * and adapter and rewires the stored listener. PGD_Layer reads the public lists afterwards to
 * resolve picks and children.
 */
package com.example.shimaostaff.view.shaixuan.PGD;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridView;

import com.alibaba.fastjson.JSON;
import com.example.shimaostaff.bean.OptionBean;
import com.example.shimaostaff.bean.PGdlxBean;
import com.example.shimaostaff.bean.ResourceTypeBean;
import com.example.shimaostaff.net.Constants;
import com.example.shimaostaff.net.RequestData;
import com.example.shimaostaff.net.okhttp.callback.ResponseCallBack;
import com.example.shimaostaff.tools.Tools_page;
import com.example.shimaostaff.view.NoScroolGridView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class TX_LayerView extends FrameLayout {
    NoScroolGridView mGvController;
    public TX_LayerViewAdapter adapter;

    private OnIClickListener mOnIClickListener;

    /**
     * Filled only by the request callbacks; they stay null until the responses arrive, and a
     * failed request keeps the previous values.
     */
    public List<ResourceTypeBean> resourceTypeBeans;
    public List<PGdlxBean> pGdlxBeanList;
    public List<PGdlxBean> txList;
    public List<String> txStrList;
    /**
     * Passed by reference to the adapter, so clearing and refilling it followed by
     * notifyDataSetChanged updates the grid in place.
     */
    public ArrayList<OptionBean> listDataZ = new ArrayList<>();
    Context context;
    public TX_LayerView(Context context) {
        super(context);
        initView(context);
    }

    public TX_LayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public TX_LayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public void initView(Context mContext) {
        context = mContext;
        getDicData();
    }

    /**
     * 加载字典表的数据
     */
    public void getDicData() {
        ViewGroup.LayoutParams gvConParam = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Drops the grid built by any earlier call so that repeated loads do not stack grids.
        removeView(mGvController);
        mGvController = new NoScroolGridView(context);
        mGvController.setLayoutParams(gvConParam);
        mGvController.setBackgroundColor(Color.WHITE);
        mGvController.setDescendantFocusability(GridView.FOCUS_BLOCK_DESCENDANTS);
        mGvController.setHorizontalSpacing(Tools_page.Dip(5.0f, context));
        mGvController.setVerticalSpacing(Tools_page.Dip(8.0f, context));
        mGvController.setNumColumns(3);
        adapter = new TX_LayerViewAdapter(context,listDataZ);
        mGvController.setAdapter(adapter);
        addView(mGvController);

        // The adapter is new, so the stored listener must be attached again; on the constructor's
        // call that listener is still null until PGD_Layer sets it.
        setmOnClickListener(mOnIClickListener);

        RequestData.getRequest(Constants.UrlxcgdRESOURCETYPE, new ResponseCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response) {
                resourceTypeBeans = JSON.parseArray(response,ResourceTypeBean.class);
                // Nested so that the type tree is parsed only after resourceTypeBeans is set,
                // which PGD_Layer needs when a type is picked.
                RequestData.getRequest(Constants.UrlxcgdPGdlx, new ResponseCallBack() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response) {
                        pGdlxBeanList = JSON.parseArray(response,PGdlxBean.class);
                        txList = new ArrayList<>();
                        for (int i = 0; i < pGdlxBeanList.size(); i++) {
                            // An item whose parentId equals its typeId is treated as a top-level
                            // type.
                            if (pGdlxBeanList.get(i).getParentId().equals(pGdlxBeanList.get(i).getTypeId())){
                                txList.add(pGdlxBeanList.get(i));
                            }
                        }
                        // txList, txStrList and listDataZ are built in the same order, so grid
                        // position i refers to the same type in all three.
                        listDataZ.clear();
                        txStrList = new ArrayList<>();
                        for (int i = 0; i < txList.size(); i++) {
                            txStrList.add(txList.get(i).getName());

                            listDataZ.add(new OptionBean(txList.get(i).getName(),""));
                        }

                        adapter.notifyDataSetChanged();
                    }
                });

            }

        });
    }



    /**
     * Requires the adapter, so it works only after getDicData has created one.
     */
    public void setmOnClickListener(OnIClickListener onIClickListener) {
        mOnIClickListener = onIClickListener;
        adapter.setmOnClickListener(mOnIClickListener,this);
    }

    /**
     * onFilterItemClick fires on selecting a type, offFilterItemClick on deselecting it; both pass
     * the grid position.
     */
    public interface OnIClickListener {
        void onFilterItemClick(int postion,TX_LayerView view);

        void offFilterItemClick(int option,TX_LayerView view);
    }
}
