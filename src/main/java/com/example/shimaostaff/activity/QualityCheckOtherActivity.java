/*
 * Shows a three-tab pager of QualityCheckOtherFragment pages, each created with its tab index
 * under "tabId", together with a filter panel whose choices go to the page on screen. When a
 * filter is applied, onFilterAction reads keys "120" and "121" from the panel's selection into
 * third_state and third_type and passes them to the current page's update. Selecting a tab moves
 * the pager and calls onRefresh on that page. onCreate binds the views before it wires the panel
 * and builds the pager, because the pager and tab fields are filled only by the binding.
 */
package com.example.shimaostaff.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.lifecycle.MutableLiveData;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.shimaostaff.R;
import com.example.shimaostaff.filter.SMFilterItem;
import com.example.shimaostaff.filter.SMFilterView;
import com.example.shimaostaff.fragment.QualityCheckOtherFragment;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.Map;

public class QualityCheckOtherActivity extends AppCompatActivity {

    @BindView(R.id.approval_viewpager)
    ViewPager approvalViewpager;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.approval_tab)
    TabLayout approvalTab;

    /**
     * These hold the current filter values. They start as null, are set by onFilterAction, and are
     * cleared to "" when the panel is reset.
     */
    private String third_state,third_type;

    private MutableLiveData<String> resetData = new MutableLiveData<>();
    private ArrayList<Fragment> fragments;

    private SMFilterView m_filterView;

    /**
     * These fields are public and can be assigned directly; the getters below turn a null value
     * into "".
     */
    public String divideName = "";
    public String divideId = "";
    /**
     * These titles set the page count: three fragments, three tabs and three page titles, in this
     * order.
     */
    private String[] mTitles = {"待审批", "已审批", "我发起的"};

    public String getDivideName() {
        // A null stored through setDivideName or by direct assignment is replaced here, so callers
        // always get a non-null string.
        if (divideName == null) {
            divideName = "";
        }
        return divideName;
    }

    public String getDivideId() {
        if (divideId == null) {
            divideId = "";
        }
        return divideId;
    }

    public void setDivideName(String divideName) {
        this.divideName = divideName;
    }

    public void setDivideId(String divideId) {
        this.divideId = divideId;
    }

    /**
     * Starts the screen with no extras; onCreate reads nothing from the intent.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, QualityCheckOtherActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_approval);
        // The bind call must come before initVIew, because it fills approvalViewpager and
        // approvalTab.
        ButterKnife.bind(this);
        // The divide values are reset on every creation, including recreation after a
        // configuration change.
        divideName = "";
        divideId = "";

        m_filterView = (SMFilterView) findViewById(R.id.filter_view);
        m_filterView.setCallback(filterItemCallback);
        // The same updateType(24, "") call is repeated when a panel item is clicked and before the
        // panel is shown.
        m_filterView.updateType(24, "");
        m_filterView.setFilterViewCallBack(new SMFilterView.OnSMFilterViewCallBack() {
            @Override
            public void onReset() {
                third_state = "";
                third_type = "";
            }

            @Override
            public void onItemClicked(SMFilterItem item) {

            }

            @Override
            public void onFilter(Map<String, Object> filterItems) {

            }

            @Override
            public boolean isSelect(SMFilterItem item) {
                return false;
            }
        });

        // setStatusBarColor and setNavigationBarColor exist only from API 21, so the whole bar
        // setup is skipped on older devices.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            // Clearing the translucent flags and requesting a full-screen, stable layout lets the
            // content draw behind the status and navigation bars, which are then made transparent.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            window.setNavigationBarColor(Color.TRANSPARENT);
        }

        initVIew();
    }

    /**
     * The callback is a field initialised when the activity is constructed, so it already exists
     * when onCreate passes it to setCallback. It reads m_filterView only when it fires.
     */
    private SMFilterView.SMFilterViewInterface filterItemCallback = new SMFilterView.SMFilterViewInterface() {
        @Override
        public void onFilter(Map<String, Object> filterItems) {
            // The filterItems argument is ignored; the selection is read again from the panel.
            onFilterAction(m_filterView.getItemSelected());
        }

        @Override
        public void onItemClicked(SMFilterItem item) {
            m_filterView.updateType(24, "");
        }

    };

    private void onFilterAction(Map<String, Object> data) {

        // A missing key gives "", and a present value must be a String. For example, a selection
        // of {"120": "a"} sets third_state to "a" and third_type to "".
        third_state = data.containsKey("120") ? (String) data.get("120") : "";
        third_type = data.containsKey("121") ? (String) data.get("121") : "";

        // The adapter gives back the fragment that is attached at the current pager index.
        QualityCheckOtherFragment currentFrag = getShownFragment(approvalViewpager.getCurrentItem());
        if (currentFrag != null) {
            currentFrag.update(third_state,third_type);
        }
    }

    /**
     * For a FragmentStatePagerAdapter, instantiateItem returns the fragment already attached at
     * that position, or creates it through getItem and adds it. The startUpdate/finishUpdate pair
     * commits that pending transaction. The cast holds because every page is a
     * QualityCheckOtherFragment.
     */
    private QualityCheckOtherFragment getShownFragment(int position) {
        // getAdapter is null until initVIew has set the adapter, so this can be called only after
        // onCreate has run.
        approvalViewpager.getAdapter().startUpdate(approvalViewpager);
        Object frag = approvalViewpager.getAdapter().instantiateItem(approvalViewpager, position);
        approvalViewpager.getAdapter().finishUpdate(approvalViewpager);
        return (QualityCheckOtherFragment) frag;
    }

    private void initVIew() {

        // All three pages are built up front, and getItem returns the stored instance for its
        // position.
        fragments = new ArrayList<>();

        for (int i = 0; i < mTitles.length; i++) {
            Bundle bundle = new Bundle();
            // tabId runs from 0 to 2, in the same order as mTitles.
            bundle.putInt("tabId", i);
            fragments.add(QualityCheckOtherFragment.newInstance(bundle));
        }

        approvalViewpager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {

            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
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
        // setupWithViewPager creates the tabs from getPageTitle and keeps tab selection in step
        // with the pager.
        approvalTab.setupWithViewPager(approvalViewpager);
        // This listener is added alongside the one that setupWithViewPager installs. Each
        // selection refreshes the newly shown page, and the page's own onRefresh decides which
        // filter values it uses.
        approvalTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                approvalViewpager.setCurrentItem(tab.getPosition());
                QualityCheckOtherFragment currentFrag = getShownFragment(tab.getPosition());
                currentFrag.onRefresh();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    /**
     * Bound to the back view, which closes the screen.
     */
    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    /**
     * Does nothing if called before onCreate has found the panel.
     */
    public void showFilterView() {
        if (m_filterView != null) {
            // The panel type is applied again before the show animation starts.
            m_filterView.updateType(24, "");
            m_filterView.animationShowout();

        }
    }
}
