/*
 * Runs the production plug-in from saving real production through to exported files. It loads a
 * metric source and the plug-in registry, builds a project in a temporary storage whose first
 * equipment has one 12 h MCM stop, and saves four days of real production through the plug-in's
 * service. It then gets the production panel from the plug-in's module action, assigns the daily
 * meta, accepts the OEE dialog, sets the historic calendar and generates the report, checking
 * table cells. Last, it exports that report to PDF and Excel and reads both files back.
 * Configuration and PluginCentral are set up before any plug-in call, and the frame is disposed on
 * the event thread even when an assertion fails.
 */
package cl.cgs.production;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import cl.cgs.production.ui.ProducctionExportableItems;
import cl.cgs.production.ui.ProducctionInputExporterHeaderInfo;
import cl.cgs.production.ui.ProducctionPdfExporter;
import cl.cgs.production.ui.ProductionContext;
import cl.cgs.production.ui.ProductionPanel;
import cl.cgs.production.ui.model.ProductionTableModel;
import cl.cgs.production.ui.report.ProductionTablePanel;
import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.common.Workspace;
import cl.cgs.rmes.exported.exportFileChooser.ExcelFileFilter;
import cl.cgs.rmes.exported.exportFileChooser.ExporterFactory;
import cl.cgs.rmes.exported.reportsexporter.ExportableReport;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.historicCore.metricRf.MetricSourceLoader;
import cl.cgs.rmes.ide.common.calendar.HistoricCalendarPanel;
import cl.cgs.rmes.ide.common.calendar.HistoricMetricType;
import cl.cgs.rmes.ide.common.dialog.OeeConfigDialog;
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

import com.imagine.component.calendar.CalendarComponent;
import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.parser.PdfTextExtractor;

import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.Window;
import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import javax.swing.Action;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JTextField;

import jxl.Cell;
import jxl.Workbook;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Production report (mes.production), 6-9 January 2020, one period a day: real production 90, 100,
 * 60, 90 (saved by the plug-in's service), meta 100 a day (assigned on the panel's calendar); the
 * plant's equipment stops (MCM) 12 h on the 8th. Accumulated meta 400, real 340 (85 %); plant
 * availability 0.5 on the 8th, 1 on the 9th and 1 - 12 / 96 = 0.875 over the four days.
 */
class ProductionReportTest {

    /**
     * JUnit gives each test a fresh directory, so the storage and the exported files of one run
     * never meet another run's.
     */
    @TempDir
    File tmp;

    /**
     * Builds a Date in the default time zone at hour h of day d of the month; for example, day(8,
     * 6) is 06:00 on the 8th, when the stop begins.
     */
    private static Date day(int d, int h) {
        return new GregorianCalendar(2020, Calendar.JANUARY, d, h, 0).getTime();
    }

    /**
     * getDeclaredField looks only at the runtime class itself, not its superclasses, so the field
     * must be declared by the target's concrete class or NoSuchFieldException is thrown.
     */
    private static Object get(Object target, String field) throws Exception {
        Field f = target.getClass().getDeclaredField(field);
        f.setAccessible(true);
        return f.get(target);
    }

