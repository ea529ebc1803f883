/*
 * Builds a bar chart on the real dataset, then adds the goal dataset as a second dataset drawn as
 * lines over the bars. The fill method loads both datasets from the model's arrays, using the
 * context's current period names as categories. The chart object is created once; later refills
 * only change its datasets, so any view already showing the chart redraws.
 */
package cl.cgs.rae.ui.production;

import cl.cgs.rae.model.RaeContext;
import cl.cgs.rae.model.produccion.RaeProductionModel;
import cl.cgs.rmes.ide.common.calendar.HistoricPeriodData;
import cl.cgs.rmes.utilities.Keys;

import java.util.List;

import org.jfree.chart.ChartFactory;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.plot.CategoryPlot;
import org.jfree.chart.plot.PlotOrientation;
import org.jfree.chart.renderer.category.LineAndShapeRenderer;
import org.jfree.data.category.DefaultCategoryDataset;

/**
 * Production of each period of the report: the real production as bars and the goal as a line,
 * both read from the production model (row 0 goal, row 1 real), with the periods' names on the
 * axis.
 */
public class RaeProductionChart {

    private final RaeContext context;
    private final RaeProductionModel model;
    private final DefaultCategoryDataset datasetReal = new DefaultCategoryDataset();
    private final DefaultCategoryDataset datasetGoal = new DefaultCategoryDataset();
    private final JFreeChart chart;

    public RaeProductionChart(RaeContext context, RaeProductionModel model) {
        this.context = context;
        this.model = model;
        String units = "[" + RaeProductionModel.getUnitSymbol(context.getChain()) + "]";
        chart = ChartFactory.createBarChart(Keys.Produccion, Keys.get("Periodos"), Keys.Produccion + " " + units,
                datasetReal, PlotOrientation.VERTICAL, true, true, false);
        CategoryPlot plot = chart.getCategoryPlot();
        // Dataset index 1 has its own line-and-shape renderer, so the goal is drawn as connected
        // points over the bars of dataset 0.
        plot.setDataset(1, datasetGoal);
        plot.setRenderer(1, new LineAndShapeRenderer(true, true));
        fill();
    }

    private void fill() {
        // Both datasets are emptied first because categories are keyed by period name. A refill
        // after a rename would otherwise keep the old names as extra categories.
        datasetReal.clear();
        datasetGoal.clear();
        List<HistoricPeriodData> periods = context.getPeriods();
        Double[] real = model.getRealProductionData();
        Double[] goal = model.getMetaProductionData();
        for (int j = 0; j < periods.size(); j++) {
            String name = periods.get(j).getName();
            // A missing array, or one shorter than the period list, gives null for the remaining
            // periods. For example, with 5 periods and 3 real values, the last two bars are empty.
            // Two periods with the same name share one category, and the later value replaces the
            // earlier one.
            datasetReal.addValue(real != null && j < real.length ? real[j] : null, Keys.get("Real"), name);
            datasetGoal.addValue(goal != null && j < goal.length ? goal[j] : null, Keys.Meta, name);
        }
    }

    public JFreeChart getChart() {
        return chart;
    }

    /**
     * Redraws the axis with the periods' current names.
     */
    public void updateNames() {
        // This rereads the values from the model as well as the names, since fill reloads
        // everything.
        fill();
    }
}
