/*
 * Shows an approval history that the caller passes in. initView reads an ArrayList of opinion
 * records from the "list" intent extra, copies it into the adapter's backing list, and renders
 * each record as one timeline row. The presenter is never called, and the loading callbacks are
 * empty. The only interaction is the back button, which closes the screen.
 */
package com.ck.internalcontrol.ui.aftersales;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ck.internalcontrol.R;
import com.ck.internalcontrol.base.CkBaseActivity;
import com.ck.internalcontrol.bean.AfterSaleDetailBean;
import com.ck.internalcontrol.ui.centerstorehouse.CenterHouseContract;
import com.ck.internalcontrol.ui.centerstorehouse.CenterHousePresenter;
import com.ck.project.utilmodule.base.recycleradapter.BaseViewHolder;
import com.ck.project.utilmodule.base.recycleradapter.CommonAdapter;

import java.util.ArrayList;

public class AfterSaleHistoryActivity extends CkBaseActivity<CenterHouseContract.View, CenterHousePresenter> implements CenterHouseContract.View, View.OnClickListener {


    @BindView(R.id.iv_back)
    ImageView iv_back;

    @BindView(R.id.name)
    TextView name;

    private CommonAdapter adapter;

    /**
     * Backing list shared with the adapter. It is created once and only appended to, so the
     * adapter keeps the same reference and notifyDataSetChanged is enough to refresh it.
     */
    private ArrayList<AfterSaleDetailBean.ValueBean.OpinionsBean> listObj = new ArrayList<>();

    @BindView(R.id.wl_recycleView)
    RecyclerView wl_recycleView;

    @Override
    protected int setContentId() {
        return R.layout.activity_center_house_apply_proecss_history;
    }

    @Override
    protected void initView() {
        Intent intent = getIntent();
        // The caller must put a serializable ArrayList of OpinionsBean under "list". A missing
        // extra gives null and leaves the timeline empty, and a value of another type throws
        // ClassCastException at this cast.
        ArrayList<AfterSaleDetailBean.ValueBean.OpinionsBean> list = (ArrayList<AfterSaleDetailBean.ValueBean.OpinionsBean>) intent.getSerializableExtra("list");
        wl_recycleView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is built over listObj while the list is still empty, then attached. The data
        // is copied in afterwards.
        initAdapter();
        wl_recycleView.setAdapter(adapter);
        name.setText("安装工单");
        if (list != null) {
            listObj.addAll(list);
            // Required because the rows are added after the adapter was attached.
            adapter.notifyDataSetChanged();
        }
    }

    private void initAdapter() {
        adapter = new CommonAdapter<AfterSaleDetailBean.ValueBean.OpinionsBean>(getContext(), R.layout.item_after_sale_history, listObj) {
            @Override
            protected void onBindData(BaseViewHolder holder, AfterSaleDetailBean.ValueBean.OpinionsBean bean, int layoutPosition) {
                AfterSaleHistoryActivity.this.setText(holder.getTextView(R.id.apply_type), bean.getRoamName());
                AfterSaleHistoryActivity.this.setText(holder.getTextView(R.id.apply_time), bean.getHandleTime());
                AfterSaleHistoryActivity.this.setText(holder.getTextView(R.id.apply_name), bean.getHandleByName());
                AfterSaleHistoryActivity.this.setText(holder.getTextView(R.id.apply_msg), bean.getRemark());
                AfterSaleHistoryActivity.this.setText(holder.getTextView(R.id.apply_state), bean.getStatus());


                // Picks which timeline connectors to show from the row's position. A lone row
                // shows only the top dot. The first of several rows hides the connector above and
                // shows the line below. The last row shows the connector above and hides the line
                // below. Middle rows show both. The size check comes first, so a one-item list
                // never reaches the position-0 branch. With three rows, positions 0, 1 and 2 take
                // the second, fourth and third branches.
                if (listObj.size() == 1) {
                    // Every branch sets all four views, because recycled rows keep the visibility
                    // from their previous binding.
                    holder.getView(R.id.left_line_top).setVisibility(View.INVISIBLE);
                    holder.getView(R.id.left_round_top).setVisibility(View.VISIBLE);
                    holder.getView(R.id.left_line).setVisibility(View.INVISIBLE);
                    holder.getView(R.id.left_round_button).setVisibility(View.INVISIBLE);
                } else if (layoutPosition == 0) {
                    holder.getView(R.id.left_line_top).setVisibility(View.INVISIBLE);
                    holder.getView(R.id.left_round_top).setVisibility(View.VISIBLE);
                    holder.getView(R.id.left_line).setVisibility(View.VISIBLE);
                    holder.getView(R.id.left_round_button).setVisibility(View.GONE);
                } else if (listObj.size() == layoutPosition + 1) {
                    holder.getView(R.id.left_line_top).setVisibility(View.VISIBLE);
                    holder.getView(R.id.left_round_top).setVisibility(View.VISIBLE);
                    holder.getView(R.id.left_line).setVisibility(View.INVISIBLE);
                    holder.getView(R.id.left_round_button).setVisibility(View.INVISIBLE);
                } else {
                    holder.getView(R.id.left_line_top).setVisibility(View.VISIBLE);
                    holder.getView(R.id.left_round_top).setVisibility(View.VISIBLE);
                    holder.getView(R.id.left_line).setVisibility(View.VISIBLE);
                    holder.getView(R.id.left_round_button).setVisibility(View.GONE);

                }
            }
        };
    }


    /**
     * iv_back is the only id routed here. The id check turns a call for any other view into a
     * no-op.
     */
    @OnClick({R.id.iv_back})
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.iv_back) {
            finish();
        }
    }


    /**
     * Left empty because this screen loads nothing remotely.
     */
    @Override
    public void showingLoad() {

    }

    @Override
    public void dismissLoad() {

    }



}
