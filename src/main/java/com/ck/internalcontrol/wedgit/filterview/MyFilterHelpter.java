/*
 * Builds two-level filter trees out of MyFilterBean objects. Each MyFilterBean-returning factory
 * makes one root carrying a type code and a title, then appends option children that point back to
 * that root. The options come from fixed tables, the current year, or lists supplied by the caller
 * or a server response. Many factories then mark children selected by comparing a default with
 * getKeyName; the arrears factory matches ids instead and falls back to its "全部" option. The two
 * ...SelectAll methods clear a caller's list and refill it with several roots in a fixed order.
 * All methods are static and keep no state between calls.
 */
package com.ck.internalcontrol.wedgit.filterview;

import android.text.TextUtils;
import android.util.Pair;

import com.ck.internalcontrol.bean.CKListSearchBean;
import com.ck.internalcontrol.bean.ComplaintMethodBean;
import com.ck.internalcontrol.bean.DefaultTypeBean;
import com.ck.internalcontrol.bean.phasell.QueryParamBean;
import com.ck.internalcontrol.bean.phasell.QueryRetrunBean;
import com.ck.internalcontrol.bean.phasell.ZGDQueryParamBean;
import com.ck.internalcontrol.database.AuditLevelData;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Holds only constants and static factories, so callers use the methods directly, and each call
 * returns newly built beans.
 */
public class MyFilterHelpter {

    /**
     * Type codes passed as both the first and the third argument of every root, so they name the
     * filter group a root stands for. The text values here are all distinct, but some factories
     * share one: addThirdCheckReturn and addInsideCheckReturn both use
     * type_third_check_turn_return, and both building-item factories use TYPE_BUILDING_ITMS.
     */
    public final static String TYPE_YEAR = "0";
    public final static String TYPE_TURNS = "1";
    public final static String TYPE_TURNS_STATE = "2";
    public static final String TYPE_CHECK = "3";
    public static final String TYPE_ARREARS = "4";
    public static final String TYPE_BUILDING_ITMS = "5";
    public static final String TYPE_PROJECT_STATE = "6";
    public static final String TYPE_EVENT_TYPE = "7";
    public static final String TYPE_EVENT_LEVEL = "8";
    public static final String TYPE_EVENT_METER_TYPE = "9";
    public static final String TYPE_EVENT_METER_CATEGORY = "10";
    public static final String TYPE_EVENT_METER_STATUS = "11";
    public static final String TYPE_EVENT_METER_SEL_DATE = "12";
    public static final String TYPE_EVENT_CENTER_SELECT = "13";
    public static final String TYPE_EVENT_CENTER_SELECT_SP = "14";
    public static final String TYPE_EVENT_CENTER_SELECT_SP_LIST = "15";

    /**
     * Breaks the running sequence with "111"; only addLevel uses it.
     */
    public static final String TYPE_TURNS_LEVEL = "111";

    //按类别查询
    public static final String type_phasell_select_type1 = "16";
    /**
     * Codes "16"–"21" tag the groups built by addPhaselLSelectAll. Their suffixes do not follow
     * list order: the groups are added as type1, type5, type6, type2, type4, type3.
     */
    public static final String type_phasell_select_type2 = "17";
    public static final String type_phasell_select_type3 = "18";
    public static final String type_phasell_select_type4 = "19";
    public static final String type_phasell_select_type5 = "20";
    public static final String type_phasell_select_type6 = "21";

    //整改单按类别查询
    public static final String type_phasell_zgd_select_type1 = "22";
    /**
     * Codes "22"–"26" tag the rectification groups of addPhaselLZGDSelectAll, added in this order:
     * year, round, status, function dimension, business dimension.
     */
    public static final String type_phasell_zgd_select_type2 = "23";
    public static final String type_phasell_zgd_select_type3 = "24";
    public static final String type_phasell_zgd_select_type4 = "25";
    public static final String type_phasell_zgd_select_type5 = "26";
    //第三方检查年份等筛选
    public static final String type_third_check_type = "27";//筛选类型  检查
    public static final String type_third_check_year = "28";//筛选类型 年份
    public static final String type_third_check_rounds = "29";//筛选类型 轮次号
    public static final String type_third_check_rounds_prepare = "30";//筛选类型 轮次状态
    public static final String type_third_check_turn_return = "31";//筛选类型 复核情况
    public static final String type_third_check_turn_apply = "32";//筛选类型 申诉情况

    public static final String type_after_sales_type = "33";//筛选类型 业务类型
    public static final String type_after_sales_time = "34";//筛选类型 工单创建时间

    public static final String type_yw_type = "35";//筛选类型 业务类型

    public static final String type_bill_type = "36";//筛选类型 工单类型

    public static final String type_question_type = "37";//筛选问题类型

    /**
     * addQuestionType gives its root this code, not type_question_type.
     */
    public static final String type_is_return = "38";//是否400驳回单

    /**
     * 第三方检查筛选条件 年份
     */
    public static MyFilterBean addThirdCheckYear() {
        // The same node1 object is passed to the root and then filled further down, so the
        // children are attached without going back to the root.
        List<MyFilterBean> node1 = new ArrayList<>();
        // Calendar.getInstance uses the device's default time zone and locale, so the options
        // follow the device clock. In year Y the children read Y-1, Y and Y+1, and each label
        // equals its value.
        int currentYear = Calendar.getInstance().get(Calendar.YEAR);//获取当前年份
        //第一级的筛选条件
        MyFilterBean myFilterBean1 = new MyFilterBean(type_third_check_year,
                "年份",
                type_third_check_year,
                1,
                false,
                node1,
                null);
        //第二级的筛选条件
        //年份选择框
        MyFilterBean child_1 = new MyFilterBean("0",
                String.valueOf(currentYear - 1),
                String.valueOf(currentYear - 1),
                2,
                true,
                null,
                myFilterBean1);
        //年份
        MyFilterBean child_2 = new MyFilterBean("1",
                String.valueOf(currentYear),
                String.valueOf(currentYear),
                2,
                true,
                null,
                myFilterBean1);
        // Child ids are positional ("0", "1", "2"), not years. The id of a given year therefore
        // shifts when the calendar year changes: Y is id "1" this year and id "0" next year.
        MyFilterBean child_3 = new MyFilterBean("2",
                String.valueOf(currentYear + 1),
                String.valueOf(currentYear + 1),
                2,
                true,
                null,
                myFilterBean1);

        // The order of insertion sets the display order: previous year, current year, next year.
        node1.add(child_1);
        node1.add(child_2);
        node1.add(child_3);
        return myFilterBean1;
    }

