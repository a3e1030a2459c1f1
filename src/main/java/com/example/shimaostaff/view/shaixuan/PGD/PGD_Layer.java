/*
 * Builds a slide-in filter panel where the user picks a top-level type in TX_LayerView, then
 * narrows it through up to three nested category grids, picks a status in SFCS_Layer, and hands
 * the picks to a callback. The picks live in public static strings (tiaoxian, fType, fType2,
 * fType3, status), so every instance shares them and they outlast the panel. Each pick rebuilds
 * the next level's options from txLayerView.pGdlxBeanList by matching parentId to the chosen
 * item's id, shows or hides that level's container and clears deeper levels. Only the tv_qd button
 * reports values, so setCallBackListener_Layer must be called before it is tapped.
 */
package com.example.shimaostaff.view.shaixuan.PGD;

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
import com.example.shimaostaff.bean.PGdlxBean;
import com.example.shimaostaff.bean.ResourceTypeBean;
import com.example.shimaostaff.view.shaixuan.OTHER.SFCS_Layer;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the click listener for every sub-grid, so all selection state is updated here and
 * nowhere else.
 */
public class PGD_Layer extends LinearLayout implements View.OnClickListener,TX_LayerView.OnIClickListener,GDLX_LayerView.OnIClickListener,GDLX_LayerView2.OnIClickListener,GDLX_LayerView3.OnIClickListener,SFCS_Layer.OnIClickListener {
    private Context mContext;
    private RelativeLayout rl_bg; //半透明背景
    private TextView tvCZ,tvQD;

    /**
     * Containers for the nested category levels; levels 2 and 3 are opened only for the type whose
     * LX_Name is "环境".
     */
    private LinearLayout _gdlxLy;private LinearLayout _gdlxLy2;private LinearLayout _gdlxLy3;

    private TX_LayerView txLayerView;
    private GDLX_LayerView gdlxLayerView;
    private GDLX_LayerView2 gdlxLayerView2;
    private GDLX_LayerView3 gdlxLayerView3;

    private SFCS_Layer sfcsLayer;
    CallBackListener_Layer mCallBackData;

    /**
     * Empty string marks a level with nothing chosen; tv_cz and the various deselect callbacks
     * reset these to empty.
     */
    public static String tiaoxian = "";
    public static String fType = "";
    public static String fType2 = "";
    public static String fType3 = "";
    public static String status = "";
    /**
     * Option lists handed to the three category grids; each is cleared and refilled whenever its
     * parent level changes.
     */
    public ArrayList<OptionBean> listDataZ1 = new ArrayList<>();
    public ArrayList<OptionBean> listDataZ2 = new ArrayList<>();
    public ArrayList<OptionBean> listDataZ3 = new ArrayList<>();
    /**
     * Beans behind each level's options, kept in the same order as listDataZ1..3, so a grid
     * position indexes both lists.
     */
    List<PGdlxBean> txList2 = new ArrayList<>();
    List<PGdlxBean> txList3 = new ArrayList<>();
    List<PGdlxBean> txList4 = new ArrayList<>();

    /**
     * Names of the current type's level-1 children; null until a type is first picked.
     */
    List<String> gdStrList;
    private String LX_Name = "";
    /**
     * Remembers the level-1 key so that deselecting a level-2 item can put it back into fType.
     */
    private String fTypeLevel1 = "";
    public PGD_Layer(Context context) {
        super(context);
        initView(context);
    }

    public PGD_Layer(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public PGD_Layer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        mContext = context;
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.view_pgd_layer, this);
        // In the layout editor only the inflated layout is shown; child lookups and listeners are
        // skipped.
        if(isInEditMode())
            return;

        rl_bg = (RelativeLayout) findViewById(R.id.rl_bg);
        rl_bg.setOnClickListener(this);

        _gdlxLy = (LinearLayout)findViewById(R.id._gdlx_ly);
        _gdlxLy2 = (LinearLayout)findViewById(R.id._gdlx_ly2);
        _gdlxLy3 = (LinearLayout)findViewById(R.id._gdlx_ly3);
        txLayerView = (TX_LayerView) findViewById(R.id.tx_layerview);
        txLayerView.setmOnClickListener(this);
        gdlxLayerView = (GDLX_LayerView) findViewById(R.id.gdlx_layerview);
        gdlxLayerView.setmOnClickListener(this);
        gdlxLayerView2 = (GDLX_LayerView2) findViewById(R.id.gdlx_layerview2);
        gdlxLayerView2.setmOnClickListener(this);
        gdlxLayerView3 = (GDLX_LayerView3) findViewById(R.id.gdlx_layerview3);
        gdlxLayerView3.setmOnClickListener(this);
        sfcsLayer = (SFCS_Layer) findViewById(R.id.sfcs_layerview);
        sfcsLayer.setmOnClickListener(this);

