/*
 * Builds a line chart for one chain that compares goal production, real production and production
 * rate per period, using JFreeChart's DefaultCategoryDataset directly. The constructor does all
 * the work through initValues, which creates the plot and axes, calls setDatasets to copy the
 * model's first three rows into three datasets, and then attaches one colored, labeled line
 * renderer to each dataset. Goal and real production share range axis 0, and the rate is mapped to
 * axis 1. getChart only returns the chart built here.
 */
package cl.cgs.production.ui.chart;

import cl.cgs.production.ui.ProductionUtils;
import cl.cgs.production.ui.model.RealProductionVsGoalProductionModel;
import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.plugins.PluginLogger;
import cl.cgs.rmes.plugins.PluginServices;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.RmesNumberFormat;
import cl.cgs.rmes.utilities.chart.UtilitiesChart;
import cl.cgs.rmes.utilities.components.jfree.utils.RmesXPoint;

import java.awt.BasicStroke;
import java.awt.Color;
import java.text.DecimalFormat;

import org.jfree.chart.JFreeChart;
import org.jfree.chart.axis.CategoryAxis;
import org.jfree.chart.axis.CategoryLabelPosition;
import org.jfree.chart.axis.CategoryLabelPositions;
import org.jfree.chart.axis.NumberAxis;
import org.jfree.chart.labels.StandardCategoryItemLabelGenerator;
import org.jfree.chart.plot.CategoryPlot;
import org.jfree.chart.renderer.category.LineAndShapeRenderer;
import org.jfree.chart.title.TextTitle;
import org.jfree.data.category.DefaultCategoryDataset;
import org.jfree.text.TextBlockAnchor;
import org.jfree.ui.RectangleAnchor;

/**
 * Clase que genera el grafico de una cadena. no usa MES Series.
 */
public class RealProductionVsGoalProductionChartNoMes {
    
	protected static transient PluginLogger logger = PluginServices.getLogger(RealProductionVsGoalProductionChartNoMes.class.getName());
    /**
     * Set once during construction. getChart returns this same instance on every call.
     */
    JFreeChart chart;
    CategoryPlot plot;
    private String unitSymbol;
    private String units;
    private DefaultCategoryDataset datasetMetaProduction;
    private DefaultCategoryDataset datasetRealProduction;
    private DefaultCategoryDataset datasetRateProduction;
    private RealProductionVsGoalProductionModel model;
    private Chain chain;
    
    /**
     * Creates a new instance of RealProductionVsGoalProductionChartNoMes.
     *
     * @param model to get data.
     * @param chain the chain to get unit and name.
     */
    public RealProductionVsGoalProductionChartNoMes(RealProductionVsGoalProductionModel model, Chain chain) {
        this.model = model;
        this.chain = chain;
        unitSymbol = ProductionUtils.getUnitSymbol(chain);
        units = "[" + unitSymbol + "]";
        initValues();
    }
    