    /**
     * 第三方检查筛选条件 轮次号
     */
    public static MyFilterBean addThirdCheckRounds() {
        // Twelve fixed rounds. The ids run "0" to "11" by position, while label and value are the
        // zero-padded "01" to "12", so id and value are one step apart: id "4" carries "05".
        List<MyFilterBean> node1 = new ArrayList<>();

        //第一级的筛选条件
        MyFilterBean myFilterBean1 = new MyFilterBean(type_third_check_rounds,
                "轮次号",
                type_third_check_rounds,
                1,
                false,
                node1,
                null);

        //第二级的筛选条件
        //轮次号选择框
        MyFilterBean child_1 = new MyFilterBean("0"
                , "01"
                , "01"
                , 2
                , true
                , null
                , myFilterBean1);

        MyFilterBean child_2 = new MyFilterBean("1"
                , "02"
                , "02"
                , 2
                , true
                , null
                , myFilterBean1);

        MyFilterBean child_3 = new MyFilterBean("2"
                , "03"
                , "03"
                , 2
                , true
                , null
                , myFilterBean1);

        MyFilterBean child_4 = new MyFilterBean("3"
                , "04"
                , "04"
                , 2
                , true
                , null
                , myFilterBean1);

        MyFilterBean child_5 = new MyFilterBean("4"
                , "05"
                , "05"
                , 2
                , true
                , null
                , myFilterBean1);

        MyFilterBean child_6 = new MyFilterBean("5"
                , "06"
                , "06"
                , 2
                , true
                , null
                , myFilterBean1);

        MyFilterBean child_7 = new MyFilterBean("6"
                , "07"
                , "07"
                , 2
                , true
                , null
                , myFilterBean1);

        MyFilterBean child_8 = new MyFilterBean("7"
                , "08"
                , "08"
                , 2
                , true
                , null
                , myFilterBean1);

        MyFilterBean child_9 = new MyFilterBean("8"
                , "09"
                , "09"
                , 2
                , true
                , null
                , myFilterBean1);

        MyFilterBean child_10 = new MyFilterBean("9"
                , "10"
                , "10"
                , 2
                , true
                , null
                , myFilterBean1);

        MyFilterBean child_11 = new MyFilterBean("10"
                , "11"
                , "11"
                , 2
                , true
                , null
                , myFilterBean1);

        MyFilterBean child_12 = new MyFilterBean("11"
                , "12"
                , "12"
                , 2
                , true
                , null
                , myFilterBean1);

        // The adds follow round number, so the list shows "01" through "12" in order.
        node1.add(child_1);
        node1.add(child_2);
        node1.add(child_3);
        node1.add(child_4);
        node1.add(child_5);
        node1.add(child_6);
        node1.add(child_7);
        node1.add(child_8);
        node1.add(child_9);
        node1.add(child_10);
        node1.add(child_11);
        node1.add(child_12);
        return myFilterBean1;
    }

    /**
     * 第三方检查筛选条件 轮次状态
     */
    public static MyFilterBean addThirdCheckRoundsPrepare() {
        // Three round states with positional ids "0" to "2". Their values are "0", "1" and "9", so
        // any code that keys on the value must use "9" for the closed option.
        List<MyFilterBean> node1 = new ArrayList<>();

        //第一级的筛选条件
        MyFilterBean myFilterBean1 = new MyFilterBean(type_third_check_rounds_prepare,
                "轮次状态",
                type_third_check_rounds_prepare,
                1,
                false,
                node1,
                null);

        //第二级的筛选条件
        //轮次状态选择框
        MyFilterBean child_1 = new MyFilterBean("0"
                , "未开始"
                , "0"
                , 2
                , true
                , null
                , myFilterBean1);
        MyFilterBean child_2 = new MyFilterBean("1"
                , "进行中"
                , "1"
                , 2
                , true
                , null
                , myFilterBean1);
        // Here the id is "2" but the value is "9". This is the one option in the group where id
        // and value differ.
        MyFilterBean child_3 = new MyFilterBean("2"
                , "已关闭"
                , "9"
                , 2
                , true
                , null
                , myFilterBean1);
        node1.add(child_1);
        node1.add(child_2);
        node1.add(child_3);
        return myFilterBean1;
    }

    /**
     * 第三方检查筛选条件 是否已复核
     */
    public static MyFilterBean addThirdCheckReturn() {
        // Review-state filter. The ids are positional and the values are inverted: "已复核" is id "0"
        // with value "1", and "未复核" is id "1" with value "0".
        List<MyFilterBean> node1 = new ArrayList<>();

        //第一级的筛选条件
        MyFilterBean myFilterBean1 = new MyFilterBean(type_third_check_turn_return,
                "复核情况",
                type_third_check_turn_return,
                1,
                false,
                node1,
                null);

        //第二级的筛选条件
        //复核情况选择框
        MyFilterBean child_1 = new MyFilterBean("0"
                , "已复核"
                , "1"
                , 2
                , true
                , null
                , myFilterBean1);
        MyFilterBean child_2 = new MyFilterBean("1"
                , "未复核"
                , "0"
                , 2
                , true
                , null
                , myFilterBean1);
        node1.add(child_1);
        node1.add(child_2);
        return myFilterBean1;
    }

    /**
     * 复核情况（有/无）
     */
    public static MyFilterBean addInsideCheckReturn() {
        // Same structure, values and type code as addThirdCheckReturn, relabelled "有"/"无". Both
        // roots carry type_third_check_turn_return, so their type alone cannot tell them apart.
        List<MyFilterBean> node1 = new ArrayList<>();

        //第一级的筛选条件
        MyFilterBean myFilterBean1 = new MyFilterBean(type_third_check_turn_return,
                "复核情况",
                type_third_check_turn_return,
                1,
                false,
                node1,
                null);

        //第二级的筛选条件
        //复核情况选择框
        MyFilterBean child_1 = new MyFilterBean("0"
                , "有"
                , "1"
                , 2
                , true
                , null
                , myFilterBean1);
        MyFilterBean child_2 = new MyFilterBean("1"
                , "无"
                , "0"
                , 2
                , true
                , null
                , myFilterBean1);
        node1.add(child_1);
        node1.add(child_2);
        return myFilterBean1;
    }

    /**
     * 第三方检查筛选条件 是否已申诉
     */
    public static MyFilterBean addThirdCheckApply() {
        // Five complaint states whose ids and values coincide, "0" to "4", shown in the order
        // added.
        List<MyFilterBean> node1 = new ArrayList<>();

        //第一级的筛选条件
        MyFilterBean myFilterBean1 = new MyFilterBean(type_third_check_turn_apply,
                "申诉情况",
                type_third_check_turn_apply,
                1,
                false,
                node1,
                null);

        //第二级的筛选条件
        //申诉情况选择框
        MyFilterBean child_1 = new MyFilterBean("0"
                , "未发起"
                , "0"
                , 2
                , true
                , null
                , myFilterBean1);
        MyFilterBean child_2 = new MyFilterBean("1"
                , "已发起"
                , "1"
                , 2
                , true
                , null
                , myFilterBean1);
        MyFilterBean child_3 = new MyFilterBean("2"
                , "已退回"
                , "2"
                , 2
                , true
                , null
                , myFilterBean1);
        MyFilterBean child_4 = new MyFilterBean("3"
                , "已同意"
                , "3"
                , 2
                , true
                , null
                , myFilterBean1);
        MyFilterBean child_5 = new MyFilterBean("4"
                , "已驳回"
                , "4"
                , 2
                , true
                , null
                , myFilterBean1);

        node1.add(child_1);
        node1.add(child_2);
        node1.add(child_3);
        node1.add(child_4);
        node1.add(child_5);
        return myFilterBean1;
    }

    /**
     * Fixed two-option check type. The ids are positional, but the values are "2" for quality
     * checks and "1" for equipment checks, so the first option carries the larger value.
     */
    public static MyFilterBean addThirdCheckType() {
        List<MyFilterBean> node1 = new ArrayList<>();

        //第一级的筛选条件
        MyFilterBean myFilterBean1 = new MyFilterBean(type_third_check_type,
                "检查类型",
                type_third_check_type,
                1,
                false,
                node1,
                null);
        //第二级的筛选条件
        MyFilterBean child_1 = new MyFilterBean("0",
                "品质检查",
                "2",
                2,
                true,
                null,
                myFilterBean1);
        MyFilterBean child_2 = new MyFilterBean("1",
                "设备检查",
                "1",
                2,
                true,
                null,
                myFilterBean1);

        node1.add(child_1);
        node1.add(child_2);
        return myFilterBean1;
    }

    /**
     * Server-driven form of addThirdCheckType. It uses the same type code and title, so either can
     * fill the same slot.
     */
    public static MyFilterBean addThirdCheckTypeFromNet(List<DefaultTypeBean> beanList) {
        List<MyFilterBean> node1 = new ArrayList<>();

        //第一级的筛选条件
        MyFilterBean myFilterBean1 = new MyFilterBean(type_third_check_type,
                "检查类型",
                type_third_check_type,
                1,
                false,
                node1,
                null);

        // Null or empty input still returns a root, with an empty child list, instead of null.
        if (beanList == null || beanList.size() == 0) {
            return myFilterBean1;
        }

        // Each child's id is its index as text. Its value is getKey() joined with "", which turns
        // the key into text; the third entry with key 7 becomes id "2", value "7".
        for (int i = 0; i < beanList.size(); i++) {
            //第二级的筛选条件
            MyFilterBean child = new MyFilterBean(i + ""
                    , beanList.get(i).getName()
                    , beanList.get(i).getKey() + ""
                    , 2
                    , true
                    , null
                    , myFilterBean1);
            node1.add(child);
        }

        return myFilterBean1;
    }

