/*
 * Drives the multiple-cluster plug-in through its two-step wizard and checks the fleet figures and
 * the PDF summary. The test first installs a configuration with the packaged metric and loads the
 * plug-ins. It then creates a project in temporary storage, adds three equipments with MCM stops
 * and groups them into two lists of subsystems. The plug-in's action class is loaded through the
 * plug-in's own class loader, and a listener captures the panel the action publishes. Swing steps
 * run on the event thread, private wizard fields are read by reflection, and the report model is
 * calculated and exported to PDF.
 */
package cl.cgs.klustermulti;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import cl.cgs.kpicluster.uicore.auto.multiple.KpiClusterReportMultipleInput;
import cl.cgs.kpicluster.uicore.auto.multiple.KpiClusterReportMultipleOutputModel;
import cl.cgs.kpicluster.uicore.auto.multiple.KpiClusterReportMultiplePDFExporter;
import cl.cgs.kpicluster.uicore.main.KpiClusterMainCalculatePanel;
import cl.cgs.rmes.calculators.kpicluster.KpiClusterKpis;
import cl.cgs.rmes.calculators.kpicluster.KpiClusterNodeData;
import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.common.Equipment;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.common.Workspace;
import cl.cgs.rmes.historicCore.IntervalFactory;
import cl.cgs.rmes.historicCore.indicator.IIndicator;
import cl.cgs.rmes.historicCore.interfacesRf.FailureType;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.historicCore.metricRf.MetricSourceLoader;
import cl.cgs.rmes.historicCore.propagationRf.Interval;
import cl.cgs.rmes.ide.listReportSelector.models.ListOfSubsystems;
import cl.cgs.rmes.imported.Tuple;
import cl.cgs.rmes.imported.tupleManagment.TupleType;
import cl.cgs.rmes.imported.tupleManagment.repository.Repository;
import cl.cgs.rmes.plugins.PluginCentral;
import cl.cgs.rmes.plugins.PluginContext;
import cl.cgs.rmes.plugins.PluginInterface;
import cl.cgs.rmes.plugins.PluginsProperties;
import cl.cgs.rmes.properties.Configuration;
import cl.cgs.rmes.storage.RmesProject;
import cl.cgs.rmes.storage.StorageManager;

import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.parser.PdfTextExtractor;

import java.awt.EventQueue;
import java.awt.Frame;
import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicReference;

import javax.swing.Action;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JTable;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Multiple cluster (mes.klustermulti): its suite action asks the "mes.kpi.cluster" service for the
 * wizard panel and publishes it as "KLUSTERMULTI". Clusters A = E1 (MCM 10 h), E2 (MCM 20 h) and
 * B = E3 (MCM 5 h) over 100 h, as fleets: A loses 30 h in 2 stops of 200 h (availability 0.85),
 * B 5 h in 1 stop of 100 h (0.95).
 */
class KpiMultiReportTest {

    @TempDir
    File tmp;

    /**
     * Returns a mutable one-element list holding a single MCM stop, in the form setTuples takes.
     */
    private static ArrayList<Tuple> stops(int fromH, int durH) {
        Tuple t = new Tuple(fromH * 3600, durH * 3600);
        t.setTupleType(TupleType.MCM);
        return new ArrayList<>(Arrays.asList(t));
    }

    /**
     * getDeclaredField looks only at the runtime class of target, not at its superclasses, so
     * renaming or moving one of these private fields makes the test fail with
     * NoSuchFieldException.
     */
    private static Object get(Object target, String field) throws Exception {
        Field f = target.getClass().getDeclaredField(field);
        f.setAccessible(true);
        return f.get(target);
    }

