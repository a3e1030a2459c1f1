/*
 * Drives a paged RecyclerView list inside a SmartRefreshLayout. Pull-to-refresh resets page to 1,
 * and load-more keeps it; both ask the DataSource to load (page, pageSize). The caller then passes
 * the loaded page number and rows to handleResult, or calls handleResultet. Either stops both
 * refresh animations and updates the adapter and the empty view. page only advances when a load
 * returns rows.
 */
package com.example.shimaostaff.tools;

import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.twiceyuan.commonadapter.library.adapter.CommonAdapter;

import java.util.List;

public class PageHelper<RowData> {
    /**
     * Next page to request. Example: a first load of 10 rows moves it to 2, so load-more requests
     * (2, 10). An empty later page leaves it unchanged, so the next load-more asks for the same
     * page.
     */
    private int page = 1;//初始页码
    private int pageSize = 10;//每页返回条数
    private RecyclerView recyclerView;//列表显示View
    private SmartRefreshLayout refreshLayout;//上拉加载下拉刷新Layout
    private View emptyView;//空页面显示View
    private CommonAdapter<RowData,?> adapter;//列表adapter（参考工程列表adapter写法）

    public PageHelper(DataSource dataSource, RecyclerView recyclerView, SmartRefreshLayout refreshLayout, View emptyView, CommonAdapter<RowData,?> adapter){
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.emptyView = emptyView;
        this.adapter = adapter;

        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        this.recyclerView.setAdapter(adapter);
        this.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                dataSource.load(page,pageSize);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
               page = 1;
               dataSource.load(page,pageSize);
            }
        });
    }

    /**
     * autoRefresh plays the refresh animation and triggers onRefresh, so it resets the page and
     * reloads from page 1.
     */
    public void refresh(){
        if(refreshLayout != null)
            refreshLayout.autoRefresh();
    }

    /**
     * Shows the empty view and hides the list only when dataPage is 1; for other pages it just
     * stops the animations.
     */
    public void handleResultet(int dataPage){
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
        if (dataPage == 1){
            emptyView.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
    }

    //RowData是返回的具体列表内容
    public void handleResult(int dataPage, List<RowData> bean){
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();

        if (dataPage == 1){
            // Page 1 replaces the list contents; later pages append to them.
            adapter.clear();
            //list是列表数据模型，要和具体返回数据一致
            if (bean == null || bean.size() == 0){
                emptyView.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
            }else{
                page++;
                emptyView.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);

                adapter.addAll(bean);
            }
            adapter.notifyDataSetChanged();
        }else{
            if (bean != null && bean.size() != 0){
                page++;
                List<RowData> beanall = adapter.getData();
                Log.i("handleResult==", "handleResult: "+beanall.size());
                //list是列表数据模型，要和具体返回数据一致
                adapter.addAll(bean);
            }
            adapter.notifyDataSetChanged();
        }
    }

    public interface DataSource{
        void load(int tempPage,int pageSize);
    }
}
