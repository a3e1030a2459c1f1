/*
 * Hosts two tabs, each a CheckWorkOrderListFragment in a ViewPager tied to a TabLayout, under one
 * shared SMFilterView. The selected plot and the filter choices live in public static fields; init
 * resets them when the screen is built, and onDestroy clears the filter view and plot fields.
 * Applying a filter or switching tabs copies the selected filter items into those statics and then
 * calls onRefresh on the selected tab's fragment. The type passed to updateType follows tabFlag: 6
 * for tab 0, 31 for any other tab.
 */
package com.example.shimaostaff.checkworkorders;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.ck.internalcontrol.base.BaseActivity;
import com.example.shimaostaff.R;
import com.example.shimaostaff.checkworkorderlist.CheckWorkOrderListFragment;
import com.example.shimaostaff.filter.SMFilterItem;
import com.example.shimaostaff.filter.SMFilterView;
import com.example.shimaostaff.mvp.MVPBaseFragment;
import com.example.shimaostaff.tools.ToastUtil;
import com.google.android.material.tabs.TabLayout;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/*
 * 巡查工单
 * */
public class CheckWorkOrdersActivity extends BaseActivity implements View.OnClickListener {

    private String[] mTitles = {"巡查工单", "世集工单"};

    /**
     * instantiateItem overwrites entries with the fragment the pager actually attaches, so after a
     * state restore the list points at the live fragments rather than the ones built in init.
     */
    ArrayList<MVPBaseFragment> fragments;
    private TabLayout tbl_xunchagongdan;
    private ViewPager vp_xunchagongdan;
    /**
     * Static so that showFilterView can reach it without an instance; onDestroy sets it back to
     * null.
     */
    static SMFilterView m_filterView = null;
    public static String m_divideId = "";
    public static String m_divideName = "";
    /**
     * 0 means the first tab is selected, any other value the second; this choice picks the filter
     * type and decides whether del runs.
     */
    public static int tabFlag = 0;
    public static String period = "";
    public static String period_aggin = "";
    public static String status = "";
    public static String gridId = "";
    public static String buildId = "";
    public static String unitId = "";
    public static String sorted = "";

    private View loading_progress;

    /**
     * Holds the delayed hide from showDialog so onDestroy can cancel it.
     */
    private Disposable subscribe;

    @Override
    protected int setContentId() {
        return R.layout.activity_checkworkorders;
    }

    @Override
    public void onDestroy() {
        loading_progress=null;

        // The statics outlive this instance, so they are reset here; once m_filterView is null,
        // showFilterView does nothing but check its argument.
        m_filterView = null;
        m_divideId = "";
        m_divideName = "";
        tabFlag = 0;

        if (subscribe != null) {
            subscribe.dispose();
            subscribe = null;
        }

        super.onDestroy();
    }

