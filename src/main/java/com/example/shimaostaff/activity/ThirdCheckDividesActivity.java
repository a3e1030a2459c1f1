/*
 * Shows a grid of up to two check tiles, third-party and internal, each opening its own list
 * screen. onCreate starts an io-thread lookup of the user's stored menu aliases and then fills the
 * permission fields from the intent extras. When the lookup returns on the main thread, each alias
 * it finds overwrites the matching field. The third-party tile reads those fields only when
 * tapped, so it forwards whatever permissions are known at that moment. The intent flags third and
 * quality choose which tiles appear, and both default to true.
 */
package com.example.shimaostaff.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ck.internalcontrol.bean.AppDefaultBean;
import com.ck.internalcontrol.database.appdao.AppBaseDao;
import com.ck.internalcontrol.utils.StringUtil;
import com.example.shimaostaff.R;
import com.example.shimaostaff.activity.inside.InsideCheckListActivity;
import com.example.shimaostaff.ckaddpage.SPUtil;
import com.example.shimaostaff.ckaddpage.widget.gongge.FuncsHomeLayout;
import com.example.shimaostaff.ckaddpage.widget.gongge.FuncsItemBean;
import com.example.shimaostaff.ckaddpage.widget.gongge.OnActionClickListener;
import com.example.shimaostaff.tools.CommonConstants;
import com.example.shimaostaff.tools.umeng.UMUtils;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class ThirdCheckDividesActivity extends AppCompatActivity {

    @BindView(R.id.funcs_home_layout_create)
    FuncsHomeLayout funcs_home_layout_create;

    private String userToken;
    private String userID;
    private String userName;
    private Context context;
    /**
     * Permission fields: set first from the intent extras, then set to the matching constant by
     * getMenuPermission when the stored alias list includes it.
     */
    private String thirdCheckFile;
    private String thirdCheckConfirm;
    private String thirdCheckAppeal;
    private String flagAgain;
    private boolean select;
    /**
     * third and quality decide which tiles setData adds; a caller that passes neither extra gets
     * both tiles.
     */
    private boolean third;
    private boolean quality;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_third_check);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            //内容延伸到状态栏和导航栏下方
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            // 需要设置这个flag contentView才能延伸到状态栏
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            //状态栏颜色需要设置成透明色
            window.setStatusBarColor(Color.TRANSPARENT);
            //设置navigation bar颜色为透明色,
            window.setNavigationBarColor(Color.TRANSPARENT);
        }
        ButterKnife.bind(this);
        // Kept for the tile listeners, which start activities and log events with it.
        context = this;
        // Called before the extras are read, but its result is delivered on the main thread only
        // after onCreate returns, so stored aliases override the extras and not the reverse.
        initView();

        userToken = SPUtil.getString(this, "UserToken", "");
        userID = SPUtil.getString(this, "UserId", "");
        userName = SPUtil.getString(this, "UserName", "");
        Intent intent = getIntent();
        thirdCheckFile = intent.getStringExtra("thirdCheckFile");
        thirdCheckConfirm = intent.getStringExtra("thirdCheckConfirm");
        thirdCheckAppeal = intent.getStringExtra("thirdCheckAppeal");

        flagAgain = intent.getStringExtra("flagAgain");
        select = intent.getBooleanExtra("select", true);
        third = intent.getBooleanExtra("third", true);
        quality = intent.getBooleanExtra("quality", true);
        setData();
    }


    private void initView() {
        getMenuPermission();
    }


    @OnClick({R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    /**
     * Opens clazz with a title extra and records a createOrderType analytics event named by
     * typeName.
     */
    private void readyGo(Class<?> clazz, String title, String typeName) {
        Intent intent = new Intent(this, clazz);
        intent.putExtra("title", title);
        startActivity(intent);
        UMUtils.onEventObject(this, "createOrderType", UMUtils.createMap("name", typeName));
    }

    /**
     * Reads the user's stored third-check menu row on an io thread; each alias it lists fills its
     * field on the main thread, where the tile listeners read them when tapped.
     */
    private void getMenuPermission() {
        AppBaseDao.getInstance(this).appObjectAuditDao().selectAlias(CommonConstants.thirdCheckDivides)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<AppDefaultBean>() {
                    @Override
                    public void accept(AppDefaultBean bean) throws Exception {
                        String aliases = bean.getItemAliasList();
                        // contains matches anywhere in the alias-list string; an alias that is
                        // absent leaves its field as the intent set it.
                        if (aliases.contains(CommonConstants.thirdCheckFile)) {
                            thirdCheckFile = CommonConstants.thirdCheckFile;
                        }
                        if (aliases.contains(CommonConstants.thirdCheckConfirm)) {
                            thirdCheckConfirm = CommonConstants.thirdCheckConfirm;
                        }
                        if (aliases.contains(CommonConstants.thirdCheckAppeal)) {
                            thirdCheckAppeal = CommonConstants.thirdCheckAppeal;
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // On error the fields keep their intent values and only the stack trace is
                        // printed.
                        throwable.printStackTrace();
                    }
                });
    }

    private void setData() {
        List<FuncsItemBean> create = new ArrayList<>();
        if (third) {
            // Third-party tile, added only when third is true.
            FuncsItemBean qualitycheckFuncsItemBean = new FuncsItemBean(R.drawable.ic_third_checked, "第三方检查", "qualitycheck", 0, new OnActionClickListener() {
                @Override
                public void onClick() {
                    UMUtils.onEvent(context, "qualityInspectionDiSanFang");
                    Intent intent = new Intent(context, QualityCheckListActivity.class);
                    // Each permission is forwarded only if its field is non-empty at tap time, and
                    // the extra's value is its own key name; for example, a set thirdCheckConfirm
                    // adds thirdCheckConfirm="thirdCheckConfirm".
                    if (StringUtil.isNotEmpty(thirdCheckFile)) {
                        intent.putExtra("thirdCheckFile", "thirdCheckFile");
                    }
                    if (StringUtil.isNotEmpty(thirdCheckConfirm)) {
                        intent.putExtra("thirdCheckConfirm", "thirdCheckConfirm");
                    }
                    if (StringUtil.isNotEmpty(thirdCheckAppeal)) {
                        intent.putExtra("thirdCheckAppeal", "thirdCheckAppeal");
                    }
                    context.startActivity(intent);
                }
            });
            create.add(qualitycheckFuncsItemBean);
        }

        if (quality) {
            // Internal tile, added only when quality is true; it always opens the list with select
            // true and flagAgain "ty", whatever this screen received.
            FuncsItemBean insidecheckFuncsItemBean = new FuncsItemBean(R.drawable.ic_quality_checked, "内部检查", "insidecheck", 0, new OnActionClickListener() {
                @Override
                public void onClick() {
                    UMUtils.onEvent(context, "qualityInspectionNeiBu");
                    Intent intent = new Intent(context, InsideCheckListActivity.class);
                    intent.putExtra("select", true);
                    intent.putExtra("flagAgain", "ty");
                    context.startActivity(intent);
                }
            });
            create.add(insidecheckFuncsItemBean);

        }
        // With no tile, the layout is never configured or built, so the grid stays empty.
        if (create.size() == 0) {
            return;
        }

        // 2 rows by 3 columns leaves room for six tiles, of which this screen adds at most two.
        funcs_home_layout_create.setRowsNum(2).setColumnsNum(3).setList(create);
        funcs_home_layout_create.build();
    }


}
