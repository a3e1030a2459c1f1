/*
 * Shows one page of tiles as a grid. getInstance puts the column count and that page's item slice
 * into the arguments, and initViews reads them back to build a GridLayoutManager with that many
 * columns and a CommonAdapter over the items. A tile tap reaches the listener set through
 * setItemClickListener, with the position inside this page and that item's code. The listener is
 * kept only in a field, not in the arguments.
 */
package com.example.shimaostaff.ckaddpage.widget.gongge;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ck.internalcontrol.base.BaseFragment;
import com.ck.project.utilmodule.base.recycleradapter.BaseViewHolder;
import com.ck.project.utilmodule.base.recycleradapter.CommonAdapter;
import com.ck.project.utilmodule.base.recycleradapter.OnItemClickListener;
import com.example.shimaostaff.R;

import java.util.ArrayList;
import java.util.List;

public class FunsHomeItemFragment extends BaseFragment {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    private int mColumnsNum;
    private CommonAdapter adapter;
    private FunsItemClickListener itemClickListener;


    /**
     * Stores columns and items in the argument Bundle so initViews can read them when the view is
     * created.
     */
    public static FunsHomeItemFragment getInstance(int columnsNum, ArrayList<FuncsItemBean> list) {
        FunsHomeItemFragment fragment = new FunsHomeItemFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("columnsNum", columnsNum);
        bundle.putParcelableArrayList("list", list);
        fragment.setArguments(bundle);
        return fragment;
    }

    public void setItemClickListener(FunsItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }


    private List<FuncsItemBean> list;

    @Override
    protected int setContentId() {
        return R.layout.fragment_funs_home_item;
    }

    @Override
    protected void initViews(View contentView) {

        if (getArguments() != null) {
            mColumnsNum = getArguments().getInt("columnsNum");
            // With no arguments, list stays null and the early return below leaves the grid
            // without an adapter.
            list = getArguments().getParcelableArrayList("list");
        }

        // A zero column count is rejected here, since GridLayoutManager needs a span count of at
        // least one.
        if (list == null || mColumnsNum == 0) return;

        Log.e("ck--","klist:"+list.size());

        adapter = new CommonAdapter<FuncsItemBean>(getActivity(), R.layout.item_funs_home, list) {
            @Override
            protected void onBindData(BaseViewHolder holder, FuncsItemBean bean, int position) {

                String name = bean.getText();
                // Labels of six or more characters wrap after the fourth: a seven-character label
                // shows as four characters, a newline and three; a five-character label stays on
                // one line.
                if(bean.getText().length()>=6){
                    String  name1 = name.substring(0,4);
                    String  name2 = name.substring(4,name.length());
                    holder.setText(R.id.tv_name, name1+"\n"+name2);
                }else{
                    holder.setText(R.id.tv_name, name);
                }

                ImageView ivLogo = (ImageView) holder.getView(R.id.iv_logo);
                ivLogo.setImageResource(bean.getPicResId());
                // The badge is shown only for a positive count; zero or negative hides it.
                if (bean.getMsgNum() > 0) {
                    holder.getView(R.id.tv_msg_num).setVisibility(View.VISIBLE);
                    holder.setText(R.id.tv_msg_num, String.valueOf(bean.getMsgNum()));
                } else {
                    holder.getView(R.id.tv_msg_num).setVisibility(View.GONE);
                }
            }
        };
        GridLayoutManager manager = new GridLayoutManager(getActivity(), mColumnsNum);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Positions are page-relative, so the code comes from this page's list.
                if (itemClickListener != null)
                    itemClickListener.onFunsItemClick(position, list.get(position).getCode());
            }
        });

    }

    /**
     * Depends on initViews having built the adapter.
     */
    public void notifyDataSetChanged() {
        adapter.notifyDataSetChanged();
    }
}
