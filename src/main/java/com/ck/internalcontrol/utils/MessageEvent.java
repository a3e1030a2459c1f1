/*
 * Carries a message type and an optional payload between components; the int constants are the
 * known types, and object stays null when the one-argument constructor is used. msgType starts at
 * 0, equal to EVENT_MSG_SEL_PROJECT, but both constructors overwrite it.
 */
package com.ck.internalcontrol.utils;

public class MessageEvent {

    public static final int EVENT_MSG_SEL_PROJECT = 0;//选择项目
    public static final int EVENT_MSG_FINISH_ACTIVITY = 1;//关闭页面
    public static final int EVENT_MSG_REFRESH_PROJECT = 2;//刷新首页项目状态
    public static final int EVENT_MSG_REFRESH_METER_LIST = 3;//刷新和表列表状态
    public static final int EVENT_MSG_PHASELL_XM_FINISH = 4;//项目选择完成，进入明细数据填报页面
    public static final int EVENT_MSG_PHASELL_XM_ALL_FINISH = 5;//项目明细填报完成
    public static final int EVENT_MSG_SEL_PHASELL_ID = 6;//选择期数据
    public int msgType = 0;//消息类型
    public Object object;//内容

    public MessageEvent(int msgType) {
        this.msgType = msgType;
    }

    public MessageEvent(int msgType, Object object) {
        this.msgType = msgType;
        this.object = object;
    }
}
