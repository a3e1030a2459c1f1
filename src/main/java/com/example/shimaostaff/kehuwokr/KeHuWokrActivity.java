/*
 * Hosts three customer-service list fragments in the container fl_work_kh and switches between
 * them from three tab rows, marking the chosen tab with its icons, text colour and the page title.
 * The intent extra KeHuFalg picks the tab shown first, and later tab clicks go through
 * switchFragment, which adds a fragment on first use and afterwards only hides and shows.
 * Filtering runs in two steps: showFilterView records m_type and opens the SMFilterView, then the
 * view's onFilter callback reaches onFilterAction, which uses m_type to send the chosen values to
 * one fragment's update. The KHWX/KHTS/KHBX layer-view callbacks skip m_type and call the matching
 * fragment's update directly. All of these need init to have run first, because it creates the
 * three fragments and the filter view reference.
 */
package com.example.shimaostaff.kehuwokr;

import android.app.Activity;
import android.content.Intent;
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
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.example.shimaostaff.R;
import com.example.shimaostaff.filter.SMFilterItem;
import com.example.shimaostaff.filter.SMFilterView;
import com.example.shimaostaff.kehubx.KeHuBXFragment;
import com.example.shimaostaff.kehuts.KeHuTSFragment;
import com.example.shimaostaff.kehuwx.KeHuWXFragment;
import com.example.shimaostaff.mvp.MVPBaseFragment;
import com.example.shimaostaff.search.SearchActivity;
import com.example.shimaostaff.view.shaixuan.KHBX.KHBX_LayerView;
import com.example.shimaostaff.view.shaixuan.KHTS.KHTS_LayerView;
import com.example.shimaostaff.view.shaixuan.KHWX.KHWX_LayerView;

import java.util.Map;

/**
 * 客户服务列表
 */
