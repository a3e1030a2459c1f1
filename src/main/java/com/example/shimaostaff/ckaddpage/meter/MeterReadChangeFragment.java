/*
 * Shows, edits and uploads the replacement record for one meter, in a fragment that loads its data
 * lazily. getInstance packs the meter identity into arguments, onCreate reads them back, and
 * onLazyLoad fills the attribute picker list. onLazyLoad then loads the record either from the
 * change-info endpoint or from the local database, and a loaded record goes to refreshData, which
 * fills the views and keeps the record in valueBean. checkAndSubmit validates the form and writes
 * the form values back into that same valueBean. It then stores the record locally under a doubled
 * meter-code key, or posts it as JSON and stores it locally if the post cannot go through.
 */
package com.example.shimaostaff.ckaddpage.meter;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.rongcloud.rtc.util.AMUtils;
import cn.rongcloud.rtc.util.Utils;

import com.ck.internalcontrol.base.BaseLazyFragment;
import com.ck.internalcontrol.bean.FuncDimBean;
import com.ck.internalcontrol.framehelper.gson.GsonHelper;
import com.ck.internalcontrol.framehelper.rxjava.RxUtil;
import com.ck.internalcontrol.request.RxCallBack;
import com.ck.internalcontrol.request.RxRequestCenter;
import com.ck.internalcontrol.wedgit.BottomPicker;
import com.ck.internalcontrol.wedgit.CommonDialog;
import com.example.shimaostaff.R;
import com.example.shimaostaff.activity.BaseActivity;
import com.example.shimaostaff.ckaddpage.SPUtil;
import com.example.shimaostaff.ckaddpage.bean.CommonStateBean;
import com.example.shimaostaff.ckaddpage.bean.MeterInfoBean;
import com.example.shimaostaff.ckaddpage.bean.MeterReadFilterBean;
import com.example.shimaostaff.ckaddpage.database.MyDatabase;
import com.example.shimaostaff.tools.ToastUtil;
import com.example.shimaostaff.view.MyApplication;
import com.google.android.material.card.MaterialCardView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Holds the Bundle arguments, the bound form views, and the one valueBean that every load and
 * submit reads and writes. The host is expected to be MeterReadOperateActivity, because the local
 * load and the delete callbacks cast getActivity() to it.
 */
public class MeterReadChangeFragment extends BaseLazyFragment {

    /**
     * Kept as a string because getInstance stores the int as text. "0" selects the online load in
     * onLazyLoad and makes refreshData blank the device code.
     */
    private String detailTab;
    /**
     * Also the int argument stored as text; only "1" lets refreshData fill the electric and water
     * extra fields.
     */
    private String status;


    /**
     * Packs every argument into the fragment's Bundle so that onCreate can restore them after the
     * system recreates the fragment. Each value is read back under its own key, so the parameter
     * order here does not matter. The two int flags are stored as strings, for example 0 becomes
     * "0", so later checks compare strings with equals.
     */
    public static MeterReadChangeFragment getInstance(String divideName, String baseId, String meterCode, String bigType,
                                                      String meterType,
                                                      boolean isCanAction, String  divideId, String readMeterType, String houseNum,
                                                      String meterTypeName, String meterAttrName,int detailTab,int status) {

        MeterReadChangeFragment meterReadChangeFragment = new MeterReadChangeFragment();
        Bundle bundle = new Bundle();
        bundle.putString("baseId", baseId);
        bundle.putString("meterCode", meterCode);
        bundle.putString("bigType", bigType);
        bundle.putString("meterType", meterType);
        bundle.putBoolean("isCanAction", isCanAction);
        bundle.putString("divideId", divideId);
        bundle.putString("divideName", divideName);
        bundle.putString("readMeterType", readMeterType);
        bundle.putString("houseNum",houseNum);
        bundle.putString("meterTypeName",meterTypeName);
        bundle.putString("meterAttrName",meterAttrName);
        // Concatenation turns the int into its decimal text, for example 0 into "0", which is the
        // form onLazyLoad and refreshData compare against.
        bundle.putString("detailTab", detailTab + "");
        bundle.putString("status", status + "");

        // Arguments must be set before the fragment is attached, and onCreate is where they are
        // read back.
        meterReadChangeFragment.setArguments(bundle);


        return meterReadChangeFragment;
    }

    /**
     * Copies of the Bundle arguments, filled in onCreate. meterCode is both the old meter number
     * shown in tvOldMeterNumber and the base of the local database key.
     */
    private String baseId;//基础信息id
    private String meterCode;
    private String bigType;//大分类
    private String meterType;//表类型
    private String readMeterType;//抄表计划类型
    private boolean isCanAction;
    /**
     * Not shown in any view; copied onto the record at submit so that the saved or uploaded row
     * carries them.
     */
    private String divideId, divideName;
    private String houseNum;//房屋编号
    private String meterTypeName;
    private String meterAttrName;

    /**
     * The record currently on screen. It starts as an empty bean, is replaced by refreshData or
     * refreshEditData, and is changed in place by checkAndSubmit. A later save therefore writes
     * whatever the last submit left in it.
     */
    private MeterInfoBean.ValueBean valueBean = new MeterInfoBean.ValueBean();

