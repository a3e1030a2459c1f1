/*
 * Shows a menu of work-order entries and opens the matching screen when one is tapped. In
 * onCreate, the "type" and "type1" intent extras pick which sections are visible, and "type2" is
 * kept for later forwarding. Views are bound after setContentView, and taps are routed to
 * onViewClicked. That method switches on the view id: list entries go through readyGo(Class,
 * Bundle) with a "KeHuFalg"/"type" bundle, and create entries go through readyGo(Class, String,
 * String), which also logs a "createOrderType" event. The need-order entry builds a web URL from
 * Constants.hexingUrl and the user token.
 */
package com.example.shimaostaff.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.shimaostaff.R;
import com.example.shimaostaff.net.Constants;
import com.example.shimaostaff.tools.umeng.UMUtils;
import com.example.shimaostaff.view.MyApplication;
import com.example.shimaostaff.view.PaiGongDanDBWebActivity;
import com.example.shimaostaff.xinhebill.billlist.XinHeListBillActivity;
import com.example.shimaostaff.xinhebill.desiredbill.XinHeDesiredBillActivity;
import com.example.shimaostaff.xinhebill.everyday.XinHeEveryDayBillActivity;
import com.example.shimaostaff.xinhebill.lsgz.XinHeLSGZBillActivity;
import com.example.shimaostaff.xinhebill.zgd.XinHeZGDBillActivity;

public class HeXinWorkListsActivity extends AppCompatActivity {


    @BindView(R.id.ll_worklist_fw_ts)
    LinearLayout llWorklistFwTs;
    @BindView(R.id.ll_worklist_fw_bx)
    LinearLayout llWorklistFwBx;
    @BindView(R.id.ll_worklist_fw_wx)
    LinearLayout llWorklistFwWx;
    @BindView(R.id.ll_worklist_gd_pgd)
    LinearLayout llWorklistGdPgd;
    @BindView(R.id.ll_worklist_gd_jhgd)
    LinearLayout llWorklistGdJhgd;
    @BindView(R.id.tv_xinhe_wy)
    TextView tv_xinhe_wy;
    @BindView(R.id.hexin_1)
    LinearLayout hexin_1;
    @BindView(R.id.hexin_2)
    LinearLayout hexin_2;
    @BindView(R.id.tv_worklist_khfw)
    TextView tv_worklist_khfw;
    @BindView(R.id.ll_worklist_fw)
    LinearLayout ll_worklist_fw;
    @BindView(R.id.ll_worklist_gd)
    LinearLayout ll_worklist_gd;

