package com.example.shimaostaff.tools;

/**
 * 列表行内操作完成后通知列表刷新
 */
public interface OnListListener {

    /**
     * @param position 触发操作的行
     */
    void onRefrashListener(int position);
}
