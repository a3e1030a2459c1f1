/*
 * Searches locally stored meter records for one division by keyword and shows the matches in a
 * swipeable list. goTo starts the screen with the type, division id and division name as extras,
 * and initViews reads them back. A search action on the keyboard calls doSearch, which stores the
 * keyword and runs getFromLocal. getFromLocal queries the local database off the main thread, then
 * updates the refresh state and the empty view on the main thread and hands the rows to
 * PageHelper. AdapterHolder draws rows for two bean types, and setupActionListener wires taps on
 * meter rows to MeterReadOperateActivity.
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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ck.internalcontrol.base.BaseActivity;
import com.example.shimaostaff.R;
import com.example.shimaostaff.ckaddpage.bean.MeterChangeInfoBean;
import com.example.shimaostaff.ckaddpage.bean.MeterInfoBean;
import com.example.shimaostaff.ckaddpage.bean.MeterReadListBean;
import com.example.shimaostaff.ckaddpage.database.MyDatabase;
import com.example.shimaostaff.ckaddpage.widget.SwipeItemLayout;
import com.example.shimaostaff.tools.PageHelper;
import com.example.shimaostaff.tools.PageHelperBuilder;
import com.example.shimaostaff.tools.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.twiceyuan.commonadapter.library.LayoutId;
import com.twiceyuan.commonadapter.library.ViewId;
import com.twiceyuan.commonadapter.library.adapter.CommonAdapter;
import com.twiceyuan.commonadapter.library.holder.CommonHolder;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 抄表搜索 本地数据
 */
public class MeterReadSearchLocalActivity extends BaseActivity {

    /**
     * Set to this in initViews before initView runs. The adapter and the swipe listener use it,
     * and getFromLocal checks it.
     */
    private Context mContext;
    private CommonAdapter<Object, AdapterHolder> adapter;

    private List<MeterReadListBean.ValueBean.ListBean> dataList = new ArrayList<>();

    /**
     * Read from the "divideId" extra and passed as the first argument to selectByName, so every
     * query is limited to this division.
     */
    private String mDivideId;
    private String type;
    /**
     * doSearch resets mPage to 1, but getFromLocal never reads mPage or mPageSize, and every query
     * reports its rows as page 1.
     */
    private int mPage = 1;
    private int mPageSize = 15;

    private String divideName;
    /**
     * Stays null until the first search action and is passed twice to selectByName, once for each
     * of the query's two search parameters.
     */
    private String mSearchKey;

    @BindView(R.id.backParent)
    RelativeLayout backParent;
    @BindView(R.id.headerTitle)
    TextView headerTitle;
    @BindView(R.id.head_view)
    RelativeLayout headView;
    @BindView(R.id.srf_list)
    SmartRefreshLayout srfList;
    @BindView(R.id.xrv_sendworkorder_list)
    RecyclerView xrvSendworkorderList;
    @BindView(R.id.ll_listwsj)
    LinearLayout llListwsj;

    private PageHelper pageHelper;

    /**
     * The extra keys written here must match the keys initViews reads; a key that is missing
     * leaves its field null.
     */
    public static void goTo(Context context, String type, String divideId, String divideName) {
        Intent intent = new Intent(context, MeterReadSearchLocalActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("divideId", divideId);
        intent.putExtra("divideName", divideName);
        context.startActivity(intent);
    }


    @Override
    protected int setContentId() {
        return R.layout.activity_search_meter;
    }

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.iv_del_search)
    ImageView ivDelSearch;
    @BindView(R.id.tv_back)
    TextView tvBack;

