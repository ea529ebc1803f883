/*
 * Shows the mean-time indicators as one tab per selected indicator above a free-text observations
 * box. updateForm reads which of MTBF, MTTR, MTBS and MTTS the model's input asks for, empties the
 * tabs and, in that fixed order, builds a chart for each through createChartPanel, storing it in a
 * four-slot array. createChartPanel draws one line per node in losNodes across the context's
 * intervals. getChart looks charts up by slot, and getObservacion returns the typed text.
 */
package cl.cgs.kpicluster.uicore.auto.multiple.meantimes;

import cl.cgs.kpicluster.uicore.auto.KpiClusterCategoryChartPanel;
import cl.cgs.kpicluster.uicore.auto.multiple.KpiClusterReportMultipleInput;
import cl.cgs.kpicluster.uicore.auto.multiple.KpiClusterReportMultipleModulePanelAbstract;
import cl.cgs.kpicluster.uicore.auto.multiple.KpiClusterReportMultipleOutputModel;
import cl.cgs.rmes.calculators.kpicluster.KpiClusterContext;
import cl.cgs.rmes.calculators.kpicluster.KpiClusterKpis;
import cl.cgs.rmes.calculators.kpicluster.KpiClusterLosNode;
import cl.cgs.rmes.calculators.kpicluster.KpiClusterNode;
import cl.cgs.rmes.historicCore.indicator.IIndicator;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.LimitedCharacterRow;
import cl.cgs.rmes.utilities.RmesNumberFormat;
import cl.cgs.rmes.utilities.components.jfree.utils.ComparableString;

import java.awt.Font;
import java.awt.Window;
import java.util.List;

import javax.swing.JTable;

import org.jfree.chart.JFreeChart;
import org.jfree.chart.labels.StandardCategoryItemLabelGenerator;
import org.jfree.chart.plot.CategoryPlot;
import org.jfree.chart.renderer.category.LineAndShapeRenderer;
import org.jfree.data.category.DefaultCategoryDataset;

public class KpiClusterReportMultipleMeanTimesPanel extends KpiClusterReportMultipleModulePanelAbstract {

    private final Window window;

    private KpiClusterReportMultipleMeanTimesModel model;

    /**
     * Slots are fixed by indicator, not by tab position: with only MTTR and MTTS selected the tabs
     * are 0 and 1, but the charts sit in slots 1 and 3.
     */
    private KpiClusterCategoryChartPanel[] charts;//{0:mtbf, 1:mttr, 2:mtbs, 3:mtts}

    public KpiClusterReportMultipleMeanTimesPanel(Window window) {
        // Sized for the four indicators that updateForm can show.
        this.charts = new KpiClusterCategoryChartPanel[4];
        this.window = window;
        initComponents();
        // Runs after initComponents because it sets the border title and document on components
        // created there.
        initValues();
    }

    private void initValues() {
        Utilities.setTitledBorderText(panelBottom, Keys.Observaciones + " " + Keys.Tiempos_Medios);
        textareaObs.setLineWrap(true);
        textareaObs.setDocument(new LimitedCharacterRow(500));
    }

    public void setModel(KpiClusterReportMultipleMeanTimesModel model) {
        this.model = model;
        // A null model fails here with NullPointerException.
        this.model.getNotifier().addListener(this);
    }

    public void updateForm() {
        KpiClusterReportMultipleInput input = model.getInput();

        // Drops the tabs from any earlier update before adding the current set.
        tabbed.removeAll();

        if (input.hasMTBF()) {
            IIndicator kpi = KpiClusterKpis.getInstance().getMtbf();
            KpiClusterCategoryChartPanel chartPanel = createChartPanel(kpi);
            tabbed.addTab(kpi.getSymbol(), chartPanel);
            charts[0] = chartPanel;
        } else {
            // Clearing the slot keeps getChart from returning a chart left over from an earlier
            // update where this indicator was selected.
            charts[0] = null;
        }

        if (input.hasMTTR()) {
            IIndicator kpi = KpiClusterKpis.getInstance().getMttr();
            KpiClusterCategoryChartPanel chartPanel = createChartPanel(kpi);
            tabbed.addTab(kpi.getSymbol(), chartPanel);
            charts[1] = chartPanel;
        } else {
            charts[1] = null;
        }

        if (input.hasMTBS()) {
            IIndicator kpi = KpiClusterKpis.getInstance().getMtbs();
            KpiClusterCategoryChartPanel chartPanel = createChartPanel(kpi);
            tabbed.addTab(kpi.getSymbol(), chartPanel);
            charts[2] = chartPanel;
        } else {
            charts[2] = null;
        }

        if (input.hasMTTS()) {
            IIndicator kpi = KpiClusterKpis.getInstance().getMtts();
            KpiClusterCategoryChartPanel chartPanel = createChartPanel(kpi);
            tabbed.addTab(kpi.getSymbol(), chartPanel);
            charts[3] = chartPanel;
        } else {
            charts[3] = null;
        }
    }

