/*
 * An internal frame that shows a histogram for the LOS node taken from the selected cluster nodes.
 * The chart and table are delegated to KpiClusterLosHistogramPanel. It reacts to notifier events:
 * CALCULATE reloads intervals from new calculator data, SELECTION updates the element label and
 * chart, and KPIS_CHANGED reloads the indicators. Export, started by the button or the EXPORTAR
 * event, builds a report from the chart image and the data table. It then writes that report to a
 * file chosen in a save dialog.
 */
package cl.cgs.kpicluster.uicore.report.histo;

import cl.cgs.kpicluster.util.KpiClusterUtils;
import cl.cgs.rmes.calculators.kpicluster.KpiClusterCalculatorData;
import cl.cgs.rmes.calculators.kpicluster.KpiClusterGoalsManager;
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

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileNotFoundException;
import java.util.List;
import java.util.Map;

import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.table.AbstractTableModel;

@SuppressWarnings("serial")
public class KpiClusterLosHistogramFrame extends JInternalFrame implements RmesNotifierListener {

    /**
     * The owner window is passed on to the histogram panel.
     */
    private final Window window;
    private KpiClusterCalculatorData data;
    /**
     * This can be null, when the selection yields no LOS node or a SELECTION event has no "nodes"
     * entry. It is still passed to the panel in that case.
     */
    private KpiClusterLosNode losNode;
    private KpiClusterLosHistogramPanel histogramPanel;
    private KpiClusterGoalsManager goalManager;
    private List<IIndicator> kpis;

    public KpiClusterLosHistogramFrame(Window window, KpiClusterCalculatorData data,
            KpiClusterNode[] selectedNodes, List<IIndicator> kpis, KpiClusterGoalsManager goalManager) {
        // The JInternalFrame flags make the frame resizable, closable and maximizable, but not
        // iconifiable.
        super(Keys.get("Histograma"), true, true, true, false);
        this.window = window;
        this.data = data;
        this.losNode = KpiClusterUtils.getLosNode(selectedNodes);
        this.kpis = kpis;
        this.goalManager = goalManager;
        // initComponents must come first, because initValues adds the panel to panelContent and
        // writes to the labels it creates.
        initComponents();
        initI18NResources();
        initValues();
    }

    private void initI18NResources() {
        labelElementKey.setText(Keys.get("Elemento"));
        buttonExport.setText(Keys.Exportar);
        // A null icon removes the frame's title-bar icon.
        setFrameIcon(null);
    }

    private void initValues() {
        // This clears the "<element>" placeholder before the first selection update fills it.
        labelElementValue.setText("");
        histogramPanel = new KpiClusterLosHistogramPanel(window, goalManager);
        panelContent.add(histogramPanel);
        // The node and the data are each pushed only when present. The selection update below
        // still passes losNode to the panel whether it is null or not.
        if (losNode != null) {
            histogramPanel.setLosNode(losNode);
        }
        if (data != null) {
            histogramPanel.setIntervals(data.getAcumInterval(), data.getIntervalList());
            histogramPanel.reloadIntervals();
        }
        // KPIs are set before the node update, so the updateChart call in
        // nodeSelectionActionPerformed draws with the indicators already loaded.
        kpisChangedActionPerformed();
        nodeSelectionActionPerformed();
    }

    /**
     * Events are matched by exact name, and unknown names are ignored. The params values are cast
     * without checks, so a value of the wrong type throws ClassCastException. A missing "data"
     * entry leaves data null before calculateActionPerformed dereferences it.
     */
    public void listen(Object source, String eventName, Map<String, Object> params) {
        if ("CALCULATE".equals(eventName)) {
            this.data = (KpiClusterCalculatorData) params.get("data");
            calculateActionPerformed();
        } else if ("SELECTION".equals(eventName)) {
            Object obj = params.get("nodes");
            this.losNode = obj != null ? KpiClusterUtils.getLosNode((KpiClusterNode[]) obj) : null;
            nodeSelectionActionPerformed();
        } else if ("KPIS_CHANGED".equals(eventName)) {
            // This is an unchecked cast, and the list's element types are not verified here.
            this.kpis = (List<IIndicator>) params.get("kpis");
            kpisChangedActionPerformed();
        } else if ("EXPORTAR".equals(eventName)) {
            export();
        }
    }

