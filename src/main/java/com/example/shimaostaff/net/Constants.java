/*
 * Gathers, as interface constants, the rectification status strings, tab indices, request codes
 * and HTTP endpoint addresses. Almost every address joins a base from Consts (commonBaseUrl,
 * baseEnterGuardUrl or commonSmshibin) with a fixed path. The exception is centerHouseDKList,
 * which calls CoreManage.getmCenterHouseUrl(); that makes it a non-constant field, so the call
 * runs when the interface is first initialized and its result is kept for good, even the text
 * "null" if the call returns null. All fields are implicitly public, static and final, so no
 * address follows a later change to its base. Addresses ending in '/', '=' or '?' are prefixes
 * that callers finish by appending an id, a query value or a query string.
 */
package com.example.shimaostaff.net;

import com.ck.internalcontrol.CoreManage;
import com.example.shimaostaff.Consts;

import static com.example.shimaostaff.Consts.baseEnterGuardUrl;
import static com.example.shimaostaff.Consts.commonBaseUrl;
import static com.example.shimaostaff.Consts.commonSmshibin;

/**
 * describe:引用的资源
 */
 
public interface Constants {

    /**整改单状态*/
    interface RectificationStatus {
        String tabId = "";//整改单id
        /**
         * Each status from here to closed uses its own field name as its value, so the constant
         * and the status text are the same string; compare them with equals rather than ==, since
         * strings built at run time are different objects.
         */
        String time_out = "time_out";//已超时
        String await_dispatch = "await_dispatch";//待派工（待提交）
        String await_handle = "await_handle";//待处理（待上传银川运营商）
        String await_lv1_check = "await_lv1_check";//待一级复核（待审批）
        String await_lv2_check = "await_lv2_check";//待二级复核（待上传集团）
        String await_hq_check = "await_hq_check";//待总部复核（待集团审批）
        String finished = "finished";//已完成（已复核）
        String closed = "closed";//已关闭
    }
    //任务
    int TAB_TODO_FOLLOW = 0;//待关注的任务
    /**
     * The six tab values run from 0 to 5 with no gaps or repeats; a new tab needs an unused
     * number, such as 6, to stay distinct from the others.
     */
    int TAB_TODO_FEEDBACK = 1;//待反馈的任务
    int TAB_FOLLOWED = 2;//已关注的任务
    int TAB_FINISHED = 3;//已完成的任务
    int TAB_FORWARD_TO_ME = 4;//转发给我的工作
    int TAB_QIANG_DAN = 5;//工单抢单


    /**
     * Request codes 0 to 9, together with 100 to 109 below, make twenty distinct values; a new
     * code must avoid all of them so that code comparing against these constants can still tell
     * the requests apart.
     */
    int request_code_0 = 0;//PartFragment登录
    int request_code_1 = 1;//PartFragment菜单权限
    int request_code_2 = 2;//PartFragment待办
    int request_code_3 = 3;//PartFragment待办已办量
    int request_code_4 = 4;//PartFragment投诉处理信息
    int request_code_5 = 5;//等级
    int request_code_6 = 6;//预算已使用率
    int request_code_7 = 7;//版本更新
    int request_code_8 = 8;//应用跳转 后台检验
    int request_code_9 = 9;//zgd	整改单列表
    /**
     * Codes 100 to 109 carry no description here; only their numeric distinctness from each other
     * and from 0 to 9 is fixed.
     */
    int request_code_100 = 100;
    int request_code_101 = 101;
    int request_code_102 = 102;
    int request_code_103 = 103;
    int request_code_104 = 104;
    int request_code_105 = 105;
    int request_code_106 = 106;
    int request_code_107 = 107;
    int request_code_108 = 108;
    int request_code_109 = 109;

    //工单
    String getZGDlist = Consts.commonBaseUrl + "audit/api/audit/v1/reportController/check/level";//整改单等级列表
    /**
     * Uses the qualified Consts.commonBaseUrl, while most entries below use the static import;
     * both name the same field and give identical prefixes. If that field is itself a compile-time
     * constant, this concatenation is one too and is copied into each class that reads it, so a
     * change to the base needs those classes recompiled.
     */
    String getZGDType = Consts.commonBaseUrl + "audit/api/audit/v1/reportController/all/column/type";//整改单类型列表

    /**
     * Holds only a relative path with no base in front, unlike its neighbours. It equals the
     * common prefix of the letter addresses further down, such as UrlAllLetterByUserId, which
     * prepend commonBaseUrl themselves.
     */
    String appLetterTask = "customer/appConf/api/appLetterTask/";//私信消息

    // 上传地址
    String upload = Consts.commonBaseUrl + "portal/system/file/v1/upload";    //上传文件
    /**
     * Same upload path as upload above, but on baseEnterGuardUrl. The ForMenjin fields further
     * down follow the same pattern of one path on two bases.
     */
    String uploadForMenjin = Consts.baseEnterGuardUrl + "portal/system/file/v1/upload";    //上传文件
    /**
     * Shares the portal/system/file/v1 prefix with upload; the file to fetch is not part of this
     * string, so the caller has to supply it.
     */
    String download = Consts.commonBaseUrl + "portal/system/file/v1/downloadFile";    //下载文件

    //一、模块
    /***
     * 1.1	登入
     */
    String Urllogin = commonBaseUrl + "uc/auth";

    //滑动验证码  新引入
    String UrlloginCheck = commonBaseUrl + "user-center/auth";
    //滑动验证码  新引入 账号校验
    String UrlloginCheckEd = commonBaseUrl + "user-center/api/on-blacklist";

    /**
     * UrldikuaiTestNew and UrldikuaiNew hold the identical string, base and path alike, so they
     * reach the same endpoint; editing one leaves the other unchanged.
     */
    String UrldikuaiTestNew = baseEnterGuardUrl + "user-center/api/usercenter/v1/ucOrg/queryChildrenByUserId";
    String UrldikuaiNew = baseEnterGuardUrl + "user-center/api/usercenter/v1/ucOrg/queryChildrenByUserId";
    /**
     * Same user-center path as the two above, but on commonBaseUrl instead of baseEnterGuardUrl,
     * so the host reached depends only on which of the three constants a caller picks.
     */
    String Urldikuai = commonBaseUrl + "user-center/api/usercenter/v1/ucOrg/queryChildrenByUserId";

