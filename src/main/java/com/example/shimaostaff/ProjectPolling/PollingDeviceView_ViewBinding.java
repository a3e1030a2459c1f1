/*
 * Finds PollingDeviceView's name text and its bluetooth and done icons by resource id and assigns
 * them to its fields. unbind sets those three fields back to null and may run only once.
 */
package com.example.shimaostaff.ProjectPolling;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.shimaostaff.R;

public class PollingDeviceView_ViewBinding implements Unbinder {
    private PollingDeviceView target;

    public PollingDeviceView_ViewBinding(PollingDeviceView target) {
        this(target, target);
    }

    public PollingDeviceView_ViewBinding(PollingDeviceView target, View source) {
        this.target = target;

        // Each lookup throws if its id is missing or has the wrong widget type, so the inflated
        // layout must keep device_name, bluetooth_flag and done_flag.
        target.tvName = Utils.findRequiredViewAsType(source, R.id.device_name, "field 'tvName'", TextView.class);
        target.ivBluetoothFlag = Utils.findRequiredViewAsType(source, R.id.bluetooth_flag, "field 'ivBluetoothFlag'", ImageView.class);
        target.ivDoneFlag = Utils.findRequiredViewAsType(source, R.id.done_flag, "field 'ivDoneFlag'", ImageView.class);
    }

    @Override
    public void unbind() {
        PollingDeviceView target = this.target;
        // The first unbind sets target to null, so a second call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvName = null;
        target.ivBluetoothFlag = null;
        target.ivDoneFlag = null;
    }
}