    /**
     * The same three-year list as addThirdCheckYear, under TYPE_YEAR and with a default selection.
     */
    public static MyFilterBean addYearItem(String defaultData) {
        List<MyFilterBean> node1 = new ArrayList<>();
        int currentYear = Calendar.getInstance().get(Calendar.YEAR);//获取当前年份
        //第一级的筛选条件
        MyFilterBean myFilterBean1 = new MyFilterBean(TYPE_YEAR,
                "年份",
                TYPE_YEAR,
                1,
                false,
                node1,
                null);

        MyFilterBean child_1 = new MyFilterBean("0"
                , String.valueOf(currentYear - 1)
                , String.valueOf(currentYear - 1)
                , 2
                , true
                , null
                , myFilterBean1);
        MyFilterBean child_2 = new MyFilterBean("1"
                , String.valueOf(currentYear)
                , String.valueOf(currentYear)
                , 2
                , true
                , null
                , myFilterBean1);
        MyFilterBean child_3 = new MyFilterBean("2"
                , String.valueOf(currentYear + 1)
                , String.valueOf(currentYear + 1)
                , 2
                , true
                , null
                , myFilterBean1);

        node1.add(child_1);
        node1.add(child_2);
        node1.add(child_3);

        // Matching runs after all three children exist. TextUtils.equals compares text, so a
        // default equal to a year's key name selects that child, and a default that matches
        // nothing leaves all three unselected.
        for (MyFilterBean bean : node1) {
            if (TextUtils.equals(bean.getKeyName(), defaultData)) {
                bean.setSelected(true);
            }
        }

        return myFilterBean1;
    }

    /*
     *********************************************************************************************************************************************
     * 按条件检索
     * ******************************************************************************************************************************************
     */
    public static MyFilterBean addTurns(List<String> data, String defaultData) {
        // Rounds come from the caller. data must be non-null because size() is read directly. Each
        // entry is both label and value, and its index as text is the id.
        List<MyFilterBean> node1 = new ArrayList<>();
        //第一级的筛选条件
        MyFilterBean myFilterBean1 = new MyFilterBean(TYPE_TURNS,
                "轮次号",
                TYPE_TURNS,
                1,
                false,
                node1,
                null);
        for (int i = 0; i < data.size(); i++) {
            MyFilterBean child = new MyFilterBean("" + i
                    , data.get(i)
                    , data.get(i)
                    , 2
                    , true
                    , null
                    , myFilterBean1);

            // The comparison uses the raw entry rather than getKeyName. Every entry equal to
            // defaultData is selected, so duplicates in data produce several selected children.
            if (TextUtils.equals(data.get(i), defaultData)) {
                child.setSelected(true);
            }
            node1.add(child);
        }
        return myFilterBean1;
    }

    /**
     * Check-level options: getName gives the label, getCheckLevel the value and the index the id.
     * data must be non-null.
     */
    public static MyFilterBean addLevel(List<AuditLevelData> data, String defaultData) {
        List<MyFilterBean> node1 = new ArrayList<>();
        //第一级的筛选条件
        MyFilterBean myFilterBean1 = new MyFilterBean(TYPE_TURNS_LEVEL,
                "检查层级",
                TYPE_TURNS_LEVEL,
                1,
                false,
                node1,
                null);
        for (int i = 0; i < data.size(); i++) {
            MyFilterBean child = new MyFilterBean("" + i
                    , data.get(i).getName()
                    , data.get(i).getCheckLevel()
                    , 2
                    , true
                    , null
                    , myFilterBean1);
            node1.add(child);
            // The selection check runs after the add, which changes nothing because node1 is not
            // read in between.
            if (TextUtils.equals(child.getKeyName(), defaultData)) {
                child.setSelected(true);
            }
        }
        return myFilterBean1;
    }

    /**
     * Two round states with values "1" and "9" and ids "0" and "1". The default is compared with
     * getKeyName, not with the position.
     */
    public static MyFilterBean addTurnsStateItem(String defaultData) {
        List<MyFilterBean> node1 = new ArrayList<>();
        //第一级的筛选条件
        MyFilterBean myFilterBean1 = new MyFilterBean(TYPE_TURNS_STATE,
                "轮次状态",
                TYPE_TURNS_STATE,
                1,
                false,
                node1,
                null);
        //第二级的筛选条件
        MyFilterBean child_1 = new MyFilterBean("0",
                "进行中",
                "1",
                2,
                true,
                null,
                myFilterBean1);
        MyFilterBean child_2 = new MyFilterBean("1",
                "已关闭",
                "9",
                2,
                true,
                null,
                myFilterBean1);
        node1.add(child_1);
        node1.add(child_2);
        // Both options are checked, so a default that matches neither leaves the group with
        // nothing selected.
        for (MyFilterBean bean : node1) {
            if (TextUtils.equals(bean.getKeyName(), defaultData)) {
                bean.setSelected(true);
            }
        }

        return myFilterBean1;
    }

    /**
     * Check methods with values "HQ", "REGION" and "SELF" and positional ids "0" to "2".
     */
    public static MyFilterBean addCheckTypeItem(String auditType) {
        List<MyFilterBean> node1 = new ArrayList<>();
        //第一级的筛选条件
        MyFilterBean myFilterBean1 = new MyFilterBean(TYPE_CHECK,
                "检查方式",
                TYPE_CHECK,
                1,
                false,
                node1,
                null);
        //第二级的筛选条件
        MyFilterBean child_hq = new MyFilterBean("0",
                "总部抽查",
                "HQ",
                2,
                true,
                null,
                myFilterBean1);

        MyFilterBean child_finance = new MyFilterBean("1",
                "区域检查",
                "REGION", 2,
                true,
                null,
                myFilterBean1);

        MyFilterBean child_self = new MyFilterBean("2",
                "项目自查",
                "SELF", 2,
                true,
                null,
                myFilterBean1);

        node1.add(child_hq);
        node1.add(child_finance);
        // child_self is built on every call but appended only when auditType is exactly
        // "internal_audit". TextUtils.equals lets a null auditType simply skip it, leaving two
        // options.
        if (TextUtils.equals(auditType, "internal_audit")) {//仅内审显示项目自查
            node1.add(child_self);
        }
        return myFilterBean1;
    }


    //项目状态
    public static MyFilterBean getProjectStateItem() {
        // Two project states with "进行中" listed first even though its id "1" is larger. The order
        // of the adds, not the id, sets the position.
        List<MyFilterBean> node1 = new ArrayList<>();
        //第一级的筛选条件
        MyFilterBean myFilterBean1 = new MyFilterBean(TYPE_PROJECT_STATE,
                "项目状态",
                TYPE_PROJECT_STATE,
                1,
                false,
                node1,
                null);
        //第二级的筛选条件
        MyFilterBean child_1 = new MyFilterBean("1",
                "进行中",
                "1", 2,
                true,
                null,
                myFilterBean1);
        MyFilterBean child_2 = new MyFilterBean("0",
                "未开始",
                "0", 2,
                true,
                null,
                myFilterBean1);
        // Nothing is preselected here, and there is no default parameter.
        node1.add(child_1);
        node1.add(child_2);
        return myFilterBean1;
    }