    @Override
    protected void initViews() {

        // From API 21 on, the status and navigation bars become transparent and the content is
        // laid out behind them.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
                    | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            window.setNavigationBarColor(Color.TRANSPARENT);
        }
        init();
    }

    /**
     * Showing takes effect at once, while hiding waits 2000 ms and then runs on the main thread.
     * Nothing happens if the loading view was never found.
     */
    public void showDialog(boolean isShow) {
        if (loading_progress == null) {
            return;
        }

        if (isShow) {
            loading_progress.setVisibility(View.VISIBLE);
        } else {
            // hide the loading view after a short delay
            subscribe = Observable.timer(2000, TimeUnit.MILLISECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Long>() {
                        @Override
                        public void accept(final Long aLong) throws Exception {
                            // By the time the timer fires, the activity may be finishing or the
                            // view may be gone, so the hide is skipped in either case.
                            if (isFinishing()) {
                                Log.i("Observable.timer(2000", "accept: isFinishing ");
                                return;
                            }
                            if (loading_progress == null) {
                                Log.i("Observable.timer(2000", "accept: nullnullnull ");
                                return;
                            }
                            loading_progress.setVisibility(View.GONE);
                        }
                    });
        }
    }

    private void init() {
        // Resets the statics because values left by an earlier instance would otherwise leak into
        // this one's filters.
        tabFlag = 0;
        period = "";
        period_aggin = "";
        status = "";
        gridId = "";
        buildId = "";
        unitId = "";
        sorted = "";
        m_divideId = "";
        m_divideName = "";

        m_filterView = findViewById(R.id.filter_view);
        loading_progress = findViewById(R.id.loading_progress);
        // An empty click listener makes the overlay take taps, so views under it get no clicks
        // while it is showing.
        loading_progress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        m_filterView.setCallback(new SMFilterView.SMFilterViewInterface() {
            @Override
            public void onFilter(Map<String, Object> items) {
                // The selection is read from getItemSelected, not from the callback's items
                // argument, and isTab is false.
                onFilterAction(m_filterView.getItemSelected(), false);
            }

            @Override
            public void onItemClicked(SMFilterItem item) {
                // Reapplies the current tab's filter type with the stored plot id.
                if (tabFlag == 0) {
                    m_filterView.updateType(6, m_divideId);
                } else {
                    m_filterView.updateType(31, m_divideId);
                }
            }
        });
        if (tabFlag == 0) {
            m_filterView.updateType(6, m_divideId);
        } else {
            m_filterView.updateType(31, m_divideId);
        }

        tbl_xunchagongdan = (TabLayout) findViewById(R.id.tbl_xunchagongdan);
        vp_xunchagongdan = (ViewPager) findViewById(R.id.vp_xunchagongdan);
        ImageView iv_back = (ImageView) findViewById(R.id.iv_back);
        iv_back.setOnClickListener(this);

        fragments = new ArrayList<>();
        // Builds one fragment per title, passing tabId 0 or 1 through the bundle.
        for (int i = 0; i < mTitles.length; i++) {
            Bundle bundle = new Bundle();
            bundle.putInt("tabId", i);

            fragments.add(CheckWorkOrderListFragment.newInstance(bundle));
        }
        vp_xunchagongdan.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public MVPBaseFragment getItem(int i) {

                return fragments.get(i);
            }

            @Override
            public int getCount() {
                return mTitles.length;
            }

            @Nullable
            @Override
            public CharSequence getPageTitle(int position) {
                return mTitles[position];
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // On a restore, super returns the fragment the manager already holds, which is why
                // the list entry is replaced.
                MVPBaseFragment f = (MVPBaseFragment) super.instantiateItem(container, position);
                fragments.set(position, f);
                return f;
            }
        });
        tbl_xunchagongdan.setupWithViewPager(vp_xunchagongdan);

        tbl_xunchagongdan.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The overlay stays up until showDialog(false) is called.
                showDialog(true);
                vp_xunchagongdan.setCurrentItem(tab.getPosition());
                // tabFlag is set before updateType and onFilterAction, because both read it.
                tabFlag = tab.getPosition();
                if (tabFlag == 0) {
                    m_filterView.updateType(6, m_divideId);
                } else {
                    m_filterView.updateType(31, m_divideId);
                }
                // Passing true tells the fragment that this refresh came from a tab switch.
                onFilterAction(m_filterView.getItemSelected(), true);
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
     * Clears the status, grid, building, unit and sort filters but leaves period and period_aggin
     * as they are.
     */
    private void del() {
        status = "";
        gridId = "";
        buildId = "";
        unitId = "";
        sorted = "";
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
     * An empty or null id only shows a toast. When no filter view exists, the id and name are not
     * stored. Otherwise the panel opens and is reloaded for the current tab's type.
     */
    public static void showFilterView(String divideId, String divideName) {
        if (divideId == null || divideId.length() == 0) {
            ToastUtil.show("请先选择地块");
        } else {
            if (m_filterView != null) {
                m_filterView.animationShowout();

                m_divideId = divideId;
                m_divideName = divideName;

                if (tabFlag == 0) {
                    m_filterView.updateType(6, divideId);
                } else {
                    m_filterView.updateType(31, divideId);
                }
            }
        }
    }

    private void onFilterAction(Map<String, Object> items, boolean isTab) {
        // Each filter key fills one static, and a missing key gives "": "12" goes to gridId, "13"
        // to buildId, "14" to unitId, "15" to sorted, "8" to period, "122" to period_aggin and "9"
        // to status. The casts expect String values.
        gridId = items.containsKey("12") ? (String) items.get("12") : "";
        buildId = items.containsKey("13") ? (String) items.get("13") : "";
        unitId = items.containsKey("14") ? (String) items.get("14") : "";
        sorted = items.containsKey("15") ? (String) items.get("15") : "";
        period = items.containsKey("8") ? (String) items.get("8") : "";
        period_aggin = items.containsKey("122") ? (String) items.get("122") : "";
        status = items.containsKey("9") ? (String) items.get("9") : "";

        // On the second tab, for example, items {"8":"p","9":"s"} leave period as "p" but reset
        // status to "".
        if (tabFlag != 0) {
            del();
        }
        // The selected tab's position indexes fragments, so the list order must match the tab
        // order.
        CheckWorkOrderListFragment fragment = (CheckWorkOrderListFragment) fragments.get(tbl_xunchagongdan.getSelectedTabPosition());
        fragment.onRefresh(isTab);
    }
}
