/*
 * Copies a remote URL into a local file in chunks of bufferSize bytes, reporting progress to a
 * DownloaderListener. The remote stream is opened first and the local file second, and only after
 * both succeed does the listener get downloadStart, so a failure to open either one never reaches
 * the listener. Each chunk is read, checked against downloadNext, then written and reported. I/O
 * failures are rethrown as LauncherException with a localized message that names the resource.
 */
package cl.cgs.rmes.launcher.utils;

import cl.cgs.rmes.launcher.LauncherException;
import cl.cgs.rmes.launcher.LauncherKeys;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URL;

public final class Downloader {

    /**
     * Each downloadUpdate receives the byte count of a single read, at most bufferSize, not a
     * running total, so the listener must add them up itself.
     */
    public static void downloadFile(URL remote, File local, int bufferSize, DownloaderListener listener)throws LauncherException {
        BufferedInputStream in = null;
        FileOutputStream out = null;
        try {
            in = new BufferedInputStream(remote.openStream());
        } catch (FileNotFoundException ex) {
            // FileNotFoundException is caught before its parent IOException so that a missing
            // remote path gets its own message.
            throw new LauncherException(LauncherKeys.get("Error_al_intentar_obtener_archivo_remoto") + " (" + LauncherKeys.get("Ruta_no_encontrada") + ")\n" + LauncherKeys.get("Recurso") + ": " + remote.toString(), ex);
        } catch (IOException ex) {
            throw new LauncherException(LauncherKeys.get("Error_al_intentar_obtener_archivo_remoto") + " (" + LauncherKeys.get("Error_de_conexion") + ")\n" + LauncherKeys.get("Recurso") + ": " + remote.toString(), ex);
        }
        try {
            out = new FileOutputStream(local);
        } catch (FileNotFoundException ex) {
            throw new LauncherException(LauncherKeys.get("Ruta_para_descarga_local_no_encontrada") + ": " + local.getPath(), ex);
        }
        listener.downloadStart();
        try {
            int readcount;
            byte dataBuffer[] = new byte[bufferSize];
            // The listener may stop the transfer early by returning false from downloadNext()
            while ((readcount = in.read(dataBuffer, 0, bufferSize)) != -1 && listener.downloadNext()) {
                // The read happens before downloadNext is asked, so when the listener returns
                // false the chunk just read is dropped and the file keeps only earlier chunks; no
                // exception reports the stop.
                out.write(dataBuffer, 0, readcount);
                listener.downloadUpdate(readcount);
            }
        } catch (IOException ex) {
            throw new LauncherException(LauncherKeys.get("Error_al_intentar_obtener_archivo_remoto") + " (" + LauncherKeys.get("Error_de_transferencia_de_datos") + ")\n" + LauncherKeys.get("Recurso") + ": " + remote.toString(), ex);
        } finally {
            // Runs on completion, early stop and transfer error alike, before the streams are
            // closed.
            listener.downloadEnd();
            LauncherUtils.close(in);
            LauncherUtils.close(out);
        }
    }
}
