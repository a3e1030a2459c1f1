/*
 * A slide-in filter panel with a single repair-category choice. Taps in the WX_LeiBie_Layer grid
 * arrive through onFilterItemClick and offFilterItemClick, which store the chosen option's value1
 * in the static cate. The reset button clears cate and reloads the grid's options. The confirm
 * button hands cate to the CallBackListener_Layer that the host set. showOrHide moves the panel
 * and its rl_bg backdrop together, and a tap on the backdrop closes the panel.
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

public class KHWX_LayerView extends LinearLayout
      implements View.OnClickListener, WX_LeiBie_Layer.OnIClickListener {
    /**
     * Holds the visibility read at the start of the last showOrHide call: true when the panel was
     * visible and is being hidden.
     */
    boolean isShow = false;
    private RelativeLayout rl_bg;
    private TextView tvCZ, tvQD;
    private Context mContext;
    private WX_LeiBie_Layer wxLeiBieLayer;
    /**
     * Static, so one category is shared by every instance. A new panel starts it empty, as its
     * options show nothing checked. The reset and the category callbacks all write this same field.
     */
    public static String cate = "";
    CallBackListener_Layer mCallBackData;


    public KHWX_LayerView(Context context) {
        super(context);
        initView(context);
    }

    public KHWX_LayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public KHWX_LayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        this.mContext = context;
        cate = "";
        LayoutInflater.from(context).inflate(R.layout.view_khwx_layer, this);
        // Child lookups and listeners are set up only at runtime; in the layout editor the
        // inflated layout is shown without them.
        if (!isInEditMode()) {//可视图编辑去除不支持元素。
            rl_bg = findViewById(R.id.rl_bg);
            rl_bg.setOnClickListener(this);
            wxLeiBieLayer = findViewById(R.id.wxlb_layer);
            wxLeiBieLayer.setmOnClickListener(this);

            tvCZ = findViewById(R.id.tv_cz);
            tvQD = findViewById(R.id.tv_qd);
            tvCZ.setOnClickListener(this);
            tvQD.setOnClickListener(this);
        }
    }


    /**
     * Reads the current visibility and flips it. A visible panel plays out_from_right and becomes
     * GONE; any other state plays in_from_right and becomes VISIBLE, and the backdrop follows.
     */
    public void showOrHide() {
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
                cate = "";
                // Reloads the category options, which refills the grid's list with newly built
                // OptionBean objects.
                wxLeiBieLayer.getDicData();
                break;
            case R.id.tv_qd://确定
                // setCallBackListener_Layer must have been called before confirm is tapped; cate
                // is empty after a reset or a deselect.
                mCallBackData.WXMode(cate);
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

    //创造接口
    public interface CallBackListener_Layer {
        void WXMode(String type);
    }

    public void setCallBackListener_Layer(CallBackListener_Layer mCallBackData) {
        this.mCallBackData = mCallBackData;
    }

}
