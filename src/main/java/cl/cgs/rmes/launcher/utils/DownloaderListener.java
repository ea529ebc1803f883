/*
 * Callbacks that Downloader.downloadFile makes around and during a chunked transfer.
 */
package cl.cgs.rmes.launcher.utils;

public interface DownloaderListener {

    void downloadStart();

    boolean downloadNext();

    void downloadUpdate(int progress);

    void downloadEnd();
}
