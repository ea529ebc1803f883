/*
 * Updates whole program directories from an HTTP server, using temp/updatersuite in the working
 * directory as scratch space. initVersions compares the remote "last" number with the local
 * version file. download and unzip put the new package into "remote". backup copies the current
 * directories aside, delete removes them, and copy installs the new ones. All these steps share
 * files under dirbase. When copy fails, it puts back the backup, so a failed install does not
 * leave the directories missing.
 */
package cl.cgs.rmes.launcher.suite;

import cl.cgs.rmes.launcher.LauncherException;
import cl.cgs.rmes.launcher.LauncherKeys;
import cl.cgs.rmes.launcher.utils.Downloader;
import cl.cgs.rmes.launcher.utils.DownloaderListener;
import cl.cgs.rmes.launcher.utils.DownloaderListenerImpl;
import cl.cgs.rmes.launcher.utils.UnZip;
import cl.cgs.rmes.launcher.utils.VersionReader;

import java.io.File;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;

import org.apache.commons.io.FileUtils;

public class UpdaterSuite {

    private String host;
    private File dirbase;
    private String localVersion = "-1";
    private String remoteVersion = "-1";
    private File fileVersion = new File("versionsuite");
    /**
     * These are whole directory trees, copied and deleted recursively.
     */
    private File[] dirs = new File[]{
        new File("bin"),
        new File("lib"),
        new File("modules"),
        new File("plugins"),
        new File("rmes_suite")};

    public UpdaterSuite() {
        this("http://localhost:8080");
    }

    public UpdaterSuite(String host) {
        this.host = host;
        File tempDir = new File("temp");
        if (!tempDir.exists()) {
            tempDir.mkdir();
        }
        dirbase = new File(tempDir, "updatersuite");
        if (!dirbase.exists()) {
            dirbase.mkdir();
        }
    }

    /**
     * Returns true only when the remote number is strictly greater than the local one, for example
     * "5" over "4". Non-numeric content makes Integer.parseInt throw.
     */
    public boolean initVersions() throws LauncherException {
        // Obtener versión local
        localVersion = VersionReader.readLocalVersion(fileVersion);
        // Leer archivo last desde url remota:
        URL urlRemoteVersion = getUrl("updatersuite/last");

        File fileLast = new File(dirbase, "last");
        FileUtils.deleteQuietly(fileLast);
        Downloader.downloadFile(urlRemoteVersion, fileLast, 1024, new DownloaderListenerImpl());

        // leer el contenido del archivo descargado
        remoteVersion = VersionReader.read(fileLast);

        // Preguntar si la versión remota es mayor que la local
        int lv = Integer.parseInt(localVersion);
        int rv = Integer.parseInt(remoteVersion);
        return rv > lv;
    }

    public void download(final DownloaderListener listener) throws LauncherException {
        File localZip = new File(dirbase, "package");
        FileUtils.deleteQuietly(localZip);
        // Obtener URL de zip desde url remota:
        URL remoteZip = getUrl("updatersuite/package");
        Downloader.downloadFile(remoteZip, localZip, 4096, listener);
    }

    /**
     * Copies each existing tree under its relative name, for example lib to
     * temp/updatersuite/backup/lib. Without this, copy has nothing to restore when it fails.
     */
    public void backup() throws LauncherException {

        try {
            File bkp = new File(dirbase, "backup");
            FileUtils.deleteDirectory(bkp);
            bkp.mkdir();

            // Copiar los directorios
            for (File dir : dirs) {
                if (dir.exists()) {
                    FileUtils.copyDirectory(dir, new File(bkp, dir.getPath()));
                }
            }
            if(fileVersion.exists()) {
                FileUtils.copyFile(fileVersion, new File(bkp, fileVersion.getName()));
            }
        } catch (IOException ex) {
            throw new LauncherException(LauncherKeys.get("Error_al_crear_backup"), ex);
        }

    }

    public void unzip() throws LauncherException {
        try {
            File filePackage = new File(dirbase, "package");
            File dirRemote = new File(dirbase, "remote");
            FileUtils.deleteDirectory(dirRemote);
            dirRemote.mkdir();
            UnZip.unzip(filePackage, dirRemote);
        } catch (IOException ex) {
            throw new LauncherException(LauncherKeys.get("Error_unzip"), ex);
        }
    }

    /**
     * Unlike the config updater, a failed directory deletion here stops the step and raises
     * LauncherException.
     */
    public void delete() throws LauncherException {
        
        try {
            for (File dir : dirs) {
                if (dir.exists()) {
                    FileUtils.deleteDirectory(dir);
                }
            }
            FileUtils.deleteQuietly(fileVersion);
        } catch (IOException ex) {
            throw new LauncherException(LauncherKeys.get("Error_al_eliminar_directorios"), ex);
        }
    }

    public void copy() throws LauncherException {
        File dirRemote = new File(dirbase, "remote");
        
        try {
            for (File dir : dirs) {
                // Copies remote/bin into "." as ./bin. Any failure jumps to the restore below, and
                // later directories are not copied.
                FileUtils.copyDirectoryToDirectory(new File(dirRemote, dir.getPath()), new File("."));
            }
            FileUtils.copyFile(new File(dirbase, "last"), fileVersion);
        } catch (IOException ex) {
            // Reponer desde el backup lo que delete() elimino, para no dejar la instalacion sin sus directorios
            File bkp = new File(dirbase, "backup");
            try {
                for (File dir : dirs) {
                    // Removing the half-copied directory first keeps its files from mixing with
                    // the restored backup.
                    FileUtils.deleteDirectory(dir);
                    if (new File(bkp, dir.getPath()).exists()) {
                        FileUtils.copyDirectory(new File(bkp, dir.getPath()), dir);
                    }
                }
                if (new File(bkp, fileVersion.getName()).exists()) {
                    FileUtils.copyFile(new File(bkp, fileVersion.getName()), fileVersion);
                }
            } catch (IOException exBkp) {
                // A restore failure is attached to the copy error, so the copy error stays the one
                // reported.
                ex.addSuppressed(exBkp);
            }
            throw new LauncherException(LauncherKeys.get("Error_al_mover_directorios"), ex);
        }
    }

    public void updateLocalVersion() {
        localVersion = VersionReader.readLocalVersion(fileVersion);
    }

    public URL getUrl(String urlStr) throws LauncherException {
        try {
            return new URL(host + "/" + urlStr);
        } catch (MalformedURLException ex) {
            throw new LauncherException(LauncherKeys.get("URL_incorrecta") + ": " + host + "/" + urlStr, ex);
        }
    }

    public String getLocalVersion() {
        return localVersion;
    }

    public String getRemoteVersion() {
        return remoteVersion;
    }
}
