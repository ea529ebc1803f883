/*
 * Top-level mix report panel with an hours tab and a count tab, each holding a sub panel built on
 * the same context. Notifier events drive it. UPDATE stores the node list taken from the event
 * parameters and CLEAN drops it, and both then push that list to the two sub panels, which
 * recompute and redraw. EXPORT asks for a file and writes both charts and both tables to it. The
 * sub panels exist only once the constructor has finished, so events must arrive after that.
 */
package cl.cgs.kpicluster.uicore.report.mix;

import cl.cgs.kpicluster.util.KpiClusterUtils;
import cl.cgs.rmes.calculators.kpicluster.KpiClusterContext;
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

public class KpiClusterLosMixPanel extends JPanel implements RmesNotifierListener {

    private KpiClusterContext context;
    /**
     * Last node list received by UPDATE; it is null after CLEAN, and the sub panels treat null as
     * no rows.
     */
    private List<KpiClusterLosNode> losNodes;
    private KpiClusterLosMixSubPanel hoursPanel;
    private KpiClusterLosMixSubPanel countPanel;
    private Window dialog;

    public KpiClusterLosMixPanel(Window dialog, KpiClusterContext context) {
        this.dialog = dialog;
        this.context = context;
        // Components come first, because the i18n step titles the tabs that initComponents creates
        // and initValues adds the sub panels into those tabs.
        initComponents();
        initI18NResources();
        initValues();
    }

    /**
     * Inicializa los textos i18n de la pantalla
     */
    private void initI18NResources() {
        tabbed.setTitleAt(0, Keys.get("Horas"));
        tabbed.setTitleAt(1, Keys.get("Cantidad"));
    }

    /**
     * Inicializa componentes.
     */
    private void initValues() {
        hoursPanel = new KpiClusterLosMixSubPanel(dialog, context, KpiClusterLosMixSubPanel.HOURS, Keys.get("Horas"));
        countPanel = new KpiClusterLosMixSubPanel(dialog, context, KpiClusterLosMixSubPanel.COUNT, Keys.get("Cantidad"));
        tabHours.add(hoursPanel);
        tabCount.add(countPanel);
    }

    /**
     * Events other than these three are ignored.
     */
    public void listen(Object source, String eventName, Map<String, Object> params) {

        if ("CLEAN".equals(eventName)) {
            clean();
        } else if ("UPDATE".equals(eventName)) {
            // A missing losNodes entry becomes null and empties both sub panels, just as CLEAN
            // does. For UPDATE, params must not be null.
            Object obj = params.get("losNodes");
            losNodes = obj != null ? (List<KpiClusterLosNode>) obj : null;
            updateForm();
        } else if ("EXPORT".equals(eventName)) {
            export();
        }
    }

    /**
     * Exporta informacion a disco
     */
    private void export() {

        ExcelFileFilter exFilter = new ExcelFileFilter();

        // The all-files filter is turned off, so the filter read back after the dialog is the
        // Excel one set here.
        JFileChooser fc = new JFileChooser(Configuration.getInstance().getLastFolder());
        fc.setAcceptAllFileFilterUsed(false);
        fc.setFileFilter(exFilter);

        int option = fc.showSaveDialog(this);

        if (option == JFileChooser.APPROVE_OPTION) {
            MesFileFilter fileFilter = (MesFileFilter) fc.getFileFilter();
            // The filter's extension is passed along with the chosen file to build the target
            // file.
            File file = Utilities.getExportableFile(fc.getSelectedFile(), fileFilter.getExtension());
            try {
                // The report is built only after the user approves, from whatever the sub panels
                // currently show.
                ExportableReport eReport = getReport();
                IExporter exporter = ExporterFactory.create(fileFilter, eReport, file);
                exporter.export(file);
                ModalSuite.showInfo(this, Keys.Archivo_exportado_correctamente);
            } catch (ExporterException ex) {
                // The wrapped cause decides the message: a FileNotFoundException gets the
                // invalid-file-name warning, and anything else gets the exporter's own user
                // message.
                Throwable exception = ex.getException();
                if (exception instanceof FileNotFoundException) {
                    ModalSuite.showWarn(this, Keys.get("El_nombre_del_archivo_no_es_valido_Por_favor_cambie_el_nombre_del_archivo_e_intentelo_nuevamente"));
                } else {
                    ModalSuite.showWarn(this, ex.getUserMsg());
                }
            }
        }
    }

