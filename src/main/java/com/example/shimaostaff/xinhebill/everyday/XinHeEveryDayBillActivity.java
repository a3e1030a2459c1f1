/*
 * Hosts a two-page work-order list screen: a ViewPager of XinHeEveryDayBillFragment instances, one
 * per entry in mTitles, linked to a TabLayout, plus a filter panel and a type spinner. Filter
 * choices are kept in public static fields. init clears them, and onFilterAction or PGDMode
 * overwrite them before asking the selected fragment's pageHelper to refresh. The "type" intent
 * extra switches modes: when it is "h5", the title changes, the tab strip is hidden and the second
 * page is shown.
 */
package com.example.shimaostaff.xinhebill.everyday;

import android.content.Intent;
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

public class XinHeEveryDayBillActivity extends AppCompatActivity implements View.OnClickListener, PGD_Layer.CallBackListener_Layer {
    private TabLayout tbl_paigongdan;
    private ViewPager vp_paigongdan;
    /**
     * Its length fixes both the number of fragments created in init and the adapter's page count.
     */
    private String[] mTitles = {"待跟进", "已跟进"};
    /**
     * The list is kept in adapter position order, and instantiateItem replaces each entry with the
     * instance the pager actually attaches.
     */
    ArrayList<MVPBaseFragment> fragments;
    private Spinner sp_pgd_gdlx;
    private SMFilterView m_filterView = null;
    private String type,type2;
    /**
     * These filter values are static, so they outlive any single activity instance until init
     * resets them.
     */
    public static String fType = "";
    public static String fType2 = "";
    public static String fType3 = "";
    public static String fOtStatus = "";
    public static String tiaoxian = "";
    public static String divideName = "";
    public static String divideId = "";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_he_xin_every_day);
        // setStatusBarColor and setNavigationBarColor exist only from API 21, hence the version
        // check; the layout flags let content draw behind the now transparent bars.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            // 清除透明状态栏和透明导航栏的flag
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
                    | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            // 让contentView延伸到状态栏和导航栏下面
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS); //添加系统UI状态标识位
            window.setStatusBarColor(Color.TRANSPARENT);
            window.setNavigationBarColor(Color.TRANSPARENT);
        }
        Intent intent = getIntent();
        type = intent.getStringExtra("type");
        type2 = intent.getStringExtra("type2");
        m_filterView = (SMFilterView)findViewById(R.id.filter_view);
        m_filterView.updateType(30, "");
        m_filterView.resetSelected();
        init();
        if (!"h5".equals(type)){
        }
    }

    @Override
    protected void onDestroy() {
        // Clearing the reference turns showFilterView into a no-op once the activity is destroyed.
        m_filterView = null;
        super.onDestroy();
    }

    private void init() {
        // Static values survive from an earlier visit to this screen, so each creation starts from
        // empty filters.
        fOtStatus = "";
        tiaoxian = "";
        fType = "";
        fType2 = "";
        fType3 = "";
        divideName = "";
        divideId = "";
        m_filterView.setCallback(new SMFilterView.SMFilterViewInterface() {
            @Override
            public void onFilter(Map<String, Object> map) {
                // The map argument is ignored; the current selection is read back from the filter
                // view instead.
                onFilterAction(m_filterView.getItemSelected());
            }

            @Override
            public void onItemClicked(SMFilterItem smFilterItem) {
                // Clicking an item repeats the same updateType(30, "") call made in onCreate.
                m_filterView.updateType(30, "");
            }
        });
        TextView hexin_title = (TextView) findViewById(R.id.hexin_title);
        tbl_paigongdan = (TabLayout) findViewById(R.id.tbl_paigongdan);
        vp_paigongdan = (ViewPager) findViewById(R.id.vp_paigongdan);
        ImageView iv_back = (ImageView) findViewById(R.id.iv_back);
        iv_back.setOnClickListener(this);
        if ("h5".equals(type)) {
            hexin_title.setText("日常工单");
           tbl_paigongdan.setVisibility(View.GONE);
        } else {
            tbl_paigongdan.setVisibility(View.VISIBLE);
        }



        fragments = new ArrayList<>();
        // Each fragment gets its tab index as tabId plus type2, and type with null replaced by "".
        for (int i = 0; i < mTitles.length; i++) {
            Bundle bundle = new Bundle();
            bundle.putInt("tabId", i);
            bundle.putString("type2", type2);
            if (type != null) {
                bundle.putString("type", type);

            }else {
                bundle.putString("type", "");
            }
            fragments.add(XinHeEveryDayBillFragment.newInstance(bundle));
        }



        vp_paigongdan.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {

            @Override
            public MVPBaseFragment getItem(int position) {
                return fragments.get(position);
            }

            // After a restore, FragmentStatePagerAdapter can return a restored fragment rather
            // than the one from getItem; storing it back keeps later fragments.get lookups
            // pointing at the live page.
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
                vp_paigongdan.setCurrentItem(tab.getPosition());
                XinHeEveryDayBillFragment pgdFragment = (XinHeEveryDayBillFragment) fragments.get(tab.getPosition());
                pgdFragment.onRefresh(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        sp_pgd_gdlx = (Spinner) findViewById(R.id.sp_pgd_gdlx);
        ArrayList<String> data_list1 = new ArrayList<>();
        data_list1.add("工单类型");
        data_list1.add("周维护");
        data_list1.add("月维护");
        data_list1.add("年维护");
        data_list1.add("视情维护");


        ArrayAdapter<String> arr_adapter1 = new ArrayAdapter<String>(this, R.layout.spinner_item_text2, data_list1);
        arr_adapter1.setDropDownViewResource(R.layout.spinner_item_text2);
        sp_pgd_gdlx.setAdapter(arr_adapter1);
        // Index 0 of the fixed five-entry list is selected at start; no selection listener is
        // attached in this class.
        sp_pgd_gdlx.setSelection(0, true);
        if ("h5".equals(type)) {
            // In h5 mode the tab strip is hidden, so the second page is opened from code.
            vp_paigongdan.setCurrentItem(1);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {//退出
            finish();
        }
    }

    @Override
    public void PGDMode(String tiaoxian, String fType, String fType2, String fType3, String status) {
      this.tiaoxian  = tiaoxian;
      this.fType     = fType  ;
      this.fType2    = fType2 ;
      this.fType3    = fType3 ;
      this.fOtStatus = status ;
        XinHeEveryDayBillFragment pgdFragment = (XinHeEveryDayBillFragment) fragments.get(tbl_paigongdan.getSelectedTabPosition());
        pgdFragment.pageHelper.refresh();
    }

    public void showFilterView(){
        if(m_filterView!=null){
            m_filterView.animationShowout();
        }
    }


    private void onFilterAction(Map<String,Object> map){
        // A key absent from the selection map clears that filter to ""; a present value is cast to
        // String.
        tiaoxian = map.containsKey("49") ? (String)map.get("49"):"";    //条线
        fType = map.containsKey("50") ? (String)map.get("50"):"";                   //日期
        fType2 = map.containsKey("51") ? (String)map.get("51"):"";                   //是否超时
        // Only the fragment on the currently selected tab is asked to reload.
        XinHeEveryDayBillFragment pgdFragment = (XinHeEveryDayBillFragment) fragments.get(tbl_paigongdan.getSelectedTabPosition());
        if(pgdFragment.pageHelper!=null) pgdFragment.pageHelper.refresh();

    }
}
