/*
 * Runs the launcher and its update steps in child JVMs. Each child starts from the test's class
 * path with a temporary folder as its working directory, because the code under test reads and
 * writes relative paths. The parent first writes what the child needs: server properties, the
 * built suite jar, version files and zipped update packages. It then waits for the child with a
 * time limit and reads back the child's redirected output and the files it left. Probe starts the
 * launcher and reports its window and the process it spawns; SuiteUpdate and ConfUpdate replay an
 * updater's backup, unzip, delete and copy steps.
 */
package cl.cgs.rmes.launcher;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import cl.cgs.rmes.launcher.conf.UpdaterConf;
import cl.cgs.rmes.launcher.suite.UpdaterSuite;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.PrintStream;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.swing.AbstractButton;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The launcher started by its main with its update server set (config_server.properties) to this
 * machine on a port where nothing listens: it says there is no connection and still offers to run
 * the suite; run starts the suite as the README does, from the suite jar the build makes
 * (java -cp bin/suitermes.jar cl.cgs.suitermes.core.SuiteMainCore). The launcher reads and makes files in the working directory (config_server.properties,
 * temp/), so it runs in a JVM of its own started in a temporary folder; it prints what it saw.
 */
class LauncherMainCoreTest {

    @Test
    void withNoUpdateServerItSaysSoAndStillOffersToRunTheSuite(@TempDir Path dir) throws Exception {
        int port;
        try (ServerSocket s = new ServerSocket(0)) {
            port = s.getLocalPort(); // free, and closed again before the launcher looks
        }
        // Written in ISO-8859-1. Nothing listens on the port chosen above, which is what the
        // no-connection state relies on.
        Files.write(dir.resolve("config_server.properties"),
                List.of("host=localhost", "port=" + port, "autoupdate=false"), StandardCharsets.ISO_8859_1);
        Files.createDirectories(dir.resolve("bin"));
        // Files.copy throws if target/bin/suitermes.jar is absent, so the built jar must exist
        // before this test runs.
        Files.copy(Path.of("target", "bin", "suitermes.jar"), dir.resolve("bin").resolve("suitermes.jar"));
        // The child uses the same Java installation as the test.
        String java = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
        // headless is forced off because Probe needs real windows. stdout and stderr both go to
        // out.txt, which is read after the child ends.
        Process p = new ProcessBuilder(java, "-Djava.awt.headless=false", "-cp", System.getProperty("java.class.path"),
                Probe.class.getName()).directory(dir.toFile()).redirectErrorStream(true)
                .redirectOutput(dir.resolve("out.txt").toFile()).start();
        // Probe gives itself 60 s to see the window, and the extra time here covers JVM startup.
        // On a timeout ended stays false.
        boolean ended = p.waitFor(90, TimeUnit.SECONDS);
        // Does nothing to a child that has already exited and kills one that is still running.
        p.destroyForcibly();
        List<String> out = Files.readAllLines(dir.resolve("out.txt"), StandardCharsets.UTF_8);
        // Probe prints END only on its success path. The whole output becomes the failure message.
        assertTrue(ended && out.contains("END"), String.join("\n", out));

        assertTrue(out.contains("host=Host: http://localhost:" + port), String.join("\n", out));
        // The expected status text comes from LauncherKeys, so the check follows the launcher's
        // own wording.
        assertTrue(out.contains("state=" + LauncherKeys.get("Estado_Sin_conexion")), String.join("\n", out));
        // run offered; the two update buttons stay off
        assertTrue(out.contains("run=true suite=false conf=false"), String.join("\n", out));
        // The start of the command line holds the java path, which varies by machine, hence
        // endsWith on the suite's launch command with -Xmx4g.
        assertTrue(out.stream().anyMatch(l -> l.startsWith("child=") && l.endsWith("java -Xmx4g -cp bin/suitermes.jar cl.cgs.suitermes.core.SuiteMainCore")),
                String.join("\n", out));
    }

