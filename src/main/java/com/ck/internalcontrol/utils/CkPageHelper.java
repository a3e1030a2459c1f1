/*
 * Drives paged loading of a RecyclerView inside a SmartRefreshLayout. Pull-to-refresh resets the
 * page counter to 1, and load-more requests the current page; both go through the caller's
 * DataSource. The caller must answer each load by calling handleResult with the page it was asked
 * for. That call stops both spinners, replaces or appends adapter rows, switches the empty view
 * and advances the counter.
 */
package com.ck.internalcontrol.utils;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.twiceyuan.commonadapter.library.adapter.CommonAdapter;

import java.util.List;

public class CkPageHelper<RowData> {

    /**
     * Next page to request; only handleResult advances it, and only when a page brings rows.
     */
    private int page = 1;
    private int pageSize = 10;
    private RecyclerView recyclerView;
    private SmartRefreshLayout refreshLayout;
    private View emptyView;
    private CommonAdapter<RowData, ?> adapter;

    public CkPageHelper(DataSource dataSource, RecyclerView recyclerView, SmartRefreshLayout refreshLayout, View emptyView, CommonAdapter<RowData, ?> adapter) {
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.emptyView = emptyView;
        this.adapter = adapter;
        this.recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        this.recyclerView.setAdapter(adapter);
        this.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                dataSource.load(page, pageSize);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                dataSource.load(page, pageSize);
            }
        });
    }

    public void refresh() {
        refreshLayout.autoRefresh();
    }

    /**
     * The counter moves only on non-empty results, so an empty later page leaves it unchanged and
     * the next load-more asks for that page again. bean must be non-null because its size is read.
     * Example: page 1 returns ten rows, the counter goes to 2, and load-more then calls load(2,
     * 10).
     */
    public void handleResult(int dataPage, List<RowData> bean) {
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
        if (dataPage == 1) {
            adapter.clear();
            if (bean.size() == 0) {
                emptyView.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
            } else {
                page++;
                emptyView.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                adapter.addAll(bean);
            }
            adapter.notifyDataSetChanged();
        } else {
            if (bean.size() != 0) {
                page++;
                adapter.addAll(bean);
            }
            adapter.notifyDataSetChanged();
        }

    }

    public interface DataSource {
        void load(int page, int pageSize);
    }
}
