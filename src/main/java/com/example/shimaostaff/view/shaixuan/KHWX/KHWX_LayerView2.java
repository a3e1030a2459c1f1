/*
 * A slide-in filter panel that combines three choices: a repair category from WX_LeiBie_Layer, an
 * order status from GDZT_LayerView and a repairer choice from CRC_Layer. Each child calls back
 * into the overloaded onFilterItemClick and offFilterItemClick, which write cate, state and
 * wxUserId; unlike KHWX_LayerView, these are per-instance fields. Reset clears all three values
 * and asks every child to reload its options. Confirm hands the three values to the host's
 * CallBackListener_Layer. showOrHide slides the panel and its rl_bg backdrop in or out together.
 */
package com.example.shimaostaff.view.shaixuan.KHWX;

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

public class KHWX_LayerView2 extends LinearLayout
      implements View.OnClickListener, WX_LeiBie_Layer.OnIClickListener,
      GDZT_LayerView.OnIClickListener, CRC_Layer.OnIClickListener {
    boolean isShow = false;
    private RelativeLayout rl_bg;
    private TextView tvCZ, tvQD;
    private Context mContext;
    private WX_LeiBie_Layer wxLeiBieLayer;
    private GDZT_LayerView gdztLayerView;
    private CRC_Layer crcLayer;
    /**
     * Each of these three fields uses an empty string to mean no filter, which is what reset and
     * every deselect write.
     */
    public String cate = "";//类别
    public String state = "";//状态
    public String wxUserId = "";//维修人员
    CallBackListener_Layer mCallBackData;
    public KHWX_LayerView2(Context context) {
        super(context);
        initView(context);
    }

    public KHWX_LayerView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public KHWX_LayerView2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        this.mContext = context;
        LayoutInflater.from(context).inflate(R.layout.view_khwx_layer2, this);
        if (!isInEditMode()) {//可视图编辑去除不支持元素。
            rl_bg = findViewById(R.id.rl_bg);
            rl_bg.setOnClickListener(this);
            wxLeiBieLayer = findViewById(R.id.wxlb_layer);
            wxLeiBieLayer.setmOnClickListener(this);
            gdztLayerView = findViewById(R.id.gdzt_layer);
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
        // Works like KHWX_LayerView's toggle: a visible panel slides out and hides, and any other
        // state slides in and shows.
        isShow = (getVisibility() == VISIBLE);
        Animation anim = AnimationUtils.loadAnimation(mContext,
              isShow ? R.anim.out_from_right : R.anim.in_from_right);
        setAnimation(anim);
        setVisibility(isShow ? GONE : VISIBLE);
        rl_bg.setVisibility(isShow ? GONE : VISIBLE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_bg:
                if (rl_bg.getVisibility() == VISIBLE) {
                    showOrHide();
                }
                break;
            case R.id.tv_cz://重置
                // The fields are cleared first, then each child reloads its options through its
                // own getDicData.
                cate = "";
                state = "";
                wxUserId = "";
                wxLeiBieLayer.getDicData();
                gdztLayerView.getDicData();
                crcLayer.getDicData();
                break;
            case R.id.tv_qd://确定
                // Requires setCallBackListener_Layer to have been called first; all three values
                // are sent even when they are empty.
                mCallBackData.WXMode(cate, state, wxUserId);
                break;

            default:
                break;
        }
    }

    //维修类别
    @Override
    public void onFilterItemClick(OptionBean option, WX_LeiBie_Layer view) {
        cate = option.value1;
    }

    @Override
    public void offFilterItemClick(OptionBean option, WX_LeiBie_Layer view) {
        cate = "";
    }

    //工单状态
    @Override
    public void onFilterItemClick(int option, GDZT_LayerView view) {
        // option is a position, not a bean, so the key is looked up in gdztLayerView's
        // workOrderStatusBeanList; for example, option 2 sends the key of that list's third entry.
        state = gdztLayerView.workOrderStatusBeanList.get(option).getKey();
    }

    @Override
    public void offFilterItemClick(int option, GDZT_LayerView view) {
        state = "";
    }

    @Override
    public void onFilterItemClick(OptionBean option, CRC_Layer view) {
        // The option named 全部 clears the filter. Any other option filters by
        // MyApplication.get().userId(), whatever that option's own value is.
        if (option.name.equals("全部")) {
            wxUserId = "";  //全部则不传值
        } else {
            wxUserId = MyApplication.get().userId();
        }
    }

    /**
     * Deselecting here clears wxUserId.
     */
    @Override
    public void offFilterItemClick(OptionBean option, CRC_Layer view) {
        wxUserId = "";
    }


    //创造接口
    public interface CallBackListener_Layer {
        /**
         * Receives the confirmed filters; each one is an empty string when it is not set.
         */
        void WXMode(String cate, String state, String wxUserId);
    }

    public void setCallBackListener_Layer(CallBackListener_Layer mCallBackData) {
        this.mCallBackData = mCallBackData;
    }

}
