/*
 * Read-only pairing of a docType with its list of FileBean requirements; docType is a boxed
 * Integer, so an absent type is null, not 0.
 */
package com.ck.internalcontrol.bean.phasell;

import java.util.List;

/**
 * 整改单可补充的资料（getSelfCheck 等接口）：docType 1 为自检资料，2 为抽检资料。
 */
public class FileDocBean {
    private Integer docType;
    private List<FileBean> itemRequiredDocumentsDTOS;

    public Integer getDocType() {
        return docType;
    }

    public List<FileBean> getItemRequiredDocumentsDTOS() {
        return itemRequiredDocumentsDTOS;
    }
}
