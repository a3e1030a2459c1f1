/*
 * Shows the approval history of a question record fetched from the server. initView reads a
 * process instance id from the "procinstid" extra, attaches an empty timeline adapter, and asks
 * the presenter for the record's details. When getQuestionDelSuccess receives the result, its
 * quality opinions are appended to the adapter's list and the rows are redrawn. Of the contract
 * callbacks implemented here, only that success method has a body. The back button closes the
 * screen.
 */
package com.ck.internalcontrol.ui.aftersales;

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
import com.ck.internalcontrol.bean.AfterSaleSendlBean;
import com.ck.internalcontrol.bean.ComplaintMethodBean;
import com.ck.internalcontrol.bean.QuestionDetailBean;
import com.ck.project.utilmodule.base.recycleradapter.BaseViewHolder;
import com.ck.project.utilmodule.base.recycleradapter.CommonAdapter;

import java.util.ArrayList;
import java.util.List;

public class AfterSaleHistoryApiActivity extends CkBaseActivity<AfterSalesDetailContract.View, AfterSalesDetailPresenter> implements AfterSalesDetailContract.View, View.OnClickListener {


    @BindView(R.id.iv_back)
    ImageView iv_back;

    @BindView(R.id.name)
    TextView name;

    private CommonAdapter adapter;

    /**
     * Created once and filled only in getQuestionDelSuccess. The adapter holds this reference, so
     * the list must be changed in place and never replaced.
     */
    private List<QuestionDetailBean.ValueBean.QualityOpinionsBean> listObj = new ArrayList<>();

    @BindView(R.id.wl_recycleView)
    RecyclerView wl_recycleView;

    @Override
    protected int setContentId() {
        return R.layout.activity_center_house_apply_proecss_history;
    }

    @Override
    protected void initView() {
        // If the extra is missing, procinstid is null, and it is passed to the presenter
        // unchanged.
        String procinstid = getIntent().getStringExtra("procinstid");
        wl_recycleView.setLayoutManager(new LinearLayoutManager(this));
        initAdapter();
        wl_recycleView.setAdapter(adapter);
        name.setText("问题单");
        // The request is sent only after setAdapter, so the adapter is already attached by the
        // time the success callback fills listObj.
        mPresenter.getQuestionDel(this, procinstid);
    }

    private void initAdapter() {
        adapter = new CommonAdapter<QuestionDetailBean.ValueBean.QualityOpinionsBean>(getContext(), R.layout.item_after_sale_history, listObj) {
            @Override
            protected void onBindData(BaseViewHolder holder, QuestionDetailBean.ValueBean.QualityOpinionsBean bean, int layoutPosition) {
                AfterSaleHistoryApiActivity.this.setText(holder.getTextView(R.id.apply_type), bean.getRoamName());
                AfterSaleHistoryApiActivity.this.setText(holder.getTextView(R.id.apply_time), bean.getHandleTime());
                AfterSaleHistoryApiActivity.this.setText(holder.getTextView(R.id.apply_name), bean.getHandleByName());
                AfterSaleHistoryApiActivity.this.setText(holder.getTextView(R.id.apply_msg), bean.getRemark());
                AfterSaleHistoryApiActivity.this.setText(holder.getTextView(R.id.apply_state), bean.getStatus());


                // Sets connector visibility from the row's position. A single row shows just the
                // top dot, the first row drops the connector above, the last row drops the line
                // below, and middle rows show both. With two opinions, position 0 takes the second
                // branch, and position 1 takes the third because 2 equals 1 + 1.
                if (listObj.size() == 1) {
                    // All four views are set in every branch, because recycled rows would
                    // otherwise keep the visibility from an earlier binding.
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


    @OnClick({R.id.iv_back})
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.iv_back) {
            finish();
        }
    }


    /**
     * This screen sends only getQuestionDel, so this callback and the other non-question callbacks
     * below are left empty.
     */
    @Override
    public void RentAndSaleKeySuccess(List<ComplaintMethodBean> beanList) {

    }

    @Override
    public void RentAndSaleKeyError() {

    }

    @Override
    public void getDetailCheckSuccess(AfterSaleDetailBean bean) {

    }

    @Override
    public void getDetailCheckError() {

    }

    @Override
    public void onResponseSuccess() {

    }

    @Override
    public void onResponseError() {

    }

    @Override
    public void getPersonListSuccess(List<AfterSaleSendlBean> data) {

    }

    @Override
    public void getPersonListError() {

    }

    @Override
    public void getQuestionDelSuccess(QuestionDetailBean bean) {
        // A null bean leaves the list unchanged. Otherwise the opinions are appended to whatever
        // listObj already holds; with one request made in initView, it starts empty.
        if (bean != null) {
            listObj.addAll(bean.getValue().getQualityOpinions());
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * A failed request leaves the timeline empty and shows no message.
     */
    @Override
    public void getQuestionDelError() {

    }
}
