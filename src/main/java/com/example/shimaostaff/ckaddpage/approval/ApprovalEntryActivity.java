/*
 * Shows the approval entry screen, which offers the same approval destinations both as fixed rows
 * and as a tile grid. onCreate binds the views, makes the system bars transparent, wires each row
 * to a launcher method, and sets row visibility from the menu alias list and stored preference
 * strings. setData then builds the grid. Rows and tiles call the same launcher methods, so a
 * destination opens, and where present is logged as an approveType analytics event, the same way
 * from either. The row checks and the tile checks read the same keys but differ in detail.
 */
package com.example.shimaostaff.ckaddpage.approval;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ck.internalcontrol.utils.StringUtil;
import com.ck.internalcontrol.utils.TempDataManager;
import com.example.shimaostaff.R;
import com.example.shimaostaff.activity.ApprovalActivity;
import com.example.shimaostaff.activity.OutTimeApprovalActivity;
import com.example.shimaostaff.activity.QualityCheckOtherActivity;
import com.example.shimaostaff.ckaddpage.SPUtil;
import com.example.shimaostaff.ckaddpage.phasellnk.approval.PhasellApprovalActivity;
import com.example.shimaostaff.ckaddpage.widget.gongge.FuncsHomeLayout;
import com.example.shimaostaff.ckaddpage.widget.gongge.FuncsItemBean;
import com.example.shimaostaff.ckaddpage.widget.gongge.OnActionClickListener;
import com.example.shimaostaff.tools.ShareUtils;
import com.example.shimaostaff.tools.umeng.UMUtils;

import java.util.ArrayList;
import java.util.List;

public class ApprovalEntryActivity extends AppCompatActivity {
    /**
     * Starts this screen from any Context with no extras, since everything shown comes from the
     * menu alias list and stored preferences.
     */
    public static void goTo(Context context) {
        Intent intent = new Intent(context, ApprovalEntryActivity.class);
        context.startActivity(intent);
    }

