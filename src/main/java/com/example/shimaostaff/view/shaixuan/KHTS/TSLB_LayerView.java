/*
 * Frame holding a three-column NoScroolGridView of single-choice options fetched from
 * Constants.UrlxcgdTSGetBaseList. getDicData parses the response with fastjson into
 * TSGetBaseListBean items and refills listDataZ, the list the TSLB_LayerAdapter draws. An owner
 * registers an OnIClickListener through setmOnClickListener, which hands it to the adapter
 * together with this view. Taps then reach the owner as onFilterItemClick and offFilterItemClick.
 */
package com.example.shimaostaff.view.shaixuan.KHTS;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.alibaba.fastjson.JSON;
import com.example.shimaostaff.bean.OptionBean;
import com.example.shimaostaff.bean.TSGetBaseListBean;
import com.example.shimaostaff.net.Constants;
import com.example.shimaostaff.net.RequestData;
import com.example.shimaostaff.net.okhttp.callback.ResponseCallBack;
import com.example.shimaostaff.tools.Tools_page;
import com.example.shimaostaff.view.NoScroolGridView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class TSLB_LayerView extends FrameLayout {

    Context context;
    NoScroolGridView mGvController;
    public TSLB_LayerAdapter adapter;
    /**
     * This code only clears and refills this list, so the adapter holding the same object sees
     * current data.
     */
    public ArrayList<OptionBean> listDataZ = new ArrayList<>();

    public TSLB_LayerView(Context context) {
        super(context);
        initView(context);
    }

    public TSLB_LayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public TSLB_LayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public void initView(Context context) {
        this.context = context;
        mGvController = new NoScroolGridView(context);
        mGvController.setLayoutParams(
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mGvController.setBackgroundColor(0xffffffff);
        // Blocking descendant focus keeps focus on the grid rather than on its cells.
        mGvController.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        mGvController.setHorizontalSpacing(
                Tools_page.Dip(5f, context));//设置水平间距
        mGvController.setVerticalSpacing(
                Tools_page.Dip(8f, context));//设置垂直间距
        mGvController.setNumColumns(3);

        getDicData();
        adapter = new TSLB_LayerAdapter(context, listDataZ);
        mGvController.setAdapter(adapter);
        addView(mGvController);

        // mOnIClickListener is still null here, so this only gives the adapter its back-reference
        // to this view. The owner's later setmOnClickListener call installs the real listener.
        setmOnClickListener(mOnIClickListener);
    }



    public void getDicData(){
        RequestData.getRequest(Constants.UrlxcgdTSGetBaseList, new ResponseCallBack() {
            // A failed request leaves listDataZ and the grid as they were.
            @Override
            public void onError(Call call, Exception e, int id) {
            }
            @Override
            public void onResponse(String response) {
                // Clearing first makes each response replace the options outright. Each
                // TSGetBaseListBean becomes an OptionBean built from getDataName and getDataKey,
                // and dataList collects the names alongside.
                listDataZ.clear();
                List<TSGetBaseListBean> tsGetBaseListBeanList = JSON.parseArray(response, TSGetBaseListBean.class);
                List<String> dataList = new ArrayList<>();
                for (int i=0;i<tsGetBaseListBeanList.size();i++){
                    dataList.add(tsGetBaseListBeanList.get(i).getDataName());
                    listDataZ.add(new OptionBean(tsGetBaseListBeanList.get(i).getDataName(), tsGetBaseListBeanList.get(i).getDataKey()));
                }
                adapter.notifyDataSetChanged();

            }
        });
    }


    //回调变量
    private OnIClickListener mOnIClickListener;
    //回调方法
    public void setmOnClickListener(OnIClickListener mOnIClickListener) {
        this.mOnIClickListener = mOnIClickListener;
        // The adapter has to exist before this runs; initView creates it before making its own
        // call here.
        this.adapter.setmOnClickListener(mOnIClickListener, this);
    }
    //回调内容
    public interface OnIClickListener {
        /**
         * Typed on TSLB_LayerView so that one listener can also implement
         * TS_LayerView.OnIClickListener, whose methods differ only in that parameter.
         */
        void onFilterItemClick(OptionBean option, TSLB_LayerView layerView);
        void offFilterItemClick(OptionBean option, TSLB_LayerView layerView);
    }
}
