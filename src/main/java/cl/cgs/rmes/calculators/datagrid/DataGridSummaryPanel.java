/*
 * Swing panel that shows a per-subsystem summary table of tuple metrics and exports it to Excel or
 * HTML. updateForm rebuilds the column list from the context's tuple-type selection, installs it
 * in the table model, reloads and sizes the columns. Each column reads its cell value from the
 * context's data map when asked, so the table shows whatever data the context holds at that
 * moment. The export paths reuse the columns field, so updateForm must run before any export or
 * getExportableTable call, or columns is still null.
 */
package cl.cgs.rmes.calculators.datagrid;

import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.exported.exportFileChooser.ExporterFactory;
import cl.cgs.rmes.exported.exportFileChooser.FileFilterFactory;
import cl.cgs.rmes.exported.exportFileChooser.MesFileFilter;
import cl.cgs.rmes.exported.reportsexporter.ExportableReport;
import cl.cgs.rmes.exported.reportsexporter.ExportableTableCreatorDefault;
import cl.cgs.rmes.exported.reportsexporter.exporters.ExporterException;
import cl.cgs.rmes.exported.reportsexporter.exporters.IExporter;
import cl.cgs.rmes.exported.reportsexporter.objects.ExportableTable;
import cl.cgs.rmes.historicCore.interfacesRf.MesTupleType;
import cl.cgs.rmes.imported.tupleManagment.RawMetric;
import cl.cgs.rmes.imported.tupleManagment.TupleType;
import cl.cgs.rmes.properties.Configuration;
import cl.cgs.rmes.resources.ModalSuite;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.RmesColumnNotSupportedRuntimeException;
import cl.cgs.rmes.utilities.SimpleAction;
import cl.cgs.rmes.utilities.comparator.DateComparator;
import cl.cgs.rmes.utilities.comparator.IntegerComparator;
import cl.cgs.rmes.utilities.components.RmesSubsystemTablePanel;
import cl.cgs.rmes.utilities.components.rmestable.column.RmesTableColumn;
import cl.cgs.rmes.utilities.components.rmestable.column.RmesTableColumnBasic;
import cl.cgs.rmes.utilities.components.rmestable.column.common.SubsystemColumn;
import cl.cgs.rmes.utilities.components.rmestable.renderer.RmesCellRenderer;
import cl.cgs.rmes.utilities.components.rmestable.renderer.RmesCellRendererLabel;
import cl.cgs.rmes.utilities.converter.DateRmesConverter;
import cl.cgs.rmes.utilities.converter.IntegerConverter;
import cl.cgs.rmes.utilities.table.TableUtilities;

import java.awt.BorderLayout;
import java.awt.Cursor;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import javax.swing.JFileChooser;
import javax.swing.JPanel;
import javax.swing.table.TableColumnModel;

public class DataGridSummaryPanel extends JPanel {

    private final Window window;
    private final DataGridContext context;
    private RmesSubsystemTablePanel panelTable;
    private List<RmesTableColumn<Subsystem>> columns;

    /**
     * The order matters: initComponents sets the BorderLayout before initValues adds the table, so
     * the table goes into the layout's center area.
     */
    public DataGridSummaryPanel(Window window, DataGridContext context) {
        this.window = window;
        this.context = context;
        initComponents();
        initI18NResources();
        initValues();
    }

    private void initI18NResources() {
    }

    private void initValues() {
        panelTable = new RmesSubsystemTablePanel();
        add(panelTable);
    }

    public RmesSubsystemTablePanel getPanelTable() {
        return panelTable;
    }

    public void updateForm() {
        // Each call discards the previous column list and builds a new one from the current
        // selection.
        createFilteredColumns(context.getMttSelected());
        panelTable.getTableModel().setColumns(columns);

        panelTable.reload();
        // Columns 1 and 2 are the start and end date columns, added right after the subsystem
        // column. Their preferred width is then set to 160; there are always at least four
        // columns, so these indexes exist.
        TableUtilities.widths(panelTable.getTable(), new int[]{200, 110, 70});
        TableColumnModel tcm = panelTable.getTable().getColumnModel();
        tcm.getColumn(1).setPreferredWidth(160);
        tcm.getColumn(2).setPreferredWidth(160);
    }

