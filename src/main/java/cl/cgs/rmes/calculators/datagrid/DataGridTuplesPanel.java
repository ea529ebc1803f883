/*
 * Lists the tuples of the selected subsystems within the context interval in a sortable table and
 * exports them to Excel. The constructor creates the table and installs a DataGridLocalTableModel
 * built from the context, along with per-class renderers and a row sorter with per-column
 * comparators. updateForm later refetches the tuples, filters them by context.getMttSelected() and
 * pushes them into that same model. export and getExportableTable both turn the model into an
 * ExportableTable through DataGridExportLayer: export writes it to a chosen file, and
 * getExportableTable returns it to the caller.
 */
package cl.cgs.rmes.calculators.datagrid;

import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.exported.exportFileChooser.ExporterFactory;
import cl.cgs.rmes.exported.exportFileChooser.MesDataFileChooser;
import cl.cgs.rmes.exported.exportFileChooser.MesExporterSaveFileChooser;
import cl.cgs.rmes.exported.reportsexporter.ExportableReport;
import cl.cgs.rmes.exported.reportsexporter.ExportableTableCreatorDefault;
import cl.cgs.rmes.exported.reportsexporter.exporters.ExporterException;
import cl.cgs.rmes.exported.reportsexporter.exporters.IExporter;
import cl.cgs.rmes.exported.reportsexporter.objects.ExportableTable;
import cl.cgs.rmes.imported.Tuple;
import cl.cgs.rmes.imported.tupleManagment.TupleType;
import cl.cgs.rmes.imported.tupleManagment.TupleTypeConverter;
import cl.cgs.rmes.plugins.PluginLogger;
import cl.cgs.rmes.plugins.PluginServices;
import cl.cgs.rmes.resources.ModalSuite;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.UtilitiesGUI;
import cl.cgs.rmes.utilities.comparator.BooleanComparator;
import cl.cgs.rmes.utilities.comparator.DateComparator;
import cl.cgs.rmes.utilities.comparator.DoubleComparator;
import cl.cgs.rmes.utilities.comparator.StringComparator;
import cl.cgs.rmes.utilities.converter.BooleanConverter;
import cl.cgs.rmes.utilities.converter.DateRmesConverter;
import cl.cgs.rmes.utilities.converter.DoubleRmesConverter;
import cl.cgs.rmes.utilities.historic.TupleTypeComparator;
import cl.cgs.rmes.utilities.table.LabelCellRenderer;
import cl.cgs.rmes.utilities.table.TableUtilities;
import cl.cgs.rmes.utilities.table.classes.Double02;

import java.awt.Cursor;
import java.awt.HeadlessException;
import java.awt.Window;
import java.io.FileNotFoundException;
import java.util.Date;
import java.util.List;

import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.TableRowSorter;

public class DataGridTuplesPanel extends javax.swing.JPanel {

    private final transient PluginLogger logger = PluginServices.getLogger(DataGridTuplesPanel.class);
    private DataGridContext context;
    /**
     * Created once in initValues and kept; updateForm only replaces its tuples, so the sorter
     * built over it stays attached.
     */
    private DataGridLocalTableModel tableModel;

    /**
     * Creates new form DataGridTuplesPanel
     */
    public DataGridTuplesPanel(DataGridContext context) {
        this.context = context;

        initComponents();
        initI18NResources();
        initValues();
    }

    private void initI18NResources() {

    }

    private void initValues() {
        tableModel = new DataGridLocalTableModel(context);
        tableGrid.setModel(tableModel);

        // Renderers are chosen by the column class the model reports: Double02 and Boolean cells
        // are right-aligned, and dates and tuple types go through their converters.
        tableGrid.setDefaultRenderer(Date.class, new LabelCellRenderer(new DateRmesConverter()));
        tableGrid.setDefaultRenderer(Double02.class, new LabelCellRenderer(new DoubleRmesConverter(), JTextField.RIGHT));
        tableGrid.setDefaultRenderer(Boolean.class, new LabelCellRenderer(new BooleanConverter(), JTextField.RIGHT));
        tableGrid.setDefaultRenderer(TupleType.class, new LabelCellRenderer(new TupleTypeConverter()));

        tableGrid.getTableHeader().setReorderingAllowed(false);
        // The explicit TableRowSorter set at the end of this method replaces the automatically
        // created one.
        tableGrid.setAutoCreateRowSorter(true);

        // Thirteen widths, one for each column 0 to 12, the same columns that get comparators
        // below.
        TableUtilities.widths(tableGrid, new int[]{160, 160, 160, 70, 70, 80, 180, 110, 180, 110, 110, 80, 50});
        TableUtilities.setDefaultActions(tableGrid);

        // Comparators are tied to column indices: 0 to 2 dates, 3, 5 and 11 doubles, 4 tuple type,
        // 6 to 10 strings and 12 boolean. If the model's columns are reordered, these indices must
        // change with them.
        TableRowSorter sorter = new TableRowSorter(tableModel);

        sorter.setComparator(2, DateComparator.getInstance());
        sorter.setComparator(3, DoubleComparator.getInstance());
        sorter.setComparator(4, TupleTypeComparator.getInstance());
        sorter.setComparator(5, DoubleComparator.getInstance());
        sorter.setComparator(6, StringComparator.getInstance());
        sorter.setComparator(7, StringComparator.getInstance());
        sorter.setComparator(8, StringComparator.getInstance());
        sorter.setComparator(9, StringComparator.getInstance());
        sorter.setComparator(10, StringComparator.getInstance());
        sorter.setComparator(11, DoubleComparator.getInstance());
        sorter.setComparator(12, BooleanComparator.getInstance());
        sorter.setComparator(0, DateComparator.getInstance());
        sorter.setComparator(1, DateComparator.getInstance());

        tableGrid.setRowSorter(sorter);
    }

