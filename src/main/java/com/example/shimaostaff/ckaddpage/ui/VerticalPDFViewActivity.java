/*
 * Downloads a PDF into local storage and shows it in a vertically scrolling PDFView. start passes
 * the URL, the title and optionally an organisation name as extras. initViews runs initView first,
 * which reads the extras, logs a reading event and sets the header. initData runs second,
 * downloading to a file named by timestamp and loading the saved path into pdfView. Download
 * errors and empty responses hide the progress bar and show a toast. A response that arrives after
 * onDestroy is dropped because pdfView is then null.
 */
package com.example.shimaostaff.ckaddpage.ui;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ck.internalcontrol.base.BaseActivity;
import com.ck.internalcontrol.utils.StringUtil;
import com.example.shimaostaff.R;
import com.example.shimaostaff.net.RequestData;
import com.example.shimaostaff.net.okhttp.callback.FileCallBack;
import com.example.shimaostaff.tools.FileUtils;
import com.example.shimaostaff.tools.ToastUtil;
import com.example.shimaostaff.tools.umeng.UMUtils;
import com.example.shimaostaff.view.MyApplication;
import com.github.barteksc.pdfviewer.PDFView;

import java.io.File;

import okhttp3.Call;

public class VerticalPDFViewActivity extends BaseActivity {
    // PDF源文件地址
    private String mUrl = "";

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.backParent)
    RelativeLayout backParent;
    @BindView(R.id.headerTitle)
    TextView headerTitle;
    @BindView(R.id.iv_action)
    ImageView ivAction;
    @BindView(R.id.head_view)
    RelativeLayout headView;
    @BindView(R.id.pdfView)
    PDFView pdfView;
    @BindView(R.id.pb_bar)
    ProgressBar pbBar;
    @BindView(R.id.remote_pdf_root)
    RelativeLayout pdf_root;
    @BindView(R.id.top_container)
    FrameLayout topContainer;
    @BindView(R.id.iv_top_bg)
    ImageView ivTopBg;

    /**
     * The file name and directory that the download is written to, both set in initData.
     */
    private String outFileName;
    private String outFilePath;

    public static void start(Context context, String webUrl, String title) {
        Intent starter = new Intent(context, VerticalPDFViewActivity.class);
        starter.putExtra("webUrl", webUrl);
        starter.putExtra("title", title);
        context.startActivity(starter);
    }

    /**
     * The organisation name is used only in the analytics event that initView logs.
     */
    public static void start(Context context, String webUrl, String title, String orgName) {
        Intent starter = new Intent(context, VerticalPDFViewActivity.class);
        starter.putExtra("webUrl", webUrl);
        starter.putExtra("title", title);
        starter.putExtra("orgName", orgName);
        context.startActivity(starter);
    }

    @Override
    protected int setContentId() {
        return R.layout.activity_vertical_pdf_view;
    }

    @Override
    protected void initViews() {
        initView();
        initData();
    }

    private void initData() {
        //初始化文件地址
        outFilePath = FileUtils.getSdPath();
        // The name comes from the current time in milliseconds, so each open of the screen writes
        // a new file.
        outFileName = System.currentTimeMillis() + ".pdf";
        // No request is made when StringUtil.isNotEmpty rejects the URL.
        if (StringUtil.isNotEmpty(mUrl)) {
            RequestData.getRequestFile(mUrl, new FileCallBack(outFilePath, outFileName) {
                @Override
                public void onError(Call call, Exception e, int id) {
                    // The error UI is changed through runOnUiThread, so the update happens on the
                    // main thread.
                    runOnUiThread(() -> {
                        VerticalPDFViewActivity.this.pbBar.setVisibility(View.GONE);
                        ToastUtil.show("数据加载错误");
                    });
                }

                @Override
                public void onResponse(String response) {
                    // onDestroy sets pdfView to null, so this check stops a late download from
                    // touching a destroyed screen.
                    if (pdfView == null) {
                        return;
                    }
                    VerticalPDFViewActivity.this.pbBar.setVisibility(View.GONE);
                    // The response is taken to be the path of the saved file, and an empty path
                    // counts as a failure.
                    if (response == null || response.isEmpty()) {
                        ToastUtil.show("数据加载错误");
                        return;
                    }
                    //拿到文件路径再加载展示
                    pdfView.fromFile(new File(response))
                            .defaultPage(0)
                            .enableSwipe(true)
                            .swipeHorizontal(false)
                            .enableDoubletap(false)
                            .enableAnnotationRendering(true)
                            .scrollHandle(null)
                            .load();
                    // Puts the zoom back to its default after the new document is loaded.
                    pdfView.resetZoom();
                }
            });

        }
    }

    protected void initView() {
        ButterKnife.bind(this);
        backParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        if (getIntent() != null) {
            mUrl = getIntent().getStringExtra("webUrl");
            String title = getIntent().getStringExtra("title");
            // Only a non-empty title is applied here.
            if (title != null && !title.isEmpty()) {
                headerTitle.setText(title);
            }
            // orgName is null when the activity was started through the three-argument start.
            String orgName = getIntent().getStringExtra("orgName");
            String userName = MyApplication.get().userName();
            UMUtils.onEventObject(this, "managementReportReading",
                    UMUtils.createMap("account", userName, "name", orgName));
        }
        // This runs after the extras block, so the fixed heading replaces any title taken from the
        // intent.
        headerTitle.setText("经营分析报告");
        if (topContainer != null) {
            // In landscape the top container is hidden, and in portrait it is shown.
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                topContainer.setVisibility(View.GONE);
            } else {
                topContainer.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onDestroy() {
        // The viewer is recycled and then set to null before super.onDestroy, which makes a
        // pending onResponse return early.
        pdfView.recycle();
        pdfView = null;
        super.onDestroy();
    }
}
