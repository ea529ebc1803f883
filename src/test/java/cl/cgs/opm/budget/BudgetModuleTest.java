package cl.cgs.opm.budget;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import cl.cgs.lib.suitermes.core.SuiteContext;
import cl.cgs.lib.suitermes.util.modules.ModuleMainController;
import cl.cgs.opm.budget.data.BudgetDataController;
import cl.cgs.opm.budget.ide.module.BudgetMainFrame;
import cl.cgs.opm.budget.table.listtable.common.panel.BudgetListTablePanel;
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
import cl.cgs.rmes.utilities.Keys;

import java.awt.EventQueue;
import java.awt.Frame;
import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.GregorianCalendar;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Budget module (cl.cgs.budget): its action opens the budget frame on the open project's plant
 * (E1). E1 stops this year MC 2 h on 1 Feb, MP 3 h on 10 Mar and MC 1 h on 15 Mar; the real
 * figures the frame computes count 3 stops in the year, 2 of them in March; E2's MC 1 h on 31 Jan
 * counts in January. An approved budget with one
 * stop of 74.4 h in May (744 h) gives E1 90% availability in May, 100% in January and June.
 */
class BudgetModuleTest {

    /**
     * Milliseconds per hour: in this test a Tuple takes a Date and a duration in milliseconds.
     */
    private static final long HOUR = 3600_000L;

    @TempDir
    File tmp;

    private static Tuple stop(TupleType type, int month, int day, int hours) {
        // GregorianCalendar months start at 0, so month 1 is February; every stop begins at 08:00
        // in BudgetDataController.year.
        Tuple t = new Tuple(new GregorianCalendar(BudgetDataController.year, month, day, 8, 0, 0).getTime(), hours * HOUR);
        t.setTupleType(type);
        return t;
    }

    @Test
    void frameOpensOnThePlantAndCountsTheYearsStops() throws Exception {
        Configuration.setInstance(new Configuration());
        PluginCentral.init(new PluginsProperties("target/plugins", false));
        // the suite has loaded the plug-ins before any module runs
        Field initialized = PluginInitializer.class.getDeclaredField("initialized");
        initialized.setAccessible(true);
        initialized.set(null, true);
        StorageManager manager = new StorageManager(new File(tmp, "storage"));
        manager.reload();
        RmesProject project = manager.createProject("Planta");
        project.swap();
        Workspace ws = project.getWorkspace();
        Equipment e1 = new Equipment("E1", "E1");
        ws.addEquipment(ws.getChain().getRootSubsystem(), e1);
        Repository repository = new Repository("R");
        // 1 Feb MC 2 h, 10 Mar MP 3 h and 15 Mar MC 1 h: three stops, two of them in March (month
        // 2).
        repository.setTuples("E1", new ArrayList<>(Arrays.asList(stop(TupleType.MCM, 1, 1, 2),
                stop(TupleType.MP, 2, 10, 3), stop(TupleType.MCM, 2, 15, 1))));
        e1.getImportedData().setRepository(repository);
        Equipment e2 = new Equipment("E2", "E2");
        ws.addEquipment(ws.getChain().getRootSubsystem(), e2);
        // E2 shares the repository under its own nick; month 0, day 31 is 31 January.
        repository.setTuples("E2", new ArrayList<>(Arrays.asList(stop(TupleType.MCM, 0, 31, 1))));
        e2.getImportedData().setRepository(repository);
        SuiteContext ctx = new SuiteContext();
        ctx.setActiveWorkspace(ws);

        ModuleMainController mc = new ModuleMainController(ctx);
        mc.loadModules("target/modules");
        mc.getAction("cl.cgs.budget").actionPerformed(null);
        EventQueue.invokeAndWait(() -> { });
        assertTrue(ctx.isFrameLockActive());
        BudgetMainFrame frame = null;
        for (Frame f : Frame.getFrames()) {
            if (f instanceof BudgetMainFrame && f.isVisible()) {
                frame = (BudgetMainFrame) f;
            }
        }
        assertNotNull(frame);
        try {
            assertSame(ws.getChain().getRootSubsystem(), BudgetDataController.getRoot());
            EventQueue.invokeAndWait(frame::calcularReal);
            BudgetListTablePanel detenciones = BudgetDataController.getTablePanel(Keys.Detenciones);
            assertEquals(3, detenciones.getAcumulado(e1).getReal(), 1e-9);
            // Month index 2 is March: the MP of the 10th and the MC of the 15th.
            assertEquals(2, detenciones.getMonth(e1, 2).getReal(), 1e-9);
            assertEquals(1, detenciones.getMonth(e2, 0).getReal(), 1e-9);

            // the approved budget: one stop of E1 in May; January and June stay fully available
            File budget = new File(tmp, "budget.csv");
            // Line format nick;start ms;duration ms;type. 744 * HOUR / 10 is 74.4 h, a tenth of
            // May's 31 × 24 = 744 h, so May's availability is 90%.
            Files.write(budget.toPath(), ("E1;" + stop(TupleType.MCM, 4, 10, 0).getFromAsDate().getTime() + ";"
                    + (744 * HOUR / 10) + ";MCM\n").getBytes());
            BudgetMainFrame shown = frame;
            EventQueue.invokeAndWait(() -> shown.calcularAprobado(budget));
            BudgetListTablePanel disponibilidad = BudgetDataController.getTablePanel(Keys.Disponibilidad);
            // Months with no approved stop stay at 100%.
            assertEquals(100, disponibilidad.getMonth(e1, 0).getAprobado(), 1e-9);
            assertEquals(90, disponibilidad.getMonth(e1, 4).getAprobado(), 1e-9);
            assertEquals(100, disponibilidad.getMonth(e1, 5).getAprobado(), 1e-9);
        } finally {
            EventQueue.invokeAndWait(frame::dispose);
        }
    }
}