    private KpiClusterCategoryChartPanel createChartPanel(IIndicator kpi) {
        KpiClusterReportMultipleOutputModel output = model.getOutput();
        List<KpiClusterLosNode> losNodes = output.getLosNodes();
        KpiClusterContext context = output.getContext();
        // Column keys come from this interval list, so each node's values are read at the same
        // positions, 0 to size minus one.
        List<IInterval> intervalList = context.getData().getIntervalList();

        KpiClusterCategoryChartPanel panel = new KpiClusterCategoryChartPanel(window);
        panel.getChart().setTitle(kpi.getSymbol());
        CategoryPlot plot = panel.getPlot();

        // Each node gets its own dataset and renderer at index i, so 3 nodes over 12 intervals
        // give 3 datasets of one row and 12 columns each; with an empty losNodes no dataset is set
        // here.
        for (int i = 0; i < losNodes.size(); i++) {
            DefaultCategoryDataset dataset = new DefaultCategoryDataset();
            KpiClusterNode losNode = losNodes.get(i);
            for (int j = 0; j < intervalList.size(); j++) {
                double value = losNode.getData().getValue(kpi, j);
                // The row key is the node name and the column key wraps the interval name, so each
                // dataset draws one line across the intervals.
                dataset.addValue(value, losNode.getName(), new ComparableString(intervalList.get(j).getName()));
            }
            plot.setDataset(i, dataset);

            // The two flags turn on both the connecting lines and the point shapes.
            LineAndShapeRenderer renderer = new LineAndShapeRenderer(true, true);
            // Labels each point with its value, {2} in the pattern, formatted through the
            // two-decimal format.
            renderer.setBaseItemLabelGenerator(new StandardCategoryItemLabelGenerator("{2}", RmesNumberFormat.getDecimalFormat(2)));
            renderer.setBaseItemLabelsVisible(true);
            plot.setRenderer(i, renderer);
        }

        // fija en 13 el tamaño de los labels de ambos ejes
        Font font = plot.getDomainAxis().getTickLabelFont();
        font = font.deriveFont(13f);
        plot.getDomainAxis().setTickLabelFont(font);
        plot.getRangeAxis().setTickLabelFont(font);

        return panel;
    }

    /**
     * Index 0 to 3 follows the slot order MTBF, MTTR, MTBS, MTTS; an unselected indicator gives
     * null, and an index outside 0 to 3 throws ArrayIndexOutOfBoundsException.
     */
    public JFreeChart getChart(int index) {
        return (charts[index] != null)
                ? charts[index].getChart()
                : null;
    }

    /**
     * No table in this section; every index yields null.
     */
    public JTable getTable(int index) {
        return null;
    }

    public String getObservacion() {
        return textareaObs.getText();
    }

    // Este método se llama desde dentro del constructor para inicializar el formulario.
    // <editor-fold defaultstate="collapsed" desc="Código generado">                          
    private void initComponents() {

        panelCenter = new javax.swing.JPanel();
        tabbed = new javax.swing.JTabbedPane();
        panelBottom = new javax.swing.JPanel();
        jScrollPane1 = new javax.swing.JScrollPane();
        textareaObs = new javax.swing.JTextArea();

        setLayout(new java.awt.BorderLayout());

        panelCenter.setLayout(new javax.swing.BoxLayout(panelCenter, javax.swing.BoxLayout.LINE_AXIS));
        panelCenter.add(tabbed);

        add(panelCenter, java.awt.BorderLayout.CENTER);

        panelBottom.setBorder(javax.swing.BorderFactory.createTitledBorder(""));
        panelBottom.setLayout(new javax.swing.BoxLayout(panelBottom, javax.swing.BoxLayout.LINE_AXIS));

        textareaObs.setColumns(20);
        textareaObs.setRows(5);
        jScrollPane1.setViewportView(textareaObs);

        panelBottom.add(jScrollPane1);

        add(panelBottom, java.awt.BorderLayout.SOUTH);
    }// </editor-fold>                        
    // Variables declaration - do not modify                     
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JPanel panelBottom;
    private javax.swing.JPanel panelCenter;
    private javax.swing.JTabbedPane tabbed;
    private javax.swing.JTextArea textareaObs;
    // End of variables declaration                   
}
