/*
 * Holds one immutable item of six strings, set once in the constructor and exposed through getters
 * only.
 */
package com.example.shimaostaff.bean;

/**
 * 巡查项更新（updataBill）列表中的一项，由 fastjson 经 getter 转成 JSON。
 */
public class UpdateBillBean {
    private String content;
    private String id;
    private String picUrl;
    private String result;
    private String instId;
    private String checkId;

    /**
     * All six parameters are Strings, so passing them in the wrong order still compiles. Keep the
     * order content, id, picUrl, result, instId, checkId; renaming a getter renames its JSON key.
     */
    public UpdateBillBean(String content, String id, String picUrl, String result, String instId, String checkId) {
        this.content = content;
        this.id = id;
        this.picUrl = picUrl;
        this.result = result;
        this.instId = instId;
        this.checkId = checkId;
    }

    public String getContent() {
        return content;
    }

    public String getId() {
        return id;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public String getResult() {
        return result;
    }

    public String getInstId() {
        return instId;
    }

    public String getCheckId() {
        return checkId;
    }
}
