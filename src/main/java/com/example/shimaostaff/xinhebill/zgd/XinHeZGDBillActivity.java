/*
 * Hosts a two-tab pager of XinHeZGDBillFragment pages, "待跟进" and "已跟进", under a filter view.
 * Filter choices are kept in public static fields. These are cleared in init and overwritten
 * either by the filter view callback or by PGDMode. Each overwrite is followed by a refresh of the
 * selected tab's fragment through its pageHelper. When the intent's type is "h5", the tab strip is
 * hidden and the second page is shown.
 */
package com.example.shimaostaff.xinhebill.zgd;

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
 * 工单主界面
 */
public class XinHeZGDBillActivity extends AppCompatActivity implements View.OnClickListener,
        PGD_Layer.CallBackListener_Layer{

    /**
     * Static, so these values outlive the activity and are shared with anything reading them; init
     * clears them on each creation.
     */
    public static String fType = "";
    public static String fType2 = "";
    public static String fType3 = "";
    public static String fOtStatus = "";
    public static String tiaoxian = "";
    public static String divideName = "";
    public static String divideId = "";
    private String type;

    private String[] mTitles = {"待跟进","已跟进"};
    ArrayList<MVPBaseFragment> fragments ;
    private TabLayout tbl_paigongdan;
    private SMFilterView m_filterView;
    private ViewPager vp_paigongdan;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_he_xin_every_day);
        // On API 21+ the window is laid out edge to edge, behind transparent status and navigation
        // bars.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                    View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
            window.setNavigationBarColor(Color.TRANSPARENT);
        }
        // type may be null when the intent carries no extra; init then passes "" to the fragments.
        type = getIntent().getStringExtra("type");
        m_filterView = (SMFilterView) findViewById(R.id.filter_view);
        // The filter view is configured and its selection cleared before init registers the
        // callback; onItemClicked later repeats the same updateType call.
        m_filterView.updateType(30,"");
        m_filterView.resetSelected();
        init();
    }

    @Override
    protected void onDestroy() {
        // Drops the filter view so showFilterView does nothing once the activity is destroyed.
        m_filterView = null;
        super.onDestroy();
    }

    private void init() {
        // Resets every static filter, so values left by an earlier instance do not leak into this
        // one.
        fOtStatus = "";
        tiaoxian = "";
        fType = "";
        fType2 = "";
        fType3 = "";

        divideName = "";
        divideId = "";
        TextView hexin_title = (TextView) findViewById(R.id.hexin_title);
        hexin_title.setText("整改工单");
        m_filterView.setCallback(new SMFilterView.SMFilterViewInterface() {
            @Override
            public void onFilter(final Map<String, Object> items) {
                // The passed map is ignored; the current selection is read back from the filter
                // view itself.
                onFilterAction(m_filterView.getItemSelected());
            }

            @Override
            public void onItemClicked(SMFilterItem item) {
                m_filterView.updateType(30,"");
            }
        });

        tbl_paigongdan = (TabLayout) findViewById(R.id.tbl_paigongdan);
        if("h5".equals(type)){
            tbl_paigongdan.setVisibility(View.GONE);
        }else{
            tbl_paigongdan.setVisibility(View.VISIBLE);
        }
        vp_paigongdan = (ViewPager) findViewById(R.id.vp_paigongdan);
        ImageView iv_back = (ImageView) findViewById(R.id.iv_back);

        iv_back.setOnClickListener(this);

        fragments = new ArrayList<>();
        // Creates one fragment per title, with tabId equal to its index (0 or 1) and a non-null
        // type.
        for (int i=0;i< mTitles.length;i++){
            Bundle bundle = new Bundle();
            bundle.putInt("tabId", i);
            if(type!=null){
                bundle.putString("type",type);
            }else{
                bundle.putString("type","");
            }
            fragments.add(XinHeZGDBillFragment.newInstance(bundle));
        }

        vp_paigongdan.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public MVPBaseFragment getItem(int i) {
                return fragments.get(i);
            }

            // Replaces the list entry with the instance the fragment manager actually returns.
            // After state restoration this is a restored fragment rather than the one built in
            // init, so later lookups by tab position reach the live page.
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
        // Selecting a tab moves the pager and reloads that fragment, passing its position as the
        // tab id.
        tbl_paigongdan.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                vp_paigongdan.setCurrentItem(tab.getPosition());
                XinHeZGDBillFragment fragment = (XinHeZGDBillFragment) fragments.get(tab.getPosition());
                fragment.onRefresh(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // For "h5" the strip is hidden, so the second page ("已跟进") is chosen here in code.
        if("h5".equals(type)){
            vp_paigongdan.setCurrentItem(1);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    public void PGDMode(String tiaoxian, String fType, String fType2, String fType3, String status) {
        this.tiaoxian = tiaoxian;
        this.fType = fType;
        this.fType2 = fType2;
        this.fType3 = fType3;
        this.fOtStatus = status;
        XinHeZGDBillFragment fragment = (XinHeZGDBillFragment) fragments.get(tbl_paigongdan.getSelectedTabPosition());
        fragment.pageHelper.refresh();
    }

    public void showFilterView() {
        if (m_filterView != null) {
            m_filterView.animationShowout();
        }
    }

    private void onFilterAction(Map<String, Object> items) {
        // A key missing from the selection yields "", clearing that filter. fType3 and fOtStatus
        // are left as they were.
        tiaoxian = items.containsKey("49") ? (String) items.get("49") : "";
        fType = items.containsKey("50") ? (String) items.get("50") : "";
        fType2 = items.containsKey("51") ? (String) items.get("51") : "";
        XinHeZGDBillFragment fragment = (XinHeZGDBillFragment) fragments.get(tbl_paigongdan.getSelectedTabPosition());
        // pageHelper is checked because the fragment may not yet have set it up when a filter is
        // applied.
        if(fragment.pageHelper!=null){
            fragment.pageHelper.refresh();
        }
    }
}
