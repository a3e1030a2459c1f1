/*
 * Shows one tab of paged work-order rows, fetched through the presenter and filtered by shared
 * string fields. onCreateView reads user id, token and other values from the "SP_PEOPLE"
 * preferences and tabId and zyId from the arguments, then builds the adapter and a PageHelper and
 * calls refresh. PageHelper's load callback calls getResourceWaitList for tab 0 or
 * getResourceHistoryList for tab 1, and the presenter's success callbacks pass the page back to
 * handleResult. Each row is bound by AdapterHolder, whose setupActionListener lays out fields by
 * order type and wires two click targets that open web pages or check-order screens. The dropdowns
 * and update() change the filter fields before each refresh.
 */
package com.example.shimaostaff.ResourceInformationOrderList;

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

import com.alibaba.fastjson.JSONObject;
import com.example.shimaostaff.R;
import com.example.shimaostaff.bean.ResourceTypeBean;
import com.example.shimaostaff.bean.ResourceWaitListBean;
import com.example.shimaostaff.checkworkorderperform.CheckWorkOrderPerformActivity;
import com.example.shimaostaff.checkworkordersdetail.CheckWorkOrdersDetailActivity;
import com.example.shimaostaff.mvp.MVPBaseFragment;
import com.example.shimaostaff.net.Constants;
import com.example.shimaostaff.net.RequestData;
import com.example.shimaostaff.net.okhttp.callback.ResponseCallBack;
import com.example.shimaostaff.tools.PageHelper;
import com.example.shimaostaff.tools.PageHelperBuilder;
import com.example.shimaostaff.tools.TimeUtil;
import com.example.shimaostaff.view.DropdownButton;
import com.example.shimaostaff.view.MyApplication;
import com.example.shimaostaff.view.PaiGongDanDBWebActivity;
import com.example.shimaostaff.view.SaoMaZiYuanActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.twiceyuan.commonadapter.library.LayoutId;
import com.twiceyuan.commonadapter.library.ViewId;
import com.twiceyuan.commonadapter.library.adapter.CommonAdapter;
import com.twiceyuan.commonadapter.library.holder.CommonHolder;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.json.JSONException;

/**
 * Acts as the View side of the contract: the presenter reports list results through the four
 * get...Success/Failed callbacks below.
 */
