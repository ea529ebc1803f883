/*
 * Covers two stages of the Pareto report. The first test builds a plant with two equipment sharing
 * one repository of stops and runs the Calculate task on the calling thread, then checks hours and
 * counts per subsystem. It next loads the plug-in's main panel and PDF exporter through the
 * plug-in's class loader, fills the report and scans the exported text. The second test hands
 * prepared Pareto data straight to the chart classes to check grouping by name.
 */
package cl.cgs.pareto;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import cl.cgs.pareto.context.ParetoContext;
import cl.cgs.pareto.ui.calculator.ParetoTask;
import cl.cgs.rmes.calculators.pareto.ParetoData;
import cl.cgs.rmes.calculators.pareto.ParetoFailureType;
import cl.cgs.rmes.calculators.pareto.ParetoReportPanel;
import cl.cgs.rmes.calculators.pareto.ParetoType;
import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.common.Equipment;
import cl.cgs.rmes.common.LinearMachine;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.historicCore.IntervalFactory;
import cl.cgs.rmes.imported.Tuple;
import cl.cgs.rmes.imported.tupleManagment.TupleType;
import cl.cgs.rmes.imported.tupleManagment.repository.Repository;
import cl.cgs.rmes.plugins.PluginCentral;
import cl.cgs.rmes.plugins.PluginsProperties;
import cl.cgs.rmes.exported.pdf.PdfExporter;
import cl.cgs.rmes.properties.Configuration;
import cl.cgs.rmes.utilities.chart.ui.pareto.UIChartDataParetoChart;
import cl.cgs.rmes.utilities.chart.ui.pareto.UIChartDataParetoChartData;

import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.parser.PdfTextExtractor;

import java.awt.Window;
import java.io.File;
import java.lang.reflect.Field;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JPanel;

import org.jfree.data.category.CategoryDataset;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Pareto of stops (mes.pareto): plant P = E1 then E2 in series over 100 h. E1 stops MCM 2 h and
 * MCM 3 h, E2 stops MP 5 h. The task the Calculate button runs gives per subsystem the hours and
 * counts by type; P, in series, loses all of them.
 */
class ParetoReportTest {

    /**
     * Seconds per hour; stop() scales hour counts by it for the tuple's start and duration.
     */
    private static final int H = 3600;

    @TempDir
    File tmp;

    /**
     * A stop starting fromH hours into the timeline, lasting durH hours and tagged with its
     * failure type.
     */
    private static Tuple stop(TupleType type, int fromH, int durH) {
        Tuple t = new Tuple(fromH * H, durH * H);
        t.setTupleType(type);
        return t;
    }

    @Test
    void hoursAndCountsPerSubsystem() throws Exception {
        // The registry must hold mes.pareto with a ParetoPlugin instance before the panel classes
        // are loaded from it.
        PluginCentral.init(new PluginsProperties("target/plugins", false));
        assertEquals("ParetoPlugin", PluginCentral.getInstance().getPlugin("mes.pareto").getInstance()
                .getClass().getSimpleName());

        Configuration.setInstance(new Configuration());
        LinearMachine plant = new LinearMachine("Planta", "P", true);
        Subsystem e1 = new Equipment("E1", "E1");
        Subsystem e2 = new Equipment("E2", "E2");
        plant.addSubsystem(e1);
        plant.addSubsystem(e2);
        Repository repository = new Repository("R");
        // E1 is down at 10 to 12 h and 40 to 43 h, E2 at 60 to 65 h; as none overlap, the plant in
        // series adds them up to 10 h in 3 stops.
        repository.setTuples("E1", new ArrayList<>(Arrays.asList(stop(TupleType.MCM, 10, 2), stop(TupleType.MCM, 40, 3))));
        repository.setTuples("E2", new ArrayList<>(Arrays.asList(stop(TupleType.MP, 60, 5))));
        // Both equipment read the same repository, which holds the stops under each nick.
        e1.getImportedData().setRepository(repository);
        e2.getImportedData().setRepository(repository);

        ParetoContext context = new ParetoContext(new Chain(plant));
        // The interval runs from 0 to 100 h, so every stop lies inside it.
        context.setInterval(IntervalFactory.create(0, 100 * H));
        ParetoTask task = new ParetoTask(context);
        // run is called directly, so the work is done on this thread before the checks; getEx
        // holds any exception the task caught.
        task.run();
        assertNull(task.getEx());
        Map<Subsystem, ParetoData> ssToPareto = context.getInput().getSsToPareto();

        ParetoData d1 = ssToPareto.get(e1);
        // E1 has two MCM stops, 2 + 3 = 5 h, which are all of its hours.
        assertEquals(5.0, d1.getValue(ParetoType.HOURS, ParetoFailureType.MCM), 1e-9);
        assertEquals(2.0, d1.getValue(ParetoType.COUNT, ParetoFailureType.MCM), 1e-9);
        assertEquals(5.0, d1.getTotalHours(), 1e-9);
        ParetoData d2 = ssToPareto.get(e2);
        assertEquals(5.0, d2.getValue(ParetoType.HOURS, ParetoFailureType.MP), 1e-9);
        assertEquals(1.0, d2.getTotalCount(), 1e-9);
        // A type with no stops reads zero.
        assertEquals(0.0, d2.getValue(ParetoType.HOURS, ParetoFailureType.MCM), 1e-9);
        ParetoData dp = ssToPareto.get(plant);
        assertEquals(10.0, dp.getTotalHours(), 1e-9);
        assertEquals(3.0, dp.getTotalCount(), 1e-9);
    
        // the panel the action opens, as its Calculate leaves it, and its PDF export (after the chooser)
        ClassLoader loader = PluginCentral.getInstance().getPlugin("mes.pareto").getInstance().getClass().getClassLoader();
        Class<?> panelClass = loader.loadClass("cl.cgs.pareto.ui.ParetoMainPanelOld");
        // The panel gets a null owner window and the context just computed.
        JPanel panel = (JPanel) panelClass.getConstructor(Window.class, ParetoContext.class).newInstance(null, context);
        // panelReport is private, so reflection reaches the report panel to set the subsystems in
        // the order plant, E1, E2 and refresh it.
        Field report = panelClass.getDeclaredField("panelReport");
        report.setAccessible(true);
        ((ParetoReportPanel) report.get(panel)).setSsList(new ArrayList<Subsystem>(Arrays.asList(plant, e1, e2)));
        ((ParetoReportPanel) report.get(panel)).updateForm();
        File pdf = new File(tmp, "pareto.pdf");
        ((PdfExporter) loader.loadClass("cl.cgs.pareto.ui.ParetoPdfExporter")
                .getConstructor(panelClass, ParetoContext.class, boolean.class, boolean.class, boolean.class)
                .newInstance(panel, context, true, false, false)).export(pdf);
        // PdfReader numbers pages from 1, so the loop runs up to getNumberOfPages inclusive and
        // ends each page's text with a newline.
        PdfReader reader = new PdfReader(pdf.getAbsolutePath());
        StringBuilder text = new StringBuilder();
        for (int p = 1; p <= reader.getNumberOfPages(); p++) {
            text.append(PdfTextExtractor.getTextFromPage(reader, p)).append('\n');
        }
        // hours (E1: 5 h of MCM) and counts (plant: 3 stops, 2 of MCM) per subsystem
        assertTrue(text.toString().contains("E1 5,0000 0,0000 5,0000"), text.toString());
        assertTrue(text.toString().contains("Planta 3 0 2"), text.toString());
    }

