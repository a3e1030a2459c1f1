/*
 * Lists the current user's storehouse applications for one tab as a paged, pull-to-refresh list,
 * and lets the user view, revoke, return, delete or reopen each record, or show its QR code.
 * onCreateView reads the stored user and the int tabId argument, then initView builds the adapter
 * and calls getData. getData posts the page, the size and a filter to outList for tab 0 or to
 * inList otherwise. Results collect in selectlist, which the adapter shares, and mPage advances
 * after each successful page. The date picker, the host activity's centerHouseType and every row
 * action lead back into getData from page 1.
 */
package com.ck.internalcontrol.ui.centerstorehouse.myapply;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.ck.internalcontrol.R;
import com.ck.internalcontrol.base.CKDBJHGDListBean;
import com.ck.internalcontrol.base.CkMVPBaseFragment;
import com.ck.internalcontrol.bean.ApplyListBean;
import com.ck.internalcontrol.bean.CenterHouseBaseBean;
import com.ck.internalcontrol.bean.CenterHouseBean;
import com.ck.internalcontrol.bean.CenterStoreBeseBean;
import com.ck.internalcontrol.framehelper.retrofit.RequestBodyWrap;
import com.ck.internalcontrol.request.RxCallBack;
import com.ck.internalcontrol.request.RxRequestCenter;
import com.ck.internalcontrol.wedgit.CodeDialog;
import com.ck.internalcontrol.wedgit.CommonDialog;
import com.ck.project.utilmodule.base.recycleradapter.BaseViewHolder;
import com.ck.project.utilmodule.base.recycleradapter.CommonAdapter;
import com.ck.project.utilmodule.base.recycleradapter.OnItemClickListener;
import com.ck.project.utilmodule.utils.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * Must be hosted by CenterHouseMyApplyActivity, because getData and the filter click both cast
 * getActivity() to it.
 */
