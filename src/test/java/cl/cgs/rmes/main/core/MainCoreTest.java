/*
 * Drives the desktop program end to end inside JUnit. One test starts MainCore on the event thread
 * and reads the error message it shows. The others build the main window through openWindow,
 * create a project through newProject, and then click real toolbar buttons and menu items. Work
 * that opens a dialog is queued with invokeLater so the test thread stays free, a loop polls
 * Window.getWindows every 100 ms for up to 30 seconds, and inspection or clicks then run inside
 * invokeAndWait. The tests share the process working directory, so each removes the folders and
 * windows it created in a finally block.
 */
package cl.cgs.rmes.main.core;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.api.Assertions.fail;

import cl.cgs.rmes.actions.ActionUtilities;
import cl.cgs.rmes.actions.CopyAction;
import cl.cgs.rmes.actions.MachinePropsAction;
import cl.cgs.rmes.actions.MakeEquipmentAction;
import cl.cgs.rmes.actions.MakeParallelAction;
import cl.cgs.rmes.actions.PasteAction;
import cl.cgs.rmes.actions.SystemPropsAction;
import cl.cgs.rmes.common.Equipment;
import cl.cgs.rmes.common.FractionMachine;
import cl.cgs.rmes.common.LinearMachine;
import cl.cgs.rmes.common.ParallelMachine;
import cl.cgs.rmes.common.RedundantMachine;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.common.Workspace;
import cl.cgs.rmes.historicCore.metricRf.MetricSourceLoader;
import cl.cgs.rmes.ide.common.dialog.SubsystemPropertiesDialog;
import cl.cgs.rmes.ide.main.MainFrame;
import cl.cgs.rmes.ide.main.WorkspaceForm;
import cl.cgs.rmes.main.MainSystem;
import cl.cgs.rmes.main.WorkspaceException;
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
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

import org.apache.commons.io.FileUtils;
import org.junit.jupiter.api.Test;

/**
 * The main program: started plainly it refuses at its licence check; behind the check the main
 * window is built the way MainCore.runIde builds it, in a working directory with no conf/ and no
 * storage/, and its project and diagram jobs are run through its own menus and toolbar buttons.
 */
class MainCoreTest {

    /**
     * startSystem is queued on the event thread rather than called, so the test thread stays free
     * to find the message and close it.
     */
    @Test
    void startedWithoutLicenceFilesRefusesWithItsMessage() throws Exception {
        // plain start: no public.key / mark files / licence in the working directory
        assertFalse(new File("public.key").exists());
        // defaults in memory, so nothing is read from or written to conf/
        Configuration.setInstance(new Configuration());
        // Counted down only once startSystem returns, which the final assertion requires within 20
        // seconds of the message being closed.
        CountDownLatch ended = new CountDownLatch(1);
        EventQueue.invokeLater(() -> {
            MainCore.getInstance().startSystem();
            ended.countDown();
        });
        // Polls from the test thread until some showing window holds a JOptionPane.
        JOptionPane pane = waitForOptionPane();
        // Read before the window is disposed, so the text is captured while the pane is still
        // shown.
        String message = String.valueOf(pane.getMessage());
        // Disposing the window that holds the pane closes the message and lets the queued
        // startSystem go on to its end.
        SwingUtilities.invokeAndWait(() -> SwingUtilities.getWindowAncestor(pane).dispose());
        assertTrue(ended.await(20, TimeUnit.SECONDS), "startSystem must end after the message");

        // Compared exactly, including the newline between the two sentences.
        assertEquals("Archivo 'public.key' no encontrado.\nNo es posible iniciar el sistema.", message);
        assertEquals(JOptionPane.ERROR_MESSAGE, pane.getMessageType());
        // A showing MainFrame here would mean startup had passed the licence check.
        for (Window w : Window.getWindows()) {
            assertFalse(w instanceof MainFrame && w.isShowing(), "no main window without a licence");
        }
    }

