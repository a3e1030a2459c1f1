/*
 * Shows a list of storehouse rows for approval and routes taps on a row or its buttons to other
 * screens through ARouter. onCreateView binds the views with ButterKnife, reads the signed-in
 * user's id, token and name from the "SP_PEOPLE" preferences, reads tabId from the arguments, and
 * then builds the list. The list is filled from three fixed rows held in selectlist. getData
 * fetches turn dimensions, replaces the local dimension table when the reply has any, and then
 * passes six locally built rows to getJiHuaGongDanDBListSuccess. The filter button hands control
 * to the host activity, so that activity must be CenterHouseMyApproveActivity.
 */
package com.ck.internalcontrol.ui.centerstorehouse.approve;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ck.internalcontrol.R;
import com.ck.internalcontrol.R2;
import com.ck.internalcontrol.base.CKDBJHGDListBean;
import com.ck.internalcontrol.base.CkMVPBaseFragment;
import com.ck.internalcontrol.bean.CenterHouseBean;
import com.ck.internalcontrol.bean.OfflineTurnsDimenBean;
import com.ck.internalcontrol.database.CommonDatabase;
import com.ck.internalcontrol.framehelper.retrofit.RequestBodyWrap;
import com.ck.internalcontrol.request.RxRequestCenter;
import com.ck.internalcontrol.wedgit.CommonDialog;
import com.ck.project.utilmodule.base.recycleradapter.BaseViewHolder;
import com.ck.project.utilmodule.base.recycleradapter.CommonAdapter;
import com.ck.project.utilmodule.base.recycleradapter.OnItemClickListener;
import com.facebook.stetho.common.LogUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Acts as the view side of the contract, so the presenter reports list loads through the success
 * and failed callbacks below.
 */
public class CenterHouseMyApproveFragment extends CkMVPBaseFragment<CenterHouseMyApproveContract.View, CenterHouseMyApprovePresenter> implements CenterHouseMyApproveContract.View {

    @BindView(R2.id.xrv_planningworkorder_list)
    RecyclerView mRecyclerView;
    private CommonAdapter adapter;
    @BindView(R2.id.ll_listwsj)
    LinearLayout llListwsj;
    @BindView(R2.id.srf_list)
    SmartRefreshLayout srfList;
    @BindView(R2.id.tv_jhgd_divide)
    Button tvJhgdDivide;
    @BindView(R2.id.tv_sx)
    TextView tvSx;
    /**
     * Filled once per view creation; getString falls back to an empty string when a key is absent.
     */
    private String userId, userToken, UserName;
    /**
     * getInt returns 0 when the bundle has no "tabId" entry.
     */
    private int tabId;
    private List<CenterHouseBean> selectlist = new ArrayList<>();

    /**
     * onCreateView calls getArguments() without a null check, so the fragment must be created here
     * with a non-null bundle.
     */
    public static CenterHouseMyApproveFragment newInstance(Bundle bundle) {
        CenterHouseMyApproveFragment fragment = new CenterHouseMyApproveFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_center_house_my_approve,
                container, false);
        // Must run before initView, because mRecyclerView and the other bound fields are null
        // until binding.
        ButterKnife.bind(this, view);

        // getContext() is only non-null while the fragment is attached, which holds during
        // onCreateView.
        SharedPreferences sp = getContext().getSharedPreferences("SP_PEOPLE", Context.MODE_PRIVATE);
        userId = sp.getString("UserId", "");
        userToken = sp.getString("UserToken", "");
        UserName = sp.getString("UserName", "");

        tabId = getArguments().getInt("tabId");

