/*
 * Called by LoopView after every finished snap animation, even when the selected index did not
 * change.
 */
package com.ck.internalcontrol.wedgit.pickview;

/**
 * LoopView 滚动停下、选中项确定后的回调，item 为选中项的下标。
 */
public interface LoopListener {
    void onItemSelect(int item);
}
