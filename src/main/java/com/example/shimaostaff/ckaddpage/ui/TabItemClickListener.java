package com.example.shimaostaff.ckaddpage.ui;

import com.ck.internalcontrol.wedgit.TabItemConnectClickListener;

/**
 * 横向标签栏（HorizontalTabLayout 等）被点的标签位置回调，与内控模块的 TabItemConnectClickListener 相同。
 */
public interface TabItemClickListener extends TabItemConnectClickListener {
}
