/*
 * Swing view for the mean-times module: a tabbed chart area above an observations text box. After
 * setModel subscribes the panel to the model, updateForm clears the tabs. For each of MTBF, MTTR,
 * MTBS and MTTS that the input requests, it builds a line chart through createChartPanel and
 * stores it in a fixed slot of charts. Each chart plots one series per LOS node across the
 * context's intervals. getChart reads the charts back by slot, while getObservacion returns the
 * typed notes.
 */
package cl.cgs.kpicluster.uicore.auto.multiple.meantimes;

import cl.cgs.kpicluster.uicore.auto.KpiClusterCategoryChartPanel;
import cl.cgs.kpicluster.uicore.auto.multiple.KpiClusterReportMultipleInput;
import cl.cgs.kpicluster.uicore.auto.multiple.KpiClusterReportMultipleModulePanelAbstract;
import cl.cgs.kpicluster.uicore.auto.multiple.KpiClusterReportMultipleOutputModel;
import cl.cgs.rmes.calculators.kpicluster.KpiClusterContext;
import cl.cgs.rmes.calculators.kpicluster.KpiClusterLosNode;
import cl.cgs.rmes.calculators.kpicluster.KpiClusterNode;
import cl.cgs.rmes.historicCore.indicator.IIndicator;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.LimitedCharacterRow;
import cl.cgs.rmes.utilities.RmesNumberFormat;
import cl.cgs.rmes.utilities.components.jfree.utils.ComparableString;

import java.awt.BorderLayout;
import java.awt.Font;
import java.awt.Window;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextArea;

import org.jfree.chart.JFreeChart;
import org.jfree.chart.labels.CategoryItemLabelGenerator;
import org.jfree.chart.labels.StandardCategoryItemLabelGenerator;
import org.jfree.chart.plot.CategoryPlot;
import org.jfree.chart.renderer.category.LineAndShapeRenderer;
import org.jfree.data.category.DefaultCategoryDataset;

public class KpiClusterReportMultipleMeanTimesPanel extends KpiClusterReportMultipleModulePanelAbstract {

    private KpiClusterReportMultipleMeanTimesModel model;
    private final Window window;
    private final KpiClusterContext context;
    /**
     * Fixed slots: 0 is MTBF, 1 is MTTR, 2 is MTBS and 3 is MTTS; a slot is null when the last
     * update did not request that indicator.
     */
    private KpiClusterCategoryChartPanel[] charts = new KpiClusterCategoryChartPanel[4];

    public KpiClusterReportMultipleMeanTimesPanel(Window window, KpiClusterContext context) {
        this.window = window;
        this.context = context;
        initComponents();
        initValues();
    }

    private void initValues() {
        Utilities.setTitledBorderText(panelBottom, Keys.Observaciones + " " + Keys.Tiempos_Medios);
        textareaObs.setLineWrap(true);
        textareaObs.setDocument(new LimitedCharacterRow(500));
    }

    public void setModel(KpiClusterReportMultipleMeanTimesModel model) {
        this.model = model;
        this.model.getNotifier().addListener(this);
    }

    @Override
    public void updateForm() {
        KpiClusterReportMultipleInput input = model.getInput();
        // Tabs are rebuilt from scratch, but chart slots stay fixed, so tab and slot indexes can
        // differ: with only MTTR and MTTS requested, tabs 0 and 1 hold charts[1] and charts[3].
        tabbed.removeAll();
        if (input.hasMTBF()) {
            IIndicator kpi = context.getKpis().getMtbf();
            KpiClusterCategoryChartPanel chartPanel = createChartPanel(kpi);
            tabbed.addTab(kpi.getSymbol(), chartPanel);
            charts[0] = chartPanel;
        } else {
            charts[0] = null;
        }
        if (input.hasMTTR()) {
            IIndicator kpi = context.getKpis().getMttr();
            KpiClusterCategoryChartPanel chartPanel = createChartPanel(kpi);
            tabbed.addTab(kpi.getSymbol(), chartPanel);
            charts[1] = chartPanel;
        } else {
            charts[1] = null;
        }
        if (input.hasMTBS()) {
            IIndicator kpi = context.getKpis().getMtbs();
            KpiClusterCategoryChartPanel chartPanel = createChartPanel(kpi);
            tabbed.addTab(kpi.getSymbol(), chartPanel);
            charts[2] = chartPanel;
        } else {
            charts[2] = null;
        }
        if (input.hasMTTS()) {
            IIndicator kpi = context.getKpis().getMtts();
            KpiClusterCategoryChartPanel chartPanel = createChartPanel(kpi);
            tabbed.addTab(kpi.getSymbol(), chartPanel);
            charts[3] = chartPanel;
        } else {
            charts[3] = null;
        }
    }

