/*
 * The minimum view contract: presenters reach the Android context through getContext.
 */
package com.ck.internalcontrol.base;

import android.content.Context;

/**
 * 内控模块 MVP 界面的基础接口，契约类里的 View 接口都继承它。
 */
public interface CkBaseView {

    Context getContext();
}
