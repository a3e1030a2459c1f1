/*
 * Lets a user view and enter one meter's reading, check it against the previous reading, and then
 * either send it to the server or keep it in the local database. onCreate unpacks the arguments
 * and, when the network is up, asks the server for the allowed reading gap (meterNum) and the
 * meter's status (codeStateChange). onCreateView binds the views, lays them out by bigType and
 * fills them from the server or from the local record. checkAndSubmit runs online for each
 * reading, which may open a confirm or approval dialog, and ends in doRealsubmit, approve or
 * doSaveLocal. A plain save is stored locally with status 0 and a refused or failed submission
 * with status 2, while an accepted reading deletes the local record and closes the activity. Every
 * Rx subscription is handed to the host's addSubscribe when the host is a BaseActivity.
 */
package com.example.shimaostaff.ckaddpage.meter;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.rongcloud.rtc.util.AMUtils;
import cn.rongcloud.rtc.util.Utils;

import com.ck.internalcontrol.framehelper.rxjava.RxUtil;
import com.ck.internalcontrol.request.RxCallBack;
import com.ck.internalcontrol.request.RxRequestCenter;
import com.ck.internalcontrol.wedgit.CommonDialog;
import com.ck.internalcontrol.wedgit.EditAndSubmitDialog;
import com.example.shimaostaff.R;
import com.example.shimaostaff.activity.BaseActivity;
import com.example.shimaostaff.ckaddpage.DateUtil;
import com.example.shimaostaff.ckaddpage.bean.CommonCBStateBean;
import com.example.shimaostaff.ckaddpage.bean.CommonStateBean;
import com.example.shimaostaff.ckaddpage.bean.MeterInfoBean;
import com.example.shimaostaff.ckaddpage.database.MyDatabase;
import com.example.shimaostaff.fragment.BaseFragment;
import com.example.shimaostaff.tools.ToastUtil;
import com.example.shimaostaff.view.MyApplication;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;

/**
 * Expects the arguments built by getInstance and, where it casts, a MeterReadOperateActivity host;
 * readings stay as strings in the views and are parsed only in online.
 */
public class MeterReadOperationFragment extends BaseFragment {

    @BindView(R.id.cb_current_ds)
    TextView cb_current_ds;

    @BindView(R.id.ele_meter_panel_41_view)
    View ele_meter_panel_41_view;

    @BindView(R.id.next_month_ping_ll)
    LinearLayout next_month_ping_ll;

    @BindView(R.id.next_month_ping_view)
    View next_month_ping_view;

    @BindView(R.id.ele_meter_panel_41)
    LinearLayout ele_meter_panel_41;

    @BindView(R.id.ele_meter_panel_1)
    LinearLayout eleMeterPanel1;
    @BindView(R.id.ele_meter_panel_2)
    LinearLayout eleMeterPanel2;
    @BindView(R.id.ele_meter_panel_3)
    LinearLayout eleMeterPanel3;
    @BindView(R.id.ele_meter_panel_4)
    LinearLayout eleMeterPanel4;
    @BindView(R.id.ele_meter_panel_5)
    LinearLayout eleMeterPanel5;
    @BindView(R.id.ele_meter_panel_6)
    LinearLayout eleMeterPanel6;
    /**
     * Relabelled as the current-reading header when bigType is not "1".
     */
    @BindView(R.id.cb_current_ds_all)
    TextView cb_current_ds_all;

    /**
     * Relabelled as the previous-reading header when bigType is not "1".
     */
    @BindView(R.id.cb_next_ds_all)
    TextView cb_next_ds_all;

    /**
     * Holds this period's flat reading, which is compared against tvLastReadNum and sent as
     * readFlat.
     */
    @BindView(R.id.tv_this_read_num_ping)
    EditText tv_this_read_num_ping;

    /**
     * Previous total; it is compared in online, and when it is empty, checkAndSubmit skips every
     * per-part check.
     */
    @BindView(R.id.tv_last_read_num_all)
    TextView tv_last_read_num_all;

    @BindView(R.id.tv_meter_name)
    TextView tvMeterName;

    @BindView(R.id.tv_last_read_num)
    TextView tvLastReadNum;

    @BindView(R.id.tv_last_read_num_jian)
    TextView tvLastReadNumJian;

