/*
 * Draws one line chart for a single KPI, with one series per node giving that KPI's value at each
 * interval as a percentage, plus an optional goal series. The constructor builds the Swing layout
 * first and then the JFreeChart pieces (axes, dataset, renderer, plot, chart and ChartPanel),
 * which stay fixed for the life of the panel. setData stores the shared report model, and
 * updateForm rebuilds the dataset from that model's output context and nodes. setData must come
 * before updateForm, because updateForm reads the model without a null check.
 */
package cl.cgs.kpicluster.uicore.auto.multiple.avail;

import cl.cgs.rmes.calculators.kpicluster.KpiClusterContext;
import cl.cgs.rmes.calculators.kpicluster.KpiClusterGoalsAuxFinalValue;
import cl.cgs.rmes.calculators.kpicluster.KpiClusterLosNode;
import cl.cgs.rmes.historicCore.indicator.IIndicator;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.components.jfree.RmesChartPanelAxisDialogAction;
import cl.cgs.rmes.utilities.components.jfree.RmesChartPanelLegendMenu;
import cl.cgs.rmes.utilities.components.jfree.RmesChartPanelOptionsDialogAction;
import cl.cgs.rmes.utilities.components.jfree.RmesChartPanelSeriesDialogAction;
import cl.cgs.rmes.utilities.components.jfree.utils.ComparableInterval;
import cl.cgs.rmes.utilities.components.jfree.utils.ComparableString;

import java.awt.Color;
import java.awt.Font;
import java.awt.Window;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JSeparator;

import org.jfree.chart.ChartPanel;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.axis.CategoryAxis;
import org.jfree.chart.axis.CategoryLabelPositions;
import org.jfree.chart.axis.NumberAxis;
import org.jfree.chart.labels.StandardCategoryItemLabelGenerator;
import org.jfree.chart.plot.CategoryPlot;
import org.jfree.chart.renderer.category.LineAndShapeRenderer;
import org.jfree.data.category.DefaultCategoryDataset;

@SuppressWarnings("ucd")
public class KpiClusterReportMultipleAvailFleetChartPanel extends JPanel {

    private final Window window;
    private final IIndicator kpi;
    private final String title;
    private CategoryAxis domainAxis;
    private NumberAxis rangeAxis;
    private LineAndShapeRenderer renderer;
    private DefaultCategoryDataset dataset;
    private CategoryPlot plot;
    private JFreeChart chart;
    private ChartPanel chartPanel;
    /**
     * Null until setData is called; updateForm reads both getOutput and getInput from it.
     */
    private KpiClusterReportMultipleAvailModel model;

    /**
     * initComponents must run before initValues, because initValues adds the chart panel to
     * panelCenter, which only exists after initComponents.
     */
    public KpiClusterReportMultipleAvailFleetChartPanel(Window window, IIndicator kpi, String title) {
        this.window = window;
        this.kpi = kpi;
        this.title = title;
        // Initialize the graphical components
        initComponents();
        // init application values
        initValues();
    }

    private void initValues() {
        this.domainAxis = new CategoryAxis(Keys.get("Intervalos"));
        this.domainAxis.setCategoryLabelPositions(CategoryLabelPositions.UP_45);

        // Values are plotted as fractions and shown as percentages, so 0.8532 is labelled 85.32%
        // on the axis.
        this.rangeAxis = new NumberAxis("%");
        this.rangeAxis.setNumberFormatOverride(new DecimalFormat("#0.00%"));

        // The font is derived from the domain axis default at size 13 and shared by both axes, so
        // the tick labels on both axes match.
        Font font = this.domainAxis.getTickLabelFont();
        font = font.deriveFont(13.0f);
        this.domainAxis.setTickLabelFont(font);
        this.rangeAxis.setTickLabelFont(font);

        this.dataset = new DefaultCategoryDataset();

        // Both lines and point shapes are drawn, and every point carries a label with its value
        // ({2}) in the same percent format as the axis.
        this.renderer = new LineAndShapeRenderer(true, true);
        this.renderer.setBaseItemLabelGenerator(new StandardCategoryItemLabelGenerator("{2}", new DecimalFormat("#0.00%")));
        this.renderer.setBaseItemLabelsVisible(true);

        this.plot = new CategoryPlot();
        this.plot.setDomainAxis(domainAxis);
        this.plot.setRangeAxis(rangeAxis);
        this.plot.setDataset(dataset);
        this.plot.setRenderer(renderer);

        this.chart = new JFreeChart(plot);
        this.chart.setBackgroundPaint(Color.WHITE);

        this.chartPanel = new ChartPanel(chart);
        // Above 1920 by 1080 the ChartPanel draws at this size and scales the image, rather than
        // laying the chart out again.
        this.chartPanel.setMaximumDrawWidth(1920);
        this.chartPanel.setMaximumDrawHeight(1080);

        this.panelCenter.add(chartPanel);

        // Extends the ChartPanel's built-in popup with a separator, series, axis and legend
        // entries, another separator, and then the options dialog.
        JPopupMenu popupPlot = chartPanel.getPopupMenu();
        popupPlot.add(new JSeparator());
        popupPlot.add(new RmesChartPanelSeriesDialogAction(window, this.chart));
        popupPlot.add(new RmesChartPanelAxisDialogAction(window, this.chart));
        popupPlot.add(new RmesChartPanelLegendMenu(this.chart));
        popupPlot.add(new JSeparator());
        RmesChartPanelOptionsDialogAction options = new RmesChartPanelOptionsDialogAction(window, this.chart);
        options.setUpdateLineNumbersValidation(true);
        popupPlot.add(options);
    }