    /**
     * Builds the main window directly and checks the menu bar layout, removing the plug-ins folder
     * afterwards only if this test created it.
     */
    @Test
    void behindTheCheckTheMainWindowOpensWithItsMenus() throws Exception {
        // defaults in memory, so nothing is read from or written to conf/
        Configuration.setInstance(new Configuration());
        // initPlugins makes the plug-ins folder "plugins" in the working directory when missing
        File pluginsDir = new File(PluginsProperties.load().getJarsPath());
        // Remembered so the finally block removes the folder only when this test made it.
        boolean pluginsDirExisted = pluginsDir.exists();
        // Held in a one-element array so the dispose lambda in the finally block can read it.
        MainFrame[] frame = { openWindow() };
        try {
            assertTrue(frame[0].isShowing());
            JMenuBar bar = frame[0].getMainFormMenuBar();
            // Four menus: File at index 0, whose text is not compared, then Diagramacion, Ventanas
            // and Ayuda.
            assertEquals(4, bar.getMenuCount());
            assertEquals(Keys.get("Diagramacion"), bar.getMenu(1).getText());
            assertEquals(Keys.get("Ventanas"), bar.getMenu(2).getText());
            assertEquals(Keys.get("Ayuda"), bar.getMenu(3).getText());
            // File menu: new, open, save, save as, separator, exit
            JMenu file = bar.getMenu(0);
            // The count of six includes the separator, which getItem returns as null.
            assertEquals(6, file.getItemCount());
            assertInstanceOf(StorageCreateAction.class, file.getItem(0).getAction());
            assertInstanceOf(StorageOpenAction.class, file.getItem(1).getAction());
            assertInstanceOf(StorageSaveAction.class, file.getItem(2).getAction());
            // Only a lower bound, so adding equipment actions to the menu does not break the test.
            assertTrue(bar.getMenu(1).getItemCount() > 10, "diagram menu holds the equipment actions");
        } finally {
            SwingUtilities.invokeAndWait(() -> frame[0].dispose());
            if (!pluginsDirExisted) {
                // File.delete fails on a non-empty directory, so a folder that gained content is
                // left in place.
                pluginsDir.delete(); // only when left empty
            }
        }
    }

    @Test
    void firstStartWritesTheDefaultMetricIntoANewConfFolder() throws Exception {
        // An existing conf/ is moved under target so the code sees a first start.
        File conf = new File("conf"), kept = new File("target", "conf-kept-by-MainCoreTest");
        // had is true only when conf/ existed and the rename succeeded, and only then is it moved
        // back.
        boolean had = conf.exists() && conf.renameTo(kept); // the fresh directory has no conf/
        try {
            // runIde's first step when conf/metric.txt is missing
            assertFalse(MetricSourceLoader.checkStandalone());
            MetricSourceLoader.createDefault();
            assertTrue(MetricSourceLoader.checkStandalone());
            assertNotNull(new MetricSourceLoader().load());
        } finally {
            // Removes the conf/ the test created; Commons IO returns quietly when the directory is
            // missing.
            FileUtils.deleteDirectory(conf);
            if (had) {
                kept.renameTo(conf);
            }
        }
    }