    /**
     * These fields are filled by ApprovalEntryActivity_ViewBinding when ButterKnife.bind runs;
     * before that every one of them is null.
     */
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_worklist_khfw)
    TextView tvWorklistKhfw;
    @BindView(R.id.ll_sheet_approval)
    LinearLayout llSheetApproval;//单据审批
    @BindView(R.id.qualityCheckOther)
    LinearLayout qualityCheckOther;//品质检查审批
    @BindView(R.id.ll_nk_approval)
    LinearLayout llNkApproval;//内控审批
    @BindView(R.id.ll_caobiao_approval)
    LinearLayout llCaobiaoApproval;//抄表审批
    @BindView(R.id.funcs_home_layout)
    FuncsHomeLayout funcsHomeLayout;
    @BindView(R.id.ll_sheet_outtime)
    LinearLayout ll_sheet_outtime;//超时审批

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_approval_main);
        // Binding has to follow setContentView so the ids resolve, and has to precede the listener
        // wiring below, which dereferences the bound fields.
        ButterKnife.bind(this);
        // setStatusBarColor and setNavigationBarColor exist only from API 21, hence the guard;
        // older devices keep their default bars.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            // The translucent flags are cleared because they override the bar colours; the layout
            // flags let content draw under both bars, which are then painted transparent.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION | WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            window.setNavigationBarColor(Color.TRANSPARENT);
        }
        ivBack.setOnClickListener(v -> {
            onBackPressed();
        });
        llSheetApproval.setOnClickListener(v -> intentOrderApproval());
        qualityCheckOther.setOnClickListener(v -> qualityCheckOther());
        llNkApproval.setOnClickListener(v -> intentInternalApproval());
        ll_sheet_outtime.setOnClickListener(v -> outTimeApproval());
        llCaobiaoApproval.setOnClickListener(v -> CBApprovalActivity.goTo(this));
        // The internal-control row is GONE, keeping no space, unless the menu alias list holds
        // internal_audit_appeal; setData applies the same test to the grid tile.
        llNkApproval.setVisibility(TempDataManager.getInstance()
                .getMenuAliasList().contains("internal_audit_appeal") ? View.VISIBLE : View.GONE);
        showFlag();
        // The quality-check row depends only on PLOTTHIRDCHECKAPPEAL containing
        // thirdCheckComplain, read with an empty default so that a missing key hides the row.
        String PLOTTHIRDCHECKAPPEAL = SPUtil.getString(this, "PLOTTHIRDCHECKAPPEAL", "");
        if (StringUtil.isNotEmpty(PLOTTHIRDCHECKAPPEAL) && PLOTTHIRDCHECKAPPEAL.contains("thirdCheckComplain"))
            qualityCheckOther.setVisibility(View.VISIBLE);
        else qualityCheckOther.setVisibility(View.INVISIBLE);
        setData();
    }

    /**
     * Shared by the row and its grid tile; opens the approval list and records an approveType
     * event carrying the entry's name.
     */
    private void intentOrderApproval() {
        ApprovalActivity.start(this);
        UMUtils.onEventObject(this, "approveType", UMUtils.createMap("name", "工单审批"));
    }

    /**
     * Unlike the launchers for work order, internal control and overtime, this one records no
     * analytics event.
     */
    private void qualityCheckOther() {
        QualityCheckOtherActivity.start(this);
    }

    private void intentInternalApproval() {
        PhasellApprovalActivity.goTo(this);
        UMUtils.onEventObject(this, "approveType", UMUtils.createMap("name", "内控审批"));
    }

    private void outTimeApproval() {
        OutTimeApprovalActivity.start(this);
        UMUtils.onEventObject(this, "approveType", UMUtils.createMap("name", "超时审批"));
    }

    /**
     * The overtime row uses INVISIBLE rather than GONE, so its slot stays reserved when
     * PLOTSELECTOUTTIME is empty or missing; this key is read through ShareUtils, not SPUtil.
     */
    private void showFlag() {
        String outTime = ShareUtils.getShareString(this, "PLOTSELECTOUTTIME");
        if (StringUtil.isEmpty(outTime)) {
            ll_sheet_outtime.setVisibility(View.INVISIBLE);
        } else ll_sheet_outtime.setVisibility(View.VISIBLE);
    }

    /**
     * Builds tiles in a fixed order: work order, internal control (alias present), meter reading,
     * overtime (PLOTSELECTOUTTIME set), quality check (either appeal key matches). At most five
     * tiles result, each calling the same launcher as its row.
     */
    private void setData() {
        List<FuncsItemBean> mItems = new ArrayList<>();

        mItems.add(new FuncsItemBean(R.drawable.ic_gdsp, "工单审批", "gdsp", 0, new OnActionClickListener() {
            @Override
            public void onClick() {
                intentOrderApproval();
            }
        }));
        if (TempDataManager.getInstance()
                .getMenuAliasList().contains("internal_audit_appeal")) {
            mItems.add(new FuncsItemBean(R.drawable.ic_nksp, "内控审批", "nksp", 0, new OnActionClickListener() {
                @Override
                public void onClick() {
                    intentInternalApproval();
                }
            }));
        }
        mItems.add(new FuncsItemBean(R.drawable.ic_cbsp, "抄表审批", "cbsp", 0, new OnActionClickListener() {
            @Override
            public void onClick() {
                // Inside the anonymous listener, this would be the listener itself, so the
                // activity is named explicitly as the Context.
                CBApprovalActivity.goTo(ApprovalEntryActivity.this);
            }
        }));
        if (StringUtil.isNotEmpty(ShareUtils.getShareString(this,
                "PLOTSELECTOUTTIME"))) {
            mItems.add(new FuncsItemBean(R.drawable.ic_outtiem_flag, "超时审批", "cssp", 0, new OnActionClickListener() {
                @Override
                public void onClick() {
                    outTimeApproval();
                }
            }));
        }
        String appealInfo = SPUtil.getString(this,
                "PLOTTHIRDCHECKAPPEAL", "");
        boolean isThird;
        // Example: an empty PLOTTHIRDCHECKAPPEAL and a PLOTQUALITYCHECKAPPEAL containing
        // qualityCheckComplain give isThird false and isQualityCheck true. The tile is then added
        // while the row set in onCreate stays INVISIBLE.
        isThird = StringUtil.isNotEmpty(appealInfo) && appealInfo.contains("thirdCheckComplain");
        String qualityCheck = SPUtil.getString(this,
                "PLOTQUALITYCHECKAPPEAL", "");
        boolean isQualityCheck = StringUtil.isNotEmpty(qualityCheck) && qualityCheck.contains("qualityCheckComplain");
        if (isThird || isQualityCheck) {
            mItems.add(new FuncsItemBean(R.drawable.ic_quality_check_enter, "品质检查审批", "jcsp", 0, new OnActionClickListener() {
                @Override
                public void onClick() {
                    qualityCheckOther();
                }
            }));
        }
        // A 2 by 3 grid has six cells, enough for the five tiles this method can add at most;
        // build is called last, after rows, columns and list are set.
        funcsHomeLayout.setRowsNum(2)
                .setColumnsNum(3)
                .setList(mItems);

        funcsHomeLayout.build();
    }
}
