/*
 * Hosts a two-tab work-order screen: a ViewPager of two SendWorkOrderListFragment pages titled
 * from mTitles, a TabLayout bound to it, a filter view and a type spinner. Filter choices arrive
 * either through the filter view callback (onFilterAction) or through PGD_Layer's PGDMode
 * callback. Both write the public static filter fields and then refresh the list of the tab
 * currently selected. Selecting a tab also refreshes that tab's list. init must run after
 * setContentView because it looks up every view by id.
 */
package com.example.shimaostaff.sendworkorders;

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

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.example.shimaostaff.R;
import com.example.shimaostaff.filter.SMFilterItem;
import com.example.shimaostaff.filter.SMFilterView;
import com.example.shimaostaff.mvp.MVPBaseFragment;
import com.example.shimaostaff.sendworkorderlist.SendWorkOrderListFragment;
import com.example.shimaostaff.view.shaixuan.PGD.PGD_Layer;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.Map;

public class SendWorkOrdersActivity extends AppCompatActivity implements View.OnClickListener, PGD_Layer.CallBackListener_Layer{
    private TabLayout tbl_paigongdan;
    private ViewPager vp_paigongdan;
    ArrayList<MVPBaseFragment> fragments;
    private String[] mTitles = {"待跟进", "已跟进"};
    private Spinner sp_pgd_gdlx;
    //TODO 筛选条件
    public static String divideName = "",divideId = "";


