/*
 * Hosts four tab fragments in fl_content, keeping each one added and only hiding or showing it on
 * a tab switch. It also starts exchanging the stored account and token for a check-in token. The
 * result lands in two public fields that other screens read later. It shows the envelope dialog
 * when the presenter answers.
 */
package com.example.shimaostaff.view;

import android.Manifest;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.briroza.platform.innerea.InternalEA;
import com.briroza.platform.innerea.TokenCallBack;
import com.example.shimaostaff.R;
import com.example.shimaostaff.activity.envelope.dialog.EnvelopeDialog;
import com.example.shimaostaff.activity.envelope.dialog.EnvelopeDialogBean;
import com.example.shimaostaff.activity.envelope.dialog.TabContract;
import com.example.shimaostaff.activity.envelope.dialog.TabPresenter;
import com.example.shimaostaff.ckaddpage.SPUtil;
import com.example.shimaostaff.mine.MineFragment;
import com.example.shimaostaff.mvp.MVPBaseActivity;
import com.example.shimaostaff.work.DeskFragment;
import com.example.shimaostaff.work.PayFragment;
import com.example.shimaostaff.work.WorkFragment2;

import org.json.JSONObject;

/**
 * 主界面：工作、工作台、物业费收缴、我的 四个页签
 */
public class TabActivity extends MVPBaseActivity<TabContract.View, TabPresenter> implements TabContract.View, View.OnClickListener {

    /**
     * 打卡需要的权限，顺序与 onRequestPermissionsResult 的结果一致
     */
    public static final String[] PERMISSIONS_STORAGE = {
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA};

    /**
     * 打卡模块的token是否已换取成功；失败时 cheinkInTokenMsg 为提示语
     */
    public boolean isCheckinTokenVaild = false;
    /**
     * Stays empty until a callback arrives. It is set to a message only on failure, so empty
     * together with a false flag means there is no answer yet.
     */
    public String cheinkInTokenMsg = "";

    private String userMenu = "";
    private EnvelopeDialog envelopeDialog;
    private TextView[] tabs;
    private Fragment[] fragments;
    /**
     * -1 means no tab is selected yet, so the first select has nothing to hide.
     */
    private int current = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tab);
        // After a restore, the old fragments in fl_content are removed. New instances are created
        // below, and without this step the restored ones would stay visible under them.
        if (savedInstanceState != null) {
            FragmentTransaction restored = getSupportFragmentManager().beginTransaction();
            for (Fragment fragment : getSupportFragmentManager().getFragments()) {
                if (fragment.getId() == R.id.fl_content) {
                    restored.remove(fragment);
                }
            }
            // commitNow finishes the removal before the new fragments are added.
            restored.commitNow();
        }
        WorkFragment2 workFragment = new WorkFragment2();
        fragments = new Fragment[]{workFragment, new DeskFragment(), new PayFragment(), new MineFragment()};
        tabs = new TextView[]{findViewById(R.id.tv_tab_work), findViewById(R.id.tv_tab_desk),
                findViewById(R.id.tv_tab_pay), findViewById(R.id.tv_tab_mine)};
        for (TextView tab : tabs) {
            tab.setOnClickListener(this);
        }
        // Tab 0 has to be added before the following call reaches the work fragment.
        select(0);
        workFragment.setFromH5Url(getIntent().getStringExtra("from_h5_url"), true);
        getCheckinToken();
    }

    /**
     * 切换到工作或我的页签时，由该页签检查登录状态（失效时转到 LowPowerActivity）
     */
    @Override
    public void onClick(View v) {
        for (int i = 0; i < tabs.length; i++) {
            // Tapping the tab that is already shown does nothing, not even setSelect.
            if (tabs[i] == v && i != current) {
                select(i);
                if (fragments[i] instanceof WorkFragment2) {
                    ((WorkFragment2) fragments[i]).setSelect();
                } else if (fragments[i] instanceof MineFragment) {
                    ((MineFragment) fragments[i]).setSelect();
                }
            }
        }
    }

    private void select(int index) {
        if (index == current) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (current >= 0) {
            transaction.hide(fragments[current]);
        }
        // A fragment is added on its first visit only and is shown on later visits, so its state
        // survives tab switches.
        if (fragments[index].isAdded()) {
            transaction.show(fragments[index]);
        } else {
            transaction.add(R.id.fl_content, fragments[index]);
        }
        // commitNow makes isAdded correct for the next switch straight away.
        transaction.commitNow();
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setSelected(i == index);
        }
        current = index;
    }

    /**
     * 用登录账号换取打卡模块的token
     */
    private void getCheckinToken() {
        // An empty account is still sent if nothing was stored.
        String account = SPUtil.getString(this, "UserAccount", "");
        InternalEA.setEmpId(account);
        InternalEA.setToken(account, System.currentTimeMillis(), SPUtil.getString(this, "UserToken", ""), new TokenCallBack() {
            @Override
            public void sucess(String response) {
                JSONObject jsonObject;
                try {
                    jsonObject = new JSONObject(response);
                } catch (Exception e) {
                    cheinkInTokenMsg = "打卡服务异常";
                    return;
                }
                isCheckinTokenVaild = jsonObject.optBoolean("result");
                // A false result uses the server's message, or the default text when there is
                // none.
                cheinkInTokenMsg = isCheckinTokenVaild ? "" : jsonObject.optString("message", "打卡服务异常");
            }

            @Override
            public void error(Exception e) {
                isCheckinTokenVaild = false;
                cheinkInTokenMsg = "网络异常";
            }
        });
    }

    public String getUserMenu() {
        return userMenu;
    }

    public void setUserMenu(String userMenu) {
        this.userMenu = userMenu;
    }

    public void getEnvelopeDialog() {
        // Tells the presenter whether a dialog is showing now: "1" if so, "0" otherwise.
        mPresenter.getEnvelopeDialog(envelopeDialog != null && envelopeDialog.isShowing() ? "1" : "0");
    }

    @Override
    public void onEnvelopeDialog(EnvelopeDialogBean envelopeDialogBean) {
        // Answers arriving after the activity has started finishing are dropped, so no dialog is
        // shown on a dying window.
        if (isFinishing()) {
            return;
        }
        envelopeDialog = new EnvelopeDialog(this, envelopeDialogBean.getValue());
        envelopeDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Clearing the reference makes the next request report "0".
                envelopeDialog = null;
            }
        });
        envelopeDialog.show();
    }
}
