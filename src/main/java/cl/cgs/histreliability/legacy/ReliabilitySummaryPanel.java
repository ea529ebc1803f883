/*
 * Draws one XY line chart of reliability R(t) in percent against time in hours, with one series
 * per subsystem taken from ChartGenerator through the PCalculator. It places the chart in a chart
 * panel that fills the centre of this panel. The order in the constructor matters: graphPanel must
 * exist before putGraph, and pc must be set before generateChart because building the dataset
 * reads it.
 */
package cl.cgs.histreliability.legacy;

import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.ide.chartThemes.axis.MesAxisFactory;
import cl.cgs.rmes.ide.chartThemes.axis.MesNumberAxis;
import cl.cgs.rmes.ide.chartThemes.chart.MesChartPanel;
import cl.cgs.rmes.ide.chartThemes.chart.MesXYChart;
import cl.cgs.rmes.ide.chartThemes.dataset.MesXYDataset;
import cl.cgs.rmes.ide.chartThemes.dataset.MesXYSeries;
import cl.cgs.rmes.ide.chartThemes.renderer.MesXYRendererFactory;
import cl.cgs.rmes.ide.chartThemes.renderer.MesXYRendererI;
import cl.cgs.rmes.ide.reports.chart.ChartGenerator;
import cl.cgs.rmes.probabilistic.PCalculator;
import cl.cgs.rmes.resources.Utilities;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.GridLayout;
import java.awt.Window;
import java.util.List;

import javax.swing.JPanel;

public class ReliabilitySummaryPanel extends JPanel {

    public static final int SCALE_ON_BOTH_AXES = 2;

    private Window parent;

    private PCalculator pc;

    private JPanel graphPanel;

    private JPanel jPanel1;

    public ReliabilitySummaryPanel(Window parent, PCalculator pc,
                                   List<Subsystem> machines) {

        initComponents();

        this.pc = pc;
        this.parent = parent;

        MesXYChart chart = generateChart(machines);
        putGraph(chart);
    }

    private MesXYChart generateChart(List<Subsystem> machines) {
        // A null or empty list produces no chart, and null is returned instead.
        if ((machines == null) || (machines.size() == 0)) {
            return null;
        }

        MesXYChart mesChart = new MesXYChart();

        mesChart.setTitle(Utilities.getString("Confiabilidad"));
        mesChart.setDomainTitle("t [" + Utilities.getString("horas") + "]");

        // A single percentage axis holds both the range title and the dataset.
        MesNumberAxis axis = MesAxisFactory.createPorcentualAxis();
        mesChart.addRangeAxis(axis, "R(t) [%]");

        MesXYDataset dataset = getReliabilityDataset(machines);
        MesXYRendererI renderer =
            MesXYRendererFactory.createMultipleLineRenderer(Color.RED);
        mesChart.addDataset(axis, dataset, renderer);

        return mesChart;
    }

    private MesXYDataset getReliabilityDataset(List<Subsystem> machines) {
        MesXYDataset dataset = new MesXYDataset(Utilities.getString("Confiabilidad"));

        // Series are added in list order, one per subsystem.
        for (int i = 0; i < machines.size(); ++i) {
            Subsystem ss = machines.get(i);
            MesXYSeries serie =
                    ChartGenerator.getInstance().getReliabilitySerie(this.pc,
                                                                     ss, 0.0D);
            dataset.addSeries(serie);
        }
        return dataset;
    }

    private void putGraph(MesXYChart chart) {
        MesChartPanel chartPanel = new MesChartPanel(this.parent, chart);
        this.graphPanel.add(chartPanel);
    }

    private void initComponents() {
        this.jPanel1 = new JPanel();
        this.graphPanel = new JPanel();

        setLayout(new BorderLayout());

        // jPanel1 is an empty strip along the bottom.
        add(this.jPanel1, "South");

        // A 1x1 grid makes the single chart panel fill graphPanel.
        this.graphPanel.setLayout(new GridLayout(1, 1));
        add(this.graphPanel, "Center");
    }
}
