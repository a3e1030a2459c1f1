/*
 * Drives a slide-in repair filter panel with three cascading choices: a repair area, a level-one
 * category and a level-two category. Picking an area in bxqyLayer fills bxlbLayer from the outdoor
 * or indoor list of the area panel's getRepairTypeMapListBean. Picking there fills bxxlLayer from
 * that entry's children. Each pick writes a key into the static fields bxArea, cateLv1 and
 * cateLv2, and tv_qd hands the three keys to the registered CallBackListener_Layer. Deselecting a
 * level clears its key and every key below it, and hides the panels beneath it.
 */
package com.example.shimaostaff.view.shaixuan.KHBX;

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
import com.example.shimaostaff.bean.GetRepairTypeMapListBean;
import com.example.shimaostaff.bean.OptionBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the OnIClickListener of all three sub-panels; Java tells the callbacks apart by the view
 * type in each signature.
 */
public class KHBX_LayerView extends LinearLayout implements View.OnClickListener, BXQY_LayerView.OnIClickListener
        , BXLB_LayerView.OnIClickListener, BXXL_LayerView.OnIClickListener {
    /**
     * Static, so the choices are shared by every instance. A new panel starts them empty, as its
     * options show nothing checked; tv_cz and the deselect callbacks clear them too.
     */
    public static String bxArea = "";
    public static String cateLv1 = "";
    public static String cateLv2 = "";

    private Context mContext;

    /**
     * Holds the grid position of the chosen area; position 0 selects the outdoor list and any
     * other position selects the indoor list, for both later levels.
     */
    public int stat = 0;
    //选中的一级报修类别位置
    private int lbPosition = 0;
    /**
     * Set only by showOrHide, from the visibility the panel had before the toggle.
     */
    boolean isShow = false;
    private RelativeLayout rl_bg;
    private TextView tvCZ;
    private TextView tvQD;

    private BXQY_LayerView bxqyLayer;
    private LinearLayout _lyBxlb;
    private BXLB_LayerView bxlbLayer;
    private LinearLayout _lyBxxl;
    private BXXL_LayerView bxxlLayer;

    public KHBX_LayerView(Context context) {
        super(context);
        initView(context);
    }

    public KHBX_LayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public KHBX_LayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Resets the shared static keys, so a newly built panel never sends choices left over from
     * another instance.
     */
    private void initView(Context context) {
        mContext = context;
        bxArea = "";
        cateLv1 = "";
        cateLv2 = "";
        LayoutInflater.from(context).inflate(R.layout.view_khbx_layer, this);
        // In the layout editor only the inflated layout is shown; child lookups and listener
        // wiring are skipped, so every field below stays null there.
        if (!isInEditMode()) {
            rl_bg = findViewById(R.id.rl_bg);
            rl_bg.setOnClickListener(this);

            _lyBxlb = findViewById(R.id._ly_bxlb);
            _lyBxxl = findViewById(R.id._ly_bxxl);

            //取出菜单栏空间实例
            bxqyLayer = findViewById(R.id.bxqy_layer);
            bxqyLayer.setmOnClickListener(this);

            bxlbLayer = findViewById(R.id.bxlb_layer);
            bxlbLayer.setmOnClickListener(this);

            bxxlLayer = findViewById(R.id.bxxl_layer);
            bxxlLayer.setmOnClickListener(this);

            tvCZ = findViewById(R.id.tv_cz);
            tvQD = findViewById(R.id.tv_qd);
            tvCZ.setOnClickListener(this);
            tvQD.setOnClickListener(this);
        }
    }

    /**
     * Toggles the panel: a visible panel loads out_from_right and becomes GONE, a hidden one loads
     * in_from_right and becomes VISIBLE, and rl_bg follows the same state.
     */
    public void showOrHide() {
        isShow = this.getVisibility() == VISIBLE ? true : false;//获取图层的状态
        //设置进出的动画效果
        Animation inAnimation = AnimationUtils.loadAnimation(mContext, isShow ? R.anim.out_from_right : R.anim.in_from_right);
        this.setAnimation(inAnimation);
        this.setVisibility(isShow ? GONE : VISIBLE);
        rl_bg.setVisibility(isShow ? GONE : VISIBLE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_bg:
                // The backdrop closes the panel only while it is shown.
                if (rl_bg.getVisibility() == VISIBLE) {
                    showOrHide();
                }
                break;
            // Resetting clears all three keys and hides both category panels; only the area panel
            // is reloaded, through bxqyLayer.getDicData().
            case R.id.tv_cz:
                bxArea = "";
                cateLv1 = "";
                cateLv2 = "";

                _lyBxlb.setVisibility(GONE);
                _lyBxxl.setVisibility(GONE);

                bxqyLayer.getDicData();
                break;
            case R.id.tv_qd:
                // setCallBackListener_Layer must have run first; with mCallBackData still null
                // this call throws a NullPointerException.
                mCallBackData.BXMode(bxArea, cateLv1, cateLv2);
                break;
        }
    }

    @Override
    public void onFilterItemClick(int postion, BXQY_LayerView view) {
        this.stat = postion;
        // The area key is read by grid position from repairAreaBeanList, so that list and the area
        // grid must share one order.
        bxArea = bxqyLayer.repairAreaBeanList.get(postion).getKey();

        //显示一级报修类别
        List<String> oneList = new ArrayList<>();
        ArrayList<OptionBean> listDataZ = new ArrayList<>();
        // For example, area position 1 sets stat to 1, and the level-one grid then lists the data
        // names of getIndoor() in their list order.
        if (postion == 0) {
            for (int i = 0; i < bxqyLayer.getRepairTypeMapListBean.getOutdoor().size(); i++) {
                oneList.add(bxqyLayer.getRepairTypeMapListBean.getOutdoor().get(i).getDataName());
                listDataZ.add(new OptionBean(bxqyLayer.getRepairTypeMapListBean.getOutdoor().get(i).getDataName(), ""));
            }
        } else {
            for (int i = 0; i < bxqyLayer.getRepairTypeMapListBean.getIndoor().size(); i++) {
                oneList.add(bxqyLayer.getRepairTypeMapListBean.getIndoor().get(i).getDataName());
                listDataZ.add(new OptionBean(bxqyLayer.getRepairTypeMapListBean.getIndoor().get(i).getDataName(), ""));
            }
        }


        _lyBxlb.setVisibility(VISIBLE);
        // Each option carries only a name; its index in listDataZ equals the index of the same
        // entry in the outdoor or indoor list, which the next callback relies on.
        bxlbLayer.getDicData(listDataZ);
    }

    @Override
    public void offFilterItemClick(int option, BXQY_LayerView view) {
        // stat and lbPosition keep their last values; only the keys are cleared and the panels
        // below are hidden.
        bxArea = "";
        cateLv1 = "";
        cateLv2 = "";

        _lyBxlb.setVisibility(GONE);
        _lyBxxl.setVisibility(GONE);
    }

    @Override
    public void onFilterItemClick(int postion, BXLB_LayerView view) {
        // Remembered so that a later level-two pick can find its parent entry.
        lbPosition = postion;
        //显示二级报修
        ArrayList<OptionBean> listDataZ2 = new ArrayList<>();
        if (stat == 0) {
            // For example, with stat 0, picking position 2 sets cateLv1 to
            // getOutdoor().get(2).getDataKey() and fills bxxlLayer with that entry's children.
            cateLv1 = bxqyLayer.getRepairTypeMapListBean.getOutdoor().get(postion).getDataKey();
            List<String> twoList = new ArrayList<>();
            for (int i = 0; i < bxqyLayer.getRepairTypeMapListBean.getOutdoor().get(postion).getChildren().size(); i++) {
                twoList.add(bxqyLayer.getRepairTypeMapListBean.getOutdoor().get(postion).getChildren().get(i).getDataName());
                listDataZ2.add(new OptionBean(bxqyLayer.getRepairTypeMapListBean.getOutdoor().get(postion).getChildren().get(i).getDataName(), ""));
            }
        } else {
            cateLv1 = bxqyLayer.getRepairTypeMapListBean.getIndoor().get(postion).getDataKey();
            List<String> twoList = new ArrayList<>();
            for (int i = 0; i < bxqyLayer.getRepairTypeMapListBean.getIndoor().get(postion).getChildren().size(); i++) {
                twoList.add(bxqyLayer.getRepairTypeMapListBean.getIndoor().get(postion).getChildren().get(i).getDataName());
                listDataZ2.add(new OptionBean(bxqyLayer.getRepairTypeMapListBean.getIndoor().get(postion).getChildren().get(i).getDataName(), ""));
            }
        }
        _lyBxxl.setVisibility(VISIBLE);
        bxxlLayer.getDicData(listDataZ2);
    }

    @Override
    public void offFilterItemClick(int option, BXLB_LayerView view) {
        // Clears the level-one key together with the level-two key below it, since a level-two key
        // is meaningless without its parent.
        cateLv1 = "";
        cateLv2 = "";
        _lyBxxl.setVisibility(GONE);
    }

    @Override
    public void onFilterItemClick(int postion, BXXL_LayerView view) {
        // Resolves the key through stat and lbPosition; with stat 1, lbPosition 2 and position 0,
        // cateLv2 is getIndoor().get(2).getChildren().get(0).getDataKey().
        if (stat == 0) {
            cateLv2 = bxqyLayer.getRepairTypeMapListBean.getOutdoor().get(lbPosition).getChildren().get(postion).getDataKey();
        } else {
            cateLv2 = bxqyLayer.getRepairTypeMapListBean.getIndoor().get(lbPosition).getChildren().get(postion).getDataKey();
        }
    }

    @Override
    public void offFilterItemClick(int option, BXXL_LayerView view) {
        cateLv2 = "";
    }


    /**
     * Receives the area, level-one and level-two keys in that order, each "" when not chosen.
     */
    public interface CallBackListener_Layer {
        void BXMode(String o, String t, String r);
    }

    CallBackListener_Layer mCallBackData;

    public void setCallBackListener_Layer(CallBackListener_Layer mCallBackData) {
        this.mCallBackData = mCallBackData;
    }
}
