/*
 * Static helpers that turn a bill's meter-detail payload into typed BillMeterDetails lists through
 * the shared Gson, then derive payment request items or a payment total from them. getListItem
 * parses either a JSON string or any object, which it serialises and parses back, and fills blank
 * allTotal and payMoney values; getAll supplies the arrears sum it uses. getListItemBean and
 * getListItemPay follow the same two paths. With meterFlagCheckMore each selected meter that has a
 * numeric payMoney counts. Otherwise only the first meter's allTotal counts. A parse failure gives
 * null items or a total of "0".
 */
package com.example.shimaostaff.ckaddpage.utils;

import android.util.Log;

import com.ck.internalcontrol.utils.HttpUtilApp;
import com.ck.internalcontrol.utils.StringUtil;
import com.example.shimaostaff.ckaddpage.pos.BillCombineList;
import com.example.shimaostaff.ckaddpage.pos.ImmediatePaymentReq;
import com.example.shimaostaff.tools.ButtonUtils;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class ConnectUtils {

    /**
     * Returns null when parsing throws or yields no meters, otherwise a list that may be empty; in
     * multi-meter mode there is one Info per qualifying meter carrying its meterId, in single mode
     * at most one Info from the first meter's allTotal with no meter id; all is only used in log
     * text.
     */
    public static List<ImmediatePaymentReq.Info> getListItemBean(BillCombineList.DataBean detail, boolean meterFlagCheckMore, String all) {
        List<BillCombineList.DataBean.BillMeterDetails> meterList;
        try {
            Type type = new TypeToken<List<BillCombineList.DataBean.BillMeterDetails>>() {
            }.getType();
            // The payload is parsed from its toString() text, so that text must be JSON for this
            // list type; any exception is swallowed and turned into a null result.
            meterList = HttpUtilApp.getGson().fromJson(detail.meterDetails.toString(), type);
        } catch (Exception e) {
            return  null;
        }

        if (meterList == null || meterList.size() == 0) {
            return  null;
        }

        List<ImmediatePaymentReq.Info>infos =  new ArrayList<>();

        if (meterFlagCheckMore) {
            for (BillCombineList.DataBean.BillMeterDetails bean : meterList) {
                if (bean.payMoney != null && ButtonUtils.isDouble(bean.payMoney.toString()) && bean.isSelected) {

                    infos.add(new ImmediatePaymentReq.Info(
                            String.valueOf(detail.chargeTypeCode),
                            bean.payMoney,
                            detail.feeItemName,
                            detail.feeItemId,
                            detail.parkingId,
                            bean.meterId
                    ));

                }
            }
        } else {
            // Only the first element is consulted: getListItem writes the same arrears sum into
            // every blank allTotal, so the first meter can stand for the whole bill.
            if (meterList.get(0) != null && StringUtil.isNotEmpty(meterList.get(0).allTotal)) {
                Log.i("getListItemPay====", all + "==meterFlagCheckMore" + meterList.get(0).allTotal + "==isSelected" + meterList.get(0).isSelected);

                if (ButtonUtils.isDouble(meterList.get(0).allTotal) && meterList.get(0).isSelected) {
                    infos.add(new ImmediatePaymentReq.Info(
                            String.valueOf(detail.chargeTypeCode),
                            meterList.get(0).allTotal,
                            detail.feeItemName,
                            detail.feeItemId,
                            detail.parkingId
                    ));
                }
            }
        }


        Log.i("getListItemPay====", all + "==meterFlagCheckMore" + meterFlagCheckMore + "====" + infos.size());

        return infos;
    }


    /**
     * Same selection rules as getListItemBean, but it sums money instead: e.g. selected meters
     * with payMoney "10.5" and "2.25" plus an unselected "3" give 0.00 + 10.5 + 2.25 = "12.75";
     * when nothing qualifies the result is "0.0", unlike the "0" returned on a parse failure.
     */
    public static String getListItemPay(Object datas, boolean meterFlagCheckMore, String all) {
        List<BillCombineList.DataBean.BillMeterDetails> meterList;
        try {
            Type type = new TypeToken<List<BillCombineList.DataBean.BillMeterDetails>>() {
            }.getType();
            meterList = HttpUtilApp.getGson().fromJson(datas.toString(), type);
        } catch (Exception e) {
            return  "0";
        }

        if (meterList == null || meterList.size() == 0) {
            return  "0";
        }

        BigDecimal samllAllMony = new BigDecimal("0.00");
        if (meterFlagCheckMore) {
            for (BillCombineList.DataBean.BillMeterDetails bean : meterList) {
                if (bean.payMoney != null && ButtonUtils.isDouble(bean.payMoney.toString()) && bean.isSelected) {
                    // BigDecimal.valueOf takes the double's shortest decimal text, so "10.5" adds
                    // as exactly 10.5 rather than its binary approximation.
                    samllAllMony = samllAllMony.add(BigDecimal.valueOf(Double.parseDouble(bean.payMoney.toString())));
                }
            }
        } else {
            if (meterList.get(0) != null && StringUtil.isNotEmpty(meterList.get(0).allTotal)) {
                Log.i("getListItemPay====", all + "==meterFlagCheckMore" + meterList.get(0).allTotal + "==isSelected" + meterList.get(0).isSelected);

                if (ButtonUtils.isDouble(meterList.get(0).allTotal) && meterList.get(0).isSelected) {
                    // Returns allTotal text as stored, with no reformatting, so "12.50" stays
                    // "12.50" while the summed path would print "12.5".
                    return String.valueOf(meterList.get(0).allTotal);
                }
            }
        }


        Log.i("getListItemPay====", all + "==meterFlagCheckMore" + meterFlagCheckMore + "====" + samllAllMony.doubleValue());

        return String.valueOf(samllAllMony.doubleValue());
    }

    /**
     * A String is parsed directly; any other object, such as a list of maps, is written out with
     * toJson and read back into the typed list. Exceptions are only logged, and a failed or null
     * parse yields an empty list. Parsed beans are changed in place before return.
     */
    public static List<BillCombineList.DataBean.BillMeterDetails> getListItem(Object datas) {

        List<BillCombineList.DataBean.BillMeterDetails> meterList = null;
        try {
            Type type = new TypeToken<List<BillCombineList.DataBean.BillMeterDetails>>() {
            }.getType();

            if (datas instanceof String) {
                meterList = HttpUtilApp.getGson().fromJson((String) datas, type);
            } else {
                String json = HttpUtilApp.getGson().toJson(datas);

                meterList = HttpUtilApp.getGson().fromJson(json, type);
            }

        } catch (Exception e) {
            Log.i("getListItemPay====", "Exception====" + e.getMessage());

        }

        if (meterList == null) {
            meterList = new ArrayList<>();
        } else {

            // The sum is taken once over all meters before the loop, so every blank allTotal gets
            // the same value, e.g. arrears 30 and 12.5 give "42.5".
            String alls = getAll(meterList);

            for (BillCombineList.DataBean.BillMeterDetails beer : meterList) {
                if (StringUtil.isEmpty(beer.allTotal)) {
                    beer.allTotal = alls;
                }

                // A meter whose payMoney already has content keeps it; only a null or empty value
                // is defaulted to the String.valueOf text of its arrearsAmount.
                if(beer.payMoney != null && !"".equals(beer.payMoney) || !StringUtil.isEmpty(beer.payMoney)){
                    continue;
                }
                beer.payMoney = String.valueOf(beer.arrearsAmount) ;

            }
        }

        return meterList;
    }


    /**
     * Adds every arrearsAmount through BigDecimal and prints the result as a double; an empty list
     * gives "0.0".
     */
    public static String getAll(List<BillCombineList.DataBean.BillMeterDetails> allList) {

        BigDecimal samllAllMony = new BigDecimal("0.00");

        for (BillCombineList.DataBean.BillMeterDetails bean : allList) {
            samllAllMony = samllAllMony.add(BigDecimal.valueOf(bean.arrearsAmount));
        }

        return String.valueOf(samllAllMony.doubleValue());
    }


}
