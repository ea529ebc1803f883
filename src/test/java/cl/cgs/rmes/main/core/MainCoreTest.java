package cl.cgs.rmes.main.core;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import cl.cgs.rmes.ide.main.MainFrame;
import cl.cgs.rmes.main.MainSystem;
import cl.cgs.rmes.plugins.PluginInitializer;
import cl.cgs.rmes.plugins.PluginsProperties;
import cl.cgs.rmes.properties.Configuration;
import cl.cgs.rmes.storage.StorageCreateAction;
import cl.cgs.rmes.storage.StorageOpenAction;
import cl.cgs.rmes.storage.StorageSaveAction;
import cl.cgs.rmes.utilities.Keys;

import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.Window;
import java.io.File;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

/**
 * The main program: started plainly it refuses at its licence check; behind the check the main
 * window is built the way MainCore.runIde builds it.
 */
class MainCoreTest {

    @Test
    void startedWithoutLicenceFilesRefusesWithItsMessage() throws Exception {
        // plain start: no public.key / mark files / licence in the working directory
        assertFalse(new File("public.key").exists());
        // defaults in memory, so nothing is read from or written to conf/
        Configuration.setInstance(new Configuration());
        CountDownLatch ended = new CountDownLatch(1);
        EventQueue.invokeLater(() -> {
            MainCore.getInstance().startSystem();
            ended.countDown();
        });
        JOptionPane pane = waitForOptionPane();
        String message = String.valueOf(pane.getMessage());
        SwingUtilities.invokeAndWait(() -> SwingUtilities.getWindowAncestor(pane).dispose());
        assertTrue(ended.await(20, TimeUnit.SECONDS), "startSystem must end after the message");

        assertEquals("Archivo 'public.key' no encontrado.\nNo es posible iniciar el sistema.", message);
        assertEquals(JOptionPane.ERROR_MESSAGE, pane.getMessageType());
        for (Window w : Window.getWindows()) {
            assertFalse(w instanceof MainFrame && w.isShowing(), "no main window without a licence");
        }
    }

    @Test
    void behindTheCheckTheMainWindowOpensWithItsMenus() throws Exception {
        // defaults in memory, so nothing is read from or written to conf/
        Configuration.setInstance(new Configuration());
        // initPlugins makes the plug-ins folder "plugins" in the working directory when missing
        File pluginsDir = new File(PluginsProperties.load().getJarsPath());
        boolean pluginsDirExisted = pluginsDir.exists();
        MainFrame[] frame = new MainFrame[1];
        SwingUtilities.invokeAndWait(() -> {
            try {
                MainSystem context = new MainSystem();
                MainFrame mainFrame = new MainFrame(context);
                context.setMainForm(mainFrame);
                PluginInitializer.initPlugins();
                mainFrame.addDynamicReports();
                mainFrame.showMe();
                frame[0] = mainFrame;
            } catch (Exception ex) {
                throw new RuntimeException(ex);
            }
        });
        try {
            assertTrue(frame[0].isShowing());
            JMenuBar bar = frame[0].getMainFormMenuBar();
            assertEquals(4, bar.getMenuCount());
            assertEquals(Keys.get("Diagramacion"), bar.getMenu(1).getText());
            assertEquals(Keys.get("Ventanas"), bar.getMenu(2).getText());
            assertEquals(Keys.get("Ayuda"), bar.getMenu(3).getText());
            // File menu: new, open, save, save as, separator, exit
            JMenu file = bar.getMenu(0);
            assertEquals(6, file.getItemCount());
            assertInstanceOf(StorageCreateAction.class, file.getItem(0).getAction());
            assertInstanceOf(StorageOpenAction.class, file.getItem(1).getAction());
            assertInstanceOf(StorageSaveAction.class, file.getItem(2).getAction());
            assertTrue(bar.getMenu(1).getItemCount() > 10, "diagram menu holds the equipment actions");
        } finally {
            SwingUtilities.invokeAndWait(() -> frame[0].dispose());
            if (!pluginsDirExisted) {
                pluginsDir.delete(); // only when left empty
            }
        }
    }

    private static JOptionPane waitForOptionPane() throws Exception {
        long end = System.currentTimeMillis() + 30000;
        while (System.currentTimeMillis() < end) {
            JOptionPane[] found = new JOptionPane[1];
            SwingUtilities.invokeAndWait(() -> {
                for (Window w : Window.getWindows()) {
                    if (w.isShowing() && found[0] == null) {
                        found[0] = find(w);
                    }
                }
            });
            if (found[0] != null) {
                return found[0];
            }
            Thread.sleep(100);
        }
        throw new AssertionError("no message shown");
    }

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
