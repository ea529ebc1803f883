/*
 * Swing action that exports the opportunity-cost table shown in its view to a file. When
 * triggered, it checks that a calculation exists and asks the user for a destination and format.
 * It then wraps the table model in a report dated by the selected report interval and hands the
 * report to the exporter built for that format. A private table layer decides how the cells of
 * each column are formatted in the export.
 */
package cl.cgs.rmes.calculators.histcosts;

import cl.cgs.rmes.calculators.histcosts.views.failcost.CostsReportFailCostView;
import cl.cgs.rmes.exported.exportFileChooser.ExporterFactory;
import cl.cgs.rmes.exported.exportFileChooser.FileFilterFactory;
import cl.cgs.rmes.exported.exportFileChooser.MesFileFilter;
import cl.cgs.rmes.exported.reportsexporter.ExportableReport;
import cl.cgs.rmes.exported.reportsexporter.ExportableTableCreatorDefault;
import cl.cgs.rmes.exported.reportsexporter.exporters.ExporterException;
import cl.cgs.rmes.exported.reportsexporter.exporters.IExporter;
import cl.cgs.rmes.exported.reportsexporter.objects.IExportableObject;
import cl.cgs.rmes.exported.table.ATableLayer;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.ide.cell.manager.DoubleCellManager;
import cl.cgs.rmes.ide.cell.manager.ICellManager;
import cl.cgs.rmes.ide.cell.manager.StringCellManager;
import cl.cgs.rmes.properties.Configuration;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.SimpleAction;
import cl.cgs.rmes.utilities.UtilitiesGUI;

import java.awt.Cursor;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.io.File;

import javax.swing.JFileChooser;
import javax.swing.JTable;
import javax.swing.table.AbstractTableModel;

@SuppressWarnings("serial")
public class CostsExportFailCostAction extends SimpleAction {

    private final CostsReportFailCostView parentComponent;
    private final CostsContext context;
    private final JTable table;

    public CostsExportFailCostAction(CostsReportFailCostView parentComponent, CostsContext context, JTable table) {
        super(Keys.get("Exportar"));
        this.parentComponent = parentComponent;
        this.table = table;
        this.context = context;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        // Without a calculation context there is nothing to export, so the user is warned and no
        // dialog opens.
        if (context.getCalculateContext() == null) {
            Utilities.showWarn(null, Keys.get("Sin_datos"));
            return;
        }
        //Se guarda mediante un JFileChooser
        JFileChooser fc = new JFileChooser(Configuration.getInstance().getLastFolder());
        // Excel is preselected and HTML is the alternative; disabling the accept-all filter leaves
        // only these factory filters, which the cast to MesFileFilter below relies on.
        fc.addChoosableFileFilter(FileFilterFactory.getHtmlFilter());
        fc.setFileFilter(FileFilterFactory.getExcelFilter());
        fc.setAcceptAllFileFilterUsed(false);

        if (fc.showSaveDialog(parentComponent) == JFileChooser.APPROVE_OPTION) {
            File file = fc.getSelectedFile();
            MesFileFilter filter = (MesFileFilter) fc.getFileFilter();
            // The chosen folder is stored so that the next dialog opens there, even if the export
            // then fails.
            Configuration.getInstance().setLastFolder(file.getParent());
            // The file is adjusted to the extension of the chosen filter, and both exporter
            // creation and export use this adjusted file.
            File efile = Utilities.getExportableFile(file, filter.getExtension());

            Window window = UtilitiesGUI.findWindow(parentComponent);
            // The cursor is reset in finally, so an unchecked exception from building or exporting
            // the report still restores the default cursor.
            window.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

            try {
                ExportableReport report = createExportableReport();

                IExporter exporter = ExporterFactory.create(filter, report, efile);
                exporter.export(efile);
                Utilities.showInfo(parentComponent, Keys.Archivo_exportado_correctamente);
            } catch (ExporterException ex) {
                // Only ExporterException is handled here: its user message is shown to the user
                // while the stack trace goes to standard error.
                ex.printStackTrace();
                Utilities.showWarn(parentComponent, ex.getUserMsg());
            } finally {
                window.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }
        }
    }

    private ExportableReport createExportableReport() {
        //CREA UN OBJETO EXPORTABLE (ExportableReport)
        ExportableReport report = new ExportableReport(Keys.get("Costo_de_Oportunidad"));
        // The report's date range comes from the interval currently selected in the report
        // context.
        IInterval interval = context.getReportContext().getSelectedReportInterval();
        report.setDateFrom(interval.getFromAsDate());
        report.setDateTo(interval.getToAsDate());
        report.setTitle(Keys.get("Costo_de_Oportunidad"));
        report.setSubtitle(Keys.get("Costo_de_Oportunidad"));

        //AGREGAR OBJETOS EXPORTABLES (IExportableObject)
        AbstractTableModel modelAux = (AbstractTableModel) table.getModel();
        // The preceding cast requires the table's model to extend AbstractTableModel; otherwise a
        // ClassCastException is thrown before any file is written.
        ExportableTableCreatorDefault creator = new ExportableTableCreatorDefault();
        IExportableObject expTable = creator.create(Keys.Datos, modelAux, new TableLayer());
        report.addExportableObject(expTable);
        return report;
    }

    /**
     * The row index is ignored: column 0 is formatted as text, column 1 by a plain double manager
     * and column 2 by the second double manager, and any other column falls back to the inherited
     * cellManager.
     */
    private class TableLayer extends ATableLayer {

        protected StringCellManager strManager = new StringCellManager();
        protected DoubleCellManager ddlManager = new DoubleCellManager(false);
        protected DoubleCellManager ddlManagerPert = new DoubleCellManager(true, true);

        @Override
        public ICellManager getCellManagerAt(int rowIndex, int columnIndex) {
            switch (columnIndex) {
                case 0:
                    return strManager;
                case 1:
                    return ddlManager;
                case 2:
                    return ddlManagerPert;
                default:
                    return cellManager;
            }
        }
    }
}
