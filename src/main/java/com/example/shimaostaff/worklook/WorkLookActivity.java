/*
 * Hosts the two work-look list tabs in a ViewPager under a TabLayout, with a shared filter panel.
 * Selecting a tab or applying the filter reads the panel's "35" entry and pushes it as the month
 * to the matching fragment through onFilted, which reloads that list. The panel is kept in a
 * static field so fragments can open it through showFilterView without holding the activity, and
 * onDestroy clears that field. Setup also makes the system bars transparent and prepares a bottom
 * dialog with a city picker.
 */
package com.example.shimaostaff.worklook;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.example.shimaostaff.R;
import com.example.shimaostaff.filter.SMFilterItem;
import com.example.shimaostaff.filter.SMFilterView;
import com.example.shimaostaff.mvp.MVPBaseFragment;
import com.example.shimaostaff.worklook.Fragment.WorkLookListFragment;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.Map;

public class WorkLookActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * The array index is passed to each fragment as its tabId, so the order must match the
     * presenter's endpoint switch, with 0 for inspection and 1 for plan.
     */
    private String[] mTitles = {"巡查工单", "计划工单"};
    private ViewPager vp_worklook;
    private TabLayout tbl_worklook;
    private LinearLayout ll_listwsj;
    /**
     * Static so fragments can reach it; it points at the latest activity's view until that
     * activity's onDestroy clears it.
     */
    public static SMFilterView m_filterView;
    private TextView m_tv_sx;

    private Dialog dialog1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_worklook);

        // Lets content draw behind fully transparent status and navigation bars; setStatusBarColor
        // and setNavigationBarColor need API 21 and the FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                    View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            // 需要设置这个 flag 才能调用 setStatusBarColor 来设置状态栏颜色
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // 设置状态栏颜色
            window.setStatusBarColor(Color.TRANSPARENT);
            // 设置底部 NavigationBar 颜色
            window.setNavigationBarColor(Color.TRANSPARENT);
        }

        m_tv_sx = findViewById(R.id.tv_sx);
        m_tv_sx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showFilterView();
            }
        });

        tbl_worklook = findViewById(R.id.tbl_worklook);
        vp_worklook = findViewById(R.id.vp_worklook);
        final ArrayList<MVPBaseFragment> fragments = new ArrayList<>();
        for (int i = 0; i < mTitles.length; i++) {
            fragments.add(WorkLookListFragment.newInstance(i));
        }
        // The limit equals the tab count, so both fragments and their loaded lists stay alive
        // while the user switches tabs.
        vp_worklook.setOffscreenPageLimit(mTitles.length);
        vp_worklook.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public MVPBaseFragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // After state restore the adapter can return a restored fragment instead of
                // calling getItem; storing it keeps the list pointing at the instances on screen,
                // which the tab and filter callbacks cast and call.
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
        vp_worklook.setEnabled(false);
        tbl_worklook.setupWithViewPager(vp_worklook);
        tbl_worklook.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                vp_worklook.setCurrentItem(tab.getPosition());
                WorkLookListFragment fragment = (WorkLookListFragment) fragments.get(tab.getPosition());
                refreshFragmentList(fragment);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        m_filterView = findViewById(R.id.filter_view);
        m_filterView.setCallback(new SMFilterView.SMFilterViewInterface() {
            @Override
            public void onFilter(Map<String, Object> values) {
                // Only the selected tab is refreshed, and the other tab keeps its old month until
                // it is selected again.
                WorkLookListFragment fragment = (WorkLookListFragment) fragments.get(tbl_worklook.getSelectedTabPosition());
                refreshFragmentList(fragment);
            }

            @Override
            public void onItemClicked(SMFilterItem item) {

            }
        });
        m_filterView.updateType(14, "");
        init();
    }

    private void refreshFragmentList(WorkLookListFragment fragment) {
        // Defaults to empty when the panel is missing or has no "35" entry, and the presenter
        // turns an empty month into no filter.
        String planExecutionDate = "";
        if (m_filterView != null) {
            Map<String, Object> selectedItem = m_filterView.getItemSelected();
            if (selectedItem.containsKey("35")) {
                // The cast assumes the panel stores this entry as a String.
                planExecutionDate = (String) selectedItem.get("35");
            }
        }
        fragment.onFilted(planExecutionDate);
    }

    private void init() {
        ImageView iv_back = findViewById(R.id.iv_back);
        iv_back.setOnClickListener(this);
        LinearLayout ll_cxfw = findViewById(R.id.ll_cxfw);
        ll_cxfw.setOnClickListener(this);
        ArrayList<String> sssss = new ArrayList<String>();
        for (int i = 0; i < 10; i++) {
            sssss.add(i + "");
        }

        dialog1 = new Dialog(this);
        View view = LayoutInflater.from(this).inflate(R.layout.wheelview_bottom, null);
        NumberPicker np_picker = view.findViewById(R.id.np_picker);
        // The six labels are paired with min 0 and max city.length - 1 = 5, so every picker index
        // from 0 to 5 maps to one label.
        final String[] city = {"北京", "上海", "广州", "深圳", "成都", "天津"};
        np_picker.setDisplayedValues(city);
        np_picker.setMinValue(0);
        np_picker.setMaxValue(city.length - 1);
        dialog1.setContentView(view);
        Window dialogWindow = dialog1.getWindow();
        // Bottom gravity together with full width and wrap-content height makes the dialog sit
        // along the bottom edge of the screen.
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    public static void showFilterView() {
        if (m_filterView != null) {
            m_filterView.animationShowout();
        }
    }

    @Override
    protected void onDestroy() {
        // The field is cleared only if it still points at this activity's panel, so a newer
        // instance that already replaced it in its onCreate keeps its own view.
        if (m_filterView == findViewById(R.id.filter_view)) {
            m_filterView = null;
        }
        super.onDestroy();
    }
}