        tvJhgdDivide.setText("地块");
        initView();
        return view;

    }


    private void initView() {


        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        initAdapter();
        mRecyclerView.setAdapter(adapter);

    }

    /**
     * Clears selectlist and refills it. The list is a field that outlives the view,
     * so every call resets it to the same three rows.
     */
    private void initAdapter() {

        selectlist.clear();
        selectlist.add(new CenterHouseBean("仓库1", 1));
        selectlist.add(new CenterHouseBean("仓库2", 2));
        selectlist.add(new CenterHouseBean("仓库3", 3));
        // The adapter keeps the selectlist instance itself, so its rows are whatever that field
        // holds.
        adapter = new CommonAdapter<CenterHouseBean>(getContext(), R.layout.item_center_house_my_approve, selectlist) {

            @Override
            protected void onBindData(BaseViewHolder holder, CenterHouseBean item, int position) {
                LinearLayout ll_lockcode = holder.getView(R.id.ll_lockcode);
                // The lock-code row is hidden for every item, whatever its data.
                ll_lockcode.setVisibility(View.GONE);
                View iv_type = holder.getView(R.id.iv_type);
                iv_type.setBackground(getActivity().getResources().getDrawable(R.drawable.center_store_title_dcl));
                holder.setText(R.id.name, item.getName());
                // The count is turned into a decimal string before display, for example 2 shows as
                // "2".
                holder.setText(R.id.kc_num, String.valueOf(item.getSelectNum()));

                View llReturn = holder.getView(R.id.ll_return);
                // A view keeps only one click listener, so the listener set just below on the same
                // ll_return view replaces this one; both open the same route.
                llReturn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        ARouter.getInstance().build("/center/apply/approve")
                                .navigation();


                    }
                });

                //点击退库
                holder.getView(R.id.ll_return).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ARouter.getInstance().build("/center/apply/approve")
                                .navigation();
                    }
                });



                //点击撤销按钮
                holder.getView(R.id.ll_chexia).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The dialog is shown first, and its acknowledge button text is set right
                        // after.
                        CommonDialog.showLoading(getActivity(), null, "网络不好，已保存至本地！");
                        CommonDialog.showCommonKnowMsg("我知道了");
                    }
                });

                //点击删除按钮
                holder.getView(R.id.ll_delete).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Both confirm and cancel callbacks are empty, so neither button starts
                        // any further action here.
                        CommonDialog.showLoading(getActivity(), new CommonDialog.CustomConfirmInterface() {
                            @Override
                            public void confirmSureButtonClick() {

                            }

                            @Override
                            public void confirmCancalButtonClick() {

                            }

                        }, "申请退库将释放对应成本中心预算！");

                    }
                });

            }
        };

        // A tap anywhere on a row opens the detail route with an empty "iso_bn" extra, whatever
        // the position.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                //点击item
                ARouter.getInstance().build("/center/apply/myapplydetail")
                        .withString("iso_bn", "")
                        .navigation();


            }
        });
    }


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

    public void onRefresh() {


    }



    @Override
    public void onUserVisible() {
        super.onUserVisible();


    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    /**
     * The map step runs on the io scheduler, so the database writes happen off the main thread,
     * and only the final consumer runs on the main thread.
     */
    private void getData() {

        /*调用网络，获取维度*/
        HashMap<String, Object> param = new HashMap<>();
        param.put("model", "TurnsDimension");

        Disposable disposable = RxRequestCenter.api().getOfflineTurnsDimension(RequestBodyWrap.wrap(param))
                .map(new Function<OfflineTurnsDimenBean, OfflineTurnsDimenBean>() {
                    @Override
                    public OfflineTurnsDimenBean apply(OfflineTurnsDimenBean offlineTurnsDimenBean) throws Exception {
                        List<OfflineTurnsDimenBean.ValueBean.TurnsDimsBean> dims = offlineTurnsDimenBean.getValue().getTurnsDims();
                        // When the reply has no dimensions, the cached table is left as it is
                        // rather than cleared.
                        if (!dims.isEmpty()) {
                            LogUtil.d("ck--", "清空维度数据");
                            // Deleting before saving leaves the table holding exactly the new
                            // list, with no rows left from an earlier fetch.
                            CommonDatabase.getInstance().turnsDimensionDao().deleteAll();
                            CommonDatabase.getInstance().turnsDimensionDao().saveList(dims);
                        }
                        return offlineTurnsDimenBean;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<OfflineTurnsDimenBean>() {
                    @Override
                    public void accept(OfflineTurnsDimenBean offlineTurnsDimenBean) throws Exception {


                        List<CKDBJHGDListBean.ValueBean.RowsBean> ppp = new ArrayList<CKDBJHGDListBean.ValueBean.RowsBean>();
                        // Builds six rows named "2name0" through "2name5", whatever the fetched
                        // dimensions were.
                        for (int i = 0; i < 6; i++) {

                            CKDBJHGDListBean.ValueBean.RowsBean rowsBean = new CKDBJHGDListBean.ValueBean.RowsBean();
                            rowsBean.setF_TX_NAME("2name" + i);
                            ppp.add(rowsBean);
                        }


                        getJiHuaGongDanDBListSuccess(ppp);

                    }
                }, new Consumer<Throwable>() {
                    // Any error, including one thrown inside map by the database or a missing
                    // value, ends here and is dropped without updating the UI.
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                });
        // Hands the subscription to the base fragment so that it is tracked with the fragment's
        // other requests.
        addSubscribe(disposable);
    }

    @OnClick({ R2.id.tv_sx})
    public void onViewClicked(View view) {
        // The cast throws ClassCastException if the fragment is hosted by any other activity.
        if ( view.getId() == R.id.tv_sx) {
            ((CenterHouseMyApproveActivity) getActivity()).showFilterView();
        }
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only request code 10 is handled. Both RESULT_OK (-1) and the custom code -5 call
        // onRefresh, and any other result is ignored.
        switch (requestCode) {
            case 10:

                if (resultCode == Activity.RESULT_OK) {

                    onRefresh();

                } else if (resultCode == -5) {
                    onRefresh();
                }
                break;
            default:
        }
    }
}
