/*
 * Shows a modal OEE report for one tree node: the user picks an interval and presses Calculate.
 * The dialog then propagates the node's history over that interval, sums the lost hours and fills
 * a stacked total bar, a loss pie and one pie per tuple type, each beside a table. The constructor
 * builds widgets in initComponents, relabels them in initI18NResources and creates charts and
 * models in initValues. After that, calculate replaces datasets and table values in place, and
 * getReport reads those same charts and models for export. The fixed ttValues order ties tabs,
 * loss arrays and getTtReportIndex together, so all three must stay aligned.
 */
package cl.cgs.pos.ide.model.oee;

import cl.cgs.pos.core.calculator.POSSinglePropagator;
import cl.cgs.pos.core.main.POSEquipment;
import cl.cgs.pos.core.main.POSFailureMode;
import cl.cgs.pos.core.main.POSFailureModeCatalog;
import cl.cgs.pos.core.main.POSFailureModeMetricType;
import cl.cgs.pos.core.main.POSFailureModeModel;
import cl.cgs.pos.core.main.POSTreeNode;
import cl.cgs.pos.core.tools.POSTupleType;
import cl.cgs.pos.ide.model.table.POSExportableTableCreator;
import cl.cgs.pos.ide.model.table.POSTable;
import cl.cgs.pos.utilities.POSUtilities;
import cl.cgs.rmes.exported.exportFileChooser.ExporterFactory;
import cl.cgs.rmes.exported.exportFileChooser.MesDataFileChooser;
import cl.cgs.rmes.exported.exportFileChooser.MesExporterSaveFileChooser;
import cl.cgs.rmes.exported.reportsexporter.ExportableImageCreator;
import cl.cgs.rmes.exported.reportsexporter.ExportableReport;
import cl.cgs.rmes.exported.reportsexporter.exporters.ExporterException;
import cl.cgs.rmes.exported.reportsexporter.exporters.IExporter;
import cl.cgs.rmes.historicCore.IntervalFactory;
import cl.cgs.rmes.historicCore.ex.PropagationException;
import cl.cgs.rmes.historicCore.interfacesRf.IFailure;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.historicCore.propagationRf.CompositeFailure;
import cl.cgs.rmes.historicCore.propagationRf.FailureUnit;
import cl.cgs.rmes.historicCore.util.PropagationData;
import cl.cgs.rmes.ide.common.calendar.IntervalPanel;
import cl.cgs.rmes.ide.common.calendar.exception.CalendarException;
import cl.cgs.rmes.imported.Tuple;
import cl.cgs.rmes.imported.tupleManagment.TupleType;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.IntervalUtilities;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.RmesNumberFormat;
import cl.cgs.rmes.utilities.date.DateUtilities;
import cl.cgs.rmes.utilities.historic.TupleFactory;

import java.awt.BorderLayout;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.FlowLayout;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;
import javax.swing.WindowConstants;
import javax.swing.border.TitledBorder;

import org.jfree.chart.ChartPanel;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.axis.CategoryAxis;
import org.jfree.chart.axis.NumberAxis;
import org.jfree.chart.labels.StandardPieToolTipGenerator;
import org.jfree.chart.plot.CategoryPlot;
import org.jfree.chart.plot.PiePlot;
import org.jfree.chart.renderer.category.StackedBarRenderer;
import org.jfree.data.category.DefaultCategoryDataset;
import org.jfree.data.general.DefaultPieDataset;
import org.jfree.data.general.PieDataset;

public class POSReportOEEDialog extends JDialog {
    
