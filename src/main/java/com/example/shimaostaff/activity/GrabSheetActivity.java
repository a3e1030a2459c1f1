/*
 * Shows a paged list of customer repair work orders still waiting in the grab pool and lets the
 * user claim one. The activity binds its views, then builds a PageHelper whose data source calls
 * getKHTSDGJList, and that request hands each parsed page back to pageHelper.handleResult. The
 * list is reloaded in onResume and again after every grab response. Each row's AdapterHolder
 * renders the order in bindData. Through setupActionListener it sends the grab request or opens
 * the order's web page, and it reaches back to the activity only through the OnListListener it is
 * given.
 */
package com.example.shimaostaff.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.ck.internalcontrol.wedgit.LoadingDialog;
import com.example.shimaostaff.Consts;
import com.example.shimaostaff.R;
import com.example.shimaostaff.bean.KeHuBXBean;
import com.example.shimaostaff.net.Constants;
import com.example.shimaostaff.net.RequestData;
import com.example.shimaostaff.net.okhttp.callback.ResponseCallBack;
import com.example.shimaostaff.tools.OnListListener;
import com.example.shimaostaff.tools.PageHelper;
import com.example.shimaostaff.tools.PageHelperBuilder;
import com.example.shimaostaff.tools.TimeUtil;
import com.example.shimaostaff.tools.ToastUtil;
import com.example.shimaostaff.view.MyApplication;
import com.example.shimaostaff.view.PaiGongDanDBWebActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.twiceyuan.commonadapter.library.LayoutId;
import com.twiceyuan.commonadapter.library.ViewId;
import com.twiceyuan.commonadapter.library.adapter.CommonAdapter;
import com.twiceyuan.commonadapter.library.holder.CommonHolder;

import okhttp3.Call;

import org.json.JSONObject;

