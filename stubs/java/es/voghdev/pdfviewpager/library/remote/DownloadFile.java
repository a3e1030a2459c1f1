// Stand-in for PdfViewPager's DownloadFile (PDF downloader not rebuilt): the download listener the app implements.
package es.voghdev.pdfviewpager.library.remote;

/**
 * Lacks the library's download(url, destinationPath) method.
 */
public interface DownloadFile {

    interface Listener {
        void onSuccess(String url, String destinationPath);

        void onFailure(Exception e);

        void onProgressUpdate(int progress, int total);
    }
}
