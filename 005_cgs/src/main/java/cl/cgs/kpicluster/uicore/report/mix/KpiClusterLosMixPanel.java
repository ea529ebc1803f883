/*
 * Hosts the MC versus MP mix report as two tabs, hours and count, each holding a
 * KpiClusterLosMixSubPanel. Notifier events drive it: UPDATE takes a node list from the event
 * parameters and pushes it to both sub panels, CLEAN pushes null so both show empty, and EXPORT
 * builds an Excel report from the charts and tables the sub panels currently hold. The node list
 * is the only data kept here; each sub panel computes and holds its own values from it.
 */
package cl.cgs.kpicluster.uicore.report.mix;

import cl.cgs.rmes.calculators.kpicluster.KpiClusterLosNode;
import cl.cgs.rmes.exported.exportFileChooser.ExcelFileFilter;
import cl.cgs.rmes.exported.exportFileChooser.ExporterFactory;
import cl.cgs.rmes.exported.exportFileChooser.MesFileFilter;
import cl.cgs.rmes.exported.reportsexporter.ExportableImageCreator;
import cl.cgs.rmes.exported.reportsexporter.ExportableReport;
import cl.cgs.rmes.exported.reportsexporter.ExportableTableCreatorDefault;
import cl.cgs.rmes.exported.reportsexporter.exporters.ExporterException;
import cl.cgs.rmes.exported.reportsexporter.exporters.IExporter;
import cl.cgs.rmes.exported.reportsexporter.images.BorderImageDecorator;
import cl.cgs.rmes.exported.reportsexporter.images.ExportableImageUtils;
import cl.cgs.rmes.exported.reportsexporter.objects.ExportableImage;
import cl.cgs.rmes.exported.reportsexporter.objects.IExportableObject;
import cl.cgs.rmes.exported.table.ATableLayer;
import cl.cgs.rmes.ide.cell.manager.DoubleCellManager;
import cl.cgs.rmes.ide.cell.manager.ICellManager;
import cl.cgs.rmes.properties.Configuration;
import cl.cgs.rmes.resources.ModalSuite;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.notifier.RmesNotifierListener;

import java.awt.Window;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileNotFoundException;
import java.util.List;
import java.util.Map;

import javax.swing.BoxLayout;
import javax.swing.JFileChooser;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.table.AbstractTableModel;

/**
 * Panel del reporte de Mix MC v/s MP, con una pestaña de horas y otra de cantidad.
 */
public class KpiClusterLosMixPanel extends JPanel implements RmesNotifierListener {

    /**
     * Last node list received through UPDATE, or null after CLEAN; passed to both sub panels on
     * every updateForm.
     */
    private List<KpiClusterLosNode> losNodes;

    private KpiClusterLosMixSubPanel hoursPanel;
    private KpiClusterLosMixSubPanel countPanel;

    /**
     * Owner window handed down to the sub panels, whose chart popup dialogs open against it.
     */
    private Window dialog;

    private JPanel tabCount;
    private JPanel tabHours;
    private JTabbedPane tabbed;

    /**
     * Constructor
     */
    public KpiClusterLosMixPanel(Window dialog) {
        // Order matters: initComponents creates the tabbed pane and both tabs, which
        // initI18NResources needs to retitle and initValues needs to fill.
        this.dialog = dialog;
        initComponents();
        initI18NResources();
        initValues();
    }

    private void initI18NResources() {
        // Index 0 is the hours tab and 1 the count tab, as added in initComponents; these replace
        // the bracketed placeholder titles.
        this.tabbed.setTitleAt(0, Keys.get("Horas"));
        this.tabbed.setTitleAt(1, Keys.get("Cantidad"));
    }

    private void initValues() {
        // The type constant selects which KPIs the calculator reads, and the title is used for the
        // axis and column headers.
        hoursPanel = new KpiClusterLosMixSubPanel(dialog, KpiClusterLosMixSubPanel.HOURS, Keys.get("Horas"));
        countPanel = new KpiClusterLosMixSubPanel(dialog, KpiClusterLosMixSubPanel.COUNT, Keys.get("Cantidad"));
        tabHours.add(hoursPanel);
        tabCount.add(countPanel);
    }