    /**
     * 1.2 权限控制
     */
    String Urlquanxian = Consts.commonBaseUrl + "portal/sys/sysMenu/v1/getCurrentUserMenu?menuType=2";

    /**
     * 事业部运营数据分析
     */
    String Urlsyyysjl = commonBaseUrl + "app/fee/proxy/api/fee/fee-center/api/getTotalRate";

    /**计划巡查派工待办数量**/
    String UrlJHXCPGDNum = commonBaseUrl + "resource-workorder/res-order/plan/waitCount";

    /**不同工单待办数量**/
    String UrlTSWXBXNum = commonBaseUrl + "workOrder/workOrder/task/v1/getMapByUcDivKeys?defKeys=";

    String UrlDemsByUserAccount = commonBaseUrl + "uc/api/demension/v1/dems/getDemsByUserAccount";
    //二、工作台
    /**客户投诉*/
    /**待跟进**/
    /**NORMAL* 待分派 DELIVERTO 待跟进**/
    String Urlkhtsdgj = commonBaseUrl + "workOrder/workOrder/task/v1/getTodoListAliaForApp/customer_complain_flow/NORMAL,DELIVERTO";
    /**待反馈**/
    String Urlkhtsdfk = commonBaseUrl + "workOrder/workOrder/task/v1/getTodoListAliaForApp/customer_complain_flow/COMMU";
    /**已跟进**/
    String Urlkhtsygj = commonBaseUrl + "workOrder/workOrder/task/v1/getDoneListAliaForApp/customer_complain_flow";
    /**已办结**/
    String Urlkhtsybj = commonBaseUrl + "workOrder/workOrder/task/v1/getCompletedAliaForApp/customer_complain_flow";
    /**抄送我的**/
    String Urlkhtscswd = commonBaseUrl + "workOrder/workOrder/task/v1/getReceiverCopyToForApp/customer_complain_flow";

    /**客户投诉*/
    /**待跟进**/
    /**NORMAL* 待分派 DELIVERTO 待跟进**/
    String Urlkhtsdgj_fz = commonBaseUrl + "workOrder/workOrder/task/v1/getTodoListAliaForApp/customer_complain_flow_fz/NORMAL,DELIVERTO";
    /**待反馈**/
    String Urlkhtsdfk_fz = commonBaseUrl + "workOrder/workOrder/task/v1/getTodoListAliaForApp/customer_complain_flow_fz/COMMU";
    /**已跟进**/
    String Urlkhtsygj_fz = commonBaseUrl + "workOrder/workOrder/task/v1/getDoneListAliaForApp/customer_complain_flow_fz";
    /**已办结**/
    String Urlkhtsybj_fz = commonBaseUrl + "workOrder/workOrder/task/v1/getCompletedAliaForApp/customer_complain_flow_fz";
    /**抄送我的**/
    String Urlkhtscswd_fz = commonBaseUrl + "workOrder/workOrder/task/v1/getReceiverCopyToForApp/customer_complain_flow_fz";


    /**计划维护工单*/
    /**待跟进**/
    String Urldbjhgd = commonBaseUrl + "resource-workorder/res-order/plan/wait-process-list";
    /**已办结**/
    String Urlybjhgd = commonBaseUrl + "resource-workorder/res-order/plan/done";

    /**巡查工单**/
    /**待跟进**/
    String Urldbxcgd = commonBaseUrl + "resource-workorder/res-order/patrol/wait";
    /**已跟进**/
    String Urlybxcgd = commonBaseUrl + "resource-workorder/res-order/patrol/done";


    /**待跟进**/
    String Urldgjpgd = commonBaseUrl + "resource-workorder/res-order/distribute/wait";
    /**
     * Pairs with Urldgjpgd just above: the same distribute path, with done in place of wait.
     */
    String Urlybjpgd = commonBaseUrl + "resource-workorder/res-order/distribute/done";


    /****工单列表****/
    String Urlgdlbpgd = commonBaseUrl + "resource-workorder/res-order/distribute/listByResource";
    /**
     * The plan, inspect and patrol list addresses here share the res-order/<kind>/queryList shape,
     * so only the middle segment chooses which kind is listed. Urlgdlbpgd above uses
     * listByResource instead.
     */
    String Urlgdlbjhgd = commonBaseUrl + "resource-workorder/res-order/plan/queryList";
    //安全隐患
    String UrlgdlbjhgdBygcxj = commonBaseUrl + "resource-workorder/res-order/inspect/queryList";

    String Urlgdlbxcgd = commonBaseUrl + "resource-workorder/res-order/patrol/queryList";


    /***巡查工单详情***/
    String Urlxcgddbxq = commonBaseUrl + "resource-workorder/res-order/patrol/waitDetail";
    /**
     * The patrol addresses from Urlxcgddbxq to UrlxcgdGetTypeId all hang off
     * resource-workorder/res-order/patrol/, so a change to that prefix has to be made in each of
     * them separately.
     */
    String UrlxcgdPatrolClose = commonBaseUrl + "resource-workorder/res-order/patrol/close";//巡查 发起销单申请
    String UrlxcgdDoneDetail = commonBaseUrl + "resource-workorder/res-order/patrol/doneDetail";//巡查 已办详情
    String UrlxcgdProcess = commonBaseUrl + "resource-workorder/res-order/patrol/process";
    /**
     * Ends with a slash, so the caller appends a value as the final path segment; appending 42
     * gives an address ending in patrol/listDetail/42.
     */
    String UrlxcgdListDetail = commonBaseUrl + "resource-workorder/res-order/patrol/listDetail/";
    /**
     * Ends in ?instId=, so the caller appends the value directly. It goes in exactly as written,
     * so characters that need URL encoding must be encoded first, and any further parameters must
     * start with '&', not '?'.
     */
    String UrlxcgdSubmitCheck = commonBaseUrl + "resource-workorder/res-order/patrol/submitCheck?instId=";
    /**
     * Same pattern as the line above, with the code parameter; appending X gives an address ending
     * in getTypeId?code=X.
     */
    String UrlxcgdGetTypeId = commonBaseUrl + "resource-workorder/res-order/patrol/getTypeId?code=";