    private void export() {
        ExcelFileFilter exFilter = new ExcelFileFilter();
        // The chooser opens in the last folder stored in Configuration.
        JFileChooser fc = new JFileChooser(Configuration.getInstance().getLastFolder());
        // With accept-all disabled and a single filter set, getFileFilter returns exFilter, which
        // the cast below treats as a MesFileFilter.
        fc.setAcceptAllFileFilterUsed(false);
        fc.setFileFilter(exFilter);
        int option = fc.showSaveDialog(this);
        if (option == JFileChooser.APPROVE_OPTION) {
            MesFileFilter fileFilter = (MesFileFilter) fc.getFileFilter();
            // The target file is built from the chosen file and the filter's extension.
            File file = Utilities.getExportableFile(fc.getSelectedFile(), fileFilter.getExtension());
            try {
                ExportableReport eReport = getReport();
                IExporter exporter = ExporterFactory.create(fileFilter, eReport, file);
                exporter.export(file);
                ModalSuite.showInfo(this, Keys.Archivo_exportado_correctamente);
            } catch (ExporterException ex) {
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
     * The report uses "Histograma" as both header and title. The subtitle is the current element
     * label text, and the second subtitle is empty. The chart image comes first, then the data
     * table.
     */
    private ExportableReport getReport() {
        ExportableReport eReport = new ExportableReport();
        String titleReport = Keys.Histograma;
        String subtitle1 = labelElementValue.getText();
        String subtitle2 = "";
        eReport.setHeader(titleReport);
        eReport.setTitle(titleReport);
        eReport.setSubtitle(subtitle1);
        eReport.setSubtitle2(subtitle2);
        BorderImageDecorator decorator = new BorderImageDecorator();
        // The chart is rendered at the fixed export size, independent of its size on screen.
        BufferedImage imgHist = histogramPanel.getChart().createBufferedImage(KpiClusterUtils.CHART_EXPORT_WIDTH, KpiClusterUtils.CHART_EXPORT_HEIGHT);
        ExportableImageUtils.decorate(decorator, imgHist);
        ExportableImage expImgHist = ExportableImageCreator.create(imgHist);
        expImgHist.setWidth("100%");
        eReport.addExportableObject(expImgHist);
        JTable tableHist = histogramPanel.getTable();
        // The panel's table model must be an AbstractTableModel, or this cast throws
        // ClassCastException.
        AbstractTableModel modelHist = (AbstractTableModel) tableHist.getModel();
        ExportableTableCreatorDefault creator = new ExportableTableCreatorDefault();
        IExportableObject expTableHist = creator.create(Keys.Datos, modelHist, new TableLayer());
        eReport.addExportableObject(expTableHist);
        return eReport;
    }

    /**
     * This gives the export a cell manager for each column. Column 3 uses the double manager, and
     * any other index, including one out of range, falls back to the inherited cellManager.
     */
    private class TableLayer extends ATableLayer {

        protected DoubleCellManager ddlManager = new DoubleCellManager(false);

        public ICellManager getCellManagerAt(int rowIndex, int columnIndex) {
            switch (columnIndex) {
                case 0:
                    return cellManager;
                case 1:
                    return cellManager;
                case 2:
                    return cellManager;
                case 3:
                    return ddlManager;
            }
            return cellManager;
        }
    }

    public void showMe() {
        // This fixed size replaces the one from pack(). The frame is placed at the top-left corner
        // of its container.
        setSize(800, 600);
        setLocation(0, 0);
        setVisible(true);
    }

    /**
     * data must be non-null here. Intervals are set and reloaded before updateChart, so the chart
     * is drawn on the new intervals.
     */
    private void calculateActionPerformed() {
        histogramPanel.setIntervals(data.getAcumInterval(), data.getIntervalList());
        histogramPanel.reloadIntervals();
        histogramPanel.updateChart();
    }

    private void nodeSelectionActionPerformed() {
        // This fills the element label and the error label from the node. losNode may be null
        // here.
        KpiClusterUtils.updateSingleLosInfo(losNode, labelElementValue, labelError);
        histogramPanel.setLosNode(losNode);
        histogramPanel.updateChart();
    }

    /**
     * This reloads the indicators without calling updateChart. The chart is redrawn on the next
     * selection or calculation.
     */
    private void kpisChangedActionPerformed() {
        histogramPanel.setKpis(this.kpis);
        histogramPanel.reloadKpis();
    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">                          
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

        panelNorth.setLayout(new BorderLayout());

        panelElement.setLayout(new FlowLayout(FlowLayout.LEFT));

        // This placeholder is overwritten by initI18NResources.
        labelElementKey.setText("<Elemento>");
        panelElement.add(labelElementKey);

        jLabel.setText(":");
        panelElement.add(jLabel);

        // This placeholder is cleared in initValues.
        labelElementValue.setText("<element>");
        panelElement.add(labelElementValue);

        panelNorth.add(panelElement, BorderLayout.WEST);

        // Error text is shown in pure red. The "<error>" text below is replaced by
        // updateSingleLosInfo.
        labelError.setForeground(new Color(255, 0, 0));
        labelError.setText("<error>");
        panelError.add(labelError);

        panelNorth.add(panelError, BorderLayout.EAST);

        getContentPane().add(panelNorth, BorderLayout.NORTH);

        panelContent.setLayout(new BoxLayout(panelContent, BoxLayout.LINE_AXIS));
        getContentPane().add(panelContent, BorderLayout.CENTER);

        panelSouth.setLayout(new FlowLayout(FlowLayout.RIGHT));

        // This placeholder is overwritten by initI18NResources.
        buttonExport.setText("<Exportar>");
        buttonExport.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                buttonExportActionPerformed(evt);
            }
        });
        panelSouth.add(buttonExport);

        getContentPane().add(panelSouth, BorderLayout.SOUTH);

        pack();
    }// </editor-fold>                        

    private void buttonExportActionPerformed(ActionEvent evt) {
        // The button and the EXPORTAR event both run the same export path.
        export();
    }
    // Variables declaration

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
    // End of variables declaration                   

}
