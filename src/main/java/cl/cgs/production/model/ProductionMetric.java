/*
 * Turns two date-keyed maps of daily production, real and goal, into single values for an
 * interval. calculate works on one interval and gives a per-day average over only the days that
 * have data. calculateAccumulated and the ...ByIntervalList methods instead add values up over a
 * list of intervals. Every path walks its range one day at a time, from the start inclusive to the
 * end exclusive, and looks each day up by exact Date equality. Results land in realProductionValue
 * and metaProductionValue, which stay null until a calculation writes them, and the average
 * routines set sticky flags that nothing resets.
 */
package cl.cgs.production.model;

import cl.cgs.rmes.historicCore.IntervalFactory;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.ide.common.calendar.HistoricCalendarPanelVertical;
import cl.cgs.rmes.ide.common.calendar.HistoricPeriodData;
import cl.cgs.rmes.ide.common.calendar.exception.CalendarException;
import cl.cgs.rmes.plugins.PluginLogger;
import cl.cgs.rmes.plugins.PluginServices;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Objeto utilizado para obtener los valores de
 * Producci&oacute;n real y de metas.
 */
public class ProductionMetric 
{
	private static transient PluginLogger logger = PluginServices.getLogger(ProductionMetric.class);
	private IInterval interval;
	
	private Date from;
	private Date to;
	
	private Double metaProductionValue ;
	private Double realProductionValue;
	
	private Map<Date, Double> realProduction;
	private Map<Date, Double> metaProduction;
	
	private List<Date> orderedRealProductionDates;
	private List<Date> orderedMetaProductionDates;
	/**
	 * El intervalo nulo
	 */
	private IInterval nullInterval;
	private IInterval nullIntervalGoal;
	private boolean hasNullPeriods = false;
	private boolean hasNullPeriodsGoal = false;
	
	/**
	 * Null maps are replaced by empty ones so later lookups never fail on a missing map; non-null
	 * maps are kept by reference.
	 */
	public ProductionMetric(Map<Date, Double> realProduction, Map<Date, Double> metaProduction)
	{
		this.realProduction = (realProduction == null) ? new HashMap<Date, Double>() : realProduction;
		this.orderedRealProductionDates = new ArrayList<Date>(this.realProduction.keySet());
		Collections.sort(this.orderedRealProductionDates);
		this.metaProduction = (metaProduction == null) ? new HashMap<Date, Double>() : metaProduction;
		this.orderedMetaProductionDates = new ArrayList<Date>(this.metaProduction.keySet());
		Collections.sort(this.orderedMetaProductionDates);
	}
	
	/**
	 * Real production starts empty, so any real result from this object comes out as 0.
	 */
	public ProductionMetric(Map<Date, Double> metaProduction)
	{
		this.realProduction = new HashMap<Date,Double>();
		this.metaProduction = (metaProduction == null) ? new HashMap<Date, Double>() : metaProduction;
		this.orderedMetaProductionDates = new ArrayList<Date>(this.metaProduction.keySet());
		Collections.sort(this.orderedMetaProductionDates);
	}
	
	/**
	 * Obtiene la Producci&oacute;n Real y de Metas
	 * para un intervalo simple
	 * @param interval
	 */
	public void calculate(IInterval interval)
	{
		calculate(interval, false);
	}
	/**
	 * Obtiene la Producci&oacute;n de Metas, y la Real
	 * si no se piden solo metas, para un intervalo simple
	 * @param interval
	 * @param onlyGoals
	 */
	public void calculate(IInterval interval, boolean onlyGoals)
	{
		this.interval = interval;
		this.from = interval.getFromAsDate();
		this.to = interval.getToAsDate();
		// With onlyGoals set, realProductionValue keeps whatever an earlier call left in it, or
		// null if there was none.
		if(!onlyGoals)
			this.realProductionValue = calculateRealProductionAverage(this.from, this.to);
		this.metaProductionValue = calculateMetaProducionAverage(this.from, this.to);
	}
	