    /**
     * Also under the patrol prefix, even though it sits apart from the others; it targets
     * uploadCheck, whereas UrlxcgdSubmitCheck targets submitCheck.
     */
    String updataBill = commonBaseUrl + "resource-workorder/res-order/patrol/uploadCheck";//巡查 上传校验

    /**
     * The path sits directly under the base with no service segment, unlike the other addresses in
     * this interface.
     */
    String UrlxcgdServerTime = commonBaseUrl + "serverTime";

    /**基础数据**/
    String UrlxcgdResourceWait = commonBaseUrl + "resource/res-order/resource/wait";//设备申领 待办分页查询
    /**
     * Mirrors UrlxcgdResourceWait with history in place of wait. Both sit under
     * resource/res-order, not resource-workorder/res-order like the work-order lists above.
     */
    String UrlxcgdResourceHistory = commonBaseUrl + "resource/res-order/resource/history";//设备申领 已办分页查询
    /**
     * The trailing slash means the caller appends a value as the last path segment; the wait and
     * history addresses above take no value in the string.
     */
    String UrlxcgdResourceDetail = commonBaseUrl + "resource/res-order/resource/detail/";//设备申领


    /**工单类型*/
    String UrlxcgdWorkorderTypeAndLine = commonBaseUrl + "workOrder/workOrder/bizData/v1/getBaseList?categoryKey=workorder_type_and_line";
    /**投诉性质*/
    String UrlxcgdComplainProperty = commonBaseUrl + "portal/sys/dataDict/v1/getByTypeKey?typeKey=complain_property";//获取投诉性质标签
    /**工单状态*/
    String UrlxcgdWorkOrderStatus = commonBaseUrl + "portal/sys/dataDict/v1/getByTypeKey?typeKey=";//获取投诉状态标签  最后边参数拼接
    /**客户投诉事宜*/
    String UrlxcgdWorkOrderMatter = commonBaseUrl + "user-center/matter-new";
    /**查询案场名称*/
    String RECTIFICATION_SEARCH_URL = commonBaseUrl + "audit/api/audit/v1/rectificationOrder/rectification/org/name";

    /**客户投诉工单**/
    String UrlxcgdCustomerComplainFlow = commonBaseUrl + "workOrder/workOrder/task/v1/getWorkListBydefKeyForApp?defKey=customer_complain_flow";
    /**客户投诉工单**/
    String UrlxcgdCustomerComplainFlow_fz = commonBaseUrl + "workOrder/workOrder/task/v1/getWorkListBydefKeyForApp?defKey=customer_complain_flow_fz";
    /**客户投诉工单*投诉抄送人个人信息**/
    String UrlxcgdGetPersonWorkByKey = commonBaseUrl + "workOrder/workOrder/task/v1/getPersonWorkByKey/customer_complain_flow";
    /**客户报修工单*报修抄送人**/
    String UrlxcgdGetPersonWorkByKeyBX = commonBaseUrl + "workOrder/workOrder/task/v1/getPersonWorkByKey/customer_repair_flow";
    /**新建投诉维修工单**/
    String CREATE_TS_TIME = commonBaseUrl + "workOrder/build-manager/build/begin/";
    /**获取临时询问联系人**/
    String UrlxcgdInquiryData = commonBaseUrl + "portal/sys/dataDict/v1/getByTypeKey?typeKey=";
    /**新建投诉(微信工单未处理创建)**/
    String UrlxcgdTSGetBaseList = commonBaseUrl + "workOrder/workOrder/bizData/v1/getBaseList?categoryKey=workorder_type_and_line";
    /**根据父节点ID，获取下级行政划分数据范围树形结构数据（业务线和城市公司）**/
    String UrlxcgdGetTreeList = commonBaseUrl + "mdm/api/mdm/v1/divide/getTreeList?divideId=";
    /**客户投诉流程抄送**/
    String UrlxcgdAppendWorkOrder = commonBaseUrl + "workOrder/workOrder/task/v1/appendWorkOrder";
    /**根据所属项目代码组织ID（interiorCompanyId）获取，获取数据范围ID**/
    String UrlxcgdGetDivideIdByPlatCode = commonBaseUrl + "mdm/api/mdm/v1/divide/getDivideIdByPlatCode?code=";
    /**根据项目获取楼栋列表**/
    String UrlxcgdBuildingList = commonBaseUrl + "mdm/api/mdm/v1/building/list";
    /**根据楼栋获取单元列表**/
    String UrlxcgdUnitList = commonBaseUrl + "mdm/api/mdm/v1/unit/list";
    /**根据单元获取案场**/
    String UrlxcgdHouseList = commonBaseUrl + "mdm/api/mdm/v1/house/list";
    /**任务催单**/
    String UrlxcgdTaskRunStart = commonBaseUrl + "workOrder/workOrder/taskRun/v1/start";
    /**根据维修归类获取工单类型**/
    String UrlxcgdGetRepairTypeMapList = commonBaseUrl + "workOrder/workOrder/customerRepair/v1/getRepairTypeMapList";
    /**用户接口：报修区域（维修一级归类）**/
    String UrlxcgdRepairArea = commonBaseUrl + "portal/sys/dataDict/v1/getByTypeKey?typeKey=repair_area";
    /**用户接口：维修性质（维修二级归类）**/
    String UrlxcgdRepairNatureAssessment = commonBaseUrl + "portal/sys/dataDict/v1/getByTypeKey?typeKey=repair_nature_assessment";
    /**配合上门时段**/
    String UrlxcgdAppointTimePeriod = commonBaseUrl + "portal/sys/dataDict/v1/getByTypeKey?typeKey=appoint_time_period";
    /**客户报修工单提交**/
    String UrlxcgdCustomerRepairStart = commonBaseUrl + "workOrder/workOrder/customerRepair/v1/start";
    /**客户咨询工单**/
    String UrlxcgdCustomerEnquiryStart = commonBaseUrl + "workOrder/workOrder/customerEnquiry/v1/start";
    /**平改供点位放大类型**/
    String UrlxcgdPGdlx = commonBaseUrl + "portal/sys/dataDict/v1/getByTypeKey?typeKey=pgdlx";
    /**获取字典表资源大类**/
    String UrlxcgdRESOURCETYPE = commonBaseUrl + "portal/sys/sysType/v1/getTypesListByKey?typeKey=RESOURCE_TYPE";
    /**资源项目分页**/
    String UrlxcgdResourceBasicInfo = commonBaseUrl + "resource/resource-api/v1/resource-basic-info/dispatch";
    /**平改供，获取设备管理员**/
    String UrlxcgdByJobCodeAndOrgIdAndDimCodeDeeply = commonBaseUrl + "uc/api/user/v1/users/getByJobCodeAndOrgIdAndDimCodeDeeply";
    /**平改供，工单提交**/
    String UrlxcgdResOrderDistributeNew = commonBaseUrl + "resource-workorder/res-order/distribute/new";
    /**查询案场**/
    String getDeviceInfo = commonBaseUrl + "uc/api/org/v1/org/get?id=";
    /**根据用户账号获取所有用户信息**/
    String UrlxcgdGetUserByccount = commonBaseUrl + "uc/api/user/v1/user/getUser?account=";

