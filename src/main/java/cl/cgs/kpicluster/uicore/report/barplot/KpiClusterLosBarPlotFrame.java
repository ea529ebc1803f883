/*
 * Shows a bar plot for one selected KPI-cluster node in an internal frame, and exports the plot
 * and its data table to a spreadsheet report. The constructor builds the widgets and sets the
 * translated texts. Then initValues creates the plot panel and passes it the context's intervals,
 * the KPI list and the current node. Later, notifier events reach listen, which sends them to the
 * calculate, selection, KPI-change and export handlers. These handlers share the node, the KPI
 * list and the plot panel: each one passes its new state to the panel and then redraws it.
 */
package cl.cgs.kpicluster.uicore.report.barplot;

import cl.cgs.kpicluster.util.KpiClusterUtils;
import cl.cgs.rmes.calculators.kpicluster.KpiClusterCalculatorData;
import cl.cgs.rmes.calculators.kpicluster.KpiClusterContext;
import cl.cgs.rmes.calculators.kpicluster.KpiClusterLosNode;
import cl.cgs.rmes.calculators.kpicluster.KpiClusterNode;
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
import cl.cgs.rmes.historicCore.indicator.IIndicator;
import cl.cgs.rmes.ide.cell.manager.DoubleCellManager;
import cl.cgs.rmes.ide.cell.manager.ICellManager;
import cl.cgs.rmes.properties.Configuration;
import cl.cgs.rmes.resources.ModalSuite;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.notifier.RmesNotifierListener;

import java.awt.Window;
import java.awt.image.BufferedImage;
import java.util.List;
import java.util.Map;

import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.table.AbstractTableModel;

public class KpiClusterLosBarPlotFrame extends JInternalFrame implements RmesNotifierListener {

    private final Window window;
    
    private KpiClusterContext context;
    /**
     * Holds only the first of the selected nodes, or null when there is no selection.
     */
    private KpiClusterNode node;
    private KpiClusterLosBarPlotPanel barPlotPanel;
    private List<IIndicator> kpis;

    /**
     * When selectedNodes is not null it must hold at least one node, because index 0 is read
     * without a length check.
     */
    public KpiClusterLosBarPlotFrame(Window window, KpiClusterContext context, KpiClusterNode[] selectedNodes, List<IIndicator> kpis) {
        super(Keys.get("Grafico_Barras"), true, true, true, false);

        this.window = window;
        this.context = context;
        this.node = selectedNodes != null ? selectedNodes[0] : null;
        this.kpis = kpis;

        // initComponents must run first, because initI18NResources and initValues write into the
        // labels and panels it creates.
        initComponents();

        initI18NResources();
        initValues();
    }

    private void initI18NResources() {
        labelElementKey.setText(Keys.get("Elemento"));

        buttonExport.setText(Keys.Exportar);
        
        // A null frame icon removes the icon from the frame's title bar.
        setFrameIcon(null);
    }

    private void initValues() {
        // Clears the "<element>" placeholder; nodeSelectionActionPerformed fills it in when a node
        // exists.
        labelElementValue.setText("");
        
        barPlotPanel = new KpiClusterLosBarPlotPanel(window);
        barPlotPanel.setContext(context);
        
        panelContent.add(barPlotPanel);
        
        if (node != null && node.isLosNode()) {
            barPlotPanel.setLosNode((KpiClusterLosNode) node);
        }

        // Without calculated data the panel's intervals stay unset until a later CALCULATE event
        // supplies them through calculateActionPerformed.
        KpiClusterCalculatorData data = context.getData();

        if (data != null) {
            barPlotPanel.setIntervals(data.getAcumInterval(), data.getIntervalList());

            barPlotPanel.reloadIntervals();
        }

        // Both handlers end with updateChart, so during construction the chart is redrawn twice,
        // the second time with both the KPIs and the node in place.
        kpisChangedActionPerformed();

        nodeSelectionActionPerformed();
        
    }

    /**
     * Events are matched by name, and any other name is ignored. For SELECTION the "nodes"
     * parameter is cast to a KpiClusterNode array and only index 0 is used; a missing value clears
     * the node. For KPIS_CHANGED the "kpis" parameter is cast to a list of indicators.
     */
    @Override
    public void listen(Object source, String eventName, Map<String, Object> params) {
        if ("CALCULATE".equals(eventName)) {
            calculateActionPerformed();

        } else if ("SELECTION".equals(eventName)) {
            Object obj = params.get("nodes");
            node = obj != null ? ((KpiClusterNode[]) obj)[0] : null;
            nodeSelectionActionPerformed();

        } else if ("KPIS_CHANGED".equals(eventName)) {
            kpis = (List<IIndicator>) params.get("kpis");
            kpisChangedActionPerformed();

        } else if ("EXPORTAR".equals(eventName)) {
            export();
        }
    }

