package cl.cgs.rmes.main.core;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import cl.cgs.rmes.common.Equipment;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.common.Workspace;
import cl.cgs.rmes.ide.main.MainFrame;
import cl.cgs.rmes.ide.main.WorkspaceForm;
import cl.cgs.rmes.main.MainSystem;
import cl.cgs.rmes.plugins.PluginInitializer;
import cl.cgs.rmes.plugins.PluginsProperties;
import cl.cgs.rmes.properties.Configuration;
import cl.cgs.rmes.storage.StorageCreateAction;
import cl.cgs.rmes.storage.StorageCreateDialog;
import cl.cgs.rmes.storage.StorageLoadAction;
import cl.cgs.rmes.storage.StorageManagerDialog;
import cl.cgs.rmes.storage.StorageOpenAction;
import cl.cgs.rmes.storage.StorageSaveAction;
import cl.cgs.rmes.utilities.Keys;

import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.Window;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JInternalFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.apache.commons.io.FileUtils;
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
        MainFrame[] frame = {openMainWindow()};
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

    @Test
    void savedProjectClosesWithoutAskingAndOpensAgainInItsWindow() throws Exception {
        Configuration.setInstance(new Configuration());
        // the main window keeps its projects in "storage" of the working directory
        File storageDir = new File("storage");
        boolean storageExisted = !storageDir.mkdir();
        File pluginsDir = new File(PluginsProperties.load().getJarsPath());
        boolean pluginsDirExisted = pluginsDir.exists();
        String name = "Proyecto_test_" + System.nanoTime();
        MainFrame frame = openMainWindow();
        try {
            JMenu file = frame.getMainFormMenuBar().getMenu(0);
            JMenu windows = frame.getMainFormMenuBar().getMenu(2);
            SwingUtilities.invokeLater(() -> file.getItem(0).doClick()); // Nuevo
            StorageCreateDialog create = waitFor(() -> showing(StorageCreateDialog.class));
            SwingUtilities.invokeAndWait(() -> {
                all(create, JTextField.class).get(0).setText(name);
                all(create, JButton.class).stream().filter(b -> Keys.Aceptar.equals(b.getText())).forEach(JButton::doClick);
            });
            WorkspaceForm wsf = waitFor(() -> form(frame, name));
            Workspace ws = wsf.getWorkspace();
            SwingUtilities.invokeAndWait(() -> ws.addEquipment(ws.getChain().getRootSubsystem(), new Equipment("Equipo_2")));
            // Guardar, then close the window: nothing is left to save, so nothing is asked
            SwingUtilities.invokeAndWait(() -> file.getItem(2).doClick());
            SwingUtilities.invokeLater(wsf::doDefaultCloseAction);
            waitFor(() -> {
                Window asked = showing(JDialog.class);
                if (asked != null && !all(asked, JOptionPane.class).isEmpty()) {
                    SwingUtilities.invokeLater(asked::dispose);
                    throw new AssertionError("closing asked again whether to save after Guardar");
                }
                return wsf.isClosed() ? wsf : null;
            });
            assertEquals(0, windows.getItemCount());

            SwingUtilities.invokeLater(() -> file.getItem(1).doClick()); // Abrir, the same project
            StorageManagerDialog open = waitFor(() -> showing(StorageManagerDialog.class));
            SwingUtilities.invokeAndWait(() -> {
                JTable table = all(open, JTable.class).get(0);
                for (int row = 0; row < table.getRowCount(); row++) {
                    if (name.equals(table.getValueAt(row, 0))) {
                        table.setRowSelectionInterval(row, row);
                    }
                }
                all(open, JButton.class).stream().filter(b -> b.getAction() instanceof StorageLoadAction).forEach(JButton::doClick);
            });
            WorkspaceForm again = waitFor(() -> form(frame, name));
            assertFalse(again == wsf);
            List<String> names = new ArrayList<>();
            for (Subsystem ss : again.getWorkspace().getChain().getRootSubsystem().getChilds()) {
                names.add(ss.getName());
            }
            assertEquals(List.of("Equipo_1", "Equipo_2"), names);
            assertEquals(1, windows.getItemCount());
            assertEquals(name, windows.getItem(0).getText());
        } finally {
            SwingUtilities.invokeAndWait(() -> Arrays.stream(Window.getWindows()).forEach(Window::dispose));
            FileUtils.deleteDirectory(storageExisted ? new File(storageDir, name) : storageDir);
            if (!pluginsDirExisted) {
                pluginsDir.delete(); // only when left empty
            }
        }
    }

    /** What MainCore.runIde builds behind the licence check. */
    private static MainFrame openMainWindow() throws Exception {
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
        return frame[0];
    }

    private static WorkspaceForm form(MainFrame frame, String title) {
        for (JInternalFrame f : frame.getDesktopPane().getAllFrames()) {
            if (f instanceof WorkspaceForm && title.equals(f.getTitle()) && f.isShowing()) {
                return (WorkspaceForm) f;
            }
        }
        return null;
    }

    private static <T extends Window> T showing(Class<T> type) {
        for (Window w : Window.getWindows()) {
            if (type.isInstance(w) && w.isShowing()) {
                return type.cast(w);
            }
        }
        return null;
    }

    private static <T> T waitFor(Callable<T> probe) throws Exception {
        long end = System.currentTimeMillis() + 30000;
        while (System.currentTimeMillis() < end) {
            T found = probe.call();
            if (found != null) {
                return found;
            }
            Thread.sleep(100);
        }
        throw new AssertionError("not shown in time");
    }

    private static <T extends Component> List<T> all(Container c, Class<T> type) {
        List<T> found = new ArrayList<>();
        for (Component child : c.getComponents()) {
            if (type.isInstance(child)) {
                found.add(type.cast(child));
            }
            if (child instanceof Container) {
                found.addAll(all((Container) child, type));
            }
        }
        return found;
    }

    private static JOptionPane waitForOptionPane() throws Exception {
        long end = System.currentTimeMillis() + 30000;
        while (System.currentTimeMillis() < end) {
            JOptionPane[] found = new JOptionPane[1];
            SwingUtilities.invokeAndWait(() -> {
                for (Window w : Window.getWindows()) {
                    if (w.isShowing() && found[0] == null && !all(w, JOptionPane.class).isEmpty()) {
                        found[0] = all(w, JOptionPane.class).get(0);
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
}
