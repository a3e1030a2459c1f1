/*
 * Shows repair work orders in two tabs, each a XinHeBXBillFragment inside a ViewPager that is
 * linked to a TabLayout. Filter choices are kept in public static fields. init clears them, and
 * both the SMFilterView callback (onFilterAction) and PGDMode write them before refreshing the
 * fragment of the selected tab. onCreate has to find m_filterView before it calls init, because
 * init registers the filter callback on that view.
 */
package com.example.shimaostaff.xinhebill.bx;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.example.shimaostaff.R;
import com.example.shimaostaff.filter.SMFilterItem;
import com.example.shimaostaff.filter.SMFilterView;
import com.example.shimaostaff.mvp.MVPBaseFragment;
import com.example.shimaostaff.view.shaixuan.PGD.PGD_Layer;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.Map;

public class XinHeBXBillActivity extends AppCompatActivity implements View.OnClickListener, PGD_Layer.CallBackListener_Layer{

    /**
     * The length of this array sets both the number of fragments built in init and the adapter's
     * page count. Position 0 is the pending tab and position 1 is the followed-up tab.
     */
    private String[] mTitles = {"待跟进", "已跟进"};
    private TabLayout tbl_paigongdan;
    private ViewPager vp_paigongdan;

    /**
     * These are static, so they are shared by every instance and outlive the activity. init resets
     * them so that each new screen starts unfiltered.
     */
    public static String divideName = "";// 划分项目名称
    public static String divideId = "";// 划分项目ID

    public static String fOtStatus = "";// 工单状态
    public static String tiaoxian = "";// 工单条线
    public static String fType = "";// 工单时间
    public static String fType2 = "";
    public static String fType3 = "";// 工单紧急情况

    /**
     * The "type" intent extra. "h5" hides the tab strip, and the value is forwarded to every
     * fragment, with "" used in place of null.
     */
    private String type;

    private SMFilterView m_filterView=null; //过滤标签
    ArrayList<MVPBaseFragment> fragments;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sendworkorders);
        // The window flag and color calls below need API 21, so they run only on Lollipop and
        // newer.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            //清除透明状态栏和导航栏
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            //设置需要显示的Flag
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            //设置状态栏为透明
            window.setStatusBarColor(Color.TRANSPARENT);
            //设置导航栏为透明
            window.setNavigationBarColor(Color.TRANSPARENT);
        }
        type= getIntent().getStringExtra("type");
        m_filterView = (SMFilterView) this.findViewById(R.id.filter_view);
        m_filterView.updateType(29, "");
        m_filterView.resetSelected();
        // init must come after the filter view lookup, since it sets the callback on m_filterView.
        init();
    }

    @Override
    protected void onDestroy() {
        m_filterView = null;
        super.onDestroy();
    }

    private void init() {

        // Assigning through this still writes the static fields.
        this.fOtStatus = "";
        this.tiaoxian = "";
        this.fType = "";
        this.fType2 = "";
        this.fType3 = "";
        this.divideName = "";
        this.divideId = "";
        TextView tv_title=findViewById(R.id.hexin_title);
        tv_title.setText("报修工单");

        m_filterView.setCallback(new SMFilterView.SMFilterViewInterface() {
            @Override
            public void onFilter(Map<String, Object> items) {
                onFilterAction(m_filterView.getItemSelected());
            }

            @Override
            public void onItemClicked(SMFilterItem item) {
                m_filterView.updateType(29, "");
            }

        });

        tbl_paigongdan = findViewById(R.id.tbl_paigongdan);
        // With "h5" only the tab strip is hidden; the pager still holds both fragments.
        if("h5".equals(type)){
            tbl_paigongdan.setVisibility(View.GONE);
        }else {
            tbl_paigongdan.setVisibility(View.VISIBLE);
        }
        vp_paigongdan = findViewById(R.id.vp_paigongdan);
        ImageView iv_back = findViewById(R.id.iv_back);
        iv_back.setOnClickListener(this);
        fragments=new ArrayList<>();
        // Each fragment receives tabId equal to its index (0 or 1) along with the type extra.
        for (int i=0;i<mTitles.length;i++) {
            Bundle bundle=new Bundle();
            bundle.putInt("tabId",i);
            if(type!=null){
                bundle.putString("type",type);
            }else {
                bundle.putString("type","");
            }
            fragments.add(XinHeBXBillFragment.newInstance(bundle));
        }
        //设置适配器
        vp_paigongdan.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            // 共fragment项
            @Override
            public int getCount() {
                return mTitles.length;
            }

            // 返回指定位置的fragment对象
            @Override
            public MVPBaseFragment getItem(int position) {
                return fragments.get(position);
            }

            // The state adapter can hand back a fragment restored by the fragment manager instead
            // of the one from getItem. Storing that instance keeps fragments pointing at the live
            // page, so the later casts and refresh calls reach the fragment that is actually on
            // screen.
            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                Object item = super.instantiateItem(container, position);
                fragments.set(position, (MVPBaseFragment) item);
                return item;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return mTitles[position];
            }

        });

        // 关联viewPage与tablayout（注：需要重写getPageTitle方法）
        tbl_paigongdan.setupWithViewPager(vp_paigongdan);
        // Each tab selection switches the page and reloads that fragment's list, so the data is
        // fetched again on every switch.
        tbl_paigongdan.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {

            @Override
            public void onTabSelected(TabLayout.Tab tab) {

                vp_paigongdan.setCurrentItem(tab.getPosition());// 根据选择的标签切换对应Frgment
                XinHeBXBillFragment xinheFragment=(XinHeBXBillFragment)fragments.get(tab.getPosition());
                xinheFragment.onRefresh();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });


    }


    @Override
    public void onClick(View v) {
        // Only the back icon is registered with this listener; it closes the activity.
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }

    }

    // 监听筛选值的改变，刷新当前tab的工单列表
    @Override
    public void PGDMode(String tiaoxian, String time, String type, String emGentStatus, String status) {
        // The parameter named type shadows the field and is stored in fType2; the intent's type
        // field stays unchanged. Unlike onFilterAction, this path also sets fType3 and fOtStatus.
        this.tiaoxian = tiaoxian;
        this.fType = time;
        this.fType2= type;
        this.fType3= emGentStatus;
        this.fOtStatus = status;
        XinHeBXBillFragment xinheFragment=(XinHeBXBillFragment)fragments.get(tbl_paigongdan.getSelectedTabPosition());
        xinheFragment.pageHelper.refresh();
    }
    /**
     * The null check covers calls made after onDestroy has cleared m_filterView.
     */
    public void showFilterView()
    {
        if (m_filterView != null) {
            m_filterView.animationShowout();
        }
    }

    private void onFilterAction(Map<String, Object> items)
    {
        // A key missing from the selection resets its field to "", so a cleared choice removes
        // that filter. For example, items {"50":"7"} gives tiaoxian "", fType "7" and fType2 "". A
        // value that is not a String fails the cast.
        tiaoxian = items.containsKey("49") ?  (String)items.get("49") : "";
        fType = items.containsKey("50") ?  (String)items.get("50") : "";
        fType2 = items.containsKey("51") ?  (String)items.get("51") : "";
        XinHeBXBillFragment changwu_fragment = (XinHeBXBillFragment)fragments.get(tbl_paigongdan.getSelectedTabPosition());
        // pageHelper may still be null if the fragment has not set it up yet, so refresh is
        // skipped in that case.
        if(changwu_fragment.pageHelper !=null){
            changwu_fragment.pageHelper.refresh();
        }
    }

}
