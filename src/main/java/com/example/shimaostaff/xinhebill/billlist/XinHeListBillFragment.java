/*
 * Pages through repair work orders with a PageHelper that is backed by the presenter. Each load
 * sends the filter statics held in XinHeListBillActivity, and the presenter's success or failure
 * callbacks return the page to pageHelper.handleResult or handleResultet. AdapterHolder renders
 * each row with a state icon and a severity badge. Its buttons open the reassign activity or web
 * pages that carry the user token. Choosing a project goes through SearchHeXingProjectActivity
 * with request code 10, which rewrites the divide statics and reloads. The static refreshFlag
 * makes the list reload the next time it becomes visible after a reassign screen was opened.
 */
package com.example.shimaostaff.xinhebill.billlist;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ck.internalcontrol.ui.SearchHeXingProjectActivity;
import com.example.shimaostaff.R;
import com.example.shimaostaff.activity.SendHeXinZGLSBillActivity;
import com.example.shimaostaff.bean.HexinBxAllListBean;
import com.example.shimaostaff.ckaddpage.DateUtil;
import com.example.shimaostaff.mvp.MVPBaseFragment;
import com.example.shimaostaff.net.Constants;
import com.example.shimaostaff.tools.PageHelper;
import com.example.shimaostaff.tools.PageHelperBuilder;
import com.example.shimaostaff.view.DropdownButton;
import com.example.shimaostaff.view.MyApplication;
import com.example.shimaostaff.view.PublicWebActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.twiceyuan.commonadapter.library.LayoutId;
import com.twiceyuan.commonadapter.library.ViewId;
import com.twiceyuan.commonadapter.library.adapter.CommonAdapter;
import com.twiceyuan.commonadapter.library.holder.CommonHolder;

public class XinHeListBillFragment extends MVPBaseFragment<XinHeListBillContract.View, XinHeListBillPresenter> implements XinHeListBillContract.View {


    private CommonAdapter<HexinBxAllListBean.RowsBean, AdapterHolder> adapter;
    /**
     * Public so the activity can call refresh. It is null until initView runs inside onCreateView.
     */
    public PageHelper pageHelper;

    @BindView(R.id.xrv_sendworkorder_list)
    RecyclerView xrvSendworkorderList;
    @BindView(R.id.ll_listwsj)
    LinearLayout llListwsj;
    @BindView(R.id.srf_list)
    SmartRefreshLayout srfList;
    @BindView(R.id.tv_pgd_divide)
    DropdownButton tvPgdDivide;//新合地块
    @BindView(R.id.tv_sx)
    TextView tvSx;

    private String userId;
    private int tabId;

    /**
     * Static, so one flag is shared by every instance and by the static AdapterHolder. A reassign
     * click sets it, and onUserVisible consumes it.
     */
    private static boolean refreshFlag;
    private SharedPreferences sp;
    private String DiKuaiParentCode;


    public static XinHeListBillFragment newInstance(Bundle bundle) {
        XinHeListBillFragment xinHeListBillFragment = new XinHeListBillFragment();
        xinHeListBillFragment.setArguments(bundle);
        return xinHeListBillFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_xinhe_list_bill, container, false);
        refreshFlag = false;
        ButterKnife.bind(this, view);
        // The "SP_PEOPLE" preferences supply the user id and the project that was last saved.
        sp = getContext().getSharedPreferences("SP_PEOPLE", Context.MODE_PRIVATE);
        DiKuaiParentCode = sp.getString("DiKuaiParentCode", "");
        userId = sp.getString("UserId", "");