    /**
     * Column order is subsystem, start date, end date, total, an optional MC count, then one count
     * column per TupleType whose mapped MesTupleType is selected, in TupleType.values() order.
     */
    private void createFilteredColumns(Map<MesTupleType, Boolean> mttSelected) {
        columns = new ArrayList<>();

        // Create common columns
        RmesCellRenderer rendererCount = new RmesCellRendererLabel(new IntegerConverter());
        rendererCount.set("align", "right");

        RmesCellRenderer rendererDate = new RmesCellRendererLabel(new DateRmesConverter());
        rendererDate.set("align", "center");

        columns.add(new SubsystemColumn());
        // Both date columns share one centered renderer; the count columns share one right-aligned
        // renderer.
        columns.add(new DataGridColumn(Keys.get("Inicio"), DataGridColumn.INITDATE, rendererDate, DateComparator.getInstance()));
        columns.add(new DataGridColumn(Keys.get("Fin"), DataGridColumn.ENDDATE, rendererDate, DateComparator.getInstance()));
        columns.add(new DataGridColumn("# " + Keys.get("Tuplas"), DataGridColumn.TOTAL, rendererCount, IntegerComparator.getInstance()));

        // Example: if the selection maps an MC type to true, the "# MC" column is added; if every
        // MC type maps to false, it is left out.
        if (isMCActive(mttSelected)) {
            columns.add(new DataGridColumn("# MC", DataGridColumn.MCCOUNT, rendererCount, IntegerComparator.getInstance()));
        }

        // Create filtered columns
        for (TupleType tt : TupleType.values()) {
            // The map must hold a non-null entry for every TupleType's MesTupleType, because
            // unboxing a missing or null Boolean throws NullPointerException.
            if (mttSelected.get(tt.getMesTupleType())) {
                columns.add(new DataGridColumnTupleType(tt, rendererCount, IntegerComparator.getInstance()));
            }
        }
    }

    /**
     * Column whose key picks one of four RawMetric fields. It is an inner class so that getValue
     * can reach the panel's context.
     */
    private class DataGridColumn extends RmesTableColumnBasic<Subsystem> {

        public static final String INITDATE = "INITDATE";
        public static final String ENDDATE = "ENDDATE";
        public static final String TOTAL = "TOTAL";
        public static final String MCCOUNT = "MCCOUNT";
        private String key;
        private Comparator comparator;

        public DataGridColumn(String name, String key, RmesCellRenderer renderer, Comparator comparator) {
            super(name);
            this.key = key;
            this.comparator = comparator;
            setRenderer(renderer);
        }

        @Override
        public Object getValue(Subsystem row, int rowIndex, int colIndex) {
            Map<Subsystem, RawMetric> data = context.getData();
            // With no data loaded, every cell shows 0, including the date columns.
            if (data == null) {
                return 0;
            }

            // Once data is loaded, every subsystem row must have an entry, because a missing entry
            // leaves raw null and the next call on it throws.
            RawMetric raw = data.get(row);
            if (key.equals(INITDATE)) {
                return raw.getInitDate();
            }
            if (key.equals(ENDDATE)) {
                return raw.getEndDate();
            }
            if (key.equals(TOTAL)) {
                return raw.getTotal();
            }
            if (key.equals(MCCOUNT)) {
                return raw.getMcCount();
            }
            // Any key other than the four constants fails here and reports the column index.
            throw new RmesColumnNotSupportedRuntimeException(colIndex);
        }

        @Override
        public Comparator getComparator() {
            return comparator;
        }
    }

    /**
     * One count column per tuple type, headed "# " followed by the enum constant name.
     */
    private class DataGridColumnTupleType extends RmesTableColumnBasic<Subsystem> {

        private TupleType tt;
        private Comparator comparator;

        public DataGridColumnTupleType(TupleType tt, RmesCellRenderer renderer, Comparator comparator) {
            super("# " + tt.name());
            this.tt = tt;
            this.comparator = comparator;
            setRenderer(renderer);
        }

        @Override
        public Object getValue(Subsystem row, int rowIndex, int colIndex) {
            Map<Subsystem, RawMetric> data = context.getData();
            if (data == null) {
                return 0;
            }

            RawMetric raw = data.get(row);
            // The count is looked up by the MesTupleType that this TupleType maps to.
            return raw.getCount(tt.getMesTupleType());
        }

        @Override
        public Comparator getComparator() {
            return comparator;
        }
    }

    /**
     * Returns true if at least one selected entry is an MC type. Example: {X: true, not MC; Y:
     * true, MC} gives true, while {Y: false, MC} gives false. A null value in the map would throw
     * when unboxed.
     */
    private boolean isMCActive(Map<MesTupleType, Boolean> mttSelected) {
        boolean mcActive = false;
        for (MesTupleType mtt : mttSelected.keySet()) {
            // Once mcActive is true, the short-circuit skips the remaining map lookups, but the
            // loop still runs over every key.
            if (!mcActive && mttSelected.get(mtt) && mtt.isMc()) {
                mcActive = true;
            }
        }
        return mcActive;
    }

