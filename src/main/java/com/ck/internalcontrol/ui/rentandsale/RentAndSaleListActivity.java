/*
 * Shows a paged, pull-to-refresh list of rent and sale requests, each row with a type icon, status
 * colour and a collapsible detail panel. Filters come from four places: the status tab, the date
 * range, the type chosen in all_tv, and the page number. Each change resets or advances page and
 * calls getList, which passes all of them to the presenter. Results come back through
 * getListSuccess or getListError. Both hand the shared dataShowList, the adapter and the refresh
 * layout to the presenter, which fills the list or shows the empty view.
 */
package com.ck.internalcontrol.ui.rentandsale;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.ck.internalcontrol.R;
import com.ck.internalcontrol.R2;
import com.ck.internalcontrol.base.CkBaseActivity;
import com.ck.internalcontrol.bean.ComplaintMethodBean;
import com.ck.internalcontrol.bean.RentAndSaleListBean;
import com.ck.internalcontrol.data.BaseRentAndSaleBean;
import com.ck.internalcontrol.utils.StringUtil;
import com.ck.internalcontrol.wedgit.CreateRentSaleMoveView;
import com.ck.internalcontrol.wedgit.HorizontalCommentTabLayout;
import com.ck.internalcontrol.wedgit.TabItemConnectClickListener;
import com.ck.internalcontrol.wedgit.pickview.RentAndSingleSaleAddressDialog;
import com.ck.project.utilmodule.base.recycleradapter.BaseViewHolder;
import com.ck.project.utilmodule.base.recycleradapter.CommonAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the presenter's view: the presenter calls the getList and key callbacks below after its
 * requests finish.
 */
