/*
 * Collects the five PageHelper constructor arguments through chained setters and passes them
 * unchanged in create(). Nothing is validated, so a part that was never set reaches PageHelper as
 * null.
 */
package com.example.shimaostaff.tools;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.twiceyuan.commonadapter.library.adapter.CommonAdapter;

/**
 * 链式组装 {@link PageHelper}：依次设置数据源、列表、刷新控件、空页面和 adapter，create() 时创建。
 * create() 之前五项都要设置。
 */
public class PageHelperBuilder<RowData> {

    private PageHelper.DataSource dataSource;
    private RecyclerView recyclerView;
    private SmartRefreshLayout refreshLayout;
    private View emptyView;
    /**
     * Stored with a wildcard row type so that setAdapter accepts an adapter whose row type is any
     * subtype of RowData.
     */
    private CommonAdapter<? extends RowData, ?> adapter;

    public PageHelperBuilder<RowData> setDataSource(PageHelper.DataSource dataSource) {
        this.dataSource = dataSource;
        return this;
    }

    public PageHelperBuilder<RowData> setRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        return this;
    }

    public PageHelperBuilder<RowData> setRefreshLayout(SmartRefreshLayout refreshLayout) {
        this.refreshLayout = refreshLayout;
        return this;
    }

    public PageHelperBuilder<RowData> setEmptyView(View emptyView) {
        this.emptyView = emptyView;
        return this;
    }

    /**
     * 未写明行类型的 builder（new PageHelperBuilder&lt;&gt;()）也可传入任意行类型的 adapter。
     */
    public PageHelperBuilder<RowData> setAdapter(CommonAdapter<? extends RowData, ?> adapter) {
        this.adapter = adapter;
        return this;
    }

    @SuppressWarnings("unchecked")
    public PageHelper<RowData> create() {
        // The cast is unchecked at runtime; the rows passed to PageHelper must really be of the
        // adapter's row type.
        return new PageHelper<>(dataSource, recyclerView, refreshLayout, emptyView, (CommonAdapter<RowData, ?>) adapter);
    }
}
