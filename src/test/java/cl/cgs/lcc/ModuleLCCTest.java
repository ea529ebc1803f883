/*
 * Tests the life-cycle cost module. The first test loads the modules through the suite's
 * controller and fires the module's action on a project with two equipments. It finds the plant
 * window inside the LCC frame, enters costs per equipment, propagates on the event thread and
 * checks the plant totals, disposing of the frame in a finally block. The other two tests build
 * the simulated curve configuration of one equipment, with and without stored stops, and check the
 * repair and between-stop times derived from them.
 */
package cl.cgs.lcc;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import cl.cgs.lcc.data.parameters.config.LCCParameters;
import cl.cgs.lcc.data.scenario.simulated.configuration.LCCSimulatedSystemCurveConfiguration;
import cl.cgs.lcc.gui.main.window.LCCWindowManager;
import cl.cgs.lcc.gui.suite.LCCMainFrame;
import cl.cgs.lcc.gui.suite.LCCMainInternalFrame;
import cl.cgs.lib.suitermes.core.SuiteContext;
import cl.cgs.lib.suitermes.util.modules.ModuleMainController;
import cl.cgs.rmes.common.Equipment;
import cl.cgs.rmes.common.Workspace;
import cl.cgs.rmes.imported.Tuple;
import cl.cgs.rmes.imported.tupleManagment.TupleType;
import cl.cgs.rmes.imported.tupleManagment.repository.Repository;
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
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Life-cycle cost module (cl.cgs.lcc): its action opens the LCC frame on the open project's plant
 * (E1, E2); costs entered for the equipments and propagated roll up to the plant: supplies 3 + 5,
 * fixed assets 1000 + 250 installations (E1) + 400 (E2).
 */
class ModuleLCCTest {

    /**
     * Each test gets a fresh directory, so each builds its own storage and project.
     */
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
        // Passing null works because the field is static; nothing here resets it, so it stays set
        // for later tests in the same run.
        initialized.set(null, true);
        StorageManager manager = new StorageManager(new File(tmp, "storage"));
        manager.reload();
        RmesProject project = manager.createProject("Planta");
        project.swap();
        Workspace ws = project.getWorkspace();
        Equipment e1 = new Equipment("E1", "E1"), e2 = new Equipment("E2", "E2");
        ws.addEquipment(ws.getChain().getRootSubsystem(), e1);
        ws.addEquipment(ws.getChain().getRootSubsystem(), e2);
        // The module reads the plant from the suite context, so the workspace must be active
        // before the action fires.
        SuiteContext ctx = new SuiteContext();
        ctx.setActiveWorkspace(ws);

        ModuleMainController mc = new ModuleMainController(ctx);
        // Modules are loaded from the built jars before getAction can find "cl.cgs.lcc".
        mc.loadModules("target/modules");
        mc.getAction("cl.cgs.lcc").actionPerformed(null);
        // An empty task on the event queue waits until the work queued by the action has run, so
        // the frame and its lock are in place before the checks.
        EventQueue.invokeAndWait(() -> { });
        assertTrue(ctx.isFrameLockActive());
        LCCMainFrame frame = LCCWindowManager.getMainFrame();
        // The try block ensures the frame is disposed even when an assertion fails.
        try {
            LCCMainInternalFrame plantWindow = find(frame.getMainPanel());
            // The parameters come from a static getter, so they are shared by the windows of the
            // frame.
            LCCParameters p = LCCMainInternalFrame.getParameters();
            p.getSystemParameters(e1).getCostQuantitySupplies().setCost(3);
            p.getSystemParameters(e2).getCostQuantitySupplies().setCost(5);
            p.getSystemParameters(e1).getCostFixedAsset().setValorActualEquipos(1000);
            p.getSystemParameters(e1).getCostFixedAsset().setValorInstalaciones(250);
            p.getSystemParameters(e2).getCostFixedAsset().setValorActualEquipos(400);
            // Propagation runs on the event thread, and invokeAndWait blocks until the totals are
            // updated.
            EventQueue.invokeAndWait(plantWindow::propagate);

            // Supplies add up to 3 + 5 = 8. Fixed assets add up to 1000 + 250 + 400 = 1650.
            assertEquals(8, p.getCostosInsumosPlanta(), 1e-9);
            assertEquals(1650, p.getCostoValorActivoFijoPlanta(), 1e-9);
        } finally {
            EventQueue.invokeAndWait(frame::dispose);
        }
    }

    @Test
    void simulatedRepairTimesAreTheMeanStopsInHours() throws Exception {
        Configuration.setInstance(new Configuration());
        StorageManager manager = new StorageManager(new File(tmp, "storage"));
        manager.reload();
        RmesProject project = manager.createProject("Planta");
        project.swap();
        Workspace ws = project.getWorkspace();
        Equipment e1 = new Equipment("E1", "E1");
        ws.addEquipment(ws.getChain().getRootSubsystem(), e1);
        // MC stops of 2 h and 4 h, unplanned operational stops of 1 h and 3 h
        Repository repository = new Repository("R");
        // The stops are MCM 10 to 12 h, DONP 30 to 31 h, MCM 60 to 64 h and DONP 80 to 83 h.
        repository.setTuples("E1", new ArrayList<>(Arrays.asList(stop(TupleType.MCM, 10, 2),
                stop(TupleType.DONP, 30, 1), stop(TupleType.MCM, 60, 4), stop(TupleType.DONP, 80, 3))));
        e1.getImportedData().setRepository(repository);

        LCCSimulatedSystemCurveConfiguration config = new LCCSimulatedSystemCurveConfiguration(e1, ws.getChain());

        // The MC repair time is (2 + 4) / 2 = 3 h, and the DONP repair time is (1 + 3) / 2 = 2 h.
        assertEquals(3, config.getMttrMC(), 1e-9);
        assertEquals(2, config.getMttrDonp(), 1e-9);
        // DONP gaps of 18 h (12 to 30) and 49 h (31 to 80)
        assertEquals(33.5, config.getMtbfDonp(), 1e-9);
    }

    @Test
    void anEquipmentWithoutStopsGetsTheDefaultRepairTimes() throws Exception {
        Configuration.setInstance(new Configuration());
        StorageManager manager = new StorageManager(new File(tmp, "storage"));
        manager.reload();
        RmesProject project = manager.createProject("Planta");
        project.swap();
        Workspace ws = project.getWorkspace();
        Equipment e1 = new Equipment("E1", "E1");
        ws.addEquipment(ws.getChain().getRootSubsystem(), e1);

        LCCSimulatedSystemCurveConfiguration config = new LCCSimulatedSystemCurveConfiguration(e1, ws.getChain());

        // With no stops the MC repair time is 1 h, and no failure modes are built.
        assertEquals(1, config.getMttrMC(), 1e-9);
        assertTrue(config.getFailureMode().getFailureModes().isEmpty());
    }

    private static Tuple stop(TupleType type, int fromH, int durH) {
        Tuple t = new Tuple(fromH * 3600, durH * 3600);
        t.setTupleType(type);
        return t;
    }

    /**
     * Searches the component tree depth first, in component order, and returns the first
     * LCCMainInternalFrame found, or null when there is none.
     */
    private static LCCMainInternalFrame find(Container c) {
        for (Component child : c.getComponents()) {
            if (child instanceof LCCMainInternalFrame) {
                return (LCCMainInternalFrame) child;
            }
            // A child container is searched recursively; its result is returned only when it found
            // a frame, otherwise the loop goes on to the next sibling.
            if (child instanceof Container && find((Container) child) != null) {
                return find((Container) child);
            }
        }
        return null;
    }
}