    @BindView(R.id.tv_last_read_num_feng)
    TextView tvLastReadNumFeng;

    @BindView(R.id.tv_last_read_num_gu)
    TextView tvLastReadNumGu;

    @BindView(R.id.tv_last_read_time)
    TextView tvLastReadTime;

    @BindView(R.id.tv_this_read_time)
    TextView tvThisReadTime;

    @BindView(R.id.tv_read_zhangqi)
    TextView tvReadZhangqi;

    /**
     * This period's total reading; it must be non-empty before any save or submit.
     */
    @BindView(R.id.et_this_read_num)
    EditText etThisReadNum;

    @BindView(R.id.tv_this_read_num_jian)
    EditText etThisReadNumJian;

    @BindView(R.id.tv_this_read_num_gu)
    EditText etThisReadNumGu;
    @BindView(R.id.tv_this_read_num_feng)
    EditText etThisReadNumFeng;

    /**
     * The last bean shown or merged; doSaveLocal writes this same object back, so record fields
     * the form does not cover survive a local save.
     */
    private MeterInfoBean.ValueBean valueBean;

    private String meterCode;

    private String baseId;

    /**
     * String form of the int passed to getInstance; "0" lets onCreateView load from the server.
     */
    private String detailTab;

    private String divideId;

    private String divideName;

    private String houseNum;

    private String meterType;

    /**
     * "1" selects the full layout with flat, tip, peak and valley readings; "2" and "3" send only
     * the total.
     */
    private String bigType;

    /**
     * "1" forces loading from the local database.
     */
    private String isLocal;

    private String readMeterType;

    /**
     * "1" shows the stored read time instead of the current time.
     */
    private String status;

    /**
     * Upper limit on the gap between this and the previous reading, kept as a decimal string;
     * getMeterConfig and refreshData both set it and whichever runs last wins, and online writes
     * "5000" when it is empty.
     */
    private String meterNum;

    private String mResourceName;

    private String meterTypeName;

    private String meterAttrName;

    /**
     * False disables all five reading inputs.
     */
    private boolean isCanAction;

    /**
     * Stays -1 until getStatus succeeds, and is passed to refreshTopData as it stands.
     */
    private int codeStateChange = -1;

    /**
     * The int arguments detailTab, status and isLocal are stored as decimal strings, so status 1
     * becomes "1", which is what the later equals("1") and equals("0") checks compare against.
     */
    public static MeterReadOperationFragment getInstance(String divideName, String baseId, String meterCode, String bigType, String meterType,
                                                         boolean isCanAction, String divideId, String readMeterType, int detailTab, String houseNum, int status, int isLocal, String meterTypeName, String meterAttrName) {
        MeterReadOperationFragment fragment = new MeterReadOperationFragment();
        Bundle args = new Bundle();
        args.putString("baseId", baseId);
        args.putString("meterCode", meterCode);
        args.putString("bigType", bigType);
        args.putString("meterType", meterType);
        args.putBoolean("isCanAction", isCanAction);
        args.putString("divideId", divideId);
        args.putString("readMeterType", readMeterType);
        args.putString("detailTab", "" + detailTab);
        args.putString("status", "" + status);
        args.putString("isLocal", "" + isLocal);
        args.putString("divideName", divideName);
        args.putString("houseNum", houseNum);
        args.putString("meterTypeName", meterTypeName);
        args.putString("meterAttrName", meterAttrName);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            meterTypeName = getArguments().getString("meterTypeName");
            meterAttrName = getArguments().getString("meterAttrName");
            baseId = getArguments().getString("baseId");
            detailTab = getArguments().getString("detailTab");
            divideId = getArguments().getString("divideId");
            divideName = getArguments().getString("divideName");
            meterCode = getArguments().getString("meterCode");
            bigType = getArguments().getString("bigType");
            houseNum = getArguments().getString("houseNum");
            meterType = getArguments().getString("meterType");
            readMeterType = getArguments().getString("readMeterType");
            status = getArguments().getString("status");
            isLocal = getArguments().getString("isLocal");
            isCanAction = getArguments().getBoolean("isCanAction", false);
            // Both requests run only when online and finish asynchronously; until they return,
            // meterNum and codeStateChange keep their earlier values, and offline they are not
            // fetched here at all.
            if (Utils.isNetWorkAvailable(getActivity())) {
                getMeterConfig();
                getStatus(meterCode);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.fragment_meter_read_operation, container, false);
        ButterKnife.bind(this, contentView);
        // showContent touches the bound views, so it must come after ButterKnife.bind.
        showContent();
        // isLocal "1" always reads the local record; otherwise the server is asked only when
        // detailTab is "0" and the network is up, and every other case falls back to the local
        // record.
        if (isLocal.equals("1")) {
            getDataFromLocal(false);
        } else {
            if (detailTab.equals("0") && Utils.isNetWorkAvailable(getActivity())) {
                getDataById();
            } else {
                getDataFromLocal(false);
            }
        }
        return contentView;
    }

