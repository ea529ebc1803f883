/*
 * Downloads files from an FTP server and lists a remote folder through ftp URLs handled by
 * java.net. The constructor loads the connection settings. buildUrl turns them into a binary-mode
 * ftp URL, which download opens and copies to a local file. listFiles rewrites that URL into a
 * directory listing request. A missing or unreadable settings file leaves the defaults: localhost,
 * port 21, no user, no folder.
 */
package cl.cgs.rmes.imported.tupleManagment.repository.gui.ftp;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import org.apache.log4j.Logger;

/**
 * Descarga los archivos de historial que SAP deja en el servidor FTP. El servidor, usuario, clave
 * y carpeta se leen de conf/ftp.properties (host, port, user, password, dir); sin archivo se usa
 * este equipo.
 */
public class FTPConnection {

    private static final Logger LOG = Logger.getLogger(FTPConnection.class);
    /**
     * Relative path, resolved against the working directory.
     */
    private static final String CONF_FILE = "conf" + File.separator + "ftp.properties";

    private final Properties props = new Properties();

    public FTPConnection() {
        File file = new File(CONF_FILE);
        if (file.exists()) {
            try (InputStream in = new FileInputStream(file)) {
                props.load(in);
            } catch (IOException e) {
                // On a read error the load is abandoned and logged.
                LOG.warn("No se pudo leer " + CONF_FILE, e);
            }
        }
    }

    /**
     * Copia el archivo remoto (en la carpeta configurada) al archivo local, en modo binario.
     */
    public void download(String remoteFileName, String localPath) throws IOException {
        URLConnection connection = new URL(buildUrl(remoteFileName)).openConnection();
        // Fails after 15 seconds if no connection is made, or after 60 seconds without data.
        connection.setConnectTimeout(15000);
        connection.setReadTimeout(60000);
        // Both streams close when the copy ends or fails; an existing local file is overwritten.
        try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(localPath)) {
            byte[] buffer = new byte[8192];
            int n;
            // Copies in 8 KB chunks until read returns -1 at end of stream.
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        }
    }

    /**
     * Nombres de los archivos de la carpeta configurada (listado por nombres del servidor).
     */
    public List<String> listFiles() throws IOException {
        String url = buildUrl("");
        url = url.substring(0, url.length() - ";type=i".length()) + ";type=d";
        URLConnection connection = new URL(url).openConnection();
        connection.setConnectTimeout(15000);
        connection.setReadTimeout(60000);
        List<String> names = new ArrayList<String>();
        try (BufferedReader in = new BufferedReader(new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8))) {
            String line;
            while ((line = in.readLine()) != null) {
                // Blank lines are skipped, and only the part after the last slash is kept, so
                // "hist/a.csv" gives "a.csv".
                line = line.trim();
                if (!line.isEmpty()) {
                    names.add(line.substring(line.lastIndexOf('/') + 1));
                }
            }
        }
        return names;
    }

    private String buildUrl(String remoteFileName) {
        String host = props.getProperty("host", "localhost");
        String port = props.getProperty("port", "21");
        String user = props.getProperty("user", "");
        String password = props.getProperty("password", "");
        String dir = props.getProperty("dir", "");
        StringBuilder url = new StringBuilder("ftp://");
        // The user and password part is added only when a user is set.
        if (!user.isEmpty()) {
            // Encoding keeps characters such as ':' or '@' in the credentials from breaking the
            // URL.
            url.append(encode(user)).append(':').append(encode(password)).append('@');
        }
        url.append(host).append(':').append(port).append('/');
        if (!dir.isEmpty()) {
            // Ensures the folder ends with a slash, so "hist" becomes "hist/" before the file
            // name.
            url.append(dir.endsWith("/") ? dir : dir + "/");
        }
        // type=i asks for a binary transfer; listFiles relies on this suffix being last.
        url.append(remoteFileName).append(";type=i");
        return url.toString();
    }

    private static String encode(String s) {
        return URLEncoder.encode(s, StandardCharsets.UTF_8);
    }
}