    /**
     * Menu or button action that warns when no data is loaded and otherwise exports with the
     * current column count.
     */
    private class ExportAction extends SimpleAction {

        public ExportAction() {
            super(Keys.get("Exportar"));
        }

        @Override
        public void actionPerformed(ActionEvent e) {
            if (context.getData() == null) {
                // The warning is shown with a null parent, not the panel's window.
                ModalSuite.showWarn(null, Keys.get("Sin_datos"));
                return;
            }
            export(columns.size());
        }
    }

    /**
     * Unlike ExportAction, this does not check for missing data before exporting.
     */
    public void export() {
        export(columns.size());
    }

    /**
     * Asks for a target file, builds a report from the live table model, writes it with an
     * exporter chosen by the selected filter, and reports success or failure in a dialog.
     * Cancelling the dialog does nothing.
     */
    private void export(int colCount) {
        try {

            // The wait cursor is reset in finally on every path: success, cancel or exporter
            // failure.
            setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
            JFileChooser fc = new JFileChooser(Configuration.getInstance().getLastFolder());
            // With the accept-all filter turned off, the selected filter is always the Excel or
            // HTML filter added here, which the MesFileFilter cast below relies on.
            fc.setAcceptAllFileFilterUsed(false);
            fc.setFileFilter(FileFilterFactory.getExcelFilter());
            fc.addChoosableFileFilter(FileFilterFactory.getHtmlFilter());
            if (fc.showSaveDialog(window) == JFileChooser.APPROVE_OPTION) {
                MesFileFilter filter = (MesFileFilter) fc.getFileFilter();
                // The chosen file is passed to Utilities.getExportableFile together with the
                // selected filter's extension.
                File efile = Utilities.getExportableFile(fc.getSelectedFile(), filter.getExtension());
                ExportableReport eReport = createReport(colCount);
                IExporter exporter = ExporterFactory.create(filter, eReport, efile);
                exporter.export(efile);
                ModalSuite.showInfo(window, Keys.get("Archivo_exportado_exitosamente"));
            }
        } catch (ExporterException ex) {
            Throwable exception = ex.getException();
            // A FileNotFoundException cause is shown as an invalid-file-name message. Any other
            // failure shows the exception's own user message.
            if (exception instanceof FileNotFoundException) {
                ModalSuite.showWarn(window, Keys.get("El_nombre_del_archivo_no_es_valido_Por_favor_cambie_el_nombre_del_archivo_e_intentelo_nuevamente"));
                return;
            }
            ModalSuite.showWarn(window, ex.getUserMsg());
        } finally {
            setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
        }
    }

    /**
     * The report carries a header, a title, the context interval's from and to dates, and one
     * centered table built from the current table model.
     */
    private ExportableReport createReport(int colCount) {
        ExportableReport eReport = new ExportableReport();
        eReport.setHeader(Keys.get("Verificacion_y_Control_de_Datos"));
        eReport.setTitle(Keys.get("Resumen"));
        eReport.setFrom(context.getInterval().getFromAsDate());
        eReport.setTo(context.getInterval().getToAsDate());

        // The export layer is given the column count passed in by the caller.
        DataGridVCDExportLayer layer = new DataGridVCDExportLayer(colCount);
        ExportableTableCreatorDefault etc = new ExportableTableCreatorDefault();
        ExportableTable tableExportable = etc.create(Keys.get("Resumen"), panelTable.getTableModel(), layer);
        tableExportable.setAlign(ExportableTable.TableAligment.CENTER);
        eReport.addExportableObject(tableExportable);
        return eReport;
    }

    /**
     * Builds the same centered table as createReport but without the report wrapper. Its column
     * count comes from columns, so updateForm must have run first.
     */
    public ExportableTable getExportableTable() {
        DataGridVCDExportLayer layer = new DataGridVCDExportLayer(columns.size());
        ExportableTableCreatorDefault etc = new ExportableTableCreatorDefault();
        ExportableTable tableExportable = etc.create(Keys.get("Resumen"), panelTable.getTableModel(), layer);
        tableExportable.setAlign(ExportableTable.TableAligment.CENTER);
        return tableExportable;
    }

    private void initComponents() {

        // This must run before initValues, which adds the table with no constraint and so places
        // it in the center area.
        setLayout(new BorderLayout());
    }
}
