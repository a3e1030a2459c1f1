/*
 * Shows two tabs of SatisfactionRectificationListFragment in a ViewPager, with a filter panel
 * whose callbacks this activity implements. The divide chosen through setDivide is passed to the
 * fragment's onRefresh whenever a tab is selected or the activity restarts. Applying the filter
 * hands the selected map, extended with two organisation-level labels, to the fragment on the
 * current page and keeps it for getItems. The select-all and send buttons act on the first tab's
 * fragment.
 */
package com.example.shimaostaff.ckaddpage.Rectification;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.shimaostaff.BaseActivity;
import com.example.shimaostaff.R;
import com.example.shimaostaff.filter.SMFilterItem;
import com.example.shimaostaff.filter.SMFilterView;
import com.example.shimaostaff.mvp.MVPBaseFragment;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class SatisfactionRectificationListActivity extends BaseActivity implements View.OnClickListener, SMFilterView.OnSMFilterViewCallBack {
    @BindView(R.id.rec_tab)
    TabLayout rec_tabTab;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rec_viewpager)
    ViewPager recViewpager;
    @BindView(R.id.txt_turn_send)
    TextView txtTurnSend;
    @BindView(R.id.txt_select)
    TextView txtSelect;
    private String[] mTitles = {"待跟进", "已跟进"};
    /**
     * Entries are replaced in instantiateItem by the instances the pager actually shows, so
     * lookups by position reach the fragments on screen.
     */
    private ArrayList<MVPBaseFragment> fragments = new ArrayList<>();
    private SMFilterView m_filterView;
    public String divideName;
    public String divideId;
    private int cbBoxFlag = -1;
    /**
     * Toggles between 3 and 2. The value 3 goes with the select-all label and 2 with the cancel
     * label, and the value is passed to showCbBox.
     */
    private int selectFlag = 3;
    private Map<String, Object> items = new HashMap<>();
    /**
     * Index of the last selected tab, starting at 0. onRestart refreshes the fragment at this
     * index.
     */
    private int topPosition = 0;

    public static void goTo(Context context) {
        Intent intent = new Intent(context, SatisfactionRectificationListActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rectification_list_next);
        ButterKnife.bind(this);
        init();
    }

    /**
     * Only stores the values; nothing is refreshed until a tab is selected or the activity
     * restarts.
     */
    public void setDivide(String divideId, String divideName) {
        this.divideId = divideId;
        this.divideName = divideName;

    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Returning to this activity reloads the last selected tab with the current divide name,
        // which is null if setDivide was never called.
        SatisfactionRectificationListFragment rectificationListFragment = (SatisfactionRectificationListFragment) (fragments.get(topPosition));
        if (rectificationListFragment != null)
            rectificationListFragment.onRefresh(divideName);
    }

    private void init() {
        txtTurnSend.setVisibility(View.GONE);
        m_filterView = findViewById(R.id.filter_view);
        m_filterView.setFilterViewCallBack(this);
        m_filterView.updateType(18, "");
        fragments = new ArrayList<>();
        for (int i = 0; i < mTitles.length; i++) {
            Bundle bundle = new Bundle();
            bundle.putInt("tabId", i);
            fragments.add(SatisfactionRectificationListFragment.newInstance(bundle));
        }

        recViewpager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @NonNull
            @Override
            public Fragment getItem(int i) {
                return fragments.get(i);
            }

            // FragmentStatePagerAdapter can restore a fragment from saved state without calling
            // getItem. Recording the returned instance keeps the list aligned with the fragments
            // on screen.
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
        rec_tabTab.setupWithViewPager(recViewpager);
        rec_tabTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Stored before the refresh so that onRestart later targets the same tab.
                topPosition = tab.getPosition();
                recViewpager.setCurrentItem(topPosition);
                SatisfactionRectificationListFragment rectificationListFragment = (SatisfactionRectificationListFragment) (fragments.get(topPosition));
                rectificationListFragment.onRefresh(divideName);

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        ivBack.setOnClickListener(v -> finish());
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
     * Does nothing until init has found the filter view.
     */
    public void showFilterView() {
        if (m_filterView != null) {
            m_filterView.animationShowout();
        }
    }


    private void onFilterAction(Map<String, Object> items) {
        // The map is stored by reference and then given two extra entries, so the caller's map and
        // getItems both see the added keys.
        this.items = items;
        items.put("ORG_XiangMu", "项目");
        items.put("ORG_QuYu", "区域");
        // Only the fragment on the visible page receives the filter.
        SatisfactionRectificationListFragment rectificationListFragment = (SatisfactionRectificationListFragment) (fragments.get(recViewpager.getCurrentItem()));
        rectificationListFragment.setFilterMap(items);


    }

    /**
     * Returns the same map instance last passed to onFilterAction, or an empty map before any
     * filter has been applied.
     */
    public Map<String, Object> getItems() {
        return items;
    }


    @OnClick({R.id.txt_select, R.id.txt_send})
    public void onViewClicked(View view) {
        // Uses index 0 whichever tab is showing, so select-all and send always target the first
        // tab's fragment.
        SatisfactionRectificationListFragment mCurrentItemfragment = (SatisfactionRectificationListFragment) (fragments.get(0));

        switch (view.getId()) {
            case R.id.txt_select:
                // Example: starting at 3, the first tap sets 2 and shows the cancel label, and the
                // second tap returns to 3.
                selectFlag = selectFlag == 3 ? 2 : 3;
                txtSelect.setText(selectFlag == 3 ? "全选" : "取消全选");
                mCurrentItemfragment.showCbBox(selectFlag);
                break;
            case R.id.txt_send:
                mCurrentItemfragment.getResult();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    /**
     * 筛选回调
     *
     * @param map
     */
    @Override
    public void onFilter(Map<String, Object> map) {
        onFilterAction(map);
    }

    /**
     * 点击某个分类回调
     *
     * @param SMFilterItem 选择的Item对象
     */
    @Override
    public void onItemClicked(SMFilterItem SMFilterItem) {
        m_filterView.updateType(SMFilterItem);
    }

    /**
     * 重置按钮回调
     */
    @Override
    public void onReset() {
        m_filterView.updateType(null);
    }


    /**
     * key 用于约定该key此时的状态，注意不是该key是否被选中
     *
     * @param filterItem 筛选Item对象
     * @return 是否选中
     */
    @Override
    public boolean isSelect(SMFilterItem filterItem) {
        // Keys 45, 48, 49 and 44 always report selected. Keys 43, 46 and 47 follow the item's own
        // selected flag. Any other key, including a null key, reports not selected.
        String key = filterItem.getKeyName();
        if (TextUtils.equals(key, "45") || TextUtils.equals(key, "48") || TextUtils.equals(key, "49") || TextUtils.equals(key, "44")) {
            //直接设置选中
            return true;
        } else if (TextUtils.equals(key, "43") || TextUtils.equals(key, "46") || TextUtils.equals(key, "47")) {
            //判断该Item是否被选中
            return filterItem.isSelected();
        }
        return false;
    }
}
