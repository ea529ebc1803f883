/*
 * Runs the data-grid plug-in's steps by hand on one equipment and checks what it reports. A plant
 * holding E1 gets a repository of five stops, and a context is set over hours 0-100 with MP
 * unticked. The private summary panel is reached by reflection. For the plant and E1, the test
 * takes the period's tuples, filters them by the ticked types and stores them as RawMetrics in the
 * context. It then refreshes the summary and checks E1's row. Last, it reloads the grid, exports
 * the panel to PDF and reads the text back with iText, once as is and once after every tree
 * element is unchecked.
 */
package cl.cgs.datagrid;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import cl.cgs.rmes.calculators.datagrid.DataGridContext;
import cl.cgs.rmes.calculators.datagrid.DataGridPanel;
import cl.cgs.rmes.calculators.datagrid.DataGridPdfExporter;
import cl.cgs.rmes.calculators.datagrid.DataGridSummaryPanel;
import cl.cgs.rmes.calculators.datagrid.DataGridUtils;
import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.common.Equipment;
import cl.cgs.rmes.common.LinearMachine;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.historicCore.IntervalFactory;
import cl.cgs.rmes.historicCore.interfacesRf.MesTupleType;
import cl.cgs.rmes.ide.treeTableRefactor.swing.MesNodeTTPanel;
import cl.cgs.rmes.imported.Tuple;
import cl.cgs.rmes.imported.tupleManagment.RawMetric;
import cl.cgs.rmes.imported.tupleManagment.TupleType;
import cl.cgs.rmes.imported.tupleManagment.repository.Repository;
import cl.cgs.rmes.plugins.PluginCentral;
import cl.cgs.rmes.plugins.PluginsProperties;
import cl.cgs.rmes.properties.Configuration;
import cl.cgs.rmes.common.manager.RmesDateManager;

import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.parser.PdfTextExtractor;

import java.awt.event.ActionEvent;
import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.table.TableModel;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Data check (mes.datagrid): E1 has stops MCM 10-12, MP 60-63, MCM 80-82, DO 95-105 and MCM
 * 120-121. Checked over 0-100 h with MP unticked, the summary row of E1 counts 3 tuples (2 MC, 1
 * DO, no MP), from hour 10 to hour 100 (the DO is cut at the end of the period); the panel's PDF
 * export writes the summary and the data grid.
 */
class DataGridReportTest {

    /**
     * Seconds in an hour: the tuples, the interval and RmesDateManager.toDate all take second
     * counts here, so 10 * H is hour 10.
     */
    private static final int H = 3600;

    /**
     * JUnit gives each test a fresh directory; both PDF exports write into it.
     */
    @TempDir
    File tmp;

    /**
     * Builds a stop of the given type; for example, stop(MCM, 10, 2) starts at 36000 s and lasts
     * 7200 s, covering hours 10 to 12.
     */
    private static Tuple stop(TupleType type, int fromH, int durH) {
        Tuple t = new Tuple(fromH * H, durH * H);
        t.setTupleType(type);
        return t;
    }

    /**
     * Finds a column by its header text rather than a fixed index; a missing header fails the test
     * with that name.
     */
    private static Object cell(TableModel model, int row, String column) {
        for (int c = 0; c < model.getColumnCount(); c++) {
            if (model.getColumnName(c).equals(column)) {
                return model.getValueAt(row, c);
            }
        }
        throw new AssertionError("no column " + column);
    }