    /**
     * 欠费筛选条件
     */
    public static MyFilterBean addArrearsFilter(List<String> defaultDatas) {
        // Arrears options. The constructor used here takes an eighth boolean, false for "全部" and
        // true for the three specific options, whose fifth argument is false where "全部" has true.
        List<MyFilterBean> node1 = new ArrayList<>();
        //第一级的筛选条件
        MyFilterBean myFilterBean1 = new MyFilterBean(TYPE_ARREARS,
                "欠费情况（可多选）",
                TYPE_ARREARS,
                1,
                false,
                node1,
                null);
        //第二级的筛选条件
        MyFilterBean child_all = new MyFilterBean("-1",
                "全部",
                "-1", 2,
                true,
                null,
                myFilterBean1, false);
        MyFilterBean child_1 = new MyFilterBean("1",
                "往年欠费",
                "1", 2,
                false,
                null,
                myFilterBean1, true);
        MyFilterBean child_2 = new MyFilterBean("2",
                "当年欠费",
                "2", 2,
                false,
                null,
                myFilterBean1, true);

        MyFilterBean child_3 = new MyFilterBean("0",
                "无欠费",
                "0", 2,
                false,
                null,
                myFilterBean1, true);

        // "全部" must be added first, because the fallback below selects node1.get(0).
        node1.add(child_all);
        node1.add(child_1);
        node1.add(child_2);
        node1.add(child_3);
        // Matching uses getId and List.contains, not getKeyName; every option here has equal id
        // and value text. With defaultDatas ["1","2"], 往年欠费 and 当年欠费 are selected and the count is
        // 2, leaving "全部" off. With ["-1","0"], both "全部" and 无欠费 are selected, since nothing here
        // clears "全部" when others match.
        int selectCount = 0;
        if (defaultDatas != null) {
            for (MyFilterBean bean : node1) {
                if (defaultDatas.contains(bean.getId())) {
                    bean.setSelected(true);
                    selectCount++;
                }
            }
        }

        //没有默认选中项时选中“全部”
        if (selectCount == 0)
            node1.get(0).setSelected(true);
        return myFilterBean1;
    }

    /*
     ************************************************************************************************************************************************
     * 构建楼盘ITEMS筛选条件
     * ************************************************************************************************************************************************
     */
    public static MyFilterBean addBuildingItems(String tagName, List<Pair<String, String>> data, boolean defaultData) {
        // The title is tagName plus "（可多选）" and the all-option label is "全部" plus tagName, so
        // tagName "楼栋" gives "楼栋（可多选）" and "全部楼栋".
        List<MyFilterBean> node1 = new ArrayList<>();
        //第一级的筛选条件
        MyFilterBean myFilterBean1 = new MyFilterBean(TYPE_BUILDING_ITMS,
                tagName + "（可多选）",
                TYPE_BUILDING_ITMS,
                1,
                false,
                node1,
                null);
        //第二级的筛选条件
        MyFilterBean child_all = new MyFilterBean("-1",
                "全部" + tagName,
                "-1", 2,
                true,
                null,
                myFilterBean1, true);
        // "全部" is preselected only when defaultData is true. No other child is ever preselected by
        // this method.
        if (defaultData) {
            child_all.setSelected(true);
        }
        node1.add(child_all);
        //第二级的筛选条件
        for (int i = 0; i < data.size(); i++) {
            // Each pair's first is used as both id and value and its second as the label. data
            // must be non-null, and pair order becomes display order after "全部".
            MyFilterBean child = new MyFilterBean(data.get(i).first
                    , data.get(i).second
                    , data.get(i).first
                    , 2
                    , false
                    , null
                    , myFilterBean1, true);
            node1.add(child);
        }
        return myFilterBean1;
    }


    /*
     ************************************************************************************************************************************************
     * MyFilterItems
     * ************************************************************************************************************************************************
     */
    public static MyFilterBean addEventTypeFilter(String defaultData) {
        // Three fixed event categories whose ids and values are "0" to "2". A matching defaultData
        // selects one; otherwise none is selected.
        List<MyFilterBean> node1 = new ArrayList<>();
        //第一级的筛选条件
        MyFilterBean myFilterBean1 = new MyFilterBean(TYPE_EVENT_TYPE,
                "事件类别",
                TYPE_EVENT_TYPE,
                1,
                false,
                node1,
                null);
        //第二级的筛选条件
        MyFilterBean child_0 = new MyFilterBean("0",
                "设备故障告警",
                "0", 2,
                true,
                null,
                myFilterBean1, false);
        MyFilterBean child_1 = new MyFilterBean("1",
                "监控事件报警",
                "1", 2,
                true,
                null,
                myFilterBean1, false);
        MyFilterBean child_2 = new MyFilterBean("2",
                "消防事件报警",
                "2", 2,
                true,
                null,
                myFilterBean1, false);

        node1.add(child_0);
        node1.add(child_1);
        node1.add(child_2);
        for (MyFilterBean bean : node1) {
            if (TextUtils.equals(bean.getKeyName(), defaultData)) {
                bean.setSelected(true);
            }
        }
        return myFilterBean1;
    }

    /**
     * Same pattern as addEventTypeFilter. "高", "中" and "低" carry "0", "1" and "2", so a smaller
     * code means a higher level.
     */
    public static MyFilterBean addEventLevelFilter(String defaultData) {
        List<MyFilterBean> node1 = new ArrayList<>();
        //第一级的筛选条件
        MyFilterBean myFilterBean1 = new MyFilterBean(TYPE_EVENT_LEVEL,
                "事件等级",
                TYPE_EVENT_LEVEL,
                1,
                false,
                node1,
                null);
        //第二级的筛选条件
        MyFilterBean child_0 = new MyFilterBean("0",
                "高",
                "0", 2,
                true,
                null,
                myFilterBean1, false);
        MyFilterBean child_1 = new MyFilterBean("1",
                "中",
                "1", 2,
                true,
                null,
                myFilterBean1, false);
        MyFilterBean child_2 = new MyFilterBean("2",
                "低",
                "2", 2,
                true,
                null,
                myFilterBean1, false);

        node1.add(child_0);
        node1.add(child_1);
        node1.add(child_2);

        for (MyFilterBean bean : node1) {
            if (TextUtils.equals(bean.getKeyName(), defaultData)) {
                bean.setSelected(true);
            }
        }

        return myFilterBean1;
    }

    /**
     * Meter-type options built from pairs: first is id and value, second is the label. pairList
     * must be non-null.
     */
    public static MyFilterBean addMeterTypeFilter(List<Pair<String, String>> pairList, String defaultData) {
        List<MyFilterBean> node1 = new ArrayList<>();
        //第一级的筛选条件
        MyFilterBean myFilterBean1 = new MyFilterBean(TYPE_EVENT_METER_TYPE,
                "仪表类型",
                TYPE_EVENT_METER_TYPE,
                1,
                false,
                node1,
                null);
        //第二级的筛选条件
        for (Pair<String, String> pair : pairList) {
            MyFilterBean child_1 = new MyFilterBean(pair.first,
                    pair.second,
                    pair.first, 2,
                    true,
                    null,
                    myFilterBean1, false);

            node1.add(child_1);
        }

        // Matching runs after every pair is added. Two pairs with the same key both end up
        // selected by an equal default.
        for (MyFilterBean bean : node1) {
            if (TextUtils.equals(bean.getKeyName(), defaultData)) {
                bean.setSelected(true);
            }
        }
        return myFilterBean1;
    }

    /**
     * Same construction as addMeterTypeFilter under TYPE_EVENT_METER_CATEGORY. pairList must be
     * non-null.
     */
    public static MyFilterBean addMeterCategoryFilter(List<Pair<String, String>> pairList, String defaultData) {
        List<MyFilterBean> node1 = new ArrayList<>();
        //第一级的筛选条件
        MyFilterBean myFilterBean1 = new MyFilterBean(TYPE_EVENT_METER_CATEGORY,
                "仪表属性",
                TYPE_EVENT_METER_CATEGORY,
                1,
                false,
                node1,
                null);
        //第二级的筛选条件
        for (Pair<String, String> pair : pairList) {
            MyFilterBean child_1 = new MyFilterBean(pair.first,
                    pair.second,
                    pair.first, 2,
                    true,
                    null,
                    myFilterBean1, false);

            node1.add(child_1);
        }

        for (MyFilterBean bean : node1) {
            if (TextUtils.equals(bean.getKeyName(), defaultData)) {
                bean.setSelected(true);
            }
        }

        return myFilterBean1;
    }

