/*
 * Runs the after-sales order screens. It fetches type keys, product trees, address lists, dealer
 * data, filter options and paged order lists from the api2 service through RxRequestCenter, and
 * reports each result to the bound view through success or error callbacks. Form helpers open pick
 * dialogs that write the chosen text into a TextView. check turns the create form into a flat
 * parameter map, which createAfterSale then posts. setTypeLogo styles list rows, and checkButton
 * routes their button labels to ARouter pages. initOptionsPickerView reads the three parallel
 * lists that getNameList fills.
 */
package com.ck.internalcontrol.ui.aftersales;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.ck.internalcontrol.R;
import com.ck.internalcontrol.base.CkBasePresenterImpl;
import com.ck.internalcontrol.bean.AddressListBean;
import com.ck.internalcontrol.bean.AfterSaleDealerBean;
import com.ck.internalcontrol.bean.AfterSaleListBean;
import com.ck.internalcontrol.bean.AfterSaleSendlBean;
import com.ck.internalcontrol.bean.ComplaintMethodBean;
import com.ck.internalcontrol.bean.CreateFiltrateBean;
import com.ck.internalcontrol.bean.CreateSaleNameListBean;
import com.ck.internalcontrol.bean.YouzanListBean;
import com.ck.internalcontrol.data.BasePersionBean;
import com.ck.internalcontrol.data.BasePhasellBean;
import com.ck.internalcontrol.framehelper.retrofit.RequestBodyWrap;
import com.ck.internalcontrol.request.RxCallBack;
import com.ck.internalcontrol.request.RxRequestCenter;
import com.ck.internalcontrol.utils.StringUtil;
import com.ck.internalcontrol.wedgit.ButtonClickUtils;
import com.ck.internalcontrol.wedgit.ProgressDialog;
import com.ck.internalcontrol.wedgit.TabItemConnectClickListener;
import com.ck.internalcontrol.wedgit.filterview.MyFilterBean;
import com.ck.internalcontrol.wedgit.filterview.MyFilterHelpter;
import com.ck.internalcontrol.wedgit.filterview.MyFilterView;
import com.ck.internalcontrol.wedgit.pickview.RentAndSingleSaleAddressDialog;
import com.ck.project.utilmodule.base.recycleradapter.BaseViewHolder;
import com.ck.project.utilmodule.base.recycleradapter.CommonAdapter;
import com.ck.project.utilmodule.utils.ToastUtils;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Network callbacks report to mView, inherited from CkBasePresenterImpl, without checking it
 * first; a response arriving after the view is gone still calls into it.
 */
public class AfterSalePresenter extends CkBasePresenterImpl<AfterSaleContract.View> implements AfterSaleContract.Presenter {
    /**
     * Product picker built by initOptionsPickerView; each call replaces the previous instance with
     * a new one.
     */
    private OptionsPickerView optionsPickerView;

    /**
     * Passes the requested type back to the view with the list, so one callback can serve several
     * key lists. A null or empty list is reported the same way as a failed request.
     */
    @Override
    public void getRentAndSaleKey(Context context, String type) {
        RxRequestCenter.queryData(context, RxRequestCenter.api2(false).getRentAndSaleKey(type), new RxCallBack<List<ComplaintMethodBean>>() {
            @Override
            public void onSuccess(List<ComplaintMethodBean> bean) {
                if (bean != null && bean.size() > 0) {
                    mView.RentAndSaleKeySuccess(bean, type);
                } else {
                    mView.RentAndSaleKeyError();
                }
            }

            @Override
            public void onFailed(String msg) {
                mView.RentAndSaleKeyError();
            }
        });
    }

    /**
     * Writes the name of the entry whose key equals the filter bean's businessType. If several
     * entries share that key, the last one in createType is written last. A null argument or an
     * empty businessType leaves the TextView untouched.
     */
    public void setTypeClickList(Context context, TextView house_type_name, List<ComplaintMethodBean> createType, CreateFiltrateBean bean) {
        if (context == null || house_type_name == null || createType == null || bean == null) {
            return;
        }
        String businessType = bean.getBusinessType();
        if (StringUtil.isEmpty(businessType)) {
            return;
        }
        for (ComplaintMethodBean methodBean : createType) {
            String key = methodBean.getKey();
            if (businessType.equals(key)) {
                setText(house_type_name, methodBean.getName());
            }
        }
    }

