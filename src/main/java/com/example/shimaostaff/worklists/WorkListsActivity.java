/*
 * Shows a menu of work-order categories and opens the list screen for the one tapped. onCreate
 * sets the layout, makes the status and navigation bars transparent with content drawn behind
 * them, then looks up the menu rows and registers this activity as their click listener. onClick
 * switches on the tapped view's id: three customer-service rows record a type key in the static
 * Str_gdlx, each category row starts its list activity, and the back icon finishes the screen.
 * When a category was opened, an analytics event named orderTypeList is sent with the category
 * label.
 */
package com.example.shimaostaff.worklists;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.example.shimaostaff.ProjectPolling.PollingListActivity;
import com.example.shimaostaff.R;
import com.example.shimaostaff.ckaddpage.ui.MonitorAlarmWorkSheetActivity;
import com.example.shimaostaff.jihugongdanlist.JiHuGongDanListActivity;
import com.example.shimaostaff.kehubaoxiulist.KeHuBaoXiuListActivity;
import com.example.shimaostaff.kehutousulist.KeHuTouSuListActivity;
import com.example.shimaostaff.kehuwenxunlist.KeHuWenXunListActivity;
import com.example.shimaostaff.paigongdanlist.PaiGongDanListActivity;
import com.example.shimaostaff.tools.umeng.UMUtils;
import com.example.shimaostaff.xunchagongdanlist.XunChaGongDanListActivity;

/**
 * 功能:工单页面二级页面集合
 */

