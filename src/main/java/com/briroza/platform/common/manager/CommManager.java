/*
 * Declares shared callback interfaces; AttentionCallback has one no-argument hook that runs once
 * an attention-related action has finished.
 */
package com.briroza.platform.common.manager;

/**
 * 模块公共回调
 */
public class CommManager {

    /**
     * 关注类操作完成后的回调
     */
    public interface AttentionCallback {
        void onAfter();
    }
}