    @Test
    void newProjectInAFreshDirectoryIsDrawnAndGroupedFromTheWindow() throws Exception {
        Configuration.setInstance(new Configuration());
        File storage = new File("storage");
        // Required because the finally block deletes storage/, which would otherwise wipe data
        // this test did not create.
        assertFalse(storage.exists(), "a fresh working directory has no storage/");
        MainFrame frame = openWindow();
        try {
            // newProject accepts the proposed name, which makes the folder storage/Proyecto_1
            // checked next.
            WorkspaceForm form = newProject(frame);
            assertTrue(new File(storage, "Proyecto_1").isDirectory());
            // The Ventanas menu gets one item for the open project.
            assertEquals(1, frame.getMainFormMenuBar().getMenu(2).getItemCount(), "Ventanas lists the project");
            // The click runs on the event thread. It adds one equipment next to Equipo_1, so the
            // plant then has two children.
            SwingUtilities.invokeAndWait(() -> button(frame, MakeEquipmentAction.class).doClick());
            Subsystem plant = form.getDrawPanelNode();
            List<Subsystem> equipment = new ArrayList<>(plant.getChilds());
            assertEquals(2, equipment.size());
            // Three tree rows: the plant and its two equipment.
            assertEquals(3, form.getNavigationTree().getTree().getRowCount());
            SwingUtilities.invokeAndWait(() -> {
                // With Ctrl held, each press adds the block to the selection instead of replacing
                // it, so both blocks end up selected.
                for (Subsystem e : equipment) { // Ctrl+click on both blocks of the diagram
                    Component block = form.getDisplayPanel().getExpandedMachineDisplay(e);
                    // A single left-button press at (5, 5) inside the block, dispatched straight
                    // to its component without going through the screen.
                    block.dispatchEvent(new MouseEvent(block, MouseEvent.MOUSE_PRESSED, 0,
                            InputEvent.CTRL_DOWN_MASK | InputEvent.BUTTON1_DOWN_MASK, 5, 5, 1, false, MouseEvent.BUTTON1));
                }
                // Clicked in the same event-thread task, after both presses have been handled.
                button(frame, MakeParallelAction.class).doClick();
            });
            // The two equipment are replaced by one block under the plant, and it holds them in
            // their original order.
            assertEquals(1, plant.getChilds().size());
            Subsystem parallel = plant.getChilds().get(0);
            assertInstanceOf(ParallelMachine.class, parallel);
            assertEquals(equipment, parallel.getChilds());
            // The grouped equipment no longer count as rows.
            assertEquals(2, form.getNavigationTree().getTree().getRowCount(), "plant and the new block");
            assertNotNull(form.getDisplayPanel().getExpandedMachineDisplay(parallel));
        } finally {
            SwingUtilities.invokeAndWait(frame::dispose);
            FileUtils.deleteDirectory(storage);
        }
    }

    /**
     * Copies one equipment and then a parallel group through the toolbar, and checks that each
     * paste makes new objects with numbered copy names.
     */
    @Test
    void copiedEquipmentAndGroupArePastedAsNewCopies() throws Exception {
        Configuration.setInstance(new Configuration());
        File storage = new File("storage");
        MainFrame frame = openWindow();
        try {
            WorkspaceForm form = newProject(frame);
            Subsystem plant = form.getDrawPanelNode();
            // Copiar on Equipo_1's block, Pegar on the plant; then the original and its copy in
            // Paralelo, and that group copied and pasted
            pasteCopyOf(frame, form, plant.getChilds().get(0));
            // Snapshot of the two equipment, used both to build the group and later to check that
            // the group kept them.
            List<Subsystem> equipment = new ArrayList<>(plant.getChilds());
            // The pasted equipment is named after its source, so Equipo_1 gives "Copia 1 de
            // Equipo_1".
            assertEquals(List.of("Equipo_1", "Copia 1 de Equipo_1"), equipment.stream().map(Subsystem::getNickname).toList());
            SwingUtilities.invokeAndWait(() -> {
                for (Subsystem e : equipment) {
                    press(form, e, InputEvent.CTRL_DOWN_MASK);
                }
                button(frame, MakeParallelAction.class).doClick();
            });
            // After grouping, the plant's only child is the new parallel block.
            Subsystem group = plant.getChilds().get(0);
            // The paste adds a second block after the group. Its children continue the copy
            // numbering, giving "Copia 2 de Equipo_1" for Equipo_1 and "Copia 3 de Equipo_1" for
            // the earlier copy.
            pasteCopyOf(frame, form, group);
            assertEquals(2, plant.getChilds().size(), "the group and its copy");
            Subsystem copy = plant.getChilds().get(1);
            assertInstanceOf(ParallelMachine.class, copy);
            assertEquals(List.of("Copia 2 de Equipo_1", "Copia 3 de Equipo_1"), copy.getChilds().stream().map(Subsystem::getNickname).toList());
            for (Subsystem child : copy.getChilds()) {
                // Each pasted child is a new object that is not among the originals, and its
                // parent is the pasted group.
                assertFalse(equipment.contains(child));
                assertEquals(copy, child.getParent());
            }
            // The copied group still holds the original two equipment.
            assertEquals(equipment, group.getChilds());
            assertNotNull(form.getDisplayPanel().getExpandedMachineDisplay(copy));
        } finally {
            // Disposes every window, including an error message a failed paste may have left open.
            SwingUtilities.invokeAndWait(() -> Arrays.stream(Window.getWindows()).forEach(Window::dispose));
            FileUtils.deleteDirectory(storage);
        }
    }

