/*
 * Shows one inspection work order and lets a worker fill in, for every resource of every device, a
 * note, check-item results and photos, gated by a Bluetooth scan for the device when it has a
 * Bluetooth id. `init` reads the intent extras and either replays a cached response from
 * `PollingDbHelper` or asks the presenter for details. That response comes back through
 * `getPollingDetailsSuccess`, which builds `allUpload`, the device list and the header.
 * Per-resource edits are held in maps keyed by resource id, written to shared storage on stop and,
 * for photos, to `MyDatabase`. The submit button uploads local photos (`getKeyListAgain`,
 * `changUp`, `gotoUp`) and then sends items through the presenter; the approve button is shown
 * once every entry looks complete and closes the order with `endProcess`.
 */
package com.example.shimaostaff.ProjectPolling;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.rongcloud.rtc.util.Utils;

import com.alibaba.fastjson.JSON;
import com.ck.internalcontrol.framehelper.rxjava.RxUtil;
import com.ck.internalcontrol.utils.HttpUtilApp;
import com.ck.internalcontrol.wedgit.CommonDialog;
import com.clj.fastble.BleManager;
import com.clj.fastble.callback.BleScanCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.scan.BleScanRuleConfig;
import com.example.shimaostaff.R;
import com.example.shimaostaff.activity.BaseActivity;
import com.example.shimaostaff.activity.CreateSendOrderActivity;
import com.example.shimaostaff.bean.ApprovalDetailBean;
import com.example.shimaostaff.bean.NewFuZuZhiXinXiBean;
import com.example.shimaostaff.bluetoothopendoor.ThinmooApp;
import com.example.shimaostaff.checkworkordersdetail.adapter.PhotoSelectAdapter;
import com.example.shimaostaff.ckaddpage.Rectification.bean.NetPicture;
import com.example.shimaostaff.ckaddpage.Rectification.bean.Picture;
import com.example.shimaostaff.ckaddpage.Rectification.bean.SavePicture;
import com.example.shimaostaff.ckaddpage.database.MyDatabase;
import com.example.shimaostaff.mvp.MVPBaseActivity;
import com.example.shimaostaff.net.Constants;
import com.example.shimaostaff.net.RequestData;
import com.example.shimaostaff.net.okhttp.callback.ResponseCallBack;
import com.example.shimaostaff.tools.ArrayUtils;
import com.example.shimaostaff.tools.BackgroundUtils;
import com.example.shimaostaff.tools.DialogUtils;
import com.example.shimaostaff.tools.Glide4Engine;
import com.example.shimaostaff.tools.Logs;
import com.example.shimaostaff.tools.OnCommonListener;
import com.example.shimaostaff.tools.ShareUtils;
import com.example.shimaostaff.tools.TaskUpUtils;
import com.example.shimaostaff.tools.TaskUtils;
import com.example.shimaostaff.tools.ToastUtil;
import com.example.shimaostaff.tools.UploadUtil;
import com.example.shimaostaff.tools.db.PollingDbHelper;
import com.example.shimaostaff.view.AlertDialog;
import com.example.shimaostaff.view.MyApplication;
import com.example.shimaostaff.view.PaiGongDanDBWebActivity;
import com.example.shimaostaff.view.PaiGongDanDBWebLevel2Activity;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.briroza.platform.framework.utils.Base64Utils;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class PollingProcessActivity extends MVPBaseActivity<PollingDetailsContract.View, PollingDetailsPresenter> implements PollingDetailsContract.View, TaskUtils.OnAcceptListener, PhotoSelectAdapter.AddPhotoCallback {

    /**
     * Request code for the Matisse picker; `onActivityResult` only handles photos returned under
     * this code.
     */
    private static final int REQUEST_CODE_PICK = 1001;

    /**
     * Counts `endProcess` replies whose state was not true; `endProcessSucceed` retries `doSubmit`
     * until this reaches 3, and `onCreate` resets it.
     */
    private int uptateBillTime = 0;

    /**
     * Marker text used in three ways: appended to server content in `instanceAll` to flag
     * untouched entries, as separator between photo paths in `savePhotoList`, and as field
     * separator in upload tags in `changUp`.
     */
    public static final String INITDATA = "INITDATA##";
    /**
     * Id chosen in `init`; keys the shared-storage draft, the cached response, the photo database
     * rows and the submit payload.
     */
    private String taskId;
    private Context context;
    /**
     * Filled asynchronously by `getDiKuaiCode` and forwarded to the resend screen; stays null
     * until that response arrives or if it fails.
     */
    private String diKuaiCodeNet;

    /**
     * Resource currently on screen, replaced by `resourceChanged`; `saveLastData`, `savePhotoList`
     * and the upload methods read its resource id, so it must point at the displayed resource
     * before they run.
     */
    private PollingDetailsBean.InstructionDtoBean instructionDtoBean = new PollingDetailsBean.InstructionDtoBean();

    private Gson gson = new Gson();

    /**
     * First item-upload failure is absorbed once by calling `uploadData`; after that, each failure
     * message is shown to the user.
     */
    private boolean uploadFailedOneTime = false;

    boolean searchStart = true;
    boolean searchList = true;

    /**
     * 更多
     */
    private boolean showMore;

    /**
     * 当前资源的下标
     */
    private int currentResourceIndex;

    /**
     * Devices taken from the parsed details in `initDevices`; null or empty stops device setup
     * there.
     */
    private List<PollingDetailsBean.SubDeviceBean> devices;

    /**
     * 当前状态: 2 - 处理中; 4 - 已关闭
     */
    private int status = -1;

    /**
     * Views below are bound by `ButterKnife.bind` in `onCreate`, which runs before `init`, so
     * every method after that can touch them.
     */
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_approve)
    TextView tvApprove;

    @BindView(R.id.tv_more_sources_parent)
    LinearLayout llMoreSourcesParent;
    @BindView(R.id.sources_more)
    RelativeLayout rlSourcesMoreParent;
    @BindView(R.id.more_source_icon)
    ImageView ivMoreIcon;
    @BindView(R.id.more_title)
    TextView tvMore;
    @BindView(R.id.device_sources_parent)
    LinearLayout rlDeviceResourceParent;

    @BindView(R.id.tv_source_index)
    TextView tvSourceIndex;
    @BindView(R.id.tv_source_title)
    TextView tvNowSourceTitle;
    @BindView(R.id.recycler_img_list)
    RecyclerView recyclerImgList;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;

    @BindView(R.id.actions)
    LinearLayout llActions;

    @BindView(R.id.tv_process_note)
    EditText etProcessNote;
    @BindView(R.id.basic_info_parent)
    LinearLayout llBasicInfoParent;
    @BindView(R.id.tv_up)
    TextView tvBasicInfoUp;
    /**
     * Spinner shown by `startBluetoothSearch` while a scan is in progress and hidden when the flag
     * is updated or the 5-second timer fires.
     */
    @BindView(R.id.progress_bar)
    ProgressBar bluetoothBar;
    @BindView(R.id.bluetooth_message)
    TextView tvBluetoothMessage;
    @BindView(R.id.bluetooth_retry)
    TextView tvBluetoothRetry;
    @BindView(R.id.tv_no)
    TextView tvOrderNo;
    @BindView(R.id.tv_create_date)
    TextView tvCreateDate;
    @BindView(R.id.tv_end_date)
    TextView tvEndDate;
    @BindView(R.id.tv_done_date)
    TextView tvDoneDate;
    @BindView(R.id.tv_name)
    TextView tvTypeName;
    @BindView(R.id.tv_info)
    TextView tv_info;
    @BindView(R.id.tv_statue)
    TextView tvStatus;
    @BindView(R.id.tv_tiaoxian)
    TextView tvTiaoxian;
    @BindView(R.id.tv_manager)
    TextView tvManager;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.tv_divide)
    TextView tvDivideName;
    @BindView(R.id.tv_relative_devices)
    TextView tvRelativeDevicesTitle;
    @BindView(R.id.devices_parent)
    LinearLayout llDevicesParent;

    /**
     * Row showing scan status and the retry link; only visible for to-do orders on devices with a
     * Bluetooth id, and always hidden for closed orders.
     */
    @BindView(R.id.bluetooth_status_parent)
    RelativeLayout rlBluetoothStatusParent;

    @BindView(R.id.tv_source_mac)
    TextView tv_source_mac;

    /**
     * 基础信息区域第一部分
     */
    @BindView(R.id.basicInfo1)
    RelativeLayout rlBasicInfo1;

    /**
     * 基础信息区域第二部分
     */
    @BindView(R.id.basicInfo2)
    LinearLayout rlBasicInfo2;

    /**
     * Device-level Bluetooth id recorded each time the scan flag is updated.
     */
    private String checkDeviceBluetoothId;

    /**
     * 历史版本
     */
    @BindView(R.id.history_parent)
    RelativeLayout rlHistoryParent;

    @BindView(R.id.resource_title_parent)
    RelativeLayout rlResourceTitleParent;
    @BindView(R.id.resource_line)
    View viewResourceLine;
    /**
     * History panel created in `init`; filled by `getHistorySucceed` and reset by
     * `getHistoryFailed` after each resource switch.
     */
    private PollingHistoryView pollingHistoryView;

    /**
     * 重新分配
     */
    @BindView(R.id.action_resend)
    LinearLayout llActionResend;

    /**
     * 申请延期
     */
    @BindView(R.id.askForDelay)
    RelativeLayout rlAskForDelay;

    @BindView(R.id.askForDelayParent)
    RelativeLayout rlAskForDelayParent;

    /**
     * 历史记录
     */
    @BindView(R.id.action_history)
    LinearLayout llActionHistory;


    /**
     * 详情
     */
    @BindView(R.id.fl_gongdan_web_right)
    FrameLayout flGDWebRight;

    @BindView(R.id.progress_bar_rl)
    ProgressBar progress_bar_rl;

    @BindView(R.id.tv_source_code)
    TextView tvSourceCode;

    @BindView(R.id.tv_source_name)
    TextView tvSourceName;
    @BindView(R.id.tv_source_category)
    TextView tvSourceCategory;

    @BindView(R.id.tv_source_num)
    TextView tvSourceNum;
    @BindView(R.id.tv_source_pos)
    TextView tvSourcePos;

    /**
     * Selected device view; `deviceChanged`, `resourceChanged`, the flag update and
     * `savePhotoList` dereference it, so it is only valid after `initDevices` has built the device
     * list.
     */
    private PollingDeviceView currentDeviceView;
    /**
     * Resource chooser built in `deviceChanged` and shown inside a bottom dialog; `changerData`
     * writes the current resource's edits back into its data.
     */
    private PollingChooseSourceView moreView;
    /**
     * Detail id passed when opened from a history entry; also the fallback `taskId` when the order
     * info has no usable id.
     */
    private String historyId;
    /**
     * Set when opened as a history detail; hides the action bar and makes `init` request details
     * by `historyId`.
     */
    private boolean clickXq;
    /**
     * 显示详情
     */
    boolean showProcessDetails = false;
    /**
     * Parsed from the `orderInfo` extra; in details mode it stays an empty bean, so its id getters
     * return nothing and `taskId` falls back to `historyId`.
     */
    private PollingListBean.RowsBean orderBasicInfo = new PollingListBean.RowsBean();
    /**
     * Replaced by the parsed response in `showAll`; most screens read through its value/data/model
     * chain.
     */
    private PollingDetailsBean orderDetailsInfo = new PollingDetailsBean();
    private PhotoSelectAdapter photoSelectAdapter;
    /**
     * Defaults to true when the extra is missing, so callers must pass `readonly=false` to allow
     * editing.
     */
    boolean readonlyFlag = false;
    /**
     * To-do orders show the Bluetooth row, request permissions and leave the done date blank.
     */
    boolean fromTodo = false;
    /**
     * True when the details came from the local response cache rather than the presenter.
     */
    boolean isShowLocalData = false;
    /**
     * Set once the activity has stopped.
     */
    boolean stopFlag = false;

    // 蓝牙扫描结果
    private List<String> bluetoothScanResults = new ArrayList<>();

    /**
     * Permission request subscription, disposed in `onDestroy` so a late grant result is not
     * delivered to a destroyed screen.
     */
    private Disposable disposablePermissions;

    /**
     * Process instance id used to fetch done-order details.
     */
    private String proInsId; //父级工单ID

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pan mode keeps the focused note field visible over the keyboard without resizing the
        // layout.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(R.layout.activity_polling_process);

        uploadFailedOneTime = false;
        context = this;

        // BLE manager is set up before `init`, because the details callback can reach
        // `searchBLByMac`. It reconnects once after 5000 ms and uses a 5000 ms operation timeout.
        BleManager.getInstance().init(getApplication());
        BleManager.getInstance()
                .enableLog(true)
                .setReConnectCount(1, 5000)
                .setOperateTimeout(5000);

        // Binding must come before `init`, which sets visibility and adapters on the bound views.
        ButterKnife.bind(this);
        init();

        // Per-screen lists are emptied on every creation.
        bluetoothScanResults.clear();

        meterReadListBeanAll.clear();

        uptateBillTime = 0;
    }

    /**
     * Scans for one BLE device by MAC and turns the result into the device's unlocked or locked
     * state through `updateCurrentDeviceResourcesBluetoothFlag`. A null or empty argument falls
     * back to `currentBluetooth`.
     */
    private void searchBLByMac(String mac) {
        // Closed orders never scan; their controls are already read-only.
        if (status == 4) {
            return;
        }
        String searchMac;
        if (mac == null || mac.equals("")) {
            searchMac = currentBluetooth;
        } else {
            searchMac = mac;
        }


        // Without any MAC there is nothing to match, so the UI keeps its current flag.
        if (searchMac == null || searchMac.equals("")) {
            return;
        }


        // Starts the status text, spinner and the rescan timers before the scan itself.
        startBluetoothSearch();
        // 没有冒号的MAC每两位插入一个冒号
        if (!searchMac.contains(":")) {
            String regex = "(.{2})";
            searchMac = searchMac.replaceAll(regex, "$1:");
            searchMac = searchMac.substring(0, searchMac.length() - 1);
        }
        // Scan is filtered to that single MAC and stops after 10 seconds.
        BleScanRuleConfig scanRuleConfig = new BleScanRuleConfig.Builder()
                .setDeviceMac(searchMac)
                .setScanTimeOut(10000)
                .build();
        BleManager.getInstance().initScanRule(scanRuleConfig);
        BleManager.getInstance().scan(new BleScanCallback() {

            @Override
            public void onScanStarted(boolean success) {
            }

            // Any device passing the MAC filter unlocks the resource immediately, without waiting
            // for the scan to end.
            @Override
            public void onScanning(BleDevice result) {
                String mac = result.getMac().replace(":", "");
                updateCurrentDeviceResourcesBluetoothFlag(true);
            }

            // Zero results locks the resource and exactly one unlocks it; more than one leaves the
            // flag as set during scanning.
            @Override
            public void onScanFinished(List<BleDevice> scanResultList) {
                if (scanResultList.size() == 0) {
                    updateCurrentDeviceResourcesBluetoothFlag(false);
                } else if (1 == scanResultList.size()) {
                    updateCurrentDeviceResourcesBluetoothFlag(true);
                }
            }
        });

    }

    /**
     * Fills the header card from `orderBasicInfo`, or in details mode hides it and leaves the
     * resource area usable without a Bluetooth check.
     */
    private void showBasicInfo() {
        if (showProcessDetails) {
            rlBasicInfo1.setVisibility(View.GONE);
            rlBasicInfo2.setVisibility(View.GONE);

            // Because this is false, the note field is disabled in details mode while the photo
            // list stays enabled.
            boolean closeBluetooth = false;

            rlDeviceResourceParent.setAlpha(1f);
            llProcessParent.setAlpha(1f);
            etProcessNote.setEnabled(closeBluetooth);
            recyclerImgList.setEnabled(!closeBluetooth);
            // A Float tag is not read as an Integer by `onAddClick`, so photo picking is not
            // blocked here.
            recyclerImgList.setTag(1f);

            bluetoothBar.setVisibility(View.GONE);
            rlBluetoothStatusParent.setVisibility(View.GONE);
        } else {
            tvTypeName.setText(orderBasicInfo.getF_WP_NAME());
            // Any status other than 2 or 4, including the initial -1, is shown as newly generated.
            if (status == 2) {
                tvStatus.setText("处理中");
                tv_info.setText("处理中");
            } else if (status == 4) {
                tvStatus.setText("已关闭");
                tv_info.setText("已关闭");
            } else {
                tvStatus.setText("新生成");
                tv_info.setText("新生成");
            }
            // Orders opened from the work-order list are treated as closed. With status 4 the flag
            // update then counts as success and disables the note.
            if (isFromGDLb) {
                status = 4;
                updateCurrentDeviceResourcesBluetoothFlag(false);
            }
            // Actions are hidden for closed orders and for history details.
            llActions.setVisibility(status == 4 || clickXq ? View.GONE : View.VISIBLE);
            tvOrderNo.setText(orderBasicInfo.getF_ORDER_NO());
            // Decides whether the approval-detail panel is shown for this order number.
            queryApprovalDetailList(orderBasicInfo.getF_ORDER_NO());

            tvTiaoxian.setText(orderBasicInfo.getF_TX_NAME());
            tvManager.setText(orderBasicInfo.getAuditor_name_());
        }
    }

    /**
     * Shows creation, deadline and finish times, then the header. The early return on missing
     * detail data also skips `showBasicInfo`.
     */
    private void showTime() {
                tvCreateDate.setText(orderBasicInfo.getFCreateTime());
                if(null==orderDetailsInfo.getValue()||null==orderDetailsInfo.getValue().getData()||
                        null==orderDetailsInfo.getValue().getData().getEngineering_inspection_model()
                ){
                    return;
                }

                String f_DEADLINE_TIME = orderDetailsInfo.getValue().getData().getEngineering_inspection_model().getF_DEADLINE_TIME();
                // Strings longer than 16 characters lose their last three; for example a
                // 19-character time ending in ":ss" keeps only hours and minutes.
                if (f_DEADLINE_TIME != null && f_DEADLINE_TIME.length() > 16) {
                    f_DEADLINE_TIME = f_DEADLINE_TIME.substring(0, f_DEADLINE_TIME.length() - 3);
                } else if (f_DEADLINE_TIME == null) {
                    f_DEADLINE_TIME = "";
                }
                String f_ACT_FINISH_TIME = orderDetailsInfo.getValue().getData().getEngineering_inspection_model().getF_ACT_FINISH_TIME();
                if (f_ACT_FINISH_TIME != null && f_ACT_FINISH_TIME.length() > 16) {
                    f_ACT_FINISH_TIME = f_ACT_FINISH_TIME.substring(0, f_ACT_FINISH_TIME.length() - 3);
                } else if (f_ACT_FINISH_TIME == null) {
                    f_ACT_FINISH_TIME = "";
                }
                // To-do orders are unfinished, so the done date stays empty.
                if (fromTodo) {
                    tvEndDate.setText(f_DEADLINE_TIME);
                    tvDoneDate.setText("");
                } else {
                    tvEndDate.setText(f_DEADLINE_TIME);
                    tvDoneDate.setText(f_ACT_FINISH_TIME);
                }
        showBasicInfo();
    }

    /**
     * Device setup is the only detail section built here.
     */
    private void showDetailsInfo() {
        initDevices();
    }

    /**
     * Builds the device list, selects the first device, wires the approve-button observer and asks
     * for Bluetooth if needed. It reads the value/data/model chain without null checks, so the
     * parsed response must contain it.
     */
    private void initDevices() {
        tvDivideName.setText(orderDetailsInfo.getValue().getData().getEngineering_inspection_model().getF_DIVIDE_NAME());

        devices = orderDetailsInfo.getDevicesList();
        if (devices == null) {
            return;
        }

        // Header shows the number of linked devices.
        tvRelativeDevicesTitle.setText(String.format("已关联设施(%d)", devices != null ? devices.size() : 0));

        if (devices.size() == 0) {
            return;
        }

        // getAllCounts fills uploadMap before deviceChanged reads it and reports through postValue.
        getAllCounts(devices);

        // Each device click first stores the outgoing resource's photos and draft, so those saves
        // read the old `instructionDtoBean` before the switch.
        currentDeviceView = PollingUIHelper.addDevices(llDevicesParent, devices, new PollingDeviceView.PollingDeviceInterface() {
            @Override
            public void onDeviceCilck(PollingDeviceView deviceView, int positon, String bluetoothId) {
                savePhotoList(false, false);
                imgPath.clear();
                saveLastData();
                // Clock sequence "1" means ordered inspection: an editable order may not open a
                // device unless every earlier device is done.
                if (orderDetailsInfo.getValue().getData().getEngineering_inspection_model().getClock_sequence().equalsIgnoreCase("1")
                ) {
                    if (!readonlyFlag
                            && !PollingUIHelper.DeviceAllDoneBeforeIndex(llDevicesParent, positon)) {
                        CommonDialog.showLoading(PollingProcessActivity.this, null,
                                "该工单为有序巡检工单，请按照顺序完成资源的巡检工作！");
                        CommonDialog.showCommonKnowMsg("我知道了");
                        return;
                    }
                }
                // Highlights the clicked device, then rebuilds resource fields for it.
                PollingUIHelper.deviceClick(llDevicesParent, deviceView);
                currentDeviceView = deviceView;
                deviceChanged();

                // Locks resources until a fresh scan reports the device.
                updateCurrentDeviceResourcesBluetoothFlag(false);
                //调整蓝牙开启关闭状态
                if (bluetoothId != null && bluetoothId.length() > 0) {
                    if (status != 4) {
                        rlBluetoothStatusParent.setVisibility(View.VISIBLE);
                        PollingUIHelper.updateSourcesCloseBluetoothFlag(rlDeviceResourceParent, false);
                        searchBLByMac(null);
                    } else {
                        rlBluetoothStatusParent.setVisibility(View.GONE);
                    }
                } else {
                    PollingUIHelper.updateSourcesCloseBluetoothFlag(rlDeviceResourceParent, true);
                    rlBluetoothStatusParent.setVisibility(View.GONE);
                }
            }
        });

        // Shows the first device, which `addDevices` returned as current.
        deviceChanged();


        // Ignores the posted value and recomputes from `allUpload`. Approval is offered only when
        // every entry has non-empty content other than the bare marker and a non-empty result, and
        // never for closed or list-opened orders.
        submitBtnLiveData.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                    if (status == 4 || isFromGDLb) {
                        tvApprove.setVisibility(View.GONE);
                        return;
                    }
                    int add=0;
                    for (PollingProcessRequestBean  bbb: allUpload) {
                        String content = bbb.getContent();
                        String pic = bbb.getResult();
                        if (content != null && !"".equals(content) && !"INITDATA##".equals(content)
                                && pic != null && !"".equals(pic)
                        ) {
                        } else {
                            add++;
                        }

                    }
                    if(add==0){
                        tvApprove.setVisibility(View.VISIBLE);
                    }else {
                        tvApprove.setVisibility(View.GONE);
                    }

            }
        });


        // May start the permission and Bluetooth checks for the first device.
        askOpenBluetooth();
    }

    /**
     * 更新是否是只读状态
     */
    private void updateReadOnlyFlag() {
        // List-opened orders are read-only regardless of the `readonly` extra.
        if (isFromGDLb) {
            rlAskForDelayParent.setVisibility(View.GONE);
            etProcessNote.setEnabled(false);
        } else {
            rlAskForDelayParent.setVisibility(readonlyFlag ? View.GONE : View.VISIBLE);
            etProcessNote.setEnabled(!readonlyFlag);
        }
    }

    /**
     * Set from the `isFromGDLb` extra; many save, photo and scan paths return early when it is
     * true.
     */
    private boolean isFromGDLb;

    /**
     * Reads the intent, picks `taskId`, loads details from cache or network, and sets up the
     * history panel and photo adapter. Bound views must exist before it runs.
     */
    protected void init() {
        isFromGDLb = getIntent().getBooleanExtra("isFromGDLb", false);
        showProcessDetails = getIntent().getBooleanExtra("showProcessDetails", false);
        if (!showProcessDetails) {
            String orderInfo = getIntent().getStringExtra("orderInfo");
            // `finish()` does not stop this method. A null or empty string makes Gson return null,
            // and the next check handles that.
            if (orderInfo == null || orderInfo.length() == 0) {
                ToastUtil.show("获取工单信息失败");
                finish();
            }
            orderBasicInfo = gson.fromJson(orderInfo, PollingListBean.RowsBean.class);
            if (orderBasicInfo == null) {
                ToastUtil.show("获取工单信息失败");
                finish();
            } else {
                status = Integer.parseInt(orderBasicInfo.getF_STATUS());
                // Parent instance id is preferred; null, empty or "0" falls back to the order's
                // own instance id.
                proInsId = orderBasicInfo.getParentInstId();
                if(null==orderBasicInfo.getParentInstId() || "".equals(orderBasicInfo.getParentInstId()) || "0".equals(orderBasicInfo.getParentInstId())){
                    proInsId = orderBasicInfo.getProInsId();
                }
            }
        } else {
            // Details mode needs the `detailId` extra and hides history and resend actions.
            historyId = getIntent().getStringExtra("detailId");
            clickXq = getIntent().getBooleanExtra("clickXq", false);
            if (historyId == null) {
                ToastUtil.show("获取工单信息失败");
                finish();
            }
            llActionHistory.setVisibility(View.GONE);
            llActionResend.setVisibility(View.GONE);
        }

        readonlyFlag = getIntent().getBooleanExtra("readonly", true);
        fromTodo = getIntent().getBooleanExtra("todoFlag", false);
        // Only to-do orders show the Bluetooth status row at start.
        if (fromTodo) {
            rlBluetoothStatusParent.setVisibility(View.VISIBLE);
        } else {
            rlBluetoothStatusParent.setVisibility(View.GONE);
        }
        updateReadOnlyFlag();

        createLoading();
        showLoading();

        // `taskId` comes from the task id for to-do orders or the instance id otherwise, falling
        // back to `historyId`. An empty bean in details mode therefore resolves to `historyId`.
        if (orderBasicInfo == null) {
            taskId = historyId;
        } else {
            if (fromTodo) {
                taskId = orderBasicInfo.getTaskId();
            } else {
                taskId = orderBasicInfo.getProInsId();
            }
            if (taskId == null || taskId.equals("")) {
                taskId = historyId;
            }
        }
        // Orders in progress preload saved photo records so the chooser can mark finished
        // resources.
        if (status == 2) {
            getPhotoListAll(taskId, false, null);
        }
        // A cached response is replayed locally. Otherwise to-do or done details are requested by
        // `historyId` for history views, else by `taskId` for to-do and by `proInsId` for done
        // orders.
        PollingDbHelper.getInstance().queryResponseByTaskId(taskId).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String response) {
                if (TextUtils.isEmpty(response)) {
                    isShowLocalData = false;
                    if (fromTodo) {
                        if (clickXq) {
                            mPresenter.getPollingTodoDetails(historyId);
                        } else {
                            mPresenter.getPollingTodoDetails(taskId);
                        }
                    } else {
                        if (clickXq) {
                            mPresenter.getPollingDoneDetails(historyId);
                        } else {
                            mPresenter.getPollingDoneDetails(proInsId);
                        }
                    }
                } else {
                    isShowLocalData = true;
                    getPollingDetailsSuccess(response, 1);
                }
            }
        });

        rlHistoryParent.setVisibility(View.GONE);
        // Each history entry opens this screen again as a read-only detail for that instance.
        pollingHistoryView = PollingUIHelper.addPollingHistoryView(rlHistoryParent, new PollingHistoryView.PollingHistoryInterface() {
            @Override
            public void onCheckHistoryDetails(PollingHistoryBean.ValueBean bean) {
                Intent intent = new Intent(PollingProcessActivity.this, PollingProcessActivity.class);
                Bundle bundle = new Bundle();
                bundle.putBoolean("todoFlag", false);
                bundle.putBoolean("readonly", true);
                bundle.putBoolean("showProcessDetails", true);
                bundle.putBoolean("clickXq", true);
                bundle.putString("detailId", bean.getInstId());
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });


        // Horizontal photo strip; the adapter is given the status, presumably to control editing.
        photoSelectAdapter = new PhotoSelectAdapter(this);
        recyclerImgList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        recyclerImgList.setAdapter(photoSelectAdapter);
        photoSelectAdapter.setAddPhotoCallback(this, this);
        photoSelectAdapter.setOrderType(status);
    }

    /**
     * Checks network and the note, then runs the upload pipeline off the main thread;
     * `progress_bar_rl` stays visible until a callback hides it.
     */
    private void doUpload() {
        if (!Utils.isNetWorkAvailable(this)) {
            ToastUtil.show("无法连接数据，请查看网络是否正常！");
            return;
        }
        String note = etProcessNote.getText().toString();
        if (TextUtils.isEmpty(note)) {
            ToastUtil.show("请输入处理说明");
            return;
        }
        this.progress_bar_rl.setVisibility(View.VISIBLE);
        BackgroundUtils.getInstance().startThread(new Runnable() {
            @Override
            public void run() {
                getKeyListAgain();
            }
        });

    }

    /**
     * 提交审批
     */
    private void doSubmit() {
        if (!Utils.isNetWorkAvailable(this)) {
            ToastUtil.show("无法连接数据，请查看网络是否正常！");
            return;
        }
        String note = etProcessNote.getText().toString();
        if (TextUtils.isEmpty(note)) {
            ToastUtil.show("请输入处理说明");
            return;
        }

        // Checks the lists built by the last `getKeyListAgain`; before any upload both are empty
        // and this returns true.
        boolean isSubmit = matchesDataAgain(false);
        if (!isSubmit) {
            ToastUtil.show("当前工单未完成！");
            return;
        }
        progress_bar_rl.setVisibility(View.VISIBLE);
        // Sends id, `taskId`, action name and the Base64 detail data; an empty string comes back
        // if building fails.
        String jsonStr = createSubmitData();
        mPresenter.endProcess(jsonStr);
    }

    /**
     * Resets the resource fields for the selected device, merges saved drafts into its resources,
     * builds the resource chooser, then shows resource 0 and scans for it.
     */
    private void deviceChanged() {
        tvSourceCode.setText("");
        tv_source_mac.setText("");
        tvSourceName.setText("");
        tvSourceCategory.setText("");
        tvSourceNum.setText("");
        tvSourcePos.setText("");
        PollingDetailsBean.SubDeviceBean subDeviceBean = currentDeviceView.getDevice();
        if (subDeviceBean != null) {
            tvSourceCode.setText(subDeviceBean.getF_RES_CODE());
            tvSourceName.setText(subDeviceBean.getF_RES_NAME());
            tvSourceCategory.setText(subDeviceBean.getF_RES_TYPE());
            tvSourceNum.setText(subDeviceBean.getF_RES_COUNT());
            tvSourcePos.setText(subDeviceBean.getF_RES_LOCATION());

            // Drafts are read from shared storage only while `contentMap` is empty, which in
            // practice means the first device shown.
            if (contentMap.size() == 0) {
                getShareData();
            }

            List<PollingDetailsBean.InstructionDtoBean> instructionDtoBeanList = subDeviceBean.getAllSources();
            // MAC of the first resource is displayed for the device.
            if (instructionDtoBeanList != null && instructionDtoBeanList.size() >= 1) {
                if (instructionDtoBeanList != null && instructionDtoBeanList.get(0) != null) {
                    String inMac = instructionDtoBeanList.get(0).getMac();
                    tv_source_mac.setText(inMac != null ? inMac : "");
                }
            }

            List<PollingDetailsBean.InstructionDtoBean> dtoBeanList = new ArrayList<>();
            // With no draft results, server beans are used unchanged. Otherwise a draft result
            // replaces the bean's result only when it is exactly "[]", and a non-empty draft note
            // always replaces the content.
            if (resultMap.size() == 0) {
                dtoBeanList.addAll(instructionDtoBeanList);
            } else {
                for (PollingDetailsBean.InstructionDtoBean dtoBean : instructionDtoBeanList) {
                    String resId = dtoBean.getResId();
                    String result = resultMap.get(resId);
                    String content = contentMap.get(resId);
                    if (!TextUtils.isEmpty(result) && TextUtils.equals("[]", result)) {
                        dtoBean.setResult(result);
                    }
                    if (!TextUtils.isEmpty(content)) {
                        dtoBean.setContent(content);
                    }
                    dtoBeanList.add(dtoBean);
                }
            }
            // Chooser click closes the dialog and saves the current draft. In ordered orders it
            // refuses to leave an unfinished resource, then shows the chosen one without
            // rescanning.
            moreView = PollingUIHelper.addDeviceChooseSourcesView(this, dtoBeanList, meterReadListBeanAll, new PollingChooseSourceView.PollingChooseSourceInterface() {
                @Override
                public void onSourceCilck(int index) {
                    DialogUtils.dismissDialog();
                    imgPath.clear();
                    saveLastData();
                    if ("1".equals(orderDetailsInfo.getValue().getData().getEngineering_inspection_model().getClock_sequence())) {
                        PollingDetailsBean.InstructionDtoBean resourceBean = currentDeviceView.getDevice().getResource(currentResourceIndex);
                        if (!resourceBean.isDone()) {
                            ToastUtil.show("该工单为有序巡检工单，请先完成当前资源的巡检工作！");
                            return;
                        }
                    }
                    currentResourceIndex = index;
                    resourceChanged(false);
                }
            });
            // Dialog is only created here; `clickMore` shows it later.
            DialogUtils.createBottomDialog(this, moreView);
        }

        // Every device switch starts at its first resource.
        currentResourceIndex = 0;

        resourceChanged(true);

    }

    /**
     * Shows the resource at `currentResourceIndex` of the current device: title, note, check
     * items, photos and history. `search` true also rescans for its Bluetooth MAC.
     */
    private void resourceChanged(boolean search) {
        // Label is one-based; index 0 of 3 resources reads 1/3.
        tvSourceIndex.setText(String.format("资源: %d/%d", currentResourceIndex + 1, currentDeviceView.getDevice().getResourceCount()));
        instructionDtoBean = currentDeviceView.getDevice().getResource(currentResourceIndex);
        if (instructionDtoBean == null) {
            return;
        }
        currentBluetooth = instructionDtoBean.getBluetooth();
        // Only device switches rescan; choosing another resource of the same device keeps the
        // current flag.
        if (search && status != 4) {
            updateCurrentDeviceResourcesBluetoothFlag(false);
            searchBLByMac(currentBluetooth);
        }
        if (instructionDtoBean != null) {
            rlResourceTitleParent.setVisibility(View.VISIBLE);
            viewResourceLine.setVisibility(View.VISIBLE);
            rlDeviceResourceParent.setVisibility(View.VISIBLE);
            tvNowSourceTitle.setText(instructionDtoBean.getName());

            // Link to the chooser appears only when the device has more than one resource.
            llMoreSourcesParent.setVisibility(currentDeviceView.getDevice().getResourceCount() > 1 ? View.VISIBLE : View.GONE);
            rlSourcesMoreParent.setVisibility(View.GONE);


            String resourceId = instructionDtoBean.getResId();
            // Refreshes the draft maps from `uploadMap` for this resource before they are read
            // below.
            getMapData(resourceId);

            // Draft note wins over the server note; with neither, read-only screens show a
            // placeholder and editable ones an empty field.
            String note = contentMap.get(resourceId);
            if (TextUtils.isEmpty(note)) {
                note = instructionDtoBean.getContent();
            }
            etProcessNote.setText(note == null ? (readonlyFlag ? "无处理说明" : "") : note);


            // Draft results win over server results; the chosen value is written back into the
            // bean for item rendering.
            String itemsString = resultMap.get(resourceId);
            if (TextUtils.isEmpty(itemsString)) {
                itemsString = instructionDtoBean.getResult();
            }
            instructionDtoBean.setResult(itemsString);

            // Clears the strip before loading this resource's photos.
            List<Picture> mPhotoLists = new ArrayList<>();
            mPhotoLists.clear();
            photoSelectAdapter.addPhotosPicture(mPhotoLists);
            List<Picture> ls = pictureMap.get(resourceId);
            if (null != ls) {
                for (Picture picture : ls) {
                }
            }
            // Resources with server content take photos from the draft map, else from the server's
            // picture JSON, ignoring parse errors. The rest load from the photo database.
            if (instructionDtoBean.getContent() != null && !instructionDtoBean.getContent().equals("")) {
                if (ls == null || ls.size() == 0) {
                    String imgUrl = instructionDtoBean.getPicUrl();
                    if (!TextUtils.isEmpty(imgUrl)) {
                        try {
                            List<Picture> lsss = gson.fromJson(imgUrl, new TypeToken<List<Picture>>() {
                            }.getType());
                            if (null != lsss) {
                                for (Picture picture : lsss) {
                                }
                            }
                            ls = lsss;
                        } catch (Exception e) {

                        }
                    }
                }
                if (ls != null && ls.size() > 0) {
                    imgPath.clear();
                    imgPath.addAll(ls);
                    photoSelectAdapter.addPhotosPicture(imgPath);
                    savePhotoList(false, false);
                }
            } else {
                getPhotoList();
            }

            // Expanded state is remembered per resource and defaults to collapsed.
            showMore = showMoreMap.get(instructionDtoBean.getResId()) == null ? false : showMoreMap.get(instructionDtoBean.getResId());
            tvMore.setText(showMore ? "收起更多" : "查看更多");
            ivMoreIcon.setImageResource(showMore ? R.drawable.ic_arrow_blue_up : R.drawable.ic_arrow_blue_down);
            showMoreChanged();

            // History is requested by resource code and process instance id; if reading the id
            // throws, an empty id is used.
            try {
                String id_ = orderDetailsInfo.getValue().getData().getEngineering_inspection_model().getProc_inst_id_();
                mPresenter.getHistory(instructionDtoBean.getResCode(), id_);
            } catch (Exception e) {
                mPresenter.getHistory(instructionDtoBean.getResCode(), "");
            }
        } else {
            llMoreSourcesParent.setVisibility(View.GONE);
            rlResourceTitleParent.setVisibility(View.GONE);
            viewResourceLine.setVisibility(View.GONE);
            rlDeviceResourceParent.setVisibility(View.GONE);
            rlSourcesMoreParent.setVisibility(View.GONE);
        }

        // Closed orders override every editable control set above.
        if (status == 4) {
            rlBluetoothStatusParent.setVisibility(View.GONE);
            llActionResend.setVisibility(View.GONE);
            rlAskForDelayParent.setVisibility(View.GONE);
            etProcessNote.setEnabled(false);
        }
    }

    /**
     * Redraws the check items of the current resource, passing read-only state, the device's
     * Bluetooth id and status.
     */
    private void showMoreChanged() {
        if (currentDeviceView == null || currentDeviceView.getDevice() == null || currentDeviceView.getDevice().getResource(currentResourceIndex) == null) {
            return;
        }
        PollingDetailsBean.InstructionDtoBean resourceBean = currentDeviceView.getDevice().getResource(currentResourceIndex);
            PollingUIHelper.addDeviceSourceWorkings(rlDeviceResourceParent, resourceBean, true, readonlyFlag,
                    currentDeviceView.getDevice().getInstructionDto().getBluetooth(), status);
    }

    @BindView(R.id.process_parent)
    LinearLayout llProcessParent;

    /**
     * Applies the Bluetooth check to the UI. Success or a closed order unlocks items, note and
     * photos; failure dims them to 0.2 alpha and shows retry. Devices without a Bluetooth id are
     * not gated.
     */
    private void updateCurrentDeviceResourcesBluetoothFlag(boolean scanSuccess) {
        rlDeviceResourceParent.setAlpha(1f);
        llProcessParent.setAlpha(1f);
        etProcessNote.setEnabled(true);

        // Gating uses the device's Bluetooth id, not the resource's MAC used for scanning.
        String bluetoothId = currentDeviceView.getDevice().getInstructionDto().getBluetooth();

        checkDeviceBluetoothId = bluetoothId;
        // Without an id, open orders unlock items at once; closed orders lock them and disable the
        // note.
        if (bluetoothId == null || bluetoothId.length() == 0) {
            rlBluetoothStatusParent.setVisibility(View.GONE);
            if (status == 4) {
                rlDeviceResourceParent.setAlpha(1.0f);
                PollingUIHelper.updateSourcesCloseBluetoothFlag(rlDeviceResourceParent, false);
                etProcessNote.setEnabled(false);
            } else {
                PollingUIHelper.updateSourcesCloseBluetoothFlag(rlDeviceResourceParent, true);
            }
            return;
        }

        boolean flag;
        // Closed orders count as success so their saved data is shown at full opacity.
        if (scanSuccess || status == 4) {
            flag = true;
        } else {
            flag = false;
        }
        if (currentDeviceView != null) {
            currentDeviceView.updateBluetoothFlag(flag);
        }
        PollingUIHelper.updateSourcesCloseBluetoothFlag(rlDeviceResourceParent, flag);

        if (status == 4) {
            rlDeviceResourceParent.setAlpha(1.0f);
        } else {
            rlDeviceResourceParent.setAlpha(flag ? 1.0f : 0.2f);

        }

        llProcessParent.setAlpha(flag ? 1f : 0.2f);
        etProcessNote.setEnabled(flag);

        recyclerImgList.setEnabled(flag ? false : true);
        // `onAddClick` refuses to open the picker when this tag is 4, so a failed check blocks
        // adding photos.
        recyclerImgList.setTag(flag ? 2 : 4);

        bluetoothBar.setVisibility(View.GONE);

        tvBluetoothMessage.setText(flag ? "蓝牙检测成功" : "蓝牙检测失败");
        tvBluetoothRetry.setVisibility(flag ? View.GONE : View.VISIBLE);

        // Closed orders end with the note disabled and no status row, whatever the scan said.
        if (status == 4) {
            etProcessNote.setEnabled(false);
            rlBluetoothStatusParent.setVisibility(View.GONE);
        }
    }

    /**
     * Only open, editable orders whose current device has a Bluetooth id go on to the permission
     * check.
     */
    private void askOpenBluetooth() {
        if (orderDetailsInfo != null && status != 4 && !readonlyFlag && currentDeviceView != null) {
            String bluetoothId = currentDeviceView.getDevice().getInstructionDto().getBluetooth();
            if (bluetoothId != null && bluetoothId.length() != 0) {
                checkPermission();
            }
        }
    }

    /**
     * Called by the presenter and by the cache path in `init` with the raw JSON.
     */
    @Override
    public void getPollingDetailsSuccess(String response, int type) {
        showAll(response, type);
    }

    /**
     * Defers work by 200 ms. `allUpload` is built before `showDetailsInfo` because the approve
     * observer registered there reads it; `getDiKuaiCode` returns asynchronously.
     */
    private void showAll(String response, int type) {
        TaskUtils.doTimingTask(200, new TaskUtils.OnAcceptListener() {
            @Override
            public void onAccept() {
                llActions.setVisibility(status == 4 || clickXq ? View.GONE : View.VISIBLE);
                dismissLoading();
                orderDetailsInfo = gson.fromJson(response, PollingDetailsBean.class);
                getDiKuaiCode();
                instanceAll();
                TaskUtils.cancelTimingTask();
                showDetailsInfo();
                showTime();

            }
        });
    }

    /**
     * Rebuilds `allUpload` with one entry per device instruction and one per sub-resource, and
     * shows approve when none is missing content or result. Closed orders leave it empty.
     */
    private void instanceAll() {
        allUpload.clear();
        if (status == 4) {
            return;
        }
        PollingDetailsBean detailsBean = orderDetailsInfo;
        if (detailsBean == null) {
            return;
        }
        if(detailsBean.getDevicesList()==null){
            return;
        }
        int allNet = 0;
        for (PollingDetailsBean.SubDeviceBean beanlist : detailsBean.getDevicesList()) {
            PollingDetailsBean.InstructionDtoBean bb = beanlist.getInstructionDto();
            // A device without instruction data or resource id ends the whole build, not just that
            // device.
            if (bb == null||bb.getResId()==null) {
                return;
            }
            // Appending the marker makes untouched entries end with it, which `getKeyListAgain`
            // uses to skip them until edited.
            PollingProcessRequestBean bean = new PollingProcessRequestBean(bb.getResId(), orderBasicInfo.getProInsId(), bb.getResult(), bb.getPicUrl(), bb.getContent() + "INITDATA##");
            allUpload.add(bean);
            if (bb.getContent() == null || "".equals(bb.getContent()) || "INITDATA##".equals(bb.getContent())
                    || bb.getResult() == null || "".equals(bb.getResult())) {
                allNet++;
            }

            for (PollingDetailsBean.InstructionDtoBean dev : bb.getDeviceList()) {
                PollingProcessRequestBean bean1 = new PollingProcessRequestBean(dev.getResId(), orderBasicInfo.getProInsId(), dev.getResult(), dev.getPicUrl(), dev.getContent() + "INITDATA##");
                allUpload.add(bean1);
                if (dev.getContent() == null || "".equals(dev.getContent()) || "INITDATA##".equals(dev.getContent())
                        || dev.getResult() == null || "".equals(dev.getResult())) {
                    allNet++;
                }
            }
        }

        if (allNet == 0) {
            if(isFromGDLb || status == 4){
                return;
            }
            tvApprove.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void getPollingDetailsFailed() {
        dismissLoading();
        ToastUtil.show("获取工单信息失败");
        // Marks the order closed before finishing so `onStop`'s `saveData` writes no draft.
        status = 4;
        finish();
    }

    /**
     * After items upload, completeness is rechecked off the main thread; `matchesDataAgain` uses
     * `postValue`, so the result reaches the observer on the main thread.
     */
    @Override
    public void processPollingItemSuccess(PollingProcessResponseBean bean) {
        ToastUtil.show("上传成功");

        progress_bar_rl.setVisibility(View.GONE);
        imgPath.clear();
        BackgroundUtils.getInstance().startThread(new Runnable() {
            @Override
            public void run() {
                matchesDataAgain(true);
            }
        });
    }

    /**
     * First failure is silent and only runs `uploadData`, which saves the current resource and
     * logs; later failures show the message.
     */
    @Override
    public void processPollingItemFailed(String msg) {
        progress_bar_rl.setVisibility(View.GONE);
        if (uploadFailedOneTime) {
            ToastUtil.show(msg);
        } else {
            uploadFailedOneTime = true;
            uploadData();
        }
    }

    @Override
    public void uploadForCheckSucceed(PollingProcessResponseBean bean) {

    }

    @Override
    public void uploadForCheckFailed() {

    }

    @Override
    public void getHistorySucceed(PollingHistoryBean bean) {
        pollingHistoryView.showHistorys(bean);
    }

    @Override
    public void getHistoryFailed() {
        pollingHistoryView.resetHistorys();
    }

    /**
     * On success the draft and cached response are removed in the background, then the UI step
     * runs on the main thread. A false state retries `doSubmit`, so with repeated false replies
     * the third reply stops with an error toast.
     */
    @Override
    public void endProcessSucceed(PollingEndProcessResponseBean bean) {
        BackgroundUtils.getInstance().startThread(new Runnable() {
            @Override
            public void run() {
                ShareUtils.romoveShare(PollingProcessActivity.this, taskId);
                PollingDbHelper.getInstance().deletePollingDataByTaskId(taskId);
                recyclerImgList.post(new Runnable() {
                    @Override
                    public void run() {
                        progress_bar_rl.setVisibility(View.GONE);
                        if (bean != null && bean.isState()) {
                            Intent intent = new Intent();
                            intent.putExtra("PollingProcessActivity", "PollingProcessActivity");
                            setResult(RESULT_OK, intent);
                            finish();
                            ToastUtil.show("工单已关闭");
                        } else {
                            uptateBillTime = uptateBillTime + 1;
                            if (uptateBillTime >= 3) {
                                ToastUtil.show("关闭工单失败");
                            } else {
                                doSubmit();
                            }
                        }

                    }
                });
            }
        });


    }

    @Override
    public void endProcessFailed() {
        recyclerImgList.post(new Runnable() {
            @Override
            public void run() {
                progress_bar_rl.setVisibility(View.GONE);
                ToastUtil.show("当前工单未完成！");
            }
        });

    }

    /**
     * Saves the draft whenever the screen leaves the foreground and closes any open chooser
     * dialog.
     */
    @Override
    protected void onStop() {
        super.onStop();
        saveData();
        stopFlag = true;
        DialogUtils.dismissDialog();
    }

    /**
     * Cancels timers, the permission request and scanning, and empties the draft maps.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        TaskUtils.cancelTimingTask();
        TaskUtils.cancelDisposable(disposablePermissions);
        dismissLoading();
        ThinmooApp.getInstance().stopScan();


        contentMap.clear();
        resultMap.clear();
        uploadMap.clear();
        uploadedImages.clear();
        pictureMap.clear();
        showMoreMap.clear();


    }

    /**
     * 权限申请相关
     */
    private void checkPermission() {
        // Only to-do orders need Bluetooth; other modes hide the status row and skip permission
        // prompts.
        if (!fromTodo) {
            rlBluetoothStatusParent.setVisibility(View.GONE);
            return;
        }

        // BLE scanning on Android needs location permission, so both location grants are checked
        // before the Bluetooth switch.
        RxPermissions rxPermissions = new RxPermissions(this);
        if (rxPermissions.isGranted(Manifest.permission.ACCESS_COARSE_LOCATION)
                && rxPermissions.isGranted(Manifest.permission.ACCESS_FINE_LOCATION)) {
            checkBluetooth();
        } else {
            // Denial leaves the status row showing a prompt with no retry link.
            disposablePermissions = rxPermissions.request(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
                    .subscribe(granted -> {
                        if (granted) {
                            checkBluetooth();
                        } else {
                            ToastUtil.show("请打开蓝牙，以确保能正常进行工作");
                            rlBluetoothStatusParent.setVisibility(View.VISIBLE);
                            tvBluetoothRetry.setVisibility(View.GONE);
                            tvBluetoothMessage.setText("请打开蓝牙，以确保能正常进行工作");
                        }
                    });
        }
    }

    /**
     * 开始搜索蓝牙
     */
    private void startBluetoothSearch() {
        // List-opened orders never show scanning progress.
        if (isFromGDLb) {
            return;
        }
        if (showProcessDetails) {
            showBasicInfo();
        } else {
            // Shows progress and, after 5 s, hides the spinner and arms a 20 s timer whose
            // callback is `onAccept`. That calls `searchBLByMac`, which comes back here, so
            // scanning repeats while the screen lives.
            TaskUtils.cancelTimingTask();

            tvBluetoothMessage.setText("蓝牙搜索中");
            bluetoothBar.setVisibility(View.VISIBLE);

            TaskUtils.doTimingTask(5000, new TaskUtils.OnAcceptListener() {
                @Override
                public void onAccept() {
                    TaskUtils.cancelTimingTask();

                    bluetoothBar.setVisibility(View.GONE);


                    TaskUtils.doTimingTask(20000, PollingProcessActivity.this);
                }
            });
        }
    }

    /**
     * 检测手机蓝牙是否打开
     */
    private void checkBluetooth() {
        if (!MyApplication.getInstance().isBluetoothOpened()) {
            // Asks to switch Bluetooth on; after 100 ms it tries `openBluetooth`, and a refusal or
            // failure shows the open-Bluetooth prompt.
            new AlertDialog(this).builder().setTitle("")
                    .setMsg("当前没有打开蓝牙，无法进行工作，是否允许打开手机蓝牙?").setPositiveButton("是", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    TaskUtils.doTimingTask(100, new TaskUtils.OnAcceptListener() {
                        @Override
                        public void onAccept() {
                            if (MyApplication.getInstance().openBluetooth()) {
                                TaskUtils.cancelTimingTask();
                            } else {
                                showOpenBluetoothMessage();
                            }
                        }
                    });
                }
            }).setNegativeButton("否", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ToastUtil.show("请打开蓝牙，以确保能正常进行工作");
                    showOpenBluetoothMessage();
                }
            }).show();
        }
    }

    /**
     * Shows a persistent prompt with no retry link.
     */
    private void showOpenBluetoothMessage() {
        rlBluetoothStatusParent.setVisibility(View.VISIBLE);
        tvBluetoothRetry.setVisibility(View.GONE);
        tvBluetoothMessage.setText("请打开蓝牙，以确保能正常进行工作");
    }

    /**
     * Callback of the 20-second rescan timer started by `startBluetoothSearch`.
     */
    @Override
    public void onAccept() {
        Logs.d("doPollingTask");
        TaskUtils.cancelTimingTask();
        searchBLByMac(null);
    }

    /**
     * Writes the draft: the current resource is folded into `uploadMap`, then every entry is
     * stored as a JSON list under `taskId` for `getShareData` to restore.
     */
    private void saveData() {
        if (status == 4) {
            return;
        }
        saveLastData();
        List<PollingProcessRequestBean> requestBeans = new ArrayList<>();
        for (PollingProcessRequestBean bean : uploadMap.values()) {
            requestBeans.add(bean);
        }

        String val = gson.toJson(requestBeans);
        ShareUtils.romoveShare(this, taskId);
        ShareUtils.setShareString(this, val, taskId);
    }

    /**
     * Builds the close request; the whole data object is Gson-serialized and Base64-encoded into
     * the `data` property.
     */
    private String createSubmitData() {
        try {
            JsonObject params = new JsonObject();
            params.addProperty("id", orderDetailsInfo.getValue().getData().getEngineering_inspection_model().getId_());
            params.addProperty("taskId", taskId);
            params.addProperty("actionName", "agree");
            String data = gson.toJson(orderDetailsInfo.getValue().getData());
            String base64Data = Base64Utils.encode(data.getBytes());
            params.addProperty("data", base64Data);
            return params.toString();
        } catch (Exception e) {
            Logs.d("createSubmitData:" + e.getMessage());
            return "";
        }

    }

    /**
     * Copies the screen into the `uploadMap` entry of the current resource: note, photo list JSON
     * and check-item results. An entry is created when missing.
     */
    private void saveLastData() {
        if (instructionDtoBean == null || status == 4) {
            return;
        }
        String id = instructionDtoBean.getResId();
        if (TextUtils.isEmpty(id)) {
            return;
        }
        PollingProcessRequestBean requestBean = uploadMap.remove(id);
        if (requestBean == null) {
            requestBean = new PollingProcessRequestBean();
        }
        String content = etProcessNote.getText().toString();
        requestBean.setContent(content);
        List<Picture> pictureList = photoSelectAdapter.getPhotosPicture();
        String pciString = gson.toJson(pictureList);
        requestBean.setPicUrl(pciString);

        requestBean.setResult(instructionDtoBean.getItemsResult());
        requestBean.setInstructionId(id);
        uploadMap.put(id, requestBean);

    }

    /**
     * Draft per resource id: seeded from the server by `getAllCounts`, updated by `saveLastData`,
     * persisted by `saveData`.
     */
    private ArrayMap<String, PollingProcessRequestBean> uploadMap = new ArrayMap<>();
    /**
     * Upload entries built by `instanceAll`, one per device instruction and sub-resource; the
     * pipeline and the approve observer read them.
     */
    private ArrayList<PollingProcessRequestBean> allUpload = new ArrayList<>();
    /**
     * Draft notes by resource id, filled from shared storage and from `uploadMap`.
     */
    private ArrayMap<String, String> contentMap = new ArrayMap<>();
    /**
     * Draft check-item results as JSON by resource id.
     */
    private ArrayMap<String, String> resultMap = new ArrayMap<>();
    /**
     * Photos by resource id; pictures named "offline" are local and still need uploading.
     */
    private Map<String, List<Picture>> pictureMap = new ArrayMap<>();
    private Map<String, List<SavePicture>> pictureMapAgain = new ArrayMap<>();
    /**
     * Expanded or collapsed state of the check items, per resource id.
     */
    private Map<String, Boolean> showMoreMap = new ArrayMap<>();
    /**
     * Number of check items per resource id; completeness checks require the result list to have
     * exactly this size.
     */
    private Map<String, Integer> instructionListMap = new ArrayMap<>();

    /**
     * 当前资源的蓝牙MAC地址
     */
    private String currentBluetooth;

    /**
     * Restores notes, results and photos from the draft in shared storage. A parse error stops the
     * loop, keeping what was already loaded.
     */
    private void getShareData() {
        String va = ShareUtils.getShareString(this, taskId);
        if (TextUtils.isEmpty(va)) {
            return;
        }
        try {
            List<PollingProcessRequestBean> requestBeans = gson.fromJson(va, new TypeToken<List<PollingProcessRequestBean>>() {
            }.getType());
            for (PollingProcessRequestBean requestBean : requestBeans) {
                String insId = requestBean.getInstructionId();
                contentMap.put(insId, requestBean.getContent());
                resultMap.put(insId, requestBean.getResult());
                String picUrl = requestBean.getPicUrl();
                if (!TextUtils.isEmpty(picUrl)) {
                    List<Picture> pictureList = gson.fromJson(picUrl, new TypeToken<List<Picture>>() {
                    }.getType());
                    pictureMap.put(insId, pictureList);
                }
            }
        } catch (Exception e) {

        }
    }

    /**
     * Uploads a batch of local photos for one resource, then continues the key walk through
     * `uploadImgSuccess`; empty input does nothing.
     */
    private void uploadImage(List<Uri> allSelectedPhotos, String resId) {
        if (allSelectedPhotos == null || allSelectedPhotos.size() == 0) {
            return;
        }
        showLoading();
        uploadImage(allSelectedPhotos, allSelectedPhotos.size(), new OnCommonListener() {
            @Override
            public void onCommon(Object... param) {
                boolean isUpload = false;
                // First listener argument carries the success flag; anything else counts as
                // failure.
                if (param[0] instanceof Boolean) {
                    isUpload = param[0] != null && (boolean) param[0];
                }
                Logs.d("isUpload = uploadImage__" + isUpload);
                if (isUpload) {
                    uploadImgSuccess(resId);
                } else {
                    dismissLoading();
                }
            }
        });
    }

    /**
     * Adds the uploaded pictures of a batch to the resource's list and to the current resource
     * bean, after dropping failed uploads. With a resource id the key walk continues, otherwise
     * loading ends.
     */
    private void uploadImgSuccess(String resId) {
        if (failUri.size() > 0) {
            for (Uri uri : failUri) {
                uploadedImages.remove(uri);
            }
        }
        List<Picture> pictureList = pictureMap.remove(resId);
        if (pictureList == null) {
            pictureList = new ArrayList<>();
        }
        for (String val : uploadedImages.values()) {
            Picture picture = gson.fromJson(val, Picture.class);
            PollingDetailsBean.InstructionDtoBean resourceBean = currentDeviceView.getDevice().getResource(currentResourceIndex);
            resourceBean.addPicture(picture);
            pictureList.add(picture);
        }
        if (!TextUtils.isEmpty(resId)) {
            pictureMap.put(resId, pictureList);
            uploadImage();
        } else {
            pictureMap.put(instructionDtoBean.getResId(), pictureList);
            dismissLoading();
        }

    }

    /**
     * Starts one upload per URI and calls the listener once results equal `originSize`. Failures
     * also count: two successes and one failure out of three still finish, with the failed URI in
     * `failUri`.
     */
    private void uploadImage(List<Uri> todoUpload, int originSize, OnCommonListener listener) {
        uploadedImages.clear();
        for (Uri uri : todoUpload) {
            UploadUtil.uploadImageBackAll("", this, uri, new UploadUtil.UploadCallback() {
                @Override
                public void onSuccess(String imgUrl, Object tag) {
                    NetPicture netPicture = gson.fromJson(imgUrl, NetPicture.class);
                    Picture picture = new Picture(netPicture.isSuccess(), netPicture.getFileId(), netPicture.getFilePath(), netPicture.getFileName());
                    // Success callbacks are not posted to the main thread here, which is why the
                    // map is a concurrent one.
                    uploadedImages.put(uri, gson.toJson(picture).toString());
                    if (originSize == uploadedImages.size()) {
                        listener.onCommon(true);
                    }
                }

                @Override
                public void onFailed() {

                    runOnUiThread(() -> {
                        failUri.add(uri);
                        uploadedImages.put(uri, "img upload failed");
                        if (originSize == uploadedImages.size()) {
                            listener.onCommon(true);
                        }
                    });


                }
            });
        }
    }

    /**
     * Serialized picture JSON per uploaded URI for the current batch, or a failure placeholder.
     */
    private final Map<Uri, String> uploadedImages = new ConcurrentHashMap<>();
    private List<Uri> failUri = new ArrayList<>();
    private List<Picture> imgPath = new ArrayList<>();

    /**
     * Resource ids still to process in the photo upload walk; `index` points at the next one.
     */
    private List<String> keyList = new ArrayList<>();
    private int index;

    /**
     * Walks `keyList` one resource at a time: keeps already uploaded pictures in `pictureMap` and
     * batch-uploads local ones. It recurses for resources with nothing to send and calls
     * `uploadData` when the list is exhausted.
     */
    private void uploadImage() {
        if (index == keyList.size()) {
            uploadData();
            return;
        }
        String key = keyList.get(index);
        Logs.d("==key:" + key);
        // Advancing before the work means re-entry from `uploadImgSuccess` moves to the next key.
        index++;
        List<Picture> list = pictureMap.remove(key);
        List<Picture> noOffline = new ArrayList<>();
        List<Uri> uris = new ArrayList<>();
        if (ArrayUtils.size(list) == 0) {
            uploadImage();
            return;
        }
        for (Picture picture : list) {
            if (TextUtils.equals("offline", picture.getName())) {
                Uri uri = Uri.parse(picture.getPath());
                // The same local URI listed twice is uploaded once.
                if (!uris.contains(uri)) {
                    uris.add(uri);
                }
            } else {
                noOffline.add(picture);
            }
        }
        if (noOffline.size() != 0) {
            Logs.d("==noOffline:" + noOffline);
            for (Picture picture : noOffline) {
            }
            pictureMap.put(key, noOffline);
        }
        if (uris.size() == 0) {
            uploadImage();
            return;
        }
        uploadImage(uris, key);
    }

    /**
     * Entries with edited content are uploaded; untouched ones go into `notNeetUpload` and are
     * only checked for completeness.
     */
    private ArrayList<PollingProcessRequestBean> neetUpload = new ArrayList<>();
    private ArrayList<PollingProcessRequestBean> notNeetUpload = new ArrayList<>();

    /**
     * Runs on a worker thread. It syncs the current resource into `allUpload`, splits entries into
     * edited and untouched, uploads local photos of edited entries through `changUp`, and sends
     * items through `gotoUp` once the last entry is handled.
     */
    private void getKeyListAgain() {
        List<Picture> ls = photoSelectAdapter.getPhotosPicture();
        neetUpload.clear();
        notNeetUpload.clear();
        if (allUpload != null && allUpload.size() > 0) {
            for (PollingProcessRequestBean bbb : allUpload) {
                if (bbb.getInstructionId().equals(instructionDtoBean.getResId())) {
                    bbb.setContent(etProcessNote.getText().toString());
                    if (ls == null || ls.size() == 0) {
                        bbb.setPicUrl("");
                    } else {
                        bbb.setPicUrl(gson.toJson(ls));
                    }
                    bbb.setResult(instructionDtoBean.getItemsResult());
                }
                // Null, empty, or still ending with the marker means the entry was never edited.
                if (bbb.getContent() == null || bbb.getContent().endsWith("INITDATA##") || bbb.getContent().equals("")) {
                    notNeetUpload.add(bbb);
                } else {
                    neetUpload.add(bbb);
                }

            }
        }
        int isNeetPic = 0;
        for (int i = 0; i < neetUpload.size(); i++) {
            String idii = neetUpload.get(i).getInstructionId();
            String pciString = neetUpload.get(i).getPicUrl();
            // Example: first entry has photos and the last has none. The last iteration sees
            // `isNeetPic` 1 and calls `gotoUp(true)`, which waits for the first entry's uploads.
            if (null == pciString || "".equals(pciString) || "null".equals(pciString) || "INITDATA##".equals(pciString)) {
                if (i == neetUpload.size() - 1 && isNeetPic > 0) {
                    gotoUp(neetUpload, true);
                }
                continue;
            }
            try {
                List<Picture> lss = gson.fromJson(pciString, new TypeToken<List<Picture>>() {
                }.getType());
                if (lss != null && lss.size() > 0) {
                    isNeetPic++;

                    // Only the last edited entry passes true, making it the one that starts the
                    // final send.
                    if (i == neetUpload.size() - 1) {
                        changUp(neetUpload, neetUpload.get(i), idii, lss, true);
                    } else {
                        changUp(neetUpload, neetUpload.get(i), idii, lss, false);
                    }
                }
            } catch (Exception ee) {

            }
        }
        // No edited entry has photos, so items are sent at once.
        if (isNeetPic == 0) {
            gotoUp(neetUpload, false);
        }

    }

    /**
     * Index of the last local picture in the list given to `changUp`; its upload reply triggers
     * the send.
     */
    int updataNum = -1;

    /**
     * Uploads each picture of one entry whose path starts with "content:" and rewrites the entry's
     * picture JSON with the server path as each reply arrives. With `isNeetUrl` and no local
     * pictures it sends immediately.
     */
    public void changUp(ArrayList<PollingProcessRequestBean> neetUpload, PollingProcessRequestBean neet, String instructionIdi, List<Picture> lss, boolean isNeetUrl) {
        updataNum = -1;
        if (isNeetUrl) {
            for (int i = 0; i < lss.size(); i++) {
                if (lss.get(i).getPath().startsWith("content:")) {
                    updataNum = i;
                }
            }
            if (-1 == updataNum) {
                gotoUp(neetUpload, true);
                return;
            }
        }
        for (int i = 0; i < lss.size(); i++) {
            if (lss.get(i).getPath().startsWith("content:")) {

                Uri uri = Uri.parse(lss.get(i).getPath());
                // Tag packs instruction id, local path and index joined by the marker; the reply
                // splits it back, e.g. id R1, path P, index 2 gives three fields.
                UploadUtil.uploadImageBackAll(neet.getInstructionId() + "INITDATA##" + lss.get(i).getPath() + "INITDATA##" + i, this, uri, new UploadUtil.UploadCallback() {
                    @Override
                    public void onSuccess(String imgUrli, Object tag) {
                        NetPicture netPicture = gson.fromJson(imgUrli, NetPicture.class);
                        String tages = (String) tag;
                        if (tages != null && !tages.equals("")) {
                            String[] sourceStrArray = tages.split("INITDATA##");
                            String instructionId = sourceStrArray[0];
                            String path = sourceStrArray[1];
                            String num = sourceStrArray[2];
                            for (PollingProcessRequestBean array : neetUpload) {
                                if (array.getInstructionId().equals(instructionId)) {
                                    try {
                                        List<Picture> pp = gson.fromJson(array.getPicUrl(), new TypeToken<List<Picture>>() {
                                        }.getType());
                                        for (Picture pic : pp) {
                                            if (pic.getPath().equals(path)) {
                                                // Name and path become the server path, so the entry
                                                // no longer contains "content:" and `gotoUp` can
                                                // proceed.
                                                pic.setName(netPicture.getFilePath());
                                                pic.setPath(netPicture.getFilePath());
                                                array.setPicUrl(gson.toJson(pp));
                                                // Reply for the last local picture of the final
                                                // entry starts the delayed send.
                                                if (isNeetUrl && updataNum == Integer.valueOf(num)) {
                                                    gotoUp(neetUpload, true);
                                                }
                                            }
                                        }
                                    }catch (Exception ee){
                                        ToastUtil.show("图片上传超时，请重试");
                                        progress_bar_rl.setVisibility(View.GONE);
                                    }
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailed() {
                        progress_bar_rl.setVisibility(View.GONE);
                        ToastUtil.show("图片上传失败，请重试");
                    }
                });
            }
        }
    }


    /**
     * Sends all edited entries through the presenter and then runs `uploadData`. When photos were
     * involved, it first waits 2 s and holds back while any entry still has a "content:" path.
     */
    public void gotoUp(ArrayList<PollingProcessRequestBean> neetUpload,boolean isNeetUrl) {
        if(isNeetUrl){
            TaskUpUtils.doTimingTask(2000, new TaskUpUtils.OnAcceptListener() {
                @Override
                public void onAccept() {
                    for (int i = 0; i < neetUpload.size(); i++) {
                    }
                    // 仍有未上传的本地图片时等待下一次
                    for (PollingProcessRequestBean bean : neetUpload) {
                        if (bean.getPicUrl().contains("content:")) {
                            return;
                        }
                    }
                    mPresenter.processPollingItem(neetUpload);
                    TaskUpUtils.cancelTimingTask();
                    uploadData();
                }
            });
        }else {
            mPresenter.processPollingItem(neetUpload);
            TaskUpUtils.cancelTimingTask();
            uploadData();
        }
    }


    /**
     * Stores the strip's photos under the current resource, queues every resource id having photos
     * once, and starts the upload walk from the first key.
     */
    private void getKeyList() {
        List<Picture> ls = photoSelectAdapter.getPhotosPicture();
        for (Picture picture : ls) {
        }
        pictureMap.put(instructionDtoBean.getResId(), ls);

        if (pictureMap.size() > 0) {
            for (String mapKey : pictureMap.keySet()) {
                if (!keyList.contains(mapKey)) {  //防止重复值保存
                    keyList.add(mapKey);
                }
            }
        }
        index = 0;
        showLoading();
        uploadImage();
    }

    /**
     * Folds the screen into `uploadMap` and logs `requestBeans`, which only `createReq` rebuilds.
     */
    private void uploadData() {
        saveLastData();
        Logs.logInfo("PollingProcessActivity uploadData:" + gson.toJson(requestBeans));
    }

    private List<PollingProcessRequestBean> requestBeans = new ArrayList<>();

    /**
     * Rebuilds `requestBeans` from `uploadMap` for `matchesData`. Each entry gets the local
     * `taskId`, taken from the order's instance id, and photos from `pictureMap`; entries are kept
     * only when both content and result are non-empty.
     */
    private void createReq() {
        requestBeans.clear();  //先清空列表，然后再进行重新赋值
        String taskId = orderBasicInfo.getProInsId();
        for (String key : uploadMap.keySet()) {
            PollingProcessRequestBean processRequestBean = uploadMap.get(key);

            // Without saved photos, the picture JSON of the current resource on screen is used,
            // not that of the key being processed.
            List<Picture> pictures = pictureMap.get(key);
            if (pictures == null || pictures.size() == 0) {
                String imgUrl = instructionDtoBean.getPicUrl();
                if (!TextUtils.isEmpty(imgUrl)) {
                    try {
                        List<Picture> lsss = gson.fromJson(imgUrl, new TypeToken<List<Picture>>() {
                        }.getType());
                        String pciString = gson.toJson(lsss);
                        if (!TextUtils.isEmpty(pciString)) {
                            processRequestBean.setPicUrl(pciString);
                        }

                    } catch (Exception e) {

                    }
                }
            } else {
                if (pictures != null && pictures.size() > 0) {
                    imgPath.addAll(pictures);
                }
            }

            // Entries missing from `uploadMap` or an empty `taskId` are skipped and logged.
            if (processRequestBean == null) {
                Logs.logInfo("processRequestBean is null key is " + key);
                continue;
            }

            if (TextUtils.isEmpty(taskId)) {
                Logs.logInfo("taskId is null key is " + key);
                continue;

            }
            processRequestBean.setTaskId(taskId);

            List<Picture> list = pictureMap.get(key);

            String pciString = gson.toJson(list);
            if (!TextUtils.isEmpty(pciString)) {
                processRequestBean.setPicUrl(pciString);
            }
            String content = processRequestBean.getContent();
            String result = processRequestBean.getResult();

            if ((!TextUtils.isEmpty(content)) && !TextUtils.isEmpty(result)) {
                if (TextUtils.isEmpty(result)) {
                    result = "-1";
                    processRequestBean.setResult(result);
                }
                requestBeans.add(processRequestBean);
            }
        }
    }

    /**
     * 获取map里每条数据情况
     *
     * @param key
     */
    private void getMapData(String key) {
        // Copies one `uploadMap` entry into the note, result and photo maps. The result is copied
        // only when non-empty, and a blank picture string stores an empty list, clearing older
        // photos.
        if (uploadMap.size() == 0) {
            return;
        }
        PollingProcessRequestBean requestBean = uploadMap.get(key);

        if (requestBean == null) {
            return;
        }
        String insId = requestBean.getInstructionId();
        String content = requestBean.getContent();
        contentMap.put(insId, content);
        String result = requestBean.getResult();
        if (!TextUtils.isEmpty(result)) {
            resultMap.put(insId, result);
        }

        String picUrl = requestBean.getPicUrl();
        List<Picture> pictureList = new ArrayList<>();
        if (!TextUtils.isEmpty(picUrl)) {
            pictureList = gson.fromJson(picUrl, new TypeToken<List<Picture>>() {
            }.getType());
            if (ArrayUtils.size(pictureList) != 0) {
                for (Picture picture : pictureList) {
                }
                pictureMap.put(insId, pictureList);
            }
        } else {
            for (Picture picture : pictureList) {
            }
            pictureMap.put(insId, pictureList);
        }

    }

    /**
     * Opens the picker unless the Bluetooth check failed (tag 4) or the order came from the list.
     * The limit is 4 minus (item count minus one); an adapter count of 3 allows 2 more.
     */
    @Override
    public void onAddClick(int selectedSize) {
        Object obj = recyclerImgList.getTag();
        int tag = 0;
        if (obj instanceof Integer) {
            tag = (Integer) obj;
        }
        if (tag == 4) {
            return;
        }
        if (isFromGDLb) {
            return;
        }
        Matisse.from(this)
                .choose(MimeType.ofImage())
                .captureStrategy(
                        new CaptureStrategy(true, "com.jsf.piccompresstest"))
                .capture(true)
                .countable(true)
                .maxSelectable(4 - (photoSelectAdapter.getItemCount() - 1))
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                .thumbnailScale(0.85f)
                .imageEngine(new Glide4Engine())
                .forResult(REQUEST_CODE_PICK);
    }

    /**
     * Each removal is saved immediately to the photo database.
     */
    @Override
    public void onRemove(List<Picture> picture) {
        savePhotoList(false, false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // `imgPath` is emptied for every result, including the delay page opened with request code
        // 11.
        imgPath.clear();
        if (requestCode == REQUEST_CODE_PICK) {
            if (data == null) {
                return;
            }
            List<Uri> selectedPhotos = Matisse.obtainResult(data);
            if (selectedPhotos == null || selectedPhotos.size() == 0) {
                return;
            }
            // New photos are appended after the existing ones, named "offline" so the upload walk
            // treats them as local.
            imgPath.addAll(photoSelectAdapter.getPhotosPicture());
            for (Uri uri : selectedPhotos) {
                Picture picture = new Picture();
                picture.setPath(uri.toString());
                picture.setName("offline");
                imgPath.add(picture);
            }
            photoSelectAdapter.addPhotosPicture(imgPath);
            for (Picture picture : imgPath) {
            }
            // Stores the `imgPath` list object itself, so a later `imgPath.clear()` also empties
            // this entry.
            pictureMap.put(instructionDtoBean.getResId(), imgPath);
        }
    }

    /**
     * Number of resources seeded into `uploadMap`; `matchesData` requires `requestBeans` to match
     * it.
     */
    private int allCounts = 0;

    /**
     * Seeds `uploadMap` from server data for each device instruction and sub-resource and records
     * check-item counts. Server values overwrite only when non-empty, and a "[]" result is
     * ignored. It then builds `requestBeans` and checks completeness.
     */
    private void getAllCounts(List<PollingDetailsBean.SubDeviceBean> beans) {
        if (ArrayUtils.size(beans) == 0) {
            return;
        }
        for (PollingDetailsBean.SubDeviceBean subDeviceBean : beans) {
            PollingDetailsBean.InstructionDtoBean instructionDtoBean = subDeviceBean.getInstructionDto();
            if (instructionDtoBean == null) {
                continue;
            }
            String resId = instructionDtoBean.getResId();
            PollingProcessRequestBean processRequestBean = uploadMap.get(resId);
            if (processRequestBean == null) {
                processRequestBean = new PollingProcessRequestBean();
            }
            String content = instructionDtoBean.getContent();
            if (!TextUtils.isEmpty(content)) {
                processRequestBean.setContent(content);
            }
            String pic = instructionDtoBean.getPicUrl();
            if (!TextUtils.isEmpty(pic)) {
                processRequestBean.setPicUrl(pic);
            }
            String result = instructionDtoBean.getResult();
            if (!TextUtils.isEmpty(result) && !TextUtils.equals(result, "[]")) {
                processRequestBean.setResult(result);
            }
            processRequestBean.setInstructionId(resId);
            List<PollingDetailsBean.InstructionListBean> instructionListBeans = instructionDtoBean.getInstructionList();
            int size = ArrayUtils.size(instructionListBeans);
            if (size != 0) {
                instructionListMap.put(resId, size);
            }

            uploadMap.put(resId, processRequestBean);

            List<PollingDetailsBean.InstructionDtoBean> deviceList = instructionDtoBean.getDeviceList();
            // Each instruction's device list is iterated directly, so it must not be null.
            for (PollingDetailsBean.InstructionDtoBean instructionDtoBeans : deviceList) {
                if (instructionDtoBeans == null) {
                    continue;
                }
                String resIds = instructionDtoBeans.getResId();
                PollingProcessRequestBean processRequestBeans = uploadMap.get(resIds);
                if (processRequestBeans == null) {
                    processRequestBeans = new PollingProcessRequestBean();
                }
                String contents = instructionDtoBeans.getContent();
                if (!TextUtils.isEmpty(contents)) {
                    processRequestBeans.setContent(contents);
                }
                String pics = instructionDtoBeans.getPicUrl();
                if (!TextUtils.isEmpty(pics)) {
                    processRequestBeans.setPicUrl(pics);
                }
                String results = instructionDtoBeans.getResult();
                if (!TextUtils.isEmpty(results) && !TextUtils.equals(results, "[]")) {
                    processRequestBeans.setResult(results);
                }
                processRequestBeans.setInstructionId(resIds);
                List<PollingDetailsBean.InstructionListBean> instructionListBeanss = instructionDtoBeans.getInstructionList();
                int sizes = ArrayUtils.size(instructionListBeanss);
                if (sizes != 0) {
                    instructionListMap.put(resIds, sizes);
                }
                uploadMap.put(resIds, processRequestBeans);
            }
        }

        // Counted after seeding, so it includes drafts already present in `uploadMap`.
        allCounts = uploadMap.size();
        createReq();
        matchesData(true);
    }

    /**
     * Applies the same rule to edited and untouched entries: non-empty content and a result list
     * whose size equals the recorded item count, or 0 when none is recorded. A resource with 3
     * items and 2 results fails. With `isValue` false nothing is posted.
     */
    private boolean matchesDataAgain(boolean isValue) {
        for (PollingProcessRequestBean requestBean : neetUpload) {
            String content = requestBean.getContent();
            //判断处理说明是否为空
            if (TextUtils.isEmpty(content)) {
                if (isValue) {
                    submitBtnLiveData.postValue(false);
                }
                return false;
            }
            String result = requestBean.getResult();
            try {
                List<PollingDetailsBean.PollingWorkingItemResult> itemList =
                        gson.fromJson(result, new TypeToken<List<PollingDetailsBean.PollingWorkingItemResult>>() {
                        }.getType());

                int resultSize = ArrayUtils.size(itemList);
                Integer saveSizeValue = instructionListMap.get(requestBean.getInstructionId());
                int saveSize = saveSizeValue == null ? 0 : saveSizeValue;
                if (resultSize != saveSize) {
                    if (isValue) {
                        submitBtnLiveData.postValue(false);
                    }
                    return false;
                }
            } catch (Exception e) {
                if (isValue) {
                    submitBtnLiveData.postValue(false);
                }
                return false;
            }
        }

        for (PollingProcessRequestBean requestBean : notNeetUpload) {
            String content = requestBean.getContent();
            //判断处理说明是否为空
            if (TextUtils.isEmpty(content)) {
                if (isValue) {
                    submitBtnLiveData.postValue(false);
                }
                return false;
            }
            String result = requestBean.getResult();
            try {
                List<PollingDetailsBean.PollingWorkingItemResult> itemList =
                        gson.fromJson(result, new TypeToken<List<PollingDetailsBean.PollingWorkingItemResult>>() {
                        }.getType());

                int resultSize = ArrayUtils.size(itemList);
                Integer saveSizeValue = instructionListMap.get(requestBean.getInstructionId());
                int saveSize = saveSizeValue == null ? 0 : saveSizeValue;
                if (resultSize != saveSize) {
                    if (isValue) {
                        submitBtnLiveData.postValue(false);
                    }
                    return false;
                }
            } catch (Exception e) {
                if (isValue) {
                    submitBtnLiveData.postValue(false);
                }
                return false;
            }
        }

        if (isValue) {
            submitBtnLiveData.postValue(true);
        }

        return true;
    }


    /**
     * Observed by the approve-button observer in `initDevices`, which recomputes from `allUpload`
     * whatever value arrives.
     */
    private MutableLiveData<Boolean> submitBtnLiveData = new MutableLiveData<>();

    /**
     * Requires one request per seeded resource: 5 resources with only 4 complete gives 4 ≠ 5 and
     * false. It only posts false; success returns true without posting.
     */
    private boolean matchesData(boolean isValue) {
        int len = requestBeans.size();
        if (len != allCounts || len == 0) {
            if (isValue) {
                submitBtnLiveData.postValue(false);
            }
            return false;
        }

        for (PollingProcessRequestBean requestBean : requestBeans) {
            String content = requestBean.getContent();
            //判断处理说明是否为空
            if (TextUtils.isEmpty(content)) {
                if (isValue) {
                    submitBtnLiveData.postValue(false);
                }
                return false;
            }
            String result = requestBean.getResult();
            try {
                List<PollingDetailsBean.PollingWorkingItemResult> itemList =
                        gson.fromJson(result, new TypeToken<List<PollingDetailsBean.PollingWorkingItemResult>>() {
                        }.getType());

                int resultSize = ArrayUtils.size(itemList);
                Integer saveSizeValue = instructionListMap.get(requestBean.getInstructionId());
                int saveSize = saveSizeValue == null ? 0 : saveSizeValue;
                if (resultSize != saveSize) {
                    if (isValue) {
                        submitBtnLiveData.postValue(false);
                    }
                    return false;
                }
            } catch (Exception e) {
                if (isValue) {
                    submitBtnLiveData.postValue(false);
                }
                return false;
            }
        }

        return true;
    }

    /**
     * Saved photo records for the whole task, reloaded by `getPhotoListAll` and passed to the
     * resource chooser.
     */
    private List<SavePicture> meterReadListBeanAll = new ArrayList<>();

    /**
     * Shows the chooser dialog once the LiveData from `changerData` delivers its value while the
     * activity is active, unless the activity is destroyed.
     */
    private void clickMore() {
        LiveData<Boolean> liveData = changerData();
        liveData.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (!DialogUtils.isDestroy(PollingProcessActivity.this)) {
                    DialogUtils.showDialog();
                }

            }
        });
    }

    /**
     * Writes the current note and results into the chooser's entry for the current index, but only
     * when both exist and results are not "[]". It always returns LiveData holding false.
     */
    private LiveData<Boolean> changerData() {
        MutableLiveData liveData = new MutableLiveData(false);
        String content = etProcessNote.getText().toString();
        if (TextUtils.isEmpty(content)) {
            return liveData;
        }
        if (instructionDtoBean == null || moreView == null) {
            return liveData;
        }
        String result = instructionDtoBean.getItemsResult();
        List<PollingDetailsBean.InstructionDtoBean> dtoBeanLists = moreView.getDataSources();
        if (dtoBeanLists == null || dtoBeanLists.size() == 0 || TextUtils.isEmpty(result) || TextUtils.equals(result, "[]")) {
            return liveData;
        }

        PollingDetailsBean.InstructionDtoBean bean = dtoBeanLists.get(currentResourceIndex);
        if (bean == null) {
            return liveData;
        }

        bean.setContent(content);
        bean.setResult(result);
        dtoBeanLists.set(currentResourceIndex, bean);


        moreView.setDataSources(bean, currentResourceIndex);

        return liveData;
    }


    @OnClick({R.id.action_resend, R.id.askForDelay, R.id.bluetooth_retry, R.id.tv_submit, R.id.iv_back, R.id.sources_more, R.id.tv_up, R.id.tv_more_sources_parent,
            R.id.action_history, R.id.tv_approve})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Resend passes dividing, project and line data; the dividing code is null until
            // `getDiKuaiCode` has answered.
            case R.id.action_resend:
                Bundle bd = new Bundle();
                bd.putString("type", "distribute_bill");
                bd.putString("DiKuaiValue", orderDetailsInfo.getValue().getData().getEngineering_inspection_model().getF_DIVIDE_NAME());
                bd.putString("DiKuaiID", orderDetailsInfo.getValue().getData().getEngineering_inspection_model().getF_DIVIDE_ID());
                bd.putString("DiKuaiCode", diKuaiCodeNet);
                bd.putString("projectID", orderDetailsInfo.getValue().getData().getEngineering_inspection_model().getF_PROJECT_ID());
                bd.putString("projectName", orderDetailsInfo.getValue().getData().getEngineering_inspection_model().getF_PROJECT_NAME());
                bd.putString("F_TX_CODE",
                        orderDetailsInfo.getValue().getData().getEngineering_inspection_model().getF_TX_CODE());
                bd.putString("F_TX_NAME", orderDetailsInfo.getValue().getData().getEngineering_inspection_model().getF_TX_NAME());
                readyGo(CreateSendOrderActivity.class, bd);
                break;
            case R.id.action_history:
                rlHistoryParent.setVisibility(View.VISIBLE);
                break;
            // Open orders save photos first and finish after the save completes.
            case R.id.iv_back:
                if (status == 4 || isFromGDLb) {
                    finish();
                } else {
                    savePhotoList(true, false);
                }
                break;
            // The submit button uploads items; the separate approve button closes the order.
            case R.id.tv_submit:
                doUpload();
                break;
            case R.id.tv_up:
                llBasicInfoParent.setVisibility(llBasicInfoParent.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                tvBasicInfoUp.setText(llBasicInfoParent.getVisibility() == View.VISIBLE ? "收起" : "展开");
                break;
            // Remembered per resource so switching back restores the state.
            case R.id.sources_more:
                showMore = !showMore;
                showMoreMap.put(instructionDtoBean.getResId(), showMore);
                tvMore.setText(showMore ? "收起更多" : "查看更多");
                ivMoreIcon.setImageResource(showMore ? R.drawable.ic_arrow_blue_up : R.drawable.ic_arrow_blue_down);
                showMoreChanged();
                break;
            case R.id.bluetooth_retry:
                searchBLByMac(null);
                break;
            // Closed or list-opened orders show the chooser directly. Open ones save first and
            // open it after the photo records reload.
            case R.id.tv_more_sources_parent:
                if (isFromGDLb || status == 4) {
                    clickMore();
                    PollingUIHelper.addDATA(meterReadListBeanAll, "");
                } else {
                    savePhotoList(false, true);
                }
                break;
            case R.id.tv_approve:
                doSubmit();
                break;
            // Delay request opens a web page with task, order and instance ids plus the user token
            // as query parameters.
            case R.id.askForDelay:
                String askForDelayUrl = Constants.html5Url + "resourceOrderDelay";
                Uri.Builder builder = Uri.parse(askForDelayUrl).buildUpon();
                builder.appendQueryParameter("taskId", taskId);

                builder.appendQueryParameter("ID_", orderDetailsInfo.getValue().getData().getEngineering_inspection_model().getId_());
                builder.appendQueryParameter("proInsId", orderDetailsInfo.getValue().getData().getEngineering_inspection_model().getProc_inst_id_());
                builder.appendQueryParameter("userToken", MyApplication.get().userToken());
                builder.appendQueryParameter("orderType", "projectInspection");

                Intent starter = new Intent(this, PaiGongDanDBWebLevel2Activity.class);
                starter.putExtra("webUrl", builder.toString());
                startActivityForResult(starter, 11);
                break;
        }
    }

    /**
     * Paths of the current photos, each followed by the marker.
     */
    String photoUrl;
    /**
     * Last resource saved as finished; passed to the chooser to mark it done.
     */
    private String successResid;

    /**
     * Saves the current resource's photo paths and finished flag to the database under
     * `taskId`+`resId`, then reloads all records and optionally opens the chooser or finishes. It
     * also syncs the matching `allUpload` entry.
     */
    private void savePhotoList(boolean finish, boolean isclickMore) {
        if (isFromGDLb) {
            return;
        }
        if (status == 4) {
            return;
        }
        List<Picture> ls = photoSelectAdapter.getPhotosPicture();
        photoUrl = "";
        for (Picture p : ls) {
            // Two photos P1 and P2 give "P1", marker, "P2", marker; the trailing marker yields no
            // extra entry when `getPhotoList` splits.
            photoUrl = photoUrl + p.getPath() + "INITDATA##";
        }
        SavePicture savePicture = new SavePicture();
        savePicture.setTaskIdandresId(taskId + instructionDtoBean.getResId());
        savePicture.setTaskId(taskId);

        savePicture.setResId(instructionDtoBean.getResId());
        savePicture.setPhoto(photoUrl);
        savePicture.setName(instructionDtoBean.getName());
        PollingDetailsBean.InstructionDtoBean resourceBeanes = currentDeviceView.getDevice().getResource(currentResourceIndex);
        String content = etProcessNote.getText().toString();
        // Finished means the resource bean reports done and the note is non-empty.
        if (resourceBeanes.isDone() && content != null && !content.equals("")) {
            savePicture.setFinish(1);
            successResid = instructionDtoBean.getResId();
        } else {
            savePicture.setFinish(0);
        }

        Disposable disposable =
                Observable.fromCallable(new Callable<Boolean>() {
                    @Override
                    public Boolean call() throws Exception {
                        MyDatabase.getInstance().photoListDao().saveData(savePicture);
                        if (finish) {
                            finish();
                        }
                        return true;
                    }
                }).compose(RxUtil.<Boolean>rxSchedulerHelper2()).subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        // Reload happens on both success and error, so the chooser opens even if
                        // the write fails.
                        getPhotoListAll(taskId, isclickMore, savePicture);
                        if (finish) {
                            finish();
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        getPhotoListAll(taskId, isclickMore, savePicture);
                        if (finish) {
                            finish();
                        }
                    }
                });
        // Subscription is handed to the base activity's subscription list so it can be tracked
        // with the activity.
        if (context instanceof BaseActivity) {
            ((BaseActivity) context).addSubscribe(disposable);
        }

        if (allUpload != null && allUpload.size() > 0) {
            for (PollingProcessRequestBean bbb : allUpload) {
                if (bbb.getInstructionId().equals(instructionDtoBean.getResId())) {
                    bbb.setResult(instructionDtoBean.getItemsResult());
                    bbb.setContent(etProcessNote.getText().toString());
                    if (ls == null || ls.size() == 0) {
                        bbb.setPicUrl("");
                    } else {
                        bbb.setPicUrl(gson.toJson(ls));
                    }
                }
            }
        }

    }

    /**
     * Loads this resource's saved paths on an io thread and shows them on the main thread. Paths
     * starting with "content:" are named "offline" so they are uploaded later.
     */
    private void getPhotoList() {
        //查询数据
        if (isFromGDLb) {
            return;
        }
        Disposable disposable =
                MyDatabase.getInstance().photoListDao().selectAll(taskId + instructionDtoBean.getResId())
                        .subscribeOn(Schedulers.io())
                        .map(new Function<List<SavePicture>, List<SavePicture>>() {
                            @Override
                            public List<SavePicture> apply(List<SavePicture> bean) throws Exception {

                                return bean;
                            }
                        })
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<List<SavePicture>>() {
                            @Override
                            public void accept(List<SavePicture> meterReadListBean) throws Exception {
                                if (meterReadListBean != null && meterReadListBean.size() > 0) {
                                    SavePicture pictures = meterReadListBean.get(0);
                                    String listUrl = pictures.getPhoto();
                                    imgPath.clear();
                                    if (listUrl == null || listUrl.equals("")) {
                                        photoSelectAdapter.addPhotosPicture(imgPath);
                                    } else {
                                        // Java's split drops trailing empty strings, so a path
                                        // list ending in the marker yields only real paths.
                                        String[] sourceStrArray = listUrl.split("INITDATA##");
                                        if (sourceStrArray.length >= 1) {
                                            for (int i = 0; i < sourceStrArray.length; i++) {
                                                String url = sourceStrArray[i];
                                                Picture picture = new Picture();
                                                picture.setPath(url);
                                                if (url.startsWith("content:")) {
                                                    picture.setName("offline");
                                                }
                                                imgPath.add(picture);
                                            }
                                            photoSelectAdapter.addPhotosPicture(imgPath);
                                        }
                                    }
                                    for (SavePicture picture : meterReadListBean) {
                                    }
                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                            }
                        });
        if (context instanceof BaseActivity) {
            ((BaseActivity) context).addSubscribe(disposable);
        }
    }


    /**
     * Replaces `meterReadListBeanAll` with all saved records for the task. The just-saved record's
     * finished flag is merged, or the record is appended when absent, before the optional chooser
     * opens.
     */
    private void getPhotoListAll(String taskIdand, boolean isclickMore, SavePicture savePicture) {
        if (isFromGDLb) {
            return;
        }
        Disposable disposable =
                MyDatabase.getInstance().photoListDao().selectListAll(taskIdand)
                        .subscribeOn(Schedulers.io())
                        .map(new Function<List<SavePicture>, List<SavePicture>>() {
                            @Override
                            public List<SavePicture> apply(List<SavePicture> bean) throws Exception {

                                return bean;
                            }
                        })
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<List<SavePicture>>() {
                            @Override
                            public void accept(List<SavePicture> meterReadListBean) throws Exception {
                                meterReadListBeanAll.clear();
                                if (meterReadListBean != null && meterReadListBean.size() > 0) {
                                    meterReadListBeanAll.addAll(meterReadListBean);
                                }

                                boolean isAdd = false;
                                if (savePicture != null) {
                                    for (SavePicture all : meterReadListBeanAll) {
                                        if (all.getResId().equals(savePicture.getResId())) {
                                            isAdd = true;
                                            all.setFinish(savePicture.getFinish());
                                        }
                                    }
                                    if (!isAdd) {
                                        meterReadListBeanAll.add(savePicture);
                                    }
                                }

                                if (isclickMore) {
                                    clickMore();
                                    PollingUIHelper.addDATA(meterReadListBeanAll, successResid);
                                }

                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                if (isclickMore) {
                                    clickMore();
                                    PollingUIHelper.addDATA(meterReadListBeanAll, successResid);
                                }
                            }
                        });
        if (context instanceof BaseActivity) {
            ((BaseActivity) context).addSubscribe(disposable);
        }
    }


    /**
     * Posts the order number and flow key with the stored bearer token. OkHttp replies off the
     * main thread, so visibility changes are posted to the panel, which is hidden on failure or
     * empty data.
     */
    private void queryApprovalDetailList(String code) {
        String token = MyApplication.get().getSharedPreferences("SP_PEOPLE", Context.MODE_PRIVATE)
                .getString("UserToken", "");

        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("code", code);
        jsonObject.addProperty("key",  "engineering_inspection_flow");

        MediaType MedJSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(MedJSON, jsonObject.toString());

        Request request = new Request.Builder()
                .url(Constants.queryApprovalDetailUrl)
                .addHeader("Authorization", "Bearer " + token)
                .post(body)
                .build();


        HttpUtilApp.getClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                flGDWebRight.post(new Runnable() {
                    @Override
                    public void run() {
                        flGDWebRight.setVisibility(View.GONE);
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body can be read only once, so it is stored before parsing.
                String results = response.body().string();
                Gson gson = new Gson();
                ApprovalDetailBean detailBean = gson.fromJson(results, ApprovalDetailBean.class);
                if (detailBean == null) {
                    return;
                }
                flGDWebRight.post(new Runnable() {
                    @Override
                    public void run() {
                        if (!detailBean.isState() || detailBean.getValue() == null) {
                            flGDWebRight.setVisibility(View.GONE);
                        } else {
                            if (detailBean.getValue().size() <= 0) {
                                flGDWebRight.setVisibility(View.GONE);
                            } else {
                                // Panel becomes clickable, opening a web page built from the
                                // approval data JSON, token, user id and order number.
                                flGDWebRight.setVisibility(View.VISIBLE);

                                Gson gson = new Gson();
                                final String value = gson.toJson(detailBean.getValue());
                                String userId = MyApplication.get().userId();


                                String url = Constants.approvalDetailWebUrl + "value=" + value + "&userToken=" + token + "&userId=" + userId + "&code=" + code;
                                flGDWebRight.setOnClickListener(v -> PaiGongDanDBWebActivity.start(PollingProcessActivity.this, url));
                            }
                        }
                    }
                });
            }
        });
    }


    /**
     * Fetches the dividing info by dividing id and keeps its code for the resend screen; errors
     * are ignored and a null id skips the request.
     */
    public void getDiKuaiCode() {
        String F_DIVIDE_ID = orderDetailsInfo.getValue().getData().getEngineering_inspection_model().getF_DIVIDE_ID();
        if (F_DIVIDE_ID == null) {
            return;
        }
        RequestData.getData(Constants.getDeviceInfo + F_DIVIDE_ID, new ResponseCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response) {
                NewFuZuZhiXinXiBean bean = JSON.parseObject(response, NewFuZuZhiXinXiBean.class);

                if (bean != null) {
                    diKuaiCodeNet = bean.getCode();
                }
            }
        });
    }
}
