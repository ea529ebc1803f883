/*
 * Three checks of the KPI cluster module. The first loads the packaged module through
 * ModuleMainController, opens its screen and drives the "+" dialog on the event thread. The second
 * feeds a hand-built cluster node into the jackknife plot panel. The third checks the OEE view's
 * title against the KPI recomputed from its own chart dataset. Each test installs its own global
 * Configuration. The helpers shown, waitFor and find read the Swing tree and windows the module
 * opens.
 */
package cl.cgs.kpicluster;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import cl.cgs.kpicluster.uicore.main.KpiClusterMainAddClusterDialog;
import cl.cgs.kpicluster.uicore.main.KpiClusterMainDialog;
import cl.cgs.kpicluster.uicore.main.KpiClusterMainPanel;
import cl.cgs.kpicluster.uicore.report.jk.KpiClusterLosJkPlotPanel;
import cl.cgs.lib.suitermes.core.SuiteContext;
import cl.cgs.lib.suitermes.util.modules.ModuleMainController;
import cl.cgs.rmes.calculators.oee.OeePanelReportView;
import cl.cgs.rmes.calculators.oee.refactor.EffectivenessCalculateData;
import cl.cgs.rmes.calculators.oee.refactor.EffectivenessCalculateDataByType;
import cl.cgs.rmes.calculators.oee.refactor.EffectivenessCalculator;
import cl.cgs.rmes.calculators.oee.refactor.EffectivenessContext;
import cl.cgs.rmes.calculators.kpicluster.KpiClusterContext;
import cl.cgs.rmes.calculators.kpicluster.KpiClusterKpis;
import cl.cgs.rmes.calculators.kpicluster.KpiClusterLosNode;
import cl.cgs.rmes.calculators.kpicluster.KpiClusterNodeData;
import cl.cgs.rmes.calculators.kpicluster.KpiClusterUnitNode;
import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.common.Equipment;
import cl.cgs.rmes.common.LinearMachine;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.common.Workspace;
import cl.cgs.rmes.historicCore.IntervalFactory;
import cl.cgs.rmes.historicCore.metricRf.MeanTimesCategory;
import cl.cgs.rmes.ide.listReportSelector.models.ListOfSubsystems;
import cl.cgs.rmes.plugins.PluginCentral;
import cl.cgs.rmes.plugins.PluginsProperties;
import cl.cgs.rmes.properties.Configuration;
import cl.cgs.rmes.storage.RmesProject;
import cl.cgs.rmes.storage.StorageManager;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.RmesNumberFormat;

import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.Window;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.JTree;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * KPI cluster module (cl.cgs.kpicluster): its action opens the KPI cluster screen on the open
 * project. Its "+" offers the project's lists of subsystems, Flota A (E1, E2) and Flota B (E3);
 * taken all, the cluster tree shows them with their unit counts, "Flota A (2)" and "Flota B (1)".
 */
class KpiClusterModuleTest {

    /**
     * JUnit gives each test a fresh temporary directory, so the storage and project a test creates
     * are discarded after it.
     */
    @TempDir
    File tmp;

