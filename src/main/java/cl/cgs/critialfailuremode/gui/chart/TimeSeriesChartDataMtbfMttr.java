/*
 * Builds a category chart with two value axes, drawing one indicator as thick lines on the second
 * axis and another as bars on the first, with one series per selected subsystem and one point per
 * interval. As in the constructor order below, the subsystem selection, ordered indicators and
 * ordered intervals are read first, then the date x points are built, then an indexed and a
 * non-indexed chart, then the period legend tables. getDataset fills each point from the plugin
 * data for the subsystem, indicator and interval. The report header and title both return the same
 * key, and the date range comes from the supplied chart data.
 */
package cl.cgs.critialfailuremode.gui.chart;

import cl.cgs.rmes.calculators.criticalfailuremode.CriticalFailureModeIndicators;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.ide.chartThemes.axis.MesNumberAxis;
import cl.cgs.rmes.ide.chartThemes.chart.MesCategoryChart;
import cl.cgs.rmes.ide.chartThemes.dataset.MesCategoryDataset;
import cl.cgs.rmes.ide.chartThemes.dataset.MesCategorySeries;
import cl.cgs.rmes.ide.chartThemes.renderer.MesCategoryRendererFactory;
import cl.cgs.rmes.ide.chartThemes.renderer.MesCategoryRendererI;
import cl.cgs.rmes.plugins.PluginLogger;
import cl.cgs.rmes.plugins.PluginServices;
import cl.cgs.rmes.plugins.calculator.PluginIndicator;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.chart.PeriodPoint;
import cl.cgs.rmes.utilities.chart.timeseries.AbstractTimeSeriesChartData;
import cl.cgs.rmes.utilities.chart.timeseries.DefaultTimeSeriesChartData;
import cl.cgs.rmes.utilities.chart.ui.UISimpleRow;
import cl.cgs.rmes.utilities.chart.ui.UISimpleTableModel;

import java.awt.BasicStroke;
import java.awt.Color;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.swing.JTable;

import org.jfree.chart.renderer.category.CategoryItemRenderer;

public class TimeSeriesChartDataMtbfMttr extends AbstractTimeSeriesChartData {

	private static final PluginLogger log = PluginServices.getLogger(TimeSeriesChartDataMtbfMttr.class);
	
    
	/**
	 * Holds the plugin data, subsystem selection and the report date range used by getReportFrom
	 * and getReportTo.
	 */
	private final DefaultTimeSeriesChartData chartData;

	/**
	 * Indicators in plugin-data order; createChart reads positions 1 and 2, so at least three
	 * entries are needed.
	 */
	private final List<PluginIndicator> pluginIndicatorList;
	
    private final CriticalFailureModeIndicators confComparativaInstance = CriticalFailureModeIndicators.getInstance();

    private final String metricPeriodName;

	public TimeSeriesChartDataMtbfMttr(DefaultTimeSeriesChartData chartData, boolean logoBackground, String metricPeriodName) {

    	this.chartData = chartData;
        this.piToSubsystems = chartData.getSelectedSubsystems();
        this.metricPeriodName = metricPeriodName;

        this.pluginData = chartData.getPluginData();

        this.pluginIndicatorList = this.pluginData.getOrdererIndicators();
        this.intvList = this.pluginData.getOrdererIntervals();

        // Must run before createChart, since non-indexed datasets look up their x keys in
        // xpointList by interval position.
        xpointList = this.createXPointsNoIndex();

		// Only the non-indexed chart rotates its date labels; the indexed chart shows positions
		// 1..n.
		this.noIndexMesChart = this.createChart(false,logoBackground);
        this.indexMesChart = this.createChart(true,logoBackground);


        // Obtenemos los valores de los periodos del metric period y los agregamos a la tabla de las leyendas
	    String prdsName = Keys.Periodo;
	    String prdsValue = Keys.Valor;
        List<UISimpleRow> periodsRows = this.getPeriodsRows();

        // La tabla de nombres de cada periodo es la misma que la de los colores de cada periodo
        JTable prdsNameTable = new JTable(new UISimpleTableModel(periodsRows,prdsName,prdsValue));
        // Two tables over the same rows but with separate models, one for the name legend list and
        // one for the nick legend list.
        JTable prdsNickTable = new JTable(new UISimpleTableModel(periodsRows,prdsName,prdsValue));

        this.nameTableList = new ArrayList<>(); 
        this.nameTableList.add(prdsNameTable);

        this.nickTableList = new ArrayList<>();
        this.nickTableList.add(prdsNickTable);

	}
	
    /**
     * Genera la lista de puntos en el X del gráfico
     * @return
     */
    private List<PeriodPoint> createXPointsNoIndex() {
        final List<PeriodPoint> xpoints = new ArrayList<PeriodPoint>();


    	// One PeriodPoint per interval, labelled with the interval start date and numbered from 1.
    	for (int j = 0; j < this.intvList.size(); j++) {
            final String pName = this.dateFormatRmes.formatOnlyDateFormatB(this.intvList.get(j).getFromAsDate());
            xpoints.add(new PeriodPoint(pName,j+1));
        }
        return xpoints;
    }

	
    
