/*
 * Builds the production report for one chain and interval. It reads a fixed-order list of
 * parameters, normalizes real and target production dates to the chain's workday time, and fills a
 * ProductionTableModel with production, availability, usage and goal data. That model is then
 * wrapped in both a chart panel and a table panel. serve owns parameter checks and error
 * reporting, while createProductionModel does the calculations; any exception from either is
 * caught in serve and becomes null panels plus an errormsg entry.
 */
package cl.cgs.production.plugin.delegate;

import cl.cgs.production.ui.PeriodicRowDataCalculator;
import cl.cgs.production.ui.ProductionRowDataCalculator;
import cl.cgs.production.ui.ProductionUtils;
import cl.cgs.production.ui.TableRendererColor;
import cl.cgs.production.ui.chart.ProductionChartNoMes;
import cl.cgs.production.ui.model.ARowData;
import cl.cgs.production.ui.model.IRowData;
import cl.cgs.production.ui.model.ProductionModelFactory;
import cl.cgs.production.ui.model.ProductionTableModel;
import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.historicCore.ex.PropagationException;
import cl.cgs.rmes.historicCore.indicator.Avail;
import cl.cgs.rmes.historicCore.indicator.Usage;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.historicCoreImpl.metric.TimeMetric;
import cl.cgs.rmes.historicCoreImpl.metric.ex.AllMetricCalculateException;
import cl.cgs.rmes.historicCoreImpl.metric.intervalcut.IIntervalCutter;
import cl.cgs.rmes.historicCoreImpl.metric.intervalcut.IntervalCutterDefault;
import cl.cgs.rmes.historicCoreImpl.propagation.ISsPropagator;
import cl.cgs.rmes.historicCoreImpl.propagation.PropagatorFactory;
import cl.cgs.rmes.ide.common.calendar.HistoricCalendarPanel;
import cl.cgs.rmes.ide.common.calendar.HistoricMetricType;
import cl.cgs.rmes.ide.common.calendar.HistoricPeriodData;
import cl.cgs.rmes.ide.common.calendar.exception.CalendarException;
import cl.cgs.rmes.ide.goals.Goal;
import cl.cgs.rmes.plugins.keys.PluginKeys;
import cl.cgs.rmes.plugins.service.PluginServicesUtils;

import java.awt.Window;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;

import org.apache.log4j.Logger;
import org.jfree.chart.ChartPanel;

/**
 * The Class ProductionCalculateService.
 */
public class ProductionCalculateService {

	/** The Constant log. */
	private static final Logger log = Logger.getLogger(ProductionCalculateService.class);


	/** The disable painting. */
	private boolean disablePainting = false;

