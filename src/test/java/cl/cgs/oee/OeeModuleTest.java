/*
 * Tests the OEE module through the suite. The module controller loads modules from the build
 * folder and fires the cl.cgs.oee action, which opens an OeeSuiteFrame. The test then finds the
 * OeePanel inside that frame, sets a 100 h interval and reads the time chart and the report table.
 * Stops are fed in through one Repository shared by every equipment and keyed by nickname. A
 * second test builds a loss-detail subsystem panel directly from a hand-made EffectivenessContext
 * and toggles its alias check. After each UI step, both tests wait on the event queue so that
 * queued Swing work has run before they assert.
 */
package cl.cgs.oee;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import cl.cgs.lib.suitermes.core.SuiteContext;
import cl.cgs.lib.suitermes.util.modules.ModuleMainController;
import cl.cgs.oee.ui.OeeSuiteFrame;
import cl.cgs.rmes.calculators.oee.OeeChartAlg2PanelSubsystem;
import cl.cgs.rmes.calculators.oee.OeePanel;
import cl.cgs.rmes.calculators.oee.OeePoint;
import cl.cgs.rmes.calculators.oee.refactor.EffectivenessCalculateData;
import cl.cgs.rmes.calculators.oee.refactor.EffectivenessCalculateDataByType;
import cl.cgs.rmes.calculators.oee.refactor.EffectivenessContext;
import cl.cgs.rmes.calculators.pareto.sistemic.ParetoSystemicReportPanel;
import cl.cgs.rmes.common.Equipment;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.common.Workspace;
import cl.cgs.rmes.common.simocarf.manager.simocaobjects.FailureModeRf;
import cl.cgs.rmes.historicCore.IntervalFactory;
import cl.cgs.rmes.historicCore.metricRf.MetricSourceLoader;
import cl.cgs.rmes.imported.Tuple;
import cl.cgs.rmes.imported.tupleManagment.TupleType;
import cl.cgs.rmes.imported.tupleManagment.repository.Repository;
import cl.cgs.rmes.plugins.PluginCentral;
import cl.cgs.rmes.plugins.PluginsProperties;
import cl.cgs.rmes.properties.Configuration;
import cl.cgs.rmes.storage.RmesProject;
import cl.cgs.rmes.storage.StorageManager;

import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.Window;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import javax.swing.JFrame;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * OEE module (cl.cgs.oee): its action opens the OEE frame on the open project's plant, in series:
 * the new project's Equipo_1 (no stops), E1 (DCE 80-90 h, MCM 10-15 h) and E2 (MP 60-65 h, DO
 * 30-32 h) over 100 h. Calculated on the screen: possible time 100 - 10 = 90 h, available
 * 90 - 5 - 5 = 80 h, real time 80 - 2 = 78 h; OEE = 78 / 90.
 */
class OeeModuleTest {

    /**
     * Seconds in one hour, because the tuple and interval times here are given in seconds.
     */
    private static final int H = 3600;

    @TempDir
    File tmp;

    /**
     * Builds a stop of the given type at fromH hours lasting durH hours. For example,
     * stop(TupleType.DO, 30, 2) gives a tuple at 108000 s lasting 7200 s.
     */
    private static Tuple stop(TupleType type, int fromH, int durH) {
        Tuple t = new Tuple(fromH * H, durH * H);
        t.setTupleType(type);
        return t;
    }

