/*
 * Builds a screen of three paged list fragments: a ViewPager tied to a TabLayout, a two-option
 * radio group and three filter spinners. Each page is a KeHuTSListFragment kept in the fragments
 * list, and the adapter writes back whatever instance the FragmentManager actually shows, so later
 * refreshes reach the live page. Switching a tab or the radio choice updates the tabIndex and
 * houseFlag fields and calls update(int, int), which moves the pager and asks that page to reload
 * with the current flag. The static tsProperty and tsCate strings are cleared on each view
 * creation and set by update(String, String) before the selected page refreshes through its
 * pageHelper.
 */
package com.example.shimaostaff.kehuts;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.example.shimaostaff.R;
import com.example.shimaostaff.kehutslist.KeHuTSListFragment;
import com.example.shimaostaff.mvp.MVPBaseFragment;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

/**
 * 客户投诉主fragment
 */
public class KeHuTSFragment extends MVPBaseFragment<KeHuTSContract.View, KeHuTSPresenter> implements KeHuTSContract.View {

    private View view1;
    private View view2;
    private TabLayout tbl_kehu;
    private ViewPager vp_kehu;
    private RadioGroup radio;
    private Spinner sp_work_tslb;
    private Spinner sp_work_tsxz;
    private Spinner sp_work_gdzt;
    /**
     * Drives both the page count and the tab labels, because getCount returns its length and
     * getPageTitle indexes it, so pages and tabs stay in step at three.
     */
    private String[] mTitles = {"待跟进", "已跟进", "已办结"};
    /**
     * Page fragments indexed by tab position; instantiateItem overwrites entries with the instance
     * the pager really displays.
     */
    private  ArrayList<MVPBaseFragment> fragments;
    /**
     * 0 while the cc_rb_yes button is checked and 1 while cc_rd_no is; passed to the page's
     * onRefresh on every reload.
     */
    private int houseFlag=0 ;
    /**
     * Position of the last selected tab, starting at 0 to match the tab selected during setup, and
     * reused when the radio choice changes.
     */
    private int tabIndex=0;
    private boolean isEnableChick=true;
    /**
     * Static, so the value is shared by every instance and outlives any one view; reset to empty
     * in onCreateView and set by update(String, String).
     */
    public static String tsProperty="";
    public static String tsCate="";
    private Activity activity;
    public KeHuTSFragment(Activity activity) {
        this.activity = activity;
    }
    /**
     * A public no-argument constructor lets the framework re-create the fragment on restore;
     * activity stays null in that case.
     */
    public KeHuTSFragment() {
    }
    @Override
    public View onCreateView(LayoutInflater inflater,  ViewGroup container, Bundle savedInstanceState) {
        View view =inflater.inflate(R.layout.fragment_work_khts, container, false);
        view1 = view.findViewById(R.id.view1);
        view2= view.findViewById(R.id.view2);

        tbl_kehu = (TabLayout) view.findViewById(R.id.tbl_kehu);
        vp_kehu = (ViewPager) view.findViewById(R.id.vp_kehu);
        radio = (RadioGroup) view.findViewById(R.id.radio);

        // Clear filters left by an earlier view so a freshly built screen starts with no property
        // or category filter.
        tsProperty="";
        tsCate="";
        fragments = new ArrayList();
        // Tab positions 0, 1 and 2 hold pages created with the arguments 0, 2 and 3 respectively.
        fragments.add(KeHuTSListFragment.newInstance(0));
        fragments.add(KeHuTSListFragment.newInstance(2));
        fragments.add(KeHuTSListFragment.newInstance(3));
        radio.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                // The checkedId parameter is not used; the currently checked id is read back from
                // the group instead.
                int checked= group.getCheckedRadioButtonId();

                if(checked==R.id.cc_rb_yes){//业主

                    RadioButton button = (RadioButton)group.findViewById(R.id.cc_rb_yes);
                    button.setTextSize(14);
                    // TextView.setTextAppearance(int) exists only from API 23, so older devices
                    // keep the default text style.
                    if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.M)
                    {
                        button.setTextAppearance(R.style.wallet_third_tab_layout);
                    }


                    RadioButton button1 = (RadioButton)group.findViewById(R.id.cc_rd_no);
                    button1.setTextSize(14);
                    if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.M)
                    {
                        button1.setTextAppearance(R.style.wallet_third_tab_layout_normal);
                    }
                    //控制fz不刷新
                    if(houseFlag!=0){
                        houseFlag=0;
                        update(tabIndex,houseFlag);
                        // view1 and view2 act as indicators under the two options; each branch
                        // shows one and hides the other.
                        view1.setVisibility(View.VISIBLE);
                        view2.setVisibility(View.INVISIBLE);
                    }
                }else if(checked==R.id.cc_rd_no){//非业主

                    //控制业主不刷新
                    if(houseFlag!=1){
                        RadioButton button = (RadioButton)group.findViewById(R.id.cc_rb_yes);
                        button.setTextSize(14);
                        RadioButton button1 = (RadioButton)group.findViewById(R.id.cc_rd_no);
                        button1.setTextSize(14);

                        houseFlag=1;
                        update(tabIndex,houseFlag);
                        view2.setVisibility(View.VISIBLE);
                        view1.setVisibility(View.INVISIBLE);
                    }

                }

            }
        });
        // A limit above the page count keeps all three pages attached, so every fragment in the
        // list keeps its view while tabs change.
        vp_kehu.setOffscreenPageLimit(4);
        vp_kehu.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public MVPBaseFragment getItem(int postion) {
                return fragments.get(postion);
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // super may hand back a fragment restored by the FragmentManager without calling
                // getItem; storing it keeps fragments pointing at the page on screen, so update
                // refreshes the visible instance.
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

        // setupWithViewPager rebuilds the tabs from the adapter's page titles, which is why
        // getTabAt below finds one tab per title.
        tbl_kehu.setupWithViewPager(vp_kehu);
        tbl_kehu.setupWithViewPager(vp_kehu);
        //先将所有选项卡设置为自定义布局
        for (int i = 0; i < mTitles.length; i++) {
            TabLayout.Tab tab = tbl_kehu.getTabAt(i);
            tab.setCustomView(R.layout.tab_item_text_style);
            TextView textView = (TextView) tab.getCustomView().findViewById(R.id.tab_textview);
            textView.setText(mTitles[i]);
            //默认选中第一个，只更改首个元素的样式
            if (i == 0) {
                // This selection happens before the listener is added, so it triggers no update
                // call.
                tbl_kehu.selectTab(tab);
                textView.setTypeface(null, Typeface.BOLD);
                textView.setTextSize(14);
            } else {
                textView.setTypeface(null, Typeface.NORMAL);//将未选中的铺满正体，没有也可以
                textView.setTextSize(14);
            }
        }
        tbl_kehu.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Stored in the field so that a later radio change reloads this same tab.
                tabIndex = tab.getPosition();
                update(tabIndex,houseFlag);
                //更改选项卡展示样式
                TextView tabTextView = ((TextView) tab.getCustomView().findViewById(R.id.tab_textview));
                String txt = mTitles[tabIndex];
                tabTextView.setText(txt);
                tabTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                tabTextView.setTypeface(null, Typeface.BOLD);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

                //未选择的正常字样
                int tabIndex = tab.getPosition();
                TextView tabTextView = ((TextView) tab.getCustomView().findViewById(R.id.tab_textview));
                String txt = mTitles[tabIndex];
                tabTextView.setText(txt);
                tabTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                tabTextView.setTypeface(null, Typeface.NORMAL);

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // Each of the three spinners gets its own adapter over an identical five-entry list and
        // starts on the first entry.
        sp_work_tslb = view.findViewById(R.id.sp_work_tslb);
        ArrayList<String> data_list = new ArrayList<>();
        data_list.add("投诉类别");
        data_list.add("周维护");
        data_list.add("月维护");
        data_list.add("年维护");
        data_list.add("视情维护");
        //适配器
        ArrayAdapter<String> arr_adapter = new ArrayAdapter<String>(getContext(),R.layout.spinner_item_text2, data_list);
        arr_adapter.setDropDownViewResource(R.layout.spinner_item_text2);
        sp_work_tslb.setAdapter(arr_adapter);
        sp_work_tslb.setSelection(0, true);

        sp_work_tsxz = view.findViewById(R.id.sp_work_tsxz);
        ArrayList<String> data_list2 = new ArrayList<>();
        data_list2.add("投诉类别");
        data_list2.add("周维护");
        data_list2.add("月维护");
        data_list2.add("年维护");
        data_list2.add("视情维护");
        //适配器
        ArrayAdapter<String> arr_adapter2 = new ArrayAdapter<String>(getContext(),R.layout.spinner_item_text2, data_list2);
        arr_adapter2.setDropDownViewResource(R.layout.spinner_item_text2);
        sp_work_tsxz.setAdapter(arr_adapter2);
        sp_work_tsxz.setSelection(0, true);

        sp_work_gdzt = view.findViewById(R.id.sp_work_gdzt);
        ArrayList<String> data_list3 = new ArrayList<>();
        data_list3.add("投诉类别");
        data_list3.add("周维护");
        data_list3.add("月维护");
        data_list3.add("年维护");
        data_list3.add("视情维护");
        //适配器
        ArrayAdapter<String> arr_adapter3 = new ArrayAdapter<String>(getContext(),R.layout.spinner_item_text2, data_list3);
        arr_adapter3.setDropDownViewResource(R.layout.spinner_item_text2);
        sp_work_gdzt.setAdapter(arr_adapter3);
        sp_work_gdzt.setSelection(0, true);

        return view;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

    }

    /**
     * Stores both filters in the static fields, then refreshes the page at the selected tab
     * position through its pageHelper; fragments and tbl_kehu are only set in onCreateView, so the
     * view must exist first.
     */
    public void update(String property,String cate) {
        tsProperty=property;
        tsCate=cate;
        KeHuTSListFragment wogdfragment = (KeHuTSListFragment) fragments.get(tbl_kehu.getSelectedTabPosition());
        wogdfragment.pageHelper.refresh();
    }

    /**
     * Moves the pager to tabIndex and calls onRefresh with the flag on the fragment stored at that
     * position; for example, tab 1 with houseFlag 1 shows page 1 and calls
     * fragments.get(1).onRefresh(1).
     */
    private void update(int tabIndex, int houseFlag) {
        vp_kehu.setCurrentItem(tabIndex);
        Log.i("update===",houseFlag+"=="+"update:== "+tabIndex);
        KeHuTSListFragment wogdfragment = (KeHuTSListFragment) fragments.get(tabIndex);
        wogdfragment.onRefresh(houseFlag);
    }


}
