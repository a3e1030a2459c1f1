/*
 * Carries one submission built around a user id, with lists of nested project, dimension and item
 * records, or with a list of common-issue records from the database package. The two constructors
 * fill different subsets. One sets projects, dimensions and items; the other sets projects and
 * common issues. Any list a constructor skips stays null until a setter fills it. The nested
 * static classes are mutable holders whose constructors set only identifying or scoring fields,
 * leaving the rest at Java defaults. Constructors, setters and getters store and return list
 * references as they are, so a change made through a caller's list is seen here.
 */
package com.ck.internalcontrol.bean;

import com.ck.internalcontrol.database.CommonIssuesData;

import java.math.BigDecimal;
import java.util.List;

public class SubmitDataReq {

    private String userId;
    /**
     * Set by both constructors, so of the four lists only this one is filled whichever form is
     * used.
     */
    private List<ProjectsBean> projects;
    private List<DimensionsBean> dimensions;

    private List<ItemsBean> items;
    /**
     * Holds records of the database package's common-issue type rather than a nested class from
     * this file. It is null after the four-argument constructor unless setCommonIssues is called.
     */
    private List<CommonIssuesData> commonIssues;

    /**
     * Returns null for a request built with the four-argument constructor before any setter call.
     */
    public List<CommonIssuesData> getCommonIssues() {
        return commonIssues;
    }

    public void setCommonIssues(List<CommonIssuesData> commonIssues) {
        this.commonIssues = commonIssues;
    }

    // 整体
    public SubmitDataReq(String userId, List<ProjectsBean> projects, List<DimensionsBean> dimensions, List<ItemsBean> items) {
        this.userId = userId;
        this.projects = projects;
        this.dimensions = dimensions;
        this.items = items;
    }

    // 常见问题
    public SubmitDataReq(String userId, List<ProjectsBean> projects, List<CommonIssuesData> commonIssues) {
        this.projects = projects;
        this.commonIssues = commonIssues;
        this.userId = userId;
    }

    /**
     * Null when the common-issue constructor was used and setDimensions was not called.
     */
    public List<DimensionsBean> getDimensions() {
        return dimensions;
    }

    /**
     * Null when the common-issue constructor was used and setItems was not called.
     */
    public List<ItemsBean> getItems() {
        return items;
    }

    public List<ProjectsBean> getProjects() {
        return projects;
    }

    public String getUserId() {
        return userId;
    }

