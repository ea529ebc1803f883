/*
 * Runs the historic mean-times plug-in end to end on a one-equipment plant. The first test loads
 * the plug-ins and installs a configuration with the packaged metric. It then stores typed stops
 * in a repository and repeats the calculate step of the action over a full interval and two
 * periods. It checks per-period, accumulated and averaged mean times and counts, then exports the
 * report to a PDF and reads its text back. The second test checks that splitting a wide exportable
 * table into PDF tables keeps every period column.
 */
package cl.cgs.histstatistics;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import cl.cgs.rmes.calculators.statisticshist.MTHCalculateAction;
import cl.cgs.rmes.calculators.statisticshist.MTHContext;
import cl.cgs.rmes.calculators.statisticshist.MTHKpiManager;
import cl.cgs.rmes.calculators.statisticshist.MTHPanel;
import cl.cgs.rmes.calculators.statisticshist.MTHPdfExporter;
import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.common.Equipment;
import cl.cgs.rmes.common.LinearMachine;
import cl.cgs.rmes.exported.pdf.PdfExporterUtils;
import cl.cgs.rmes.exported.reportsexporter.objects.ExportableDataCell;
import cl.cgs.rmes.exported.reportsexporter.objects.ExportableRow;
import cl.cgs.rmes.exported.reportsexporter.objects.ExportableTable;
import cl.cgs.rmes.historicCore.IntervalFactory;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.historicCore.metricRf.MeanTimesCategory;
import cl.cgs.rmes.historicCore.metricRf.MetricSourceLoader;
import cl.cgs.rmes.ide.cell.manager.StringCellManager;
import cl.cgs.rmes.imported.Tuple;
import cl.cgs.rmes.imported.tupleManagment.TupleType;
import cl.cgs.rmes.imported.tupleManagment.repository.Repository;
import cl.cgs.rmes.plugins.PluginCentral;
import cl.cgs.rmes.plugins.PluginsProperties;
import cl.cgs.rmes.plugins.calculator.PluginCalculatorPeriodData;
import cl.cgs.rmes.plugins.calculator.PluginIndicator;
import cl.cgs.rmes.properties.Configuration;

import com.itextpdf.text.pdf.PdfPTable;
import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.parser.PdfTextExtractor;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Historic mean times (mes.statisticshist): E1 over 100 h cut in two periods of 50 h, stops MCM
 * 10-12, 30-32 and 60-64 and MP 45-46. Failures: 2 in period 1 (MTTR 2 h), 1 in period 2 (MTTR
 * 4 h), 3 in all (MTTR 8/3 h); 1 MP of 1 h.
 */
class StatisticsHistReportTest {

    /**
     * Seconds in an hour; stop scales both its start and its duration by it.
     */
    private static final int H = 3600;

    /**
     * JUnit supplies a fresh directory for each test and removes it afterwards, so the exported
     * PDF leaves nothing behind.
     */
    @TempDir
    File tmp;

    private static Tuple stop(TupleType type, int fromH, int durH) {
        Tuple t = new Tuple(fromH * H, durH * H);
        t.setTupleType(type);
        return t;
    }

