/*
 * Shows a paged, pull-to-refresh list of system notifications and lets the user mark one or all of
 * them as read. Page requests go to the presenter, which replies through the EnvelopeContract.View
 * callbacks. onEnvelopeList appends rows, clearing first when the response reports page 1, and
 * uses total against page*pageSize to decide whether loading more is allowed. Tapping a row asks
 * the presenter to mark it read, and the reply opens the row's target link in a web screen with
 * the saved token appended. The page counter is shared by the load-more, refresh, failure and
 * mark-all paths.
 */
package com.example.shimaostaff.activity.envelope;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ck.internalcontrol.utils.StringUtil;
import com.example.shimaostaff.Consts;
import com.example.shimaostaff.R;
import com.example.shimaostaff.ckaddpage.SPUtil;
import com.example.shimaostaff.mvp.MVPBaseActivity;
import com.example.shimaostaff.view.PublicWebActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 获取系统通知列表
 * 获取系统通知中全部通知
 *
 * ClassName:EnvelopeActivity
 *
 */
public class EnvelopeActivity extends MVPBaseActivity<EnvelopeContract.View, EnvelopePresenter>
        implements EnvelopeContract.View, View.OnClickListener , OnRefreshLoadMoreListener {
    private RelativeLayout mRl1;
    private ImageView mIvBack;
    private LinearLayout mReadAll;
    private SmartRefreshLayout mSrfList;
    private RecyclerView mXrvEnvelope;
    private LinearLayout mLlListwsj;
    private EnvelopeListAdapter envelopeListAdapter;
    /**
     * The same list instance is handed to the adapter. Every change here must be followed by a
     * notify call so the RecyclerView redraws.
     */
    private List<EnvelopeListBean.RowsBean> dataList = new ArrayList<>();
    /**
     * token is read from preferences in initData and appended to every link opened by gotoH5.
     */
    private String token, userId;
    /*刷新数据*/
    private int page = 1;
    private int pageSize = 20;
    private boolean isRead = false;
    /**
     * Set only after a successful response, so onLoadMore does nothing until the first page shows
     * that more rows exist.
     */
    private boolean enableLoadMore = false;//是否开启加载模式

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_envelope);
        initView();
        initData();

    }
    private void initView(){
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        mRl1 = (RelativeLayout) findViewById(R.id._rl1);
        mIvBack = (ImageView) findViewById(R.id.iv_back);
        mReadAll = (LinearLayout) findViewById(R.id.read_all);
        mSrfList = (SmartRefreshLayout) findViewById(R.id.srf_list);
        mXrvEnvelope = (RecyclerView) findViewById(R.id.xrv_envelope);
        mLlListwsj = (LinearLayout) findViewById(R.id.ll_listwsj);
        mIvBack.setOnClickListener(this);
        mReadAll.setOnClickListener(this);
        mSrfList.setOnRefreshLoadMoreListener(this);
        envelopeListAdapter = new EnvelopeListAdapter(getContext(), dataList);
        mXrvEnvelope.setLayoutManager(new LinearLayoutManager(this));
        mXrvEnvelope.setAdapter(envelopeListAdapter);
    }
    private void initData(){
        token = SPUtil.getString(this, "UserToken", "");
        userId = SPUtil.getString(this, "UserId", "");
        // The first load starts at page 1, and the response replaces any existing rows.
        mPresenter.getEnvelopeList( page,pageSize);

        envelopeListAdapter.setOnItemClickLitener(new EnvelopeListAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, EnvelopeListBean.RowsBean bean, int position) {
                // A null row is ignored rather than sent to the presenter.
                if (bean == null) return;
                //请求已读 1表示已读   0表示未读
                mPresenter.getRead(String.valueOf(bean.getId()),position,bean.getTargetLink());
            }
        });

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_back:
                finish();
                break;
            case R.id.read_all:
                // Hands the whole current list to the presenter. On success, onAllRead reloads
                // from page 1 to show the new read states.
                mPresenter.getAllRead(dataList);
                break;
            default:break;
        }
    }

    @Override
    public void onEnvelopeListFailed() {
        mLlListwsj.setVisibility(View.VISIBLE);
        mSrfList.finishRefresh();
        mSrfList.finishLoadMore();
        // Undoes the increment from onLoadMore so the next scroll retries the same page. For
        // example, if page 3 fails, page returns to 2 and the next load-more asks for page 3
        // again.
        if (page > 1) {
            page--;
        }
    }

    @Override
    public void onEnvelopeList(EnvelopeListBean envelopeBean) {
        if (envelopeBean != null && envelopeBean.getRows() != null && envelopeBean.getRows().size() > 0) {
            // The page number comes from the response rather than the local counter, so only a
            // page-1 reply replaces the list.
            if (1 == envelopeBean.getPage()) {
                dataList.clear();
            }
            dataList.addAll(envelopeBean.getRows());
            mLlListwsj.setVisibility(View.GONE);
            envelopeListAdapter.notifyDataSetChanged();
            // For example, with total 45 and pageSize 20, page 2 gives 45 > 40, so loading more
            // stays enabled. Page 3 gives 45 > 60, which is false, so the footer shows that no
            // more data exists.
            if (envelopeBean.getTotal() > page * pageSize) {
                enableLoadMore = true;
                mSrfList.finishLoadMore();
            } else {
                enableLoadMore = false;
                mSrfList.finishLoadMoreWithNoMoreData();
            }
        } else {
            // A null or empty reply leaves earlier rows in dataList, because nothing is cleared,
            // but it still shows the empty hint and stops further load-more.
            mSrfList.finishLoadMore();
            enableLoadMore = false;
            /*提示语绘制*/
            mLlListwsj.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        if(enableLoadMore){
            page++;
            mPresenter.getEnvelopeList(page,pageSize);
        }else{
            mSrfList.finishLoadMore();
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // The refresh spinner is closed right away, before the reply arrives. The old rows stay
        // visible until the page-1 response clears them.
        mSrfList.finishRefresh();
        page =1;
        mPresenter.getEnvelopeList(page,pageSize);
    }

    @Override
    public void onAllRead() {
        page = 1;
        mPresenter.getEnvelopeList(page,pageSize);
    }

    @Override
    public void onReadSuccess(String msg, int position,String url) {
        //已读
        if(dataList.size()>position){
            // Marks the row read locally and redraws only that item instead of reloading the page.
            dataList.get(position).setReadStatus(1);
            envelopeListAdapter.notifyItemChanged(position);
            gotoH5(url);
        }
    }

    @Override
    public void onReadFailed(String msg,String url) {
        gotoH5(url);
        //已读失败
    }
    private void gotoH5(String targetLink){
        // A null or empty link means there is no target page, so nothing is opened.
        if (!StringUtil.isNotEmpty(targetLink)){
            return;
        }
        //通过url跳转到对应的h5界面
        if (targetLink.startsWith("/")){
            targetLink = targetLink.substring(1,targetLink.length());
        }
        String url = Consts.commonBaseUrl + targetLink + "?token=" +token;
        // When the link already carries a query, the token is added with &, so "a?x=1" becomes
        // base + "a?x=1&token=T".
        if (targetLink.contains("?")){
            url = Consts.commonBaseUrl + targetLink + "&token=" +token;
        }
        PublicWebActivity.startFromRecevier(this,url);
    }
}
