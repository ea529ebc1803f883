/*
 * Builds a JFreeChart category plot with two datasets. The values from fmToHours are drawn as bars
 * on range axis 0, and the running percentage as a red line on axis 1, which is fixed from 0 to
 * 100. The constructor wires axes, renderers and datasets once. setData only stores the report
 * data, and updateForm must be called afterwards to refill the two datasets; the plot already
 * references them, so the chart redraws without being rebuilt. Modes are ordered from the largest
 * value down, and each line point is the share accumulated up to and including that mode.
 */
package cl.cgs.relpro.ui.paretotopn;

import cl.cgs.relpro.ui.pareto.RelProParetoSystemicReportData;
import cl.cgs.rmes.calculators.pareto.ParetoType;
import cl.cgs.rmes.common.simocarf.manager.simocaobjects.FailureModeRf;
import cl.cgs.rmes.utilities.Keys;

import java.awt.Color;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import org.jfree.chart.JFreeChart;
import org.jfree.chart.axis.CategoryAxis;
import org.jfree.chart.axis.CategoryLabelPositions;
import org.jfree.chart.axis.NumberAxis;
import org.jfree.chart.plot.CategoryPlot;
import org.jfree.chart.plot.DatasetRenderingOrder;
import org.jfree.chart.renderer.category.BarRenderer;
import org.jfree.chart.renderer.category.LineAndShapeRenderer;
import org.jfree.chart.renderer.category.StandardBarPainter;
import org.jfree.data.category.DefaultCategoryDataset;

/**
 * Pareto chart of the failure modes of one subsystem: the lost hours of each failure mode as bars,
 * from the largest down, and the accumulated percentage as a line on a second axis (0-100%).
 */
public class RelProParetoTopNChart {

    private final ParetoType type;
    private final DefaultCategoryDataset barDataset = new DefaultCategoryDataset();
    private final DefaultCategoryDataset lineDataset = new DefaultCategoryDataset();
    private final JFreeChart chart;
    private RelProParetoSystemicReportData data;

    public RelProParetoTopNChart(ParetoType type) {
        this.type = type;
        CategoryPlot plot = new CategoryPlot();
        CategoryAxis domainAxis = new CategoryAxis(Keys.get("Modos_de_Falla"));
        domainAxis.setCategoryLabelPositions(CategoryLabelPositions.UP_45);
        plot.setDomainAxis(domainAxis);
        // The bar axis is labelled with the Pareto type's name, the same name updateForm uses for
        // the bar series.
        plot.setRangeAxis(0, new NumberAxis(type.getName()));
        NumberAxis perAxis = new NumberAxis("%");
        perAxis.setRange(0, 100);
        plot.setRangeAxis(1, perAxis);
        plot.setDataset(0, barDataset);
        plot.setDataset(1, lineDataset);
        // Dataset 1, the percentage line, is bound to axis 1, so it is scaled from 0 to 100
        // independently of the bar values on axis 0.
        plot.mapDatasetToRangeAxis(1, 1);
        BarRenderer bars = new BarRenderer();
        bars.setBarPainter(new StandardBarPainter());
        bars.setShadowVisible(false);
        plot.setRenderer(0, bars);
        LineAndShapeRenderer line = new LineAndShapeRenderer();
        line.setSeriesPaint(0, Color.RED);
        plot.setRenderer(1, line);
        // FORWARD draws dataset 0 first, so the line is painted over the bars.
        plot.setDatasetRenderingOrder(DatasetRenderingOrder.FORWARD);
        plot.setBackgroundPaint(Color.WHITE);
        chart = new JFreeChart(plot);
        chart.setBackgroundPaint(Color.WHITE);
    }

    public void setData(RelProParetoSystemicReportData data) {
        this.data = data;
    }

    /**
     * Rebuilds both series from the data: failure modes sorted by hours, accumulated percentage
     * over the subsystem's total of these hours.
     */
    public void updateForm() {
        barDataset.clear();
        lineDataset.clear();
        // Both datasets were cleared above, so with no data the chart shows nothing rather than
        // the previous values.
        if (data == null || data.getFmToHours() == null) {
            return;
        }
        final Map<FailureModeRf, Double> fmToHours = data.getFmToHours();
        List<FailureModeRf> modes = new ArrayList<FailureModeRf>(fmToHours.keySet());
        Collections.sort(modes, new Comparator<FailureModeRf>() {
            @Override
            public int compare(FailureModeRf a, FailureModeRf b) {
                // b is compared before a to sort in descending order; unboxing throws
                // NullPointerException if a mode maps to null.
                return Double.compare(fmToHours.get(b), fmToHours.get(a));
            }
        });
        // The total over all modes is computed first, so each percentage in the second pass is
        // relative to the whole.
        double total = 0;
        for (FailureModeRf fm : modes) {
            total += fmToHours.get(fm);
        }
        String barSeries = type.getName();
        String lineSeries = Keys.get("Acumulado") + " [%]";
        double accum = 0;
        for (FailureModeRf fm : modes) {
            double hours = fmToHours.get(fm);
            accum += hours;
            // The category key is the mode's toString; two modes with the same text share one
            // category, and the later addValue overwrites the earlier one.
            String category = String.valueOf(fm);
            barDataset.addValue(hours, barSeries, category);
            // Example: values 6, 3 and 1 give a total of 10 and line points 60, 90 and 100. A zero
            // total would divide by zero, so in that case every point is 0.
            lineDataset.addValue(total > 0 ? 100.0 * accum / total : 0, lineSeries, category);
        }
    }

    public JFreeChart getChart() {
        return chart;
    }
}
