/*
 * Checks the failure mode tracing calculator and the panel's reports and exports for two
 * equipments with stops traced by failure mode over two 24 h intervals. A context carries the
 * chain, intervals, selected equipments and modes; `FmTracCalculator` turns it into per-interval
 * hours and stop counts for each equipment and mode. The panel, its reports and the PDF exporter
 * are loaded through the plug-in's class loader and driven by reflection. Further tests export
 * Excel from a panel that has never been calculated, and clear a shown report with
 * `updateForm(null)`.
 */
package cl.cgs.fmtracing;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import cl.cgs.fmtracing.ui.FmTracCalculator;
import cl.cgs.fmtracing.ui.FmTracChartData;
import cl.cgs.fmtracing.ui.FmTracContext;
import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.common.Equipment;
import cl.cgs.rmes.common.LinearMachine;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.exported.exportFileChooser.ExcelFileFilter;
import cl.cgs.rmes.exported.exportFileChooser.ExporterFactory;
import cl.cgs.rmes.exported.pdf.PdfExporter;
import cl.cgs.rmes.exported.reportsexporter.ExportableReport;
import cl.cgs.rmes.historicCore.IntervalFactory;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.imported.Tuple;
import cl.cgs.rmes.imported.tupleManagment.repository.Repository;
import cl.cgs.rmes.plugins.PluginCentral;
import cl.cgs.rmes.plugins.PluginsProperties;
import cl.cgs.rmes.properties.Configuration;

import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.parser.PdfTextExtractor;

import java.awt.Window;
import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.JTable;

import org.jfree.chart.JFreeChart;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Failure mode tracing (mes.fmtrac): two equipments over two 24 h intervals, modes F1 and F2 traced.
 * E1: F1 2-5 h, F2 30-31 h; E2: F1 40-44 h. First interval: F1 3 h, one stop; second: F2 1 h and
 * F1 4 h, 5 h in all. The panel's PDF export writes both reports.
 */
class FmTracReportTest {

    /**
     * Seconds in one hour; tuple times and interval bounds are in seconds.
     */
    private static final int H = 3600;

    @TempDir
    File tmp;

    /**
     * Builds a stop from fromH to toH hours that carries the failure mode id. Its length is toH −
     * fromH, turned into seconds.
     */
    private static Tuple stop(int fromH, int toH, String mode) {
        Tuple t = new Tuple(fromH * H, (toH - fromH) * H);
        t.setFailureModeId(mode);
        return t;
    }

    /**
     * Makes an equipment whose `getTuples` always returns the given stops. `Arrays.asList` is
     * fixed-size, so it is copied into an `ArrayList` before it goes into the repository.
     */
    private static Subsystem eq(String name, final Tuple... tuples) {
        return new Equipment(name, name) {
            @Override
            public List<Tuple> getTuples() {
                return Arrays.asList(tuples);
            }
        };
    }

    @Test
    void hoursAndStopsPerModeAndInterval() throws Exception {
        PluginCentral.init(new PluginsProperties("target/plugins", false));
        assertEquals("FmTracPlugin", PluginCentral.getInstance().getPlugin("mes.fmtrac").getInstance()
                .getClass().getSimpleName());
        // A plain `Configuration` is enough here; no metric is loaded.
        Configuration.setInstance(new Configuration());

        Subsystem e1 = eq("E1", stop(2, 5, "F1"), stop(30, 31, "F2"));
        Subsystem e2 = eq("E2", stop(40, 44, "F1"));
        // Two back-to-back intervals: 0–24 h and 24–48 h.
        List<IInterval> intervals = Arrays.asList(IntervalFactory.create(0, 24 * H), IntervalFactory.create(24 * H, 48 * H));
        LinearMachine plant = new LinearMachine("Planta", "P", true);
        Repository repository = new Repository("R");
        // Each equipment joins the plant, and its stops are stored under its name in the shared
        // repository.
        for (Subsystem e : Arrays.asList(e1, e2)) {
            plant.addSubsystem(e);
            repository.setTuples(e.getName(), new ArrayList<>(e.getTuples()));
            e.getImportedData().setRepository(repository);
        }
        // what the panel stores before its Calculate runs the calculator
        FmTracContext context = new FmTracContext(new Chain(plant));
        context.setIntervals(intervals);
        context.setSelectedSubsystems(Arrays.asList(e1, e2));
        context.setModes(Arrays.asList("F1", "F2"));
        FmTracCalculator calculator = new FmTracCalculator(context);
        calculator.calculate();

        // First interval: only E1's F1 stop from 2 to 5 h falls in it, giving 3 h, which is also
        // the total. Second interval: E1's F2 stop from 30 to 31 h gives 1 h, and E2's F1 stop
        // from 40 to 44 h gives 4 h, 5 h in all.
        FmTracChartData h0 = calculator.getPcdHoursList().get(0), h1 = calculator.getPcdHoursList().get(1);
        assertEquals(3.0, h0.getMap().get(e1).get("F1"), 1e-9);
        assertEquals(3.0, h0.getTotal(), 1e-9);
        assertEquals(1.0, h1.getMap().get(e1).get("F2"), 1e-9);
        assertEquals(4.0, h1.getMap().get(e2).get("F1"), 1e-9);
        assertEquals(5.0, h1.getTotal(), 1e-9);
        // The count list holds the number of stops, not hours: E2 has one F1 stop in the second
        // interval.
        assertEquals(1.0, calculator.getPcdCountList().get(1).getMap().get(e2).get("F1"), 0);

        // the panel of the plug-in's jar as Calculate leaves it, then the Export button's PDF branch
        ClassLoader loader = PluginCentral.getInstance().getPlugin("mes.fmtrac").getInstance().getClass().getClassLoader();
        Class<?> panelClass = loader.loadClass("cl.cgs.fmtracing.ui.FmTracPanel");
        Object panel = panelClass.getConstructor(Window.class, FmTracContext.class).newInstance(null, context);
        Object hours = panelClass.getMethod("getReportHours").invoke(panel);
        // Each report is filled with its list from the calculator, as Calculate would leave it.
        hours.getClass().getMethod("updateForm", List.class).invoke(hours, calculator.getPcdHoursList());
        Object count = panelClass.getMethod("getReportCount").invoke(panel);
        count.getClass().getMethod("updateForm", List.class).invoke(count, calculator.getPcdCountList());
        File pdf = new File(tmp, "fmtrac.pdf");
        ((PdfExporter) loader.loadClass("cl.cgs.fmtracing.ui.FmTracPdfExporter").getConstructor(panelClass,
                FmTracContext.class, boolean.class, boolean.class).newInstance(panel, context, true, false)).export(pdf, null, null);
        PdfReader reader = new PdfReader(pdf.getPath());
        // Reads the text of the last page only; the totals 3,00 and 5,00 must appear there,
        // written with decimal commas.
        String text = PdfTextExtractor.getTextFromPage(reader, reader.getNumberOfPages());
        reader.close();
        assertTrue(text.contains("3,00") && text.contains("5,00"), text);
    }

