package com.ck.internalcontrol.bean;

/**
 * 附件列表适配器 loadList 的元素类型；loadList 不读任何字段。
 */
public class UploadFilesBean {
}