public class CenterHouseMyApplyFragment extends CkMVPBaseFragment<CenterHouseMyApplyContract.View,
        CenterHouseMyApplyPresenter> implements CenterHouseMyApplyContract.View {

  private String userId;
  private String userToken;
  private String UserName;

  @BindView(R.id.mRecyclerView)
  RecyclerView mRecyclerView;
  @BindView(R.id.srf_list)
  SmartRefreshLayout srfList;
  @BindView(R.id.ll_listwsj)
  LinearLayout llListwsj;
  @BindView(R.id.tv_jhgd_divide)
  TextView tvJhgdDivide;
  @BindView(R.id.tv_sx)
  TextView tvSx;

  private CommonAdapter adapter;
  /**
   * Backing list for the adapter. It is cleared only when a page-1 response arrives and is
   * otherwise appended to, so loaded pages stack in order.
   */
  private List<ApplyListBean.DataBean.ListBean> selectlist = new ArrayList<>();
  /**
   * Gate for results on the inList path. initView sets it false and only onRefresh() sets it true,
   * and only for tab 1, so inList pages are dropped until then.
   */
  private boolean isEnableShow;
  /**
   * Next page to request, counted from 1. The success handlers advance it, and every full reload
   * resets it to 1 before calling getData.
   */
  private int mPage = 1;
  private int mPageSize = 10;
  /**
   * Selects the data source and the row labels: 0 uses outList, and any other value uses inList
   * with the return-order fields.
   */
  private int tabId;

  private String centerUserID;
  /**
   * The bundle should carry an int "tabId". Bundle.getInt returns 0 when the key is missing, which
   * selects the outList tab.
   */
  public static CenterHouseMyApplyFragment newInstance(Bundle bundle) {
    CenterHouseMyApplyFragment fragment = new CenterHouseMyApplyFragment();
    fragment.setArguments(bundle);
    return fragment;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View rootView = inflater.inflate(R.layout.fragment_center_house_my_apply, container, false);
    ButterKnife.bind(this, rootView);

    // Reads the logged-in user from the SP_PEOPLE preferences; centerUserID is sent as person_no
    // in every list, cancel and delete request.
    SharedPreferences sp = getContext().getSharedPreferences("SP_PEOPLE", Context.MODE_PRIVATE);
    userId = sp.getString("UserId", "");
    userToken = sp.getString("UserToken", "");
    UserName = sp.getString("UserName", "");
    tabId = getArguments().getInt("tabId");
    centerUserID = sp.getString("centerUserID", "");

    // initView needs the bound views and the tabId set above, since it triggers the first getData.
    initView();

    return rootView;
  }


  private void initView() {
    isEnableShow = false;
    mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
    initAdapter();
    mRecyclerView.setAdapter(adapter);
    getData(tabId);
    // Load more reuses mPage as the last success left it, which already points at the next page.
    // Refresh resets it to 1 so that the success handler clears the list.
    srfList.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
      @Override
      public void onLoadMore(RefreshLayout refreshLayout) {
        getData(tabId);
      }

      @Override
      public void onRefresh(RefreshLayout refreshLayout) {
        mPage = 1;
        getData(tabId);
      }
    });

  }

  /**
   * Shows or hides the revoke, return and delete action rows of one row and always hides
   * ll_chuli_tg. Each status branch calls it, so a recycled row does not keep another record's
   * buttons.
   */
  public void showState(BaseViewHolder holder, boolean isChexia,
                        boolean isReturn, boolean isDelete, boolean isSubmit) {
    holder.getView(R.id.ll_chexia).setVisibility(isChexia ? View.VISIBLE : View.GONE);
    holder.getView(R.id.ll_return).setVisibility(isReturn ? View.VISIBLE : View.GONE);
    holder.getView(R.id.ll_delete).setVisibility(isDelete ? View.VISIBLE : View.GONE);
    holder.getView(R.id.ll_chuli_tg).setVisibility(View.GONE);

  }


  private void initAdapter() {
    (adapter = new CommonAdapter<ApplyListBean.DataBean.ListBean>(getContext(), R.layout.item_center_house_my_apply, selectlist) {
      @Override
      protected void onBindData(BaseViewHolder holder, ApplyListBean.DataBean.ListBean bean, int position) {
        // Texts, visibilities and labels are set on every bind because the holder may still carry
        // a previous record's state.
        holder.getView(R.id._ly_an).setVisibility(View.VISIBLE);
        holder.setText(R.id.tv_tesk_name, bean.getIso_bn());
        holder.setText(R.id.tv_tesk_subject, bean.getStorage_name());
        holder.setText(R.id.tv_tesk_shuoming, bean.getCreate_time());
        holder.setText(R.id.tv_tesk3, bean.getMemo());

        LinearLayout lockcode = (LinearLayout) holder.getView(R.id.ll_lockcode);
        // Tab 1 items are return orders, so the memo caption reads 退库备注 instead of 申请备注.
        if (tabId == 1) {
          holder.setText(R.id.item_tv_3, "退库备注");
        } else {
          holder.setText(R.id.item_tv_3, "申请备注");

        }

        // Only status "2" rows show the QR code link.
        if (bean.getStatus().equals("2")) {
          lockcode.setVisibility(View.VISIBLE);
        } else {
          lockcode.setVisibility(View.GONE);
        }

        TextView tv_code = holder.getTextView(R.id.tv_code);
        tv_code.setText(Html.fromHtml("<u>查看二维码</u>"));


        // The default label is 撤销. Statuses 2 and 6, and the tab 1 overrides below, switch it to
        // 查看, and the ll_chexia click handler reads this label to choose its action.
        holder.setText(R.id.ll_chexia_tv, "撤销");
        // The status picks the buttons and the badge: 1 and 2 show the first action, 3 and 4 show
        // return, 5 shows delete, and 6 shows the first action labelled 查看.
        if (bean.getStatus().equals("1")) {
          showState(holder, true, false, false, false);
          holder.getView(R.id.iv_type)
              .setBackground(getActivity().getResources().getDrawable(R.drawable.center_store_new_dfh));
        } else if (bean.getStatus().equals("2")) {
          showState(holder, true, false, false, false);
          holder.getView(R.id.iv_type)
              .setBackground(getActivity().getResources().getDrawable(R.drawable.center_store_title_dcl));
          holder.setText(R.id.ll_chexia_tv, "查看");
        } else if (bean.getStatus().equals("3")) {
          showState(holder, false, true, false, false);
          holder.getView(R.id.iv_type)
              .setBackground(getActivity().getResources().getDrawable(R.drawable.center_store_title_yck));
        } else if (bean.getStatus().equals("4")) {
          showState(holder, false, true, false, false);
          holder.getView(R.id.iv_type)
              .setBackground(getActivity().getResources().getDrawable(R.drawable.center_store_title_yck));
        } else if (bean.getStatus().equals("5")) {
          showState(holder, false, false, true, true);
          holder.getView(R.id.iv_type)
              .setBackground(getActivity().getResources().getDrawable(R.drawable.center_store_title_dtj));
        } else if (bean.getStatus().equals("6")) {
          holder.setText(R.id.ll_chexia_tv, "查看");
          showState(holder, true, false, false, true);
          holder.getView(R.id.iv_type)
              .setBackground(getActivity().getResources().getDrawable(R.drawable.center_store_title_ybh));
        }
        // For tab 1 this block runs after the mapping above and overrides it. Status 1 keeps
        // revoke, and 2 to 4 become 查看 with their own badges. Other statuses change only when
        // check_status is "4": status 6 with check_status "4", for example, ends with 查看 and the
        // center_store_ybh badge. The linked order number rel_iso_bn is shown only on this tab.
        if (tabId == 1) {
          if (bean.getStatus().equals("1")) {
            showState(holder, true, false, false, false);
            holder.getView(R.id.iv_type)
                .setBackground(getActivity().getResources().getDrawable(R.drawable.center_store_new_dfh));
          } else if (bean.getStatus().equals("2") || bean.getStatus().equals("3")) {
            holder.setText(R.id.ll_chexia_tv, "查看");
            showState(holder, true, false, false, true);
            holder.getView(R.id.iv_type)
                .setBackground(getActivity().getResources().getDrawable(R.drawable.center_store_new_frk));
          } else if (bean.getStatus().equals("4")) {
            holder.setText(R.id.ll_chexia_tv, "查看");
            showState(holder, true, false, false, true);
            holder.getView(R.id.iv_type)
                .setBackground(getActivity().getResources().getDrawable(R.drawable.center_store_new_yrk));
          } else {
            if (bean.getCheck_status().equals("4")) {
              holder.setText(R.id.ll_chexia_tv, "查看");
              showState(holder, true, false, false, true);
              holder.getView(R.id.iv_type)
                  .setBackground(getActivity().getResources().getDrawable(R.drawable.center_store_ybh));
            }
          }

          holder.getView(R.id.yth_tv_ll).setVisibility(View.VISIBLE);
          holder.setText(R.id.yth_tv, bean.getRel_iso_bn());
        } else {
          holder.getView(R.id.yth_tv_ll).setVisibility(View.GONE);
        }
        holder.getView(R.id.ll_chexia).setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            TextView llChexiaTv = (TextView) holder.getView(R.id.ll_chexia_tv);
            // The action follows the label set during binding: 查看 opens the detail route with type
            // "apply", and any other label asks for confirmation and then revokes.
            if ("查看".equals(llChexiaTv.getText().toString().trim())) {
              ARouter.getInstance().build("/center/apply/myapplydetail").withString("iso_bn", bean.getIso_bn())
                  .withString("iso_id", bean.getIso_id())
                  .withString("type", "apply").withString("tabId", String.valueOf(tabId))
                  .navigation();
            } else {
              CommonDialog.showLoading(getActivity(), new CommonDialog.CustomConfirmInterface() {
                @Override
                public void confirmSureButtonClick() {
                  // Tab 1 calls the two-argument overload, which posts to tkoutCancel; other tabs
                  // post to outCancel.
                  if (tabId == 1) {
                    cancelBill("tk", bean.getIso_bn());
                  } else {
                    cancelBill(bean.getIso_bn());
                  }
                }

                @Override
                public void confirmCancalButtonClick() {

                }
              }, "确定撤销当前出库申请？撤销后将无法领用物料。");
            }
          }
        });
        // Opens the return screen for this record with type "return"; the button is reachable only
        // where the status mapping made it visible.
        holder.getView(R.id.ll_return).setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            ARouter.getInstance().build("/center/apply/applyreturn").withString("iso_bn", bean.getIso_bn())
                .withString("iso_id", bean.getIso_id())
                .withString("type", "return").withString("tabId", String.valueOf(tabId))
                .navigation();
          }
        });
        // Deletes the draft by iso_id after confirmation; draftsDel reloads from page 1 when it
        // succeeds.
        holder.getView(R.id.ll_delete).setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            CommonDialog.showLoading(getActivity(), new CommonDialog.CustomConfirmInterface() {
              @Override
              public void confirmSureButtonClick() {
                draftsDel(bean.getIso_id());
              }

              @Override
              public void confirmCancalButtonClick() {

              }
            }, "申请删除将释放对应成本中心预算！");
          }
        });

        // Opens a CodeDialog that carries the order number, the tab and the storage name.
        tv_code.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            CodeDialog codeDialog = new CodeDialog(getActivity());
            codeDialog.show();
            codeDialog.setCode(bean.getIso_bn(), String.valueOf(tabId), bean.getStorage_name());

          }
        });

      }
    }).setOnItemClickListener(new OnItemClickListener() {
      @Override
      public void onItemClick(View view, int position) {

        // Status "5" rows reopen in CenterStoreApplyAgainActivity with the record's fields, plus
        // its item list as a Serializable extra. Other rows open the detail route with type
        // "apply".
        if (selectlist.get(position).getStatus().equals("5")) {
          Intent intentdk = new Intent(getActivity(), CenterStoreApplyAgainActivity.class);
          intentdk.putExtra("iso_id", selectlist.get(position).getIso_id());
          intentdk.putExtra("iso_id", selectlist.get(position).getIso_id());
          intentdk.putExtra("memo", selectlist.get(position).getMemo());
          intentdk.putExtra("create_time", selectlist.get(position).getCreate_time());
          intentdk.putExtra("project_code", selectlist.get(position).getProject_code());
          intentdk.putExtra("project_name", selectlist.get(position).getProject_name());
          intentdk.putExtra("selectItem", (Serializable) selectlist.get(position).getItems());
          startActivity(intentdk);
        } else {
          ARouter.getInstance().build("/center/apply/myapplydetail").withString("iso_bn", selectlist.get(position).getIso_bn())
              .withString("iso_id", selectlist.get(position).getIso_id())
              .withString("type", "apply").withString("tabId", String.valueOf(tabId)).navigation();
        }

      }
    });
  }


  /**
   * Reloads from page 1 whenever the fragment becomes visible again, so changes made on other
   * screens appear.
   */
  @Override
  public void onUserVisible() {
    super.onUserVisible();
    mPage = 1;
    getData(tabId);
  }

  /**
   * Full reload. On tab 1 it also opens the isEnableShow gate so that inList results are applied.
   */
  public void onRefresh() {

    if (tabId == 1) {
      isEnableShow = true;
    }
    mPage = 1;
    getData(tabId);
  }

  /**
   * The presenter's list callbacks do nothing here; the list loads through getData instead.
   */
  @Override
  public void getJiHuaGongDanDBListSuccess(List<CKDBJHGDListBean.ValueBean.RowsBean> bean) {

  }

  @Override
  public void getJiHuaGongDanDBListFailed() {

  }

  @Override
  public void getJiHuaGongDanYBListSuccess(List<CenterHouseBean> bean) {

  }

  @Override
  public void getJiHuaGongDanYBListFailed() {

  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();

  }

  /**
   * The date label opens the date picker. The filter label asks the host activity to show its
   * filter view.
   */
  @OnClick({R.id.tv_sx, R.id.tv_jhgd_divide})
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.tv_jhgd_divide:
        showTimePicker();
        break;
      case R.id.tv_sx:
        ((CenterHouseMyApplyActivity) getActivity()).showFilterView();
        break;
    }
  }

  /**
   * Request code 10 triggers a full reload when the result is RESULT_OK or -5; any other result is
   * ignored.
   */
  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (requestCode == 10) {
      if (resultCode == Activity.RESULT_OK) {
        onRefresh();
      } else if (resultCode == -5) {
        onRefresh();
      }
    }
  }


  /**
   * Builds {page, size, filter:{person_no, create_time?, status?}}. create_time is sent only when
   * the date label holds a picked date rather than being empty or showing the 选择时间 placeholder.
   * status is sent only when the host's centerHouseType is not empty.
   */
  private void getData(int tabId) {
    HashMap<String, Object> params = new HashMap<>();
    params.put("page", mPage);
    params.put("size", mPageSize);
    HashMap<String, Object> filter = new HashMap<>();
    filter.put("person_no", centerUserID);
    if (!"".equals(tvJhgdDivide.getText().toString().trim()) && !"选择时间".equals(tvJhgdDivide.getText().toString().trim())) {
      filter.put("create_time", tvJhgdDivide.getText().toString().trim());
    }
    String status = ((CenterHouseMyApplyActivity) getActivity()).centerHouseType;

    if (!"".equals(status)) {
      filter.put("status", status);
    }
    params.put("filter", filter);

    // Tab 0 lists from outList and every other tab from inList; both success handlers apply the
    // same paging steps.
    if (tabId == 0) {

      RxRequestCenter.queryData(getActivity()
          , RxRequestCenter.getCenterHouseApi().outList(RequestBodyWrap.wrap(params))
          , new RxCallBack<ApplyListBean>() {
            @Override
            public void onSuccess(ApplyListBean bean) {

              // The spinners stop first, so a null or list-less response still ends the refresh;
              // in that case the list and mPage stay unchanged.
              srfList.finishLoadMore();
              srfList.finishRefresh();
              if (bean != null && bean.getData() != null) {
                if (bean.getData().getList() == null) {
                  return;
                }
                // Page 1 replaces the list and toggles the empty view; later pages append.
                if (mPage == 1) {
                  selectlist.clear();
                  if (bean.getData().getList().isEmpty()) {
                    llListwsj.setVisibility(View.VISIBLE);
                  } else {
                    llListwsj.setVisibility(View.GONE);
                  }
                }

                selectlist.addAll(bean.getData().getList());
                adapter.notifyDataSetChanged();

                // End check, traced with size 10 and total 25. Page 1 gives 10 < 25, so mPage
                // becomes 2. Page 2 gives 20 < 25, so mPage becomes 3. Page 3 gives 30 >= 25, so
                // load more is switched off.
                int all = mPage * mPageSize;
                if (all >= bean.getData().getTotal()) {
                  //数据全部加载完毕
                  srfList.setNoMoreData(true);
                  srfList.finishLoadMoreWithNoMoreData();
                } else {
                  //成功获取更多数据
                  mPage++;
                  srfList.setNoMoreData(false);
                }

              }
            }

            @Override
            public void onFailed(String error) {
              srfList.finishLoadMore();
              srfList.finishRefresh();
            }
          });
    } else {
      RxRequestCenter.queryData(getActivity()
          , RxRequestCenter.getCenterHouseApi().inList(RequestBodyWrap.wrap(params))
          , new RxCallBack<ApplyListBean>() {
            @Override
            public void onSuccess(ApplyListBean bean) {

              srfList.finishLoadMore();
              srfList.finishRefresh();

              // inList results are dropped unless onRefresh() has set isEnableShow.
              if (!isEnableShow) {
                return;
              }
              isEnableShow = true;
              if (bean != null && bean.getData() != null) {
                if (bean.getData().getList() == null) {
                  return;
                }
                if (mPage == 1) {
                  selectlist.clear();
                  if (bean.getData().getList().isEmpty()) {
                    llListwsj.setVisibility(View.VISIBLE);
                  } else {
                    llListwsj.setVisibility(View.GONE);
                  }
                }

                selectlist.addAll(bean.getData().getList());
                adapter.notifyDataSetChanged();

                int all = mPage * mPageSize;
                if (all >= bean.getData().getTotal()) {
                  //数据全部加载完毕
                  srfList.setNoMoreData(true);
                  srfList.finishLoadMoreWithNoMoreData();
                } else {
                  //成功获取更多数据
                  mPage++;
                  srfList.setNoMoreData(false);
                }

              }
            }

            @Override
            public void onFailed(String error) {
              srfList.finishLoadMore();
              srfList.finishRefresh();
            }
          });
    }


  }

  /**
   * Deletes one draft by id for this person. When the success flag is "true" the list reloads from
   * page 1; any other reply leaves the screen as it is.
   */
  private void draftsDel(String id) {
    HashMap<String, Object> params = new HashMap<>();
    params.put("person_no", centerUserID);
    params.put("id", id);

    RxRequestCenter.queryData(getActivity()
        , RxRequestCenter.getCenterHouseApi().draftsDel(RequestBodyWrap.wrap(params))
        , new RxCallBack<CenterStoreBeseBean>() {
          @Override
          public void onSuccess(CenterStoreBeseBean bean) {
            if ("true".equals(bean.getSuccess())) {

              mPage = 1;
              getData(tabId);
            }
          }

          @Override
          public void onFailed(String error) {

          }
        });
  }

  /**
   * Revokes an outbound application by order number. On success it reloads from page 1 and shows
   * the success text; otherwise it shows the server's error.
   */
  private void cancelBill(String id) {
    HashMap<String, Object> params = new HashMap<>();
    params.put("person_no", centerUserID);
    params.put("iso_bn", id);

    RxRequestCenter.queryData(getActivity()
        , RxRequestCenter.getCenterHouseApi().outCancel(RequestBodyWrap.wrap(params))
        , new RxCallBack<CenterHouseBaseBean>() {
          @Override
          public void onSuccess(CenterHouseBaseBean bean) {
            if ("true".equals(bean.getSuccess())) {

              mPage = 1;
              getData(tabId);
              ToastUtils.getInstance().showToast(getActivity(), "申请单撤销成功");
            } else {
              ToastUtils.getInstance().showToast(getActivity(), bean.getError());
            }
          }

          @Override
          public void onFailed(String error) {

          }
        });
  }

  /**
   * Tab 1 variant of cancelBill: it posts the same person_no and iso_bn body to tkoutCancel and
   * reports with the return-order message. The first argument is not sent.
   */
  private void cancelBill(String type, String id) {
    HashMap<String, Object> params = new HashMap<>();
    params.put("person_no", centerUserID);
    params.put("iso_bn", id);

    RxRequestCenter.queryData(getActivity()
        , RxRequestCenter.getCenterHouseApi().tkoutCancel(RequestBodyWrap.wrap(params))
        , new RxCallBack<CenterHouseBaseBean>() {
          @Override
          public void onSuccess(CenterHouseBaseBean bean) {
            if ("true".equals(bean.getSuccess())) {
              mPage = 1;
              getData(tabId);
              ToastUtils.getInstance().showToast(getActivity(), "退库单撤销成功");
            } else {
              ToastUtils.getInstance().showToast(getActivity(), bean.getError());
            }
          }

          @Override
          public void onFailed(String error) {

          }
        });
  }


  private void showTimePicker() {
    // Added to the start bound's minutes; at 0 the bound is unchanged.
    int delayTime = 00;//时间延迟

    Calendar mCalendar = Calendar.getInstance();

    // The picker allows only dates between these fixed start and end bounds, and it opens on the
    // current time.
    Calendar startDate = Calendar.getInstance();
    startDate.set(2021, 0, 1, 0, 0, 0);
    startDate.set(startDate.get(Calendar.YEAR),
        startDate.get(Calendar.MONTH),
        startDate.get(Calendar.DAY_OF_MONTH),
        startDate.get(Calendar.HOUR_OF_DAY),
        startDate.get(Calendar.MINUTE) + delayTime,
        startDate.get(Calendar.SECOND));

    Calendar endDate = Calendar.getInstance();
    endDate.set(2030, 0, 1, 0, 0, 0);

    // Only the year, month and day wheels are enabled.
    TimePickerView pvTime = new TimePickerBuilder(getActivity(), new OnTimeSelectListener() {
      @Override
      public void onTimeSelect(Date date, View v) {//选中事件回调
        // The picked day is shown as yyyy-MM-dd padded with spaces. getData trims it before
        // sending it as create_time, and the list reloads from page 1.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String format = sdf.format(date);
        tvJhgdDivide.setText(" " + format + " ");
        mPage = 1;
        getData(tabId);
      }
    })
        .setType(new boolean[]{true, true, true, false, false, false})
        .setLabel("年", "月", "日", "时", "分", "秒")
        .isCenterLabel(false)
        .setRangDate(startDate, endDate)
        .setDate(mCalendar)
        .build();
    pvTime.show();
  }
}