	/**
	 * Serve.
	 *
	 * @param params the params
	 * @return the map
	 */
	public Map<String, Object> serve(Map<String, Object> params) {
		Map<String, Object> result = new HashMap<String, Object>();

		try {
			// Parameters are fetched by position: the key at IN[i] fills inValues[i], and the
			// casts below depend on that order.
			final int n = PluginKeys.PARAMS_PRODUCTION.CALCULATE.IN.length;
			final Object[] inValues = new Object[n]; 
			for(int i=0; i< n; i++) {
				inValues[i] = params.get(PluginKeys.PARAMS_PRODUCTION.CALCULATE.IN[i]);
				// Indices 8 to 11 (the two goals, the window and the show-points flag) may be
				// missing; any other null is passed to throwPE with a message naming its key.
				if(i == 8 || i == 9 || i == 10 || i == 11){
					//posible parametro nulo (metas e intervalos del gráfico)
				}else{
					PluginServicesUtils.throwPE(inValues[i] == null, "Parametro nulo: "+PluginKeys.PARAMS_PRODUCTION.CALCULATE.IN[i]);
				}
			}
			
			// A value of the wrong type makes its cast throw ClassCastException, which the catch
			// below reports like any other failure.
			final Chain chain = (Chain) inValues[0]; 
			final IInterval interval = (IInterval) inValues[1]; 
			final TimeMetric timeMetric = (TimeMetric) inValues[2]; 
			Map<Date, Double> productionReal = (Map<Date, Double>) inValues[3];
			Map<Date, Double> productionMeta = (Map<Date, Double>)inValues[4];
			final int metricPerPeriod = (Integer) inValues[5];
			final HistoricMetricType historicMetricType = (HistoricMetricType) inValues[6];
			final List<HistoricPeriodData> listData  = (List<HistoricPeriodData>) inValues[7];
			final Goal goalsAvail = (Goal) inValues[8];
			final Goal goalsUsage = (Goal) inValues[9];
			final Window window = (Window) inValues[10];
			final Boolean showPoints = (Boolean) inValues[11];

			

			// One name per HistoricPeriodData entry; this array and its length are passed on as
			// the model's column names and size.
			final int totalPeriods = listData.size();
			final String[] periodNames = new String[totalPeriods];
			for (int i = 0; i < totalPeriods; i++) {
				periodNames[i]= listData.get(i).getName();
			}
			//Normaliza las fechas de los datos de producción
			productionReal = ProductionUtils.normalizeProductionDates(productionReal, chain.getWorkdayTime());
			productionMeta = ProductionUtils.normalizeProductionDates(productionMeta, chain.getWorkdayTime());
			//Crea el modelo de negocio
			final ProductionTableModel modelProduction = createProductionModel(
					listData.size(), periodNames, productionReal, 
					productionMeta, interval, metricPerPeriod, 
					historicMetricType, timeMetric, goalsAvail, 
					goalsUsage, chain);	
			
			// Called once the model is filled and before the chart and table are built from it.
			modelProduction.setUnitSymbol();
			// disablePainting is the instance field, false unless changed; showPoints may be null
			// because index 11 is optional.
			final ProductionChartNoMes chart = new ProductionChartNoMes(modelProduction, null, null, this.disablePainting, showPoints, chain);
			final ChartPanel chartPanel = new ChartPanel(chart.getChart());
			
			final JTable tableProduction = new JTable(modelProduction);
			// The same model backs both the table and its renderer, so cell colors are decided
			// from the model's data.
			tableProduction.setDefaultRenderer(Object.class, new TableRendererColor(modelProduction));
			final JScrollPane scrollTable = new JScrollPane();
			scrollTable.setViewportView(tableProduction);
			final JPanel panel = new JPanel();
			panel.add(scrollTable);
			// The chart goes under productionReportPanel, and the scrolled table, wrapped in a
			// plain JPanel, goes under productionTable.
			result.put("productionReportPanel", chartPanel);
			result.put("productionTable", panel);
			
			// A null errormsg tells the caller the build succeeded.
			result.put("errormsg", null);

		} catch (final Exception ex) {
			result.put("productionReportPanel", null);
			result.put("productionTable", null);
			// When the exception has no message, its simple class name is used, for example
			// "NullPointerException", so errormsg is not null on failure.
			result.put("errormsg", ex.getMessage() != null ? ex.getMessage() : ex.getClass().getSimpleName());
			log.error("Error", ex);
		}

		return result;

	}
	