	private MesCategoryChart createChart(boolean indexed, boolean logoBackground){

		final MesCategoryChart mesChart = new MesCategoryChart(logoBackground);
		mesChart.setTitle(Keys.get("MTBF-MTTR"));
		mesChart.setDomainTitle(Keys.Periodos+" "+"("+this.metricPeriodName+")");
        if (indexed == false){
        	mesChart.spinDomainAxisLabels();
        }
        
        // Axis 1 and axis 2 of the indicator settings become the two range axes, each labelled
        // with its key plus the hours suffix.
        final MesNumberAxis axis_mtbf = CriticalFailureModeIndicators.getInstance().getAxis(1);
        final MesNumberAxis axis_mttr = CriticalFailureModeIndicators.getInstance().getAxis(2);
        mesChart.addRangeAxis(axis_mtbf, Keys.get("MTBF")+""+Keys.get("[H]"));
        mesChart.addRangeAxis(axis_mttr, Keys.get("MTTR")+""+Keys.get("[H]"));
        
        // The indicator at position 2 is plotted as lines against axis_mttr; with no selected
        // subsystems only a log line is written and no line layer is added.
        final PluginIndicator piMttr = this.pluginIndicatorList.get(2);
        final MesCategoryDataset mttrDataset = this.getDataset(piMttr,indexed);
        if (mttrDataset != null && mttrDataset.getSeriesCount()!= 0){
        	final int seriesCount = mttrDataset.getSeriesCount();
        	
        	final Color color = this.confComparativaInstance.getPlotColor(piMttr,false);            
            // Uses the custom multiple line-and-shape renderer, coloured from the indicator's plot
            // colour.
            final MesCategoryRendererI rendererMttr = MesCategoryRendererFactory.createMultipleLineAndShapeRendererCustom(color);
            final CategoryItemRenderer categoryRenderer = rendererMttr.getRenderer();
            
        	// Each series index gets a 3-pixel stroke, one call per series in the dataset.
        	for (int i=0;i<seriesCount;i++){
        	    categoryRenderer.setSeriesStroke(i, new BasicStroke(3));
        	}
            mesChart.addDataset(axis_mttr, mttrDataset, rendererMttr);
        }
        else {
        	    log.info("Sin data set para utilización efectiva");
        }


        // The indicator at position 1 is plotted as bars against axis_mtbf, so the two layers
        // scale independently.
        final PluginIndicator piMtbf = this.pluginIndicatorList.get(1);
        final MesCategoryDataset mtbfDataset = this.getDataset(piMtbf,indexed);
        if (mtbfDataset != null && mtbfDataset.getSeriesCount()!= 0){

            final MesCategoryRendererI rendererMtbf = MesCategoryRendererFactory.createBarRenderer();
            mesChart.addDataset(axis_mtbf, mtbfDataset, rendererMtbf);

        }
        else {
        	    log.info("Sin data set para utilización efectiva");
        }

	    return mesChart;
	}
	
    private MesCategoryDataset getDataset(PluginIndicator pi,boolean indexed) {

        MesCategoryDataset dataset = null;

        // A missing or empty subsystem list leaves the dataset null, which createChart checks for.
        final List<Subsystem> ssList = this.piToSubsystems.get(pi);
        if (ssList != null && !ssList.isEmpty()){

            dataset = new MesCategoryDataset(pi.getName());
            final CriticalFailureModeIndicators cci = CriticalFailureModeIndicators.getInstance();

            for (Subsystem ss : ssList) {
                // The series name is the subsystem name plus the indicator's plot symbol.
                final MesCategorySeries serie = new MesCategorySeries(ss.getName()+cci.getPlotSymbol(pi));
                for (int j = 0;j< this.intvList.size();j++){
                    // Indexed charts use Integer j+1 as the category, others the date PeriodPoint
                    // at index j; both give one category per interval in interval order.
                    final Comparable xPoint = indexed ? new Integer(j+1) : this.xpointList.get(j);
                    final IInterval intv = this.intvList.get(j);
                    // Reads the value for this subsystem, indicator and interval from the plugin
                    // data.
                    final double value = this.pluginData.getValue(ss,pi, intv);
                    serie.add(xPoint, value);
                }
                dataset.addSeries(serie);
            }
        }
        return dataset;
    }	
	

    @Override
    public String getReportHeader() {
        return Keys.REPORTE_MTBF_MTTR;
    }

    @Override
    public String getReportTitle() {
        // Returns the same key as getReportHeader.
        return Keys.REPORTE_MTBF_MTTR;
    }

    @Override
    public String getReportSubtitle() {
        return "";
    }

    @Override
    public String getTitle() {
        return "";
    }


    
    @Override
    public Date getReportFrom(){
	// The report range is taken from the chart data passed to the constructor.
	return chartData.getFrom();
    }
    
    @Override
    public Date getReportTo(){
	return chartData.getTo();
    }
      
	
}
