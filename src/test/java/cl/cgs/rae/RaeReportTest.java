/*
 * Checks the RAE report's top-loss hours in two ways. First it builds plant P with equipments E1
 * and E2 sharing one repository of stops and runs an RmesPropagation whose only processor is
 * AvailChunkProcessor. It then checks the three per-subsystem loss maps and that P itself is not a
 * key. Second it drives the RAE panels: it sets the calculate panel's calendar, propagates over
 * the context interval, and builds the report panel while a background thread closes dialogs. It
 * then runs checkIncludes and exports a PDF whose text must show the same hours.
 */
package cl.cgs.rae;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import cl.cgs.rae.model.RaeContext;
import cl.cgs.rae.ui.RaeCalculatePanel;
import cl.cgs.rae.ui.RaeMainPanel;
import cl.cgs.rae.ui.RaePdfExporterAux;
import cl.cgs.rae.ui.RaeReportPanel;
import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.common.Equipment;
import cl.cgs.rmes.common.LinearMachine;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.historicCore.IntervalFactory;
import cl.cgs.rmes.historicCore.propagation.RmesPropagation;
import cl.cgs.rmes.historicCoreImpl.propagation.ISsPropagator;
import cl.cgs.rmes.historicCoreImpl.propagation.PropagatorFactory;
import cl.cgs.rmes.ide.common.calendar.HistoricCalendarPanelVertical;
import cl.cgs.rmes.ide.common.calendar.HistoricMetricType;
import cl.cgs.rmes.imported.Tuple;
import cl.cgs.rmes.imported.tupleManagment.TupleType;
import cl.cgs.rmes.imported.tupleManagment.repository.Repository;
import cl.cgs.rmes.plugins.PluginCentral;
import cl.cgs.rmes.plugins.PluginsProperties;
import cl.cgs.rmes.properties.Configuration;

import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.parser.PdfTextExtractor;

import java.awt.Window;
import java.io.File;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;

import javax.swing.JDialog;
import javax.swing.JFrame;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Top losses of the RAE report (mes.rae): plant P = E1 then E2 in series over 100 h. E1 stops MCM
 * 4 h and DO 3 h, E2 stops MCM 6 h and PPR 2 h. The processor that fills the three loss tables of
 * P gives MC E1 4 / E2 6, DO+DONP E1 3, PPR E2 2. The stops fall on 1-5 January 2000; the report of the
 * months November-January (date 1 February) exports those hours to PDF.
 */
class RaeReportTest {

    /**
     * Seconds in an hour; it is multiplied by 1000 below to get milliseconds, and it scales both
     * the stops and the 0-100 h interval.
     */
    private static final int H = 3600;

    @TempDir
    File tmp;

    /**
     * For example, stop(TupleType.MCM, 10, 4) covers hours 10 to 14 after the origin.
     */
    private static Tuple stop(TupleType type, int fromH, int durH) {
        Tuple t = new Tuple(fromH * H, durH * H);
        t.setTupleType(type);
        return t;
    }

