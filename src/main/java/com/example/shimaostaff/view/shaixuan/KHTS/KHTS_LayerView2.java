/*
 * Slide-in filter panel holding four single-choice grids: TS_LayerView, TSLB_LayerView,
 * GDZT_LayerView and CRC_Layer. Each grid reports checks and unchecks to its matching overload
 * below, which writes or empties one of tsProperty, tsCate, tsStatus and tsUserId; an empty string
 * means no filter. The reset button empties all four and reloads every grid, and the confirm
 * button hands all four to the owner's CallBackListener_Layer. Unlike KHTS_LayerView, these fields
 * belong to each instance, so separate panels keep separate choices.
 */
package com.example.shimaostaff.view.shaixuan.KHTS;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.shimaostaff.R;
import com.example.shimaostaff.bean.OptionBean;
import com.example.shimaostaff.view.MyApplication;
import com.example.shimaostaff.view.shaixuan.OTHER.CRC_Layer;
import com.example.shimaostaff.view.shaixuan.OTHER.GDZT_LayerView;

public class KHTS_LayerView2 extends LinearLayout implements View.OnClickListener, TS_LayerView.OnIClickListener, TSLB_LayerView.OnIClickListener, GDZT_LayerView.OnIClickListener, CRC_Layer.OnIClickListener{

    private RelativeLayout rl_bg;
    private TS_LayerView tsxzLayer;
    private TSLB_LayerView tslbLayer;
    private GDZT_LayerView gdztLayerView;
    private CRC_Layer crcLayer;
    private TextView tvCZ,tvQD;
    private Context mContext;

    boolean isShow = false;

    public KHTS_LayerView2(Context context) {
        super(context);
        initView(context);
    }

    public KHTS_LayerView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public KHTS_LayerView2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        mContext = context;
        LayoutInflater.from(context).inflate(R.layout.view_khts_layer2, this);
        // In the layout editor the children are only inflated, not looked up or wired.
        if (!isInEditMode()) {
            rl_bg= findViewById(R.id.rl_bg);
            rl_bg.setOnClickListener(this);
            tsxzLayer = findViewById(R.id.tsxz_layer);
            tsxzLayer.setmOnClickListener(this);
            tslbLayer = findViewById(R.id.tslb_layer);
            tslbLayer.setmOnClickListener(this);
            gdztLayerView = findViewById(R.id.gdzt_layer);
            // Each setmOnClickListener call routes that grid's events to the overload here that is
            // typed for it.
            gdztLayerView.setmOnClickListener(this);
            crcLayer = findViewById(R.id.crc_layer);
            crcLayer.setmOnClickListener(this);
            tvCZ = findViewById(R.id.tv_cz);
            tvQD = findViewById(R.id.tv_qd);
            tvCZ.setOnClickListener(this);
            tvQD.setOnClickListener(this);
        }
    }

    public void showOrHide() {
        // Visible means slide out and hide; GONE or INVISIBLE means slide in and show.
        isShow = (getVisibility() == VISIBLE);
        Animation animation = AnimationUtils.loadAnimation(mContext,
                !isShow ? R.anim.in_from_right: R.anim.out_from_right);
        setAnimation(animation);
        setVisibility(!isShow ? VISIBLE:GONE);//设置view显示或者不显示
        // The background is shown with the panel and hidden with it, and a tap on it closes the
        // panel through onClick.
        rl_bg.setVisibility(isShow ? GONE:VISIBLE);
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_bg:
                if(rl_bg.getVisibility()==VISIBLE){
                    showOrHide();
                }
                break;
            case R.id.tv_cz:
                // Reset empties all four filters, then reloads each grid, and the fresh option
                // list drops the old checked state.
                tsProperty = "";
                tsCate = "";
                tsStatus = "";
                tsUserId = "";
                tsxzLayer.getDicData();
                tslbLayer.getDicData();
                gdztLayerView.getDicData();
                crcLayer.getDicData();
                break;
            case R.id.tv_qd:
                // This is called without a null check, so setCallBackListener_Layer has to come
                // before the first confirm tap.
                mCallBackData.TSMode(tsProperty,tsCate,tsStatus,tsUserId);
                break;
        }
    }


    /********更新物业类型********/
    public String tsProperty = "";
    @Override
    public void onFilterItemClick(OptionBean option, TS_LayerView layerView) {
        tsProperty = option.value1;
    }

    @Override
    public void offFilterItemClick(OptionBean option, TS_LayerView layerView) {
        tsProperty = "";
    }


    /********投诉类型********/
    public String tsCate = "";
    @Override
    public void onFilterItemClick(OptionBean option, TSLB_LayerView layerView) {
        tsCate = option.value1;
    }

    @Override
    public void offFilterItemClick(OptionBean option, TSLB_LayerView layerView) {
        tsCate = "";
    }



    /********工单状态********/
    public String tsStatus = "";
    @Override
    public void onFilterItemClick(int option, GDZT_LayerView layerView) {
        // This grid reports a position, not an OptionBean. The position indexes
        // gdztLayerView.workOrderStatusBeanList and the key found there is stored, so the position
        // must be valid for that list.
        tsStatus = gdztLayerView.workOrderStatusBeanList.get(option).getKey();
    }

    @Override
    public void offFilterItemClick(int option, GDZT_LayerView layerView) {
        tsStatus = "";
    }


    /********处理人********/
    public String tsUserId = "";
    @Override
    public void onFilterItemClick(OptionBean option, CRC_Layer layerView) {
        // Picking the option named "全部" clears the filter. Any other option stores
        // MyApplication.get().userId() rather than a value taken from the option itself.
        if(option.name.equals("全部")){
            tsUserId = "";
        }else {
            tsUserId = MyApplication.get().userId();
        }
    }

    /**
     * Deselecting a handler option clears tsUserId.
     */
    @Override
    public void offFilterItemClick(OptionBean option, CRC_Layer layerView) {
        tsUserId = "";
    }


    //回调变量
    CallBackListener_Layer mCallBackData;
    //回调方法
    public void setCallBackListener_Layer(CallBackListener_Layer imp) {
        this.mCallBackData = imp;
    }
    //回调内容
    public interface CallBackListener_Layer {
        void TSMode(String proper, String cate,String status,String userId);
    }


}
