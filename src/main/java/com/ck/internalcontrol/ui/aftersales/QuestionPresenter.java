/*
 * Presenter for the after-sales question list. It loads filter key lists and paged question rows
 * from the server and reports each result to mView through its success or error callbacks. It also
 * helps the activity build the UI: the four status tabs, the filter panel, per-row click targets
 * and action buttons, and the paging and empty state after each page arrives. setTypeLogo switches
 * on positions 0 to 3, the same range as the four tabs initTab adds in order. getList shows a
 * loading dialog that both of its callbacks close.
 */
package com.ck.internalcontrol.ui.aftersales;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ck.internalcontrol.R;
import com.ck.internalcontrol.base.CkBasePresenterImpl;
import com.ck.internalcontrol.bean.AfterSaleQuestionBean;
import com.ck.internalcontrol.bean.ComplaintMethodBean;
import com.ck.internalcontrol.framehelper.retrofit.RequestBodyWrap;
import com.ck.internalcontrol.request.RxCallBack;
import com.ck.internalcontrol.request.RxRequestCenter;
import com.ck.internalcontrol.ui.InternalControlWebActivity;
import com.ck.internalcontrol.utils.StringUtil;
import com.ck.internalcontrol.utils.Util;
import com.ck.internalcontrol.wedgit.ButtonClickUtils;
import com.ck.internalcontrol.wedgit.ProgressDialog;
import com.ck.internalcontrol.wedgit.TabItemConnectClickListener;
import com.ck.internalcontrol.wedgit.filterview.MyFilterBean;
import com.ck.internalcontrol.wedgit.filterview.MyFilterHelpter;
import com.ck.internalcontrol.wedgit.filterview.MyFilterView;
import com.ck.project.utilmodule.base.recycleradapter.BaseViewHolder;
import com.ck.project.utilmodule.base.recycleradapter.CommonAdapter;
import com.ck.project.utilmodule.utils.ToastUtils;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class QuestionPresenter extends CkBasePresenterImpl<QuestionContract.View> implements QuestionContract.Presenter {

    @Override
    public void getRentAndSaleKey(final Context context, final String pageKey) {
        // A failed request and an empty or null list both go to getRentAndSaleKeyError, so the
        // view handles a single error path. pageKey is passed back on success so the view can tell
        // which key list arrived.
        RxRequestCenter.queryData(context, RxRequestCenter.api2(false).getRentAndSaleKey(pageKey), new RxCallBack<List<ComplaintMethodBean>>() {
            @Override
            public void onFailed(String str) {
                mView.getRentAndSaleKeyError();
            }

            @Override
            public void onSuccess(List<ComplaintMethodBean> keyBean) {
                if (keyBean != null && keyBean.size() > 0) {
                    mView.getRentAndSaleKeySuccess(keyBean, pageKey);
                } else {
                    mView.getRentAndSaleKeyError();
                }
            }
        });
    }


    /**
     * Tabs are added in order, so their positions are 0 to 3. TabLayout selects the first tab when
     * it is added, before the listener is attached, so that first selection is not reported to the
     * listener.
     */
    public void initTab(TabLayout approvalTab, final TabItemConnectClickListener listener){
        approvalTab.addTab(approvalTab.newTab().setText("待响应"));
        approvalTab.addTab(approvalTab.newTab().setText("待处理"));
        approvalTab.addTab(approvalTab.newTab().setText("待验收"));
        approvalTab.addTab(approvalTab.newTab().setText("已办结"));
        approvalTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Only a change of selection reaches the listener; reselecting the current tab
                // does nothing.
                listener.onClick(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    /**
     * Returns "" when type is empty, when the map is null, or when the key is absent. A key that
     * is present but mapped to null returns null.
     */
    public String setTypeTitle(String type,Map<String,String> cardnameMap){
        if (StringUtil.isEmpty(type) || cardnameMap == null) {
            return "";
        }
        if (cardnameMap.containsKey(type)){
            return cardnameMap.get(type);
        }else {
            return "";
        }
    }

    public void setTypeLogo(List<ComplaintMethodBean> billList, List<ComplaintMethodBean> questionList, final QuestionListActivity context,
                            final BaseViewHolder holder, final AfterSaleQuestionBean.RowsBean bean,
                            View item, String type, View act_ll1, final TextView act1,
                            ImageView act1im, View act_ll3, final TextView act3, ImageView act3im,
                            View action_panel, final String table_type, final int mPosition,
                            final String userToken) {
        // A null type returns before any listener is set, so a recycled row keeps the listeners
        // and visibility from its previous binding.
        if (type == null) {
            return;
        }
        // Tapping anywhere on the row opens the questionnaire in detail mode. For id A1 and token
        // T the URL ends with
        // "h5-ext/afterWorkOrder.html#/questionnaire?id=A1&token=T&type=detail".
        item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!ButtonClickUtils.isFastDoubleClick()) {
                    Bundle bundle = new Bundle();
                    bundle.putString("procinstid", bean.getpROC_INST_ID_());
                    bundle.putString("webUrl", Util.baseUrl + "h5-ext/afterWorkOrder.html#/questionnaire?id=" + bean.getpROC_INST_ID_() + "&token="+ userToken +"&type=detail");
                    context.readyGo(InternalControlWebActivity.class, bundle);
                }
            }
        });
        act_ll1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The branch is chosen by the label the button currently shows, not by the tab
                // position. A label of 转单 routes to the transfer screen; any other label opens the
                // questionnaire without the type=detail suffix. SendAfterSalesActivity reads the
                // dealer_id, taskId, dispatch_role, iszj and positioncode extras.
                if (holder.getTextView(R.id.tv_action_1).getText().toString().trim().equals("转单")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("dealer_id", bean.getdEALER_ID());
                    bundle.putString("taskId", bean.gettASK_ID());
                    bundle.putString("instid", bean.getpROC_INST_ID_());
                    bundle.putString("dispatch_role", bean.getdISPATCH_ROLE());
                    bundle.putBoolean("iszj", true);
                    bundle.putString("positioncode", bean.getqUESTION_ONE_LEVEL());
                    ARouter.getInstance().build("/center/aftersale/send").with(bundle).navigation();
                }else {
                    if (!ButtonClickUtils.isFastDoubleClick()) {
                        Bundle bundle = new Bundle();
                        bundle.putString("procinstid", bean.getpROC_INST_ID_());
                        bundle.putString("webUrl", Util.baseUrl + "h5-ext/afterWorkOrder.html#/questionnaire?id=" + bean.getpROC_INST_ID_() + "&token="+ userToken);
                        context.readyGo(InternalControlWebActivity.class, bundle);
                    }
                }
            }
        });
        act_ll3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same routing as the first action button, decided by the text of tv_action_3. In
                // tab 1 this button is labelled 转单, so it opens the transfer screen.
                if (holder.getTextView(R.id.tv_action_3).getText().toString().trim().equals("转单")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("dealer_id", bean.getdEALER_ID());
                    bundle.putString("taskId", bean.gettASK_ID());
                    bundle.putString("instid", bean.getpROC_INST_ID_());
                    bundle.putString("dispatch_role", bean.getdISPATCH_ROLE());
                    bundle.putBoolean("iszj", true);
                    bundle.putString("positioncode", bean.getqUESTION_ONE_LEVEL());
                    ARouter.getInstance().build("/center/aftersale/send").with(bundle).navigation();
                }else {
                    if (!ButtonClickUtils.isFastDoubleClick()) {
                        Bundle bundle = new Bundle();
                        bundle.putString("procinstid", bean.getpROC_INST_ID_());
                        bundle.putString("webUrl", Util.baseUrl + "h5-ext/afterWorkOrder.html#/questionnaire?id=" + bean.getpROC_INST_ID_() + "&token="+ userToken);
                        context.readyGo(InternalControlWebActivity.class, bundle);
                    }
                }
            }
        });

        // Sets up the action buttons for each tab: tabs 0 and 2 show one button, tab 1 shows two,
        // and tab 3 hides the panel. A position outside 0 to 3 leaves the row's visibility as it
        // was.
        switch (mPosition) {
            case 0:
                action_panel.setVisibility(View.VISIBLE);
                act1im.setBackgroundResource(R.drawable.ic_after_sale_xy);
                act1.setText("响应");
                act_ll1.setVisibility(View.VISIBLE);
                act_ll3.setVisibility(View.GONE);
                break;
            case 1:
                action_panel.setVisibility(View.VISIBLE);
                act1im.setBackgroundResource(R.drawable.ic_after_sale_detail);
                act3im.setBackgroundResource(R.drawable.ic_after_sale_zbill);
                act1.setText("处理");
                act3.setText("转单");
                act_ll1.setVisibility(View.VISIBLE);
                act_ll3.setVisibility(View.VISIBLE);
                break;
            case 2:
                action_panel.setVisibility(View.VISIBLE);
                act1im.setBackgroundResource(R.drawable.ic_nk_df_query);
                act1.setText("验收");
                act_ll1.setVisibility(View.VISIBLE);
                act_ll3.setVisibility(View.GONE);
                break;
            case 3:
                action_panel.setVisibility(View.GONE);
                break;
        }
        // For the "my" table type, the panel is hidden whichever tab is active.
        if (table_type.equals("my")) {
            action_panel.setVisibility(View.GONE);
        }
    }


    @Override
    public void getList(final Context context, final int pageSize, final int page, final String TABLE_TYPE,
                        final String ywKey, final String billKey, final String questionKey,
                        final String isReturn,final String type) {
        // page, pageSize and tableType are always sent. Each filter is added only when it is
        // non-empty, so an unset filter is left out of the body instead of being sent blank.
        Map<String,Object> requestBody = new HashMap<>();
        requestBody.put("page",page);
        requestBody.put("pageSize",pageSize);
        requestBody.put("tableType",TABLE_TYPE);
        if (StringUtil.isNotEmpty(ywKey)){
            requestBody.put("businessType",ywKey);
        }
        if (StringUtil.isNotEmpty(billKey)){
            requestBody.put("orderType",billKey);
        }
        if (StringUtil.isNotEmpty(questionKey)){
            requestBody.put("questionOneLevel",questionKey);
        }
        if (StringUtil.isNotEmpty(isReturn)){
            requestBody.put("isCustomer",isReturn);
        }
        // The loading dialog opens before the request and is closed in both callbacks, so a
        // failure does not leave it on screen.
        ProgressDialog.showLoading(context,"加载中");
        RxRequestCenter.queryData(context, RxRequestCenter.api2(false).qualityList(RequestBodyWrap.wrap(requestBody)), new RxCallBack<AfterSaleQuestionBean>() {
            @Override
            public void onFailed(String str) {
                ProgressDialog.stopLoading();
                // A failed request shows a toast and also tells the view, so the list can end its
                // refresh state.
                ToastUtils.getInstance().showToast(context,"网络异常");
                mView.getListError();
            }

            @Override
            public void onSuccess(AfterSaleQuestionBean listBeans) {
                ProgressDialog.stopLoading();
                // A null body is treated like a failure.
                if (listBeans != null) {
                    mView.getListSuccess(listBeans);
                } else {
                    mView.getListError();
                }
            }
        });
    }

    /**
     * Linear search that returns the name of the first bean whose key equals type, or "" when none
     * matches.
     */
    public String getTypeValue(String type,List<ComplaintMethodBean> dataShowList){
        for (ComplaintMethodBean bean : dataShowList){
            if (type.equals(bean.getKey())){
                return bean.getName();
            }
        }
        return "";
    }

    public void setList(AfterSaleQuestionBean listBeans, List<AfterSaleQuestionBean.RowsBean> mBeanList
            , CommonAdapter listAdapter,
                        SmartRefreshLayout srfList, RelativeLayout emptyLL, int page) {
        // Both the refresh and the load-more indicators are ended whichever one started this load.
        srfList.finishLoadMore();
        srfList.finishRefresh();
        if (listBeans != null && listBeans.getRows() != null && listBeans.getRows().size() != 0) {
            srfList.setVisibility(View.VISIBLE);
            emptyLL.setVisibility(View.GONE);
            // Page 1 replaces the current rows; any later page appends to them.
            if (1 == page) {
                mBeanList.clear();
                mBeanList.addAll(listBeans.getRows());
            } else {
                mBeanList.addAll(listBeans.getRows());
            }
            listAdapter.notifyDataSetChanged();
            // Compares the total with page * 20. For total 45, page 2 gives 40 < 45, so load-more
            // stays on; page 3 gives 60, so load-more turns off and the no-more-data footer is
            // shown.
            if (listBeans.getTotal().intValue() > (page * 20)) {
                srfList.setEnableLoadMore(true);
            } else {
                srfList.setEnableLoadMore(false);
                srfList.finishLoadMoreWithNoMoreData();
            }
        } else {
            // An empty first page shows the empty view. An empty later page keeps the rows already
            // loaded on screen and only turns load-more off.
            if (1 == page) {
                emptyLL.setVisibility(View.VISIBLE);
                srfList.setVisibility(View.GONE);
            } else {
                emptyLL.setVisibility(View.GONE);
            }
            srfList.setEnableLoadMore(false);
        }
    }

    public void  initFilter(Context context, MyFilterView filterview,
                            List<ComplaintMethodBean> ywList, List<ComplaintMethodBean> billList, List<ComplaintMethodBean> questionList){
        // Three groups come from the given key lists, plus one question-type group from
        // MyFilterHelpter; the whole list replaces the filter view's data.
        List<MyFilterBean> list = new ArrayList<>();

        list.add(MyFilterHelpter.addDefaultType(ywList,"35", "原业务类型"));
        list.add(MyFilterHelpter.addDefaultType(billList,"36", "原工单类型"));
        list.add(MyFilterHelpter.addDefaultType(questionList,"37", "问题单类别"));
        list.add(MyFilterHelpter.addQuestionType());

        filterview.updateData(list);
    }

}