    @Test
    void meanTimesPerPeriod() throws Exception {
        // The plug-ins must be initialised from the built jars before getPlugin can find
        // "mes.statisticshist".
        PluginCentral.init(new PluginsProperties("target/plugins", false));
        assertEquals("StatisticsHistPlugin", PluginCentral.getInstance().getPlugin("mes.statisticshist")
                .getInstance().getClass().getSimpleName());

        // the packaged default metric (what conf/metric.txt is seeded from)
        Configuration configuration = new Configuration();
        // The metric is read from the classpath resource, so the KPIs do not depend on any conf
        // directory in the working directory.
        configuration.setMetricSource(new MetricSourceLoader().load(getClass().getResourceAsStream("/metric/metric.txt")));
        // The configuration is installed as the shared instance before the plant is built and
        // calculated, so every later step sees this metric.
        Configuration.setInstance(configuration);
        LinearMachine plant = new LinearMachine("Planta", "P", true);
        Equipment e1 = new Equipment("E1", "E1");
        plant.addSubsystem(e1);
        Repository repository = new Repository("R");
        // Three MCM stops (10 to 12, 30 to 32 and 60 to 64 h) and one MP stop (45 to 46 h),
        // wrapped in a mutable ArrayList.
        repository.setTuples("E1", new ArrayList<>(Arrays.asList(stop(TupleType.MCM, 10, 2),
                stop(TupleType.MCM, 30, 2), stop(TupleType.MP, 45, 1), stop(TupleType.MCM, 60, 4))));
        // The repository holds the stops under "E1", the same name given to the equipment.
        e1.getImportedData().setRepository(repository);

        // what MTHCalculateAction does with the period chosen in the calendar panel
        MTHContext context = new MTHContext(new Chain(plant));
        // The full interval yields the accumulated values; the two 50 h periods yield the
        // per-period values.
        IInterval full = IntervalFactory.create(0, 100 * H);
        List<IInterval> intervals = Arrays.asList(IntervalFactory.create(0, 50 * H), IntervalFactory.create(50 * H, 100 * H));
        // The calculation starts at the root subsystem, so results exist for the plant as well as
        // for E1.
        PluginCalculatorPeriodData data = MTHCalculateAction.calculate(context.getChain().getRootSubsystem(), full,
                intervals, context.getKpiManager().createAllReportKpis());
        context.setFullInterval(full);
        context.setIntervals(intervals);
        context.setPluginCalculatorPeriodData(data);
        // updateAverage runs only after the data has been placed in the context; getAverageValue
        // below reads its result.
        context.updateAverage();

        MTHKpiManager kpis = context.getKpiManager();
        PluginIndicator mttr = kpis.getKpi(MeanTimesCategory.FAILURES, true);
        PluginIndicator countMc = kpis.getCountKpi(mttr);
        // Period 0 holds the MCM stops at 10 h and 30 h, each 2 h long, for a mean of 2. Period 1
        // holds the 4 h stop at 60 h. Over the full interval the mean is (2 + 2 + 4) / 3 = 8/3.
        assertEquals(2.0, data.getValue(e1, mttr, 0), 1e-9);
        assertEquals(4.0, data.getValue(e1, mttr, 1), 1e-9);
        assertEquals(8.0 / 3.0, data.getAcumValue(e1, mttr), 1e-9);
        assertEquals(2.0, data.getValue(e1, countMc, 0), 1e-9);
        assertEquals(1.0, data.getValue(e1, countMc, 1), 1e-9);
        assertEquals(3.0, data.getAcumValue(e1, countMc), 1e-9);
        // The average of the two period MTTRs, (2 + 4) / 2 = 3, differs from the accumulated 8/3
        // because each period is weighted equally.
        assertEquals(3.0, data.getAverageValue(e1, mttr), 1e-9);
        PluginIndicator mttm = kpis.getKpi(MeanTimesCategory.PLANIFICATIONS, true);
        // Only the MP stop from 45 to 46 h counts as a planned stop: its mean time is 1 h and its
        // count is 1.
        assertEquals(1.0, data.getAcumValue(e1, mttm), 1e-9);
        assertEquals(1.0, data.getAcumValue(e1, kpis.getCountKpi(mttm)), 1e-9);
        // the plant is E1 alone
        assertEquals(8.0 / 3.0, data.getAcumValue(plant, mttr), 1e-9);
    
        // the report as Calculate leaves it, then the Export button's PDF (after the chooser)
        MTHPanel panel = new MTHPanel(null, context);
        // The table structure is built first, and E1 is then ticked in the tree so the export
        // includes its row.
        panel.getPanelReport().updateTableStructure();
        panel.getPanelReport().getTreeTable().getTreeTableModel().setCheckNodes(Arrays.asList(e1));
        File pdf = new File(tmp, "mth.pdf");
        new MTHPdfExporter(context, panel.getPanelReport(), panel.getPanelPlot(), true, false, false).export(pdf);
        PdfReader reader = new PdfReader(pdf.getAbsolutePath());
        StringBuilder text = new StringBuilder();
        // PdfReader numbers pages from 1, so the loop runs up to and including the page count.
        for (int p = 1; p <= reader.getNumberOfPages(); p++) {
            text.append(PdfTextExtractor.getTextFromPage(reader, p)).append('\n');
        }
        System.out.println("MTH PDF\n" + text);
        // The printed text is there for inspection only; the assertion checks just that E1 appears
        // in it.
        assertTrue(text.toString().contains("E1"), text.toString());
    }

    @Test
    void wideTableKeepsEveryPeriodColumnInThePdf() throws Exception {
        // the name column and 49 period columns, split as MTHPdfExporter does (13 columns a table)
        StringCellManager manager = new StringCellManager();
        ExportableTable table = new ExportableTable("MTH");
        // A header row and one data row, each holding 50 cells: the name column plus 49 period
        // columns.
        for (String rowName : Arrays.asList("Header", "")) {
            ExportableRow row = new ExportableRow(rowName);
            for (int c = 0; c < 50; c++) {
                row.addExportableCell(new ExportableDataCell("c" + c, manager));
            }
            table.addExportableRow(row);
        }
        int periodColumns = 0;
        // Each split table repeats the name column, so one is subtracted per table; the sum must
        // still come to all 49 period columns, however many tables the split produces.
        for (PdfPTable pdfTable : PdfExporterUtils.splitTable(table, 13)) {
            periodColumns += pdfTable.getNumberOfColumns() - 1;
        }
        assertEquals(49, periodColumns);
    }
}
