/*
 * Builds a new after-sales order from a form whose choices depend on several replies that arrive
 * asynchronously. initView starts all loads at once. The dealer reply triggers the dealer-config
 * request. The business-type picker is rebuilt from both the dictionary reply and the config
 * reply, so whichever lands last supplies the complete data. Province, city and area ids cascade:
 * choosing a higher level clears the levels below, and submit passes the current ids, texts and
 * dictionaries to the presenter.
 */
package com.ck.internalcontrol.ui.aftersales;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.ck.internalcontrol.R;
import com.ck.internalcontrol.base.CkBaseActivity;
import com.ck.internalcontrol.bean.AfterSaleDealerBean;
import com.ck.internalcontrol.bean.AfterSaleListBean;
import com.ck.internalcontrol.bean.AfterSaleSendlBean;
import com.ck.internalcontrol.bean.ComplaintMethodBean;
import com.ck.internalcontrol.bean.CreateFiltrateBean;
import com.ck.internalcontrol.data.BasePersionBean;
import com.ck.internalcontrol.data.BasePhasellBean;
import com.ck.internalcontrol.wedgit.ButtonClickUtils;
import com.ck.project.utilmodule.utils.ToastUtils;

import java.util.List;
import java.util.Map;

/**
 * 创建售后工单（安装工单）：经销商按登录账号查出，业务类型和可选的省市区取自经销商配置，
 * 产品名称从产品三级分类里选，保内/保外取自字典；校验与请求体由 AfterSalePresenter.check 组装，
 * 创建成功后关闭。
 */