    private void showContent() {
        // bigType "1" shows the six extra panels and panel 41; any other value hides them and the
        // next-month flat row, and relabels the two column headers as previous and current
        // reading.
        if (TextUtils.equals(bigType, "1")) {
            eleMeterPanel1.setVisibility(View.VISIBLE);
            eleMeterPanel2.setVisibility(View.VISIBLE);
            eleMeterPanel3.setVisibility(View.VISIBLE);
            eleMeterPanel4.setVisibility(View.VISIBLE);
            eleMeterPanel5.setVisibility(View.VISIBLE);
            eleMeterPanel6.setVisibility(View.VISIBLE);
            ele_meter_panel_41.setVisibility(View.VISIBLE);
            ele_meter_panel_41_view.setVisibility(View.VISIBLE);
        } else {
            ele_meter_panel_41.setVisibility(View.GONE);
            ele_meter_panel_41_view.setVisibility(View.GONE);
            next_month_ping_ll.setVisibility(View.GONE);
            next_month_ping_view.setVisibility(View.GONE);
            cb_next_ds_all.setText("上期读数");
            cb_current_ds_all.setText("本期读数");
            eleMeterPanel1.setVisibility(View.GONE);
            eleMeterPanel2.setVisibility(View.GONE);
            eleMeterPanel3.setVisibility(View.GONE);
            eleMeterPanel4.setVisibility(View.GONE);
            eleMeterPanel5.setVisibility(View.GONE);
            eleMeterPanel6.setVisibility(View.GONE);
        }
        // In read-only mode the inputs stay visible but cannot be edited, and nothing here enables
        // them again.
        if (!isCanAction) {
            etThisReadNum.setEnabled(false);
            etThisReadNumJian.setEnabled(false);
            etThisReadNumFeng.setEnabled(false);
            etThisReadNumGu.setEnabled(false);
            tv_this_read_num_ping.setEnabled(false);
        }

    }

