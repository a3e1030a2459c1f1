/*
 * Shows the details of one meter. The static goTo helper starts the screen with a record id and an
 * upload status. initViews makes the status and navigation bars transparent, binds the views,
 * reads those extras and starts a pull-to-refresh whose listener calls getMeterInfo. getMeterInfo
 * sends the id to the meter info endpoint. On a successful response it fills the header views and
 * rebuilds dataList as titled groups of label/value rows, which it hands to meterDetailsLayout.
 * The status extra only changes the header label, while the meter's bigType picks the icon and
 * which technical-parameter group is added.
 */
package com.example.shimaostaff.ckaddpage.bean;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.rongcloud.rtc.util.AMUtils;

import com.ck.internalcontrol.base.BaseActivity;
import com.ck.internalcontrol.request.RxCallBack;
import com.ck.internalcontrol.request.RxRequestCenter;
import com.example.shimaostaff.R;
import com.example.shimaostaff.ckaddpage.widget.MeterDetailsLayout;
import com.example.shimaostaff.tools.ToastUtil;
import com.example.shimaostaff.view.MyApplication;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MeterReadDetailsActivity extends BaseActivity {

    /**
     * The status travels as an int, and getMeterInfo maps 0, 1 and 2 to a header label and colour;
     * baseId later becomes the id request parameter.
     */
    public static void goTo(Context context, String baseId, int status) {
        Intent intent = new Intent(context, MeterReadDetailsActivity.class);
        intent.putExtra("baseId", baseId);
        intent.putExtra("status", status);
        context.startActivity(intent);
    }

    @Override
    protected int setContentId() {
        return R.layout.activity_meter_read_details;
    }

    @Override
    protected void initViews() {
        // The window calls for drawing behind the system bars exist only from API 21, so older
        // devices keep the default bars.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            // 清除透明状态栏
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // 清除透明导航栏
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);

            // These layout flags let the content extend under the status and navigation bars, so
            // with the transparent bar colours below, the page background shows through.
            window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                            View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
                            View.SYSTEM_UI_FLAG_LAYOUT_STABLE);

            // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS must be set for setStatusBarColor and
            // setNavigationBarColor to have any effect.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            window.setNavigationBarColor(Color.TRANSPARENT);
        }

        // Binding must happen before the listeners below use ivBack and refreshLayout, which are
        // null until then.
        ButterKnife.bind(this);
        // Missing extras leave baseId null and status 0, so the header would then read as not
        // uploaded.
        if (getIntent() != null) {
            baseId = getIntent().getStringExtra("baseId");
            status = getIntent().getIntExtra("status", 0);
        }

        ivBack.setOnClickListener(v -> onBackPressed());
        // The lambda's parameter shadows the field and is unused; getMeterInfo works on the field.
        refreshLayout.setOnRefreshListener(refreshLayout -> getMeterInfo());

        // autoRefresh fires the refresh listener, so the first load takes the same path as a
        // manual pull.
        refreshLayout.autoRefresh();
    }

    /**
     * Passes this activity, the request built from the application's common API and a callback to
     * RxRequestCenter.queryDataDisposable, which reports through onSuccess or onFailed.
     */
    private void getMeterInfo() {
        Map<String, Object> params = new HashMap<>();
        params.put("id", baseId);
        RxRequestCenter.queryDataDisposable(this, ((MyApplication) getApplication()).getCommonApi().getMeterChangeInfo(params), new RxCallBack<MeterInfoBean>() {

            @Override
            public void onSuccess(MeterInfoBean t) {
                // The indicators are stopped before any check, so a null or rejected response
                // still ends the spinner; setNoMoreData marks that nothing follows, because the
                // page shows a single record.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                refreshLayout.setNoMoreData(true);
                if (t == null) {
                    ToastUtil.show("获取详情失败~");
                    return;
                }

                // When state is false the server's message is shown instead, and the views keep
                // whatever they showed before.
                if (t.isState()) {
                    MeterInfoBean.ValueBean bean = t.getValue();
                    // For example, goTo(ctx, id, 2) gives the red upload-failed label; any status
                    // other than 0, 1 or 2 leaves the label unchanged.
                    if (status == 0) {
                        tvMeterReadStatus.setText("未上传");
                        tvMeterReadStatus.setTextColor(Color.parseColor("#BBBBBB"));
                    } else if (status == 1) {
                        tvMeterReadStatus.setText("已上传");
                        tvMeterReadStatus.setTextColor(Color.parseColor("#476DF6"));
                    } else if (status == 2) {
                        tvMeterReadStatus.setText("上传失败");
                        tvMeterReadStatus.setTextColor(Color.parseColor("#F36161"));
                    }
                    tvDivideName.setText(bean.getMassifName());
                    tvMeterName.setText(bean.getMeterTypeName() + "-" + bean.getMeterAttributeName());
                    tvMeterNum.setText(bean.getMeterEquipmentCode());
                    tvHouseName.setText(bean.getMeterHouseNum());

                    // TextUtils.equals accepts null, so bigType "1" picks the electric icon, "2"
                    // the water icon, and anything else, null included, falls through to the gas
                    // icon.
                    if (TextUtils.equals(bean.getBigType(), "1")) {
                        ivMeterLogo.setImageResource(R.drawable.ic_meter_elec);
                    } else if (TextUtils.equals(bean.getBigType(), "2")) {
                        ivMeterLogo.setImageResource(R.drawable.ic_meter_water);
                    } else {
                        ivMeterLogo.setImageResource(R.drawable.ic_meter_gas);
                    }

                    // The list is cleared first so that a repeated refresh replaces the groups
                    // instead of appending a second copy.
                    dataList.clear();
                    List<MeterDetailsBean.ItemBean> list = new ArrayList<>();
                    list.add(new MeterDetailsBean.ItemBean("所属地块", bean.getMassifName()));
                    list.add(new MeterDetailsBean.ItemBean("专业", bean.getResourceProfessionalName()));
                    list.add(new MeterDetailsBean.ItemBean("类别", bean.getTypeName()));
                    list.add(new MeterDetailsBean.ItemBean("系统", bean.getSysName()));
                    list.add(new MeterDetailsBean.ItemBean("子系统", bean.getSysChildName()));
                    list.add(new MeterDetailsBean.ItemBean("分类", bean.getClassName()));
                    list.add(new MeterDetailsBean.ItemBean("设备名称", bean.getResourceName()));
                    list.add(new MeterDetailsBean.ItemBean("设备顺序码", bean.getResourceCode()));
                    // Each MeterDetailsBean pairs a group title with its rows; groups are added in
                    // this order: plot, space, basic, meter info, then an optional technical
                    // group.
                    dataList.add(new MeterDetailsBean("所属地块", list));

                    List<MeterDetailsBean.ItemBean> list2 = new ArrayList<>();
                    list2.add(new MeterDetailsBean.ItemBean("位置类型", bean.getResourceLocationTypeName()));
                    list2.add(new MeterDetailsBean.ItemBean("楼栋号", bean.getBuildingNumber()));
                    list2.add(new MeterDetailsBean.ItemBean("单元号", bean.getBuildingUnitNumber()));
                    list2.add(new MeterDetailsBean.ItemBean("楼层", String.valueOf(bean.getBuildingFloor())));
                    list2.add(new MeterDetailsBean.ItemBean("空间类型", bean.getSpaceTypeName()));
                    list2.add(new MeterDetailsBean.ItemBean("空间", bean.getSpaceNames()));
                    list2.add(new MeterDetailsBean.ItemBean("具体位置", bean.getSpecificLocation()));
                    dataList.add(new MeterDetailsBean("空间属性", list2));

                    List<MeterDetailsBean.ItemBean> list3 = new ArrayList<>();
                    list3.add(new MeterDetailsBean.ItemBean("品牌", bean.getBasicBrand()));
                    list3.add(new MeterDetailsBean.ItemBean("规格型号", bean.getBasicSpecificationType()));
                    list3.add(new MeterDetailsBean.ItemBean("数量", String.valueOf(bean.getBasicNumber())));
                    list3.add(new MeterDetailsBean.ItemBean("重要度", bean.getBasicImportanceDegree()));
                    list3.add(new MeterDetailsBean.ItemBean("备注", bean.getBasicRemark()));
                    dataList.add(new MeterDetailsBean("基础属性", list3));

                    List<MeterDetailsBean.ItemBean> list4 = new ArrayList<>();
                    list4.add(new MeterDetailsBean.ItemBean("A仪表属性", bean.getMeterAttributeName()));
                    list4.add(new MeterDetailsBean.ItemBean("户号", bean.getMeterHouseNum()));
                    list4.add(new MeterDetailsBean.ItemBean("A本级设备编码", bean.getMeterEquipmentCode()));
                    list4.add(new MeterDetailsBean.ItemBean("A上一级表号", bean.getMeterUpperNumber()));
                    list4.add(new MeterDetailsBean.ItemBean("本级覆盖范围", bean.getMeterRange()));
                    // Electric meters get five initial readings (total, sharp, peak, valley and
                    // flat, per the getters); every other bigType gets only the total reading.
                    if (TextUtils.equals(bean.getBigType(), "1")) {
                        list4.add(new MeterDetailsBean.ItemBean("A初始读数(总)", AMUtils.subZeroAndDot(bean.getMeterReadingAll())));
                        list4.add(new MeterDetailsBean.ItemBean("A初始读数(尖)", AMUtils.subZeroAndDot(bean.getMeterReadingSharp())));
                        list4.add(new MeterDetailsBean.ItemBean("A初始读数(峰)", AMUtils.subZeroAndDot(bean.getMeterReadingPeak())));
                        list4.add(new MeterDetailsBean.ItemBean("A初始读数(谷)", AMUtils.subZeroAndDot(bean.getMeterReadingValley())));
                        list4.add(new MeterDetailsBean.ItemBean("A初始读数(平)", AMUtils.subZeroAndDot(bean.getMeterReadingFlat())));
                    } else {
                        list4.add(new MeterDetailsBean.ItemBean("A初始读数", AMUtils.subZeroAndDot(bean.getMeterReadingAll())));
                    }
                    list4.add(new MeterDetailsBean.ItemBean("旧表表号", ""));
                    dataList.add(new MeterDetailsBean("仪表信息", list4));

                    // Only bigType "1" adds the electric parameter group and only "2" the water
                    // group, so any other type ends with four groups in total.
                    if (TextUtils.equals(bean.getBigType(), "1")) {
                        List<MeterDetailsBean.ItemBean> list_elec = new ArrayList<>();
                        list_elec.add(new MeterDetailsBean.ItemBean("电流(A)", AMUtils.subZeroAndDot(bean.getElectricCurrent())));
                        list_elec.add(new MeterDetailsBean.ItemBean("电压(V)", AMUtils.subZeroAndDot(bean.getElectricVoltage())));
                        list_elec.add(new MeterDetailsBean.ItemBean("频率(Hz)", AMUtils.subZeroAndDot(bean.getElectricRate())));
                        list_elec.add(new MeterDetailsBean.ItemBean("功率因数(￠)", AMUtils.subZeroAndDot(bean.getElectricPowerFactor())));
                        list_elec.add(new MeterDetailsBean.ItemBean("正向有用功电读数(KWH)", AMUtils.subZeroAndDot(bean.getElectricPositiveReading())));
                        list_elec.add(new MeterDetailsBean.ItemBean("反向有用功电读数(HWH)", AMUtils.subZeroAndDot(bean.getElectricReverseReading())));
                        list_elec.add(new MeterDetailsBean.ItemBean("总向有用功电读数(KW)", AMUtils.subZeroAndDot(bean.getElectricTotalReading())));
                        list_elec.add(new MeterDetailsBean.ItemBean("最大电流(A)", AMUtils.subZeroAndDot(bean.getElectricMaxCurrent())));
                        list_elec.add(new MeterDetailsBean.ItemBean("倍率", AMUtils.subZeroAndDot(bean.getElectricMagnification())));
                        dataList.add(new MeterDetailsBean("电表技术参数", list_elec));
                    }

                    if (TextUtils.equals(bean.getBigType(), "2")) {
                        List<MeterDetailsBean.ItemBean> list_elec = new ArrayList<>();
                        list_elec.add(new MeterDetailsBean.ItemBean("公称口径(mm)", AMUtils.subZeroAndDot(bean.getWaterNominalDiameter())));
                        list_elec.add(new MeterDetailsBean.ItemBean("计量等级", AMUtils.subZeroAndDot(bean.getWaterMeterGrade())));
                        list_elec.add(new MeterDetailsBean.ItemBean("最小流量", AMUtils.subZeroAndDot(bean.getWaterMinimumFlow())));
                        list_elec.add(new MeterDetailsBean.ItemBean("最小读数(m³)", AMUtils.subZeroAndDot(bean.getWaterMinimumReading())));
                        list_elec.add(new MeterDetailsBean.ItemBean("最大读数(m³)", AMUtils.subZeroAndDot(bean.getWaterMaximumReading())));
                        dataList.add(new MeterDetailsBean("水表技术参数", list_elec));
                    }

                    // The same list instance is passed on every refresh, its contents having just
                    // been rebuilt above.
                    meterDetailsLayout.setDataList(dataList);
                } else {
                    ToastUtil.show(t.getMessage());
                }
            }

            // The views keep the details from the last successful load, if any.
            @Override
            public void onFailed(String message) {
                // Stops the refresh indicators and shows a toast.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                ToastUtil.show("获取详情失败~");
            }
        });
    }

    /**
     * These fields are filled by MeterReadDetailsActivity_ViewBinding and set back to null by its
     * unbind, so they are valid only between those two calls.
     */
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.toolbar)
    RelativeLayout toolbar;
    @BindView(R.id.tv_meter_name)
    TextView tvMeterName;
    @BindView(R.id.tv_meter_read_status)
    TextView tvMeterReadStatus;
    @BindView(R.id.tv_divide_name)
    TextView tvDivideName;
    @BindView(R.id.tv_meter_num)
    TextView tvMeterNum;
    @BindView(R.id.tv_house_name)
    TextView tvHouseName;
    @BindView(R.id.meter_details_layout)
    MeterDetailsLayout meterDetailsLayout;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.iv_meter_logo)
    ImageView ivMeterLogo;

    /**
     * The record id from the launching intent, sent as the id parameter on every request.
     */
    private String baseId;
    /**
     * The upload status from the intent; it is read once in initViews and used only to choose the
     * header label.
     */
    private int status;
    /**
     * The groups shown by meterDetailsLayout; rebuilt from scratch on each successful response.
     */
    private List<MeterDetailsBean> dataList = new ArrayList<>();
}