    /**
     * Ends with a slash, so the caller appends the user id as a path segment;
     * UrlxcgdAddOrUpdateSlogan below carries no value in its address.
     */
    String UrlxcgdUserSloganRef = commonBaseUrl + "appcenter/api/appcenter/v1/userSloganRef/getByUserId/";
    //修改个性签名地址
    String UrlxcgdAddOrUpdateSlogan = commonBaseUrl + "appcenter/api/appcenter/v1/userSloganRef/addOrUpdateSlogan";
    String UrlxcgdUpdateUser = commonBaseUrl + "/uc/api/user/v1/user/updateUser";
    //意见反馈接口
    String UrlxcgdFeedbackAdd = commonBaseUrl + "appcenter/api/appcenter/v1/feedback/add";
    /**
     * The only address in this interface under the dashboard service prefix.
     */
    String UrlxcgdWorkOrderData = commonBaseUrl + "dashboard/dashboard/api/workOrderData";//首页-工单数据统计
    //更多
    String UrlxcgdUCuserDetails = commonBaseUrl + "user-center/api/usercenter/v1/ucUser/userDetails";
    //默认网格
    String UrlxcgdGridBasicInfo = commonBaseUrl + "user-center/grid-api/grid-basic-info/list";
    //    获取已完成数量
    String UrlxcgdGetOrderDoneCount = commonBaseUrl + "resource-workorder/res-order/plan/getOrderDoneCount?userId=";
    //    我的巡查获取类型和业务线
    String UrlxcgdGetLineAndType = commonBaseUrl + "resource/api/resource/v1/inspectionWorkGuidance/getLineAndType";
    //    根据父节点code获取字典值列表
    String UrlxcgdGetByTypeKey = commonBaseUrl + "portal/sys/dataDict/v1/getByTypeKey?typeKey=order_type";
    //    获取基地字典数据
    String UrlNKLineCodeByKey = commonBaseUrl + "portal/sys/dataDict/v1/getByTypeKey";
    //    待审批列表
    String UrlxcgdGetTodoListApprove = commonBaseUrl + "workOrder/workOrder/workOrderInnerAudit/v1/getTodoListApprove";
    //    已办审批列表
    String UrlxcgdGetDoneCompelteApprove = commonBaseUrl + "workOrder/workOrder/workOrderInnerAudit/v1/getDoneCompelteApprove";
    //    我的审批  我发起列表
    String UrlxcgdGetIInitiated = commonBaseUrl + "workOrder/workOrder/workOrderInnerAudit/v1/getIInitiated";
//    根据父节点code获取字典值列表（用于组合下拉框框数据）
    String UrlxcgdGetByTypeKeyForComBo = commonBaseUrl + "portal/sys/dataDict/v1/getByTypeKeyForComBo?typeKey=inner_audit_category";
//    获取字典表审批状态
    String UrlxcgdGetByTypeKeyInnerAuditStatus = commonBaseUrl + "portal/sys/dataDict/v1/getByTypeKey?typeKey=inner_audit_status";
//    获取工单详情
    String UrlxcgdGetInstBO = commonBaseUrl + "bpm-runtime/runtime/instance/v1/getInstBO?proInstId=";

//    设备是否关闭
    String UrlisClosed = commonBaseUrl + "resource-workorder/res-order/distribute/isClosed";

    /***************************************************************************************************************************************************************************
     * 投诉工单待抢单数量
     */
    String UrlqdNum = commonBaseUrl + "workOrder/workOrder/task/v1/getGrabCount";
    /***
     * 投诉工单待审批数量
     */
    String UrldspNum = commonBaseUrl + "workOrder/workOrder/task/v1/getUserAuditCount";
    String UrlxcgdWorkOrderInnerAudit = commonBaseUrl + "workOrder/workOrder/workOrderInnerAudit/v1/complete";

    /**获取项目id**/
    String UrlgetxmID = commonBaseUrl + "user-center/api/usercenter/v1/ucOrg/userList";

    /*
     * 纳税基地
     */
    String Urlgetndfl = commonBaseUrl + "financeallocate-api/v1/financeDetailDay/app/financeAllocate";


    /**
     * 获取用户详情
     **/
    String Urlyhxxxq = commonBaseUrl + "/uc/api/user/v1/user/getUser";

    String UrlBbGx = commonBaseUrl + "app/android/version";//最新版本号
    /**
     * Extends ticketHtmlUrl by url/ and ends with a slash, so callers append the rest of the page
     * path. planGDHtmlUrl below reuses this exact value.
     */
    String html5Url = commonBaseUrl + "h5-mobile/url/";//html5统一链接跳转

    /**
     * Everything after the '#' is a URL fragment, so whatever a caller appends becomes a
     * client-side route that the browser does not send to the server.
     */
    String hexingUrl = commonBaseUrl + "hexing-h5/#/";//合星h5

    /**
     * Follows the same fragment rule as hexingUrl, but the page is guarantee.html rather than the
     * site root, so routes appended here are resolved by that page.
     */
    String hexingUrl_bx = commonBaseUrl + "hexing-h5/guarantee.html#/";//合星h5


