/*
 * Hosts a two-page work-order list, one page for items awaiting follow-up and one for followed-up
 * items, with a tab strip, a filter panel and a work-order type spinner. onCreate reads the "type"
 * extra, prepares the filter view and calls init. init clears the filter state, builds one
 * fragment per title and wires the pager to the tabs. The filter values live in public static
 * fields, so they are shared by every instance and persist until init clears them again. Each
 * filter change writes those fields and then asks the fragment of the selected tab to refresh
 * through its pageHelper.
 */
package com.example.shimaostaff.xinhebill.lsgz;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.Spinner;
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
 * 临时工单列表
 */
public class XinHeLSGZBillActivity extends AppCompatActivity implements View.OnClickListener, PGD_Layer.CallBackListener_Layer {

    private TabLayout tbl_paigongdan;
    private ViewPager vp_paigongdan;
    ArrayList<MVPBaseFragment> fragments;
    private Spinner sp_pgd_gdlx;
    private SMFilterView m_filterView;

    /**
     * The titles fix both the tab count and the number of fragments created: index 0 is 待跟进 and 1
     * is 已跟进, and each fragment receives its index as tabId.
     */
    private String[] mTitles = {"待跟进","已跟进"};
    public static String divideName = "";
    public static String divideId = "";
    public static String fOtStatus = "";
    public static String tiaoxian = "";
    public static String fType = "";
    public static String fType2 = "";
    public static String fType3 = "";
    private String type;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_he_xin_every_day);
        // On Lollipop and later the content is laid out behind a transparent status bar and
        // navigation bar.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            int option = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
            window.getDecorView().setSystemUiVisibility(option);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            window.setNavigationBarColor(Color.TRANSPARENT);
        }
        type = getIntent().getStringExtra("type");
        m_filterView = findViewById(R.id.filter_view);
        // The filter view is prepared before init, because init installs its callback and the
        // filter flow reads its selection.
        m_filterView.updateType(30, "");
        m_filterView.resetSelected();
        init();
    }

    @Override
    protected void onDestroy() {
        // Clearing the reference makes showFilterView, which checks for null, do nothing after
        // destruction.
        this.m_filterView = null;
        super.onDestroy();
    }

    private void init() {
        // Static filter values left from an earlier visit are reset here, so each new instance
        // starts unfiltered.
        fOtStatus = "";
        tiaoxian = "";
        fType = "";
        fType2 = "";
        fType3 = "";
        divideName = "";
        divideId = "";
        TextView h_title = findViewById(R.id.hexin_title);
        h_title.setText("临时工单");
        m_filterView.setCallback(new SMFilterView.SMFilterViewInterface() {
            @Override
            public void onFilter(Map<String, Object> map) {

                // The map passed to onFilter is ignored; the current selection is read back from
                // the filter view instead.
                onFilterAction(m_filterView.getItemSelected());
            }

            @Override
            public void onItemClicked(SMFilterItem smFilterItem) {
                m_filterView.updateType(30, "");
            }
        });

        tbl_paigongdan = findViewById(R.id.tbl_paigongdan);
        // In "h5" mode the tab strip is hidden, and the pager is moved to the second page at the
        // end of init.
        if("h5".equals(type)) {
            tbl_paigongdan.setVisibility(View.GONE);
        } else {
            tbl_paigongdan.setVisibility(View.VISIBLE);
        }
        ImageView iv_back = findViewById(R.id.iv_back);
        vp_paigongdan = (ViewPager) findViewById(R.id.vp_paigongdan);
        iv_back.setOnClickListener(this);

        fragments = new ArrayList<>();
        for (int i = 0; i < mTitles.length; i++) {
            Bundle bundle = new Bundle();
            // A null type is stored as an empty string, so every fragment finds a non-null type in
            // its arguments.
            if(type != null) {
                bundle.putString("type", type);
            } else {
                bundle.putString("type", "");
            }
            bundle.putInt("tabId",i);
            fragments.add(XinHeLSGZBillFragment.newInstance(bundle));
        }

        vp_paigongdan.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public MVPBaseFragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // After a state restore the pager can return a fragment recreated by the
                // FragmentManager rather than one built above. Storing it keeps fragments pointing
                // at the instance on screen, which the tab listener and the filter refreshes cast
                // and use.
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

        //Setup your tab layout with view pager.
        tbl_paigongdan.setupWithViewPager(vp_paigongdan);

        tbl_paigongdan.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                vp_paigongdan.setCurrentItem(tab.getPosition());
                XinHeLSGZBillFragment fragment = (XinHeLSGZBillFragment) fragments.get(tab.getPosition());
                // Every tab selection reloads that tab's fragment with its position.
                fragment.onRefresh(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });


        sp_pgd_gdlx = findViewById(R.id.sp_pgd_gdlx);
        //下拉框标题
        ArrayList<String> data_list1 = new ArrayList<String>();
        data_list1.add("工单类型");
        data_list1.add("周维护");
        data_list1.add("月维护");
        data_list1.add("年维护");
        data_list1.add("视情维护");
        //适配器
        ArrayAdapter<String> arr_adapter1 = new ArrayAdapter<String>(
                this, R.layout.spinner_item_text2, data_list1);
        //设置样式
        arr_adapter1.setDropDownViewResource(R.layout.spinner_item_text2);
        //加载适配器
        sp_pgd_gdlx.setAdapter(arr_adapter1);
        // Index 0 is the placeholder title 工单类型, so no work-order type is chosen at first.
        sp_pgd_gdlx.setSelection(0,true);

        if("h5".equals(type)) {
            vp_paigongdan.setCurrentItem(1);
        }

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    public void PGDMode(String tiaoxian, String fType, String fType2, String fType3, String status) {
        // These assignments go through this but write static fields, so the values are shared
        // exactly like those written by onFilterAction.
        this.tiaoxian = tiaoxian;
        this.fType = fType;
        this.fType2 = fType2;
        this.fType3 = fType3;
        fOtStatus = status;
        //刷新当前页
        XinHeLSGZBillFragment fragment = (XinHeLSGZBillFragment) fragments.get(tbl_paigongdan.getSelectedTabPosition());
        fragment.pageHelper.refresh();

    }

    public void showFilterView(){
        if(m_filterView != null){
            m_filterView.animationShowout();
        }
    }

    private void onFilterAction(Map<String, Object> map) {
        // Each filter key copies its selected value into one static field, and a missing key
        // resets that field to "". For example, a map holding only "50" sets fType and clears
        // tiaoxian and fType2. The values must be Strings or the casts fail. fType3 and fOtStatus
        // are not touched here.
        if (map.containsKey("49")) {
            tiaoxian = (String) map.get("49");
        } else {
            tiaoxian = "";
        }
        if (map.containsKey("50")) {
            fType = (String) map.get("50");
        } else {
            fType = "";
        }
        if (map.containsKey("51")) {
            fType2 = (String) map.get("51");
        } else {
            fType2 = "";
        }
        //刷新当前页
        XinHeLSGZBillFragment fragment = (XinHeLSGZBillFragment) fragments.get(tbl_paigongdan.getSelectedTabPosition());
        // The selected fragment may not have created its pageHelper yet; in that case the refresh
        // is skipped.
        if (fragment.pageHelper == null) {
            return;
        }
        fragment.pageHelper.refresh();
    }
}
