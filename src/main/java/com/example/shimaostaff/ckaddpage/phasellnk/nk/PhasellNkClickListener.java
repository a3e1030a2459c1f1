/*
 * Captures a flag, a context, a list, a text and a value bean when it is built, and hands them
 * with the clicked view to a static handler in PhasellNkListState on each click.
 */
package com.example.shimaostaff.ckaddpage.phasellnk.nk;

import android.content.Context;
import android.view.View;

import com.ck.internalcontrol.bean.MainListBean;

import java.util.List;

/** Forwards a click with its captured arguments to PhasellNkListState's setState handler. */
public final class PhasellNkClickListener implements View.OnClickListener {
    public final boolean flag;

    public final Context context;

    public final List list;

    public final String text;

    public final MainListBean.ValueBean valueBean;

    public PhasellNkClickListener(boolean flag, Context context, List list, String text, MainListBean.ValueBean valueBean) {
        this.flag = flag;
        this.context = context;
        this.list = list;
        this.text = text;
        this.valueBean = valueBean;
    }

    @Override
    public final void onClick(View view) {
        // The fields are final and set only in the constructor, so every click on the same
        // listener passes the same captured arguments; to pass different values a new listener
        // must be built and set on the view.
        PhasellNkListState._lambda$setState$6(this.flag, this.context, this.list, this.text, this.valueBean, view);
    }
}
