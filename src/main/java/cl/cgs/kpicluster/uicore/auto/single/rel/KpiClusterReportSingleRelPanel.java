/*
 * Shows the reliability view of one cluster node: a chart, one row per node pairing its
 * distribution name with a LaTeX-rendered reliability equation, and a free-text observations box.
 * The constructor builds the generated layout first and then wires the chart panel and the model
 * listener into it. updateForm takes the single node from the model output, charts it, restyles
 * both axes and appends the distribution rows. Callers fetch the chart by index 0 and the
 * observations text for export; no tables exist.
 */
package cl.cgs.kpicluster.uicore.auto.single.rel;

import cl.cgs.kpicluster.uicore.auto.single.KpiClusterReportSingleModulePanelAbstract;
import cl.cgs.kpicluster.uicore.report.rel.KpiClusterLosRelChartPanel;
import cl.cgs.rmes.calculators.kpicluster.KpiClusterLosNode;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.LimitedCharacterRow;
import cl.cgs.rmes.utilities.components.latex.LatexIconCreator;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Window;
import java.util.ArrayList;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;

import org.jfree.chart.JFreeChart;
import org.jfree.chart.plot.XYPlot;

public class KpiClusterReportSingleRelPanel extends KpiClusterReportSingleModulePanelAbstract {

    private Window window;
    private KpiClusterReportSingleRelModel model;

    /**
     * Created in initValues, not in the generated code, so it stays null until the constructor has
     * finished.
     */
    private KpiClusterLosRelChartPanel panel;

    public KpiClusterReportSingleRelPanel(Window window, KpiClusterReportSingleRelModel model) {
        this.window = window;
        this.model = model;
        // initValues adds the chart to panelCenter and configures textareaObs, both of which
        // initComponents creates, so this order cannot be swapped.
        initComponents();
        initValues();
    }

    private void initValues() {
        model.getNotifier().addListener(this);
        panel = new KpiClusterLosRelChartPanel(window);
        panelCenter.add(panel);
        // The titled border from initComponents carries only the observations key; here it is
        // given the combined observations and reliability text.
        Utilities.setTitledBorderText(panelScroll, Keys.Observaciones + " " + Keys.Confiabilidad);
        textareaObs.setLineWrap(true);
        // setDocument replaces the text area's model, so any text already in it is dropped; the
        // 500 is handed to LimitedCharacterRow as it stands.
        textareaObs.setDocument(new LimitedCharacterRow(500));
    }

    @Override
    public void updateForm() {
        // The chart panel works on a list, so the single output node is wrapped in a one-element
        // list.
        KpiClusterLosNode losNode = model.getOutput().getLosNode();
        List<KpiClusterLosNode> losNodes = new ArrayList<>();
        losNodes.add(losNode);
        panel.setLosNodes(losNodes);
        // The title has two lines: the localized curve label, then the node's name.
        panel.getChart().setTitle(Keys.get("Curva_de_Confiabilidad") + "\n" + losNode.getName());

        // The cast assumes the chart panel builds an XY plot; a different plot type would fail
        // here with a ClassCastException.
        XYPlot plot = (XYPlot) panel.getChart().getPlot();
        Font font = plot.getDomainAxis().getTickLabelFont();
        // Makes a 13-point copy of the domain axis tick font and applies it to both axes, so the
        // two axes match.
        font = font.deriveFont(13f);

        plot.getDomainAxis().setTickLabelFont(font);
        plot.getRangeAxis().setTickLabelFont(font);

        // Redraws only after the nodes, title and fonts have all been set.
        panel.updateChart();

        showDistsNamesOnScreen();
    }

    /**
     * Adds one left-aligned row to panelDists for each charted node: "name: distribution name",
     * followed by the reliability equation drawn as a LaTeX icon at size 25. With the single node
     * set in updateForm, this adds one row.
     */
    private void showDistsNamesOnScreen() {
        for (KpiClusterLosNode losNode : panel.getLosNodes()) {
            JLabel labelTxt = new JLabel(losNode.getName() + ": " + losNode.getDistribution().getName());
            JLabel labelEq = new JLabel();
            labelEq.setIcon(LatexIconCreator.create(losNode.getDistribution().getReliabilityEquation(), 25f));
            JPanel panelTemp = new JPanel();
            panelTemp.setLayout(new FlowLayout(FlowLayout.LEFT));
            panelTemp.add(labelTxt);
            panelTemp.add(labelEq);
            panelDists.add(panelTemp);
        }
    }

    @Override
    public JFreeChart getChart(int index) {
        model.getInput();
        // Index 0 is the reliability chart and is the only chart; any other index throws.
        switch (index) {
            case 0:
                return panel.getChart();
            default:
                throw new IllegalArgumentException("Sin chart para index: " + index);
        }
    }

    @Override
    public JTable getTable(int index) {
        // This view has no tables, so every index throws.
        throw new IllegalArgumentException("Sin tabla para index: " + index);
    }

    @Override
    public String getObservacion() {
        return textareaObs.getText();
    }

    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        panelCenter = new JPanel();
        panelSouth = new JPanel();
        panelDists = new JPanel();
        panelScroll = new JPanel();
        scrollObs = new JScrollPane();
        textareaObs = new JTextArea();

        setLayout(new BorderLayout());

        // The chart panel is added here later, and the line axis lets it fill the center region.
        panelCenter.setLayout(new BoxLayout(panelCenter, BoxLayout.LINE_AXIS));
        add(panelCenter, BorderLayout.CENTER);

        // The south strip places the distributions box and the observations box side by side.
        panelSouth.setLayout(new BoxLayout(panelSouth, BoxLayout.LINE_AXIS));

        panelDists.setBorder(BorderFactory.createTitledBorder(Keys.get("Distribuciones")));
        // The Y axis stacks each distribution row under the one before it.
        panelDists.setLayout(new BoxLayout(panelDists, BoxLayout.Y_AXIS));
        panelSouth.add(panelDists);

        panelScroll.setBorder(BorderFactory.createTitledBorder(Keys.Observaciones));
        panelScroll.setLayout(new BoxLayout(panelScroll, BoxLayout.LINE_AXIS));

        textareaObs.setColumns(20);
        textareaObs.setRows(5);
        scrollObs.setViewportView(textareaObs);

        panelScroll.add(scrollObs);

        panelSouth.add(panelScroll);

        add(panelSouth, BorderLayout.SOUTH);
    }// </editor-fold>//GEN-END:initComponents

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private JPanel panelCenter;
    private JPanel panelDists;
    private JPanel panelScroll;
    private JPanel panelSouth;
    private JScrollPane scrollObs;
    private JTextArea textareaObs;
    // End of variables declaration//GEN-END:variables
}
