/*
 * Displays the Jack Knife result as a chart with a table, above a text area where the user can
 * write observations. The panel registers itself with the model's notifier. On updateForm it
 * builds a new JackKnifeChartPanel from the model's data, puts it in place of the centre content
 * and enlarges the axis tick fonts. getChart, getTable and getObservacion give report code the
 * current chart, table and typed text.
 */
package cl.cgs.kpicluster.uicore.auto.single.jk;

import cl.cgs.kpicluster.uicore.auto.single.KpiClusterReportSingleModulePanelAbstract;
import cl.cgs.rmes.calculators.jackknife.JackKnifeChartPanel;
import cl.cgs.rmes.calculators.jackknife.JackKnifeChartPanelModel;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.LimitedCharacterRow;

import java.awt.BorderLayout;
import java.awt.Font;
import java.awt.Window;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;

import org.jfree.chart.JFreeChart;
import org.jfree.chart.plot.XYPlot;

public class KpiClusterReportSingleJKPanel extends KpiClusterReportSingleModulePanelAbstract {
    private Window window;
    private KpiClusterReportSingleJKModel model;

    public KpiClusterReportSingleJKPanel(Window window, KpiClusterReportSingleJKModel model) {
        this.window = window;
        this.model = model;
        initComponents();
        initValues();
    }

    private void initValues() {
        // Registering with the notifier lets the model trigger updateForm once its data is ready.
        model.getNotifier().addListener(this);

        panel = new JackKnifeChartPanel(window);
        // An empty chart panel fills the centre until the first updateForm replaces it.
        panelCenter.add(panel.getChartPanel());

        Utilities.setTitledBorderText(panelSouth, Keys.Observaciones + " " + Keys.Jack_Knife);
        textareaObs.setLineWrap(true);
        // The LimitedCharacterRow document takes 500 as its limit, and it replaces the text area's
        // default document.
        textareaObs.setDocument(new LimitedCharacterRow(500));
    }


    @Override
    public void updateForm() {
        JackKnifeChartPanelModel jkPanelData = model.getJkPanelData();
        // A new panel is built on every update, and the field is reassigned so getChart and
        // getTable return the current chart and table.
        panel = new JackKnifeChartPanel(window, jkPanelData);
        panelCenter.removeAll();
        panelCenter.add(panel);

        // The cast assumes the Jack Knife chart uses an XYPlot.
        XYPlot plot = (XYPlot) panel.getChart().getPlot();

        Font font = plot.getDomainAxis().getTickLabelFont();
        // The same 13-point font is applied to the range axis too, so both axes match.
        font = font.deriveFont(13f);

        plot.getDomainAxis().setTickLabelFont(font);
        plot.getRangeAxis().setTickLabelFont(font);

        // updateUI refreshes the centre panel after its child was swapped, so the new chart
        // appears without a resize.
        panelCenter.updateUI();
    }

    @Override
    public JFreeChart getChart(int index) {
        switch (index) {
            case 0:
                return panel.getChart();
            default:
                throw new IllegalArgumentException("Sin chart para index: " + index);
        }
    }

    @Override
    public JTable getTable(int index) {
        switch (index) {
            case 0:
                return panel.getTable();
            default:
                throw new IllegalArgumentException("Sin chart para index: " + index);
        }
    }

    @Override
    public String getObservacion() {
        return textareaObs.getText();
    }


    private void initComponents() {
        panelCenter = new JPanel();
        panelSouth = new JPanel();
        scrollObs = new JScrollPane();
        textareaObs = new JTextArea();

        setLayout(new BorderLayout());

        panelCenter.setLayout(new BoxLayout(panelCenter, BoxLayout.LINE_AXIS));
        add(panelCenter, BorderLayout.CENTER);

        // The title "<Observaciones>" is a placeholder that initValues replaces with the localized
        // text.
        panelSouth.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEmptyBorder(1, 1, 1, 1), "<Observaciones>"));
        panelSouth.setLayout(new BoxLayout(panelSouth, BoxLayout.LINE_AXIS));

        textareaObs.setColumns(20);
        textareaObs.setRows(5);
        scrollObs.setViewportView(textareaObs);

        panelSouth.add(scrollObs);

        add(panelSouth, BorderLayout.SOUTH);
    }

    private JPanel panelCenter;
    private JPanel panelSouth;
    private JScrollPane scrollObs;
    private JTextArea textareaObs;
    private JackKnifeChartPanel panel;
}
