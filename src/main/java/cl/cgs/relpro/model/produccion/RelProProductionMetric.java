/*
 * Computes production figures from a map of dates to daily values over calendar intervals. It
 * walks each interval one day at a time, from its start up to but not including its end. calculate
 * stores the average over the days that have data. The interval-list methods store either the sum
 * of the daily values or the sum of the per-interval averages. Averaging also records the highest
 * and lowest values seen and, on the first day without data, flags the whole interval as having
 * gaps. These results stay in fields across calls, so one object reflects every calculation made
 * on it.
 */
package cl.cgs.relpro.model.produccion;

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

public class RelProProductionMetric {
	
    private static transient PluginLogger logger = PluginServices.getLogger(RelProProductionMetric.class);

    private IInterval interval;
    private Date from;
    private Date to;
    private Double realProductionValue;
    private Map<Date, Double>realProduction;
    private List<Date> orderedRealProductionDates;
    private IInterval nullInterval;
    private IInterval nullIntervalGoal;
    private boolean hasNullPeriods = false;
    private boolean hasNullPeriodsGoal = false;
    /**
     * If no averaged day has data, getMaxValue returns -1 and getMinValue returns 300.
     */
    private Double maxValue = Double.valueOf(-1.0D);
    private Double minValue = Double.valueOf(300.0D);
	
    public RelProProductionMetric(Map<Date, Double> realProduction)
    {
        // A null map is treated as having no data, so every day in an averaged interval counts as
        // a gap.
        this.realProduction = realProduction == null ? new HashMap<Date, Double>() : realProduction;
        orderedRealProductionDates = new ArrayList<Date>(this.realProduction.keySet());
        Collections.sort(orderedRealProductionDates);
    }
	
    public void calculate(IInterval interval)
    {
        this.interval = interval;
        from = interval.getFromAsDate();
        to = interval.getToAsDate();
        // Max, min and the gap flag are updated during the walk and never reset first, so a second
        // call on the same object merges with the first.
        realProductionValue = Double.valueOf(calculateRealProductionAverage(from, to));
    }
    
    public void calculateAccumulated(HistoricCalendarPanelVertical
    		calendarPanel)
    {
    	try
        {
            List<HistoricPeriodData> calendarDataList = calendarPanel.createPeriodsDataList(true);
            // The stored interval and dates come from the panel's simple interval, while the total
            // is summed over each period's own interval.
            interval = calendarPanel.getSimpleInterval();
            from = interval.getFromAsDate();
            to = interval.getToAsDate();
            calculateAccumulatedRealProduction(calendarDataList);
        }
        catch(CalendarException ex)
        {
            // On failure only the log is written; realProductionValue keeps whatever it held,
            // which is null for a new object.
            logger.error("Error", ex);
        }
    }

    private double calculateRealProductionAccum(Date from, Date to)
    {
        Calendar start = Calendar.getInstance();
        start.setTime(from);
        Calendar end = Calendar.getInstance();
        end.setTime(to);
        double value = 0.0D;
        // Same day-by-day walk that excludes the end as the average, but missing days simply add
        // nothing and are not flagged.
        for(Date day = start.getTime(); start.compareTo(end) < 0; day = start.getTime())
        {
            if(realProduction.get(day) != null)
                value += realProduction.get(day).doubleValue();
            start.add(Calendar.DAY_OF_YEAR, 1);
        }
        return value;
    }

