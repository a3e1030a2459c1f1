/*
 * Hosts five customer-repair list pages in a ViewPager tied to a TabLayout and holds the area and
 * category filters they share. onCreateView clears the filters and creates one KeHuBXListFragment
 * per tab with tab ids 5, 0, 1, 2, 3. It also wires tab selection so that choosing a tab both
 * switches the page and refreshes that page's list. update stores new filter values and refreshes
 * the page whose tab is selected, so it needs onCreateView to have filled the fragments list and
 * tabs first.
 */
package com.example.shimaostaff.kehubx;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.example.shimaostaff.R;
import com.example.shimaostaff.kehubxlist.KeHuBXListFragment;
import com.example.shimaostaff.mvp.MVPBaseFragment;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

public class KeHuBXFragment extends MVPBaseFragment<KeHuBXContract.View, KeHuBXPresenter> implements KeHuBXContract.View {
    //    每个tab的名字
    private String[] mTitles = {"抢单", "待跟进", "待反馈", "已跟进", "已办结"};
    /**
     * Position-indexed pages; entries are replaced by the instances the pager actually attaches,
     * so lookups by tab position reach the live fragment.
     */
    final ArrayList<MVPBaseFragment> fragments = new ArrayList<MVPBaseFragment>();

    private TabLayout tbl_kehu; //标签布局，与pagers联动
    private ViewPager vp_kehu; //内容页面
    private Spinner sp_work_bxlb;

    public String divideName = "";
    public String divideId = "";

    /**
     * Static, so the values are shared by every instance of this class until the next onCreateView
     * or update call overwrites them.
     */
    public static String bxArea = "";
    public static String cateLv1 = "";
    public static String cateLv2 = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // 通过inflater加载fragment的view并添加到容器container中
        View rootView = inflater.inflate(R.layout.fragment_work_khbx, container, false);
        tbl_kehu = rootView.findViewById(R.id.tbl_kehu);
        vp_kehu = rootView.findViewById(R.id.vp_kehu);

        // Resets both the static and instance filters, so a recreated view starts unfiltered even
        // if an earlier instance set them.
        bxArea = "";
        cateLv1 = "";
        cateLv2 = "";
        divideName = "";
        divideId = "";

        // Clearing first stops a second onCreateView from appending five more pages behind the
        // first five.
        fragments.clear();
        fragments.add(KeHuBXListFragment.newInstance(5));
        fragments.add(KeHuBXListFragment.newInstance(0));
        fragments.add(KeHuBXListFragment.newInstance(1));
        fragments.add(KeHuBXListFragment.newInstance(2));
        fragments.add(KeHuBXListFragment.newInstance(3));

        // With five pages, a limit of 5 keeps every other page attached instead of destroying and
        // recreating it when the user moves between tabs.
        vp_kehu.setOffscreenPageLimit(5);

        vp_kehu.setAdapter(new FragmentStatePagerAdapter(getChildFragmentManager()) {
            @Override
            public MVPBaseFragment getItem(int i) {
                return fragments.get(i);
            }

            // After state restore the pager may reuse a fragment the FragmentManager already holds
            // rather than calling getItem; storing the returned instance keeps
            // fragments.get(position) pointing at that attached fragment.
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

        // 禁用ViewPager
        vp_kehu.setEnabled(false);
        // 关联ViewPager和TabLayout
        tbl_kehu.setupWithViewPager(vp_kehu);

        //TabLayout的对应滑动
        tbl_kehu.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Runs on every selection, so returning to a tab reloads its list rather than
                // showing the kept state.
                vp_kehu.setCurrentItem(tab.getPosition());
                // The cast holds because the list is filled only with newInstance results and the
                // pager-attached pages that replace them.
                KeHuBXListFragment fragment = (KeHuBXListFragment) fragments.get(tab.getPosition());
                fragment.onRefresh();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        sp_work_bxlb = rootView.findViewById(R.id.sp_work_bxlb);
//报修类别筛选
        ArrayList<String> data_list1 = new ArrayList<String>();
        data_list1.add("报修类别");
        data_list1.add("周维护");
        data_list1.add("月维护");
        data_list1.add("年维护");
        data_list1.add("视情维护");

        ArrayAdapter<String> arr_adapter1 = new ArrayAdapter<String>(getContext(), R.layout.spinner_item_text2, data_list1);
        arr_adapter1.setDropDownViewResource(R.layout.spinner_item_text2);
        sp_work_bxlb.setAdapter(arr_adapter1);
        // Starts at index 0, the placeholder label 报修类别; no selection listener is set here, so
        // picking an item changes no filter.
        sp_work_bxlb.setSelection(0, true);

        return rootView;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    public void update(String area, String lv1, String lv2){
        bxArea = area;
        cateLv1 = lv1;
        cateLv2 = lv2;
        // Only the selected page is refreshed by this call; the other pages are left as they are.
        KeHuBXListFragment fragment = (KeHuBXListFragment) fragments.get(tbl_kehu.getSelectedTabPosition());
        fragment.pageHelper.refresh();
    }
}
