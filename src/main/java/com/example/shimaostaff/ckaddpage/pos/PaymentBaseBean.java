/*
 * Read-only error pair that reads 0 and null when never set.
 */
package com.example.shimaostaff.ckaddpage.pos;

public class PaymentBaseBean {
    private int errcode;
    private String errmsg;

    public int getErrcode() {
        return errcode;
    }

    public String getErrmsg() {
        return errmsg;
    }
}