    public void updateForm() {
        // Tuples of all selected subsystems are fetched in one call over the interval and filtered
        // before they replace the model's rows.
        List<Subsystem> ssList = context.getSelectedSubsystems();
        List<Tuple> tuples = DataGridUtils.getTuples(ssList, context.getInterval().getFromAsDate(),
                context.getInterval().getToAsDate());

        tableModel.setTuples(DataGridUtils.filterTuples(tuples, context.getMttSelected()));
        // Tells the table and its sorter that every row changed, so they re-read the new list.
        tableModel.fireTableDataChanged();
    }

    public void export() {
        Window window = UtilitiesGUI.findWindow(this);
        try {
            setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
            // Only the Excel format is offered.
            MesExporterSaveFileChooser fc = new MesExporterSaveFileChooser(window,
                    MesExporterSaveFileChooser.EXCEL);

            // A null result leaves the method without exporting anything or showing a dialog.
            MesDataFileChooser data = fc.getData();

            if (data != null) {

                String title = Utilities.getString("Verificacion_y_Control_de_Datos");
                ExportableReport eReport = new ExportableReport();
                eReport.setHeader(title);
                eReport.setTitle(title);

                // The report carries the context interval as its from/to range.
                eReport.setFrom(context.getInterval().getFromAsDate());
                eReport.setTo(context.getInterval().getToAsDate());

                ExportableTableCreatorDefault creator = new ExportableTableCreatorDefault();
                ExportableTable tableExportable = creator.create(title, tableModel, new DataGridExportLayer());
                tableExportable.setAlign(ExportableTable.TableAligment.CENTER);
                eReport.addExportableObject(tableExportable);

                IExporter exporter = ExporterFactory.create(data.getFilter(), eReport, data.getFile());
                exporter.export(data.getFile());

                ModalSuite.showInfo(window, Keys.get("Archivo_exportado_exitosamente"));
            }
        } catch (ExporterException ex) {
            // A FileNotFoundException cause is reported as an invalid file name; any other
            // exporter failure shows the exporter's own user message.
            Throwable exception = ex.getException();
            if (exception instanceof FileNotFoundException) {
                ModalSuite.showWarn(window, Keys.get("El_nombre_del_archivo_no_es_valido_Por_favor_cambie_el_nombre_del_archivo_e_intentelo_nuevamente"));
                return;
            }
            ModalSuite.showWarn(window, ex.getUserMsg());
            return;
        } catch (HeadlessException ex) {
            logger.error("Error", ex);
            JOptionPane.showMessageDialog(window, Keys.get("Error_de_exportacion")
                    + ". " + Keys.get("Para_mas_informacion_favor_de_revisar_el_log"),
                    Keys.get("Error"),
                    JOptionPane.ERROR_MESSAGE);
            return;
        } finally {
            setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
        }
    }

    /**
     * Builds the same kind of exportable table as export(), but titled with the Grilla_de_Datos
     * text and returned to the caller instead of written.
     */
    public ExportableTable getExportableTable() {
        ExportableTableCreatorDefault creator = new ExportableTableCreatorDefault();
        ExportableTable tableExportable = creator.create(Utilities.getString("Grilla_de_Datos"), tableModel, new DataGridExportLayer());
        tableExportable.setAlign(ExportableTable.TableAligment.CENTER);
        return tableExportable;
    }

    /**
     * Exposes the live table together with its sorter and renderers.
     */
    public JTable getTable() {
        return tableGrid;
    }
    // Variables declaration - do not modify                     
    private javax.swing.JScrollPane scrollTableGrid;
    private javax.swing.JTable tableGrid;
    // End of variables declaration                   

    private void initComponents() {

        scrollTableGrid = new javax.swing.JScrollPane();
        tableGrid = new javax.swing.JTable();

        setLayout(new javax.swing.BoxLayout(this, javax.swing.BoxLayout.LINE_AXIS));

        // Placeholder model, replaced by DataGridLocalTableModel in initValues.
        tableGrid.setModel(new javax.swing.table.DefaultTableModel(
            new Object[][]{
                {null, null, null, null},
                {null, null, null, null},
                {null, null, null, null},
                {null, null, null, null}
            },
            new String[]{
                "Title 1", "Title 2", "Title 3", "Title 4"
            }
        ));
        scrollTableGrid.setViewportView(tableGrid);

        add(scrollTableGrid);
    }
}
