/*
 * Hosts the customer enquiry screen as a four-tab pager, one KeHuWXListFragment per tab index from
 * 0 to 3. Three static fields, cate, divideName and divideId, hold the shared filter. Each list
 * page reads them whenever it loads, and the list fragment writes the plot pair after a plot is
 * chosen. Selecting a tab moves the pager and refreshes that page. update(cate) stores a new
 * category and reloads only the selected page. onCreateView must run before update, because it
 * builds the fragments list and the tab layout that update reads.
 */
package com.example.shimaostaff.kehuwx;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.example.shimaostaff.R;
import com.example.shimaostaff.kehuwxlist.KeHuWXListFragment;
import com.example.shimaostaff.mvp.MVPBaseFragment;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

public class KeHuWXFragment extends MVPBaseFragment<KeHuWXContract.View, KeHuWXPresenter> implements KeHuWXContract.View {
    /**
     * The length of this array sets the page count, the offscreen limit and the tab titles. Each
     * index is also the tabId handed to the page at that position.
     */
    private String[] mTitles = {"待跟进", "待反馈", "已跟进", "已办结"};

    /**
     * These fields are static, so one filter is shared by every instance and every list page.
     * KeHuWXListFragment reads them at request time and writes divideName and divideId from its
     * plot-picker result.
     */
    public static String divideName = "";
    public static String divideId = "";
    public static String cate = "";
    private TabLayout tbl_kehu;
    private ViewPager vp_kehu;
    private Spinner sp_work_wxlb, sp_work_gdzt;
    /**
     * The list pages are held by pager position. instantiateItem overwrites each entry with the
     * fragment the pager really attached, so the casts in onTabSelected and update reach the live
     * page.
     */
    ArrayList<MVPBaseFragment> fragments;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_work_khwx, container, false);
        tbl_kehu = (TabLayout) rootView.findViewById(R.id.tbl_kehu);
        vp_kehu = (ViewPager) rootView.findViewById(R.id.vp_kehu);

        //初始化默认选择
        cate = "";
        // Resetting the category and plot here means a rebuilt view starts with no filter, rather
        // than keeping one left by an earlier instance.
        divideName = "";
        divideId = "";

        fragments = new ArrayList<>();
         /* 内容界面 */
        for (int i = 0; i < mTitles.length; i++) {
            fragments.add(KeHuWXListFragment.newInstance(i));
        }
        // A limit equal to the page count keeps every page within the pager's retained range.
        // Their views are not torn down when tabs switch, so onRefresh can touch each page's
        // views.
        vp_kehu.setOffscreenPageLimit(mTitles.length);
        vp_kehu.setAdapter(new FragmentStatePagerAdapter(getChildFragmentManager()) {
            @Override
            public MVPBaseFragment getItem(int i) {
                // Returns the prebuilt instance, and instantiateItem stores the fragment the pager
                // actually uses, so fragments.get(i) and the visible page are the same object.
                return fragments.get(i);
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                Object item = super.instantiateItem(container, position);
                // This cast depends on every page being an MVPBaseFragment, which holds because
                // each page comes from KeHuWXListFragment.newInstance.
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

        vp_kehu.setEnabled(false);//ViewPager禁止滑动
        tbl_kehu.setupWithViewPager(vp_kehu);//将TabLayout和ViewPager关联起来。
        // setupWithViewPager already switches pages on selection; this extra listener also reloads
        // the page. It is not called for the tab that starts selected, so page 0 relies on its own
        // initial load in onCreateView.
        tbl_kehu.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {//添加页面选择监听
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                //状态改变时更新
                vp_kehu.setCurrentItem(tab.getPosition());
                // The cast holds because every entry in fragments is a KeHuWXListFragment, either
                // built at 46 or restored by the pager.
                KeHuWXListFragment fragment = (KeHuWXListFragment) fragments.get(tab.getPosition());
                fragment.onRefresh();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        // Entry 0 of each list is a prompt label, and setSelection(0, true) shows it as the
        // starting choice. No selection listener is attached in this method.
        sp_work_wxlb = (Spinner) rootView.findViewById(R.id.sp_work_wxlb);
        //下拉框1的选项列表
        ArrayList<String> data_list1 = new ArrayList<String>();
        data_list1.add("问询类别");
        data_list1.add("周维护");
        data_list1.add("月维护");
        data_list1.add("年维护");
        data_list1.add("视情维护");
        //适配器
        ArrayAdapter<String> arr_adapter1 = new ArrayAdapter<String>(getContext(), R.layout.spinner_item_text2, data_list1);
        //设置样式
        arr_adapter1.setDropDownViewResource(R.layout.spinner_item_text2);
        //加载适配器
        sp_work_wxlb.setAdapter(arr_adapter1);
        sp_work_wxlb.setSelection(0, true);

        sp_work_gdzt = (Spinner) rootView.findViewById(R.id.sp_work_gdzt);
        //下拉框2的选项列表
        ArrayList<String> data_list2 = new ArrayList<String>();
        data_list2.add("工单状态");
        data_list2.add("周维护");
        data_list2.add("月维护");
        data_list2.add("年维护");
        data_list2.add("视情维护");
        //适配器
        ArrayAdapter<String> arr_adapter2 = new ArrayAdapter<String>(getContext(), R.layout.spinner_item_text2, data_list2);
        //设置样式
        arr_adapter2.setDropDownViewResource(R.layout.spinner_item_text2);
        //加载适配器
        sp_work_gdzt.setAdapter(arr_adapter2);
        sp_work_gdzt.setSelection(0, true);

        return rootView;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Storing cate in the static field first means the refresh below, and any later load on
     * another tab, sends the new category, since load reads it at call time. Only the selected
     * page reloads now. pageHelper.refresh is called directly rather than onRefresh, so the plot
     * button label is left as it is.
     */
    public void update(String cate) {
        KeHuWXFragment.cate = cate;
        //根据状态改变刷新
        KeHuWXListFragment fragment = (KeHuWXListFragment) fragments.get(tbl_kehu.getSelectedTabPosition());
        /**
         * 刷新数据
         */
        fragment.pageHelper.refresh();
    }
}
