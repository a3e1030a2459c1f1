/*
 * Base of every view contract. Its only requirement is a Context from the screen.
 */
package com.example.shimaostaff.mvp;

import android.content.Context;

/**
 * 所有 MVP 界面的基础接口，契约类里的 View 接口都继承它。
 */
public interface BaseView {

    Context getContext();
}
