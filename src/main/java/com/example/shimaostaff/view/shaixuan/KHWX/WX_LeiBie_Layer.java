/*
 * Shows repair-category options in a three-column grid that is built in code and filled from the
 * server. getDicData fills listDataZ, the same list object that WX_LeiBie_LayerAdapter draws from,
 * and then tells the adapter to redraw. The adapter handles the taps and reports them to the
 * OnIClickListener given through setmOnClickListener, passing this layer along with each one.
 */
package com.example.shimaostaff.view.shaixuan.KHWX;

import android.content.Context;
import android.graphics.Color;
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

public class WX_LeiBie_Layer extends FrameLayout {


    NoScroolGridView mGvController;
    Context context;
    public WX_LeiBie_LayerAdapter adapter;
    private OnIClickListener mOnIClickListener;
    /**
     * The adapter reads this same list object directly, so it has to be changed in place rather
     * than replaced.
     */
    public ArrayList<OptionBean> listDataZ = new ArrayList<>();

    public WX_LeiBie_Layer(Context context) {
        super(context);
        initView(context);
    }

    public WX_LeiBie_Layer(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public WX_LeiBie_Layer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public void initView(Context context) {

        this.context = context;

        mGvController = new NoScroolGridView(context);
        mGvController.setLayoutParams(new ViewGroup.LayoutParams(
              ViewGroup.LayoutParams.MATCH_PARENT,
              ViewGroup.LayoutParams.MATCH_PARENT));
        mGvController.setBackgroundColor(Color.WHITE);
        // Keeps focus at the grid itself instead of passing it to the cells.
        mGvController.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        mGvController.setHorizontalSpacing(Tools_page.Dip(5, context));
        mGvController.setVerticalSpacing(Tools_page.Dip(8, context));
        mGvController.setNumColumns(3);

        /*** 获取数据 */
        getDicData();


        // The adapter is given listDataZ itself, so later fills of that list appear after
        // notifyDataSetChanged.
        adapter = new WX_LeiBie_LayerAdapter(context, listDataZ);
        mGvController.setAdapter(adapter);


        addView(mGvController);

        // mOnIClickListener is still null at this point, so this call only links the adapter to
        // this layer. The host's listener arrives through a later setmOnClickListener call.
        setmOnClickListener(mOnIClickListener);

    }

    /**
     * Fetches the category list and replaces the contents of listDataZ; the panels call it at
     * start-up and again on reset.
     */
    public void getDicData() {
        RequestData.getRequest(Constants.UrlxcgdTSGetBaseList,
              new ResponseCallBack() {
                  @Override
                  public void onError(Call call, Exception e, int i) {
                      // On failure the grid is emptied rather than left showing the old options.
                      listDataZ.clear();
                      adapter.notifyDataSetChanged();
                  }

                  @Override
                  public void onResponse(String response) {
                      listDataZ.clear();
                      List<TSGetBaseListBean> tsGetBaseListBeanList = JSON.parseArray(response, TSGetBaseListBean.class);
                      List<String> stringList = new ArrayList<>();
                      for (int i = 0; i < tsGetBaseListBeanList.size(); i++) {
                          stringList.add(tsGetBaseListBeanList.get(i).getDataName());
                          // Each parsed entry becomes one option, built from its data name and
                          // data key and kept in server order.
                          listDataZ.add(new OptionBean(tsGetBaseListBeanList.get(i).getDataName(), tsGetBaseListBeanList.get(i).getDataKey()));
                      }
                      adapter.notifyDataSetChanged();
                  }
              });
    }

    public void setmOnClickListener(OnIClickListener mOnClickListener) {
        this.mOnIClickListener = mOnClickListener;

        // The adapter keeps both the listener and this layer, and it passes the layer back as the
        // view argument of each callback.
        adapter.setmOnClickListener(mOnIClickListener, this);
    }

    public interface OnIClickListener {
        void onFilterItemClick(OptionBean optionItem, WX_LeiBie_Layer view);

        void offFilterItemClick(OptionBean optionItem, WX_LeiBie_Layer view);
    }
}
