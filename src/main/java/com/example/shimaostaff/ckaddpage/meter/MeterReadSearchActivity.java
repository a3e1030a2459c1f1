/*
 * Shows a searchable list of meters for one divide, loaded either from the server or from the
 * local database, and opens the reading screen for a chosen meter. goTo passes type, divideId and
 * divideName as extras; initViews reads them, wires the search box, and builds the list, whose
 * autoRefresh triggers the first load. A search or a pull-to-refresh resets mPage to 1; then, when
 * type is "1", getFromLocal queries MeterOperateDao and replaces the whole list, and otherwise
 * getData requests one page from the server and appends it. Both paths share dataList, adapter,
 * mSearchKey and the refresh layout. Each row's bind step sets the bean's listSource and canAction
 * values, which are passed on when the row is opened.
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

import androidx.annotation.NonNull;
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

public class MeterReadSearchActivity extends BaseActivity {

    /**
     * The extra keys used here must match those read in initViews. A type of "1" makes every load
     * read from the local database instead of the server.
     */
    public static void goTo(Context context, String type, String divideId, String divideName) {
        Intent intent = new Intent(context, MeterReadSearchActivity.class);
        intent.putExtra("type",type);
        intent.putExtra("divideId",divideId);
        intent.putExtra("divideName",divideName);
        context.startActivity(intent);
    }


    @BindView(R.id.head_view)
    RelativeLayout headView;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.headerTitle)
    TextView headerTitle;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.iv_del_search)
    ImageView ivDelSearch;
    @BindView(R.id.backParent)
    RelativeLayout backParent;
    @BindView(R.id.xrv_sendworkorder_list)
    RecyclerView xrvSendworkorderList;
    @BindView(R.id.ll_listwsj)
    LinearLayout llListwsj;
    @BindView(R.id.srf_list)
    SmartRefreshLayout srfList;
    private Context mContext;
    /**
     * The one list backing the adapter. Both loaders clear and fill it, then call
     * notifyDataSetChanged.
     */
    private List<MeterReadListBean.ValueBean.ListBean> dataList = new ArrayList<>();
    private CommonAdapter<MeterReadListBean.ValueBean.ListBean> adapter;
    /**
     * Next server page to request. Each successful reply sets it from the page number the server
     * returns, then increments it when more pages remain.
     */
    private int mPage = 1;
    private int mPageSize = 15;
    private String mDivideId,divideName;
    /**
     * Stays null until the first search. While it is null or empty, the server request sends
     * meterCode as "".
     */
    private String mSearchKey;
    private String type;

    @Override
    protected int setContentId() {
        return R.layout.activity_search_meter;
    }

    @Override
    protected void initViews() {
        if (getIntent() != null) {
            type = getIntent().getStringExtra("type");
            mDivideId = getIntent().getStringExtra("divideId");
            divideName = getIntent().getStringExtra("divideName");
        }
        mContext = this;
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Trimming means text made only of spaces hides the clear button, just as empty
                // text does.
                if (TextUtils.isEmpty(s.toString().trim())) {
                    ivDelSearch.setVisibility(View.GONE);
                } else {
                    ivDelSearch.setVisibility(View.VISIBLE);
                }
            }
        });
        //软键盘回车按键
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action starts a search. Returning true consumes every editor
                // action, including ones that start no search.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    doSearch(etSearch.getText().toString().trim());
                }
                return true;
            }
        });
        // Clearing the text only hides the clear button through the watcher. It does not reload
        // the list.
        ivDelSearch.setOnClickListener(v -> etSearch.setText(""));
        // The text back button goes through onBackPressed, while backParent closes the activity
        // directly with finish.
        findViewById(R.id.tv_back).setOnClickListener(v -> onBackPressed());
        findViewById(R.id.backParent).setOnClickListener(v -> finish());
        initView();
    }

    /**
     * 执行搜索
     */
    private void doSearch(String searchStr) {
        // The key is stored so that later refresh and load-more calls keep the same filter.
        // Resetting mPage makes the server reply come back as page 1, which replaces the list
        // instead of appending to it.
        this.mSearchKey = searchStr;
        mPage = 1;
        if (type.equals("1")){
            getFromLocal();
        }else {
            getData(mPage,mPageSize);
        }
    }

    private void initView() {
        (adapter = new CommonAdapter<MeterReadListBean.ValueBean.ListBean>(mContext, R.layout.item_meter_read_list, dataList) {
            @Override
            protected void onBindData(BaseViewHolder holder, MeterReadListBean.ValueBean.ListBean dataBean, int position) {
                dataBean.getSource();

                String bigType = dataBean.getBigType(); //表类型 1：电表 2：水表 3：气表

                // Any bigType other than "1" or "2", including null, gets the gas icon.
                if (TextUtils.equals(bigType, "1")){
                    ((ImageView) holder.getView(R.id.iv_logo)).setImageResource(R.drawable.ic_meter_elec);
                }else if (TextUtils.equals(bigType, "2")){
                    ((ImageView) holder.getView(R.id.iv_logo)).setImageResource(R.drawable.ic_meter_water);
                }else {
                    ((ImageView) holder.getView(R.id.iv_logo)).setImageResource(R.drawable.ic_meter_gas);
                }

                // Sets the status icon, the visibility of the handle button, and the flags later
                // passed to MeterReadOperateActivity. An approveType of "2" gives listSource 2 and
                // allows action. "0" gives listSource 1 and blocks action. Any other non-null
                // value shows the handle button and checks uploadType.
                if (dataBean.getApproveType() != null){
                    //判断是否已经审核
                    if (dataBean.getApproveType().equals("2")){
                        ((ImageView) holder.getView(R.id.item_iv_status)).setImageResource(R.drawable.ic_meter_up_bh);
                        holder.getView(R.id.handleParent).setVisibility(View.VISIBLE);
                        dataBean.setListSource(2);
                        dataBean.setCanAction(true);
                    }else if (dataBean.getApproveType().equals("0")){
                        ((ImageView) holder.getView(R.id.item_iv_status)).setImageResource(R.drawable.ic_meter_up_sp);
                        holder.getView(R.id.handleParent).setVisibility(View.GONE);
                        dataBean.setListSource(1);
                        dataBean.setCanAction(false);
                    }else {
                        ((ImageView) holder.getView(R.id.item_iv_status)).setImageResource(R.drawable.ic_meter_up_sp);
                        holder.getView(R.id.handleParent).setVisibility(View.VISIBLE);
                        // An uploadType or approveType of "1" takes the uploaded branch, with
                        // listSource 1 and no action. Otherwise only uploadType "0" sets
                        // listSource 0 with action allowed. Any other uploadType leaves the bean's
                        // existing flags as they were.
                        if (!dataBean.getUploadType().equals("1") && !dataBean.getApproveType().equals("1")){
                            if (dataBean.getUploadType().equals("0")){
                                ((ImageView) holder.getView(R.id.item_iv_status)).setImageResource(R.drawable.ic_meter_noupload);
                                holder.getView(R.id.handleParent).setVisibility(View.VISIBLE);
                                dataBean.setListSource(0);
                                dataBean.setCanAction(true);
                            }
                        }else {
                            ((ImageView) holder.getView(R.id.item_iv_status)).setImageResource(R.drawable.ic_meter_hasupload);
                            holder.getView(R.id.handleParent).setVisibility(View.GONE);
                            dataBean.setListSource(1);
                            dataBean.setCanAction(false);
                        }
                    }
                }else{
                    if (dataBean.getUploadType().equals("1")){ //已上传的设备设置为不可点击
                        ((ImageView) holder.getView(R.id.item_iv_status)).setImageResource(R.drawable.ic_meter_hasupload);
                        holder.getView(R.id.handleParent).setVisibility(View.GONE);
                        dataBean.setListSource(1);
                        dataBean.setCanAction(false);
                    }else if (dataBean.getUploadType().equals("0")){
                        ((ImageView) holder.getView(R.id.item_iv_status)).setImageResource(R.drawable.ic_meter_noupload);
                        holder.getView(R.id.handleParent).setVisibility(View.VISIBLE);
                        dataBean.setListSource(0);
                        dataBean.setCanAction(true);
                    }
                }
                // The handle button and the whole row both open the same screen with the same
                // arguments. Both read canAction and listSource at click time, after this bind has
                // set them.
                holder.getView(R.id.handleParent).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dataBean.isCanAction();
                        dataBean.getListSource();
                        // The fixed zeros and mDivideId are passed the same way for every row. The
                        // row-specific values all come from dataBean.
                        MeterReadOperateActivity.goTo(mContext, divideName, dataBean.getBaseId(),dataBean.getMeterType(),dataBean.getMeterCode(),
                                dataBean.getBigType(),dataBean.isCanAction(),dataBean.getListSource(),0,mDivideId,
                                dataBean.getReadMeterType(),dataBean.getHouseNum(),
                                dataBean.getMeterTypeName(),dataBean.getMeterAttrName(),
                                0,0);
                    }
                });
                holder.setText(R.id.item_tv_name, dataBean.getMeterTypeName() + "-" + dataBean.getMeterAttrName());
                holder.setText(R.id.item_tv_meter_num, dataBean.getMeterCode());
                holder.setText(R.id.item_tv_house_num, dataBean.getHouseNum());
                holder.getView(R.id.container).setOnClickListener(v -> MeterReadOperateActivity.goTo(mContext, divideName, dataBean.getBaseId(),dataBean.getMeterType(),dataBean.getMeterCode(),
                        dataBean.getBigType(),dataBean.isCanAction(),dataBean.getListSource(),0,mDivideId,
                        dataBean.getReadMeterType(),dataBean.getHouseNum(),
                        dataBean.getMeterTypeName(),dataBean.getMeterAttrName(),
                        0,0));
            }
        }).setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
            }
        });
        xrvSendworkorderList.setLayoutManager(new LinearLayoutManager(mContext));
        xrvSendworkorderList.setAdapter(adapter);
        srfList.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // On the server path, load more requests the mPage value that the last successful
                // reply already advanced. On the local path, it reloads the full matching set.
                if (type.equals("1")){
                    getFromLocal();
                }else {
                    getData(mPage,mPageSize);
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh goes back to page 1 before loading, so the server reply replaces
                // dataList.
                mPage = 1;
                if (type.equals("1")){
                    getFromLocal();
                }else {
                    getData(mPage,mPageSize);
                }
            }
        });
        // autoRefresh fires onRefresh, so the first load happens here with mSearchKey still null.
        srfList.autoRefresh();
    }

    private void getLocationData(int mPage, int mPageSize) {
    }

    /**
     * 获取列表
     */
    private void getData(int page,int pageSize) {
        Map<String, Object> params = new HashMap<>();


        // divideId and meterCode are always present in the request, sent as "" when no value is
        // set.
        if (!TextUtils.isEmpty(mDivideId)) {
            params.put("divideId", mDivideId);
        }else {
            params.put("divideId", "");
        }
        if (mSearchKey != null && !mSearchKey.equals("")) {
            params.put("meterCode", mSearchKey);
        } else {
            params.put("meterCode", "");
        }
        // Page and page size are sent as strings, for example page "1" and pageSize "15" on the
        // first load.
        params.put("page", String.valueOf(page));
        params.put("pageSize", String.valueOf(pageSize));
        Disposable disposable = RxRequestCenter.queryDataDisposable(mContext, ((MyApplication) getApplication()).getCommonApi().getMeterList(params),
                new RxCallBack<MeterReadListBean>() {
                    @Override
                    public void onSuccess(MeterReadListBean meterReadListBean) {
                        // Both indicators are stopped before any checks, so the spinners end even
                        // when the reply is null or has a false state.
                        srfList.finishRefresh();
                        srfList.finishLoadMore();
                        if (meterReadListBean==null) return;
                        if (!meterReadListBean.isState() || meterReadListBean.getValue() == null)return;
                        // Only page 1 clears the list. Later pages are appended to the rows
                        // already shown.
                        if (meterReadListBean.getValue().getPageNum()==1) {
                            dataList.clear();
                        }
                        // The placeholder and the list swap visibility based only on whether the
                        // page just received is empty.
                        if (meterReadListBean.getValue().getList().isEmpty()){
                            llListwsj.setVisibility(View.VISIBLE);
                            xrvSendworkorderList.setVisibility(View.GONE);
                        }else {
                            llListwsj.setVisibility(View.GONE);
                            xrvSendworkorderList.setVisibility(View.VISIBLE);
                        }
                        dataList.addAll(meterReadListBean.getValue().getList());
                        adapter.notifyDataSetChanged();
                        // Worked example: a reply with pageNum 2 and pages 3 sets mPage to 3 and
                        // allows more loading. A reply with pageNum 3 and pages 3 keeps mPage at 3
                        // and turns off load more.
                        mPage = meterReadListBean.getValue().getPageNum();
                        if (mPage>=meterReadListBean.getValue().getPages()){
                            srfList.setNoMoreData(true);
                        }else {
                            mPage++;
                            srfList.setNoMoreData(false);
                        }
                    }
                    @Override
                    public void onFailed(String errorMsg) {
                        // On failure, only the indicators stop. dataList and mPage stay unchanged,
                        // so the next load more requests the same page again.
                        srfList.finishRefresh();
                        srfList.finishLoadMore();
                    }
                });
        // mContext is this activity, which extends BaseActivity, so the disposable is passed to
        // addSubscribe once initViews has set mContext.
        if (mContext instanceof BaseActivity){
            addSubscribe(disposable);
        }
    }

    private void getFromLocal(){

        MeterOperateDao meterOperateDao = MyDatabase.getInstance().meterOperateDao();
        // The filter values are copied at call time, so the query uses the divide and the search
        // key as they were when this load started.
        String mDivideId = this.mDivideId;
        String mSearchKey = this.mSearchKey;
        // The same search key is passed for both of the DAO's search parameters. The query runs on
        // the io scheduler, and the result is delivered on the main thread.
        Disposable disposable = meterOperateDao.selectByName(mDivideId,mSearchKey, mSearchKey)
        .subscribeOn(Schedulers.io())
                .map(new Function<List<MeterInfoBean.ValueBean>, List<MeterReadListBean.ValueBean.ListBean>>() {
                    @Override
                    public List<MeterReadListBean.ValueBean.ListBean> apply(List<MeterInfoBean.ValueBean> valueBeans) throws Exception {
                        List<MeterReadListBean.ValueBean.ListBean> beanList = new ArrayList<>();
                        for (MeterInfoBean.ValueBean valueBean : valueBeans) {
                            MeterReadListBean.ValueBean.ListBean bean = new MeterReadListBean.ValueBean.ListBean();

                            bean.setBaseId(valueBean.getBaseId());
                            bean.setMeterType(valueBean.getMeterType());
                            bean.setMeterTypeName(valueBean.getMeterTypeName());
                            bean.setApproveType(valueBean.getApproveType());
                            bean.setMeterAttr(valueBean.getMeterAttrAgain());
                            bean.setMeterAttrName(valueBean.getMeterAttrName());
                            bean.setMeterCode(valueBean.getMeterCode());
                            bean.setHouseNum(valueBean.getHouseNum());
                            bean.setReadMeterType(valueBean.getReadMeterType());
                            bean.setBigType(valueBean.getBigType());
                            bean.setUploadType(valueBean.getUploadType());

                            beanList.add(bean);
                        }
                        return beanList;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<List<MeterReadListBean.ValueBean.ListBean>>() {
            @Override
            public void accept(List<MeterReadListBean.ValueBean.ListBean> meterReadListBean) throws Exception {
                srfList.finishRefresh();
                srfList.finishLoadMore();
                // The local result holds the whole matching set, so the list is always replaced,
                // mPage is not used, and load more is turned off afterward.
                dataList.clear();
                // An empty result shows the ll_listwsj placeholder instead of the list.
                if (meterReadListBean.isEmpty()){
                    llListwsj.setVisibility(View.VISIBLE);
                    xrvSendworkorderList.setVisibility(View.GONE);
                }else {
                    llListwsj.setVisibility(View.GONE);
                    xrvSendworkorderList.setVisibility(View.VISIBLE);
                }
                dataList.addAll(meterReadListBean);
                adapter.notifyDataSetChanged();
                srfList.setNoMoreData(true);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
            }
        });
        if (mContext instanceof BaseActivity){
            addSubscribe(disposable);
        }
    }
}