    @Test
    void accumulatedProductionAndAvailability() throws Exception {
        // The metric source is read from a test classpath resource, and the configuration is
        // installed as the shared instance before any plug-in or project code runs.
        Configuration configuration = new Configuration();
        configuration.setMetricSource(new MetricSourceLoader().load(getClass().getResourceAsStream("/metric/metric.txt")));
        Configuration.setInstance(configuration);
        PluginCentral.init(new PluginsProperties("target/plugins", false));
        // This plug-in object serves the save request below, and its class loader later loads the
        // module action.
        PluginInterface plugin = PluginCentral.getInstance().getPlugin("mes.production").getInstance();
        // The storage is rooted in the temporary directory and reloaded before a project is
        // created in it.
        StorageManager manager = new StorageManager(new File(tmp, "storage"));
        manager.reload();
        RmesProject project = manager.createProject("Planta");
        project.swap();
        Workspace ws = project.getWorkspace();
        Subsystem plant = ws.getChain().getRootSubsystem();
        // The test needs the new project's root subsystem to have at least one child; the stop
        // goes on the first one.
        Subsystem equipment = plant.getChilds().get(0);
        // The stop starts at 06:00 on the 8th and lasts 12 * 3600_000 ms = 12 h, ending at 18:00.
        // Twelve lost hours out of 24 give availability 0.5 that day, and out of 96 over four days
        // they give 0.875.
        Tuple stop = new Tuple(day(8, 6), 12 * 3600_000L);
        stop.setTupleType(TupleType.MCM);
        Repository repository = new Repository("R");
        // The tuples are copied into an ArrayList because List.of returns an unmodifiable list.
        // They are keyed by the equipment's nickname.
        repository.setTuples(equipment.getNickname(), new ArrayList<>(List.of(stop)));
        equipment.getImportedData().setRepository(repository);

        // Keys are each day at midnight; 90 + 100 + 60 + 90 = 340, the accumulated real value
        // checked later.
        Map<Date, Double> real = Map.of(day(6, 0), 90.0, day(7, 0), 100.0, day(8, 0), 60.0, day(9, 0), 90.0);
        // The service is chosen by name; the returned map's "priductionSaveStatus" entry must
        // equal Boolean true.
        assertEquals(true, plugin.getPluginService().serve("productionServiceSave",
                Map.of("chain", ws.getChain(), "production_real", real)).get("priductionSaveStatus"));

        JFrame frame = new JFrame();
        // A minimal context: Spanish language, the test frame as main form, and the plant rather
        // than the equipment as the selected machine.
        PluginContext context = new PluginContext() {
            public String getActiveLanguage() { return "es"; }
            public Frame getMainForm() { return frame; }
            public Workspace getSelectedWorkspace() { return ws; }
            public Chain getSelectedChain() { return ws.getChain(); }
            public Subsystem getSelectedMachine() { return plant; }
            public void raiseModifiedFlag() { }
        };
        try {
            // The action class is loaded by name through the plug-in instance's class loader and
            // built with the context.
            Action action = (Action) plugin.getClass().getClassLoader().loadClass("cl.cgs.production.plugin.ProducctionModuleAction")
                    .getConstructor(PluginContext.class).newInstance(context);
            // Both listeners write into one list. Index 0 holds the first event's name and index 1
            // its new value only if the listener added first runs first.
            List<Object> published = new ArrayList<>();
            action.addPropertyChangeListener(e -> published.add(e.getPropertyName()));
            action.addPropertyChangeListener(e -> published.add(e.getNewValue()));
            action.actionPerformed(null);
            assertEquals("Production", published.get(0));
            ProductionPanel panel = (ProductionPanel) published.get(1);

            // meta: the four days picked on the calendar, quantity 100, "Asignar"
            ((CalendarComponent) get(panel, "calendarComponent")).getCalendarSelectionModel()
                    .setSelectedDates(new Date[]{day(6, 0), day(7, 0), day(8, 0), day(9, 0)});
            ((JTextField) get(panel, "textProMetaValue")).setText("100");
            ((JButton) get(panel, "buttonProMetaAssign")).doClick();
            // Four selected dates with 100 each give four meta entries, 4 x 100 = 400 accumulated.
            assertEquals(4, panel.getMetaProduction().size());

            // the OEE report of the losses tab, accepted as offered
            EventQueue.invokeLater(((JButton) get(panel, "buttonOeeSelect"))::doClick);
            // The button click was queued with invokeLater, leaving this thread free to search the
            // windows. The search polls every 100 ms, at most 100 times (about 10 s), for a
            // showing OeeConfigDialog. If none appears, dialog stays null and the get call below
            // throws.
            Window dialog = null;
            for (int i = 0; i < 100 && dialog == null; i++) {
                Thread.sleep(100);
                dialog = Arrays.stream(Window.getWindows()).filter(w -> w instanceof OeeConfigDialog && w.isShowing()).findAny().orElse(null);
            }
            // Accept is clicked on the event thread and waited for, so the OEE choice is settled
            // before the report is generated.
            EventQueue.invokeAndWait(((JButton) get(dialog, "buttonAccept"))::doClick);

            // the period 6-10 January by days, then what "Generar Reporte" runs
            HistoricCalendarPanel periods = panel.getCalendarPanel();
            // Days from the 6th to the 10th, one metric per period. The report's period columns
            // run from the 6th, so the 8th is the third one.
            periods.setFromDate(day(6, 0));
            periods.setToDate(day(10, 0));
            periods.setMetric(HistoricMetricType.DAY);
            periods.setMetricsPerPeriod(1);
            // The calendar data must pass its check before the propagator is initialised and the
            // report generated.
            assertTrue(periods.checkCalendarData());
            panel.initPropagator();
            panel.generateReport();

            // the report card: ProductionReportPanel, its "Produccion" tab holds the table panel
            Object reportPanel = ((Container) get(panel, "panelReport")).getComponent(0);
            ProductionTablePanel report = (ProductionTablePanel) ((Container) get(reportPanel, "panelProduction")).getComponent(0);
            ProductionTableModel model = (ProductionTableModel) report.getTableProducction().getModel();
            // Period columns start at COLUMN_SHIFT, so the 8th is COLUMN_SHIFT + 2; column 1 holds
            // the accumulated values.
            int day8 = 2 + ProductionTableModel.COLUMN_SHIFT;
            assertEquals(400.0, (Double) model.getValueAt(ProductionTableModel.ROW_META, 1), 1e-9);
            assertEquals(340.0, (Double) model.getValueAt(ProductionTableModel.ROW_REAL, 1), 1e-9);
            // Fulfilment is real over meta: 340 / 400 = 0.85.
            assertEquals(0.85, (Double) model.getValueAt(ProductionTableModel.ROW_PERCENTAGE, 1), 1e-9);
            // 12 h stopped out of 24 gives 0.5 on the 8th; the 9th has no stop, so 1.0.
            assertEquals(0.5, (Double) model.getValueAt(ProductionTableModel.ROW_AVAIL, day8), 1e-9);
            assertEquals(1.0, (Double) model.getValueAt(ProductionTableModel.ROW_AVAIL, day8 + 1), 1e-9);
            // Accumulated availability: 1 - 12 / 96 = 0.875.
            assertEquals(0.875, (Double) model.getValueAt(ProductionTableModel.ROW_AVAIL, 1), 1e-9);

            // "Exportar" on the report as shown, after its chooser (PDF, then Excel), layout and footer dialogs
            EventQueue.invokeAndWait(() -> {
                // The panel is added and packed on the event thread, so the report is laid out as
                // on screen before it is exported.
                frame.add(panel);
                frame.pack();
            });
            // These methods are not public, so they are called reflectively after setAccessible.
            // getDeclaredMethod finds them only if the report panel's own class declares them.
            Method items = reportPanel.getClass().getDeclaredMethod("getExportableItems");
            Method eReport = reportPanel.getClass().getDeclaredMethod("getReport");
            items.setAccessible(true);
            eReport.setAccessible(true);
            File pdf = new File(tmp, "produccion.pdf"), xls = new File(tmp, "produccion.xls");
            // The PDF exporter gets the report panel, its context, its exportable items and a
            // header titled "Produccion" for the report's interval and the plant.
            new ProducctionPdfExporter((Component) reportPanel, (ProductionContext) get(reportPanel, "context"),
                    (ProducctionExportableItems) items.invoke(reportPanel), new ProducctionInputExporterHeaderInfo("Produccion",
                    (IInterval) get(reportPanel, "interval"), plant), true, false, false).export(pdf, "", null);
            // The text of every page is joined with newlines. The lambda wraps the checked
            // exception, because a stream lambda cannot throw one.
            PdfReader reader = new PdfReader(pdf.getPath());
            String text = IntStream.rangeClosed(1, reader.getNumberOfPages()).mapToObj(i -> {
                try { return PdfTextExtractor.getTextFromPage(reader, i); } catch (Exception e) { throw new RuntimeException(e); }
            }).collect(Collectors.joining("\n"));
            reader.close();
            // The trailing spaces make 400 and 340 whole tokens, so a value such as 4000 would not
            // match.
            assertTrue(text.contains("Produccion meta 400 ") && text.contains("Produccion real 340 "), text);
            ExporterFactory.create(new ExcelFileFilter(), (ExportableReport) eReport.invoke(reportPanel), xls).export(xls);
            Workbook book = Workbook.getWorkbook(xls);
            // Every cell of every sheet is flattened row by row and joined with ';', so a label
            // and its value read as "label;value;".
            String cells = Arrays.stream(book.getSheets()).flatMap(sh -> IntStream.range(0, sh.getRows())
                    .mapToObj(sh::getRow)).flatMap(Arrays::stream).map(Cell::getContents).collect(Collectors.joining(";"));
            book.close();
            // Excel values show a comma decimal and four places: 400 becomes "400,0000" and 0.85
            // becomes "85,0000%".
            assertTrue(cells.contains("Produccion meta;400,0000;") && cells.contains("% de cumplimiento;85,0000%;"), cells);
        } finally {
            // The frame holds the panel, so it is disposed on the event thread whatever the
            // outcome.
            EventQueue.invokeAndWait(frame::dispose);
        }
    }
}