    /**
     * desc:先请求网络,如果没有数据则去本地查询
     */
    private void getDataById() {
        // The server record is looked up by baseId, while the local fallback is looked up by
        // meterCode.
        Map<String, Object> params = new HashMap<>();
        params.put("id", baseId);
        Disposable disposable = RxRequestCenter.queryDataDisposable(getActivity(),
                ((MyApplication) getActivity().getApplication()).getCommonApi().getMeterInfo(params), new RxCallBack<MeterInfoBean>() {
                    @Override
                    public void onSuccess(MeterInfoBean bean) {
                        // A reply with state false is treated like a missing server record and the
                        // local copy is loaded instead; a transport failure also loads it.
                        if (bean != null && bean.isState()) {
                            refreshData(bean.getValue(), true);
                            // The top area is refreshed only when the host is
                            // MeterReadOperateActivity, and it receives codeStateChange as it
                            // stands, which may still be -1 if getStatus has not returned.
                            if (getActivity() instanceof MeterReadOperateActivity) {
                                ((MeterReadOperateActivity) getActivity()).refreshTopData(bean.getValue(), codeStateChange);
                            }
                        } else {
                            getDataFromLocal(true);
                        }
                    }

                    @Override
                    public void onFailed(String msg) {
                        getDataFromLocal(false);
                    }
                });
        // The disposable is registered only when the host is a BaseActivity; with any other host
        // nothing here holds a reference to it.
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).addSubscribe(disposable);
        }
    }

    private void getDataFromLocal(boolean isRefrehEditData) {
        // The query runs on the io scheduler and the views are filled on the main thread; an error
        // is ignored and leaves the views as they were.
        Disposable disposable = MyDatabase.getInstance().meterOperateDao().selectByMeterCode(meterCode).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<MeterInfoBean.ValueBean>() {
                    @Override
                    public void accept(MeterInfoBean.ValueBean bean) throws Exception {
                        if (bean != null) {
                            refreshData(bean, true);
                            if (getActivity() instanceof MeterReadOperateActivity) {
                                ((MeterReadOperateActivity) getActivity()).refreshTopData(bean, codeStateChange);
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                    }
                });
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).addSubscribe(disposable);
        }
    }

    /**
     * desc:刷新最新的相关数据
     */
    public void refreshData(MeterInfoBean.ValueBean bean, boolean isLine) {
        // isLine picks whether numeric texts pass through AMUtils.subZeroAndDot or are shown raw;
        // both callers here pass true.
        if (bean == null) {
            return;
        }
        mResourceName = bean.getResourceName();
        tv_last_read_num_all.setText(isLine ? AMUtils.subZeroAndDot(bean.getLastReadAll()) : bean.getLastReadAll());
        tvLastReadNum.setText(isLine ? AMUtils.subZeroAndDot(bean.getLastReadFlat()) : bean.getLastReadFlat());
        tvLastReadTime.setText(bean.getLastReadTime());
        // Status "1" shows the time stored in the bean; other statuses show the current time from
        // DateUtil.
        if (status.equals("1")) {
            tvThisReadTime.setText(bean.getReadTime());
        } else {
            tvThisReadTime.setText(DateUtil.getDateTime());
        }
        tvReadZhangqi.setText(bean.getAccountDate());
        // Overwrites any limit set by getMeterConfig with the bean's value; if that value is empty
        // or null, online later falls back to 5000.
        meterNum = bean.getMeterNum();
        if (bean.getReadAll() != null && !TextUtils.isEmpty("" + bean.getReadAll())) {
            etThisReadNum.setText("" + bean.getReadAll());
        }
        // Previous and current tip, peak and valley values, and the current flat value, are shown
        // only for bigType "1".
        if (TextUtils.equals(bigType, "1")) {
            tvLastReadNumJian.setText(isLine ? AMUtils.subZeroAndDot(bean.getLastReadTip()) : bean.getLastReadTip());
            tvLastReadNumFeng.setText(isLine ? AMUtils.subZeroAndDot(bean.getLastReadPeak()) : bean.getLastReadPeak());
            tvLastReadNumGu.setText(isLine ? AMUtils.subZeroAndDot(bean.getLastReadValley()) : bean.getLastReadValley());
            if (!TextUtils.isEmpty("" + bean.getReadFlat())) {
                tv_this_read_num_ping.setText(isLine ? AMUtils.subZeroAndDot(bean.getReadFlat()) : bean.getReadFlat());
            }
            if (!TextUtils.isEmpty("" + bean.getReadTip())) {
                etThisReadNumJian.setText(isLine ? AMUtils.subZeroAndDot(bean.getReadTip()) : bean.getReadTip());
            }
            if (!TextUtils.isEmpty("" + bean.getReadPeak())) {
                etThisReadNumFeng.setText(isLine ? AMUtils.subZeroAndDot(bean.getReadPeak()) : bean.getReadPeak());
            }
            if (!TextUtils.isEmpty("" + bean.getReadValley())) {
                etThisReadNumGu.setText(isLine ? AMUtils.subZeroAndDot(bean.getReadValley()) : bean.getReadValley());
            }
        }
        // Kept so that a later refreshEditData or doSaveLocal works on this same object.
        valueBean = bean;
    }


    /**
     * desc:局部更新本次读数
     */
    public void refreshEditData(MeterInfoBean.ValueBean bean) {
        // Unlike refreshData, this shows values raw and changes only the current readings;
        // previous readings and times stay as they are.
        if (bean == null) {
            return;
        }
        // The total field is filled from the flat value here.
        if (!TextUtils.isEmpty("" + bean.getReadFlat())) {
            etThisReadNum.setText(bean.getReadFlat());
        }
        if (TextUtils.equals(bigType, "1")) {
            if (!TextUtils.isEmpty("" + bean.getReadFlat())) {
                tv_this_read_num_ping.setText("" + bean.getReadFlat());
            }
            if (!TextUtils.isEmpty("" + bean.getReadTip())) {
                etThisReadNumJian.setText("" + bean.getReadTip());
            }
            if (!TextUtils.isEmpty("" + bean.getReadPeak())) {
                etThisReadNumFeng.setText("" + bean.getReadPeak());
            }
            if (!TextUtils.isEmpty("" + bean.getReadValley())) {
                etThisReadNumGu.setText("" + bean.getReadValley());
            }
        }
        // Merges into the held bean: with none held, the incoming bean is adopted whole; otherwise
        // only flat, plus tip, peak and valley for bigType "1", are copied across, so the rest of
        // the loaded record is kept.
        if (valueBean == null) {
            valueBean = bean;
        } else {
            valueBean.setReadFlat(bean.getReadFlat());
            if (TextUtils.equals(bigType, "1")) {
                valueBean.setReadTip(bean.getReadTip());
                valueBean.setReadPeak(bean.getReadPeak());
                valueBean.setReadValley(bean.getReadValley());
            }
        }
    }

    /**
     * desc:检查数据是否符合提交要求，并将提交功能交给方法内部
     */
    public void checkAndSubmit(boolean isSaveOrSubmit) {
        // lastReadNum starts as the previous total and is reused below for each part reading.
        String readNum = etThisReadNum.getText().toString().trim();
        String lastReadNum = tv_last_read_num_all.getText().toString().trim();
        // Meter code and type are required because they key the request and select the fields to
        // send; each missing value stops with a toast.
        if (TextUtils.isEmpty(meterCode)) {
            ToastUtil.show("表号为空，无法提交！");
            return;
        }
        if (TextUtils.isEmpty(bigType)) {
            ToastUtil.show("表的类型为空，无法提交！");
            return;
        }
        if (TextUtils.isEmpty(readNum)) {
            ToastUtil.show("请输入本期读数~");
            return;
        }
        // The total is checked before either branch, so a total below the previous one or beyond
        // the limit opens its dialog and stops here even on a plain save; the dialog's confirm
        // button then submits on its own.
        if (online(readNum, lastReadNum, false)) return;
        if (isSaveOrSubmit) {//执行保存到本地的功能
            // Status 0 marks a record saved on purpose; status 2, used below, marks one whose
            // submission did not go through.
            doSaveLocal(0, "已保存至本地！");
        } else {//执行提交的功能，如果网络不可用但是选中提交功能的话，直接保存到本地
            // Offline submission skips every check beyond the total and saves with status 2.
            if (!Utils.isNetWorkAvailable(getActivity())) {
                doSaveLocal(2, "网络不好，已保存至本地！");
                return;
            }
            if (lastReadNum.equals("")) {//此时跳过校验，直接执行提交
                doRealsubmit(null);
                return;
            }
            //电表逐项校验平、尖、峰、谷读数
            if (bigType.equals("1")) {
                // Each part is compared only when its previous value is not empty; the first three
                // calls pass update false, so a passing check does nothing and a failing one shows
                // a dialog and stops.
                lastReadNum = tvLastReadNum.getText().toString().trim();
                readNum = tv_this_read_num_ping.getText().toString().trim();
                if (!lastReadNum.equals("") && online(readNum, lastReadNum, false)) return;
                lastReadNum = tvLastReadNumJian.getText().toString().trim();
                readNum = etThisReadNumJian.getText().toString().trim();
                if (!lastReadNum.equals("") && online(readNum, lastReadNum, false)) return;
                lastReadNum = tvLastReadNumFeng.getText().toString().trim();
                readNum = etThisReadNumFeng.getText().toString().trim();

                if (!lastReadNum.equals("") && online(readNum, lastReadNum, false)) return;
                lastReadNum = tvLastReadNumGu.getText().toString().trim();
                readNum = etThisReadNumGu.getText().toString().trim();

                // The valley check passes update true, so when it passes, online itself calls
                // doRealsubmit; when the previous valley is empty, the submit happens directly.
                // Example: previous valley 50, this 60, limit 5000: 60 is not below 50 and the gap
                // 10 is within 5000, so online submits and returns false.
                if (lastReadNum.equals("")) {
                    doRealsubmit(null);
                } else if (online(readNum, lastReadNum, true)) return;
            } else {
                // Other meters have only the total reading, which passed the check above.
                doRealsubmit(null);
            }
        }
    }

    /**
     * desc:校验是否需要审批
     */
    private boolean online(String readNum, String lastReadNum, boolean update) {
        // Returns true when the caller must stop, either because a reading does not parse or
        // because a dialog was opened that will submit on confirm. An empty reading or previous
        // reading counts as 0.
        if (readNum == null || readNum.equals("")) {
            readNum = "0";
        }
        if (lastReadNum == null || lastReadNum.equals("")) {
            lastReadNum = "0";
        }
        // The default is written to the field, so later checks keep 5000 until something else sets
        // meterNum.
        if (meterNum == null || meterNum.equals("")) {
            meterNum = "5000";
        }
        BigDecimal big1;
        BigDecimal big2;
        // BigDecimal accepts forms such as "12.5" or "1E3" and rejects text such as "12a", which
        // leads to the toast and a true return.
        try {
            big1 = new BigDecimal(readNum);
            big2 = new BigDecimal(lastReadNum);
        } catch (NumberFormatException e) {
            ToastUtil.show("请输入正确的读数~");
            return true;
        }
        boolean isTodo = false;
        try {
            // compareTo ignores scale, so "100.0" and "100" count as equal. A reading below the
            // previous one, such as 90 against 100, opens a dialog that asks for a reason, and
            // confirming sends that reason down doRealsubmit's approval path.
            if (big1.compareTo(big2) == -1) {
                EditAndSubmitDialog.showLoading(getActivity(), new EditAndSubmitDialog.CustomConfirmInterface() {
                    @Override
                    public void confirmCancalButtonClick() {
                    }

                    @Override
                    public void confirmSureButtonClick(String reason) {
                        doRealsubmit(reason);
                    }


                }, "本期读数小于上期读数，需提交审批", "请填写申请原因");
                isTodo = true;
            } else if (big1.subtract(big2).compareTo(new BigDecimal(meterNum)) == 1) {//差值大于配置的上限
                // Example: previous 100, this 5200, limit 5000 gives a gap of 5100, which compares
                // as 1, so the confirm dialog opens and confirming submits without a reason; a gap
                // exactly equal to the limit passes.
                CommonDialog.showLoading(getActivity(), new CommonDialog.CustomConfirmInterface() {
                    @Override
                    public void confirmCancalButtonClick() {
                    }

                    @Override
                    public void confirmSureButtonClick() {
                        doRealsubmit(null);
                    }
                }, "本期读数与上期读数差值大于5000，请确认是否提交？");
                isTodo = true;
            } else {
                // Reached only when both checks pass; update decides whether this call submits or
                // leaves that to the caller.
                if (update) {
                    doRealsubmit(null);
                }
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        return isTodo;
    }

    /**
     * desc:抄表最终提交的方法
     */
    private void doRealsubmit(String reason) {
        // All values are read from the views at call time, so a dialog confirmed later sends
        // whatever the fields hold then.
        String numThis = etThisReadNum.getText().toString().trim();
        String numPing = tv_this_read_num_ping.getText().toString().trim();
        String numJian = etThisReadNumJian.getText().toString().trim();
        String numFeng = etThisReadNumFeng.getText().toString().trim();
        String numGu = etThisReadNumGu.getText().toString().trim();
        Map<String, String> map = new HashMap<>();
        // bigType "2" and "3" send the total only, while "1" always adds flat and adds tip, peak
        // and valley only when filled; any other bigType leaves the map empty before massifId is
        // added.
        if (bigType.equals("3") || bigType.equals("2")) {
            map.put("meterCode", meterCode);
            map.put("readAll", numThis);
            map.put("readMeterType", readMeterType);
            map.put("readTime", DateUtil.getDateTime());
        } else if (bigType.equals("1")) {
            map.put("readMeterType", readMeterType);
            map.put("readAll", numThis);
            map.put("readTime", DateUtil.getDateTime());
            map.put("meterCode", meterCode);

            map.put("readFlat", numPing);
            if (!TextUtils.isEmpty(numGu))
                map.put("readValley", numGu);
            map.put("meterCode", meterCode);

            if (!TextUtils.isEmpty(numJian))
                map.put("readTip", numJian);
            if (!TextUtils.isEmpty(numFeng))
                map.put("readPeak", numFeng);
            map.put("readAll", numThis);
            map.put("readTime", DateUtil.getDateTime());
        }
        // With a reason, the map is rebuilt for the approval request: part readings are dropped,
        // divideId goes under its own key, and the reading request is not sent.
        if (reason != null && !reason.equals("")) {
            map.clear();
            map.put("meterCode", meterCode);
            map.put("readAll", numThis);
            map.put("readMeterType", readMeterType);
            map.put("divideId", divideId);
            map.put("readTime", DateUtil.getDateTime());
            map.put("reasons", reason);
            approve(map);
            return;
        }

        // The reading request carries divideId under the key massifId.
        map.put("massifId", divideId);
        Disposable disposable = RxRequestCenter.queryDataDisposable(getActivity(),
                ((MyApplication) getActivity().getApplication()).getCommonApi().readMeter(map), new RxCallBack<CommonStateBean>() {
                    @Override
                    public void onSuccess(CommonStateBean commonStateBean) {
                        // On acceptance the local copy is removed, which also closes the activity;
                        // a refusal is stored locally with status 2 and the server's message, and
                        // the message is shown as a toast either way.
                        if (commonStateBean != null && commonStateBean.isState()) {
                            //删除本地存储的提交后的数据
                            deleteLocalReadMeter(meterCode);
                        } else {
                            doSaveLocal(2, commonStateBean.getMessage());
                        }
                        ToastUtil.show(commonStateBean.getMessage());
                    }

                    @Override
                    public void onFailed(String msg) {
                        // A transport failure keeps the entry locally with status 2.
                        doSaveLocal(2, "提交失败，请稍后重试！");
                    }
                });
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).addSubscribe(disposable);
        }
    }

    /**
     * desc:提交审批
     */
    private void approve(Map<String, String> map) {
        Disposable disposable = RxRequestCenter.queryDataDisposable(getActivity(),
                ((MyApplication) getActivity().getApplication()).getCommonApi().approve(map), new RxCallBack<CommonStateBean>() {
                    @Override
                    public void onSuccess(CommonStateBean commonStateBean) {
                        // Success closes the activity without touching the local record; a refusal
                        // stores the server message on valueBean and saves locally with status 2.
                        if (commonStateBean != null && commonStateBean.isState()) {
                            ToastUtil.show(commonStateBean.getMessage());

                            ((MeterReadOperateActivity) getActivity()).finish();
                        } else {
                            valueBean.setUpdataerrorMessage(commonStateBean.getMessage());
                            doSaveLocal(2, commonStateBean.getMessage());
                        }
                    }

                    @Override
                    public void onFailed(String msg) {
                        doSaveLocal(2, "提交失败，请稍后重试！");
                    }
                });
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).addSubscribe(disposable);
        }
    }

    /**
     * desc:保存 方法
     */
    private void doSaveLocal(int state, String message) {
        // state becomes the stored status string, which is 0 or 2 from the callers here; message
        // is shown in the dialog after the write.
        if (valueBean == null) {
            valueBean = new MeterInfoBean.ValueBean();
        }
        //设置状态
        valueBean.setMeterCode(meterCode);
        // Identifying fields come from the fragment's arguments, so a record built from scratch
        // still carries the meter, type, house and area.
        valueBean.setMeterTypeName(meterTypeName);
        valueBean.setMeterAttributeName(meterAttrName);
        valueBean.setMeterAttrName(meterAttrName);

        valueBean.setBigType(bigType);//大表类型
        valueBean.setStatus(String.valueOf(state));
        valueBean.setHouseNum(houseNum);

        //先设置本次读数
        valueBean.setReadFlat(tv_this_read_num_ping.getText().toString().trim().equals("") ? "0" : tv_this_read_num_ping.getText().toString().trim());
        // Empty part readings are stored as "0", while the total below is stored as typed.
        valueBean.setReadPeak(etThisReadNumFeng.getText().toString().trim().equals("") ? "0" : etThisReadNumFeng.getText().toString().trim());
        valueBean.setReadValley(etThisReadNumGu.getText().toString().trim().equals("") ? "0" : etThisReadNumGu.getText().toString().trim());
        valueBean.setReadTip(etThisReadNumJian.getText().toString().trim().equals("") ? "0" : etThisReadNumJian.getText().toString().trim());

        valueBean.setDivideId(divideId);
        valueBean.setDivideName(divideName);
        // meterAttr is copied into meterAttrAgain only when it is not null.
        if (valueBean.getMeterAttr() instanceof String) {
            String meterAddr = valueBean.getMeterAttr();
            valueBean.setMeterAttrAgain(meterAddr);
        }
        valueBean.setDivideId(divideId);
        valueBean.setReadAll(etThisReadNum.getText().toString().trim());
        valueBean.setIsChangeBill("1");
        //几个字段可能为null，所以做一个保护措施
        if (valueBean.getApproveType() == null || valueBean.getApproveType().equals("")) {
            valueBean.setApproveType("");
        }
        if (valueBean.getLastReadTime() == null || valueBean.getLastReadTime().equals("")) {
            valueBean.setLastReadTime("");
        }
        if (valueBean.getAccountDate() == null || valueBean.getAccountDate().equals("")) {
            valueBean.setAccountDate("");
        }
        // The write runs on the io scheduler, and only after it succeeds does the main thread show
        // the message dialog, whose confirm button finishes the activity; a failed write shows a
        // toast and leaves the screen open.
        Disposable disposable = Observable.fromCallable(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                MyDatabase.getInstance().meterOperateDao().saveData(valueBean);
                return true;
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) throws Exception {
                CommonDialog.showLoading(getActivity(), new CommonDialog.CustomConfirmInterface() {
                    @Override
                    public void confirmCancalButtonClick() {

                    }

                    @Override
                    public void confirmSureButtonClick() {
                        getActivity().finish();
                    }
                }, message);
                CommonDialog.showCommonKnowMsg("我知道了");
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                throwable.printStackTrace();
                ToastUtil.show("保存本地失败~");
            }
        });
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).addSubscribe(disposable);
        }
    }

    public void deleteLocalReadMeter(String meterId) {
        // Deletes by the meter code passed in; the activity is finished whether the delete
        // succeeds or throws, so the screen closes either way after an accepted reading.
        Disposable disposable = Observable.fromCallable(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {

                MyDatabase.getInstance().meterOperateDao().deleteByMeterId(meterId);
                return true;
            }
        }).compose(RxUtil.<Boolean>rxSchedulerHelper2()).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) throws Exception {

                ((MeterReadOperateActivity) getActivity()).finish();
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                throwable.printStackTrace();

                ((MeterReadOperateActivity) getActivity()).finish();
            }
        });
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).addSubscribe(disposable);
        }
    }

    /**
     * 获取读数差值上限配置
     */
    public void getMeterConfig() {
        // A successful reply replaces meterNum with the decimal string of the returned value; a
        // failure leaves it as it was, and online falls back to 5000 if it is still empty.
        Disposable disposable1 = RxRequestCenter.queryDataDisposable(getActivity(),
                ((MyApplication) getActivity().getApplication()).getCommonApi().meterConfig(), new RxCallBack<CommonCBStateBean>() {
                    @Override
                    public void onSuccess(CommonCBStateBean commonStateBean) {
                        if (commonStateBean != null && commonStateBean.isState()) {
                            meterNum = String.valueOf(commonStateBean.getValue());
                        }
                    }

                    @Override
                    public void onFailed(String msg) {

                    }
                });
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).addSubscribe(disposable1);
        }
    }

    //获取表的状态
    public void getStatus(String meterCode) {
        // On success codeStateChange takes the returned value; otherwise it keeps -1, which
        // refreshTopData then receives.
        Disposable disposable1 = RxRequestCenter.queryDataDisposable(getActivity(),
                ((MyApplication) getActivity().getApplication()).getCommonApi().getStatus(meterCode), new RxCallBack<CommonCBStateBean>() {
                    @Override
                    public void onSuccess(CommonCBStateBean commonStateBean) {
                        if (commonStateBean != null && commonStateBean.isState()) {
                            codeStateChange = commonStateBean.getValue();
                        }
                    }

                    @Override
                    public void onFailed(String msg) {
                    }
                });
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).addSubscribe(disposable1);
        }
    }
}
