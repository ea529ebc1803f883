/*
 * Checks the fleet report plug-in in two ways. First it builds a two-truck fleet with stop tuples
 * and a metric source, and computes the accumulated availability and usage table directly. Then it
 * drives the plug-in's own calculate panel, report panel and PDF exporter by reflection and reads
 * the exported text back. The plug-in classes come from the plug-in's class loader, so they can
 * only be reached through reflection and private-field reads. Each test calls PluginCentral.init
 * itself before asking for a plug-in, because test order is not fixed.
 */
package cl.cgs.prf;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import cl.cgs.prf.model.tablemodels.PrfAvailUsageAccModel;
import cl.cgs.prf.ui.chart.PrfChartAvailNoMes;
import cl.cgs.rmes.calculators.jackknife.JackKnifeChartPanel;
import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.common.Equipment;
import cl.cgs.rmes.common.LinearMachine;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.historicCore.IntervalFactory;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.historicCore.metricRf.MetricSourceLoader;
import cl.cgs.rmes.exported.pdf.PdfExporter;
import cl.cgs.rmes.historicCoreImpl.metric.intervalcut.IntervalCutterSimple;
import cl.cgs.rmes.ide.common.calendar.HistoricCalendarPanel;
import cl.cgs.rmes.ide.common.calendar.HistoricMetricType;
import cl.cgs.rmes.imported.Tuple;
import cl.cgs.rmes.imported.tupleManagment.TupleType;
import cl.cgs.rmes.imported.tupleManagment.repository.Repository;
import cl.cgs.rmes.plugins.PluginCentral;
import cl.cgs.rmes.plugins.PluginsProperties;
import cl.cgs.rmes.plugins.calculator.PluginCalculatorPeriodData;
import cl.cgs.rmes.plugins.service.PluginServicesUtils;
import cl.cgs.rmes.properties.Configuration;

import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.parser.PdfTextExtractor;

import java.awt.Window;
import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.JPanel;
import javax.swing.JTabbedPane;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Fleet report (mes.reportesflota): trucks E1, E2 of fleet P over 100 h cut in 0-50 and 50-100.
 * E1 stops MCM 10-12 and MP 60-63 and has an operational stop (DO) 80-90; E2 stops MCM 20-30. The A/U table
 * the report panel fills from PrfChartAvailNoMes gives E1 availability 95/100 and usage (used/possible time) 85/100,
 * E2 availability and usage 90/100. The calendar takes whole days (0-96 h, to the start of
 * 5 January); the report panel the plug-in's task builds on it exports to PDF E1 A/U 91/96, 81/96 and E2 A 86/96.
 */
class PrfReportTest {

    /**
     * Seconds per hour: hour counts are multiplied by it so tuples and interval bounds share one
     * unit.
     */
    private static final int H = 3600;

    /**
     * JUnit gives each test a fresh directory here; the exported PDF is written into it.
     */
    @TempDir
    File tmp;

    /**
     * Reads a private field by reflection; getDeclaredField only searches the runtime class
     * itself, so a field inherited from a superclass throws NoSuchFieldException.
     */
    private static Object get(Object target, String field) throws Exception {
        Field f = target.getClass().getDeclaredField(field);
        f.setAccessible(true);
        return f.get(target);
    }

    /**
     * Builds a stop of the given type from fromH for durH hours, e.g. stop(MCM, 10, 2) covers 10 h
     * to 12 h.
     */
    private static Tuple stop(TupleType type, int fromH, int durH) {
        Tuple t = new Tuple(fromH * H, durH * H);
        t.setTupleType(type);
        return t;
    }

