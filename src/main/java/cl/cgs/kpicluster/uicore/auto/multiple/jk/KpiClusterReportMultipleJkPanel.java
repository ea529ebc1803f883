/*
 * Swing view for the jack-knife module: a chart area above an observations text box. The module
 * calls setModel, which subscribes the panel to the model's notifier. updateForm then builds a
 * fresh plot panel from the output's LOS nodes, enlarges the axis tick fonts, retitles the chart
 * and swaps it into the center area. The chart it keeps is what getChart(0) returns, and the typed
 * notes come back through getObservacion.
 */
package cl.cgs.kpicluster.uicore.auto.multiple.jk;

import cl.cgs.kpicluster.uicore.auto.multiple.KpiClusterReportMultipleModulePanelAbstract;
import cl.cgs.kpicluster.uicore.report.jk.KpiClusterLosJkPlotPanel;
import cl.cgs.rmes.calculators.kpicluster.KpiClusterContext;
import cl.cgs.rmes.calculators.kpicluster.KpiClusterLosNode;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.LimitedCharacterRow;

import java.awt.BorderLayout;
import java.awt.Font;
import java.awt.Window;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;

import org.jfree.chart.ChartPanel;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.plot.XYPlot;

public class KpiClusterReportMultipleJkPanel  extends KpiClusterReportMultipleModulePanelAbstract{
    
    private KpiClusterReportMultipleJkModel model;
    private final Window window;
    private final KpiClusterContext context;
    /**
     * Chart most recently installed by updateForm; it is null before the first update, and
     * otherwise it is what getChart(0) returns.
     */
    private JFreeChart chart;       

    public KpiClusterReportMultipleJkPanel(Window window, KpiClusterContext context) {
        this.window = window;
        this.context = context;
        initComponents();
        initValues();
    }
    
    private void initValues() {
        Utilities.setTitledBorderText(panelBottom, Keys.Observaciones + " " + Keys.Jack_Knife);
        textareaObs.setLineWrap(true);
        // Swaps in a LimitedCharacterRow document built with 500, replacing the default document
        // and any text it held.
        textareaObs.setDocument(new LimitedCharacterRow(500));
    }    

    public void setModel(KpiClusterReportMultipleJkModel model) {
        this.model = model;
        // Registers this panel as a listener; updateForm dereferences model, so this must run
        // before any update.
        this.model.getNotifier().addListener(this);
    }
      
    @Override
    public void updateForm() {
        List<KpiClusterLosNode> losNodes = model.getOutput().getLosNodes();  
        
        // A fresh plot panel is built on every call; only its ChartPanel survives, and it is added
        // to the center area below.
        KpiClusterLosJkPlotPanel panelJK = new KpiClusterLosJkPlotPanel(window, context);
        panelJK.setLosNodes(losNodes);
        panelJK.updateForm();
        
        ChartPanel chartPanel = panelJK.getChartPanel();
        // The cast holds only if the jack-knife chart uses an XYPlot; otherwise it throws
        // ClassCastException.
        XYPlot plot = (XYPlot) chartPanel.getChart().getPlot();
        
        Font font = plot.getDomainAxis().getTickLabelFont();
        // Keeps the family and style of the domain tick font, resized to 13 points, and applies it
        // to both axes.
        font = font.deriveFont((float) 13);
        plot.getDomainAxis().setTickLabelFont(font);
        plot.getRangeAxis().setTickLabelFont(font);                
        // replace panelCenter charts
        panelCenter.removeAll();
        chart = chartPanel.getChart();
        chart.setTitle(Keys.Jack_Knife);
        panelCenter.add(chartPanel);                
        panelCenter.updateUI();        
    }

    @Override
    public JFreeChart getChart(int index) {
        // One chart only: index 0 returns it and any other index throws IllegalArgumentException.
        if(index == 0) {
            return chart;
        }else{
            throw new IllegalArgumentException("sin chart para index: " + index);
        }
    }

    @Override
    public JTable getTable(int index) {
        // This module shows no tables, so every index yields null.
        return null;
    }

    @Override
    public String getObservacion() {
        return textareaObs.getText();
    }    
   
    private void initComponents() {
        panelCenter = new JPanel();
        panelBottom = new JPanel();
        jScrollPane1 = new JScrollPane();
        textareaObs = new JTextArea();

        setLayout(new BorderLayout());

        panelCenter.setLayout(new BoxLayout(panelCenter, BoxLayout.LINE_AXIS));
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
    private JTextArea textareaObs;
    // End of variables declaration//GEN-END:variables
}
