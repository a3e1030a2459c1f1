/*
 * Slide-in filter panel for patrol work orders. Showing it stores a division id and fetches that
 * division's grids. Picking a grid, then a building, then a unit fills the next list from the
 * chosen grid's range data. Callbacks from the five option layers write into the public fields
 * period, status, gridId, buildId and unitId, where an empty string means that filter is cleared.
 * Reset clears those fields and reloads the lists, and confirm hands all five to the listener
 * registered through setCallBackListener_Layer.
 */
package com.example.shimaostaff.view.shaixuan.XCGD;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.example.shimaostaff.R;
import com.example.shimaostaff.bean.GridBasicInfoBean;
import com.example.shimaostaff.bean.GridRangeBean;
import com.example.shimaostaff.bean.OptionBean;
import com.example.shimaostaff.net.Constants;
import com.example.shimaostaff.net.RequestData;
import com.example.shimaostaff.net.okhttp.callback.ResponseCallBack;
import com.example.shimaostaff.tools.ToastUtil;
import com.example.shimaostaff.view.shaixuan.OTHER.SFCS_Layer;
import com.example.shimaostaff.view.shaixuan.OTHER.WCJZSJ_Layer;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 巡查工单封装筛选
 */
public class XCGD_LayerView extends LinearLayout implements View.OnClickListener, WG_Layer.OnIClickListener,
        LD_Layer.OnIClickListener, DY_Layer.OnIClickListener, WCJZSJ_Layer.OnIClickListener,SFCS_Layer.OnIClickListener{

    private Context mContext;

    private RelativeLayout rl_bg;
    /**
     * Rows for grid, building and unit; each is shown or hidden as the level above gains or loses
     * a selection, so a lower row only appears after its parent is picked.
     */
    private LinearLayout _wgLy,_ldLy,_dyLy;
    /**
     * Static, so all instances share it, and it refers to the grid layer of whichever instance ran
     * initView last.
     */
    public static WG_Layer wgLayer;//网格
    private LD_Layer ldLayer;//楼栋
    private DY_Layer dyLayer;//单元
    private WCJZSJ_Layer wcjzsjLayer;//完成验收时间
    private SFCS_Layer sfcsLayer;//是否超时
    private TextView tvCZ, tvQD;

    /**
     * 完成时间
     */
    public String period = "";
    /**
     * 工单状态
     */
    public String status = "";
    /**
     * 网格
     */
    public String gridId = "";
    /**
     * 楼栋
     */
    public String buildId = "";
    /**
     * 单元
     */
    public String unitId = "";
    CallBackListener_Layer mCallBackData;
    boolean isShow = false;
    public GridBasicInfoBean gridBasicInfoBean;//网格数据
    /**
     * Kept index-aligned with listOne and listDataZ: position n in the grid list maps to
     * arrayList.get(n), which is how the grid click handler finds the chosen grid's id and range.
     */
    public ArrayList<GridBasicInfoBean.RowsBean> arrayList = new ArrayList<>();//网格数据,
    ArrayList<OptionBean> listDataZ = new ArrayList<>();//网格名字
    ArrayList<OptionBean> listDataZ2 = new ArrayList<>();//楼栋名字
    ArrayList<OptionBean> listDataZ3 = new ArrayList<>();//单元名字
    /**
     * Parsed range entries of the selected grid: level-1 entries are buildings, and entries whose
     * parentId is a building's id are its units. Replaced on each grid click.
     */
    List<GridRangeBean> gridRangeBeanList = new ArrayList<>();//网格
    public List<String> listOne = new ArrayList<>();//网格名字
    List<String> listTwo = new ArrayList<>();//楼栋名字
    List<String> listThree = new ArrayList<>();//单元名字
    /**
     * Set by each showOrHide call and sent as the massifId filter by getdate, so getdate needs
     * showOrHide to have run with a real id first.
     */
    private String divideId;//分期id
    /**
     * Id, not code, of the selected building; it is used only to find that building's units when a
     * unit is clicked.
     */
    private String buildRangeId = "";//所选楼栋id

    public XCGD_LayerView(Context context) {
        super(context);
        initView(context);
    }

    public XCGD_LayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public XCGD_LayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        mContext = context;

        // Inflated into this view itself, so the lookups below find the layout's children; in the
        // layout editor the lookups and listeners are skipped.
        LayoutInflater.from(context).inflate(R.layout.view_xcgd_layer, this);
        if (!isInEditMode()) {
            rl_bg = findViewById(R.id.rl_bg);
            rl_bg.setOnClickListener(this);

            _wgLy = findViewById(R.id._wg_ly);
            _ldLy = findViewById(R.id._ld_ly);
            _dyLy = findViewById(R.id._dy_ly);

            wgLayer = findViewById(R.id.wg_layer);
            wgLayer.setmOnClickListener(this);

            ldLayer = findViewById(R.id.ld_layer);
            ldLayer.setmOnClickListener(this);

            dyLayer = findViewById(R.id.dy_layer);
            dyLayer.setmOnClickListener(this);

            wcjzsjLayer = findViewById(R.id.wzjzsj_layer);
            wcjzsjLayer.setmOnClickListener(this);

            sfcsLayer = findViewById(R.id.sfcs_layer);
            sfcsLayer.setmOnClickListener(this);

            tvCZ = findViewById(R.id.tv_cz);
            tvQD = findViewById(R.id.tv_qd);

            tvCZ.setOnClickListener(this);
            tvQD.setOnClickListener(this);
        }
    }

    public void showOrHide(String divideId) {
        this.divideId = divideId;

        // 0 is View.VISIBLE, so isShow is true when the panel is on screen and this call hides it
        // with the slide-out animation; otherwise it slides in.
        isShow = getVisibility() == 0;
        setAnimation(AnimationUtils.loadAnimation(mContext, isShow ? R.anim.out_from_right : R.anim.in_from_right));
        setVisibility(isShow ? GONE : VISIBLE);
        rl_bg.setVisibility(isShow ? GONE : VISIBLE);

        // Grid data is reloaded only when the panel has just been shown.
        if (rl_bg.getVisibility() == VISIBLE) {
            getdate();
        }
    }
    /**
     * 获取网格数据
     */
    public void getdate() {

        // Request body is {"querys":[massifId EQUAL divideId, enabledFlag EQUAL 1]}, with both
        // conditions joined by AND.
        JsonObject jsonObject = new JsonObject();
        JsonArray querys = new JsonArray();//与集合
        JsonObject object = new JsonObject();
        object.addProperty("property", "massifId");
        object.addProperty("value", divideId);
        object.addProperty("operation", "EQUAL");
        object.addProperty("relation", "AND");
        JsonObject object2 = new JsonObject();
        object2.addProperty("property", "enabledFlag");
        object2.addProperty("value", 1);
        object2.addProperty("operation", "EQUAL");
        object2.addProperty("relation", "AND");
        querys.add(object);
        querys.add(object2);
        jsonObject.add("querys", querys);

        RequestData.getRequest(jsonObject.toString(), Constants.UrlxcgdGridBasicInfo, new ResponseCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // On a failed request all three location rows are hidden, leaving only the time
                // and timeout filters.
                _wgLy.setVisibility(GONE);
                _ldLy.setVisibility(GONE);
                _dyLy.setVisibility(GONE);
            }

            @Override
            public void onResponse(String response) {
                // The three lists are cleared together so they keep the same length and order
                // after the refill.
                listDataZ.clear();
                listOne.clear();
                arrayList.clear();
                JSON.parseObject(response);
                gridBasicInfoBean = JSON.parseObject(response, GridBasicInfoBean.class);
                for (int i = 0; i < gridBasicInfoBean.getRows().size(); i++) {
                    //过滤公共区域网格(public_area_grid)和服务中心网格(service_center_grid)
                    if (!gridBasicInfoBean.getRows().get(i).getGridType().equals("public_area_grid")
                            && !gridBasicInfoBean.getRows().get(i).getGridType().equals("service_center_grid")) {
                        listOne.add(gridBasicInfoBean.getRows().get(i).getGridName());
                        arrayList.add(gridBasicInfoBean.getRows().get(i));
                        listDataZ.add(new OptionBean(gridBasicInfoBean.getRows().get(i).getGridName(), ""));
                    }
                }
                // The grid row is shown only if at least one grid passed the type filter; with
                // zero grids it stays hidden.
                if (listDataZ.size() > 0) {
                    _wgLy.setVisibility(VISIBLE);
                    wgLayer.getDicData(listDataZ);
                } else {
                    _wgLy.setVisibility(GONE);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_bg:
                // Tapping the dim background closes the panel; showOrHide("") also clears
                // divideId, so the next opening must pass the id again.
                if (rl_bg.getVisibility() == VISIBLE) {
                    showOrHide("");
                }
                break;
            case R.id.tv_cz:
                // Reset clears all five filter values and reloads the grid list and the two option
                // layers; the building and unit lists refill only once a grid is picked again.
                period = "";
                status = "";
                gridId = "";
                buildId = "";
                unitId = "";
                getdate();
                wcjzsjLayer.getDicData();
                sfcsLayer.getDicData();
            break;
            case R.id.tv_qd:
                // Callback order is period, status, gridId, buildId, unitId.
                // setCallBackListener_Layer must have been called before confirm is tapped, since
                // mCallBackData is used without a check.
                mCallBackData.XCGDMode(period, status, gridId, buildId, unitId);
                break;
        }
    }

    /**
     * 点击网格
     */
    @Override
    public void onFilterItemClick(int position, WG_Layer directoryLayer) {
        // gridRange is a JSON array string on the grid row; position maps into arrayList because
        // the grid layer was fed from the aligned listDataZ.
        gridRangeBeanList = JSON.parseArray(arrayList.get(position).getGridRange(), GridRangeBean.class);
        // gridId is set before the null check, so a grid without range data still counts as
        // selected, but no building row is shown.
        gridId = arrayList.get(position).getId();
        if (gridRangeBeanList == null) {
            ToastUtil.show("暂无任何数据");
            return;
        }
        _ldLy.setVisibility(VISIBLE);
        listDataZ2.clear();
        listTwo.clear();
        // A new grid cancels any earlier building and unit choice.
        buildId = "";
        unitId = "";
        for (int i = 0; i < gridRangeBeanList.size(); i++) {
            // Only level-1 entries become buildings; listTwo and listDataZ2 are filled together so
            // a building's position indexes listTwo.
            if (gridRangeBeanList.get(i).getLevel() == 1) {
                listTwo.add(gridRangeBeanList.get(i).getName());
                listDataZ2.add(new OptionBean(gridRangeBeanList.get(i).getName(), ""));
            }
        }
        ldLayer.getDicData(listDataZ2);
    }

    @Override
    public void offFilterItemClick(int index, WG_Layer directoryLayer) {
        // Deselecting the grid hides both lower rows and clears all three location ids.
        _ldLy.setVisibility(GONE);
        _dyLy.setVisibility(GONE);
        gridId = "";
        buildId = "";
        unitId = "";
    }

    /**
     * 点击楼栋
     */
    @Override
    public void onFilterItemClick(int position, LD_Layer optionLayer) {
        _dyLy.setVisibility(VISIBLE);
        // Buildings are looked up by name, so if two entries share a name the last one in
        // gridRangeBeanList wins.
        String ld = listTwo.get(position);
        GridRangeBean gridRangeBean = null;
        listDataZ3.clear();
        listThree.clear();
        unitId = "";
        for (int i = 0; i < gridRangeBeanList.size(); i++) {
            if (gridRangeBeanList.get(i).getName().equals(ld)) {
                gridRangeBean = gridRangeBeanList.get(i);
            }
        }
        // The filter value is the building's code, while its id goes to buildRangeId to find its
        // children; a building with id "b1" gets as units every entry whose parentId is "b1".
        buildId = gridRangeBean.getCode();
        buildRangeId = gridRangeBean.getId();
        for (int i = 0; i < gridRangeBeanList.size(); i++) {
            if (gridRangeBeanList.get(i).getParentId().equals(gridRangeBean.getId())) {
                listThree.add(gridRangeBeanList.get(i).getName());
                listDataZ3.add(new OptionBean(gridRangeBeanList.get(i).getName(), ""));
            }
        }

        dyLayer.getDicData(listDataZ3);
    }

    @Override
    public void offFilterItemClick(int index, LD_Layer optionLayer) {
        // Deselecting a building clears both the building and unit values and hides the unit row.
        buildId = "";
        unitId = "";
        _dyLy.setVisibility(GONE);
    }


    /**
     * 点击单元
     */
    @Override
    public void onFilterItemClick(int position, DY_Layer optionLayer) {
        // Units are matched by name among the selected building's children, so the last entry with
        // that name under that building wins.
        String dy = listThree.get(position);
        GridRangeBean gridRange = null;
        for (int i = 0; i < gridRangeBeanList.size(); i++) {
            if (gridRangeBeanList.get(i).getName().equals(dy)
                    && gridRangeBeanList.get(i).getParentId().equals(buildRangeId)) {
                gridRange = gridRangeBeanList.get(i);
            }
        }
        //单元
        unitId = gridRange.getCode();

    }

    @Override
    public void offFilterItemClick(int position, DY_Layer optionLayer) {
        unitId = "";
    }

    /**
     * 点击完成完成验收时间
     */
    @Override
    public void onFilterItemClick(OptionBean optionBean, WCJZSJ_Layer directoryLayer) {
        // value1 of the chosen option becomes the completion-time filter; deselecting restores the
        // empty value.
        period = optionBean.value1;
    }

    @Override
    public void offFilterItemClick(OptionBean optionBean, WCJZSJ_Layer directoryLayer) {
        period = "";
    }

    /**
     * 点击是否超时
     */
    @Override
    public void onFilterItemClick(OptionBean optionBean, SFCS_Layer directoryLayer) {
        // value1 of the chosen option becomes the status sent as the second callback argument.
        status = optionBean.value1;
    }

    @Override
    public void offFilterItemClick(OptionBean optionBean, SFCS_Layer directoryLayer) {
        status = "";
    }


    /**
     * Receives the five filter values when confirm is tapped; an empty string means no filter for
     * that field.
     */
    public interface CallBackListener_Layer {
        void XCGDMode(String wcsj, String sfcs, String wg, String ld, String dy);
    }

    public void setCallBackListener_Layer(CallBackListener_Layer callbackData) {
        this.mCallBackData = callbackData;
    }

}
