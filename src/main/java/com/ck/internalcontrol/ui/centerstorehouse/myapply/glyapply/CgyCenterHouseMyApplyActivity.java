/*
 * Shows the signed-in user's approvals as two tabbed lists, 出库单 and 退库单, each held by its own
 * fragment, with a slide-out filter panel above them. init reads the user id, requests that user's
 * branch list for the filter, builds the pager fragments and then the filter. Selecting a tab
 * clears the stored filter values, refreshes that tab's fragment and rebuilds the filter for the
 * new tab index. Filter choices are kept in centerHouseType and centerHouseTypeList, which getType
 * and getTypeList hand out, and each choice refreshes the current tab.
 */
package com.ck.internalcontrol.ui.centerstorehouse.myapply.glyapply;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.ck.internalcontrol.R;
import com.ck.internalcontrol.base.CkBaseActivity;
import com.ck.internalcontrol.base.CkMVPBaseFragment;
import com.ck.internalcontrol.bean.CKListSearchBean;
import com.ck.internalcontrol.framehelper.retrofit.RequestBodyWrap;
import com.ck.internalcontrol.request.RxCallBack;
import com.ck.internalcontrol.request.RxRequestCenter;
import com.ck.internalcontrol.ui.centerstorehouse.CenterHouseContract;
import com.ck.internalcontrol.ui.centerstorehouse.CenterHousePresenter;
import com.ck.internalcontrol.wedgit.filterview.MyFilterBean;
import com.ck.internalcontrol.wedgit.filterview.MyFilterHelpter;
import com.ck.internalcontrol.wedgit.filterview.MyFilterView;
import com.facebook.stetho.common.LogUtil;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CgyCenterHouseMyApplyActivity extends CkBaseActivity<CenterHouseContract.View, CenterHousePresenter>
        implements CenterHouseContract.View, View.OnClickListener {

    /**
     * Static, so they are shared by every instance of this screen; init resets both to empty on
     * each start.
     */
    public static String divideName = "";
    public static String divideId = "";
    @BindView(R.id.title)
    TextView title;
    /**
     * Read from the "SP_PEOPLE" preferences, empty when absent, and sent as person_no in the
     * branch search.
     */
    private String centerUserID;
    /**
     * Index matches tab position, so fragments.get(tab position) is that tab's list.
     */
    ArrayList<CkMVPBaseFragment> fragments;

    private TabLayout tbl_jihuagongdan;
    private ViewPager vp_jihuagongdan;
    private String[] mTitles = {"出库单", "退库单"};
    @BindView(R.id.filterView)
    MyFilterView filterView;
    private List<MyFilterBean> filterList = new ArrayList<>();
    // index of the selected tab
    private String searchType = "0";
    /**
     * Holds the filter value under key "14"; it is cleared on each tab change and whenever that
     * key is missing from a filter result.
     */
    private String centerHouseType = "";
    /**
     * Holds the filter value under key "15"; it is cleared on tab change but kept when a filter
     * result lacks that key.
     */
    private String centerHouseTypeList = "";
    private Spinner sp_jhgd_gdlx;
    private Spinner sp_jhgd_sfcs;
    /**
     * Stays null until the branch search succeeds, and the filter shows no branch entry until
     * then.
     */
    private List<CKListSearchBean.DataBean.ListBean> searchCkList;

    /**
     * Returns an empty string instead of null, so callers always get a usable string.
     */
    public String getType() {
        if (centerHouseType == null) {
            return "";
        } else {
            return centerHouseType;
        }
    }

    public String getTypeList() {
        if (centerHouseTypeList == null) {
            return "";
        } else {
            return centerHouseTypeList;
        }
    }


    @Override
    protected int setContentId() {
        return R.layout.activity_center_house_my_apply;
    }

    @Override
    protected void initView() {
        init();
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


    private void init() {
        // Must run before doSearchCk, which puts this id in its request.
        centerUserID = getSharedPreferences("SP_PEOPLE", MODE_PRIVATE).getString("centerUserID", "");
        title.setText("我的审批");
        divideId = "";
        divideName = "";
        // Asynchronous; its result may land before or after the filter is first built at the end
        // of init, and both paths rebuild filterList from scratch.
        doSearchCk();
        tbl_jihuagongdan = findViewById(R.id.tbl_jihuagongdan);
        vp_jihuagongdan = findViewById(R.id.vp_jihuagongdan);
        ImageView iv_back = findViewById(R.id.iv_back);
        iv_back.setOnClickListener(this);
        fragments = new ArrayList<>();

        // Each fragment receives its index as "tabId": 0 for 出库单, 1 for 退库单.
        for (int i = 0, size = mTitles.length; i < size; i++) {
            Bundle bundle = new Bundle();
            bundle.putInt("tabId", i);
            fragments.add(CgyCenterHouseMyApplyFragment.newInstance(bundle));
        }

        // Keeping both pages alive means the fragment picked by position is an attached instance
        // when onRefresh is called on it.
        vp_jihuagongdan.setOffscreenPageLimit(fragments.size());
        vp_jihuagongdan.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public CkMVPBaseFragment getItem(int i) {
                return fragments.get(i);
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // After a state restore the pager can hand back a restored fragment instead of the
                // one from getItem; storing it keeps fragments pointing at the instance on screen.
                CkMVPBaseFragment fragment = (CkMVPBaseFragment) super.instantiateItem(container, position);
                fragments.set(position, fragment);
                return fragment;
            }

            @Override
            public int getCount() {
                // Count comes from the titles, so mTitles and fragments must stay the same length.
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
                // Filter values are cleared before the refresh so the newly selected list loads
                // without the previous tab's filter.
                centerHouseType = "";
                centerHouseTypeList = "";
                CgyCenterHouseMyApplyFragment jhgdFragment = (CgyCenterHouseMyApplyFragment) fragments.get(tab.getPosition());
                jhgdFragment.onRefresh();
                // Stored as text for the filter helpers; selecting the second tab gives "1".
                searchType = tab.getPosition() + "";
                initFilterViewAndRefresh();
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
        // 建立数据源
        ArrayList<String> data_list1 = new ArrayList<>();
        // The first entry is a prompt label, and setSelection(0, true) below shows it at start.
        data_list1.add("工单类型");
        data_list1.add("周维护");
        data_list1.add("月维护");
        data_list1.add("年维护");
        data_list1.add("视情维护");
        // 建立Adapter并且绑定数据源
        ArrayAdapter<String> arr_adapter1 = new ArrayAdapter<String>(this, R.layout.spinner_item_text2, data_list1);

        //设置下拉列表的风格
        arr_adapter1.setDropDownViewResource(R.layout.spinner_item_text2);
        // 加载适配器
        sp_jhgd_gdlx.setAdapter(arr_adapter1);
        sp_jhgd_gdlx.setSelection(0, true);

        sp_jhgd_sfcs = findViewById(R.id.sp_jhgd_sfcs);
        // 建立数据源
        ArrayList<String> data_list2 = new ArrayList<>();
        // The prompt differs from the first spinner, but the remaining entries are the same four
        // maintenance types.
        data_list2.add("是否超时");
        data_list2.add("周维护");
        data_list2.add("月维护");
        data_list2.add("年维护");
        data_list2.add("视情维护");
        // 建立Adapter并且绑定数据源
        ArrayAdapter<String> arr_adapter2 = new ArrayAdapter<String>(this, R.layout.spinner_item_text2, data_list2);

        //设置下拉列表的风格
        arr_adapter2.setDropDownViewResource(R.layout.spinner_item_text2);
        // 加载适配器
        sp_jhgd_sfcs.setAdapter(arr_adapter2);
        sp_jhgd_sfcs.setSelection(0, true);
        // Matches the initial tab 0 before the first filter build.
        searchType = "0";
        initFilterViewAndRefresh();

    }

    @OnClick({R.id.iv_back})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            default:
                break;
        }
    }

    public void refresh() {
        // Refreshes only the fragment of the currently selected tab.
        CgyCenterHouseMyApplyFragment jhgdFragment = (CgyCenterHouseMyApplyFragment) fragments.get(tbl_jihuagongdan.getSelectedTabPosition());
        jhgdFragment.onRefresh();
    }

    public void showFilterView() {
        if (filterView != null) {
            filterView.animationShowout();
        }
    }


    private void initFilterViewAndRefresh() {
        filterList.clear();
        // The branch entry is added only once a non-empty branch list has loaded; otherwise the
        // panel holds the type entry alone.
        if (searchCkList != null && searchCkList.size() >= 1) {
            filterList.add(MyFilterHelpter.addCenterHouseList(searchType, searchCkList));
        }
        filterList.add(MyFilterHelpter.addCenterHouse(searchType, centerHouseType));

        filterView.updateData(filterList);
        // A new callback replaces the previous one on every rebuild.
        filterView.setCallback(new MyFilterView.SMFilterViewInterface() {

            @Override
            public void onFilter(Map<String, Object> items) {
                for (Map.Entry<String, Object> map : items.entrySet()) {
                    LogUtil.e("ck--", map.getKey() + " " + map.getValue());
                }
                // Keys "15" and "14" carry the branch-list and type choices built by the two
                // helper entries above.
                if (items.get("15") != null) {
                    centerHouseTypeList = (String) items.get("15");
                }

                if (items.get("14") != null) {
                    centerHouseType = (String) items.get("14");
                } else {
                    centerHouseType = "";
                }

                // Refreshes the current tab after both values are stored, so that refresh runs
                // with the new choices.
                refresh();
            }

            @Override
            public void onItemClicked(MyFilterBean item) {
            }
        });
    }

    private void doSearchCk() {
        HashMap<String, Object> map = new HashMap<>();
        Map<String, String> filter = new HashMap<>();
        filter.put("person_no", centerUserID);
        map.put("filter", filter);
        RxRequestCenter.queryData(this, RxRequestCenter.getCenterHouseApi().getBranchListSearch(RequestBodyWrap.wrap(map)), new RxCallBack<CKListSearchBean>() {

            // Failure is ignored, and the filter keeps only its type entry.
            @Override
            public void onFailed(String message) {

            }

            @Override
            public void onSuccess(CKListSearchBean turnsScreenBean) {
                if (turnsScreenBean == null) {
                    return;
                }
                if (turnsScreenBean != null && turnsScreenBean.getData() != null) {
                    // Stored so later rebuilds from tab changes include the branch entry.
                    searchCkList = turnsScreenBean.getData().getList();
                    // Unlike initFilterViewAndRefresh, this adds the branch entry without checking
                    // that the list is non-empty, using whatever searchType is current when the
                    // response arrives.
                    filterList.clear();
                    filterList.add(MyFilterHelpter.addCenterHouseList(searchType, searchCkList));
                    filterList.add(MyFilterHelpter.addCenterHouse(searchType, centerHouseType));
                    filterView.updateData(filterList);
                }
            }
        });
    }


}
