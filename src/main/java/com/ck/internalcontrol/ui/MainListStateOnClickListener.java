/*
 * Click listener that captures a flag, a context, a list, a text and a MainListBean.ValueBean when
 * it is built, and on each click passes them with the clicked view to MainListState's static
 * setState handler.
 */
package com.ck.internalcontrol.ui;

import android.content.Context;
import android.view.View;

import com.ck.internalcontrol.bean.MainListBean;

import java.util.List;

public final class MainListStateOnClickListener implements View.OnClickListener {
    public final boolean flag;
    public final Context context;
    public final List list;
    public final String text;
    public final MainListBean.ValueBean bean;

    public MainListStateOnClickListener(boolean flag, Context context, List list, String text, MainListBean.ValueBean bean) {
        this.flag = flag;
        this.context = context;
        this.list = list;
        this.text = text;
        this.bean = bean;
    }

    @Override
    public final void onClick(View view) {
        // Nothing here reads or changes the captured values; the click is handled entirely by
        // MainListState.
        MainListState._lambda$setState$6(this.flag, this.context, this.list, this.text, this.bean, view);
    }
}
