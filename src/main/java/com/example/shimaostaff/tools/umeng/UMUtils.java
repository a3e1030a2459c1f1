/*
 * Thin static wrappers that forward events to MobclickAgent, plus createMap to build their
 * attribute maps from alternating strings.
 */
package com.example.shimaostaff.tools.umeng;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

/**
 * 友盟统计埋点
 */
public class UMUtils {

    /**
     * 计数事件
     */
    public static void onEvent(Context context, String eventId) {
        MobclickAgent.onEvent(context, eventId);
    }

    /**
     * 带属性的事件
     */
    public static void onEventObject(Context context, String eventId, Map<String, Object> map) {
        MobclickAgent.onEventObject(context, eventId, map);
    }

    /**
     * 按 键, 值, 键, 值 … 依次组成事件属性；个数为奇数时最后一个键不加入
     */
    public static Map<String, Object> createMap(String... keyValues) {
        Map<String, Object> map = new HashMap<>();
        // The loop steps by two while i + 1 < length. For ("a","1","b") only a=1 is added, and a
        // repeated key overwrites its earlier value.
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            map.put(keyValues[i], keyValues[i + 1]);
        }
        return map;
    }
}
