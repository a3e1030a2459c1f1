/*
 * Finds the activity's two @BindView views under a root view, assigns them to its fields and
 * clears them in unbind. The one-argument constructor uses the window's decor view as root, and a
 * missing or wrongly typed view fails with the quoted field name.
 */
package com.example.shimaostaff.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.shimaostaff.R;
import com.example.shimaostaff.view.SwitchView;

public class MessagePushActivity_ViewBinding implements Unbinder {
    private MessagePushActivity target;

    public MessagePushActivity_ViewBinding(MessagePushActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MessagePushActivity_ViewBinding(MessagePushActivity target, View source) {
        this.target = target;

        target.msgpushTvTime = Utils.findRequiredViewAsType(source, R.id.msgpush_tv_time, "field 'msgpushTvTime'", TextView.class);
        target.msgSv = Utils.findRequiredViewAsType(source, R.id.msg_sv, "field 'msgSv'", SwitchView.class);
    }

    @Override
    public void unbind() {
        MessagePushActivity target = this.target;
        // unbind works once; a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.msgpushTvTime = null;
        target.msgSv = null;
    }
}