    /**
     * A prefix of html5Url: the two strings differ only by the trailing url/ segment.
     */
    String ticketHtmlUrl = commonBaseUrl + "h5-mobile/";//h5-mobile 的url

    /**
     * Takes its value from html5Url, so both hold the same string. Interface fields initialize in
     * textual order and html5Url is declared earlier, so it is already set when this line runs.
     */
    String planGDHtmlUrl = html5Url;//计划工单详情

    /**
     * The data address for approval details, under the workOrder service; approvalDetailWebUrl
     * below is an HTML page under h5-ext.
     */
    String queryApprovalDetailUrl = commonBaseUrl + "workOrder/workOrder/orderAudit/v1/queryApprovalDetailList";//审批详情接口地址
    /**
     * Ends with '?', so callers append the query string without their own '?'; appending a=1&b=2
     * gives historyStep.html?a=1&b=2.
     */
    String approvalDetailWebUrl = commonBaseUrl + "h5-ext/historyStep.html?";//审批详情H5web页面地址
    /**
     * Same '?' ending as approvalDetailWebUrl, so the appended query string follows directly after
     * businessDetailsInsight.html?.
     */
    String businessDetailsInsight = commonBaseUrl + "h5-ext/businessDetailsInsight.html?";//业务明细洞察
    //聊天室
    String RTC_status = commonBaseUrl + "user-center/api/usercen...1/ucUser/stateNotify";

    /**
     * 员工上报登记、查询接口
     */
    //查询列表
    String UrlHealthReport = commonBaseUrl + "customer/api/customer/v1/epidemicPreventionManage/staffHealthInfo/queryList";
    //新增/修改
    String UrlHealthReportOnly = commonBaseUrl + "customer/api/customer/v1/epidemicPreventionManage/staffHealthInfo/query";

    //获取工单列表 待办
    String nkApprovalList_todo = commonBaseUrl + "audit/api/audit/v1/auditTurnsProjectAppeal/approveList/1";
    //获取工单列表 已办
    String nkApprovalList_finished = commonBaseUrl + "audit/api/audit/v1/auditTurnsProjectAppeal/approveList/2";
    //我发起的
    String nkAppealLaunchList = commonBaseUrl + "audit/api/audit/v1/auditTurnsProjectAppeal/appealLaunchList";
    //审批操作
    String nkApprovalOperation = commonBaseUrl + "audit/api/audit/v1/auditTurnsProjectAppeal/approve";
    /**
     * Ends with a slash, so the detail is chosen by a value appended as the last path segment,
     * unlike the approve call just above, which carries none.
     */
    String nkAppealDetail = commonBaseUrl + "audit/api/audit/v1/auditTurnsProjectAppeal/getDetails/";

    /**
     * The four addresses from here span two services: the list, detail and update calls sit under
     * appcenter readMeter, while cbAppealcheck goes to workOrder/meterReading.
     */
    String cbApprovalList = commonBaseUrl + "appcenter/api/appcenter/v1/readMeter/getApprovalList";
    String cbApprovalDetail = commonBaseUrl + "appcenter/api/appcenter/v1/readMeter/getMeterInfoByMeterId";
    String cbAppealcheck = commonBaseUrl + "workOrder/meterReading/v1/complete";
    String cbAppealcheckAgain = commonBaseUrl + "appcenter/api/appcenter/v1/readMeter/updateReadMeter";

    //***********************************************************************围报警工单
    //报警工单列表接口
    String monitorAlarmWorkSheet = commonBaseUrl + "resource-workorder/res-order/monitor/list";

    //************************************************************************门禁模块
    /**
     * 获取门禁设备列表
     */
    String getDevicesByOrgId = commonBaseUrl + "customer/api/AcProperty/v1/acProperty/getDevicesByOrgId";
    /**
     * The counterpart of getDevicesByOrgId on baseEnterGuardUrl; the path is identical.
     */
    String getDevicesByOrgIdForMenjin = baseEnterGuardUrl + "customer/api/AcProperty/v1/acProperty/getDevicesByOrgId";
    /**
     * Routed through app/proxy/ before the customer path, unlike the direct customer/api addresses
     * around it.
     */
    String checkService = commonBaseUrl + "app/proxy/customer/api/appConf/v1/bannerConf/checkService";
    /**
     * 验证人脸
     */
    String updateFace = commonBaseUrl + "customer/api/AcProperty/v1/acProperty/updateFace";
    /**
     * As with the other ForMenjin pairs, only the base differs from the field above, and both
     * bases come from Consts.
     */
    String updateFaceForMenjin = baseEnterGuardUrl + "customer/api/AcProperty/v1/acProperty/updateFace";
    /**
     * 开门接口
     */

    String remoteOpenDoor = commonBaseUrl + "customer/api/AcProperty/v1/acProperty/remoteOpenDoor";
    String remoteOpenDoorForMenjin = baseEnterGuardUrl + "customer/api/AcProperty/v1/acProperty/remoteOpenDoor";
    /**
     * 俊和开门接口
     */
    String junheOpenDoor = commonBaseUrl + "customer/api/customer/v1/acUserOpenDoorHistory/jhrtOpenDoor";
    /**
     * On both bases, the jhrtOpenDoor path sits under acUserOpenDoorHistory, not under acProperty
     * like the other door addresses.
     */
    String junheOpenDoorForMenjin = baseEnterGuardUrl + "customer/api/customer/v1/acUserOpenDoorHistory/jhrtOpenDoor";
    /**
     * 获取人脸记录
     */
    String getFaceUrl = commonBaseUrl + "customer/api/AcProperty/v1/acProperty/getFaceUrl/";
    /**
     * Both getFaceUrl variants end with a slash, so a value appended by the caller becomes the
     * last path segment.
     */
    String getFaceUrlForMenjin = baseEnterGuardUrl + "customer/api/AcProperty/v1/acProperty/getFaceUrl/";
    /**
     * 审批管理
     */
    String nkRectificationList_list = commonBaseUrl + "audit/api/audit/v1/rectificationOrder/rectificationOrder/new/list";
    String nkRectificationList_todo = commonBaseUrl + "audit/api/audit/v1/rectificationOrder/todoList";
    String nkRectificationList_finished = commonBaseUrl + "audit/api/audit/v1/rectificationOrder/doneList";
    String nkRectificationList_all = commonBaseUrl + "audit/api/audit/v1/rectificationOrder/list";