    private POSTreeNode node;
    /**
     * Tuple types reported, in tab order; position i here is the slot used in chartTypeArray,
     * plotTypeArray, modelTypeArray and the loss array built in calculate, and getTtReportIndex
     * returns the same positions.
     */
    private POSTupleType[] ttValues = {POSTupleType.MP, POSTupleType.MC, POSTupleType.DO, POSTupleType.DONP};
    /**
     * Metric labels created by initValues and retexted by calculate; they stay null if initValues
     * stops at its no-data check.
     */
    private JLabel[] metricsLabelArray;
    private IntervalPanel periodPanel;
    /**
     * Chart, plot and table model of the Total tab; calculate swaps the plot dataset and model
     * values, and getReport exports chart and model as they stand.
     */
    private JFreeChart chartTotal;
    private CategoryPlot plotTotal;
    private POSOEETotalTableModel modelTotal;
    /**
     * Chart, plot and table model of the Losses tab, refreshed and exported the same way as the
     * Total ones.
     */
    private JFreeChart chartLoss;
    private PiePlot plotPieLoss;
    private POSOEELossTableModel modelLoss;
    /**
     * Per-type charts, plots and models, one per ttValues entry at the same position.
     */
    private JFreeChart[] chartTypeArray;
    private PiePlot[] plotTypeArray;
    private POSOEETypeTableModel[] modelTypeArray;

    public POSReportOEEDialog(Window parent, POSTreeNode node) {
        super(parent, Utilities.getString("Reporte_OEE"), Dialog.ModalityType.APPLICATION_MODAL);
        this.node = node;
        // Order matters: initI18NResources sets text on buttons and titled borders created by
        // initComponents, and initValues adds tabs and labels to panels created there.
        initComponents();
        initI18NResources();
        initValues();
    }
    
    /**
     * Replaces the angle-bracket placeholder texts set in initComponents; the casts rely on those
     * two panels having been given titled borders there.
     */
    private void initI18NResources() {
        buttonClose.setText(Keys.Cerrar);
        buttonCalculate.setText(Keys.Calcular);
        buttonExport.setText(Keys.Exportar);
        ((TitledBorder)panelCalendar.getBorder()).setTitle(Keys.get("Intervalo"));
        ((TitledBorder)panelMetrics.getBorder()).setTitle(Keys.get("Unidades"));
    }
    
    /**
     * Builds the charts, tables and metric labels. If the node has no data interval, it warns and
     * returns before creating periodPanel or any plot or model. Calculate is then disabled, and
     * export would meet null fields.
     */
    private void initValues() {
        IInterval dataInterval = POSUtilities.getDataInterval(node);
        if (dataInterval == null) {
            Utilities.showWarn(null, Keys.Sin_datos);
            buttonCalculate.setEnabled(false);
            return;
        }
        // The interval panel starts from the node's data interval, and calculate reads the user's
        // choice back from it.
        periodPanel = new IntervalPanel(dataInterval);
        panelCalendar.add(periodPanel);
        
        /* Total Tab */
        CategoryAxis domainTotalAxis = new CategoryAxis("");
        NumberAxis rangeTotalAxis = new NumberAxis();
        StackedBarRenderer rendererTotal = new StackedBarRenderer();
        // The plot starts with no dataset, so the chart stays empty until calculate sets one.
        plotTotal = new CategoryPlot(null, domainTotalAxis, rangeTotalAxis, rendererTotal);
        chartTotal = new JFreeChart(plotTotal);
        JPanel panelTotalChart = new JPanel(new BorderLayout());
        panelTotalChart.add(new ChartPanel(chartTotal), BorderLayout.CENTER);
        JPanel panelTotalTable = new JPanel(new BorderLayout());
        modelTotal = new POSOEETotalTableModel();
        panelTotalTable.add(new JScrollPane(new POSTable(modelTotal)));
        JSplitPane splitTotal = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, panelTotalChart, panelTotalTable);
        // Each tab splits chart on the left and table on the right, with the divider 500 pixels
        // in.
        splitTotal.setDividerLocation(500);
        tabbed.addTab(Keys.get("Total"), splitTotal);
        
