/*
 * A slide-in filter panel that holds two option layers and reports their picks to a registered
 * callback. Picks from the WCJZSJ_Layer arrive through its listener methods and are kept in
 * `period`, and picks from the SFCS_Layer are kept in `status`. Both fields are static, so every
 * instance shares them. The tv_cz view clears both values and asks each layer to run getDicData
 * again. The tv_qd view passes the current pair to the callback, and showOrHide toggles the panel
 * with a slide animation, showing or hiding rl_bg along with it.
 */
package com.example.shimaostaff.view.shaixuan.JHGD;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.shimaostaff.R;
import com.example.shimaostaff.bean.OptionBean;
import com.example.shimaostaff.view.shaixuan.OTHER.SFCS_Layer;
import com.example.shimaostaff.view.shaixuan.OTHER.WCJZSJ_Layer;

public class JHGD_LayerView extends LinearLayout implements View.OnClickListener, WCJZSJ_Layer.OnIClickListener,SFCS_Layer.OnIClickListener {

    private RelativeLayout rl_bg;

    private WCJZSJ_Layer wcjzsjLayer;

    private SFCS_Layer sfcsLayer;

    /**
     * Static, so every instance and any other class reading it sees the same value; empty whenever
     * no WCJZSJ_Layer option is picked.
     */
    public static String period="";

    /**
     * Shared the same way as period, but fed by SFCS_Layer picks.
     */
    public static String status="";

    private TextView tvCZ, tvQD;
    public JHGD_LayerView(Context context) {
        super(context);
        initView(context);
    }

    public JHGD_LayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public JHGD_LayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Holds the visibility seen at the start of the last showOrHide call, not the current one.
     */
    boolean isShow = false;

    private void initView(Context context) {
        // Kept so that showOrHide can load its animations from it later.
        mContext = context;
        LayoutInflater.from(context).inflate(R.layout.view_jhgd_layer, this);
        // In the layout editor the lookups and listener wiring are skipped, so rl_bg and the other
        // view fields stay null there.
        if (!isInEditMode()) {

            rl_bg = (RelativeLayout) findViewById(R.id.rl_bg);
            rl_bg.setOnClickListener(this);

            wcjzsjLayer = (WCJZSJ_Layer) findViewById(R.id.wzjzsj_layer);
            // Both layers report their selections to this view, which writes them into period and
            // status.
            wcjzsjLayer.setmOnClickListener(this);

            sfcsLayer = (SFCS_Layer) findViewById(R.id.sfcs_layer);
            sfcsLayer.setmOnClickListener(this);

            tvCZ = findViewById(R.id.tv_cz);
            tvQD = findViewById(R.id.tv_qd);
            tvCZ.setOnClickListener(this);
            tvQD.setOnClickListener(this);
        }
    }

    public void showOrHide() {
        // isShow true means the panel was visible and now hides with out_from_right; false means
        // it now shows with in_from_right.
        isShow = getVisibility() == VISIBLE ? true : false;
        setAnimation(AnimationUtils.loadAnimation(mContext, isShow ? R.anim.out_from_right : R.anim.in_from_right));
        setVisibility(isShow ? GONE : VISIBLE);
        // rl_bg always ends with the same visibility as the panel.
        rl_bg.setVisibility(isShow ? GONE : VISIBLE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_bg:
                // rl_bg mirrors the panel's visibility, so a tap on it while it is visible hides
                // the panel.
                if (rl_bg.getVisibility() == VISIBLE) {
                    showOrHide();
                }
                break;
            case R.id.tv_cz:
                // Clears both stored values before each layer reloads its options through
                // getDicData.
                period="";
                status="";
                wcjzsjLayer.getDicData();
                sfcsLayer.getDicData();
                break;
            case R.id.tv_qd:
                // mCallBackData is used without a null check, so setCallBackListener_Layer must be
                // called before tv_qd can be tapped.
                mCallBackData.JHGDMode(period,status);
                break;
        }
    }

    @Override
    public void onFilterItemClick(OptionBean option, WCJZSJ_Layer view) {
        // Replaces any earlier period with the picked option's value1.
        period=option.value1;
    }

    @Override
    public void offFilterItemClick(OptionBean option,WCJZSJ_Layer view) {
        // Clears period no matter which option was deselected.
        period="";
    }

    @Override
    public void onFilterItemClick(OptionBean option, SFCS_Layer view) {
        status=option.value1;
    }

    @Override
    public void offFilterItemClick(OptionBean option,SFCS_Layer view) {
        status="";
    }


    private Context mContext;
    /**
     * Receives the final pair of filter values; either string is empty when nothing was picked on
     * that side.
     */
    public interface CallBackListener_Layer {
        void JHGDMode(String period, String status);
    }

    CallBackListener_Layer mCallBackData;

    public void setCallBackListener_Layer(CallBackListener_Layer callBackData) {
        mCallBackData = callBackData;
    }
}