    @Test
    void screenShowsTheProjectClusters() throws Exception {
        // A new global configuration is installed before the plugins, storage and module are built
        // on top of it.
        Configuration.setInstance(new Configuration());
        PluginCentral.init(new PluginsProperties("target/plugins", false));
        // The storage is rooted in the temporary directory and reloaded before a project is
        // created in it.
        StorageManager manager = new StorageManager(new File(tmp, "storage"));
        manager.reload();
        RmesProject project = manager.createProject("Planta");
        project.swap();
        Workspace ws = project.getWorkspace();
        Subsystem plant = ws.getChain().getRootSubsystem();
        // All three equipments hang directly under the chain's root subsystem, so each list below
        // names them without any intermediate level.
        Equipment e1 = new Equipment("E1", "E1"), e2 = new Equipment("E2", "E2"), e3 = new Equipment("E3", "E3");
        for (Equipment e : Arrays.asList(e1, e2, e3)) {
            ws.addEquipment(plant, e);
        }
        ListOfSubsystems a = new ListOfSubsystems("Flota A"), b = new ListOfSubsystems("Flota B");
        a.getData().addAll(Arrays.asList(e1, e2));
        b.getData().add(e3);
        // The lists are installed as a mutable ArrayList copy, in the order A then B that the tree
        // is expected to keep.
        ws.getChain().setListOfSubsystems(new ArrayList<>(Arrays.asList(a, b)));
        SuiteContext ctx = new SuiteContext();
        // The module's action works on the context's active workspace, so the project built above
        // must be set here before the action runs.
        ctx.setActiveWorkspace(ws);

        ModuleMainController mc = new ModuleMainController(ctx);
        // Modules are loaded from the build output and looked up by the module id
        // "cl.cgs.kpicluster"; actionPerformed receives a null event.
        mc.loadModules("target/modules");
        mc.getAction("cl.cgs.kpicluster").actionPerformed(null);
        // The dialog may still be opening on the event thread when the action call returns, so the
        // test polls until it shows.
        KpiClusterMainDialog dialog = waitFor(KpiClusterMainDialog.class);
        try {
            KpiClusterMainPanel panel = find(dialog, KpiClusterMainPanel.class, null);
            // Before any cluster is added, the root has no children.
            assertEquals(0, shown(panel.getTree()).size());
            // "+": every list of the project, accepted
            EventQueue.invokeLater(find(panel, AbstractButton.class, "+")::doClick);
            KpiClusterMainAddClusterDialog adding = waitFor(KpiClusterMainAddClusterDialog.class);
            EventQueue.invokeAndWait(() -> {
                find(adding, AbstractButton.class, Keys.get("Todos")).doClick();
                find(adding, AbstractButton.class, Keys.get("Aceptar")).doClick();
            });
            // An empty task waits until the events queued by "Aceptar" have run, so the tree is
            // read only after it is updated.
            EventQueue.invokeAndWait(() -> { });
            // The count in parentheses is each list's number of units: E1 and E2 in Flota A, E3 in
            // Flota B.
            assertEquals(Arrays.asList("Flota A (2)", "Flota B (1)"), shown(panel.getTree()));
        } finally {
            // The dialog is disposed even when an assertion fails, so it cannot stay open into
            // later tests.
            EventQueue.invokeAndWait(dialog::dispose);
        }
    }

    /**
     * The jackknife plot of one cluster (one truck: 100 h calendar, 2 failures in 10 h) has one
     * row; an update with no cluster left empties its table.
     */
    @Test
    void jackknifeTableEmptiesWhenNoClusterIsLeft() throws Exception {
        Configuration conf = new Configuration();
        // The same configuration object is passed to KpiClusterContext, so context and global
        // instance agree.
        Configuration.setInstance(conf);
        LinearMachine plant = new LinearMachine("Flota", "F", true);
        Equipment c1 = new Equipment("Camion 1", "C1");
        plant.addSubsystem(c1);
        KpiClusterContext context = new KpiClusterContext(new Chain(plant), conf);
        KpiClusterKpis kpis = context.getKpis();
        KpiClusterNodeData data = new KpiClusterNodeData(1, context);
        // Slots are addressed by the indices that the context's KPI set hands out: calendar 100,
        // failure time 10, failure count 2.
        data.setValue(100, kpis.getCalendarTimeIndex(), -1);
        data.setValue(10, kpis.getCategoryTimeIndex(MeanTimesCategory.FAILURES), -1);
        data.setValue(2, kpis.getCategoryCountIndex(MeanTimesCategory.FAILURES), -1);
        KpiClusterUnitNode unit = new KpiClusterUnitNode(c1);
        unit.setData(data);
        KpiClusterLosNode los = new KpiClusterLosNode(new ListOfSubsystems("Flota A"));
        los.addNode(unit);
        // The cluster node and its single unit share one data object, so both carry the same
        // figures.
        los.setData(data);

        KpiClusterLosJkPlotPanel panel = new KpiClusterLosJkPlotPanel(null, context);
        // The table is looked up once and read after each update, so both assertions rely on the
        // panel refreshing this same JTable.
        JTable table = find(panel, JTable.class, null);
        panel.setLosNodes(new ArrayList<>(Arrays.asList(los)));
        panel.updateForm();
        assertEquals(1, table.getRowCount());
        panel.setLosNodes(new ArrayList<>());
        panel.updateForm();
        assertEquals(0, table.getRowCount());
    }

