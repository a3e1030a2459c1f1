/*
 * Shows a two-tab screen for starting new work orders, a customer-service tab and a property-order
 * tab, and opens the matching creation screen for the tapped row. onCreate sets the layout before
 * init, because init looks its views up in that layout. The activity registers itself as the
 * single click listener for every tappable view, so onClick picks the action by view id. Tapping a
 * tab restyles both tab labels and shows one content panel while hiding the other. The complaint
 * and repair rows launch their creation activities, and both back icons finish the screen.
 */
package com.example.shimaostaff.creatwork;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.shimaostaff.R;
import com.example.shimaostaff.activity.CreatBaoXiuActivity;
import com.example.shimaostaff.creattousu.CreateTouSuActivity;
import com.example.shimaostaff.mvp.MVPBaseActivity;

/*
  新建工单
 */
public class CreatWorkActivity extends MVPBaseActivity<CreatWorkContract.View, CreatWorkPresenter>
        implements CreatWorkContract.View, View.OnClickListener {

    //客户服务，物业工单显示切换
    private LinearLayout ll_worklist_fw, ll_worklist_gd;
    /**
     * Tab labels for customer service and property orders. onClick swaps their colours so that the
     * tapped one looks selected.
     */
    private TextView tv_worklist_khfw;
    private TextView tv_worklist_wygd;

    private LinearLayout ll_worklist_fw_ts;    //投诉
    private LinearLayout ll_worklist_fw_bx;    //报修
    private LinearLayout ll_worklist_fw_wx;    //委修

    private LinearLayout ll_worklist_gd_pgd;   //派工单

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_creatwork);

        init();
    }

    /**
     * Every lookup here assumes the id exists in activity_creatwork; a missing id gives null and
     * the following setOnClickListener throws.
     */
    private void init() {
        tv_worklist_khfw = findViewById(R.id.tv_worklist_khfw);
        tv_worklist_khfw.setOnClickListener(this);
        tv_worklist_wygd = findViewById(R.id.tv_worklist_wygd);
        tv_worklist_wygd.setOnClickListener(this);
        ll_worklist_fw = findViewById(R.id.ll_worklist_fw);
        ll_worklist_fw.setOnClickListener(this);
        ll_worklist_gd = findViewById(R.id.ll_worklist_gd);
        ll_worklist_gd.setOnClickListener(this);
        ImageView iv_back = findViewById(R.id.iv_back);
        iv_back.setOnClickListener(this);

        ll_worklist_fw_ts = findViewById(R.id.ll_worklist_fw_ts);
        ll_worklist_fw_bx = findViewById(R.id.ll_worklist_fw_bx);
        ll_worklist_fw_wx = findViewById(R.id.ll_worklist_fw_wx);
        ll_worklist_fw_ts.setOnClickListener(this);
        ll_worklist_fw_bx.setOnClickListener(this);
        ll_worklist_fw_wx.setOnClickListener(this);

        ll_worklist_gd_pgd = findViewById(R.id.ll_worklist_gd_pgd);
        ll_worklist_gd_pgd.setOnClickListener(this);

        ImageView iviviv = findViewById(R.id.iviviv);
        iviviv.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Registered views without a case here, such as the panels themselves, fall to default and
        // do nothing.
        switch (v.getId()) {
            case R.id.iviviv://返回按钮
                finish();
                break;
            case R.id.iv_back://返回按钮
                finish();
                break;
            case R.id.tv_worklist_khfw://客户服务
                // The selected tab gets black text and the layer-list underline drawable, and the
                // other tab goes back to grey text on a light background. Only one tab looks
                // active after either tap.
                tv_worklist_khfw.setTextColor(Color.parseColor("#000000"));
                tv_worklist_khfw.setBackgroundResource(R.drawable.layerlist_navigation_text);
                tv_worklist_wygd.setTextColor(Color.parseColor("#9da3b4"));
                tv_worklist_wygd.setBackgroundColor(Color.parseColor("#f9f9f9"));
                // GONE, unlike INVISIBLE, also removes the hidden panel's space, so the visible
                // panel moves up into it.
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

            case R.id.ll_worklist_fw_ts:    //投诉
                // readyGo comes from the base activity and is given only the target class, so the
                // complaint screen starts with no extra data from here.
                readyGo(CreateTouSuActivity.class);    //新建投诉

                break;
            case R.id.ll_worklist_fw_bx:   //报修

                // The repair row works the same way, opening the repair creation screen with no
                // extras.
                readyGo(CreatBaoXiuActivity.class);   //新建报修

                break;

            default:
                break;
        }
    }
}
