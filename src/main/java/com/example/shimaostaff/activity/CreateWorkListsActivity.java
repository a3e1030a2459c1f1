/*
 * Screen that offers entry points for creating different kinds of orders. onCreate sets the
 * layout, makes the status and navigation bars transparent on Lollipop and later, binds views,
 * then shows or hides two groups of entries according to the intent extras "type" and "type1".
 * onViewClicked maps each tapped id either to readyGo, which starts another activity and logs an
 * analytics event, or to a web page opened with the user's token. Views must be bound before the
 * visibility code runs, since that code dereferences the bound fields.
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

import com.example.shimaostaff.Consts;
import com.example.shimaostaff.R;
import com.example.shimaostaff.creattousu.CreateTouSuActivity;
import com.example.shimaostaff.tools.umeng.UMUtils;
import com.example.shimaostaff.view.MyApplication;
import com.example.shimaostaff.view.PublicWebActivity;

public class CreateWorkListsActivity extends AppCompatActivity {
    /**
     * Bound fields stay null until ButterKnife.bind runs in onCreate.
     */
    @BindView(R.id.tv_worklist_khfw)
    TextView tv_worklist_khfw;
    @BindView(R.id.ll_worklist_fw)
    LinearLayout ll_worklist_fw;
    @BindView(R.id.tv_worklist_wygd)
    TextView tv_worklist_wygd;
    @BindView(R.id.ll_worklist_gd)
    LinearLayout ll_worklist_gd;
    @BindView(R.id.hexin_1)
    LinearLayout hexin_1;
    @BindView(R.id.hexin_2)
    LinearLayout hexin_2;
    @BindView(R.id.tv_xinhe_wy)
    TextView tv_xinhe_wy;
    @BindView(R.id.ll_worklist_fw_bx)
    LinearLayout llWorklistFwBx;
    @BindView(R.id.ll_worklist_fw_ts)
    LinearLayout llWorklistFwTs;
    @BindView(R.id.ll_worklist_fw_wx)
    LinearLayout llWorklistFwWx;

    @BindView(R.id.ll_worklist_gd_pgd)
    LinearLayout llWorklistGdPgd;
    @BindView(R.id.ll_worklist_gd_jhgd)
    LinearLayout llWorklistGdJhgd;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_work_lists);
        // setStatusBarColor and setNavigationBarColor need API 21, so the whole bar setup is
        // skipped on older devices.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            // Translucent flags would override the bar colours set below, so they are cleared
            // first. The layout flags let content draw behind the transparent bars.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
                    | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            window.setNavigationBarColor(Color.TRANSPARENT);
        }
        // Must follow setContentView, because binding searches the inflated layout, and must
        // precede the visibility logic, which uses these fields.
        ButterKnife.bind(this);
        initView();
        Intent intent=getIntent();
        String type=intent.getStringExtra("type");
        String type_d=intent.getStringExtra("type1");
        // Four outcomes. With type "hxcjgd" and type1 "old", all seven views show. With type
        // "hxcjgd" and any other type1, only the three hexin views show. With another type and
        // type1 "old", only the four worklist views show. Otherwise all seven are hidden. A
        // missing extra is null and counts as a non-match.
        if (type!=null&&"hxcjgd".equals(type)){
            tv_xinhe_wy.setVisibility(View.VISIBLE);
            hexin_1.setVisibility(View.VISIBLE);
            hexin_2.setVisibility(View.VISIBLE);
            if (type_d!=null&&"old".equals(type_d)){
                tv_worklist_khfw.setVisibility(View.VISIBLE);
                ll_worklist_fw.setVisibility(View.VISIBLE);
                tv_worklist_wygd.setVisibility(View.VISIBLE);
                ll_worklist_gd.setVisibility(View.VISIBLE);
            }else {
                tv_worklist_khfw.setVisibility(View.GONE);
                ll_worklist_fw.setVisibility(View.GONE);
                tv_worklist_wygd.setVisibility(View.GONE);
                ll_worklist_gd.setVisibility(View.GONE);
            }
        }else{
            if (type_d!=null&&"old".equals(type_d)){
                tv_xinhe_wy.setVisibility(View.GONE);
                hexin_1.setVisibility(View.GONE);
                hexin_2.setVisibility(View.GONE);
                tv_worklist_khfw.setVisibility(View.VISIBLE);
                ll_worklist_fw.setVisibility(View.VISIBLE);
                tv_worklist_wygd.setVisibility(View.VISIBLE);
                ll_worklist_gd.setVisibility(View.VISIBLE);
            }else {
                tv_xinhe_wy.setVisibility(View.GONE);
                hexin_1.setVisibility(View.GONE);
                hexin_2.setVisibility(View.GONE);
                tv_worklist_khfw.setVisibility(View.GONE);
                ll_worklist_fw.setVisibility(View.GONE);
                tv_worklist_wygd.setVisibility(View.GONE);
                ll_worklist_gd.setVisibility(View.GONE);
            }

        }

    }

    /**
     * Empty; onCreate calls it but no setup happens here.
     */
    private void initView() {
    }

    /**
     * Every id listed must exist in the layout, or binding fails. Ids listed without a case below,
     * such as ll_worklist_fw, reach the empty default and do nothing.
     */
    @OnClick({R.id.iv_back, R.id.ll_worklist_fw_ts, R.id.ll_worklist_fw_bx, R.id.ll_worklist_fw_wx,
            R.id.ll_worklist_fw, R.id.ll_worklist_gd_pgd, R.id.ll_worklist_gd_jhgd, R.id.ll_worklist_gd,
            R.id.ll_hexin_gz, R.id.ll_hexin_xq, R.id.ll_hexin_ls, R.id.ll_hexin_bx})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_worklist_fw_bx:
                //报修
                readyGo(CreatBaoXiuActivity.class,"","客户报修");
                break;
            case R.id.ll_worklist_fw_ts:
                //投诉
                readyGo(CreateTouSuActivity.class,"","客户投诉");

                break;
            case R.id.ll_worklist_fw_wx:
                //问询
                readyGo(CreateAskAboutActivity.class,"","客户问询");
                break;
            case R.id.ll_worklist_gd_pgd:
                //派工单
                readyGo(CreateSendOrderActivity.class,"","派工单");
                break;
            // Hexin entries pass a non-empty title, which the started activity receives as the
            // "title" extra. The ls and gz cases open the same activity and differ only in that
            // title.
            case R.id.ll_hexin_bx:
                readyGo(CreateHeXinBillActivity.class,"创建-报修工单","创建报修工单");

                break;
            case R.id.ll_hexin_ls:
                readyGo(CreateHeXinZGLSBillActivity.class,"创建-临时工单","创建临时工单");

                break;
            case R.id.ll_hexin_gz:
                readyGo(CreateHeXinZGLSBillActivity.class,"创建-整改工单","创建整改工单");

                break;
            case R.id.ll_hexin_xq:
                // The user token from MyApplication is appended after the page fragment's query
                // marker. This path logs no analytics event, unlike readyGo.
                String url=Consts.commonBaseUrl+"hexing-h5/workOrder.html#/createOrder?token="+ MyApplication.get().userToken();
                PublicWebActivity.start(this,url);
                break;
             default:

        }
    }
    /**
     * Only `title` reaches the started activity. `type` is used only as the "name" value of the
     * "createOrderType" analytics event, logged right after startActivity is called.
     */
    private void readyGo(Class<?> cls,String title,String type){
        Intent it=new Intent(this,cls);
        it.putExtra("title",title);
        startActivity(it);
        UMUtils.onEventObject(this,"createOrderType",UMUtils.createMap("name",type));
    }
}