    @Test
    void fleetFiguresOfTwoClusters() throws Exception {
        Configuration configuration = new Configuration();
        configuration.setMetricSource(new MetricSourceLoader().load(getClass().getResourceAsStream("/metric/metric.txt")));
        Configuration.setInstance(configuration);
        PluginCentral.init(new PluginsProperties("target/plugins", false));
        PluginInterface plugin = PluginCentral.getInstance().getPlugin("mes.klustermulti").getInstance();

        // The storage lives in the test's temporary directory. It is reloaded before the project
        // is created, and the project is swapped in before its workspace is read.
        StorageManager manager = new StorageManager(new File(tmp, "storage"));
        manager.reload();
        RmesProject project = manager.createProject("Planta");
        project.swap();
        Workspace ws = project.getWorkspace();
        Subsystem plant = ws.getChain().getRootSubsystem();
        Equipment e1 = new Equipment("E1", "E1"), e2 = new Equipment("E2", "E2"), e3 = new Equipment("E3", "E3");
        for (Equipment e : Arrays.asList(e1, e2, e3)) {
            ws.addEquipment(plant, e);
        }
        Repository repository = new Repository("R");
        // Every child of the plant first gets an empty list and the shared repository, so every
        // equipment has stop data. The next three lines then replace the lists for E1, E2 and E3.
        for (Subsystem ss : plant.getChilds()) {
            repository.setTuples(ss.getNickname(), new ArrayList<Tuple>());
            ss.getImportedData().setRepository(repository);
        }
        // The stops are E1 10 h at 10 h, E2 20 h at 50 h and E3 5 h at 30 h.
        repository.setTuples("E1", stops(10, 10));
        repository.setTuples("E2", stops(50, 20));
        repository.setTuples("E3", stops(30, 5));
        // The two lists act as the clusters; their order here is the order of the wizard's rows
        // and of the report nodes.
        ListOfSubsystems a = new ListOfSubsystems("Flota A"), b = new ListOfSubsystems("Flota B");
        a.getData().addAll(Arrays.asList(e1, e2));
        b.getData().add(e3);
        ws.getChain().setListOfSubsystems(new ArrayList<>(Arrays.asList(a, b)));
        // A minimal context: the Spanish language matches the labels and decimal comma checked in
        // the PDF, and there is no main frame.
        PluginContext context = new PluginContext() {
            public String getActiveLanguage() { return "es"; }
            public Frame getMainForm() { return null; }
            public Workspace getSelectedWorkspace() { return ws; }
            public Chain getSelectedChain() { return ws.getChain(); }
            public Subsystem getSelectedMachine() { return plant; }
            public void raiseModifiedFlag() { }
        };
        // the suite action of the same jar (class loader of the plug-in)
        Action action = (Action) plugin.getClass().getClassLoader()
                .loadClass("cl.cgs.klustermulti.plugin.KpiMultiModuleAction")
                .getConstructor(PluginContext.class).newInstance(context);
        // An AtomicReference lets the listener lambda hand out the published value.
        AtomicReference<Object> published = new AtomicReference<>();
        // The listener is registered before actionPerformed, otherwise the "KLUSTERMULTI" property
        // change would be missed.
        action.addPropertyChangeListener(e -> {
            if ("KLUSTERMULTI".equals(e.getPropertyName())) {
                published.set(e.getNewValue());
            }
        });
        action.actionPerformed(null);
        JPanel panel = (JPanel) published.get();

        // step 1: the project's lists, both ticked
        JTable table = (JTable) get(get(panel, "panelSelection"), "table");
        // Column 1 holds the list names and column 0 the tick boxes set below.
        assertEquals(Arrays.asList("Flota A", "Flota B"),
                Arrays.asList(table.getValueAt(0, 1), table.getValueAt(1, 1)));
        JButton next1 = (JButton) get(panel, "button1Next2"), next2 = (JButton) get(panel, "button2Next3");
        // invokeAndWait runs the Swing changes on the event thread and blocks until they are done,
        // so the next step sees the new wizard state.
        EventQueue.invokeAndWait(() -> {
            table.setValueAt(true, 0, 0);
            table.setValueAt(true, 1, 0);
            next1.doClick();
        });
        // step 2: one interval 0-100 h, then the calculation
        KpiClusterMainCalculatePanel intervals = (KpiClusterMainCalculatePanel) get(panel, "step2IntervalsPanel");
        // A single interval from 0 to 100 h, in seconds.
        IInterval full = IntervalFactory.create(0, 100 * 3600);
        ((Interval) full).setName("0-100 h"); // as the panel's "Generar" names its intervals
        // The interval is loaded and the next button clicked in one event-thread task, so the
        // calculation runs with that interval.
        EventQueue.invokeAndWait(() -> {
            intervals.getIntervalsChooser().getPanelHistoric()
                    .loadIntervals(new ArrayList<>(Arrays.asList(full)), full);
            next2.doClick();
        });

        KpiClusterReportMultipleOutputModel model
                = (KpiClusterReportMultipleOutputModel) get(get(panel, "reportPanel"), "model");
        KpiClusterKpis kpis = model.getContext().getKpis();
        // Node 0 is list A and node 1 is list B, in the order the lists were added.
        KpiClusterNodeData fa = model.getLosNodes().get(0).getData(), fb = model.getLosNodes().get(1).getData();
        // Fleet A loses 10 + 20 = 30 h of MCM in 2 stops.
        assertEquals(30.0, fa.getValue(kpis.getFtTimeIndex(FailureType.MCM), -1), 1e-9);
        assertEquals(2.0, fa.getValue(kpis.getFtCountIndex(FailureType.MCM), -1), 1e-9);
        // Fleet A spans 2 × 100 = 200 h, so its availability is (200 - 30) / 200 = 0.85. Fleet B
        // spans 100 h and loses 5 h: 0.95.
        assertEquals(0.85, fa.getValue(kpis.getAvailIndex(), -1), 1e-9);
        assertEquals(5.0, fb.getValue(kpis.getFtTimeIndex(FailureType.MCM), -1), 1e-9);
        assertEquals(0.95, fb.getValue(kpis.getAvailIndex(), -1), 1e-9);

        // "Calcular" with the input dialog's title, then "Exportar" after its chooser and dialogs
        Object reportPanel = get(panel, "reportPanel");
        KpiClusterReportMultipleInput input = new KpiClusterReportMultipleInput();
        input.setReportTitle("Flotas");
        model.setInput(input);
        // calculate fills the model, and fireUpdate runs on the event thread so listeners refresh
        // before the export.
        model.calculate();
        EventQueue.invokeAndWait(model::fireUpdate);
        model.setIsVertical(true);
        model.setIncludes(new boolean[]{true, true, true, true});
        File pdf = new File(tmp, "flotas.pdf");
        // The indicator array is the report panel's private field, so the export uses the same
        // indicators as the panel.
        new KpiClusterReportMultiplePDFExporter(null, model, (IIndicator[]) get(reportPanel, "kpis")).export(pdf, "", null);
        PdfReader reader = new PdfReader(pdf.getPath());
        StringBuilder text = new StringBuilder();
        // PdfReader numbers pages from 1, so the loop runs up to and including the page count.
        for (int i = 1; i <= reader.getNumberOfPages(); i++) {
            text.append(PdfTextExtractor.getTextFromPage(reader, i)).append('\n');
        }
        reader.close();
        // summary tables: accumulated availability A 0.85, B 0.95
        String t = text.toString();
        // The values are printed with four decimals and a decimal comma, as set by the Spanish
        // context.
        assertTrue(t.contains("Resumen Indicadores Flota A") && t.contains("Acumulado 0,8500")
                && t.contains("Resumen Indicadores Flota B") && t.contains("Acumulado 0,9500"), t);
    }
}