    /**
     * Puts one hours value in the slot given by the failure type's ordinal, then updateTotals
     * refreshes the totals from the arrays.
     */
    private static ParetoData hours(ParetoFailureType type, double h) {
        ParetoData d = new ParetoData();
        d.getArray(ParetoType.HOURS)[type.ordinal()] = h;
        d.updateTotals();
        return d;
    }

    /**
     * The plot service's chart grouped by name (as the PRF report asks): two equipment named
     * "Bomba" (MCM 2 h and 3 h) and "Motor" (MP 4 h) give one "Bomba" bar of 5 h in every card, and
     * the cumulative line runs over the grouped bars: 5/9 at "Bomba", 1 at "Motor".
     */
    @Test
    void chartGroupedByNameSumsOnceAndCumulatesGroupedBars() {
        Configuration.setInstance(new Configuration());
        Subsystem b1 = new Equipment("Bomba", "B1");
        Subsystem b2 = new Equipment("Bomba", "B2");
        Subsystem motor = new Equipment("Motor", "M");
        Map<Subsystem, ParetoData> ssToPareto = new HashMap<>();
        ssToPareto.put(b1, hours(ParetoFailureType.MCM, 2));
        ssToPareto.put(b2, hours(ParetoFailureType.MCM, 3));
        ssToPareto.put(motor, hours(ParetoFailureType.MP, 4));
        // The subsystems go in list order with their data and a 0 to 100 h interval; the last
        // argument is null.
        UIChartDataParetoChartData data = new UIChartDataParetoChartData(Arrays.asList(b1, b2, motor),
                ssToPareto, IntervalFactory.create(0, 100 * H), null);

        UIChartDataParetoChart chart = new UIChartDataParetoChart(data, ParetoType.HOURS, true, -1);

        // Dataset 0 holds the bars; summing every row at column "Bomba" adds the values stacked
        // there, 2 + 3 = 5.
        CategoryDataset bars = chart.getChartNick().getChart().getCategoryPlot().getDataset(0);
        double bomba = 0;
        for (int row = 0; row < bars.getRowCount(); row++) {
            bomba += bars.getValue(row, bars.getColumnIndex("Bomba")).doubleValue();
        }
        assertEquals(5.0, bomba, 1e-9);
        // Dataset 1 of the chart from getChartNames holds the cumulative share of the 5 + 4 = 9 h
        // total: 5/9 at Bomba, then 9/9 = 1 at Motor.
        CategoryDataset line = chart.getChartNames().getChart().getCategoryPlot().getDataset(1);
        assertEquals(5.0 / 9.0, line.getValue(0, line.getColumnIndex("Bomba")).doubleValue(), 1e-9);
        assertEquals(1.0, line.getValue(0, line.getColumnIndex("Motor")).doubleValue(), 1e-9);
    }
}
