/*
 * Callback that receives the position of a clicked tab item.
 */
package com.ck.internalcontrol.wedgit;

public interface TabItemConnectClickListener {
    public void onClick(int position);
}