    @Test
    void accumulatedAvailabilityAndUsagePerTruck() throws Exception {
        // Plug-ins are loaded from target/plugins; getPlugin below depends on this running first.
        PluginCentral.init(new PluginsProperties("target/plugins", false));
        assertEquals("PrfPlugin", PluginCentral.getInstance().getPlugin("mes.reportesflota").getInstance()
                .getClass().getSimpleName());

        Configuration configuration = new Configuration();
        // The metric source is parsed from the /metric/metric.txt test resource, and setInstance
        // makes this configuration the global one.
        configuration.setMetricSource(new MetricSourceLoader().load(getClass().getResourceAsStream("/metric/metric.txt")));
        Configuration.setInstance(configuration);
        LinearMachine plant = new LinearMachine("Flota", "P", false);
        Subsystem e1 = new Equipment("E1", "E1");
        Subsystem e2 = new Equipment("E2", "E2");
        plant.addSubsystem(e1);
        plant.addSubsystem(e2);
        // One repository serves both trucks; tuples are keyed by the equipment names "E1" and
        // "E2".
        Repository repository = new Repository("R");
        repository.setTuples("E1", new ArrayList<>(Arrays.asList(stop(TupleType.MCM, 10, 2),
                stop(TupleType.MP, 60, 3), stop(TupleType.DO, 80, 10))));
        repository.setTuples("E2", new ArrayList<>(Arrays.asList(stop(TupleType.MCM, 20, 10))));
        e1.getImportedData().setRepository(repository);
        e2.getImportedData().setRepository(repository);

        // what PrfReportPanel.getChartAvail does with the calendar's interval cutter
        IInterval full = IntervalFactory.create(0, 100 * H);
        // The two cuts of 50 h meet at 50 h and together span the full 0-100 h interval.
        List<IInterval> cuts = Arrays.asList(IntervalFactory.create(0, 50 * H), IntervalFactory.create(50 * H, 100 * H));
        IntervalCutterSimple cutter = new IntervalCutterSimple(full, cuts);
        PluginCalculatorPeriodData data = PluginServicesUtils.serveHistAuueCalc(plant, full, cuts);
        List<Subsystem> ssList = Arrays.asList(e1, e2);
        PrfChartAvailNoMes chart = new PrfChartAvailNoMes(data, ssList, cutter, null, true, "A/U");
        // The table reads its values from the chart's per-subsystem map, so the chart must be
        // built first.
        PrfAvailUsageAccModel table = new PrfAvailUsageAccModel(ssList, chart.getMapSsToData());

        assertEquals(2, table.getRowCount());
        assertEquals("E1", table.getValueAt(0, 0));
        // E1 availability is 100 - 2 (MCM) - 3 (MP) = 95 h of 100, giving 0.95. Usage then also
        // drops the 10 h operational stop: 95 - 10 = 85, giving 0.85. E2 loses only its 10 h MCM,
        // so both of its values are 0.90.
        assertEquals(0.95, (Double) table.getValueAt(0, 1), 1e-9);
        assertEquals(0.85, (Double) table.getValueAt(0, 2), 1e-9);
        assertEquals(0.90, (Double) table.getValueAt(1, 1), 1e-9);
        assertEquals(0.90, (Double) table.getValueAt(1, 2), 1e-9);

        // what the plug-in's task runs after the calendar dialog (PrfCalculatePanel.updateReports), then Export as PDF
        ClassLoader loader = PluginCentral.getInstance().getPlugin("mes.reportesflota").getInstance().getClass().getClassLoader();
        // PrfContext is loaded through the plug-in loader; the same class name on the test
        // classpath would be a different class, and the constructor lookup would not match.
        Class<?> contextClass = loader.loadClass("cl.cgs.prf.model.PrfContext");
        Object context = contextClass.getConstructor(Window.class, Chain.class).newInstance(null, new Chain(plant));
        Object calculate = loader.loadClass("cl.cgs.prf.ui.PrfCalculatePanel").getConstructor(Window.class, contextClass)
                .newInstance(null, context);
        // Reaches the calendar panel through two private fields: calendar inside the calculate
        // panel, then calendarPanel inside that.
        HistoricCalendarPanel periods = (HistoricCalendarPanel) get(get(calculate, "calendar"), "calendarPanel");
        periods.setFromDate(full.getFromAsDate());
        periods.setToDate(full.getToAsDate());
        // With a DAY metric and one metric per period, the range is taken in whole days, so 0-100
        // h becomes 0-96 h.
        periods.setMetric(HistoricMetricType.DAY);
        periods.setMetricsPerPeriod(1);
        calculate.getClass().getMethod("updateReports", List.class).invoke(calculate, ssList);
        // updateReports fills the panelReport field, which the export steps below read.
        Object report = get(calculate, "panelReport");
        // getConstructors()[0] picks a public constructor; the nine arguments fit only if the
        // class declares exactly one.
        Object items = loader.loadClass("cl.cgs.prf.ui.export.FleetExportableItems").getConstructors()[0].newInstance(
                get(report, "chartPanelAvail"), get(report, "tableAvail"), get(report, "mtbfChartPanel"), get(report, "mttrChartPanel"),
                get(report, "jackKnifeChartPanel"), ((JackKnifeChartPanel) get(report, "jackKnifeChartPanel")).getTable(),
                get(report, "chartParetoHours"), get(report, "chartParetoCount"), get(report, "epmFromService"));
        Object header = loader.loadClass("cl.cgs.prf.ui.export.FleetInputExporterHeaderInfo").getConstructors()[0]
                .newInstance("Reporte Flota", get(report, "interval"));
        // Casting to PdfExporter, a type shared with the test, lets export be called without
        // reflection.
        PdfExporter exporter = (PdfExporter) loader.loadClass("cl.cgs.prf.ui.export.FleetPdfExporter").getConstructors()[0]
                .newInstance(null, items, header, get(report, "frid"), false, false, false, new String[3]);
        File pdf = new File(tmp, "flota.pdf");
        exporter.export(pdf, "", null);
        PdfReader reader = new PdfReader(pdf.getPath());
        String text = "";
        // PdfReader numbers pages from 1 up to getNumberOfPages inclusive.
        for (int page = 1; page <= reader.getNumberOfPages(); page++) {
            text += PdfTextExtractor.getTextFromPage(reader, page);
        }
        // Over 96 h, E1 availability is (96 - 5) / 96 = 0.9479 and usage is (91 - 10) / 96 =
        // 0.84375, shown as 0,8438. E2 availability is 86 / 96 = 0.8958. The numbers appear with a
        // decimal comma and four places.
        assertTrue(text.contains("E1 0,9479 0,8438") && text.contains("E2 0,8958"), text);
    }

    /** The one-argument constructor gives the report's six tabs, empty, as it has no input data. */
    @Test
    void panelWithoutInputDataHasItsEmptyTabs() throws Exception {
        PluginCentral.init(new PluginsProperties("target/plugins", false));
        ClassLoader loader = PluginCentral.getInstance().getPlugin("mes.reportesflota").getInstance().getClass().getClassLoader();
        // The (Window) cast makes varargs pass one null argument; an uncast null would be taken as
        // an empty argument array and miss the one-argument constructor.
        JPanel panel = (JPanel) loader.loadClass("cl.cgs.prf.ui.PrfReportPanel").getConstructor(Window.class)
                .newInstance((Window) null);
        // The tabbed pane must be the panel's first child component.
        assertEquals(6, ((JTabbedPane) panel.getComponent(0)).getTabCount());
    }
}
