/*
 * Shows demand work orders on two swipeable pages, "pending follow-up" and "followed up", each
 * backed by its own XinHeDesiredBillFragment. Each fragment gets its tab index plus the "type" and
 * "type2" extras from the launching Intent. Filter choices from the SMFilterView or from the
 * PGD_Layer callback go into public static fields, and then the fragment under the selected tab is
 * refreshed. The statics outlive any single screen, so init() clears them first. A "type" of "h5"
 * hides the tab strip and opens on the second page.
 */
package com.example.shimaostaff.xinhebill.desiredbill;

import android.content.Intent;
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
 * 需求工单主页面
 */
public class XinHeDesiredBillActivity extends AppCompatActivity implements View.OnClickListener, PGD_Layer.CallBackListener_Layer {

    private TabLayout tbl_paigongdan;
    private ViewPager vp_paigongdan;

    /**
     * The array length sets the page count, and each index becomes the fragment's tabId, so index
     * 0 is the pending list and index 1 the followed-up list.
     */
    private String[] mTitles = {"待跟进", "已跟进"};
    ArrayList<MVPBaseFragment> fragments;
    private String type;
    private String type2;

    /**
     * These static filter values are shared by every instance in the process, so a filter set on
     * one screen would stay unless init() resets it.
     */
    public static String fOtStatus = "";
    public static String tiaoxian = "";
    public static String fType = "";
    public static String fType2 = "";
    public static String fType3 = "";
    public static String divideName = "";
    public static String divideId = "";

    private SMFilterView m_filterView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_sendworkorders);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            // Lay out behind the system bars
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // Finally change the color
            window.setStatusBarColor(Color.TRANSPARENT);
            window.setNavigationBarColor(Color.TRANSPARENT);
        }
        // 获取Intent中的值
        Intent intent = getIntent();
        type = intent.getStringExtra("type");
        type2 = intent.getStringExtra("type2");

        m_filterView = (SMFilterView) findViewById(R.id.filter_view);

        // This configures the filter view and clears its selection before init() registers the
        // callback.
        m_filterView.updateType(30, "");
        m_filterView.resetSelected();


        init();
    }


    private void init() {

        // Clears any filter values left over from an earlier screen, so a new screen starts
        // unfiltered.
        fOtStatus = "";
        tiaoxian = "";
        fType = "";
        fType2 = "";
        fType3 = "";
        divideName = "";
        divideId = "";

        TextView hexin_title = findViewById(R.id.hexin_title);
        hexin_title.setText("需求工单");

        m_filterView.setCallback(new SMFilterView.SMFilterViewInterface() {
            @Override
            public void onFilter(Map<String, Object> adict) {
                // Reads the view's current selection through getItemSelected() and ignores the map
                // passed to this callback.
                onFilterAction(m_filterView.getItemSelected());
            }

            @Override
            public void onItemClicked(SMFilterItem aitem) {
                // Each item click applies the same filter-view configuration again.
                m_filterView.updateType(30, "");
            }
        });

        tbl_paigongdan = findViewById(R.id.tbl_paigongdan);
        vp_paigongdan = findViewById(R.id.vp_paigongdan);


        ImageView iv_back = findViewById(R.id.iv_back);
        iv_back.setOnClickListener(this);

        // In "h5" mode the strip is hidden, but it stays attached to the pager, so its selected
        // position still follows page changes.
        if ("h5".equals(type)) {
            tbl_paigongdan.setVisibility(View.GONE);
        } else {
            tbl_paigongdan.setVisibility(View.VISIBLE);
        }


        fragments = new ArrayList<>();
        for (int i = 0; i < mTitles.length; i++) {
            Bundle bundle = new Bundle();
            bundle.putInt("tabId", i);
            bundle.putString("type2", type2);
            // A missing "type" extra is stored as an empty string, so the fragment always gets a
            // non-null value. "type2" is passed on unchanged and may be null.
            if (type != null) {
                bundle.putString("type", type);
            } else {
                bundle.putString("type", "");
            }
            XinHeDesiredBillFragment xinHeDesiredBillFragment = XinHeDesiredBillFragment.newInstance(bundle);
            fragments.add(xinHeDesiredBillFragment);
        }

        vp_paigongdan.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public MVPBaseFragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // The fragment manager may hand back a restored fragment rather than the one built
                // above, for example after the process is recreated. Writing it into the list
                // keeps fragments.get(position) pointing at the fragment actually on screen.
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

        // Builds one tab per page from getPageTitle and keeps tab selection and the current page
        // in step.
        tbl_paigongdan.setupWithViewPager(vp_paigongdan);
        tbl_paigongdan.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                vp_paigongdan.setCurrentItem(tab.getPosition());
                XinHeDesiredBillFragment desiredBillFragment = (XinHeDesiredBillFragment) fragments.get(tab.getPosition());

                // Each time a tab becomes selected, its list reloads, so it reflects any filters
                // changed while it was hidden.
                desiredBillFragment.onRefresh();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        if ("h5".equals(type)) {
            // Opens on the followed-up page, index 1, when launched in "h5" mode.
            vp_paigongdan.setCurrentItem(1);
        }

    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            finish();
        }
    }

    @Override
    public void PGDMode(String timeSlots, String projectName, String dept, String pdType, String tabName) {
        // Maps the layer's arguments onto the shared filter fields: timeSlots to tiaoxian,
        // projectName to fType, dept to fType2, pdType to fType3, tabName to fOtStatus.
        tiaoxian = timeSlots;
        fType = projectName;
        fType2 = dept;
        fType3 = pdType;
        fOtStatus = tabName;
        //刷新操作

        int currentItem = tbl_paigongdan.getSelectedTabPosition();
        XinHeDesiredBillFragment desiredBillFragment = (XinHeDesiredBillFragment) fragments.get(currentItem);

        desiredBillFragment.pageHelper.refresh();

    }


    public void showFilterView() {
        // The null check covers calls made before onCreate has found the view.
        if (m_filterView != null) {
            m_filterView.animationShowout();
        }
    }


    private void onFilterAction(Map<String, Object> adict) {
        // A missing key gives an empty string, which clears that filter. For example, a map
        // holding only "50" sets fType and blanks both tiaoxian and fType2. fType3 and fOtStatus
        // are left unchanged here.
        tiaoxian = (adict.containsKey("49")) ? ((String) adict.get("49")) : ("");
        fType = (adict.containsKey("50")) ? ((String) adict.get("50")) : ("");
        fType2 = (adict.containsKey("51")) ? ((String) adict.get("51")) : ("");
        //刷新操作

        int currentItem = tbl_paigongdan.getSelectedTabPosition();
        XinHeDesiredBillFragment desiredBillFragment = (XinHeDesiredBillFragment) fragments.get(currentItem);

        // Checks pageHelper for null before refreshing, because the fragment may not have created
        // it yet.
        if (desiredBillFragment.pageHelper != null) {
            desiredBillFragment.pageHelper.refresh();
        }
    }
}