    /**
     * The header tab and divider stay visible only for bigType "1"; initViews hides them for any
     * other type.
     */
    @BindView(R.id.change_tab_dianbiao)
    LinearLayout change_tab_dianbiao;
    @BindView(R.id.change_tab_dianbiao_view)
    View change_tab_dianbiao_view;
    //通用属性信息
    @BindView(R.id.tv_divide_name)
    TextView tvDivideName;
    @BindView(R.id.tv_profession)
    TextView tvProfession;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_system)
    TextView tvSystem;
    @BindView(R.id.tv_child_system)
    TextView tvChildSystem;
    @BindView(R.id.tv_classify)
    TextView tvClassify;
    @BindView(R.id.tv_device_name)
    TextView tvDeviceName;
    @BindView(R.id.tv_device_order_num)
    TextView tvDeviceOrderNum;
    @BindView(R.id.tv_location_type)
    TextView tvLocationType;
    @BindView(R.id.tv_building_number)
    TextView tvBuildingNumber;
    @BindView(R.id.tv_unit_number)
    TextView tvUnitNumber;
    @BindView(R.id.tv_floor_number)
    TextView tvFloorNumber;
    @BindView(R.id.tv_space_type)
    TextView tvSpaceType;
    @BindView(R.id.tv_space_name)
    TextView tvSpaceName;
    @BindView(R.id.tv_specific_address)
    TextView tvSpecificAddress;
    /**
     * Shows meterCode. checkAndSubmit rejects a device code equal to this text and also saves the
     * text as the old meter code.
     */
    @BindView(R.id.tv_old_meter_number)
    TextView tvOldMeterNumber;

    //计量资源档案填写
    @BindView(R.id.container)
    LinearLayout container;
    @BindView(R.id.et_brand)
    EditText etBrand;
    @BindView(R.id.et_spec_model)
    EditText etSpecModel;
    @BindView(R.id.et_amount)
    EditText etAmount;
    /**
     * Filled by a picker, not typed. Its text is saved as meterzyd, while the picked label alone
     * is saved as basicImportanceDegree.
     */
    @BindView(R.id.tv_importance)
    TextView tvImportance;
    @BindView(R.id.et_remark)
    EditText etRemark;
    //计量资源基础信息填写
    @BindView(R.id.tv_instu_attribute)
    TextView tvInstuAttribute;
    @BindView(R.id.et_instru_building_num)
    EditText etInstruBuildingNum;
    @BindView(R.id.et_device_code)
    EditText etDeviceCode;
    @BindView(R.id.et_last_level_meter_number)
    EditText etLastLevelMeterNumber;
    @BindView(R.id.et_coverage)
    EditText etCoverage;
    /**
     * The first four initial readings are required only when bigType is "1"; for other types their
     * text is saved as it stands, empty or not.
     */
    @BindView(R.id.et_read_num_jian)
    EditText etReadNumJian;
    @BindView(R.id.et_read_num_feng)
    EditText etReadNumFeng;
    @BindView(R.id.et_read_num_gu)
    EditText etReadNumGu;
    @BindView(R.id.et_read_num_ping)
    EditText etReadNumPing;
    /**
     * Never validated; its trimmed text is always copied to meterReadingAll on submit, whatever
     * the meter type.
     */
    @BindView(R.id.et_read_num_all)
    EditText et_read_num_all;
    @BindView(R.id.et_instru_house_num)
    EditText etInstruHouseNum;
    /**
     * Visible only for bigType "1", while waterPanel is visible only for "2"; initViews sets both.
     */
    @BindView(R.id.elec_panel)
    MaterialCardView elecPanel;
    /**
     * Required-field markers for the first three readings. initViews hides them for any type other
     * than "1", which matches the checks in checkAndSubmit.
     */
    @BindView(R.id.iv_bitian_jian)
    ImageView ivBitianJian;
    @BindView(R.id.iv_bitian_feng)
    ImageView ivBitianFeng;
    @BindView(R.id.iv_bitian_gu)
    ImageView ivBitianGu;
    //电表填写数据
    @BindView(R.id.et_elec_dl)
    EditText etElecDl;
    @BindView(R.id.et_elec_dy)
    EditText etElecDy;
    @BindView(R.id.et_elec_pl)
    EditText etElecPl;
    @BindView(R.id.et_elec_glys)
    EditText etElecGlys;
    @BindView(R.id.et_elec_kwh)
    EditText etElecKwh;
    @BindView(R.id.et_elec_hwh)
    EditText etElecHwh;
    @BindView(R.id.et_elec_kw)
    EditText etElecKw;
    @BindView(R.id.et_elec_zddl)
    EditText etElecZddl;
    /**
     * The only electric extra that checkAndSubmit requires, and only for bigType "1".
     */
    @BindView(R.id.et_elec_bl)
    EditText etElecBl;
    //水表填写数据
    @BindView(R.id.et_water_gckj)
    EditText etWaterGckj;
    @BindView(R.id.et_water_jldj)
    EditText etWaterJldj;
    @BindView(R.id.et_water_zxll)
    EditText etWaterZxll;
    @BindView(R.id.et_water_zxds)
    EditText etWaterZxds;
    @BindView(R.id.et_water_zdds)
    EditText etWaterZdds;
    @BindView(R.id.water_panel)
    MaterialCardView waterPanel;


    /**
     * Options for the attribute picker. getMeterAttribute fills it from the network. If it is
     * still empty when the picker opens, the click handler fills it from the filter JSON cached in
     * shared preferences.
     */
    private List<FuncDimBean> instuAttributeList = new ArrayList<>();
    /**
     * Set by the picker or by refreshData. An empty name blocks submit, and the key is what is
     * saved as the attribute.
     */
    String instuAttributeName;
    String instuAttributeKey;
    /**
     * Set only by the importance picker. An importance loaded into tvImportance by a refresh
     * leaves this null, and submit then stores an empty string for it.
     */
    String basicImportance;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Create the fragment through getInstance. detailTab and status are later dereferenced
        // with equals, so they must come from these arguments.
        if (getArguments() != null) {
            baseId = getArguments().getString("baseId");
            divideId = getArguments().getString("divideId");
            meterCode = getArguments().getString("meterCode");
            bigType = getArguments().getString("bigType");
            meterType = getArguments().getString("meterType");
            readMeterType = getArguments().getString("readMeterType");
            isCanAction = getArguments().getBoolean("isCanAction");
            houseNum = getArguments().getString("houseNum");
            meterTypeName = getArguments().getString("meterTypeName");
            meterAttrName = getArguments().getString("meterAttrName");
            detailTab = getArguments().getString("detailTab");
            divideName = getArguments().getString("divideName");
            status = getArguments().getString("status");

        }
    }

    @Override
    protected int setContentId() {
        return R.layout.fragment_meter_read_change;
    }

    @Override
    protected void onLazyLoad() {
        // Requests the attribute options only while the list is empty. A list filled by an earlier
        // load, or by the picker's preference fallback, is kept.
        if (instuAttributeList.size() <= 0) {
            getMeterAttribute();
        }
        // The online load runs only for tab "0" with a network. Any other tab, or tab "0" without
        // a network, reads the locally saved record instead; for example, detailTab "1" with a
        // working network still goes to getFromLocal. The attribute request above may still be in
        // flight, but it writes only to the picker list.
        if (detailTab.equals("0")&&Utils.isNetWorkAvailable(getActivity())) {
            getChangeMeterInfo();
        } else {
            getFromLocal(false);
        }
    }

    @Override
    protected void initViews(View view) {
        // Binds the annotated fields; they stay null until this call, so it has to come before any
        // visibility change below.
        ButterKnife.bind(this, view);
        // Hides the tab first for every non-electric type. The branch below shows it again for
        // "1", so it ends visible only for electric meters.
        if(!TextUtils.equals(bigType,"1")){
            change_tab_dianbiao.setVisibility(View.GONE);
            change_tab_dianbiao_view.setVisibility(View.GONE);
        }
        // bigType "1" shows the electric panel. "2" shows the water panel and hides the three
        // reading markers. Any other value hides both panels and the markers.
        if (TextUtils.equals(bigType, "1")) {
            elecPanel.setVisibility(View.VISIBLE);
            waterPanel.setVisibility(View.GONE);
            change_tab_dianbiao.setVisibility(View.VISIBLE);
        } else if (TextUtils.equals(bigType, "2")) {
            elecPanel.setVisibility(View.GONE);
            waterPanel.setVisibility(View.VISIBLE);
            ivBitianJian.setVisibility(View.GONE);
            ivBitianFeng.setVisibility(View.GONE);
            ivBitianGu.setVisibility(View.GONE);
        } else {
            elecPanel.setVisibility(View.GONE);
            waterPanel.setVisibility(View.GONE);
            ivBitianJian.setVisibility(View.GONE);
            ivBitianFeng.setVisibility(View.GONE);
            ivBitianGu.setVisibility(View.GONE);
        }
        tvInstuAttribute.setOnClickListener(v -> {

            // Fallback for when getMeterAttribute has not filled the list, whether it failed or is
            // still pending: parse the filter JSON stored under this preferences key. If the list
            // and the stored text are both empty, the picker receives an empty list.
            String filterData = SPUtil.getString(getContext(), "SP_GONGCHENG_SELECT_LIST", "");
            if (instuAttributeList.size() <= 0 && !filterData.equals("")) {
                MeterReadFilterBean meterReadFilterBean = GsonHelper.fromJson(filterData, MeterReadFilterBean.class);
                instuAttributeList.clear();
                for (MeterReadFilterBean.ValueBean.MeterAttrBean meterAttr : meterReadFilterBean.getValue().getMeterAttr()) {
                    instuAttributeList.add(new FuncDimBean(meterAttr.getName(), meterAttr.getKey()));
                }

            }

            // The picked label is shown and kept as the name; the picked id is kept as the key
            // that submit sends.
            BottomPicker.buildBottomPicker(getActivity(), instuAttributeList, new BottomPicker.OnItemPickListener() {
                @Override
                public void onPick(int position, String label, String id) {
                    instuAttributeName = label;
                    instuAttributeKey = id;
                    tvInstuAttribute.setText(instuAttributeName);
                }
            });

        });
        // Three fixed options built on every click. Only the label is kept, so the letter A, B or
        // C is what gets shown and saved.
        tvImportance.setOnClickListener(v -> {
            List<FuncDimBean> list = new ArrayList<>();
            list.add(new FuncDimBean("A", "0"));
            list.add(new FuncDimBean("B", "1"));
            list.add(new FuncDimBean("C", "2"));
            BottomPicker.buildBottomPicker(getActivity(), list, new BottomPicker.OnItemPickListener() {
                @Override
                public void onPick(int position, String label, String id) {
                    basicImportance = label;

                    tvImportance.setText(basicImportance);
                }
            });
        });
    }

    /**
     * Loads the attribute options from the filter endpoint. On a response with state false, or on
     * a failure, the list is left as it was, so the picker's preference fallback can still fill
     * it.
     */
    private void getMeterAttribute() {
        RxRequestCenter.queryData(getActivity(), ((MyApplication) getActivity().getApplication()).getCommonApi().getMeterFilter(), new RxCallBack<MeterReadFilterBean>() {
            @Override
            public void onSuccess(MeterReadFilterBean meterReadFilterBean) {
                if (meterReadFilterBean == null || !meterReadFilterBean.isState()) {
                    return;
                }
                if (meterReadFilterBean.isState()) {
                    // Clearing before the refill keeps repeated calls from duplicating entries.
                    instuAttributeList.clear();
                    for (MeterReadFilterBean.ValueBean.MeterAttrBean meterAttr : meterReadFilterBean.getValue().getMeterAttr()) {
                        instuAttributeList.add(new FuncDimBean(meterAttr.getName(), meterAttr.getKey()));
                    }
                }

            }

            @Override
            public void onFailed(String code) {
            }
        });
    }


    /**
     * 在线获取换表信息
     */
    private void getChangeMeterInfo() {
        // The server looks the change record up by the base info id, not by meterCode.
        Map<String, Object> params = new HashMap<>();
        params.put("id", baseId);
        // A successful response is shown with isNet true, so numeric readings pass through
        // AMUtils.subZeroAndDot before display.
        Disposable disposable = RxRequestCenter.queryDataDisposable(getActivity(), ((MyApplication) getActivity().getApplication()).getCommonApi().getMeterChangeInfo(params), new RxCallBack<MeterInfoBean>() {
            @Override
            public void onSuccess(MeterInfoBean meterInfoBean) {
                // A null body or state false stops here. The form keeps what it showed, and no
                // local fallback runs in this case.
                if (meterInfoBean == null || !meterInfoBean.isState()) {
                    return;
                }
                if (meterInfoBean.isState()) {
                    refreshData(meterInfoBean.getValue(), true);
                }
            }

            @Override
            public void onFailed(String code) {

                // Only a request failure falls back to the copy saved on the device, so an earlier
                // offline draft still appears.
                getFromLocal(false);
            }
        });
        // Registering with the activity lets it dispose this request together with its own
        // subscriptions; under any other host the handle is dropped.
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).addSubscribe(disposable);
        }
    }

    /**
     * 本地数据库获取数据
     */
    private void getFromLocal(boolean isRefreshEditData) {
        // Local rows are keyed by meterCode repeated around "###", the same key checkAndSubmit
        // writes; for example, meterCode "M01" gives "M01###M01". The query runs on the io
        // scheduler and delivers on the main thread, where views may be touched.
        Disposable subscribe = MyDatabase.getInstance().meterOperateDao().selectByMeterCode(meterCode + "###" + meterCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<MeterInfoBean.ValueBean>() {
                    @Override
                    public void accept(MeterInfoBean.ValueBean valueBean) throws Exception {
                        // The stored row carries the doubled key, so the plain meter code is put
                        // back on the bean before it is shown and kept as valueBean.
                        valueBean.setMeterCode(meterCode);
                        // isNet false shows the stored readings exactly as they were saved, with
                        // no subZeroAndDot pass.
                        refreshData(valueBean, false);
                        // Casts the host to MeterReadOperateActivity and asks it to refresh its
                        // top area once the local record is on screen.
                        MeterReadOperateActivity activity = (MeterReadOperateActivity) getActivity();
                        activity.refreshTopData();
                    }

                }, new Consumer<Throwable>() {
                    // Any error from the query is ignored, and the form stays as initViews left
                    // it.
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                });
        //将Disposable交给Activity统一管理
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).addSubscribe(subscribe);
        }
    }

    /**
     * 刷新页面数据
     */
    public void refreshData(MeterInfoBean.ValueBean meterInfo, boolean isNet) {
        // A null record leaves both the views and valueBean unchanged.
        if (meterInfo == null) {
            return;
        }
        // The read-only header fields are set without checks, so a null getter result simply
        // clears that view.
        tvDivideName.setText(meterInfo.getMassifName());
        tvProfession.setText(meterInfo.getResourceProfessionalName());    //专业名称
        tvType.setText(meterInfo.getTypeName());    //类型名称
        tvSystem.setText(meterInfo.getSysName());      //系统名称
        tvChildSystem.setText(meterInfo.getSysChildName());     //子系统名称
        tvClassify.setText(meterInfo.getClassName());      //分类名称
        tvDeviceName.setText(meterInfo.getResourceName());
        tvDeviceOrderNum.setText(meterInfo.getResourceCode());//资产编码
        tvLocationType.setText(meterInfo.getResourceLocationTypeName());    //位置类型名称
        tvBuildingNumber.setText(meterInfo.getBuildingNumber());      //楼栋名称
        tvUnitNumber.setText(meterInfo.getBuildingUnitNumber());       //单元名称
        // Appending makes the argument a String, so the text overload of setText is used whatever
        // the getter returns, and a null prints as "null".
        tvFloorNumber.setText(meterInfo.getBuildingFloor() + "");      //楼层
        tvSpaceType.setText(meterInfo.getSpaceTypeName());     //空间类型
        tvSpaceName.setText(meterInfo.getSpaceNames());       //空间名称
        tvSpecificAddress.setText(meterInfo.getSpecificLocation());       //具体位置
        // The old meter number always comes from the argument, not from the loaded record.
        tvOldMeterNumber.setText(meterCode);

        // String.valueOf turns a null code into the text "null", so this check skips only a code
        // that is itself empty.
        if (!TextUtils.isEmpty(String.valueOf(meterInfo.getMeterEquipmentCode()))) {
            etDeviceCode.setText(String.valueOf(meterInfo.getMeterEquipmentCode()));
        }
        // On tab "0" the field is cleared whatever was loaded, so the user must enter the new
        // device code; other tabs keep the saved code.
        if(detailTab.equals(("0"))){
            etDeviceCode.setText("");
        }


        if (!TextUtils.isEmpty(meterInfo.getBasicBrand())) {
            etBrand.setText(meterInfo.getBasicBrand());//品牌
        }
        if (!TextUtils.isEmpty(meterInfo.getBasicSpecificationType())) {
            etSpecModel.setText(meterInfo.getBasicSpecificationType());//规格型号
        }
        // Only null is skipped here, so an empty amount still sets empty text.
        if (meterInfo.getBasicNumber() != null) {
            etAmount.setText(meterInfo.getBasicNumber() + "");//安装数量
        }
        // In this method importance comes from meterzyd; refreshEditData reads
        // basicImportanceDegree instead.
        if (!TextUtils.isEmpty(meterInfo.getMeterzyd())) {
            tvImportance.setText(meterInfo.getMeterzyd());//重要程度
        }
        if (!TextUtils.isEmpty(meterInfo.getBasicRemark())) {
            etRemark.setText(meterInfo.getBasicRemark());//备注
        }


        // Loading an attribute also sets the name and key that submit checks and sends, so the
        // form passes validation without reopening the picker.
        if (!TextUtils.isEmpty(meterInfo.getMeterAttributeName())) {
            tvInstuAttribute.setText(meterInfo.getMeterAttributeName());//表属性
            instuAttributeName = meterInfo.getMeterAttributeName();
            instuAttributeKey = meterInfo.getMeterAttribute();

        }
        if (!TextUtils.isEmpty(meterInfo.getMeterHouseNum())) {
            etInstruBuildingNum.setText(meterInfo.getMeterHouseNum());//户号
        }

        if (!TextUtils.isEmpty(meterInfo.getMeterUpperNumber())) {
            etLastLevelMeterNumber.setText(meterInfo.getMeterUpperNumber());//上级ID  表号
        }
        if (!TextUtils.isEmpty(meterInfo.getMeterRange())) {
            etCoverage.setText(meterInfo.getMeterRange());//覆盖范围
        }
        // Each non-empty reading is shown. Online values pass through AMUtils.subZeroAndDot, and
        // local values are shown verbatim.
        if (!TextUtils.isEmpty(meterInfo.getMeterReadingSharp())) {
            String reading = meterInfo.getMeterReadingSharp();
            etReadNumJian.setText(isNet?AMUtils.subZeroAndDot(reading):reading);//初始读数  尖
        }
        if (!TextUtils.isEmpty(meterInfo.getMeterReadingPeak())) {
            String reading = meterInfo.getMeterReadingPeak();
            etReadNumFeng.setText(isNet?AMUtils.subZeroAndDot(reading):reading);//初始读数  峰
        }
        if (!TextUtils.isEmpty(meterInfo.getMeterReadingValley())) {
            String reading = meterInfo.getMeterReadingValley();
            etReadNumGu.setText(isNet?AMUtils.subZeroAndDot(reading):reading);//初始读数  谷
        }
        if (!TextUtils.isEmpty(meterInfo.getMeterReadingFlat())) {
            String reading = meterInfo.getMeterReadingFlat();
            etReadNumPing.setText(isNet?AMUtils.subZeroAndDot(reading):reading);//初始读数  平
        }
        if (!TextUtils.isEmpty(meterInfo.getMeterReadingAll())) {
            String reading = meterInfo.getMeterReadingAll();
            et_read_num_all.setText(isNet?AMUtils.subZeroAndDot(reading):reading);
        }
        if (!TextUtils.isEmpty(meterInfo.getMeterHouseId())) {
            etInstruHouseNum.setText(meterInfo.getMeterHouseId());//计费户号
        }

        // The electric and water extras are filled only when status is "1", whatever the bigType.
        // Panels that initViews hid still receive text.
        if (status.equals("1")) {
            // 电表
            if (!TextUtils.isEmpty(meterInfo.getElectricCurrent())) {
                String reading = meterInfo.getElectricCurrent();
                etElecDl.setText(isNet?AMUtils.subZeroAndDot(reading):reading);
            }
            if (!TextUtils.isEmpty(meterInfo.getElectricVoltage())) {
                String reading = meterInfo.getElectricVoltage();
                etElecDy.setText(isNet?AMUtils.subZeroAndDot(reading):reading);
            }
            if (!TextUtils.isEmpty(meterInfo.getElectricRate())) {
                String reading = meterInfo.getElectricRate();
                etElecPl.setText(isNet?AMUtils.subZeroAndDot(reading):reading);
            }
            if (!TextUtils.isEmpty(meterInfo.getElectricPowerFactor())) {
                String reading = meterInfo.getElectricPowerFactor();
                etElecGlys.setText(isNet?AMUtils.subZeroAndDot(reading):reading);
            }
            if (!TextUtils.isEmpty(meterInfo.getElectricPositiveReading())) {
                String reading = meterInfo.getElectricPositiveReading();
                etElecKwh.setText(isNet?AMUtils.subZeroAndDot(reading):reading);
            }
            if (!TextUtils.isEmpty(meterInfo.getElectricReverseReading())) {
                String reading = meterInfo.getElectricReverseReading();
                etElecHwh.setText(isNet?AMUtils.subZeroAndDot(reading):reading);
            }
            if (!TextUtils.isEmpty(meterInfo.getElectricTotalReading())) {
                String reading = meterInfo.getElectricTotalReading();
                etElecKw.setText(isNet?AMUtils.subZeroAndDot(reading):reading);
            }
            if (!TextUtils.isEmpty(meterInfo.getElectricMaxCurrent())) {
                String reading = meterInfo.getElectricMaxCurrent();
                etElecZddl.setText(isNet?AMUtils.subZeroAndDot(reading):reading);
            }
            if (!TextUtils.isEmpty(meterInfo.getElectricMagnification())) {
                String reading = meterInfo.getElectricMagnification();
                etElecBl.setText(isNet?AMUtils.subZeroAndDot(reading):reading);
            }
            // 水表
            if (!TextUtils.isEmpty(meterInfo.getWaterNominalDiameter())) {
                String reading = meterInfo.getWaterNominalDiameter();
                etWaterGckj.setText(isNet?AMUtils.subZeroAndDot(reading):reading);
            }
            if (!TextUtils.isEmpty(meterInfo.getWaterMeterGrade())) {
                String reading = meterInfo.getWaterMeterGrade();
                etWaterJldj.setText(isNet?AMUtils.subZeroAndDot(reading):reading);
            }
            if (!TextUtils.isEmpty(meterInfo.getWaterMinimumFlow())) {
                String reading = meterInfo.getWaterMinimumFlow();
                etWaterZxll.setText(isNet?AMUtils.subZeroAndDot(reading):reading);
            }
            if (!TextUtils.isEmpty(meterInfo.getWaterMinimumReading())) {
                String reading = meterInfo.getWaterMinimumReading();
                etWaterZxds.setText(isNet?AMUtils.subZeroAndDot(reading):reading);
            }
            if (!TextUtils.isEmpty(meterInfo.getWaterMaximumReading())) {
                String reading = meterInfo.getWaterMaximumReading();
                etWaterZdds.setText(isNet?AMUtils.subZeroAndDot(reading):reading);
            }
        }

        // Keeps the shown record so that checkAndSubmit updates and saves this same object.
        valueBean = meterInfo;
    }

    /**
     * 编辑状态刷新数据
     */
    public void refreshEditData(MeterInfoBean.ValueBean meterInfo) {
        // Fills only the editable fields and copies values verbatim, with no subZeroAndDot pass
        // and no status gate. The header text and the old meter number are left as they are.
        if (meterInfo == null) {
            return;
        }
        if (!TextUtils.isEmpty(meterInfo.getBasicBrand())) {
            etBrand.setText(meterInfo.getBasicBrand());//品牌
        }
        if (!TextUtils.isEmpty(meterInfo.getBasicSpecificationType())) {
            etSpecModel.setText(meterInfo.getBasicSpecificationType());//规格型号
        }
        if (meterInfo.getBasicNumber() != null) {
            etAmount.setText(meterInfo.getBasicNumber());//安装数量
        }
        // Importance comes from basicImportanceDegree here, unlike refreshData, which reads
        // meterzyd.
        if (!TextUtils.isEmpty(meterInfo.getBasicImportanceDegree())) {
            tvImportance.setText(meterInfo.getBasicImportanceDegree());//重要程度
        }
        if (!TextUtils.isEmpty(meterInfo.getBasicRemark())) {
            etRemark.setText(meterInfo.getBasicRemark());//备注
        }
        // Only the label is set. instuAttributeName and instuAttributeKey are left as they are, so
        // submit still needs them from a picker choice or an earlier refreshData.
        if (!TextUtils.isEmpty(meterInfo.getMeterAttributeName())) {
            tvInstuAttribute.setText(meterInfo.getMeterAttributeName());//表属性
        }
        if (!TextUtils.isEmpty(meterInfo.getMeterHouseNum())) {
            etInstruBuildingNum.setText(meterInfo.getMeterHouseNum());//户号
        }
        // Unlike refreshData, this method never clears the device code, on any tab.
        if (!TextUtils.isEmpty(meterInfo.getMeterEquipmentCode())) {
            etDeviceCode.setText(meterInfo.getMeterEquipmentCode());//设备编码
        }
        if (!TextUtils.isEmpty(meterInfo.getMeterUpperNumber())) {
            etLastLevelMeterNumber.setText(meterInfo.getMeterUpperNumber());//上级ID  表号
        }
        if (!TextUtils.isEmpty(meterInfo.getMeterRange())) {
            etCoverage.setText(meterInfo.getMeterRange());//覆盖范围
        }
        if (!TextUtils.isEmpty(meterInfo.getMeterReadingSharp())) {
            etReadNumJian.setText(meterInfo.getMeterReadingSharp());//初始读数  尖
        }
        if (!TextUtils.isEmpty(meterInfo.getMeterReadingPeak())) {
            etReadNumFeng.setText(meterInfo.getMeterReadingPeak());//初始读数  峰
        }
        if (!TextUtils.isEmpty(meterInfo.getMeterReadingValley())) {
            etReadNumGu.setText(meterInfo.getMeterReadingValley());//初始读数  谷
        }
        if (!TextUtils.isEmpty(meterInfo.getMeterReadingFlat())) {
            etReadNumPing.setText(meterInfo.getMeterReadingFlat());//初始读数  平
        }
        if (!TextUtils.isEmpty(meterInfo.getMeterHouseId())) {
            etInstruHouseNum.setText(meterInfo.getMeterHouseId());//计费户号
        }
        // 电表
        if (!TextUtils.isEmpty(meterInfo.getElectricCurrent())) {
            etElecDl.setText(meterInfo.getElectricCurrent());
        }
        if (!TextUtils.isEmpty(meterInfo.getElectricVoltage())) {
            etElecDy.setText(meterInfo.getElectricVoltage());
        }
        if (!TextUtils.isEmpty(meterInfo.getElectricRate())) {
            etElecPl.setText(meterInfo.getElectricRate());
        }
        if (!TextUtils.isEmpty(meterInfo.getElectricPowerFactor())) {
            etElecGlys.setText(meterInfo.getElectricPowerFactor());
        }
        if (!TextUtils.isEmpty(meterInfo.getElectricPositiveReading())) {
            etElecKwh.setText(meterInfo.getElectricPositiveReading());
        }
        if (!TextUtils.isEmpty(meterInfo.getElectricReverseReading())) {
            etElecHwh.setText(meterInfo.getElectricReverseReading());
        }
        if (!TextUtils.isEmpty(meterInfo.getElectricTotalReading())) {
            etElecKw.setText(meterInfo.getElectricTotalReading());
        }
        if (!TextUtils.isEmpty(meterInfo.getElectricMaxCurrent())) {
            etElecZddl.setText(meterInfo.getElectricMaxCurrent());
        }
        if (!TextUtils.isEmpty(meterInfo.getElectricMagnification())) {
            etElecBl.setText(meterInfo.getElectricMagnification());
        }
        // 水表

        if (!TextUtils.isEmpty(meterInfo.getWaterNominalDiameter())) {
            etWaterGckj.setText(meterInfo.getWaterNominalDiameter());
        }
        if (!TextUtils.isEmpty(meterInfo.getWaterMeterGrade())) {
            etWaterJldj.setText(meterInfo.getWaterMeterGrade());
        }
        if (!TextUtils.isEmpty(meterInfo.getWaterMinimumFlow())) {
            etWaterZxll.setText(meterInfo.getWaterMinimumFlow());
        }
        if (!TextUtils.isEmpty(meterInfo.getWaterMinimumReading())) {
            etWaterZxds.setText(meterInfo.getWaterMinimumReading());
        }
        if (!TextUtils.isEmpty(meterInfo.getWaterMaximumReading())) {
            etWaterZdds.setText(meterInfo.getWaterMaximumReading());
        }

        // The edited record becomes the one that checkAndSubmit updates and saves.
        valueBean = meterInfo;
    }

    /**
     * 保存或提交换表信息
     *
     * @param isSaveOrSubmit true保存 false提交
     */
    public void checkAndSubmit(boolean isSaveOrSubmit) {
        if (valueBean == null) {
            ToastUtil.show("详情数据为空！");
            return;
        }
        // Values are trimmed, so input made only of whitespace counts as empty in the checks
        // below.
        String instuBuildingNumber = etInstruBuildingNum.getText().toString().trim();//户号
        String instuDeviceCode = etDeviceCode.getText().toString().trim();//设备编码
        String instuLastLevelNumber = etLastLevelMeterNumber.getText().toString().trim();//上级ID  表号
        String instuCoverage = etCoverage.getText().toString().trim();//覆盖范围
        String instuReadNumPing = etReadNumPing.getText().toString().trim();//初始读数-平


        // Checks run in form order and stop at the first failure with a single toast. Nothing is
        // written to valueBean until every check passes.
        if (TextUtils.isEmpty(instuAttributeName)) {
            ToastUtil.show("请选择仪表属性");
            return;
        }
        if (TextUtils.isEmpty(instuBuildingNumber)) {
            ToastUtil.show("请输入户号");
            return;
        }
        if (TextUtils.isEmpty(instuDeviceCode)) {
            ToastUtil.show("请输入设备编码");
            return;
        }
        // The new device code must differ from the shown old number; for example, an old number
        // "M01" with device code "M01" is rejected.
        if(TextUtils.equals(instuDeviceCode,tvOldMeterNumber.getText().toString().trim())){
            ToastUtil.show("设备编码与旧表表号不能相同");
            return;
        }
        if (TextUtils.isEmpty(instuLastLevelNumber)) {
            ToastUtil.show("请输入表号");
            return;
        }

        // The readings and the multiplier are required only for bigType "1"; water and other types
        // go straight to copying the values.
        if (TextUtils.equals(bigType, "1")) {
            String instuReadNumJian = etReadNumJian.getText().toString().trim();//初始读数-尖
            String instuReadNumFeng = etReadNumFeng.getText().toString().trim();//初始读数-峰
            String instuReadNumGu = etReadNumGu.getText().toString().trim();//初始读数-谷


            if (TextUtils.isEmpty(instuReadNumJian)) {
                ToastUtil.show("请输入初始读数(尖)");
                return;
            }

            if (TextUtils.isEmpty(instuReadNumFeng)) {
                ToastUtil.show("请输入初始读数(峰)");
                return;
            }
            if (TextUtils.isEmpty(instuReadNumGu)) {
                ToastUtil.show("请输入初始读数(谷)");
                return;
            }
            if (TextUtils.isEmpty(instuReadNumPing)) {
                ToastUtil.show("请输入初始读数(平)");
                return;
            }


            if (TextUtils.isEmpty(etElecBl.getText().toString().trim())) {
                ToastUtil.show("请输入倍率");
                return;
            }


        }
        // From here on the shared record is overwritten in place with the arguments and form
        // values. The fixed markers set here are status "0" and isChangeBill "3".
        valueBean.setMeterAttrAgain(instuAttributeKey);
        valueBean.setBaseId(baseId);//基础信息id
        valueBean.setMeterType(meterType);//表类型
        valueBean.setMeterCode(meterCode);//表号
        valueBean.setIsDeleted("");
        valueBean.setStatus("0");
        valueBean.setIsChangeBill("3");
        valueBean.setMeterReadingAll(et_read_num_all.getText().toString().trim());
        valueBean.setHouseNum(houseNum);
        valueBean.setMeterTypeName(meterTypeName);
        valueBean.setMeterAttrName(meterAttrName);
        valueBean.setReadMeterType(readMeterType);
        // Takes the old meter code from the view text, which refreshData set from meterCode.
        valueBean.setOldMeterCode(tvOldMeterNumber.getText().toString().trim());
        valueBean.setDivideId(divideId);
        valueBean.setDivideName(divideName);
        valueBean.setBigType(bigType);//大分类类型 1电表 2水表
        valueBean.setMeterCode(meterCode);//表号
        // tvImportance text goes to meterzyd, and the picker label goes to basicImportanceDegree.
        // After a refresh with no new pick, the two can differ.
        valueBean.setMeterzyd(tvImportance.getText().toString().trim());//重要程度(A,B,C)
        valueBean.setBasicBrand(etBrand.getText().toString().trim());//品牌
        valueBean.setBasicSpecificationType(etSpecModel.getText().toString().trim());//型号
        valueBean.setBasicNumber(etAmount.getText().toString().trim());//安装数量
        valueBean.setBasicImportanceDegree(basicImportance != null ? basicImportance : "");//重要程度
        valueBean.setBasicRemark(etRemark.getText().toString().trim());//备注

        valueBean.setMeterAttribute(instuAttributeKey);//仪表属性（key）
        valueBean.setMeterAttributeName(instuAttributeName);//仪表属性（name）(必填)
        valueBean.setMeterHouseNum(instuBuildingNumber);//户号(必填)
        valueBean.setMeterEquipmentCode(instuDeviceCode);//设备编码
        valueBean.setMeterUpperNumber(instuLastLevelNumber);//上级表号
        valueBean.setMeterRange(instuCoverage);//覆盖范围
        // The views are read again because the earlier locals exist only inside the bigType "1"
        // branch. For other types these values may be empty.
        valueBean.setMeterReadingSharp(etReadNumJian.getText().toString().trim());//读数-尖
        valueBean.setMeterReadingPeak(etReadNumFeng.getText().toString().trim());//读数-峰
        valueBean.setMeterReadingValley(etReadNumGu.getText().toString().trim());//读数-谷
        valueBean.setMeterReadingFlat(instuReadNumPing);//读数-平
        valueBean.setMeterHouseId(etInstruHouseNum.getText().toString().trim());//计费户号

        // Only the panel that matches bigType is copied; the other panel's fields keep whatever
        // the loaded record had.
        if (TextUtils.equals(bigType, "1")) { // 电表
            valueBean.setElectricCurrent(etElecDl.getText().toString().trim());//电流
            valueBean.setElectricVoltage(etElecDy.getText().toString().trim());//电压
            valueBean.setElectricRate(etElecPl.getText().toString().trim());//频率
            valueBean.setElectricPowerFactor(etElecGlys.getText().toString().trim());//功率因数
            valueBean.setElectricPositiveReading(etElecKwh.getText().toString().trim());//正向有功读数
            valueBean.setElectricReverseReading(etElecHwh.getText().toString().trim());//反向有功读数
            valueBean.setElectricTotalReading(etElecKw.getText().toString().trim());//当前组合有功总读数
            valueBean.setElectricMaxCurrent(etElecZddl.getText().toString().trim());//运行最大电流
            valueBean.setElectricMagnification(etElecBl.getText().toString().trim());//倍率（必填）
        } else if (TextUtils.equals(bigType, "2")) {//水表
            valueBean.setWaterNominalDiameter(etWaterGckj.getText().toString().trim());//公称口径
            valueBean.setWaterMeterGrade(etWaterJldj.getText().toString().trim());//计量等级
            valueBean.setWaterMinimumFlow(etWaterZxll.getText().toString().trim());//运行最小流量
            valueBean.setWaterMinimumReading(etWaterZxds.getText().toString().trim());//运行最小读数
            valueBean.setWaterMaximumReading(etWaterZdds.getText().toString().trim());//运行最大读数
        }


        // Save path: store the record under the doubled key with status "0" and stop, without
        // sending anything.
        if (isSaveOrSubmit) {
            valueBean.setMeterCode(meterCode + "###" + meterCode);
            valueBean.setStatus("0");
            saveToLocal(valueBean, "已保存至本地！");
            return;
        }
        // Submitting without a network stores the record with status "2", the same marker that the
        // failure callbacks below use.
        if(!Utils.isNetWorkAvailable(getActivity())){
            valueBean.setStatus("2");
            valueBean.setMeterCode(meterCode + "###" + meterCode);
            saveToLocal(valueBean, "网络不好，已保存至本地！");
            return;
        }

        // Serialises the whole record, including every field set above, as a UTF-8 JSON request
        // body.
        String json = GsonHelper.toJson(valueBean);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);
        RxRequestCenter.queryData(getActivity(), ((MyApplication) getActivity().getApplication()).getCommonApi().changeMeter(requestBody), new RxCallBack<CommonStateBean>() {
            @Override
            public void onSuccess(CommonStateBean commonStateBean) {
                // A null body or state false is handled like a transport failure: status becomes
                // "2" and the record is saved locally. A non-empty server message is shown and
                // kept in updataerrorMessage.
                if (commonStateBean == null || !commonStateBean.isState()) {
                    valueBean.setMeterCode(meterCode + "###" + meterCode);
                    valueBean.setStatus("2");
                    if (commonStateBean != null && commonStateBean.getMessage() != null && !commonStateBean.getMessage().equals("")) {
                        ToastUtil.show(commonStateBean.getMessage());
                        valueBean.setUpdataerrorMessage(commonStateBean.getMessage());
                    }
                    saveToLocal(valueBean, "换表失败，已保存至本地！");
                    return;
                }
                // On success the plain meterCode is passed to the local delete, and
                // deleteLocalReadMeter then finishes the activity.
                deleteLocalReadMeter(meterCode);
                ToastUtil.show(commonStateBean.getMessage());

            }

            @Override
            public void onFailed(String code) {
                // A failed request stores the record the same way as a rejected one, but has no
                // server message to keep.
                valueBean.setMeterCode(meterCode + "###" + meterCode);
                valueBean.setStatus("2");

                saveToLocal(valueBean, "换表失败，已保存至本地！");
            }
        });
    }

    /**
     * 保存数据至本地数据库
     */
    private void saveToLocal(MeterInfoBean.ValueBean meterInfo, String message) {
        // Runs the DAO write inside fromCallable, so it executes on the schedulers applied by
        // RxUtil.rxSchedulerHelper2. Returning true gives the subscriber a value once the write
        // has finished.
        Disposable subscribe = Observable.fromCallable(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                MyDatabase.getInstance().meterOperateDao().saveData(meterInfo);
                return true;
            }
        }).compose(RxUtil.rxSchedulerHelper2())
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        // After the write, a dialog shows the given message. Its confirm button
                        // finishes the host activity, and cancel does nothing.
                        CommonDialog.showLoading(getActivity(), new CommonDialog.CustomConfirmInterface() {
                            @Override
                            public void confirmCancalButtonClick() {

                            }

                            @Override
                            public void confirmSureButtonClick() {

                                getActivity().finish();
                            }
                        }, message);
                        CommonDialog.showCommonKnowMsg("我知道了");
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A failed write only prints the stack trace; no dialog appears and the
                        // activity stays open.
                        throwable.printStackTrace();
                    }
                });
        //将Disposable交给Activity统一管理
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).addSubscribe(subscribe);
        }
    }

    /**
     * 提交服务器成功，删除本地缓存抄表数据
     */
    public void deleteLocalReadMeter(String meterCode) {
        // Deletes the local row off the main thread and then finishes the host activity. It
        // finishes whether the delete succeeds or fails, so the user leaves the page after every
        // accepted upload.
        Disposable subscribe = Observable.fromCallable(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                MyDatabase.getInstance().meterOperateDao().deleteByMeterId(meterCode);
                return true;
            }
        }).compose(RxUtil.rxSchedulerHelper2())
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        ((MeterReadOperateActivity) getActivity()).finish();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Even when the delete throws, the activity is still closed after the
                        // stack trace is printed.
                        throwable.printStackTrace();
                        ((MeterReadOperateActivity) getActivity()).finish();
                    }
                });
        //将Disposable交给Activity统一管理
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).addSubscribe(subscribe);
        }
    }


}
