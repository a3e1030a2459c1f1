/*
 * Screen where a user gives a reason for asking that an order be closed. init reads orderId and
 * taskId from the launching intent and wires the submit button. A non-empty trimmed reason shows a
 * loading dialog and is passed to the presenter's askClose, which reports back through
 * askPollingCloseSuccess or askPollingCloseFailed. Both callbacks dismiss the dialog, and only a
 * response code of 0 ends the screen, with result 2021.
 */
package com.example.shimaostaff.ProjectPolling;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ck.internalcontrol.wedgit.LoadingDialog;
import com.example.shimaostaff.R;
import com.example.shimaostaff.mvp.MVPBaseActivity;
import com.example.shimaostaff.tools.ToastUtil;

public class PollingAskCloseActivity extends MVPBaseActivity<PollingCloseContract.View, PollingClosePresenter> implements PollingCloseContract.View {
    @BindView(R.id.tv_process_note)
    EditText etReason;
    @BindView(R.id.tvSubmit)
    TextView tvSubmit;
    private LoadingDialog loadingDialog;

    private String orderId = "";
    private String taskId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_polling_ask_close);
        // Applies the same transparent status and navigation bar setup as BaseActivity.onCreate.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            Window window = getWindow();
            window.clearFlags(
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
                            | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            window.setNavigationBarColor(Color.TRANSPARENT);
        }
        // Binding must come after setContentView so the reason field and the submit button exist
        // to be found.
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        // getStringExtra returns null for a missing extra, replacing the empty-string defaults;
        // both values go to askClose as they are.
        orderId = getIntent().getStringExtra("orderId");
        taskId = getIntent().getStringExtra("taskId");
        tvSubmit.setOnClickListener(click -> {
            String reason = etReason.getText().toString().trim();
            if (reason.length() == 0) {
                ToastUtil.show("请输入闭单原因");
                return;
            }
            // A new dialog is made on every valid tap and kept in loadingDialog; the callbacks
            // dismiss it and rely on this step having run first.
            loadingDialog = new LoadingDialog.Builder(PollingAskCloseActivity.this).create();
            loadingDialog.show();
            mPresenter.askClose(orderId, taskId, reason);
        });

    }

    @Override
    public void askPollingCloseSuccess(PollingProcessResponseBean responseBean) {
        loadingDialog.dismiss();
        // A non-zero code keeps the screen open and shows the server's message.
        if (responseBean.getCode() == 0) {
            setResult(2021);
            finish();
        } else {
            ToastUtil.show(responseBean.getMessage());
        }

    }

    @Override
    public void askPollingCloseFailed() {
        loadingDialog.dismiss();
        ToastUtil.show("申请闭单失败");
    }

}