    String nkgetOfflineTurns = commonBaseUrl + "audit/api/audit/v1/appOffline/getOfflineTurns";
    /**
     * Ends in auditItem/get/, so the item is selected by a value appended as the last path
     * segment; nkgetScore below works the same way.
     */
    String nkrectificationOrder = commonBaseUrl + "audit/api/audit/v1/auditItem/get/";
    /**
     * 续报-详情-评分
     */
    String nkgetScore = commonBaseUrl + "audit/api/audit/v1/auditTurnsProjectItems/get/";
    /**
     * 销单申请-转交环节-选择转交人
     */
    String queryUserJobNameList = commonBaseUrl + "user-center/api/usercenter/v1/ucOrgJob/queryUserJobNameList";
    /**
     * The user id is appended after userId=, so this address cannot carry a second parameter
     * unless it is joined with '&'.
     */
    String getUserById = commonBaseUrl + "uc/api/user/v1/user/getUserById?userId=";
    /**
     * 销单、转交、整改详情
     */
    String getNkRectificationUp = commonBaseUrl + "bpm-runtime/runtime/task/v1/complete";
    /**
     * 走势列表
     */
    String getNkHistory = commonBaseUrl + "audit/api/audit/v1/rectificationOrder/instanceFlowOpinions?instId=";
    String queryDonePageList = commonBaseUrl + "resource-workorder/api/v1/satisfactionQuestionnaireOrder/queryDonePageList";
    String todoList = commonBaseUrl + "resource-workorder/api/v1/satisfactionQuestionnaireOrder/todoList";
    /**
     * The same queryNewAppAllParams action as phase_ll_zgd_select further down, but under
     * reportController instead of internalRectificationOrder, so the two are separate endpoints.
     */
    String SCREENING_DATA_URL = commonBaseUrl + "audit/api/audit/v1/reportController/queryNewAppAllParams";

    //********************************************************************************私信消息跳转
    String UrlAllLetterByUserId = commonBaseUrl + "customer/appConf/api/appLetterTask/getAllLetterByUserId";
    /**私信列表全部标记为已读**/
    String UrlAllUpdateRead = commonBaseUrl + "customer/appConf/api/appLetterTask/allUpdateRead";
    /**私信列表标记为已读**/
    String UrlUpdateRead = commonBaseUrl + "customer/appConf/api/appLetterTask/updateReadPop";
    /**
     * Differs from UrlAllLetterByUserId above only by the missing All; like the other letter
     * addresses, it shares the appLetterTask relative prefix defined near the top.
     */
    String UrlLetterByUserId = commonBaseUrl + "customer/appConf/api/appLetterTask/getLetterByUserId";


    //东海资源工单
    /**待办工单**/
    String pollingTodoList = commonBaseUrl + "resource-workorder/workResource/wait";
    //已办
    String pollingDoneList = commonBaseUrl + "resource-workorder/workResource/done";
    //东海资源工单详情
    /**待办工单详情**/
    String pollingTodoDetails = commonBaseUrl + "resource-workorder/workResource/waitDetail";
    //东海资源工单详情
    /**待办已办工单详情**/
    String pollingDoneDetails = commonBaseUrl + "resource-workorder/workResource/doneDetail";
    //处理、手动流转待办
    /**处理、手动流转待办**/
    String pollingProcess = commonBaseUrl + "resource-workorder/workResource/uploadInstruction";
    //处理历史
    String pollingProcessHistory = commonBaseUrl + "resource-workorder/workResource/history";
    //关闭工单待办
    String pollingAskClose = commonBaseUrl + "resource-workorder/workResource/close";
    //结束流程工单待办
    String pollingEndProcess = commonBaseUrl + "resource-workorder/workResource/process";


    /**
     * 天眼接口
     */
    String urlTianyan = commonSmshibin + "appcenter/api/appcenter/v1/monitorEye/isOpen";
    /**
     * urlTianyan and the three addresses here are the only fields built on commonSmshibin, and
     * they differ only in the last monitorEye segment.
     */
    String urlTianyanBasicData = commonSmshibin + "appcenter/api/appcenter/v1/monitorEye/getRegionalBasicData";
    String urlTianyanCameraList = commonSmshibin + "appcenter/api/appcenter/v1/monitorEye/getCameraList";
    String urlTianyanVideoUrl = commonSmshibin + "appcenter/api/appcenter/v1/monitorEye/getVideoUrl";


    //-------------打开中台房 段 楼 单 户
    String centerAddressList = commonBaseUrl + "appcenter/appMiddle/getMassifIdByUserId?userId=";//用户ID查询
    /**
     * Ends with a slash, so an organization value is appended as a path segment. Unlike its two
     * neighbours, which sit under appcenter/appMiddle, it is on the user-center service.
     */
    String centerAddressSearchList = commonBaseUrl + "user-center/api/usercenter/v1/ucOrg/userListMerge/";  //组织ID查询程序
    /**
     * Ends in orgId=, so the caller appends the organization id as a query value.
     */
    String centerAddressSearchListgetSapCode = commonBaseUrl + "appcenter/appMiddle/getSapCode?orgId="; //组织ID查询sapcode

    /**
     * 中台访问地址
     */
    String centerHouseDKList = CoreManage.getmCenterHouseUrl()+"branch/list";

    /**
    * 内控
    */

    String phasellInit = commonBaseUrl + "audit/api/audit/v2/projectItem/initProjectItem/";

    /**
     * Ends with a slash, so the caller appends a value as the last path segment; phasellInit above
     * works the same way.
     */
    String getTurnsBizDimensions = commonBaseUrl+"audit/api/internal/setting/v2/getTurnsBizDimensions/";

    /**
     * The caller appends the turnsProjectId value directly after '='.
     */
    String getProjectItems = commonBaseUrl+"audit/api/audit/v2/projectItem/getProjectItems?turnsProjectId=";

    /**
     * dimensionCompleteByXM and dimensionCompleteByAll both take turnsProjectId appended after
     * '='; they differ only in the action segment, dimensionComplete versus projectComplete.
     */
    String dimensionCompleteByXM = commonBaseUrl +"audit/api/audit/v2/projectItem/dimensionComplete?turnsProjectId=";