        /* Loss Tab */
        plotPieLoss = new PiePlot(null);
        plotPieLoss.setToolTipGenerator(new StandardPieToolTipGenerator());
        chartLoss = new JFreeChart(plotPieLoss);
        // The legend is removed, so the tooltip generator set above is what names a slice on
        // hover.
        chartLoss.removeLegend();
        JPanel panelLossChart = new JPanel(new BorderLayout());
        panelLossChart.add(new ChartPanel(chartLoss), BorderLayout.CENTER);
        JPanel panelLossTable = new JPanel(new BorderLayout());
        modelLoss = new POSOEELossTableModel();
        panelLossTable.add(new JScrollPane(new POSTable(modelLoss)));
        JSplitPane splitLoss = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, panelLossChart, panelLossTable);
        splitLoss.setDividerLocation(500);
        tabbed.addTab(Keys.get("Perdidas"), splitLoss);
        
        /* TT Tabs */
        int n = ttValues.length;
        plotTypeArray = new PiePlot[n];
        chartTypeArray = new JFreeChart[n];
        modelTypeArray = new POSOEETypeTableModel[n];
        for (int i = 0; i < n; i++) {
            POSTupleType tt = ttValues[i];
            plotTypeArray[i] = new PiePlot(null);
            plotTypeArray[i].setToolTipGenerator(new StandardPieToolTipGenerator());
            chartTypeArray[i] = new JFreeChart(plotTypeArray[i]);
            chartTypeArray[i].removeLegend();
            JPanel panelChart = new JPanel(new BorderLayout());
            panelChart.add(new ChartPanel(chartTypeArray[i]), BorderLayout.CENTER);
            JPanel panelTable = new JPanel(new BorderLayout());
            modelTypeArray[i] = new POSOEETypeTableModel();
            panelTable.add(new JScrollPane(new POSTable(modelTypeArray[i])));
            JSplitPane split = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, panelChart, panelTable);
            split.setDividerLocation(500);
            tabbed.addTab(tt.name(), split);
        }
        
        /* Metrics */
        POSFailureModeMetricType[] metrics = POSFailureModeMetricType.values();
        int m = metrics.length;
        metricsLabelArray = new JLabel[m];
        // Labels are stored at the slot given by each metric's getIndex(), and each starts with a
        // dash until a calculation runs.
        for (int i = m - 1; i >= 0; i--) {
            metricsLabelArray[metrics[i].getIndex()] = new JLabel(metrics[i].getName() + ": -");
            metricsLabelArray[metrics[i].getIndex()].setPreferredSize(new Dimension(150, 16));
            panelMetrics.add(metricsLabelArray[i]);
        }
    }
    
    public void showMe() {
        // Sizes to 800x600 and centers on screen; the dialog is application-modal, so setVisible
        // blocks the caller until the dialog closes.
        setSize(800, 600);
        setLocationRelativeTo(null);
        setVisible(true);
    }
    
    /**
     * Counts lost hours from three sources: historic failure units, configured failure modes, and
     * quality and performance shortfalls. Every loss adds to totalLoss, and type-specific losses
     * also go into the LossData slot of their tuple type. Only PropagationException and
     * CalendarException are caught and shown as warnings; in that case the charts and tables keep
     * their previous contents.
     */
    private void calculate() {
        try {
            IInterval interval = periodPanel.getInterval();
            POSSinglePropagator propagator = POSSinglePropagator.getInstance();
            // The propagator is a shared instance, and its propagation data is read straight after
            // propagate runs on this node and interval.
            propagator.propagate(node, interval);
            PropagationData propagationData = propagator.getPropagationData();
            List<IFailure> failList = propagationData.getFailures();
            double totalTime = interval.getDurInHours();
            /* metrics */
            POSFailureModeMetricType[] metrics = POSFailureModeMetricType.values();
            int m = metrics.length;
            // Per-metric counts of calendar units in the interval, indexed by getIndex(); the
            // failure-mode pass below uses them to scale each mode's hours.
            double[] metricCount = new double[m];
            for (int i = m - 1; i >= 0; i--) {
                metricCount[metrics[i].getIndex()] = IntervalUtilities.getCount(interval, metrics[i].getCalendarField());
                metricsLabelArray[i].setText(metrics[i].getName() + ": " + RmesNumberFormat.format(4, metricCount[i]));
            }
            
            /* Historic losses */
            int n = ttValues.length;
            // One accumulator per reported tuple type; slot i must match ttValues[i] because the
            // pies and tables below read it by that position.
            LossData[] lossDataArray = new LossData[n];
            for (int i = 0; i < n; i++) {
                lossDataArray[i] = new LossData(POSTupleType.get(i));
            }
            
            double totalLoss = 0.0;
            POSFailureMode hmode = POSFailureMode.HISTORIC;
            // Composite failures are flattened into their units, and every element is cast to
            // FailureUnit.
            for (IFailure fail : failList) {
                if (fail.isComposite()) {
                    CompositeFailure cf = (CompositeFailure)fail;
                    for (int i = 0; i < fail.getElementCount(); i++) {
                        FailureUnit unit = (FailureUnit)cf.getElementAt(i);
                        POSTupleType tt = POSTupleType.get(unit.getType());
                        // Units whose type has no POSTupleType mapping are skipped and add nothing
                        // to any total.
                        if (tt != null) {
                            // Lost hours are duration weighted by impact: a 2-hour unit at impact
                            // 0.5 counts as 1.0 hour, booked under the HISTORIC mode of its type.
                            double historicLoss = unit.getDurInHours() * unit.getImpact();
                            // getTtReportIndex throws an unchecked exception for a type other than
                            // MP, MC, DO and DONP, and the catches at the end of this method do
                            // not handle it.
                            int index = getTtReportIndex(tt);
                            lossDataArray[index].add(hmode, historicLoss);
                            totalLoss += historicLoss;
                        }
                    }
                }
                else {
                    // A plain failure is handled the same way as one element of a composite.
                    FailureUnit unit = (FailureUnit)fail;
                    POSTupleType tt = POSTupleType.get(unit.getType());
                    if (tt != null) {
                        double historicLoss = unit.getDurInHours() * unit.getImpact();
                        int index = getTtReportIndex(tt);
                        lossDataArray[index].add(hmode, historicLoss);
                        totalLoss += historicLoss;
                    }
                }
            }
            
            /* Failure modes */
            POSFailureModeModel fmmodel = node.getFailureModeModel();
            // Configured failure modes add their hours from each reported type's catalog, in
            // ttValues order.
            for (int i = 0; i < n; i++) {
                /* MP, MC, DO, DONP */
                POSTupleType tt = ttValues[i];
                POSFailureModeCatalog catalog = fmmodel.getCatalog(tt);
                List<POSFailureMode> fmList = catalog.getFailureModeList();
                for (POSFailureMode fmode : fmList) {
                    POSFailureModeMetricType metric = fmode.getMetric();
                    // Each mode's hours come from the interval and the count of its metric's units
                    // in it, so a mode measured per month gets the month count computed above.
                    double totalHours = fmode.getTotalHours(interval, metricCount[metric.getIndex()]);
                    int index = getTtReportIndex(tt);
                    lossDataArray[index].add(fmode, totalHours);
                    totalLoss += totalHours;
                }
            }
            
            /* Quality & Performance losses */
            double qualityLoss = interval.getDurInHours() * (1.0 - node.getQuality());
            double performanceLoss = interval.getDurInHours() * (1.0 - node.getPerformance());
            
            totalLoss += qualityLoss + performanceLoss;
            
            // New datasets and fired table changes refresh the charts and tables in place; the
            // Total model gets only the raw time and the summed loss.
            plotTotal.setDataset(getTotalDataset(totalTime, totalLoss));
            modelTotal.setValues(totalTime, totalLoss);
            modelTotal.fireTableDataChanged();
            // The loss pie and table get the same quality and performance values that were already
            // counted in totalLoss.
            plotPieLoss.setDataset(getLossDataset(lossDataArray, qualityLoss, performanceLoss));
            modelLoss.setValues(totalLoss, lossDataArray, qualityLoss, performanceLoss);
            modelLoss.fireTableDataChanged();
            for (int i = 0; i < n; i++) {
                LossData lossData = lossDataArray[i];
                PieDataset typeDataset = getTypeDataset(lossData);
                plotTypeArray[i].setDataset(typeDataset);
                modelTypeArray[i].setValues(lossData);
                modelTypeArray[i].fireTableDataChanged();
            }

        }
        
        catch (PropagationException ex) {
            Utilities.showWarn(this, Keys.get("Error_de_propagacion"));
        }
        catch (CalendarException ex) {
            Utilities.showWarn(this, Keys.get("Intervalo_incorrecto"));
        }
    }
    
    /**
     * Builds one stacked bar whose OEE segment is the time left after losses: for 720 hours with
     * 100 lost, OEE is 620 and losses 100; if losses exceed the interval, the OEE value goes
     * negative.
     */
    private DefaultCategoryDataset getTotalDataset(double totalTime, double totalLoss) {
        DefaultCategoryDataset dataset = new DefaultCategoryDataset();
        dataset.addValue(totalTime - totalLoss, "OEE", "Total");
        dataset.addValue(totalLoss, "Perdidas", "Total");
        return dataset;
    }
    
    /**
     * One slice per reported type, labelled by enum name and sized by that type's summed hours,
     * plus the fixed Calidad and Rendimiento slices; lossDataArray is read by ttValues position.
     */
    private PieDataset getLossDataset(LossData[] lossDataArray, double qualityLoss, double performanceLoss) {
        DefaultPieDataset dataset = new DefaultPieDataset();
        int n = ttValues.length;
        for (int i = 0; i < n; i++) {
            POSTupleType tt = ttValues[i];
            LossData lossData = lossDataArray[i];
            dataset.setValue(tt.name(), lossData.getTotalHours());
        }
        dataset.setValue("Calidad", qualityLoss);
        dataset.setValue("Rendimiento", performanceLoss);
        return dataset;
    }
    /**
     * One slice per failure mode in the LossData map, keyed by mode name; DefaultPieDataset
     * replaces the value on a repeated key, so two modes with the same name show as one slice
     * holding the later value.
     */
    private PieDataset getTypeDataset(LossData lossData) {
        DefaultPieDataset dataset = new DefaultPieDataset();
        Map<POSFailureMode, Double> map = lossData.getFmodeToHours();
        Set<Map.Entry<POSFailureMode, Double>> entrySet = map.entrySet();
        for (Map.Entry<POSFailureMode, Double> e : entrySet) {
            POSFailureMode fmode = e.getKey();
            double value = e.getValue();
            dataset.setValue(fmode.getName(), value);
        }
        return dataset;
    }
    
    /**
     * Maps a type to its position in ttValues and so in the per-type arrays; the cases must follow
     * ttValues order.
     */
    private int getTtReportIndex(POSTupleType tt) {
        switch (tt) {
            case MP:
                return 0;
            case MC:
                return 1;
            case DO:
                return 2;
            case DONP:
                return 3;
        }
        throw new RuntimeException("Tipo desconocido: " + tt);
    }
    
    /**
     * Assembles the export from the current charts and models: Total table and chart, Losses table
     * and chart, then a table and chart per ttValues type, each chart rendered at 500x400. It
     * reads whatever state the last calculate left, so exporting before any calculation exports
     * models and charts with no values set.
     */
    private ExportableReport getReport() {
	ExportableReport eReport = new ExportableReport();
        eReport.setHeader(Keys.get("Reporte_OEE"));
        eReport.setTitle("");
	eReport.setSubtitle("");
	eReport.setFrom(null);
	eReport.setTo(null);
        
        new ExportableImageCreator();
        POSExportableTableCreator tableCreator = POSExportableTableCreator.getInstance();
        eReport.addExportableObject(tableCreator.create(Keys.get("Total"), modelTotal));
        eReport.addExportableObject(ExportableImageCreator.create(chartTotal, 500, 400));
        eReport.addExportableObject(tableCreator.create(Keys.get("Perdidas"), modelLoss));
        eReport.addExportableObject(ExportableImageCreator.create(chartLoss, 500, 400));
        int n = ttValues.length;
        for (int i = 0; i < n; i++) {
            POSTupleType tt = ttValues[i];
            eReport.addExportableObject(tableCreator.create(tt.name(), modelTypeArray[i]));
            eReport.addExportableObject(ExportableImageCreator.create(chartTypeArray[i], 500, 400));
        }
        return eReport;
    }
    
    /**
     * Builds the widget tree: tabs fill the center, the interval and metric panels sit beneath
     * them, and the buttons run along the bottom right. The angle-bracketed texts are placeholders
     * that initI18NResources replaces.
     */
    @SuppressWarnings("unchecked")
    private void initComponents() {
        panelCenter = new JPanel();
        tabbed = new JTabbedPane();
        panelCalendarContainer = new JPanel();
        panelCalendar = new JPanel();
        panelMetrics = new JPanel();
        panelButtons = new JPanel();
        buttonExport = new JButton();
        buttonCalculate = new JButton();
        buttonClose = new JButton();
        // Closing from the title bar disposes the dialog, the same as the Close button.
        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        panelCenter.setLayout(new BorderLayout());
        panelCenter.add(tabbed, BorderLayout.CENTER);
        panelCalendarContainer.setLayout(new BorderLayout());
        panelCalendar.setBorder(BorderFactory.createTitledBorder("<Intervalo>"));
        panelCalendarContainer.add(panelCalendar, BorderLayout.CENTER);
        panelMetrics.setBorder(BorderFactory.createTitledBorder("<Unidades>"));
        panelMetrics.setLayout(new BoxLayout(panelMetrics, BoxLayout.Y_AXIS));
        // Metric labels stack vertically to the right of the interval panel.
        panelCalendarContainer.add(panelMetrics, BorderLayout.EAST);
        panelCenter.add(panelCalendarContainer, BorderLayout.SOUTH);
        getContentPane().add(panelCenter, BorderLayout.CENTER);
        panelButtons.setLayout(new FlowLayout(FlowLayout.RIGHT));
        buttonExport.setText("<Exportar>");
        buttonExport.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                buttonExportActionPerformed(evt);
            }
        });
        panelButtons.add(buttonExport);
        buttonCalculate.setText("<Calcular>");
        buttonCalculate.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                buttonCalculateActionPerformed(evt);
            }
        });
        panelButtons.add(buttonCalculate);
        buttonClose.setText("<Cerrar>");
        buttonClose.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                buttonCloseActionPerformed(evt);
            }
        });
        panelButtons.add(buttonClose);
        getContentPane().add(panelButtons, BorderLayout.SOUTH);
        // pack sizes the dialog to its still-empty content; showMe later sets the final size.
        pack();
    }

    private void buttonCalculateActionPerformed(ActionEvent evt) {//GEN-FIRST:event_buttonCalculateActionPerformed
        calculate();
    }//GEN-LAST:event_buttonCalculateActionPerformed

    private void buttonCloseActionPerformed(ActionEvent evt) {//GEN-FIRST:event_buttonCloseActionPerformed
        dispose();
    }//GEN-LAST:event_buttonCloseActionPerformed

    private void buttonExportActionPerformed(ActionEvent evt) {//GEN-FIRST:event_buttonExportActionPerformed
        // Opens a save chooser limited to the configured export formats, with the default format
        // preselected.
        MesExporterSaveFileChooser chooser = new MesExporterSaveFileChooser(this, POSUtilities.exportFilters());
        chooser.setDefaultFilter(POSUtilities.exportFilterDefault());
        MesDataFileChooser fileChooser = chooser.getData();
	// A null result from the chooser means nothing is exported.
	if (fileChooser != null) { 
            try {
                ExportableReport eReport = getReport();
                // The exporter is chosen by the selected filter, and the chosen file is passed
                // both when creating it and when exporting.
                IExporter exporter = ExporterFactory.create(fileChooser.getFilter(), eReport, fileChooser.getFile());
                exporter.export(fileChooser.getFile());
                Utilities.showInfo(this, Utilities.getString("Archivo_exportado_exitosamente"));
            }
            catch(ExporterException ex) {
                Throwable exception = ex.getException();
                // An ExporterException that wraps a FileNotFoundException gets a message asking
                // for another file name; any other ExporterException shows its own user message.
                if(exception instanceof FileNotFoundException) {
                    Utilities.showWarn(this,
                            Keys.get("El_nombre_del_archivo_no_es_valido._Por_favor_cambie_el_nombre_del_archivo_e_intentelo_nuevamente"));
                }
                else {
                    Utilities.showWarn(this, ex.getUserMsg());
                }
            }
            catch(Exception ex) {
                // Any other failure is printed to standard error and reported with a generic
                // export warning.
                ex.printStackTrace();
                Utilities.showWarn(this, Utilities.getString("Error_de_exportacion"));
            }
	}
    }//GEN-LAST:event_buttonExportActionPerformed

    private JButton buttonCalculate;
    private JButton buttonClose;
    private JButton buttonExport;
    private JPanel panelButtons;
    private JPanel panelCalendar;
    private JPanel panelCalendarContainer;
    private JPanel panelCenter;
    private JPanel panelMetrics;
    private JTabbedPane tabbed;
    
    public static void main(final String[] args) {
        // Standalone demo on the event thread: builds an equipment with six tuples and a few
        // failure modes, sets its quality and opens the dialog over a parent frame that is never
        // shown.
        EventQueue.invokeLater(new Runnable() {
            public void run() {
                Utilities.loadLookAndFeel();
                
                List<Tuple> tuples = new ArrayList<Tuple>();
                tuples.add(TupleFactory.create(IntervalFactory.create(
                        DateUtilities.parse("01/01/2013, 00:00:00"), 1.0), TupleType.MCM));
                tuples.add(TupleFactory.create(IntervalFactory.create(
                        DateUtilities.parse("02/01/2013, 00:00:00"), 1.0), TupleType.MCM));
                tuples.add(TupleFactory.create(IntervalFactory.create(
                        DateUtilities.parse("03/01/2013, 00:00:00"), 1.0), TupleType.MP));
                tuples.add(TupleFactory.create(IntervalFactory.create(
                        DateUtilities.parse("04/01/2013, 00:00:00"), 1.0), TupleType.MP));
                tuples.add(TupleFactory.create(IntervalFactory.create(
                        DateUtilities.parse("05/01/2013, 00:00:00"), 1.0), TupleType.DO));
                tuples.add(TupleFactory.create(IntervalFactory.create(
                        DateUtilities.parse("06/01/2013, 00:00:00"), 1.0), TupleType.DO));
                POSEquipment eq = new POSEquipment("e1");
                // The tuples are set before the dialog is built, since initValues takes the data
                // interval from the node at construction.
                eq.setOrTuples(tuples);
                POSFailureModeModel fmmodel = eq.getFailureModeModel();
                
                POSFailureModeCatalog catalogMp = fmmodel.getCatalog(POSTupleType.MP);
                List<POSFailureMode> fmodeMpList = catalogMp.getFailureModeList();
                fmodeMpList.add(new POSFailureMode("motores", 3, POSFailureModeMetricType.MONTH, 4.0));
                fmodeMpList.add(new POSFailureMode("rodamientos", 6, POSFailureModeMetricType.MONTH, 2.5));
                fmodeMpList.add(new POSFailureMode("aceite", 13, POSFailureModeMetricType.MONTH, 0.3));
                POSFailureModeCatalog catalogDo = fmmodel.getCatalog(POSTupleType.DO);
                List<POSFailureMode> failureModeList = catalogDo.getFailureModeList();
                failureModeList.add(new POSFailureMode("capacitacion", 10, POSFailureModeMetricType.MONTH, 1.0));
                failureModeList.add(new POSFailureMode("almuerzo", 1, POSFailureModeMetricType.DAY, 1.0));
                
                // Quality 0.9 makes calculate charge a tenth of the chosen interval's hours as
                // quality loss.
                eq.setQuality(0.9);
                
                POSReportOEEDialog dialog = new POSReportOEEDialog(new JFrame(), eq);
                // Closing the dialog's window ends the process, because the demo has no other
                // window to return to.
                dialog.addWindowListener(new WindowAdapter() {
                    public void windowClosing(WindowEvent e) {
                        System.exit(0);
                    }
                });
                dialog.showMe();
            }
        });
    }
}