    @Test
    void lossHoursPerSubsystemAndGroup() throws Exception {
        // The registry must load mes.rae as an instance of RaePlugin.
        PluginCentral.init(new PluginsProperties("target/plugins", false));
        assertEquals("RaePlugin", PluginCentral.getInstance().getPlugin("mes.rae").getInstance()
                .getClass().getSimpleName());

        // The configuration is installed before any subsystem is built.
        Configuration.setInstance(new Configuration());
        LinearMachine plant = new LinearMachine("Planta", "P", true);
        Subsystem e1 = new Equipment("E1", "E1");
        Subsystem e2 = new Equipment("E2", "E2");
        plant.addSubsystem(e1);
        plant.addSubsystem(e2);
        // One repository serves both equipments; its tuple lists are keyed "E1" and "E2".
        Repository repository = new Repository("R");
        repository.setTuples("E1", new ArrayList<>(Arrays.asList(stop(TupleType.MCM, 10, 4), stop(TupleType.DO, 30, 3))));
        repository.setTuples("E2", new ArrayList<>(Arrays.asList(stop(TupleType.MCM, 50, 6), stop(TupleType.PPR, 70, 2))));
        e1.getImportedData().setRepository(repository);
        e2.getImportedData().setRepository(repository);

        // as RaeReportPanel.setAvail does; the processor reads nothing of its panel, so none is built
        Constructor<RaeReportPanel.AvailChunkProcessor> constructor = RaeReportPanel.AvailChunkProcessor.class
                .getDeclaredConstructor(RaeReportPanel.class, Subsystem.class);
        // An inner class's constructor takes its enclosing instance first; null leaves it without
        // one, and plant is the subsystem whose losses are collected.
        RaeReportPanel.AvailChunkProcessor processor = constructor.newInstance(null, plant);
        RmesPropagation propagation = new RmesPropagation();
        propagation.getVisitor().addProcessors(processor);
        // All four stops lie inside 0-100 h, so each counts with its full duration.
        propagation.propagate(plant, IntervalFactory.create(0, 100 * H));

        // MC holds only the equipments, 4 h for E1 and 6 h for E2. DO+DONP holds only E1 (3 h) and
        // PPR only E2 (2 h).
        assertEquals(2, processor.getSsToMc().size());
        assertEquals(4.0, processor.getSsToMc().get(e1), 1e-9);
        assertEquals(6.0, processor.getSsToMc().get(e2), 1e-9);
        assertEquals(1, processor.getSsToDoDonp().size());
        assertEquals(3.0, processor.getSsToDoDonp().get(e1), 1e-9);
        assertEquals(1, processor.getSsToPpr().size());
        assertEquals(2.0, processor.getSsToPpr().get(e2), 1e-9);
        assertFalse(processor.getSsToMc().containsKey(plant));

        // what Calcular runs (RaeCalculatePanel.calculate) for P on date 1 February by months, then Exportar as PDF
        JFrame frame = new JFrame();
        try {
            RaeContext context = new RaeContext(new Chain(plant));
            context.setIsSuite(true);
            RaeMainPanel main = new RaeMainPanel(frame, context);
            // The calculate panel and its calendar are private fields, reached reflectively.
            Field field = RaeMainPanel.class.getDeclaredField("raeCalculatePanel");
            field.setAccessible(true);
            RaeCalculatePanel calculate = (RaeCalculatePanel) field.get(main);
            field = RaeCalculatePanel.class.getDeclaredField("calendar");
            field.setAccessible(true);
            HistoricCalendarPanelVertical calendar = (HistoricCalendarPanelVertical) field.get(calculate);
            // The from date is 100 days (100 * 24 * 3600 * 1000 ms) before the origin, and the to
            // date is 31 days after it, read by months.
            calendar.setFromDate(new Date(IntervalFactory.create(0, H).getFromAsDate().getTime() - 100L * 24 * H * 1000));
            calendar.setMetric(HistoricMetricType.MONTH);
            calendar.setToDate(IntervalFactory.create(31 * 24 * H, H).getFromAsDate());
            // The context is set from the panel after the calendar values, and only then is
            // context.getInterval() read for propagation.
            calculate.setContext();
            ISsPropagator propagator = PropagatorFactory.createPropagator();
            propagator.propagate(plant, context.getInterval());
            context.setSelectedConfiguration(plant);
            // The thread disposes every showing JDialog until interrupted, so a dialog raised
            // while the report panel is built cannot block the test.
            Thread closer = new Thread(() -> { // the warning that no production service answers
                while (!Thread.interrupted()) {
                    Arrays.stream(Window.getWindows()).filter(w -> w instanceof JDialog && w.isShowing()).forEach(Window::dispose);
                }
            });
            closer.start();
            RaeReportPanel report = new RaeReportPanel(frame, main, context, propagator);
            closer.interrupt();
            Method includes = RaeReportPanel.class.getDeclaredMethod("checkIncludes"); // what Exportar runs first
            includes.setAccessible(true);
            includes.invoke(report);
            File pdf = new File(tmp, "rae.pdf");
            // The exporter gets the report, the context and a three-slot String array holding
            // nulls.
            new RaePdfExporterAux(report, context, new String[3]).export(pdf, "", null);
            PdfReader reader = new PdfReader(pdf.getPath());
            // Page texts are joined with no separator.
            String text = "";
            for (int page = 1; page <= reader.getNumberOfPages(); page++) {
                text += PdfTextExtractor.getTextFromPage(reader, page);
            }
            // "E2 6,00\nE1 4,00" requires E2's line directly above E1's, the larger loss first,
            // with two comma decimals.
            assertTrue(text.contains("E2 6,00\nE1 4,00") && text.contains("E1 3,00") && text.contains("E2 2,00"), text);
        } finally {
            frame.dispose();
        }
    }
}
