/*
 * Nested public holders only: Data wraps BillHistoryOfflineDetail, whose detail list holds Detail
 * rows, one per period. Neither the outer class nor Data has fields of its own.
 */
package com.example.shimaostaff.ckaddpage.pos;

import java.util.List;

/**
 * 缴费记录详情（线下）的展示数据：每个收费项一条，下挂各账期明细。
 */
public class BillHistoryOfflineDetailBean {

    public static class Data {

        public static class BillHistoryOfflineDetail {
            /**
             * 1 为预缴，0 为账单
             */
            public int isAdvancePayment;
            public String feeItemName;
            public String parkingName;
            /**
             * 发票类型："1" 电子发票，其他非空值为纸质发票
             */
            public String invoiceType;
            /**
             * Item-level amount is a separate field; nothing here ties it to the sum of the detail
             * amounts.
             */
            public double amount;
            /**
             * Null until assigned, so check it before iterating.
             */
            public List<Detail> detail;

            public static class Detail {
                public String invoiceType;
                public double amount;
                /**
                 * 账期，例如 "2021年3月"
                 */
                public String fiscalPeriod;
                public String startDate;
                public String endDate;
            }
        }
    }
}