    /** A branch holding a fraction deeper down is refused under a redundancy, as a fraction itself is. */
    @Test
    void branchHoldingAFractionIsNotPastedUnderARedundancy() {
        // Builds Planta > R (redundancy) > [L > E2, E1], plus a separate branch B > F (fraction) >
        // E3. The fraction sits one level below the branch's top.
        Configuration.setInstance(new Configuration());
        LinearMachine plant = new LinearMachine("Planta", "P", true);
        RedundantMachine redundancy = new RedundantMachine("R", "R");
        LinearMachine line = new LinearMachine("L", "L");
        plant.addSubsystem(redundancy);
        redundancy.addSubsystem(line);
        redundancy.addSubsystem(new Equipment("E1", "E1"));
        line.addSubsystem(new Equipment("E2", "E2"));
        LinearMachine branch = new LinearMachine("B", "B");
        FractionMachine fraction = new FractionMachine("F", "F");
        branch.addSubsystem(fraction);
        fraction.addSubsystem(new Equipment("E3", "E3"));
        // The target L lies inside the redundancy, so the nested fraction is found and the paste
        // is refused.
        assertThrows(WorkspaceException.class, () -> ActionUtilities.checkPaste(line, List.of(branch)));
    }

    /** Selects the block of ss alone, then Copiar and Pegar of the toolbar (a failing paste shows its error). */
    private static void pasteCopyOf(MainFrame frame, WorkspaceForm form, Subsystem ss) throws Exception {
        // Clearing first makes the copied selection hold only ss; a press with no modifier selects
        // that single block.
        SwingUtilities.invokeAndWait(() -> {
            form.clearSelectedDisplays();
            press(form, ss, 0);
            button(frame, CopyAction.class).doClick();
        });
        // Queued rather than waited on, so a message shown by the paste does not hold the test
        // thread.
        SwingUtilities.invokeLater(() -> button(frame, PasteAction.class).doClick());
        // Returns once the event thread reaches this empty task, which comes after the queued
        // paste.
        SwingUtilities.invokeAndWait(() -> {});
    }

    /**
     * Sends a left-button press at (5, 5) to the block drawn for ss; the extra modifiers, such as
     * Ctrl, are OR-ed with the button mask.
     */
    private static void press(WorkspaceForm form, Subsystem ss, int modifiers) {
        Component block = form.getDisplayPanel().getExpandedMachineDisplay(ss);
        block.dispatchEvent(new MouseEvent(block, MouseEvent.MOUSE_PRESSED, 0,
                modifiers | InputEvent.BUTTON1_DOWN_MASK, 5, 5, 1, false, MouseEvent.BUTTON1));
    }

    /**
     * Opens each properties dialog in turn and closes it; the test fails only if a dialog does not
     * appear within 30 seconds.
     */
    @Test
    void propertiesOpenForThePlant() throws Exception {
        Configuration.setInstance(new Configuration());
        File storage = new File("storage");
        MainFrame frame = openWindow();
        try {
            newProject(frame);
            // Propiedades with nothing selected on the diagram (the plant), and Propiedades del sistema
            for (Class<?> action : Arrays.asList(MachinePropsAction.class, SystemPropsAction.class)) {
                // Queued because the dialog's appearance is found by polling with waitFor rather
                // than by waiting on the click.
                SwingUtilities.invokeLater(() -> button(frame, action).doClick());
                Window dialog = waitFor(SubsystemPropertiesDialog.class);
                // Disposed before the next action, so waitFor does not return this dialog again on
                // the next round.
                SwingUtilities.invokeAndWait(dialog::dispose);
            }
        } finally {
            SwingUtilities.invokeAndWait(frame::dispose);
            FileUtils.deleteDirectory(storage);
        }
    }

