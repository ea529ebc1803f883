/*
 * Builds a productivity chart for one chain from a table model. The constructor reads each period
 * column into four series, each wrapped alone in its own dataset, and getChart layers those
 * datasets on one category plot. Availability, usage and a constant full-height unavailability
 * band share a percentage axis as translucent areas. Productivity is drawn as a thick black line
 * on a second axis. The series are filled once in the constructor, and each getChart call builds a
 * new chart over the same datasets.
 */
package cl.cgs.production.ui.chart;

import cl.cgs.production.ui.ProductionUtils;
import cl.cgs.production.ui.model.ProductivityTableModel;
import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.ide.chartThemes.dataset.MesCategoryDataset;
import cl.cgs.rmes.ide.chartThemes.dataset.MesCategorySeries;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;

import java.awt.BasicStroke;
import java.awt.Color;
import java.text.DecimalFormat;

import org.jfree.chart.ChartFactory;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.axis.CategoryAxis;
import org.jfree.chart.axis.CategoryLabelPositions;
import org.jfree.chart.axis.NumberAxis;
import org.jfree.chart.plot.CategoryPlot;
import org.jfree.chart.plot.DatasetRenderingOrder;
import org.jfree.chart.plot.PlotOrientation;
import org.jfree.chart.renderer.category.AreaRenderer;
import org.jfree.chart.renderer.category.CategoryItemRenderer;
import org.jfree.chart.renderer.category.LineAndShapeRenderer;
import org.jfree.chart.title.TextTitle;

/**
 * clase que despliega un grafico productivo.
 */
public class ProductivityChart {
    
    private String unitSymbol;
    private String units;
    private MesCategorySeries seriesAvail;
    private MesCategorySeries seriesUnavail;
    private MesCategorySeries seriesUsage;
    private MesCategorySeries seriesProductivity;
    private MesCategoryDataset datasetAvail;
    private MesCategoryDataset datasetUnavail;
    private MesCategoryDataset datasetUsage;
    private MesCategoryDataset datasetProductivity;
    
    
    private ProductivityTableModel model;
    private Chain chain;
    
    public ProductivityChart(ProductivityTableModel model, Chain chain) {
        this.model = model;
        this.chain = chain;
        unitSymbol = ProductionUtils.getUnitSymbol(chain);
        // With a unit symbol of "t", units becomes "[t]", which is then appended to the
        // productivity labels.
        units = "[" + unitSymbol + "]";
        // Each measure gets its own series and its own dataset so that getChart can give every
        // measure a separate renderer and axis mapping.
        seriesAvail = new MesCategorySeries(Utilities.getString("Disponibilidad_[%]"));
        seriesUnavail = new MesCategorySeries(Utilities.getString("Indisponibilidad_[%]"));
        seriesUsage = new MesCategorySeries(Utilities.getString("Utilizacion_[%]"));
        seriesProductivity = new MesCategorySeries(Utilities.getString("Productividad") + " [" + units + "/h]");
        datasetAvail = new MesCategoryDataset(Utilities.getString("Disponibilidad_[%]"));
        datasetUnavail = new MesCategoryDataset(Utilities.getString("Indisponibilidad_[%]"));
        datasetUsage = new MesCategoryDataset(Utilities.getString("Utilizacion_[%]"));
        datasetProductivity = new MesCategoryDataset(Utilities.getString("Productividad") + " [" + units + "/h]");
        // Runs last because it fills the series and datasets created above.
        generateData();
    }
    
    
    
