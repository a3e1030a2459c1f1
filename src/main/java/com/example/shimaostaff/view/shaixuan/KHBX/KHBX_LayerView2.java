/*
 * Extends the cascading repair filter with two extra choices: a work order status from
 * gdztLayerView and a creator option from crcLayer. The keys are kept in instance fields, so
 * separate panels do not share them. Area, level-one and level-two picks move through bxqyLayer,
 * bxlbLayer and bxxlLayer exactly as in KHBX_LayerView. The status and creator choices stand apart
 * from that chain. tv_cz clears all five keys and reloads the area, status and creator panels, and
 * tv_qd passes the five keys to CallBackListener_Layer.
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
import com.example.shimaostaff.view.MyApplication;
import com.example.shimaostaff.view.shaixuan.OTHER.CRC_Layer;
import com.example.shimaostaff.view.shaixuan.OTHER.GDZT_LayerView;

import java.util.ArrayList;
import java.util.List;

public class KHBX_LayerView2 extends LinearLayout implements View.OnClickListener, BXQY_LayerView.OnIClickListener
        , BXLB_LayerView.OnIClickListener, BXXL_LayerView.OnIClickListener, GDZT_LayerView.OnIClickListener
        , CRC_Layer.OnIClickListener {
    /**
     * Every key starts as "", meaning no filter on that field; a deselect callback or tv_cz sets
     * it back to "".
     */
    public String bxArea= "";//报修区域
    public String cateLv1= "";//一级报修类别
    public String cateLv2= "";//二级报修类别
    public String bxStatus= "";//工单状态
    public String bxUserId= "";//创建人UserId

    private Context mContext;

    /**
     * Grid position of the chosen area; 0 means the outdoor categories and any other value the
     * indoor ones.
     */
    public int stat = 0;
    //选中的一级报修类别位置
    private int lbPosition = 0;
    boolean isShow = false;
    private RelativeLayout rl_bg;
    private TextView tvCZ;
    private TextView tvQD;

    private BXQY_LayerView bxqyLayer;
    private LinearLayout _lyBxlb;
    private BXLB_LayerView bxlbLayer;
    private LinearLayout _lyBxxl;
    private BXXL_LayerView bxxlLayer;
    private GDZT_LayerView gdztLayerView;
    private CRC_Layer crcLayer;

    public KHBX_LayerView2(Context context) {
        super(context);
        initView(context);
    }

    public KHBX_LayerView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public KHBX_LayerView2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        mContext = context;
        LayoutInflater.from(context).inflate(R.layout.view_khbx_layer2, this);
        // Wiring is skipped in the layout editor, so in that preview every child field stays null.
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

            // Status and creator panels report to this view as well; their callbacks touch only
            // bxStatus and bxUserId.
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
        // Reads visibility before toggling: if shown, it loads out_from_right and hides the panel
        // and rl_bg; otherwise it loads in_from_right and shows both.
        isShow = this.getVisibility() == VISIBLE ? true : false;//获取图层的状态
        Animation inAnimation = AnimationUtils.loadAnimation(mContext, isShow ? R.anim.out_from_right : R.anim.in_from_right);//设置进出的动画效果
        this.setAnimation(inAnimation);
        this.setVisibility(isShow ? GONE : VISIBLE);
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
            // Clears all five keys and hides the category panels; bxlbLayer and bxxlLayer are not
            // reloaded here, since the next area pick refills bxlbLayer and a level-one pick
            // refills bxxlLayer.
            case R.id.tv_cz:
                bxArea = "";
                cateLv1 = "";
                cateLv2 = "";
                bxStatus = "";
                bxUserId = "";

                _lyBxlb.setVisibility(GONE);
                _lyBxxl.setVisibility(GONE);

                bxqyLayer.getDicData();
                gdztLayerView.getDicData();
                crcLayer.getDicData();
                break;
            case R.id.tv_qd:
                // Arguments go in the order area, level one, level two, status, creator;
                // mCallBackData must be set through setCallBackListener_Layer before tv_qd is
                // clicked.
                mCallBackData.BXMode(bxArea, cateLv1, cateLv2, bxStatus, bxUserId);
                break;
            default:
                break;
        }
    }

    //报修区域
    @Override
    public void onFilterItemClick(int postion, BXQY_LayerView view) {
        stat = postion;
        // Uses the same grid position for repairAreaBeanList, so the area grid and that list must
        // stay in one order.
        bxArea = bxqyLayer.repairAreaBeanList.get(postion).getKey();

        //显示一级报修类别
        List<String> oneList = new ArrayList<>();
        ArrayList<OptionBean> listDataZ = new ArrayList<>();
        // Position 0 lists the outdoor categories; any other position lists the indoor ones,
        // matching the stat test in the later callbacks.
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
        // The options are built in list order, so a grid position in bxlbLayer doubles as an index
        // into the chosen outdoor or indoor list.
        bxlbLayer.getDicData(listDataZ);
    }

    @Override
    public void offFilterItemClick(int option, BXQY_LayerView view) {
        // Clears only the category chain; the status and creator keys survive an area deselect.
        bxArea = "";
        cateLv1 = "";
        cateLv2 = "";

        _lyBxlb.setVisibility(GONE);
        _lyBxxl.setVisibility(GONE);
    }

    //一级报修类别
    @Override
    public void onFilterItemClick(int postion, BXLB_LayerView view) {
        // Saved so that the level-two callback can look up this entry's children by position.
        lbPosition = postion;
        //显示二级报修
        ArrayList<OptionBean> listDataZ2 = new ArrayList<>();
        // With stat 0 and position 3, cateLv1 becomes getOutdoor().get(3).getDataKey() and
        // bxxlLayer lists that entry's children by data name.
        if (stat == 0) {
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
        // Dropping the level-one choice also drops the level-two key, because that key only has
        // meaning under its parent.
        cateLv1 = "";
        cateLv2 = "";
        _lyBxxl.setVisibility(GONE);
    }

    //二级报修类别
    @Override
    public void onFilterItemClick(int postion, BXXL_LayerView view) {
        // The level-two key comes from the children of the entry at lbPosition; for example, stat
        // 1, lbPosition 0 and position 2 give
        // getIndoor().get(0).getChildren().get(2).getDataKey().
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

    //工单状态
    @Override
    public void onFilterItemClick(int option, GDZT_LayerView view) {
        // The status key is taken by grid position from workOrderStatusBeanList.
        bxStatus = gdztLayerView.workOrderStatusBeanList.get(option).getKey();
    }

    @Override
    public void offFilterItemClick(int option, GDZT_LayerView view) {
        bxStatus = "";
    }

    //创建人
    @Override
    public void onFilterItemClick(OptionBean t, CRC_Layer view) {
        // An option named 全部 leaves the creator unfiltered; any other option filters by the id
        // from MyApplication.get().userId(), whichever option was picked.
        if (t.name.equals("全部")) {
            bxUserId = "";
        } else {
            bxUserId = MyApplication.get().userId();
        }
    }

    @Override
    public void offFilterItemClick(OptionBean t, CRC_Layer view) {
        // Deselecting a creator option removes the creator filter.
        bxUserId = "";
    }

    /**
     * Receives area, level-one, level-two, status and creator keys in that order, each "" when
     * unset.
     */
    public interface CallBackListener_Layer {
        void BXMode(String a, String b, String c, String d, String e);
    }

    CallBackListener_Layer mCallBackData;

    public void setCallBackListener_Layer(CallBackListener_Layer mCallBackData) {
        this.mCallBackData = mCallBackData;
    }
}