    /**
     * Crea reporte exportable
     *
     * @return reporte exportable
     */
    private ExportableReport getReport() {

        ExportableReport eReport = new ExportableReport();

        String titleReport = Keys.get("Grafico_de_Mix_MC_v/s_MP");

        // Both subtitles are left empty.
        String subtitle1 = "";
        String subtitle2 = "";

        eReport.setHeader(titleReport);
        eReport.setTitle(titleReport);
        eReport.setSubtitle(subtitle1);
        eReport.setSubtitle2(subtitle2);

        BorderImageDecorator decorator = new BorderImageDecorator();

        // The chart is rendered off screen at the fixed export size, not at its on-screen size,
        // then given a border by the shared decorator before it is wrapped. The report order is
        // hours chart, hours table, count chart, count table.
        BufferedImage imgHours = hoursPanel.getChartSubPanel().getChart().createBufferedImage(KpiClusterUtils.CHART_EXPORT_WIDTH, KpiClusterUtils.CHART_EXPORT_HEIGHT);
        ExportableImageUtils.decorate(decorator, imgHours);
        ExportableImage expImgHours = ExportableImageCreator.create(imgHours);
        expImgHours.setWidth("100%");
        eReport.addExportableObject(expImgHours);

        JTable tableHours = hoursPanel.getTable();
        AbstractTableModel modelHours = (AbstractTableModel) tableHours.getModel();
        // One creator serves both tables, and each table gets its own TableLayer for cell
        // formatting.
        ExportableTableCreatorDefault creator = new ExportableTableCreatorDefault();
        IExportableObject expTableHours = creator.create(Keys.Horas, modelHours, new TableLayer());
        eReport.addExportableObject(expTableHours);

        BufferedImage imgCount = countPanel.getChartSubPanel().getChart().createBufferedImage(KpiClusterUtils.CHART_EXPORT_WIDTH, KpiClusterUtils.CHART_EXPORT_HEIGHT);
        ExportableImageUtils.decorate(decorator, imgCount);
        ExportableImage expImgCount = ExportableImageCreator.create(imgCount);
        expImgCount.setWidth("100%");
        eReport.addExportableObject(expImgCount);

        JTable tableCount = countPanel.getTable();
        AbstractTableModel modelCount = (AbstractTableModel) tableCount.getModel();
        IExportableObject expTableCount = creator.create(Keys.Cantidad, modelCount, new TableLayer());
        eReport.addExportableObject(expTableCount);

        return eReport;
    }

    /**
     * Capa para la exportacion de datos de las tablas de mix MC & MP
     *
     */
    private class TableLayer extends ATableLayer {

        protected DoubleCellManager ddlManager = new DoubleCellManager(false);
        protected DoubleCellManager ddlManagerPert = new DoubleCellManager(true, true);

        /**
         * Chooses a cell manager per column for the exported tables. Column 1 and columns 5 and 6
         * use the second manager; these are the columns the on-screen renderer formats as
         * percentages. Columns 2 to 4 use the plain manager. The name column and any other column
         * use the inherited cellManager.
         */
        public ICellManager getCellManagerAt(int rowIndex, int columnIndex) {

            switch (columnIndex) {
                case 0:
                    return this.cellManager; // ->col 0
                case 1:
                    return this.ddlManagerPert; // ->col 1
                case 2:
                    return this.ddlManager; // ->col 2
                case 3:
                    return this.ddlManager; // ->col 3
                case 4:
                    return this.ddlManager; // ->col 4
                case 5:
                    return this.ddlManagerPert; // ->col 5
                case 6:
                    return this.ddlManagerPert; // ->col 6
                default:
                    return this.cellManager;
            }
        }
    }

    /**
     * Drops the node list and refreshes, leaving both sub panels empty.
     */
    public void clean() {
        losNodes = null;
        updateForm();
    }

    /**
     * Both sub panels get the same list; each copies it and computes its own values.
     */
    public void updateForm() {
        hoursPanel.updateForm(losNodes);
        countPanel.updateForm(losNodes);
    }

    /**
     * Crea y distribuye los componentes de la pantalla.
     */
    private void initComponents() {

        // The placeholder tab titles are replaced by translated ones in initI18NResources, which
        // relies on tab 0 being hours and tab 1 being count.
        tabbed = new JTabbedPane();
        tabHours = new JPanel();
        tabCount = new JPanel();

        setLayout(new BoxLayout(this, BoxLayout.LINE_AXIS));

        tabHours.setLayout(new BoxLayout(tabHours, BoxLayout.LINE_AXIS));
        tabbed.addTab("<Horas>", null, tabHours);

        tabCount.setLayout(new BoxLayout(tabCount, BoxLayout.LINE_AXIS));
        tabbed.addTab("<Cantidad>", null, tabCount);

        add(tabbed);
    }

    /**
     * Built in initComponents, before any other initialisation step reads them.
     */
    private JPanel tabCount;
    private JPanel tabHours;
    private JTabbedPane tabbed;
}