    /** The panel's Excel export (its getReports) before Calculate has loaded any interval. */
    @Test
    void excelExportBeforeAnyCalculation() throws Exception {
        PluginCentral.init(new PluginsProperties("target/plugins", false));
        Configuration.setInstance(new Configuration());
        FmTracContext context = new FmTracContext(new Chain(new LinearMachine("Planta", "P", true)));
        ClassLoader loader = PluginCentral.getInstance().getPlugin("mes.fmtrac").getInstance().getClass().getClassLoader();
        Class<?> panelClass = loader.loadClass("cl.cgs.fmtracing.ui.FmTracPanel");
        Object panel = panelClass.getConstructor(Window.class, FmTracContext.class).newInstance(null, context);
        // Collects the underlying `ExportableReport` of both panel reports; no intervals have been
        // loaded yet.
        List<ExportableReport> reports = new ArrayList<>();
        for (String report : new String[] { "getReportHours", "getReportCount" }) {
            Object r = panelClass.getMethod(report).invoke(panel);
            reports.add((ExportableReport) r.getClass().getMethod("getReport").invoke(r));
        }
        File xls = new File(tmp, "fmtrac.xls");
        // The factory picks the exporter from the Excel filter. The test only requires that a
        // non-empty file comes out.
        ExporterFactory.create(new ExcelFileFilter(), reports, xls).export(xls);
        assertTrue(xls.length() > 0);
    }

    /** The hours report shown with two intervals, then updateForm(null): the table is empty and it and the chart paint. */
    @Test
    void reportClearedAfterShowingIntervals() throws Exception {
        PluginCentral.init(new PluginsProperties("target/plugins", false));
        Configuration.setInstance(new Configuration());
        // An equipment with no stops, so both intervals yield empty data.
        Subsystem e1 = eq("E1");
        LinearMachine plant = new LinearMachine("Planta", "P", true);
        plant.addSubsystem(e1);
        FmTracContext context = new FmTracContext(new Chain(plant));
        context.setIntervals(Arrays.asList(IntervalFactory.create(0, 24 * H), IntervalFactory.create(24 * H, 48 * H)));
        context.setSelectedSubsystems(Arrays.asList(e1));
        context.setModes(Arrays.asList("F1"));
        FmTracCalculator calculator = new FmTracCalculator(context);
        calculator.calculate();
        ClassLoader loader = PluginCentral.getInstance().getPlugin("mes.fmtrac").getInstance().getClass().getClassLoader();
        Class<?> panelClass = loader.loadClass("cl.cgs.fmtracing.ui.FmTracPanel");
        Object panel = panelClass.getConstructor(Window.class, FmTracContext.class).newInstance(null, context);
        Object hours = panelClass.getMethod("getReportHours").invoke(panel);
        Method updateForm = hours.getClass().getMethod("updateForm", List.class);
        updateForm.invoke(hours, calculator.getPcdHoursList());
        JTable table = (JTable) hours.getClass().getMethod("getTable").invoke(hours);
        // One table row per interval.
        assertEquals(2, table.getRowCount());
        // The cast to `Object` passes null as the single argument rather than as a null varargs
        // array.
        updateForm.invoke(hours, (Object) null);
        assertEquals(0, table.getRowCount());
        // The table is given a size so that painting it, and then rendering the chart, draws the
        // cleared report instead of skipping it.
        table.setSize(300, 100);
        table.paint(new BufferedImage(300, 100, BufferedImage.TYPE_INT_RGB).getGraphics());
        Object chartPanel = hours.getClass().getMethod("getParetoChart").invoke(hours);
        JFreeChart chart = (JFreeChart) chartPanel.getClass().getMethod("getChart").invoke(chartPanel);
        chart.createBufferedImage(400, 300);
    }
}
