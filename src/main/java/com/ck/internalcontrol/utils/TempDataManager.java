/*
 * Holds app-wide working data in one lazily created instance: the project list, menu aliases, the
 * current review turn id and number, and the SubmitDataReq being assembled. The list setters copy
 * contents into the held list instead of replacing it. References returned earlier by the getters
 * therefore see later updates.
 */
package com.ck.internalcontrol.utils;

import com.ck.internalcontrol.bean.MainListBean;
import com.ck.internalcontrol.bean.SubmitDataReq;

import java.util.ArrayList;
import java.util.List;

public class TempDataManager {

    private volatile static TempDataManager instance;

    private List<MainListBean.ValueBean> mAllProjectList = new ArrayList<>();//项目列表
    private List<String> menuAliasList = new ArrayList<>();
    private String mCurTurnsId;//全局的评审id
    private String mCurTurnsNo;//评审期No.
    private SubmitDataReq submitDataReq;

    /**
     * Double-checked locking on the volatile field creates a single instance even when threads
     * race on first access.
     */
    public static TempDataManager getInstance() {
        if (instance == null) {
            synchronized (TempDataManager.class) {
                if (instance == null) {
                    instance = new TempDataManager();
                }
            }
        }

        return instance;
    }


    public List<MainListBean.ValueBean> getAllProjectList() {
        return mAllProjectList;
    }

    public String getCurTurnsId() {
        return mCurTurnsId;
    }

    public String getCurTurnsNo() {
        return mCurTurnsNo;
    }

    public SubmitDataReq getSubmitDataReq() {
        return submitDataReq;
    }


    /**
     * The getter hands out this same live list, so passing it back here clears it before the copy
     * and leaves it empty; a null argument throws after the clear.
     */
    public void setAllProjectList(List<MainListBean.ValueBean> list) {
        mAllProjectList.clear();
        this.mAllProjectList.addAll(list);
    }


    public void setCurTurnsId(String id) {
        this.mCurTurnsId = id;
    }

    public void setCurTurnsNo(String no) {
        this.mCurTurnsNo = no;
    }

    public List<String> getMenuAliasList() {
        return menuAliasList;
    }

    public void setMenuAliasList(List<String> menuAliasList) {
        this.menuAliasList.clear();
        this.menuAliasList.addAll(menuAliasList);
    }

    public void setSubmitDataReq(SubmitDataReq submitDataReq) {
        this.submitDataReq = submitDataReq;
    }

    /**
     * Empties the request's three collections in place and keeps the object; does nothing while no
     * request is set.
     */
    public void emptySubmitReq() {
        if (submitDataReq != null) {
            submitDataReq.getProjects().clear();
            submitDataReq.getDimensions().clear();
            submitDataReq.getItems().clear();
        }
    }

}
