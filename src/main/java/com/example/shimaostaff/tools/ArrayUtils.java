/*
 * A null-tolerant size helper, so callers can test for emptiness without a separate null check.
 */
package com.example.shimaostaff.tools;

import java.util.Collection;

/**
 * 集合工具
 */
public class ArrayUtils {

    /**
     * 集合长度，null 按 0 算
     */
    public static int size(Collection<?> collection) {
        return collection == null ? 0 : collection.size();
    }
}
