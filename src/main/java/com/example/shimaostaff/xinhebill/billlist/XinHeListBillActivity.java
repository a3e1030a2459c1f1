/*
 * Shows one page of repair work orders inside a ViewPager, with a slide-out filter panel. The
 * public static filter fields are the shared state: the filter callbacks write them, and
 * XinHeListBillFragment reads them each time its PageHelper loads a page. After a filter changes,
 * onFilterAction or PGDMode refreshes the fragment at the selected tab position. init clears every
 * filter before the pager adapter is attached, so a newly created screen starts with no filters
 * until the fragment applies the saved project.
 */
package com.example.shimaostaff.xinhebill.billlist;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.example.shimaostaff.R;
import com.example.shimaostaff.filter.SMFilterItem;
import com.example.shimaostaff.filter.SMFilterView;
import com.example.shimaostaff.mvp.MVPBaseFragment;
import com.example.shimaostaff.view.shaixuan.PGD.PGD_Layer;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.Map;

/**
 * 描述：新合工单
 */
public class XinHeListBillActivity extends AppCompatActivity implements View.OnClickListener, PGD_Layer.CallBackListener_Layer {

    /**
     * There is one title, so getCount returns 1 and the pager holds exactly one page; this is why
     * the tab strip is hidden in init.
     */
    private String[] mTitles = {"待跟进"};
    private TabLayout tbl_paigongdan;
    private ViewPager vp_paigongdan;

    /**
     * Indexed by pager position. The casts in onTabSelected, PGDMode and onFilterAction rely on
     * each entry being a XinHeListBillFragment.
     */
    ArrayList<MVPBaseFragment> fragments;

    /**
     * These statics are read when a page loads, not when a fragment is created, so whatever they
     * hold at the moment pageHelper.refresh runs decides the query. Being static, they outlive
     * this activity, and init resets them.
     */
    public static String fOtStatus = "";       //超时状态
    public static String tiaoxian = "";
    public static String fType = "";           //一级分类
    public static String fType2 = "";          //二级分类
    public static String fType3 = "";          //三级分类
    public static String divideName = "";           //地块名称
    public static String divideId = "";          //地块ID

    private SMFilterView m_filterView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sendworkorders);

        // From API 21 on, the bars become transparent and the layout is laid out behind the status
        // and navigation bars.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams
                    .FLAG_TRANSLUCENT_NAVIGATION);
            window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);

            window.setNavigationBarColor(Color.TRANSPARENT);
        }

        m_filterView = (SMFilterView) findViewById(R.id.filter_view);
        m_filterView.updateType(29, "");
        m_filterView.resetSelected();//刷新一下筛选脑瓜
        init();
    }

    @Override
    protected void onDestroy() {
        // After this, showFilterView does nothing, because it checks for null.
        m_filterView = null;
        super.onDestroy();
    }

    private void init() {

        // Clears filters left over from an earlier instance. divideName and divideId may be filled
        // again from preferences in the fragment's onCreateView.
        fOtStatus = "";
        tiaoxian = "";
        fType = "";
        fType2 = "";
        fType3 = "";
        divideName = "";
        divideId = "";


        // onFilter ignores the map it receives and reads the selection back from the view through
        // getItemSelected.
        m_filterView.setCallback(new SMFilterView.SMFilterViewInterface() {
            @Override
            public void onFilter(Map<String, Object> item) {
                onFilterAction(m_filterView.getItemSelected());
            }

            @Override
            public void onItemClicked(SMFilterItem baseFilterItem) {
                m_filterView.updateType(29, "");//刷新一下筛选脑瓜
            }
        });
        ((TextView) findViewById(R.id.hexin_title)).setText("报修工单");
        tbl_paigongdan = findViewById(R.id.tbl_paigongdan);
        tbl_paigongdan.setVisibility(View.GONE);
        vp_paigongdan = findViewById(R.id.vp_paigongdan);
        ImageView iv_back = findViewById(R.id.iv_back);
        iv_back.setOnClickListener(this);
        fragments = new ArrayList<>();
        Bundle bundle = new Bundle();
        // tabId 0 makes the fragment's data source take the getPaiGongDanDGJList branch.
        bundle.putInt("tabId", 0);
        fragments.add(XinHeListBillFragment.newInstance(bundle));

        vp_paigongdan.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public MVPBaseFragment getItem(int position) {
                return fragments.get(position);
            }

            // The FragmentManager may hand back a restored fragment instead of the one built in
            // init. Storing it in the list keeps later fragments.get calls pointing at the
            // instance that is actually shown.
            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                Object item = super.instantiateItem(container, position);
                fragments.set(position, (MVPBaseFragment) item);
                return item;
            }

            @Override
            public int getCount() {
                return mTitles.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return mTitles[position];
            }
        });
        tbl_paigongdan.setupWithViewPager(vp_paigongdan);

        tbl_paigongdan.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Moves to the chosen page, then calls onRefresh on its fragment so the project
                // label and the list match the current statics.
                vp_paigongdan.setCurrentItem(tab.getPosition());
                XinHeListBillFragment pgdf = (XinHeListBillFragment) fragments.get(tab.getPosition());
                pgdf.onRefresh();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });


    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;

        }
    }

    /**
     * PGD_Layer callback. It stores five filter values and reloads the fragment at the selected
     * tab position; with one tab that is index 0. divideName and divideId are not touched here.
     */
    @Override
    public void PGDMode(String tiaoxian, String fType, String fType2, String fType3, String fOtStatus) {
        this.tiaoxian = tiaoxian;
        this.fType = fType;
        this.fType2 = fType2;
        this.fType3 = fType3;
        this.fOtStatus = fOtStatus;
        XinHeListBillFragment pgdf = (XinHeListBillFragment) fragments.get(tbl_paigongdan.getSelectedTabPosition());
        pgdf.pageHelper.refresh();
    }

    public void showFilterView() {
        if (m_filterView != null) {
            m_filterView.animationShowout();
        }
    }

    /**
     * Keys "49", "50" and "51" map to tiaoxian, fType and fType2. A missing key resets its field
     * to "", so deselecting an option clears that filter. fType3, fOtStatus and the divide fields
     * keep their current values.
     */
    private void onFilterAction(Map<String, Object> item) {
        // MARK:筛选内容发生变化 所有参数全都在item里

        tiaoxian = item.containsKey("49") ? (String) item.get("49") : "";
        fType = item.containsKey("50") ? (String) item.get("50") : "";
        fType2 = item.containsKey("51") ? (String) item.get("51") : "";

        XinHeListBillFragment pgdf = (XinHeListBillFragment) fragments.get(tbl_paigongdan.getSelectedTabPosition());
        // pageHelper is null until the fragment's onCreateView has run initView, so a filter
        // applied before that only updates the statics.
        if (pgdf.pageHelper != null) {
            pgdf.pageHelper.refresh();
        }

    }
}