        // Needs the arguments set by newInstance; "tabId" selects which presenter call load makes.
        tabId = getArguments().getInt("tabId");
        tvPgdDivide.setText("项目");
        String str_divideID = sp.getString("hexinID", ""); //地块ID
        String str_divideCode = sp.getString("hexinCode", "");//地块编码
        String str_divideName = sp.getString("hexinName", "");//地块名称
        // When a saved project id exists, it seeds the activity's divide statics, so the first
        // load is already filtered by that project and the label shows its name. Otherwise the
        // label stays "项目" and divideId keeps whatever the activity holds.
        if (null != str_divideID && !"".equals(str_divideID)) {
            XinHeListBillActivity.divideName = str_divideName;
            XinHeListBillActivity.divideId = str_divideID;
            tvPgdDivide.setText(str_divideName);
        }
        // initView must run before the refresh, because it is what creates pageHelper.
        initView();
        pageHelper.refresh();
        return view;
    }

    private void initView() {
        final String url;
        // Both tab branches in load send this same url, so tabId changes only the presenter method
        // that is called.
        url = Constants.hexinBXListBlills_all;

        adapter = new CommonAdapter<>(getContext(), AdapterHolder.class);

        adapter.setOnBindListener(new CommonAdapter.OnBindListener<HexinBxAllListBean.RowsBean, AdapterHolder>() {
            @Override
            public void onBind(int i, HexinBxAllListBean.RowsBean rowsBean, AdapterHolder adapterHolder) {
                // Row click handlers are set up here with the row's tabId and the current static
                // divideId.
                adapterHolder.setupActionListener(tabId, rowsBean, XinHeListBillActivity.divideId);
            }
        });

        pageHelper = new PageHelperBuilder<HexinBxAllListBean.RowsBean>()
                .setDataSource(new PageHelper.DataSource() {
                    @Override
                    public void load(int pageIndex, int pageSize) {
                        // tabId 0 loads through getPaiGongDanDGJList and 1 through
                        // getPaiGongDanBJList; any other tabId issues no request. The filters are
                        // read from the statics on every call, so a filter change takes effect on
                        // the next refresh.
                        if (getArguments().getInt("tabId") == 0) {
                            mPresenter.getPaiGongDanDGJList(userId, pageIndex, pageSize, url, XinHeListBillActivity.tiaoxian, XinHeListBillActivity.fType, XinHeListBillActivity.fType2, XinHeListBillActivity.fType3, XinHeListBillActivity.fOtStatus, XinHeListBillActivity.divideId);
                        } else if (getArguments().getInt("tabId") == 1) {
                            mPresenter.getPaiGongDanBJList(userId, pageIndex, pageSize, url, XinHeListBillActivity.tiaoxian, XinHeListBillActivity.fType, XinHeListBillActivity.fType2, XinHeListBillActivity.fType3, XinHeListBillActivity.fOtStatus, XinHeListBillActivity.divideId);
                        }
                    }
                })
                .setRecyclerView(xrvSendworkorderList)
                .setRefreshLayout(srfList)
                .setEmptyView(llListwsj)
                .setAdapter(adapter)
                .create();
    }

    /**
     * Reloads only when a reassign screen was opened from a row since the last check, then clears
     * the flag so that later visibility changes do not reload.
     */
    @Override
    public void onUserVisible() {
        super.onUserVisible();

        if (refreshFlag) {
            pageHelper.refresh();
        }
        refreshFlag = false;
    }

    /**
     * If tvPgdDivide is null the view is not bound, and both the label update and the reload are
     * skipped. An empty divideName shows "项目", for example after the "all" result.
     */
    public void onRefresh() {
        if (tvPgdDivide != null) {
            tvPgdDivide.setText(XinHeListBillActivity.divideName.length() > 0 ? XinHeListBillActivity.divideName : "项目");
            pageHelper.refresh();
        }

    }

    /**
     * Both tabs end up in the same helper, which receives the page number echoed by the server
     * together with that page's rows.
     */
    @Override
    public void getPaiGongDanDGJListSuccess(HexinBxAllListBean bean) {
        pageHelper.handleResult(bean.getPage(), bean.getRows());
    }

    @Override
    public void getPaiGongDanDGJListFailed(int page) {
        // The failed page number goes back to the helper so it can settle the state of that page.
        pageHelper.handleResultet(page);
    }

    @Override
    public void getPaiGongDanBJListSuccess(HexinBxAllListBean bean) {
        pageHelper.handleResult(bean.getPage(), bean.getRows());
    }

    @Override
    public void getPaiGongDanBJListFailed(int page) {
        pageHelper.handleResultet(page);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }


    /**
     * Row holder for recycle_xinhe_list. bindData fills in the text, and setupActionListener sets
     * the visibility of the buttons and their clicks.
     */
    @LayoutId(R.layout.recycle_xinhe_list)
    public static class AdapterHolder extends CommonHolder<HexinBxAllListBean.RowsBean> {

        @ViewId(R.id.iv_type)
        ImageView ivType;
        @ViewId(R.id.img_tit_type)
        ImageView imgTitType;
        @ViewId(R.id.tv_tesk_name)
        TextView tvTeskName;
        @ViewId(R.id.tv_tesk_pic)
        TextView tvTeskPic;
        @ViewId(R.id.item_tv_1)
        TextView itemTv1;
        @ViewId(R.id.tv_tesk_subject)
        TextView tvTeskSubject;
        @ViewId(R.id.item_tv_2)
        TextView itemTv2;
        @ViewId(R.id.tv_tesk_shuoming)
        TextView tvTeskShuoming;
        @ViewId(R.id.item_tv_3)
        TextView itemTv3;
        @ViewId(R.id.tv_tesk3)
        TextView tvTesk3;
        @ViewId(R.id.item_tv_4)
        TextView itemTv4;
        @ViewId(R.id.tv_tesk4)
        TextView tvTesk4;
        @ViewId(R.id.item_tv_5)
        TextView item_tv_5;
        @ViewId(R.id.tv_tesk5)
        TextView tv_tesk5;
        @ViewId(R.id.ll_zhuanpai)
        LinearLayout llZhuanpai;
        @ViewId(R.id.ll_chuli)
        LinearLayout llChuli;
        @ViewId(R.id.ll_item)
        LinearLayout llItem;
        @ViewId(R.id._ly_an)//功能区
        LinearLayout show_ll;
        @ViewId(R.id.tv_out_time)
        TextView tv_out_time;  //是否超时

        /**
         * state：added，待指派；dealing，已指派；closed，已完成
         */
        @Override
        public void bindData(HexinBxAllListBean.RowsBean item) {
            imgTitType.setImageResource(R.drawable.ic_hexin_px);
            show_ll.setBackgroundResource(R.drawable.shape_login_button22);
            tvTeskName.setText(item.getBxCateLv1());
            tvTeskPic.setText(item.getBxSeverity());
            // The timeout label is shown only when getWorkOrderTimeout is exactly 1.
            tv_out_time.setVisibility(item.getWorkOrderTimeout() == 1 ? View.VISIBLE : View.GONE);
            itemTv1.setText("工单编号");
            tvTeskSubject.setText(item.getBxCode());
            itemTv2.setText("报修类别");
            tvTeskShuoming.setText(item.getBxCateLv1() + "-" + item.getBxCateLv2());
            itemTv3.setText("工单执行人");
            tvTesk3.setText(item.getHandle1UserName());
            itemTv4.setText("工单创建时间");
            tvTesk4.setText(DateUtil.longTimeStamp2Date(item.getBxTime()));
            item_tv_5.setText("截止完成时间");
            tv_tesk5.setText(DateUtil.longTimeStamp2Date(item.getCdeadlineTime()));

            if (item.getState() != null) {
                if ("added".equals(item.getState())) {//待指派
                    ivType.setImageResource(R.drawable.ic_hexin_dzp);
                } else if ("dealing".equals(item.getState())) {//已指派
                    ivType.setImageResource(R.drawable.ic_hexin_zxz);
                } else if ("closed".equals(item.getState())) {
                    ivType.setImageResource(R.drawable.ic_hexin_ywc);
                }
            }

            // Severity "2" shows 紧急 on red, "1" shows 普通 and "0" shows 轻微, each with its own
            // background. Any other non-empty value, such as "3", shows its raw text and keeps the
            // current background. A null or empty value hides the badge.
            if (item.getBxSeverity() != null && !"".equals(item.getBxSeverity())) {
                tvTeskPic.setVisibility(View.VISIBLE);
                tvTeskPic.setText(item.getBxSeverity());
                String pstr = item.getBxSeverity();
                switch (pstr) {
                    case "2":
                        tvTeskPic.setText("紧急");
                        tvTeskPic.setBackgroundResource(R.drawable.tv_background_selected_red);
                        break;
                    case "1":
                        tvTeskPic.setText("普通");
                        tvTeskPic.setBackgroundResource(R.drawable.tv_background_selected);
                        break;
                    case "0":
                        tvTeskPic.setText("轻微");
                        tvTeskPic.setBackgroundResource(R.drawable.tv_background_selected_cs);
                        break;
                }
            } else {
                tvTeskPic.setVisibility(View.GONE);
            }
        }


        /**
         * On tab 0, rows in the added state show only the reassign button and all other rows show
         * only the handle button. On tab 1 the handle button becomes INVISIBLE, so it still takes
         * up space. Both tabs hide the function area.
         */
        public void setupActionListener(int tabId, final HexinBxAllListBean.RowsBean item, String divID) {
            if (tabId == 0) {
                if ("added".equals(item.getState())) {//待指派
                    llZhuanpai.setVisibility(View.VISIBLE);
                    llChuli.setVisibility(View.GONE);
                } else {
                    llZhuanpai.setVisibility(View.GONE);
                    llChuli.setVisibility(View.VISIBLE);
                }
                show_ll.setVisibility(View.GONE);

            } else if (tabId == 1) {
                show_ll.setVisibility(View.GONE);
                llChuli.setVisibility(View.INVISIBLE);

            }
            llZhuanpai.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Makes the fragment reload when it becomes visible again after the reassign
                    // screen.
                    refreshFlag = true;
                    Context context = getItemView().getContext();
                    Intent selectedIntent = new Intent(context, SendHeXinZGLSBillActivity.class);
                    selectedIntent.putExtra("diKuaiId", item.getBxDkId());
                    selectedIntent.putExtra("taskId", item.getTaskId());
                    selectedIntent.putExtra("id", item.getId());
                    context.startActivity(selectedIntent);
                }
            });
            llChuli.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    // The link is built from the row id and the current user token, passed as
                    // query parameters.
                    String pageUrl = Constants.hexingUrl + "index?id=" + item.getId() + "&token=" + MyApplication.get().userToken();
                    bundle.putString("webUrl", pageUrl);
                    Context context = getItemView().getContext();
                    PublicWebActivity.start(context, pageUrl);
                }
            });
            llItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    // The whole-row click opens the detail page on the hexingUrl_bx base, with the
                    // same id and token parameters.
                    String pageUrl = Constants.hexingUrl_bx + "guaranteeDetail?id=" + item.getId() + "&token=" + MyApplication.get().userToken();

                    bundle.putString("webUrl", pageUrl);
                    Context context = getItemView().getContext();
                    PublicWebActivity.start(context, pageUrl);
                }
            });

        }


        /**
         * Starts clazz from the item view's context and attaches bundle only when it is non-null.
         */
        protected void readyGo(Class<?> clazz, Bundle bundle) {
            Context context = getItemView().getContext();
            Intent intent = new Intent(context, clazz);
            if (null != bundle) {
                intent.putExtras(bundle);
            }
            context.startActivity(intent);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 10 matches startActivityForResult in onViewClicked. RESULT_OK carries the
        // chosen project name and id, -5 clears the project filter, and any other result changes
        // nothing.
        if (requestCode == 10) {
            if (resultCode == Activity.RESULT_OK) {
                XinHeListBillActivity.divideName = data.getStringExtra("DiKuaiValue");
                XinHeListBillActivity.divideId = data.getStringExtra("DiKuaiID");
                onRefresh();
            } else if (resultCode == -5) {//全部
                XinHeListBillActivity.divideName = "";
                XinHeListBillActivity.divideId = "";
                onRefresh();
            }

        }
    }

    @OnClick({R.id.tv_pgd_divide, R.id.tv_sx})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.tv_pgd_divide://新合地块
                intent = new Intent(getContext(), SearchHeXingProjectActivity.class);
                startActivityForResult(intent, 10);
                break;
            case R.id.tv_sx:
                // Assumes the host is XinHeListBillActivity; any other host makes this cast throw
                // ClassCastException.
                XinHeListBillActivity inActivity = (XinHeListBillActivity) getActivity();
                inActivity.showFilterView();
                break;
        }
    }
}