    /**
     * Same construction again, under TYPE_EVENT_METER_STATUS with the title "提交状态".
     */
    public static MyFilterBean addMeterStatusFilter(List<Pair<String, String>> pairList, String defaultData) {
        List<MyFilterBean> node1 = new ArrayList<>();
        //第一级的筛选条件
        MyFilterBean myFilterBean1 = new MyFilterBean(TYPE_EVENT_METER_STATUS,
                "提交状态",
                TYPE_EVENT_METER_STATUS,
                1,
                false,
                node1,
                null);
        //第二级的筛选条件

        for (Pair<String, String> pair : pairList) {
            MyFilterBean child_1 = new MyFilterBean(pair.first,
                    pair.second,
                    pair.first, 2,
                    true,
                    null,
                    myFilterBean1, false);

            node1.add(child_1);
        }

        for (MyFilterBean bean : node1) {
            if (TextUtils.equals(bean.getKeyName(), defaultData)) {
                bean.setSelected(true);
            }
        }

        return myFilterBean1;
    }

    /**
     * The approval-status filter reuses TYPE_EVENT_METER_SEL_DATE as its type code with the title
     * "审核状态". Otherwise it matches the other pair-based factories.
     */
    public static MyFilterBean addApproveTypeFilter(List<Pair<String, String>> pairList, String defaultData) {
        List<MyFilterBean> node1 = new ArrayList<>();
        //第一级的筛选条件
        MyFilterBean myFilterBean1 = new MyFilterBean(TYPE_EVENT_METER_SEL_DATE,
                "审核状态",
                TYPE_EVENT_METER_SEL_DATE,
                1,
                false,
                node1,
                null);
        //第二级的筛选条件

        for (Pair<String, String> pair : pairList) {
            MyFilterBean child_1 = new MyFilterBean(pair.first,
                    pair.second,
                    pair.first, 2,
                    true,
                    null,
                    myFilterBean1, false);

            node1.add(child_1);
        }

        for (MyFilterBean bean : node1) {
            if (TextUtils.equals(bean.getKeyName(), defaultData)) {
                bean.setSelected(true);
            }
        }
        return myFilterBean1;
    }


    /*
     ************************************************************************************************************************************************
     * 构建楼盘ITEMS筛选条件
     * ************************************************************************************************************************************************
     */
    public static MyFilterBean addBuildingItems3(String tagName, List<Pair<String, String>> data, boolean defaultData) {
        // The root gets a single "全部" option, built with 3 as its fourth argument where list
        // options use 2, and with false as its fifth.
        List<MyFilterBean> node1 = new ArrayList<>();
        //第一级的筛选条件
        MyFilterBean myFilterBean1 = new MyFilterBean(TYPE_BUILDING_ITMS,
                tagName + "（可多选）",
                TYPE_BUILDING_ITMS,
                1,
                false,
                node1,
                null);
        //第二级的筛选条件
        MyFilterBean child_all = new MyFilterBean("-1",
                "全部" + tagName,
                "-1", 3,
                false,
                null,
                myFilterBean1, true);
        // The all-option is selected on every call, whatever defaultData holds.
        child_all.setSelected(true);
        node1.add(child_all);
        return myFilterBean1;
    }


    /**
     * Type "0" puts a "待提交" option with code "5" ahead of the rest and switches two labels to 出库
     * wording; any other type uses 入库 wording. type must be non-null: the first check is
     * null-safe, but the later type.equals("0") calls are not.
     */
    public static MyFilterBean addApplyCenterHouse(String type, String defaultData) {
        List<MyFilterBean> node1 = new ArrayList<>();
        //第一级的筛选条件
        MyFilterBean myFilterBean1 = new MyFilterBean(TYPE_EVENT_CENTER_SELECT,
                "状态",
                TYPE_EVENT_CENTER_SELECT,
                1,
                false,
                node1,
                null);
        //第二级的筛选条件
        if ("0".equals(type)) {
            MyFilterBean child_0 = new MyFilterBean("5",
                    "待提交",
                    "5", 2,
                    true,
                    null,
                    myFilterBean1);

            node1.add(child_0);
        }
        // Codes here are "1", "2", "4" and "6", plus "5" for type "0". addCenterHouse uses "1" to
        // "4" for matching labels, so code "4" is 已出库/已入库 here but 已驳回 there.
        MyFilterBean child_1 = new MyFilterBean("1",
                "待审批",
                "1", 2,
                true,
                null,
                myFilterBean1);
        MyFilterBean child_2 = new MyFilterBean("2",
                type.equals("0") ? "未出库" : "未入库",
                "2", 2,
                true,
                null,
                myFilterBean1);

        MyFilterBean child_3 = new MyFilterBean("4",
                type.equals("0") ? "已出库" : "已入库",
                "4", 2,
                true,
                null,
                myFilterBean1);

        MyFilterBean child_1_4 = new MyFilterBean("6",
                "已驳回",
                "6", 2,
                true,
                null,
                myFilterBean1);

        node1.add(child_1);
        node1.add(child_2);
        node1.add(child_3);
        node1.add(child_1_4);
        // For type "0" this loop also covers the 待提交 option added at the top.
        for (MyFilterBean bean : node1) {
            if (TextUtils.equals(bean.getKeyName(), defaultData)) {
                bean.setSelected(true);
            }
        }
        return myFilterBean1;
    }

    /**
     * The same labels without 待提交, under TYPE_EVENT_CENTER_SELECT_SP, with ids and values "1" to
     * "4" in display order.
     */
    public static MyFilterBean addCenterHouse(String type, String defaultData) {
        List<MyFilterBean> node1 = new ArrayList<>();
        //第一级的筛选条件
        MyFilterBean myFilterBean1 = new MyFilterBean(TYPE_EVENT_CENTER_SELECT_SP,
                "状态",
                TYPE_EVENT_CENTER_SELECT_SP,
                1,
                false,
                node1,
                null);
        //第二级的筛选条件
        MyFilterBean child_1 = new MyFilterBean("1",
                "待审批",
                "1", 2,
                true,
                null,
                myFilterBean1);
        MyFilterBean child_2 = new MyFilterBean("2",
                type.equals("0") ? "未出库" : "未入库",
                "2", 2,
                true,
                null,
                myFilterBean1);

        MyFilterBean child_3 = new MyFilterBean("3",
                type.equals("0") ? "已出库" : "已入库",
                "3", 2,
                true,
                null,
                myFilterBean1);

        MyFilterBean child_1_4 = new MyFilterBean("4",
                "已驳回",
                "4", 2,
                true,
                null,
                myFilterBean1);

        node1.add(child_1);
        node1.add(child_2);
        node1.add(child_3);
        node1.add(child_1_4);

        for (MyFilterBean bean : node1) {
            if (TextUtils.equals(bean.getKeyName(), defaultData)) {
                bean.setSelected(true);
            }
        }

        return myFilterBean1;
    }

    /**
     * One option per warehouse: getBranch_bn is id and value, getStorage_name is the label.
     * listBeans must be non-null.
     */
    public static MyFilterBean addCenterHouseList(String defaultData, List<CKListSearchBean.DataBean.ListBean> listBeans) {
        List<MyFilterBean> node1 = new ArrayList<>();
        //第一级的筛选条件
        MyFilterBean myFilterBean1 = new MyFilterBean(TYPE_EVENT_CENTER_SELECT_SP_LIST,
                "仓库",
                TYPE_EVENT_CENTER_SELECT_SP_LIST,
                1,
                false,
                node1,
                null);
        //第二级的筛选条件

        for (CKListSearchBean.DataBean.ListBean bean : listBeans) {
            MyFilterBean child = new MyFilterBean(bean.getBranch_bn(),
                    bean.getStorage_name(),
                    bean.getBranch_bn(), 2,
                    true,
                    null,
                    myFilterBean1);
            node1.add(child);
        }

        // A default equal to a branch code selects that warehouse. Two entries sharing a code
        // would both be selected.
        for (MyFilterBean bean : node1) {
            if (TextUtils.equals(bean.getKeyName(), defaultData)) {
                bean.setSelected(true);
            }
        }

        return myFilterBean1;
    }