public class RentAndSaleListActivity extends CkBaseActivity<RentSaleContract.View, RentSalePresenter>
        implements RentSaleContract.View {

    @BindView(R2.id.backParent)
    RelativeLayout backParent;
    @BindView(3154)
    ImageView ivAction;
    @BindView(R2.id.headerTitle)
    TextView headerTitle;
    //tab
    @BindView(R2.id.horizonTabLayout)
    HorizontalCommentTabLayout horizonTabLayout;
    @BindView(R2.id.time)
    TextView time;
    @BindView(R2.id.all_tv)
    TextView all_tv;
    @BindView(3354)
    SmartRefreshLayout srfList;
    @BindView(3352)
    RecyclerView mRecyclerView;
    @BindView(3119)
    CreateRentSaleMoveView moveView;

    @BindView(R2.id.empty_view)
    LinearLayout empty_view;

    private CommonAdapter adapter;
    /**
     * This list is the adapter's backing list and is passed to the presenter on each success, so
     * rows appear only through that hand-off.
     */
    private List<RentAndSaleListBean.DataBean.ListBean> dataShowList = new ArrayList<>();

    private String startDate, endDate;

    /**
     * Starts at 1. Any filter change or refresh resets it to 1, and load-more increments it before
     * fetching.
     */
    private int page = 1;
    private int limit = 10;
    /**
     * Null means no status filter; otherwise it holds the status code chosen from the tab
     * position.
     */
    private Integer speed = null;
    private Integer needs;
    private String works;

    @BindView(R2.id.sumPrice)
    TextView sumPrice;
    @BindView(R2.id.bonusPrice)
    TextView bonusPrice;
    @BindView(R2.id.achievementPrice)
    TextView achievementPrice;

    /**
     * Reloads from page 1 whenever the activity returns to the foreground, so entries added on the
     * create screen opened by moveView show up.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        page = 1;
        getList();
    }

    @Override
    protected int setContentId() {
        return R.layout.activity_rent_and_sale;
    }

    @Override
    protected void initView() {
        headerTitle.setText("全员营销");
        // Its results go to RentAndSaleKeySuccess and RentAndSaleKeyError, which do nothing in
        // this activity.
        mPresenter.getRentAndSaleKey(this);
        //tab
        mPresenter.initTabView(horizonTabLayout, new TabItemConnectClickListener() {
            @Override
            public void onClick(int position) {
                // Tab 0 clears the filter. Any other tab gives position minus 1, with 2 and 3
                // swapped: tab 1 gives 0, tab 2 gives 1, tab 3 gives 3 and tab 4 gives 2.
                if (position == 0) {
                    speed = null;
                } else {
                    speed = position - 1;
                    if (2 == speed) {
                        speed = 3;
                    } else if (3 == speed) {
                        speed = 2;
                    }
                }
                page = 1;
                // Both gestures are switched back on before reloading, so a new tab always starts
                // able to refresh and load more.
                srfList.setEnableLoadMore(true);
                srfList.setEnableRefresh(true);
                getList();

            }
        });


        // 初始化 -------------------------------------------------------------------
        srfList.setEnableLoadMore(true);
        srfList.setEnableRefresh(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        initAdapter();
        mRecyclerView.setAdapter(adapter);
        moveView.setOnClickListener(v -> {
            Postcard build = ARouter.getInstance().build("/center/sale/create");
            build.navigation();
        });

        // 刷新 ---------------------------------------------------------------------
        srfList.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is advanced before fetching; the presenter gets this page number and
                // sees it again in getListSuccess.
                page++;
                getList();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                getList();
            }
        });
        // First load, with no status, date or works filter and the type read from all_tv's initial
        // text.
        getList();

    }

    @OnClick({R2.id.backParent, R2.id.text_view_scale, R2.id.top_line, R2.id.time, R2.id.timepicker, R2.id.all_tv, R2.id.all_im})
    public void onClick(View v) {
        // The branches compare R ids while the annotation uses R2 ids, so each R2 id above needs
        // its matching R id for a click to be handled.
        if (v.getId() == R.id.backParent) {
            finish();
        } else if (v.getId() == R.id.text_view_scale || v.getId() == R.id.top_line) {

            Postcard build = ARouter.getInstance().build("/center/sale/search");
            build.navigation();
        } else if (v.getId() == R.id.time || v.getId() == R.id.timepicker) {
            mPresenter.selectTime(this, time, new RentSalePresenter.OnSelectTextListener() {
                @Override
                public void onSelectText(String start, String end) {
                    // A new date range always restarts at page 1, because the old pages no longer
                    // match the filter.
                    page = 1;
                    startDate = start;
                    endDate = end;
                    getList();
                }
            });
        } else if (v.getId() == R.id.all_tv || v.getId() == R.id.all_im) {
            mPresenter.typeClickList(this, all_tv, new RentAndSingleSaleAddressDialog.OnSelectTextListener() {
                @Override
                public void onSelectText(String msg) {
                    // The selected text is not used here: getList reads the type from all_tv's
                    // text instead, so the filter depends on what that view shows when the call
                    // runs.
                    page = 1;
                    getList();
                }
            });
        }
    }

    private void initAdapter() {
        adapter = new CommonAdapter<RentAndSaleListBean.DataBean.ListBean>(getContext(), R.layout.item_rent_and_sale_home, dataShowList) {
            @Override
            protected void onBindData(BaseViewHolder holder, RentAndSaleListBean.DataBean.ListBean bean, int position) {
                // The arrow toggles the row's detail panel; the expanded state is stored on the
                // bean itself, so it survives view recycling.
                ImageView ll_more = (ImageView) holder.getView(R.id.lock_more);

                ll_more.setTag(position);

                ll_more.setOnClickListener( new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // nkName serves as the expand flag: empty means collapsed and "2" means
                        // expanded. notifyItemChanged then rebinds the row, which updates the
                        // arrow icon and the panel visibility below.
                        if (StringUtil.isEmpty(bean.getNkName())){

                            bean.setNkName(String.valueOf(2));
                        }else {

                            bean.setNkName("");
                        }

                        notifyItemChanged(position);
                    }
                });

                ll_more.setImageDrawable(StringUtil.isEmpty(bean.getNkName()) ? getResources().getDrawable(R.drawable.ic_gray_down_arrow) : getResources().getDrawable(R.drawable.ic_gray_up_arrow));

                holder.getView(R.id.lock_more_ll).setVisibility(StringUtil.isEmpty(bean.getNkName()) ? View.GONE : View.VISIBLE);

                setText(holder.getTextView(R.id.need_type_tv), bean.getNeedsStr()); //需求类型

                TextView state_tv = holder.getTextView(R.id.need_type_state); //状态

                // Only the four listed status strings set text and colour. Any other value, or
                // null, leaves whatever the recycled holder showed before.
                if (bean.getSpeedStr() != null) {
                    if ("委托中".equals(bean.getSpeedStr())) {
                        setText(state_tv, "委托中");
                        state_tv.setTextColor(getResources().getColor(R.color.color_397BF4));
                    } else if ("跟进中".equals(bean.getSpeedStr())) {
                        setText(state_tv, "跟进中");
                        state_tv.setTextColor(getResources().getColor(R.color.color_7664FE));
                    } else if ("已签约".equals(bean.getSpeedStr())) {
                        setText(state_tv, "已签约");
                        state_tv.setTextColor(getResources().getColor(R.color.color_68AE1E));
                    } else if ("已驳回".equals(bean.getSpeedStr())) {
                        setText(state_tv, "已驳回");
                        state_tv.setTextColor(getResources().getColor(R.color.color_F36161));
                    }
                }

                // The first two need strings show the full address, built from stage, building,
                // unit and room names. The last two show only the stage name, under a different
                // label. Any other value leaves the address views and icon untouched.
                if ("出售".equals(bean.getNeedsStr())) {
                    setText(holder.getTextView(R.id.address_key), "房源地址");
                    setText(holder.getTextView(R.id.address_name), bean.getStageName() +
                            bean.getBuildingName() + bean.getUnitName() + bean.getRoomName());
                    holder.getView(R.id.need_type_im).setBackgroundResource(R.drawable.ic_rentandsale_sale);

                } else if ("出租".equals(bean.getNeedsStr())) {
                    setText(holder.getTextView(R.id.address_key), "房源地址");
                    setText(holder.getTextView(R.id.address_name), bean.getStageName() +
                            bean.getBuildingName() + bean.getUnitName() + bean.getRoomName());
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

                // Null name or phone parts are concatenated as the text "null".
                setText(holder.getTextView(R.id.name), bean.getName() + " - " + bean.getPhone()); //客源信息
                setText(holder.getTextView(R.id.create_time), bean.getCreateTime());
                setText(holder.getTextView(R.id.end_time), bean.getHandleTime());
                setText(holder.getTextView(R.id.person), bean.getAcceptPersonName()); //接单人
                setText(holder.getTextView(R.id.msg), bean.getRemark()); //需求备注

            }
        };
    }

    /**
     * Builds the request from the current page, dates, speed, works and all_tv text. Nothing is
     * sent while mPresenter is null.
     */
    private void getList() {
        if (mPresenter != null) {
            mPresenter.getList(this, page, limit, startDate, endDate, speed, works,
                    mPresenter.getNeedType(all_tv.getText().toString().trim()));
        }
    }

    @Override
    public void getListSuccess(int page, RentAndSaleListBean bean) {
        // Both indicators are finished because either a refresh or a load-more may have started
        // this request.
        srfList.finishLoadMore();
        srfList.finishRefresh();
        // The page is passed along so the presenter can tell a first page from a later one when it
        // updates dataShowList, the totals and the empty view.
        mPresenter.setAdapter(sumPrice, bonusPrice, achievementPrice, page, bean, dataShowList, adapter, srfList, empty_view);

    }

    @Override
    public void getListError(String msg) {
        srfList.finishLoadMore();
        srfList.finishRefresh();
        // On failure the list is left as is; only the refresh layout and the empty view are handed
        // over, together with the message.
        mPresenter.setAdapterEmpty(msg, srfList, empty_view);
    }

    /**
     * The contract requires these callbacks, but this screen takes no action on them.
     */
    @Override
    public void AddRecommendSuccess(BaseRentAndSaleBean list) {

    }

    @Override
    public void AddRecommendError() {

    }

    @Override
    public void RentAndSaleKeySuccess(List<ComplaintMethodBean> list) {

    }

    @Override
    public void RentAndSaleKeyError() {

    }
}
