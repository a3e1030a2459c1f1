/*
 * Plain data holder for one bill entry: ids and names for the building, house, unit, divide and
 * fee item, plus pay type, amount, remark, phone and fiscal period; the boxed amount and
 * fiscalPeriod may be null.
 */
package com.example.shimaostaff.ckaddpage.pos;

public class AddLSBillBean {

    public String buildingId;
    //房屋Id
    public String houseId;
    //地库code
    public String unitCode;

    //收费项Id
    public String feeItemId;
    public String payType;
    public String buildingName;

    public String divideName;
    public String divideId;
    public String feeItemName;
    public String houseInnerName;
    public Double amount;
    public String remark;
    public String telephone;
    public String unitId;

    public Integer fiscalPeriod;
}
