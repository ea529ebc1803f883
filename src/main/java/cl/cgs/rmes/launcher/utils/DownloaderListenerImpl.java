/*
 * No-op listener that never cancels, so a download runs to the end of the stream with no progress
 * reporting.
 */
package cl.cgs.rmes.launcher.utils;

public class DownloaderListenerImpl implements DownloaderListener {

    @Override
    public void downloadStart() {
    }

    @Override
    public boolean downloadNext() {
        return true;
    }

    @Override
    public void downloadUpdate(int progress) {
    }

    @Override
    public void downloadEnd() {
    }
}
