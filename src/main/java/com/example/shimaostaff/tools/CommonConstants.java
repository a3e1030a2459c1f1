/*
 * Groups shared constants: two data-type codes (1 and 2), string keys for appeal, third-check and
 * plot-selection values, and four integer codes for the rectification view. Of those four, the
 * first two set whether a checkbox is hidden or shown and the last two mark selected or
 * unselected. All four are distinct values from 0 to 3.
 */
package com.example.shimaostaff.tools;

public interface CommonConstants {


    int LOCAL_DATA_TYPE = 1;
    int NET_DATA_TYPE = 2;

    /**
     * 这次申诉是否随其他的三审一起进行申诉
     */
    String PLOT_quality_Check_Appeal = "PLOTQUALITYCHECKAPPEAL";
    /**
     * 上次申诉是否随其他的三审一起进行申诉
     */
    String PLOT_third_Check_Appeal = "PLOTTHIRDCHECKAPPEAL";

    String thirdCheckDivides = "thirdCheckDivides";//分公司选择
    String thirdCheckFile = "thirdCheckFile";//整改智工
    String thirdCheckAudit = "thirdCheckAudit";//三审三核
    String thirdCheckComplain = "thirdCheckComplain";//投诉
    String thirdCheckReAppeal = "thirdCheckReAppeal";//申诉
    String thirdCheckAppeal = "thirdCheckAppeal";//返申诉
    String thirdCheckConfirm = "thirdCheckConfirm";//确认三审

    /**
     * 公司选择
     */
    String PLOT_SELECT_ID_KEY = "plot_select_id",
            PLOT_SELECT_NAME_KEY = "plot_select_name",
            PLOT_SELECT_CODE_KEY = "plot_select_code",
            PLOT_SELECT_OUT_TIME = "PLOTSELECTOUTTIME",
            ZGC_TRANSFER = "zgc_transfer";//整改转智工


    /**
     * 整改 智工的 查看整改
     ***/
    int RECTIFICATION_HIDE_CHECKBOX = 0;//隐藏checkBox
    int RECTIFICATION_SHOW_CHECKBOX = 1;//显示checkBox
    int RECTIFICATION_SELECT_FLAG = 2;//状态 -选中
    int RECTIFICATION_UN_SELECT_FLAG = 3;//状态 -未选中
}
