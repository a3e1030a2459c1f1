// Stand-in for PdfViewPager's PDFPagerAdapter (PDF page renderer not rebuilt): renders no pages.
package es.voghdev.pdfviewpager.library.adapter;

import android.content.Context;
import android.view.View;

import androidx.viewpager.widget.PagerAdapter;

public class PDFPagerAdapter extends PagerAdapter {

    private final Context context;
    private final String pdfPath;

    public PDFPagerAdapter(Context context, String pdfPath) {
        this.context = context;
        this.pdfPath = pdfPath;
    }

    @Override
    public int getCount() {
        // Always zero pages; the library's adapter returns the PDF's page count.
        return 0;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    public void close() {
    }
}