    /***********************************************  自查抽检  ********************************************/

    public static void addPhaselLSelectAll(QueryParamBean.ValueBean bean, List<MyFilterBean> mylist, List<QueryRetrunBean.ValueBean.ContentBeanX> list, List<QueryRetrunBean.ValueBean.ContentBeanX.ContentBean> ztList) {
        // Clearing first makes the call a full rebuild. The caller's list object is refilled
        // rather than replaced, so any reference to mylist sees the new groups.
        mylist.clear();
        // bean must be non-null because its getters are called directly. Each status group is
        // added only when its QueryRetrunBean and its description are non-null, and the
        // description becomes the group title.
        QueryRetrunBean auditType = bean.getAuditType();
        if (auditType != null && auditType.getDesc() != null) {
            mylist.add(addPhaselLSelect(auditType.getDesc(), auditType.getValue(), type_phasell_select_type1));
        }
        // In this overload the round and round-state lists come from the caller, not from the
        // audit type. A null or empty list skips its group, which moves later groups up one index.
        if (list != null && list.size() >= 1) {
            mylist.add(addPhaselLSelectLc("轮次号", list, type_phasell_select_type5));
        }
        if (ztList != null && ztList.size() >= 1) {
            mylist.add(addPhaselLSelectLcType("轮次状态", ztList, type_phasell_select_type6));
        }
        {//复核情况
            QueryRetrunBean checkStatus = bean.getCheckStatus();
            if (checkStatus != null && checkStatus.getDesc() != null) {
                mylist.add(addPhaselLSelect(checkStatus.getDesc(), checkStatus.getValue(), type_phasell_select_type2));
            }
        }
        {//申诉情况
            QueryRetrunBean complainStatus = bean.getComplainStatus();
            if (complainStatus != null && complainStatus.getDesc() != null) {
                mylist.add(addPhaselLSelect(complainStatus.getDesc(), complainStatus.getValue(), type_phasell_select_type4));
            }
        }
        {
            QueryRetrunBean reviewStatus = bean.getReviewStatus();
            if (reviewStatus != null && reviewStatus.getDesc() != null) {
                mylist.add(addPhaselLSelect(reviewStatus.getDesc(), reviewStatus.getValue(), type_phasell_select_type3));
            }
        }
    }

    /**
     * This overload takes rounds and round states from the flagged audit-type values instead of
     * from extra arguments. The three status groups are handled as in the other overload.
     */
    public static void addPhaselLSelectAll(QueryParamBean.ValueBean bean, List<MyFilterBean> mylist) {
        mylist.clear();
        {
            QueryRetrunBean auditType = bean.getAuditType();
            if (auditType != null && auditType.getDesc() != null) {
                mylist.add(addPhaselLSelect(auditType.getDesc(), auditType.getValue(), type_phasell_select_type1));
            }
            // Each flagged audit-type value contributes its own round group. Two flagged values
            // therefore add two groups, both tagged type5.
            if (auditType != null && auditType.getValue() != null) {
                //轮次号和轮次状态取自选中的检查类型
                for (QueryRetrunBean.ValueBean valueBean : auditType.getValue()) {
                    if (valueBean.isFlag()) {
                        List<QueryRetrunBean.ValueBean.ContentBeanX> lcListBeans = valueBean.getContent();
                        if (lcListBeans != null && lcListBeans.size() >= 1) {
                            mylist.add(addPhaselLSelectLc("轮次号", lcListBeans, type_phasell_select_type5));
                        }
                        // A flagged value with a null round list adds nothing further and the loop
                        // moves to the next value.
                        if (lcListBeans == null) {
                            continue;
                        }
                        boolean addlc = false;

                        // Every flagged round adds a state group from its own content. With rounds
                        // R1 and R2 and only R2 flagged, R2's states are added once.
                        for (QueryRetrunBean.ValueBean.ContentBeanX contentBeanX : lcListBeans) {
                            boolean flag = contentBeanX.isFlag();
                            if (flag) {
                                addlc = true;
                                List<QueryRetrunBean.ValueBean.ContentBeanX.ContentBean> stateList = contentBeanX.getContent();
                                if (stateList != null && stateList.size() >= 1) {
                                    mylist.add(addPhaselLSelectLcType("轮次状态", stateList, type_phasell_select_type6));
                                }
                            }
                        }
                        //没有选中的轮次时取第一个轮次的状态
                        if (!addlc && lcListBeans.size() >= 1) {
                            // With neither R1 nor R2 flagged, R1's states are used instead. If
                            // that list is null or empty, no state group appears.
                            List<QueryRetrunBean.ValueBean.ContentBeanX.ContentBean> stateList = lcListBeans.get(0).getContent();
                            if (stateList != null && stateList.size() >= 1) {
                                mylist.add(addPhaselLSelectLcType("轮次状态", stateList, type_phasell_select_type6));
                            }
                        }
                    }
                }
            }
        }
        {//复核情况
            // The status groups follow the round groups in the same order as in the other
            // overload: check, complaint, review.
            QueryRetrunBean checkStatus = bean.getCheckStatus();
            if (checkStatus != null && checkStatus.getDesc() != null) {
                mylist.add(addPhaselLSelect(checkStatus.getDesc(), checkStatus.getValue(), type_phasell_select_type2));
            }
        }
        {//申诉情况
            QueryRetrunBean complainStatus = bean.getComplainStatus();
            if (complainStatus != null && complainStatus.getDesc() != null) {
                mylist.add(addPhaselLSelect(complainStatus.getDesc(), complainStatus.getValue(), type_phasell_select_type4));
            }
        }
        {
            QueryRetrunBean reviewStatus = bean.getReviewStatus();
            if (reviewStatus != null && reviewStatus.getDesc() != null) {
                mylist.add(addPhaselLSelect(reviewStatus.getDesc(), reviewStatus.getValue(), type_phasell_select_type3));
            }
        }
    }

    /**
     * Builds one group from server values. The root takes the caller's type code and title. Every
     * child gets the fixed id "2", so children differ only by value and label. itemValueBeanList
     * must be non-null.
     */
    public static MyFilterBean addPhaselLSelect(String domainName, List<QueryRetrunBean.ValueBean> itemValueBeanList, String tpe) {

        List<MyFilterBean> node1 = new ArrayList<>();

        //第一级的筛选条件
        MyFilterBean myFilterBean1 = new MyFilterBean(tpe,
                domainName,
                tpe,
                1,
                false,
                node1,
                null);

        for (int i = 0; i < itemValueBeanList.size(); i++) {
            String value = "";
            String name = "";
            // A null value becomes "-1"; otherwise String.valueOf gives the text. Values [null, 3]
            // yield children "-1" and "3".
            if (itemValueBeanList.get(i).getValue() == null) {
                value = "-1";
            } else
                value = String.valueOf(itemValueBeanList.get(i).getValue());
            name = itemValueBeanList.get(i).getName();
            MyFilterBean child = new MyFilterBean(
                    "2",
                    name,
                    value,
                    2,
                    true,
                    null,
                    myFilterBean1);
            // Selection comes from isFlag, not from a default argument. Several flagged entries
            // give several selected children.
            if (itemValueBeanList.get(i).isFlag()) {
                child.setSelected(true);
            }
            node1.add(child);
        }
        return myFilterBean1;
    }

