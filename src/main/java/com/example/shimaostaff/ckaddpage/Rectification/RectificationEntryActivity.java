/*
 * Shows the rectification entry screen: it inflates and binds the layout, makes the status and
 * navigation bars transparent, and wires tiles that log an analytics event and then open a list
 * screen. A menu-permission row is read from a local database on an IO thread. That result,
 * delivered on the main thread, decides whether the phase tile is visible and supplies the alias
 * string that the tile later passes on.
 */
package com.example.shimaostaff.ckaddpage.Rectification;

import android.annotation.SuppressLint;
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ck.internalcontrol.bean.AppDefaultBean;
import com.ck.internalcontrol.database.appdao.AppBaseDao;
import com.ck.internalcontrol.utils.StringUtil;
import com.example.shimaostaff.R;
import com.example.shimaostaff.ckaddpage.phasellnk.zgd.RectificationPhasellListActivity;
import com.example.shimaostaff.tools.umeng.UMUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

public class RectificationEntryActivity extends AppCompatActivity {
    @BindView(R.id.tv_worklist_khfw)
    TextView tvWorklistKhfw;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.ll_normal_check)
    LinearLayout llNormalCheck;
    @BindView(R.id.ll_self_check)
    LinearLayout llSelfCheck;
    @BindView(R.id.ll_nk_phaseLL)
    LinearLayout ll_nk_phaseLL;
    /**
     * Set only when the permission row has a non-empty alias list, so it stays null until that
     * result arrives and a tap on the phase tile before then passes null.
     */
    private String internal_issues_alias;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rectification_entry);
        // Must follow setContentView, because ButterKnife finds the annotated views in the
        // inflated layout; without that layout the listeners below would touch null fields.
        ButterKnife.bind(this);

        // Transparent bar colours need API 21. The two LAYOUT flags let content draw under both
        // bars, and FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is needed for the colour setters to take
        // effect.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            window.setNavigationBarColor(Color.TRANSPARENT);
        }

        // Each tile records a "rectifyOrder" event tagged with its own type value before it
        // navigates.
        llNormalCheck.setOnClickListener(v -> {
            UMUtils.onEventObject(RectificationEntryActivity.this, "rectifyOrder", UMUtils.createMap("type", "内控检查"));
            RectificationListActivity.goTo(RectificationEntryActivity.this);
        });
        llSelfCheck.setOnClickListener(v -> {
        });

        ll_nk_phaseLL.setOnClickListener(v -> {
            UMUtils.onEventObject(RectificationEntryActivity.this, "rectifyOrder", UMUtils.createMap("type", "内控整改单"));
            RectificationPhasellListActivity.goTo(this, internal_issues_alias);
        });

        ivBack.setOnClickListener(v -> finish());

        // Started last, so the phase tile field is already bound when the callback toggles it.
        getMenuPermission("internal_issues");

    }

    @SuppressLint("CheckResult")
    private void getMenuPermission(String item_alias) {

        AppBaseDao.getInstance(this).appObjectAuditDao().selectAlias(item_alias).subscribeOn(Schedulers.io())
                .map(new Function<AppDefaultBean, AppDefaultBean>() {
                    @Override
                    public AppDefaultBean apply(AppDefaultBean tables) throws Exception {
                        return tables;
                    }
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<AppDefaultBean>() {
                    @Override
                    public void accept(AppDefaultBean bean) throws Exception {

                        if (bean != null) {
                            if (StringUtil.isEmpty(bean.getItemAliasList())) {
                                ll_nk_phaseLL.setVisibility(View.INVISIBLE);
                            } else {
                                internal_issues_alias = bean.getItemAliasList();
                                ll_nk_phaseLL.setVisibility(View.VISIBLE);
                            }

                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                    }
                });


    }
}