    @Override
    public void listen(Object source, String eventName, Map<String, Object> params) {
        // Event names are matched exactly; any other event is ignored.
        if ("CLEAN".equals(eventName)) {
            this.clean();
        } else if ("UPDATE".equals(eventName)) {
            // A missing "losNodes" entry leaves the list null, which the sub panels turn into an
            // empty list, so an UPDATE without nodes shows the same empty result as CLEAN.
            Object obj = params.get("losNodes");
            losNodes = obj != null ? (List<KpiClusterLosNode>) obj : null;
            this.updateForm();
        } else if ("EXPORT".equals(eventName)) {
            this.export();
        }
    }

    /**
     * Exporta
     */
    private void export() {
        // file filters available
        ExcelFileFilter exFilter = new ExcelFileFilter();

        // construye el JFileChooser
        JFileChooser fc = new JFileChooser(Configuration.getInstance().getLastFolder());
        // With the accept-all filter off and the Excel filter the only one set, the selected
        // filter is the Excel one, so the cast below can read its extension.
        fc.setAcceptAllFileFilterUsed(false);
        fc.setFileFilter(exFilter);

        // muestra el dialog de guardado (abre hasta que el usuario seleccione un archivo
        int option = fc.showSaveDialog(this);

        // si el usuario selecciono un archivo
        if (option == JFileChooser.APPROVE_OPTION) {
            // obtiene el filter seleccionado y el archivo exportable
            MesFileFilter fileFilter = (MesFileFilter) fc.getFileFilter();
            // If the user cancels, nothing is built, exported or reported.
            File file = Utilities.getExportableFile(fc.getSelectedFile(), fileFilter.getExtension());

            try {
                // obtiene el reporte
                ExportableReport eReport = this.getReport();

                // gera la clase exportadora del tipo especificado y exporta
                IExporter exporter = ExporterFactory.create(fileFilter, eReport, file);
                exporter.export(file);

                // muestra mensaje de exportacion exitosa
                ModalSuite.showInfo(this, Keys.Archivo_exportado_correctamente);
            } catch (ExporterException ex) {
                // ExporterException wraps the underlying cause; a FileNotFoundException is
                // reported as an invalid file name, anything else with the exporter's own user
                // message.
                Throwable exception = ex.getException();
                if (exception instanceof FileNotFoundException) {
                    ModalSuite.showWarn(
                            this,
                            Keys.get("El_nombre_del_archivo_no_es_valido_Por_favor_cambie_el_nombre_del_archivo_e_intentelo_nuevamente"));
                } else {
                    ModalSuite.showWarn(this,ex.getUserMsg());
                }
            }
        }
    }