public class ResourceInformationOrderListFragment
    extends MVPBaseFragment<ResourceInformationOrderListContract.View, ResourceInformationOrderListPresenter>
    implements ResourceInformationOrderListContract.View {

  /**
   * Row holder built by CommonAdapter from the recycle_searchlist layout; each view field is
   * injected by its ViewId annotation.
   */
  @LayoutId(R.layout.recycle_searchlist)
  public static class AdapterHolder extends CommonHolder<ResourceWaitListBean.ValueBean.RowsBean> {
    @ViewId(R.id.tv_tesk_name)
    TextView tvTeskName;

    @ViewId(R.id.tv_time)
    TextView tvTime;
    @ViewId(R.id.iv_type)
    ImageView ivType;
    @ViewId(R.id.tv_tesk_subject)
    TextView tvTeskSubject;

    @ViewId(R.id.ll_goutong)
    LinearLayout llGoutong;
    @ViewId(R.id.ll_zhuanpai)
    LinearLayout llZhuanpai;
    @ViewId(R.id.ll_chuli)
    LinearLayout llChuli;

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
    @ViewId(R.id.lay_1)
    LinearLayout lay1;
    @ViewId(R.id.lay_2)
    LinearLayout lay2;
    @ViewId(R.id.item_tv_5)
    TextView itemTv5;
    @ViewId(R.id.tv_tesk5)
    TextView tvTesk5;
    @ViewId(R.id.item_tv_6)
    TextView itemTv6;
    @ViewId(R.id.tv_tesk6)
    TextView tvTesk6;
    @ViewId(R.id.ll_item)
    LinearLayout llItem;
    @ViewId(R.id.img_tit_type)
    ImageView imgTitType;

    @ViewId(R.id.item_tv_1)
    TextView itemTv1;

    @ViewId(R.id._ly_an)
    LinearLayout _lyAn;

    /**
     * Fills the parts of a row that do not depend on the tab. Status codes "1" to "4" pick the
     * status icon. Any other code leaves whatever image an earlier binding of this recycled holder
     * set. getOrderStatus must not be null, since equals is called on it.
     */
    @Override public void bindData(ResourceWaitListBean.ValueBean.RowsBean rowsBean) {

      tvTeskName.setText(rowsBean.getLineName());
      tvTime.setText(TimeUtil.yearMonthDayHourMin.format(rowsBean.getCreateDate()));
      if (rowsBean.getOrderStatus().equals("1")) {
        ivType.setImageResource(R.drawable.work_xinshengcheng);
      } else if (rowsBean.getOrderStatus().equals("2")) {
        ivType.setImageResource(R.drawable.work_chulizhong);
      } else if (rowsBean.getOrderStatus().equals("3")) {
        ivType.setImageResource(R.drawable.work_yanshouzhong);
      } else if (rowsBean.getOrderStatus().equals("4")) {
        ivType.setImageResource(R.drawable.work_yiguanbi);
      }
      itemTv1.setText("工单编号");
      tvTeskSubject.setText(rowsBean.getOrderNo());
    }

    /**
     * Called from the adapter's OnBindListener in initView with the fragment's tabId. It shows or
     * hides blocks and sets labels by tab and order type, then replaces both click listeners on
     * every bind, so each listener always acts on the row most recently bound.
     */
    public void setupActionListener(final int tabId, ResourceWaitListBean.ValueBean.RowsBean rowsBean) {
      // Stays empty when the line code matches no case, so the order-type field of a type "1" row
      // then shows an empty string.
      String ftxName = "";
      final Context context = getItemView().getContext();
      // getLineCode must not be null, because a switch on a null String throws
      // NullPointerException.
      switch (rowsBean.getLineCode()) {
        case "engineering_classification":  //	工程分类
          imgTitType.setImageResource(R.mipmap.tx_gc);
          ftxName = rowsBean.getTypeName();
          break;
        case "environmental_classification"://	环境分类
          imgTitType.setImageResource(R.mipmap.tx_hj);
          // Environmental rows join three type levels, e.g. "A", "B", "C" give "A—B—C"; the other
          // classifications show only the first level.
          ftxName = rowsBean.getTypeName() + "—" + rowsBean.getType2Name() + "—" + rowsBean.getType3Name();
          break;
        case "order_classification"://	秩序分类
          imgTitType.setImageResource(R.mipmap.tx_zx);
          ftxName = rowsBean.getTypeName();
          break;
        case "customer_service_classification"://	客服分类
          imgTitType.setImageResource(R.mipmap.tx_kf);
          ftxName = rowsBean.getTypeName();
          break;
      }
      // Tab 0 shows the _lyAn button row and hides llZhuanpai; tab 1 hides the whole _lyAn row, so
      // there llChuli can only be tapped if it lies outside it.
      if (tabId == 0) {
        _lyAn.setVisibility(View.VISIBLE);
        llZhuanpai.setVisibility(View.GONE);
        // Type "1" uses only the first field rows: lay1 and lay2 stay hidden, so itemTv5/6 are not
        // filled.
        if ("1".equals(rowsBean.getOrderType())) {
          llGoutong.setVisibility(View.VISIBLE);
          llGoutong.setBackgroundResource(R.drawable.bt_cbc4);
          llChuli.setBackgroundResource(R.drawable.bt_cbc3);
          lay1.setVisibility(View.GONE);
          lay2.setVisibility(View.GONE);


          itemTv2.setText("工单类型");
          tvTeskShuoming.setText(ftxName);
          itemTv3.setText("负责人");
          tvTesk3.setText(rowsBean.getPrincipalName());
          tvTesk3.setVisibility(View.VISIBLE);

          itemTv4.setText("位置");
          tvTesk4.setText(rowsBean.getLocation());
        } else if ("2".equals(rowsBean.getOrderType())) {
          llGoutong.setVisibility(View.GONE);
          llChuli.setBackgroundResource(R.drawable.bt_cbc5);
          lay1.setVisibility(View.VISIBLE);
          lay2.setVisibility(View.VISIBLE);

          itemTv2.setText("资源分类");
          tvTeskShuoming.setText(rowsBean.getResName());
          itemTv3.setText("工单负责人");
          tvTesk3.setText(rowsBean.getPrincipalName());
          tvTesk3.setVisibility(View.VISIBLE);

          itemTv4.setText("创建时间");
          tvTesk4.setText(TimeUtil.yearMonthDayHourMin.format(rowsBean.getCreateDate()));
          itemTv5.setText("工单截止时间");
          tvTesk5.setText(TimeUtil.yearMonthDayHourMin.format(rowsBean.getDeadline()));
          itemTv6.setText("位置");
          tvTesk6.setText(rowsBean.getLocation());
        } else if ("3".equals(rowsBean.getOrderType())) {
          llGoutong.setVisibility(View.GONE);
          llChuli.setBackgroundResource(R.drawable.bt_cbc5);
          lay1.setVisibility(View.VISIBLE);
          lay2.setVisibility(View.GONE);

          itemTv2.setText("网格");
          tvTeskShuoming.setText(rowsBean.getGridName());
          itemTv3.setText("房产");
          if (rowsBean.isFloor())
            itemTv3.setText("楼层");
          // Builds the house/floor text with a trailing dash after each present part. For example,
          // house "A" and floor "3" give "A-3-", and floor "3" alone gives "3-".
          String lou = "", hu = "";
          if (rowsBean.getHouse() != null) lou = rowsBean.getHouse() + "-";
          if (rowsBean.getFloor() != null) hu = rowsBean.getFloor() + "-";

          // Visibility depends only on the house. With house null and floor "3", the text "3-" is
          // still set at the next step, but the view stays GONE.
          if (rowsBean.getHouse() == null) tvTesk3.setVisibility(View.GONE);
          else
            tvTesk3.setVisibility(View.VISIBLE);
          String loucheng = lou + hu;
          if (loucheng.length() > 0) {
            tvTesk3.setText(loucheng);

          } else {
            tvTesk3.setVisibility(View.GONE);
            tvTesk3.setText(loucheng);
          }
          itemTv4.setText("负责人");
          tvTesk4.setText(rowsBean.getPrincipalName());
          itemTv5.setText("工单截止时间");
          tvTesk5.setText(TimeUtil.yearMonthDayHourMin.format(rowsBean.getDeadline()));
        }
      } else if (tabId == 1) {
        _lyAn.setVisibility(View.GONE);
        if ("1".equals(rowsBean.getOrderType())) {
          lay1.setVisibility(View.GONE);
          lay2.setVisibility(View.GONE);

          itemTv2.setText("工单类型");
          tvTeskShuoming.setText(ftxName);
          itemTv3.setText("负责人");
          tvTesk3.setText(rowsBean.getPrincipalName());
          tvTesk3.setVisibility(View.VISIBLE);
          itemTv4.setText("位置");
          tvTesk4.setText(rowsBean.getLocation());
        } else if ("2".equals(rowsBean.getOrderType())) {
          lay1.setVisibility(View.VISIBLE);
          lay2.setVisibility(View.VISIBLE);
          itemTv2.setText("资源分类");
          tvTeskShuoming.setText(rowsBean.getResName());
          itemTv3.setText("工单负责人");
          tvTesk3.setText(rowsBean.getPrincipalName());
          tvTesk3.setVisibility(View.VISIBLE);

          itemTv4.setText("创建时间");
          tvTesk4.setText(TimeUtil.yearMonthDayHourMin.format(rowsBean.getCreateDate()));
          itemTv5.setText("工单截止时间");
          tvTesk5.setText(TimeUtil.yearMonthDayHourMin.format(rowsBean.getDeadline()));
          itemTv6.setText("位置");
          tvTesk6.setText(rowsBean.getLocation());
        } else if ("3".equals(rowsBean.getOrderType())) {
          lay1.setVisibility(View.VISIBLE);
          lay2.setVisibility(View.GONE);
          itemTv2.setText("网格");
          tvTeskShuoming.setText(rowsBean.getGridName());
          itemTv3.setText("房产");
          if (rowsBean.isFloor())
            itemTv3.setText("楼层");
          String lou = "", hu = "";
          if (rowsBean.getHouse() != null) lou = rowsBean.getHouse() + "-";
          if (rowsBean.getFloor() != null) hu = rowsBean.getFloor() + "-";
          if (rowsBean.getHouse() == null) tvTesk3.setVisibility(View.GONE);
          else
            tvTesk3.setVisibility(View.VISIBLE);
          String loucheng = lou + hu;
          if (loucheng.length() > 0) {
            tvTesk3.setText(loucheng);

          } else {
            tvTesk3.setVisibility(View.GONE);
            tvTesk3.setText(loucheng);
          }
          itemTv4.setText("负责人");
          tvTesk4.setText(rowsBean.getPrincipalName());
          itemTv5.setText("工单截止时间");
          tvTesk5.setText(TimeUtil.yearMonthDayHourMin.format(rowsBean.getDeadline()));
        }
      }
      // Reads the stored UserAccount at click time, not bind time, so a changed account is picked
      // up without rebinding.
      llChuli.setOnClickListener(new View.OnClickListener() {
        @Override public void onClick(View view) {
          Context context = getItemView().getContext();
          SharedPreferences sharedPreferences = context.getSharedPreferences("SP_PEOPLE", Context.MODE_PRIVATE);
          String Account = sharedPreferences.getString("UserAccount", "");
          // In tab 0, type "1" URLs carry MyApplication's user id and token plus workflow and
          // task-node ids. Status picks the page: "1" ApplyOrder, "2" ApplyOrder2, "3"
          // yanshouApplyOrder, "4" HistoryPaiOrder by record id. Any other status starts the web
          // activity with a bundle holding no webUrl.
          if (tabId == 0) {
            if ("1".equals(rowsBean.getOrderType())) {
              Bundle bundle = new Bundle();
              if (rowsBean.getOrderStatus().equals("1")) {
                bundle.putString("webUrl", Constants.html5Url + "ApplyOrder?taskId=" + rowsBean.getTaskId() + "&userId=" + MyApplication.get().userId() + "&userToken=" + MyApplication.get().userToken()
                    + "&proInsId=" + rowsBean.getWorkflowId() + "&taskNodeId=" + rowsBean.getTaskNodeId());
              } else if (rowsBean.getOrderStatus().equals("2")) {
                bundle.putString("webUrl", Constants.html5Url + "ApplyOrder2?taskId=" + rowsBean.getTaskId() + "&userId=" + MyApplication.get().userId() + "&userToken=" + MyApplication.get().userToken()
                    + "&proInsId=" + rowsBean.getWorkflowId() + "&taskNodeId=" + rowsBean.getTaskNodeId());
              } else if (rowsBean.getOrderStatus().equals("3")) {
                bundle.putString("webUrl", Constants.html5Url + "yanshouApplyOrder?taskId=" + rowsBean.getTaskId() + "&userId=" + MyApplication.get().userId() + "&userToken=" + MyApplication.get().userToken()
                    + "&proInsId=" + rowsBean.getWorkflowId() + "&taskNodeId=" + rowsBean.getTaskNodeId());
              } else if (rowsBean.getOrderStatus().equals("4")) {
                bundle.putString("webUrl", Constants.html5Url + "HistoryPaiOrder?ID_=" + rowsBean.getId() + "&userId=" + MyApplication.get().userId() + "&userToken=" + MyApplication.get().userToken() + "&proInsId=" + rowsBean.getWorkflowId() + "&taskNodeId=" + rowsBean.getTaskNodeId());
              }
              readyGo(PaiGongDanDBWebActivity.class, bundle);
            } else if ("2".equals(rowsBean.getOrderType())) {
              // Type "2" uses planGDHtmlUrl. Statuses "1" to "3" build the same PlayOrder URL, and
              // status "4" opens processedOrder keyed only by workflow id, with no taskId.
              Bundle bundle = new Bundle();
              if (rowsBean.getOrderStatus().equals("1")) {
                bundle.putString("webUrl", Constants.planGDHtmlUrl + "PlayOrder?taskId=" + rowsBean.getTaskId() + "&userId=" + MyApplication.get().userId() + "&userToken=" + MyApplication.get().userToken() + "&proInsId=" + rowsBean.getWorkflowId() + "&account=" + Account + "&taskNodeId=" + rowsBean.getTaskNodeId());
              } else if (rowsBean.getOrderStatus().equals("2")) {
                bundle.putString("webUrl", Constants.planGDHtmlUrl + "PlayOrder?taskId=" + rowsBean.getTaskId() + "&userId=" + MyApplication.get().userId() + "&userToken=" + MyApplication.get().userToken() + "&proInsId=" + rowsBean.getWorkflowId() + "&account=" + Account + "&taskNodeId=" + rowsBean.getTaskNodeId());
              } else if (rowsBean.getOrderStatus().equals("3")) {
                bundle.putString("webUrl", Constants.planGDHtmlUrl + "PlayOrder?taskId=" + rowsBean.getTaskId() + "&userId=" + MyApplication.get().userId() + "&userToken=" + MyApplication.get().userToken() + "&proInsId=" + rowsBean.getWorkflowId() + "&account=" + Account + "&taskNodeId=" + rowsBean.getTaskNodeId());
              } else if (rowsBean.getOrderStatus().equals("4")) {
                bundle.putString("webUrl", Constants.planGDHtmlUrl + "processedOrder?proInsId=" + rowsBean.getWorkflowId() + "&userId=" + MyApplication.get().userId() + "&userToken=" + MyApplication.get().userToken() + "&account=" + Account + "&taskNodeId=" + rowsBean.getTaskNodeId());
              }

              readyGo(PaiGongDanDBWebActivity.class, bundle);
            } else if ("3".equals(rowsBean.getOrderType())) {
              // Type "3" does not open a screen directly; getIsClosed asks the server first and
              // picks the screen from its answer.
              getIsClosed(rowsBean);
            }
          } else {
            // Outside tab 0, URLs use the outer fragment's static userId and userToken, filled in
            // onCreateView, rather than MyApplication's. getOrderType must not be null here, since
            // equals is called on it.
            if (rowsBean.getOrderType().equals("1")) {
              Bundle bundle = new Bundle();
              bundle.putString("webUrl", Constants.html5Url + "HistoryPaiOrder?ID_=" + rowsBean.getId() + "&userId=" + userId + "&userToken=" + userToken);
              readyGo(PaiGongDanDBWebActivity.class, bundle);
            } else if (rowsBean.getOrderType().equals("2")) {
              Bundle bundle = new Bundle();
              bundle.putString("webUrl", Constants.html5Url + "HistoryPlanOrder?ID_=" + rowsBean.getId() + "&userId=" + userId + "&userToken=" + userToken);
              readyGo(PaiGongDanDBWebActivity.class, bundle);
            } else if (rowsBean.getOrderType().equals("3")) {

              // Opens the detail screen with the workflow id as its second argument; the row click
              // for status "4" in tab 0 passes the task id in that position instead.
              CheckWorkOrdersDetailActivity.start(context, rowsBean.getWorkflowId(), "" + rowsBean.getOrderStatus(), rowsBean.getLineCode(), false, "1");
            }
          }
        }
      });
      // Captures the context read when the listener was set up, for use inside the anonymous
      // listener below.
      final Context finalContext = context;
      // The row click mirrors llChuli, with these differences. Type "1" URLs drop the workflow and
      // task-node parameters. Type "2" only sets a URL for status "2" (html5Url PlayOrder with
      // account) or "4" (HistoryPlanOrder), and other statuses start the activity with no webUrl.
      // Type "3" reacts only to statuses "2" and "4".
      llItem.setOnClickListener(new View.OnClickListener() {
        @Override public void onClick(View view) {
          if (tabId == 0) {
            if ("1".equals(rowsBean.getOrderType())) {
              Bundle bundle = new Bundle();
              if (rowsBean.getOrderStatus().equals("1")) {
                bundle.putString("webUrl", Constants.html5Url + "ApplyOrder?taskId=" + rowsBean.getTaskId() + "&userId=" + userId + "&userToken=" + userToken);
              } else if (rowsBean.getOrderStatus().equals("2")) {
                //处理中
                bundle.putString("webUrl", Constants.html5Url + "ApplyOrder2?taskId=" + rowsBean.getTaskId() + "&userId=" + userId + "&userToken=" + userToken);
              } else if (rowsBean.getOrderStatus().equals("3")) {
                bundle.putString("webUrl", Constants.html5Url + "yanshouApplyOrder?taskId=" + rowsBean.getTaskId() + "&userId=" + userId + "&userToken=" + userToken);
              } else if (rowsBean.getOrderStatus().equals("4")) {
                bundle.putString("webUrl", Constants.html5Url + "HistoryPaiOrder?ID_=" + rowsBean.getId() + "&userId=" + userId + "&userToken=" + userToken);
              }
              readyGo(PaiGongDanDBWebActivity.class, bundle);
            } else if ("2".equals(rowsBean.getOrderType())) {
              Bundle bundle = new Bundle();
              if (rowsBean.getOrderStatus().equals("2")) {
                Context context = getItemView().getContext();
                SharedPreferences sharedPreferences = context.getSharedPreferences("SP_PEOPLE", Context.MODE_PRIVATE);
                String Account = sharedPreferences.getString("UserAccount", "");
                bundle.putString("webUrl", Constants.html5Url + "PlayOrder?taskId=" + rowsBean.getTaskId() + "&userId=" + userId + "&userToken=" + userToken + "&account=" + Account);
              } else if (rowsBean.getOrderStatus().equals("4")) {
                bundle.putString("webUrl", Constants.html5Url + "HistoryPlanOrder?ID_=" + rowsBean.getId() + "&userId=" + userId + "&userToken=" + userToken);
              }
              readyGo(PaiGongDanDBWebActivity.class, bundle);
            } else if ("3".equals(rowsBean.getOrderType())) {
              Bundle bundle = new Bundle();
              if (rowsBean.getOrderStatus().equals("2")) {
                String taskId = rowsBean.getTaskId();
                // Status "2" in tab 0 opens the perform screen with mode "1"; getIsClosed opens
                // the same screen with "2".
                CheckWorkOrderPerformActivity.start(finalContext, taskId, rowsBean.getWorkflowId(), "",
                    "" + rowsBean.getOrderStatus(), rowsBean.getLineCode(), "1");
              } else if (rowsBean.getOrderStatus().equals("4")) {
                String taskId = rowsBean.getTaskId();
                CheckWorkOrdersDetailActivity.start(finalContext, taskId, "" + rowsBean.getOrderStatus(), rowsBean.getLineCode(), true, "1");
              }
            }
          } else {
            // Outside tab 0 both click targets lead to the same destinations, all keyed by record
            // id or workflow id.
            if (rowsBean.getOrderType().equals("1")) {
              Bundle bundle = new Bundle();
              bundle.putString("webUrl", Constants.html5Url + "HistoryPaiOrder?ID_=" + rowsBean.getId() + "&userId=" + userId + "&userToken=" + userToken);
              readyGo(PaiGongDanDBWebActivity.class, bundle);
            } else if (rowsBean.getOrderType().equals("2")) {
              Bundle bundle = new Bundle();
              bundle.putString("webUrl", Constants.html5Url + "HistoryPlanOrder?ID_=" + rowsBean.getId() + "&userId=" + userId + "&userToken=" + userToken);
              readyGo(PaiGongDanDBWebActivity.class, bundle);
            } else if (rowsBean.getOrderType().equals("3")) {

              CheckWorkOrdersDetailActivity.start(finalContext, rowsBean.getWorkflowId(), "" + rowsBean.getOrderStatus(), rowsBean.getLineCode(), false, "1");
            }
          }
        }
      });
    }

    /**
     * Starts the target from the row view's own context. A null bundle simply means no extras are
     * attached.
     */
    protected void readyGo(Class<?> clazz, Bundle bundle) {
      Context context = getItemView().getContext();
      Intent intent = new Intent(context, clazz);
      if (bundle != null) {
        intent.putExtras(bundle);
      }
      context.startActivity(intent);
    }

    // Asks the server whether the patrol order was force-closed and opens the matching screen
    protected void getIsClosed(final ResourceWaitListBean.ValueBean.RowsBean rowsBean) {
      // The context and task id are captured before the request, so the asynchronous callback does
      // not read the holder again after it may have been rebound to another row.
      final Context context = getItemView().getContext();

      final String taskId = rowsBean.getTaskId();
      JSONObject jsonObject1 = new JSONObject();
      // Request body is {"id": record id, "type": "FORCE_CLOSE_PATROL"}, sent as a string to
      // Constants.UrlisClosed.
      jsonObject1.put("id", rowsBean.getId());
      jsonObject1.put("type", "FORCE_CLOSE_PATROL");
      RequestData.getRequest(jsonObject1.toString(), Constants.UrlisClosed, new ResponseCallBack() {
        // A failed request falls back to the perform screen with mode "2", the same screen as a
        // true "state" answer.
        @Override public void onError(Call call, Exception e, int id) {
          CheckWorkOrderPerformActivity.start(context, taskId, rowsBean.getWorkflowId(), "",
              "" + rowsBean.getOrderStatus(), rowsBean.getLineCode(), "2");
        }

        @Override public void onResponse(String response) {
          try {
            org.json.JSONObject jsonObject = new org.json.JSONObject(response);
            // getBoolean throws JSONException when "state" is missing or not boolean. The catch
            // below only prints it, so no screen opens in that case.
            boolean state = jsonObject.getBoolean("state");
            // true opens the perform screen to keep working on the order; false opens the
            // read-only detail screen with the task id and flag true.
            if (state) {
              CheckWorkOrderPerformActivity.start(context,
                  taskId,
                  rowsBean.getWorkflowId(), "", "" + rowsBean.getOrderStatus(),
                  rowsBean.getLineCode(), "2");
            } else {
              CheckWorkOrdersDetailActivity.start(context, taskId, "" + rowsBean.getOrderStatus(
              ), rowsBean.getLineCode(), true, "1");
            }
          } catch (JSONException e) {
            e.printStackTrace();
          }
        }
      });
    }
  }

  private List<ResourceWaitListBean.ValueBean.RowsBean> dataList = new ArrayList<>();
  /**
   * Created in initView and owned by pageHelper afterwards; rows reach it only through
   * handleResult.
   */
  private CommonAdapter<ResourceWaitListBean.ValueBean.RowsBean, AdapterHolder> adapter;

  @BindView(R.id.srf_list) SmartRefreshLayout srfList;
  @BindView(R.id.dropdownbutton1) DropdownButton dropdownbutton1;
  @BindView(R.id.dropdownbutton2) DropdownButton dropdownbutton2;
  /**
   * Drives paging: refresh() asks the data source for the first page, and handleResult appends or
   * replaces rows and toggles the empty view llListwsj.
   */
  private PageHelper pageHelper;
  @BindView(R.id.xrv_resouceinformation_list) RecyclerView xrvResouceinformationList;
  @BindView(R.id.ll_listwsj) LinearLayout llListwsj;

  /**
   * Static, so every instance of this fragment and every AdapterHolder share one pair. Each
   * onCreateView overwrites them, and missing preferences give empty strings.
   */
  private static String userId, userToken;
  /**
   * zyId comes from the arguments and is sent with every list request.
   */
  private String zyId, DiKuaiID;
  private List<ResourceTypeBean> resourceTypeBeans;

  @BindView(R.id.dropdownbutton3) DropdownButton dropdownbutton3;
  @BindView(R.id.dropdownbutton4) DropdownButton dropdownbutton4;
  /**
   * Filter values sent with every load. An empty string means no filter: fOtStatus is the timeout
   * choice, state the status code, tiaoxian the line, and workOrderType the order type.
   */
  private String fOtStatus = "";
  private String state = "";
  private String tiaoxian = "";
  private String workOrderType = "";

  /**
   * Read once from the arguments in onCreateView; decides row layout and click targets in the
   * holder, while load() re-reads the argument itself.
   */
  private int tabId;

  /**
   * args should hold int "tabId" and String "zyId". An absent tabId reads as 0, so the fragment
   * behaves as the first tab.
   */
  public static ResourceInformationOrderListFragment newInstance(Bundle args) {
    ResourceInformationOrderListFragment mf = new ResourceInformationOrderListFragment();
    mf.setArguments(args);
    return mf;
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View rootView = inflater.inflate(R.layout.fragment_resource_information_order_list, container, false);
    // Views must be bound before initView, which hands srfList, the RecyclerView and llListwsj to
    // PageHelper.
    ButterKnife.bind(this, rootView);

    SharedPreferences sharedPreferences = getContext().getSharedPreferences("SP_PEOPLE", Context.MODE_PRIVATE);
    userId = sharedPreferences.getString("UserId", "");
    userToken = sharedPreferences.getString("UserToken", "");
    DiKuaiID = sharedPreferences.getString("DiKuaiID", "");

    // getArguments() is null unless the fragment was built with arguments, as newInstance does,
    // and this line would then throw.
    tabId = getArguments().getInt("tabId");
    zyId = getArguments().getString("zyId");
    initView();
    initData();

    // The first load runs only after initView has created pageHelper; calling refresh earlier
    // would hit a null field.
    pageHelper.refresh();
    return rootView;
  }

  private void initData() {
  }

  /**
   * Called by the host with values from its filter view. Note the mapping: timeoutValue goes to
   * fOtStatus and statusValue to state. createby is not stored, and the refresh reloads page one
   * with the new filters.
   */
  public void update(String txValue, String typeValue, String statusValue, String timeoutValue, String createby) {
    tiaoxian = txValue;
    workOrderType = typeValue;
    fOtStatus = timeoutValue;
    state = statusValue;
    pageHelper.refresh();
  }

  private void initView() {
    adapter = new CommonAdapter<>(getContext(), AdapterHolder.class);
    adapter.setOnBindListener(new CommonAdapter.OnBindListener<ResourceWaitListBean.ValueBean.RowsBean, AdapterHolder>() {
      @Override public void onBind(int i, ResourceWaitListBean.ValueBean.RowsBean rowsBean, AdapterHolder adapterHolder) {
        adapterHolder.setupActionListener(tabId, rowsBean);
      }
    });

    // Each load hides the empty view first; the failure callbacks show it again. Only tabs 0 and 1
    // issue a request, so any other tabId loads nothing.
    pageHelper = new PageHelperBuilder<ResourceWaitListBean.ValueBean.RowsBean>().setDataSource(new PageHelper.DataSource() {
      @Override public void load(int page, int pageSize) {
        llListwsj.setVisibility(View.GONE);
        if (getArguments().getInt("tabId") == 0) {
          mPresenter.getResourceWaitList(userId, zyId, page, pageSize, tiaoxian, workOrderType, fOtStatus, state);
        } else if (getArguments().getInt("tabId") == 1) {
          mPresenter.getResourceHistoryList(userId, zyId, page, pageSize, tiaoxian, workOrderType, fOtStatus, state);
        }
      }
    }).setRecyclerView(xrvResouceinformationList).setRefreshLayout(srfList).setEmptyView(llListwsj).setAdapter(adapter).create();

    List<String> data = new ArrayList<>();

    // The list index becomes the timeout filter: "否" at index 0 sends "0", and "是" at index 1
    // sends "1".
    data.add("否");
    data.add("是");
    dropdownbutton3.setText("是否超时");
    dropdownbutton3.setData(data);
    dropdownbutton3.setOnDropItemSelectListener(new DropdownButton.OnDropItemSelectListener() {
      @Override public void onDropItemSelect(int postion) {
        fOtStatus = postion + "";
        pageHelper.refresh();
      }

      // The no-argument callback clears the filter, and the list reloads with no timeout
      // condition.
      @Override public void onDropItemSelect() {
        fOtStatus = "";
        pageHelper.refresh();
      }
    });
    List<String> dataList = new ArrayList<>();
    dataList.add("新生成");
    dataList.add("处理中");
    dataList.add("验收中");
    dataList.add("已完成");
    dropdownbutton4.setText("工单状态");
    dropdownbutton4.setData(dataList);
    dropdownbutton4.setOnDropItemSelectListener(new DropdownButton.OnDropItemSelectListener() {
      // The index maps onto the status codes bindData checks. For example, "验收中" at index 2 gives
      // state "3".
      @Override public void onDropItemSelect(int postion) {
        // Order states start at 1
        state = (postion + 1) + "";
        // Reloads through the refresh layout instead of calling pageHelper.refresh directly as the
        // timeout dropdown does.
        srfList.autoRefresh();
      }

      @Override public void onDropItemSelect() {
        state = "";
        srfList.autoRefresh();
      }
    });
  }

  @Override public void onUserVisible() {
    super.onUserVisible();
  }

  /**
   * Public hook so the host can reload page one with the current filters.
   */
  public void onRefresh() {
    pageHelper.refresh();
  }

  @Override public void getResourceWaitListSuccess(ResourceWaitListBean resourceWaitListBean) {
    // getValue() must not be null; the page number and rows go to PageHelper, which decides
    // between replacing and appending.
    pageHelper.handleResult(resourceWaitListBean.getValue().getPage(), resourceWaitListBean.getValue().getRows());
  }

  @Override public void getResourceWaitListFailed() {
    // Both spinners are stopped because a failure can come from either a refresh or a load-more.
    // Rows already shown stay, with the empty view laid over them.
    srfList.finishLoadMore();
    srfList.finishRefresh();
    llListwsj.setVisibility(View.VISIBLE);
  }

  @Override public void getResourceHistoryListSuccess(ResourceWaitListBean resourceWaitListBean) {
    // History results use the same bean type and the same paging path as the pending list.
    pageHelper.handleResult(resourceWaitListBean.getValue().getPage(), resourceWaitListBean.getValue().getRows());
  }

  /**
   * Same handling as the pending-list failure, so the two tabs behave alike on errors.
   */
  @Override public void getResourceHistoryListFailed() {
    srfList.finishLoadMore();
    srfList.finishRefresh();
    llListwsj.setVisibility(View.VISIBLE);
  }

  @Override public void onDestroyView() {
    super.onDestroyView();
  }

  /**
   * The host must be a SaoMaZiYuanActivity, or the cast throws ClassCastException. The filter view
   * is asked for code 15 on tab 0 and 16 otherwise.
   */
  @OnClick({ R.id.et_input }) public void onViewClicked(View view) {
    ((SaoMaZiYuanActivity) getActivity()).showFilterView(getArguments().getInt("tabId") == 0 ? 15 : 16);
  }
}
