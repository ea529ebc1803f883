/*
 * Builds the main window on the Swing event thread the same way start-up does, hands it the
 * project-opened event that the open dialog's listeners receive, and gathers the text of each
 * action-backed button and menu item into a map keyed by the action's simple class name. A
 * one-element array carries the frame out of the lambdas. After the label checks, it clicks the
 * equipment-creating item of the second menu and reads the nicknames under the root subsystem. The
 * finally block disposes the frame and deletes the plugins folder only if it was absent before the
 * run.
 */
package cl.cgs.rmes.actions;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.ide.main.MainFrame;
import cl.cgs.rmes.ide.main.MainFrameOpenActionHelper;
import cl.cgs.rmes.main.MainSystem;
import cl.cgs.rmes.plugins.PluginInitializer;
import cl.cgs.rmes.plugins.PluginsProperties;
import cl.cgs.rmes.properties.Configuration;
import cl.cgs.rmes.storage.RmesProject;
import cl.cgs.rmes.storage.StorageManager;
import cl.cgs.rmes.storage.StorageOpenAction;
import cl.cgs.rmes.storage.StorageOpenActionHelper;

import java.awt.Component;
import java.awt.Container;
import java.beans.PropertyChangeEvent;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import javax.swing.AbstractButton;
import javax.swing.JMenu;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The diagram actions of the main window read Spanish labels from the shipped bundle, and the
 * equipment that "Crear" adds to a new project (which holds Equipo_1), once opened, is named
 * Equipo_2.
 */
class DiagramActionsTest {

    /**
     * JUnit injects a fresh folder for each run; both storage managers point at its "storage"
     * subfolder, so the second reads what the first wrote.
     */
    @TempDir
    File tmp;

    @Test
    void diagramActionsHaveSpanishLabelsAndNewEquipmentIsEquipo2() throws Exception {
        // defaults in memory, so nothing is read from or written to conf/
        Configuration.setInstance(new Configuration());
        File pluginsDir = new File(PluginsProperties.load().getJarsPath());
        // Recorded before plugin initialization so the finally block removes the folder only when
        // it did not exist at the start.
        boolean pluginsDirExisted = pluginsDir.exists();
        // The creating manager is kept apart from the one used below, so the project under test is
        // the one reloaded from the shared folder.
        StorageManager creator = new StorageManager(new File(tmp, "storage"));
        creator.reload();
        creator.createProject("Planta");
        // opened from disk, as File > Abrir does
        StorageManager manager = new StorageManager(new File(tmp, "storage"));
        manager.reload();
        RmesProject project = manager.getProject("Planta");
        manager.openProject(project);
        // Lambdas can capture only effectively final locals, so the frame built on the event
        // thread is passed back through this array slot.
        MainFrame[] frame = new MainFrame[1];
        // Sorted keys give a stable order in the labels.toString() failure messages; a class seen
        // twice keeps the text of the later visit.
        Map<String, String> labels = new TreeMap<>();
        // invokeAndWait blocks until the frame is built and the labels are collected, so the map
        // is complete before any assertion reads it.
        SwingUtilities.invokeAndWait(() -> {
            try {
                // what MainCore.runIde builds
                MainSystem context = new MainSystem();
                frame[0] = new MainFrame(context);
                context.setMainForm(frame[0]);
                PluginInitializer.initPlugins();
                frame[0].addDynamicReports();
                frame[0].showMe();
                // what File > Abrir's listeners do with the project its dialog opened
                PropertyChangeEvent opened = new PropertyChangeEvent(this, StorageOpenAction.PROJECT_OPENED, null, project);
                new StorageOpenActionHelper(frame[0], context.getWorkspaceFormManager(), manager).propertyChange(opened);
                new MainFrameOpenActionHelper(frame[0], context).propertyChange(opened);
                // The content pane covers toolbar buttons and the menu bar covers menu items; for
                // an action in both, the menu item's text wins because it is visited second.
                collect(frame[0].getContentPane(), labels);
                collect(frame[0].getMainFormMenuBar(), labels);
            } catch (Exception ex) {
                // Runnable cannot throw checked exceptions; invokeAndWait rethrows this wrapped,
                // which fails the test.
                throw new RuntimeException(ex);
            }
        });
        try {
            // Each check prints the whole map, so a missing or renamed action class shows what was
            // actually found.
            assertEquals("Paralelo", labels.get("MakeParallelAction"), labels.toString());
            assertEquals("Stand-by", labels.get("MakeStandByAction"), labels.toString());
            assertEquals("Fraccionamiento", labels.get("MakeFractionAction"), labels.toString());
            assertEquals("Redundancia", labels.get("MakeRedundantAction"), labels.toString());
            assertEquals("Stockpile", labels.get("MakeStockpileAction"), labels.toString());
            assertEquals("Desagrupar", labels.get("UngroupAction"), labels.toString());

            // Diagramacion > Crear on the open project
            JMenu diagram = frame[0].getMainFormMenuBar().getMenu(1);
            SwingUtilities.invokeAndWait(() -> {
                // getMenuComponents lists items even while the menu is closed; every item whose
                // action is a MakeEquipmentAction is clicked, so a second such item would add a
                // third equipment.
                for (Component item : diagram.getMenuComponents()) {
                    if (item instanceof AbstractButton && ((AbstractButton) item).getAction() instanceof MakeEquipmentAction) {
                        ((AbstractButton) item).doClick();
                    }
                }
            });
            List<String> nicks = new ArrayList<>();
            // Read on the test thread after invokeAndWait returned, so the click's changes to the
            // model are already done.
            for (Subsystem ss : project.getWorkspace().getChain().getRootSubsystem().getChilds()) {
                nicks.add(ss.getNickname());
            }
            assertEquals(Arrays.asList("Equipo_1", "Equipo_2"), nicks);
        } finally {
            // Runs even when an assertion fails, so no window is left open.
            SwingUtilities.invokeAndWait(() -> frame[0].dispose());
            if (!pluginsDirExisted) {
                pluginsDir.delete(); // only when left empty
            }
        }
    }

    /** Text of each button or menu item of the window by the class of its action. */
    private static void collect(Container c, Map<String, String> labels) {
        // A JMenu holds its items in its popup, not as child components, so its items are listed
        // through getMenuComponents.
        for (Component child : c instanceof JMenu ? ((JMenu) c).getMenuComponents() : c.getComponents()) {
            if (child instanceof AbstractButton && ((AbstractButton) child).getAction() != null) {
                labels.put(((AbstractButton) child).getAction().getClass().getSimpleName(), ((AbstractButton) child).getText());
            }
            // Every Swing component is a Container, so the walk reaches nested panels, toolbars
            // and submenus; a JMenu is also a button, so its own action is recorded before its
            // items.
            if (child instanceof Container) {
                collect((Container) child, labels);
            }
        }
    }
}
