/*
 * Shows trend and correlation charts and a data table for one selected cluster node in an internal
 * frame, and exports them as a report. The constructor builds the Swing layout, sets localized
 * texts, then creates a KpiClusterTrendPanel and pushes the first selected node into it. Later,
 * notifier events drive it: SELECTION swaps the node and refreshes the labels and panel, CALCULATE
 * stores new calculator data, and EXPORT, like the export button, runs the save dialog and report
 * export.
 */
package cl.cgs.kpicluster.uicore.report.trend;

import cl.cgs.kpicluster.util.KpiClusterUtils;
import cl.cgs.rmes.calculators.kpicluster.KpiClusterCalculatorData;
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

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileNotFoundException;
import java.util.List;
import java.util.Map;

import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.table.AbstractTableModel;

/**
 * Internal frame that also listens to notifier events; it keeps one selected node and delegates
 * charting to trendPanel.
 */
public class KpiClusterTrendFrame extends JInternalFrame implements
        RmesNotifierListener {

    /**
     * Passed to the trend panel when it is created in initValues.
     */
    private final Window window;
    private KpiClusterCalculatorData data;
    /**
     * Only the first node of a selection is kept; null when the selection is null or empty.
     */
    private KpiClusterNode selectedNode;
    private List<IIndicator> kpis;
    /**
     * Null until initValues runs, so selectionActionPerformed must not be called before that.
     */
    private KpiClusterTrendPanel trendPanel;

    public KpiClusterTrendFrame(Window window,
                                KpiClusterCalculatorData data,
                                KpiClusterNode[] selectedNodes,
                                List<IIndicator> kpis) {
        // Title from Keys; resizable, closable and maximizable are true, iconifiable is false.
        super(Keys.get("Tendencia_y_Correlacion"), true, true, true, false);
        this.window = window;
        this.data = data;
        // For example, a selection of three nodes keeps only index 0, and an empty array gives
        // null.
        this.selectedNode = (selectedNodes == null || selectedNodes.length == 0) ? null : selectedNodes[0];
        this.kpis = kpis;
        // Order matters: initComponents creates the labels and panelContent that the next two
        // calls write to.
        initComponents();
        initI18NResources();
        initValues();
    }

    private void initI18NResources() {
        labelElementKey.setText(Keys.get("Elemento"));

        buttonExport.setText(Keys.Exportar);
        // A null frame icon removes the default icon from the title bar.
        this.setFrameIcon(null);


    }

    private void initValues() {
        // Clears the placeholder text before the first refresh fills it from the node.
        labelElementValue.setText("");

        trendPanel = new KpiClusterTrendPanel(window);
        panelContent.add(trendPanel);

        // Initial refresh so the panel shows the node chosen at construction.
        selectionActionPerformed();
    }

    public void listen(Object source,
                       String eventName,
                       Map<String, Object> params) {
        // Constant-first equals lets a null eventName fall through with no action; params must
        // hold a "data" or "nodes" entry of the cast type, or the cast fails.
        if ("CALCULATE".equals(eventName)) {
            data = (KpiClusterCalculatorData)params.get("data");
            calculateActionPerformed();
        }else if ("SELECTION".equals(eventName)) {
            KpiClusterNode[] selectedNodes = (KpiClusterNode[])params.get("nodes");
            // Same first-node rule as the constructor.
            selectedNode = (selectedNodes == null || selectedNodes.length == 0) ? null : selectedNodes[0];
            selectionActionPerformed();
        }else if ("EXPORT".equals(eventName)) {
            export();
        }
    }

    private void export() {
        ExcelFileFilter exFilter = new ExcelFileFilter();
        JFileChooser fc = new JFileChooser(Configuration.getInstance().getLastFolder());
        // With the accept-all filter off and only the Excel filter set, the later cast of
        // getFileFilter to MesFileFilter holds.
        fc.setAcceptAllFileFilterUsed(false);
        fc.setFileFilter(exFilter);
        int option = fc.showSaveDialog(this);
        // Cancel or error in the dialog leaves without exporting.
        if (option==JFileChooser.APPROVE_OPTION){
            MesFileFilter fileFilter = (MesFileFilter)fc.getFileFilter();
            // The target file is built from the chosen file and the filter's extension.
            File file = Utilities.getExportableFile(fc.getSelectedFile(),
                                                    fileFilter.getExtension());
            try{
                ExportableReport eReport = getReport();

                // The factory picks the exporter from the filter, report and file.
                IExporter exporter = ExporterFactory.create(fileFilter,eReport,file);
                exporter.export(file);
                ModalSuite.showInfo(this, Keys.Archivo_exportado_correctamente);
            }catch(ExporterException ex){
                Throwable exception = ex.getException();
                // A FileNotFoundException cause is reported as an invalid file name; any other
                // cause shows the exporter's own user message.
                if (exception instanceof FileNotFoundException) {
                    ModalSuite.showWarn(this, Keys.get("El_nombre_del_archivo_no_es_valido_Por_favor_cambie_el_nombre_del_archivo_e_intentelo_nuevamente"));
                }else{
                    ModalSuite.showWarn(this, ex.getUserMsg());
                }
            }
        }

    }

    
    private ExportableReport getReport() {
        // Builds the report from what is on screen now: header and title share one text, the first
        // subtitle is the current element label, and the second subtitle is empty.
        ExportableReport eReport = new ExportableReport();

        String titleReport = Keys.get("Tendencia_y_Correlacion");
        String subtitle1 = labelElementValue.getText();
        String subtitle2 = "";

        eReport.setHeader(titleReport);
        eReport.setTitle(titleReport);
        eReport.setSubtitle(subtitle1);
        eReport.setSubtitle2(subtitle2);

        //Add chart images:
        BorderImageDecorator decorator = new BorderImageDecorator();
        //Add trend images:
        BufferedImage imgTrend = trendPanel.getChart(true).createBufferedImage(KpiClusterUtils.CHART_EXPORT_WIDTH,KpiClusterUtils.CHART_EXPORT_HEIGHT);
        // One BorderImageDecorator is reused for both images; each chart is first rendered at the
        // shared export width and height from KpiClusterUtils.
        ExportableImageUtils.decorate(decorator,imgTrend);
        ExportableImage expImgTrend = ExportableImageCreator.create(imgTrend);
        // Each image is set to the full report width.
        expImgTrend.setWidth("100%");
        eReport.addExportableObject(expImgTrend);
        //Add Correlation images:
        BufferedImage imgCorr = trendPanel.getChart(false).createBufferedImage(KpiClusterUtils.CHART_EXPORT_WIDTH,KpiClusterUtils.CHART_EXPORT_HEIGHT);
        ExportableImageUtils.decorate(decorator,imgCorr);
        ExportableImage expImgCorr = ExportableImageCreator.create(imgCorr);
        expImgCorr.setWidth("100%");
        eReport.addExportableObject(expImgCorr);
        //Add table:
        JTable table = trendPanel.getTable();
        // The cast assumes the panel's table uses an AbstractTableModel, otherwise it throws
        // ClassCastException.
        AbstractTableModel model = (AbstractTableModel)table.getModel();
        ExportableTableCreatorDefault creator = new ExportableTableCreatorDefault();
        // TableLayer chooses the cell formatting per column for the exported table.
        IExportableObject expTable = creator.create(Keys.Datos,model,new TableLayer());
        eReport.addExportableObject(expTable);

        return eReport;
    }

    
    /**
     * Column 0 uses the inherited cellManager and every other column uses ddlManager; the row
     * index is ignored, so for example cell (5, 0) gets cellManager and (5, 3) gets ddlManager.
     */
    private class TableLayer extends ATableLayer{

        /**
         * One DoubleCellManager instance is shared by all non-first columns.
         */
        protected DoubleCellManager ddlManager = new DoubleCellManager(false);

        public ICellManager getCellManagerAt(int rowIndex, int columnIndex) {
            switch(columnIndex){
                case 0:{
                    return cellManager;
                }default:{
                    return ddlManager;
                }
            }
        }
    }


    private void calculateActionPerformed() {
    }

    private void selectionActionPerformed() {
        // Updates the element and error labels from the node, which may be null, then hands the
        // same node to the panel and redraws it.
        KpiClusterUtils.updateSingleNodeInfo(selectedNode,
                labelElementValue,
                labelError);
        trendPanel.setNode(selectedNode);
        trendPanel.updateForm();
    }

    // <editor-fold defaultstate="collapsed" desc=" Generated Code ">
    private void initComponents() {
        mainPanel = new javax.swing.JPanel();
        panelElementArea = new javax.swing.JPanel();
        panelElement = new javax.swing.JPanel();
        labelElementKey = new javax.swing.JLabel();
        jLabel = new javax.swing.JLabel();
        labelElementValue = new javax.swing.JLabel();
        panelError = new javax.swing.JPanel();
        labelError = new javax.swing.JLabel();
        panelContent = new javax.swing.JPanel();
        bottomPanel = new javax.swing.JPanel();
        buttonExport = new javax.swing.JButton();

        mainPanel.setLayout(new java.awt.BorderLayout());
                                        
        panelElementArea.setLayout(new java.awt.BorderLayout());

        panelElement.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT));

        // Placeholder texts here are overwritten by initI18NResources and initValues.
        labelElementKey.setText("<Elemento>");
        panelElement.add(labelElementKey);

        jLabel.setText(":");
        panelElement.add(jLabel);

        labelElementValue.setText("<element>");
        // Minimum, maximum and preferred sizes are all 180x15, so the element name gets a fixed
        // width in the FlowLayout.
        labelElementValue.setMaximumSize(new java.awt.Dimension(180, 15));
        labelElementValue.setMinimumSize(new java.awt.Dimension(180, 15));
        labelElementValue.setPreferredSize(new java.awt.Dimension(180, 15));
        panelElement.add(labelElementValue);

        panelElementArea.add(panelElement, BorderLayout.WEST);

        // Error text is drawn in red.
        labelError.setForeground(new java.awt.Color(255, 0, 0));
        labelError.setText("<error>");
        panelError.add(labelError);

        panelElementArea.add(panelError, BorderLayout.EAST);

        mainPanel.add(panelElementArea, BorderLayout.NORTH);

        panelContent.setLayout(new java.awt.BorderLayout());

        mainPanel.add(panelContent, BorderLayout.CENTER);

        getContentPane().add(mainPanel, java.awt.BorderLayout.CENTER);

        bottomPanel.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.RIGHT));

        buttonExport.setText("<Exportar>");
        // The button runs the same export path as the EXPORT event.
        buttonExport.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonExportActionPerformed(evt);
            }
        });

        bottomPanel.add(buttonExport);

        getContentPane().add(bottomPanel, java.awt.BorderLayout.SOUTH);


                                // Sizes the frame to the preferred sizes of the components added
                                // above.
                                pack();
    }

    private void buttonExportActionPerformed(java.awt.event.ActionEvent evt) {
        export();
    }

    // Variables declaration - do not modify

    private javax.swing.JPanel bottomPanel;
    private javax.swing.JButton buttonExport;
    private javax.swing.JLabel jLabel;
    private javax.swing.JLabel labelElementKey;
    private javax.swing.JLabel labelElementValue;
    private javax.swing.JLabel labelError;
    private javax.swing.JPanel mainPanel;
    private javax.swing.JPanel panelContent;
    private javax.swing.JPanel panelElement;
    private javax.swing.JPanel panelElementArea;
    private javax.swing.JPanel panelError;
    
}
