/*
 * Shows a remote PDF as swipeable pages. start puts the URL and title into the intent. initViews
 * then reads them in initView before setDownloadListener builds the remote pager with this
 * activity as its download listener, and that order matters because the pager needs mUrl. On
 * success the progress bar is hidden, a page adapter is built for the downloaded file and the
 * pager is swapped into pdf_root. On failure only a toast is shown.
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
import com.example.shimaostaff.R;
import com.example.shimaostaff.ckaddpage.widget.MyRemotePDFViewPager;
import com.example.shimaostaff.tools.ToastUtil;

import es.voghdev.pdfviewpager.library.PDFViewPager;
import es.voghdev.pdfviewpager.library.adapter.PDFPagerAdapter;
import es.voghdev.pdfviewpager.library.remote.DownloadFile;
import es.voghdev.pdfviewpager.library.util.FileUtil;

public class PDFViewActivity extends BaseActivity implements DownloadFile.Listener {
    /**
     * Null until onSuccess builds it, and closed in onDestroy.
     */
    private PDFPagerAdapter adapter;

    /**
     * Built in setDownloadListener and put on screen only after the download succeeds.
     */
    private MyRemotePDFViewPager remotePDFViewPager;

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
    @BindView(R.id.pdfViewPager)
    PDFViewPager pdfViewPager;
    @BindView(R.id.pb_bar)
    ProgressBar pbBar;
    @BindView(R.id.remote_pdf_root)
    RelativeLayout pdf_root;
    @BindView(R.id.top_container)
    FrameLayout topContainer;
    @BindView(R.id.iv_top_bg)
    ImageView ivTopBg;

    /**
     * Stays empty if there is no intent, and becomes null if the intent lacks the webUrl extra.
     */
    private String mUrl = "";

    /**
     * The extra keys here must match the ones initView reads.
     */
    public static void start(Context context, String webUrl, String title) {
        Intent starter = new Intent(context, PDFViewActivity.class);
        starter.putExtra("webUrl", webUrl);
        starter.putExtra("title", title);
        context.startActivity(starter);
    }

    @Override
    protected int setContentId() {
        return R.layout.activity_p_d_f_view;
    }

    @Override
    protected void initViews() {
        initView();
        setDownloadListener();
    }

    protected void initView() {
        // Must come first, since every @BindView field used below is null until binding runs.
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
            headerTitle.setText(title);
        }

        if (topContainer != null) {
            // In landscape the top container is hidden to leave more room for the pages.
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                topContainer.setVisibility(View.GONE);
            } else {
                topContainer.setVisibility(View.VISIBLE);
            }
        }

    }

    protected void setDownloadListener() {
        remotePDFViewPager = new
                MyRemotePDFViewPager(this, mUrl, this);
        // Gives the runtime pager the same id as the pager declared in the layout.
        remotePDFViewPager.setId(R.id.pdfViewPager);
    }

    @Override
    public void onSuccess(String url, String destinationPath) {
        pbBar.setVisibility(View.GONE);
        // The adapter is opened by the file name taken from the URL, not by destinationPath.
        adapter = new PDFPagerAdapter(this, FileUtil.extractFileNameFromURL(url));
        remotePDFViewPager.setAdapter(adapter);
        updateLayout();
    }

    private void updateLayout() {
        // Clears every child, including the layout's own pager and progress bar. The downloaded
        // pager then fills the width, with a height that wraps its content.
        pdf_root.removeAllViewsInLayout();
        pdf_root.addView(remotePDFViewPager,
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onFailure(Exception e) {
        pbBar.setVisibility(View.GONE);
        ToastUtil.show("数据加载错误");
    }

    @Override
    public void onProgressUpdate(int progress, int total) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // the adapter only exists once the download has succeeded
        if (adapter != null) {
            adapter.close();
        }
    }
}
