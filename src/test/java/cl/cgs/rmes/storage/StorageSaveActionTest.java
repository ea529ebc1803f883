/*
 * Creates a project in a temporary storage directory, adds four equipment and groups them into a
 * series block and a parallel block. It then saves through StorageSaveAction with a minimal
 * ModuleContext. A second StorageManager over the same directory reads the project back: the test
 * drives StorageOpenAction's dialog on the event thread and receives the project through the
 * PROJECT_OPENED property change. The root's children, their types and the grouped equipment names
 * are then compared with what was built.
 */
package cl.cgs.rmes.storage;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import cl.cgs.rmes.common.Equipment;
import cl.cgs.rmes.common.LinearMachine;
import cl.cgs.rmes.common.ParallelMachine;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.common.Workspace;
import cl.cgs.rmes.context.ModuleContext;
import cl.cgs.rmes.main.RmesClipboard;
import cl.cgs.rmes.properties.Configuration;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.io.File;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import javax.swing.JButton;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * A small plant saved through File > Save (StorageSaveAction) and opened again through
 * File > Open (StorageOpenAction and the projects dialog) from the same storage directory.
 */
class StorageSaveActionTest {

    /**
     * JUnit makes a new directory for the test and deletes it afterwards, so storage/ never
     * touches the working directory.
     */
    @TempDir
    File tmp;

    @Test
    void savedPlantOpensAgainWithTheSameEquipment() throws Exception {
        // defaults in memory, so nothing is read from or written to conf/
        Configuration.setInstance(new Configuration());
        File storageDir = new File(tmp, "storage");
        StorageManager manager = new StorageManager(storageDir);
        manager.reload();
        RmesProject project = manager.createProject("Planta");
        project.swap(); // what StorageOpenActionSwaper does for a created project
        Workspace ws = project.getWorkspace();
        Subsystem root = ws.getChain().getRootSubsystem();
        // Kept so that its generated name, rather than a literal, is compared after reopening.
        Subsystem e1 = root.getChilds().get(0); // Equipo_1, made with the project
        Equipment e2 = new Equipment("Equipo_2"), e3 = new Equipment("Equipo_3");
        Equipment e4 = new Equipment("Equipo_4"), e5 = new Equipment("Equipo_5");
        for (Equipment e : Arrays.asList(e2, e3, e4, e5)) {
            // All four are added under the root first, so that the grouping calls find them there.
            ws.addEquipment(root, e);
        }
        // After both groupings, the root's children are expected to be the first equipment, then
        // Serie_1, then Paralelo_1, as asserted after reopening.
        ws.addMultipleMachine(root, new LinearMachine("Serie_1"), Arrays.<Subsystem>asList(e2, e3));
        ws.addMultipleMachine(root, new ParallelMachine("Paralelo_1"), Arrays.<Subsystem>asList(e4, e5));

        // The context supplies only the manager and the workspace to save; its other methods
        // return null or do nothing.
        new StorageSaveAction(null, context(manager, ws)).actionPerformed(new ActionEvent(this, 0, "save"));

        // a fresh storage manager reads the project back from disk
        StorageManager reopened = new StorageManager(storageDir);
        StorageOpenAction open = new StorageOpenAction(null, reopened);
        AtomicReference<RmesProject> opened = new AtomicReference<>();
        // Registered before the action runs, so the opened event cannot be missed.
        open.addPropertyChangeListener(evt -> {
            if (StorageOpenAction.PROJECT_OPENED.equals(evt.getPropertyName())) {
                opened.set((RmesProject) evt.getNewValue());
            }
        });
        // Queued because the projects dialog is found by polling and driven in a later task.
        SwingUtilities.invokeLater(() -> open.actionPerformed(new ActionEvent(this, 0, "open")));
        StorageManagerDialog dialog = waitForDialog();
        SwingUtilities.invokeAndWait(() -> {
            JTable table = find(dialog, JTable.class, null);
            // The project's index in getProjectNames is taken as the model row and converted to
            // the view row, so a sorted table still selects Planta.
            int row = table.convertRowIndexToView(reopened.getProjectNames().indexOf("Planta"));
            table.setRowSelectionInterval(row, row);
            // Loads the selected row through the dialog's StorageLoadAction button.
            find(dialog, JButton.class, StorageLoadAction.class).doClick();
        });
        long end = System.currentTimeMillis() + 30000;
        // Polls until the listener has set the project, for at most 30 seconds.
        while (opened.get() == null && System.currentTimeMillis() < end) {
            Thread.sleep(100);
        }

        assertNotNull(opened.get(), "the project is opened from the dialog");
        Workspace back = opened.get().getWorkspace();
        // A different Workspace object, so the checks below read what came from disk, not the
        // saved instance.
        assertFalse(back == ws);
        Subsystem root2 = back.getChain().getRootSubsystem();
        assertEquals(Arrays.asList(e1.getName(), "Serie_1", "Paralelo_1"), names(root2.getChilds()));
        assertInstanceOf(Equipment.class, root2.getChilds().get(0));
        assertInstanceOf(LinearMachine.class, root2.getChilds().get(1));
        assertInstanceOf(ParallelMachine.class, root2.getChilds().get(2));
        assertEquals(Arrays.asList("Equipo_2", "Equipo_3"), names(root2.getChilds().get(1).getChilds()));
        assertEquals(Arrays.asList("Equipo_4", "Equipo_5"), names(root2.getChilds().get(2).getChilds()));
        assertTrue(root2.getChilds().get(2).getChilds().get(1) instanceof Equipment);
    }

    /**
     * Names in list order, so the assertions also check the order.
     */
    private static List<String> names(List<Subsystem> list) {
        return list.stream().map(Subsystem::getName).collect(java.util.stream.Collectors.toList());
    }

    /**
     * Only the storage manager and the active workspace carry values.
     */
    private static ModuleContext context(StorageManager manager, Workspace ws) {
        return new ModuleContext() {
            public StorageManager getStorageManager() { return manager; }
            public Workspace getActiveWorkspace() { return ws; }
            public void setActiveWorkspace(Workspace w) { }
            public Subsystem getSelectedMachine() { return null; }
            public RmesClipboard getClipboard() { return null; }
        };
    }

    /**
     * Polls the window list every 100 ms for a showing projects dialog, failing after 30 seconds.
     */
    private static StorageManagerDialog waitForDialog() throws Exception {
        long end = System.currentTimeMillis() + 30000;
        while (System.currentTimeMillis() < end) {
            for (Window w : Window.getWindows()) {
                if (w instanceof StorageManagerDialog && w.isShowing()) {
                    return (StorageManagerDialog) w;
                }
            }
            Thread.sleep(100);
        }
        throw new AssertionError("the projects dialog was not shown");
    }

    /**
     * Depth-first search that returns the first match, or null. When actionType is given, a
     * matching component is cast to JButton, so type must then be JButton or a subclass.
     */
    private static <T extends Component> T find(Container c, Class<T> type, Class<?> actionType) {
        for (Component child : c.getComponents()) {
            if (type.isInstance(child) && (actionType == null
                    || actionType.isInstance(((JButton) child).getAction()))) {
                return type.cast(child);
            }
            if (child instanceof Container) {
                T found = find((Container) child, type, actionType);
                if (found != null) {
                    return found;
                }
            }
        }
        // Callers use the result directly, so a missing component shows up as a
        // NullPointerException.
        return null;
    }
}