    /**
     * The OEE view of a cluster's truck (100 h calendar, 10 h MC), updated once by calendar time,
     * shows in its title the OEE its chart and KPI table give.
     */
    @Test
    void oeeViewTitleShowsTheKpiOfTheCalendarTimeUpdate() throws Exception {
        Configuration.setInstance(new Configuration());
        StorageManager manager = new StorageManager(new File(tmp, "storage"));
        manager.reload();
        RmesProject project = manager.createProject("Flota");
        project.swap();
        Workspace ws = project.getWorkspace();
        Equipment c1 = new Equipment("Camion 1", "C1");
        ws.addEquipment(ws.getChain().getRootSubsystem(), c1);
        EffectivenessCalculateDataByType types = new EffectivenessCalculateDataByType();
        types.put("MC", 10);
        EffectivenessCalculateData cdata = new EffectivenessCalculateData();
        cdata.put(c1, types);
        EffectivenessContext model = new EffectivenessContext(ws.getChain());
        model.setSelectedReport(model.getReportManager().getReportOee());
        model.setSelectedSubsystem(c1);
        model.setCalculateData(cdata);
        // The interval is in seconds: 0 to 100 × 3600, which is 100 h.
        model.setSelectedInterval(IntervalFactory.create(0, 100 * 3600));

        OeePanelReportView view = new OeePanelReportView(null, model);
        view.updateFormCalendarTime(100);
        // The KPI is recomputed independently from the dataset the chart is showing, then compared
        // with the title.
        double kpi = new EffectivenessCalculator().calculateKpi(view.getOeeChartPanel().getDataset());
        // Requiring a positive value stops a zero KPI from matching a title that merely shows
        // zero.
        assertTrue(kpi > 0, "kpi " + kpi);
        String title = view.getOeeChartPanel().getChart().getTitle().getText();
        // The ": " before and the space after ensure the formatted KPI appears as a whole value,
        // not as part of a longer number.
        assertTrue(title.contains(": " + RmesNumberFormat.format2(4, true, kpi) + " "), title);
    }

    /** The text the tree's renderer gives each cluster row. */
    private static List<String> shown(JTree tree) {
        // Only the root's direct children are read, one row per cluster, in model order.
        List<String> rows = new ArrayList<>();
        Object root = tree.getModel().getRoot();
        for (int i = 0; i < tree.getModel().getChildCount(root); i++) {
            Object node = tree.getModel().getChild(root, i);
            // The renderer is called as for an unselected, collapsed, unfocused row at index i,
            // and its component is cast to JLabel to read the text.
            rows.add(((JLabel) tree.getCellRenderer().getTreeCellRendererComponent(tree, node, false, false,
                    false, i, false)).getText());
        }
        return rows;
    }

    /** The showing window of the type (the module opens its modal dialogs from the event thread). */
    private static <T extends Window> T waitFor(Class<T> type) throws InterruptedException {
        // There are up to 200 checks, with a 50 ms sleep after each, so about 10 s in all. The
        // first check happens without waiting.
        for (int i = 0; i < 200; i++, Thread.sleep(50)) {
            for (Window w : Window.getWindows()) {
                // Only the exact class counts, not subclasses, and hidden or disposed windows are
                // skipped.
                if (w.getClass() == type && w.isShowing()) {
                    return type.cast(w);
                }
            }
        }
        // An AssertionError fails the test with the type that never appeared.
        throw new AssertionError("no window " + type.getSimpleName());
    }

    /**
     * Depth-first search returning the first match in component order, or null. A non-null text
     * makes the child be read as an AbstractButton, so text is used only when looking for buttons.
     */
    private static <T> T find(Container c, Class<T> type, String text) {
        for (Component child : c.getComponents()) {
            T found = type.isInstance(child) && (text == null || text.equals(((AbstractButton) child).getText()))
                    ? type.cast(child) : child instanceof Container ? find((Container) child, type, text) : null;
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