    @Test
    void summaryCountsOfOneEquipment() throws Exception {
        // The plug-in registry has to be initialised from target/plugins before getPlugin can find
        // mes.datagrid.
        PluginCentral.init(new PluginsProperties("target/plugins", false));
        assertEquals("DataGridPlugin", PluginCentral.getInstance().getPlugin("mes.datagrid").getInstance()
                .getClass().getSimpleName());

        Configuration.setInstance(new Configuration());
        LinearMachine plant = new LinearMachine("Planta", "P", true);
        Equipment e1 = new Equipment("E1", "E1");
        plant.addSubsystem(e1);
        Repository repository = new Repository("R");
        // The MCM at 120 h lies outside the 0-100 h period, and the DO at 95 h runs past its end.
        // The ArrayList copy makes the list resizable, which Arrays.asList alone is not.
        repository.setTuples("E1", new ArrayList<>(Arrays.asList(stop(TupleType.MCM, 10, 2), stop(TupleType.MP, 60, 3),
                stop(TupleType.MCM, 80, 2), stop(TupleType.DO, 95, 10), stop(TupleType.MCM, 120, 1))));
        e1.getImportedData().setRepository(repository);

        DataGridContext context = new DataGridContext(new Chain(plant));
        context.setInterval(IntervalFactory.create(0, 100 * H));
        // With MP mapped to FALSE, filterTuples drops the MP at 60-63, so it counts in no column
        // and in no grid line.
        context.getMttSelected().put(MesTupleType.MP, Boolean.FALSE);
        context.setSelectedSubsystems(new ArrayList<Subsystem>(Arrays.asList(e1)));
        // the summary of the panel the suite action opens
        DataGridPanel panel = new DataGridPanel(null, context);
        // panelSummary is private, so it is read by reflection; renaming that field breaks this
        // lookup at run time.
        Field summaryField = DataGridPanel.class.getDeclaredField("panelSummary");
        summaryField.setAccessible(true);
        DataGridSummaryPanel summary = (DataGridSummaryPanel) summaryField.get(panel);
        // Only E1 is a row, so the summary has exactly one row even though the plant also gets
        // data.
        summary.getPanelTable().getTableModel().setRows(context.getSelectedSubsystems());

        // what the Calculate button runs for every subsystem, then the summary refresh
        Map<Subsystem, RawMetric> data = new HashMap<>();
        // The plant and E1 are both computed, as Calculate does for every subsystem; the RawMetric
        // wraps the tuples left after the type filter.
        for (Subsystem ss : Arrays.<Subsystem>asList(plant, e1)) {
            List<Tuple> tuples = DataGridUtils.getTuples(ss, context.getInterval().getFromAsDate(),
                    context.getInterval().getToAsDate());
            data.put(ss, new RawMetric(DataGridUtils.filterTuples(tuples, context.getMttSelected())));
        }
        // The data must be in the context before updateForm, which builds the row from it.
        context.setData(data);
        summary.updateForm();

        TableModel model = summary.getPanelTable().getTableModel();
        assertEquals(1, model.getRowCount());
        // MC and MCM are both 2 (the MCM stops at 10-12 and 80-82), and DO is 1. The row starts at
        // hour 10, the first stop, and ends at hour 100, where the DO is cut. Column 3 holds the
        // total, 2 + 1 = 3.
        assertEquals(2, ((Number) cell(model, 0, "# MC")).intValue());
        assertEquals(2, ((Number) cell(model, 0, "# MCM")).intValue());
        assertEquals(1, ((Number) cell(model, 0, "# DO")).intValue());
        assertEquals(RmesDateManager.toDate(10 * H), model.getValueAt(0, 1));
        assertEquals(RmesDateManager.toDate(100 * H), model.getValueAt(0, 2));
        assertEquals(3, ((Number) model.getValueAt(0, 3)).intValue());
        for (int c = 0; c < model.getColumnCount(); c++) {
            assertEquals(false, model.getColumnName(c).equals("# MP"), "MP unticked");
        }

        // the table and plot reload button, then the PDF export after its chooser and dialogs
        Method reload = DataGridPanel.class.getDeclaredMethod("buttonTableDataGridReloadActionPerformed", ActionEvent.class);
        reload.setAccessible(true);
        reload.invoke(panel, (ActionEvent) null);
        File pdf = new File(tmp, "datagrid.pdf");
        new DataGridPdfExporter(panel, context, true, false, false).export(pdf, null, null);
        PdfReader reader = new PdfReader(pdf.getPath());
        StringBuilder text = new StringBuilder();
        // iText numbers pages from 1, so the loop runs through getNumberOfPages inclusive.
        for (int page = 1; page <= reader.getNumberOfPages(); page++) {
            text.append(PdfTextExtractor.getTextFromPage(reader, page)).append('\n');
        }
        reader.close();
        // the data grid: DO cut to 5 h at the end of the period, the unticked MP left out
        assertTrue(text.toString().contains(" 2,0000 MC "), text.toString());
        // Each MC stop lasts 2 h, and the DO from 95 to 105 is clipped to 95-100, which gives 5 h.
        assertTrue(text.toString().contains(" 5,0000 DO "), text.toString());
        assertEquals(false, text.toString().contains(" MP 0,0000"), text.toString());

        // every element unchecked: the cleared category and interval charts are not exported
        Field treeField = DataGridPanel.class.getDeclaredField("panelTree");
        treeField.setAccessible(true);
        ((MesNodeTTPanel) treeField.get(panel)).getTreeTable().getTreeTableModel().checkAll(false, true);
        new DataGridPdfExporter(panel, context, true, false, false).export(pdf, null, null);
        reader = new PdfReader(pdf.getPath());
        String cleared = PdfTextExtractor.getTextFromPage(reader, 1);
        reader.close();
        assertEquals(false, cleared.contains("Grafico Intervalo") || cleared.contains("Grafico Categoria"), cleared);
    }
}
