/*
 * Shows the jack-knife result as one chart above a free-text observations box. The constructor
 * builds the Swing layout first and only then sets the border title and the text document, since
 * both need those components to exist. setModel registers the panel with the model's notifier.
 * updateForm reads the model's losNodes, draws them through a fresh KpiClusterLosJkPlotPanelRf,
 * enlarges the axis labels and swaps the result into the center area, where getChart can reach it.
 */
package cl.cgs.kpicluster.uicore.auto.multiple.jk;

import cl.cgs.kpicluster.uicore.auto.multiple.KpiClusterReportMultipleModulePanelAbstract;
import cl.cgs.kpicluster.uicore.report.jk.KpiClusterLosJkPlotPanelRf;
import cl.cgs.rmes.calculators.kpicluster.KpiClusterLosNode;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.LimitedCharacterRow;

import java.awt.Font;
import java.awt.Window;
import java.util.List;

import javax.swing.JTable;

import org.jfree.chart.ChartPanel;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.plot.XYPlot;

public class KpiClusterReportMultipleJkPanel extends KpiClusterReportMultipleModulePanelAbstract {

    private KpiClusterReportMultipleJkModel model;
    private final Window window;
    /**
     * Set by updateForm, so it stays null until the first update and getChart(0) returns null
     * before then.
     */
    private JFreeChart chart;

    public KpiClusterReportMultipleJkPanel(Window window) {
        this.window = window;
        initComponents();
        initValues();
    }

    private void initValues() {
        Utilities.setTitledBorderText(panelBottom, Keys.Observaciones + " " + Keys.Jack_Knife);
        textareaObs.setLineWrap(true);
        textareaObs.setDocument(new LimitedCharacterRow(500));
    }

    public void setModel(KpiClusterReportMultipleJkModel model) {
        this.model = model;
        // A null model fails here with NullPointerException.
        this.model.getNotifier().addListener(this);
    }

    public void updateForm() {
        // Needs setModel to have been called and the model to hold an output, otherwise this
        // dereference fails.
        List<KpiClusterLosNode> losNodes = model.getOutput().getLosNodes();

        // A new plot panel is built on every call, so nothing carries over from an earlier update.
        KpiClusterLosJkPlotPanelRf panelJK = new KpiClusterLosJkPlotPanelRf(window);
        panelJK.setLosNodes(losNodes);
        panelJK.updateForm();

        ChartPanel chartPanel = panelJK.getChartPanel();

        XYPlot plot = (XYPlot) chartPanel.getChart().getPlot();
        Font font = plot.getDomainAxis().getTickLabelFont();
        // Derives a 13-point copy of the domain axis font and applies it to both axes, so both
        // keep the domain axis's family and style.
        font = font.deriveFont(13f);
        plot.getDomainAxis().setTickLabelFont(font);
        plot.getRangeAxis().setTickLabelFont(font);

        // Clearing first keeps repeated updates from stacking one chart beside another in the
        // line-axis layout.
        panelCenter.removeAll();

        chart = chartPanel.getChart();
        chart.setTitle(Keys.Jack_Knife);
        panelCenter.add(chartPanel);

        // Asks Swing to redo the panel's look after the child swap.
        panelCenter.updateUI();
    }

    /**
     * Only index 0 exists in this section; any other index throws IllegalArgumentException.
     */
    public JFreeChart getChart(int index) {
        if (index == 0) {
            return chart;
        } else {
            throw new IllegalArgumentException("sin chart para index: " + index);
        }
    }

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
        panelBottom = new javax.swing.JPanel();
        jScrollPane1 = new javax.swing.JScrollPane();
        textareaObs = new javax.swing.JTextArea();

        setLayout(new java.awt.BorderLayout());

        panelCenter.setLayout(new javax.swing.BoxLayout(panelCenter, javax.swing.BoxLayout.LINE_AXIS));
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
    private javax.swing.JTextArea textareaObs;
    // End of variables declaration                   
}
