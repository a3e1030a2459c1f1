/*
 * Frame holding a three-column NoScroolGridView of single-choice options fetched from
 * Constants.UrlxcgdInquiryData with "complain_property" appended. getDicData parses the response
 * with fastjson into ComplainPropertyBean items and refills listDataZ, the list the
 * TS_LayerAdapter draws. An owner registers an OnIClickListener through setmOnClickListener, which
 * hands it to the adapter together with this view. Taps then reach the owner as onFilterItemClick
 * and offFilterItemClick.
 */
package com.example.shimaostaff.view.shaixuan.KHTS;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.alibaba.fastjson.JSON;
import com.example.shimaostaff.bean.ComplainPropertyBean;
import com.example.shimaostaff.bean.OptionBean;
import com.example.shimaostaff.net.Constants;
import com.example.shimaostaff.net.RequestData;
import com.example.shimaostaff.net.okhttp.callback.ResponseCallBack;
import com.example.shimaostaff.tools.Tools_page;
import com.example.shimaostaff.view.NoScroolGridView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class TS_LayerView extends FrameLayout {

    Context context;
    NoScroolGridView mGvController;
    public TS_LayerAdapter adapter;
    /**
     * This code only clears and refills this list, so the adapter holding the same object sees
     * current data.
     */
    public ArrayList<OptionBean> listDataZ = new ArrayList<>();

    public TS_LayerView(Context context) {
        super(context);
        initView(context);
    }

    public TS_LayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public TS_LayerView(Context context, AttributeSet attrs, int defStyleAttr) {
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
        adapter = new TS_LayerAdapter(context, listDataZ);
        mGvController.setAdapter(adapter);
        addView(mGvController);

        // mOnIClickListener is still null here, so this only gives the adapter its back-reference
        // to this view. The owner's later setmOnClickListener call installs the real listener.
        setmOnClickListener(mOnIClickListener);
    }



    public void getDicData(){
        RequestData.getRequest(Constants.UrlxcgdInquiryData + "complain_property", new ResponseCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // On failure the list is emptied and the grid redrawn, so the grid shows no
                // options rather than stale ones.
                listDataZ.clear();
                adapter.notifyDataSetChanged();
            }
            @Override
            public void onResponse(String response) {
                // Clearing first makes each response replace the options outright. Each
                // ComplainPropertyBean becomes an OptionBean built from getName and getKey, and
                // dataList collects the names alongside.
                listDataZ.clear();
                List<ComplainPropertyBean> complainPropertyBeanList = JSON.parseArray(response, ComplainPropertyBean.class);
                List<String> dataList = new ArrayList<>();
                for (int i=0;i<complainPropertyBeanList.size();i++){
                    dataList.add(complainPropertyBeanList.get(i).getName());
                    listDataZ.add(new OptionBean(complainPropertyBeanList.get(i).getName(), complainPropertyBeanList.get(i).getKey()));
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
         * Typed on TS_LayerView so that one listener can also implement
         * TSLB_LayerView.OnIClickListener, whose methods differ only in that parameter.
         */
        void onFilterItemClick(OptionBean option, TS_LayerView layerView);
        void offFilterItemClick(OptionBean option, TS_LayerView layerView);
    }
}
