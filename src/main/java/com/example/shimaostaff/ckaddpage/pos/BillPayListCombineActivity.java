/*
 * Shows one house's unpaid fee items and lets staff combine them with editable temporary-charge
 * and deposit rows into a single payment order. On start it reads the house from the intent, loads
 * the owner names, then loads the fee items; when the first fee item carries a divide id, it loads
 * the temporary and deposit rows for that id. m_billList holds the fee items followed by two null
 * placeholders, one for each extra section, and the single bind listener draws either a fee row or
 * a section with its own inner list, depending on whether the bean is null. Every click edits the
 * beans and calls refreshTotal, which sums them through getTotal. Submit validates with
 * getTotal(true), builds the request, posts it and opens the returned pay page; when that page
 * returns, the list is reloaded.
 */
package com.example.shimaostaff.ckaddpage.pos;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ck.internalcontrol.base.BaseActivity;
import com.ck.internalcontrol.framehelper.gson.GsonHelper;
import com.ck.internalcontrol.framehelper.retrofit.RequestBodyWrap;
import com.ck.internalcontrol.request.RxCallBack;
import com.ck.internalcontrol.request.RxRequestCenter;
import com.ck.internalcontrol.utils.HttpUtilApp;
import com.ck.internalcontrol.utils.StringUtil;
import com.ck.internalcontrol.wedgit.CommonDialog;
import com.ck.internalcontrol.wedgit.ProgressDialog;
import com.example.shimaostaff.Consts;
import com.example.shimaostaff.R;
import com.example.shimaostaff.adapter.PayListCombineAdapter;
import com.example.shimaostaff.ckaddpage.bean.SelectPayItem;
import com.example.shimaostaff.ckaddpage.utils.ConnectUtils;
import com.example.shimaostaff.tools.ButtonUtils;
import com.example.shimaostaff.tools.ToastUtil;
import com.example.shimaostaff.tools.umeng.UMUtils;
import com.example.shimaostaff.view.BottomPicker;
import com.example.shimaostaff.view.MyApplication;
import com.example.shimaostaff.view.PublicWebActivity;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.twiceyuan.commonadapter.library.LayoutId;
import com.twiceyuan.commonadapter.library.ViewId;
import com.twiceyuan.commonadapter.library.adapter.CommonAdapter;
import com.twiceyuan.commonadapter.library.holder.CommonHolder;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class BillPayListCombineActivity extends BaseActivity {

    @BindView(R.id.head_view)
    RelativeLayout headView;
    @BindView(R.id.backParent)
    RelativeLayout backParent;
    @BindView(R.id.iv_top_bg)
    ImageView ivTopBg;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.headerTitle)
    TextView headerTitle;
    @BindView(R.id.iv_action)
    ImageView ivAction;
    /**
     * The text on this label is read back when the pay page URL is built, where it becomes the
     * stampName parameter; tapping the label opens the owner picker.
     */
    @BindView(R.id.owner_name_tv)
    TextView owner_name_tv;
    @BindView(R.id.container)
    RelativeLayout container;
    /**
     * initViews turns off both pull-to-refresh and load-more, so this layout never triggers a
     * reload; reloads come only from reloadData.
     */
    @BindView(R.id.refreshHeader)
    SmartRefreshLayout m_refreshLayout;
    @BindView(R.id.rv_bill)
    RecyclerView m_listRecycler;
    @BindView(R.id.tv_total_price)
    TextView tvTotalPrice;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.bill_tip_dialog)
    LinearLayout bill_tip_dialog;


    /**
     * These four fields come from the extras that goTo writes. divideId and divideName go into the
     * payment request as they are; houseId keys every query made by this screen.
     */
    public String divideId;
    public String divideName;
    public String houseId;
    public String houseName;
    /**
     * Taken from the first fee item returned by reloadData, not from the intent. It keys the
     * temporary/deposit query, is passed to each inner section adapter and is the last argument of
     * the payment request. It stays null until a load returns a first item with a non-empty
     * divideId.
     */
    private String mDivideId;

    /**
     * Replaced wholesale by queryHouseholder. The first entry is shown by default, and select()
     * lets the user pick another.
     */
    private List<String> houseOwnerNames = new ArrayList<>();

    /**
     * After each successful load this holds the fee items followed by two null placeholders. Index
     * size-2 is the temporary-charge section and size-1 is the deposit section. Every
     * notifyItemChanged(size-2 / size-1) call and the section checks in onBind depend on this
     * layout.
     */
    private List<BillCombineList.DataBean> m_billList = new ArrayList<>();
    private CommonAdapter<BillCombineList.DataBean, BillItemListHolder> m_adapter;
    /**
     * Created lazily by the meter detail callback, or created fresh on each tap of need_play_ll.
     * queryOweDetail fills whichever instance is current, so it must be set before that query is
     * made.
     */
    private OweFeeDialog m_oweFeeDialog;

    /**
     * Month of the last clicked prepay period. -1 means none. It is passed to every period view on
     * bind and is the period that setDetailPeriodSelected marks.
     */
    private int m_buldedPeriod = -1;

    /**
     * buildImmediatePaymentReq adds the month-or-money mode of each fee item here, and umReport
     * turns the number of distinct modes into an analytics label.
     */
    private Set<String> monthOrMoneySet = new HashSet<>();
    /**
     * Holds the inner adapter created by the most recent bind of a section placeholder. changeItem
     * and the temporary add button do nothing until one placeholder has been bound.
     */
    private PayListCombineAdapter adapter_ls;

    /**
     * Rows with payType 1 (temporary charges) live in arraylistls and rows with payType 2
     * (deposits) in arraylistyj. getLsBill fills both lists, the add buttons append blank rows,
     * and changeItem, deleteBillByID and onActivityResult edit them in place.
     */
    private List<PaymentBillList.RowsBean> arraylistls = new ArrayList<>();
    private List<PaymentBillList.RowsBean> arraylistyj = new ArrayList<>();

    /**
     * Writes the four strings under the same keys that initViews reads back; there is no other way
     * the house and divide values reach this screen.
     */
    public static void goTo(Context context, String divideId, String divideName, String houseId, String houseName) {
        Intent intent = new Intent(context, BillPayListCombineActivity.class);
        intent.putExtra("divideId", divideId);
        intent.putExtra("divideName", divideName);
        intent.putExtra("houseId", houseId);
        intent.putExtra("houseName", houseName);
        context.startActivity(intent);
    }

    @Override
    protected int setContentId() {
        return R.layout.activity_pay_bill_list_combine;
    }

    @Override
    protected void initViews() {
        // If the intent is missing, the four fields stay null and houseId is sent as null in every
        // request.
        if (getIntent() != null) {
            divideId = this.getIntent().getStringExtra("divideId");
            divideName = this.getIntent().getStringExtra("divideName");
            houseId = this.getIntent().getStringExtra("houseId");
            houseName = this.getIntent().getStringExtra("houseName");
        }
        headerTitle.setText(houseName);
        // Clears any period highlighted earlier, so period views start with no period picked.
        m_buldedPeriod = -1;
        m_adapter = new CommonAdapter<>(this, BillItemListHolder.class);
        m_listRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        m_listRecycler.setAdapter(m_adapter);

        // With no view cache, rows that scroll back are taken from the pool and rebound, so onBind
        // reapplies the state stored in the beans.
        m_listRecycler.setItemViewCacheSize(0);
        m_listRecycler.setHasFixedSize(true);
        m_listRecycler.setNestedScrollingEnabled(false);

        // Both gestures are off; a new load happens only through reloadData, called here and after
        // the pay page or a failed payment.
        m_refreshLayout.setEnableRefresh(false);
        m_refreshLayout.setEnableLoadMore(false);

        // 获取业主信息
        queryHouseholder();


        // bindListener resets the three collapse flags and installs the bind listener before any
        // data reaches the adapter. queryHouseholder and reloadData are sent one after the other
        // and finish independently.
        bindListener();
        reloadData();

    }

    /**
     * Parses the item's fixedPreDetils into period beans. With no periods it sets the item-level
     * flag. Otherwise it clears every period and sets only the one whose month equals period. For
     * example, months 3, 6 and 12 with period 6 and isSelected true leave only month 6 selected.
     * The list is then written back as JSON, so an item with no periods ends up storing an empty
     * JSON array.
     */
    private void setDetailPeriodSelected(BillCombineList.DataBean dtail, int period, boolean isSelected) {
        List<BillCombineList.DataBean.FixedPreDetilsBean> billDetailPeriods = getFixedPreDetils(dtail.fixedPreDetils);
        if (billDetailPeriods == null || billDetailPeriods.size() == 0) {
            dtail.isSelected = isSelected;
        } else {
            for (BillCombineList.DataBean.FixedPreDetilsBean billDetailPeriod : billDetailPeriods) {
                billDetailPeriod.isSelected = false;
                if (billDetailPeriod.month == period) {
                    billDetailPeriod.isSelected = isSelected;
                }
            }
        }
        // The stored value is a JSON string; getFixedPreDetils parses it back through toString, so
        // the data survives the round trip.
        dtail.fixedPreDetils = HttpUtilApp.getGson().toJson(billDetailPeriods);
    }

    /**
     * Parses the stored JSON text into period beans. A null input throws on toString, and any
     * parse exception is swallowed; both cases, like a null parse result, give an empty list, so
     * callers never see null.
     */
    private List<BillCombineList.DataBean.FixedPreDetilsBean> getFixedPreDetils(Object fixedPreDetils) {
        List<BillCombineList.DataBean.FixedPreDetilsBean> billDetailPeriods = null;
        try {
            Type type = new TypeToken<List<BillCombineList.DataBean.FixedPreDetilsBean>>() {
            }.getType();
            billDetailPeriods = HttpUtilApp.getGson().fromJson(fixedPreDetils.toString(), type);
        } catch (Exception e) {

        }
        if (billDetailPeriods == null) {
            billDetailPeriods = new ArrayList<>();
        }
        return billDetailPeriods;
    }


    /**
     * Sends houseId, replaces m_billList with the returned items, normalises each item, selects
     * defaults, refreshes the total and then appends the two section placeholders before handing
     * everything to the adapter.
     */
    private void reloadData() {
        Map<String, String> toGlod = new HashMap<>();
        toGlod.put("houseId", houseId);


        RxRequestCenter.queryData(this,
                ((MyApplication) getApplication()).getCommonApi().queryBillListTest(RequestBodyWrap.wrap(toGlod)),
                new RxCallBack<BillCombineList>() {
                    @Override
                    public void onSuccess(BillCombineList billList) {
                        // On a null body or null data the method returns before clearing, so the
                        // previous list and adapter contents stay on screen.
                        if (billList == null || billList.data == null) {
                            return;
                        }
                        m_billList.clear();
                        m_billList.addAll(billList.data);


                        // Only the first item's divideId is used. If it is empty, getLsBill is not
                        // called and the temporary and deposit lists keep whatever they held
                        // before.
                        if (m_billList.size() > 0) {
                            BillCombineList.DataBean arrearsFeeList = m_billList.get(0);
                            if (arrearsFeeList != null && StringUtil.isNotEmpty(arrearsFeeList.divideId)) {
                                mDivideId = arrearsFeeList.divideId;
                                getLsBill();
                            }
                        }

                        // Null entries from the server are skipped here, and getTotal and
                        // buildImmediatePaymentReq also skip null beans.
                        for (BillCombineList.DataBean dtail : m_billList) {
                            if (dtail == null) {
                                continue;
                            }
                            // The custom amount starts blank. A missing arrearsAmount becomes
                            // "0.00" so that later Float.parseFloat and BigDecimal parsing on it
                            // do not fail.
                            dtail.isInputNum = "";
                            if (TextUtils.isEmpty(dtail.arrearsAmount)) {
                                dtail.arrearsAmount = "0.00";
                            }

                            // By default the full arrears month count is chosen. getTotal looks up
                            // arrearsMonthFeeMap by this key, so arrearsMonthCount 3 makes mainNum
                            // "3" and adds the map value stored under "3".
                            dtail.mainNum = String.valueOf(dtail.arrearsMonthCount);
                            // For advance-payment items, the first entry of details is marked
                            // selected and written back as JSON; the item-level isSelected flag is
                            // not set in this branch. Every other item is selected outright.
                            if (dtail.isAdvancePayment == 1) {
                                Object detailsJson = dtail.details;
                                Type type = new TypeToken<List<BillCombineList.DataBean.BillDetailPeriod>>() {
                                }.getType();
                                // details arrives as an arbitrary object, so it is turned to text
                                // and parsed into period beans. The null check keeps toString from
                                // being called on null.
                                List<BillCombineList.DataBean.BillDetailPeriod> temp = detailsJson == null ? null : HttpUtilApp.getGson().fromJson(detailsJson.toString(), type);
                                if (dtail.details != null && temp != null && temp.size() > 0) {
                                    temp.get(0).isSelected = true;
                                    dtail.details = HttpUtilApp.getGson().toJson(temp);
                                }
                            } else {
                                dtail.isSelected = true;
                            }
                        }
                        // Runs before the placeholders are appended; getTotal skips null beans
                        // either way.
                        refreshTotal();

                        m_adapter.clear();

                        // These two nulls must stay last. Every section check compares the
                        // position with m_billList.size()-2 and size()-1.
                        m_billList.add(null);//  临时性缴费 item占位
                        m_billList.add(null);//  押金收缴 item占位


                        m_adapter.addAll(m_billList);
                        m_adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onFailed(String msg) {
                        ToastUtil.show(String.valueOf(msg));
                    }
                });
    }

    /**
     * Asks for the rows of mDivideId for this one house and splits them by payType into the two
     * section lists. Rows that are null, or whose type is null or neither 1 nor 2, are dropped.
     */
    private void getLsBill() {
        List<String> houseIdList = new ArrayList<>();
        houseIdList.add(houseId);
        Map<String, Object> queryOweDetail = new HashMap<>();
        queryOweDetail.put("divideId", mDivideId);
        queryOweDetail.put("houseIdList", houseIdList);


        RxRequestCenter.queryData(this,
                ((MyApplication) getApplication()).getCommonApi().queryPayTypeBill(RequestBodyWrap.wrap(queryOweDetail)),
                new RxCallBack<PaymentBillList>() {
                    @Override
                    public void onSuccess(PaymentBillList billList) {
                        // An empty response empties both lists.
                        if (billList == null || billList.getData() == null || billList.getData().size() == 0) {
                            arraylistls.clear();
                            arraylistyj.clear();
                            if (m_adapter != null) {
                                m_adapter.notifyDataSetChanged();
                            }
                            refreshTotal();
                            return;
                        }
                        arraylistls.clear();
                        arraylistyj.clear();
                        for (PaymentBillList.RowsBean rowsBean : billList.getData()) {
                            if (rowsBean == null || rowsBean.getPayType() == null) {
                                continue;
                            }
                            // The editable price text mirrors the numeric amount, and a null
                            // amount becomes an empty price. Every loaded row starts enabled, so
                            // it counts in the total.
                            rowsBean.setPrice(rowsBean.getAmount() == null ? "" : String.valueOf(rowsBean.getAmount()));
                            rowsBean.setEnable(true);
                            // The two checks are independent, but a row has one payType, so each
                            // row lands in at most one list.
                            if (1 == rowsBean.getPayType()) {
                                arraylistls.add(rowsBean);
                            }
                            if (2 == rowsBean.getPayType()) {
                                arraylistyj.add(rowsBean);
                            }
                        }


                        // notifyDataSetChanged rebinds both placeholders, and their bind code
                        // creates fresh inner adapters over the refilled lists.
                        if (m_adapter != null) {
                            m_adapter.notifyDataSetChanged();
                        }

                        // The total is refreshed only when at least one row survived the filter;
                        // if every row was dropped, the shown total is left as it was.
                        if (arraylistls.size() > 0 || arraylistyj.size() > 0) {
                            refreshTotal();
                        }
                    }

                    @Override
                    public void onFailed(String msg) {
                        ToastUtil.show(String.valueOf(msg));
                    }
                });
    }

    /**
     * 获取欠费详情
     *
     * @param feeItemId
     * @param parkingId
     * @param meterId
     */
    private void queryOweDetail(String feeItemId, String parkingId, String meterId) {
        // Shows a loading dialog, then asks for the arrears breakdown of one fee item. The result
        // goes to m_oweFeeDialog.refreshData, so the caller must create and initialise that dialog
        // first, as both callers do.
        ProgressDialog.showLoading(BillPayListCombineActivity.this, "获取欠费详情中...");
        Map<String, String> toGlod = new HashMap<>();
        toGlod.put("houseId", houseId);
        toGlod.put("feeItemId", feeItemId);
        toGlod.put("parkingId", parkingId);
        //按仪表查询
        if (StringUtil.isNotEmpty(meterId)) {
            // The meter id is sent only when given. The need_play_ll tap passes null to get the
            // whole item; the meter detail callback passes the meter it was tapped for.
            toGlod.put("meterId", meterId);
        }

        RxRequestCenter.queryData(this,
                ((MyApplication) getApplication()).getCommonApi().queryOweDetail(RequestBodyWrap.wrap(toGlod)),
                new RxCallBack<OweDetailResp>() {
                    @Override
                    public void onSuccess(OweDetailResp detailResp) {
                        // A null data list becomes an empty list, so the dialog still refreshes.
                        List<OweDetailResp.OweDetail> detailList = detailResp.data;
                        if (detailList == null) {
                            detailList = new ArrayList<>();
                        }
                        m_oweFeeDialog.refreshData(detailList);
                        ProgressDialog.stopLoading();
                    }

                    @Override
                    public void onFailed(String msg) {
                        ProgressDialog.stopLoading();
                        ToastUtil.show(msg);
                    }
                });
    }

    /**
     * 获取业主信息
     */
    private void queryHouseholder() {
        // Shows a loading dialog, then replaces houseOwnerNames with the server list. A null list
        // becomes empty, and with no names the owner label keeps its layout text.
        ProgressDialog.showLoading(this, "获取中...");

        JsonObject toClude = new JsonObject();
        toClude.addProperty("houseId", houseId);

        RxRequestCenter.queryData(this,
                ((MyApplication) getApplication()).getCommonApi().queryHouseholder(RequestBodyWrap.wrap(toClude)),
                new RxCallBack<HouseholderBean>() {
                    @Override
                    public void onSuccess(HouseholderBean detailResp) {
                        houseOwnerNames = detailResp.getData();

                        if (houseOwnerNames == null) {
                            houseOwnerNames = new ArrayList<>();
                        }
                        // Only the first name is shown; the picker in select() exposes the others.
                        if (houseOwnerNames.size() > 0) {
                            owner_name_tv.setText(houseOwnerNames.get(0));
                        }
                        ProgressDialog.stopLoading();
                    }

                    @Override
                    public void onFailed(String msg) {
                        ProgressDialog.stopLoading();
                        ToastUtil.show(msg);
                    }
                });
    }

    /**
     * 立即缴费
     *
     * @param req
     */
    private void immediatePayment(ImmediatePaymentReq req) {
        // Reports the analytics event before the request is sent. On success it opens the pay page
        // and awaits request code 1001; on a rejected or failed request it reloads the bill list
        // and shows the message.
        umReport();
        ProgressDialog.showLoading(this, "缴费确认中...");
        RxRequestCenter.queryData(this,
                ((MyApplication) getApplication()).getCommonApi().immediatePayment(RequestBodyWrap.wrap(req)),
                new RxCallBack<ImmediatePaymentResp>() {
                    @Override
                    public void onSuccess(ImmediatePaymentResp resp) {
                        if (resp.isState()) {
                            // With a returned value of "P1" and owner label "Li", the URL is
                            // commonBaseUrl + "h5-ext/pos.html?payId=P1&stampName=Li#/". The label
                            // text is trimmed but inserted as it is.
                            String url = Consts.commonBaseUrl + "h5-ext/pos.html?payId=" + resp.getValue() + "&stampName=" + owner_name_tv.getText().toString().trim() + "#/";
                            Intent starter = new Intent(BillPayListCombineActivity.this, PublicWebActivity.class);
                            starter.putExtra("webUrl", url);
                            // onActivityResult reloads the bills for request code 1001 whatever
                            // result the page returns.
                            startActivityForResult(starter, 1001);
                        } else {
                            // After a refused payment the list is reloaded from the server, so
                            // every local edit is replaced by fresh data.
                            reloadData();
                            ToastUtil.show(resp.getMessage());
                        }
                        ProgressDialog.stopLoading();
                    }

                    @Override
                    public void onFailed(String msg) {
                        reloadData();
                        ProgressDialog.stopLoading();
                        ToastUtil.show(msg);
                    }
                });
    }


    @OnClick({R.id.bill_tip_delete, R.id.link_rule, R.id.owner_name_tv, R.id.tv_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            // getTotal(true) toasts and returns -10 when an amount or row is invalid. A total of
            // at least 0.001 is submitted. A total from 0 up to 0.001 means nothing was chosen and
            // only a toast is shown. Negative results have already toasted, so nothing more
            // happens.
            case R.id.tv_submit:
                double total = getTotal(true);
                if (total >= 0.001) {
                    ImmediatePaymentReq req = buildImmediatePaymentReq();
                    immediatePayment(req);
                } else if (total >= 0) {
                    ToastUtil.show("请选择缴费项");
                }
                break;
            case R.id.bill_tip_delete:
                bill_tip_dialog.setVisibility(View.GONE);
                break;
            // Logs the rules-click analytics event before opening the rules page in the shared web
            // activity.
            case R.id.link_rule:
                UMUtils.onEvent(this, "miniPosRewardRules");
                String url = Consts.commonBaseUrl + "h5-ext/rewardRules.html#/";
                PublicWebActivity.start(BillPayListCombineActivity.this, url);
                break;
            case R.id.owner_name_tv:
                select();
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        // Closes any loading dialog a pending request left open before the activity is torn down.
        ProgressDialog.stopLoading();//关闭dialog
        super.onDestroy();
    }


    /**
     * Sums what would be paid for the fee items, temporary rows and deposit rows in BigDecimal and
     * returns the result as a double. It returns -10 after a toast when input is invalid.
     * showToast decides whether blank, zero or unnamed rows are rejected, but a non-numeric custom
     * amount or a non-numeric non-zero row price rejects even when showToast is false.
     */
    private double getTotal(boolean showToast) {
        BigDecimal total = new BigDecimal("0.00");

        for (BillCombineList.DataBean dataBean : m_billList) {
            if (dataBean == null) {
                continue;
            }

            //  电子表紧接着
            boolean isShowCheck = dataBean.meterFlag != null && dataBean.meterDetails != null && dataBean.meterFlag == 1;
            // Items in meter mode take their amount from ConnectUtils, based on the meter details
            // and the per-meter/combined switch. The zero spellings add nothing.
            if (isShowCheck) {
                String itemPay = ConnectUtils.getListItemPay(dataBean.meterDetails, dataBean.meterFlagCheckMore, dataBean.feeItemName);
                if (!"0".equals(itemPay) && !itemPay.equals("0.") && !itemPay.equals("0.0") && !itemPay.equals("0.00")) {
                    total = total.add(BigDecimal.valueOf(Double.parseDouble(itemPay)));
                }
            } else {
                // In custom-amount mode numeric text is added as it is. Blank and zero spellings
                // add nothing. Any other text, such as "12a", toasts and aborts with -10 whatever
                // showToast is.
                if (dataBean.isInput) {
                    if (ButtonUtils.isDouble(dataBean.isInputNum)) {
                        total = total.add(BigDecimal.valueOf(Double.parseDouble(dataBean.isInputNum)));
                    } else {
                        if ((dataBean.isInputNum != null) && (!dataBean.isInputNum.equals(""))
                                && !dataBean.isInputNum.equals("0") && !dataBean.isInputNum.equals("0.0") && !dataBean.isInputNum.equals("0.00")) {
                            ToastUtil.show("请输入正确金额");
                            return -10;
                        }
                    }
                } else {
                    // In month mode only selected items count. The value stored in
                    // arrearsMonthFeeMap under the chosen month count is added; for example,
                    // mainNum "2" with {"1":"100","2":"200"} adds 200. String.valueOf copes with
                    // both string values and the Double values Gson produces for JSON numbers.
                    if (dataBean.isSelected) {
                        if (dataBean.arrearsMonthFeeMap != null) {
                            Map<String, Object> jsonobjectes = GsonHelper.fromJson(dataBean.arrearsMonthFeeMap.toString(), Map.class);
                            if (jsonobjectes != null && jsonobjectes.containsKey(dataBean.mainNum)) {
                                String valuesString = String.valueOf(jsonobjectes.get(dataBean.mainNum));
                                total = total.add(new BigDecimal(Double.parseDouble(valuesString)));
                            }
                        }
                        // The prepay part adds emptyNumPay when the deposit checkbox is on;
                        // otherwise it adds clickEmptyNumPay when a period was picked. The else-if
                        // keeps the two sources from being counted together.
                        if (dataBean.emptyNumPay != null && !dataBean.emptyNumPay.isEmpty()) {
                            if (dataBean.isDepositSelected) {
                                total = total.add(new BigDecimal(Double.parseDouble(dataBean.emptyNumPay)));
                            } else if (dataBean.isDepositSelectedSelected) {
                                total = total.add(new BigDecimal(Double.parseDouble(dataBean.clickEmptyNumPay)));
                            }
                        }
                    }
                }
            }
        }

        // For temporary rows with showToast, a row without a fee item name aborts first. A numeric
        // price is added only while the row is enabled. Zero-like prices such as "0", "0.", "0.0",
        // anything starting with "0.00" (so "0.005") or starting with "00" abort on submit even
        // for disabled rows.
        if (arraylistls != null && arraylistls.size() > 0) {
            for (PaymentBillList.RowsBean dataBean : arraylistls) {
                if (showToast && StringUtil.isEmpty(dataBean.getFeeItemName())) {
                    ToastUtil.show("请选择收费项");
                    return -10;
                }
                if (dataBean == null || dataBean.getPrice() == null) {
                    continue;
                }
                if (ButtonUtils.isDouble(String.valueOf(dataBean.getPrice()))) {
                    if (dataBean.isEnable()) {
                        total = total.add(new BigDecimal(dataBean.getPrice()));
                    }

                    if (!String.valueOf(dataBean.getPrice()).equals("0")
                            && !String.valueOf(dataBean.getPrice()).equals("0.")
                            && !String.valueOf(dataBean.getPrice()).equals("0.0")
                            && !String.valueOf(dataBean.getPrice()).startsWith("0.00")
                            && !String.valueOf(dataBean.getPrice()).startsWith("00")) {
                    } else {
                        if (showToast) {
                            ToastUtil.show("请输入正确金额");
                            return -10;
                        }
                    }

                } else {
                    // A non-numeric price that is not blank or a zero spelling aborts even when
                    // showToast is false. Blank or zero text aborts only with showToast, so the
                    // displayed total just ignores such rows.
                    if ((dataBean.getPrice() != null) && (!String.valueOf(dataBean.getPrice()).equals(""))
                            && !String.valueOf(dataBean.getPrice()).equals("0") && !String.valueOf(dataBean.getPrice()).equals("0.")
                            && !String.valueOf(dataBean.getPrice()).equals("0.0") && !String.valueOf(dataBean.getPrice()).equals("0.00")) {
                        ToastUtil.show("请输入正确金额");
                        return -10;
                    } else {
                        if (showToast) {
                            ToastUtil.show("请输入正确金额");
                            return -10;
                        }
                    }
                }


            }
        }

        // Deposit rows follow the same rules as temporary rows, except that prices starting with
        // "00" get no separate check here.
        if (arraylistyj != null && arraylistyj.size() > 0) {
            for (PaymentBillList.RowsBean dataBean : arraylistyj) {
                if (showToast && StringUtil.isEmpty(dataBean.getFeeItemName())) {
                    ToastUtil.show("请选择收费项");
                    return -10;
                }
                if (dataBean == null || dataBean.getPrice() == null) {
                    continue;
                }
                if (ButtonUtils.isDouble(dataBean.getPrice())) {
                    if (dataBean.isEnable()) {
                        total = total.add(new BigDecimal(dataBean.getPrice()));
                    }

                    if (!String.valueOf(dataBean.getPrice()).equals("0")
                            && !String.valueOf(dataBean.getPrice()).equals("0.")
                            && !String.valueOf(dataBean.getPrice()).equals("0.0")
                            && !String.valueOf(dataBean.getPrice()).startsWith("0.00")) {
                    } else {
                        if (showToast) {
                            ToastUtil.show("请输入正确金额");
                            return -10;
                        }
                    }
                } else {
                    if ((dataBean.getPrice() != null) && (!String.valueOf(dataBean.getPrice()).equals(""))
                            && !String.valueOf(dataBean.getPrice()).equals("0") && !String.valueOf(dataBean.getPrice()).equals("0.")
                            && !String.valueOf(dataBean.getPrice()).equals("0.0") && !String.valueOf(dataBean.getPrice()).equals("0.00")) {
                        ToastUtil.show("请输入正确金额");
                        return -10;
                    } else {
                        if (showToast) {
                            ToastUtil.show("请输入正确金额");
                            return -10;
                        }
                    }
                }


            }
        }


        // The BigDecimal sum is converted to double only at the end; callers format it with two
        // decimals.
        return total.doubleValue();
    }


    /**
     * Builds the payment order from the current screen state. Fee items become Info lines, and
     * every temporary and deposit row becomes a TemporaryPay entry that carries its enable flag.
     * The fee total is the same getTotal(false) value that refreshTotal shows.
     */
    private ImmediatePaymentReq buildImmediatePaymentReq() {
        List<ImmediatePaymentReq.Info> items = new ArrayList<>();
        for (BillCombineList.DataBean dataBean : m_billList) {
            if (dataBean == null) {
                continue;
            }
            // Records this item's mode for umReport, including items that end up with no amount to
            // pay.
            monthOrMoneySet.add(dataBean.getMonthOrMoney());                    // 记录是 月份还是金额

            // Meter items with a non-zero amount expand into one Info per meter line via
            // ConnectUtils; other items add a single Info when their amount is not zero.
            boolean isShowCheck = dataBean.meterFlag != null && dataBean.meterDetails != null && dataBean.meterFlag == 1;
            Log.i("Tag", dataBean.feeItemName + "bindGoodView: eeee" + isShowCheck);
            if (isShowCheck) {
                String itemPay = ConnectUtils.getListItemPay(dataBean.meterDetails, dataBean.meterFlagCheckMore, dataBean.feeItemName);
                if (!"0".equals(itemPay) && !itemPay.equals("0.") && !itemPay.equals("0.0") && !itemPay.equals("0.00")) {
                    List<ImmediatePaymentReq.Info> meterFlagList = ConnectUtils.getListItemBean(dataBean, dataBean.meterFlagCheckMore, dataBean.feeItemName);
                    if (meterFlagList != null && meterFlagList.size() > 0) {
                        items.addAll(meterFlagList);
                    }
                }
            } else {
                // getDataBeanAmount returns a float rendered as text, so zero arrives as "0.0" and
                // the checks below filter it out; 150.5 arrives as "150.5" and is sent as that
                // string.
                String all = getDataBeanAmount(dataBean);
                if (!all.equals("0") && !all.equals("0.0") && !all.equals("0.00")) {
                    items.add(new ImmediatePaymentReq.Info(
                            String.valueOf(dataBean.chargeTypeCode),
                            getDataBeanAmount(dataBean),
                            dataBean.feeItemName,
                            dataBean.feeItemId,
                            dataBean.parkingId
                    ));
                }
            }
        }
        // fee is getTotal(false) with two decimals; 1234.5 becomes "1234.50". Validation has
        // already happened in onClick through getTotal(true).
        Double total = getTotal(false);
        DecimalFormat df = new DecimalFormat("#0.00");
        String fee = df.format(total);

        // The operator id comes from the "SP_PEOPLE" preferences under "UserId" and is empty when
        // never stored.
        String shared = getSharedPreferences("SP_PEOPLE", Context.MODE_PRIVATE).getString("UserId", "");

        DecimalFormat valueDf = new DecimalFormat("#0.00");
        List<ImmediatePaymentReq.TemporaryPay> temporaryPayDetails = new ArrayList<>();//临时缴费
        // Temporary prices are formatted from the numeric amount, not the typed text; changeItem
        // updates the amount only for numeric input. A null amount is sent as "0". Disabled rows
        // are still sent, with flag 0.
        for (PaymentBillList.RowsBean bean : arraylistls) {
            String price = "0";
            if (bean.getAmount() != null) {
                price = valueDf.format(bean.getAmount());
            }
            ImmediatePaymentReq.TemporaryPay pay = new ImmediatePaymentReq.TemporaryPay(
                    price,
                    bean.getFeeItemName(),
                    bean.getFeeItemId(),
                    bean.getId(),
                    bean.isEnable() ? 1 : 0
            );
            temporaryPayDetails.add(pay);
        }

        List<ImmediatePaymentReq.TemporaryPay> cashPledgeDetails = new ArrayList<>();//押金缴费
        // Deposit prices are formatted straight from the amount, also with two decimals, and
        // disabled rows go out with flag 0.
        for (PaymentBillList.RowsBean bean : arraylistyj) {
            String price = valueDf.format(bean.getAmount());

            ImmediatePaymentReq.TemporaryPay pay = new ImmediatePaymentReq.TemporaryPay(
                    price,
                    bean.getFeeItemName(),
                    bean.getFeeItemId(),
                    bean.getId(),
                    bean.isEnable() ? 1 : 0
            );
            cashPledgeDetails.add(pay);
        }
        // The arguments are positional: operator id, house name, intent divide id and name, house
        // id, an empty string, 1, a fixed label, the fee, the three lists, and mDivideId from the
        // loaded items.
        return new ImmediatePaymentReq(shared
                , houseName
                , divideId
                , divideName
                , houseId
                , ""
                , 1
                , "物业缴费"
                , fee
                , items
                , temporaryPayDetails
                , cashPledgeDetails
                , mDivideId
        );
    }

    /**
     * Computes one item's amount the way getTotal does, but without validation: non-numeric custom
     * input counts as zero instead of aborting. The sum is rounded HALF_UP to two places and then
     * rendered through float, so 199.995 becomes "200.0" and zero becomes "0.0".
     */
    private String getDataBeanAmount(BillCombineList.DataBean billDetail) {
        BigDecimal total = new BigDecimal(0.0);
        if (billDetail.isInput) {

            if (ButtonUtils.isDouble(billDetail.isInputNum)) {
                total = total.add(BigDecimal.valueOf(Double.parseDouble(billDetail.isInputNum)));
            }
        } else {
            if (billDetail.isSelected) {
                if (billDetail.arrearsMonthFeeMap != null) {
                    Map<String, Object> jsonobjectes = GsonHelper.fromJson(billDetail.arrearsMonthFeeMap.toString(), Map.class);
                    if (jsonobjectes != null && jsonobjectes.containsKey(billDetail.mainNum)) {
                        String valuesString = String.valueOf(jsonobjectes.get(String.valueOf(billDetail.mainNum)));
                        total = total.add(BigDecimal.valueOf(Double.parseDouble(valuesString)));
                    }
                }
                if (billDetail.emptyNumPay != null && !billDetail.emptyNumPay.isEmpty()) {
                    if (billDetail.isDepositSelected) {
                        total = total.add(new BigDecimal(Double.parseDouble(billDetail.emptyNumPay)));
                    } else if (billDetail.isDepositSelectedSelected) {
                        total = total.add(BigDecimal.valueOf(Double.parseDouble(billDetail.clickEmptyNumPay)));
                    }
                }
            }
        }

        return String.valueOf(total.setScale(2, RoundingMode.HALF_UP).floatValue());
    }

    /**
     * These flags are static, so they are shared by every instance of this screen. shouqi2 is set
     * by the per-item collapse arrow and cleared by the next fee-row bind, which then skips
     * restoring the picked prepay amount.
     */
    private static boolean shouqi = false;
    private static boolean shouqi2 = false;

    /**
     * true means collapsed: lsShow hides the temporary-section list, yjShow the deposit-section
     * list, and AllShow the body of every fee item. bindListener resets all three.
     */
    private boolean lsShow = false;
    private boolean yjShow = false;
    private boolean AllShow = false;


    /**
     * Shows getTotal(false) as the total text with the number in red. The span starts after the
     * two-character prefix and ends at fee.length()+2, so "12.50" colours offsets 2 to 7.
     */
    private void refreshTotal() {
        Double total = getTotal(false);
        DecimalFormat df = new DecimalFormat("#0.00");
        String fee = df.format(total);
        SpannableString str = new SpannableString("总计" + fee + "元");
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#E02020"));
        str.setSpan(colorSpan, 2, fee.length() + 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        tvTotalPrice.setText(str);
    }


    /**
     * Single entry point for the inner section adapters. It finds the row by server id, or by
     * updationDate when the id is empty, and the last match wins. It then deletes it, changes its
     * enabled flag or stores a new price, and refreshes the total. It returns early when no row
     * matches or no section has been bound yet.
     */
    public void changeItem(int payTyep, Long updationDate, String id, boolean isDelete, Boolean isSelected, String price) {
        PaymentBillList.RowsBean rowsBeanselect = null;
        int posi = -1;
        if (1 == payTyep) {
            if (arraylistls.size() > 0) {
                for (int i = 0; i < arraylistls.size(); i++) {
                    // Rows added locally have no id yet, so their updationDate, set to the current
                    // time when the row was created, is the key. checkNumItem passes an empty id,
                    // so price edits are matched only by updationDate.
                    if (StringUtil.isNotEmpty(id) && id.equals(arraylistls.get(i).getId())) {
                        rowsBeanselect = arraylistls.get(i);
                        posi = i;
                    }

                    //暂无id
                    if (StringUtil.isEmpty(id) && updationDate != null && updationDate.equals(arraylistls.get(i).getUpdationDate())) {
                        rowsBeanselect = arraylistls.get(i);
                        posi = i;
                    }
                }


                if (adapter_ls == null || rowsBeanselect == null) {
                    return;
                }

                // Rows with a server id are removed only after deleteBillByID succeeds; rows that
                // exist only locally are dropped at once, and the temporary section is rebound.
                if (isDelete) {
                    if (StringUtil.isNotEmpty(id)) {
                        deleteBillByID(id, 1, posi);
                    } else {
                        arraylistls.remove(rowsBeanselect);
                        m_adapter.notifyItemChanged(m_billList.size() - 2);
                    }

                }
                // A null isSelected means no change to the enabled flag. After the early return
                // posi is a valid index.
                if (isSelected != null && posi >= 0) {
                    PaymentBillList.RowsBean rowsBean = arraylistls.get(posi);
                    rowsBean.setEnable(isSelected);
                    m_adapter.notifyItemChanged(m_billList.size() - 2);
                }
                // The text is stored whatever it contains, but the amount changes only for numeric
                // text, so buildImmediatePaymentReq keeps sending the last numeric value typed.
                if (price != null) {
                    PaymentBillList.RowsBean rowsBean = arraylistls.get(posi);
                    rowsBean.setPrice(price);
                    if (ButtonUtils.isDouble(price)) {
                        rowsBean.setAmount(Double.valueOf(price));
                    }
                }

                refreshTotal();
            }
        } else if (2 == payTyep && arraylistyj.size() > 0) {
            // The deposit branch mirrors the temporary one at index size-1; with an empty deposit
            // list it does nothing.
            for (int i = 0; i < arraylistyj.size(); i++) {
                if (StringUtil.isNotEmpty(id) && id.equals(arraylistyj.get(i).getId())) {
                    rowsBeanselect = arraylistyj.get(i);
                    posi = i;
                }
                //暂无id
                if (StringUtil.isEmpty(id) && updationDate != null && updationDate.equals(arraylistyj.get(i).getUpdationDate())) {
                    rowsBeanselect = arraylistyj.get(i);
                    posi = i;
                }
            }


            if (adapter_ls == null || rowsBeanselect == null) {
                return;
            }

            if (isDelete) {
                if (StringUtil.isNotEmpty(id)) {
                    deleteBillByID(id, 2, posi);
                } else {
                    arraylistyj.remove(rowsBeanselect);
                    m_adapter.notifyItemChanged(m_billList.size() - 1);
                }
            }


            if (isSelected != null && posi >= 0) {
                PaymentBillList.RowsBean rowsBean = arraylistyj.get(posi);
                rowsBean.setEnable(isSelected);
                m_adapter.notifyItemChanged(m_billList.size() - 1);
            }
            if (price != null) {
                PaymentBillList.RowsBean rowsBean = arraylistyj.get(posi);

                rowsBean.setPrice(price);
                if (ButtonUtils.isDouble(price)) {
                    rowsBean.setAmount(Double.valueOf(price));
                }
            }

            refreshTotal();
        }
    }


    /**
     * Resets the three collapse flags and installs the one bind listener. A null bean is drawn as
     * a section with its own inner list; a non-null bean as a fee row. Listeners are attached
     * again on every bind, capturing that bind's position and bean.
     */
    private void bindListener() {
        lsShow = false;
        yjShow = false;
        AllShow = false;

        m_adapter.setOnBindListener(new CommonAdapter.OnBindListener<BillCombineList.DataBean, BillItemListHolder>() {
            @Override
            public void onBind(int position, BillCombineList.DataBean billDetail, BillItemListHolder holder) {
                holder.tv_bill_head.setTag(position);
                holder.im_bill_lock.setTag(position);
                holder.iv_select_deposit.setTag(position);
                holder.ivSelect.setTag(position + 999);
                holder.billPeriodFeeView.setTag(position);
                holder.feeview_list.setTag(position);
                holder.detal_check.setTag(position);
                //赋值参数
                if (m_billList.size() - 2 == position) {
                    // The add button's tag records which section it belongs to, 1 for temporary
                    // and 2 for deposit; its click listener reads the tag back to choose the list.
                    holder.add_ls.setTag(1);
                } else if (m_billList.size() - 1 == position) {
                    holder.add_ls.setTag(2);
                }

                // On a fee row this flips the bean's show flag, which show33 reads as "collapsed",
                // and rebinds the row. On the two section rows it only sets the static flags.
                holder.im_bill_lock_item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        shouqi = true;
                        shouqi2 = true;
                        if (m_billList.size() - 2 == position) {

                        } else if (m_billList.size() - 1 == position) {

                        } else {
                            m_billList.get(position).setShow(!m_billList.get(position).isShow());

                            holder.im_bill_lock_item.setBackgroundResource(m_billList.get(position).isShow() ? R.drawable.icon_pay_dowm : R.drawable.icon_pay_up);
                            if (m_adapter != null) {
                                m_adapter.notifyItemChanged(position);
                            }
                            refreshTotal();
                        }


                    }
                });


                holder.im_bill_lock.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // On a section row the arrow collapses or expands only that section's
                        // inner list. On a fee row, where only the first row shows the header, it
                        // flips AllShow and rebinds every fee item so each applies the new
                        // visibility of its body.
                        if (m_billList.size() - 2 == position) {

                            lsShow = !lsShow;
                            holder.rv_add_item.setVisibility(lsShow ? View.GONE : View.VISIBLE);
                            holder.im_bill_lock.setBackgroundResource(lsShow ? R.drawable.icon_pay_dowm : R.drawable.icon_pay_up);

                        } else if (m_billList.size() - 1 == position) {

                            yjShow = !yjShow;
                            holder.rv_add_item.setVisibility(yjShow ? View.GONE : View.VISIBLE);
                            holder.im_bill_lock.setBackgroundResource(yjShow ? R.drawable.icon_pay_dowm : R.drawable.icon_pay_up);

                        } else {

                            AllShow = !AllShow;
                            holder.im_bill_lock.setBackgroundResource(AllShow ? R.drawable.icon_pay_dowm : R.drawable.icon_pay_up);
                            if (m_adapter != null) {
                                for (int i = 0; i < m_billList.size(); i++) {
                                    if (m_billList.get(i) != null) {
                                        m_adapter.notifyItemChanged(i);
                                    }
                                }
                            }
                        }


                    }
                });


                // A null bean is one of the two section placeholders. Its fee-item body is hidden
                // and its header, inner list and add button are used instead.
                if (billDetail == null) {
                    //隐藏临时收费父布局
                    holder.rv_item.setVisibility(View.GONE);
                    //临时收费列表的显隐
                    if (m_billList.size() - 2 == position) {
                        // Each section applies its own collapse flag on bind, so the state
                        // survives rebinds caused by notifyItemChanged.
                        holder.rv_add_item.setVisibility(lsShow ? View.GONE : View.VISIBLE);
                        holder.im_bill_lock.setBackgroundResource(lsShow ? R.drawable.icon_pay_dowm : R.drawable.icon_pay_up);
                    } else if (m_billList.size() - 1 == position) {
                        holder.rv_add_item.setVisibility(yjShow ? View.GONE : View.VISIBLE);
                        holder.im_bill_lock.setBackgroundResource(yjShow ? R.drawable.icon_pay_dowm : R.drawable.icon_pay_up);
                    }

                    if (m_billList.size() - 2 == position) {
                        holder.head_ll.setVisibility(View.VISIBLE);
                        holder.item_speck.setVisibility(View.VISIBLE);
                        holder.tv_bill_head.setText("临时性收缴");
                    }
                    if (m_billList.size() - 1 == position) {
                        holder.head_ll.setVisibility(View.VISIBLE);
                        holder.item_speck.setVisibility(View.VISIBLE);
                        holder.tv_bill_head.setText("押金收缴");
                    }

                    //添加按钮点击监听
                    holder.add_ls.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            // Before a new row is added, every existing row in that section must
                            // have a fee item name and a numeric price. The first failure shows a
                            // toast and stops the add.
                            Integer payType = (Integer) holder.add_ls.getTag();
                            if (1 == payType) {
                                if (arraylistls.size() > 0) {
                                    for (PaymentBillList.RowsBean dataBean : arraylistls) {
                                        dataBean.getPrice();
                                        if (StringUtil.isEmpty(dataBean.getFeeItemName())) {
                                            ToastUtil.show("请选择收费项");
                                            return;
                                        } else if (StringUtil.isEmpty(dataBean.getPrice())) {
                                            ToastUtil.show("请输入缴费金额");
                                            return;
                                        } else if (StringUtil.isNotEmpty(dataBean.getPrice()) && !ButtonUtils.isDouble(dataBean.getPrice())) {
                                            ToastUtil.show("请输入正确金额");
                                            return;
                                        }

                                    }
                                }

                                PaymentBillList.RowsBean rowsBean = new PaymentBillList.RowsBean();
                                rowsBean.setFeeItemName(null);
                                rowsBean.setPrice("");
                                // The creation time becomes the row's only key until the server
                                // gives it an id; changeItem and onActivityResult look rows up by
                                // it.
                                rowsBean.setUpdationDate(System.currentTimeMillis());
                                rowsBean.setEnable(true);
                                rowsBean.setPayType(1);
                                arraylistls.add(rowsBean);
                                // The temporary section is rebound only once an inner adapter
                                // exists; the deposit section is rebound in every case.
                                if (adapter_ls != null) {
                                    m_adapter.notifyItemChanged(m_billList.size() - 2);
                                }

                            } else if (2 == payType) {
                                if (arraylistyj.size() > 0) {
                                    for (PaymentBillList.RowsBean dataBean : arraylistyj) {

                                        if (StringUtil.isEmpty(dataBean.getFeeItemName())) {
                                            ToastUtil.show("请选择收费项");
                                            return;
                                        } else if (StringUtil.isEmpty(dataBean.getPrice())) {
                                            ToastUtil.show("请输入缴费金额");
                                            return;
                                        } else if (StringUtil.isNotEmpty(dataBean.getPrice()) && !ButtonUtils.isDouble(dataBean.getPrice())) {
                                            ToastUtil.show("请输入正确金额");
                                            return;
                                        }

                                    }
                                }

                                PaymentBillList.RowsBean rowsBean = new PaymentBillList.RowsBean();
                                rowsBean.setFeeItemName("");
                                rowsBean.setPrice("");
                                rowsBean.setEnable(true);
                                rowsBean.setPayType(2);
                                rowsBean.setUpdationDate(System.currentTimeMillis());
                                arraylistyj.add(rowsBean);

                                m_adapter.notifyItemChanged(m_billList.size() - 1);
                            }
                        }
                    });

                    // A fresh inner adapter is made on each placeholder bind. Its delete, select
                    // and price callbacks all route to changeItem with the row's payType, and
                    // price edits pass an empty id.
                    adapter_ls = new PayListCombineAdapter(BillPayListCombineActivity.this, new PayListCombineAdapter.OnRecyclePayNumListener() {
                        //删除
                        @Override
                        public void deleteItem(int payType, Long updationDate, String id) {

                            changeItem(payType, updationDate, id, true, null, null);
                        }

                        //选择
                        @Override
                        public void selectItem(int payType, Long updationDate, String id, boolean isSelect) {
                            changeItem(payType, updationDate, id, false, isSelect, null);
                        }

                        @Override
                        //输入金额的点击监听
                        public void checkNumItem(int payType, Long updationDate, String price) {
                            changeItem(payType, updationDate, "", false, null, price);
                        }
                    });

                    holder.ls_recyclerview.setLayoutManager(new LinearLayoutManager(BillPayListCombineActivity.this));

                    // The section is picked by position again so that each list is handed over
                    // with its own payType; the shared field adapter_ls ends up holding the
                    // adapter of whichever section was bound last.
                    if (m_billList.size() - 2 == position) {
                        adapter_ls.setData(arraylistls, mDivideId, 1);
                        holder.ls_recyclerview.setTag(1);
                    } else if (m_billList.size() - 1 == position) {
                        adapter_ls.setData(arraylistyj, mDivideId, 2);
                        holder.ls_recyclerview.setTag(2);
                    }

                    holder.ls_recyclerview.setAdapter(adapter_ls);
                } else {

                    // A real fee item: the section-only parts are hidden and the body is drawn
                    // from the bean.
                    holder.rv_add_item.setVisibility(View.GONE);
                    Log.i("TAG====" + billDetail.feeItemName, "onBind: " + billDetail.isShow());
                    holder.im_bill_lock_item.setBackgroundResource(billDetail.isShow() ? R.drawable.icon_pay_dowm : R.drawable.icon_pay_up);

                    // Only the first fee item shows the shared header block and the collapse-all
                    // arrow, which reflects AllShow.
                    if (position == 0) {
                        holder.head_ll.setVisibility(View.VISIBLE);
                        holder.item_speck.setVisibility(View.VISIBLE);
                        holder.tv_bill_head.setVisibility(View.VISIBLE);
                        holder.im_bill_lock.setBackgroundResource(AllShow ? R.drawable.icon_pay_dowm : R.drawable.icon_pay_up);
                    } else {
                        holder.head_ll.setVisibility(View.GONE);
                        holder.item_speck.setVisibility(View.GONE);
                    }
                    // AllShow hides the body of every fee item, leaving only the first row's
                    // header.
                    holder.rv_item.setVisibility(AllShow ? View.GONE : View.VISIBLE);
                    if (TextUtils.isEmpty(billDetail.arrearsAmount)) {
                        billDetail.arrearsAmount = "0.00";
                    }
                    holder.setQf(billDetail.arrearsAmount);

                    // mainNum is filled from the full month count if it is still missing, so the
                    // counter and the total lookup have a key.
                    if (billDetail.mainNum == null) {
                        billDetail.mainNum = String.valueOf(billDetail.arrearsMonthCount);
                    }
                    //  电子表紧接着
                    boolean isShowCheck = billDetail.meterFlag != null && billDetail.meterDetails != null && billDetail.meterFlag == 1;
                    Log.i("TAG", billDetail.feeItemName + "bindGoodView: eeee" + isShowCheck);
                    if (billDetail.meterFlag != null) {
                        Log.i("TAG", "bindGoodView: erer" + billDetail.meterFlag);
                    }
                    // Meter mode applies when meterFlag is 1 and meterDetails exist. The meter
                    // list replaces the month/money tabs, the input box, the arrears and deposit
                    // blocks, and the collapse arrow.
                    if (isShowCheck) {
                        holder.detal_check.setVisibility(View.VISIBLE);
                        holder.feeview_list.setVisibility(View.VISIBLE);
                        holder.tab_layout.setVisibility(View.GONE);
                        holder.oneself_input_money.setVisibility(View.GONE);
                        holder.need_play_layout.setVisibility(View.GONE);
                        holder.need_and_deposit.setVisibility(View.GONE);
                        holder.translucent_view.setVisibility(View.GONE);
                        holder.im_bill_lock_item.setVisibility(View.GONE);


                        holder.detal_check.setText(billDetail.meterFlagCheckMore ? " 切换按房产合并缴费 " : " 切换单个仪表缴费 ");
                        // Switches between per-meter and combined payment, writes the view's
                        // updated meter details back into the bean, refreshes the total and
                        // rebinds the row.
                        holder.detal_check.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                billDetail.meterFlagCheckMore = !billDetail.meterFlagCheckMore;

                                holder.detal_check.setText(billDetail.meterFlagCheckMore ? " 切换按房产合并缴费 " : " 切换单个仪表缴费 ");
                                holder.feeview_list.setCheck(billDetail.meterFlagCheckMore, billDetail.feeItemName);

                                m_billList.get(position).meterFlagCheckMore = billDetail.meterFlagCheckMore;
                                m_billList.get(position).setMeterDetails(holder.feeview_list.getItemBean());
                                //刷新底部金额
                                refreshTotal();
                                m_adapter.notifyItemChanged(position);
                            }
                        });
                        holder.feeview_list.bindGoodView(billDetail.meterDetails, holder.tvChakan, billDetail.meterFlagCheckMore, billDetail.arrearsAmount)
                                .setListerner(new BillCheckFeeView.OnPeriodFeeClickListerner() {
                                    @Override
                                    public void onClick(BillCombineList.DataBean.BillMeterDetails dataBean, int number) {
                                        holder.feeview_list.setPeriodFee();
                                        // Only a callback number of 100 copies the view's
                                        // selection and item beans into the model and refreshes
                                        // the total; other numbers only redraw the fee view.
                                        if (100 == number) {
                                            m_billList.get(position).meterDetails = holder.feeview_list.getSelect();
                                            m_billList.get(position).setMeterDetails(holder.feeview_list.getItemBean());
                                            refreshTotal();
                                        }
                                    }

                                    @Override
                                    public void detail(String meterId, Object money) {
                                        if (m_oweFeeDialog == null) {
                                            m_oweFeeDialog = new OweFeeDialog(BillPayListCombineActivity.this);
                                        }
                                        // A null or empty money value is shown as "0". When
                                        // meterId is null the dialog shows the item's
                                        // arrearsAmount instead of the per-meter money.
                                        if (money == null || "".equals(money)){
                                            money = "0";
                                        }
                                        // An empty chargeTypeCode passes 0, which shows the
                                        // default icon; any other code must be integer text.
                                        m_oweFeeDialog.initData(StringUtil.isEmpty(billDetail.chargeTypeCode) ? 0 : Integer.valueOf(billDetail.chargeTypeCode), billDetail.feeItemName, meterId == null ? billDetail.arrearsAmount : money.toString());
                                        queryOweDetail(billDetail.feeItemId, billDetail.parkingId, meterId);

                                        m_oweFeeDialog.show();
                                    }
                                });

                    } else {

                        // Outside meter mode the meter controls are hidden and the tabs, input and
                        // arrears/deposit blocks come back; show33 then refines which of them stay
                        // visible.
                        holder.detal_check.setVisibility(View.GONE);
                        Log.i("TAG", "bindGoodView: erer 66666" + holder.tab_layout.getVisibility());
                        holder.feeview_list.setVisibility(View.GONE);
                        holder.tab_layout.setVisibility(View.VISIBLE);
                        holder.im_bill_lock_item.setVisibility(View.VISIBLE);
                        holder.oneself_input_money.setVisibility(View.VISIBLE);
                        holder.need_and_deposit.setVisibility(View.VISIBLE);


                    }


                    //期数拆分数据源
                    if (billDetail.isAdvancePayment == 1) {

                        // The period view is bound with the whole list, this bean, the current
                        // expand state and the last picked month. A period click counts only while
                        // the item is selected and all arrears months are chosen
                        // (clickIsShowAlpha); otherwise the "not allowed before arrears are paid"
                        // dialog is shown.
                        holder.billPeriodFeeView.bindGoodView(m_billList, billDetail, holder.tvChakan)
                                .setExpand(billDetail.expand)
                                .setPeriodFee(m_buldedPeriod)
                                .setListerner(new BillPeriodCombineFeeView.OnPeriodFeeClickListerner() {
                                    @Override
                                    public void onClick(BillCombineList.DataBean.FixedPreDetilsBean dataBean, int number) {
                                        if (billDetail.isSelected && billDetail.clickIsShowAlpha) {
                                            m_buldedPeriod = dataBean.month;
                                            // For bundled items (isBundled 1), deselecting a
                                            // period when number is above 1 needs confirmation;
                                            // cancel leaves the model as it was. Every other case
                                            // applies the change at once. setDetailPeriodSelected
                                            // uses m_buldedPeriod, which was just set to this
                                            // period's month.
                                            if (billDetail.isBundled != null && billDetail.isBundled == 1) {
                                                //1 为必须绑定收费
                                                if (!dataBean.isSelected) {
                                                    if (number > 1) {
                                                        // 收费项设置为不可取消勾选,以期为单位；现在要取消当前期，提示
                                                        CommonDialog.showLoading(BillPayListCombineActivity.this, new CommonDialog.CustomConfirmInterface() {
                                                            @Override
                                                            public void confirmCancalButtonClick() {

                                                            }

                                                            @Override
                                                            public void confirmSureButtonClick() {
                                                                setDetailPeriodSelected(billDetail, m_buldedPeriod, dataBean.isSelected);
                                                                m_adapter.notifyItemChanged(position);
                                                            }
                                                        }, "确认不收取此费用？", "(本项目收费系统设置的是捆绑收费)");
                                                    } else {
                                                        setDetailPeriodSelected(billDetail, m_buldedPeriod, dataBean.isSelected);
                                                        m_adapter.notifyItemChanged(position);
                                                    }
                                                } else {
                                                    setDetailPeriodSelected(billDetail, m_buldedPeriod, dataBean.isSelected);
                                                    m_adapter.notifyItemChanged(position);
                                                }
                                            } else {
                                                setDetailPeriodSelected(billDetail, m_buldedPeriod, dataBean.isSelected);
                                                m_adapter.notifyItemChanged(position);
                                            }

                                            //每次点击选择只能缴纳预存或待号费金额其中一项
                                            billDetail.isDepositSelected = false;
                                            holder.iv_select_deposit.setImageResource(R.drawable.ic_pos_unselected);


                                            // The counters' current text is saved into the bean,
                                            // so the next bind restores the same counts.
                                            billDetail.emptyNum = holder.deposit_play_num.getText().toString();
                                            billDetail.mainNum = holder.need_play_num.getText().toString();
                                            // The picked period's amount becomes clickEmptyNumPay,
                                            // or "0" when the period was deselected.
                                            // isDepositSelectedSelected then tells getTotal to add
                                            // that amount instead of the deposit checkbox amount.
                                            if (dataBean.isSelected) {
                                                billDetail.clickEmptyNumPay = dataBean.amount;
                                            } else {
                                                billDetail.clickEmptyNumPay = "0";
                                            }
                                            billDetail.isDepositSelectedSelected = dataBean.isSelected;
                                            refreshTotal();
                                        } else {
                                            //弹出预缴金额不允许预存
                                            holder.showToalog(holder.billPeriodFeeView);
                                        }


                                    }
                                });


                        //拆分期数金额中收费
                        billDetail.advancePaymentAmount = holder.billPeriodFeeView.getFee() - Float.parseFloat(billDetail.arrearsAmount);
                        // 当预存出现极小值时重置0
                        if (billDetail.advancePaymentAmount <= 0.001) {
                            billDetail.advancePaymentAmount = 0.00f;
                        }
                        // The prepay figure is the period view's fee minus the arrears. For
                        // example, 1500 minus 1200 gives "300.00". Values at or below 0.001,
                        // including negatives, are shown as "0.00".
                        holder.setYs(new DecimalFormat("#0.00").format(billDetail.advancePaymentAmount));
                    } else {
                        if (billDetail.isSelected) {
                            holder.ivSelect.setImageResource(R.drawable.ic_pos_selected);
                        } else {
                            holder.ivSelect.setImageResource(R.drawable.ic_pos_unselected);
                        }

                    }

                    // The deposit checkbox icon always follows the bean flag on bind, since the
                    // holder may have drawn another item before.
                    if (billDetail.isDepositSelected) {
                        holder.iv_select_deposit.setImageResource(R.drawable.ic_pos_selected);
                    } else {
                        holder.iv_select_deposit.setImageResource(R.drawable.ic_pos_unselected);
                    }



                    // After a collapse click the next fee-row bind skips this restore once.
                    // Otherwise a non-empty clickEmptyNumPay is copied into emptyNumPay, and the
                    // full amount label shows it only while the deposit checkbox or a period pick
                    // is active; "0" resets both to zero.
                    if (shouqi2) {
                        shouqi2 = false;

                    } else {
                        if (billDetail.clickEmptyNumPay != null && !billDetail.clickEmptyNumPay.isEmpty()) {
                            if (billDetail.clickEmptyNumPay.equals("0")) {
                                holder.deposit_play_money_all.setText("0元");
                                billDetail.emptyNumPay = "0";
                            } else {
                                billDetail.emptyNumPay = billDetail.clickEmptyNumPay;
                                if (billDetail.isDepositSelected || billDetail.isDepositSelectedSelected) {
                                    holder.deposit_play_money_all.setText(billDetail.clickEmptyNumPay + "元");
                                } else {
                                    holder.deposit_play_money_all.setText("0元");
                                }

                            }
                            refreshTotal();
                        }
                    }

                    //预存加收点击
                    holder.deposit_play_add_img.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Prepay steps are allowed only once all arrears months are chosen.
                            // The step clears any period pick, turns the deposit checkbox on and
                            // moves the deposit count up through clickDepositPlay.
                            if (billDetail.isSelected && billDetail.clickIsShowAlpha) {
                                holder.billPeriodFeeView.setPeriodFee(0);
                                billDetail.isDepositSelected = true;
                                holder.iv_select_deposit.setImageResource(R.drawable.ic_pos_selected);
                                billDetail.isDepositSelectedSelected = false;
                                holder.clickDepositPlay("add", holder.deposit_play_num.getText().toString(), billDetail, billDetail.arrearsMonthCount);
                                refreshTotal();
                            } else {
                                holder.showToalog(holder.iv_select_deposit);
                            }

                        }
                    });
                    //预存减收点击
                    holder.deposit_play_cut_img.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            // Stepping down also needs all arrears months chosen. It clears the
                            // period amount, turns the deposit checkbox on and moves the deposit
                            // count down to the previous period.
                            if (billDetail.isSelected && billDetail.clickIsShowAlpha) {
                                holder.billPeriodFeeView.setPeriodFee(0);
                                billDetail.isDepositSelected = true;
                                holder.iv_select_deposit.setImageResource(R.drawable.ic_pos_selected);
                                billDetail.clickEmptyNumPay = "0";
                                billDetail.isDepositSelectedSelected = false;
                                holder.clickDepositPlay("cut", holder.deposit_play_num.getText().toString(), billDetail, billDetail.arrearsMonthCount);
                                refreshTotal();
                            } else {
                                holder.showToalog(holder.iv_select_deposit);
                            }

                        }
                    });

                    //待缴金额加收点击
                    holder.need_play_add_img.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // clickNeedPlay moves the month counter and, for "add", also marks the
                            // item selected. The new count is then stored as mainNum so that
                            // getTotal looks up the matching fee, and the row is rebound.
                            holder.clickNeedPlay("add", holder.need_play_num.getText().toString(), billDetail);
                            if (billDetail.isSelected) {
                                billDetail.mainNum = holder.need_play_num.getText().toString();

                                m_billList.get(position).mainNum = billDetail.mainNum;
                                if (m_adapter != null) {
                                    m_adapter.notifyItemChanged(position);
                                }
                                refreshTotal();
                            }
                        }
                    });


                    //待缴金额减收点击
                    holder.need_play_cut_img.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Stepping down stores the new count the same way. When it is back at
                            // the full arrears count, the deposit area is shown at full opacity
                            // again.
                            holder.clickNeedPlay("cut", holder.need_play_num.getText().toString(), billDetail);
                            if (billDetail.isSelected) {
                                billDetail.mainNum = holder.need_play_num.getText().toString();

                                m_billList.get(position).mainNum = billDetail.mainNum;
                                if (m_adapter != null) {
                                    m_adapter.notifyItemChanged(position);
                                }
                                refreshTotal();
                                if (billDetail.mainNum.equals(String.valueOf(billDetail.arrearsMonthCount))) {
                                    holder.translucent_view.setAlpha(1.0f);
                                }
                            }
                        }
                    });

                    //欠费项是否显示带问号标识
                    if (TextUtils.isEmpty(billDetail.arrearsAmount) || Float.parseFloat(billDetail.arrearsAmount) < 0.001) {
                        // The help marker is shown only for arrears of at least 0.001; an empty
                        // value hides it before parsing is tried.
                        holder.llQfHelp.setVisibility(View.GONE);
                    } else {
                        holder.llQfHelp.setVisibility(View.VISIBLE);
                    }

                    // A selected item runs clickNeedPlay with "addclick", which recomputes the
                    // deposit-area opacity without moving the counter. An unselected item dims the
                    // area and clears clickIsShowAlpha, which blocks every prepay action.
                    if (billDetail.isSelected) {
                        holder.ivSelect.setImageResource(R.drawable.ic_pos_selected);
                        holder.clickNeedPlay("addclick", holder.need_play_num.getText().toString(), billDetail);
                    } else {
                        billDetail.clickIsShowAlpha = false;
                        holder.ivSelect.setImageResource(R.drawable.ic_pos_unselected);
                        holder.translucent_view.setAlpha(0.5f);
                    }
                    holder.ivSelect.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Toggling the selection changes what getTotal counts, so the total is
                            // refreshed before the icons and opacity are redrawn.
                            billDetail.isSelected = !billDetail.isSelected;

                            refreshTotal();
                            if (billDetail.isSelected) {
                                holder.ivSelect.setImageResource(R.drawable.ic_pos_selected);
                                holder.clickNeedPlay("addclick", holder.need_play_num.getText().toString(), billDetail);
                            } else {
                                billDetail.clickIsShowAlpha = false;
                                holder.ivSelect.setImageResource(R.drawable.ic_pos_unselected);
                                holder.translucent_view.setAlpha(0.5f);
                            }
                        }
                    });
                    holder.iv_select_deposit.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The deposit checkbox is guarded by the same full-arrears rule. It
                            // clears any period pick, re-evaluates the current deposit count
                            // without stepping, and unchecking it zeroes the prepay amount and its
                            // label.
                            if (billDetail.isSelected && billDetail.clickIsShowAlpha) {
                                holder.billPeriodFeeView.setPeriodFee(0);
                                billDetail.isDepositSelected = !billDetail.isDepositSelected;
                                if (!holder.deposit_play_num.getText().toString().equals("")) {
                                    int num = Integer.valueOf(holder.deposit_play_num.getText().toString()).intValue();
                                    holder.clickDepositPlay("addclick", String.valueOf(num), billDetail, billDetail.arrearsMonthCount);
                                }

                                if (billDetail.isDepositSelected) {
                                    holder.iv_select_deposit.setImageResource(R.drawable.ic_pos_selected);

                                } else {
                                    billDetail.emptyNumPay = "0";
                                    holder.deposit_play_money_all.setText("0元");
                                    holder.iv_select_deposit.setImageResource(R.drawable.ic_pos_unselected);
                                }
                                billDetail.clickEmptyNumPay = "0";
                                billDetail.isDepositSelectedSelected = false;
                                refreshTotal();
                            } else {
                                holder.showToalog(holder.iv_select_deposit);
                            }

                        }
                    });


                    holder.need_play_ll.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // A new dialog is built on each tap and the breakdown is asked for the
                            // whole item, without a meter id.
                            m_oweFeeDialog = new OweFeeDialog(BillPayListCombineActivity.this);
                            m_oweFeeDialog.initData(StringUtil.isEmpty(billDetail.chargeTypeCode) ? 0 : Integer.valueOf(billDetail.chargeTypeCode), billDetail.feeItemName, billDetail.arrearsAmount);
                            queryOweDetail(billDetail.feeItemId, billDetail.parkingId, null);
                            m_oweFeeDialog.show();
                        }
                    });

                    show33(holder, billDetail.isShow(), billDetail.isInput, billDetail.isInputNum, billDetail.arrearsAmount, isShowCheck);
                    //选择月份
                    holder.select_tab_month.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            holder.tab_layout.setBackgroundResource(R.drawable.oneself_input_money_tab1);

                            // In month mode getTotal ignores the custom amount, though the typed
                            // text stays stored in isInputNum.
                            billDetail.isInput = false;

                            if ((billDetail.isInputNum != null)
                                    && !billDetail.isInputNum.equals("0") && !billDetail.isInputNum.equals("0.0")) {
                                billDetail.isInputNum.equals("0.00");
                            }
                            billDetail.setMonthOrMoney("月份");
                            refreshTotal();
                            show33(holder, billDetail.isShow(), billDetail.isInput, billDetail.isInputNum, billDetail.arrearsAmount, isShowCheck);
                        }
                    });
                    //选择金额
                    holder.select_tab_money.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            holder.tab_layout.setBackgroundResource(R.drawable.oneself_input_money_tab2);

                            billDetail.isInput = true;

                            // The stored input is put back into the field only when the field's
                            // tag still names this fee item, because a recycled holder may carry
                            // another item's tag.
                            if (billDetail.feeItemName.equals(holder.select_tab_money.getTag())) {
                                holder.oneself_input_num.setText(billDetail.isInputNum);
                            }
                            refreshTotal();
                            billDetail.setMonthOrMoney("金额");
                            show33(holder, billDetail.isShow(), billDetail.isInput, billDetail.isInputNum, billDetail.arrearsAmount, isShowCheck);
                        }
                    });

                    //自定义缴费的点击
                    holder.oneself_input_num.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                        }
                    });

                    // Each keystroke updates isInputNum for the fee item whose name matches the
                    // field's tag. Input is truncated to two decimals and checked against the
                    // arrears for non-period items, and the total is refreshed.
                    holder.oneself_input_num.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                        }

                        @Override
                        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                        }

                        @Override
                        public void afterTextChanged(Editable editable) {
                            if (billDetail == null) {
                                return;
                            }
                            if (billDetail.feeItemName.equals(holder.oneself_input_num.getTag())) {
                                billDetail.isInput = true;

                                String arrearsAmount = billDetail.arrearsAmount;
                                if (StringUtil.isEmpty(arrearsAmount)) {
                                    arrearsAmount = "0";
                                }

                                // An emptied field is stored as "0.0", which getTotal treats as
                                // nothing to pay.
                                if (StringUtil.isEmpty(editable.toString())) {
                                    billDetail.isInputNum = "0.0";
                                } else {
                                    String result = editable.toString().trim();


                                    if (result.contains(".")) {
                                        String[] resultArray = result.split("\\.");
                                        if (resultArray.length == 2) {
                                            String decimalPiace = resultArray[1];
                                            // 如果小数点长度超过2 ， 舍弃去掉
                                            if (decimalPiace.length() > 2) {
                                                // For "12.345" the split gives "12" and "345", so
                                                // the cut keeps 2+3 characters: "12.34". Setting the
                                                // text runs this watcher again with two decimals,
                                                // which leaves it unchanged.
                                                result = result.substring(0, resultArray[0].length() + 3);
                                                holder.oneself_input_num.setText(result);
                                                Log.i("TAG", "afterTextChanged8888 " + result);
                                            }
                                        }
                                    }
                                    billDetail.isInputNum = result;
                                }


                                // 对自定义金额做校验
                                if (billDetail.details == null) { // 非期数拆分（欠费项）
                                    // Items without period details cannot be paid above their
                                    // arrears. With arrears 100, an input of 150 shows a toast,
                                    // resets to "0.0" and clears the field, and that clear runs
                                    // the watcher again with empty text.
                                    BigDecimal needPay = BigDecimal.valueOf(Double.parseDouble(arrearsAmount));
                                    BigDecimal input;
                                    if ((billDetail.isInputNum != null) && (!billDetail.isInputNum.equals("")) ) {
                                        if (ButtonUtils.isDouble(billDetail.isInputNum)) {
                                            input = BigDecimal.valueOf(Double.parseDouble(billDetail.isInputNum));
                                        } else {
                                            input = new BigDecimal(Double.valueOf("0.0"));
                                        }

                                    } else {
                                        input = new BigDecimal(Double.valueOf("0.0"));
                                    }
                                    if (input.compareTo(needPay) > 0) {
                                        ToastUtil.show("自定义缴费不能大于预缴");
                                        billDetail.isInputNum = "0.0";
                                        holder.oneself_input_num.setText("");
                                        refreshTotal();
                                        return;
                                    }
                                }
                                refreshTotal();
                            }
                        }
                    });


                }
            }

            // Sets which input widgets are visible for the row's mode. Meter mode hides them all.
            // Custom mode shows the input box and hides the month widgets. Month mode shows the
            // month block only when the arrears are not a zero spelling, and the per-item collapse
            // flag hides the detail parts.
            private void show33(BillItemListHolder holder, boolean isShow, boolean isInput, String inputNum, String arrearsAmount, boolean isShowCheck) {
                if (isShowCheck) {
                    holder.tab_layout.setVisibility(View.GONE);
                    holder.oneself_input_money.setVisibility(View.GONE);
                    holder.need_play_layout.setVisibility(View.GONE);
                    holder.need_and_deposit.setVisibility(View.GONE);
                    holder.translucent_view.setVisibility(View.GONE);
                } else {
                    Log.i("TAG", "1bindGoodView: erer 1111" + holder.tab_layout.getVisibility());
                    if (isInput) {
                        holder.tab_layout.setVisibility(isShow ? View.GONE : View.VISIBLE);
                        holder.oneself_input_money.setVisibility(View.VISIBLE);
                        holder.oneself_input_num.setText(inputNum);
                        holder.need_play_layout.setVisibility(View.GONE);
                        holder.need_and_deposit.setVisibility(View.GONE);
                        holder.translucent_view.setVisibility(View.GONE);
                    } else {
                        // Zero arrears are matched as text: "", "0", "0.0" or "0.00". They hide
                        // the month counter and clear the "settle arrears first" hint shown above
                        // the deposit box.
                        if (arrearsAmount.equals("") || arrearsAmount.equals("0") || arrearsAmount.equals("0.00") || arrearsAmount.equals("0.0")) {
                            holder.need_play_layout.setVisibility(View.GONE);

                            Log.i("TAGneed_play_layout", "bindData: =====GONE");
                            holder.iv_select_deposit_title.setText("");
                        } else {
                            holder.iv_select_deposit_title.setText("(需完成待缴方可进行预存操作)");

                            Log.i("TAGneed_play_layout", "bindData: =====VISIBLE");
                            holder.need_play_layout.setVisibility(View.VISIBLE);
                        }
                        Log.i("TAG", "bindGoodView: erer 222222" + holder.tab_layout.getVisibility());
                        holder.tab_layout.setVisibility(isShow ? View.GONE : View.VISIBLE);
                        holder.oneself_input_money.setVisibility(View.GONE);
                        holder.need_play_ll.setVisibility(View.VISIBLE);
                        holder.need_play_detail.setVisibility(isShow ? View.GONE : View.VISIBLE);
                        holder.need_play_detail_tip.setVisibility(isShow ? View.GONE : View.VISIBLE);

                        holder.need_and_deposit.setVisibility(isShow ? View.GONE : View.VISIBLE);

                        holder.translucent_view.setVisibility(View.VISIBLE);
                        holder.deposit_play_ll.setVisibility(View.VISIBLE);
                        holder.deposit_play_ll2.setVisibility(isShow ? View.GONE : View.VISIBLE);
                        holder.deposit_play_ll3.setVisibility(isShow ? View.GONE : View.VISIBLE);
                        holder.deposit_play_ll4.setVisibility(isShow ? View.GONE : View.VISIBLE);
                        holder.ll_split.setVisibility(isShow ? View.GONE : View.VISIBLE);
                        holder.billPeriodFeeView.setVisibility(isShow ? View.GONE : View.VISIBLE);
                        holder.ll_chakan.setVisibility(isShow ? View.GONE : View.VISIBLE);
                    }
                }
            }
        });

    }


    @LayoutId(R.layout.item_life_pay_combine_item)
    public static class BillItemListHolder extends CommonHolder<BillCombineList.DataBean> {


        @ViewId(R.id.im_bill_lock)
        ImageView im_bill_lock;

        @ViewId(R.id.im_bill_lock_item)
        ImageView im_bill_lock_item;

        @ViewId(R.id.rv_item)
        RelativeLayout rv_item;

        @ViewId(R.id.rv_add_item)
        RelativeLayout rv_add_item;

        @ViewId(R.id.iv_select)
        ImageView ivSelect;
        @ViewId(R.id.iv_type_icon)
        ImageView ivTypeIcon;
        @ViewId(R.id.tv_type_title)
        TextView tvTypeTitle;

        @ViewId(R.id.tv_parkingid)
        TextView tvParkingid;

        @ViewId(R.id.tv_qf)
        TextView tvQf;
        @ViewId(R.id.tv_chakan)
        TextView tvChakan;
        @ViewId(R.id.ll_chakan)
        LinearLayout llChakan;
        @ViewId(R.id.ll_chakan)
        View ll_chakan;
        @ViewId(R.id.ll_split)
        View llSplit;
        @ViewId(R.id.ll_split)
        View ll_split;
        @ViewId(R.id.bpfv_period)
        BillPeriodCombineFeeView billPeriodFeeView;

        @ViewId(R.id.select_tab_month)
        TextView select_tab_month;
        @ViewId(R.id.select_tab_money)
        TextView select_tab_money;
        @ViewId(R.id.tab_layout)
        LinearLayout tab_layout;
        @ViewId(R.id.oneself_input_money)
        LinearLayout oneself_input_money;
        @ViewId(R.id.oneself_input_num)
        EditText oneself_input_num;
        @ViewId(R.id.need_play_layout)
        LinearLayout need_play_layout;
        @ViewId(R.id.need_play_ll)
        LinearLayout need_play_ll;
        @ViewId(R.id.need_play_num)
        TextView need_play_num;
        @ViewId(R.id.need_play_money)
        TextView need_play_money;
        @ViewId(R.id.need_play_add_img)
        ImageView need_play_add_img;
        @ViewId(R.id.need_play_view)
        View need_play_view;
        @ViewId(R.id.need_play_cut_img)
        ImageView need_play_cut_img;
        @ViewId(R.id.need_play_detail)
        View need_play_detail;
        @ViewId(R.id.need_play_detail_tip)
        View need_play_detail_tip;
        @ViewId(R.id.translucent_view)
        LinearLayout translucent_view;
        @ViewId(R.id.need_and_deposit)
        View need_and_deposit;
        @ViewId(R.id.deposit_play_ll)
        View deposit_play_ll;
        @ViewId(R.id.deposit_play_ll1)
        View deposit_play_ll1;
        @ViewId(R.id.deposit_play_num)
        TextView deposit_play_num;
        @ViewId(R.id.iv_select_deposit_title)
        TextView iv_select_deposit_title;
        @ViewId(R.id.deposit_play_ll2)
        View deposit_play_ll2;
        @ViewId(R.id.deposit_play_money)
        TextView deposit_play_money;
        @ViewId(R.id.deposit_play_ll3)
        View deposit_play_ll3;
        @ViewId(R.id.deposit_play_money_all)
        TextView deposit_play_money_all;
        @ViewId(R.id.deposit_play_ll4)
        View deposit_play_ll4;
        @ViewId(R.id.deposit_play_cut_img)
        ImageView deposit_play_cut_img;
        @ViewId(R.id.deposit_play_add_img)
        ImageView deposit_play_add_img;
        @ViewId(R.id.iv_select_deposit)
        ImageView iv_select_deposit;
        @ViewId(R.id.ll_qf_help)
        LinearLayout llQfHelp;


        @ViewId(R.id.tv_bill_head)
        TextView tv_bill_head;
        @ViewId(R.id.head_ll)
        LinearLayout head_ll;
        @ViewId(R.id.ls_recyclerview)
        RecyclerView ls_recyclerview;
        @ViewId(R.id.item_speck)
        View item_speck;
        @ViewId(R.id.add_ls)
        TextView add_ls;

        @ViewId(R.id.feeview_list)
        BillCheckFeeView feeview_list;
        @ViewId(R.id.detal_check)
        TextView detal_check;


        /**
         * Null beans (the section placeholders) leave the holder untouched. For fee items the
         * input field and money tab are tagged with the fee item name, so that later listeners can
         * tell whether the holder still shows this item.
         */
        @Override
        public void bindData(BillCombineList.DataBean billDetail) {
            if (billDetail != null) {
                oneself_input_num.setTag(billDetail.feeItemName);
                select_tab_money.setTag(billDetail.feeItemName);
                int image = R.drawable.ic_pos_wuye;
                // chargeTypeCode 1, 2, 4 and 5 pick their own icons; any other code keeps the
                // default.
                if (StringUtil.isNotEmpty(billDetail.chargeTypeCode)) {

                    switch (Integer.valueOf(billDetail.chargeTypeCode)) {
                        case 1:
                            image = R.drawable.ic_pos_water;
                            break;
                        case 2:
                            image = R.drawable.ic_pos_chewei;
                            break;
                        case 4:
                            image = R.drawable.ic_pos_wuye;
                            break;
                        case 5:
                            image = R.drawable.ic_pos_dianfei;
                            break;
                        default:
                            break;
                    }
                }
                ivTypeIcon.setImageResource(image);
                tvTypeTitle.setText(billDetail.feeItemName);

                if (StringUtil.isEmpty(billDetail.mainNum)) {
                    billDetail.mainNum = String.valueOf(billDetail.arrearsMonthCount);
                }

                //显示车位号
                if (StringUtil.isEmpty(billDetail.chargeTypeCode) ||
                        (Integer.valueOf(billDetail.chargeTypeCode) != 2) ||
                        TextUtils.isEmpty(billDetail.parkingName)) {
                    // The parking name is shown only for chargeTypeCode 2 with a non-empty name;
                    // every other case clears and hides it.
                    tvParkingid.setVisibility(View.GONE);
                    tvParkingid.setText("");
                } else {
                    tvParkingid.setVisibility(View.VISIBLE);
                    tvParkingid.setText(billDetail.parkingName);
                }


                //待缴金额次数 需结合缓存
                if (billDetail.arrearsMonthCount != null && billDetail.arrearsMonthCount > 0) {
                    // The month counter is written only for items with a positive arrears count,
                    // restoring the count the user chose if one is stored.
                    if (billDetail.mainNum != null) {
                        need_play_num.setText(String.valueOf(billDetail.mainNum));
                    } else {
                        billDetail.mainNum = String.valueOf(billDetail.arrearsMonthCount);
                        need_play_num.setText(String.valueOf(billDetail.arrearsMonthCount));
                    }
                }
                //预存缴费次数 需结合缓存
                Object jsonobjectes = billDetail.details;
                // Items with period details restore the deposit counter from emptyNum, or else
                // from the first period's month. clickDepositPlay in "click" mode then redraws the
                // amounts without stepping.
                if (jsonobjectes != null) {
                    Type type = new TypeToken<List<BillCombineList.DataBean.BillDetailPeriod>>() {
                    }.getType();
                    List<BillCombineList.DataBean.BillDetailPeriod> temp = HttpUtilApp.getGson().fromJson(jsonobjectes.toString(), type);

                    if (billDetail.emptyNum != null && !billDetail.emptyNum.isEmpty()) {
                        deposit_play_num.setText(billDetail.emptyNum);
                        clickDepositPlay("click", billDetail.emptyNum, billDetail, 0);
                    } else {
                        deposit_play_num.setText(String.valueOf(temp.get(0).month));
                        clickDepositPlay("click", String.valueOf(temp.get(0).month), billDetail, 0);
                    }
                }

                if (TextUtils.isEmpty(billDetail.arrearsAmount)) {
                    billDetail.arrearsAmount = "0.00";
                }
                need_play_money.setText(String.valueOf(billDetail.arrearsAmount + "元"));

                // This visibility is overridden just below by the isAdvancePayment check, which
                // decides the final state.
                if (null != billDetail.fixedPreDetils) {
                    llChakan.setVisibility(View.VISIBLE);
                } else {
                    llChakan.setVisibility(View.GONE);
                }

                if (null == billDetail.details) {
                    translucent_view.setVisibility(View.GONE);
                } else {
                    translucent_view.setVisibility(View.VISIBLE);
                }

                if (billDetail.isAdvancePayment == 0) {
                    llChakan.setVisibility(View.GONE);
                    billPeriodFeeView.setVisibility(View.GONE);
                    llSplit.setVisibility(View.GONE);
                } else {
                    llChakan.setVisibility(View.VISIBLE);
                    billPeriodFeeView.setVisibility(View.VISIBLE);
                    llSplit.setVisibility(View.VISIBLE);
                    llChakan.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The expand toggle needs the same full-arrears rule. It reads the
                            // current label text to choose between expanding and collapsing the
                            // period list.
                            if (billDetail.isSelected && billDetail.clickIsShowAlpha) {
                                // 展开、收起“拆分期数收费”布局
                                if (tvChakan.getText().toString().equals("查看更多")) {
                                    setPeriodFeeViewVisible(true);

                                } else {
                                    setPeriodFeeViewVisible(false);
                                }
                            } else {
                                showToalog(iv_select_deposit);
                            }

                        }
                    });
                }
                // Each bind resets the recorded mode to "月份"; only a later tap on the money tab
                // switches it to "金额" before buildImmediatePaymentReq reads it.
                billDetail.setMonthOrMoney("月份"); // 设置默认的缴费方式，"月份" 或者 "金额"


            }
        }

        void setPeriodFeeViewVisible(boolean visible) {
            if (visible) {
                billPeriodFeeView.setExpand(true);
            } else {
                billPeriodFeeView.setExpand(false);
            }
        }

        /**
         * 绑定特殊性文字
         *
         * @param feetext
         */
        public void setQf(String feetext) {
            // The span covers only the amount, from offset 2 after the two-character prefix up to
            // feetext.length()+2; "35.00" colours offsets 2 to 7.
            SpannableString str = new SpannableString("待缴" + feetext + "元");
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#E02020"));
            str.setSpan(colorSpan, 2, feetext.length() + 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            tvQf.setText(str);
        }

        /**
         * 绑定特殊性文字
         *
         * @param feetext
         */
        public void setYs(String feetext) {
            SpannableString str = new SpannableString("预缴" + feetext + "元");
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#E02020"));
            str.setSpan(colorSpan, 2, feetext.length() + 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }

        //待缴金额初始化数据点击
        private void clickNeedPlay(String bitao, String nummonth, BillCombineList.DataBean
                dataBeans) {
            // Moves the arrears month counter within 1 to the map size and shows the matching fee
            // from arrearsMonthFeeMap. "add" steps up, "cut" steps down, and "addclick" only
            // re-evaluates. The deposit area is then usable, at full opacity with clickIsShowAlpha
            // true, only when the count equals the map size.
            if (dataBeans.arrearsMonthFeeMap == null) {
                return;
            }
            Object jsonobjectes = dataBeans.arrearsMonthFeeMap;
            int amountMonth = (dataBeans.arrearsMonthCount == null ? 0 : dataBeans.arrearsMonthCount);
            Map<String, Object> jsonobjectesmap = GsonHelper.fromJson(jsonobjectes.toString(), Map.class);
            int num = Integer.valueOf(nummonth).intValue();

            // An empty fee map changes nothing, and neither does a count of "0" or a non-positive
            // arrears count.
            if ((jsonobjectesmap == null) || (jsonobjectesmap.size() < 1)) {
                return;
            }
            if ((!nummonth.equals("")) && (!nummonth.equals("0")) && amountMonth > 0) {
                if (bitao.startsWith("add")) {
                    // A count at or above the arrears count is capped at the map size; for
                    // example, 3 of 3 with "add" stays at 3 and shows the value for "3".
                    if (num >= amountMonth) {//点击加号-1的时候判断 会多一

                        need_play_num.setText(String.valueOf(jsonobjectesmap.size()));
                        need_play_money.setText(jsonobjectesmap.containsKey(String.valueOf(jsonobjectesmap.size())) ? jsonobjectesmap.get(String.valueOf(jsonobjectesmap.size())) + "元" : "");
                    } else {
                        // "addclick" also takes this branch but does not increment, so for example
                        // 2 stays 2 and its fee is shown again.
                        if (bitao.equals("add")) {
                            num++;
                        }

                        need_play_num.setText(String.valueOf(num));
                        need_play_money.setText(jsonobjectesmap.containsKey(String.valueOf(num)) ? jsonobjectesmap.get(String.valueOf(num)) + "元" : "");
                    }
                } else {
                    // Stepping down stops at 1; from 2, "cut" gives 1 and its fee.
                    if (num <= 1) {
                        need_play_num.setText(String.valueOf(1));
                        need_play_money.setText(jsonobjectesmap.containsKey(String.valueOf(1)) ? jsonobjectesmap.get(String.valueOf(1)) + "元" : "");
                    } else {
                        num--;
                        need_play_num.setText(String.valueOf(num));
                        need_play_money.setText(jsonobjectesmap.containsKey(String.valueOf(num)) ? jsonobjectesmap.get(String.valueOf(num)) + "元" : "");
                    }
                }
                // "addclick" touches opacity only while the item is selected. "add" and "cut" also
                // mark the item selected, so stepping the counter picks the item.
                if (bitao.equals("addclick")) {//带选中预存项点击 修改 确保用户可以点击加减
                    if (dataBeans.isSelected) {
                        if (String.valueOf(num).equals(String.valueOf(jsonobjectesmap.size()))) {
                            dataBeans.clickIsShowAlpha = true;
                            translucent_view.setAlpha(1.0f);
                        } else {
                            dataBeans.clickIsShowAlpha = false;
                            translucent_view.setAlpha(0.5f);
                        }
                    }
                } else {
                    dataBeans.isSelected = true;
                    ivSelect.setImageResource(R.drawable.ic_pos_selected);
                    //若选择的月份并不是最大月份则选中时需要判断透明度
                    if (String.valueOf(num).equals(String.valueOf(jsonobjectesmap.size()))) {
                        dataBeans.clickIsShowAlpha = true;
                        translucent_view.setAlpha(1.0f);
                    } else {
                        dataBeans.clickIsShowAlpha = false;
                        translucent_view.setAlpha(0.5f);
                    }
                }

            }
        }

        //预存初始化数据点击加减
        private void clickDepositPlay(String bitao, String nummonth, BillCombineList.DataBean
                dataBeans, Object amountMonth) {
            // Clamps the deposit count to the first and last period months, looks up that period's
            // amount and its neighbours, then redraws the counter and amounts for the mode.
            // "click" only redraws, "add"/"addclick" step up or stay, and anything else steps
            // down. The unit and full amount labels show money only while the deposit checkbox, or
            // in "click" mode a period pick, is active.
            if (dataBeans.details == null) {
                return;
            }
            Object jsonobjectes = dataBeans.details;

            Type type = new TypeToken<List<BillCombineList.DataBean.BillDetailPeriod>>() {
            }.getType();
            List<BillCombineList.DataBean.BillDetailPeriod> jsonobjectesmap = HttpUtilApp.getGson().fromJson(jsonobjectes.toString(), type);

            if ((jsonobjectesmap == null) || (jsonobjectesmap.size() < 1)) {
                return;
            }

            int num = 0;
            if (nummonth != null && !nummonth.equals("")) {
                num = Integer.valueOf(nummonth).intValue();
            } else {
                return;
            }
            // The last period is taken as the largest month, which relies on the periods arriving
            // in ascending month order.
            int maxMonth = jsonobjectesmap.get(jsonobjectesmap.size() - 1).month;//从小到大取数据max
            int num2 = 0;
            int num3 = 0;
            String money2 = "0";
            String money3 = "0";

            if (jsonobjectesmap.get(0) == null || jsonobjectesmap.get(0).amount == null || jsonobjectesmap.get(0).amount.isEmpty()) {
                return;
            }
            if (num >= maxMonth) {
                num = maxMonth;
            }
            if (num <= jsonobjectesmap.get(0).month) {
                num = jsonobjectesmap.get(0).month;
            }
            dataBeans.emptyNumPay = "0";
            if (bitao.equals("add")) {
                if (num <= jsonobjectesmap.get(0).month) {
                    num = jsonobjectesmap.get(0).month;
                    dataBeans.emptyNumPay = jsonobjectesmap.get(0).amount;
                }
            }

            // Worked example with months 3, 6 and 12 at 300, 600 and 1200: a count of 6 gives
            // emptyNumPay 600, previous month 3 at 300, and next month 12 at 1200.
            for (int i = 0; i < jsonobjectesmap.size(); i++) {
                if (jsonobjectesmap.get(i).month == num) {
                    dataBeans.emptyNumPay = jsonobjectesmap.get(i).amount;
                    if ((i - 1) >= 0 && jsonobjectesmap.get(i - 1) != null) {
                        num2 = jsonobjectesmap.get(i - 1).month;
                        money2 = jsonobjectesmap.get(i - 1).amount;
                    }
                    if ((i + 1) < jsonobjectesmap.size() && jsonobjectesmap.get(i + 1) != null) {
                        num3 = jsonobjectesmap.get(i + 1).month;
                        money3 = jsonobjectesmap.get(i + 1).amount;
                    }
                }
            }
            // "click" changes no counter. The full amount label shows this period's amount when
            // the deposit checkbox is on, the earlier period pick when that is active, or "0元".
            if (bitao.equals("click")) {
                deposit_play_money.setText(dataBeans.emptyNumPay + "元");
                if (dataBeans.isDepositSelected) {
                    deposit_play_money_all.setText(dataBeans.emptyNumPay + "元");
                    dataBeans.clickEmptyNumPay = dataBeans.emptyNumPay;
                } else {
                    if (dataBeans.isDepositSelectedSelected) {
                        deposit_play_money_all.setText(dataBeans.clickEmptyNumPay + "元");
                    } else {
                        deposit_play_money_all.setText("0元");
                    }
                }
            } else if (bitao.startsWith("add")) {
                // At the last period "add" stays at that month. With months 3, 6, 12 and a count
                // of 12 the counter stays 12 and the unit amount stays 1200.
                if (num >= maxMonth) {//点击加号-1的时候判断 会多一
                    deposit_play_num.setText(String.valueOf(maxMonth));
                    deposit_play_money.setText(dataBeans.emptyNumPay + "元");
                    if (dataBeans.isDepositSelected) {
                        deposit_play_money_all.setText(dataBeans.emptyNumPay + "元");
                        dataBeans.clickEmptyNumPay = money3;
                        dataBeans.emptyNum = String.valueOf(num + 1);
                    } else {
                        deposit_play_money_all.setText("0元");
                    }

                } else if (bitao.equals("addclick") || nummonth.equals("0")) {
                    // "addclick" keeps the current month, so a count of 6 redraws 600 without
                    // stepping.
                    deposit_play_num.setText(String.valueOf(num));
                    deposit_play_money.setText(dataBeans.emptyNumPay + "元");
                    if (dataBeans.isDepositSelected) {
                        deposit_play_money_all.setText(dataBeans.emptyNumPay + "元");
                        dataBeans.clickEmptyNumPay = money3;
                        dataBeans.emptyNum = String.valueOf(num);
                    } else {
                        deposit_play_money_all.setText("0元");
                    }

                } else {
                    // A normal "add" moves to the next period: from 6 the counter becomes 12 and
                    // emptyNumPay becomes 1200.
                    deposit_play_num.setText(String.valueOf(num3));
                    dataBeans.emptyNumPay = money3;
                    deposit_play_money.setText(money3 + "元");
                    if (dataBeans.isDepositSelected) {
                        deposit_play_money_all.setText(money3 + "元");
                        dataBeans.clickEmptyNumPay = money3;
                        dataBeans.emptyNum = String.valueOf(num3);
                    } else {
                        deposit_play_money_all.setText("0元");
                    }

                }
            } else {
                // Stepping down from the first period stays there: from 3 the counter stays 3 at
                // 300.
                if (num <= jsonobjectesmap.get(0).month) {
                    deposit_play_num.setText(String.valueOf(jsonobjectesmap.get(0).month));
                    dataBeans.emptyNumPay = String.valueOf(jsonobjectesmap.get(0).amount);
                    deposit_play_money.setText(jsonobjectesmap.get(0).amount + "元");
                    if (dataBeans.isDepositSelected) {
                        deposit_play_money_all.setText(jsonobjectesmap.get(0).amount + "元");
                        dataBeans.clickEmptyNumPay = money2;
                        dataBeans.emptyNum = String.valueOf(num2);
                    } else {
                        deposit_play_money_all.setText("0元");
                    }

                } else {
                    // Otherwise "cut" moves to the previous period: from 6 the counter becomes 3
                    // and emptyNumPay becomes 300.
                    deposit_play_num.setText(String.valueOf(num2));
                    dataBeans.emptyNumPay = money2;
                    deposit_play_money.setText(money2 + "元");
                    if (dataBeans.isDepositSelected) {
                        deposit_play_money_all.setText(money2 + "元");
                        dataBeans.clickEmptyNumPay = money2;
                        dataBeans.emptyNum = String.valueOf(num2);
                    } else {
                        deposit_play_money_all.setText("0元");
                    }

                }
            }
        }

        /**
         * Modal message with a single acknowledge button, shown whenever a prepay or period action
         * is tried before all arrears months are chosen.
         */
        private void showToalog(View view) {
            CommonDialog.showLoading(view.getContext(), null, "用户待缴账单缴纳完成前不允许预存", R.layout.dialog_common_layout);
            CommonDialog.showCommonKnowMsg("我知道了");
        }

    }


    /*
     * 业主选择
     * */
    private void select() {
        // With no owner names a toast is shown. Rapid repeat taps are ignored through
        // isFastDoubleClick. The picked name replaces the label text that later goes into the pay
        // page URL.
        if (houseOwnerNames == null || houseOwnerNames.size() == 0) {
            ToastUtil.show("暂无业主");
            return;
        }
        if (!ButtonUtils.isFastDoubleClick()) {
            BottomPicker.buildBottomPicker(BillPayListCombineActivity.this, houseOwnerNames, 0, new BottomPicker.OnItemPickListener() {
                @Override
                public void onPick(int position, String show) {
                    owner_name_tv.setText(houseOwnerNames.get(position));
                }
            });
        }
    }

    /**
     * Nothing is reported when no mode was recorded. A single mode is sent as it is, and two
     * distinct modes are sent as the mixed-payment label.
     */
    private void umReport() {
        if (monthOrMoneySet.size() == 0) return;
        String typeName = "";
        if (monthOrMoneySet.size() == 1) {
            List<String> lst = new ArrayList<>(monthOrMoneySet);
            typeName = lst.get(0);
        }
        if (monthOrMoneySet.size() == 2) {// 两种类型混合使用
            typeName = "混合支付";
        }
        UMUtils.onEventObject(BillPayListCombineActivity.this, "miniPosChannel", UMUtils.createMap("type", typeName));
    }


    /**
     * Asks the server to delete the row on an io thread and handles the answer on the main thread.
     * On errcode 0 it removes the row at the index captured by changeItem and rebinds that
     * section; otherwise it shows the server message or a generic failure. The subscription is
     * registered through addSubscribe.
     */
    private void deleteBillByID(String billID, int payType, int posi) {
        Disposable disposable = MyApplication.get().getCommonApi().deleteTypeBill(billID)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(responseResult -> {
                    if (responseResult.getErrcode() == 0) {
                        if (1 == payType) {
                            arraylistls.remove(posi);
                            m_adapter.notifyItemChanged(m_billList.size() - 2);
                        } else {
                            arraylistyj.remove(posi);
                            m_adapter.notifyItemChanged(m_billList.size() - 1);
                        }
                        ToastUtil.show("删除成功");

                    } else {
                        if (responseResult.getErrmsg() == null) {
                            ToastUtil.show("删除失败");
                        } else {
                            ToastUtil.show(responseResult.getErrmsg().toString());
                        }
                    }
                }, throwable -> ToastUtil.show("删除失败"));

        addSubscribe(disposable);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A 99/99 result carries the chosen fee item as JSON, plus the section's payType and the
        // row's updationDate; payType defaults to 1 and the date to 1.
        if (requestCode == 99 && resultCode == 99) {
            String json = data.getStringExtra("json");
            int payType = data.getIntExtra("payType", 1);
            long upDationDate = data.getLongExtra("upDationDate", 1);
            if (StringUtil.isEmpty(json)) {
                return;
            }
            SelectPayItem selectPayItem = GsonHelper.fromJson(json, SelectPayItem.class);
            if (selectPayItem != null) {
                if (1 == payType) {
                    for (PaymentBillList.RowsBean rowsBean : arraylistls) {
                        // Rows with a matching creation time take the new fee item name and id.
                        // Their server id is cleared, so changeItem then finds them by
                        // updationDate.
                        if (upDationDate == rowsBean.getUpdationDate()) {
                            rowsBean.setFeeItemName(selectPayItem.getFeeItemName());
                            rowsBean.setFeeItemId(selectPayItem.getFeeItemId());
                            rowsBean.setId(null);
                        }
                    }
                    m_adapter.notifyItemChanged(m_billList.size() - 2);
                } else {
                    for (PaymentBillList.RowsBean rowsBean : arraylistyj) {
                        if (upDationDate == rowsBean.getUpdationDate()) {
                            rowsBean.setFeeItemName(selectPayItem.getFeeItemName());
                            rowsBean.setFeeItemId(selectPayItem.getFeeItemId());
                            rowsBean.setId(null);
                        }
                    }
                    m_adapter.notifyItemChanged(m_billList.size() - 1);
                }

            }
        } else if (1001 == requestCode) {
            // Request 1001 is the pay page opened by immediatePayment; any return from it reloads
            // the bill list from the server.
            reloadData();
        }
    }
}
