/*
 * Hosts a three-tab meter-reading list screen whose filter panel is shared by all tabs. onCreate
 * binds the views, lays the content under transparent system bars, builds one fragment per title,
 * and requests the filter options from the server, caching them as JSON in shared preferences.
 * Opening the filter panel rebuilds its groups for the current tab from that data or its cache.
 * Applying the filter stores four selections and passes them to every list fragment. A scanned
 * code whose JSON type is "gccb" opens MeterReadOperateActivity.
 */
package com.example.shimaostaff.ckaddpage.meter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.Pair;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ck.internalcontrol.framehelper.gson.GsonHelper;
import com.ck.internalcontrol.request.RxCallBack;
import com.ck.internalcontrol.request.RxRequestCenter;
import com.ck.internalcontrol.wedgit.filterview.MyFilterBean;
import com.ck.internalcontrol.wedgit.filterview.MyFilterHelpter;
import com.ck.internalcontrol.wedgit.filterview.MyFilterView;
import com.example.shimaostaff.R;
import com.example.shimaostaff.activity.BaseActivity;
import com.example.shimaostaff.ckaddpage.SPUtil;
import com.example.shimaostaff.ckaddpage.bean.MeterReadFilterBean;
import com.example.shimaostaff.ckaddpage.bean.SearchBean;
import com.example.shimaostaff.view.MyApplication;
import com.example.shimaostaff.view.SimpleScannerActivity;
import com.google.android.material.tabs.TabLayout;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MeterReadListActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.approval_tab)
    TabLayout approvalTab;
    @BindView(R.id.viewpager)
    ViewPager viewPager;
    @BindView(R.id.filter_view)
    MyFilterView filterView;

    private ArrayList<Fragment> fragments;
    /**
     * Tab titles ("meter info", "saved locally", "uploaded"); their count sets the number of
     * pages, and index 1 gets the local-list fragment while 0 and 2 get the remote list fragment.
     */
    private String[] mTitles = {"仪表信息", "本地保存", "已上传"};
    /**
     * The four current filter selections are null until onFilter first runs; they are passed back
     * into the filter helpers so the panel reopens with the previous choices.
     */
    private String mFilterMeterType;
    private String mFilterMeterAttr;
    private String mFilterSubmitType;
    private String mFilterApproveType;
    /**
     * Set only by a successful server response whose state flag is true; otherwise it may be
     * filled from the cached JSON when the filter panel opens.
     */
    private MeterReadFilterBean filterBean;
    public String divideName = "";
    public String divideId = "";
    /**
     * Updated on each tab selection; the position starts at 0 and decides which filter groups
     * updataSelect builds.
     */
    public String changeTab = "";
    public int changeTabPosition = 0;

    public String getDivideName() {
        return divideName;
    }

    public String getDivideId() {
        return divideId;
    }
    /**
     * A null argument keeps the stored value, so a caller can update just the name or just the id;
     * empty strings are still stored.
     */
    public void setDivideInfo(String divideName, String divideId) {
        if (divideName != null) {
            this.divideName = divideName;
        }
        if (divideId != null) {
            this.divideId = divideId;
        }
    }

    public static void goTo(Context context) {
        Intent starter = new Intent(context, MeterReadListActivity.class);
        context.startActivity(starter);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_meter_read);

        findViewById(R.id.main_header_bar).setVisibility(View.GONE);

        // Binding must happen before initVIew and initFilterViewAndRefresh, which use viewPager,
        // approvalTab and filterView.
        ButterKnife.bind(this);

        // On API 21 and above this draws the content behind the status and navigation bars and
        // makes both bars transparent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            window.setNavigationBarColor(Color.TRANSPARENT);
        }

        // initVIew must run first because the filter callback set up next iterates the fragments
        // list it creates.
        initVIew();
        initFilterViewAndRefresh();
    }

    /**
     * 筛选条件
     */
    private void initFilterViewAndRefresh() {

        // Fetches the filter options; a null body or a false state flag leaves filterBean
        // unchanged, and a failure is ignored, so the panel then relies on the cache.
        Disposable shiftsDis =
                RxRequestCenter.queryDataDisposable(MeterReadListActivity.this,
                        ((MyApplication) getApplication()).getCommonApi().getMeterFilter(),
                        new RxCallBack<MeterReadFilterBean>() {
                            @Override
                            public void onSuccess(MeterReadFilterBean meterReadFilterBean) {
                                if (meterReadFilterBean == null) {
                                    return;
                                }
                                if (!meterReadFilterBean.isState()) {
                                    return;
                                }
                                filterBean = meterReadFilterBean;
                                // Caches the whole bean as JSON under the key that updataSelect
                                // reads back when filterBean is still null.
                                SPUtil.putString(MeterReadListActivity.this, "SP_GONGCHENG_SELECT_LIST", GsonHelper.toJson(meterReadFilterBean));
                            }

                            @Override
                            public void onFailed(String msg) {

                            }
                        });
        addSubscribe(shiftsDis);

        filterView.setCallback(new MyFilterView.SMFilterViewInterface() {

            @Override
            public void onFilter(Map<String, Object> items) {
                // Each selection is read by its map key and cast to String; a missing key yields
                // null, which clears that selection.
                mFilterMeterType = (String) items.get("9");
                mFilterMeterAttr = (String) items.get("10");
                mFilterSubmitType = (String) items.get("11");
                mFilterApproveType = (String) items.get("12");

                // Every list fragment gets the same four values, in the order approve, submit,
                // attr, type, which is the reverse of the order they were read.
                for (Fragment itemFragment:fragments) {
                    if (itemFragment != null && itemFragment instanceof MeterReadListFragment){

                        ((MeterReadListFragment)itemFragment).update(mFilterApproveType, mFilterSubmitType,mFilterMeterAttr,mFilterMeterType);
                    }
                    if (itemFragment != null && itemFragment instanceof MeterReadListLocalFragment){

                        ((MeterReadListLocalFragment)itemFragment).update(mFilterApproveType, mFilterSubmitType,mFilterMeterAttr,mFilterMeterType);
                    }
                }

            }

            @Override
            public void onItemClicked(MyFilterBean myFilterBean) {
            }
        });
    }



    public void resetSelected(){
        filterView.resetSelected();
    }

    private void initVIew() {

        fragments = new ArrayList<>();

        // Each fragment receives its index as "tabId"; for example, i = 1 creates
        // MeterReadListLocalFragment and i = 0 and 2 create MeterReadListFragment.
        for (int i = 0; i < mTitles.length; i++) {

            Bundle bundle = new Bundle();
            bundle.putInt("tabId", i);
            if(i==1){
                fragments.add(MeterReadListLocalFragment.newInstance(bundle));
            }else {
                fragments.add(MeterReadListFragment.newInstance(bundle));
            }

        }

        // The adapter returns the instances built above rather than creating new ones, so the
        // filter loop and the pager refer to the same fragments.
        viewPager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int i) {
                // The panel's selection is reset whenever the pager requests a page, but the
                // stored mFilter values are kept and restored on the next open.
                resetSelected();
                return fragments.get(i);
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
        approvalTab.setupWithViewPager(viewPager);
        approvalTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

                // The tab text is cast to String; the titles set here are Strings.
                changeTab = (String) tab.getText();
                changeTabPosition = tab.getPosition();

                // Every tab change asks the local-list fragment to refresh its address, whichever
                // tab was chosen.
                for (Fragment itemFragment:fragments) {
                    if (itemFragment != null && itemFragment instanceof MeterReadListLocalFragment){
                       ((MeterReadListLocalFragment)itemFragment).updateAddress();
                    }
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

    @OnClick({R.id.iv_back, R.id.iv_scan_code})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_scan_code:
                // Opens the scanner; the handler below reacts only to request code 256 with result
                // code 257.
                SimpleScannerActivity.goToForResult(this,"type_for_common_result");
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result without data is ignored before the codes are checked.
        if (data == null) {
            return;
        }
        switch (requestCode) {
            case 256:
                switch (resultCode) {
                    case 257: {
                        //获取扫码结果，进入详情页
                        if (data != null && data.hasExtra("result")) {
                            String result = data.getStringExtra("result");
                            // Short or placeholder results are dropped before parsing; for
                            // example, "{}" has length 2 and returns here.
                            if (result == null || result.equals("") || result.equals("0") || result.length() <= 2) {
                                return;
                            }
                            JSONObject jsonObject;
                            // Text that is not JSON makes the parse throw, and the result is
                            // silently ignored.
                            try {
                                jsonObject = JSON.parseObject(result);
                            } catch (Exception e) {
                                return;
                            }
                            // Only codes whose JSON type is "gccb" open the operate screen; other
                            // valid JSON is ignored.
                            if (jsonObject.containsKey("type") && jsonObject.getString("type").equals("gccb")) {
                                // The same text is parsed again with Gson into a SearchBean, which
                                // supplies the arguments for the operate screen.
                                SearchBean listBean = GsonHelper.fromJson(result,SearchBean.class);

                                // A scanned item is marked with list source 0 and made actionable
                                // before it is passed on.
                                listBean.setListSource(0);
                                listBean.setCanAction(true);
                                // uploadType stays 0 for scanned items, whatever the bean holds.
                                int uploadType = 0;
                                if(listBean.getUploadType() != null){
                                    listBean.getUploadType().equals("");
                                }
                                MeterReadOperateActivity.goTo(this, listBean.getDivideName(), listBean.getMassifId(), "scanType", listBean.getEquip_code(), listBean.getBigType(), listBean.isCanAction(), uploadType, 0, listBean.getDivideId(), listBean.getType(), listBean.getHouseNum(),listBean.getResource_type(),listBean.getMeterAttr(),3,0);

                            }
                        }
                        break;
                    }
                }
                break;
            default:
                break;
        }


    }

    @Override
    public void onBackPressed() {
        // Back first closes an open filter panel and only leaves the screen when the panel is
        // hidden.
        if (filterView.isShown()) {
            filterView.animationHide(true);
            return;
        }

        super.onBackPressed();
    }

    /**
     * Toggles the panel; before it is shown, the groups are rebuilt for the current tab so the
     * choices match that tab.
     */
    public void showFilterView() {
        if (!filterView.isShown()) {
            updataSelect(changeTabPosition);
            filterView.animationShowout();
        } else {
            filterView.animationHide(true);
        }
    }

    private void updataSelect(int changeTabPosition) {
        // An empty string is the default, so a missing cache skips the JSON parse below.
        String metDataJson = SPUtil.getString(this, "SP_GONGCHENG_SELECT_LIST","");

        //获取缓存
        if (filterBean == null && !metDataJson.equals("")) {
            // The cached copy is used only when no server response has set filterBean in this
            // activity.
            filterBean = GsonHelper.fromJson(metDataJson, MeterReadFilterBean.class);
        }

        // With neither a response nor a cache the panel keeps its old data, and showFilterView
        // still opens it.
        if (filterBean == null) {
            return;
        }



        List<Pair<String, String>> approveTypeSelectPairs = new ArrayList<>();
        List<Pair<String, String>> submitTypeSelectPairs = new ArrayList<>();
        List<Pair<String, String>> meterAttrSelectPairs = new ArrayList<>();
        List<Pair<String, String>> meterTypeSelectPairs = new ArrayList<>();
        List<MyFilterBean> myFilterList = new ArrayList<>();

        for (MeterReadFilterBean.ValueBean.ApproveTypeBean typeBean:filterBean.getValue().getApproveType()) {
            approveTypeSelectPairs.add(new Pair<>(typeBean.getKey(), typeBean.getName()));
        }
        for (MeterReadFilterBean.ValueBean.SubmitTypeBean submitBean:filterBean.getValue().getSubmitType()) {

            // On the first tab the "上传失败" (upload failed) submit option is left out; other tabs
            // keep it.
            if(changeTabPosition == 0 && submitBean.getName().equals("上传失败")){
                continue;
            }

            submitTypeSelectPairs.add(new Pair<>(submitBean.getKey(), submitBean.getName()));
        }
        for (MeterReadFilterBean.ValueBean.MeterAttrBean meterAttr:filterBean.getValue().getMeterAttr()) {
            meterAttrSelectPairs.add(new Pair<>(meterAttr.getKey(), meterAttr.getName()));
        }
        for (MeterReadFilterBean.ValueBean.MeterTypeBean meterType:filterBean.getValue().getMeterType()) {
            meterTypeSelectPairs.add(new Pair<>(meterType.getKey(), meterType.getName()));
        }


        // Groups are added in the order meter type, meter attribute, submit status and approve
        // status, each preselected from the stored choice.
        myFilterList.add(MyFilterHelpter.addMeterTypeFilter(meterTypeSelectPairs, mFilterMeterType));//仪表大类
        myFilterList.add(MyFilterHelpter.addMeterCategoryFilter(meterAttrSelectPairs, mFilterMeterAttr));//仪表属性
        // The uploaded tab (position 2) gets no submit-status group, so it shows three groups
        // while the other tabs show four.
        if(changeTabPosition != 2){
            myFilterList.add(MyFilterHelpter.addMeterStatusFilter(submitTypeSelectPairs, mFilterSubmitType));//提交状态
        }
        myFilterList.add(MyFilterHelpter.addApproveTypeFilter(approveTypeSelectPairs, mFilterApproveType));//审批状态
        filterView.updateData(myFilterList);


    }

    @Override
    public void onDestroy() {
        // The fragment list is emptied on destroy, so the filter and tab loops find no fragments
        // after this point.
        if(fragments != null){
            fragments.clear();
        }
        super.onDestroy();

    }
}