	/**
	 * Creates the model.
	 *
	 * @param size the size
	 * @param columnNames the column names
	 * @param realProduction the real production
	 * @param metaProduction the meta production
	 * @param interval the interval
	 * @param metricPerPeriod the metric per period
	 * @param historicMetricType the historic metric type
	 * @param timeMetric the time metric
	 * @param goalsAvail the goals avail
	 * @param goalsUsage the goals usage
	 * @param chain the chain
	 * @return the production table model
	 * @throws PropagationException the propagation exception
	 * @throws AllMetricCalculateException the all metric calculate exception
	 * @throws CalendarException the calendar exception
	 */
	private ProductionTableModel createProductionModel(final int size,
			final String[] columnNames, final Map<Date, Double> realProduction, 
			final Map<Date, Double> metaProduction,
			final IInterval interval,
			final int metricPerPeriod,
			final HistoricMetricType historicMetricType,
			final TimeMetric timeMetric,
			final Goal goalsAvail,
			final Goal goalsUsage,
			final Chain chain) 
			throws PropagationException, AllMetricCalculateException, CalendarException{
		// The factory receives the period count and names that serve derived from listData.
		final ProductionTableModel modelProduction = ProductionModelFactory
				.getProductionTableModel(size, columnNames, true);
		final HistoricCalendarPanel calendarPanel = new HistoricCalendarPanel(chain);

		Date from = interval.getFromAsDate();
		Date to = interval.getToAsDate();
		// Missing interval ends fall back to the calendar panel's own from and to dates, which are
		// read before being overwritten.
		if(from == null){
			from = calendarPanel.getFromDate();
		}
		if(to == null){
			to = calendarPanel.getToDate();
		}
		// The calendar panel must carry the dates, metric type and metrics per period before the
		// calculators run, since both calculators receive it.
		calendarPanel.setFromDate(from);
		calendarPanel.setToDate(to);
		calendarPanel.setMetric(historicMetricType);
		calendarPanel.setMetricsPerPeriod(metricPerPeriod);
		
		final ProductionRowDataCalculator calculator = ProductionRowDataCalculator.getInstance();
		// Fills the model's production rows from the normalized real and target maps.
		calculator.calculate(calendarPanel, modelProduction, realProduction, metaProduction);

		final PeriodicRowDataCalculator availabilityCalculator = PeriodicRowDataCalculator.getInstance();

		
		//Para calcular la disponibilidad.-----------------------------------
		
		final ISsPropagator hm = PropagatorFactory.createPropagator();
		// Propagation runs once on the root subsystem and serves both the availability and the
		// usage passes below; it receives the interval's own dates, so the calendar fallbacks
		// above do not apply here.
		hm.propagate(chain.getRootSubsystem(), interval
				.getFromAsDate(), interval.getToAsDate());

		final Map<Subsystem,IRowData> availHash =  new HashMap<Subsystem,IRowData>();
		final Map<Subsystem,IRowData> accumulatedAvailHash =  new HashMap<Subsystem,IRowData>();
		
		// The calculator fills two maps per indicator; in the argument list the accumulated map
		// comes first and the per-period map second.
		availabilityCalculator.calculate(hm, calendarPanel, Avail.getInstance(),
				accumulatedAvailHash,availHash, chain);
		// Only the first entry the map's iterator returns is used; an empty map makes next() throw
		// NoSuchElementException, which serve reports as errormsg.
		final IRowData availRow = availHash.values().iterator().next();
		modelProduction.setAvailData((ARowData) availRow);
		
		final IRowData accumulatedAvailRow = accumulatedAvailHash.values().iterator().next();
		modelProduction.setAccumulatedAvailValue((ARowData) accumulatedAvailRow);
		
		
		//Para calcular la utilización.------------------------------------------
		
		final Map<Subsystem,IRowData> usageHash =  new HashMap<Subsystem,IRowData>();
		final Map<Subsystem,IRowData> accumulatedUsageHash =  new HashMap<Subsystem,IRowData>();
		// The same propagator and calendar panel are reused with the Usage indicator to produce
		// the utilization rows.
		availabilityCalculator.calculate(hm, calendarPanel, Usage.getInstance(),
				accumulatedUsageHash, usageHash, chain);
		final IRowData usageRow =  usageHash.values().iterator().next();
		modelProduction.setUsageData(usageRow);
		
		final IRowData accumulatedUsageRow = accumulatedUsageHash.values().iterator().next();
		modelProduction.setAccumulatedUsageValue(accumulatedUsageRow);
		

		


		// One interval cutter, built from the interval, time metric and metrics per period, feeds
		// both goal data sets, and each goal is set on the model before its data is derived.
		final IIntervalCutter intervalCutter = new IntervalCutterDefault(interval, timeMetric, metricPerPeriod);
		modelProduction.setGoalsAvail(goalsAvail);
		modelProduction.setGoalsUsage(goalsUsage);
		modelProduction.setGoalsAvailData(intervalCutter);
		modelProduction.setGoalsUsageData(intervalCutter);
		// Notifies registered table-model listeners that the column structure may have changed,
		// after all data has been set.
		modelProduction.fireTableStructureChanged();
		return modelProduction;
	}

}
