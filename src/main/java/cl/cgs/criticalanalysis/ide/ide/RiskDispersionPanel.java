/*
 * Builds a scatter chart and embeds it in a chart panel. Each selected subsystem gets its own
 * dataset, renderer and one-point series. Its failure cost and CSA factor are read from the given
 * table columns. The highest failure cost found in the loop sets the position of the vertical
 * reference mark, so the marks are added only after every subsystem has been read.
 */
package cl.cgs.criticalanalysis.ide.ide;

import cl.cgs.criticalanalysis.ide.model.CAConstansts;
import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.ide.chartThemes.axis.MesAxisFactory;
import cl.cgs.rmes.ide.chartThemes.axis.MesNumberAxis;
import cl.cgs.rmes.ide.chartThemes.chart.MesChartPanel;
import cl.cgs.rmes.ide.chartThemes.chart.MesXYChart;
import cl.cgs.rmes.ide.chartThemes.color.MesColorFactory;
import cl.cgs.rmes.ide.chartThemes.dataset.MesXYDataset;
import cl.cgs.rmes.ide.chartThemes.dataset.MesXYSeries;
import cl.cgs.rmes.ide.chartThemes.renderer.MesXYRendererFactory;
import cl.cgs.rmes.ide.chartThemes.renderer.MesXYRendererI;
import cl.cgs.rmes.ide.treeTableRefactor.model.TTSsColumn;
import cl.cgs.rmes.resources.Utilities;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.geom.Ellipse2D;
import java.util.Date;
import java.util.List;

import javax.swing.JDialog;
import javax.swing.JPanel;

import org.jfree.chart.renderer.xy.XYItemRenderer;

/**
 * Risk dispersion of the selected subsystems: X is the failure cost, Y the CSA factor, one
 * coloured point (series) per subsystem. Reference lines: vertical at half the highest failure
 * cost, horizontal at CSA factor 4 (same as the failure mode dispersion).
 */
public class RiskDispersionPanel extends JPanel implements CAConstansts {

    private static final long serialVersionUID = 1L;

    private final MesXYChart dispersionChart;

    /**
     * columns must have entries at the FAILCOST and FACTORCSA indices from CAConstansts; a shorter
     * array throws ArrayIndexOutOfBoundsException. An empty selection gives a chart with no points
     * and the vertical mark at 0.
     */
    public RiskDispersionPanel(Chain chain, JDialog parent, List<Subsystem> selected, TTSsColumn[] columns, Date from, Date to) {
        super(new BorderLayout());
        String units = "[" + chain.getProductivityUnit() + "]";
        dispersionChart = new MesXYChart();
        dispersionChart.setTitle(Utilities.getString("Dispersion_de_Riesgo"));
        dispersionChart.setDomainTitle(Utilities.getString("Costo_de_la_Falta") + " " + units);
        MesNumberAxis axisY = MesAxisFactory.createDefaultAxis();
        dispersionChart.addRangeAxis(axisY, Utilities.getString("Factor_CSA"));

        // Starting at 0 means negative costs never raise it, so with all costs negative the mark
        // stays at 0. Example: costs 120 and 80 leave 120 here and put the mark at 60.
        double highestFc = 0;
        // One colour per subsystem, picked by the loop counter.
        Color[] colors = MesColorFactory.generateColors(selected.size());
        for (int i = 0; i < selected.size(); i++) {
            Subsystem ss = selected.get(i);
            double failureCost = value(columns[FAILCOST], ss);
            double factorCsa = value(columns[FACTORCSA], ss);
            if (failureCost > highestFc) {
                highestFc = failureCost;
            }
            MesXYSeries serie = new MesXYSeries(ss.getName());
            serie.add(failureCost, factorCsa);
            MesXYDataset dataset = new MesXYDataset();
            dataset.addSeries(serie);
            MesXYRendererI renderer = MesXYRendererFactory.createDefaultShapeRenderer(colors[i]);
            dispersionChart.addDataset(axisY, dataset, renderer);
            // Renderer index i matches subsystem i as long as each addDataset call adds exactly
            // one renderer, in order. Series 0 is the single series of that dataset.
            XYItemRenderer xyRenderer = dispersionChart.getPlot().getRenderer(i);
            // A 10-pixel circle; the offset of -5 centres it on the data point, because the shape
            // is drawn relative to that position.
            xyRenderer.setSeriesShape(0, new Ellipse2D.Double(-5, -5, 10, 10));
            xyRenderer.setSeriesPaint(0, colors[i]);
        }
        dispersionChart.addDomainMark(highestFc / 2, Color.red, "");
        dispersionChart.addRangeMark(4, Color.red, "");
        add(new MesChartPanel(parent, dispersionChart), BorderLayout.CENTER);
    }

    /**
     * A subsystem the calculation left without a value counts as 0.
     */
    private static double value(TTSsColumn column, Subsystem ss) {
        // Values that are present but not numeric, such as text, also count as 0.
        Object value = column.getValueAt(ss);
        return value instanceof Number ? ((Number) value).doubleValue() : 0.0;
    }

    public MesXYChart getDispersionChart() {
        return dispersionChart;
    }
}