    /**
     * Saves, closes and reopens a project, checking that closing asks nothing after a save and
     * that the added equipment survives.
     */
    @Test
    void savedProjectClosesWithoutAskingAndOpensAgainInItsWindow() throws Exception {
        Configuration.setInstance(new Configuration());
        File storage = new File("storage");
        MainFrame frame = openWindow();
        try {
            // Index 0 is the File menu and index 2 is Ventanas.
            JMenu file = frame.getMainFormMenuBar().getMenu(0), windows = frame.getMainFormMenuBar().getMenu(2);
            WorkspaceForm wsf = newProject(frame);
            Workspace ws = wsf.getWorkspace();
            // Adds a second equipment on the event thread, giving the project a change to save.
            SwingUtilities.invokeAndWait(() -> ws.addEquipment(ws.getChain().getRootSubsystem(), new Equipment("Equipo_2")));
            // Guardar, then close the window: nothing is left to save, so nothing is asked
            SwingUtilities.invokeAndWait(() -> file.getItem(2).doClick());
            // Queued because a save question would block the event thread until answered.
            SwingUtilities.invokeLater(wsf::doDefaultCloseAction);
            // Polls every 100 ms until the form is closed. Any showing window that holds a
            // JOptionPane is disposed, and then the test fails; after 30 seconds the test also
            // fails.
            for (long end = System.currentTimeMillis() + 30000; !wsf.isClosed(); Thread.sleep(100)) {
                for (Window w : Window.getWindows()) {
                    if (w.isShowing() && !all(w, JOptionPane.class).isEmpty()) {
                        SwingUtilities.invokeLater(w::dispose);
                        fail("closing asked again whether to save after Guardar");
                    }
                }
                assertTrue(System.currentTimeMillis() < end, "the window did not close");
            }
            // The closed project is gone from Ventanas.
            assertEquals(0, windows.getItemCount());

            // Queued because the projects dialog is found by polling.
            SwingUtilities.invokeLater(() -> file.getItem(1).doClick()); // Abrir, the same project
            Window open = waitFor(StorageManagerDialog.class);
            SwingUtilities.invokeAndWait(() -> {
                // The first table in the dialog. The row whose column 0 equals Proyecto_1 is
                // selected, and if no row matches, nothing is selected.
                JTable table = all(open, JTable.class).get(0);
                for (int row = 0; row < table.getRowCount(); row++) {
                    if ("Proyecto_1".equals(table.getValueAt(row, 0))) {
                        table.setRowSelectionInterval(row, row);
                    }
                }
                // Clicks every button in the dialog whose action is a StorageLoadAction.
                all(open, JButton.class).stream().filter(b -> b.getAction() instanceof StorageLoadAction).forEach(JButton::doClick);
            });
            List<WorkspaceForm> again = new ArrayList<>();
            // Each round searches the frame on the event thread for a showing WorkspaceForm other
            // than the closed one, for up to 30 seconds.
            for (long end = System.currentTimeMillis() + 30000; again.isEmpty() && System.currentTimeMillis() < end; Thread.sleep(100)) {
                SwingUtilities.invokeAndWait(() -> all(frame, WorkspaceForm.class).stream().filter(f -> f != wsf && f.isShowing()).forEach(again::add));
            }
            List<String> names = new ArrayList<>();
            // again.get(0) throws if no form appeared in time.
            for (Subsystem ss : again.get(0).getWorkspace().getChain().getRootSubsystem().getChilds()) {
                names.add(ss.getName());
            }
            // Equipo_2 follows Equipo_1 in the order it was added, which shows the change was
            // saved before closing.
            assertEquals(List.of("Equipo_1", "Equipo_2"), names);
            // The reopened project is listed once in Ventanas.
            assertEquals(1, windows.getItemCount());
        } finally {
            SwingUtilities.invokeAndWait(() -> Arrays.stream(Window.getWindows()).forEach(Window::dispose));
            FileUtils.deleteDirectory(storage);
        }
    }

