package cl.cgs.opm;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import cl.cgs.lib.suitermes.core.SuiteContext;
import cl.cgs.lib.suitermes.util.modules.ModuleMainController;
import cl.cgs.opm.core.elements.systems.nodes.OPMSystem;
import cl.cgs.opm.ide.dialog.main.OPMMainFrame;
import cl.cgs.opm.ide.tables.treetable.TreeCategorizeTable;
import cl.cgs.rmes.common.Equipment;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.common.Workspace;
import cl.cgs.rmes.ide.treeTableRefactor.model.ATTModel;
import cl.cgs.rmes.plugins.PluginCentral;
import cl.cgs.rmes.plugins.PluginInitializer;
import cl.cgs.rmes.plugins.PluginsProperties;
import cl.cgs.rmes.properties.Configuration;
import cl.cgs.rmes.storage.RmesProject;
import cl.cgs.rmes.storage.StorageManager;

import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.Window;
import java.io.File;
import java.lang.reflect.Field;
import java.util.TreeSet;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Maintenance planning simulation module (cl.cgs.opm, the suite's PSIM): its action opens the OPM
 * frame on the open project's plant, whose first step lists the plant and its equipments
 * (the new project's Equipo_1, E1 and E2) to be categorized. The simulation's availability is not
 * checked: the metric calculator it reads (SsMetricCalculator) is still a stand-in returning null.
 */
class OPMModuleTest {

    @TempDir
    File tmp;

    @Test
    void frameOpensOnTheProjectPlant() throws Exception {
        Configuration.setInstance(new Configuration());
        PluginCentral.init(new PluginsProperties("target/plugins", false));
        // the suite's start (PluginInitializer.initPlugins) has loaded the plug-ins before any module runs
        Field initialized = PluginInitializer.class.getDeclaredField("initialized");
        initialized.setAccessible(true);
        initialized.set(null, true);
        StorageManager manager = new StorageManager(new File(tmp, "storage"));
        manager.reload();
        RmesProject project = manager.createProject("Planta");
        project.swap();
        Workspace ws = project.getWorkspace();
        Subsystem plant = ws.getChain().getRootSubsystem();
        ws.addEquipment(plant, new Equipment("E1", "E1"));
        ws.addEquipment(plant, new Equipment("E2", "E2"));
        SuiteContext ctx = new SuiteContext();
        ctx.setActiveWorkspace(ws);

        ModuleMainController mc = new ModuleMainController(ctx);
        mc.loadModules("target/modules");
        mc.getAction("cl.cgs.opm").actionPerformed(null);
        EventQueue.invokeAndWait(() -> { });
        assertTrue(ctx.isFrameLockActive());
        OPMMainFrame frame = null;
        for (Window w : Window.getWindows()) {
            if (w instanceof OPMMainFrame && w.isShowing()) {
                frame = (OPMMainFrame) w;
            }
        }
        assertNotNull(frame);
        try {
            TreeCategorizeTable table = find(frame.getContentPane());
            assertNotNull(table);
            ATTModel<?> model = table.getTreeTableModel();
            assertEquals(plant, ((OPMSystem) model.getRoot()).getOriginalSystem());
            TreeSet<String> rows = new TreeSet<>();
            for (Object node : model.getShowList()) {
                rows.add(((OPMSystem) node).getNickName());
            }
            assertEquals("[E1, E2, Equipo_1, Planta]", rows.toString());
        } finally {
            EventQueue.invokeAndWait(frame::dispose);
        }
    }

    private static TreeCategorizeTable find(Container c) {
        for (Component child : c.getComponents()) {
            if (child instanceof TreeCategorizeTable) {
                return (TreeCategorizeTable) child;
            }
            if (child instanceof Container && find((Container) child) != null) {
                return find((Container) child);
            }
        }
        return null;
    }
}