public class WorkListsActivity extends AppCompatActivity implements View.OnClickListener {
    private TextView tv_worklist_khfw;
    private TextView tv_worklist_wygd;
    private LinearLayout ll_worklist_fw_ts;
    private LinearLayout ll_worklist_fw_bx;
    private LinearLayout ll_worklist_fw_wx;
    private LinearLayout ll_worklist_fw;
    private LinearLayout ll_worklist_gd_pgd;
    private LinearLayout ll_worklist_gd_jhgd;
    private LinearLayout ll_worklist_gd_xcgd;
    private LinearLayout ll_worklist_gd_jkbj;
    private LinearLayout ll_worklist_gd_gcxj;
    private LinearLayout ll_worklist_gd;
    /**
     * Reused for every launch, so it holds whichever intent was started last.
     */
    Intent intent;
    /**
     * Static and public, so the last type key written outlives this activity and is shared by
     * every instance; only the three customer-service rows change it, and the other rows leave the
     * previous value in place.
     */
    public static String Str_gdlx = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before init, because init's findViewById calls search it.
        setContentView(R.layout.activity_worklists);
        initWindows();
        init();
    }

    /**
     * On devices below API 21 nothing changes here and the theme's own bars remain.
     */
    private void initWindows() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {// >=21
            Window window = getWindow();
            //取消透明状态栏和导航栏
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            // These flags let content extend under the status and navigation bars while keeping
            // the layout insets stable when the bars change visibility.
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            // Needed for the two setColor calls below to take effect; the translucent flags
            // cleared above would otherwise override them.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            //设置状态栏颜色
            window.setStatusBarColor(android.graphics.Color.TRANSPARENT);
            //设置系统栏颜色
            window.setNavigationBarColor(Color.TRANSPARENT);
        }
    }

    /**
     * Registers this activity as the listener for every row so one onClick handles all of them; an
     * id absent from the layout makes findViewById return null, and the following
     * setOnClickListener call then throws.
     */
    private void init() {

        ll_worklist_fw = (LinearLayout) findViewById(R.id.ll_worklist_fw);
        // The two section containers also get this listener, but onClick has no case for their
        // ids, so a tap on them outside a child row does nothing and logs no event.
        ll_worklist_fw.setOnClickListener(this);
        ll_worklist_gd = (LinearLayout) findViewById(R.id.ll_worklist_gd);
        ll_worklist_gd.setOnClickListener(this);
        ImageView iv_back = (ImageView) findViewById(R.id.iv_back);
        iv_back.setOnClickListener(this);
        ll_worklist_fw_ts = (LinearLayout) findViewById(R.id.ll_worklist_fw_ts);
        ll_worklist_fw_bx = (LinearLayout) findViewById(R.id.ll_worklist_fw_bx);
        ll_worklist_fw_wx = (LinearLayout) findViewById(R.id.ll_worklist_fw_wx);
        ll_worklist_fw_ts.setOnClickListener(this);
        ll_worklist_fw_bx.setOnClickListener(this);
        ll_worklist_fw_wx.setOnClickListener(this);
        ll_worklist_gd_pgd = (LinearLayout) findViewById(R.id.ll_worklist_gd_pgd);
        ll_worklist_gd_jhgd = (LinearLayout) findViewById(R.id.ll_worklist_gd_jhgd);
        ll_worklist_gd_pgd.setOnClickListener(this);
        ll_worklist_gd_jhgd.setOnClickListener(this);

        ll_worklist_gd_xcgd = (LinearLayout) findViewById(R.id.ll_worklist_gd_xcgd);
        ll_worklist_gd_xcgd.setOnClickListener(this);
        ll_worklist_gd_jkbj = (LinearLayout) findViewById(R.id.ll_worklist_gd_jkbj);
        ll_worklist_gd_jkbj.setOnClickListener(this);
        ll_worklist_gd_gcxj = (LinearLayout) findViewById(R.id.ll_worklist_gd_gcxj);
        ll_worklist_gd_gcxj.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Stays empty for the back icon and for ids without a case, which skips the analytics
        // event at the end.
        String name = "";
        switch (view.getId()) {
            case R.id.tv_worklist_khfw://客户服务
                tv_worklist_khfw.setTextColor(Color.parseColor("#000000"));
                tv_worklist_khfw.setBackgroundResource(R.drawable.layerlist_navigation_text);
                tv_worklist_wygd.setTextColor(Color.parseColor("#9da3b4"));
                tv_worklist_wygd.setBackgroundColor(Color.parseColor("#f9f9f9"));
                ll_worklist_fw.setVisibility(View.VISIBLE);
                ll_worklist_gd.setVisibility(View.GONE);
                break;
            case R.id.tv_worklist_wygd://物业工单
                tv_worklist_wygd.setTextColor(Color.parseColor("#000000"));
                tv_worklist_wygd.setBackgroundResource(R.drawable.layerlist_navigation_text);
                tv_worklist_khfw.setTextColor(Color.parseColor("#9da3b4"));
                tv_worklist_khfw.setBackgroundColor(Color.parseColor("#f9f9f9"));
                ll_worklist_fw.setVisibility(View.GONE);
                ll_worklist_gd.setVisibility(View.VISIBLE);
                break;
            case R.id.ll_worklist_fw_ts://客户投诉
                // Written before startActivity, so the value is already in place when the list
                // screen is created.
                Str_gdlx = "workorder_status_complain";
                intent = new Intent(WorkListsActivity.this, KeHuTouSuListActivity.class);
                startActivity(intent);
                name = "客户投诉";
                break;
            case R.id.ll_worklist_fw_bx://客户报修
                Str_gdlx = "workorder_status_repair";
                intent = new Intent(WorkListsActivity.this, KeHuBaoXiuListActivity.class);
                startActivity(intent);
                name = "客户服务";
                break;
            case R.id.ll_worklist_fw_wx://客户问询
                Str_gdlx = "workorder_status_enquiry";
                intent = new Intent(WorkListsActivity.this, KeHuWenXunListActivity.class);
                startActivity(intent);
                name = "客户问询";
                break;
            case R.id.ll_worklist_gd_pgd://派工单
                intent = new Intent(WorkListsActivity.this, PaiGongDanListActivity.class);
                startActivity(intent);
                name = "派工单";
                break;
            case R.id.ll_worklist_gd_jhgd://计划工单
                intent = new Intent(WorkListsActivity.this, JiHuGongDanListActivity.class);
                startActivity(intent);
                name = "计划工单";
                break;

            case R.id.ll_worklist_gd_xcgd://巡查工单
                intent = new Intent(WorkListsActivity.this, XunChaGongDanListActivity.class);
                startActivity(intent);
                name = "巡查工单";
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_worklist_gd_jkbj://监控报警
                intent = new Intent(WorkListsActivity.this, MonitorAlarmWorkSheetActivity.class);
                startActivity(intent);
                name = "监控报警工单";
                break;
            case R.id.ll_worklist_gd_gcxj://工程巡检
                intent = new Intent(WorkListsActivity.this, PollingListActivity.class);
                // Only this row passes an extra: PollingListActivity receives the key type with
                // the value gdlb_gcxj.
                intent.putExtra("type", "gdlb_gcxj");
                startActivity(intent);
                name = "工程巡检";
                break;
        }
        // One event per opened category. For example, tapping the dispatch row sends orderTypeList
        // with name 派工单, while the back icon leaves name empty and sends nothing.
        if (!TextUtils.isEmpty(name)){
            UMUtils.onEventObject(this, "orderTypeList", UMUtils.createMap("name", name));
        }
    }
}