    /**
     * Steps must run in this order: setDatasets writes into plot, so the plot has to exist first,
     * and the chart is built from the plot only after all datasets and renderers are attached.
     */
    private void initValues() {
        
        //CREATE THE GRAPHIC COMPONENTS //
        this.plot = new CategoryPlot();
        CategoryAxis domainAxis = new CategoryAxis(Keys.get("Periodos"));
        
        //ROTATE LABELS //
        CategoryLabelPosition pos = new CategoryLabelPosition(RectangleAnchor.CENTER, TextBlockAnchor.BOTTOM_CENTER);
        CategoryLabelPositions catpos = CategoryLabelPositions.replaceBottomPosition(CategoryLabelPositions.STANDARD, pos);
        domainAxis.setCategoryLabelPositions(catpos);
        // This call replaces the custom position set just above, so category labels are drawn
        // rotated upward 45 degrees.
        domainAxis.setCategoryLabelPositions(CategoryLabelPositions.UP_45);
        
        // Axis 0 is for goal and real production, and axis 1 is for the rate. Both get the same
        // label text.
        NumberAxis rangeAvail = UtilitiesChart.createNumberAxis(Keys.get("Produccion") + units, false,2);
        NumberAxis rangeRate = UtilitiesChart.createNumberAxis(Keys.get("Produccion") + units, true,2);
        
        plot.setDomainAxis(domainAxis);
        plot.setRangeAxis(0, rangeAvail);
        plot.setRangeAxis(1, rangeRate);
        setDatasets();
        
//        CONFIGURE RENDER (PINT LINES)
        LineAndShapeRenderer goalRenderer = new LineAndShapeRenderer(true, false);
        goalRenderer.setSeriesPaint(0, Color.red);
        goalRenderer.setSeriesStroke(0, new BasicStroke(5f));
        // "{2}" labels each point with its value. With "#0.00", a value of 1234.5 is shown as
        // "1234.50".
        goalRenderer.setBaseItemLabelGenerator(new StandardCategoryItemLabelGenerator("{2}", new DecimalFormat("#0.00")));
        goalRenderer.setBaseItemLabelsVisible(true);
        LineAndShapeRenderer realRenderer = new LineAndShapeRenderer(true, false);
        realRenderer.setSeriesPaint(0, Color.blue);
        realRenderer.setSeriesStroke( /*serie*/0, new BasicStroke(5f));
        realRenderer.setBaseItemLabelGenerator(new StandardCategoryItemLabelGenerator("{2}", new DecimalFormat("#0.00")));
        realRenderer.setBaseItemLabelsVisible(true);
        LineAndShapeRenderer rateRenderer = new LineAndShapeRenderer(true, false);
        rateRenderer.setSeriesPaint( /*serie*/0, Color.green);
        rateRenderer.setSeriesStroke( /*serie*/0, new BasicStroke(5f));
        // Rate labels use the percentual format from RmesNumberFormat with two decimals instead of
        // "#0.00".
        rateRenderer.setBaseItemLabelGenerator(new StandardCategoryItemLabelGenerator("{2}", RmesNumberFormat.getPercentualDecimalFormat(2)));
        rateRenderer.setBaseItemLabelsVisible(true);
        // Renderer indexes match the dataset indexes from setDatasets: 0 is goal, 1 is real, 2 is
        // rate.
        plot.setRenderer(0, goalRenderer);
        plot.setRenderer(1, realRenderer);
        plot.setRenderer(2, rateRenderer);
        // Only the rate dataset is mapped explicitly. Datasets 0 and 1 stay on axis 0, which is
        // JFreeChart's default.
        plot.mapDatasetToRangeAxis(2, 1);
        // Building the chart from the plot adds a legend by default, which shows the series labels
        // from setDatasets.
        chart = new JFreeChart(plot);
        chart.setTitle(Keys.get("Produccion_real_vs_Produccion_meta"));
        chart.setBackgroundPaint(Color.white);
        
        chart.addSubtitle(new TextTitle(chain.getRootSubsystem().getName()));
        
    }
    
    /**
     * Each dataset holds a single row, keyed by its label plus units, and one column per model
     * period from index 2 on. Cells are cast to Number, so a cell of another type throws
     * ClassCastException. If the model has two or fewer columns, the plot gets three empty
     * datasets.
     */
    private void setDatasets() {
        datasetMetaProduction = new DefaultCategoryDataset();
        datasetRealProduction = new DefaultCategoryDataset();
        datasetRateProduction = new DefaultCategoryDataset();
        for (int t = 2; t < model.getColumnCount(); t++) {
            // The key is built from t-2 and the column name, so model column 2 gets index 0.
            RmesXPoint point = new RmesXPoint(t-2,model.getColumnName(t));
            datasetMetaProduction.addValue( (Number) model.getValueAt(0, t), Utilities.getString("Produccion_Meta") + units, point);
            datasetRealProduction.addValue( (Number) model.getValueAt(1, t), Utilities.getString("Produccion_Real") + units, point);
            datasetRateProduction.addValue( (Number) model.getValueAt(2, t), Utilities.getString("Tasa_de_Produccion") + " [%]", point);
        }
        plot.setDataset(0, datasetMetaProduction);
        plot.setDataset(1, datasetRealProduction);
        plot.setDataset(2, datasetRateProduction);
    }
    
    /**
     * No new chart is built here: it returns the chart prepared in the constructor.
     */
    public JFreeChart getChart() {
        return chart;
    }
    
}
