/*
 * Shows the details of one paid bill. The bill ID, pay method and amount come from the launching
 * intent. initViews reads those extras, sets the header, the logo and the signed amount, and
 * attaches two adapters that share one holder class. Each onResume fetches the V2 details for the
 * bill ID. The response is turned into two lists of the same row type: regular bill items and
 * advance-payment items. Each list fills its own RecyclerView and its own subtotal, and the
 * section is hidden when the response has no data for it. The holder reads isAdvancePayment to
 * decide whether a row shows its amount and invoice icon.
 */
package com.example.shimaostaff.ckaddpage.pos;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ck.internalcontrol.base.BaseActivity;
import com.ck.internalcontrol.request.RxCallBack;
import com.ck.internalcontrol.request.RxRequestCenter;
import com.ck.internalcontrol.utils.StringUtil;
import com.example.shimaostaff.R;
import com.example.shimaostaff.tools.ToastUtil;
import com.example.shimaostaff.view.MyApplication;
import com.twiceyuan.commonadapter.library.LayoutId;
import com.twiceyuan.commonadapter.library.ViewId;
import com.twiceyuan.commonadapter.library.adapter.CommonAdapter;
import com.twiceyuan.commonadapter.library.holder.CommonHolder;

import java.util.ArrayList;
import java.util.List;

public class BillHistoryOfflineDetailsActivity extends BaseActivity {

    @BindView(R.id.rv_billDetails)
    RecyclerView m_billDetails;
    @BindView(R.id.rv_preDetails)
    RecyclerView m_preDetails;
    @BindView(R.id.ll_bill_container)
    LinearLayout m_billContainer;
    @BindView(R.id.ll_pre_container)
    LinearLayout m_preContainer;
    @BindView(R.id.tv_bill_total_amount)
    TextView m_bill_total_amount;
    @BindView(R.id.tv_pre_total_amount)
    TextView m_pre_total_amount;
    @BindView(R.id.tv_title)
    TextView m_title;
    @BindView(R.id.ll_point_pay)
    RelativeLayout llPointPay;
    @BindView(R.id.tv_point_pay)
    TextView tvPointPay;
    @BindView(R.id.logo)
    ImageView logo;
    /**
     * Read from the intent extras in initViews, and 0 when the extra is absent. billId is the only
     * value sent to the server, and amount and payMethod drive the header display.
     */
    public int billId;
    public double amount = 0;
    public int payMethod;
    /**
     * Two adapters over the same item and holder types: one for regular bill items, one for
     * advance payments. Keeping them separate lets each section be cleared and refilled on its
     * own.
     */
    private CommonAdapter<BillHistoryOfflineDetailBean.Data.BillHistoryOfflineDetail, BillHistoryOfflineDetailHolder> m_bill_adapter;
    private CommonAdapter<BillHistoryOfflineDetailBean.Data.BillHistoryOfflineDetail, BillHistoryOfflineDetailHolder> m_pre_adapter;

    /**
     * Starts this screen with the three extras that initViews reads back under the same keys, so
     * the key strings must match on both sides.
     */
    public static void goTo(Context context, int billId, int payMethod, double amount) {
        Intent intent = new Intent(context, BillHistoryOfflineDetailsActivity.class);
        intent.putExtra("billId", billId);
        intent.putExtra("payMethod", payMethod);
        intent.putExtra("amount", amount);
        context.startActivity(intent);
    }

    @BindView(R.id.headerTitle)
    TextView headerTitle;

    @Override
    protected int setContentId() {
        return R.layout.activity_bill_history_offline_details;
    }

    @Override
    protected void initViews() {
        // Each missing extra falls back to 0, which gives billId 0 and sends payMethod to the else
        // branch below.
        if (null != getIntent()) {
            billId = getIntent().getIntExtra("billId", 0);
            payMethod = getIntent().getIntExtra("payMethod", 0);
            amount = getIntent().getDoubleExtra("amount", 0);
        }
        headerTitle.setText("缴费详情");
        m_bill_adapter = new CommonAdapter<>(this, BillHistoryOfflineDetailHolder.class);
        m_billDetails.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        m_billDetails.setAdapter(m_bill_adapter);
        m_pre_adapter = new CommonAdapter<>(this, BillHistoryOfflineDetailHolder.class);
        m_preDetails.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        m_preDetails.setAdapter(m_pre_adapter);
        // The header shows the paid amount with a leading plus sign and two decimals, e.g. amount
        // 12.5 gives "+12.50".
        m_title.setText(String.format("+%.02f", amount));
        // payMethod 1, 2 and 6 each pick a dedicated logo. Any other value, including the default
        // 0, shows the ic_yinlian_big drawable.
        if (payMethod == 1) {
            logo.setImageResource(R.drawable.ic_pos_wechat_big);
        } else if (payMethod == 2) {
            logo.setImageResource(R.drawable.ic_logo_alipay_big);
        } else if (payMethod == 6) {
            logo.setImageResource(R.drawable.ic_logo_yhkpay);
        } else {
            logo.setImageResource(R.drawable.ic_yinlian_big);
        }
    }

