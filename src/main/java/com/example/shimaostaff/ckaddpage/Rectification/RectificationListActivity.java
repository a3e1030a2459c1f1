/*
 * Runs a three-tab list screen in which a TabLayout is bound to a ViewPager whose pages are
 * RectificationListFragment instances, each told its tab index as "tabId". Tab selection, restarts
 * and filter results are passed on to the fragment at a page index, and the adapter keeps the
 * fragments list aimed at the instances the pager really uses. A transfer mode, offered only on
 * the first tab when a stored preference enables it, is driven by cbBoxFlag and selectFlag and
 * always acts on the fragment at index 0. The back key and onPause both leave that mode.
 */
package com.example.shimaostaff.ckaddpage.Rectification;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import com.example.shimaostaff.tools.ShareUtils;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 整改单列表
 */
public class RectificationListActivity extends BaseActivity implements View.OnClickListener, SMFilterView.OnSMFilterViewCallBack {


    @BindView(R.id.rec_tab)
    TabLayout rec_tabTab;
    @BindView(R.id.rec_viewpager)
    ViewPager recViewpager;
    @BindView(R.id.txt_select)
    TextView txtSelect;
    @BindView(R.id.txt_send)
    TextView txtSend;
    @BindView(R.id.txt_turn_send)
    TextView txtTurnSend;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.layout_turn_send)
    RelativeLayout layoutTurnSend;


    /**
     * The index of each title is also its tab and page index, and the array length fixes the page
     * count.
     */
    private String[] mTitles = {"待处理", "已处理", "全部"};
    private ArrayList<MVPBaseFragment> fragments = new ArrayList<>();
    /**
     * Transfer-mode state: -1 means the mode is off, 1 shows the bottom action bar and 0 hides it.
     * The turn-send button toggles between 1 and 0, and only back or onPause set it back to -1.
     */
    private int cbBoxFlag = -1;
    /**
     * The value is handed straight to showCbBox as the select-all mode, so the first tap on the
     * select button sends 2.
     */
    private int selectFlag = 3;//2选中，3未选中

    private SMFilterView m_filterView;
    /**
     * Holds the last filter map received, and getItems returns this same map.
     */
    private Map<String, Object> items = new HashMap<>();

    private boolean isShowTurnSend;
    /**
     * Holds the tab last selected by the user, which is the page that onRestart refreshes. It
     * starts at 0 to match the default tab.
     */
    private int topPosition = 0;

    public static void goTo(Context context) {
        Intent intent = new Intent(context, RectificationListActivity.class);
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
     * Sets title i to its base title followed by the count in brackets, so i=1 and s="5" gives the
     * second title plus "(5)". A null count, or a call before binding, is ignored. i must be 0 to
     * 2 or the array index fails.
     */
    public void setmTitles(int i, String s) {
        if (rec_tabTab == null || s == null) {
            return;
        }
        rec_tabTab.getTabAt(i).setText(mTitles[i] + "(" + s + ")");
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Reloads the page last chosen whenever the activity returns from being stopped.
        RectificationListFragment fragment = (RectificationListFragment) fragments.get(topPosition);
        if (fragment != null)
            fragment.onRefresh();
    }

    private void init() {

        // The transfer button shows only when the value stored under "zgc_transfer" equals that
        // same string. A missing or different value hides it.
        String s = ShareUtils.getShareString(this, "zgc_transfer");
        isShowTurnSend = TextUtils.equals(s, "zgc_transfer");
        txtTurnSend.setVisibility(isShowTurnSend ? View.VISIBLE : View.GONE);

        m_filterView = findViewById(R.id.filter_view);
        m_filterView.setFilterViewCallBack(this);
        m_filterView.updateType(18, "");//动态改变类型


        fragments = new ArrayList<>();

        for (int i = 0; i < mTitles.length; i++) {
            Bundle bundle = new Bundle();
            bundle.putInt("tabId", i);
            // Each page learns which tab it serves only from this argument, 0 to 2.
            fragments.add(RectificationListFragment.newInstance(bundle));
        }
        //ViewPager必须设置Adapter之后，才能有页面滑动以及其他效果，而TabLayout不需要
        recViewpager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int i) {
                return (Fragment) fragments.get(i);
            }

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
                return mTitles[position];//TabLayout会自动取出该标题显示
            }
        });
        //实现关联的关键步骤: 实现Tablayout和ViewPager的交互功能
        rec_tabTab.setupWithViewPager(recViewpager);

        rec_tabTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The position is stored before the refresh so that onRestart later refreshes this
                // same page.
                topPosition = tab.getPosition();
                recViewpager.setCurrentItem(topPosition);
                RectificationListFragment fragment = (RectificationListFragment) fragments.get(topPosition);
                fragment.onRefresh();

                // The transfer button belongs to the first tab only. Coming back to that tab
                // reopens the action bar if cbBoxFlag is still 1, and any other tab hides both.
                if (topPosition == 0 && isShowTurnSend) {
                    txtTurnSend.setVisibility(View.VISIBLE);
                    layoutTurnSend.setVisibility(cbBoxFlag == 1 ? View.VISIBLE : View.GONE);
                } else {
                    txtTurnSend.setVisibility(View.GONE);
                    layoutTurnSend.setVisibility(View.GONE);
                }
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

    public void showFilterView() {
        if (null != m_filterView) {
            m_filterView.animationShowout();
        }

    }

    /**
     * Keeps the filter values, adds two fixed location entries and hands the map to the page now
     * shown. put writes into the caller's own map, so the caller sees these entries too.
     */
    private void onFilterAction(Map<String, Object> items) {
        //保存传过来的值
        this.items = items;
        this.items.put("ORG_XiangMu", "项目");
        this.items.put("ORG_QuYu", "区域");

        RectificationListFragment fragment = (RectificationListFragment) fragments.get(recViewpager.getCurrentItem());
        fragment.setFilterMap(items);
    }

    public Map<String, Object> getItems() {
        return items;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();

        // If transfer mode is active (flag 0 or 1), this resets it after 200 ms. It hides the bar,
        // restores the select-all label and selectFlag 3, calls showCbBox(0) on the first page,
        // and sets the flag back to -1 on both sides.
        RectificationListFragment mCurrentItemfragment = (RectificationListFragment) fragments.get(0);
        if (cbBoxFlag == 1 || cbBoxFlag == 0) {
            layoutTurnSend.postDelayed(new Runnable() {
                @Override
                public void run() {
                    layoutTurnSend.setVisibility(View.GONE);
                    txtSelect.setText("全选");
                    selectFlag = 3;
                    mCurrentItemfragment.showCbBox(0);
                    cbBoxFlag = -1;
                    mCurrentItemfragment.setCbShowFlag(cbBoxFlag);
                }
            }, 200);
        }
    }

    @OnClick({R.id.txt_select, R.id.txt_send, R.id.txt_turn_send})
    public void onViewClicked(View view) {
        RectificationListFragment mCurrentItemfragment = (RectificationListFragment) fragments.get(0);
        switch (view.getId()) {
            case R.id.txt_select:
                // Each tap flips 3 and 2 and swaps the button label to match.
                selectFlag = selectFlag == 3 ? 2 : 3;
                txtSelect.setText(selectFlag == 3 ? "全选" : "取消全选");
                mCurrentItemfragment.showCbBox(selectFlag);
                break;
            case R.id.txt_send:
                mCurrentItemfragment.getResult();
                break;
            case R.id.txt_turn_send:
                // The flag is flipped first. When showCbBox returns false, the method returns
                // without calling setCbShowFlag or changing the bar.
                cbBoxFlag = cbBoxFlag == 1 ? 0 : 1;
                boolean isTurnSend = mCurrentItemfragment.showCbBox(cbBoxFlag);
                if (!isTurnSend) {
                    return;
                }
                mCurrentItemfragment.setCbShowFlag(cbBoxFlag);
                layoutTurnSend.setVisibility(cbBoxFlag == 1 ? View.VISIBLE : View.GONE);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        RectificationListFragment mCurrentItemfragment = (RectificationListFragment) fragments.get(0);

        // While transfer mode is active, the back key only leaves the mode. A later press, with
        // the flag at -1, closes the screen.
        if (cbBoxFlag == 1 || cbBoxFlag == 0) {
            mCurrentItemfragment.showCbBox(0);
            layoutTurnSend.setVisibility(View.GONE);
            cbBoxFlag = -1;
            mCurrentItemfragment.setCbShowFlag(-1);
        } else {
            finish();
        }

    }

    @Override
    public void onFilter(Map<String, Object> items) {
        onFilterAction(items);
    }

    @Override
    public void onItemClicked(SMFilterItem item) {
        m_filterView.updateType(item);
    }

    /**
     * Keys "45", "48", "49" and "44" always count as selected. Keys "43", "46" and "47" follow the
     * item's own state, and any other key returns false. For example, an unselected "46" gives
     * false, while "44" gives true either way.
     */
    @Override
    public boolean isSelect(SMFilterItem item) {
        String keyName = item.getKeyName();
        if (TextUtils.equals(keyName, "45") || TextUtils.equals(keyName, "48") || TextUtils.equals(keyName, "49") || TextUtils.equals(keyName, "44")) {
            return true;
        } else if (TextUtils.equals(keyName, "43") || TextUtils.equals(keyName, "46") || TextUtils.equals(keyName, "47")) {
            if (item.isSelected()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onReset() {
        // Resetting passes a null item to the filter view, unlike onItemClicked, which passes the
        // clicked item.
        m_filterView.updateType(null);
    }
}
