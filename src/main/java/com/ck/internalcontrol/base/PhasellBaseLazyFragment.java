/*
 * An abstract lazily loaded fragment whose subclasses must let the host load a project item's
 * files, return their upload bean, and save the current entry.
 */
package com.ck.internalcontrol.base;

import com.ck.internalcontrol.bean.phasell.PhasellUploadBean;

/**
 * 二期自检详情页碎片基类：在懒加载碎片之上约定宿主界面调用的三个方法。
 */
public abstract class PhasellBaseLazyFragment extends BaseLazyFragment {

    public abstract void getProjectItemFiles(String theFather, String theFatherID);

    public abstract PhasellUploadBean getFileBean();

    public abstract void saveCurrentBean(String itemRequiredDocuments, String docName, Integer size);
}