    /**
     * The same rules as addPhaselLSelect, applied to round entries: fixed id "2", null value as
     * "-1", selection by isFlag.
     */
    public static MyFilterBean addPhaselLSelectLc(String domainName, List<QueryRetrunBean.ValueBean.ContentBeanX> itemValueBeanList, String tpe) {

        List<MyFilterBean> node1 = new ArrayList<>();

        //第一级的筛选条件
        MyFilterBean myFilterBean1 = new MyFilterBean(tpe,
                domainName,
                tpe,
                1,
                false,
                node1,
                null);

        for (int i = 0; i < itemValueBeanList.size(); i++) {
            String value = "";
            String name = "";
            if (itemValueBeanList.get(i).getValue() == null) {
                value = "-1";
            } else
                value = String.valueOf(itemValueBeanList.get(i).getValue());
            name = itemValueBeanList.get(i).getName();
            MyFilterBean child = new MyFilterBean(
                    "2",
                    name,
                    value,
                    2,
                    true,
                    null,
                    myFilterBean1);
            if (itemValueBeanList.get(i).isFlag()) {
                child.setSelected(true);
            }
            node1.add(child);
        }
        return myFilterBean1;
    }

    /**
     * The same rules again, applied to round-state entries.
     */
    public static MyFilterBean addPhaselLSelectLcType(String domainName,
                                                      List<QueryRetrunBean.ValueBean.ContentBeanX.ContentBean> itemValueBeanList,
                                                      String tpe) {

        List<MyFilterBean> node1 = new ArrayList<>();

        //第一级的筛选条件
        MyFilterBean myFilterBean1 = new MyFilterBean(tpe,
                domainName,
                tpe,
                1,
                false,
                node1,
                null);

        for (int i = 0; i < itemValueBeanList.size(); i++) {
            String value = "";
            String name = "";
            if (itemValueBeanList.get(i).getValue() == null) {
                value = "-1";
            } else
                value = String.valueOf(itemValueBeanList.get(i).getValue());
            name = itemValueBeanList.get(i).getName();
            MyFilterBean child = new MyFilterBean(
                    "2",
                    name,
                    value,
                    2,
                    true,
                    null,
                    myFilterBean1);
            if (itemValueBeanList.get(i).isFlag()) {
                child.setSelected(true);
            }
            node1.add(child);
        }
        return myFilterBean1;
    }

    /***********************************************  整改单              ********************************************/
    public static void addPhaselLZGDSelectAll(ZGDQueryParamBean.ValueBean bean
            , List<MyFilterBean> mylist
            , String act1
            , String act2
            , String act3
            , String act4
            , String act5) {
        // mylist is cleared before the null check, so a null bean leaves the caller with an empty
        // list.
        mylist.clear();
        if (bean == null) return;
        // Only the first check-level entry is read. Later entries add no groups.
        if (bean.getCheckLevelList() != null && bean.getCheckLevelList().size() != 0) {
            List<ZGDQueryParamBean.ValueBean.CheckLevelListBean> checkStatus = bean.getCheckLevelList();
            if (checkStatus != null && checkStatus.size() >= 1) {
                {//检查年份
                    // yearList must be non-null: addPhaselLZGDSelect and the loop below both
                    // iterate it before the later null check.
                    List<ZGDQueryParamBean.ValueBean.CheckLevelListBean.YearListBean> yearList = checkStatus.get(0).getYearList();
                    mylist.add(addPhaselLZGDSelect("年份", yearList, type_phasell_zgd_select_type1, act1));

                    boolean isAdd = false;
                    for (ZGDQueryParamBean.ValueBean.CheckLevelListBean.YearListBean beanLc : yearList) {
                        // act1 must be non-null because trim is called on it. With a non-blank
                        // act1, the round group comes from the year whose key text equals act1.
                        // For years A and B with act1 equal to B's key text, B's rounds are added
                        // with act2 as their default.
                        if (!"".equals(act1.trim())) {
                            if (act1.equals(String.valueOf(beanLc.getKey()))) {
                                mylist.add(addPhaselLZGDLcSelect("轮次号", beanLc.getTurnsNoList(), type_phasell_zgd_select_type2, act2));
                                isAdd = true;
                            }
                        } else {
                            // With a blank act1, the first year that has status true and a
                            // non-empty round list supplies the round group, and isAdd stops later
                            // flagged years from adding more. A flagged year whose round list is
                            // null or empty does not set isAdd.
                            if (beanLc.isStatus()) {
                                List<ZGDQueryParamBean.ValueBean.CheckLevelListBean.YearListBean.TurnsNoListBean> lcIist = beanLc.getTurnsNoList();
                                if (lcIist != null && lcIist.size() >= 1) {
                                    if ("".equals(act1.trim())) {
                                        if (!isAdd)
                                            mylist.add(addPhaselLZGDLcSelect("轮次号", lcIist, type_phasell_zgd_select_type2, act2));
                                    }
                                    isAdd = true;
                                }
                            }
                        }
                    }
                    // Fallback when no round group was added: a blank act1 with no usable flagged
                    // year, or an act1 that matches no year key. The first year's rounds are then
                    // used, provided that list is non-null.
                    if (yearList != null && yearList.size() >= 1 && yearList.get(0).getTurnsNoList() != null && !isAdd) {
                        mylist.add(addPhaselLZGDLcSelect("轮次号", yearList.get(0).getTurnsNoList(), type_phasell_zgd_select_type2, act2));
                    }
                }
                // The status, function and business groups are added after the year and round
                // groups, with act3, act4 and act5 as defaults. The first level's getFunList and
                // getBizList must be non-null.
                mylist.add(addEventLevelFilterZgdType(act3));
                mylist.add(addPhaselLZGDLcSelectFunList("职能维度", checkStatus.get(0).getFunList(), type_phasell_zgd_select_type4, act4));
                mylist.add(addPhaselLZGDLcSelectFunList("业务维度", checkStatus.get(0).getBizList(), type_phasell_zgd_select_type5, act5));
            }
        }
    }

    /**
     * Year options: label and value both come from the year key, and every id is the fixed "2".
     */
    public static MyFilterBean addPhaselLZGDSelect(String domainName, List<ZGDQueryParamBean.ValueBean.CheckLevelListBean.YearListBean> itemValueBeanList, String tpe, String defaultData) {

        List<MyFilterBean> node1 = new ArrayList<>();

        //第一级的筛选条件
        MyFilterBean myFilterBean1 = new MyFilterBean(tpe,
                domainName,
                tpe,
                1,
                false,
                node1,
                null);
        boolean isadd = false;
        for (int i = 0; i < itemValueBeanList.size(); i++) {
            String value = "";
            String name = "";
            // A null key gives the value "-1", while the label is still String.valueOf of the key.
            if (itemValueBeanList.get(i).getKey() == null) {
                value = "-1";
            } else
                value = String.valueOf(itemValueBeanList.get(i).getKey());
            name = String.valueOf(itemValueBeanList.get(i).getKey());
            MyFilterBean child = new MyFilterBean(
                    "2",
                    name,
                    value,
                    2,
                    true,
                    null,
                    myFilterBean1);
            // "".endsWith(defaultData) is true only when defaultData is empty, and it throws for
            // null once a status-true entry is reached. The first status-true year is therefore
            // preselected only with an empty default. isadd is set on that first entry even when
            // nothing is selected, so later flagged entries are never preselected.
            if (itemValueBeanList.get(i).isStatus()) {
                if (!isadd)
                    if ("".endsWith(defaultData)) {
                        child.setSelected(true);
                    }
                isadd = true;
            }
            node1.add(child);
        }

        // The explicit default is applied after the loop. With default "B" and no year preselected
        // above, only the child whose key name is "B" is selected, whatever the status flags say.
        for (MyFilterBean bean : node1) {
            if (TextUtils.equals(bean.getKeyName(), defaultData)) {
                bean.setSelected(true);
            }
        }


        return myFilterBean1;
    }