    /**
     * Model columns 0 and 1 are skipped, so each period column from index 2 on becomes one
     * category. Rows 0, 1 and 2 hold availability, usage and productivity. Each cell is cast to
     * Double, so any other cell type throws ClassCastException. With three or fewer columns the
     * loop runs at most once, and with two or fewer the series stay empty.
     */
    private void generateData() {
        for (int t = 2; t < model.getColumnCount(); t++) {
            seriesAvail.add(model.getColumnName(t),(Double)model.getValueAt(0, t));
            seriesUsage.add(model.getColumnName(t),(Double)model.getValueAt(1, t));
            seriesProductivity.add(model.getColumnName(t),(Double)model.getValueAt(2, t));
            // Every period gets 1.0, which is 100% on the percentage axis. This forms a
            // full-height band that the availability and usage areas are painted over.
            seriesUnavail.add(model.getColumnName(t),1.0d);
        }
        seriesAvail.setColor(Color.blue);
        seriesUsage.setColor(Color.red);
        seriesProductivity.setColor(Color.green);
        seriesUnavail.setColor(Color.yellow);
        datasetAvail.addSeries(seriesAvail);
        datasetUsage.addSeries(seriesUsage);
        datasetProductivity.addSeries(seriesProductivity);
        datasetUnavail.addSeries(seriesUnavail);
    }
    /**
     * Dataset index, renderer index and axis index must stay aligned. Datasets 0 to 2 use the
     * percentage axis 0, and dataset 3 uses axis 1.
     */
    public JFreeChart getChart() {
        
        // ChartFactory.createAreaChart makes the unavailability dataset dataset 0, with an
        // AreaRenderer, a legend and tooltips. The range axis it creates is replaced below.
        JFreeChart chart = ChartFactory.createAreaChart(Utilities.getString("Productividad"), Utilities.getString("Periodos"), Utilities.getString("Cumplimiento_[%]"), datasetUnavail.getJFreeChartDataset(), PlotOrientation.VERTICAL, true, true, false);
        CategoryPlot plot = chart.getCategoryPlot();
        CategoryAxis domainAxis = new CategoryAxis();
        domainAxis.setCategoryLabelPositions(CategoryLabelPositions.UP_45);
        // A zero category margin lets adjacent periods' areas join without gaps.
        domainAxis.setCategoryMargin(0.0);
        plot.setDomainAxis(domainAxis);
        
        NumberAxis percentualRangeAxis = new NumberAxis(Keys.Disponibilidad + " - " + Keys.Utilizacion + "[%]");
        
        // Values are read as fractions: 0.85 is shown as "85.0%" and the constant 1.0 as "100.0%".
        percentualRangeAxis.setNumberFormatOverride(new DecimalFormat("0.0%"));
        // Lets the axis fit the data range instead of always stretching down to zero.
        percentualRangeAxis.setAutoRangeIncludesZero(false);
        plot.setRangeAxis(0,percentualRangeAxis);
        
        NumberAxis numberRangeAxis = new NumberAxis(Utilities.getString("Productividad"));
        numberRangeAxis.setAutoRangeIncludesZero(false);
        plot.setRangeAxis(1,numberRangeAxis);
        
        // An alpha of 0.7 keeps the overlapping areas partly see-through, so the layers underneath
        // stay visible.
        plot.setForegroundAlpha(0.7f);
        plot.setRangeGridlinePaint(new Color(142,82,136));
        plot.setDomainGridlinesVisible(false);
        plot.setBackgroundPaint(Color.WHITE);
        chart.setBackgroundPaint(Color.WHITE);
        
        chart.addSubtitle(new TextTitle(chain.getRootSubsystem().getName()));
        
        // This is the AreaRenderer created by ChartFactory for dataset 0, the unavailability band.
        CategoryItemRenderer rendererUnavail = plot.getRenderer();
        rendererUnavail.setSeriesPaint(0, Color.yellow);
        plot.setDataset(1, datasetAvail.getJFreeChartDataset());
        CategoryItemRenderer rendererAvail = new AreaRenderer();
        rendererAvail.setSeriesPaint(0,Color.red);
        plot.setRenderer(1, rendererAvail);
        // Availability shares the percentage axis 0 with the band.
        plot.mapDatasetToRangeAxis(1,0);
        plot.setDataset(2, datasetUsage.getJFreeChartDataset());
        CategoryItemRenderer rendererUsage = new AreaRenderer();
        rendererUsage.setSeriesPaint(0,Color.blue);
        plot.setRenderer(2, rendererUsage);
        plot.mapDatasetToRangeAxis(2,0);
        
        plot.setDataset(3, datasetProductivity.getJFreeChartDataset());
        // The flags draw lines only, without point shapes.
        CategoryItemRenderer rendererProductivity = new LineAndShapeRenderer(true,false);
        
        rendererProductivity.setSeriesPaint(0, Color.black);
        rendererProductivity.setSeriesStroke(0, new BasicStroke(3f));
        plot.setRenderer(3, rendererProductivity);
        // Productivity uses axis 1 so its per-hour scale does not stretch the percentage axis.
        plot.mapDatasetToRangeAxis(3,1);
        // FORWARD paints dataset 0 first: the yellow band sits at the back, then availability and
        // usage, and the productivity line ends up on top.
        plot.setDatasetRenderingOrder(DatasetRenderingOrder.FORWARD);
        
        
        
        return chart;
        
    }
}
