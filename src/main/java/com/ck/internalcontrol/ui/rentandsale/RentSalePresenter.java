/*
 * Presenter for a rent-and-sale referral screen. It sends network requests through RxRequestCenter
 * and reports the results either to the contract view (mView) or straight into widgets and dialogs
 * that the caller hands in. List pages flow from getList to the view, which then calls setAdapter
 * to fill the totals, the list and the empty state. Address picking is a chain of dialog steps in
 * which each list item is encoded as "name￥#￥id" text; getStageList, showAddressDialog,
 * getHouseList and getOkActionData split those strings back apart, and stage entries carry a
 * trailing "fromh5=" marker that later steps strip. The chosen date range lives in the public
 * startTime and endTime fields, which selectTime both reads and rewrites, while getAddRecommendMap
 * validates the form and builds the map that addRecommend posts.
 */
package com.ck.internalcontrol.ui.rentandsale;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.ck.internalcontrol.base.CkBasePresenterImpl;
import com.ck.internalcontrol.bean.ComplaintMethodBean;
import com.ck.internalcontrol.bean.FuncDimBean;
import com.ck.internalcontrol.bean.RentAndSaleAreaListBean;
import com.ck.internalcontrol.bean.RentAndSaleCityListBean;
import com.ck.internalcontrol.bean.RentAndSaleHouseInfoListBean;
import com.ck.internalcontrol.bean.RentAndSaleListBean;
import com.ck.internalcontrol.data.BaseRentAndSaleBean;
import com.ck.internalcontrol.framehelper.retrofit.RequestBodyWrap;
import com.ck.internalcontrol.request.RxCallBack;
import com.ck.internalcontrol.request.RxRequestCenter;
import com.ck.internalcontrol.utils.DateUtil;
import com.ck.internalcontrol.utils.StringUtil;
import com.ck.internalcontrol.wedgit.ButtonClickUtils;
import com.ck.internalcontrol.wedgit.HorizontalCommentTabLayout;
import com.ck.internalcontrol.wedgit.ProgressDialog;
import com.ck.internalcontrol.wedgit.TabItemConnectClickListener;
import com.ck.internalcontrol.wedgit.pickview.RentAndSaleAddressDialog;
import com.ck.internalcontrol.wedgit.pickview.RentAndSaleDatePickerDialog;
import com.ck.internalcontrol.wedgit.pickview.RentAndSingleSaleAddressDialog;
import com.ck.project.utilmodule.base.recycleradapter.CommonAdapter;
import com.ck.project.utilmodule.utils.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RentSalePresenter extends CkBasePresenterImpl<RentSaleContract.View> implements RentSaleContract.Presenter {
    private RentAndSaleDatePickerDialog dateDialog;
    /**
     * Set by selectTime from startTime, or from the current date when startTime is empty, and used
     * to preselect the picker's year, month and day.
     */
    public Date defaultDate;

    private OnSelectTextListener onSelectTextListener;
    /**
     * Date range chosen in the picker. It starts empty and is overwritten only when the picker
     * returns both ends, so callers can read it once the listener fires.
     */
    public String startTime = "";
    public String endTime = "";
    /**
     * Building rows from the latest successful building lookup in showAddressDialog, replaced on
     * each such response.
     */
    private List<RentAndSaleHouseInfoListBean.DataBean.ListBean> ldList;
    /**
     * City rows from the latest successful city lookup in showAddressDialog, replaced on each such
     * response.
     */
    private List<RentAndSaleCityListBean.DataBean.ListBean> cityesList;

    // 获取委托信息
    @Override
    public void getRentAndSaleKey(Context context) {
        // Fetches the type options with the "wtlx" argument. A null or empty list is reported
        // through the same RentAndSaleKeyError path as a failed request, so the view sees one
        // error case for both.
        RxRequestCenter
                .queryData(context, RxRequestCenter.api2(false).getRentAndSaleKey("wtlx"), new RxCallBack<List<ComplaintMethodBean>>() {
                    @Override
                    public void onSuccess(List<ComplaintMethodBean> bean) {
                        if (bean != null && bean.size() > 0) {
                            mView.RentAndSaleKeySuccess(bean);
                        } else
                            mView.RentAndSaleKeyError();
                    }

                    @Override
                    public void onFailed(String msg) {
                        mView.RentAndSaleKeyError();
                    }
                });
    }

    // 获取列表
    @Override
    public void getList(Context context, int mCurPage, int mPageSize, String startTime, String endTime, Integer speed, String works, Integer needs) {
        // Only filters that are set go into the body: empty strings and null Integers are left
        // out, so the server gets no key rather than a blank value. Page and limit are always
        // sent.
        Map<String, Object> maps = new HashMap<>();
        maps.put("page", mCurPage);
        maps.put("limit", mPageSize);
        if (StringUtil.isNotEmpty(startTime))
            maps.put("startDate", startTime);
        if (StringUtil.isNotEmpty(endTime))
            maps.put("endDate", endTime);
        if (StringUtil.isNotEmpty(works))
            maps.put("works", works);
        if (speed != null)
            maps.put("speed", speed);
        if (needs != null)
            maps.put("needs", needs);
        // The loading dialog is stopped on both the success and the failure path below, and any
        // new exit path must stop it too.
        ProgressDialog.showLoading(context, "加载中");
        //recommendList
        RxRequestCenter.queryData(context, RxRequestCenter.api2(false).recommendList(RequestBodyWrap.wrap(maps)), new RxCallBack<RentAndSaleListBean>() {
            @Override
            public void onSuccess(RentAndSaleListBean bean) {
                ProgressDialog.stopLoading();
                // 10000 is the only response code treated as success here.
                if (bean != null && 10000 == bean.getCode())
                    mView.getListSuccess(mCurPage, bean);
                else {
                    if (bean != null && StringUtil.isNotEmpty(bean.getMsg()))
                        ToastUtils.getInstance().showToast(context, bean.getMsg());
                    // Passing "empty" lets the view tell a rejected or empty server reply apart
                    // from the network failure below, which passes null.
                    mView.getListError("empty");
                }
            }

            @Override
            public void onFailed(String msg) {
                ProgressDialog.stopLoading();
                mView.getListError(null);
                ToastUtils.getInstance().showToast(context, "网络异常");
            }
        });
    }

    /**
     * Renders one page returned by getList. The three totals come from getPriceCount and fall back
     * to empty text when the data or the price block is missing. An empty page 1 shows empty_view
     * and hides the list, while an empty later page keeps the rows already shown and only hides
     * empty_view. A non-empty page 1 replaces dataShowList, later pages append to it, and the
     * adapter is notified once after either.
     */
    public void setAdapter(TextView sumPrice, TextView bonusPrice, TextView achievementPrice, int mCurPage, RentAndSaleListBean bean, List<RentAndSaleListBean.DataBean.ListBean> dataShowList, CommonAdapter adapter, SmartRefreshLayout srfList, LinearLayout empty_view) {
        if (bean != null && bean.getData() != null) {
            setText(sumPrice, bean.getData().getPriceCount() == null ? "" : bean.getData().getPriceCount().getSumPrice());
            setText(bonusPrice, bean.getData().getPriceCount() == null ? "" : bean.getData().getPriceCount().getBonusPrice());
            setText(achievementPrice, bean.getData().getPriceCount() == null ? "" : bean.getData().getPriceCount().getAchievementPrice());
        } else {
            setText(sumPrice, "");
            setText(bonusPrice, "");
            setText(achievementPrice, "");
        }
        if (bean == null || bean.getData() == null
                || bean.getData().getList() == null || bean.getData().getList().size() == 0) {
            if (1 == mCurPage) {
                // 空view
                empty_view.setVisibility(View.VISIBLE);
                srfList.setVisibility(View.GONE);
            } else {
                empty_view.setVisibility(View.GONE);
            }
            // Load-more is turned off for any empty page, so the refresh layout stops asking for
            // further pages.
            srfList.setEnableLoadMore(false);
        } else {
            srfList.setVisibility(View.VISIBLE);
            empty_view.setVisibility(View.GONE);
            // list
            if (1 == mCurPage) {
                dataShowList.clear();
                dataShowList.addAll(bean.getData().getList());
            } else
                dataShowList.addAll(bean.getData().getList());
            adapter.notifyDataSetChanged();
            // Load-more stays on while the server total exceeds the rows reached so far at ten per
            // page. Example: a total of 25 on page 2 gives 25 > 20, so loading continues; on page
            // 3, 25 > 30 is false, so load-more ends with the no-more-data footer.
            if (bean.getData().getTotal() > mCurPage * 10)
                srfList.setEnableLoadMore(true);
            else {
                srfList.setEnableLoadMore(false);
                srfList.finishLoadMoreWithNoMoreData();
            }
        }
    }

    /**
     * Sets the five fixed status tabs in order and forwards each clicked tab position to the
     * caller's listener, so position 0 is the first tab and 4 is the last. Does nothing when the
     * layout is null.
     */
    public void initTabView(HorizontalCommentTabLayout horizonTabLayout, TabItemConnectClickListener tabItemConnectClickListener) {
        if (horizonTabLayout == null) return;
        List<String> listStrings = new ArrayList<>();
        listStrings.add("全部");
        listStrings.add("委托中");
        listStrings.add("跟进中");
        listStrings.add("已驳回");
        listStrings.add("已签约");
        horizonTabLayout.setTabItemList(listStrings).setItemClickListener(new TabItemConnectClickListener() {
            @Override
            public void onClick(int position) {
                tabItemConnectClickListener.onClick(position);
            }
        }).build();
        horizonTabLayout.build();
    }

    /**
     * Opens the date-range picker. The listener passed here replaces any earlier one held in the
     * field, so only the latest caller is notified.
     */
    public void selectTime(Context context, TextView timeSelect, OnSelectTextListener onSelectTextListener) {
        this.onSelectTextListener = onSelectTextListener;
        // An empty startTime preselects today. Otherwise the picker opens at the stored start
        // date, parsed by DateUtil.getTimeDate.
        if (StringUtil.isEmpty(startTime))
            defaultDate = new Date();
        else
            defaultDate = DateUtil.getTimeDate(startTime);
        // 初始化
        RentAndSaleDatePickerDialog.Builder builder = new RentAndSaleDatePickerDialog.Builder(context, null);
        builder.setOnDateSelectedListener(new RentAndSaleDatePickerDialog.OnDateSelectedListener() {
            @Override
            public void onDateSelected(String startTime2, String endTime2) {
                // A result is applied only when both ends are non-null. In that case the fields,
                // the TextView text "start - end" and the listener are all updated together.
                if (startTime2 != null && endTime2 != null) {
                    startTime = startTime2;
                    endTime = endTime2;
                    setText(timeSelect, startTime + " - " + endTime);
                    if (RentSalePresenter.this.onSelectTextListener != null)
                        RentSalePresenter.this.onSelectTextListener.onSelectText(startTime, endTime);
                }
            }

            @Override
            public void onCancel() {
            }

        }).setSelectYear(DateUtil.getYear(defaultDate) - 1).setSelectMonth(DateUtil.getMonthDf(defaultDate)).setSelectDay(DateUtil.getBillDay(defaultDate) - 1);
        // 日期
        builder.setMaxYear(DateUtil.getYear(new Date()));
        // The maximum year, month and day are all taken from the current date, which caps the
        // picker at today.
        builder.setMaxMonth(DateUtil.getMonth(new Date()));
        builder.setMaxDay(DateUtil.getDay(new Date()));
        // 显示控件
        if (startTime == null)
            startTime = "";
        if (endTime == null)
            endTime = "";
        // create receives the current range, after null fields have been replaced by empty strings
        // just above.
        dateDialog = builder.create(startTime, endTime);
        dateDialog.setCanceledOnTouchOutside(false);
        dateDialog.show();
    }

    /**
     * Offers the fixed type list headed by "全部", handing house_type_name and the listener to the
     * dialog. Repeated fast taps open nothing.
     */
    public void typeClickList(Activity context, TextView house_type_name, RentAndSingleSaleAddressDialog.OnSelectTextListener onSelectTextListener) {
        List<String> listData = new ArrayList<>();
        listData.add("全部");
        listData.add("出售");
        listData.add("出租");
        listData.add("求购");
        listData.add("求租");
        // isFastDoubleClick keeps a quick double tap from opening two stacked dialogs.
        if (!ButtonClickUtils.isFastDoubleClick()) {
            RentAndSingleSaleAddressDialog rentAndSingleSaleAddressDialog = new RentAndSingleSaleAddressDialog(context, listData, house_type_name, onSelectTextListener);
            rentAndSingleSaleAddressDialog.setCanceledOnTouchOutside(false);
            rentAndSingleSaleAddressDialog.show();
        }
    }

    /**
     * Builds the type picker from server options. With no options it shows a toast whose text
     * depends on haveHouse being null, true or false, and returns without a dialog. Otherwise each
     * option becomes a FuncDimBean of its name and key, and getSelectList reduces these to the
     * labels allowed for haveHouse.
     */
    public void typeClick(Activity context, List<ComplaintMethodBean> complaintMethodBeans, Boolean haveHouse, TextView house_type_name, RentAndSingleSaleAddressDialog.OnSelectTextListener onSelectTextListener) {
        if (complaintMethodBeans.size() == 0) {
            if (haveHouse == null)
                ToastUtils.getInstance().showToast(context, "暂无数据");
            else
                ToastUtils.getInstance().showToast(context, haveHouse ? "暂无委托类型" : "暂无需求类型");
            return;
        }
        List<FuncDimBean> arrayData = new ArrayList<>();
        for (ComplaintMethodBean complaintMethodBean : complaintMethodBeans) {
            FuncDimBean funcDimBean = new FuncDimBean(complaintMethodBean.getName(), complaintMethodBean.getKey());
            arrayData.add(funcDimBean);
        }
        if (!ButtonClickUtils.isFastDoubleClick()) {
            RentAndSingleSaleAddressDialog rentAndSingleSaleAddressDialog = new RentAndSingleSaleAddressDialog(context, getSelectList(haveHouse, arrayData), house_type_name, onSelectTextListener);
            rentAndSingleSaleAddressDialog.setCanceledOnTouchOutside(false);
            rentAndSingleSaleAddressDialog.show();
        }
    }

    /**
     * Unchecks both buttons, then relabels them from the server options. With haveHouse true the
     * left button gets "出租" and the right "出售"; otherwise the left gets "求租" and the right "求购".
     * Labels are matched by substring and prefixed with two spaces, and a button whose word
     * appears in no name keeps its old text.
     */
    public void setSelectList(Boolean haveHouse, List<ComplaintMethodBean> arrayData, RadioButton rb_left, RadioButton rb_right) {
        rb_left.setChecked(false);
        rb_right.setChecked(false);
        for (ComplaintMethodBean name : arrayData) {
            if (haveHouse) {
                if (name.getName().contains("出租"))
                    rb_left.setText("  出租");
                if (name.getName().contains("出售"))
                    rb_right.setText("  出售");
            } else {
                if (name.getName().contains("求租"))
                    rb_left.setText("  求租");
                if (name.getName().contains("求购"))
                    rb_right.setText("  求购");
            }
        }
    }

    /**
     * Turns option names into plain labels, keeping the input order. haveHouse null accepts all
     * four words, true accepts only "出租" and "出售", and false only "求租" and "求购". A name containing
     * two of the words yields two labels, and duplicate names yield duplicate labels.
     */
    public List<String> getSelectList(Boolean haveHouse, List<FuncDimBean> arrayData) {
        List<String> list = new ArrayList<>();
        for (FuncDimBean name : arrayData) {
            if (haveHouse == null) {
                if (name.getFuncDimName().contains("出租"))
                    list.add("出租");
                if (name.getFuncDimName().contains("出售"))
                    list.add("出售");
                if (name.getFuncDimName().contains("求租"))
                    list.add("求租");
                if (name.getFuncDimName().contains("求购"))
                    list.add("求购");
            } else if (haveHouse) {
                if (name.getFuncDimName().contains("出租"))
                    list.add("出租");
                if (name.getFuncDimName().contains("出售"))
                    list.add("出售");
            } else {
                if (name.getFuncDimName().contains("求租"))
                    list.add("求租");
                if (name.getFuncDimName().contains("求购"))
                    list.add("求购");
            }
        }
        return list;
    }

    /**
     * Type 2 loads the city list; any other type loads the buildings of the stage named by
     * xq_1_tv. Each result becomes "name￥#￥id" rows in mDialog at level 1, and the dialog is then
     * shown. An empty reply fills the dialog's empty state and shows a toast, and the failure
     * callbacks here are empty.
     */
    public void showAddressDialog(Context context, int type, String xq_1_tv, RentAndSaleAddressDialog mDialog, RentSalePresenter presenter, RentAndSaleAddressDialog.OnDialogClickListener onDialogClickListener) {
        if (2 == type) { // 城市
            RxRequestCenter.queryData(context, RxRequestCenter.api2(false).getCityList(), new RxCallBack<RentAndSaleCityListBean>() {
                @Override
                public void onSuccess(RentAndSaleCityListBean bean) {
                    if (bean != null && bean.getData() != null && bean.getData().getList() != null && bean.getData().getList().size() > 0) {
                        List<String> cataStr = new ArrayList<>();
                        cityesList = bean.getData().getList();
                        for (RentAndSaleCityListBean.DataBean.ListBean cataBean : cityesList) {
                            cataStr.add(cataBean.getCityName() + "￥#￥" + cataBean.getCityId());
                        }
                        mDialog.setAdapter(cataStr, presenter, type, 1, onDialogClickListener, xq_1_tv);
                        mDialog.show();
                    } else {
                        mDialog.setAdapterEmpty(type, 1);
                        ToastUtils.getInstance().showToast(context, "数据列表为空");
                    }
                }

                @Override
                public void onFailed(String msg) {
                }
            });
        } else {
            // xq_1_tv may hold "idfromh5=name", and only the part before the marker is the stage
            // id. Example: "88fromh5=North" sends "88". Text without the marker is used whole.
            String h5Id = xq_1_tv;
            if (xq_1_tv.contains("fromh5="))
                h5Id = xq_1_tv.split("fromh5=")[0];
            // Without a stage id there is nothing to query, so the user is asked to pick a
            // community first.
            if (StringUtil.isEmpty(h5Id)) {
                ToastUtils.getInstance().showToast(context, "请选择小区");
                return;
            }
            RxRequestCenter.queryData(context, RxRequestCenter.api2(false).getSearchBuild(h5Id), new RxCallBack<RentAndSaleHouseInfoListBean>() {
                @Override
                public void onSuccess(RentAndSaleHouseInfoListBean bean) {
                    if (bean != null && bean.getData() != null && bean.getData().getList() != null && bean.getData().getList().size() > 0) {
                        List<String> cataStr = new ArrayList<>();
                        ldList = bean.getData().getList();
                        for (RentAndSaleHouseInfoListBean.DataBean.ListBean cataBean : ldList) {
                            cataStr.add(cataBean.getBuildingName() + "￥#￥" + cataBean.getBuildingId());
                        }
                        mDialog.setAdapter(cataStr, presenter, type, 1, onDialogClickListener, xq_1_tv);
                        mDialog.show();
                    } else {
                        mDialog.setAdapterEmpty(type, 1);
                        ToastUtils.getInstance().showToast(context, "数据列表为空");
                    }
                }

                @Override
                public void onFailed(String msg) {
                }
            });
        }
    }

    /**
     * Loads the stages for the city picked at the first level. SHI must split into exactly two
     * parts on the separator for its id to be used; otherwise an empty city id is sent.
     */
    public void getStageList(Context context, String SHI, RentAndSaleAddressDialog mDialog) {
        String cityid = "";
        if (StringUtil.isNotEmpty(SHI) && SHI.contains("￥#￥")) {
            String[] cityIds = SHI.split("￥#￥");
            if (cityIds.length == 2)
                cityid = cityIds[1];
        }
        RxRequestCenter.queryData(context, RxRequestCenter.api2(false).getStageList(cityid), new RxCallBack<RentAndSaleAreaListBean>() {
            @Override
            public void onSuccess(RentAndSaleAreaListBean bean) {
                if (bean != null && bean.getData() != null && bean.getData().getList() != null && bean.getData().getList().size() > 0) {
                    List<String> cataStr = new ArrayList<>();
                    for (RentAndSaleAreaListBean.DataBean.ListBean cataBean : bean.getData().getList()) {
                        // Rows here carry three separator-split parts, with "fromh5=" and the
                        // stage name attached to the last one: "P-S￥#￥areaId￥#￥stageIdfromh5=S".
                        // getOkActionData takes that third part as h5Id, and later steps cut it at
                        // "fromh5=" to recover the stage id.
                        cataStr.add(cataBean.getProjectName() + "-" + cataBean.getStageName() + "￥#￥" + cataBean.getAreaId() + "￥#￥" + cataBean.getGardenStageId() + "fromh5=" + cataBean.getStageName());
                    }
                    // Fills level 2 of the dialog with no presenter or listener. Unlike
                    // showAddressDialog, this step does not call show itself.
                    mDialog.setAdapter(cataStr, null, 2, 2, null, "");
                } else {
                    mDialog.setAdapterEmpty(2, 2);
                    ToastUtils.getInstance().showToast(context, "数据列表为空");
                }
            }

            @Override
            public void onFailed(String msg) {
            }
        });
    }

    /**
     * Gathers the picked rows, keyed "1" to "3" by level, into a single listener call. Each value
     * is split on the separator: key 1 gives cityName and shiId, key 2 gives shiName and areaId,
     * and key 3 gives areaName and singleId. Missing keys, values without the separator and values
     * with fewer than two parts leave their fields as empty strings.
     */
    public void getOkActionData(HashMap<String, String> stringStringHashMap, int type, RentAndSaleAddressDialog.OnDialogClickListener onDialogClickListener) {
        String cityName = "";
        String shiName = "";
        String shiId = "";
        String areaName = "";
        String areaId = "";
        String singleId = "";
        String h5Id = "";
        for (String s : stringStringHashMap.keySet()) {
            if (String.valueOf(1).equals(s)) {
                String value = stringStringHashMap.get(s);
                if (StringUtil.isNotEmpty(value) && value.contains("￥#￥")) {
                    String[] cityIds = value.split("￥#￥");
                    if (cityIds.length >= 2) {
                        cityName = cityIds[0];
                        shiId = cityIds[1];
                        continue;
                    }
                }
            }
            if (String.valueOf(2).equals(s)) {
                String value = stringStringHashMap.get(s);
                if (StringUtil.isNotEmpty(value) && value.contains("￥#￥")) {
                    String[] cityIds = value.split("￥#￥");
                    if (cityIds.length >= 2) {
                        shiName = cityIds[0];
                        areaId = cityIds[1];
                        // Only with type 2 and a three-part value, as built by getStageList, is
                        // the third part taken as h5Id. Example: "P-S￥#￥5￥#￥9fromh5=S" gives
                        // shiName "P-S", areaId "5" and h5Id "9fromh5=S".
                        if (type == 2 && cityIds.length == 3)
                            h5Id = cityIds[2];
                        continue;
                    }
                }
            }
            if (String.valueOf(3).equals(s)) {
                String value = stringStringHashMap.get(s);
                if (StringUtil.isNotEmpty(value) && value.contains("￥#￥")) {
                    String[] cityIds = value.split("￥#￥");
                    if (cityIds.length >= 2) {
                        areaName = cityIds[0];
                        singleId = cityIds[1];
                    }
                }
            }
        }
        onDialogClickListener.onTabClick(cityName, shiId, shiName, areaId, areaName, singleId, h5Id);
    }

    /**
     * Loads the units or rooms under the row picked at the previous level. xq_where must split
     * into exactly two parts, or an empty id is sent. Type 3 queries rooms and any other type
     * queries units.
     */
    public void getHouseList(Context context, String xq_where, RentAndSaleAddressDialog mDialog, int type) {
        String cityid = "";
        if (StringUtil.isNotEmpty(xq_where) && xq_where.contains("￥#￥")) {
            String[] cityIds = xq_where.split("￥#￥");
            if (cityIds.length == 2)
                cityid = cityIds[1];
        }
        Observable api = RxRequestCenter.api2(false).getSearchUnit(cityid);
        if (3 == type)
            api = RxRequestCenter.api2(false).getSearchRoom(cityid);
        int finalType = type;
        RxRequestCenter.queryData(context, api, new RxCallBack<RentAndSaleHouseInfoListBean>() {
            @Override
            public void onSuccess(RentAndSaleHouseInfoListBean bean) {
                if (bean != null && bean.getData() != null && bean.getData().getList() != null && bean.getData().getList().size() > 0) {
                    List<String> cataStr = new ArrayList<>();
                    for (RentAndSaleHouseInfoListBean.DataBean.ListBean listBean : bean.getData().getList()) {
                        // Row text uses unit names and ids only for type 2; every other type uses
                        // the room fields.
                        if (2 == finalType) {
                            cataStr.add(listBean.getUnitName() + "￥#￥" + listBean.getUnitId());
                        } else {
                            cataStr.add(listBean.getRoomName() + "￥#￥" + listBean.getRoomId());
                        }
                    }
                    // Rows go into the third tab of the dialog, with the given type as the level,
                    // no listener and, as in getStageList, no call to show here.
                    mDialog.setAdapter(cataStr, null, 3, type, null, "");
                } else {
                    mDialog.setAdapterEmpty(3, type);
                    ToastUtils.getInstance().showToast(context, "数据列表为空");
                }
            }

            @Override
            public void onFailed(String msg) {
            }
        });
    }

    /**
     * Validates the referral form and returns the request map, or returns null after a toast at
     * the first failed check. The checks run in this order: a type, then the community (plus the
     * room when haveHouse is true), then the client name, then the phone.
     */
    public Map<String, Object> getAddRecommendMap(Context context, List<ComplaintMethodBean> arrayData, boolean haveHouse, List<Integer> typeName, String xq, String house, String xq1, String gardenStageId, String clientName, String phone, String msg, String buildingId, String buildingName, String unitId, String unitName, String roomId, String roomName, String gardenStageId1, String gardenStageId2, String gardenStageId3, String xq_1_tv, String xq_2_tv, String xq_3_tv) {
        if (typeName == null || typeName.size() == 0) {
            ToastUtils.getInstance().showToast(context, "请选择委托类型");
            return null;
        }
        Map<String, Object> params = null;
        if (haveHouse) {
            if (StringUtil.isEmpty(xq)) {
                ToastUtils.getInstance().showToast(context, "请选择小区");
                return null;
            }
            if (StringUtil.isEmpty(house)) {
                ToastUtils.getInstance().showToast(context, "请选择房间号");
                return null;
            }
        } else {
            if (StringUtil.isEmpty(xq1)) {
                ToastUtils.getInstance().showToast(context, "请选择小区");
                return null;
            }
        }
        if (StringUtil.isEmpty(clientName)) {
            ToastUtils.getInstance().showToast(context, "请输入客户姓名");
            return null;
        }
        if (StringUtil.isEmpty(phone)) {
            ToastUtils.getInstance().showToast(context, "请输入联系电话");
            return null;
        }
        // A phone passes only if it is exactly 11 characters long and starts with "1"; its other
        // characters are not checked. Example: "12345678901" passes, while "2234567890" fails on
        // length.
        if (StringUtil.isNotEmpty(phone) && phone.length() != 11) {
            ToastUtils.getInstance().showToast(context, "请输入正确联系电话");
            return null;
        }
        if (StringUtil.isNotEmpty(phone) && !phone.startsWith("1")) {
            ToastUtils.getInstance().showToast(context, "请输入正确联系电话");
            return null;
        }
        // stageId defaults to gardenStageId as given and is rewritten below from the parts before
        // "fromh5=".
        String stageId = gardenStageId;
        String stageName = "";
        if (haveHouse) {
            stageName = xq;
            if (gardenStageId.contains("fromh5="))
                stageId = gardenStageId.split("fromh5=")[0];
        } else {
            // Up to three picked stages are joined with commas. Example: "12fromh5=A" and
            // "34fromh5=B" give stageId "12,34" and stageName xq_1_tv + "," + xq_2_tv. The second
            // and third stages are added only when they are non-empty and carry the marker.
            if (gardenStageId1.contains("fromh5=")) {
                stageId = gardenStageId1.split("fromh5=")[0];
                stageName = xq_1_tv;
            }
            if (StringUtil.isNotEmpty(gardenStageId2) && gardenStageId2.contains("fromh5=")) {
                stageId += "," + gardenStageId2.split("fromh5=")[0];
                stageName += "," + xq_2_tv;
            }
            if (StringUtil.isNotEmpty(gardenStageId3) && gardenStageId3.contains("fromh5=")) {
                stageId += "," + gardenStageId3.split("fromh5=")[0];
                stageName += "," + xq_3_tv;
            }
        }
        params = new HashMap<>();
        params.put("needs", typeName);
        params.put("stageId", stageId);
        params.put("stageName", stageName);
        params.put("name", clientName);
        params.put("phone", phone);
        // The remark key is left out entirely when the message is empty.
        if (StringUtil.isNotEmpty(msg))
            params.put("remark", msg);
        // Building, unit and room fields are sent only in the have-house branch, exactly as passed
        // in, with no further checks.
        if (haveHouse) {
            params.put("buildingId", buildingId);
            params.put("buildingName", buildingName);
            params.put("unitId", unitId);
            params.put("unitName", unitName);
            params.put("roomId", roomId);
            params.put("roomName", roomName);
        }
        return params;
    }

    /**
     * Posts a map built by getAddRecommendMap. Code 10000 reaches the view through
     * AddRecommendSuccess. Any other reply only shows the server message when there is one, with
     * no view callback, and a failed request only shows a toast.
     */
    @Override
    public void addRecommend(Context context, Map<String, Object> params) {
        ProgressDialog.showLoading(context, "加载中");
        RxRequestCenter.queryData(context, RxRequestCenter.api2(false).addRecommend(RequestBodyWrap.wrap(params)), new RxCallBack<BaseRentAndSaleBean>() {
            @Override
            public void onSuccess(BaseRentAndSaleBean bean) {
                ProgressDialog.stopLoading();
                if (bean != null && 10000 == bean.getCode()) {
                    mView.AddRecommendSuccess(bean);
                } else if (bean != null && StringUtil.isNotEmpty(bean.getMsg())) {
                    ToastUtils.getInstance().showToast(context, bean.getMsg());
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
     * Maps a label to its need code: "出售" gives 1, "出租" 2, "求购" 3 and "求租" 4, while empty or any
     * other text gives null. Matching here is exact, unlike the substring checks elsewhere.
     */
    public Integer getNeedType(String s) {
        if (StringUtil.isEmpty(s)) return null;
        if (s.equals("出售"))
            return 1;
        else if (s.equals("出租"))
            return 2;
        else if (s.equals("求购"))
            return 3;
        else if (s.equals("求租"))
            return 4;
        return null;
    }

    /**
     * Collects, as Integers, the keys of the options whose flags are set. With haveHouse true,
     * wt_left selects "出租" and wt_right "出售"; otherwise wt_left selects "求租" and wt_right "求购".
     * Matching is by substring in input order, and both flags can add keys.
     */
    public List<Integer> setWtValue(List<ComplaintMethodBean> arrayData, boolean haveHouse, boolean wt_left, boolean wt_right) {
        List<Integer> list = new ArrayList<>();
        for (ComplaintMethodBean name : arrayData) {
            if (haveHouse) {
                if (name.getName().contains("出租") && wt_left)
                    list.add(Integer.valueOf(name.getKey()));
                if (name.getName().contains("出售") && wt_right)
                    list.add(Integer.valueOf(name.getKey()));
            } else {
                if (name.getName().contains("求租") && wt_left)
                    list.add(Integer.valueOf(name.getKey()));
                if (name.getName().contains("求购") && wt_right)
                    list.add(Integer.valueOf(name.getKey()));
            }
        }
        return list;
    }

    /**
     * Shows the empty view and hides the list, just as setAdapter does for an empty first page.
     */
    public void setAdapterEmpty(String msg, SmartRefreshLayout srfList, LinearLayout empty_view) {
        empty_view.setVisibility(View.VISIBLE);
        srfList.setVisibility(View.GONE);
    }

    /**
     * Callback from selectTime carrying the chosen start and end text, fired only when both are
     * present.
     */
    public interface OnSelectTextListener {
        void onSelectText(String startTime, String endTime);
    }
}