    String dimensionCompleteByAll = commonBaseUrl +"audit/api/audit/v2/projectItem/projectComplete?turnsProjectId=";

    /**
     * Carries no query in the string, unlike the three projectItem addresses above, which end in
     * turnsProjectId=.
     */
    String dimensionCompleteQuery = commonBaseUrl +"audit/api/internal/projects/v2/queryParam";

    //分公司接口
    String phase_ll_zgd_list =  commonBaseUrl +"audit/api/audit/v1/internalRectificationOrder/listForAppNew";//整改单待办、已办、待审批列表
    /**
     * Returns the filter options for the list just above; both share the
     * internalRectificationOrder prefix.
     */
    String phase_ll_zgd_select = commonBaseUrl + "audit/api/audit/v1/internalRectificationOrder/queryNewAppAllParams";//筛选条件

    /**
     * deal, approve and reject share the internalRectificationOrder prefix, so the action taken is
     * selected only by the final segment.
     */
    String phase_ll_zgd_info_deal = commonBaseUrl + "audit/api/audit/v1/internalRectificationOrder/deal";//整改单处理

    String phase_ll_zgd_info_approve = commonBaseUrl + "audit/api/audit/v1/internalRectificationOrder/approve";//整改单审批通过

    String phase_ll_zgd_info_reject = commonBaseUrl + "audit/api/audit/v1/internalRectificationOrder/reject";//整改单审批驳回

    /**
     * Ends with a slash, so the caller appends the order value as the last path segment.
     */
    String getPhasellHistory = commonBaseUrl + "audit/api/audit/v1/internalRectificationOrder/historyList/";//获取整改流程

    /**
     * Ends with a slash after getByItemCode, so the item code is appended as a path segment, on
     * the v2 internalControlItem path.
     */
    String phase_ll_zgdgetByItemCode = commonBaseUrl + "audit/api/audit/v2/internalControlItem/getByItemCode/";//获取整改附件

    /**
     * The same rectification/org/name tail as RECTIFICATION_SEARCH_URL above, but under
     * internalRectificationOrder rather than rectificationOrder.
     */
    String phase_ll_xm = commonBaseUrl + "audit/api/audit/v1/internalRectificationOrder/rectification/org/name";//通过案场查询项目列表

    /**
     * appealPageList, verifyAppeal and getDetailsAppeal share audit/api/internal/projects/v2 with
     * dimensionCompleteQuery, and none of them carries a parameter in the string.
     */
    String phase_ll_appealPageList  = commonBaseUrl +"audit/api/internal/projects/v2/appealPageList";

    String phase_ll_verifyAppeal = commonBaseUrl +"audit/api/internal/projects/v2/verifyAppeal";

    String phase_ll_getDetailsAppeal = commonBaseUrl +"audit/api/internal/projects/v2/getDetailsAppeal";

    String phase_ll_getProjectItemFiles = commonBaseUrl +"audit/api/audit/v2/projectItem/getAllProjectItemRequiredCocuments";

    /**
     * Ends with a slash, so the caller appends a value as the last path segment under
     * wInspectionWorkOrderFlowMaster/updateDeal.
     */
    String phase_ll_updateDeal = commonBaseUrl +"resource-workorder/api/workorder/v1/wInspectionWorkOrderFlowMaster/updateDeal/";

    /**
     * getTransferEnabled and getForcedCloseEnabled share the workOrderConfig/v1/workOrderConfig
     * prefix and differ only in the final segment.
     */
    String phase_ll_getTransferEnabled = commonBaseUrl + "resource-workorder/api/workOrderConfig/v1/workOrderConfig/getTransferEnabled";

    String phase_ll_getForcedCloseEnabled = commonBaseUrl + "resource-workorder/api/workOrderConfig/v1/workOrderConfig/getForcedCloseEnabled";

    /**
     * Under the workOrder msgCopyTo service, unlike the workOrderInnerAudit approval lists above.
     */
    String OutTimeTodoListApprove = commonBaseUrl + "workOrder/api/msgCopyTo/v1/queryMsgCopyToList";

    /**
     * Like third_check_type below, the typeKey is fixed in the string, so nothing is appended;
     * UrlxcgdWorkOrderStatus instead leaves typeKey open.
     */
    String OutTimeTodoListSelect = commonBaseUrl + "portal/sys/dataDict/v1/getByTypeKey?typeKey=overtime_audit_type";
    String third_check_type= commonBaseUrl+"portal/sys/dataDict/v1/getByTypeKey?typeKey=third_check_type";
    /**================================================================================================================================================================================
     *
     * ---------------- 质量检查 -----------------------
     */
    //分公司三方待办，已办
    String qualityPageList = commonBaseUrl + "audit/thirdCheck/divides/v1/pageList";

    //质量检查待办评分
    String qualitytrueScore = commonBaseUrl  + "audit/thirdCheck/divides/v1/trueScore";

    //质量检查申诉记录
    String qualityappealPageList = commonBaseUrl + "audit/thirdCheck/divides/v1/appealPageListForApp";

    /*内部复核
    * */
    String insidePageList = commonBaseUrl + "audit/quality/divide/v1/pageList";

    /**
     * The quality review addresses from insidePageList to insideItemsComplete all use
     * audit/quality/divide/v1 and differ only in the last segment.
     */
    String insideInitProjectItem  = commonBaseUrl + "audit/quality/divide/v1/initProjectItem";

    String insideTurnsDimension = commonBaseUrl + "audit/quality/divide/v1/turnsDimension";

    String insideDivideItems = commonBaseUrl + "audit/quality/divide/v1/divideItems";

    String insideDeductItems = commonBaseUrl + "audit/quality/divide/v1/deductItems";

    String insideSubmitDivideItems = commonBaseUrl + "audit/quality/divide/v1/submitDivideItems";

    String insideTrueScore = commonBaseUrl + "audit/quality/divide/v1/scoreTrue";

    String insideItemsComplete = commonBaseUrl + "audit/quality/divide/v1/itemsComplete";

    /**
     * Although grouped with the quality review entries, this address uses
     * audit/thirdCheck/divides/v1, the prefix of the three quality-check addresses above.
     */
    String insideSpAppeal = commonBaseUrl + "audit/thirdCheck/divides/v1/appeal";