    /**
     * Read from the "type2" extra in onCreate and forwarded unchanged, possibly null, only to the
     * ll_worklist_fw_ts and ll_worklist_fw_bx targets.
     */
    private String type2 ;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_work_list);
        // setStatusBarColor and FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS need API 21. The block clears
        // the translucent-bar flags, lays content out behind the status and navigation bars, and
        // makes both bars transparent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            window.setNavigationBarColor(Color.TRANSPARENT);
        }
        // Must follow setContentView, because the binding looks the views up in the inflated
        // layout; before this call every @BindView field is null.
        ButterKnife.bind(this);
        initView();
        Intent intent = getIntent();
        String type = intent.getStringExtra("type");
        String type1 = intent.getStringExtra("type1");
        type2 = intent.getStringExtra("type2");
        // The equals calls on the literals already return false for a null extra. ll_worklist_gd
        // is set GONE in all four branches, so only the title and ll_worklist_fw rows vary with
        // "type1". For example, type1 "old" shows tv_worklist_khfw and ll_worklist_fw, and any
        // other value hides both.
        if (type != null && "hxcjgd".equals(type)) {
            tv_xinhe_wy.setVisibility(View.VISIBLE);
            hexin_1.setVisibility(View.VISIBLE);
            hexin_2.setVisibility(View.GONE);
            if (type1 != null && "old".equals(type1)){//展示客户服务
                tv_worklist_khfw.setVisibility(View.VISIBLE);
                ll_worklist_fw.setVisibility(View.VISIBLE);
                ll_worklist_gd.setVisibility(View.GONE);
            }else {//不展示
                tv_worklist_khfw.setVisibility(View.GONE);
                ll_worklist_fw.setVisibility(View.GONE);
                ll_worklist_gd.setVisibility(View.GONE);
            }
        }else {
            if (type1 != null && "old".equals(type1)){//展示客户服务
                tv_xinhe_wy.setVisibility(View.GONE);
                hexin_1.setVisibility(View.GONE);
                hexin_2.setVisibility(View.GONE);
                tv_worklist_khfw.setVisibility(View.VISIBLE);
                ll_worklist_fw.setVisibility(View.VISIBLE);
                ll_worklist_gd.setVisibility(View.GONE);
            }else{
                tv_xinhe_wy.setVisibility(View.GONE);
                hexin_1.setVisibility(View.GONE);
                hexin_2.setVisibility(View.GONE);
                tv_worklist_khfw.setVisibility(View.GONE);
                ll_worklist_fw.setVisibility(View.GONE);
                ll_worklist_gd.setVisibility(View.GONE);
            }
        }
        // These three views end up GONE whatever the branches above set, so on screen the result
        // depends only on "type1".
        tv_xinhe_wy.setVisibility(View.GONE);
        hexin_1.setVisibility(View.GONE);
        hexin_2.setVisibility(View.GONE);
    }

    private void initView() {

    }

    /**
     * A single handler serves every id listed here, and the binding class attaches a debounced
     * listener to each one. Ids with no case below, ll_worklist_fw and ll_worklist_gd, fall
     * through the switch and do nothing.
     */
    @OnClick({R.id.iv_back, R.id.ll_worklist_fw_ts, R.id.ll_worklist_fw_bx, R.id.ll_worklist_fw_wx, R.id.ll_worklist_fw, R.id.ll_worklist_gd_pgd, R.id.ll_worklist_gd_jhgd, R.id.ll_worklist_gd, R.id.ll_hexin_bx, R.id.ll_hexin_gz, R.id.ll_hexin_ls, R.id.ll_hexin_xq})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            // The list targets all receive KeHuFalg 0 and type "h5". Only this entry and
            // ll_worklist_fw_bx also pass type2.
            case R.id.ll_worklist_fw_ts:
                Bundle b = new Bundle();
                b.putInt("KeHuFalg", 0);
                b.putString("type","h5");
                b.putString("type2",type2);
                readyGo(XinHeEveryDayBillActivity.class, b);//日常
                break;
            case R.id.ll_worklist_fw_bx:
                Bundle desiredbundle = new Bundle();
                desiredbundle.putInt("KeHuFalg", 0);
                desiredbundle.putString("type","h5");
                desiredbundle.putString("type2",type2);
                readyGo(XinHeDesiredBillActivity.class, desiredbundle);//报修
                break;
            case R.id.ll_worklist_fw_wx:
                Bundle bundle = new Bundle();
                bundle.putInt("KeHuFalg", 0);
                bundle.putString("type","h5");
                readyGo(XinHeZGDBillActivity.class, bundle);//维修
                break;
            case R.id.ll_worklist_gd_pgd:
                Bundle b2 = new Bundle();
                b2.putInt("KeHuFalg", 0);
                b2.putString("type","h5");
                readyGo(XinHeListBillActivity.class, b2);//派工单
                break;
            case R.id.ll_worklist_gd_jhgd:
                Bundle lsgzBundle = new Bundle();
                lsgzBundle.putInt("KeHuFalg", 0);
                lsgzBundle.putString("type","h5");
                readyGo(XinHeLSGZBillActivity.class, lsgzBundle);//整改临时
                break;
            // The three-argument readyGo sends only the title as an extra; the second string goes
            // to the analytics event.
            case R.id.ll_hexin_gz:
                //创建整改工单
                readyGo(CreateHeXinZGLSBillActivity.class, "创建-整改工单","创建整改工单");
                break;
            case R.id.ll_hexin_xq:
                //创建需求工单
                Intent xqIntent = new Intent(this, PaiGongDanDBWebActivity.class);
                // The token is appended by plain concatenation without URL encoding, and the page
                // opens through the "webUrl" extra. Unlike the other create entries, no analytics
                // event is logged here.
                String xqUrl = Constants.hexingUrl+"creatNeedOrder?&token=" + MyApplication.get().userToken();
                xqIntent.putExtra("webUrl", xqUrl);
                startActivity(xqIntent);
                break;
            case R.id.ll_hexin_ls:
                //创建临时工单
                readyGo(CreateHeXinZGLSBillActivity.class, "创建-临时工单","创建临时工单");
                break;
            case R.id.ll_hexin_bx:
                //创建报修工单
                readyGo(CreateHeXinBillActivity.class, "创建-报修工单","创建报修工单");
                break;
        }
    }

    /**
     * A null bundle is allowed and just starts the activity with no extras.
     */
    protected void readyGo(Class<?> clazz, Bundle bundle) {
        Intent intent = new Intent(this, clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }
    /**
     * Puts only "title" on the intent. After starting the activity it records the
     * "createOrderType" event with a map whose "name" entry is the given name; for example,
     * ll_hexin_bx records name "创建报修工单".
     */
    private void readyGo(Class<?> clazz, String title, String name) {
        Intent intent = new Intent(this, clazz);
        intent.putExtra("title", title);
        startActivity(intent);
        UMUtils.onEventObject(this, "createOrderType", UMUtils.createMap("name", name));
    }



}
