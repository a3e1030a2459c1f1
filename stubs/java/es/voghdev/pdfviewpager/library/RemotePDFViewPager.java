// Stand-in for PdfViewPager's RemotePDFViewPager (PDF downloader and renderer not rebuilt): downloads nothing and reports the failure to its listener.
package es.voghdev.pdfviewpager.library;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.viewpager.widget.ViewPager;

import java.io.IOException;

import es.voghdev.pdfviewpager.library.remote.DownloadFile;

public class RemotePDFViewPager extends ViewPager {

    public RemotePDFViewPager(Context context, final String pdfUrl, final DownloadFile.Listener listener) {
        super(context);
        // Always reports failure and downloads nothing; the library's version downloads and
        // reports progress and success.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onFailure(new IOException("PDF download is not available in this build: " + pdfUrl));
            }
        });
    }
}