public class GrabSheetActivity extends AppCompatActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.srf_list)
    SmartRefreshLayout srfList;
    @BindView(R.id.xrv_kehuts_list)
    RecyclerView xrvKehutsList;
    @BindView(R.id.ll_listwsj)
    LinearLayout llListwsj;
    /**
     * Adapter and PageHelper are created together in initView; PageHelper drives loading and
     * paging and receives each server page through handleResult.
     */
    private CommonAdapter<KeHuBXBean.RowsBean, AdapterHolder> adapter;
    PageHelper<KeHuBXBean.RowsBean> pageHelper;

    /**
     * Convenience launcher so callers need not build the Intent themselves.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, GrabSheetActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_grab_sheet);
        // Lays content out behind the status and navigation bars and makes both bars transparent,
        // giving an edge-to-edge screen on Lollipop and later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

            Window window = getWindow();

            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS

                    | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);

            View decorView = window.getDecorView();

            int option = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;

            decorView.setSystemUiVisibility(option);

            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

            window.setStatusBarColor(Color.TRANSPARENT);

            window.setNavigationBarColor(Color.TRANSPARENT);

        }
        // Binding must come before initView, because the PageHelper builder is handed srfList,
        // xrvKehutsList and llListwsj, which are still null until ButterKnife fills them.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        adapter = new CommonAdapter<>(this, AdapterHolder.class);
        // The bind listener runs for every bound row, so a recycled holder always gets click
        // handlers tied to its current row; the callback only triggers pageHelper.refresh, so the
        // holder needs no reference to the activity.
        adapter.setOnBindListener((position, rowsBean, holder) -> holder.setupActionListener(rowsBean, new OnListListener() {
            @Override
            public void onRefrashListener(int pos) {
                pageHelper.refresh();
            }
        }));
        srfList.setEnableLoadMore(true);
        // PageHelper asks for data by calling load with a page number and page size, and the
        // request answers asynchronously through handleResult.
        pageHelper = new PageHelperBuilder<KeHuBXBean.RowsBean>()
                .setDataSource(new PageHelper.DataSource() {
                    @Override
                    public void load(int page, int pageSize) {
                        getKHTSDGJList(page, pageSize);
                    }
                })
                .setRecyclerView(xrvKehutsList)
                .setRefreshLayout(srfList)
                .setEmptyView(llListwsj)
                .setAdapter(adapter)
                .create();
    }

    /**
     * Builds the JSON body for one page. Two EQUAL conditions joined by AND pick orders whose
     * node_id_ is WorkOrderPoolGrab and whose owner_id_ is "0", and the results are sorted by
     * bx_time, newest first.
     */
    private void getKHTSDGJList(int page, int pageSize) {
        JsonObject requestObject = new JsonObject();
        JsonObject pageBean = new JsonObject();
        pageBean.addProperty("page", page);
        pageBean.addProperty("pageSize", pageSize);
        // With showTotal false the request asks for no total count; paging relies on the page info
        // sent back in the response.
        pageBean.addProperty("showTotal", false);
        JsonArray queryArray = new JsonArray();
        JsonArray sorterArray = new JsonArray();
        JsonObject sorterObject = new JsonObject();
        sorterObject.addProperty("property", "bx_time");
        sorterObject.addProperty("direction", "DESC");
        sorterArray.add(sorterObject);
        JsonObject oneJson = new JsonObject();
        oneJson.addProperty("property", "node_id_");
        oneJson.addProperty("value", "WorkOrderPoolGrab");
        oneJson.addProperty("operation", "EQUAL");
        oneJson.addProperty("relation", "AND");
        JsonObject oneJson1 = new JsonObject();
        oneJson1.addProperty("property", "owner_id_");
        oneJson1.addProperty("value", "0");
        oneJson1.addProperty("operation", "EQUAL");
        oneJson1.addProperty("relation", "AND");
        queryArray.add(oneJson);
        queryArray.add(oneJson1);
        requestObject.add("pageBean", pageBean);
        requestObject.add("querys", queryArray);
        requestObject.add("sorter", sorterArray);
        // The path suffix names the customer repair flow and the NORMAL and DELIVERTO kinds, so
        // the pool query stays within those orders.
        String url = Consts.commonBaseUrl + "workOrder/workOrder/task/v1/getTodoListAliaForApp" + "/customer_repair_flow/NORMAL,DELIVERTO";
        RequestData.getRequest(requestObject.toString(), url, new ResponseCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }
            @Override
            public void onResponse(String response) {
                // fastjson maps the response onto KeHuBXBean; its page and rows fields go straight
                // to PageHelper, which decides how to append or replace the list.
                KeHuBXBean listBean = JSON.parseObject(response, KeHuBXBean.class);
                pageHelper.handleResult(listBean.page, listBean.rows);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads every time the screen returns to the foreground, for example after the user
        // comes back from an order's web page, so orders that someone else has claimed drop out of
        // the list.
        pageHelper.refresh();
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }


    @LayoutId(R.layout.item_customer_complain_to_follow)
    public static class AdapterHolder extends CommonHolder<KeHuBXBean.RowsBean> {
        @ViewId(R.id.img_tit_type)
        ImageView imgTitType;
        @ViewId(R.id.tv_title)
        TextView tvTitle;
        @ViewId(R.id.tv_date)
        TextView tvDate;
        @ViewId(R.id.img_status)
        ImageView imgStatus;
        @ViewId(R.id.item_tv_1)
        TextView itemTv1;
        @ViewId(R.id.tv_f_order_no)
        TextView tvFOvderNo;
        @ViewId(R.id.item_tv_2)
        TextView itemTv2;
        @ViewId(R.id.item_tv_ddy)
        TextView itemTvDdy;
        @ViewId(R.id.item_tv_3)
        TextView itemTv3;
        @ViewId(R.id.item_tv_qd)
        TextView itemTvQd;
        @ViewId(R.id.item_tv_4)
        TextView itemTv4;
        @ViewId(R.id.tv_desc)
        TextView tvDesc;
        @ViewId(R.id.iv_icon1)
        ImageView ivIcon1;
        @ViewId(R.id.tv_icon1)
        TextView tvIcon1;
        @ViewId(R.id.layout_action_1)
        View layoutAction1;
        @ViewId(R.id.iv_icon2)
        ImageView ivIcon2;
        @ViewId(R.id.tv_icon2)
        TextView tvIcon2;
        @ViewId(R.id.layout_action_2)
        View layoutAction2;
        @ViewId(R.id.iv_icon3)
        ImageView ivIcon3;
        @ViewId(R.id.tv_icon3)
        TextView tvIcon3;
        @ViewId(R.id.layout_action_3)
        View layoutAction3;
        @ViewId(R.id.ll_body)
        LinearLayout llBody;
        /**
         * Created anew on each grab tap and dismissed by whichever request callback runs.
         */
        LoadingDialog loadingDialog;
        private Handler handler = new Handler(Looper.getMainLooper());
        @Override
        public void bindData(KeHuBXBean.RowsBean data) {
            // Only "outdoor" and "indoor" set the title and icon; any other area id leaves
            // whatever the view showed before.
            if (data.bx_area_id.equals("outdoor")) {
                imgTitType.setImageResource(R.mipmap.kh_item_gq);
                tvTitle.setText("公区报修");
            } else if (data.bx_area_id.equals("indoor")) {
                imgTitType.setImageResource(R.mipmap.kh_item_hn);
                tvTitle.setText("户内报修");
            }
            // A createTime of 0 means it was not set, so the repair time is shown instead; for
            // example createTime 0 with a bx_time value displays the bx_time value.
            long time = data.createTime == 0 ? data.bx_time : data.createTime;
            tvDate.setText(TimeUtil.yearMonthDayHourMin.format(time));
            itemTv1.setText("工单编号");
            tvFOvderNo.setText(data.bx_code);
            itemTv2.setText("房产");
            itemTv3.setText("报修类别");
            itemTv4.setText("备注");
            tvDesc.setText(data.bx_content);
            // Building, unit and house are joined with "-", and each null part is skipped;
            // building "3", unit "2", house "1201" gives "3-2-1201".
            String bdy1 = data.building_name == null ? "" : data.building_name + "-";
            String bdy2 = data.unit_name == null ? "" : data.unit_name + "-";
            String bdy3 = data.house_code == null ? "" : data.house_code + "";
            // The address view is hidden only when all three parts are null, and shown in every
            // other case.
            if (data.building_name == null && data.unit_name == null && data.house_code == null) {
                itemTvDdy.setVisibility(View.GONE);
            } else {
                itemTvDdy.setVisibility(View.VISIBLE);
            }

            String bdy = bdy1 + bdy2 + bdy3;
            // Only strip a trailing separator; the house code itself carries none
            if (bdy.endsWith("-"))
                itemTvDdy.setText(bdy.substring(0, bdy.length() - 1));
            else
                itemTvDdy.setText(bdy);

            // Each non-null category level is followed by "-", so a non-empty result always ends
            // in one; "Plumbing-" plus "Leak-" gives "Plumbing-Leak-", which the substring below
            // trims to "Plumbing-Leak".
            String bx1 = data.bx_cate_lv1 == null ? "" : data.bx_cate_lv1 + "-";
            String bx2 = data.bx_cate_lv2 == null ? "" : data.bx_cate_lv2 + "-";
            String bx3 = data.bx_cate_lv3 == null ? "" : data.bx_cate_lv3 + "-";
            // The category view is hidden only when all three levels are null.
            if (data.bx_cate_lv1 == null && data.bx_cate_lv2 == null && data.bx_cate_lv3 == null) {
                itemTvQd.setVisibility(View.GONE);
            } else {
                itemTvQd.setVisibility(View.VISIBLE);
            }
            String bx = bx1 + bx2 + bx3;
            if (bx.length() > 0)
                itemTvQd.setText(bx.substring(0, bx.length() - 1));
            else
                itemTvQd.setText(bx);
            // Maps the order's state string to its status badge; a state not listed here leaves
            // the badge unchanged.
            switch (data.state) {
                case "added":
                    imgStatus.setImageResource(R.drawable.work_xinshengcheng);
                    break;
                case "dealing":
                    imgStatus.setImageResource(R.drawable.work_chulizhong);
                    break;
                case "for_grab":
                    imgStatus.setImageResource(R.drawable.work_qiangdan);
                    break;
                case "for_comfirm":
                    imgStatus.setImageResource(R.drawable.work_paidan);
                    break;
                case "return_visiting":
                    imgStatus.setImageResource(R.drawable.work_huifang);
                    break;
                case "closed":
                    imgStatus.setImageResource(R.drawable.work_yiguanbi);
                    break;
                case "for_response":
                    imgStatus.setImageResource(R.drawable.work_xiangying);
                    break;
            }

        }
        /**
         * Builds the order's web page URL from ticketHtmlUrl plus the route in source. It appends
         * the user, token, task, process instance, org, account, type 2 and node id as query
         * parameters, and adds visitType 1 only when xiangqing is true. Uri.Builder encodes each
         * value before the URL is handed to PaiGongDanDBWebActivity.
         */
        private void GotoWebView(String source, KeHuBXBean.RowsBean bean, boolean xiangqing) {
            Context context = getItemView().getContext();
            String Url = Constants.ticketHtmlUrl + source;
            Uri.Builder builder = Uri.parse(Url).buildUpon();
            builder.appendQueryParameter("userId", MyApplication.get().userId());
            builder.appendQueryParameter("taskId", bean.taskId);
            builder.appendQueryParameter("userToken", MyApplication.get().userToken());
            builder.appendQueryParameter("proInstId", bean.proInsId);
            builder.appendQueryParameter("orgId", MyApplication.get().diKuaiId());
            builder.appendQueryParameter("account", MyApplication.get().userName());
            builder.appendQueryParameter("type", "2");
            builder.appendQueryParameter("nodeId", bean.taskNodeId);
            if (xiangqing) {
                builder.appendQueryParameter("visitType", "1");
            }
            PaiGongDanDBWebActivity.start(context, builder.toString());
        }
        /**
         * Chooses the web route from the task's node id, ignoring case. A null id opens the detail
         * page, and "workorderpoolgrab" or "Response" opens repair/orderResponse. A non-null id
         * matching none of these branches opens nothing.
         */
        private void ProcesserWeb(KeHuBXBean.RowsBean bean, boolean xiangqing) {
            String taskNodeId = bean.taskNodeId;
            if (taskNodeId == null) {
                //详情
                GotoWebView("repair/repairDetail", bean, xiangqing);
            } else {
                if (taskNodeId.equalsIgnoreCase("ConfirmCateAndAssignOrBrab")) {
                    GotoWebView("repair/repairOrder", bean, xiangqing);
                } else if (taskNodeId.equalsIgnoreCase("Response") || taskNodeId.equalsIgnoreCase("WorkOrderPoolGrab")) {
                    GotoWebView("repair/orderResponse", bean, xiangqing);
                } else if (taskNodeId.equalsIgnoreCase("Handle")) {
                    GotoWebView("repair/orderDeal", bean, xiangqing);
                } else if (taskNodeId.equalsIgnoreCase("ReturnVisit")) {
                    GotoWebView("repair/complaintsDetails", bean, xiangqing);
                } else if (taskNodeId.equalsIgnoreCase("HandleAfterReturn")) {
                    GotoWebView("repair/applyClose", bean, xiangqing);
                } else if (taskNodeId.equalsIgnoreCase("ReqForceClose")) {
                    GotoWebView("repair/closeOrder", bean, xiangqing);
                } else if (taskNodeId.equalsIgnoreCase("OvertimeMandatoryAssign")) {
                    GotoWebView("repair/repairForceApply", bean, xiangqing);
                }
            }
        }

        /**
         * Sets up the row's only visible action, the grab button in slot three, and hides slots
         * one and two.
         */
        public void setupActionListener(KeHuBXBean.RowsBean data, OnListListener onListListener) {
            layoutAction1.setVisibility(View.GONE);
            layoutAction2.setVisibility(View.GONE);
            layoutAction3.setVisibility(View.VISIBLE);
            ivIcon2.setImageResource(R.drawable.qiangdan);
            tvIcon3.setText("抢单");
            layoutAction3.setBackgroundResource(R.drawable.bt_cbc5);
            layoutAction3.setOnClickListener(v -> {
                Context context = getItemView().getContext();
                loadingDialog = new LoadingDialog.Builder(context).create();
                loadingDialog.show();
                // The task id goes in the query string, so the server knows which pooled order is
                // being claimed.
                String url = Consts.commonBaseUrl + "/workOrder/workOrder/customerRepair/v1/orderGrab?taskId=" + data.taskId;
                RequestData.getRequest(url, new ResponseCallBack() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // On a network error the dialog closes and a failure toast shows; this
                        // path does not refresh the list.
                        if (loadingDialog.isShowing()) {
                            loadingDialog.dismiss();
                        }
                        ToastUtil.show("抢单失败");
                    }
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject object = new JSONObject(response);
                            // A "state" of true means this user got the order and false means
                            // someone else claimed it first; a missing key or unparsable body
                            // throws and shows the failure toast.
                            boolean state = object.getBoolean("state");
                            if (state) {
                                ToastUtil.show("抢单成功");
                            } else {
                                ToastUtil.show("该工单已被抢");
                            }
                        } catch (Exception e) {
                            ToastUtil.show("抢单失败");
                        }
                        // Refreshes the list after every parsed or failed response, so a claimed
                        // order leaves the pool list whichever way the grab went.
                        onListListener.onRefrashListener(0);
                        if (loadingDialog.isShowing()) {
                            loadingDialog.dismiss();
                        }
                    }
                });
            });
            // Tapping the row body opens the matching web page in detail mode, passing true so
            // visitType 1 is added.
            llBody.setOnClickListener(v -> {
                ProcesserWeb(data, true);
            });
        }
    }
}