    /**
     * These getters hand out the live chart objects, so callers can restyle or export the same
     * chart that updateForm fills.
     */
    public JFreeChart getChart() {
        return chart;
    }

    public CategoryAxis getDomainAxis() {
        return domainAxis;
    }

    public NumberAxis getRangeAxis() {
        return rangeAxis;
    }

    public LineAndShapeRenderer getRenderer() {
        return renderer;
    }

    public DefaultCategoryDataset getDataset() {
        return dataset;
    }

    public CategoryPlot getPlot() {
        return plot;
    }

    public ChartPanel getChartPanel() {
        return chartPanel;
    }

    /**
     * Only stores the reference; nothing is redrawn until updateForm runs.
     */
    void setData(KpiClusterReportMultipleAvailModel model) {
        this.model = model;
    }

    void updateForm() {
        // limpiar
        dataset.clear();
        // titulo
        chart.setTitle(title);
        // datos
        // Context
        KpiClusterContext context = model.getOutput().getContext();
        // los nodos
        List<KpiClusterLosNode> losNodes = model.getOutput().getLosNodes();
        // los intervalos
        List<IInterval> intervalList = context.getData().getIntervalList();
        // Each interval is wrapped once and reused as the column key, so list index i is both the
        // column and the interval index passed to getValue(kpi, i).
        List<ComparableInterval> cis = new ArrayList<>();
        // With an empty interval list no columns are created, and the node loop below adds no
        // values.
        for(int i=0;i<intervalList.size();i++){//lista solo procesa si tiene contenido
            IInterval interval = intervalList.get(i);
            ComparableInterval ci = new ComparableInterval(interval);
            cis.add(ci);
        }
        // cada nodo es una serie y sus valores son los del kpi en cada intervalo
        // del nodo
        for (KpiClusterLosNode losNode : losNodes) {
            // The node name becomes the row key, so each node is one line on the chart.
            ComparableString cs = new ComparableString(losNode.getName());
            for (int i = 0; i < intervalList.size(); i++) {
                double kpiValue = losNode.getData().getValue(kpi, i);
                // setValue replaces any value already stored under the same row and column.
                dataset.setValue(kpiValue, cs, cis.get(i));
                // goal
                if (model.getInput().isGoalActive(kpi)) {
                    // goal
                    List<KpiClusterGoalsAuxFinalValue> goals = context.getGoalsManager().getGoals(losNode, kpi);
                    // A goal point is added only when the goals list reaches index i and that
                    // goal's interval equals column i; otherwise this column gets no goal point.
                    // The goal row key is the KPI symbol plus " (G)" for every node, so a later
                    // node's matching goal at the same interval replaces an earlier one.
                    if (i < goals.size() && goals.get(i).getInterval().equals(cis.get(i).getInterval())) {
                        dataset.setValue(goals.get(i).getValue(), kpi.getSymbol() + " (G)", cis.get(i));
                    }
                }
            }
        }
    }

    /**
     * This method is called from within the constructor to initialize the form. WARNING: Do NOT modify this code. The content of this method is always regenerated
     * by the Form Editor.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed">//GEN-BEGIN:initComponents
    private void initComponents() {

        // panelCenter holds the chart; panelTableArea is laid out in the south but nothing is
        // added to it here.
        panelCenter = new javax.swing.JPanel();
        panelTableArea = new javax.swing.JPanel();

        setLayout(new java.awt.BorderLayout());

        panelCenter.setLayout(new javax.swing.BoxLayout(panelCenter, javax.swing.BoxLayout.LINE_AXIS));
        add(panelCenter, java.awt.BorderLayout.CENTER);

        panelTableArea.setLayout(new javax.swing.BoxLayout(panelTableArea, javax.swing.BoxLayout.LINE_AXIS));
        add(panelTableArea, java.awt.BorderLayout.SOUTH);
    }// </editor-fold>//GEN-END:initComponents
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JPanel panelCenter;
    private javax.swing.JPanel panelTableArea;
    // End of variables declaration//GEN-END:variables
}