    /** What MainCore.runIde builds after its checks. */
    private static MainFrame openWindow() throws Exception {
        // The frame is passed out through an array. A checked exception is wrapped so that
        // invokeAndWait rethrows it as an InvocationTargetException.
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

    /** Archivo > Nuevo, accepting the proposed name; returns the project's window. */
    private static WorkspaceForm newProject(MainFrame frame) throws Exception {
        // Queued because the create dialog is found by polling and its button is clicked in a
        // later task.
        SwingUtilities.invokeLater(() -> frame.getMainFormMenuBar().getMenu(0).getItem(0).doClick());
        Window dialog = waitFor(StorageCreateDialog.class);
        SwingUtilities.invokeAndWait(() -> {
            for (JButton b : all(dialog, JButton.class)) {
                // Buttons are matched by their text against Keys.Aceptar, and every match is
                // clicked.
                if (Keys.Aceptar.equals(b.getText())) {
                    b.doClick();
                }
            }
        });
        WorkspaceForm[] form = new WorkspaceForm[1];
        // Takes the first WorkspaceForm in the frame's component tree, which is the new one when
        // no other project is open.
        SwingUtilities.invokeAndWait(() -> form[0] = all(frame, WorkspaceForm.class).get(0));
        Subsystem plant = form[0].getDrawPanelNode();
        // A new project starts with Equipo_1 as the plant's first child, and its block is drawn.
        assertEquals("Equipo_1", plant.getChilds().get(0).getName());
        assertNotNull(form[0].getDisplayPanel().getExpandedMachineDisplay(plant.getChilds().get(0)));
        return form[0];
    }

    /**
     * Returns the first button in component order whose action is of the given class. Menu items
     * are skipped so that the toolbar button is found; an AssertionError is raised when there is
     * none.
     */
    private static AbstractButton button(MainFrame frame, Class<?> action) {
        for (AbstractButton b : all(frame, AbstractButton.class)) {
            if (!(b instanceof JMenuItem) && action.isInstance(b.getAction())) {
                return b;
            }
        }
        throw new AssertionError("no toolbar button for " + action.getSimpleName());
    }

    /**
     * Depth-first search of the whole component tree. A matching container is added and also
     * searched, so nested matches are all included in visit order.
     */
    private static <T> List<T> all(Container c, Class<T> type) {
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

    /**
     * Reads the window list from the test thread and returns the first showing window of the type,
     * or fails after 30 seconds.
     */
    private static Window waitFor(Class<? extends Window> type) throws Exception {
        long end = System.currentTimeMillis() + 30000;
        while (System.currentTimeMillis() < end) {
            for (Window w : Window.getWindows()) {
                if (type.isInstance(w) && w.isShowing()) {
                    return w;
                }
            }
            Thread.sleep(100);
        }
        throw new AssertionError(type.getSimpleName() + " was not shown");
    }

    /**
     * Walks the showing windows inside invokeAndWait, because component trees are read on the
     * event thread; returns the first pane found or fails after 30 seconds.
     */
    private static JOptionPane waitForOptionPane() throws Exception {
        long end = System.currentTimeMillis() + 30000;
        while (System.currentTimeMillis() < end) {
            List<JOptionPane> found = new ArrayList<>();
            SwingUtilities.invokeAndWait(() -> {
                for (Window w : Window.getWindows()) {
                    if (w.isShowing()) {
                        found.addAll(all(w, JOptionPane.class));
                    }
                }
            });
            if (!found.isEmpty()) {
                return found.get(0);
            }
            Thread.sleep(100);
        }
        throw new AssertionError("no message shown");
    }
}
