/*
 * Checks the extended reliability plug-in, whose classes are on the test classpath and are called
 * directly. The first test fills RDCContext as the calculate panel would and runs RDCCalculator
 * with a fixed single-interval cutter. It checks the systemic Pareto data, then builds the report
 * panel and exports it to PDF. The second test drives the types dialog on the event thread with a
 * cell editor still open when OK is clicked. The third lays the report panel out in a packed
 * frame, sets its section check boxes by reflection and counts the images and tables in the report
 * from the private getReport.
 */
package cl.cgs.rdc;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import cl.cgs.rdc.gui.RDCCalculator;
import cl.cgs.rdc.gui.RDCContext;
import cl.cgs.rdc.gui.RDCInputData;
import cl.cgs.rdc.gui.export.RDCPdfExporterMain;
import cl.cgs.rdc.ui.RDCMainReportPanel;
import cl.cgs.rmes.calculators.TypeSelectionDialog;
import cl.cgs.rmes.calculators.pareto.sistemic.ParetoSystemicProcessorData;
import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.common.Equipment;
import cl.cgs.rmes.common.LinearMachine;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.exported.reportsexporter.ExportableReport;
import cl.cgs.rmes.exported.reportsexporter.objects.ExportableImage;
import cl.cgs.rmes.exported.reportsexporter.objects.ExportableTable;
import cl.cgs.rmes.exported.reportsexporter.objects.IExportableObject;
import cl.cgs.rmes.historicCore.IntervalFactory;
import cl.cgs.rmes.historicCore.interfacesRf.FailureType;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.historicCore.interfacesRf.MesTupleType;
import cl.cgs.rmes.historicCoreImpl.metric.intervalcut.IIntervalCutter;
import cl.cgs.rmes.imported.Tuple;
import cl.cgs.rmes.imported.tupleManagment.TupleType;
import cl.cgs.rmes.imported.tupleManagment.repository.Repository;
import cl.cgs.rmes.plugins.PluginCentral;
import cl.cgs.rmes.plugins.PluginsProperties;
import cl.cgs.rmes.properties.Configuration;
import cl.cgs.rmes.utilities.Keys;

import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.parser.PdfTextExtractor;

import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.AbstractButton;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JTable;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Extended reliability report (mes.rdc): plant P = E1 then E2 in series over 100 h. E1 stops MCM
 * 4 h and 6 h, E2 stops MP 20 h. With only MCM chosen in the types dialog, the systemic Pareto of P
 * gives E1 10 h in 2 stops and E2 (checked, so listed) nothing. The report panel opens on it and
 * its PDF export writes the time and indicators tables.
 */
class RDCReportTest {

    @TempDir
    File tmp;

    private static final int H = 3600;

    /**
     * Builds a stop of the given type from fromH for durH hours.
     */
    private static Tuple stop(TupleType type, int fromH, int durH) {
        Tuple t = new Tuple(fromH * H, durH * H);
        t.setTupleType(type);
        t.setFailureModeId(Tuple.DEFAULT_MODE); // "no mode", as imported events carry
        return t;
    }

