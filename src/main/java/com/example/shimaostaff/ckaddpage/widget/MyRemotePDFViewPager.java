/*
 * Subclass of the library's remote PDF ViewPager. It passes the URL and the download listener
 * straight to the parent and adds nothing.
 */
package com.example.shimaostaff.ckaddpage.widget;

import android.content.Context;

import es.voghdev.pdfviewpager.library.RemotePDFViewPager;
import es.voghdev.pdfviewpager.library.remote.DownloadFile;

/**
 * 下载并分页显示远程 PDF 的 ViewPager，下载结果报给 listener。
 */
public class MyRemotePDFViewPager extends RemotePDFViewPager {

    public MyRemotePDFViewPager(Context context, String pdfUrl, DownloadFile.Listener listener) {
        super(context, pdfUrl, listener);
    }
}
