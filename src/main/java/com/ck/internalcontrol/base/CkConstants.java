/*
 * Groups shared constants as implicitly public static final fields: six TAB_ integers, three
 * integer request codes, three-segment route path strings such as /center/sale/list, and a nested
 * interface of status strings. Because they are compile-time constants, their values are copied
 * into the classes that use them, so a changed value only takes effect once those classes are
 * recompiled.
 */
package com.ck.internalcontrol.base;

public interface CkConstants {

    /**
     * Values run from 0 to 5 with no gaps or repeats; a new TAB_ value needs a number not already
     * taken here.
     */
    int TAB_TODO_FOLLOW = 0;
    int TAB_TODO_FEEDBACK = 1;
    int TAB_FOLLOWED = 2;
    int TAB_FINISHED = 3;
    int TAB_FORWARD_TO_ME = 4;
    int TAB_QIANG_DAN = 5;

    /**
     * Three distinct values counting down from 999; a new code added here should differ from all
     * three.
     */
    int CENTER_HOUSE_WL_REQUESTCODE = 999;
    int CENTER_HOUSE_SEARCH_WL = 998;
    int CENTER_HOUSE_WL_ADDRESS = 997;
    /*************** 路由跳转相关 ********************/
    String ROUTER_CREATE_RENT_AND_SALE = "/center/sale/create";
    String ROUTER_RENT_AND_SALE_LIST = "/center/sale/list";
    String ROUTER_RENT_AND_SALE_SEARCH = "/center/sale/search";
    String ROUTER_CENTER_HOUTER_APPLY_WL = "/center/apply/wl";
    String ROUTER_CENTER_HOUTER_APPLY_WL_AGAIN = "/center/apply/wlagain";
    String ROUTER_CENTER_HOUTER_SEARCH_WL = "/center/apply/searchwl";
    String ROUTER_CENTER_HOUTER_APPLY_WL_LIST = "/center/apply/wllist";
    String ROUTER_CENTER_HOUTER_MY_APPLY = "/center/apply/myapply";
    String ROUTER_CENTER_HOUTER_MY_APPLY_DETAIL = "/center/apply/myapplydetail";
    String ROUTER_CENTER_HOUTER_MY_APPLY_RETURN = "/center/apply/applyreturn";
    String ROUTER_CENTER_HOUTER_MY_APPROVE = "/center/apply/myapprove";
    String ROUTER_CENTER_SEARCH = "/app/apply/searchlist";
    String ROUTER_CENTER_HOUTER_MY_APPROVE_DETAIL = "/center/apply/approve";
    String ROUTER_CENTER_HOUTER_MY_SP_DETAIL = "/center/apply/mySpdetail";
    String ROUTER_CENTER_HOUTER_MY_SP_RETURN = "/center/apply/mySpreturn";
    String ROUTER_CENTER_HOUTER_MY_SP_SH = "/center/apply/spsh";
    String ROUTER_CENTER_HOUTER_MY_SP_SH_TK = "/center/apply/spshtk";
    String ROUTER_CENTER_HOUTER_MY_APPLY_PROCESS_HISTORY = "/center/apply/myapplyhistory";
    String ROUTER_CENTER_HOUTER_MY_APPLY_CGY  = "/center/apply/myapplycgy";

    /**
     * After-sale routes share the /center/aftersale/ prefix, while the entries above use
     * /center/sale/, /center/apply/ and one /app/apply/ path.
     */
    String ROUTER_AFTER_SALE_ALL = "/center/aftersale/all";
    String ROUTER_AFTER_SALE_PAI = "/center/aftersale/pai";
    String ROUTER_AFTER_SALE_CANCEL = "/center/aftersale/cancel";
    String ROUTER_AFTER_SALE_SEND = "/center/aftersale/send";
    String ROUTER_AFTER_SALE_QUESTION = "/center/aftersale/question";
    String ROUTER_AFTER_SALE_CHECK = "/center/aftersale/check";
    String ROUTER_AFTER_SALE_PROCESSHISTORY = "/center/aftersale/history";
    String ROUTER_AFTER_SALE_API_PROCESSHISTORY = "/center/aftersale/apihistory";
    String ROUTER_AFTER_SALE_RESPONSEDETAIL = "/center/aftersale/responsedetail";
    String ROUTER_AFTER_SALE_AZLIST = "/center/aftersale/azlist";
    String ROUTER_AFTER_SALE_SHOWCANCEL = "/center/aftersale/showcancel";
    String ROUTER_AFTER_SALE_SHOWCHECK = "/center/aftersale/showcheck";


    /**
     * 整改-状态
     */
    interface RectificationStatus {
        String tabId = "";
        /**
         * Each status value equals its own field name in lower-case snake case; compare received
         * strings with equals, since == tests identity.
         */
        String await_dispatch ="await_dispatch";
         // 待处理
        String await_handle ="await_handle";
         // 待一级复检
        String await_lv1_check ="await_lv1_check";
         // 待二级复检
        String await_lv2_check ="await_lv2_check";
         // 待总部核定
        String await_hq_check ="await_hq_check";
        String finished = "finished"; // 已结单
        String time_out = "time_out"; // 超时未整改
        String closed = "closed"; // 已关闭
    }
}