    /**
     * Cancelling the save dialog does nothing. An ExporterException caused by
     * FileNotFoundException shows the invalid-file-name warning; any other ExporterException shows
     * the exporter's own user message.
     */
    private void export() {

        ExcelFileFilter exFilter = new ExcelFileFilter();

        JFileChooser fc = new JFileChooser(Configuration.getInstance().getLastFolder());
        // With the accept-all filter turned off, the chooser's filter stays the Excel
        // MesFileFilter, which the cast below relies on.
        fc.setAcceptAllFileFilterUsed(false);
        fc.setFileFilter(exFilter);

        int option = fc.showSaveDialog(this);

        if (option == JFileChooser.APPROVE_OPTION) {
            MesFileFilter fileFilter = (MesFileFilter) fc.getFileFilter();
            // The chosen file and the filter's extension go through Utilities.getExportableFile;
            // the file it returns is both given to the factory and written.
            java.io.File file = Utilities.getExportableFile(fc.getSelectedFile(), fileFilter.getExtension());

            try {
                ExportableReport eReport = getReport();
                IExporter exporter = ExporterFactory.create(fileFilter, eReport, file);
                exporter.export(file);
                ModalSuite.showInfo(this, Keys.Archivo_exportado_correctamente);

            } catch (ExporterException ex) {
                java.lang.Throwable exception = ex.getException();

                if (exception instanceof java.io.FileNotFoundException) {
                    ModalSuite.showWarn(this, Keys.get("El_nombre_del_archivo_no_es_valido_Por_favor_cambie_el_nombre_del_archivo_e_intentelo_nuevamente"));
                } else {
                    ModalSuite.showWarn(this, ex.getUserMsg());
                }
            }
        }
    }

    /**
     * The report has the element label and the panel's subtitle as subtitles, one bordered image
     * per chart page, and then the panel's table as a data sheet.
     */
    private ExportableReport getReport() {
        
        ExportableReport eReport = new ExportableReport();
        
        String titleReport = Keys.Grafico_Barras;

        String subtitle1 = labelElementValue.getText();
        String subtitle2 = barPlotPanel.getSubtitle();

        eReport.setHeader(titleReport);
        eReport.setTitle(titleReport);
        eReport.setSubtitle(subtitle1);
        eReport.setSubtitle2(subtitle2);

        BorderImageDecorator decorator = new BorderImageDecorator();
        
        ExportableTableCreatorDefault creator = new ExportableTableCreatorDefault();

        int totalPages = barPlotPanel.getTotalPages();

        // Pages are numbered from 1 to totalPages inclusive: 3 pages give three images, and zero
        // pages leave only the table in the report.
        for (int i = 1; i <= totalPages; i++) {
            BufferedImage imgBar = barPlotPanel.createBufferedImage(i, KpiClusterUtils.CHART_EXPORT_WIDTH, KpiClusterUtils.CHART_EXPORT_HEIGHT);
            ExportableImageUtils.decorate(decorator, imgBar);
            ExportableImage expImgBar = ExportableImageCreator.create(imgBar);
            expImgBar.setWidth("100%");

            eReport.addExportableObject(expImgBar);
        }

        // The cast requires the panel table's model to be an AbstractTableModel.
        AbstractTableModel modelBar = (AbstractTableModel) barPlotPanel.getTable().getModel();
        IExportableObject expTableBar = creator.create(Keys.Datos, modelBar, new TableLayer());
        eReport.addExportableObject(expTableBar);
        
        return eReport;
    }

    /**
     * Column 1 uses a DoubleCellManager so it is exported as a number, in percent when the selected
     * KPI is a percentage, as the table shows it; every other column uses the default manager.
     */
    private class TableLayer extends ATableLayer {

        protected DoubleCellManager ddlManager = new DoubleCellManager(false);
        protected DoubleCellManager ddlManagerPert = new DoubleCellManager(true);

        @Override
        public ICellManager getCellManagerAt(int rowIndex, int columnIndex) {
            switch (columnIndex) {
                case 0:
                    return cellManager;
                case 1:
                    // The selected KPI is read on every cell lookup, so the number format follows
                    // the panel's selection at export time; a null KPI uses the plain number
                    // manager.
                    IIndicator kpi = barPlotPanel.getSelectedkpi();
                    return kpi != null && kpi.isPercentual() ? ddlManagerPert : ddlManager;
                default:
                    return cellManager;
            }
        }
    }

