/*
 * Shows a searchable, paged list of rent and sale requests. Pressing the keyboard search action
 * stores the trimmed query in works and reloads from page 1; pull-to-refresh also restarts at page
 * 1, while load-more moves to the next page. Every load goes through the presenter's getList, and
 * the presenter answers through getListSuccess or getListError. Both callbacks stop the refresh
 * animations and hand the shared dataShowList, adapter and empty view back to the presenter. The
 * adapter draws each row from dataShowList and lets the user expand or collapse a row's details.
 */
package com.ck.internalcontrol.ui.rentandsale;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ck.internalcontrol.R;
import com.ck.internalcontrol.R2;
import com.ck.internalcontrol.base.CkBaseActivity;
import com.ck.internalcontrol.bean.ComplaintMethodBean;
import com.ck.internalcontrol.bean.RentAndSaleListBean;
import com.ck.internalcontrol.data.BaseRentAndSaleBean;
import com.ck.internalcontrol.utils.StringUtil;
import com.ck.internalcontrol.wedgit.CreateRentSaleMoveView;
import com.ck.project.utilmodule.base.recycleradapter.BaseViewHolder;
import com.ck.project.utilmodule.base.recycleradapter.CommonAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class RentAndSaleSearchActivity extends CkBaseActivity<RentSaleContract.View, RentSalePresenter> implements RentSaleContract.View {

    @BindView(R2.id.iv_back)
    ImageView ivBack;
    @BindView(R2.id.backParent)
    RelativeLayout backParent;
    @BindView(R2.id.headerTitle)
    TextView headerTitle;
    @BindView(R2.id.head_view)
    RelativeLayout headView;
    @BindView(R2.id.et_search)
    EditText etSearch;
    @BindView(R2.id.iv_del_search)
    ImageView ivDelSearch;
    @BindView(R2.id.tv_back)
    TextView tvBack;
    @BindView(R2.id.xrv_sendworkorder_list)
    RecyclerView xrvSendworkorderList;
    @BindView(R2.id.srf_list)
    SmartRefreshLayout srfList;
    @BindView(R2.id.ll_listwsj)
    LinearLayout llListwsj;
    @BindView(R2.id.img_remove)
    CreateRentSaleMoveView moveView;
    /**
     * Backing list for the adapter, also passed to the presenter's setAdapter on each successful
     * load; the adapter draws its rows from this list.
     */
    private List<RentAndSaleListBean.DataBean.ListBean> dataShowList = new ArrayList<>();
    private CommonAdapter adapter;
    /**
     * Filter values sent with every getList call; of these, only works is assigned in this class,
     * from the search box.
     */
    private String startDate;
    private String endDate;
    private Integer speed;
    private Integer needs;
    private String works;
    /**
     * 1-based page for the next request, with limit rows per page; the first load asks for page 1
     * of 10 rows, and one load-more then asks for page 2.
     */
    private int page = 1;
    private int limit = 10;

    @Override
    protected int setContentId() {
        return R.layout.activity_rentsale_search_meter;
    }

    @Override
    protected void initView() {
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Trimmed, so a query of only spaces counts as empty and the clear icon stays
                // hidden.
                if(TextUtils.isEmpty(s.toString().trim())){
                    ivDelSearch.setVisibility(View.GONE);
                }else{
                    ivDelSearch.setVisibility(View.VISIBLE);
                }
            }
        });
        // Sets the hint text shown in the empty box, at size 12.
        setEditTextHintSize(etSearch, "请按照联系方式/需求描述内容进行搜索", 12);
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener(){
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard search action reloads; page is reset so a new query's results
                // start from the first page, not from the page the old query had reached.
                if(actionId == EditorInfo.IME_ACTION_SEARCH){
                    works = etSearch.getText().toString().trim();
                    page = 1;
                    getList();
                }
                // Returns true for every action id, so the editor event is reported as handled.
                return true;
            }
        });
        moveView.setOnClickListener((view)->{
            // Opens the create screen through the ARouter path; this screen does not reload when
            // the user comes back.
            ARouter.getInstance().build("/center/sale/create").navigation();
        });
        ivDelSearch.setOnClickListener((view)->{
            // Setting empty text runs afterTextChanged, which hides this clear icon again.
            etSearch.setText("");
        });
        findViewById(R.id.tv_back).setOnClickListener((v)->{
            // The text back button goes through onBackPressed, while the header back area below
            // calls finish directly.
            onBackPressed();
        });
        findViewById(R.id.backParent).setOnClickListener((v)->{
            finish();
        });
        srfList.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more asks for the page after the last one requested, using the current
                // works and filters.
                page++;
                getList();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh starts again from page 1 with the same query.
                page = 1;
                getList();

            }
        });
        adapter = new CommonAdapter<RentAndSaleListBean.DataBean.ListBean>(this,
                R.layout.item_rent_and_sale_home, dataShowList) {
            @Override
            protected void onBindData(BaseViewHolder holder, final RentAndSaleListBean.DataBean.ListBean bean, final int position) {

                ImageView lock_more = (ImageView) holder.getView(R.id.lock_more);
                // The row position is stored on the arrow view as its tag.
                lock_more.setTag(position);
                // toggles the expanded state of the item, kept in nkName
                lock_more.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (StringUtil.isEmpty(bean.getNkName())) {
                            // Any non-empty value marks the row as expanded; the string "2" is
                            // what gets stored.
                            bean.setNkName(String.valueOf(2));
                        } else {
                            bean.setNkName("");
                        }
                        // Rebinding this row runs onBindData again, which reads nkName to choose
                        // the arrow icon and to show or hide the details panel.
                        notifyItemChanged(position);
                    }
                });

                lock_more.setImageDrawable(StringUtil.isEmpty(bean.getNkName()) ? getResources().getDrawable(R.drawable.ic_gray_down_arrow) : getResources().getDrawable(R.drawable.ic_gray_up_arrow));
                holder.getView(R.id.lock_more_ll).setVisibility(StringUtil.isEmpty(bean.getNkName()) ? View.GONE : View.VISIBLE);
                setText(holder.getTextView(R.id.need_type_tv), bean.getNeedsStr());
                TextView state_tv = holder.getTextView(R.id.need_type_state);
                setText(state_tv, bean.getSpeedStr());
                // Colors the status text by speed 0 to 3; a null speed or any other value leaves
                // the text color as it was.
                if (bean.getSpeed() != null) {
                    if (bean.getSpeed() == 0) {
                        state_tv.setTextColor(getResources().getColor(R.color.color_397BF4));
                    } else if (1 == bean.getSpeed()) {
                        state_tv.setTextColor(getResources().getColor(R.color.color_7664FE));
                    } else if (2 == bean.getSpeed()) {
                        state_tv.setTextColor(getResources().getColor(R.color.color_68AE1E));
                    } else if (3 == bean.getSpeed()) {
                        state_tv.setTextColor(getResources().getColor(R.color.color_F36161));
                    }
                }
                // The needs label chooses the address caption and icon. The two offer labels show
                // the full stage, building, unit and room address, and the two request labels show
                // only the intended stage name. Any other label leaves these three views
                // untouched.
                if ("出售".equals(bean.getNeedsStr())) {
                    setText(holder.getTextView(R.id.address_key), "房源地址");
                    setText(holder.getTextView(R.id.address_name), bean.getStageName() + bean.getBuildingName() + bean.getUnitName() + bean.getRoomName());
                    holder.getView(R.id.need_type_im).setBackgroundResource(R.drawable.ic_rentandsale_sale);
                } else if ("出租".equals(bean.getNeedsStr())) {
                    setText(holder.getTextView(R.id.address_key), "房源地址");
                    setText(holder.getTextView(R.id.address_name), bean.getStageName() + bean.getBuildingName() + bean.getUnitName() + bean.getRoomName());
                    holder.getView(R.id.need_type_im).setBackgroundResource(R.drawable.ic_rentandsale_rent);
                } else if ("求购".equals(bean.getNeedsStr())) {
                    setText(holder.getTextView(R.id.address_key), "意向小区");
                    setText(holder.getTextView(R.id.address_name), bean.getStageName());
                    holder.getView(R.id.need_type_im).setBackgroundResource(R.drawable.ic_rentandsale_mai);
                } else if ("求租".equals(bean.getNeedsStr())) {
                    setText(holder.getTextView(R.id.address_key), "意向小区");
                    setText(holder.getTextView(R.id.address_name), bean.getStageName());
                    holder.getView(R.id.need_type_im).setBackgroundResource(R.drawable.ic_rentandsale_zu);
                }
                // Shows name and phone joined by a dash.
                setText(holder.getTextView(R.id.name), bean.getName() + " - " + bean.getPhone());
                setText(holder.getTextView(R.id.create_time), bean.getCreateTime());
                setText(holder.getTextView(R.id.end_time), bean.getHandleTime());
                setText(holder.getTextView(R.id.person), bean.getAcceptPersonName());
                setText(holder.getTextView(R.id.msg), bean.getRemark());
            }
        };
        // Vertical list layout; the adapter is attached before the first load so results have
        // somewhere to appear.
        xrvSendworkorderList.setLayoutManager(new LinearLayoutManager(this));
        xrvSendworkorderList.setAdapter(adapter);
        // Loads page 1 as soon as the views are set up.
        page = 1;
        getList();
    }

    /**
     * Sends the current page, limit, filters and query to the presenter; the result arrives
     * through getListSuccess or getListError.
     */
    private void getList() {
        mPresenter.getList(this, page, limit, startDate, endDate, speed, works, needs);
    }

    @Override
    public void getListSuccess(int page, RentAndSaleListBean rentAndSaleSearchClientBean) {
        // Both animations are stopped because the request may have come from either a refresh or a
        // load-more.
        srfList.finishLoadMore();
        srfList.finishRefresh();
        // Passes the page number that came back with the response, the response, the shared list,
        // the adapter, the refresh layout and the empty view to the presenter; the first three
        // arguments are passed as null.
        mPresenter.setAdapter(null
                , null
                , null
                , page
                , rentAndSaleSearchClientBean
                , dataShowList
                , adapter
                , srfList
                , llListwsj);
    }


    @Override
    public void getListError(String msg) {
        srfList.finishLoadMore();
        srfList.finishRefresh();
        // Gives the error message, the refresh layout and the empty view to the presenter.
        mPresenter.setAdapterEmpty(msg, srfList, llListwsj);
    }


    /**
     * The four callbacks below are empty because no call in this class requests keys or
     * recommendations.
     */
    @Override
    public void RentAndSaleKeySuccess(List<ComplaintMethodBean> cmb) {

    }

    @Override
    public void RentAndSaleKeyError() {

    }

    @Override
    public void AddRecommendSuccess(BaseRentAndSaleBean dataRecommend) {

    }

    @Override
    public void AddRecommendError() {

    }
}
