/*
 * Draws a Pareto chart of MDFS rows with JFreeChart: one plot shares a category axis between a bar
 * dataset on the hours axis and a line dataset on a second, percent axis. setRows and setElements
 * only store their input. updatePlot rebuilds both datasets from the first rows, and the chart
 * redraws on the dataset change.
 */
package cl.cgs.rmes.calculators.mdfs;

import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.utilities.Keys;

import java.awt.BorderLayout;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JPanel;

import org.jfree.chart.ChartPanel;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.axis.CategoryAxis;
import org.jfree.chart.axis.CategoryLabelPositions;
import org.jfree.chart.axis.NumberAxis;
import org.jfree.chart.plot.CategoryPlot;
import org.jfree.chart.plot.DatasetRenderingOrder;
import org.jfree.chart.renderer.category.BarRenderer;
import org.jfree.chart.renderer.category.LineAndShapeRenderer;
import org.jfree.data.category.DefaultCategoryDataset;

/**
 * Pareto of the MDFS rows: bars with the equivalent hours of the first elements (the rows come
 * sorted, highest first) and a line with their cumulative share of all the hours.
 */
public class MDFSReportPanelPlot extends JPanel {

    private static final long serialVersionUID = 1L;

    private final MDFSContext context;
    private final DefaultCategoryDataset datasetHours = new DefaultCategoryDataset();
    private final DefaultCategoryDataset datasetAccum = new DefaultCategoryDataset();
    private final JFreeChart chart;
    private List<MDFSRow> rows = new ArrayList<MDFSRow>();
    /**
     * Default number of rows shown.
     */
    private int elements = 20;

    public MDFSReportPanelPlot(MDFSContext context) {
        super(new BorderLayout());
        this.context = context;

        CategoryAxis domainAxis = new CategoryAxis();
        domainAxis.setCategoryLabelPositions(CategoryLabelPositions.UP_45);
        NumberAxis axisHours = new NumberAxis(Keys.Horas);
        CategoryPlot plot = new CategoryPlot(datasetHours, domainAxis, axisHours, new BarRenderer());
        NumberAxis axisAccum = new NumberAxis("%");
        // A range of 0 to 1.1 lets a cumulative share of 1.0 show as 100% with some room above the
        // line's last point.
        axisAccum.setRange(0, 1.1);
        axisAccum.setNumberFormatOverride(java.text.NumberFormat.getPercentInstance());
        plot.setRangeAxis(1, axisAccum);
        plot.setDataset(1, datasetAccum);
        // Dataset 1 is tied to axis 1, so the shares are scaled on the percent axis rather than on
        // the hours axis.
        plot.mapDatasetToRangeAxis(1, 1);
        plot.setRenderer(1, new LineAndShapeRenderer());
        // FORWARD draws dataset 0 first, so the line is painted over the bars.
        plot.setDatasetRenderingOrder(DatasetRenderingOrder.FORWARD);
        // Passing false leaves out the legend.
        chart = new JFreeChart("MDFS", JFreeChart.DEFAULT_TITLE_FONT, plot, false);
        add(new ChartPanel(chart), BorderLayout.CENTER);
    }

    public void setRows(List<MDFSRow> rows) {
        // The list is kept as given, not copied, and null becomes an empty list.
        this.rows = rows != null ? rows : new ArrayList<MDFSRow>();
    }

    /** How many rows the plot shows. */
    public void setElements(int elements) {
        // The new count takes effect at the next updatePlot.
        this.elements = elements;
    }

    public void updatePlot() {
        datasetHours.clear();
        datasetAccum.clear();
        // For example, 20 elements with 7 rows draws 7 bars, and a negative count draws none.
        int n = Math.min(elements, rows.size());
        for (int i = 0; i < n; i++) {
            MDFSRow row = rows.get(i);
            // The rank prefix keeps categories distinct. The dataset keys by label, so two rows
            // with the same node, mode and type would otherwise share one category, and the second
            // value would replace the first.
            String label = (i + 1) + ". " + label(row);
            datasetHours.addValue(row.getValue(), Keys.Horas, label);
            datasetAccum.addValue(row.getAcumPer(), "%", label);
        }
    }

    private static String label(MDFSRow row) {
        MDFSGroup g = row.getGroup();
        // A node that is not a Subsystem is shown through String.valueOf, so a null node appears
        // as "null".
        String node = g.getNode() instanceof Subsystem ? ((Subsystem) g.getNode()).getName() : String.valueOf(g.getNode());
        return node + " / " + g.getFailureMode() + " / " + g.getType();
    }

    public JFreeChart getChart() {
        return chart;
    }

    public MDFSContext getContext() {
        return context;
    }
}
