/*
 * Static helpers that build and query the device rows and instruction rows of the polling screen
 * inside layouts the caller supplies. Device rows are PollingDeviceView children of one
 * LinearLayout: addDevices fills it and selects the first row, deviceClick moves the selection,
 * and the lookup and completion checks read the children back and cast each one, so that layout
 * must hold only PollingDeviceView children. addDeviceSourceWorkings fills a second layout with
 * PollingDeviceSourceView rows, and updateSourcesCloseBluetoothFlag later sets a Bluetooth flag on
 * them. A static field keeps the last created PollingChooseSourceView so that addDATA can push
 * photo data into it.
 */
package com.example.shimaostaff.ProjectPolling;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.example.shimaostaff.ckaddpage.Rectification.bean.SavePicture;

import java.util.List;

public class PollingUIHelper {

    /**
     * Clears llParent and adds one PollingDeviceView per device in list order, passing each view
     * its list position i. The first view created is marked selected and returned, so the caller
     * starts on device 0.
     */
    public static PollingDeviceView addDevices(LinearLayout llParent, List<PollingDetailsBean.SubDeviceBean> devices, PollingDeviceView.PollingDeviceInterface listener) {
        llParent.removeAllViews();
        PollingDeviceView firstView = null;
        for (int i = 0; i < devices.size(); i++) {
            PollingDetailsBean.SubDeviceBean device = devices.get(i);
            PollingDeviceView pollingDeviceView = new PollingDeviceView(llParent.getContext(), device, i, listener);
            if (firstView == null) {
                firstView = pollingDeviceView;
            }
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            llParent.addView(pollingDeviceView,layoutParams);
        }
        //first view default selected
        firstView.makeSelected(true);

        return firstView;
    }
    //设备点击事件
    public static void deviceClick(LinearLayout llParent, PollingDeviceView clickDeviceView) {
        // Selects only the view that is the same object as clickDeviceView and clears the
        // selection on every other child; a clickDeviceView that is not a child leaves every row
        // unselected.
        for (int i = 0; i < llParent.getChildCount(); i++) {
            PollingDeviceView pollingDeviceView = (PollingDeviceView) llParent.getChildAt(i);
            pollingDeviceView.makeSelected(clickDeviceView == pollingDeviceView);
        }
    }
    /**
     * Scans the children for the first whose deviceIndex field matches, comparing the field rather
     * than the child's position; returns null when no child matches.
     */
    public static PollingDeviceView getDeviceViewByDeviceIndex(LinearLayout llParent, int deviceIndex) {
        PollingDeviceView foundView = null;
        for (int i = 0; i < llParent.getChildCount(); i++) {
            PollingDeviceView pollingDeviceView = (PollingDeviceView) llParent.getChildAt(i);
            if (pollingDeviceView.deviceIndex == deviceIndex) {
                foundView = pollingDeviceView;
                break;
            }
        }
        return foundView;
    }

    /**
     * Stops at the first child whose device still has unfinished working items; a layout with no
     * children yields true.
     */
    public static boolean allDeviceAllDone(LinearLayout llParent) {
        boolean allDeviceDone = true;
        for (int i = 0; i < llParent.getChildCount(); i++) {
            PollingDeviceView pollingDeviceView = (PollingDeviceView) llParent.getChildAt(i);
            if (!pollingDeviceView.getDevice().resourceWorkingItemsAlLDone()) {
                allDeviceDone = false;
                break;
            }
        }
        return allDeviceDone;
    }

    /**
     * Checks only the children at positions 0 to deviceIndex-1, by position and not by the
     * deviceIndex field. For example, deviceIndex 2 checks children 0 and 1, while deviceIndex 0
     * runs no iterations and returns true.
     */
    public static boolean DeviceAllDoneBeforeIndex(LinearLayout llParent, int deviceIndex) {
        boolean allDeviceDone = true;
        for (int i = 0; i < deviceIndex; i++) {
            PollingDeviceView pollingDeviceView = (PollingDeviceView) llParent.getChildAt(i);
            if (!pollingDeviceView.getDevice().resourceWorkingItemsAlLDone()) {
                allDeviceDone = false;
                break;
            }
        }
        return allDeviceDone;
    }