    @Test
    void anEmptyVmOptionsFileStillRunsTheSuiteWithTheDefaultMemory(@TempDir Path dir) throws Exception {
        // Only the launched command is checked here, not the connection state, so port 1 is
        // written directly.
        Files.write(dir.resolve("config_server.properties"), List.of("host=localhost", "port=1", "autoupdate=false"),
                StandardCharsets.ISO_8859_1);
        // A vmoptions file of zero bytes.
        Files.createFile(dir.resolve("rmessuite.vmoptions"));
        Files.createDirectories(dir.resolve("bin"));
        Files.copy(Path.of("target", "bin", "suitermes.jar"), dir.resolve("bin").resolve("suitermes.jar"));
        String java = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
        Process p = new ProcessBuilder(java, "-Djava.awt.headless=false", "-cp", System.getProperty("java.class.path"),
                Probe.class.getName()).directory(dir.toFile()).redirectErrorStream(true)
                .redirectOutput(dir.resolve("out.txt").toFile()).start();
        boolean ended = p.waitFor(90, TimeUnit.SECONDS);
        p.destroyForcibly();
        List<String> out = Files.readAllLines(dir.resolve("out.txt"), StandardCharsets.UTF_8);
        assertTrue(ended && out.contains("END"), String.join("\n", out));
        // With the file empty, the command still carries -Xmx4g, the same as the first test gets
        // with no vmoptions file at all.
        assertTrue(out.stream().anyMatch(l -> l.startsWith("child=") && l.endsWith("java -Xmx4g -cp bin/suitermes.jar cl.cgs.suitermes.core.SuiteMainCore")),
                String.join("\n", out));
    }

    @Test
    void aConfPackageWithoutMetricKeepsTheOneInConfAndStillInstallsTheBaseFilesAndVersion(@TempDir Path dir)
            throws Exception {
        // The installed state before the update: configuration version 1, local vmoptions and
        // dashboard values, and a conf/metric.txt that the package lacks.
        Files.write(dir.resolve("versionconf"), List.of("1"));
        Files.write(dir.resolve("rmessuite.vmoptions"), List.of("-Xmx2g"));
        Files.write(dir.resolve("dashboard.properties"), List.of("from=local"));
        Files.createDirectories(dir.resolve("conf"));
        Files.write(dir.resolve("conf").resolve("metric.txt"), List.of("KPI = TMC / TMC | 0"));
        Path updater = Files.createDirectories(dir.resolve("temp").resolve("updaterconf"));
        Files.write(updater.resolve("last"), List.of("2")); // as initVersions downloads it
        // A zip with five root entries and no metric.txt. Each entry holds one short line written
        // in ISO-8859-1.
        try (ZipOutputStream zip = new ZipOutputStream(Files.newOutputStream(updater.resolve("package")))) {
            String[][] entries = {{"conf.xml", "<conf/>"}, {"rmesdata.properties", "a=1"}, {"typeconf.xml", "<types/>"},
                {"rmessuite.vmoptions", "-Xmx1g"}, {"dashboard.properties", "from=package"}};
            for (String[] e : entries) {
                zip.putNextEntry(new ZipEntry(e[0]));
                zip.write(e[1].getBytes(StandardCharsets.ISO_8859_1));
                zip.closeEntry();
            }
        }
        String java = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
        Process p = new ProcessBuilder(java, "-cp", System.getProperty("java.class.path"), ConfUpdate.class.getName())
                .directory(dir.toFile()).redirectErrorStream(true).redirectOutput(dir.resolve("out.txt").toFile()).start();
        boolean ended = p.waitFor(60, TimeUnit.SECONDS);
        p.destroyForcibly();
        String out = Files.readString(dir.resolve("out.txt"));
        // An exception escaping ConfUpdate.main would give a non-zero exit, so exit 0 means all
        // four steps finished.
        assertTrue(ended && p.exitValue() == 0, out);

        // The version becomes the 2 written in last.
        assertEquals(List.of("2"), Files.readAllLines(dir.resolve("versionconf")), out);
        // vmoptions and dashboard.properties at the root, and conf.xml under conf, now hold the
        // package's contents instead of the local values.
        assertEquals(List.of("-Xmx1g"), Files.readAllLines(dir.resolve("rmessuite.vmoptions")), out);
        assertEquals(List.of("from=package"), Files.readAllLines(dir.resolve("dashboard.properties")), out);
        assertEquals(List.of("<conf/>"), Files.readAllLines(dir.resolve("conf").resolve("conf.xml")), out);
        // metric.txt is missing from the package but keeps its old line.
        assertEquals(List.of("KPI = TMC / TMC | 0"), Files.readAllLines(dir.resolve("conf").resolve("metric.txt")), out);
    }