    @Test
    void systemicParetoOfTheSelectedTypes() throws Exception {
        PluginCentral.init(new PluginsProperties("target/plugins", false));
        assertEquals("RDCPlugin", PluginCentral.getInstance().getPlugin("mes.rdc").getInstance()
                .getClass().getSimpleName());

        Configuration.setInstance(new Configuration());
        // The plant's two equipments are added in order, E1 then E2.
        LinearMachine plant = new LinearMachine("Planta", "P", true);
        Subsystem e1 = new Equipment("E1", "E1");
        Subsystem e2 = new Equipment("E2", "E2");
        plant.addSubsystem(e1);
        plant.addSubsystem(e2);
        Repository repository = new Repository("R");
        // E1 is down from 10 to 14 h and from 40 to 46 h; E2 is down from 60 to 80 h.
        repository.setTuples("E1", new ArrayList<>(Arrays.asList(stop(TupleType.MCM, 10, 4), stop(TupleType.MCM, 40, 6))));
        repository.setTuples("E2", new ArrayList<>(Arrays.asList(stop(TupleType.MP, 60, 20))));
        e1.getImportedData().setRepository(repository);
        e2.getImportedData().setRepository(repository);

        // what RDCCalculatePanel writes into the context before calling the calculator
        RDCContext context = new RDCContext(new Chain(plant));
        context.setSelectedMainSubsystem(plant);
        context.setEquipmentList(Arrays.asList(e1, e2));
        // ssList starts with the plant itself, followed by the equipments.
        context.setSsList(Arrays.asList(plant, e1, e2));
        context.setMeanTimesIndList(new ArrayList<Integer>());
        // Only MCM is selected, so E2's MP stop is left out of the Pareto below.
        context.setSelectedTuples(Arrays.asList(MesTupleType.MCM));
        final IInterval full = IntervalFactory.create(0, 100 * H);
        // A cutter with one period equal to the full interval: not periodic, one metric per
        // period.
        context.setIntervalCutter(new IIntervalCutter() {
            public List<IInterval> getIntervalList() { return Collections.singletonList(full); }
            public IInterval getFullInterval() { return full; }
            public boolean isPeriodic() { return false; }
            public int getMetricsByPeriod() { return 1; }
        });

        RDCInputData rid = new RDCCalculator().calculate(context);
        Map<Subsystem, ParetoSystemicProcessorData> ssToData = rid.getProcessorData();
        // Keys are E1 and E2 only; the plant has no entry of its own.
        assertEquals(2, ssToData.size());
        // E1's two MCM stops give 4 + 6 = 10 h in a count of 2; E2 has only MP, so it shows 0 h.
        assertEquals(10.0, ssToData.get(e1).getTotalHours(), 1e-9);
        assertEquals(2.0, ssToData.get(e1).getTotalCount(), 1e-9);
        assertEquals(10.0, ssToData.get(e1).getTypeToHours().get(FailureType.MCM), 1e-9);
        assertEquals(0.0, ssToData.get(e2).getTotalHours(), 1e-9);

        // what RDCCalculatePanel.calculate does next, then exportAction's PDF branch after its dialogs
        context.setRid(rid);
        RDCMainReportPanel panel = new RDCMainReportPanel(null, context);
        // Set on the input data before the export reads it.
        rid.setIsVertical(true);
        File pdf = new File(tmp, "rdc.pdf");
        new RDCPdfExporterMain(panel, context, false).export(pdf, null, null);
        PdfReader reader = new PdfReader(pdf.getPath());
        StringBuilder text = new StringBuilder();
        for (int i = 1; i <= reader.getNumberOfPages(); i++) {
            text.append(PdfTextExtractor.getTextFromPage(reader, i)).append('\n');
        }
        // Closes the reader once its text has been read.
        reader.close();
        // availability of P = (100 - 10 MCM - 20 MP) / 100; of E1 = 90 / 100, of E2 = 80 / 100, shown in percent
        String s = text.toString();
        // Availability counts every stop type, not just the selected ones. The plant's stops at
        // 10-14, 40-46 and 60-80 h don't overlap, so the plant loses 30 h and shows 70,0000.
        assertTrue(s.contains("Planta 70,0000") && s.contains("E1 90,0000") && s.contains("E2 80,0000")
                && s.contains("Horas Equivalentes 10,0000 20,0000"), s);
    }

    /** The types dialog of the Calculate panel: MP ticked but its check still being edited when OK is pressed. */
    @Test
    void typesDialogTakesTheCheckStillBeingEdited() throws Exception {
        Configuration.setInstance(new Configuration());
        // A mutable copy, because Map.of returns an immutable map.
        Map<MesTupleType, Boolean> selected = new HashMap<>(Map.of(MesTupleType.MCM, true, MesTupleType.MP, false));
        List<MesTupleType> accepted = new ArrayList<>();
        // The dialog is built and driven on the event dispatch thread; invokeAndWait blocks until
        // the work is done, so accepted is filled before the assertion.
        EventQueue.invokeAndWait(() -> {
            TypeSelectionDialog dialog = new TypeSelectionDialog(null, new MesTupleType[] { MesTupleType.MCM, MesTupleType.MP }, selected);
            JTable table = (JTable) find(dialog, JTable.class, null);
            // Opens the editor on row 1, MP's check, and ticks its check box without stopping the
            // edit, then clicks OK.
            table.editCellAt(1, 0);
            ((JCheckBox) table.getEditorComponent()).setSelected(true);
            ((AbstractButton) find(dialog, AbstractButton.class, Keys.Aceptar)).doClick();
            accepted.addAll(dialog.getTypeList());
            dialog.dispose();
        });
        assertTrue(accepted.contains(MesTupleType.MP), accepted.toString());
    }