    /**
     * Replaces the packed size from initComponents with a fixed 800x600 frame at the top-left
     * corner.
     */
    public void showMe() {
        setSize(800, 600);
        setLocation(0, 0);
        setVisible(true);
    }

    /**
     * Returns with no change when the context has no results yet. Otherwise it reloads the
     * intervals from the new results and redraws the chart.
     */
    private void calculateActionPerformed() {
        
        KpiClusterCalculatorData data = context.getData();
        
        if (data == null) {
            return;
        }

        barPlotPanel.setIntervals(data.getAcumInterval(), data.getIntervalList());

        barPlotPanel.reloadIntervals();
        barPlotPanel.updateChart();
    }

    /**
     * Only a LOS node is passed to the panel. A LOS node with null data is still set on the panel,
     * but shows the no-data message. A non-LOS node, or no node, clears the panel's node and asks
     * for a cluster to be selected. When node is null, the element label keeps its previous text.
     */
    private void nodeSelectionActionPerformed() {
        
        if (node != null) {
            labelElementValue.setText(node.getName());
            
            if (node.isLosNode()) {

                barPlotPanel.setLosNode((KpiClusterLosNode) node);
                labelError.setText(node.getData() == null ? Keys.No_existen_datos : "");
                
            } else {
                
                barPlotPanel.setLosNode(null);
                labelError.setText(Keys.get("Seleccione_un_cluster"));
                
            }
        } else {
            barPlotPanel.setLosNode(null);
            labelError.setText(Keys.get("Seleccione_un_cluster"));
            
        }
        
        barPlotPanel.updateChart();
    }

    /**
     * Sends the current KPI list to the panel, reloads its KPI choices and redraws the chart.
     */
    private void kpisChangedActionPerformed() {
        
        barPlotPanel.setKpis(kpis);
        
        barPlotPanel.reloadKpis();
        barPlotPanel.reloadKpis();
        barPlotPanel.updateChart();
    }

    /**
     * The north area holds the element name on the left and the red error label on the right. The
     * centre holds panelContent, a horizontal box that initValues fills with the plot panel, and
     * the south holds the export button. initI18NResources and initValues replace the placeholder
     * texts in angle brackets.
     */
    private void initComponents() {

        panelNorth = new JPanel();
        panelElement = new JPanel();
        labelElementKey = new JLabel();
        jLabel = new JLabel();
        labelElementValue = new JLabel();
        panelError = new JPanel();
        labelError = new JLabel();
        panelContent = new JPanel();
        panelSouth = new JPanel();
        buttonExport = new JButton();

        panelNorth.setLayout(new java.awt.BorderLayout());

        panelElement.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT));

        labelElementKey.setText("<Elemento>");
        panelElement.add(labelElementKey);

        jLabel.setText(":");
        panelElement.add(jLabel);

        labelElementValue.setText("<element>");
        panelElement.add(labelElementValue);

        panelNorth.add(panelElement, java.awt.BorderLayout.WEST);

        labelError.setForeground(new java.awt.Color(255, 0, 0));
        labelError.setText("<error>");
        panelError.add(labelError);

        panelNorth.add(panelError, java.awt.BorderLayout.EAST);

        getContentPane().add(panelNorth, java.awt.BorderLayout.NORTH);

        panelContent.setLayout(new javax.swing.BoxLayout(panelContent, javax.swing.BoxLayout.LINE_AXIS));
        getContentPane().add(panelContent, java.awt.BorderLayout.CENTER);

        panelSouth.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.RIGHT));

        buttonExport.setText("<Exportar>");
        buttonExport.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonExportActionPerformed(evt);
            }
        });
        panelSouth.add(buttonExport);

        getContentPane().add(panelSouth, java.awt.BorderLayout.SOUTH);

        pack();
    }

    /**
     * The button and the EXPORTAR event both use the same export method.
     */
    private void buttonExportActionPerformed(java.awt.event.ActionEvent evt) {
        export();
    }

    private JButton buttonExport;
    private JLabel jLabel;
    private JLabel labelElementKey;
    private JLabel labelElementValue;
    private JLabel labelError;
    private JPanel panelContent;
    private JPanel panelElement;
    private JPanel panelError;
    private JPanel panelNorth;
    private JPanel panelSouth;
}
