/*
 * A RecyclerView showing a vertical list of MeterDetailsBean groups, each row holding a title and
 * its own nested vertical RecyclerView of ItemBean sub-rows. The outer adapter is built over the
 * internal dataList, so setDataList swaps that list's contents in place and notifies the adapter.
 * A new nested adapter is created every time a group row is bound.
 */
package com.example.shimaostaff.ckaddpage.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ck.project.utilmodule.base.recycleradapter.BaseViewHolder;
import com.ck.project.utilmodule.base.recycleradapter.CommonAdapter;
import com.example.shimaostaff.R;
import com.example.shimaostaff.ckaddpage.bean.MeterDetailsBean;

import java.util.ArrayList;
import java.util.List;

public class MeterDetailsLayout extends RecyclerView {


public MeterDetailsLayout(Context context) {
        super(context);
        initView(context);
        }

public MeterDetailsLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
        }

public MeterDetailsLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
        }


private CommonAdapter<MeterDetailsBean> adapter;
private List<MeterDetailsBean> dataList = new ArrayList<>();
/**
 * Every constructor calls this, so the adapter exists before setDataList can be used.
 */
private void initView(Context context) {
        adapter = new CommonAdapter<MeterDetailsBean>(context, R.layout.item_meter_details, dataList) {
@Override
protected void onBindData(BaseViewHolder holder, MeterDetailsBean data, int position) {
        holder.setText(R.id.tv_title, data.getTitle());
        RecyclerView recyclerView = (RecyclerView) holder.getView(R.id.recycler_view);
        // The nested adapter works directly on the group's getItemBean() list and is rebuilt on
        // each bind, so a recycled row never shows an older group's items.
        CommonAdapter<MeterDetailsBean.ItemBean> itemAdapter = new CommonAdapter<MeterDetailsBean.ItemBean>(context, R.layout.item_meter_details_item, data.getItemBean()) {
@Override
protected void onBindData(BaseViewHolder holder, MeterDetailsBean.ItemBean itemBean, int position) {
        // A leading "A" acts as a marker: it is dropped from the shown title and cb_current_ds_all
        // is made visible, e.g. "AWater" shows "Water" with that view visible.
        if (itemBean.getSubTitle().startsWith("A")) {
        holder.setText(R.id.tv_title, itemBean.getSubTitle().substring(1));
        holder.getTextView(R.id.cb_current_ds_all).setVisibility(View.VISIBLE);
        } else {
        holder.setText(R.id.tv_title, itemBean.getSubTitle());
        holder.getTextView(R.id.cb_current_ds_all).setVisibility(View.GONE);
        }

        holder.setText(R.id.tv_content, itemBean.getSubContent());
        holder.getTextView(R.id.tv_content).setMaxLines(2);
        // valueOf("END") yields TruncateAt.END, so long content is cut to two lines ending in an
        // ellipsis.
        holder.getTextView(R.id.tv_content).setEllipsize(TextUtils.TruncateAt.valueOf("END"));
        }
        };
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(itemAdapter);
        }
        };
        setLayoutManager(new LinearLayoutManager(context));
        setAdapter(adapter);
        }

        /**
         * Copies the elements into the list the adapter already holds instead of replacing the
         * field; a null argument makes addAll throw.
         */
        public void setDataList(List<MeterDetailsBean> dataList) {
        this.dataList.clear();
        this.dataList.addAll(dataList);
        adapter.notifyDataSetChanged();
        }


}
