/*
 * Response holding owed-fee periods with an error code and message; OweFeeDialog renders each
 * OweDetail as one row.
 */
package com.example.shimaostaff.ckaddpage.pos;

import java.util.List;

public class OweDetailResp {

    public List<OweDetail> data;
    public int errcode;
    public String errmsg;

    public static class OweDetail{

        public String amount;
        public String startDate;
        public String endDate;
        public String paidAmount;
    }

}