    @Test
    void oeeOfThePlantOverThePeriod() throws Exception {
        Configuration configuration = new Configuration();
        // The metric definitions come from the test resource metric.txt and are set on the
        // Configuration before it is installed as the global instance.
        configuration.setMetricSource(new MetricSourceLoader().load(getClass().getResourceAsStream("/metric/metric.txt")));
        Configuration.setInstance(configuration);
        PluginCentral.init(new PluginsProperties("target/plugins", false));
        StorageManager manager = new StorageManager(new File(tmp, "storage"));
        manager.reload();
        RmesProject project = manager.createProject("Planta");
        // swap is called before the workspace is taken and filled with equipment.
        project.swap();
        Workspace ws = project.getWorkspace();
        Subsystem plant = ws.getChain().getRootSubsystem();
        ws.addEquipment(plant, new Equipment("E1", "E1"));
        ws.addEquipment(plant, new Equipment("E2", "E2"));
        Repository repository = new Repository("R");
        // Every child, including the new project's Equipo_1, gets an empty tuple list and the
        // shared repository, so an equipment without stops still has a list to read.
        for (Subsystem ss : plant.getChilds()) {
            repository.setTuples(ss.getNickname(), new ArrayList<Tuple>());
            ss.getImportedData().setRepository(repository);
        }
        // The E1 and E2 lists are set after the loop, so their stops replace the empty lists set
        // there.
        repository.setTuples("E1", new ArrayList<>(Arrays.asList(stop(TupleType.MCM, 10, 5), stop(TupleType.DCE, 80, 10))));
        repository.setTuples("E2", new ArrayList<>(Arrays.asList(stop(TupleType.DO, 30, 2), stop(TupleType.MP, 60, 5))));
        SuiteContext ctx = new SuiteContext();
        ctx.setActiveWorkspace(ws);

        ModuleMainController mc = new ModuleMainController(ctx);
        mc.loadModules("target/modules");
        // The action is fired with a null event, and the empty invokeAndWait after it lets the
        // work the action queued run before the frame lock and the windows are checked.
        mc.getAction("cl.cgs.oee").actionPerformed(null);
        EventQueue.invokeAndWait(() -> { });
        assertTrue(ctx.isFrameLockActive());
        OeeSuiteFrame frame = null;
        // Keeps the last displayable OeeSuiteFrame among all windows, so frames already disposed
        // are skipped.
        for (Window w : Window.getWindows()) {
            if (w instanceof OeeSuiteFrame && w.isDisplayable()) {
                frame = (OeeSuiteFrame) w;
            }
        }
        assertNotNull(frame);
        try {
            OeePanel panel = find(frame.getContentPane());
            assertEquals(plant, panel.getContext().getSelectedSubsystem());
            // The interval runs from 0 to 100 h in seconds, matching the stop times set above.
            panel.getContext().setSelectedInterval(IntervalFactory.create(0, 100 * H));
            // what the Calculate button runs once the interval is chosen
            EventQueue.invokeAndWait(() -> panel.getPanelReportView(true));

            double tpos = 0, tdisp = 0;
            // Keeps the end value of the last point coded TPOS and of the last point coded TDISP,
            // and any other point leaves the running values unchanged.
            for (OeePoint p : panel.getPanelReportMain().getOeeChartPanel().getDataset().getPoints()) {
                tpos = "TPOS".equals(p.getCode()) ? p.getEnd() : tpos;
                tdisp = "TDISP".equals(p.getCode()) ? p.getEnd() : tdisp;
            }
            assertEquals(90.0, tpos, 1e-9);
            assertEquals(80.0, tdisp, 1e-9);
            // Row 0, column 1 of the report table holds the OEE as a Double, and 78 over 90 is
            // about 0.8667.
            Object oee = panel.getPanelReportMain().getTable(false).getValueAt(0, 1);
            assertEquals(78.0 / 90.0, (Double) oee, 1e-9);
        } finally {
            OeeSuiteFrame f = frame;
            EventQueue.invokeAndWait(f::dispose);
            // the frame saves the project on windowClosed, an event queued by dispose
            EventQueue.invokeAndWait(() -> { });
        }
    }

    /** The subsystem tab of an MC bar's loss dialog, shown, after its alias check is toggled. */
    @Test
    void aliasToggleShowsTheRebuiltChart() throws Exception {
        // No plug-ins or modules are loaded here, because the panel is built directly on the event
        // thread.
        Configuration.setInstance(new Configuration());
        StorageManager manager = new StorageManager(new File(tmp, "storage"));
        manager.reload();
        RmesProject project = manager.createProject("Planta");
        project.swap();
        Workspace ws = project.getWorkspace();
        Subsystem plant = ws.getChain().getRootSubsystem();
        Equipment e1 = new Equipment("E1", "E1");
        ws.addEquipment(plant, e1);
        EffectivenessContext context = new EffectivenessContext(ws.getChain());
        EffectivenessCalculateDataByType byType = new EffectivenessCalculateDataByType();
        // One MC microevent, for E1 with failure mode F1 and value 5.0, is the only data the panel
        // can chart.
        byType.getTypeToMicroevents().put("MC", new ArrayList<>(Arrays.asList(
                new EffectivenessCalculateDataByType.Microevent(e1, new FailureModeRf("F1"), 5.0))));
        context.setCalculateData(new EffectivenessCalculateData());
        // The data is keyed by the subsystem the panel is opened on, the plant.
        context.getCalculateData().put(plant, byType);
        JFrame frame = new JFrame();
        // A one-element array lets the lambda run on the event thread hand the panel back to the
        // test.
        OeeChartAlg2PanelSubsystem[] panel = new OeeChartAlg2PanelSubsystem[1];
        try {
            EventQueue.invokeAndWait(() -> {
                panel[0] = new OeeChartAlg2PanelSubsystem(frame, context, plant, "MC");
                frame.add(panel[0]);
                frame.setSize(800, 600);
                frame.setVisible(true);
            });
            // Component 0 of the panel is cast to the Pareto report panel and its alias check is
            // clicked. The following empty task lets the layout that the click queues run before
            // the width is read.
            EventQueue.invokeAndWait(() -> ((ParetoSystemicReportPanel) panel[0].getComponent(0)).getCheckGroupAlias().doClick());
            EventQueue.invokeAndWait(() -> { });
            // A positive width shows that the rebuilt component was laid out inside the visible
            // frame.
            assertTrue(panel[0].getComponent(0).getWidth() > 0);
        } finally {
            EventQueue.invokeAndWait(frame::dispose);
        }
    }

    /**
     * Depth-first search, starting with c itself, for the first OeePanel in the component tree,
     * returning null if none is found. A child subtree that holds one is searched twice, once for
     * the test and once for the return.
     */
    private static OeePanel find(Container c) {
        if (c instanceof OeePanel) {
            return (OeePanel) c;
        }
        for (Component child : c.getComponents()) {
            if (child instanceof Container && find((Container) child) != null) {
                return find((Container) child);
            }
        }
        return null;
    }
}
