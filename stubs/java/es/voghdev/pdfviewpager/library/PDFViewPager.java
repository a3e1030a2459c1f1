// Stand-in for PdfViewPager's PDFViewPager (PDF page renderer not rebuilt): a plain ViewPager usable from layouts.
package es.voghdev.pdfviewpager.library;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

public class PDFViewPager extends ViewPager {

    /**
     * Loads no PDF from attrs, unlike the library's PDFViewPager.
     */
    public PDFViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
