/*
 * Hosts three list fragments in a ViewPager tied to a TabLayout and keeps the filter values in
 * public fields that other classes can read. The filter view writes those fields through
 * onFilterAction, which then refreshes only the visible page; selecting a tab refreshes that page
 * as well. The select-all, send and turn-send buttons always act on fragment 0. cbBoxFlag and
 * selectFlag track its checkbox mode across tab switches and the back key.
 */
package com.example.shimaostaff.ckaddpage.phasellnk.zgd;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.example.shimaostaff.BaseActivity;
import com.example.shimaostaff.R;
import com.example.shimaostaff.filter.SMFilterItem;
import com.example.shimaostaff.filter.SMFilterView;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.Map;

/**
 * 内控整改单（二期）列表：待处理、已处理、全部三个页签。
 * 项目和筛选条件保存在本页的公开字段里，列表页每次请求都读取；标题后的数字由列表页回填。
 * 权限别名含 "整改单转派" 时可在待处理页勾选工单批量转派。
 */
public class RectificationPhasellListActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Intent key for the permission alias. init reads it once and passes it on to every fragment.
     */
    private static final String EXTRA_ALIAS = "alias";

    /**
     * The array order fixes tab indices. Index 0 is the only page the select, send and turn-send
     * buttons act on.
     */
    private String[] mTitles = {"待处理", "已处理", "全部"};
    /**
     * Holds one fragment per title, indexed by tab position. instantiateItem overwrites entries
     * with the instances the pager actually uses, so get(i) reaches the live fragment.
     */
    private ArrayList<RectificationPhasellListFragment> fragments = new ArrayList<>();

    //列表页读取的条件，空串表示不筛选
    public String divideName = "";
    public String divideId = "";
    public String target_year = "";
    public String internal_control_turns_no = "";
    public String status = "";
    public String biz_dim_id = "";
    public String function_dim_id = "";

    private TabLayout recTab;
    private ViewPager recViewpager;
    private TextView txtSelect;
    private TextView txtTurnSend;
    private RelativeLayout layoutTurnSend;
    private SMFilterView m_filterView;

    /**
     * True only when the alias contains the turn-send permission text. It decides whether the
     * turn-send button and its bar can appear at all.
     */
    private boolean isShowTurnSend;
    /**
     * -1 未进入勾选，1 显示勾选框和转派栏，0 已关闭但未复位
     */
    private int cbBoxFlag = -1;
    /**
     * The select button flips this between 3 and 2, and the back key resets it to 3. The value
     * itself is passed to showCbBox.
     */
    private int selectFlag = 3;//2选中，3未选中

    /**
     * alias 为整改单菜单的权限别名，可为 null
     */
    public static void goTo(Context context, String alias) {
        // A null alias is allowed; init then keeps turn-send hidden.
        Intent intent = new Intent(context, RectificationPhasellListActivity.class);
        intent.putExtra(EXTRA_ALIAS, alias);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before init, because init looks up every view by id.
        setContentView(R.layout.activity_rectification_phasell_list);
        init();
    }

    private void init() {
        String alias = getIntent().getStringExtra(EXTRA_ALIAS);
        // A missing extra yields false instead of throwing.
        isShowTurnSend = alias != null && alias.contains("整改单转派");

        recTab = findViewById(R.id.rec_tab);
        recViewpager = findViewById(R.id.rec_viewpager);
        txtSelect = findViewById(R.id.txt_select);
        TextView txtSend = findViewById(R.id.txt_send);
        txtTurnSend = findViewById(R.id.txt_turn_send);
        layoutTurnSend = findViewById(R.id.layout_turn_send);
        ImageView ivBack = findViewById(R.id.iv_back);
        ivBack.setOnClickListener(this);
        txtSelect.setOnClickListener(this);
        txtSend.setOnClickListener(this);
        txtTurnSend.setOnClickListener(this);
        // The initial state matches tab 0, which is shown first. The bar stays hidden until
        // turn-send is pressed.
        txtTurnSend.setVisibility(isShowTurnSend ? View.VISIBLE : View.GONE);
        layoutTurnSend.setVisibility(View.GONE);

        m_filterView = findViewById(R.id.filter_view);
        m_filterView.setCallback(new SMFilterView.SMFilterViewInterface() {
            @Override
            public void onFilter(Map<String, Object> items) {
                // Ignores the map passed in and reads the current selection from the view itself.
                onFilterAction(m_filterView.getItemSelected());
            }

            @Override
            public void onItemClicked(SMFilterItem item) {
                // Any item click rebuilds the filter with the same arguments used at startup.
                m_filterView.updateType(18, "");
            }
        });
        m_filterView.updateType(18, "");

        for (int i = 0; i < mTitles.length; i++) {
            Bundle bundle = new Bundle();
            bundle.putInt("tabId", i);
            bundle.putString("alias", alias);
            bundle.putString("auditType", "internal_audit");
            // Each fragment receives its tab index, the alias and a fixed audit type in its
            // arguments.
            fragments.add(RectificationPhasellListFragment.newInstance(bundle));
        }
        // Keeps every page alive, so switching tabs does not recreate fragments; the tab listener
        // reloads them explicitly instead.
        recViewpager.setOffscreenPageLimit(fragments.size());
        recViewpager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int i) {
                return fragments.get(i);
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // After a restore the manager can return a different fragment instance from the
                // one in the list. Writing it back keeps fragments.get(position) pointing at the
                // instance on screen.
                Object item = super.instantiateItem(container, position);
                fragments.set(position, (RectificationPhasellListFragment) item);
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
        // Tabs take their text from getPageTitle here; setmTitles later replaces that text with
        // one that includes a count.
        recTab.setupWithViewPager(recViewpager);
        recTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                recViewpager.setCurrentItem(position);
                // Selecting a tab always reloads it. Reselecting the current tab does nothing,
                // because onTabReselected is empty.
                fragments.get(position).onRefresh();
                // 转派只在待处理页
                if (position == 0 && isShowTurnSend) {
                    txtTurnSend.setVisibility(View.VISIBLE);
                    // On return to tab 0, the bar comes back only if checkbox mode is still on
                    // (cbBoxFlag 1).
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
    }

    /**
     * 页签标题后加上条数，如 "待处理(12)"
     */
    public void setmTitles(int i, String s) {
        // getTabAt returns null for an index outside the tabs, and a null count is ignored, so
        // either input leaves the title unchanged.
        TabLayout.Tab tab = recTab.getTabAt(i);
        if (tab != null && s != null) {
            // The base text always comes from mTitles, so repeated calls replace the count instead
            // of appending another one.
            tab.setText(mTitles[i] + "(" + s + ")");
        }
    }

    public void showFilterView() {
        // The null check covers calls made before init has found the view.
        if (m_filterView != null) {
            m_filterView.animationShowout();
        }
    }

    /**
     * 筛选键：43 年份、44 轮次、45 状态、48 职能维度、49 业务维度；没选的为空串。只刷新当前页签。
     */
    private void onFilterAction(Map<String, Object> items) {
        // Only the key's presence is checked, so a key mapped to null stores null here instead of
        // an empty string.
        target_year = items.containsKey("43") ? (String) items.get("43") : "";
        internal_control_turns_no = items.containsKey("44") ? (String) items.get("44") : "";
        status = items.containsKey("45") ? (String) items.get("45") : "";
        function_dim_id = items.containsKey("48") ? (String) items.get("48") : "";
        biz_dim_id = items.containsKey("49") ? (String) items.get("49") : "";
        // Other pages keep their old results until their tab is selected, which reloads them.
        fragments.get(recViewpager.getCurrentItem()).onRefresh();
    }

    @Override
    public void onClick(View v) {
        // 全选、转派都作用于待处理页
        RectificationPhasellListFragment todoFragment = fragments.get(0);
        // The fragment is fetched even for the back button, and it is always index 0 regardless of
        // the visible tab.
        int id = v.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.txt_select) {
            // Example: the first press gives 2 and the text "取消全选"; the second press returns to 3
            // and "全选".
            selectFlag = selectFlag == 3 ? 2 : 3;
            txtSelect.setText(selectFlag == 3 ? "全选" : "取消全选");
            todoFragment.showCbBox(selectFlag);
        } else if (id == R.id.txt_send) {
            // Submission is handed entirely to fragment 0.
            todoFragment.getResult();
        } else if (id == R.id.txt_turn_send) {
            // From the initial -1 the first press gives 1; after that each press alternates
            // between 1 and 0.
            cbBoxFlag = cbBoxFlag == 1 ? 0 : 1;
            // If showCbBox returns false, the method returns before the fragment is told the flag
            // and before the bar changes, but cbBoxFlag keeps its new value.
            if (!todoFragment.showCbBox(cbBoxFlag)) {
                return;
            }
            todoFragment.setCbShowFlag(cbBoxFlag);
            layoutTurnSend.setVisibility(cbBoxFlag == 1 ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * 勾选状态下返回键先退出勾选
     */
    @Override
    public void onBackPressed() {
        // Both 1 and 0 count as being in selection mode. After the button turns selection off, one
        // more back press is still spent on resetting before the next one finishes.
        if (cbBoxFlag == 1 || cbBoxFlag == 0) {
            RectificationPhasellListFragment todoFragment = fragments.get(0);
            // Hides the checkboxes with 0, then restores every flag to its starting value (-1 and
            // 3), so the next turn-send press starts fresh.
            todoFragment.showCbBox(0);
            layoutTurnSend.setVisibility(View.GONE);
            txtSelect.setText("全选");
            selectFlag = 3;
            cbBoxFlag = -1;
            todoFragment.setCbShowFlag(-1);
        } else {
            finish();
        }
    }
}
