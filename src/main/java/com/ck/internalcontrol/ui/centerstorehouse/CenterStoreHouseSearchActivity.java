/*
 * Shows a storehouse search screen that is opened through goTo, keeps the type, divide id and
 * divide name it was given, and on start asks the server for the branch list of the person number
 * saved in preferences. initViews wires the search box, the clear icon and both back views, reads
 * that person number, then builds the list and sends the request, in that order. The list is
 * filled from dataList, which is built locally, while the branch response goes into ckList behind
 * a loading dialog that both callbacks dismiss.
 */
package com.ck.internalcontrol.ui.centerstorehouse;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ck.internalcontrol.R;
import com.ck.internalcontrol.base.BaseActivity;
import com.ck.internalcontrol.bean.CKListBean;
import com.ck.internalcontrol.bean.CenterAddressBean;
import com.ck.internalcontrol.framehelper.retrofit.RequestBodyWrap;
import com.ck.internalcontrol.request.RxCallBack;
import com.ck.internalcontrol.request.RxRequestCenter;
import com.ck.internalcontrol.wedgit.ProgressDialog;
import com.ck.project.utilmodule.base.recycleradapter.BaseViewHolder;
import com.ck.project.utilmodule.base.recycleradapter.CommonAdapter;
import com.ck.project.utilmodule.base.recycleradapter.OnItemClickListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CenterStoreHouseSearchActivity extends BaseActivity {

    @BindView(R.id.ll_listwsj)
    LinearLayout llListwsj;
    @BindView(R.id.xrv_sendworkorder_list)
    RecyclerView xrvSendworkorderList;
    @BindView(R.id.srf_list)
    SmartRefreshLayout srfList;
    private Context mContext;
    @BindView(R.id.head_view)
    RelativeLayout headView;
    @BindView(R.id.header_title)
    TextView headerTitle;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.backParent)
    RelativeLayout backParent;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.iv_del_search)
    ImageView ivDelSearch;
    @BindView(R.id.tv_back)
    TextView tvBack;
    /**
     * Rows shown by the list adapter; initView fills this list locally and no request writes to
     * it.
     */
    private List<CenterAddressBean.ValueBean.ListBean> dataList = new ArrayList<>();
    private String type;//搜索的类型
    private String mDivideId;
    private String divideName;
    //分页
    private int mPage = 1;
    /**
     * Page size paired with mPage; onRefresh resets only mPage.
     */
    private int mPageSize = 15;
    /**
     * Holds the branches from the last successful getBranchList response, replaced as a whole on
     * each success.
     */
    private List<CKListBean.ValueBean> ckList = new ArrayList<>();
    /**
     * Person number read from the SP_PEOPLE preferences; it defaults to "" when nothing is stored,
     * and doSearch checks for that value.
     */
    private String centerUserID;

    /**
     * Starts this screen with three string extras under the keys type, divideId and divideName,
     * which initViews reads back under the same keys.
     */
    public static void goTo(Context context, String dealType, String divideId, String divideName) {
        Intent intent = new Intent(context, CenterStoreHouseSearchActivity.class);
        intent.putExtra("type", dealType);
        intent.putExtra("divideId", divideId);
        intent.putExtra("divideName", divideName);
        context.startActivity(intent);
    }

    @Override
    protected int setContentId() {
        return R.layout.activity_search_meter;
    }

    @Override
    protected void initViews() {
        // The extras are read only when an intent is present; otherwise type, mDivideId and
        // divideName stay null.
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
                // Whitespace alone counts as empty, so "  " keeps the clear icon hidden.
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
                // Returning true consumes every editor action, including the keyboard's search
                // key, and no search is started from here.
                return true;
            }
        });

        // Clearing the text also fires afterTextChanged, which hides this icon again.
        ivDelSearch.setOnClickListener(view -> {
            etSearch.setText("");
        });

        findViewById(R.id.tv_back).setOnClickListener(v -> {
            finish();
        });

        findViewById(R.id.backParent).setOnClickListener(v -> {
            finish();
        });
        // 请求要用到用户编号，需在 doSearch 之前读取
        centerUserID = getSharedPreferences("SP_PEOPLE", Context.MODE_PRIVATE).getString("centerUserID", "");
        initView();
        doSearch();
    }

    /**
     * Puts three entries with the same address label into dataList before the adapter is created,
     * so the list has rows at first layout.
     */
    private void initView() {
        dataList.add(new CenterAddressBean.ValueBean.ListBean("地址1"));
        dataList.add(new CenterAddressBean.ValueBean.ListBean("地址1"));
        dataList.add(new CenterAddressBean.ValueBean.ListBean("地址1"));

        // The adapter is handed dataList itself, so later changes to that list show up only after
        // the adapter is notified.
        CommonAdapter<CenterAddressBean.ValueBean.ListBean> adapter = new CommonAdapter<CenterAddressBean.ValueBean.ListBean>(mContext, R.layout.item_center_house_list, dataList) {
            protected void onBindData(BaseViewHolder holder, CenterAddressBean.ValueBean.ListBean item, int position) {
                String source = item.getSource();
                String bigType = item.getBigType();
            }
        };
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

            }
        });

        xrvSendworkorderList.setLayoutManager(new LinearLayoutManager(mContext));
        xrvSendworkorderList.setAdapter(adapter);
        // Both pull-to-refresh and load-more are turned off, so the listener below is only reached
        // if one of them is enabled again.
        srfList.setEnableRefresh(false);
        srfList.setEnableLoadMore(false);
        //禁止手动刷新
        srfList.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh restarts paging from the first page.
                mPage = 1;
            }
        });
    }

    /**
     * Sends one getBranchList request. The body carries person_no only when a person number was
     * stored; with the "" default an empty map is wrapped and sent.
     */
    private void doSearch() {
        Map<String, Object> mapBranch = new HashMap<>();
        Map<String, Object> mapSend=new HashMap<>();
        Map<String, Object> map_ck = new HashMap<>();
        if (!"".equals(centerUserID)){
            map_ck.put("person_no", centerUserID);
        }
        // The loading dialog opens before the request, and each callback closes it so it cannot
        // stay on screen after either outcome.
        ProgressDialog.showLoading(this, "加载中...");
        RxRequestCenter.queryData(this, RxRequestCenter.getCenterHouseApi().getBranchList(RequestBodyWrap.wrap(map_ck)), new RxCallBack<CKListBean>() {
            @Override
            public void onFailed(String message) {
                ProgressDialog.stopLoading();
            }

            @Override
            public void onSuccess(CKListBean turnsScreenBean) {
                ProgressDialog.stopLoading();
                // ckList is cleared even when the response is null or has no value, so an empty
                // answer leaves no branches from an earlier call.
                ckList.clear();
                if (turnsScreenBean != null && turnsScreenBean.getValue() != null) {
                    if (turnsScreenBean.getValue() != null && turnsScreenBean.getValue().size() >= 1) {
                        ckList.addAll(turnsScreenBean.getValue());
                    }
                }
            }
        });
    }
}
