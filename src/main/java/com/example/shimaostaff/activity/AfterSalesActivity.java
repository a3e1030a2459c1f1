/*
 * Shows the after-sales entry screen: two icon grids, one for creating work orders and one for
 * orders waiting to be handled, both built from the menu permissions stored in the local database.
 * onCreate binds the views, starts the permission query, reads the user from preferences and
 * requests the order-type dictionary; the two results arrive asynchronously and independently.
 * Grid clicks navigate with ARouter and pass the install or maintenance type key learned from the
 * dictionary.
 */
package com.example.shimaostaff.activity;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.ck.internalcontrol.bean.AppDefaultBean;
import com.ck.internalcontrol.database.appdao.AppBaseDao;
import com.ck.internalcontrol.utils.StringUtil;
import com.ck.project.utilmodule.base.recycleradapter.BaseViewHolder;
import com.ck.project.utilmodule.base.recycleradapter.CommonAdapter;
import com.ck.project.utilmodule.base.recycleradapter.OnItemClickListener;
import com.example.shimaostaff.R;
import com.example.shimaostaff.bean.RepairAreaBean;
import com.example.shimaostaff.ckaddpage.SPUtil;
import com.example.shimaostaff.ckaddpage.bean.NKLineCodeBean;
import com.example.shimaostaff.net.Constants;
import com.example.shimaostaff.net.RequestData;
import com.example.shimaostaff.net.okhttp.callback.ResponseCallBack;
import com.example.shimaostaff.tools.umeng.UMUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class AfterSalesActivity extends AppCompatActivity {
    @BindView(R.id.funcs_home_layout_create)
    RecyclerView funcs_home_layout_create;  //创建工单列表
    @BindView(R.id.tv_create)
    TextView tv_create;      // 创建工单标题
    @BindView(R.id.recycler_track)
    RecyclerView recycler_track;  // 待处理工单列表
    @BindView(R.id.tv_track)
    TextView tv_track;   //待处理工单标题
    @BindView(R.id.item_ll)
    LinearLayout item_ll;
    /**
     * Adapter for the create grid (1) and for the pending grid (2); each is created only when its
     * list is non-empty.
     */
    private CommonAdapter<NKLineCodeBean> remarkAdapter1;
    private CommonAdapter<NKLineCodeBean> remarkAdapter2;
    /**
     * Order-type keys filled in by getType. They stay empty until that reply arrives, so a grid
     * click made before then navigates with an empty type.
     */
    private String azbillType = "";
    private String wbbillType = "";
    private String userToken;
    private String userID;
    private String userName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_after_sales);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {//设置状态栏透明
            Window window = getWindow();
            //清除半透明状态栏和导航栏标志
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
                    | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            //内容延伸到状态栏和导航栏下
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                    View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            //需要设置这个 flag 才能调用 setStatusBarColor 来设置状态栏颜色
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            //设置透明
            window.setStatusBarColor(Color.TRANSPARENT);
            //底部导航栏
            window.setNavigationBarColor(Color.TRANSPARENT);
        }
        ButterKnife.bind(this);
        // initView starts the database query before the user fields are read; setData reads only
        // the permission string, so it does not depend on that order.
        initView();
        userToken = SPUtil.getString(this, "UserToken", "");
        userID = SPUtil.getString(this, "UserId", "");
        userName = SPUtil.getString(this, "UserName", "");
        getType();
    }

    private void initView() {
        getMenuPermission();
    }

    // 点击事件
    @OnClick({R.id.iv_back})
    public void onViewClicked(View v) {
        if (v.getId() == R.id.iv_back) {
            finish();
        }
    }

    // 菜单权限
    private void getMenuPermission() {
        // Looks up the audit record for the after-sales alias on an io thread and delivers it on
        // the main thread, since setData changes view visibility. A null bean and an error both
        // lead to setData(null), which hides the whole block.
        AppBaseDao.getInstance(this).appObjectAuditDao().selectAlias("APPSalesSystem_sjshgd")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<AppDefaultBean>() {
                    @Override
                    public void accept(AppDefaultBean bean) throws Exception {
                        if (bean != null) {
                            setData(bean);
                        } else {
                            setData(null);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        setData(null);
                        throwable.printStackTrace();
                    }
                });
    }

    private void setData(AppDefaultBean lits) {
        // Permissions arrive as one string of aliases and are tested with contains, so an alias
        // that is part of a longer one also matches. With no string at all, item_ll hides both
        // grids.
        if (lits == null || StringUtil.isEmpty(lits.getItemAliasList())) {
            item_ll.setVisibility(View.GONE);
            return;
        }
        String permission = lits.getItemAliasList();

        List<NKLineCodeBean> createList = new ArrayList<>();
        NKLineCodeBean crate1 = new NKLineCodeBean();
        crate1.setName("安装工单");
        crate1.setResId(R.drawable.ic_after_sales_az);


        // The create grid has a single entry, shown only with the create-install permission;
        // without it the title and grid are hidden.
        if (permission.contains("APPSalesSystem_cjazgd")) {
            createList.add(crate1);
        }
        if (createList.size() == 0) {
            tv_create.setVisibility(View.GONE);
            funcs_home_layout_create.setVisibility(View.GONE);
        } else {
            trackList1(createList);
        }

        //待处理工单列表
        List<NKLineCodeBean> trackList = new ArrayList<>();
        NKLineCodeBean trac1 = new NKLineCodeBean();
        trac1.setName("安装工单");
        trac1.setResId(R.drawable.ic_after_sales_az);

        NKLineCodeBean trac2 = new NKLineCodeBean();
        trac2.setName("维保工单");
        trac2.setResId(R.drawable.ic_after_sales_wb);

        NKLineCodeBean trac3 = new NKLineCodeBean();
        trac3.setName("质检问题单");
        trac3.setResId(R.drawable.ic_after_sales_zj);

        // Pending entries are added in a fixed order (install, maintenance, quality), so grid
        // positions depend on which permissions are present. For example, with only the
        // maintenance and quality aliases, position 0 is maintenance.
        if (permission.contains("APPSalesSystem_dclazgd")) {
            trackList.add(trac1);
        }
        if (permission.contains("APPSalesSystem_dclwbgd")) {
            trackList.add(trac2);
        }
        if (permission.contains("APPSalesSystem_dclzjwtd")) {
            trackList.add(trac3);
        }

        trackList(trackList);
    }

    // 创建工单
    private void trackList1(List<NKLineCodeBean> remarkDataList) {
        if (remarkDataList.size() == 0) {
            tv_track.setVisibility(View.GONE);
            funcs_home_layout_create.setVisibility(View.GONE);
            return;
        }
        // Each cell shows the entry's name and drawable resource, three cells to a row.
        remarkAdapter1 = new CommonAdapter<NKLineCodeBean>(this, R.layout.item_intern_entry, remarkDataList) {
            @Override
            protected void onBindData(BaseViewHolder holder, final NKLineCodeBean data, int position) {
                holder.getTextView(R.id.tv_name).setText(data.getName());
                ((ImageView) holder.getView(R.id.iv_logo)).setImageResource(data.getResId());
            }
        };
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        funcs_home_layout_create.setLayoutManager(manager);
        funcs_home_layout_create.setAdapter(remarkAdapter1);
        remarkAdapter1.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                UMUtils.onEvent(AfterSalesActivity.this, "afterSaleWorkOrderCreate");
                ARouter.getInstance()
                        .build("/center/aftersale/all")
                        .withString("type", azbillType)
                        .navigation();
            }
        });
    }

    // 待处理工单
    private void trackList(List<NKLineCodeBean> remarkDataList) {
        // With no pending permissions, the pending title and grid are hidden and no adapter is
        // set.
        if (remarkDataList.size() == 0) {
            tv_track.setVisibility(View.GONE);
            recycler_track.setVisibility(View.GONE);
            return;
        }
        remarkAdapter2 = new CommonAdapter<NKLineCodeBean>(this, R.layout.item_intern_entry, remarkDataList) {
            @Override
            protected void onBindData(BaseViewHolder holder, final NKLineCodeBean data, int position) {
                holder.getTextView(R.id.tv_name).setText(data.getName());
                ((ImageView) holder.getView(R.id.iv_logo)).setImageResource(data.getResId());
            }
        };
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        recycler_track.setLayoutManager(manager);
        recycler_track.setAdapter(remarkAdapter2);

        remarkAdapter2.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Guards against a position outside the list before the entry is read.
                if (remarkDataList == null || position >= remarkDataList.size()) return;
                if (remarkDataList.get(position) == null) return;
                // Routing is chosen by display name, so these cases must match the names set in
                // setData exactly; a name with no matching case only records the event.
                String name = remarkDataList.get(position).getName();
                UMUtils.onEventObject(AfterSalesActivity.this, "afterSaleWorkOrderPending", UMUtils.createMap("type", name));
                switch (name) {
                    case "安装工单":
                        ARouter.getInstance()
                                .build("/center/aftersale/azlist")
                                .withString("type", azbillType)
                                .navigation();
                        break;
                    // Maintenance opens the same list route as install; only the type key differs.
                    case "维保工单":
                        ARouter.getInstance()
                                .build("/center/aftersale/azlist")
                                .withString("type", wbbillType)
                                .navigation();
                        break;
                    // The quality route takes no type.
                    case "质检问题单":
                        ARouter.getInstance()
                                .build("/center/aftersale/question")
                                .navigation();
                        break;
                }

            }
        });
    }

    private void getType() {
        // Fetches the dictionary named sale_orderType by appending its code to the query URL;
        // errors are ignored, and then both keys stay empty.
        RequestData.getRequest(Constants.UrlxcgdInquiryData + "sale_orderType", new ResponseCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response) {

                // An empty reply, or one that parses to null, leaves the keys unchanged.
                if (StringUtil.isEmpty(response)) {
                    return;
                }
                List<RepairAreaBean> repairAreaBeanList = JSON.parseArray(response, RepairAreaBean.class);
                if (repairAreaBeanList == null) {
                    return;
                }

                // Entries are matched by name prefix, and a later match overwrites an earlier one.
                // For example, two install-prefixed entries keyed k1 and then k2 leave azbillType
                // as k2.
                for (RepairAreaBean methodBean : repairAreaBeanList) {
                    if (methodBean.getName().startsWith("安装")) {
                        azbillType = methodBean.getKey();
                    }
                    if (methodBean.getName().startsWith("维保")) {
                        wbbillType = methodBean.getKey();
                    }
                }
            }
        });
    }
}