    //站内信
    String notificationList = commonBaseUrl + "user-center/api/usercenter/v1/notification/list";//列表消息
    /**
     * Ends in id=, so the caller appends the single notification id as the query value.
     */
    String notificationRead = commonBaseUrl + "user-center/api/usercenter/v1/notification/read?id=";//单个消息已读
    /**
     * Ends in ids=; how several ids are joined into one value is left to the caller.
     */
    String notificationReadAll = commonBaseUrl + "user-center/api/usercenter/v1/notification/readAll?ids=";//全部消息已读
    /**
     * Carries no parameter in the string, unlike the two read addresses above.
     */
    String notificationSize = commonBaseUrl + "user-center/api/usercenter/v1/notification/getWaitReadCount";//个数

/**
 * 个人设置
 **/
String getK2Account = commonBaseUrl + "appcenter/appConf/api/auth/getK2Account?appId=";

    //合星客户管理工作群
    String hexinCreateClrKey = commonBaseUrl + "user-center/api/usercenter/v1/ucWorkPost/getPostByOrgId/";
    /**主营业务**/
    String hexinCreateClrZyKey = commonBaseUrl + "user-center/api/usercenter/v1/ucWorkPost/getAllWorkPostByOrgIdAndPostId/";

    /**获取部门**/
    String hexinCreateClrZyCLRKey = commonBaseUrl + "user-center/api/usercenter/v1/ucWorkPost/getAllUserWorkPost/";
    /**获取省市区**/
    String hexinCreategetByTypeKey = commonBaseUrl + "portal/sys/dataDict/v1/getByTypeKey?typeKey=";
    /**资源大类**/
    String hexinCreategetTypesListByKey = commonBaseUrl + "portal/sys/dataDict/v1/getByTypeKey?typeKey=hxbxgw";
    /**发起合星维修工单**/
    String hexinCreategetstartWorkFlow = commonBaseUrl + "workOrder/hxCustomerRepair/v1/startWorkFlow";
    /**维修工单列表**/
    String hexinCreatepageList = commonBaseUrl + "resource-workorder/api/resource-workorder/v1/hxRepairOrderFlow/app/pageList";
    /**工单详情列表**/
    String hexinCreateproInstId = commonBaseUrl + "bpm-runtime/runtime/instance/v1/getInstBO?proInstId=";
    /**发起临时工单*/
    String hexinaddLSBlil = commonBaseUrl+"workOrder/hxTemporaryOrder/v1/startWorkFlow";
    /**发起整改单*/
    String hexinZGListBlil = commonBaseUrl+"workOrder/hxRectificationOrder/v1/startWorkFlow";
    /**工单待办，已办列表*/
    String hexinLSListBlills = commonBaseUrl+"workOrder/hxTemporaryOrder/v1/startWorkFlow";

    /**
     * Same hxRepairOrderFlow/app path as hexinCreatepageList, but ending in pageListForAppAll
     * rather than pageList.
     */
    String hexinBXListBlills_all = commonBaseUrl + "resource-workorder/api/resource-workorder/v1/hxRepairOrderFlow/app/pageListForAppAll";
    /**待办*/
    String hexinZGDListBlil = commonBaseUrl+"resource-workorder/api/hexing/v1/modifyWorkOrder/app/pageList";
    /**待办*/
    String hexinLSListBlil = commonBaseUrl+"resource-workorder/api/hexing/v1/extraWorkOrder/app/pageList";
    /*H5待办*/
    String hexinH5ZGListBlill = commonBaseUrl+"resource-workorder/api/hexing/v1/modifyWorkOrder/list";
    /*H5待办*/
    String hexinH5LSListBlill = commonBaseUrl+"resource-workorder/api/hexing/v1/extraWorkOrder/list";
    /*每日工单一键完成数量*/
    String hexineveryDay = commonBaseUrl+"resource-workorder/api/workorder/v1/wDailyWrokOrderFlowMaster/getDailyOrderFrequencyCount";
    /*每日工单待办*/
    String hexinEveryDayListBlill = commonBaseUrl+"resource-workorder/api/workorder/v1/wDailyWrokOrderFlowMaster/queryDailyOrderInfoApp";
    /*每日工单已办*/
    String hexinXQListBlill = commonBaseUrl+"resource-workorder/api/workorder/v1/wDailyWrokOrderFlowMaster/queryDailyOrderDoneList";
    /*每日工单验收*/
    String hexinEveryDesired = commonBaseUrl+"resource-workorder/api/workorder/v1/wDailyWrokOrderFlowMaster/query";
    /*客户联络维修工单完成*/
    String hxCustomerRepair = commonBaseUrl+"workOrder/hxCustomerRepair/v1/complete";
    /*公共返回我的办件*/
    String hxCustomerRepairZD = commonBaseUrl+"bpm-runtime/runtime/task/v1/delegate";
    /*公共转单*/
    String hxCustomerRepairZDNew = commonBaseUrl+"workOrder/hxDailyOrder/v1/transferOrder";
    /*临时快修H5 已办*/
    String hexinliList = commonBaseUrl+"resource-workorder/api/hexing/v1/extraWorkOrder/app/pageListForAppAll";
    /*整改单 H5 已办*/
    String hexinzgList = commonBaseUrl+"resource-workorder/api/hexing/v1/modifyWorkOrder/app/pageListForAppAll";
    /*每日工单负责人岗位*/
    String hexingetByTypeKey = commonBaseUrl+"portal/sys/dataDict/v1/getByTypeKey?typeKey=daily_order_principal_post";
    /*查询用户信息*/
    String hexingqueryUsersInfo = commonBaseUrl+"hexing/api/hexing/v1/dailyWorkPlan/queryUsersInfo";
    /*查询网格组织列表*/
    String hexingqueryHxGridOrgList = commonBaseUrl+"hexing/api/hexing/v1/ucOrg/queryHxGridOrgList";

    /**投顾**/
    //规则详情
    String toutuoguize = commonBaseUrl+"invest-h5/#/pages/opportunity/opportunity";
    //规则说明
    String toutuoguizeJumpUrl = commonBaseUrl+"invest-h5/#/pages/rule/rule";
}
