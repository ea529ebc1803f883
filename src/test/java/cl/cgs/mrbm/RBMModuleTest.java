/*
 * Drives the RBM module end to end: a project is written to a temporary storage folder and then
 * read back through a second storage manager. Two equipment are added under its plant, the modules
 * are loaded and the RBM action is fired. The opened frame is found among the live windows and
 * searched for the measurement parameters panel, whose rows and per-equipment measures are
 * checked. The shared SuiteContext's frame lock must be on while the frame shows and off once it
 * is disposed, with the event queue drained after each step.
 */
package cl.cgs.mrbm;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import cl.cgs.lib.suitermes.core.SuiteContext;
import cl.cgs.lib.suitermes.util.modules.ModuleMainController;
import cl.cgs.mrbm.gui.RbmMainFrame;
import cl.cgs.mrbm.gui.configpanel.MeasureParametersConfigTablePanel;
import cl.cgs.rmes.common.Equipment;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.common.Workspace;
import cl.cgs.rmes.ide.main.WorkspaceForm;
import cl.cgs.rmes.plugins.PluginCentral;
import cl.cgs.rmes.plugins.PluginsProperties;
import cl.cgs.rmes.properties.Configuration;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.storage.RmesProject;
import cl.cgs.rmes.storage.StorageManager;

import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.Window;
import java.io.File;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * RBM module (cl.cgs.mrbm): its action opens the RBM frame on the open project's plant, showing the
 * plant's workspace and its configuration screen; the measurement parameters table lists the five
 * measure kinds (Termografía, Temperatura, Presión, Sonido, Vibración) for every equipment of the
 * plant: Equipo_1 of the new project, E1 and E2, so 3 x 5 = 15 rows. Closing the frame frees the
 * suite's frame lock.
 */
class RBMModuleTest {

    /**
     * JUnit makes a fresh folder for each test and removes it afterwards, so the storage folder
     * always starts empty.
     */
    @TempDir
    File tmp;

    @Test
    void opensOnThePlantWithFiveMeasuresPerEquipment() throws Exception {
        // The configuration and the plug-in registry are static singletons, so they are reset
        // first and the module sees default settings and the jars under target/plugins.
        Configuration.setInstance(new Configuration());
        PluginCentral.init(new PluginsProperties("target/plugins", false));
        // This manager only writes the project "Planta" into the folder and is not used
        // afterwards.
        StorageManager creator = new StorageManager(new File(tmp, "storage"));
        creator.reload();
        creator.createProject("Planta");
        // opened from disk, as the suite's open action does
        StorageManager manager = new StorageManager(new File(tmp, "storage"));
        manager.reload();
        RmesProject project = manager.getProject("Planta");
        manager.openProject(project);
        Workspace ws = project.getWorkspace();
        Subsystem plant = ws.getChain().getRootSubsystem();
        // Each equipment gets default display data and is attached directly under the root
        // subsystem of the opened project's chain.
        Equipment e1 = new Equipment("E1", "E1"), e2 = new Equipment("E2", "E2");
        for (Equipment e : new Equipment[] { e1, e2 }) {
            e.setDisplayData(Utilities.defaultDisplayData(e));
            ws.addEquipment(plant, e);
        }
        // The context hands the active workspace to the module and holds the frame lock that the
        // assertions below read.
        SuiteContext ctx = new SuiteContext();
        ctx.setActiveWorkspace(ws);

        ModuleMainController mc = new ModuleMainController(ctx);
        mc.loadModules("target/modules");
        // The action is looked up by module id and fired by hand, so a null event is passed.
        mc.getAction("cl.cgs.mrbm").actionPerformed(null);
        // An empty task run with invokeAndWait finishes only after every event queued before it,
        // including any the action posted.
        EventQueue.invokeAndWait(() -> { });
        assertTrue(ctx.isFrameLockActive());
        RbmMainFrame frame = null;
        // Only a showing RbmMainFrame is taken; if several were showing, the last one listed would
        // win.
        for (Window w : Window.getWindows()) {
            if (w instanceof RbmMainFrame && w.isShowing()) {
                frame = (RbmMainFrame) w;
            }
        }
        assertNotNull(frame);
        try {
            // The desktop's first internal frame must be the workspace form; any other type there
            // fails the cast.
            assertEquals(ws, ((WorkspaceForm) frame.getDesktopPane().getAllFrames()[0]).getWorkspace());
            MeasureParametersConfigTablePanel table = find(frame.getContentPane());
            assertEquals(15, table.getTableModel().getRowCount());
            // The map is keyed by equipment, so E1 alone maps to its five measures.
            assertEquals(5, table.getMsSsMap().get(e1).size());
        } finally {
            // Disposing on the event thread inside finally closes the frame even when an assertion
            // fails.
            EventQueue.invokeAndWait(frame::dispose);
        }
        // Lets the events queued by dispose run before the lock is checked.
        EventQueue.invokeAndWait(() -> { });
        assertFalse(ctx.isFrameLockActive());
    }

    /**
     * Depth-first search of the component tree that returns the first panel met in component
     * order, or null when there is none.
     */
    private static MeasureParametersConfigTablePanel find(Container c) {
        for (Component child : c.getComponents()) {
            if (child instanceof MeasureParametersConfigTablePanel) {
                return (MeasureParametersConfigTablePanel) child;
            }
            // A child container that holds the panel is searched a second time to return the
            // match.
            if (child instanceof Container && find((Container) child) != null) {
                return find((Container) child);
            }
        }
        return null;
    }
}
