/*
 * Shows the meters of one division whose code matches a search term, loaded either from the local
 * database or from a paged network API, and opens the meter-reading screen for a chosen row. goTo
 * packs the mode, division id and division name into the Intent, and initViews reads them back
 * before building the list. The first load comes from the refresh layout: initView ends with
 * autoRefresh, which fires onRefresh. Later loads come from the keyboard search action in doSearch
 * or from pull to refresh and load more. Both loaders fill the shared dataList. The network path
 * also moves mPage forward, and the row binder decides each row's status flags, which the click
 * handlers then pass on.
 */
package com.example.shimaostaff.ckaddpage.meter;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ck.internalcontrol.base.BaseActivity;
import com.ck.internalcontrol.request.RxCallBack;
import com.ck.internalcontrol.request.RxRequestCenter;
import com.ck.project.utilmodule.base.recycleradapter.BaseViewHolder;
import com.ck.project.utilmodule.base.recycleradapter.CommonAdapter;
import com.ck.project.utilmodule.base.recycleradapter.OnItemClickListener;
import com.example.shimaostaff.R;
import com.example.shimaostaff.ckaddpage.bean.MeterInfoBean;
import com.example.shimaostaff.ckaddpage.bean.MeterReadListBean;
import com.example.shimaostaff.ckaddpage.database.MeterOperateDao;
import com.example.shimaostaff.ckaddpage.database.MyDatabase;
import com.example.shimaostaff.view.MyApplication;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RentSaleSearchActivity extends BaseActivity {
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.iv_del_search)
    ImageView ivDelSearch;
    @BindView(R.id.xrv_sendworkorder_list)
    RecyclerView xrvSendworkorderList;
    @BindView(R.id.srf_list)
    SmartRefreshLayout srfList;
    @BindView(R.id.ll_listwsj)
    LinearLayout llListwsj;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.headerTitle)
    TextView headerTitle;
    @BindView(R.id.backParent)
    RelativeLayout backParent;
    @BindView(R.id.head_view)
    RelativeLayout headView;

    private CommonAdapter<MeterReadListBean.ValueBean.ListBean> adapter;
    /**
     * Backing list handed to the adapter. Network pages are appended to it, except that a response
     * whose pageNum is 1 clears it first, while a local query replaces it completely.
     */
    private List<MeterReadListBean.ValueBean.ListBean> dataList = new ArrayList<>();
    private Context mContext;
    private String mDivideId;
    /**
     * Next page to ask the server for. It is reset to 1 on refresh or search and afterwards taken
     * from the server's pageNum, so the server decides the paging.
     */
    private int mPage = 1;
    private int mPageSize = 15;
    /**
     * Stays null until the first search. The network request then sends an empty meterCode, and
     * the local query receives null.
     */
    private String mSearchKey;
    /**
     * "1" means offline, which reads the local database; any other value uses the network.
     * doSearch and both refresh callbacks call equals on it, so it has to be set before
     * autoRefresh runs.
     */
    private String type;
    private String divideName;

    /**
     * @param context
     * @param type // 1 离线模式 2正常
     * @param divideId
     */
    public static void goTo(Context context, String type, String divideId,String divideName) {
        // These extra keys must match the ones initViews reads back.
        Intent intent = new Intent(context, RentSaleSearchActivity.class);
        intent.putExtra("type",type);
        intent.putExtra("divideId",divideId);
        intent.putExtra("divideName",divideName);
        context.startActivity(intent);
    }

    @Override
    protected int setContentId() {
        return R.layout.activity_search_meter;
    }

    @Override
    protected void initViews() {
        // The extras are read before initView, because the autoRefresh at the end of initView
        // already needs type and mDivideId.
        if (getIntent()!=null){
            type = getIntent().getStringExtra("type");
            mDivideId = getIntent().getStringExtra("divideId");
            divideName = getIntent().getStringExtra("divideName");
        }
        mContext = this;
        // This watcher only shows or hides the clear icon; typing alone never starts a search.
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s.toString().trim())) {
                    ivDelSearch.setVisibility(View.GONE);
                } else {
                    ivDelSearch.setVisibility(View.VISIBLE);
                }
            }
        });
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // A search runs only for the IME search action. Returning true consumes every
                // editor action, including ones that do not search.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    doSearch(etSearch.getText().toString().trim());
                }
                return true;
            }
        });
        // Clearing the text hides the icon through the watcher above but leaves the current list
        // as it is until the next search or refresh.
        ivDelSearch.setOnClickListener(v -> etSearch.setText(""));
        findViewById(R.id.tv_back).setOnClickListener(v -> onBackPressed());
        findViewById(R.id.backParent).setOnClickListener(v -> finish());
        initView();
    }

    /**
     * The keyword is already trimmed by the caller. Setting the page back to 1 makes a network
     * response with pageNum 1 clear the old rows; the local path ignores paging.
     */
    private void doSearch(String keyWord) {
        mSearchKey = keyWord;
        mPage = 1;
        if (type.equals("1")){
            getFromLocal();
        }else {
            getData(mPage,mPageSize);
        }
    }

    private void initView() {
        // Besides filling the views, binding writes listSource and canAction into each bean. These
        // are the values the two click handlers read, so a row's flags are whatever its most
        // recent bind decided.
        adapter = new CommonAdapter<MeterReadListBean.ValueBean.ListBean>(mContext, R.layout.item_meter_read_list, dataList) {
            @Override
            protected void onBindData(BaseViewHolder holder, MeterReadListBean.ValueBean.ListBean listBean, int position) {
                listBean.getSource();
                // 1 电 2 水 其他 燃气
                String bigType = listBean.getBigType();
                if (TextUtils.equals(bigType,"1")){
                    ((ImageView) holder.getView(R.id.iv_logo)).setImageResource(R.drawable.ic_meter_elec);
                }else if (TextUtils.equals(bigType,"2")){
                    ((ImageView) holder.getView(R.id.iv_logo)).setImageResource(R.drawable.ic_meter_water);
                }else {
                    ((ImageView) holder.getView(R.id.iv_logo)).setImageResource(R.drawable.ic_meter_gas);
                }
                // 等于0是待审批的，不能进行任何操作
                if (listBean.getApproveType() != null) {
                    // approveType "2" shows the handle button with source 2 and allows action. "0"
                    // hides it with source 1 and blocks action. Any other non-null value falls
                    // through to the upload check below.
                    if (listBean.getApproveType().equals("2")) {
                        ((ImageView) holder.getView(R.id.item_iv_status)).setImageResource(R.drawable.ic_meter_up_bh);
                        holder.getView(R.id.handleParent).setVisibility(View.VISIBLE);
                        listBean.setListSource(2);
                        listBean.setCanAction(true);
                    } else if (listBean.getApproveType().equals("0")) {
                        ((ImageView) holder.getView(R.id.item_iv_status)).setImageResource(R.drawable.ic_meter_up_sp);
                        holder.getView(R.id.handleParent).setVisibility(View.GONE);
                        listBean.setListSource(1);
                        listBean.setCanAction(false);
                    } else {
                        ((ImageView) holder.getView(R.id.item_iv_status)).setImageResource(R.drawable.ic_meter_up_sp);
                        holder.getView(R.id.handleParent).setVisibility(View.VISIBLE);
                        // 已上传
                        if (listBean.getUploadType().equals("1")||listBean.getApproveType().equals("1")) {
                            ((ImageView) holder.getView(R.id.item_iv_status)).setImageResource(R.drawable.ic_meter_hasupload);
                            holder.getView(R.id.handleParent).setVisibility(View.GONE);
                            listBean.setListSource(1);
                            listBean.setCanAction(false);
                        } else if (listBean.getUploadType().equals("0")) {  // 未上传
                            ((ImageView) holder.getView(R.id.item_iv_status)).setImageResource(R.drawable.ic_meter_noupload);
                            holder.getView(R.id.handleParent).setVisibility(View.VISIBLE);
                            listBean.setListSource(0);
                            listBean.setCanAction(true);
                        }

                    }
                } else {
                    // With no approveType, only uploadType decides: "1" hides the button with
                    // source 1, and "0" shows it with source 0 and allows action.
                    if (listBean.getUploadType().equals("1")) {
                        ((ImageView) holder.getView(R.id.item_iv_status)).setImageResource(R.drawable.ic_meter_hasupload);
                        holder.getView(R.id.handleParent).setVisibility(View.GONE);
                        listBean.setListSource(1);
                        listBean.setCanAction(false);
                    } else if (listBean.getUploadType().equals("0")) {  // 未上传
                        ((ImageView) holder.getView(R.id.item_iv_status)).setImageResource(R.drawable.ic_meter_noupload);
                        holder.getView(R.id.handleParent).setVisibility(View.VISIBLE);
                        listBean.setListSource(0);
                        listBean.setCanAction(true);
                    }
                }


                // The flags are read when the tap happens, after onBindData has set them, and are
                // passed to the operate screen together with the division data and meter fields.
                // The remaining numeric arguments are all zero.
                holder.getView(R.id.handleParent).setOnClickListener(v -> {
                    boolean canAction = listBean.isCanAction();
                    int listSource = listBean.getListSource();
                    MeterReadOperateActivity.goTo(mContext,
                            divideName
                            , listBean.getBaseId()
                            , listBean.getMeterType()
                            , listBean.getMeterCode()
                            , listBean.getBigType()
                            , listBean.isCanAction()
                            , listBean.getListSource(),
                            0,
                            mDivideId, listBean.getReadMeterType(), listBean.getHouseNum(),listBean.getMeterTypeName(),listBean.getMeterAttrName(),0, 0);
                });
                // The title joins the type name and attribute name with a dash; a null part is
                // concatenated as the text "null".
                holder.setText(R.id.item_tv_name, listBean.getMeterTypeName() + "-" + listBean.getMeterAttrName());
                holder.setText(R.id.item_tv_meter_num, listBean.getMeterCode());
                holder.setText(R.id.item_tv_house_num, listBean.getHouseNum());
                // A tap on the row container opens the same screen with the same arguments as the
                // handle button.
                holder.getView(R.id.container).setOnClickListener(v -> {
                    MeterReadOperateActivity.goTo(mContext,
                            divideName
                            , listBean.getBaseId()
                            , listBean.getMeterType()
                            , listBean.getMeterCode()
                            , listBean.getBigType()
                            , listBean.isCanAction()
                            , listBean.getListSource(), 0,
                            mDivideId, listBean.getReadMeterType(), listBean.getHouseNum(),listBean.getMeterTypeName(),listBean.getMeterAttrName(),0, 0);
                });
            }
        };
        // Row taps are handled by the container listener set in onBindData, not here.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

            }
        });
        xrvSendworkorderList.setLayoutManager(new LinearLayoutManager(mContext));
        xrvSendworkorderList.setAdapter(adapter);
        srfList.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // On the network path, load more uses mPage, which the last successful response
                // has already advanced to the next page. On the local path it re-runs the full
                // query.
                if (type.equals("1")){
                    getFromLocal();
                }else {
                    getData(mPage,mPageSize);
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Refresh always starts from page 1, so the network response clears the list
                // before adding rows.
                mPage = 1;
                if (type.equals("1")){
                    getFromLocal();
                }else {
                    getData(mPage,mPageSize);
                }
            }
        });
        // This triggers onRefresh above, which performs the first load for either mode.
        srfList.autoRefresh();
    }

    private void getLocationData(int page, int pageSize) {

    }

    /**
     * 从网络获取原数据
     *
     * @param page
     * @param pageSize
     */
    private void getData(int page, int pageSize) {
        Map<String, Object> params = new HashMap<>();
        // A missing division id or keyword is sent as an empty string rather than left out, and
        // the page numbers are sent as strings.
        if (!TextUtils.isEmpty(mDivideId)) {
            params.put("divideId", mDivideId);
        } else {
            params.put("divideId", "");
        }
        if (mSearchKey == null || mSearchKey.equals("")) {
            params.put("meterCode", "");
        } else {
            params.put("meterCode", mSearchKey);
        }
        params.put("page", String.valueOf(page));
        params.put("pageSize", String.valueOf(pageSize));
        // The request is built from the application's shared API object; the result arrives in
        // onSuccess or onFailed.
        Disposable mDisposable = RxRequestCenter.queryDataDisposable(mContext,
                ((MyApplication) getApplication()).getCommonApi().
                        getMeterList(params), new RxCallBack<MeterReadListBean>() {
                    @Override
                    public void onSuccess(MeterReadListBean meterReadListBean) {
                        // Both indicators are stopped before the early returns below, so a null or
                        // failed-state response still ends the spinner.
                        srfList.finishRefresh();
                        srfList.finishLoadMore();
                        if (meterReadListBean == null) return;
                        if (!meterReadListBean.isState()) {
                            return;
                        }
                        if (meterReadListBean.getValue()!=null){
                            // 页码为1 清空历史信息
                            if (meterReadListBean.getValue().getPageNum() == 1) {
                                dataList.clear();
                            }
                            // The empty placeholder depends only on the rows in this response.
                            if (meterReadListBean.getValue().getList().isEmpty()) {
                                llListwsj.setVisibility(View.VISIBLE);
                                xrvSendworkorderList.setVisibility(View.GONE);
                            } else {
                                llListwsj.setVisibility(View.GONE);
                                xrvSendworkorderList.setVisibility(View.VISIBLE);
                            }
                            dataList.addAll(meterReadListBean.getValue().getList());
                            adapter.notifyDataSetChanged();
                            // Example: with pageNum 2 of 5 pages, mPage becomes 3 and load more
                            // stays enabled. With pageNum 5 of 5, mPage stays 5 and no further
                            // data is offered.
                            mPage = meterReadListBean.getValue().getPageNum();
                            if (mPage >= meterReadListBean.getValue().getPages()) {
                                srfList.setNoMoreData(true);
                            } else {
                                mPage++;
                                srfList.setNoMoreData(false);
                            }
                        }
                    }

                    @Override
                    public void onFailed(String msg) {
                        srfList.finishRefresh();
                        srfList.finishLoadMore();
                    }
                });
        // Registering the disposable with the activity ties the request to its lifecycle.
        if (mContext instanceof BaseActivity)
            addSubscribe(mDisposable);

    }
    // 从本地获取
    private void getFromLocal(){

        // The query is filtered by division, and the search key is passed for both match
        // parameters. With subscribeOn(io) the query and the mapping below run off the main
        // thread, and observeOn moves the result onto the main thread.
        MeterOperateDao meterOperateDao = MyDatabase.getInstance().meterOperateDao();
        Disposable disposable = meterOperateDao
                .selectByName(mDivideId, mSearchKey,mSearchKey)
                .subscribeOn(Schedulers.io())
                .map(new Function<List<MeterInfoBean.ValueBean>, List<MeterReadListBean.ValueBean.ListBean>>() {
                    @Override
                    public List<MeterReadListBean.ValueBean.ListBean> apply(List<MeterInfoBean.ValueBean> meterInfoBeans) throws Exception {
                        List<MeterReadListBean.ValueBean.ListBean> listBeans = new ArrayList<>();
                        // Only the fields used by the list are copied. listSource and canAction
                        // are not set here; onBindData derives them from approveType and
                        // uploadType. meterAttr is taken from getMeterAttrAgain.
                        for (MeterInfoBean.ValueBean meterInfoBean : meterInfoBeans) {
                            MeterReadListBean.ValueBean.ListBean listBean = new MeterReadListBean.ValueBean.ListBean();
                            listBean.setBaseId(meterInfoBean.getBaseId());
                            listBean.setMeterType(meterInfoBean.getMeterType());
                            listBean.setMeterTypeName(meterInfoBean.getMeterTypeName());
                            listBean.setApproveType(meterInfoBean.getApproveType());
                            listBean.setMeterAttr(meterInfoBean.getMeterAttrAgain());
                            listBean.setMeterAttrName(meterInfoBean.getMeterAttrName());
                            listBean.setMeterCode(meterInfoBean.getMeterCode());
                            listBean.setHouseNum(meterInfoBean.getHouseNum());
                            listBean.setReadMeterType(meterInfoBean.getReadMeterType());
                            listBean.setBigType(meterInfoBean.getBigType());
                            listBean.setUploadType(meterInfoBean.getUploadType());
                            listBeans.add(listBean);
                        }
                        return listBeans;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<MeterReadListBean.ValueBean.ListBean>>() {
                    @Override
                    public void accept(List<MeterReadListBean.ValueBean.ListBean> listBeans) throws Exception {
                        // Local results are not paged: the list is replaced in full, and
                        // setNoMoreData(true) turns off load more.
                        srfList.finishRefresh();
                        srfList.finishLoadMore();
                        dataList.clear();
                        if (listBeans.isEmpty()) {
                            llListwsj.setVisibility(View.VISIBLE);
                            xrvSendworkorderList.setVisibility(View.GONE);
                        } else {
                            llListwsj.setVisibility(View.GONE);
                            xrvSendworkorderList.setVisibility(View.VISIBLE);
                        }
                        dataList.addAll(listBeans);
                        adapter.notifyDataSetChanged();
                        srfList.setNoMoreData(true);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                });
        // Like the network request, this subscription is registered with the activity so it is
        // released with it.
        if (mContext instanceof BaseActivity)
            addSubscribe(disposable);
    }
}
