/*
 * Shows the user's center-storehouse requests in two tabs, one for application forms and one for
 * return forms, each backed by a CenterHouseMyApplyFragment. Selecting a tab clears the chosen
 * type, refreshes that tab's fragment and rebuilds the filter panel for that tab's mode. Applying
 * the filter stores the value under key "13" in centerHouseType and refreshes the fragment of the
 * selected tab. Static period, status and divide fields hold filter values shared with other code;
 * init resets them.
 */
package com.ck.internalcontrol.ui.centerstorehouse.myapply;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.Spinner;

import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.ck.internalcontrol.R;
import com.ck.internalcontrol.base.CkBaseActivity;
import com.ck.internalcontrol.base.CkMVPBaseFragment;
import com.ck.internalcontrol.ui.centerstorehouse.CenterHouseContract;
import com.ck.internalcontrol.ui.centerstorehouse.CenterHousePresenter;
import com.ck.internalcontrol.wedgit.filterview.MyFilterBean;
import com.ck.internalcontrol.wedgit.filterview.MyFilterHelpter;
import com.ck.internalcontrol.wedgit.filterview.MyFilterView;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CenterHouseMyApplyActivity extends CkBaseActivity<CenterHouseContract.View, CenterHousePresenter> implements CenterHouseContract.View, View.OnClickListener {
    /**
     * Static fields outlive this activity; init clears all four so values from an earlier screen
     * don't carry into this one.
     */
    public static String divideName = "";
    public static String divideId = "";
    public static String period = "";
    public static String status = "";

    private TabLayout tbl_jihuagongdan;
    private ViewPager vp_jihuagongdan;
    private Spinner sp_jhgd_gdlx, sp_jhgd_sfcs;
    /**
     * Title order fixes each tab's position, which becomes the tabId given to its fragment and the
     * "0"/"1" mode string passed to the filter.
     */
    private String mTitles[] = {"申请单", "退库单"};
    ArrayList<CkMVPBaseFragment> fragments;
    /**
     * Value chosen under filter key "13"; it is emptied whenever the tab changes.
     */
    public String centerHouseType = "";

    @BindView(R.id.filterView)
    MyFilterView filterView;
    private List<MyFilterBean> filterList = new ArrayList<>();

    @Override
    protected int setContentId() {
        return R.layout.activity_center_house_my_apply;
    }

    @Override
    protected void initView() {
        init();
    }

    private void init() {
        period = "";
        status = "";
        divideId = "";
        divideName = "";
        tbl_jihuagongdan = findViewById(R.id.tbl_jihuagongdan);
        vp_jihuagongdan = findViewById(R.id.vp_jihuagongdan);
        ImageView iv_back = findViewById(R.id.iv_back);
        iv_back.setOnClickListener(this);
        fragments = new ArrayList<>();
        // One fragment per title, each told its index through the "tabId" bundle argument.
        for (int i = 0; i < mTitles.length; i++) {
            Bundle bundle = new Bundle();
            bundle.putInt("tabId", i);
            fragments.add(CenterHouseMyApplyFragment.newInstance(bundle));
        }
        // The limit equals the page count (two), so neither fragment is destroyed when it goes off
        // screen.
        vp_jihuagongdan.setOffscreenPageLimit(fragments.size());
        vp_jihuagongdan.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public CkMVPBaseFragment getItem(int i) {
                return fragments.get(i);
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                Object item = super.instantiateItem(container, position);
                // The adapter can return a fragment restored from saved state instead of one from
                // getItem; storing it keeps fragments pointing at the instance on screen, which
                // refresh() and the tab listener cast and call.
                fragments.set(position, (CkMVPBaseFragment) item);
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
        tbl_jihuagongdan.setupWithViewPager(vp_jihuagongdan);
        tbl_jihuagongdan.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                vp_jihuagongdan.setCurrentItem(tab.getPosition());
                // Cleared before the fragment refresh and the filter rebuild below, so both see no
                // type selected.
                centerHouseType = "";
                CenterHouseMyApplyFragment jiHuaGongDanFragment = (CenterHouseMyApplyFragment) fragments.get(tab.getPosition());
                jiHuaGongDanFragment.onRefresh();
                initFilterViewAndRefresh(String.valueOf(tab.getPosition()));//刷新初始化选择框数据
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        vp_jihuagongdan.setCurrentItem(0);
        sp_jhgd_gdlx = findViewById(R.id.sp_jhgd_gdlx);
        ArrayList<String> data_list1 = new ArrayList<>();
        // Index 0 is a prompt label rather than a choice; setSelection(0, true) below shows it
        // first.
        data_list1.add("工单类型");
        data_list1.add("周维护");
        data_list1.add("月维护");
        data_list1.add("年维护");
        data_list1.add("视情维护");
        ArrayAdapter<String> arr_adapter1 = new ArrayAdapter<>(this, R.layout.spinner_item_text2, data_list1);
        arr_adapter1.setDropDownViewResource(R.layout.spinner_item_text2);
        sp_jhgd_gdlx.setAdapter(arr_adapter1);
        sp_jhgd_gdlx.setSelection(0, true);
        sp_jhgd_sfcs = findViewById(R.id.sp_jhgd_sfcs);
        ArrayList<String> data_list2 = new ArrayList<>();
        data_list2.add("是否超时");
        data_list2.add("周维护");
        data_list2.add("月维护");
        data_list2.add("年维护");
        data_list2.add("视情维护");
        ArrayAdapter<String> arr_adapter2 = new ArrayAdapter<>(this, R.layout.spinner_item_text2, data_list2);
        arr_adapter2.setDropDownViewResource(R.layout.spinner_item_text2);
        sp_jhgd_sfcs.setAdapter(arr_adapter2);
        sp_jhgd_sfcs.setSelection(0, true);
        // Matches the first tab selected by setCurrentItem(0); the tab listener rebuilds the panel
        // on later switches.
        initFilterViewAndRefresh("0");
    }

    public void refresh() {
        // Refreshes only the fragment of the selected tab; fragments is created in init, so this
        // must not run before initView.
        CenterHouseMyApplyFragment jiHuaGongDanFragment = (CenterHouseMyApplyFragment) fragments.get(tbl_jihuagongdan.getSelectedTabPosition());
        jiHuaGongDanFragment.onRefresh();
    }

    public void showFilterView() {
        // filterView is filled by view binding, so the panel is animated only once it is bound.
        if (null != filterView) {
            filterView.animationShowout();
        }
    }

    private void initFilterViewAndRefresh(String modelType) { //"0"：申请单，"1"：退库单
        // Cleared first so the panel holds only the single bean for the current mode.
        filterList.clear();
        filterList.add(MyFilterHelpter.addApplyCenterHouse(modelType, centerHouseType));
        filterView.updateData(filterList);
        // Setting the callback again replaces the previous one, so only the latest handler updates
        // centerHouseType.
        filterView.setCallback(new MyFilterView.SMFilterViewInterface() {
            @Override
            public void onFilter(Map<String, Object> items) {
                // A missing key "13" resets the type to "", which removes the type filter; picking
                // a type stores its string instead, and refresh() then reloads the selected tab.
                if (items.get("13") != null) {
                    centerHouseType = (String) items.get("13");
                } else {
                    centerHouseType = "";
                }

                refresh();
            }

            @Override
            public void onItemClicked(MyFilterBean filterBean) {

            }
        });
    }

    @Override
    public void showingLoad() {

    }

    @Override
    public void dismissLoad() {

    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    @OnClick(R.id.iv_back)
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {//返回
            finish();
        }
    }

    /**
     * Stores period and status in the shared static fields, which init clears on the next screen
     * setup.
     */
    public void JHGDMode(String period, String status) {
        this.period = period;
        this.status = status;
        CenterHouseMyApplyFragment jiHuaGongDanFragment = (CenterHouseMyApplyFragment) fragments.get(tbl_jihuagongdan.getSelectedTabPosition());
    }
}