    /**
     * Depth-first search for the first component of the given type. When text is given, the
     * component is cast to AbstractButton, so text should only be passed for button types.
     */
    private static Component find(Container c, Class<?> type, String text) {
        for (Component child : c.getComponents()) {
            if (type.isInstance(child) && (text == null || text.equals(((AbstractButton) child).getText()))) {
                return child;
            }
            Component found = child instanceof Container ? find((Container) child, type, text) : null;
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * The report panel's Excel export with only Pareto by mode, maintenance mix and time table
     * ticked: the report holds the Pareto chart, the mix chart and the time table.
     */
    @Test
    void excelReportHoldsTheTickedSections() throws Exception {
        PluginCentral.init(new PluginsProperties("target/plugins", false));
        Configuration.setInstance(new Configuration());
        LinearMachine plant = new LinearMachine("Planta", "P", true);
        Subsystem e1 = new Equipment("E1", "E1");
        plant.addSubsystem(e1);
        Repository repository = new Repository("R");
        // One 4 h MCM stop on the only equipment.
        repository.setTuples("E1", new ArrayList<>(Arrays.asList(stop(TupleType.MCM, 10, 4))));
        e1.getImportedData().setRepository(repository);
        RDCContext context = new RDCContext(new Chain(plant));
        context.setSelectedMainSubsystem(plant);
        context.setEquipmentList(Arrays.asList(e1));
        context.setSsList(Arrays.asList(plant, e1));
        context.setMeanTimesIndList(new ArrayList<Integer>());
        context.setSelectedTuples(Arrays.asList(MesTupleType.MCM));
        final IInterval full = IntervalFactory.create(0, 100 * H);
        context.setIntervalCutter(new IIntervalCutter() {
            public List<IInterval> getIntervalList() { return Collections.singletonList(full); }
            public IInterval getFullInterval() { return full; }
            public boolean isPeriodic() { return false; }
            public int getMetricsByPeriod() { return 1; }
        });
        context.setRid(new RDCCalculator().calculate(context));
        RDCMainReportPanel panel = new RDCMainReportPanel(null, context);
        JFrame frame = new JFrame(); // the charts are drawn at the size of their tab
        frame.add(panel);
        // pack lays the frame out so the panel and its charts get real sizes.
        frame.pack();
        List<String> ticked = Arrays.asList("checkParetoFmSist", "checkMixMant", "checkTimeTable");
        // Only fields declared on RDCMainReportPanel are scanned. Every check box named check...
        // except checkPaintGoals is ticked when listed and cleared otherwise, while
        // checkPaintGoals keeps its state.
        for (Field field : RDCMainReportPanel.class.getDeclaredFields()) {
            if (field.getType() == JCheckBox.class && field.getName().startsWith("check") && !field.getName().equals("checkPaintGoals")) {
                field.setAccessible(true);
                ((JCheckBox) field.get(panel)).setSelected(ticked.contains(field.getName()));
            }
        }
        // getReport is private, so it is made accessible and called by reflection.
        Method getReport = RDCMainReportPanel.class.getDeclaredMethod("getReport");
        getReport.setAccessible(true);
        List<IExportableObject> objects = ((ExportableReport) getReport.invoke(panel)).getObjectsList();
        // The frame is disposed only after the report has been built from the laid-out panel.
        frame.dispose();

        List<String> tables = new ArrayList<>();
        int images = 0;
        for (IExportableObject object : objects) {
            images += object instanceof ExportableImage ? 1 : 0;
            if (object instanceof ExportableTable) {
                tables.add(((ExportableTable) object).getName());
            }
        }
        // The two ticked chart sections give two images; the time table is matched by its
        // localised name from Keys.
        assertEquals(2, images, objects.toString());
        assertTrue(tables.contains(Keys.get("Tabla_de_Tiempos")), tables.toString());
    }
}
