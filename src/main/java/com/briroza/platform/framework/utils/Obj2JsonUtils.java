package com.briroza.platform.framework.utils;

import com.alibaba.fastjson.JSON;

import java.util.Map;

/**
 * 对象转 JSON 字符串
 */
public class Obj2JsonUtils {

    /**
     * 键值对转为 JSON 对象字符串，例如 {"username":"a","password":"b"}
     */
    public static String map2json(Map<String, ?> map) {
        return JSON.toJSONString(map);
    }
}