    @Override
    protected void initViews() {

        // If no extras were supplied, type, mDivideId and divideName stay null.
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
                // The trimmed text decides whether the clear icon shows, so text made only of
                // spaces hides it.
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
                // Only the search action starts a query. Returning true for every action consumes
                // all editor actions, including ones that do nothing here.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    doSearch(etSearch.getText().toString().trim());
                }
                return true;
            }
        });

        // Clearing the text triggers afterTextChanged, which hides the icon, but it does not run a
        // new search, so the old results stay on screen.
        ivDelSearch.setOnClickListener(v -> etSearch.setText(""));
        // tv_back goes through onBackPressed, while backParent finishes the activity directly.
        findViewById(R.id.tv_back).setOnClickListener(v -> onBackPressed());
        findViewById(R.id.backParent).setOnClickListener(v -> finish());

        // This must run after mContext is set, because the adapter and the swipe listener are
        // built with it.
        initView();
    }


    /**
     * Each search replaces the stored keyword and runs the whole local query again.
     */
    private void doSearch(String keyWord) {
        mSearchKey = keyWord;
        mPage = 1;
        getFromLocal();
    }

    private void initView() {

        adapter = new CommonAdapter<>(mContext, AdapterHolder.class);
        // For each bound row, the bind listener wires that row's click handling through
        // setupActionListener, with tab id 0.
        adapter.setOnBindListener((position, data, holder) -> holder.setupActionListener(mContext, 0, data));

        // The data source ignores the page and pageSize it is given and reruns the full local
        // query.
        pageHelper = new PageHelperBuilder()
                .setDataSource((page, pageSize) -> getFromLocal())
                .setRecyclerView(xrvSendworkorderList)
                .setRefreshLayout(srfList)
                .setEmptyView(llListwsj)
                .setAdapter(adapter)
                .create();

        // Lets rows built on SwipeItemLayout react to horizontal drags inside the RecyclerView.
        xrvSendworkorderList.addOnItemTouchListener(new SwipeItemLayout.OnSwipeItemTouchListener(mContext));

        // Refresh and load-more both run the same unpaged query, so a load-more gesture fetches
        // the same full result again.
        srfList.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // 从本地
                getFromLocal();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // 从本地
                getFromLocal();
            }
        });

    }

    // 从本地读取
    List<MeterInfoBean.ValueBean> valueBeansEmpty = new ArrayList<>();

    /**
     * The query runs on the io scheduler and its result is handled on the main thread, because the
     * handler changes views.
     */
    private void getFromLocal() {
        Disposable subscribe = MyDatabase.getInstance().meterOperateDao().selectByName(mDivideId, mSearchKey, mSearchKey)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(meterReadListBean -> {
                    // 从本地
                    srfList.finishRefresh();
                    // Both finish calls are made, so whichever gesture started the query has its
                    // indicator stopped.
                    srfList.finishLoadMore();
                    dataList.clear();
                    // The empty view is switched here directly, as well as being registered with
                    // PageHelper through setEmptyView.
                    if (meterReadListBean.isEmpty()) {
                        llListwsj.setVisibility(View.VISIBLE);
                        xrvSendworkorderList.setVisibility(View.GONE);
                    } else {
                        llListwsj.setVisibility(View.GONE);
                        xrvSendworkorderList.setVisibility(View.VISIBLE);
                    }
                    // valueBeansEmpty is one shared buffer that is cleared and refilled from each
                    // result before it goes to PageHelper.
                    valueBeansEmpty.clear();
                    valueBeansEmpty.addAll(meterReadListBean);
                    pageHelper.handleResult(1, valueBeansEmpty);
                }, throwable -> {
                });
        // mContext is always this activity, so the check passes and the Disposable is handed to
        // addSubscribe.
        if (mContext instanceof BaseActivity) {
            addSubscribe(subscribe);
        }
    }


    /**
     * Binds rows typed as Object and branches on two bean classes; data of any other type leaves
     * the row's views as they were.
     */
    @LayoutId(R.layout.item_meter_read_list)
    public static class AdapterHolder extends CommonHolder<Object> {

        @ViewId(R.id.iv_logo)
        ImageView ivLogo;
        @ViewId(R.id.item_iv_status)
        ImageView ivStatus;
        @ViewId(R.id.item_tv_name)
        TextView itemTvName;
        @ViewId(R.id.item_tv_meter_num)
        TextView itemTvMeterNum;
        @ViewId(R.id.item_tv_house_num)
        TextView itemTvHouseNum;
        @ViewId(R.id.tv_delete)
        TextView tvDelete;
        @ViewId(R.id.handleParent)
        LinearLayout handleParent;

        @ViewId(R.id.error_msg)
        TextView error_msg;

        @ViewId(R.id.iv_change_tag)
        ImageView ivChangeTag;
        @ViewId(R.id.container)
        FrameLayout container;

        @Override
        public void bindData(Object data) {
            if (data instanceof MeterInfoBean.ValueBean) {
                MeterInfoBean.ValueBean listBean = (MeterInfoBean.ValueBean) data;
                itemTvName.setText(listBean.getMeterTypeName() + "-" + listBean.getMeterAttrName());
                String code = "";
                // Only the part before the first "###" is shown, so a code such as "A12###B"
                // displays as "A12".
                if (listBean.getMeterCode().contains("###")) {
                    code = listBean.getMeterCode().split("###")[0];
                } else {
                    code = listBean.getMeterCode();
                }
                itemTvMeterNum.setText(code);
                itemTvHouseNum.setText(listBean.getHouseNum());

                // A non-empty upload error message is written to the view, an empty one clears it.
                if (!listBean.getUpdataerrorMessage().equals("")) {
                    error_msg.setText(listBean.getUpdataerrorMessage());
                } else {
                    error_msg.setText("");
                }

                // An empty status counts as "0". Then 0 shows not-uploaded, 1 uploaded and 2
                // upload-failed. Any other number sets no icon, so a reused row keeps its earlier
                // image, and text that is not a number makes Integer.valueOf throw.
                String status = listBean.getStatus().equals("") ? "0" : listBean.getStatus();
                int anInt = Integer.valueOf(status);

                if (anInt == 0) {
                    ivStatus.setImageResource(R.drawable.ic_meter_noupload);
                } else if (anInt == 1) {
                    ivStatus.setImageResource(R.drawable.ic_meter_hasupload);
                } else if (anInt == 2) {
                    ivStatus.setImageResource(R.drawable.ic_meter_upload_fail);
                }

                String bigType = listBean.getBigType();//大类 1:电表 2:水表 3:气表
                // A null big type or any value other than "1" or "2" falls to the gas icon.
                if (TextUtils.equals(bigType, "1")) {
                    ivLogo.setImageResource(R.drawable.ic_meter_elec);
                } else if (TextUtils.equals(bigType, "2")) {
                    ivLogo.setImageResource(R.drawable.ic_meter_water);
                } else {
                    ivLogo.setImageResource(R.drawable.ic_meter_gas);
                }


            } else if (data instanceof MeterChangeInfoBean.ValueBean) {
                MeterChangeInfoBean.ValueBean listBean = (MeterChangeInfoBean.ValueBean) data;

                itemTvName.setText(listBean.getMeterTypeName() + "-" + listBean.getMeterAttributeName());
                String code = "";
                if (listBean.getMeterCode().contains("###")) {
                    code = listBean.getMeterCode().split("###")[0];
                } else {
                    code = listBean.getMeterCode();
                }
                itemTvMeterNum.setText(code);
                itemTvHouseNum.setText(listBean.getMeterHouseNum());

                // Change beans always show the not-uploaded icon, because they have no status to
                // read.
                ivStatus.setImageResource(R.drawable.ic_meter_noupload);

                String bigType = listBean.getBigType();//大类 1:电表 2:水表 3:气表
                if (TextUtils.equals(bigType, "1")) {
                    ivLogo.setImageResource(R.drawable.ic_meter_elec);
                } else if (TextUtils.equals(bigType, "2")) {
                    ivLogo.setImageResource(R.drawable.ic_meter_water);
                } else {
                    ivLogo.setImageResource(R.drawable.ic_meter_gas);
                }

            }
        }

        public void setupActionListener(Context context, int tabId, Object data) {

            if (data instanceof MeterInfoBean.ValueBean) {

                MeterInfoBean.ValueBean listBean = (MeterInfoBean.ValueBean) data;

                // Rows are reused, so each branch sets handleParent itself: it is visible for
                // meter rows and hidden for change rows.
                handleParent.setVisibility(View.VISIBLE);

                // 换表标记
                String changeBill = listBean.getIsChangeBill();
                // A null or empty flag hides the tag. Only "3" shows the
                // change tag.
                if (changeBill != null && !changeBill.equals("")) {
                    if (changeBill.equals("3")) {
                        ivChangeTag.setVisibility(View.VISIBLE);
                    } else {
                        ivChangeTag.setVisibility(View.GONE);
                    }
                } else {
                    ivChangeTag.setVisibility(View.GONE);
                }

                // 删除
                tvDelete.setOnClickListener(v -> {

                });

                container.setOnClickListener(v -> {

                    // A null or empty flag gives 0. Otherwise the text is parsed, so "3" gives 3,
                    // and text that is not a number makes Integer.valueOf throw. The value parsed
                    // is changeBill, read when the row was bound, not isChangeBill, read at click
                    // time.
                    int getIsChangeBillType = 0;
                    String isChangeBill = listBean.getIsChangeBill();
                    if (isChangeBill != null && !isChangeBill.equals("")) {
                        getIsChangeBillType = Integer.valueOf(changeBill);
                    }

                    String code = "";
                    if (listBean.getMeterCode().contains("###")) {
                        code = listBean.getMeterCode().split("###")[0];
                    } else {
                        code = listBean.getMeterCode();
                    }

                    // Passes the meter code with its "###" suffix removed, the status with ""
                    // treated as 0, and the constant arguments true, 0 and 1.
                    MeterReadOperateActivity.goTo(context,
                            listBean.getDivideName(),
                            listBean.getBaseId(),
                            listBean.getMeterType(),
                            code,
                            listBean.getBigType(),
                            true,
                            Integer.valueOf(listBean.getStatus().equals("") ? "0" : listBean.getStatus()),
                            0,
                            listBean.getDivideId(),
                            listBean.getReadMeterType(),
                            listBean.getHouseNum(),
                            listBean.getMeterTypeName(),
                            listBean.getMeterAttrName(),
                            getIsChangeBillType,
                            1);
                });
            } else if (data instanceof MeterChangeInfoBean.ValueBean) {
                // This toast is shown every time a change row is bound, because binding is what
                // calls this method.
                ToastUtil.show("换表数据=== ");
                MeterChangeInfoBean.ValueBean bean = (MeterChangeInfoBean.ValueBean) data;
                // Change rows always show the change tag, and their action area is hidden and
                // given a click listener that does nothing.
                ivChangeTag.setVisibility(View.VISIBLE);
                handleParent.setVisibility(View.GONE);
                handleParent.setOnClickListener(v -> {

                });
            }
        }
    }
}
