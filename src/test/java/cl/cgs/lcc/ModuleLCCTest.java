package cl.cgs.lcc;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import cl.cgs.lcc.data.parameters.config.LCCParameters;
import cl.cgs.lcc.gui.main.window.LCCWindowManager;
import cl.cgs.lcc.gui.suite.LCCMainFrame;
import cl.cgs.lcc.gui.suite.LCCMainInternalFrame;
import cl.cgs.lib.suitermes.core.SuiteContext;
import cl.cgs.lib.suitermes.util.modules.ModuleMainController;
import cl.cgs.rmes.common.Equipment;
import cl.cgs.rmes.common.Workspace;
import cl.cgs.rmes.plugins.PluginCentral;
import cl.cgs.rmes.plugins.PluginInitializer;
import cl.cgs.rmes.plugins.PluginsProperties;
import cl.cgs.rmes.properties.Configuration;
import cl.cgs.rmes.storage.RmesProject;
import cl.cgs.rmes.storage.StorageManager;

import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.io.File;
import java.lang.reflect.Field;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Life-cycle cost module (cl.cgs.lcc): its action opens the LCC frame on the open project's plant
 * (E1, E2); costs entered for the equipments and propagated roll up to the plant: supplies 3 + 5,
 * fixed assets 1000 + 250 installations (E1) + 400 (E2).
 */
class ModuleLCCTest {

    @TempDir
    File tmp;

    @Test
    void plantCostsAreTheSumOfTheEquipmentCosts() throws Exception {
        Configuration.setInstance(new Configuration());
        PluginCentral.init(new PluginsProperties("target/plugins", false));
        // the suite's start (PluginInitializer.initPlugins) has loaded the plug-ins before any module
        // runs; marked so here, or the LCC frame would load them again from ./plugins
        Field initialized = PluginInitializer.class.getDeclaredField("initialized");
        initialized.setAccessible(true);
        initialized.set(null, true);
        StorageManager manager = new StorageManager(new File(tmp, "storage"));
        manager.reload();
        RmesProject project = manager.createProject("Planta");
        project.swap();
        Workspace ws = project.getWorkspace();
        Equipment e1 = new Equipment("E1", "E1"), e2 = new Equipment("E2", "E2");
        ws.addEquipment(ws.getChain().getRootSubsystem(), e1);
        ws.addEquipment(ws.getChain().getRootSubsystem(), e2);
        SuiteContext ctx = new SuiteContext();
        ctx.setActiveWorkspace(ws);

        ModuleMainController mc = new ModuleMainController(ctx);
        mc.loadModules("target/modules");
        mc.getAction("cl.cgs.lcc").actionPerformed(null);
        EventQueue.invokeAndWait(() -> { });
        assertTrue(ctx.isFrameLockActive());
        LCCMainFrame frame = LCCWindowManager.getMainFrame();
        try {
            LCCMainInternalFrame plantWindow = find(frame.getMainPanel());
            LCCParameters p = LCCMainInternalFrame.getParameters();
            p.getSystemParameters(e1).getCostQuantitySupplies().setCost(3);
            p.getSystemParameters(e2).getCostQuantitySupplies().setCost(5);
            p.getSystemParameters(e1).getCostFixedAsset().setValorActualEquipos(1000);
            p.getSystemParameters(e1).getCostFixedAsset().setValorInstalaciones(250);
            p.getSystemParameters(e2).getCostFixedAsset().setValorActualEquipos(400);
            EventQueue.invokeAndWait(plantWindow::propagate);

            assertEquals(8, p.getCostosInsumosPlanta(), 1e-9);
            assertEquals(1650, p.getCostoValorActivoFijoPlanta(), 1e-9);
        } finally {
            EventQueue.invokeAndWait(frame::dispose);
        }
    }

    private static LCCMainInternalFrame find(Container c) {
        for (Component child : c.getComponents()) {
            if (child instanceof LCCMainInternalFrame) {
                return (LCCMainInternalFrame) child;
            }
            if (child instanceof Container && find((Container) child) != null) {
                return find((Container) child);
            }
        }
        return null;
    }
}
