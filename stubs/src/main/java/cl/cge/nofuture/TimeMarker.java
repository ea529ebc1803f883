// Stand-in for the time-mark library cl.cge.nofuture (not served by any registry): keeps, per user,
// a count of marks and the time of the last one in the mark files of a directory
// (rmesmarks_install.properties, written by the installer, and rmesmarks_run.properties). A mark
// whose time is earlier than the last recorded one (the clock was set back) is refused. It never
// creates the installer's file. Every problem (missing, unreadable or malformed file, clock set
// back, failed write) is thrown as a MarkFileException, which stops the licence check.
package cl.cge.nofuture;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Properties;

public class TimeMarker {

    static final String INSTALL_FILE = "rmesmarks_install.properties";
    static final String RUN_FILE = "rmesmarks_run.properties";
    static final String INSTALL_TIME = "install.time";

    private final File installFile;
    private final File runFile;
    private final String user;
    private Properties install;
    private Properties run;
    private int counter;
    private long lastMark;

    public TimeMarker(String dir, String user) {
        this.installFile = new File(dir, INSTALL_FILE);
        this.runFile = new File(dir, RUN_FILE);
        this.user = user == null ? "" : user;
    }

    /** Reads both mark files; the run file may be absent only before the first mark. */
    public void loadFiles() throws MarkFileException {
        install = read(installFile);
        run = runFile.exists() ? read(runFile) : new Properties();
        counter = (int) number(run, user + ".counter", 0);
        lastMark = number(run, user + ".last", 0);
        long installed = number(install, INSTALL_TIME, 0);
        if (installed > lastMark) {
            lastMark = installed;
        }
        if (counter < 0) {
            throw new MarkFileException("Contador de marcas invalido en " + runFile);
        }
    }

    /**
     * Records one more mark at the current time; with {@code save} it is written to the run file.
     * Refused when the clock stands before the last mark.
     */
    public void updateMarks(boolean save) throws MarkFileException {
        if (run == null) {
            throw new MarkFileException("Archivos de marcas no cargados");
        }
        long now = System.currentTimeMillis();
        if (now < lastMark) {
            throw new MarkFileException("La fecha del sistema es anterior a la ultima marca registrada");
        }
        counter++;
        lastMark = now;
        run.setProperty(user + ".counter", Integer.toString(counter));
        run.setProperty(user + ".last", Long.toString(lastMark));
        if (save) {
            write(runFile, run);
        }
    }

    /** Number of marks recorded for the user, including those of this run. */
    public int getCounter() {
        return counter;
    }

    private static Properties read(File f) throws MarkFileException {
        Properties p = new Properties();
        if (!f.isFile()) {
            throw new MarkFileException("Archivo de marcas no encontrado: " + f);
        }
        try (InputStream in = Files.newInputStream(f.toPath())) {
            p.load(in);
        } catch (IOException | IllegalArgumentException ex) {
            throw new MarkFileException("No se pudo leer el archivo de marcas " + f);
        }
        return p;
    }

    private static long number(Properties p, String key, long def) throws MarkFileException {
        String s = p.getProperty(key);
        if (s == null) {
            return def;
        }
        try {
            return Long.parseLong(s.trim());
        } catch (NumberFormatException ex) {
            throw new MarkFileException("Valor invalido de '" + key + "' en archivo de marcas");
        }
    }

    private static void write(File f, Properties p) throws MarkFileException {
        File tmp = new File(f.getAbsoluteFile().getParentFile(), f.getName() + ".tmp");
        try {
            try (OutputStream out = Files.newOutputStream(tmp.toPath())) {
                p.store(out, "time marks");
            }
            Files.move(tmp.toPath(), f.toPath(), StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException ex) {
            throw new MarkFileException("No se pudo escribir el archivo de marcas " + f);
        }
    }
}