    private KpiClusterCategoryChartPanel createChartPanel(final IIndicator kpi) {
        // find los nodes
        KpiClusterReportMultipleOutputModel output = model.getOutput();
        List<KpiClusterLosNode> losNodes = output.getLosNodes();
        // This local context comes from the output and shadows the field; intervals are read from
        // it, while the indicator itself came from the field context in updateForm.
        KpiClusterContext context = output.getContext();
        List<IInterval> intervalList = context.getData().getIntervalList();
        // create panel
        KpiClusterCategoryChartPanel panel = new KpiClusterCategoryChartPanel(window);
        panel.getChart().setTitle(kpi.getSymbol());
        CategoryPlot plot = panel.getPlot();
        // for each los node extract values by interval
        for (int i = 0; i < losNodes.size(); i++) {
            // create next dataset for dataset i
            DefaultCategoryDataset dataset = new DefaultCategoryDataset();
            // Each LOS node gets its own dataset and renderer at index i; with no nodes the plot
            // gets no datasets.
            KpiClusterNode losNode = losNodes.get(i);
            // fill dataset
            for (int j = 0; j < intervalList.size(); j++) {
                // Value of this indicator for interval j; j is used as the interval's position, so
                // the node's data must line up with intervalList.
                double value = losNode.getData().getValue(kpi, j);
                // row = los node, column = interval
                dataset.addValue(value, losNode.getName(), new ComparableString(intervalList.get(j).getName()));
            }
            // add next dataset and renderer
            plot.setDataset(i, dataset);
            // Both flags are on, so points are joined by lines and marked with shapes.
            LineAndShapeRenderer renderer = new LineAndShapeRenderer(true, true);
            // The {2} pattern labels each point with its value alone, formatted by the decimal
            // format obtained with 2.
            CategoryItemLabelGenerator gen = new StandardCategoryItemLabelGenerator("{2}", RmesNumberFormat.getDecimalFormat(2));
            renderer.setBaseItemLabelGenerator(gen);
            renderer.setBaseItemLabelsVisible(true);
            plot.setRenderer(i, renderer);
        }
        // change fonts
        Font font = plot.getDomainAxis().getTickLabelFont();
        // Keeps the family and style of the domain tick font at 13 points and applies it to both
        // axes.
        font = font.deriveFont((float) 13);
        plot.getDomainAxis().setTickLabelFont(font);
        plot.getRangeAxis().setTickLabelFont(font);
        // set axis
        plot.getRangeAxis().setLabel(kpi.getSymbol() + " [H]");
        return panel;
    }

    @Override
    public JFreeChart getChart(int index) {
        // Returns null for a slot whose indicator was not requested, or before the first update;
        // an index outside 0 to 3 throws ArrayIndexOutOfBoundsException.
        return charts[index] != null ? charts[index].getChart() : null;
    }

    @Override
    public JTable getTable(int index) {
        // This module has no tables, so every index yields null.
        return null;
    }

    @Override
    public String getObservacion() {
        return textareaObs.getText();
    }

    private void initComponents() {
        panelCenter = new JPanel();
        tabbed = new JTabbedPane();
        panelBottom = new JPanel();
        jScrollPane1 = new JScrollPane();
        textareaObs = new JTextArea();

        setLayout(new BorderLayout());

        panelCenter.setLayout(new BoxLayout(panelCenter, BoxLayout.LINE_AXIS));
        panelCenter.add(tabbed);
        add(panelCenter, BorderLayout.CENTER);

        panelBottom.setBorder(BorderFactory.createTitledBorder(""));
        panelBottom.setLayout(new BoxLayout(panelBottom, BoxLayout.LINE_AXIS));

        textareaObs.setColumns(20);
        textareaObs.setRows(5);
        jScrollPane1.setViewportView(textareaObs);

        panelBottom.add(jScrollPane1);

        add(panelBottom, BorderLayout.SOUTH);
    }
// Variables declaration - do not modify//GEN-BEGIN:variables
    private JScrollPane jScrollPane1;
    private JPanel panelBottom;
    private JPanel panelCenter;
    private JTabbedPane tabbed;
    private JTextArea textareaObs;
// End of variables declaration//GEN-END:variables
}