    @Test
    void aSuitePackageWithoutPluginsFailsAndPutsTheInstalledFoldersAndVersionBack(@TempDir Path dir) throws Exception {
        // Five installed folders, each with a file.txt holding "<name> 1". The package carries
        // "<name> 2" for every folder except plugins.
        String[] dirs = {"bin", "lib", "modules", "plugins", "rmes_suite"};
        Files.write(dir.resolve("versionsuite"), List.of("1"));
        for (String d : dirs) {
            Files.write(Files.createDirectories(dir.resolve(d)).resolve("file.txt"), List.of(d + " 1"));
        }
        Path updater = Files.createDirectories(dir.resolve("temp").resolve("updatersuite"));
        Files.write(updater.resolve("last"), List.of("2")); // as initVersions downloads it
        try (ZipOutputStream zip = new ZipOutputStream(Files.newOutputStream(updater.resolve("package")))) {
            for (String d : dirs) {
                // Leaving plugins out of the zip is the failing case this test covers.
                if (!d.equals("plugins")) {
                    zip.putNextEntry(new ZipEntry(d + "/file.txt"));
                    zip.write((d + " 2").getBytes(StandardCharsets.ISO_8859_1));
                    zip.closeEntry();
                }
            }
        }
        String java = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
        Process p = new ProcessBuilder(java, "-cp", System.getProperty("java.class.path"), SuiteUpdate.class.getName())
                .directory(dir.toFile()).redirectErrorStream(true).redirectOutput(dir.resolve("out.txt").toFile()).start();
        boolean ended = p.waitFor(60, TimeUnit.SECONDS);
        p.destroyForcibly();
        String out = Files.readString(dir.resolve("out.txt"));
        // Exit 0 because SuiteUpdate catches the LauncherException from copy and prints it instead
        // of ending with it.
        assertTrue(ended && p.exitValue() == 0, out);

        // The printed error is the launcher's Error_al_mover_directorios text.
        assertTrue(out.contains("error " + LauncherKeys.get("Error_al_mover_directorios")), out);
        // After the failure the version is still 1, and every folder's file.txt still reads
        // "<name> 1" rather than the package's "<name> 2".
        assertEquals(List.of("1"), Files.readAllLines(dir.resolve("versionsuite")), out);
        for (String d : dirs) {
            assertEquals(List.of(d + " 1"), Files.readAllLines(dir.resolve(d).resolve("file.txt")), out);
        }
    }

    /** Runs in the child JVM: the suite update's steps, in the order UpdaterSuiteDialog takes them. */
    public static final class SuiteUpdate {
        public static void main(String[] args) throws Exception {
            UpdaterSuite updater = new UpdaterSuite();
            updater.backup();
            updater.unzip();
            updater.delete();
            // Only copy is guarded. An exception from an earlier step ends the JVM with a non-zero
            // exit, which the test reports as a failure.
            try {
                updater.copy();
            } catch (LauncherException ex) {
                System.out.println("error " + ex.getMessage());
            }
        }
    }

    /** Runs in the child JVM: the configuration update's steps, in the order UpdaterConfDialog takes them. */
    public static final class ConfUpdate {
        public static void main(String[] args) throws Exception {
            UpdaterConf updater = new UpdaterConf();
            updater.backup();
            updater.unzip();
            updater.delete();
            // Unlike SuiteUpdate nothing is caught here, so any failing step shows up as a
            // non-zero exit code.
            updater.copy();
        }
    }