    /**
     * Offers only display names. The dialog gets the target TextView and a null listener, so
     * nothing here maps the choice back to a key; setTypeSelect(list, name) does that from the
     * shown name.
     */
    public void typeClickList(Activity context, TextView house_type_name, List<ComplaintMethodBean> methodBeans) {
        List<String> get = new ArrayList<>();
        for (ComplaintMethodBean bean : methodBeans) {
            get.add(bean.getName());
        }
        RentAndSingleSaleAddressDialog dialog = new RentAndSingleSaleAddressDialog(context, get, house_type_name, null);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * Three parallel lists for the product picker. Index i of countryCityList holds the
     * second-level entries of countryList[i], and countryCitySiteList[i][j] holds the third-level
     * entries under countryCityList[i][j]. The picker indexes all three by the same positions.
     */
    List<YouzanListBean> countryList = new ArrayList<>();
    List<List<YouzanListBean>> countryCityList = new ArrayList<>();
    List<List<List<YouzanListBean>>> countryCitySiteList = new ArrayList<>();

    /**
     * Flattens the product-attribute tree into the three picker lists, copying label to name and
     * key to id at every level. Each top-level node appends one entry to every list. Nothing here
     * clears the lists, so each successful call adds to what earlier calls left.
     */
    public void getNameList(Context context) {
        RxRequestCenter.queryData(context, RxRequestCenter.api2(false).productAttr(), new RxCallBack<CreateSaleNameListBean>() {
            @Override
            public void onSuccess(CreateSaleNameListBean bean) {
                if (bean != null && bean.getData() != null) {
                    for (CreateSaleNameListBean.DataBean parent : bean.getData()) {

                        //一级
                        YouzanListBean bean1 = new YouzanListBean();
                        bean1.setName(parent.getLabel());
                        bean1.setId(parent.getKey());

                        countryList.add(bean1);

                        //二级
                        List<YouzanListBean> item2 = new ArrayList<>();
                        List<CreateSaleNameListBean.DataBean.ChildrenBean> child2 = parent.getChildren();
                        for (CreateSaleNameListBean.DataBean.ChildrenBean parent2 : child2) {
                            YouzanListBean bean2 = new YouzanListBean();
                            bean2.setName(parent2.getLabel());
                            bean2.setId(parent2.getKey());
                            item2.add(bean2);
                        }
                        countryCityList.add(item2);

                        //三级
                        List<List<YouzanListBean>> shiList = new ArrayList<>();
                        for (CreateSaleNameListBean.DataBean.ChildrenBean parent2 : child2) {
                            List<YouzanListBean> quList = new ArrayList<>();
                            List<CreateSaleNameListBean.DataBean.ChildrenBean.ChildrensBean> children = parent2.getChildren();
                            for (CreateSaleNameListBean.DataBean.ChildrenBean.ChildrensBean allData : children) {
                                YouzanListBean bean3 = new YouzanListBean();
                                bean3.setName(allData.getLabel());
                                bean3.setId(allData.getKey());
                                quList.add(bean3);
                            }
                            shiList.add(quList);
                        }

                        countryCitySiteList.add(shiList);

                    }
                }
            }

            // On failure the lists keep whatever they already held, and the view is not told.
            @Override
            public void onFailed(String msg) {

            }
        });
    }

    /**
     * Last confirmed picker selection. City and site are null when the chosen branch has no entry
     * at that index.
     */
    private YouzanListBean selectCountry;
    private YouzanListBean selectCity;
    private YouzanListBean selectSite;

    /**
     * Builds and shows a fresh three-level picker over the lists as they stand at this moment. It
     * therefore shows only what getNameList has loaded so far.
     */
    public void initOptionsPickerView(Context context, TextView address_name) {
        optionsPickerView = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // options1 is used without a bounds check, so countryList must hold at least one
                // entry when a selection is confirmed.
                selectCountry = countryList.get(options1);

                // Guarded so that a first-level entry with no more than options2 children yields a
                // null city instead of an index error.
                if (countryCityList.get(options1).size() > options2) {
                    selectCity = countryCityList.get(options1).get(options2);
                } else {
                    selectCity = null;
                }

                // Both depths are checked: the site is kept only if a city list exists at options2
                // and it holds more than options3 entries.
                if (countryCitySiteList.get(options1).size() > options2) {
                    if (countryCitySiteList.get(options1).get(options2).size() > options3) {
                        selectSite = countryCitySiteList.get(options1).get(options2).get(options3);
                    } else {
                        selectSite = null;
                    }
                } else {
                    selectSite = null;
                }

                // Joins the chosen levels with '-' and drops any missing level. Choosing A, B, C
                // gives 'A-B-C'; if B has no sites, the result is 'A-B'.
                String name = selectCountry.getName() + (selectCity == null ? "" : "-" + selectCity.getName()) + (selectSite != null ? "-" + selectSite.getName() : "");
                address_name.setText(name);

            }
        })
                .setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {

                    @Override
                    public void onOptionsSelectChanged(int options1, int options2, int options3) {
                    }
                })
                .setSubmitText("确定")//确定按钮文字
                .setSubmitColor(R.color.black)
                .setCancelColor(R.color.black)
                .setCancelText("取消")//取消按钮文字
                .build();
        // Passes the three parallel lists in level order, one to three, matching the index pairing
        // built by getNameList.
        optionsPickerView.setPicker(countryList, countryCityList, countryCitySiteList);
        optionsPickerView.show();
    }

    /**
     * Works like typeClickList but for staff entries. A null full name becomes an empty row, so
     * the dialog keeps one row per person in the same order as methodBeans.
     */
    public void personClickList(Activity context, TextView house_type_name, List<AfterSaleSendlBean> methodBeans) {
        List<String> get = new ArrayList<>();
        for (AfterSaleSendlBean bean : methodBeans) {
            get.add(bean.getFullName() == null ? "" : bean.getFullName());
        }
        RentAndSingleSaleAddressDialog dialog = new RentAndSingleSaleAddressDialog(context, get, house_type_name, null);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * type selects the level to load: 0 province, 1 city, 2 district. Levels 1 and 2 stop with a
     * toast and send no request while a parent level's text is still empty. id is passed unchanged
     * to getAddressList.
     */
    @Override
    public void getAddressSelect(Context context, TextView province, TextView city, TextView area, String id, int type, CreateFiltrateBean filtrateBean) {
        // Type 0 has no precondition. A type outside 0 to 2 skips every check and requests
        // directly.
        if (type == 0) {
        } else if (type == 1) {
            if (StringUtil.isEmpty(province.getText().toString().trim())) {
                ToastUtils.getInstance().showToast(context, "请先选择客户所在省份");
                return;
            }
        } else if (type == 2) {
            if (StringUtil.isEmpty(province.getText().toString().trim())) {
                ToastUtils.getInstance().showToast(context, "请先选择客户所在省份");
                return;
            }
            if (StringUtil.isEmpty(city.getText().toString().trim())) {
                ToastUtils.getInstance().showToast(context, "请先选择客户所在城市");
                return;
            }
        }


        RxRequestCenter.queryData(context, RxRequestCenter.api2(false).getAddressList(id), new RxCallBack<List<AddressListBean>>() {
            @Override
            public void onSuccess(List<AddressListBean> bean) {
                // Only a non-empty list opens the dialog. The list is handed on so the chosen name
                // can be mapped back to its id.
                if (bean != null && bean.size() > 0) {
                    addressClick(context, province, city, area, bean, type, filtrateBean);
                } else {
                    mView.getAddressSelectError();
                }
            }

            @Override
            public void onFailed(String msg) {
                mView.RentAndSaleKeyError();
            }
        });
    }

    /**
     * Picks the target TextView and the parent name by type. The dialog's options come from the
     * filter bean's area list, not from methodBeans, so only areas present there can be chosen.
     * The choice is mapped to an id by matching its name in methodBeans; a name with no match
     * reports nothing.
     */
    public void addressClick(Context context, TextView province, TextView city_tv, TextView area_tv, List<AddressListBean> methodBeans, int type, CreateFiltrateBean filtrateBean) {
        // Defaults to province. For a type outside 0 to 2, topName stays empty, the loop below
        // collects no options, and the dialog opens empty.
        TextView house_type_name = province;
        String topName = "";
        if (type == 0) {
            house_type_name = province;
        } else if (type == 1) {
            topName = province.getText().toString().trim();
            house_type_name = city_tv;
        } else if (type == 2) {
            topName = city_tv.getText().toString().trim();
            house_type_name = area_tv;
        }
        // A HashSet drops duplicates, since many area rows share one province or city. Options
        // therefore appear in hash order, not in the area list's order.
        Set<String> get = new HashSet<>();
        if (filtrateBean.getAreaList() != null) {
            for (CreateFiltrateBean.AreaListBean areaListBean : filtrateBean.getAreaList()) {
                if (type == 0) {
                    get.add(areaListBean.getProvinceName());
                } else if (type == 1) {
                    // Example: with province text 'X', only rows whose provinceName is 'X'
                    // contribute their cityName.
                    if (topName.equals(areaListBean.getProvinceName())) {
                        get.add(areaListBean.getCityName());
                    }
                } else if (type == 2) {
                    if (topName.equals(areaListBean.getCityName())) {
                        get.add(areaListBean.getAreaName());
                    }
                }
            }
        }

        // This dialog, unlike the type and person pickers, gets a listener, so a selection reaches
        // the view as an id plus the level type.
        RentAndSingleSaleAddressDialog dialog = new RentAndSingleSaleAddressDialog(context, new ArrayList<>(get), house_type_name, new RentAndSingleSaleAddressDialog.OnSelectTextListener() {
            @Override
            public void onSelectText(String msg) {
                // The first bean whose name equals the chosen text wins. The loop stops there, so
                // duplicate names in methodBeans resolve to the earliest one.
                for (AddressListBean bean : methodBeans) {
                    if (msg.equals(bean.getName())) {
                        mView.getAddressSelectSuccess(bean.getId(), type);
                        break;
                    }
                }
            }
        });
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * Validates the create form in a fixed order. At the first failure it shows a toast and
     * returns null, and createAfterSale returns early on null. On success the map holds every
     * request field. SN_NUM and DETAIL_ADDRESS are present only when filled, and the dealer fields
     * only when available.
     */
    public Map<String, String> check(Context context, String saleTypeKey, List<ComplaintMethodBean> salesTypeList, String type_key, EditText tv_code, EditText name, EditText phone, TextView province_tv, TextView city_tv, TextView area_tv, EditText detail, TextView et_checker_name, EditText center_msg, String province_id, String city_id, String area_id, String type, AfterSaleDealerBean dealerBean) {
        if (dealerBean == null) {
            ToastUtils.getInstance().showToast(context, "经销商公司为空");
            return null;
        }
        // salesTypeList is only checked for null here; the value sent is saleTypeKey.
        if (salesTypeList == null || StringUtil.isEmpty(saleTypeKey)) {
            ToastUtils.getInstance().showToast(context, "请选择售后类型");
            return null;
        }
        if (StringUtil.isEmpty(name.getText().toString().trim())) {
            ToastUtils.getInstance().showToast(context, "请输入客户姓名");
            return null;
        }
        if (StringUtil.isEmpty(phone.getText().toString().trim())) {
            ToastUtils.getInstance().showToast(context, "请输入客户联系方式");
            return null;
        }
        // Only the leading digit is checked: '13800000000' passes, '0755123' fails. Length and the
        // remaining characters are not checked.
        if (!phone.getText().toString().trim().startsWith(String.valueOf(1))) {
            ToastUtils.getInstance().showToast(context, "请输入正确的客户联系方式");
            return null;
        }
        // Province, city and district are checked by their visible text. The ids sent below come
        // from the id arguments, which this method does not check.
        if (StringUtil.isEmpty(province_tv.getText().toString().trim())) {
            ToastUtils.getInstance().showToast(context, "请选择客户所在省份");
            return null;
        }
        if (StringUtil.isEmpty(city_tv.getText().toString().trim())) {
            ToastUtils.getInstance().showToast(context, "请选择客户所在城市");
            return null;
        }

        if (StringUtil.isEmpty(area_tv.getText().toString().trim())) {
            ToastUtils.getInstance().showToast(context, "请选择客户所在区/县");
            return null;
        }

        if (StringUtil.isEmpty(et_checker_name.getText().toString().trim())
        ) {
            ToastUtils.getInstance().showToast(context, "请选择产品名称");
            return null;
        }
        if (StringUtil.isEmpty(center_msg.getText().toString().trim())
        ) {
            ToastUtils.getInstance().showToast(context, "请输入需求描述");
            return null;
        }
        Map<String, String> params = new HashMap<>();

        // type_key fills BUSINESS_TYPE, type fills ORDER_TYPE, and saleTypeKey later fills
        // SALE_TYPE.
        params.put("BUSINESS_TYPE", type_key);

        params.put("CREATE_TYPE", "dealer"); //只能经销商一种模式
        params.put("ORDER_TYPE", type); //售后类型id

        // The device code is optional and added only when it has text after trimming.
        if (StringUtil.isNotEmpty(tv_code.getText().toString().trim())) {
            params.put("SN_NUM", tv_code.getText().toString().trim());//设备二维码
        }

        params.put("CUSTOMER_NAME", name.getText().toString().trim()); //客户姓名
        params.put("CUSTOMER_MOBILE", phone.getText().toString().trim()); //客户手机

        params.put("PROVINCE_ID", province_id);//省份id
        params.put("PROVINCE_NAME", province_tv.getText().toString().trim()); //省份名称
        params.put("CITY_ID", city_id); //市id
        params.put("CITY_NAME", city_tv.getText().toString().trim());//市名称
        params.put("VILLAGE_ID", area_id); //区/县id
        params.put("VILLAGE_NAME", area_tv.getText().toString().trim()); //区/县名称

        if (StringUtil.isNotEmpty(detail.getText().toString().trim())) {
            params.put("DETAIL_ADDRESS", detail.getText().toString().trim());
        }

        {
            //经销商所属公司
            if (dealerBean != null && dealerBean.getValue() != null && dealerBean.getValue().getDealerId() != null) {
                // Reached only when the nested value and its dealer id exist. A bean without a
                // value passes the first check but sends no dealer fields.
                params.put("DEALER_ID", dealerBean.getValue().getDealerId());
                params.put("DEALER_COMPANY_NAME", dealerBean.getValue().getCompanyName());
            }

        }
        params.put("PRODUCT_NAME", et_checker_name.getText().toString().trim());
        params.put("SALE_TYPE", saleTypeKey);
        params.put("NEED_DESC", center_msg.getText().toString().trim());
        return params;
    }

    /**
     * Null params, meaning a failed check, return before the loading dialog appears. Any server
     * message is toasted for both outcomes, and isState chooses between the view's success and
     * error callbacks. A network failure stops the dialog and shows a toast but sends no callback
     * to the view.
     */
    @Override
    public void createAfterSale(Context context, Map<String, String> params) {
        if (params == null) {
            return;
        }
        ProgressDialog.showLoading(context, "加载中");
        RxRequestCenter.queryData(context, RxRequestCenter.api2(false).createAfterSale(RequestBodyWrap.wrap(params)), new RxCallBack<BasePhasellBean>() {
            @Override
            public void onSuccess(BasePhasellBean bean) {
                ProgressDialog.stopLoading();
                if (bean != null) {
                    if (StringUtil.isNotEmpty(bean.getMessage())) {
                        ToastUtils.getInstance().showToast(context, bean.getMessage());
                    }
                    if (bean.isState()) {
                        mView.createAfterSaleSuccess(bean);
                    } else {
                        mView.createAfterSaleError();
                    }
                } else {
                    mView.createAfterSaleError();
                }
            }

            @Override
            public void onFailed(String msg) {
                ProgressDialog.stopLoading();
                ToastUtils.getInstance().showToast(context, "网络异常");
            }
        });
    }

    /**
     * Tabs occupy positions 0, 1 and 2, and selecting one passes its position to the listener. The
     * listener is attached after the tabs are added, so only later selections reach it.
     * Reselecting the current tab reports nothing.
     */
    public void initTab(TabLayout approvalTab, TabItemConnectClickListener listener) {
        approvalTab.addTab(approvalTab.newTab().setText("待处理"));
        approvalTab.addTab(approvalTab.newTab().setText("已跟进"));
        approvalTab.addTab(approvalTab.newTab().setText("我创建的"));
        approvalTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                listener.onClick(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * Builds the filter rows in order: after-sales types from list first, then a time range.
     * updateData then replaces what the filter view showed.
     */
    public void initFilter(Context context, MyFilterView filterView, List<ComplaintMethodBean> list) {
        List<MyFilterBean> filterList = new ArrayList<>();
        filterList.add(MyFilterHelpter.addAfterSalesType(list));
        filterList.add(MyFilterHelpter.addAfterSalesTime());
        filterView.updateData(filterList);
    }

    /**
     * page and pageSize are always sent, and ORDER_TYPE is filled from type. TABLE_TYPE and
     * BUSINESS_TYPE are sent only when non-empty. The time bounds are also skipped when they hold
     * the literal text 'null'.
     */
    @Override
    public void getList(final Context context, int pageSize, int page, String TABLE_TYPE, String ORDER_TYPE, String BUSINESS_TYPE, String CREATE_START_TIME, String CREATE_END_TIME, String type) {
        Map<String, Object> params = new HashMap<>();
        params.put("page", page);
        params.put("pageSize", pageSize);
        params.put("ORDER_TYPE", type);
        if (StringUtil.isNotEmpty(TABLE_TYPE)) {
            params.put("TABLE_TYPE", TABLE_TYPE);
        }
        if (StringUtil.isNotEmpty(BUSINESS_TYPE)) {

            params.put("BUSINESS_TYPE", BUSINESS_TYPE);
        }
        if (StringUtil.isNotEmpty(CREATE_START_TIME) && !("null".equals(CREATE_START_TIME))) {
            params.put("CREATE_START_TIME", CREATE_START_TIME);
        }
        if (StringUtil.isNotEmpty(CREATE_END_TIME) && !("null".equals(CREATE_END_TIME))) {
            params.put("CREATE_END_TIME", CREATE_END_TIME);
        }

        ProgressDialog.showLoading(context, "加载中");
        RxRequestCenter.queryData(context, RxRequestCenter.api2(false).customerOrderList(RequestBodyWrap.wrap(params)), new RxCallBack<AfterSaleListBean>() {
            @Override
            public void onSuccess(AfterSaleListBean bean) {
                ProgressDialog.stopLoading();
                if (bean != null) {
                    mView.getListSuccess(bean);
                } else {
                    mView.getListError();
                }
            }

            @Override
            public void onFailed(String msg) {
                ProgressDialog.stopLoading();
                ToastUtils.getInstance().showToast(context, "网络异常");
                mView.getListError();
            }
        });
    }

    /**
     * Ends both the refresh and the load-more animations first, so neither spinner is left running
     * whatever the result. Empty or missing rows on page 1 show the empty view; on later pages
     * they only turn load-more off. Page 1 replaces the shown rows, and later pages append to
     * them.
     */
    public void setList(AfterSaleListBean bean, List<AfterSaleListBean.RowsBean> dataShowList, CommonAdapter adapter, SmartRefreshLayout srfList, RelativeLayout emptyLL, int page) {
        srfList.finishLoadMore();
        srfList.finishRefresh();
        if (bean == null || bean.getRows() == null || bean.getRows().size() == 0) {
            if (1 == page) {
                emptyLL.setVisibility(View.VISIBLE);
                srfList.setVisibility(View.GONE);
            } else {
                emptyLL.setVisibility(View.GONE);
            }
            srfList.setEnableLoadMore(false);
            return;
        }
        srfList.setVisibility(View.VISIBLE);
        emptyLL.setVisibility(View.GONE);
        if (1 == page) {
            dataShowList.clear();
            dataShowList.addAll(bean.getRows());
        } else {
            dataShowList.addAll(bean.getRows());
        }
        adapter.notifyDataSetChanged();
        // Compares against 20 rows per page. With a total of 45, page 2 gives 45 > 40, so
        // load-more stays on. On page 3, 45 > 60 fails, and the list is marked as having no more
        // data.
        if (bean.getTotal() > page * 20) {
            srfList.setEnableLoadMore(true);
        } else {
            srfList.setEnableLoadMore(false);
            srfList.finishLoadMoreWithNoMoreData();
        }
    }

    /**
     * Looks up the display title for a status key. An empty name, a null map or a missing key
     * gives ''. The log line prints the name directly followed by the title.
     */
    public String setTypeTitle(String name, Map<String, String> list) {
        if (StringUtil.isEmpty(name) || list == null) {
            return "";
        }
        if (list.containsKey(name)) {
            Log.i("TAG", name + "setTypeTitle: " + list.get(name));
            return list.get(name);
        } else {
            return "";
        }
    }

//    1待处理——待指派 wait_dispatch
//    2待处理——待响应 wait_respond
//    3待处理——待回访 wait_visit
//    4待处理——拒绝回访 visit_reject
//    5待处理——已退回 returned
//    6待处理——待处理 wait_handle
//    5已跟进——已关闭 closed
//    6我已创建——退回关闭 return_close

    public void setTypeLogo(final List<ComplaintMethodBean> list, final Activity context, BaseViewHolder holder, final AfterSaleListBean.RowsBean bean, View item, View typeLogo, String type, View act_ll1, TextView act1, ImageView act1im, View act_ll2, TextView act2, ImageView act2im, View act_ll3, TextView act3, ImageView act3im, View action_panel, boolean is400, String table_type, String isPerson) {
        // Styles one list row by its status key: the badge drawable, which of the three action
        // buttons show, and their labels and icons. It also wires the row and button clicks. A
        // null typeLogo or type returns before any listener is set, so such a row keeps listeners
        // from an earlier binding.
        if (typeLogo == null || type == null) {
            return;
        }
        // A non-empty come-start time turns off the is400 extras for this row only, because is400
        // is a local parameter copy.
        boolean isCall = StringUtil.isNotEmpty(bean.getcOME_START_TIME());
        if (isCall) {
            is400 = false;
        }
        //是否显示取消工单 0显示   1隐藏
        boolean isHide = true;
        // isHide true means the cancel action may be shown. Only a flag of exactly 1 sets it
        // false, so a null or 0 flag leaves it true.
        if (bean.getvISIT_REJECT_FLAG() != null) {
            int visit = bean.getvISIT_REJECT_FLAG();//0显示   1隐藏
            if (visit == 1) {
                isHide = false;
            }
        }
        // Tapping the row opens a page chosen by checkType. 'returned' always gives 4. Otherwise a
        // cANNEL_FLAG of 1 gives 3, and else an empty hANDLE_PIC gives 0 and a non-empty one gives
        // 1. Example: status wait_handle, flag 0, picture present gives '1', which checkButton
        // routes to the show-check page.
        item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String checkType = "0"; //0表示待处理，1驳回，2撤单，3已退回关闭的，4其他已办事项
                if (type.equals("returned")) {
                    checkType = String.valueOf(4);
                } else {
                    if (bean.getcANNEL_FLAG() != null) {
                        if (1 == bean.getcANNEL_FLAG()) {
                            //已退回关闭的
                            checkType = String.valueOf(3);
                        } else {
                            checkType = StringUtil.isEmpty(bean.gethANDLE_PIC()) ? "0" : "1";
                        }
                    } else {
                        checkType = StringUtil.isEmpty(bean.gethANDLE_PIC()) ? "0" : "1";
                    }
                }
                // The fast double-click guard drops repeated taps, so one tap opens one page.
                if (!ButtonClickUtils.isFastDoubleClick()) {
                    checkButton(context, list, bean, checkType);
                }
            }
        });
        // Each action button reads the label of its tv_action view from the holder at click time.
        // The text set in the switch below is therefore the routing key that checkButton matches.
        act_ll1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ButtonClickUtils.isFastDoubleClick()) {
                    checkButton(context, list, bean, holder.getTextView(R.id.tv_action_1).getText().toString().trim());
                }
            }
        });
        act_ll2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ButtonClickUtils.isFastDoubleClick()) {
                    checkButton(context, list, bean, holder.getTextView(R.id.tv_action_2).getText().toString().trim());
                }
            }
        });
        act_ll3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ButtonClickUtils.isFastDoubleClick()) {
                    checkButton(context, list, bean, holder.getTextView(R.id.tv_action_3).getText().toString().trim());
                }
            }
        });

        // Labels and icons are set even on hidden buttons; only visibility decides what the user
        // can tap.
        switch (type) {
            //1待处理——待指派 wait_dispatch
            case "wait_dispatch":
                typeLogo.setBackgroundResource(R.drawable.ic_after_sales_dpd);
                action_panel.setVisibility(View.VISIBLE);
                // In the done table nothing is tappable. Otherwise assign always shows, return
                // shows only for is400, and cancel shows only while isHide is true.
                if ("done".equals(table_type)) {
                    //已办里 没有按钮
                    act_ll1.setVisibility(View.GONE);
                    act_ll2.setVisibility(View.GONE);
                    act_ll3.setVisibility(View.GONE);
                    action_panel.setVisibility(View.GONE);

                } else {
                    act_ll1.setVisibility(View.VISIBLE);
                    act_ll2.setVisibility(is400 ? View.VISIBLE : View.GONE);
                    act_ll3.setVisibility(isHide ? View.VISIBLE : View.GONE);
                }

                act1.setText("指派");
                act2.setText("退回");
                act3.setText("取消工单");
                act1im.setBackgroundResource(R.drawable.ic_after_sale_sendbill);
                act2im.setBackgroundResource(R.drawable.ic_after_sale_return);
                act3im.setBackgroundResource(R.drawable.ic_after_sale_cancel);
                break;
            //2待处理——待响应 wait_respond
            case "wait_respond":
                // Here slot two is cancel and slot three is return, the reverse of wait_dispatch.
                // In the done table, only isPerson '1' with isHide keeps cancel; every other done
                // case hides the whole panel. Outside done, respond always shows and return needs
                // is400.
                typeLogo.setBackgroundResource(R.drawable.ic_after_sales_dxy);
                action_panel.setVisibility(View.VISIBLE);
                act_ll2.setVisibility(View.GONE);
                if (table_type.equals("done")) {
                    act_ll1.setVisibility(View.GONE);
                    act_ll3.setVisibility(View.GONE);
                    if (isPerson.equals(String.valueOf(1))) {
                        if (isHide) {
                            act_ll2.setVisibility(View.VISIBLE);
                        } else {
                            action_panel.setVisibility(View.GONE);
                        }
                    } else {
                        act_ll2.setVisibility(View.GONE);
                        action_panel.setVisibility(View.GONE);
                    }
                } else {
                    act_ll1.setVisibility(View.VISIBLE);
                    act_ll3.setVisibility(is400 ? View.VISIBLE : View.GONE);
                }
                act1.setText("响应");
                act2.setText("取消工单");
                act3.setText("退回");
                act1im.setBackgroundResource(R.drawable.ic_after_sale_xy);
                act2im.setBackgroundResource(R.drawable.ic_after_sale_cancel);
                act3im.setBackgroundResource(R.drawable.ic_after_sale_return);
                break;
            //3待处理——待回访 wait_visit
            case "wait_visit":
                // Rows waiting for a return visit have no actions.
                typeLogo.setBackgroundResource(R.drawable.ic_after_sales_dhf);
                action_panel.setVisibility(View.GONE);
                break;
            //4待处理——拒绝回访 visit_reject
            case "visit_reject":
                // Same buttons and rules as wait_dispatch, under a different badge.
                typeLogo.setBackgroundResource(R.drawable.ic_after_sales_hfbh);
                if ("done".equals(table_type)) {
                    //已办里 没有按钮
                    action_panel.setVisibility(View.GONE);

                    act_ll1.setVisibility(View.GONE);
                    act_ll2.setVisibility(View.GONE);
                    act_ll3.setVisibility(View.GONE);
                } else {
                    action_panel.setVisibility(View.VISIBLE);
                    act_ll1.setVisibility(View.VISIBLE);
                    act_ll2.setVisibility(is400 ? View.VISIBLE : View.GONE);
                    act_ll3.setVisibility(isHide ? View.VISIBLE : View.GONE);
                }
                act1.setText("指派");
                act2.setText("退回");
                act3.setText("取消工单");
                act1im.setBackgroundResource(R.drawable.ic_after_sale_sendbill);
                act2im.setBackgroundResource(R.drawable.ic_after_sale_return);
                act3im.setBackgroundResource(R.drawable.ic_after_sale_cancel);
                break;
            //5待处理——已退回 returned
            case "returned":
                typeLogo.setBackgroundResource(R.drawable.ic_after_sales_yth);
                action_panel.setVisibility(View.GONE);
                break;
            //6待处理——待处理 wait_handle
            case "wait_handle":
                // In the done table only cancel in slot two can show, under the same rule as
                // wait_respond. Otherwise handle, transfer and, with is400, return are shown.
                // Slots one and three get their text only in the else branch, since the done
                // branch hides them. Their icons are set after the branch in both cases.
                typeLogo.setBackgroundResource(R.drawable.ic_after_sales_dcl);
                if ("done".equals(table_type)) {
                    action_panel.setVisibility(View.VISIBLE);
                    act_ll1.setVisibility(View.GONE);
                    act_ll3.setVisibility(View.GONE);
                    if (isPerson.equals(String.valueOf(1))) {
                        act2.setText("取消工单");
                        act2im.setBackgroundResource(R.drawable.ic_after_sale_cancel);
                        if (isHide) {
                            act_ll2.setVisibility(View.VISIBLE);
                        } else {
                            action_panel.setVisibility(View.GONE);
                        }
                    } else {
                        act_ll2.setVisibility(View.GONE);
                        action_panel.setVisibility(View.GONE);
                    }
                } else {
                    action_panel.setVisibility(View.VISIBLE);
                    act_ll1.setVisibility(View.VISIBLE);
                    act_ll2.setVisibility(View.VISIBLE);
                    act_ll3.setVisibility(is400 ? View.VISIBLE : View.GONE);
                    act1.setText("处理");
                    act2.setText("转单");
                    act3.setText("退回");
                    act2im.setBackgroundResource(R.drawable.ic_after_sale_zbill);
                }
                act1im.setBackgroundResource(R.drawable.ic_after_sale_detail);
                act3im.setBackgroundResource(R.drawable.ic_after_sale_return);
                break;
            //已跟进——已关闭 closed
            case "closed":
                typeLogo.setBackgroundResource(R.drawable.ic_after_sales_close);
                action_panel.setVisibility(View.GONE);
                break;
            //我已创建——退回关闭 return_close
            case "return_close":
                typeLogo.setBackgroundResource(R.drawable.ic_after_sales_thgd);
                action_panel.setVisibility(View.GONE);
                break;
            default:
                // Any unknown status key hides the whole panel.
                action_panel.setVisibility(View.GONE);
        }
        // Runs after the switch, so the 'my' table hides the panel whatever the status chose;
        // 'wait' and 'done' keep the switch's result.
        if (table_type.equals("wait")) {

        } else if (table_type.equals("done")) {

        } else if (table_type.equals("my")) {
            //我创建的时候没按钮
            action_panel.setVisibility(View.GONE);
        }
    }

    /**
     * Routes either an action label or a checkType digit from the row click. Every route carries
     * the same base bundle of ids and the status key list. Cancel and return open the same cancel
     * page and differ only in cancelkey. An empty name opens nothing. Any other value, including
     * '2', falls to the response-detail page with onlyshow set.
     */
    public void checkButton(Activity activity, List<ComplaintMethodBean> list, AfterSaleListBean.RowsBean bean, String name) {
        if (StringUtil.isEmpty(name)) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("dealer_id", bean.getdEALER_ID());
        bundle.putString("taskId", bean.getTaskId());
        bundle.putString("instid", bean.getpROC_INST_ID_());
        bundle.putString("dispatch_role", bean.getdISPATCH_ROLE());
        bundle.putString("order_status", bean.getoRDER_STATUS());
        // The list is cast to Serializable, so the caller's List must be serializable, as
        // ArrayList is; otherwise this line throws ClassCastException.
        bundle.putSerializable("orderstatus", (Serializable) list);
        switch (name) {
            case "指派":
                // Each page is started for a result with request code 0. A page that sets a
                // result, as delegateOrder does with 100, reports back to the activity passed in
                // here.
                ARouter.getInstance()
                        .build("/center/aftersale/pai")
                        .with(bundle)
                        .navigation(activity, 0);
                break;
            case "转单":
                ARouter.getInstance()
                        .build("/center/aftersale/send")
                        .with(bundle)
                        .navigation(activity, 0);
                break;
            case "处理":
                ARouter.getInstance()
                        .build("/center/aftersale/check")
                        .with(bundle)
                        .navigation(activity, 0);
                break;
            case "响应":
                ARouter.getInstance()
                        .build("/center/aftersale/responsedetail")
                        .with(bundle)
                        .navigation(activity, 0);
                break;
            case "取消工单":
                bundle.putString("cancelkey", "sale_qxyy");
                ARouter.getInstance()
                        .build("/center/aftersale/cancel")
                        .with(bundle)
                        .navigation(activity, 0);
                break;
            case "退回":
                bundle.putString("cancelkey", "sale_thyy");
                ARouter.getInstance()
                        .build("/center/aftersale/cancel")
                        .with(bundle)
                        .navigation(activity, 0);
                break;
            //待处理
            case "0":
                // Digit cases come only from the row click in setTypeLogo, never from a button
                // label.
                bundle.putString("onlyshow", "1");
                ARouter.getInstance()
                        .build("/center/aftersale/responsedetail")
                        .with(bundle)
                        .navigation(activity, 0);
                break;
            case "1":
                bundle.putString("cancelkey", "sale_thyy");

                ARouter.getInstance()
                        .build("/center/aftersale/showcheck")
                        .with(bundle)
                        .navigation(activity, 0);
                break;
            case "4":
                // 4 (status returned) and 3 (cANNEL_FLAG 1) share the show-cancel page. They
                // differ in cancelkey, matching the return and cancel buttons.
                bundle.putString("cancelkey", "sale_thyy");
                bundle.putString("onlyshow", "1");
                ARouter.getInstance()
                        .build("/center/aftersale/showcancel")
                        .with(bundle)
                        .navigation(activity, 0);
                break;
            case "3":
                bundle.putString("cancelkey", "sale_qxyy");
                bundle.putString("onlyshow", "1");
                ARouter.getInstance()
                        .build("/center/aftersale/showcancel")
                        .with(bundle)
                        .navigation(activity, 0);
                break;
            default:
                bundle.putString("onlyshow", "1");
                ARouter.getInstance()
                        .build("/center/aftersale/responsedetail")
                        .with(bundle)
                        .navigation(activity, 0);
                break;
        }
    }

    /**
     * Chooses the query by role. With iszj and positionCode '400kf', it asks for positions
     * '400kf,zg' with no dealerId. With iszj and any other code, it asks for position 'shgcs'
     * within dealer_id. Otherwise it asks for the given code within dealer_id. A network failure
     * only shows a toast; the view gets no error callback.
     */
    @Override
    public void getPersonList(Context context, String dealer_id, String code, boolean iszj, String positionCode) {
        Map<String, Object> params = new HashMap<>();
        if (iszj) {
            if ("400kf".equals(positionCode)) {
                params.put("positionCode", positionCode + ",zg");
            } else {
                params.put("dealerId", dealer_id);
                params.put("positionCode", "shgcs");
            }

        } else {
            params.put("dealerId", dealer_id);
            params.put("positionCode", code);
        }
        ProgressDialog.showLoading(context, "加载中");
        RxRequestCenter.queryData(context, RxRequestCenter.api2(false).queryUserByOrgAndJob(RequestBodyWrap.wrap(params)), new RxCallBack<List<AfterSaleSendlBean>>() {
            @Override
            public void onSuccess(List<AfterSaleSendlBean> bean) {
                ProgressDialog.stopLoading();
                if (bean != null && bean.size() > 0) {
                    mView.getPersonListSuccess(bean);
                } else {
                    mView.getPersonListError();
                }
            }

            @Override
            public void onFailed(String msg) {
                ProgressDialog.stopLoading();
                ToastUtils.getInstance().showToast(context, "网络异常");
            }
        });
    }

    /**
     * An empty remark returns without a request or message. iszjbil picks one of two endpoints
     * that take the same parameters and handle the reply the same way. On success the activity
     * sets result 100 and finishes. The server message is toasted in both outcomes, after finish
     * when the request succeeded.
     */
    public void delegateOrder(Activity context, String taskId, String userId, String remark, boolean iszjbil) {
        if (StringUtil.isEmpty(remark)) {
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("taskId", taskId);
        params.put("userId", userId);
        params.put("remark", remark);
        ProgressDialog.showLoading(context, "加载中");
        if (iszjbil) {
            RxRequestCenter.queryData(context, RxRequestCenter.api2(false).delegateOrderZJ(RequestBodyWrap.wrap(params)), new RxCallBack<BasePhasellBean>() {
                @Override
                public void onSuccess(BasePhasellBean bean) {
                    ProgressDialog.stopLoading();
                    if (bean != null) {
                        if (bean.isState()) {
                            Intent intent = new Intent();
                            context.setResult(100, intent);
                            context.finish();
                        }
                        ToastUtils.getInstance().showToast(context, bean.getMessage());

                    }
                }

                @Override
                public void onFailed(String msg) {
                    ProgressDialog.stopLoading();
                    ToastUtils.getInstance().showToast(context, "网络异常");
                }
            });
        } else {
            RxRequestCenter.queryData(context, RxRequestCenter.api2(false).delegateOrder(RequestBodyWrap.wrap(params)), new RxCallBack<BasePhasellBean>() {
                @Override
                public void onSuccess(BasePhasellBean bean) {
                    ProgressDialog.stopLoading();
                    if (bean != null) {
                        if (bean.isState()) {
                            Intent intent = new Intent();
                            context.setResult(100, intent);
                            context.finish();
                        }
                        ToastUtils.getInstance().showToast(context, bean.getMessage());

                    }
                }

                @Override
                public void onFailed(String msg) {
                    ProgressDialog.stopLoading();
                    ToastUtils.getInstance().showToast(context, "网络异常");
                }
            });
        }
    }

    /**
     * Requires a non-empty account. A response without a value counts as an error, so the view
     * receives only beans that check can turn into DEALER_ID and DEALER_COMPANY_NAME.
     */
    @Override
    public void getDealerInfo(Context context, String account) {
        if (StringUtil.isEmpty(account)) {
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("account", account);
        RxRequestCenter.queryData(context, RxRequestCenter.api2(false).dealerInfo(RequestBodyWrap.wrap(params)), new RxCallBack<AfterSaleDealerBean>() {
            @Override
            public void onSuccess(AfterSaleDealerBean bean) {
                if (bean != null && bean.getValue() != null) {
                    mView.getDealerInfoSuccess(bean);
                } else {
                    mView.getDealerInfoError();
                }
            }

            @Override
            public void onFailed(String msg) {
                mView.getDealerInfoError();
            }
        });
    }

    /**
     * The bean loaded here supplies the area list that addressClick builds its options from and
     * the businessType that setTypeClickList matches. An empty id returns with no callback.
     */
    @Override
    public void getFiltrateBean(Context context, String id) {
        if (StringUtil.isEmpty(id)) {
            return;
        }
        RxRequestCenter.queryData(context, RxRequestCenter.api2(false).getFiltrateBean(id), new RxCallBack<CreateFiltrateBean>() {
            @Override
            public void onSuccess(CreateFiltrateBean bean) {
                if (bean != null) {
                    mView.getFiltrateBeanSuccess(bean);
                } else {
                    mView.getFiltrateBeanError();
                }
            }

            @Override
            public void onFailed(String msg) {
                mView.getFiltrateBeanError();
            }
        });
    }

    /**
     * Labels the two radio buttons from the first two entries, each prefixed with three spaces.
     * With one entry only yes changes, and with none neither does. Trim a label read back from
     * these buttons before passing it to setTypeSelect(list, name), which compares names exactly.
     */
    public void setTypeSelect(List<ComplaintMethodBean> list, RadioButton yes, RadioButton no) {
        if (list == null || yes == null || no == null) {
            return;
        }
        if (list.size() >= 1) {

            yes.setText("   " + list.get(0).getName());
        }
        if (list.size() >= 2) {
            no.setText("   " + list.get(1).getName());
        }
    }

    /**
     * Reverse lookup from display name to key. The first match wins, and a null or empty name or
     * no match gives ''.
     */
    public String setTypeSelect(List<ComplaintMethodBean> list, String name) {
        if (list == null || name == null || "".equals(name)) {
            return "";
        }
        for (ComplaintMethodBean methodBean : list) {
            if (name.equals(methodBean.getName())) {
                return methodBean.getKey();
            }
        }
        return "";
    }

    /**
     * Any non-null response counts as success. An empty id returns without a request or callback.
     */
    @Override
    public void getDealerMember(Context context, String id) {
        if (StringUtil.isEmpty(id)) {
            return;
        }
        RxRequestCenter.queryData(context, RxRequestCenter.api2(false).getDealerMember(id), new RxCallBack<BasePersionBean>() {
            @Override
            public void onSuccess(BasePersionBean bean) {
                if (bean != null) {
                    mView.getDealerMemberSuccess(bean);
                } else {
                    mView.getDealerMemberError();
                }
            }

            @Override
            public void onFailed(String msg) {
                mView.getDealerMemberError();
            }
        });
    }
}