public class KeHuWokrActivity extends AppCompatActivity implements View.OnClickListener, KHWX_LayerView.CallBackListener_Layer, KHTS_LayerView.CallBackListener_Layer, KHBX_LayerView.CallBackListener_Layer {
    /**
     * The fragment now visible in fl_work_kh; switchFragment hides it before showing the target
     * and then replaces it with the target.
     */
    private MVPBaseFragment currentFragment;
    private KeHuTSFragment keHuTSFragment;
    private KeHuBXFragment keHuBXFragment;
    private KeHuWXFragment keHuWXFragment;
    private TextView tv_ts,tv_bx,tv_wx;
    private ImageView iv_ts_s,iv_ts_u,iv_bx_s,iv_bx_u,iv_wx_s,iv_wx_u;
    public String divideName = "";
    public String divideId = "";
    private TextView tv_kehuwork_title;
    private LinearLayout ll_khts,ll_khbx,ll_khwx;
    /**
     * Set to this in onCreate.
     */
    public Activity activity;
    public SMFilterView m_filterView;
    /**
     * Filter category set by showFilterView; onFilterAction reads it to choose the fragment and
     * the map keys, and onItemClicked passes it back to updateType. Its values 1..3 do not match
     * the tab numbers 0..2 used by KeHuFalg.
     */
    public int m_type;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kehuwokr);
        // From API 21 on, the layout is drawn behind transparent status and navigation bars.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            Window window = this.getWindow();
            window.clearFlags( WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
                    |WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            window.setNavigationBarColor(Color.TRANSPARENT);
        }
        activity=this;
        // The launching intent must carry extras; getInt returns 0 when KeHuFalg is absent, so the
        // complaint tab is the default.
        Bundle extras = getIntent().getExtras();

        int KeHuFalg = extras.getInt("KeHuFalg");

        // After recreation the FragmentManager brings back the old fragments in fl_work_kh.
        // commitNow removes them at once, before init adds fresh instances, so old and new
        // fragments do not stack in the container and currentFragment matches what is shown.
        if (savedInstanceState != null) {
            FragmentTransaction restored = getSupportFragmentManager().beginTransaction();
            for (Fragment fragment : getSupportFragmentManager().getFragments()) {
                if (fragment.getId() == R.id.fl_work_kh) {
                    restored.remove(fragment);
                }
            }
            restored.commitNow();
        }

        init(KeHuFalg);
    }

    private void init(int keHuFalg) {
        // Only the complaint fragment gets a reference to this activity.
        keHuTSFragment = new KeHuTSFragment(this);
        keHuBXFragment = new KeHuBXFragment();
        keHuWXFragment = new KeHuWXFragment();

        m_filterView = (SMFilterView) findViewById(R.id.filter_view);
        // onFilter passes the selected values to onFilterAction; onItemClicked refreshes the
        // filter view for the current m_type.
        m_filterView.setCallback(new SMFilterView.SMFilterViewInterface() {

            @Override
            public void onFilter(Map<String, Object> items) {

                onFilterAction(items);
            }

            @Override
            public void onItemClicked(SMFilterItem item) {

                m_filterView.updateType(m_type,"");
            }
        });

        ll_khts = (LinearLayout) findViewById(R.id.ll_khts);
        ll_khbx = (LinearLayout) findViewById(R.id.ll_khbx);
        ll_khwx = (LinearLayout) findViewById(R.id.ll_khwx);

        iv_ts_s = (ImageView) findViewById(R.id.iv_ts_s);
        iv_ts_u = (ImageView) findViewById(R.id.iv_ts_u);
        iv_bx_s = (ImageView) findViewById(R.id.iv_bx_s);
        iv_bx_u = (ImageView) findViewById(R.id.iv_bx_u);
        iv_wx_s = (ImageView) findViewById(R.id.iv_wx_s);
        iv_wx_u = (ImageView) findViewById(R.id.iv_wx_u);

        tv_ts = (TextView) findViewById(R.id.tv_ts);
        tv_bx = (TextView) findViewById(R.id.tv_bx);
        tv_wx = (TextView) findViewById(R.id.tv_wx);
        tv_kehuwork_title = (TextView) findViewById(R.id.tv_kehuwork_title);

        ImageView iv_back = (ImageView) findViewById(R.id.iv_back);

        iv_back.setOnClickListener(this);
        ll_khts.setOnClickListener(this);
        ll_khbx.setOnClickListener(this);
        ll_khwx.setOnClickListener(this);
        findViewById(R.id.kehu_ll_search).setOnClickListener(this);

        // This transaction is committed only inside a matching case; any KeHuFalg other than 0, 1
        // or 2 adds no fragment and leaves currentFragment null.
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();

        // Each case adds one fragment and sets it as current. It shows the "_s" icon of that tab
        // and the "_u" icons of the others. The chosen label becomes opaque white at 18sp and the
        // others become white with alpha 0x80 (128 of 255) at 16sp.
        switch (keHuFalg) {
            case 0:
                // The fragment is added here without arguments. Since it is then already added,
                // switchFragment only shows or hides it later and never sets its arguments.
                fragmentTransaction.add(R.id.fl_work_kh,keHuTSFragment).commit();
                currentFragment = keHuTSFragment;
                iv_ts_s.setVisibility(View.VISIBLE);
                iv_ts_u.setVisibility(View.GONE);
                iv_bx_s.setVisibility(View.GONE);
                iv_bx_u.setVisibility(View.VISIBLE);
                iv_wx_s.setVisibility(View.GONE);
                iv_wx_u.setVisibility(View.VISIBLE);

                tv_ts.setTextColor(Color.parseColor("#ffffff"));
                tv_bx.setTextColor(Color.parseColor("#80FFFFFF"));
                tv_wx.setTextColor(Color.parseColor("#80FFFFFF"));
                tv_ts.setTextSize(18);
                tv_bx.setTextSize(16);
                tv_wx.setTextSize(16);
                tv_kehuwork_title.setText("客户投诉");
                break;
            case 1:
                fragmentTransaction.add(R.id.fl_work_kh,keHuBXFragment).commit();
                currentFragment=keHuBXFragment;

                iv_ts_s.setVisibility(View.GONE);
                iv_ts_u.setVisibility(View.VISIBLE);
                iv_bx_s.setVisibility(View.VISIBLE);
                iv_bx_u.setVisibility(View.GONE);
                iv_wx_s.setVisibility(View.GONE);
                iv_wx_u.setVisibility(View.VISIBLE);

                tv_ts.setTextColor(Color.parseColor("#80FFFFFF"));
                tv_bx.setTextColor(Color.parseColor("#ffffff"));
                tv_wx.setTextColor(Color.parseColor("#80FFFFFF"));
                tv_ts.setTextSize(16);
                tv_bx.setTextSize(18);
                tv_wx.setTextSize(16);
                tv_kehuwork_title.setText("客户服务");
                break;
            case 2:
                fragmentTransaction.add(R.id.fl_work_kh,keHuWXFragment).commit();
                currentFragment=keHuWXFragment;

                iv_ts_s.setVisibility(View.GONE);
                iv_ts_u.setVisibility(View.VISIBLE);
                iv_bx_s.setVisibility(View.GONE);
                iv_bx_u.setVisibility(View.VISIBLE);
                iv_wx_s.setVisibility(View.VISIBLE);
                iv_wx_u.setVisibility(View.GONE);

                tv_ts.setTextColor(Color.parseColor("#80FFFFFF"));
                tv_bx.setTextColor(Color.parseColor("#80FFFFFF"));
                tv_wx.setTextColor(Color.parseColor("#ffffff"));
                tv_ts.setTextSize(16);
                tv_bx.setTextSize(16);
                tv_wx.setTextSize(18);
                tv_kehuwork_title.setText("客户问询");
                break;


        }
    }

    @Override
    public void onClick(View v) {
        // Each tab case switches the fragment first, then updates the icons, label colours and
        // title; the text sizes set in init are left unchanged.
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_khts:
                switchFragment(keHuTSFragment);
                iv_ts_s.setVisibility(View.VISIBLE);
                iv_ts_u.setVisibility(View.GONE);
                iv_bx_s.setVisibility(View.GONE);
                iv_bx_u.setVisibility(View.VISIBLE);
                iv_wx_s.setVisibility(View.GONE);
                iv_wx_u.setVisibility(View.VISIBLE);

                tv_ts.setTextColor(Color.parseColor("#ffffff"));
                tv_bx.setTextColor(Color.parseColor("#80FFFFFF"));
                tv_wx.setTextColor(Color.parseColor("#80FFFFFF"));

                tv_kehuwork_title.setText("客户投诉");
                break;
            case R.id.ll_khbx:

                switchFragment(keHuBXFragment);
                iv_ts_s.setVisibility(View.GONE);
                iv_ts_u.setVisibility(View.VISIBLE);
                iv_bx_s.setVisibility(View.VISIBLE);
                iv_bx_u.setVisibility(View.GONE);
                iv_wx_s.setVisibility(View.GONE);
                iv_wx_u.setVisibility(View.VISIBLE);

                tv_ts.setTextColor(Color.parseColor("#80FFFFFF"));
                tv_bx.setTextColor(Color.parseColor("#ffffff"));
                tv_wx.setTextColor(Color.parseColor("#80FFFFFF"));

                tv_kehuwork_title.setText("客户服务");
                break;
            case R.id.ll_khwx:
                switchFragment(keHuWXFragment);
                iv_ts_s.setVisibility(View.GONE);
                iv_ts_u.setVisibility(View.VISIBLE);
                iv_bx_s.setVisibility(View.GONE);
                iv_bx_u.setVisibility(View.VISIBLE);
                iv_wx_s.setVisibility(View.VISIBLE);
                iv_wx_u.setVisibility(View.GONE);

                tv_ts.setTextColor(Color.parseColor("#80FFFFFF"));
                tv_bx.setTextColor(Color.parseColor("#80FFFFFF"));
                tv_wx.setTextColor(Color.parseColor("#ffffff"));

                tv_kehuwork_title.setText("客户问询");

                break;
            case R.id.kehu_ll_search:
                // Opens SearchActivity with no extras.
                Intent intent  = new Intent(this, SearchActivity.class);
                startActivity(intent);
                break;
        }
    }

    /**
     * On first use of a fragment, the current one is hidden, the target gets its arguments and is
     * added with its class name as tag. On later uses it is only shown again, so its view and
     * state stay. The transaction is already committed when it is returned.
     */
    private FragmentTransaction switchFragment(MVPBaseFragment targetFragment) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Arguments are set only on this path, before the fragment is attached. The complaint
        // fragment gets key "hjj" = 0, the service fragment "bean" = 1 and the inquiry fragment
        // "bean" = 2.
        if (!targetFragment.isAdded()) {
            //第一次使用switchFragment()时currentFragment为null，所以要判断一下
            if (currentFragment != null) {
                transaction.hide(currentFragment);
            }
            if (targetFragment ==keHuTSFragment){
                Bundle args = new Bundle();
                args.putSerializable("hjj", 0);
                keHuTSFragment.setArguments(args);
            }
            if (targetFragment ==keHuBXFragment){
                Bundle args = new Bundle();
                args.putSerializable("bean", 1);
                keHuBXFragment.setArguments(args);
            }
            if (targetFragment ==keHuWXFragment){
                Bundle args = new Bundle();
                args.putSerializable("bean", 2);
                keHuWXFragment.setArguments(args);
            }
            transaction.add(R.id.fl_work_kh, targetFragment, targetFragment.getClass().getName()).commit();

        } else {
            // Hiding and showing in one transaction swaps the visible fragment without rebuilding
            // either one.
            transaction
                    .hide(currentFragment)
                    .show(targetFragment)
                    .commit();
        }

        // Updated on both paths so the next switch hides the fragment that is really shown.
        currentFragment = targetFragment;
        return transaction;
    }

    /**
     * Callback from the inquiry layer view; the value goes straight to the inquiry fragment
     * without going through m_type.
     */
    @Override
    public void WXMode(String zhuanye) {

        keHuWXFragment.update(zhuanye);
    }

    /**
     * Callback from the complaint layer view, forwarding type and specialty to the complaint
     * fragment.
     */
    @Override
    public void TSMode(String leixing, String zhuanye) {
           keHuTSFragment.update(leixing,zhuanye);
    }

    /**
     * Callback from the service layer view, forwarding the three filter values to the service
     * fragment.
     */
    @Override
    public void BXMode(String fenqu, String repairtypeScreening, String commontypeScreening) {

        keHuBXFragment.update(fenqu,repairtypeScreening,commontypeScreening);

    }


    /**
     * m_type is stored before the view opens, so the onFilter that follows sends its values to the
     * fragment for this type. Nothing happens if the filter view is null.
     */
    public void showFilterView(int type) {

        if(m_filterView != null) {
            m_type = type;
            m_filterView.animationShowout();
            m_filterView.updateType(m_type,"");
        }
    }

    /**
     * Clears the selections in the filter view; the type argument does not change what is reset.
     */
    public void resetSelected(int type) {

        if(m_filterView != null){
            m_filterView.resetSelected();
        }
    }//重置
    /**
     * Uses m_type to pick the fragment and the keys to read. Type 1 reads "1" and "2" for the
     * complaint fragment, type 2 reads "4", "5" and "6" for the service fragment, and type 3 reads
     * "3" for the inquiry fragment. A missing key gives "". For example, with m_type 2 and params
     * {"4":"A","6":"B"} the call is update("A","","B"). Any other m_type, including the initial 0,
     * updates nothing.
     */
    private void onFilterAction(Map<String, Object> params) {
        switch (m_type) {
            case 1: {
                String area = "";
                String other = "";
                // A key that is present with a null value passes null on rather than ""; a value
                // that is not a String makes the cast throw.
                if (params.containsKey("1")) {
                    area = (String) params.get("1");
                }
                if (params.containsKey("2")) {
                    other = (String) params.get("2");
                }
                keHuTSFragment.update(area,other);
                break;
            }
            case 2: {
                String area = "";
                String profession = "";
                String position = "";
                if (params.containsKey("4")) {
                    area = (String) params.get("4");
                }
                if (params.containsKey("5")) {
                    profession = (String) params.get("5");
                }
                if (params.containsKey("6")) {
                    position = (String) params.get("6");
                }
                keHuBXFragment.update(area,profession,position);
                break;
            }
            case 3: {
                String repairtype = "";
                if (params.containsKey("3")) {
                    repairtype = (String) params.get("3");
                }

                keHuWXFragment.update(repairtype);

                break;
            }
        }
    }

}
