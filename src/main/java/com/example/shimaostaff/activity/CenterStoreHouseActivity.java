/*
 * Builds the central-warehouse entry screen: a vertical list of up to four function tiles, a plot
 * picker row and a header. initViews reads two permission extras, builds the tile list from them,
 * starts the config, material and person-number requests, then restores the last chosen plot from
 * the "SP_PEOPLE" preferences. Tapping the plot row opens a search screen with request code 997,
 * and onActivityResult keeps the pick both in fields and in preferences. Tile clicks read
 * address_id, address_code and turnsScreen when tapped, so values that arrive after setup are
 * still used.
 */
package com.example.shimaostaff.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.ck.internalcontrol.bean.CenterHouseConfigBean;
import com.ck.internalcontrol.bean.CenterHouseMaterialListBean;
import com.ck.internalcontrol.bean.CenterStoreTypeBean;
import com.ck.internalcontrol.bean.PersonNoBean;
import com.ck.internalcontrol.framehelper.retrofit.RequestBodyWrap;
import com.ck.internalcontrol.request.RxCallBack;
import com.ck.internalcontrol.request.RxRequestCenter;
import com.ck.internalcontrol.ui.SimpleScannerActivity;
import com.ck.internalcontrol.ui.centerstorehouse.CenterStoreApplyActivity;
import com.ck.internalcontrol.wedgit.ProgressDialog;
import com.ck.project.utilmodule.base.recycleradapter.BaseViewHolder;
import com.ck.project.utilmodule.base.recycleradapter.CommonAdapter;
import com.example.shimaostaff.Consts;
import com.example.shimaostaff.R;
import com.example.shimaostaff.net.RequestData;
import com.example.shimaostaff.net.okhttp.callback.ResponseCallBack;
import com.example.shimaostaff.tools.ToastUtil;
import com.example.shimaostaff.tools.umeng.UMUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * Desc: 中央仓库
 */
public class CenterStoreHouseActivity extends com.ck.internalcontrol.base.BaseActivity implements OnRefreshLoadMoreListener {
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView      mRecyclerView;
    @BindView(R.id.headerTitle)
    TextView          headerTitle;
    @BindView(R.id.iv_action)
    ImageView         ivAction;
    @BindView(R.id.backParent)
    RelativeLayout    backParent;
    @BindView(R.id.search_address)
    LinearLayout      search_address;
    @BindView(R.id.address_name)
    TextView          address_name;// 仓库

    /**
     * Tile models in display order; filled once by initAdapter and handed to the adapter as its
     * backing list.
     */
    private List<CenterStoreTypeBean.ValueBean> dataShowList = new ArrayList<>();
    private CommonAdapter                       adapter;
    /**
     * Person record from getData; it stays null until that request succeeds, and tile clicks then
     * pass an empty value in its place.
     */
    private PersonNoBean                        turnsScreen;// 人员id 等
    /**
     * A non-empty value makes the scan tile appear; read from the "type" extra.
     */
    private String                              type_sm;//判断扫码权限
    /**
     * A non-empty value makes the approval tile appear; read from the "type1" extra.
     */
    private String                              type_sp;//判断审批权限
    private String                              sapCode;
    /**
     * Editor on "SP_PEOPLE", shared by onActivityResult and getData; it is assigned near the end
     * of initViews.
     */
    private SharedPreferences.Editor  edit;
    /**
     * Both start empty; an empty or null address_id blocks the material-apply tile with a toast.
     */
    private String                    address_code = "";//地块编号
    private String                    address_id   = "";//地块id

    @Override
    protected int setContentId() {
        return R.layout.activity_center_store_house;
    }

