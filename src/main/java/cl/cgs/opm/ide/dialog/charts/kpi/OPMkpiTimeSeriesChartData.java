/*
 * Builds monthly KPI line charts for a list of indicators. The constructor creates twelve
 * one-month intervals from the report start and names an x point for each, then builds two charts:
 * one keyed by month numbers 1 to 12 and one keyed by interval labels. Each indicator becomes one
 * dataset with a single series of twelve values taken from its system's monthly metrics for
 * OpmDataController.NEXT_YEAR, reading availability, usage or effective usage according to the
 * indicator code. The counter n picks line colours and is reset before each chart, so both charts
 * colour the indicators the same way.
 */
package cl.cgs.opm.ide.dialog.charts.kpi;

import cl.cgs.opm.core.elements.data.OpmDataController;
import cl.cgs.opm.core.elements.systems.nodes.OPMSystem;
import cl.cgs.opm.ide.tables.indicators.principal.OPMIndicator;
import cl.cgs.opm.plugin.OPMKeys;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.historicCore.propagationRf.Interval;
import cl.cgs.rmes.historicCoreImpl.metric.ISsMetric;
import cl.cgs.rmes.ide.chartThemes.axis.MesAxisFactory;
import cl.cgs.rmes.ide.chartThemes.axis.MesNumberAxis;
import cl.cgs.rmes.ide.chartThemes.chart.MesCategoryChart;
import cl.cgs.rmes.ide.chartThemes.dataset.MesCategoryDataset;
import cl.cgs.rmes.ide.chartThemes.dataset.MesCategorySeries;
import cl.cgs.rmes.ide.chartThemes.renderer.MesCategoryRendererFactory;
import cl.cgs.rmes.ide.chartThemes.renderer.MesCategoryRendererI;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.IntervalUtilities;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.chart.PeriodPoint;
import cl.cgs.rmes.utilities.chart.timeseries.AbstractTimeSeriesChartData;

import java.awt.Color;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Map;

public class OPMkpiTimeSeriesChartData extends AbstractTimeSeriesChartData {

	/**
	 * Running dataset index used to pick colours; createChart advances it once per indicator.
	 */
	private int n;
	
	/**
	 * Codes for the indicator argument; any value other than 0 or 1 is treated as effective usage.
	 */
	public static final int DISPONIBILIDAD=0;
	public static final int UTILIZACION=1;
	public static final int UTILIZACIONEFECTIVA=2;
    private final int indicator;
    private final List<OPMIndicator> indicators;
    
	public OPMkpiTimeSeriesChartData(List<OPMIndicator> indicators, int indicator) {
		this.indicator = indicator;
		this.indicators = indicators;
		// Order matters: the intervals must exist before x points are named from them, and
		// xpointList must exist before the label-keyed chart reads it.
		setIntervals();
		xpointList = createXPointsNoIndex();
		n = 0;
		indexMesChart = createChart(true);
		n = 0;
		noIndexMesChart = createChart(false);
	}
	
	@Override
	public String getTitle() {
		if(indicator == DISPONIBILIDAD)return OPMKeys.Disponibilidad_p;
		else if(indicator == UTILIZACION) return OPMKeys.Utilizacion;
		else return OPMKeys.Utilizacion_efectiva;
	}

	@Override
	public String getReportHeader() {
		return Utilities.getString("Grafico_Estadistico");
	}

	@Override
	public String getReportTitle() {
		return Utilities.getString("Reporte_Estadistico");
	}
	
	@Override
	public String getReportSubtitle() {
		return Utilities.getString("Grafico_de_Reporte_Estadistico");
	}
	
	@Override
	public Date getReportFrom() {
		return OpmDataController.START;
	}

	@Override
	public Date getReportTo() {
		return OpmDataController.END;
	}

	@Override
	public int getCardsCount() {
		return 2;
	}
	
