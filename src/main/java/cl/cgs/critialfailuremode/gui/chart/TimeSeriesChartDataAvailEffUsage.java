/*
 * Builds a category chart that plots one indicator as thick lines and another as percent-labelled
 * bars on one shared value axis, with one series per selected subsystem and one point per
 * interval. Two variants are built, one keyed by formatted interval start dates and one keyed by
 * interval position. The constructor must run its steps in order: it reads the subsystem
 * selection, ordered indicators and ordered intervals from the supplied chart data, then builds
 * the date x points, then both charts, and then the period legend tables. Report accessors return
 * fixed keys or take the date range from the supplied chart data.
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
import cl.cgs.rmes.utilities.RmesNumberFormat;
import cl.cgs.rmes.utilities.TitleGetter;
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

import org.jfree.chart.labels.ItemLabelAnchor;
import org.jfree.chart.labels.ItemLabelPosition;
import org.jfree.chart.labels.StandardCategoryItemLabelGenerator;
import org.jfree.chart.renderer.category.BarRenderer;
import org.jfree.chart.renderer.category.CategoryItemRenderer;
import org.jfree.ui.TextAnchor;

public class TimeSeriesChartDataAvailEffUsage extends AbstractTimeSeriesChartData {

	private static final PluginLogger log = PluginServices.getLogger(TimeSeriesChartDataAvailEffUsage.class);
	
    
	/**
	 * Source of the subsystem selection, the plugin data and the report date range returned by
	 * getReportFrom and getReportTo.
	 */
	private DefaultTimeSeriesChartData chartData;

	/**
	 * Indicators in the order the plugin data returns them; createChart picks entries only by
	 * position (0 and 3), so the list must hold at least four.
	 */
	private List<PluginIndicator> pluginIndicatorList;
	
    private final CriticalFailureModeIndicators criticalFailureModeInstance = CriticalFailureModeIndicators.getInstance();

    private String metricPeriodName;

	public TimeSeriesChartDataAvailEffUsage(DefaultTimeSeriesChartData chartData, boolean logoBackground, String metricPeriodName) {

    	this.chartData = chartData;
        this.piToSubsystems = chartData.getSelectedSubsystems();
        this.metricPeriodName = metricPeriodName;

        this.pluginData = chartData.getPluginData();

        this.pluginIndicatorList = this.pluginData.getOrdererIndicators();
        this.intvList = this.pluginData.getOrdererIntervals();

        // Must run before createChart, because non-indexed datasets take their x keys from
        // xpointList by interval position.
        xpointList = this.createXPointsNoIndex();

		// The non-indexed chart gets date labels rotated by spinDomainAxisLabels, while the
		// indexed chart keeps plain positions 1..n.
		noIndexMesChart = this.createChart(false,logoBackground);
	    indexMesChart = this.createChart(true,logoBackground);

        // Obtenemos los valores de los periodos del metric period y los agregamos a la tabla de las leyendas
	    String prdsName = Keys.Periodo;
	    String prdsValue = Keys.Valor;
        List<UISimpleRow> periodsRows = this.getPeriodsRows();

        // La tabla de nombres de cada periodo es la misma que la de los colores de cada periodo
        JTable prdsNameTable = new JTable(new UISimpleTableModel(periodsRows,prdsName,prdsValue));
        // Both tables share one row list but each gets its own table model, so the name and nick
        // legend lists hold separate JTable instances.
        JTable prdsNickTable = new JTable(new UISimpleTableModel(periodsRows,prdsName,prdsValue));

        this.nameTableList = new ArrayList<JTable>(); 
        this.nameTableList.add(prdsNameTable);

        this.nickTableList = new ArrayList<JTable>();
        this.nickTableList.add(prdsNickTable);

	}
	
    /**
     * Genera la lista de puntos en el X del gráfico
     * @return
     */
    private List<PeriodPoint> createXPointsNoIndex() {
        final List<PeriodPoint> xpoints = new ArrayList<PeriodPoint>();

        // One point per interval, in interval order; the label is the interval start date and the
        // number is the 1-based position, so three intervals give positions 1, 2 and 3.
        for (int j = 0; j < this.intvList.size(); j++) {
            final String pName = this.dateFormatRmes.formatOnlyDateFormatB(this.intvList.get(j).getFromAsDate());
            xpoints.add(new PeriodPoint(pName,j+1));
        }
        return xpoints;
    }

	
    
	private MesCategoryChart createChart(boolean indexed, boolean logoBackground){

		final MesCategoryChart mesChart = new MesCategoryChart(logoBackground);
		// The same title is reused as the axis label below, with "[%]" appended.
		final String title = TitleGetter.getTitle("A")+"/"+TitleGetter.getTitle("UE");
        mesChart.setTitle(title);
        mesChart.setDomainTitle(Keys.Periodos+" "+"("+this.metricPeriodName+")");
        if (indexed == false){
        	mesChart.spinDomainAxisLabels();
        }
        
        //Eje Y para DU
        
        final MesNumberAxis axis_avail = this.criticalFailureModeInstance.getAxis(0);
        // Fixes the top of the axis at 1.17 instead of letting the data set it, so larger values
        // fall outside the plot.
        axis_avail.getAxis().setUpperBound(1.17);
        mesChart.addRangeAxis(axis_avail, title+"[%]");

        //Plotear la Utilización entrega un grafico de lineas con puntos que representa la UE 
        final PluginIndicator piEffUsage = this.pluginIndicatorList.get(3);
        final MesCategoryDataset effUsageDataset = this.getDataset(piEffUsage,indexed);
        if (effUsageDataset != null && effUsageDataset.getSeriesCount()!= 0){
        	final int seriesCount = effUsageDataset.getSeriesCount();
        	
                final Color color = this.criticalFailureModeInstance.getPlotColor(piEffUsage,false);
        	final MesCategoryRendererI rendererEffUsage = MesCategoryRendererFactory.createMultipleLineAndShapeRenderer(color);
        	final CategoryItemRenderer categoryRenderer = rendererEffUsage.getRenderer();
        	// Applies a 3-pixel stroke to every series index the dataset holds, since the renderer
        	// styles series one by one.
        	for (int i=0;i<seriesCount;i++){
        	    categoryRenderer.setSeriesStroke(i, new BasicStroke(3));
        	}
        	mesChart.addDataset(axis_avail, effUsageDataset, rendererEffUsage);
        }
        else {
        	    log.info("Sin data set para utilización efectiva");
        }

        //La disponibilidad entrega un grafico de barras
        final PluginIndicator piAvail = this.pluginIndicatorList.get(0);
        final MesCategoryDataset availDataset = this.getDataset(piAvail,indexed);
        if (availDataset != null && availDataset.getSeriesCount()!= 0){
        	final MesCategoryRendererI rendererAvail = MesCategoryRendererFactory.createBarRenderer();
        	mesChart.addDataset(axis_avail, availDataset, rendererAvail);

        	
        	// Ajusto la etiqueta para que aparezca como porcentaje 
        	BarRenderer barRenderer = (BarRenderer) rendererAvail.getRenderer();
        	// In the JFreeChart label pattern "{2}" selects the item value, which is then printed
        	// through the percentual format with 2 decimals.
        	barRenderer.setBaseItemLabelGenerator(new StandardCategoryItemLabelGenerator("{2}",
        			RmesNumberFormat.getPercentualDecimalFormat(2)));
        	barRenderer.setAutoPopulateSeriesShape(false);
        	barRenderer.setBaseItemLabelsVisible(Boolean.TRUE);
        	// OUTSIDE12 puts the label just above the bar top, and the -π/2 angle turns the text a
        	// quarter turn so it reads vertically.
        	ItemLabelPosition ilp = new ItemLabelPosition(ItemLabelAnchor.OUTSIDE12,TextAnchor.CENTER_LEFT,TextAnchor.CENTER_LEFT, -Math.PI/2);
        	barRenderer.setBasePositiveItemLabelPosition(ilp);

        }
        else {
        	log.info("Sin data set para disponibilidad");
        }

	    return mesChart;
	}
	
	
    private MesCategoryDataset getDataset(PluginIndicator pi,boolean indexed) {

        // Stays null when the indicator has no selected subsystems; createChart treats null and
        // zero series the same way.
        MesCategoryDataset dataset = null;

        final List<Subsystem> ssList = this.piToSubsystems.get(pi);
        if (ssList != null && !ssList.isEmpty()){

            dataset = new MesCategoryDataset(pi.getName());

            for (Subsystem ss : ssList) {
                // The series name is the subsystem name followed by the indicator's plot symbol,
                // so each subsystem appears once in the legend.
                final MesCategorySeries serie = new MesCategorySeries(ss.getName()+this.criticalFailureModeInstance.getPlotSymbol(pi));
                for (int j = 0;j< this.intvList.size();j++){
                    // Indexed charts key points by Integer j+1, others by the PeriodPoint for
                    // interval j; for three intervals the keys are 1, 2 and 3 or the three date
                    // points, one category per interval in both cases.
                    final Comparable xPoint = indexed ? new Integer(j+1) : this.xpointList.get(j);
                    final IInterval intv = this.intvList.get(j);
                    // Each value is looked up in the plugin data by subsystem, indicator and
                    // interval.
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
        return Keys.REPORTE_AUUE_EFF_USAGE;
    }

    @Override
    public String getReportTitle() {
        // Built from the same two title keys as the chart title, prefixed with the translated
        // report word.
        return Keys.get("Reporte")+" "+TitleGetter.getTitle("A")+"/"+TitleGetter.getTitle("UE"); // Reporte: Disponibilidad / Utilización efectiva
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
	// The report range is exactly the range of the chart data given to the constructor.
	return chartData.getFrom();
    }
    
    @Override
    public Date getReportTo(){
	return chartData.getTo();
    }
      
	
}
