/*
 * Slide-in filter panel holding two single-choice grids, a TS_LayerView and a TSLB_LayerView. Each
 * grid reports checks and unchecks to the matching overload below, which writes or empties the
 * static field tsProperty or tsCate. The reset button empties both fields and reloads both grids.
 * The confirm button passes both values to the owner's CallBackListener_Layer. showOrHide slides
 * the panel in or out, and a background tap also triggers it.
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

public class KHTS_LayerView extends LinearLayout implements View.OnClickListener ,TS_LayerView.OnIClickListener, TSLB_LayerView.OnIClickListener{

    private RelativeLayout rl_bg;
    private TS_LayerView tsxzLayer;
    private TSLB_LayerView tslbLayer;
    private TextView tvCZ,tvQD;
    private Context mContext;

    boolean isShow = false;

    public KHTS_LayerView(Context context) {
        super(context);
        initView(context);
    }

    public KHTS_LayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public KHTS_LayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        mContext = context;
        tsProperty = "";
        tsCate = "";
        LayoutInflater.from(context).inflate(R.layout.view_khts_layer, this);
        // In the layout editor the children are only inflated, not looked up or wired to
        // listeners.
        if (!isInEditMode()) {
            rl_bg= findViewById(R.id.rl_bg);
            rl_bg.setOnClickListener(this);
            tsxzLayer = findViewById(R.id.tsxz_layer);
            // Registering this panel routes both grids' events to the onFilterItemClick and
            // offFilterItemClick overloads below.
            tsxzLayer.setmOnClickListener(this);
            tslbLayer = findViewById(R.id.tslb_layer);
            tslbLayer.setmOnClickListener(this);
            tvCZ = findViewById(R.id.tv_cz);
            tvQD = findViewById(R.id.tv_qd);
            tvCZ.setOnClickListener(this);
            tvQD.setOnClickListener(this);
        }
    }

    public void showOrHide() {
        // Visible means slide out and hide; GONE or INVISIBLE means slide in and show, and the
        // background follows the panel.
        isShow = (getVisibility() == VISIBLE);
        Animation animation = AnimationUtils.loadAnimation(mContext,
                !isShow ? R.anim.in_from_right: R.anim.out_from_right);
        setAnimation(animation);
        setVisibility(!isShow ? VISIBLE:GONE);//设置view显示或者不显示
        rl_bg.setVisibility(isShow ? GONE:VISIBLE);
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_bg:
                // A background tap closes the open panel.
                if(rl_bg.getVisibility()==VISIBLE){
                    showOrHide();
                }
                break;
            case R.id.tv_cz:
                // Reset empties both filters and reloads both grids; getDicData refills each list
                // with new OptionBean objects, so the old checked flags are dropped with the old
                // objects.
                tsProperty = "";
                tsCate = "";
                tsxzLayer.getDicData();
                tslbLayer.getDicData();
                break;
            case R.id.tv_qd:
                // An empty string means no choice in that grid. mCallBackData is used without a
                // null check, so setCallBackListener_Layer has to be called before confirm is
                // tapped.
                mCallBackData.TSMode(tsProperty,tsCate);
                break;
        }
    }


/********更新物业类型********/
    public static String tsProperty = "";
    /**
     * tsProperty and tsCate are static, so every instance of this panel shares them. A new panel
     * starts them empty, as its options show nothing checked.
     */
    @Override
    public void onFilterItemClick(OptionBean option, TS_LayerView layerView) {
        // The overload is chosen by the grid's type: a check in the TS_LayerView grid sets only
        // tsProperty.
        tsProperty = option.value1;
    }

    @Override
    public void offFilterItemClick(OptionBean option, TS_LayerView layerView) {
        tsProperty = "";
    }


/********投诉类型********/
    public static String tsCate = "";
    @Override
    public void onFilterItemClick(OptionBean option, TSLB_LayerView layerView) {
        // A check in the TSLB_LayerView grid replaces tsCate; the adapter has already unchecked
        // the other options.
        tsCate = option.value1;
    }

    @Override
    public void offFilterItemClick(OptionBean option, TSLB_LayerView layerView) {
        tsCate = "";
    }




    //回调变量
    CallBackListener_Layer mCallBackData;
    //回调方法
    public void setCallBackListener_Layer(CallBackListener_Layer imp) {
        this.mCallBackData = imp;
    }
    //回调内容
    public interface CallBackListener_Layer {
        void TSMode(String proper, String cate);
    }
}
