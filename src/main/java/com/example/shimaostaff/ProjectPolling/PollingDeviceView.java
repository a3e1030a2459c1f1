/*
 * A tappable device entry in a polling list. It shows the device name, a bluetooth marker and a
 * done marker. Taps on the name are reported to a PollingDeviceInterface, together with this view,
 * its index and the device's bluetooth string, unless the entry is currently selected. The owner
 * calls makeSelected, updateDoneFlag and updateBluetoothFlag to restyle the entry and refresh its
 * markers when the state changes.
 */
package com.example.shimaostaff.ProjectPolling;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.shimaostaff.R;

public class PollingDeviceView extends RelativeLayout {

    private PollingDeviceInterface deviceInterface;
    Context mContext;
    @BindView(R.id.device_name)
    TextView tvName;
    @BindView(R.id.bluetooth_flag)
    ImageView ivBluetoothFlag;
    @BindView(R.id.done_flag)
    ImageView ivDoneFlag;
    public PollingDetailsBean.SubDeviceBean deviceInfo;
    public int deviceIndex;

    private boolean selected = false;
    public PollingDeviceView(Context context,
                             PollingDetailsBean.SubDeviceBean resourceInfo,
                             int deviceIndex,
                             PollingDeviceInterface listener) {
        super(context);
        mContext = context;
        this.deviceInfo = resourceInfo;
        this.deviceIndex = deviceIndex;
        this.deviceInterface = listener;

        LayoutInflater.from(context).inflate(R.layout.item_polling_device,this,true);
        ButterKnife.bind(this);
        initView();
        tvName.setText(resourceInfo.getF_RES_NAME());

        tvName.setOnClickListener(click->{

            // A selected entry ignores taps, so tapping the current device again sends nothing.
            // Selection changes only through makeSelected.
            if(selected) return;
            // When there is no InstructionDto, the flag is passed as null rather than throwing.
            String bluetoothFlag = deviceInfo.getInstructionDto() == null
                    ? null : deviceInfo.getInstructionDto().getBluetooth();
            if(deviceInterface != null)
                deviceInterface.onDeviceCilck(this,deviceIndex,bluetoothFlag);
        });
        // Starts with the polling_far_blue icon. A later updateBluetoothFlag(true) switches it to
        // polling_bluetooth_flag.
        updateBluetoothFlag(false);
        updateDoneFlag();
    }

    public PollingDetailsBean.SubDeviceBean getDevice() {

        return this.deviceInfo;
    }

    public void updateDoneFlag() {
        // Checked only when this method runs, so it has to be called again after the device's
        // items change.
        if (deviceInfo.resourceWorkingItemsAlLDone())
            ivDoneFlag.setVisibility(VISIBLE);
        else
            ivDoneFlag.setVisibility(GONE);

    }

    private void initView() {

    }

    /**
     * Stores the state that the tap guard reads and switches the name colour: #3F5270 when
     * selected, #9CA5B6 otherwise.
     */
    public void makeSelected(boolean selectedNow) {

        selected = selectedNow;
        if (selectedNow) {
            tvName.setTextColor(Color.parseColor("#3F5270"));
        }
        else {
            tvName.setTextColor(Color.parseColor("#9CA5B6"));
        }

    }

    /**
     * Returns without touching the marker when the device, its InstructionDto or its bluetooth
     * value is null. The marker then keeps whatever state it already had.
     */
    public void updateBluetoothFlag(boolean closeFlag) {

        if ((deviceInfo == null)
            || (deviceInfo.getInstructionDto() == null)
            || (deviceInfo.getInstructionDto().getBluetooth() == null)) {

            return;
        }
        String bluetoothFlag = deviceInfo.getInstructionDto().getBluetooth();
        // Past the guard, only an empty string reaches the GONE branch. For example, "" hides the
        // marker, while any non-empty value shows it with the icon that closeFlag picks.
        if (bluetoothFlag != null &&
                bluetoothFlag.length() > 0) {//有蓝牙
            ivBluetoothFlag.setVisibility(VISIBLE);
            ivBluetoothFlag.setImageResource(closeFlag?R.drawable.polling_bluetooth_flag:R.drawable.polling_far_blue);
        } else {
            ivBluetoothFlag.setVisibility(GONE);
        }
    }


    /**
     * Package-private callback. The method is spelled onDeviceCilck, and implementers must use
     * that exact name.
     */
    interface PollingDeviceInterface {

        void onDeviceCilck(PollingDeviceView sender,
                           int index,
                           String bluetoothFlag);
    }
}