    /**
     * @return reporte exportable con los graficos y tablas de horas y cantidad
     */
    private ExportableReport getReport() {
        // Built from what the sub panels hold right now, so the export reflects the last UPDATE or
        // CLEAN.
        ExportableReport eReport = new ExportableReport();

        // Obtengo el titulo, subtitle1 y subtitle 2
        String titleReport = Keys.get("Grafico_de_Mix_MC_v/s_MP");
        String subtitle1 = "";
        String subtitle2 = "";

        // asigna encabezado, titulo y subtitulos
        eReport.setHeader(titleReport);
        // Header and title share the same text; both subtitles are left empty.
        eReport.setTitle(titleReport);
        eReport.setSubtitle(subtitle1);
        eReport.setSubtitle2(subtitle2);

        BorderImageDecorator decorator = new BorderImageDecorator();

        // Hours
        // genera y agrega el grafico
        BufferedImage imgHours = hoursPanel.getChartSubPanel().getChart().createBufferedImage(800,600);
        // Each chart is rendered fresh at 800 by 600 pixels whatever its on-screen size, then
        // bordered and set to full page width. Objects are added as hours chart, hours table,
        // count chart, count table, which is their order in the export.
        ExportableImageUtils.decorate(decorator, imgHours);
        ExportableImage expImgHours = ExportableImageCreator.create(imgHours);
        expImgHours.setWidth("100%");
        eReport.addExportableObject(expImgHours);

        // obtiene la tabla
        JTable tableHours = hoursPanel.getTable();
        // The export reads the sub panel's MixTableModel directly, not the rendered cells, so
        // formatting comes from the TableLayer below.
        AbstractTableModel modelHours = (AbstractTableModel) tableHours.getModel();

        // obtiene el exportable
        ExportableTableCreatorDefault creator = new ExportableTableCreatorDefault();
        IExportableObject expTableHours = creator.create(Keys.Horas, modelHours, new TableLayer());
        eReport.addExportableObject(expTableHours);

        // Count
        // genera y agrega el grafico
        BufferedImage imgCount = countPanel.getChartSubPanel().getChart().createBufferedImage(800,600);
        ExportableImageUtils.decorate(decorator, imgCount);
        ExportableImage expImgCount = ExportableImageCreator.create(imgCount);
        expImgCount.setWidth("100%");
        eReport.addExportableObject(expImgCount);

        // obtiene la tabla
        JTable tableCount = countPanel.getTable();
        AbstractTableModel modelCount = (AbstractTableModel) tableCount.getModel();

        // obtiene el exportable
        IExportableObject expTableCount = creator.create(Keys.Cantidad, modelCount, new TableLayer());
        eReport.addExportableObject(expTableCount);

        return eReport;
    }

    /**
     * Table layer de la tabla asociada al reporte.
     */
    private class TableLayer extends ATableLayer {

        /**
         * Two cell managers: ddlManager for plain amounts and ddlManagerPert for the
         * percentage-style columns.
         */
        protected DoubleCellManager ddlManager = new DoubleCellManager(2,false);
        protected DoubleCellManager ddlManagerPert = new DoubleCellManager(2,true,true);

        @Override
        public ICellManager getCellManagerAt(int rowIndex, int columnIndex) {
            // Columns follow MixTableModel: 0, the cluster name, uses the inherited cellManager; 1
            // availability, 5 percent MC and 6 percent MP use ddlManagerPert; 2 MC, 3 MP and 4
            // total use ddlManager. This mirrors the on-screen renderer, which formats columns 1,
            // 5 and 6 as percentages.
            switch (columnIndex) {
                case 0 : return cellManager;
                case 1 : return ddlManagerPert;
                case 2 : return ddlManager;
                case 3 : return ddlManager;
                case 4 : return ddlManager;
                case 5 : return ddlManagerPert;
                case 6 : return ddlManagerPert;
                default: return cellManager;
            }
        }
    }

    public void clean() {
        // Dropping the list and refreshing makes both sub panels clear their charts and show zero
        // rows.
        this.losNodes = null;
        this.updateForm();
    }

    public void updateForm() {
        // Both sub panels get the same list; each copies it and computes its own values.
        hoursPanel.updateForm(losNodes);
        countPanel.updateForm(losNodes);
    }

    /**
     * This method is called from within the constructor to initialize the form.
     * WARNING: Do NOT modify this code. The content of this method is always
     * regenerated by the Form Editor.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {
        // The hours tab is added first and count second, fixing the indices initI18NResources
        // relies on.
        this.tabbed = new JTabbedPane();
        this.tabHours = new JPanel();
        this.tabCount = new JPanel();

        this.setLayout(new BoxLayout(this, BoxLayout.LINE_AXIS));

        this.tabHours.setLayout(new BoxLayout(tabHours, BoxLayout.LINE_AXIS));
        this.tabbed.addTab("<Horas>", tabHours);

        this.tabCount.setLayout(new BoxLayout(tabCount, BoxLayout.LINE_AXIS));
        this.tabbed.addTab("<Cantidad>", tabCount);

        this.add(tabbed);
    }// </editor-fold>//GEN-END:initComponents
}