    /**
     * These static filter fields outlive any single activity instance, so init resets all of them,
     * and divideName and divideId, to empty before the screen is built.
     */
    public static String fOtStatus = "";// 工单状态筛选
    public static String tiaoxian = "";// 条线
    public static String fType = "";// 维护类型 周维护
    public static String fType2 = "";// 维护类型 月维护
    public static String fType3 = "";// 维护类型 年维护
    /**
     * Static so showFilterView can reach the view without an instance; onDestroy clears it.
     */
    static SMFilterView m_filterView;

    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sendworkorders);

        // On API 21+ the content is laid out behind the status and navigation bars, which are made
        // transparent instead of translucent; FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is needed for the
        // two bar colours to take effect.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
                    | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION
            );
            View decorView = window.getDecorView();
            int option = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
            decorView.setSystemUiVisibility(option);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            window.setNavigationBarColor(Color.TRANSPARENT);
        }
        
        init();
    }

    private void init() {

        fOtStatus = "";
        tiaoxian = "";
        fType = "";
        fType2 = "";
        fType3 = "";
        divideName = "";
        divideId = "";

        
        m_filterView = findViewById(R.id.filter_view);
        m_filterView.setCallback(new SMFilterView.SMFilterViewInterface() {
            @Override
            public void onFilter(Map<String, Object> items) {
                // The map passed to onFilter is ignored; the current selection is read back from
                // the view itself.
                onFilterAction(m_filterView.getItemSelected());
            }

            @Override
            public void onItemClicked(SMFilterItem item) {
                m_filterView.updateType(4, "");
            }
        });

        // The same updateType(4, "") call is made here at setup and again after every item click.
        m_filterView.updateType(4, "");


        tbl_paigongdan = findViewById(R.id.tbl_paigongdan);
        vp_paigongdan = findViewById(R.id.vp_paigongdan);

        ImageView iv_back = findViewById(R.id.iv_back);
        iv_back.setOnClickListener(this);

        // One fragment per title; the tabId argument is the tab index, 0 or 1.
        fragments = new ArrayList<>();
        for (int i = 0; i < mTitles.length; i++) {
            Bundle bundle = new Bundle();
            bundle.putInt("tabId",i);
            fragments.add(SendWorkOrderListFragment.newInstance(bundle));
        }

        FragmentStatePagerAdapter fragmentStatePagerAdapter = new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public MVPBaseFragment getItem(int i) {
                return fragments.get(i);
            }
            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // After a restore, the pager can reattach fragments rebuilt by the FragmentManager
                // instead of those from getItem. The list entry is therefore replaced with the
                // instance actually shown. Without this, the refresh calls below would reach a
                // detached fragment.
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

        };

        vp_paigongdan.setAdapter(fragmentStatePagerAdapter);
        tbl_paigongdan.setupWithViewPager(vp_paigongdan);
        tbl_paigongdan.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Fires for taps and for swipes, since setupWithViewPager keeps tab and page in
                // sync; each selection reloads that tab's list.
                vp_paigongdan.setCurrentItem(tab.getPosition());
                SendWorkOrderListFragment sendWorkOrderListFragment = (SendWorkOrderListFragment) fragments.get(tab.getPosition());
                sendWorkOrderListFragment.onRefresh();
            }
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        //filter
        sp_pgd_gdlx = (Spinner) findViewById(R.id.sp_pgd_gdlx);
        ArrayList<String> data_list1 = new ArrayList<>();
        // Index 0 is a header label rather than a type; setSelection(0, true) starts on it.
        data_list1.add("工单类型");data_list1.add("周维护");data_list1.add("月维护");data_list1.add("年维护");data_list1.add("视情维护");
        ArrayAdapter<String> arr_adapter1= new ArrayAdapter<>(this, R.layout.spinner_item_text2, data_list1);
        arr_adapter1.setDropDownViewResource(R.layout.spinner_item_text2);
        sp_pgd_gdlx.setAdapter(arr_adapter1);
        sp_pgd_gdlx.setSelection(0,true);

    }



    @Override
    public void onClick(View v) {
        // Only the back icon is registered with this listener, and it closes the screen.
        if(v.getId() == R.id.iv_back){
            finish();
        }
    }

    /**
     * Takes the PGD_Layer selection in the order line, type, monthly, yearly, status, stores it in
     * the static fields and reloads the selected tab.
     */
    @Override
    public void PGDMode(String T_tiaoxian, String T_fType, String T_weihu2, String T_weihu3, String fStatus) {
        //*条线（T_tiaoxian）
        //*维护类型（T_fType）
        //T_weihu2--月维护  T_weihu3--年维护
        //根据条线筛选 弹出层 浮层
        tiaoxian = T_tiaoxian;
        fType = T_fType;
        fType2 = T_weihu2;
        fType3 = T_weihu3;
        fOtStatus = fStatus;

        // The selected position is 0 or 1 because the tabs come from the two-page adapter.
        SendWorkOrderListFragment sendWorkOrderListFragment = (SendWorkOrderListFragment) fragments.get(tbl_paigongdan.getSelectedTabPosition());
        sendWorkOrderListFragment.pageHelper.refresh();
    }


    /**
     * Does nothing when no activity instance currently holds the filter view.
     */
    public static void showFilterView() {
        if (m_filterView != null)
            m_filterView.animationShowout();
    }

    private void onFilterAction(Map<String, Object> values) {
        //TODO 筛选字段赋值
        tiaoxian = values.containsKey("10") ? (String) values.get("10") : "";
        fType = values.containsKey("111") ? (String) values.get("111") : "";
        fType2 = values.containsKey("112") ? (String) values.get("112") : "";
        fType3 = values.containsKey("113") ? (String) values.get("113") : "";
        fOtStatus = values.containsKey("9") ? (String) values.get("9") : "";

        SendWorkOrderListFragment sendWorkOrderListFragment = (SendWorkOrderListFragment) fragments.get(tbl_paigongdan.getSelectedTabPosition());
        // pageHelper can still be null before the fragment has built its list, so the refresh is
        // skipped then.
        if(sendWorkOrderListFragment.pageHelper != null){
            sendWorkOrderListFragment.pageHelper.refresh();
        }
    }

    @Override
    protected void onDestroy() {
        // Clears the static reference only if it still points to this activity's view, so a newer
        // instance keeps its own and the destroyed view is not held.
        if (m_filterView == findViewById(R.id.filter_view)) {
            m_filterView = null;
        }
        super.onDestroy();
    }
}