@Route(path = "/center/aftersale/all")
public class CreateAfterSalesActivity extends CkBaseActivity<AfterSaleContract.View, AfterSalePresenter>
        implements AfterSaleContract.View {

    /**
     * These keys double as labels for the replies: RentAndSaleKeySuccess compares the returned key
     * with them to decide which list it got.
     */
    private static final String KEY_BUSINESS_TYPE = "sale_businessType";
    private static final String KEY_SALE_TYPE = "sale_saleType";

    @BindView(R.id.backParent)
    RelativeLayout backParent;
    @BindView(R.id.headerTitle)
    TextView headerTitle;
    @BindView(R.id.iv_action)
    ImageView ivAction;
    //业务类型
    @BindView(R.id.sp_type_tv)
    TextView type_tv;
    //省
    @BindView(R.id.srf_list)
    TextView province_tv;
    //市
    @BindView(R.id.wl_list)
    TextView city_tv;
    //区/县
    @BindView(R.id.select_list)
    TextView area_tv;
    //设备二维码（SN）
    @BindView(R.id.tv_code)
    EditText tv_code;
    @BindView(R.id.name)
    EditText name;
    @BindView(R.id.never)
    EditText phone;
    //详细地址
    @BindView(R.id.detail)
    EditText detail;
    //产品名称
    @BindView(R.id.et_checker_name)
    TextView et_checker_name;
    //需求描述
    @BindView(R.id.center_msg)
    EditText center_msg;
    //保内/保外
    @BindView(R.id.radio)
    RadioGroup radio;
    @BindView(R.id.cc_rb_yes)
    RadioButton cc_rb_yes;
    @BindView(R.id.cc_rd_no)
    RadioButton cc_rd_no;

    /**
     * 工单类型（sale_orderType 的 key），作为 ORDER_TYPE 发出
     */
    @Autowired
    String type;

    /**
     * Stays null until the dealer lookup succeeds, and is handed to check as it is at submit time.
     */
    private AfterSaleDealerBean dealerBean;
    /**
     * Null until the dealer config arrives. While null, address selection is refused and the
     * business type sent is empty.
     */
    private CreateFiltrateBean filtrateBean;
    private List<ComplaintMethodBean> businessTypeList;
    private List<ComplaintMethodBean> salesTypeList;
    /**
     * Empty means not chosen yet; getAddressSelectSuccess keeps the three levels consistent.
     */
    private String province_id = "";
    private String city_id = "";
    private String area_id = "";

    @Override
    protected int setContentId() {
        return R.layout.activity_create_after_sales;
    }

    @Override
    protected void initView() {
        // Reads the intent extra directly, overwriting the field; getStringExtra yields null if no
        // "type" extra was sent.
        type = getIntent().getStringExtra("type");
        headerTitle.setText("安装工单");
        ivAction.setVisibility(View.GONE);
        SharedPreferences sp = getSharedPreferences("SP_PEOPLE", MODE_PRIVATE);
        // Falls back to an empty account when none is stored, and that empty value is still sent
        // to getDealerInfo.
        String account = sp.getString("UserAccount", "");

        // These requests are not chained to each other, so their replies may come back in any
        // order.
        mPresenter.getNameList(this);
        mPresenter.getRentAndSaleKey(this, KEY_BUSINESS_TYPE);
        mPresenter.getRentAndSaleKey(this, KEY_SALE_TYPE);
        mPresenter.getDealerInfo(this, account);
    }

    @OnClick({R.id.backParent, R.id.item_zr_tv, R.id.list, R.id.rv_work_node_list, R.id.ll_listwsj, R.id.rv_work_node, R.id.center_house_cgyt})
    public void onClick(View v) {
        if (ButtonClickUtils.isFastDoubleClick()) {
            return;
        }
        int id = v.getId();
        // The list view closes the screen just as the back area does.
        if (id == R.id.backParent || id == R.id.list) {
            finish();
        } else if (id == R.id.item_zr_tv) {
            // Provinces are listed under parent "0". A city list uses the chosen province_id and
            // an area list uses city_id; before a province is picked, the city list is asked for
            // under parent "".
            selectAddress("0", 0);
        } else if (id == R.id.rv_work_node_list) {
            selectAddress(province_id, 1);
        } else if (id == R.id.ll_listwsj) {
            selectAddress(city_id, 2);
        } else if (id == R.id.center_house_cgyt) {
            mPresenter.initOptionsPickerView(this, et_checker_name);
        } else if (id == R.id.rv_work_node) {
            submit();
        }
    }

    /**
     * 省市区只能从经销商配置的服务区域里选，所以要等经销商配置返回
     */
    private void selectAddress(String parentId, int level) {
        if (filtrateBean == null) {
            ToastUtils.getInstance().showToast(this, "经销商公司为空");
            return;
        }
        mPresenter.getAddressSelect(this, province_tv, city_tv, area_tv, parentId, level, filtrateBean);
    }

    private void submit() {
        // Stays empty when neither radio button is checked, so the sale-type key is resolved from
        // an empty label.
        String checkedName = "";
        if (radio.getCheckedRadioButtonId() == R.id.cc_rb_yes) {
            checkedName = cc_rb_yes.getText().toString().trim();
        } else if (radio.getCheckedRadioButtonId() == R.id.cc_rd_no) {
            checkedName = cc_rd_no.getText().toString().trim();
        }
        // Matches the checked label against the same salesTypeList that RentAndSaleKeySuccess
        // stored.
        String saleTypeKey = mPresenter.setTypeSelect(salesTypeList, checkedName);
        // The business type comes from the dealer config, not from a user choice on this form.
        String businessType = filtrateBean == null ? "" : filtrateBean.getBusinessType();
        Map<String, String> requestMap = mPresenter.check(this, saleTypeKey, salesTypeList, businessType, tv_code, name, phone,
                province_tv, city_tv, area_tv, detail, et_checker_name, center_msg, province_id, city_id, area_id, type, dealerBean);
        mPresenter.createAfterSale(this, requestMap);
    }

    @Override
    public void getAddressSelectSuccess(String dataStr, int level) {
        // 换了上一级就清空下一级
        if (level == 0) {
            // For example, picking a new province sets province_id and wipes city_id, area_id and
            // both texts, so a city from the old province can never be submitted.
            province_id = dataStr;
            city_id = "";
            area_id = "";
            city_tv.setText("");
            area_tv.setText("");
        } else if (level == 1) {
            city_id = dataStr;
            area_id = "";
            area_tv.setText("");
        } else if (level == 2) {
            // Area is the last level, so nothing below it needs clearing.
            area_id = dataStr;
        }
    }

    @Override
    public void getAddressSelectError() {

    }

    @Override
    public void createAfterSaleSuccess(BasePhasellBean basePhasellBean) {
        finish();
    }

    @Override
    public void createAfterSaleError() {

    }

    @Override
    public void getDealerInfoSuccess(AfterSaleDealerBean dealer) {
        dealerBean = dealer;
        // The config request needs this dealer's id, which is why it runs only after the dealer
        // reply.
        mPresenter.getFiltrateBean(this, dealer.getValue().getDealerId());
    }

    @Override
    public void getDealerInfoError() {
        ToastUtils.getInstance().showToast(this, "经销商公司为空");
    }

    @Override
    public void getFiltrateBeanSuccess(CreateFiltrateBean data) {
        filtrateBean = data;
        // The dictionary may already be here, or may still be null, in which case
        // RentAndSaleKeySuccess calls this again later.
        mPresenter.setTypeClickList(this, type_tv, businessTypeList, filtrateBean);
    }

    @Override
    public void getFiltrateBeanError() {

    }

    @Override
    public void RentAndSaleKeySuccess(List<ComplaintMethodBean> listData, String key) {
        if (KEY_BUSINESS_TYPE.equals(key)) {
            businessTypeList = listData;
            mPresenter.setTypeClickList(this, type_tv, businessTypeList, filtrateBean);
        } else if (KEY_SALE_TYPE.equals(key)) {
            salesTypeList = listData;
            // Hands the sale-type list over together with both radio buttons; submit later
            // resolves the checked button's text against this list.
            mPresenter.setTypeSelect(salesTypeList, cc_rb_yes, cc_rd_no);
        }
    }

    @Override
    public void RentAndSaleKeyError() {

    }

    /**
     * The shared contract requires these callbacks, but this screen has no list, member or person
     * views, so they do nothing.
     */
    @Override
    public void getListSuccess(AfterSaleListBean data) {

    }

    @Override
    public void getListError() {

    }

    @Override
    public void getDealerMemberSuccess(BasePersionBean dealer) {

    }

    @Override
    public void getDealerMemberError() {

    }

    @Override
    public void getPersonListSuccess(List<AfterSaleSendlBean> giveList) {

    }

    @Override
    public void getPersonListError() {

    }
}