    /**
     * Rebuilds llParent with one PollingDeviceSourceView per instruction. With allDisplay false
     * the counter starts at 0 and the loop breaks once two views are added, so 5 instructions give
     * 2 rows. With allDisplay true the break is never taken and all 5 rows are added, so the
     * counter's starting value of min(size, 2) has no effect.
     */
    public static void addDeviceSourceWorkings(LinearLayout llParent, PollingDetailsBean.InstructionDtoBean nowResouceWorking, boolean allDisplay, boolean currentDeviceIsBeforeDeviceDoing, String mchId, int type) {
        llParent.removeAllViews();
        int displayedSourceCount = 0;
        List<PollingDetailsBean.InstructionListBean> instructionList = nowResouceWorking.getInstructionList();
        if (!allDisplay) {
            displayedSourceCount = 0;
        }else {
            if (instructionList.size() > 2) {
                displayedSourceCount = 2;
            } else {
                displayedSourceCount = instructionList.size();
            }
        }
        for (PollingDetailsBean.InstructionListBean instructionListBean : instructionList) {
            PollingDeviceSourceView pollingDeviceSourceView = new PollingDeviceSourceView(llParent.getContext(), nowResouceWorking, instructionListBean, currentDeviceIsBeforeDeviceDoing, type);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            llParent.addView(pollingDeviceSourceView, layoutParams);
            displayedSourceCount++;
            if (!allDisplay && displayedSourceCount >= 2) {
                break;
            }
        }
    }
    //更新蓝牙状态
    public static void updateSourcesCloseBluetoothFlag(LinearLayout llParent, boolean closeBluetooth) {
        // Writes closeBluetooth straight into each child. The cast requires llParent to hold only
        // PollingDeviceSourceView rows, such as those built by addDeviceSourceWorkings.
        for (int i = 0; i < llParent.getChildCount(); i++) {

            PollingDeviceSourceView pollingDeviceSourceView = (PollingDeviceSourceView) llParent.getChildAt(i);
            pollingDeviceSourceView.closeBluetooth = closeBluetooth;
        }
    }
    //更新照片
    private static PollingChooseSourceView sourceView = null;
    /**
     * Forwards the pictures and position to the most recently created choose-source view, and does
     * nothing if addDeviceChooseSourcesView has not been called yet.
     */
    public static void addDATA(List<SavePicture> dataList,String positon) {
        if(sourceView == null) return;
        sourceView.updata(dataList,positon);
    }
    /**
     * Replaces the static reference, so later addDATA calls reach this new view. The view is
     * returned to the caller and not added to any parent here.
     */
    public static PollingChooseSourceView addDeviceChooseSourcesView(Context context, List<PollingDetailsBean.InstructionDtoBean> instructionDtos,List<SavePicture> dataList, PollingChooseSourceView.PollingChooseSourceInterface pollingChooseSourceInterface) {
        sourceView = new PollingChooseSourceView(context, instructionDtos,dataList, pollingChooseSourceInterface);
        return sourceView;
    }

    /**
     * Each call adds another history view to rlParent and leaves earlier ones in place. The close
     * callback hides rlParent with GONE but leaves the history view attached.
     */
    public static PollingHistoryView addPollingHistoryView(RelativeLayout rlParent, PollingHistoryView.PollingHistoryInterface pollingHistoryInterface){
        PollingHistoryView historyView  =  new PollingHistoryView(rlParent.getContext(), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rlParent.setVisibility(View.GONE);
            }
        },pollingHistoryInterface);
        // The history view fills the parent in both directions.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.MATCH_PARENT);
        rlParent.addView(historyView,layoutParams);
        return historyView;
    }
}
