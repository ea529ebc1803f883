/*
 * Updates a set of configuration files from an HTTP server, using temp/updaterconf in the working
 * directory as scratch space. initVersions fetches the remote "last" file and compares it with the
 * local version file. download fetches "package" and unzip extracts it into "remote". backup
 * copies the current files aside, delete removes them, and copy installs the files from "remote"
 * and the "last" file. Those steps share files under dirbase, so copy depends on earlier
 * initVersions and unzip runs.
 */
package cl.cgs.rmes.launcher.conf;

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

public class UpdaterConf {

    private String host;
    private File dirbase;
    /**
     * Both versions stay "-1" until initVersions runs, and initVersions is the only place that
     * sets remoteVersion.
     */
    private String localVersion = "-1";
    private String remoteVersion = "-1";
    private File fileVersion = new File("versionconf");
    /**
     * These are backed up and deleted at working-directory paths, but copy installs the new copies
     * into the "conf" directory.
     */
    private File[] confFiles = new File[]{
        new File("rmesdata.properties"),
        new File("typeconf.xml"),
        new File("conf.xml"),
        new File("metric.txt")};
    /**
     * These files are backed up, deleted and installed in the working directory itself.
     */
    private File[] baseFiles = new File[]{
        new File("dashboard.properties"),
        new File("ldap_server.properties"),
        new File("rmessuite.vmoptions")};

    public UpdaterConf() {
        this("http://localhost:8080");
    }

    public UpdaterConf(String host) {
        this.host = host;
        // temp is created before its child because mkdir creates only the last path level.
        File tempDir = new File("temp");
        if (!tempDir.exists()) {
            tempDir.mkdir();
        }
        dirbase = new File(tempDir, "updaterconf");
        if (!dirbase.exists()) {
            dirbase.mkdir();
        }
    }

    /**
     * Returns true only when the remote number is strictly greater: local "3" and remote "4" give
     * true, and "4" and "4" give false. Non-numeric content makes Integer.parseInt throw
     * NumberFormatException, which is not wrapped in LauncherException.
     */
    public boolean initVersions() throws LauncherException {
        // Obtener versión local
        localVersion = VersionReader.readLocalVersion(fileVersion);
        // Leer archivo last desde url remota:
        URL urlRemoteVersion = getUrl("updaterconf/last");

        File fileLast = new File(dirbase, "last");
        // Removes a "last" file left by an earlier run before downloading again.
        FileUtils.deleteQuietly(fileLast);
        Downloader.downloadFile(urlRemoteVersion, fileLast, 1024, new DownloaderListenerImpl());

        // leer el contenido del archivo descargado
        remoteVersion = VersionReader.read(fileLast);

        // Preguntar si la versión remota es mayor que la local
        int lv = Integer.parseInt(localVersion);
        int rv = Integer.parseInt(remoteVersion);
        return rv > lv;
    }

    /**
     * Saves the package as dirbase/package, which is the file unzip reads.
     */
    public void download(final DownloaderListener listener) throws LauncherException {
        File localZip = new File(dirbase, "package");
        FileUtils.deleteQuietly(localZip);
        // Obtener URL de zip desde url remota:
        URL remoteZip = getUrl("updaterconf/package");
        Downloader.downloadFile(remoteZip, localZip, 4096, listener);
    }

    /**
     * Clears the old backup, then copies each existing file under its own relative name, for
     * example typeconf.xml to temp/updaterconf/backup/typeconf.xml. Missing files are skipped, and
     * the first IOException stops the backup.
     */
    public void backup() throws LauncherException {

        try {
            File bkp = new File(dirbase, "backup");
            FileUtils.deleteDirectory(bkp);
            bkp.mkdir();

            // Copiar los archivos
            for (File file : confFiles) {
                if (file.exists()) {
                    FileUtils.copyFile(file, new File(bkp, file.getPath()));
                }
            }
            for (File file : baseFiles) {
                if (file.exists()) {
                    FileUtils.copyFile(file, new File(bkp, file.getPath()));
                }
            }
            if (fileVersion.exists()) {
                FileUtils.copyFile(fileVersion, new File(bkp, fileVersion.getName()));
            }
        } catch (IOException ex) {
            throw new LauncherException(LauncherKeys.get("Error_al_crear_backup"), ex);
        }

    }

    public void unzip() throws LauncherException {
        try {
            File fileLocalZip = new File(dirbase, "package");
            File dirRemote = new File(dirbase, "remote");
            // Recreating "remote" empty keeps files from an earlier package out of what copy
            // installs.
            FileUtils.deleteDirectory(dirRemote);
            dirRemote.mkdir();
            UnZip.unzip(fileLocalZip, dirRemote);
        } catch (IOException ex) {
            throw new LauncherException(LauncherKeys.get("Error_unzip"), ex);
        }
    }

    /**
     * Deletion is quiet, so a file that cannot be removed raises no error.
     */
    public void delete() throws LauncherException {
        for (File file : confFiles) {
            if (file.exists()) {
                FileUtils.deleteQuietly(file);
            }
        }
        for (File file : baseFiles) {
            if (file.exists()) {
                FileUtils.deleteQuietly(file);
            }
        }
        FileUtils.deleteQuietly(fileVersion);
    }

    /**
     * Each file is copied on its own: a failure is printed and the loop goes on, so a file missing
     * from the package does not stop the others. The "last" file then replaces the version file,
     * so updateLocalVersion reads the version just installed.
     */
    public void copy() throws LauncherException {
        File dirRemote = new File(dirbase, "remote");
        File src;

        for (File file : confFiles) {
            src = new File(dirRemote, file.getPath());
            try {
                FileUtils.copyFileToDirectory(src, new File("conf"));
            } catch (IOException ex) {
                String strEx = ex.getClass().getName();
                String strMsg = ex.getMessage();
                // Gives "java.io.FileNotFoundException: text" when there is a message, or just the
                // class name when there is none.
                String msg = strMsg != null ? strEx + ": " + strMsg : strEx;
                System.out.println("Error al copiar archivo '" + src.getAbsolutePath() + "' : " + msg);
            }
        }

        for (File file : baseFiles) {
            src = new File(dirRemote, file.getPath());
            try {
                FileUtils.copyFileToDirectory(src, new File("."));
            } catch (IOException ex) {
                String strEx = ex.getClass().getName();
                String strMsg = ex.getMessage();
                String msg = strMsg != null ? strEx + ": " + strMsg : strEx;
                System.out.println("Error al copiar archivo '" + src.getAbsolutePath() + "' : " + msg);
            }
        }

        src = new File(dirbase, "last");
        try {
            FileUtils.copyFile(src, fileVersion);
        } catch (IOException ex) {
            String strEx = ex.getClass().getName();
            String strMsg = ex.getMessage();
            String msg = strMsg != null ? strEx + ": " + strMsg : strEx;
            System.out.println("Error al copiar archivo '" + src.getAbsolutePath() + "' : " + msg);
        }
    }

    /**
     * Run after copy to pick up the version file that copy wrote.
     */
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