	/**
	 * Obtiene la Producci&oacute;n Real y de Metas
	 * para un intervalo compuesto
	 * @param calendarPanel
	 */
	public void calculateAccumulated(HistoricCalendarPanelVertical calendarPanel)
	{
		// If the calendar throws, the error is only logged. from, to, interval and both values
		// then keep their earlier state, so the getters cannot show that the call failed.
		try 
		{
			List<HistoricPeriodData> calendarDataList = calendarPanel.createPeriodsDataList(true);
			this.interval = calendarPanel.getSimpleInterval();
			
			this.from = this.interval.getFromAsDate();
			this.to = this.interval.getToAsDate();
			
			// Goal values are summed before real ones, and both use the same period list, so each
			// period is counted once per series.
			this.calculateAccumulatedMetaProducion(calendarDataList);
			this.calculateAccumulatedRealProduction(calendarDataList);
		} 
		catch (CalendarException ex) 
		{
			logger.error("Error", ex);
		}
	}
	
	private double calculateMetaProducionAccum(Date from, Date to) 
	{
		Calendar start = Calendar.getInstance();
		start.setTime(from);
		
		Calendar end = Calendar.getInstance();
		end.setTime(to);

		double value = 0.0;
		Date day = start.getTime();
		// Unlike calculateRealProductionAccum, this method does not truncate from to midnight, so
		// goal keys only match when they carry the same time of day as from.
		while (start.compareTo(end) < 0)
		{
			if (this.metaProduction.get(day) != null)
				value += this.metaProduction.get(day);
			
			start.add(Calendar.DAY_OF_YEAR, 1);
			day = start.getTime();
		}
		return value;
	}
	/**
	 * Equivalente a calcular la Producci&oacute;n real
	 * pero en forma acumulada para un rango de fecha.
	 * @param from
	 * @param to
	 * @return
	 */
	public double calculateRealProductionAccum(Date from, Date to)
	{
		Calendar start = Calendar.getInstance();
		start.setTime(from);
		// Truncating both ends to midnight in the default time zone lets a from of day 1 at 15:30
		// and a to of day 3 at 08:00 sum exactly the entries keyed at midnight of day 1 and day 2.
		// Day 3 is left out because the loop stops when start reaches end.
		start.set(Calendar.MILLISECOND, 0);
		start.set(Calendar.SECOND, 0);
		start.set(Calendar.MINUTE, 0);
		start.set(Calendar.HOUR_OF_DAY, 0);
		
		Calendar end = Calendar.getInstance();
		end.setTime(to);
		end.set(Calendar.MILLISECOND, 0);
		end.set(Calendar.SECOND, 0);
		end.set(Calendar.MINUTE, 0);
		end.set(Calendar.HOUR_OF_DAY, 0);
		double value =0.0d;
		Date day = start.getTime();
		while (start.compareTo(end) < 0)
		{
			if (this.realProduction.get(day) != null)
				value += this.realProduction.get(day);
			
			start.add(Calendar.DAY_OF_YEAR, 1);
			day = start.getTime();
		}
		return value;
		
		
	}
	public double calculateAccumulatedMetaProducionByIntervalList(List<IInterval> listIntervals)
	{
		int totalPeriods = listIntervals.size();
		
		IInterval intervalTemp = null;
		int j = 0;
		double value = 0.0;
		while (j < totalPeriods)
		{
			intervalTemp = listIntervals.get(j);
			// Each interval is summed on its own, so overlapping intervals count their shared days
			// twice; an empty list gives 0.
			value +=  this.calculateMetaProducionAccum(intervalTemp.getFromAsDate(), intervalTemp.getToAsDate());
			j++;
		}
		this.metaProductionValue = value;
		return this.metaProductionValue;
	}
	/**
	 * Calcula el valor promedio de Producci&oacute;n 
	 * real desde la fecha 'from' hasta la fecha
	 * 'to'. 
	 * Para que sea usado cuando se considera un
	 * intervalo simple!
	 * @param from
	 * @param to
	 * @return
	 */
	private double calculateRealProductionAverage(Date from, Date to)
	{
		int days = 0;
		Calendar start = Calendar.getInstance();
		start.setTime(from);
		
		Calendar end = Calendar.getInstance();
		end.setTime(to);

		double value = 0.0;
		Date day = start.getTime();
		// days counts only days that have an entry, so a missing day lowers neither the sum nor
		// the divisor: values 10 and 20 with one missing day between them give 30 / 2 = 15.
		while (start.compareTo(end) < 0)
		{
			if (this.realProduction.get(day) != null)
			{
				value += this.realProduction.get(day);
				days++;
			}
			else if ( this.realProduction.get(day) == null && !this.hasNullPeriods )
			{
				this.hasNullPeriods = true;
				// Records the whole from-to range of this call, not the missing day. It happens
				// only for the first range with a gap in the object's lifetime, because the flag
				// is never cleared.
				this.nullInterval = IntervalFactory.create(from, to);
			}
			
			start.add(Calendar.DAY_OF_YEAR, 1);
			day = start.getTime();
		}
		// A range with no data at all divides by 1 and so yields 0 instead of NaN.
		days = (days == 0) ? 1 : days;
		return (value / days);
	}
	/**
	 * Calcula el valor promedio de la Producci&oacute;n Goal
	 * desde la fecha 'from' hasta la fecha 'to'. 
	 * Para que sea usado en un intervalo simple!
	 * @param from
	 * @param to
	 * @return
	 */
	private double calculateMetaProducionAverage(Date from, Date to)
	{
		Calendar start = Calendar.getInstance();
		start.setTime(from);
		
		Calendar end = Calendar.getInstance();
		end.setTime(to);
		int days = 0;
		double value = 0.0;
		Date day = start.getTime();
		while (start.compareTo(end) < 0)
		{
			if (this.metaProduction.get(day) != null)
			{
				value += this.metaProduction.get(day);
				days++;
			}
			else if ( this.metaProduction.get(day) == null && !this.hasNullPeriodsGoal )
			{
				this.hasNullPeriodsGoal = true;
				// Follows the same rule as nullInterval: it holds the full range of the first goal
				// call that met a missing day.
				this.nullIntervalGoal = IntervalFactory.create(from, to);
			}
			
			start.add(Calendar.DAY_OF_YEAR, 1);
			day = start.getTime();
				
		}
		days = (days == 0) ? 1 : days;
		return (value / days );
	}
	