        tvCZ = (TextView) findViewById(R.id.tv_cz);
        tvQD = (TextView) findViewById(R.id.tv_qd);
        tvCZ.setOnClickListener(this);
        tvQD.setOnClickListener(this);
    }

    boolean isShow = false;
    //决定要不要显示
    public void showOrHide() {
        // Reads the current state, then applies the opposite: for example, VISIBLE gives isShow
        // true, plays the out animation and sets the panel and background to GONE.
        isShow = getVisibility() == View.VISIBLE;    //状态
        setAnimation(AnimationUtils.loadAnimation(mContext, !isShow ? R.anim.in_from_right : R.anim.out_from_right));
        setVisibility(!isShow ? View.VISIBLE : View.GONE);    //执行相反操作
        rl_bg.setVisibility(isShow ? View.GONE : View.VISIBLE);    //半透明背景的状态，与菜单保持一致
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.rl_bg:
                // A tap on the dimmed background closes the panel only while that background is
                // showing.
                if(rl_bg.getVisibility() == View.VISIBLE){
                    showOrHide();
                }
                break;
            case R.id.tv_cz:
                // Reset clears all shared picks, hides level 1 and reloads the type grid, which
                // rebuilds its adapter so no type stays highlighted.
                tiaoxian = "";
                fType = "";
                fType2 = "";
                fType3 = "";
                status = "";
                _gdlxLy.setVisibility(View.GONE);
                txLayerView.getDicData();
                break;
            case R.id.tv_qd:
                // Reports whatever is currently set; levels never chosen arrive as empty strings.
                mCallBackData.PGDMode(tiaoxian,fType,fType2,fType3,status);
                break;
            default:
                break;

        }
    }

    @Override
    public void onFilterItemClick(int postion, TX_LayerView view) {
        ResourceTypeBean rsb = null;
        // Finds the resource type whose typeKey equals the picked item's key without "_map"; for
        // example, key "abc_map" matches typeKey "abc", and if several match, the last one wins.
        for (int i = 0; i < txLayerView.resourceTypeBeans.size(); i++) {
            if (txLayerView.resourceTypeBeans.get(i).getTypeKey().equals(txLayerView.txList.get(postion).getKey().replace("_map",""))){
                rsb = txLayerView.resourceTypeBeans.get(i);
            }
        }
        // A new type invalidates all category picks, so only tiaoxian keeps a value.
        tiaoxian = rsb.getId();
        fType = "";
        fType2 = "";
        fType3 = "";
        String str =  txLayerView.txList.get(postion).getId();
        gdStrList = new ArrayList<>();
        listDataZ1.clear();
        txList2.clear();
        // Collects the type's direct children; names, beans and options are added together so
        // their indexes stay aligned.
        for (int i = 0; i < txLayerView.pGdlxBeanList.size(); i++) {
            if (txLayerView.pGdlxBeanList.get(i).getParentId().equals(str)){
                gdStrList.add(txLayerView.pGdlxBeanList.get(i).getName());

                txList2.add(txLayerView.pGdlxBeanList.get(i));
                listDataZ1.add(new OptionBean(txLayerView.pGdlxBeanList.get(i).getName(),""));
            }
        }
        // txStrList follows txList's order, so the same position gives this type's name, which
        // later decides whether deeper levels open.
        LX_Name = txLayerView.txStrList.get(postion);
        // With no children there is nothing to narrow, so level 1 stays hidden.
        if (gdStrList.size() <=0 ){
            _gdlxLy.setVisibility(View.GONE);
        }else {
            _gdlxLy.setVisibility(View.VISIBLE);
        }

        // Deeper levels belong to the previous type and are hidden until a new level-1 pick
        // reopens them.
        _gdlxLy2.setVisibility(View.GONE);
        _gdlxLy3.setVisibility(View.GONE);

        gdlxLayerView.getDicData(listDataZ1);
    }

    @Override
    public void offFilterItemClick(int option, TX_LayerView view) {
        tiaoxian = "";
        fType = "";
        fType2 = "";
        fType3 = "";
        _gdlxLy.setVisibility(View.GONE);
        _gdlxLy2.setVisibility(View.GONE);
        _gdlxLy3.setVisibility(View.GONE);
    }

    @Override
    public void onFilterItemClick(int position, GDLX_LayerView view) {
        // For the "环境" type a level-1 pick opens level 2 from that item's children; for every
        // other type, level 1 is the last level.
        if (LX_Name.equals("环境")){
            _gdlxLy2.setVisibility(View.VISIBLE);

            _gdlxLy3.setVisibility(View.GONE);


            fType = "";
            fType2 = "";
            fType3 = "";
            String str =  txList2.get(position).getId();
            // Stores the level-1 key both as the current value and as the fallback restored when
            // level 2 is deselected.
            fType = txList2.get(position).getKey();
            fTypeLevel1 = fType;
            List<String> gdStrList2 = new ArrayList<>();
            listDataZ2.clear();
            txList3.clear();
            for (int i = 0; i < txLayerView.pGdlxBeanList.size(); i++) {
                if (txLayerView.pGdlxBeanList.get(i).getParentId().equals(str)){
                    gdStrList2.add(txLayerView.pGdlxBeanList.get(i).getName());
                    txList3.add(txLayerView.pGdlxBeanList.get(i));
                    listDataZ2.add(new OptionBean(txLayerView.pGdlxBeanList.get(i).getName(),""));
                }
            }
            if (gdStrList2.size() <=0 ){
                _gdlxLy2.setVisibility(View.GONE);
            }else {
                _gdlxLy2.setVisibility(View.VISIBLE);
            }
            gdlxLayerView2.getDicData(listDataZ2);
        }else {
            PGdlxBean mpGdlxBean = null;
            // Looks the bean up by name, because gdStrList and the grid share positions; if
            // several beans share that name, the last one in pGdlxBeanList wins.
            for (int i = 0; i < txLayerView.pGdlxBeanList.size(); i++) {
                if (txLayerView.pGdlxBeanList.get(i).getName().equals(gdStrList.get(position))){
                    mpGdlxBean = txLayerView.pGdlxBeanList.get(i);
                }
            }
            fType = mpGdlxBean.getKey();
            fType2 = "";
            fType3 = "";
        }
    }

    @Override
    public void offFilterItemClick(int option, GDLX_LayerView view) {
        // Deselecting level 1 drops every category pick and closes the deeper levels.
        _gdlxLy2.setVisibility(View.GONE);
        _gdlxLy3.setVisibility(View.GONE);
        fType = "";
        fType2 = "";
        fType3 = "";
    }

    @Override
    public void onFilterItemClick(int position, GDLX_LayerView2 view) {
        _gdlxLy3.setVisibility(View.VISIBLE);
        listDataZ3.clear();

        String str =  txList3.get(position).getId();
        // A level-2 pick replaces the level-1 key rather than adding to it: fType is cleared and
        // only fType2 carries the choice.
        fType2 = txList3.get(position).getKey();
        fType = "";
        fType3 = "";
        List<String> gdStrList3 = new ArrayList<>();

        txList4.clear();
        for (int i = 0; i < txLayerView.pGdlxBeanList.size(); i++) {
            if (txLayerView.pGdlxBeanList.get(i).getParentId().equals(str)){
                gdStrList3.add(txLayerView.pGdlxBeanList.get(i).getName());
                txList4.add(txLayerView.pGdlxBeanList.get(i));
                listDataZ3.add(new OptionBean(txLayerView.pGdlxBeanList.get(i).getName(),""));
            }
        }
        // Level 3 stays hidden when the chosen level-2 item has no children.
        if (gdStrList3.size() <=0 ){
            _gdlxLy3.setVisibility(View.GONE);
        }else {
            _gdlxLy3.setVisibility(View.VISIBLE);
        }
        gdlxLayerView3.getDicData(listDataZ3);
    }

    @Override
    public void offFilterItemClick(int option, GDLX_LayerView2 view) {
        _gdlxLy3.setVisibility(View.GONE);
        // Undoing level 2 falls back to the level-1 key saved in fTypeLevel1.
        fType = fTypeLevel1;
        fType2 = "";
        fType3 = "";
    }

    @Override
    public void onFilterItemClick(int position, GDLX_LayerView3 view) {
        // txList4 is in the same order as listDataZ3, so the grid position maps straight to the
        // bean.
        fType3 = txList4.get(position).getKey();
    }
    @Override
    public void offFilterItemClick(int option, GDLX_LayerView3 view) {
        fType3 = "";
    }

    @Override
    public void onFilterItemClick(OptionBean option, SFCS_Layer view) {
        // The status filter sends the option's value1, not its display name.
        status = option.value1;
    }
    @Override
    public void offFilterItemClick(OptionBean option, SFCS_Layer view) {
        status = "";
    }

    public void setCallBackListener_Layer(CallBackListener_Layer mCallBackData) {
        this.mCallBackData = mCallBackData;
    }

    /**
     * Receives the five filter values when tv_qd is tapped.
     */
    public interface CallBackListener_Layer {
        void PGDMode(String tiaoxian,String fType,String fType2,String fType3,String status);
    }

}