    @Override
    protected void initViews() {
        // The extras must be read before initAdapter runs, because the tile list is filtered on
        // them once and never rebuilt.
        Intent intent = getIntent();
        type_sm = intent.getStringExtra("type");
        type_sp = intent.getStringExtra("type1");
        headerTitle.setText("中央仓库");

        search_address.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UMUtils.onEvent(CenterStoreHouseActivity.this,"centralWarehouseSelect");
                Intent intent = new Intent(CenterStoreHouseActivity.this, SearchCenterStoreHouseActivity2.class);
                startActivityForResult(intent, 997);
            }
        });

        // Refresh and load-more are both switched off and their callbacks are empty, so the layout
        // only wraps the list.
        mRefreshLayout.setOnRefreshLoadMoreListener(this);
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setEnableRefresh(false);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        initAdapter();
        mRecyclerView.setAdapter(adapter);
        refreshCurTurnsId();
        getData();
        // 读取已保存的地块
        SharedPreferences sp = this.getSharedPreferences("SP_PEOPLE", Context.MODE_PRIVATE);
        edit = sp.edit();
        address_id = sp.getString("zcaddressid", "");
        String addressNname = sp.getString("zcaddressname", "");
        address_code = sp.getString("zcaddresscode", "");
        // An empty saved name leaves the layout's default text in place.
        if (!("".equals(addressNname))) {
            address_name.setText(addressNname);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        dataShowList.clear();
        dataShowList = null;
    }


    @Override
    public void onRefresh(RefreshLayout refreshLayout) {

    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {

    }

    /**
     * 设置功能入口adapter
     */
    private void initAdapter() {
        String name = "";
        // Indices 0 and 1 are always added; 2 needs a non-empty type_sm and 3 a non-empty type_sp.
        // The index becomes the tile id, so ids can have gaps: with type_sm "x" and type_sp null
        // the ids are "0","1","2"; with type_sm empty and type_sp "y" they are "0","1","3".
        for (int i = 0; i < 4; i++) {
            if (i == 0) {
                name = "申请物料";
            } else if (i == 1) {
                name = "我的申请";
            } else if (i == 2) {
                name = "扫码出入库";
            } else if (i == 3) {
                name = "我的审批";
            }
            if (i == 2) {
                if (type_sm != null && !("".equals(type_sm))) {
                    dataShowList.add(new CenterStoreTypeBean.ValueBean("" + i, name, ""));
                }
            } else if (i == 3) {
                if (type_sp != null && !("".equals(type_sp))) {
                    dataShowList.add(new CenterStoreTypeBean.ValueBean("" + i, name, ""));
                }

            } else {
                dataShowList.add(new CenterStoreTypeBean.ValueBean("" + i, name, ""));
            }

        }

        // Each row binds one ValueBean; icon, divider, click target and label are all set per
        // bind.
        adapter = new CommonAdapter<CenterStoreTypeBean.ValueBean>(CenterStoreHouseActivity.this, R.layout.item_center_store_house_list, dataShowList) {
            @Override
            protected void onBindData(BaseViewHolder holder, final CenterStoreTypeBean.ValueBean bean, int position) {

                // Icon and divider are chosen by the tile label rather than by position, so a
                // filtered-out tile never shifts another tile's look; only the scan tile shows the
                // R.id.view marker.
                Integer id = null;
                switch (bean.getName()) {
                    case "申请物料":
                        id = R.drawable.ic_center_house_apply;
                        holder.getView(R.id.view).setVisibility(View.INVISIBLE);
                        break;
                    case "我的申请":
                        id = R.drawable.ic_center_house_myapply;
                        holder.getView(R.id.view).setVisibility(View.INVISIBLE);
                        break;
                    case "扫码出入库":
                        id = R.drawable.ic_center_house_enter;
                        holder.getView(R.id.view).setVisibility(View.VISIBLE);
                        break;
                    case "我的审批":
                        id = R.drawable.ic_center_house_sp;
                        holder.getView(R.id.view).setVisibility(View.INVISIBLE);
                        break;
                }
                Glide.with(CenterStoreHouseActivity.this).load(id)
                        .into((ImageView) holder.getView(R.id.type_pic));
                holder.getView(R.id.container).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // router stays empty unless one of the two list tiles sets it.
                        String router = "";
                        switch (bean.getName()) {
                            case "申请物料":
                                // Without a chosen plot the click stops here, before any tracking
                                // event or navigation.
                                if (address_id == null || address_id.equals("")) {
                                    ToastUtil.show("请选择地块");
                                    return;
                                }
                                UMUtils.onEvent(CenterStoreHouseActivity.this,"centralWarehousewuliao");
                                Intent intentdk = new Intent(CenterStoreHouseActivity.this, CenterStoreApplyActivity.class);
                                // sapCode is passed as it currently stands on the field.
                                intentdk.putExtra("sapCode", sapCode);
                                intentdk.putExtra("address_id", address_id);
                                startActivity(intentdk);
                                break;
                            case "我的申请":
                                UMUtils.onEvent(CenterStoreHouseActivity.this,"centralWarehousewodeshenqing");
                                router = "/center/apply/myapply";
                                break;
                            case "扫码出入库":
                                UMUtils.onEvent(CenterStoreHouseActivity.this,"centralWarehousesaoma");
                                Intent intent = new Intent(CenterStoreHouseActivity.this, SimpleScannerActivity.class);//扫码页面
                                intent.putExtra("type", "smrk");
                                startActivity(intent);
                                break;

                            case "我的审批":
                                UMUtils.onEvent(CenterStoreHouseActivity.this,"centralWarehouseshenpi");
                                router = "/center/apply/myapplycgy";
                                break;

                            default:

                                break;
                        }
                        // Reached after every branch except the early return above, so the apply
                        // and scan tiles also call gotoRouter, with an empty router.
                        if (turnsScreen != null) {
                            gotoRouter(router, turnsScreen.getValue(), address_code, address_id);
                        } else {
                            gotoRouter(router, "", address_code, address_id);
                        }
                    }
                });
                // The label is set last; it is the same text the switches above match on.
                holder.setText(R.id.type_name, bean.getName());
            }
        };
    }


    /**
     * 请求中央仓库配置及物料列表
     */
    private void refreshCurTurnsId() {

        // The config request sends an empty body; both requests only stop the progress dialog and
        // leave the returned beans unused.
        Map<String, Object> params = new HashMap<>();
        RxRequestCenter.queryData(this, RxRequestCenter.getCenterHouseApi().getConfig(RequestBodyWrap.wrap(params)), new RxCallBack<CenterHouseConfigBean>() {

            @Override
            public void onSuccess(CenterHouseConfigBean bean) {
                ProgressDialog.stopLoading();
            }

            @Override
            public void onFailed(String msg) {
                ProgressDialog.stopLoading();

            }
        });


        // Page 1 with up to 100 items, put into the same map object that was passed to the config
        // call.
        params.put("page", 1);
        params.put("pageSize", 100);
        RxRequestCenter.queryData(this, RxRequestCenter.getCenterHouseApi().getMaterialList(RequestBodyWrap.wrap(params)), new RxCallBack<CenterHouseMaterialListBean>() {

            @Override
            public void onSuccess(CenterHouseMaterialListBean bean) {
                ProgressDialog.stopLoading();
            }

            @Override
            public void onFailed(String msg) {
                ProgressDialog.stopLoading();

            }
        });


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 997 matches the request code used by the plot search click.
        switch (requestCode) {
            case 997:
                if (null != data) {
                    // The result must carry a "name" extra to be applied at all.
                    if (data.hasExtra("name")) {
                        String name = data.getStringExtra("name");
                        // id and code are taken even when name turns out null, but they are
                        // written to preferences only together with a non-null name.
                        address_id = data.getStringExtra("id");
                        address_code = data.getStringExtra("code");
                        if (null != name) {
                            address_name.setText(name);
                            edit.putString("zcaddressid", address_id);
                            edit.putString("zcaddressname", name);
                            edit.putString("zcaddresscode", address_code);
                            // commit writes synchronously, so the pick survives a restart and is
                            // restored by initViews next time.
                            edit.commit();
                        }
                    }
                }
                break;
        }
    }

    public void getData() {
        // The user id comes from the same preferences file; when missing, the query is sent with
        // an empty userId.
        SharedPreferences sp = this.getSharedPreferences("SP_PEOPLE", Context.MODE_PRIVATE);
        String USER_ID = sp.getString("UserId", "");
        final String TURNSBIN_URL = Consts.commonBaseUrl + "appcenter/appMiddle/getPersonNoByUserId" + "?userId=" + USER_ID;
        RequestData.getData(TURNSBIN_URL, new ResponseCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(String response) {
                // The raw response is parsed with fastjson into PersonNoBean; once stored in
                // turnsScreen its value goes with every later tile click.
                PersonNoBean turnsScreenBean = JSON.parseObject(response, PersonNoBean.class);
                if (turnsScreenBean != null && !turnsScreenBean.equals("")) {
                    turnsScreen = turnsScreenBean;
                    // The value is trimmed before being persisted under "centerUserID".
                    if (turnsScreenBean.getValue() != null) {
                        edit.putString("centerUserID", turnsScreenBean.getValue().trim());
                        edit.commit();
                    }
                }
            }
        });
    }


}