	private void calculateAccumulatedMetaProducion(List<HistoricPeriodData> calendarDataList)
	{
		List<IInterval> listIntervals = new ArrayList<IInterval>();
		
		for (HistoricPeriodData historicPeriodData : calendarDataList) 
		{
			listIntervals.add(historicPeriodData.getInterval());
		}
		
		this.calculateAccumulatedMetaProducionByIntervalList(listIntervals);
	}
	
	public double calculateAccumulatedRealProductionByIntervalList(List<IInterval> listIntervals)
	{
		int totalPeriods = listIntervals.size();
		
		IInterval intervalTemp = null;
		int j = 0;
		double value = 0.0;
		while (j < totalPeriods)
		{
			intervalTemp = listIntervals.get(j);
			value +=  this.calculateRealProductionAccum(intervalTemp.getFromAsDate(), intervalTemp.getToAsDate());
			j++;
		}
		this.realProductionValue = value;
		return this.realProductionValue.doubleValue();
	}
	
	private void calculateAccumulatedRealProduction(List<HistoricPeriodData> calendarDataList)
	{
		List<IInterval> listIntervals = new ArrayList<IInterval>();
		
		for (HistoricPeriodData historicPeriodData : calendarDataList) 
		{
			listIntervals.add(historicPeriodData.getInterval());
		}
		this.calculateAccumulatedRealProductionByIntervalList(listIntervals);
	}
	
	public double calculateAverageRealProductionByIntervalList(List<IInterval> listIntervals)
	{
		int totalPeriods = listIntervals.size();
		IInterval intervalTemp = null;
		int j = 0;
		double value = 0;
		while (j < totalPeriods)
		{
			intervalTemp = listIntervals.get(j);
			// The per-interval averages are added together, not averaged again, so two intervals
			// averaging 10 and 20 give 30.
			value += this.calculateRealProductionAverage(intervalTemp.getFromAsDate(), intervalTemp.getToAsDate());
			j++;
		}
		this.realProductionValue = value;
		return this.realProductionValue;
	}
	
	public Double getMetaProductionValue() {
		return metaProductionValue;
	}

	public Double getRealProductionValue() {
		return realProductionValue;
	}
	
	public Date getFrom()
	{
		return this.from;
	}
	
	public Date getTo()
	{
		return this.to;
	}
	
	public IInterval getInterval()
	{
		return this.interval;
	}
	
	public boolean hasNullPeriods()
	{
		return this.hasNullPeriods;
	}
	
	public boolean hasNullPeriodsGoal()
	{
		return this.hasNullPeriodsGoal;
	}
	
	public IInterval getNullInterval()
	{
		return this.nullInterval;
	}
	
	public IInterval getNullIntervalGoal()
	{
		return this.nullIntervalGoal;
	}
}
