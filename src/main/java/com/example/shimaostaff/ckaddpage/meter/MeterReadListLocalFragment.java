/*
 * Shows the meter readings stored in the local database for the plot chosen in the hosting
 * MeterReadListActivity, filters them in memory and lets the user upload them in one batch. A
 * refresh or load-more on the refresh layout calls getLocalData, which queries the DAO off the
 * main thread and passes the rows to check. check applies the four filter fields, shows or hides
 * the upload button and hands the kept rows to the page helper, whose adapter binds each row
 * through AdapterHolder. uploadAll posts the kept rows, deletes the uploaded ones locally, stores
 * error reasons on the failed ones and reloads after one second. The plot name and id are always
 * read from the host activity by casting, so the fragment only works inside MeterReadListActivity.
 */
package com.example.shimaostaff.ckaddpage.meter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.ck.internalcontrol.framehelper.rxjava.RxUtil;
import com.ck.internalcontrol.request.RxCallBack;
import com.ck.internalcontrol.request.RxRequestCenter;
import com.example.shimaostaff.R;
import com.example.shimaostaff.activity.BaseActivity;
import com.example.shimaostaff.bean.KeyBean;
import com.example.shimaostaff.blockchoose.BlockChooseActivity;
import com.example.shimaostaff.ckaddpage.bean.MeterChangeInfoBean;
import com.example.shimaostaff.ckaddpage.bean.MeterInfoBean;
import com.example.shimaostaff.ckaddpage.database.MyDatabase;
import com.example.shimaostaff.ckaddpage.widget.SwipeItemLayout;
import com.example.shimaostaff.fragment.BaseFragment;
import com.example.shimaostaff.tools.PageHelper;
import com.example.shimaostaff.tools.PageHelperBuilder;
import com.example.shimaostaff.tools.ToastUtil;
import com.example.shimaostaff.view.DropdownButton;
import com.example.shimaostaff.view.MyApplication;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.twiceyuan.commonadapter.library.LayoutId;
import com.twiceyuan.commonadapter.library.ViewId;
import com.twiceyuan.commonadapter.library.adapter.CommonAdapter;
import com.twiceyuan.commonadapter.library.holder.CommonHolder;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class MeterReadListLocalFragment extends BaseFragment {
    @BindView(R.id.approval_tv_divide)
    DropdownButton approvalTvDivide;
    @BindView(R.id.xrv_sendworkorder_list)
    RecyclerView xrvSendworkorderList;
    @BindView(R.id.top_filter)
    RelativeLayout topFilter;
    @BindView(R.id.iv_upload_all)
    ImageView ivUploadAll;
    @BindView(R.id.ll_listwsj)
    LinearLayout llListwsj;
    @BindView(R.id.srf_list)
    SmartRefreshLayout srfList;

    /**
     * True from the end of onCreateView until onDestroyView; update and onUserVisible only touch
     * the views while it is set, since the bound views exist only in that window.
     */
    private boolean isReady;
    /**
     * Set once the view has been created, so onUserVisible refreshes only after initView has built
     * the page helper.
     */
    private boolean refreshFlag = false;
    public String divideName = "";
    public String divideId = "";
    private Map<String, String> map = new HashMap<>();

    private CommonAdapter<Object, AdapterHolder> adapter;
    private PageHelper pageHelper;

    /**
     * Each filter is skipped by check when null or empty, so clearing all four shows every local
     * row for the plot.
     */
    private String mFilterApproveType, mFilterSubmitType, mFilterMeterAttr, mFilterMeterType;

    /**
     * Shared between check, which refills it on every load, and uploadAll, which sends and then
     * walks exactly these rows, so an upload always matches what the list currently shows.
     */
    List<MeterInfoBean.ValueBean> valueBeansEmpty = new ArrayList<>();    //所有满足筛选条件的数据

    /**
     * Standard fragment factory: the bundle is stored as arguments so it survives recreation of
     * the fragment.
     */
    public static MeterReadListLocalFragment newInstance(Bundle bundle) {
        MeterReadListLocalFragment instance = new MeterReadListLocalFragment();
        instance.setArguments(bundle);
        return instance;
    }

    /**
     * Does nothing unless the host has both a plot name and id; otherwise it copies the id,
     * relabels the dropdown and starts an animated refresh, which reloads the list through the
     * refresh listener. Only divideId is updated here, not divideName.
     */
    private void updataAddress() {
        if (((MeterReadListActivity) getActivity()).getDivideName().equals("") || ((MeterReadListActivity) getActivity()).getDivideId().equals("")) {
            return;
        }
        divideId = ((MeterReadListActivity) getActivity()).getDivideId();
        if (approvalTvDivide != null) {
            approvalTvDivide.setText(((MeterReadListActivity) getActivity()).getDivideName().length() > 0 ? ((MeterReadListActivity) getActivity()).getDivideName() : "地块");
        }
        if (srfList != null) {
            srfList.autoRefresh();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Views are bound before initView because initView wires the bound RecyclerView and
        // refresh layout into the page helper; pageHelper.refresh must follow initView since the
        // helper is created there.
        View view = inflater.inflate(R.layout.fragment_meter_read, container, false);
        ButterKnife.bind(this, view);
        initView();
        refreshFlag = true;
        pageHelper.refresh();
        isReady = true;
        return view;
    }

    @Override
    public void onUserVisible() {
        super.onUserVisible();
        if (refreshFlag) {
            // Copies the name and id only when the name is non-null, so a null name keeps the last
            // known plot.
            if (((MeterReadListActivity) getActivity()).getDivideName() != null) {
                divideName = ((MeterReadListActivity) getActivity()).getDivideName();
                divideId = ((MeterReadListActivity) getActivity()).getDivideId();
            }
            pageHelper.refresh();
        }

        if (isReady) {
            mFilterApproveType = "";
            mFilterSubmitType = "";
            mFilterMeterAttr = "";
            mFilterMeterType = "";
            if (srfList != null) {
                srfList.autoRefresh();
            }
        }
    }

    /**
     * Relabels the dropdown with the host's plot name, falling back to "地块" when it is empty, and
     * reloads through the page helper if it has been built.
     */
    public void onRefresh() {
        if (approvalTvDivide != null) {
            approvalTvDivide.setText(((MeterReadListActivity) getActivity()).getDivideName().length() > 0 ? ((MeterReadListActivity) getActivity()).getDivideName() : "地块");
        }
        if (pageHelper != null) {
            pageHelper.refresh();
        }
    }

    /**
     * 获取到项目数据后不用刷新，传递数据。
     */
    public void updateAddress() {
        updataAddress();
    }


    /**
     * Entry point for the filter panel: stores the four values, then autoRefresh reloads from the
     * database and check applies them. Ignored when the view is not ready, so filters chosen then
     * are lost.
     */
    public void update(String approveType, String submitType, String meterAttr, String meterType) {
        if (isReady) {
            mFilterApproveType = approveType;
            mFilterSubmitType = submitType;
            mFilterMeterAttr = meterAttr;
            mFilterMeterType = meterType;
            approvalTvDivide.setText(((MeterReadListActivity) getActivity()).getDivideName().length() > 0 ? ((MeterReadListActivity) getActivity()).getDivideName() : "项目");
            srfList.autoRefresh();
        }
    }

    /**
     * A row is kept only if every non-empty filter equals the matching field. For example, with
     * approveType "1" and the rest empty, a row with approve type "2" is dropped and one with "1"
     * is kept whatever its upload type or meter kind. The empty branches mean "reject".
     */
    public void check(List<MeterInfoBean.ValueBean> valueBeans) {
        valueBeansEmpty.clear();
        for (MeterInfoBean.ValueBean valueBean : valueBeans) {
            // The compared getters are called on each row, so a row whose field is null would
            // throw when that filter is set.
            if (mFilterApproveType != null && !mFilterApproveType.equals("") && !valueBean.getApproveType().equals(mFilterApproveType)) {

            } else if (mFilterSubmitType != null && !mFilterSubmitType.equals("") && !valueBean.getUploadType().equals(mFilterSubmitType)) {

            } else if (mFilterMeterAttr != null && !mFilterMeterAttr.equals("") && !valueBean.getMeterAttrAgain().equals(mFilterMeterAttr)) {

            } else if (mFilterMeterType != null && !mFilterMeterType.equals("") && !valueBean.getMeterType().equals(mFilterMeterType)) {

            } else {
                valueBeansEmpty.add(valueBean);
            }
        }
        //只要valueBeansEmpty的数量不为0，显示一键上传按钮
        if (valueBeansEmpty.size() >= 1) {
            ivUploadAll.setVisibility(View.VISIBLE);
        } else {
            ivUploadAll.setVisibility(View.GONE);
        }
        // All matching rows are delivered as page 1 in one call; the database query has no paging.
        pageHelper.handleResult(1, valueBeansEmpty);
    }

    /**
     * 从本地数据库获取抄表数据
     */
    public void getLocalData() {
        // The query runs on the IO scheduler and results arrive on the main thread, where the
        // views can be touched. Both outcomes stop the refresh and load-more spinners and mark no
        // more data, since every row for the plot comes back at once.
        Disposable disposable = MyDatabase.getInstance().meterOperateDao().selectAll(((MeterReadListActivity) getActivity()).getDivideId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<MeterInfoBean.ValueBean>>() {//抄表计划
                    @Override
                    public void accept(List<MeterInfoBean.ValueBean> valueBeans) throws Exception {
                        check(valueBeans);
                        srfList.finishRefresh();
                        srfList.finishLoadMore();
                        srfList.setNoMoreData(true);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        srfList.finishRefresh();
                        srfList.finishLoadMore();
                        srfList.setNoMoreData(true);
                    }
                });
        // The subscription goes to the host activity's addSubscribe only when the host is a
        // BaseActivity; otherwise it is not registered anywhere.
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).addSubscribe(disposable);
        }
    }

    /**
     * 初始化布局
     */
    private void initView() {
        // Each bind also attaches click handlers through setupActionListener, passing this
        // fragment so the holder can call back into deleteLocalReadMeter.
        adapter = new CommonAdapter<>(getContext(), AdapterHolder.class);
        adapter.setOnBindListener(new CommonAdapter.OnBindListener<Object, AdapterHolder>() {
            @Override
            public void onBind(int position, Object data, AdapterHolder holder) {
                holder.setupActionListener(MeterReadListLocalFragment.this, getActivity(), 0, data);
            }
        });
        //辅助类
        this.pageHelper = new PageHelperBuilder().setDataSource(new PageHelper.DataSource() {
            @Override
            public void load(int page, int pageSize) {
                getLocalData();
            }
        }).setRecyclerView(xrvSendworkorderList).setRefreshLayout(srfList).setEmptyView(llListwsj).setAdapter(adapter).create();
        // Lets rows be swiped open to reveal the delete action bound in setupActionListener.
        xrvSendworkorderList.addOnItemTouchListener(new SwipeItemLayout.OnSwipeItemTouchListener(getActivity()));
        // Set after the page helper is built, so this listener is what autoRefresh and pull
        // gestures trigger; both directions reload everything.
        srfList.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                getLocalData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                getLocalData();
            }
        });
        if (((MeterReadListActivity) getActivity()).getDivideName() != null) {
            divideName = ((MeterReadListActivity) getActivity()).getDivideName();
            divideId = ((MeterReadListActivity) getActivity()).getDivideId();
        }
        if (approvalTvDivide != null) {
            approvalTvDivide.setText(((MeterReadListActivity) getActivity()).getDivideName().length() > 0 ? ((MeterReadListActivity) getActivity()).getDivideName() : "地块");
        }
    }

    @Override
    public void onDestroyView() {
        isReady = false;
        super.onDestroyView();
    }

    /**
     * Request code 10 here must match the case handled in onActivityResult.
     */
    @OnClick({R.id.iv_upload_all, R.id.approval_tv_divide})
    public void onViewClicked(View view) {
        /**开启一个项目选择地块的新界面*/
        switch (view.getId()) {
            case R.id.approval_tv_divide:
                Intent intent = new Intent(getContext(), BlockChooseActivity.class);
                startActivityForResult(intent, 10);
                break;
            case R.id.iv_upload_all:
                uploadAll();
                break;
        }
    }

    /**
     * 批量抄表铺助方法
     */
    private void uploadAll() {
        // With nothing shown there is nothing to send. If no kept row has change flag "1", an
        // empty JSON array is still posted.
        if (valueBeansEmpty.size() == 0) {
            return;
        }
        JSONArray jsonArray = new JSONArray();
        for (MeterInfoBean.ValueBean valueBean : valueBeansEmpty) {
            // Only rows whose change flag is exactly "1" are sent; the flag must be non-null
            // because equals is called on it.
            if (valueBean.getIsChangeBill().equals("1")) {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("readMeterType", valueBean.getReadMeterType());
                jsonObject.put("readValley", valueBean.getReadValley());
                jsonObject.put("meterCode", valueBean.getMeterCode());
                jsonObject.put("readFlat", valueBean.getReadFlat());
                jsonObject.put("readTip", valueBean.getReadTip());
                jsonObject.put("readPeak", valueBean.getReadPeak());
                jsonObject.put("readAll", valueBean.getReadAll());
                jsonObject.put("readTime", valueBean.getReadTime());
                jsonArray.add(jsonObject);
            }
        }
        // The body is the JSON array of readings posted as UTF-8 JSON to the batch reading
        // endpoint.
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), jsonArray.toString());
        Disposable disposable = RxRequestCenter.queryDataDisposable(getActivity(), ((MyApplication) getActivity().getApplication()).getCommonApi().batchReadMeter(body), new RxCallBack<KeyBean>() {
            private List<String> successList;
            private List<KeyBean.ValueBean.ErrorListBean> errorList;
            @Override
            public void onSuccess(KeyBean keyBean) {
                if (keyBean != null) {
                    // Nothing happens unless the response reports success and carries a value.
                    // Success and error lists are each optional, and a code can appear in either.
                    if (keyBean.isState() && keyBean.getValue() != null) {
                        if (keyBean.getValue().getSuccessList() != null) {
                            successList = keyBean.getValue().getSuccessList();
                        }
                        if (keyBean.getValue().getErrorList() != null) {
                            errorList = keyBean.getValue().getErrorList();
                        }
                        // Matches results back to the same "1"-flagged rows that were sent, by
                        // meter code.
                        for (MeterInfoBean.ValueBean valueBean : valueBeansEmpty) {
                            if (valueBean.getIsChangeBill().equals("1")) {
                                if (successList != null) {
                                    if (successList.contains(valueBean.getMeterCode())) {
                                        //上传成功删除本地数据
                                        deleteLocalReadMeter(valueBean.getMeterCode(), false);
                                    }
                                }
                                if (errorList != null) {
                                    for (KeyBean.ValueBean.ErrorListBean errorListBean : errorList) {
                                        if (valueBean.getMeterCode().equals(errorListBean.getMeterCode())) {
                                            // Stores the server's reason on the local row so the
                                            // list can show it under the item.
                                            updateState(valueBean.getMeterCode(), errorListBean.getReason());
                                        }
                                    }
                                }
                            }
                        }
                        //定时器加载一次
                        timerMethod();
                    }
                }
            }

            @Override
            public void onFailed(String meg) {
            }
        });
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).addSubscribe(disposable);
        }
    }


    /**
     * 定时器、1秒后重新加载本地数据
     */
    private void timerMethod() {
        // Single-element arrays let the anonymous observer write these locals, which must be
        // effectively final.
        final long[] startTime = {0};
        final long[] endTime = {0};
        // timer emits once after 1000 ms and then completes, so onComplete fires exactly once on
        // the main thread.
        Observable.timer(1000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {  //当订阅时回调此方法，传递参数为d
                        startTime[0] = System.currentTimeMillis();//返回当前时间
                    }

                    @Override
                    public void onNext(Long aLong) {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {//当事件结束后调用此方法
                        // Skips the reload if the fragment has been detached during the delay,
                        // since getLocalData casts getActivity().
                        if (getActivity() == null) {
                            return;
                        }
                        getLocalData();
                        endTime[0] = System.currentTimeMillis();//返回当前时间
                    }
                });
    }


    /**
     * 筛选
     */
    @OnClick(R.id.iv_search)
    public void onSearch() {
        if (getActivity() instanceof MeterReadListActivity) {
            ((MeterReadListActivity) getActivity()).showFilterView();
        }
    }

    /**
     * 离线状态下搜
     */
    @OnClick(R.id.tv_search)
    public void onSXClicked() {
        // Opens the local search screen with the current plot id and name; "1" is passed through
        // as given.
        MeterReadSearchLocalActivity.goTo(getActivity(), "1", divideId, divideName);
    }

    /**
     * 删除本地数据
     */
    public void deleteLocalReadMeter(String meterId, boolean isupdata) {
        // The delete runs inside fromCallable so it happens on subscription on the schedulers set
        // by rxSchedulerHelper2, not inline.
        Disposable disposable = Observable.fromCallable(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                MyDatabase.getInstance().meterOperateDao().deleteByMeterId(meterId);
                return true;
            }
        }).compose(RxUtil.<Boolean>rxSchedulerHelper2()).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) throws Exception {
                if (isupdata) {
                    getLocalData();
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // Errors are only printed, so a failed delete leaves the row in place with no
                // message.
                throwable.printStackTrace();
            }
        });
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).addSubscribe(disposable);
        }
    }

    /**
     * 更新本地的状态
     */
    public void updateState(String meterCode, String msg) {
        // Writes the upload error message onto the local row for this meter code; the success
        // result is ignored and the list is refreshed later by timerMethod.
        Disposable disposable = Observable.fromCallable(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                MyDatabase.getInstance().meterOperateDao().updateState(meterCode, msg);
                return true;
            }
        }).compose(RxUtil.<Boolean>rxSchedulerHelper2()).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) throws Exception {

            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                throwable.printStackTrace();
            }
        });
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).addSubscribe(disposable);
        }
    }

    /**
     * 删除本地换表数据
     */
    public void deleteLocalChangeMeter(String meterId) {
        // The callable does no database work and always emits true, so subscribing just reloads
        // the local list on the schedulers set by rxSchedulerHelper2.
        Disposable disposable = Observable.fromCallable(new Callable<Boolean>() {
            //用于异步处理
            @Override
            public Boolean call() throws Exception {
                return true;
            }
        }).compose(RxUtil.<Boolean>rxSchedulerHelper2()).subscribe(new Consumer<Boolean>() {//succeed
            @Override
            public void accept(Boolean aBoolean) throws Exception {
                getLocalData();
            }
        }, new Consumer<Throwable>() {  //Error
            @Override
            public void accept(Throwable throwable) throws Exception {
                throwable.printStackTrace();
            }
        });
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).addSubscribe(disposable);
        }
    }


    /**
     * 接收地块选择界面返回的结果
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //处理B activity传过来的数据
        switch (requestCode) {
            // Matches the request code sent when opening BlockChooseActivity.
            case 10:
                String name = "地块";
                // If either extra is missing, nothing changes.
                if (resultCode == Activity.RESULT_OK) {
                    // With RESULT_OK the returned Intent must be non-null, because its extras are
                    // read directly.
                    String name1 = data.getStringExtra("DiKuaiValue");
                    String id = data.getStringExtra("DiKuaiID");
                    // On a valid choice the plot is stored on the host activity first, so the
                    // reload triggered by autoRefresh queries the new plot id. An empty name shows
                    // the "地块" label.
                    if (name1 != null && id != null) {
                        ((MeterReadListActivity) getActivity()).setDivideInfo(name1, id);
                        approvalTvDivide.setText(name1.length() > 0 ? name1 : name);
                        srfList.autoRefresh();
                    }
                } else if (resultCode == -5) {  //说明清空了项目信息
                    ((MeterReadListActivity) getActivity()).setDivideInfo("", "");
                    approvalTvDivide.setText("地块");
                    srfList.autoRefresh();
                }
                break;
        }
    }


    /**
     * 列表项的holder
     */
    @LayoutId(R.layout.item_meter_read_list)
    public static class AdapterHolder extends CommonHolder<Object> {
        @ViewId(R.id.container)
        FrameLayout container;
        @ViewId(R.id.iv_change_tag)
        ImageView ivChangeTag;
        @ViewId(R.id.handleParent)
        LinearLayout handleParent;
        @ViewId(R.id.item_tv_name)  //电表-居民
        TextView itemTvName;
        @ViewId(R.id.item_tv_meter_num)
        TextView itemTvMeterNum;
        @ViewId(R.id.item_tv_house_num)
        TextView itemTvHouseNum;
        @ViewId(R.id.item_iv_status)   //是否已抄表
        ImageView ivStatus;
        @ViewId(R.id.tv_delete)
        TextView tvDelete;
        @ViewId(R.id.iv_logo)     //不同类型对应不同图片
        ImageView ivLogo;

        @ViewId(R.id.error_msg)   //上传失败时
        TextView error_msg;

        @Override
        public void bindData(Object object) {
            if (object instanceof MeterInfoBean.ValueBean) {
                MeterInfoBean.ValueBean bean = (MeterInfoBean.ValueBean) object;
                itemTvName.setText(bean.getMeterTypeName() + "-" + bean.getMeterAttrName());
                // Stored codes may carry a "###" suffix; only the part before the first separator
                // is shown, so "A100###2" displays as "A100".
                if (bean.getMeterCode().contains("###")) {
                    String[] split = bean.getMeterCode().split("###");
                    itemTvMeterNum.setText(split[0]);
                } else {
                    itemTvMeterNum.setText(bean.getMeterCode());
                }

                itemTvHouseNum.setText(bean.getHouseNum() == null ? "" : bean.getHouseNum());
                // The error message must be non-null here; an empty message clears the field.
                if (!bean.getUpdataerrorMessage().equals("")) {
                    error_msg.setText(bean.getUpdataerrorMessage());
                } else {
                    error_msg.setText("");
                }
                // An empty status counts as 0; a non-numeric status would throw. Values other than
                // 0, 1 and 2 set no icon, so a recycled view keeps its previous one.
                int intStatus = Integer.valueOf(bean.getStatus().equals("") ? "0" : bean.getStatus());
                if (intStatus == 0) {
                    ivStatus.setImageResource(R.drawable.ic_meter_noupload);//未抄表
                } else if (intStatus == 1) {
                    ivStatus.setImageResource(R.drawable.ic_meter_hasupload);//已抄表
                } else if (intStatus == 2) {
                    ivStatus.setImageResource(R.drawable.ic_meter_upload_fail);//上传失败
                }

                String bigType = bean.getBigType();
                // TextUtils.equals accepts null, so a missing big type falls through to the gas
                // icon along with every value other than "1" and "2".
                if (TextUtils.equals(bigType, "1")) {
                    ivLogo.setImageResource(R.drawable.ic_meter_elec);
                } else if (TextUtils.equals(bigType, "2")) {
                    ivLogo.setImageResource(R.drawable.ic_meter_water);
                } else {
                    ivLogo.setImageResource(R.drawable.ic_meter_gas);
                }

            } else if (object instanceof MeterChangeInfoBean.ValueBean) {
                // Change records have no upload state, so they always show the not-uploaded icon.
                MeterChangeInfoBean.ValueBean bean = (MeterChangeInfoBean.ValueBean) object;
                itemTvName.setText(bean.getMeterTypeName() + "-" + bean.getMeterAttributeName());
                itemTvMeterNum.setText(bean.getMeterCode());
                itemTvHouseNum.setText(bean.getMeterHouseNum());
                ivStatus.setImageResource(R.drawable.ic_meter_noupload);//未抄表

                String bigType = bean.getBigType();
                if (TextUtils.equals(bigType, "1")) {
                    ivLogo.setImageResource(R.drawable.ic_meter_elec);
                } else if (TextUtils.equals(bigType, "2")) {
                    ivLogo.setImageResource(R.drawable.ic_meter_water);
                } else {
                    ivLogo.setImageResource(R.drawable.ic_meter_gas);
                }
            }
        }

        public void setupActionListener(MeterReadListLocalFragment fragment, Activity context, int tabId, Object object) {
            if (object instanceof MeterInfoBean.ValueBean) {
                MeterInfoBean.ValueBean bean = (MeterInfoBean.ValueBean) object;
                //抄表数据
                handleParent.setVisibility(View.VISIBLE);
                // Tag visibility is set in every branch so a recycled view never keeps the tag of
                // an earlier row.
                String isChangeBill = bean.getIsChangeBill();   //是否是换表数据
                // Only "3" shows the change tag. A null or empty flag hides it.
                if (isChangeBill != null && !isChangeBill.equals("")) {
                    if (isChangeBill.equals("3")) {
                        ivChangeTag.setVisibility(View.VISIBLE);
                    } else {
                        ivChangeTag.setVisibility(View.GONE);
                    }
                } else {
                    ivChangeTag.setVisibility(View.GONE);
                }
                // The delete button passes true so the list reloads right after the row is
                // removed.
                tvDelete.setOnClickListener(v -> fragment.deleteLocalReadMeter(bean.getMeterCode(), true));
                container.setOnClickListener(v -> { //点击条目进入抄表操作界面
                    // A null or empty change flag becomes type 0; otherwise the flag is parsed as
                    // an integer when the row is tapped.
                    int getIsChangeBillType = 0;
                    String isChangeBill1 = bean.getIsChangeBill();
                    if (isChangeBill1 != null && !isChangeBill1.equals("")) {
                        getIsChangeBillType = Integer.valueOf(isChangeBill);
                    }
                    String meterCode = "";
                    // The same "###" split as in bindData, so the operate screen receives the bare
                    // meter code.
                    if (bean.getMeterCode().contains("###")) {
                        String[] listGet = bean.getMeterCode().split("###");
                        meterCode = listGet[0];
                    } else {
                        meterCode = bean.getMeterCode();
                    }
                    // Status is parsed the same way as in bindData, with empty meaning 0; the rest
                    // of the row's fields are forwarded to MeterReadOperateActivity.
                    MeterReadOperateActivity.goTo(context, bean.getDivideName(), bean.getBaseId(), bean.getMeterType(), meterCode, bean.getBigType(), true, Integer.valueOf(bean.getStatus().equals("") ? "0" : bean.getStatus()), 0,
                            bean.getDivideId(), bean.getReadMeterType(), bean.getHouseNum(), bean.getMeterTypeName(), bean.getMeterAttrName(), getIsChangeBillType, 1);
                });
            } else if (object instanceof MeterChangeInfoBean.ValueBean) {
                // Change records get the tag shown and the action area hidden; the click handler
                // on that area does nothing.
                ToastUtil.show("换表数据=== ");
                MeterChangeInfoBean.ValueBean bean = (MeterChangeInfoBean.ValueBean) object;
                ivChangeTag.setVisibility(View.VISIBLE);
                handleParent.setVisibility(View.GONE);
                handleParent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });
            }
        }
    }
}