    public void setDimensions(List<DimensionsBean> dimensions) {
        this.dimensions = dimensions;
    }

    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    public void setProjects(List<ProjectsBean> projects) {
        this.projects = projects;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Mutable holder for one project row. checkBy, checkComment and reviewStatus are set by
     * neither constructor and get values only through their setters.
     */
    public static class ProjectsBean {
        /**
         * 评审id
         */
        private String id;
        /**
         * 审核轮次项目id
         */
        private String auditTurnsId;
        /**
         * 项目经理
         */
        private String pmName;
        /**
         * No constructor sets it, so it stays null until setCheckBy is called.
         */
        private String checkBy;
        /**
         * 评审人
         */
        private String auditorsName;

        /**
         * 评审时间
         */
        private String checkDate;

        /**
         * 评审状态
         */
        private int checkStatus;

        /**
         * Null unless setCheckComment is called.
         */
        private String checkComment;

        /**
         * Stays 0 until setReviewStatus is called; a reader cannot tell this default from an
         * explicit 0.
         */
        private int reviewStatus;

        /**
         * Sets only the two ids. pmName, auditorsName and checkDate stay null, and checkStatus
         * stays 0.
         */
        public ProjectsBean(String id, String auditTurnsId) {
            this.id = id;
            this.auditTurnsId = auditTurnsId;
        }

        /**
         * Fills every field that carries a doc comment, but leaves checkBy and checkComment null
         * and reviewStatus at 0.
         */
        public ProjectsBean(String id, String auditTurnsId, String pmName, String auditorsName, String checkDate, int checkStatus) {
            this.id = id;
            this.auditTurnsId = auditTurnsId;
            this.pmName = pmName;
            this.auditorsName = auditorsName;
            this.checkDate = checkDate;
            this.checkStatus = checkStatus;
        }

        public String getCheckComment() {
            return checkComment;
        }

        public void setCheckComment(String checkComment) {
            this.checkComment = checkComment;
        }

        public String getAuditTurnsId() {
            return auditTurnsId;
        }

        public String getAuditorsName() {
            return auditorsName;
        }

        public String getCheckDate() {
            return checkDate;
        }

        public int getCheckStatus() {
            return checkStatus;
        }

        public String getId() {
            return id;
        }

        public String getPmName() {
            return pmName;
        }

        public void setAuditTurnsId(String auditTurnsId) {
            this.auditTurnsId = auditTurnsId;
        }

        public void setAuditorsName(String auditorsName) {
            this.auditorsName = auditorsName;
        }

        public void setCheckDate(String checkDate) {
            this.checkDate = checkDate;
        }

        public void setCheckStatus(int checkStatus) {
            this.checkStatus = checkStatus;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setPmName(String pmName) {
            this.pmName = pmName;
        }

        public String getCheckBy() {
            return checkBy;
        }

        public void setCheckBy(String checkBy) {
            this.checkBy = checkBy;
        }

        public int getReviewStatus() {
            return reviewStatus;
        }

        public void setReviewStatus(int reviewStatus) {
            this.reviewStatus = reviewStatus;
        }
    }

    /**
     * Mutable holder for one item. Which fields are filled depends on the constructor: a check
     * form, a dictionary-item form and a review form. Each of the three sets appId, auditTurnsId
     * and auditTurnsPrjId plus its own group of fields.
     */
    public static class ItemsBean {

        private String auditTurnsPrjId;
        private String checkDate;
        private String id;
        private String appId;
        /**
         * Declared as Integer, unlike the int doReviewCheck, so it stays null when the item is
         * built by the second or third constructor. Unboxing getDoCheck() into an int in that case
         * throws NullPointerException.
         */
        private Integer doCheck;
        private BigDecimal noReviewScore;
        /**
         * Defaults to 0, because no constructor sets it; only setIsCommonIssue changes it.
         */
        private int isCommonIssue;
        private int doReviewCheck;
        private String auditTurnsId;
        private BigDecimal reviewDeductScore;
        private BigDecimal checkDeductScore;
        private String itemCode;
        private String reviewDate;
        private BigDecimal noCheckScore;
        private String reviewComment;
        private String checkComment;
        private String checkBy;
        private String reviewBy;
        private String turnsFlag;
        private String checkPictures;
        private String reviewPictures;
        //用于保存字典项的ID
        private String itemId;
        //常见问题处保存业务维度的ID
        public String bizDimId;
        private BigDecimal commonRate;
        private String appTime;
        private String funcDimName;
        private String functionDimId;
        /**
         * An int, while the other scores here are BigDecimal. It defaults to 0 because no
         * constructor sets it.
         */
        private int settingScore;

        /**
         * Check form: the int doCheck is autoboxed into the Integer field. This constructor has
         * the same parameter count as the review form, and Java chooses between the two by the
         * types of the fourth and fifth arguments. For example, (app, turn, prj, 1, score, deduct,
         * pics, note) picks this one, while a BigDecimal followed by an int picks the review form.
         */
        public ItemsBean(String appId, String auditTurnsId, String auditTurnsPrjId, int doCheck, BigDecimal noCheckScore, BigDecimal checkDeductScore, String checkPictures, String checkComment) {
            this.appId = appId;
            this.auditTurnsId = auditTurnsId;
            this.auditTurnsPrjId = auditTurnsPrjId;
            this.doCheck = doCheck;
            this.noCheckScore = noCheckScore;
            this.checkDeductScore = checkDeductScore;
            this.checkPictures = checkPictures;
            this.checkComment = checkComment;
        }

        /**
         * Dictionary-item form: leaves every score, comment, picture and flag field null, doCheck
         * null and doReviewCheck 0. Unlike the other two constructors, it puts itemId second,
         * before the two turn ids. Because all four parameters are Strings, swapped arguments
         * still compile.
         */
        public ItemsBean(String appId, String itemId, String auditTurnsId, String auditTurnsPrjId) {
            this.appId = appId;
            this.itemId = itemId;
            this.auditTurnsId=auditTurnsId;
            this.auditTurnsPrjId=auditTurnsPrjId;
        }

        /**
         * Review form: the check-side fields stay null, doCheck stays null and itemId stays null.
         */
        public ItemsBean(String appId, String auditTurnsId, String auditTurnsPrjId, BigDecimal noReviewScore, int doReviewCheck, BigDecimal reviewDeductScore, String reviewPictures, String reviewComment) {
            this.appId = appId;
            this.auditTurnsId = auditTurnsId;
            this.auditTurnsPrjId=auditTurnsPrjId;
            this.doReviewCheck=doReviewCheck;
            this.noReviewScore=noReviewScore;
            this.reviewDeductScore=reviewDeductScore;
            this.reviewPictures=reviewPictures;
            this.reviewComment=reviewComment;
        }

        public String getAppId() {
            return appId;
        }

        public String getAppTime() {
            return appTime;
        }

        public String getAuditTurnsId() {
            return auditTurnsId;
        }

        public String getAuditTurnsPrjId() {
            return auditTurnsPrjId;
        }

        public String getBizDimId() {
            return bizDimId;
        }

        public String getCheckBy() {
            return checkBy;
        }

        public String getCheckComment() {
            return checkComment;
        }

        public String getCheckDate() {
            return checkDate;
        }

        public BigDecimal getCheckDeductScore() {
            return checkDeductScore;
        }

        public String getCheckPictures() {
            return checkPictures;
        }

        public BigDecimal getCommonRate() {
            return commonRate;
        }

        public int getDoReviewCheck() {
            return doReviewCheck;
        }

        public String getId() {
            return id;
        }

        public int getIsCommonIssue() {
            return isCommonIssue;
        }

        public String getItemCode() {
            return itemCode;
        }

        public String getItemId() {
            return itemId;
        }

        public BigDecimal getNoCheckScore() {
            return noCheckScore;
        }

        public BigDecimal getNoReviewScore() {
            return noReviewScore;
        }

        public String getReviewBy() {
            return reviewBy;
        }

        public String getReviewComment() {
            return reviewComment;
        }

        public String getReviewDate() {
            return reviewDate;
        }

        public BigDecimal getReviewDeductScore() {
            return reviewDeductScore;
        }

        public String getReviewPictures() {
            return reviewPictures;
        }

        public String getTurnsFlag() {
            return turnsFlag;
        }

        public void setAppId(String appId) {
            this.appId = appId;
        }

        public void setAppTime(String appTime) {
            this.appTime = appTime;
        }

        public void setAuditTurnsId(String auditTurnsId) {
            this.auditTurnsId = auditTurnsId;
        }

        public void setAuditTurnsPrjId(String auditTurnsPrjId) {
            this.auditTurnsPrjId = auditTurnsPrjId;
        }

        public void setBizDimId(String bizDimId) {
            this.bizDimId = bizDimId;
        }

        public void setCheckBy(String checkBy) {
            this.checkBy = checkBy;
        }

        public void setCheckComment(String checkComment) {
            this.checkComment = checkComment;
        }

        public void setCheckDate(String checkDate) {
            this.checkDate = checkDate;
        }

        public void setCheckDeductScore(BigDecimal checkDeductScore) {
            this.checkDeductScore = checkDeductScore;
        }

        public void setCheckPictures(String checkPictures) {
            this.checkPictures = checkPictures;
        }

        public void setCommonRate(BigDecimal commonRate) {
            this.commonRate = commonRate;
        }

        public void setDoReviewCheck(int doReviewCheck) {
            this.doReviewCheck = doReviewCheck;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setIsCommonIssue(int isCommonIssue) {
            this.isCommonIssue = isCommonIssue;
        }

        public void setItemCode(String itemCode) {
            this.itemCode = itemCode;
        }

        public void setItemId(String itemId) {
            this.itemId = itemId;
        }

        public void setNoCheckScore(BigDecimal noCheckScore) {
            this.noCheckScore = noCheckScore;
        }

        public void setNoReviewScore(BigDecimal noReviewScore) {
            this.noReviewScore = noReviewScore;
        }

        public void setReviewBy(String reviewBy) {
            this.reviewBy = reviewBy;
        }

        public void setReviewComment(String reviewComment) {
            this.reviewComment = reviewComment;
        }

        public void setReviewDate(String reviewDate) {
            this.reviewDate = reviewDate;
        }

        public void setReviewDeductScore(BigDecimal reviewDeductScore) {
            this.reviewDeductScore = reviewDeductScore;
        }

        public void setReviewPictures(String reviewPictures) {
            this.reviewPictures = reviewPictures;
        }

        public void setTurnsFlag(String turnsFlag) {
            this.turnsFlag = turnsFlag;
        }

        public String getFuncDimName() {
            return funcDimName;
        }

        public void setFuncDimName(String funcDimName) {
            this.funcDimName = funcDimName;
        }

        public String getFunctionDimId() {
            return functionDimId;
        }

        public void setFunctionDimId(String functionDimId) {
            this.functionDimId = functionDimId;
        }

        public int getSettingScore() {
            return settingScore;
        }

        public void setSettingScore(int settingScore) {
            this.settingScore = settingScore;
        }

        public Integer getDoCheck() {
            return doCheck;
        }

        /**
         * Accepts null, which the Integer field allows; setDoReviewCheck takes a primitive and
         * cannot.
         */
        public void setDoCheck(Integer doCheck) {
            this.doCheck = doCheck;
        }
    }

    /**
     * Mutable holder for per-dimension scores. Its only constructor sets the three ids, so each
     * BigDecimal score, plus auditorsName, id and appTime, stays null. Both status ints stay 0
     * until their setters are called.
     */
    public static class DimensionsBean {

        private int checkStatus;
        private BigDecimal checkDeductScore;
        private BigDecimal noCheckScore;
        private String auditTurnsId;
        private String id;
        private String appId;
        private BigDecimal noReviewScore;
        private BigDecimal checkFinalScore;
        private BigDecimal reviewDeductScore;
        private String auditorsName;
        private BigDecimal reviewFinalScore;
        private int reviewStatus;
        private String auditTurnsPrjId;
        private String appTime;


        /**
         * The order here is auditTurnsId then appId, while ItemsBean's constructors take appId
         * first. All three parameters are Strings, so swapping them compiles silently.
         */
        public DimensionsBean(String auditTurnsId, String appId, String auditTurnsPrjId) {
            this.auditTurnsId = auditTurnsId;
            this.appId = appId;
            this.auditTurnsPrjId = auditTurnsPrjId;
        }

        public String getAppId() {
            return appId;
        }

        public String getAppTime() {
            return appTime;
        }

        public String getAuditTurnsId() {
            return auditTurnsId;
        }

        public String getAuditTurnsPrjId() {
            return auditTurnsPrjId;
        }

        public String getAuditorsName() {
            return auditorsName;
        }

        public BigDecimal getCheckDeductScore() {
            return checkDeductScore;
        }

        public BigDecimal getCheckFinalScore() {
            return checkFinalScore;
        }

        public int getCheckStatus() {
            return checkStatus;
        }

        public String getId() {
            return id;
        }

        public BigDecimal getNoCheckScore() {
            return noCheckScore;
        }

        public BigDecimal getNoReviewScore() {
            return noReviewScore;
        }

        public BigDecimal getReviewDeductScore() {
            return reviewDeductScore;
        }

        public BigDecimal getReviewFinalScore() {
            return reviewFinalScore;
        }

        public int getReviewStatus() {
            return reviewStatus;
        }

        public void setAppId(String appId) {
            this.appId = appId;
        }

        public void setAppTime(String appTime) {
            this.appTime = appTime;
        }

        public void setAuditTurnsId(String auditTurnsId) {
            this.auditTurnsId = auditTurnsId;
        }

        public void setAuditTurnsPrjId(String auditTurnsPrjId) {
            this.auditTurnsPrjId = auditTurnsPrjId;
        }

        public void setAuditorsName(String auditorsName) {
            this.auditorsName = auditorsName;
        }

        public void setCheckDeductScore(BigDecimal checkDeductScore) {
            this.checkDeductScore = checkDeductScore;
        }

        public void setCheckFinalScore(BigDecimal checkFinalScore) {
            this.checkFinalScore = checkFinalScore;
        }

        public void setCheckStatus(int checkStatus) {
            this.checkStatus = checkStatus;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setNoCheckScore(BigDecimal noCheckScore) {
            this.noCheckScore = noCheckScore;
        }

        public void setNoReviewScore(BigDecimal noReviewScore) {
            this.noReviewScore = noReviewScore;
        }

        public void setReviewDeductScore(BigDecimal reviewDeductScore) {
            this.reviewDeductScore = reviewDeductScore;
        }

        public void setReviewFinalScore(BigDecimal reviewFinalScore) {
            this.reviewFinalScore = reviewFinalScore;
        }

        public void setReviewStatus(int reviewStatus) {
            this.reviewStatus = reviewStatus;
        }
    }
}