    /** Runs in the child JVM, working directory = the temporary folder. */
    public static final class Probe {
        public static void main(String[] args) throws Exception {
            // Replaces stdout with an autoflushing UTF-8 stream. This matches the UTF-8 the parent
            // reads with, and println flushes each line to out.txt before System.exit.
            System.setOut(new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8"));
            // The polling below begins once LauncherMainCore.main has returned.
            LauncherMainCore.main(args);
            // The run button's text is rebuilt from the same key and markup, so click and collect
            // can find the button by exact text.
            String runText = "<html><h2>" + LauncherKeys.get("Ejecutar_Suite_RMES") + "</h2></html>";
            // Polls every 100 ms for up to 60 s, inside the parent's 90 s wait.
            long end = System.currentTimeMillis() + 60000;
            while (System.currentTimeMillis() < end) {
                // A one-element array lets the lambda on the event thread hand a value back.
                String[] seen = new String[1];
                // invokeAndWait reads the components on the Swing event thread and blocks until
                // that read is done.
                SwingUtilities.invokeAndWait(() -> {
                    for (Window w : Window.getWindows()) {
                        if (w instanceof LauncherFrame && w.isShowing()) {
                            String[] v = new String[5]; // host, state, run, suite, conf
                            collect(w, v, runText);
                            if ("true".equals(v[2])) { // enabled once the server check has ended
                                seen[0] = "host=" + v[0] + "\nstate=" + v[1] + "\nrun=" + v[2] + " suite=" + v[3]
                                        + " conf=" + v[4] + "\n";
                            }
                        }
                    }
                });
                // Nothing is printed until the run button is enabled; before then the loop keeps
                // polling.
                if (seen[0] != null) {
                    System.out.print(seen[0]);
                    // Clicks the run button in every showing LauncherFrame, on the event thread.
                    SwingUtilities.invokeAndWait(() -> {
                        for (Window w : Window.getWindows()) {
                            if (w instanceof LauncherFrame && w.isShowing()) {
                                click((Container) w, runText);
                            }
                        }
                    });
                    // Waits up to 100 × 100 ms = 10 s for the click to start a child process.
                    for (int i = 0; i < 100 && ProcessHandle.current().children().count() == 0; i++) {
                        Thread.sleep(100);
                    }
                    // Prints each child's command line, or ? when the platform gives none, then
                    // kills the child so no suite is left running.
                    ProcessHandle.current().children().forEach(c -> {
                        System.out.println("child=" + c.info().commandLine().orElse("?"));
                        c.destroyForcibly();
                    });
                    System.out.println("END");
                    // exit ends the JVM even though the launcher's windows are still open.
                    System.exit(0);
                }
                Thread.sleep(100);
            }
            // Reached only when the run button never became enabled within 60 s. END is then
            // missing and the parent fails.
            System.out.println("TIMEOUT");
            System.exit(1);
        }

        /**
         * Searches depth-first. A button whose text equals the given text is clicked; every other
         * container is searched in turn, including buttons with other text.
         */
        private static void click(Container c, String text) {
            for (Component child : c.getComponents()) {
                if (child instanceof AbstractButton && ((AbstractButton) child).getText().equals(text)) {
                    ((AbstractButton) child).doClick();
                } else if (child instanceof Container) {
                    click((Container) child, text);
                }
            }
        }

        /**
         * Fills v depth-first. Index 0 gets the Host label, 1 any other label except the title, 2
         * the run button, 3 the button containing the Suite RMES heading and 4 any other button.
         * Later matches overwrite earlier ones, so with several such labels v[1] holds the last
         * one visited.
         */
        private static void collect(Container c, String[] v, String runText) {
            for (Component child : c.getComponents()) {
                if (child instanceof JLabel) {
                    String t = ((JLabel) child).getText();
                    if (t.startsWith("Host: ")) {
                        v[0] = t;
                    } else if (!t.equals("Suite Rmes Launcher")) {
                        v[1] = t;
                    }
                } else if (child instanceof AbstractButton) {
                    AbstractButton b = (AbstractButton) child;
                    // Example: a button whose text equals runText goes to 2, one containing
                    // "<h2>Suite RMES</h2>" goes to 3, and anything else goes to 4, which is
                    // printed as conf.
                    int i = b.getText().equals(runText) ? 2 : b.getText().contains("<h2>Suite RMES</h2>") ? 3 : 4;
                    v[i] = String.valueOf(b.isEnabled());
                } else if (child instanceof Container) {
                    collect((Container) child, v, runText);
                }
            }
        }
    }
}
