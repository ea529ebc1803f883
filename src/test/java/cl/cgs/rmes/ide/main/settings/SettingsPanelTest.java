package cl.cgs.rmes.ide.main.settings;

import static org.junit.jupiter.api.Assertions.assertTrue;

import cl.cgs.engine.standin.SuiteServerStandIn;
import cl.cgs.rmes.loginSuite.LoginSuite;
import cl.cgs.rmes.loginSuite.LoginSuiteManager;
import cl.cgs.rmes.properties.Configuration;
import cl.cgs.rmes.server.ConfigServer;
import cl.cgs.rmes.server.PlantExporterUtilities;

import java.awt.EventQueue;
import java.awt.Window;
import java.io.File;
import java.lang.reflect.Field;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.swing.JButton;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The general settings panel of the suite (as ActionConfigurationGeneralSuite builds it), with the
 * user admin logged in, uploads the settings twice to the suite server's stand-in: the second upload
 * finds the settings already on the server and records admin as the user who changed them.
 * ConfigServer reads the working directory, so this runs in a JVM of its own in a temporary folder;
 * it prints what it saw.
 */
class SettingsPanelTest {

    @Test
    void uploadingExistingSettingsRecordsTheLoggedInUser(@TempDir Path dir) throws Exception {
        int port;
        try (ServerSocket s = new ServerSocket(0)) {
            port = s.getLocalPort();
        }
        Files.write(dir.resolve("config_server.properties"), List.of("host=localhost", "port=" + port,
                "providerURL=http-remoting\\://localhost\\:" + port), StandardCharsets.ISO_8859_1);
        String java = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
        Process p = new ProcessBuilder(java, "-cp", System.getProperty("java.class.path"),
                Probe.class.getName(), String.valueOf(port)).directory(dir.toFile()).redirectErrorStream(true)
                .redirectOutput(dir.resolve("out.txt").toFile()).start();
        boolean ended = p.waitFor(90, TimeUnit.SECONDS);
        p.destroyForcibly();
        List<String> out = Files.readAllLines(dir.resolve("out.txt"), StandardCharsets.UTF_8);
        String all = String.join("\n", out);
        assertTrue(ended && out.contains("END"), all);
        assertTrue(out.contains("userMod admin"), all);
    }

    /** Runs in the child JVM, working directory = the temporary folder. */
    public static final class Probe {
        public static void main(String[] args) throws Exception {
            int port = Integer.parseInt(args[0]);
            SuiteServerStandIn server = new SuiteServerStandIn("localhost", port, new File("suiteserver"));
            try {
                Configuration.setInstance(new Configuration());
                LoginSuite login = LoginSuiteManager.getInstance().getLoginRmes();
                System.out.println("login " + login.authorize("admin", "admin", "localhost", args[0]));
                SettingsPanel[] panel = new SettingsPanel[1];
                EventQueue.invokeAndWait(() -> panel[0] = new SettingsPanel(null, SettingsPanel.TAB_GENERAL));
                Field f = SettingsPanel.class.getDeclaredField("btnUpload");
                f.setAccessible(true);
                JButton upload = (JButton) f.get(panel[0]);
                // the first upload creates the settings on the server, the second modifies them
                upload(upload);
                upload(upload);
                PlantExporterUtilities pu = new PlantExporterUtilities(Probe.class.getClassLoader(),
                        ConfigServer.getServerURL().getProviderURL());
                System.out.println("userMod " + pu.getProperties().getUserMod());
                System.out.println("END");
            } finally {
                server.stop();
                System.exit(0);
            }
        }

        /** Clicks the button and closes the message it shows when done. */
        private static void upload(JButton upload) throws Exception {
            EventQueue.invokeLater(upload::doClick);
            for (int i = 0; i < 300; i++) {
                Thread.sleep(100);
                for (Window w : Window.getWindows()) {
                    if (w.isShowing()) {
                        EventQueue.invokeAndWait(w::dispose);
                        EventQueue.invokeAndWait(() -> { });
                        return;
                    }
                }
            }
            System.out.println("no message");
        }
    }
}
