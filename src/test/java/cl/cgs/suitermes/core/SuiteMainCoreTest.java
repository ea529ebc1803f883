package cl.cgs.suitermes.core;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The suite started by its main, in a folder holding an empty conf/ and modules/ and no licence files: it warns
 * that it makes its default conf/metric.txt and conf/conf.xml, then its licence check refuses with its message and the
 * program ends before the login. The suite writes conf/, plugins/, modules/ in the working
 * directory, so it runs in a JVM of its own started in a temporary folder; a watcher there closes
 * each message and prints it.
 */
class SuiteMainCoreTest {

    @Test
    void withoutLicenceTheCheckRefusesAndTheSuiteEnds(@TempDir Path dir) throws Exception {
        Files.createDirectory(dir.resolve("conf")); // an installation folder holds conf/ and modules/
        Files.createDirectory(dir.resolve("modules"));
        // The child JVM uses the same java binary and classpath as this test.
        String java = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
        // Headless is off so the suite's windows and messages really appear and the watcher can
        // find them.
        Process p = new ProcessBuilder(java, "-Djava.awt.headless=false", "-cp", System.getProperty("java.class.path"),
                Probe.class.getName()).directory(dir.toFile()).redirectErrorStream(true)
                .redirectOutput(dir.resolve("out.txt").toFile()).start();
        // Checked before exitValue so that a hang fails with the child's output. destroyForcibly
        // only matters if the child did not end.
        boolean ended = p.waitFor(120, TimeUnit.SECONDS);
        p.destroyForcibly();
        List<String> out = Files.readAllLines(dir.resolve("out.txt"), StandardCharsets.UTF_8);
        String all = String.join("\n", out);
        assertTrue(ended, all);
        assertEquals(0, p.exitValue(), all); // SuiteRunnable: System.exit(0) when check() fails

        // Earlier messages are the warnings about the default conf files. The refusal is the last
        // one.
        List<String> messages = out.stream().filter(l -> l.startsWith("message ")).toList();
        assertEquals("message Archivo 'public.key' no encontrado.|No es posible iniciar el sistema.",
                messages.get(messages.size() - 1), all);
        assertTrue(Files.exists(dir.resolve("conf/metric.txt")), all);
        // Lines are matched whole, as the watcher prints them.
        assertFalse(out.contains("window cl.cgs.rmes.loginSuite.gui.gui.LoginRmesDialog"), all);
        assertFalse(out.contains("window " + SuiteMainFrame.class.getName()), all);
    }

    /** Runs in the child JVM, working directory = the temporary folder. */
    public static final class Probe {
        public static void main(String[] args) throws Exception {
            // Every 100 ms, on the event thread, this prints and disposes each showing window. A
            // window with a JOptionPane is printed as its message, any other as its class name.
            Thread watcher = new Thread(() -> {
                try {
                    while (true) {
                        SwingUtilities.invokeAndWait(() -> {
                            for (Window w : Window.getWindows()) {
                                if (w.isShowing()) {
                                    JOptionPane pane = find(w);
                                    System.out.println(pane == null ? "window " + w.getClass().getName()
                                            : "message " + String.valueOf(pane.getMessage()).replace('\n', '|'));
                                    w.dispose();
                                }
                            }
                        });
                        Thread.sleep(100);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace(System.out);
                }
            });
            // As a daemon, the watcher does not keep the JVM alive once the suite ends.
            watcher.setDaemon(true);
            watcher.start();
            try {
                SuiteMainCore.main(args);
            } catch (RuntimeException ex) {
                ex.printStackTrace(System.out);
                // Exit code 2 tells an uncaught exception apart from the suite's exit 0.
                System.exit(2);
            }
        }

        /**
         * Depth-first search. Returns null when the window holds no JOptionPane.
         */
        private static JOptionPane find(Container c) {
            for (Component child : c.getComponents()) {
                if (child instanceof JOptionPane) {
                    return (JOptionPane) child;
                }
                if (child instanceof Container) {
                    JOptionPane p = find((Container) child);
                    if (p != null) {
                        return p;
                    }
                }
            }
            return null;
        }
    }
}