    private double calculateRealProductionAverage(Date from, Date to)
    {
        int days = 0;
        Calendar start = Calendar.getInstance();
        start.setTime(from);
        Calendar end = Calendar.getInstance();
        end.setTime(to);
        double value = 0.0D;
        
        // The walk excludes the end: from 1st to 4th it visits the 1st, 2nd and 3rd. Lookups need
        // keys equal to each step's Date exactly, including the time of day carried over from the
        // from date.
        for(Date day = start.getTime(); start.compareTo(end) < 0; day = start.getTime())
        {
            if(realProduction.get(day) != null)
            {
                value += realProduction.get(day).doubleValue();
                // Each value is compared with both max and min, so the first one can set both.
                if(realProduction.get(day).doubleValue() > maxValue.doubleValue())
                    maxValue = realProduction.get(day);
                if(realProduction.get(day).doubleValue() < minValue.doubleValue())
                    minValue = realProduction.get(day);
                days++;
            } else
            if(realProduction.get(day) == null && !hasNullPeriods)
            {
                // Only the first missing day sets the flag, and the recorded interval spans the
                // whole from-to range rather than the missing day.
                hasNullPeriods = true;
                nullInterval = IntervalFactory.create(from, to);
            }
            start.add(Calendar.DAY_OF_YEAR, 1);
        }

        // Dividing by at least 1 makes a range with no data average to 0.0. For example, the
        // values 10, none, 20 give 30 / 2 = 15 and set the gap flag.
        days = days != 0 ? days : 1;
        return value / (double)days;
    }
    
    /**
     * Sums the raw daily values of every interval. Overlapping intervals count their shared days
     * twice, and an empty list gives 0.
     */
    public double calculateAccumulatedRealProductionByIntervalList(List<IInterval> listIntervals)
    {
        int totalPeriods = listIntervals.size();
        double value = 0.0D;
        for(int j = 0; j < totalPeriods; j++)
        {
            IInterval intervalTemp = listIntervals.get(j);
            value += calculateRealProductionAccum(intervalTemp.getFromAsDate(), intervalTemp.getToAsDate());
        }
        realProductionValue = new Double(value);
        return realProductionValue.doubleValue();
    }

    private void calculateAccumulatedRealProduction(List<HistoricPeriodData> calendarDataList)
    {
        List<IInterval> listIntervals = new ArrayList<IInterval>();
        for(HistoricPeriodData historicPeriodData : calendarDataList)
        {
            listIntervals.add(historicPeriodData.getInterval());
        }

        calculateAccumulatedRealProductionByIntervalList(listIntervals);
    }

    /**
     * Adds the averages rather than averaging them: intervals averaging 10 and 20 give 30. Unlike
     * the sum method, this path updates max, min and the gap flag.
     */
    public double calculateAverageRealProductionByIntervalList(List<IInterval> listIntervals)
    {
        int totalPeriods = listIntervals.size();
        double value = 0.0D;
        for(int j = 0; j < totalPeriods; j++)
        {
            IInterval intervalTemp = listIntervals.get(j);
            value += calculateRealProductionAverage(intervalTemp.getFromAsDate(), intervalTemp.getToAsDate());
        }

        realProductionValue = Double.valueOf(value);
        return realProductionValue.doubleValue();
    }

    private void calculateAveragedRealProduction(List<HistoricPeriodData> calendarDataList)
    {
        List<IInterval> listIntervals = new ArrayList<IInterval>();
        for(HistoricPeriodData historicPeriodData : calendarDataList)
        {
            listIntervals.add(historicPeriodData.getInterval());
        }

        calculateAverageRealProductionByIntervalList(listIntervals);
    }
    
    public Double getRealProductionValue() {
		return realProductionValue;
	}
	
    public Date getFrom() {
		return from;
	}

    public Date getTo() {
		return to;
	}
    
    public IInterval getInterval() {
		return interval;
	}

    public boolean hasNullPeriods()
    {
        return hasNullPeriods;
    }

    public boolean hasNullPeriodsGoal()
    {
        return hasNullPeriodsGoal;
    }

    public IInterval getNullInterval()
    {
        return nullInterval;
    }

    public IInterval getNullIntervalGoal()
    {
        return nullIntervalGoal;
    }

    public Double getMaxValue()
    {
        return maxValue;
    }

    public Double getMinValue()
    {
        return minValue;
    }
	
}