	private void setIntervals() {

		// Each interval ends where the next one starts; Calendar.add clamps the day, so a start on
		// the 31st that rolls into a 28-day month moves to the 28th, and the later intervals keep
		// day 28.
		Calendar ini = new GregorianCalendar();
		ini.setTime(this.getReportFrom());

		intvList = new ArrayList<>();
		for(int i = 0; i < 12; i++) {
			Date from = ini.getTime();
			ini.add(Calendar.MONTH, 1);
			Date to = ini.getTime();
			Interval interval = new Interval(from, to);
			intvList.add(interval);
		}

	}

	private List<PeriodPoint> createXPointsNoIndex() {

		List<PeriodPoint> xpoints = new ArrayList<PeriodPoint>();
		// Positions are 1-based, so the first month is point 1, matching the Integer keys used by
		// the indexed chart.
		for (int j = 0; j < intvList.size(); j++) {
			//Setear nombre del punto del eje
			String pName = IntervalUtilities.toString(intvList.get(j));
			xpoints.add(new PeriodPoint(pName, j + 1));
		}
		return xpoints;
	}

	private MesCategoryChart createChart(boolean isIndexed) {

		MesCategoryChart mesChart = new MesCategoryChart(false, false);
		mesChart.setTitle(getTitle());
		mesChart.setDomainTitle(Utilities.getString("Periodos"));

		// Only the label-keyed chart rotates its domain labels; the indexed chart shows plain
		// numbers.
		if(!isIndexed)
			mesChart.spinDomainAxisLabels();
		MesNumberAxis ax = MesAxisFactory.createPorcentualAxis();
		mesChart.addRangeAxis(ax, getTitle());
		
		// All datasets share the percentage axis, and each indicator gets a renderer coloured by
		// the current n.
		for(OPMIndicator ind : indicators){
			MesCategoryRendererI renderer = MesCategoryRendererFactory.createMultipleLineAndShapeRendererCustom(getColor(n));
			mesChart.addDataset(ax, getDatasets(isIndexed, ind), renderer);
			n++;
		}
		return mesChart;
	}
	
	private double getIndicatorValue(ISsMetric metric) {
		if(indicator == DISPONIBILIDAD)return metric.getAvailability();
		else if(indicator == UTILIZACION) return metric.getUsage();
		else return metric.getEffectiveUsage();    		
	}
	
	private MesCategoryDataset getDatasets(boolean indexed, OPMIndicator ss) {

		//Datasets de la grafica
		MesCategoryDataset datasets = new MesCategoryDataset(Keys.get("Real") + "/" + Keys.get("Budget") + "/" + Keys.get("Anterior") + " " + ss.getName());

		//Series
		MesCategorySeries real = new MesCategorySeries(getTitle()+": "+ss.getName());

		for(int i = 0; i < 12; i++) {
			// The indexed chart keys points by month number 1 to 12 and the other by the matching
			// PeriodPoint; the zero-based i also serves as the month passed to getDispMonth.
			Comparable xPoint = (indexed==true?new Integer(i+1):xpointList.get(i));

			OPMSystem sys = ss.getSystem();
			

			// The metric for the system itself is read from the monthly map; if the map has no
			// entry for it, getIndicatorValue receives null and throws.
			Map<Subsystem, ISsMetric> metric = sys.getDispMonth(i ,OpmDataController.NEXT_YEAR);			
			real.add(xPoint, getIndicatorValue(metric.get(sys)));		        	
		}
		datasets.addSeries(real);
		return datasets;
	}

	private Color getColor(int n) {
		// Cycles through five colours by n modulo 5, so the sixth indicator is blue again.
		switch(n%5) {
		case 0:
			return Color.BLUE;
		case 1:
			return Color.RED;
		case 2:
			return Color.GREEN;
		case 3:
			return Color.YELLOW;
		case 4:
			return Color.ORANGE;
		}
		// Reached only for a negative n, whose remainder is negative.
		return Color.BLUE;
	}
	
}