    /**
     * The same selection rules as addPhaselLZGDSelect, applied to the round entries of one year.
     */
    public static MyFilterBean addPhaselLZGDLcSelect(String domainName, List<ZGDQueryParamBean.ValueBean.CheckLevelListBean.YearListBean.TurnsNoListBean> itemValueBeanList, String tpe, String defaultData) {

        List<MyFilterBean> node1 = new ArrayList<>();

        //第一级的筛选条件
        MyFilterBean myFilterBean1 = new MyFilterBean(tpe,
                domainName,
                tpe,
                1,
                false,
                node1,
                null);
        boolean isadd = false;
        for (int i = 0; i < itemValueBeanList.size(); i++) {
            String value = "";
            String name = "";
            if (itemValueBeanList.get(i).getKey() == null) {
                value = "-1";
            } else
                value = String.valueOf(itemValueBeanList.get(i).getKey());
            name = String.valueOf(itemValueBeanList.get(i).getKey());
            MyFilterBean child = new MyFilterBean(
                    "2",
                    name,
                    value,
                    2,
                    true,
                    null,
                    myFilterBean1);

            if (itemValueBeanList.get(i).isStatus()) {
                if (!isadd)
                    if ("".endsWith(defaultData)) {
                        child.setSelected(true);
                    }
                isadd = true;
            }
            node1.add(child);
        }
        for (MyFilterBean bean : node1) {
            if (TextUtils.equals(bean.getKeyName(), defaultData)) {
                bean.setSelected(true);
            }
        }
        return myFilterBean1;
    }

    /**
     * Seven fixed rectification states. Each id and value is the same code string, and they are
     * shown in the order added, ending with "closed".
     */
    public static MyFilterBean addEventLevelFilterZgdType(String defaultData) {
        List<MyFilterBean> node1 = new ArrayList<>();
        //第一级的筛选条件
        MyFilterBean myFilterBean1 = new MyFilterBean(type_phasell_zgd_select_type3,
                "整改单状态",
                type_phasell_zgd_select_type3,
                1,
                false,
                node1,
                null);
        //第二级的筛选条件
        MyFilterBean child_0 = new MyFilterBean("await_handle",
                "待处理",
                "await_handle", 2,
                true,
                null,
                myFilterBean1, false);
        MyFilterBean child_1 = new MyFilterBean("time_out",
                "整改超时",
                "time_out", 2,
                true,
                null,
                myFilterBean1, false);
        MyFilterBean child_2 = new MyFilterBean("await_lv1_check",
                "待复核（一级）",
                "await_lv1_check", 2,
                true,
                null,
                myFilterBean1, false);
        MyFilterBean child_3 = new MyFilterBean("await_lv2_check",
                "待复核（二级）",
                "await_lv2_check", 2,
                true,
                null,
                myFilterBean1, false);
        MyFilterBean child_3_3 = new MyFilterBean("await_hq_check",
                "待复核（总部）",
                "await_hq_check", 2,
                true,
                null,
                myFilterBean1, false);
        MyFilterBean child_4 = new MyFilterBean("finished",
                "整改完成",
                "finished", 2,
                true,
                null,
                myFilterBean1, false);
        MyFilterBean child_5 = new MyFilterBean("closed",
                "关闭",
                "closed", 2,
                true,
                null,
                myFilterBean1, false);

        node1.add(child_0);
        node1.add(child_1);
        node1.add(child_2);
        node1.add(child_3);
        node1.add(child_3_3);
        node1.add(child_4);
        node1.add(child_5);

        // A defaultData matching none of the seven codes leaves every state unselected.
        for (MyFilterBean bean : node1) {
            if (TextUtils.equals(bean.getKeyName(), defaultData)) {
                bean.setSelected(true);
            }
        }
        return myFilterBean1;
    }


    /**
     * Ids come from getSn and values from getKey, both through String.valueOf. methodBeans must be
     * non-null, and nothing is preselected.
     */
    public static MyFilterBean addAfterSalesType(List<ComplaintMethodBean> methodBeans) {
        List<MyFilterBean> node1 = new ArrayList<>();
        //第一级的筛选条件
        MyFilterBean myFilterBean1 = new MyFilterBean(type_after_sales_type,
                "业务类型",
                type_after_sales_type,
                1,
                false,
                node1,
                null);
        for (ComplaintMethodBean bean : methodBeans) {
            //第二级的筛选条件
            MyFilterBean child = new MyFilterBean(String.valueOf(bean.getSn())
                    , bean.getName()
                    , String.valueOf(bean.getKey())
                    , 2
                    , true
                    , null
                    , myFilterBean1);
            node1.add(child);
        }
        return myFilterBean1;
    }

    /**
     * A single child built with 3 as its fourth argument, as in addBuildingItems3, rather than the
     * 2 used for list options.
     */
    public static MyFilterBean addAfterSalesTime() {
        List<MyFilterBean> node1 = new ArrayList<>();
        //第一级的筛选条件
        MyFilterBean myFilterBean1 = new MyFilterBean(type_after_sales_time
                , "工单创建时间"
                , type_after_sales_time
                , 1
                , false
                , node1
                , null);
        // The label, value and id of this child are fixed literals; nothing from the caller
        // reaches it.
        MyFilterBean child = new MyFilterBean("0", "时间", "测试", 3, true, null, myFilterBean1);
        node1.add(child);
        return myFilterBean1;
    }

    /**
     * The root carries type_is_return. "是" (value "1") is listed before "否" (value "0"), and
     * nothing is preselected.
     */
    public static MyFilterBean addQuestionType() {
        List<MyFilterBean> node1 = new ArrayList<>();
        //第一级的筛选条件
        MyFilterBean myFilterBean1 = new MyFilterBean(type_is_return,
                "是否400驳回单",
                type_is_return,
                1,
                false,
                node1,
                null);
        //第二级的筛选条件
        MyFilterBean child_0 = new MyFilterBean("1", "是", "1", 2, true, null, myFilterBean1);
        MyFilterBean child_1 = new MyFilterBean("0", "否", "0", 2, true, null, myFilterBean1);
        node1.add(child_0);
        node1.add(child_1);
        return myFilterBean1;
    }

    /**
     * General form of addAfterSalesType in which the caller supplies the type code and the title.
     * methodBeans must be non-null.
     */
    public static MyFilterBean addDefaultType(List<ComplaintMethodBean> methodBeans, String type, String name_str) {
        List<MyFilterBean> node1 = new ArrayList<>();
        //第一级的筛选条件
        MyFilterBean myFilterBean1 = new MyFilterBean(type,
                name_str,
                type,
                1,
                false,
                node1,
                null);
        for (ComplaintMethodBean bean : methodBeans) {
            //第二级的筛选条件
            MyFilterBean child = new MyFilterBean(String.valueOf(bean.getSn())
                    , bean.getName()
                    , String.valueOf(bean.getKey())
                    , 2
                    , true
                    , null
                    , myFilterBean1);
            node1.add(child);
        }
        return myFilterBean1;
    }

    /**
     * Each string serves as id, label and value. itemValueBeanList must be non-null.
     */
    public static MyFilterBean addPhaselLZGDLcSelectFunList(String domainName, List<String> itemValueBeanList, String tpe, String defaultData) {
        List<MyFilterBean> node1 = new ArrayList<>();
        //第一级的筛选条件
        MyFilterBean myFilterBean1 = new MyFilterBean(tpe,
                domainName,
                tpe,
                1,
                false,
                node1,
                null);
        for (String pair : itemValueBeanList) {
            MyFilterBean child_1 = new MyFilterBean(pair,
                    pair,
                    pair, 2,
                    true,
                    null,
                    myFilterBean1, false);

            node1.add(child_1);
        }

        // A default selects every equal string, so duplicate entries give several selected
        // children.
        for (MyFilterBean bean : node1) {
            if (TextUtils.equals(bean.getKeyName(), defaultData)) {
                bean.setSelected(true);
            }
        }

        return myFilterBean1;
    }
}
