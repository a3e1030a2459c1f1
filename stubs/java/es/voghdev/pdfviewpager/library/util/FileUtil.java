// Stand-in for PdfViewPager's FileUtil (PDF viewer library not rebuilt).
package es.voghdev.pdfviewpager.library.util;

public class FileUtil {

    /** The part after the last '/', e.g. "http://host/a/b.pdf" gives "b.pdf". */
    public static String extractFileNameFromURL(String url) {
        return url.substring(url.lastIndexOf('/') + 1);
    }
}