    /**
     * Called from onResume, so the details are fetched again every time the screen returns to the
     * foreground.
     */
    private void loadData() {
        queryBillDetails();
    }

    //查询账单及预缴账单详情v2版本
    private void queryBillDetails() {
        // The server takes billId as a decimal string, e.g. 305 is sent as "305". Both callbacks
        // below update views of this activity.
        RxRequestCenter.queryData(this, ((MyApplication) getApplication()).getCommonApi().queryBillDetailsV2(String.format("%d", billId)), new RxCallBack<BillDetailsRespV2>() {
            @Override
            public void onSuccess(BillDetailsRespV2 history) {
                // The point-pay row only appears when pointAccount exceeds 0.001, so zero or
                // rounding-noise values keep it hidden.
                if (history.value.pointAccount > 0.001) {
                    llPointPay.setVisibility(View.VISIBLE);
                    tvPointPay.setText(String.format("%.2f元", history.value.pointAccount));
                } else {
                    llPointPay.setVisibility(View.GONE);
                }
                if (null != history.value.billDetails) {
                    // The section subtotal is the sum of chargeAmount over all non-null charges,
                    // not the sum of each item's own amount field. E.g. charges of 10.00 and 5.50
                    // show "15.50元".
                    float total = 0;
                    List<BillHistoryOfflineDetailBean.Data.BillHistoryOfflineDetail> detailList = new ArrayList<>();
                    for (BillDetailsRespV2.Value.Detail.PayInfoDetail detail : history.value.billDetails.payInfoDetailList) {
                        BillHistoryOfflineDetailBean.Data.BillHistoryOfflineDetail dtail = new BillHistoryOfflineDetailBean.Data.BillHistoryOfflineDetail();
                        // isAdvancePayment 0 marks a regular bill row, so the holder hides that
                        // row's amount and invoice icon.
                        dtail.isAdvancePayment = 0;
                        dtail.feeItemName = detail.chargeDesc;
                        dtail.invoiceType = detail.invoiceType;
                        dtail.amount = detail.amount;
                        dtail.parkingName = detail.chargeParkingName;
                        dtail.detail = new ArrayList<>();
                        for (BillDetailsRespV2.Value.Detail.PayInfoDetail.Charge charge : detail.chargeList) {
                            BillHistoryOfflineDetailBean.Data.BillHistoryOfflineDetail.Detail chg = new BillHistoryOfflineDetailBean.Data.BillHistoryOfflineDetail.Detail();
                            // A null charge adds no line to the row and nothing to the subtotal.
                            if (null != charge) {
                                chg.invoiceType = charge.invoiceType;
                                chg.amount = charge.chargeAmount;
                                // A non-empty chargeCostDate must be at least 7 characters long,
                                // or substring throws.
                                if (StringUtil.isNotEmpty(charge.chargeCostDate)) {
                                    // Takes characters 0–3 as the year and 5–6 as the month, so a
                                    // value shaped like yyyy-MM-… shows as "yyyy年MM月".
                                    chg.fiscalPeriod = String.format("%s年%s月", charge.chargeCostDate.substring(0, 4),
                                            charge.chargeCostDate.substring(5, 7));
                                }
                                chg.startDate = charge.chargeStartDate;
                                chg.endDate = charge.chargeEndDate;
                                dtail.detail.add(chg);
                                total += charge.chargeAmount;
                            }
                        }
                        detailList.add(dtail);
                    }
                    m_billContainer.setVisibility(View.VISIBLE);
                    // The adapter is cleared before adding. Because onResume reloads each time,
                    // appending without clearing would repeat every row.
                    m_bill_adapter.clear();
                    m_bill_adapter.addAll(detailList);
                    m_bill_adapter.notifyDataSetChanged();
                    m_bill_total_amount.setText(String.format("%.2f元", total));
                } else {
                    m_billContainer.setVisibility(View.GONE);
                }
                // The advance-payment section is built the same way, with isAdvancePayment 1 so
                // its rows show amount and invoice icon.
                if (null != history.value.preDetails) {
                    float total = 0;
                    List<BillHistoryOfflineDetailBean.Data.BillHistoryOfflineDetail> detailList = new ArrayList<>();
                    for (BillDetailsRespV2.Value.Detail.PayInfoDetail detail : history.value.preDetails.payInfoDetailList) {
                        BillHistoryOfflineDetailBean.Data.BillHistoryOfflineDetail dtail = new BillHistoryOfflineDetailBean.Data.BillHistoryOfflineDetail();
                        dtail.isAdvancePayment = 1;
                        dtail.feeItemName = detail.chargeDesc;
                        dtail.amount = detail.amount;
                        dtail.invoiceType = detail.invoiceType;
                        dtail.parkingName = detail.chargeParkingName;
                        dtail.detail = new ArrayList<>();
                        for (BillDetailsRespV2.Value.Detail.PayInfoDetail.Charge charge : detail.chargeList) {
                            BillHistoryOfflineDetailBean.Data.BillHistoryOfflineDetail.Detail chg = new BillHistoryOfflineDetailBean.Data.BillHistoryOfflineDetail.Detail();
                            if (null == charge) {
                                continue;
                            }
                            chg.invoiceType = charge.invoiceType;
                            chg.amount = charge.chargeAmount;
                            // Unlike the bill section, the cost date is passed through
                            // unformatted.
                            chg.fiscalPeriod = charge.chargeCostDate;
                            chg.startDate = charge.chargeStartDate;
                            chg.endDate = charge.chargeEndDate;
                            dtail.detail.add(chg);
                            total += charge.chargeAmount;
                        }
                        detailList.add(dtail);
                    }
                    m_preContainer.setVisibility(View.VISIBLE);
                    m_pre_adapter.clear();
                    m_pre_adapter.addAll(detailList);
                    m_pre_adapter.notifyDataSetChanged();
                    m_pre_total_amount.setText(String.format("%.2f元", total));
                } else {
                    m_preContainer.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailed(String msg) {
                // On failure only a toast is shown, so rows from an earlier successful load stay
                // visible.
                ToastUtil.show(msg);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        loadData();
    }

    /**
     * Row used by both lists. It renders one fee item and hands its charge lines to
     * BillHistoryItemView.
     */
    @LayoutId(R.layout.item_bill_history_offline_detail)
    public static class BillHistoryOfflineDetailHolder extends CommonHolder<BillHistoryOfflineDetailBean.Data.BillHistoryOfflineDetail> {

        @ViewId(R.id.tv_title)
        TextView tvTitle;
        @ViewId(R.id.bhiv_item)
        BillHistoryItemView bhivItem;
        @ViewId(R.id.tv_amount)
        TextView tvAmount;
        @ViewId(R.id.iv_piao)
        ImageView ivPiao;

        @Override
        public void bindData(BillHistoryOfflineDetailBean.Data.BillHistoryOfflineDetail item) {
            // The title is the fee name alone, or "fee-parking" when a parking name is present.
            // E.g. "Parking fee" and "B2-015" give "Parking fee-B2-015".
            if (TextUtils.isEmpty(item.parkingName)) {
                tvTitle.setText(item.feeItemName);
            } else {
                tvTitle.setText(item.feeItemName + "-" + item.parkingName);
            }
            // The advance flag is passed along with the charge lines, so the item view can lay
            // them out differently per section.
            bhivItem.bindView(item.isAdvancePayment, item.detail);
            // Only advance-payment rows show their amount and invoice icon. Regular rows hide
            // both, and the section subtotal carries the money figure.
            if (item.isAdvancePayment == 1) {
                if (TextUtils.isEmpty(item.invoiceType)) {
                    ivPiao.setVisibility(View.GONE);
                } else {
                    ivPiao.setVisibility(View.VISIBLE);
                    // invoiceType "1" selects the dianzifapiao drawable. Any other non-empty value
                    // selects zhizhifapiao, and empty hides the icon.
                    if (item.invoiceType.equals("1")) {
                        ivPiao.setImageResource(R.drawable.dianzifapiao);
                    } else {
                        ivPiao.setImageResource(R.drawable.zhizhifapiao);
                    }
                }

                tvAmount.setVisibility(View.VISIBLE);
                tvAmount.setText(String.format("%.2f元", item.amount));
            } else {
                ivPiao.setVisibility(View.GONE);
                tvAmount.setVisibility(View.GONE);
            }
        }
    }
}
