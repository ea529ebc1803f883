/*
 * Averages or sums daily production values, held in two maps from Date to Double (real and goal),
 * over day ranges given by IInterval objects or by a calendar panel's periods. Each calculation
 * walks the range one day at a time from the interval start, stopping before its end. It looks
 * each day up by exact Date key, so map keys must carry the same time of day as the start. Results
 * go into metaProductionValue and realProductionValue, which each call overwrites and the getters
 * read back. The average methods also set sticky flags, plus the first range that had a missing
 * day, for callers to read after calculating.
 */
package cl.cgs.rae.model.produccion;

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
 * Esta Clase calcula el valor de produccion, incluyendo los valores que pueden existir o faltar en un periodo, y el grafico puede mostrar esta informacion.
 */
public class RaeProductionMetric {

    private static transient PluginLogger logger = PluginServices.getLogger(RaeProductionMetric.class);
    /**
     * Range of the last calculate or calculateAccumulated call; from and to hold its start and end
     * dates.
     */
    private IInterval interval;
    private java.util.Date from;
    private java.util.Date to;
    /**
     * Results of the last calculation; both are null until one runs, and realProductionValue stays
     * null when only goals are calculated.
     */
    private Double metaProductionValue;
    private Double realProductionValue;
    /**
     * Daily values keyed by Date; a day absent from the map, or mapped to null, counts as missing
     * in averages and as zero in sums.
     */
    private Map<Date, Double> realProduction;
    private Map<Date, Double> metaProduction;
    /**
     * Sorted copies of the map keys, taken at construction; the goal-only constructor leaves
     * orderedRealProductionDates null.
     */
    private List<Date> orderedRealProductionDates;
    private List<Date> orderedMetaProductionDates;
    /**
     * First range, as passed to an average method, in which some day had no value; only the first
     * is kept because the flags below are set once and never cleared for this object.
     */
    private IInterval nullInterval;
    private IInterval nullIntervalGoal;
    private boolean hasNullPeriods = false;
    private boolean hasNullPeriodsGoal = false;

    /**
     * Constructor
     *
     * @param realProduction - La produccion real
     * @param metaProduction - La produccion meta
     */
    public RaeProductionMetric(Map<Date, Double> realProduction, Map<Date, Double> metaProduction) {
        // A null map is replaced by an empty one, so the day loops never look up in a null map; a
        // given map is kept by reference, not copied.
        this.realProduction = (realProduction == null) ? new HashMap<Date, Double>() : realProduction;
        this.orderedRealProductionDates = new ArrayList<Date>(this.realProduction.keySet());
        Collections.sort(this.orderedRealProductionDates);
        
        this.metaProduction = (metaProduction == null) ? new HashMap<Date, Double>() : metaProduction;
        this.orderedMetaProductionDates = new ArrayList<Date>(this.metaProduction.keySet());
        Collections.sort(this.orderedMetaProductionDates);
    }

    /**
     * Constructor, NO se calcula la produccion REAL
     *
     * @param metaProduction
     */
    public RaeProductionMetric(Map<Date, Double> metaProduction) {
        // With an empty real map, calculate(interval, false) finds no real values: the real
        // average comes out 0 and hasNullPeriods is set on the first day of any non-empty range.
        this.realProduction = new HashMap<Date, Double>();

        this.metaProduction = (metaProduction == null) ? new HashMap<Date, Double>() : metaProduction;
        this.orderedMetaProductionDates = new ArrayList<Date>(this.metaProduction.keySet());
        Collections.sort(this.orderedMetaProductionDates);
    }



    /**
     * Calculates both the real and the goal averages for the interval.
     */
    public void calculate(IInterval interval) {
        calculate(interval, false);
    }

    /**
     * Calcula la produccion real y meta para el intervalo entregado
     *
     */
    public void calculate(IInterval interval, boolean onlyGoals) {
        // Stored before computing, so getInterval, getFrom and getTo describe this range even when
        // onlyGoals leaves realProductionValue from an earlier call.
        this.interval = interval;
        from = interval.getFromAsDate();
        to = interval.getToAsDate();
        if (!onlyGoals) {
            realProductionValue = calculateRealProductionAverage(from, to);
        }
        metaProductionValue = calculateMetaProducionAverage(from, to);

    }

    /**
     * Calcula el acumulado para meta y real.
     */
    public void calculateAccumulated(HistoricCalendarPanelVertical calendarPanel) {
        try {
            // If CalendarException is thrown, the remaining steps are skipped and the error is
            // only logged, so the fields may mix old and new values.
            List<HistoricPeriodData> calendarDataList = calendarPanel.createPeriodsDataList(true);

            // from and to come from the panel's overall interval, while the sums below use each
            // period's own interval.
            interval = calendarPanel.getSimpleInterval();
            from = interval.getFromAsDate();
            to = interval.getToAsDate();

            // Each sum overwrites metaProductionValue or realProductionValue; unlike the averages,
            // these sums never set the null-period flags.
            calculateAccumulatedMetaProducion(calendarDataList);
            calculateAccumulatedRealProduction(calendarDataList);
        } catch (CalendarException ex) {
            logger.error("Error", ex);
        }



    }

    /**
     * Sums goal values for each day from 'from' up to but not including 'to', with missing days
     * adding nothing; days valued 4, missing and 6 give 10.
     */
    private double calculateMetaProducionAccum(java.util.Date from, java.util.Date to) {
        Calendar start = Calendar.getInstance();
        start.setTime(from);
        Calendar end = Calendar.getInstance();
        end.setTime(to);
        double value = 0d;
        Date day = start.getTime();
        // Calendar.compareTo compares instants, so a 'to' equal to 'from' gives no iterations and
        // a result of 0.
        while (start.compareTo(end) < 0) {
            //Si hay informacion para el dia [day]
            if (metaProduction.get(day) != null) {
                value += metaProduction.get(day);
            }
            // Adding one DAY_OF_YEAR keeps the local time of day of 'from', so every key looked up
            // has that same time.
            start.add(Calendar.DAY_OF_YEAR, 1);
            day = start.getTime();
        }
        return value;
    }

    /**
     * Same day walk as calculateMetaProducionAccum, applied to the real values.
     */
    private double calculateRealProductionAccum(java.util.Date from, java.util.Date to) {
        Calendar start = Calendar.getInstance();
        start.setTime(from);
        Calendar end = Calendar.getInstance();
        end.setTime(to);
        double value = 0;
        Date day = start.getTime();
        while (start.compareTo(end) < 0) {
            //Si hay informacion para el dia [day]
            if (realProduction.get(day) != null) {
                value += realProduction.get(day);
            }
            start.add(Calendar.DAY_OF_YEAR, 1);
            day = start.getTime();
        }
        return value;
    }

    /**
     * Suma la produccion meta acumulada de cada intervalo de la lista.
     *
     * @param listIntervals
     * @return
     */
    public double calculateAccumulatedMetaProducionByIntervalList(List<IInterval> listIntervals) {
        // Adds the sums of all intervals; an empty list gives 0, and a day covered by two
        // overlapping intervals is counted twice.
        int totalPeriods = listIntervals.size();
        double value = 0.0;
        for (int j = 0; j < totalPeriods; j++) {

            IInterval intervalTemp = listIntervals.get(j);
            value += calculateMetaProducionAccum(intervalTemp.getFromAsDate(), intervalTemp.getToAsDate());

        }
        this.metaProductionValue = value;
        return this.metaProductionValue;
    }

    /**
     * Calcula el promedio de la produccion real. Los valores nulos, no se consideran dentro del conjunto(divisor denominador).
     *
     * @param from
     * @param to
     */
    private double calculateRealProductionAverage(java.util.Date from, java.util.Date to) {
        // Averages only over days that have a value, leaving missing days out of the divisor;
        // three days valued 10, missing and 20 give 30 / 2 = 15 and set hasNullPeriods.
        int days = 0;
        Calendar start = Calendar.getInstance();
        start.setTime(from);
        Calendar end = Calendar.getInstance();
        end.setTime(to);
        double value = 0.;
        Date day = start.getTime();
        while (start.compareTo(end) < 0) {
            //Si hay informacion para el dia [day]
            if (realProduction.get(day) != null) {
                value += realProduction.get(day);
                days++;
            } else if (realProduction.get(day) == null && !hasNullPeriods) {
                hasNullPeriods = true;
                nullInterval = IntervalFactory.create(from, to);
            }
            start.add(Calendar.DAY_OF_YEAR, 1);
            day = start.getTime();
        }
        // With no valued day the divisor becomes 1, so the result is 0 rather than NaN.
        days = (days == 0) ? 1 : days;
        return value / days;
    }

    /**
     * Calcula el promedio de la produccion meta. Los valores nulos, no se consideran dentro del conjunto(divisor denominador).
     *
     * @param from
     * @param to
     */
    private double calculateMetaProducionAverage(java.util.Date from, java.util.Date to) {
        // Same day walk and null tracking as calculateRealProductionAverage, but without its
        // divisor guard.
        Calendar start = Calendar.getInstance();
        start.setTime(from);
        Calendar end = Calendar.getInstance();
        end.setTime(to);
        int days = 0;
        double value = 0d;
        Date day = start.getTime();
        while (start.compareTo(end) < 0) {
            //Si hay informacion para el dia [day]
            if (metaProduction.get(day) != null) {
                value += metaProduction.get(day);
                days++;
            } else if (metaProduction.get(day) == null && !hasNullPeriodsGoal) {
                hasNullPeriodsGoal = true;
                nullIntervalGoal = IntervalFactory.create(from, to);

            }
            start.add(Calendar.DAY_OF_YEAR, 1);
            day = start.getTime();
        }
        // With no valued day this is 0.0 / 0, which is NaN; RaeProductionModel.setValueAt turns a
        // NaN goal into 0.
        return value / days;
    }

    private void calculateAccumulatedMetaProducion(List<HistoricPeriodData> calendarDataList) {
        List<IInterval> listIntervals = new ArrayList();
        for (HistoricPeriodData historicPeriodData : calendarDataList) {
            listIntervals.add(historicPeriodData.getInterval());
        }
        calculateAccumulatedMetaProducionByIntervalList(listIntervals);
    }

    /**
     * Suma la produccion real acumulada de cada intervalo de la lista.
     *
     * @param listIntervals
     * @return
     */
    public double calculateAccumulatedRealProductionByIntervalList(List<IInterval> listIntervals) {
        // Real-value counterpart of calculateAccumulatedMetaProducionByIntervalList, with the same
        // empty-list and overlap behaviour.
        int totalPeriods = listIntervals.size();
        double value = 0.0;
        for (int j = 0; j < totalPeriods; j++) {

            IInterval intervalTemp = listIntervals.get(j);
            value += calculateRealProductionAccum(intervalTemp.getFromAsDate(), intervalTemp.getToAsDate());

        }
        this.realProductionValue = new Double(value);

        return this.realProductionValue;
    }

    private void calculateAccumulatedRealProduction(List<HistoricPeriodData> calendarDataList) {
        List<IInterval> listIntervals = new ArrayList();
        for (HistoricPeriodData historicPeriodData : calendarDataList) {
            listIntervals.add(historicPeriodData.getInterval());
        }
        calculateAccumulatedRealProductionByIntervalList(listIntervals);


    }

    /**
     * Suma el promedio de produccion real de cada intervalo de la lista.
     *
     * @param listIntervals
     * @return
     */
    public double calculateAverageRealProductionByIntervalList(List<IInterval> listIntervals) {
        // Adds the per-interval averages instead of averaging them, so intervals averaging 10 and
        // 20 give 30. Because hasNullPeriods is set only while false, nullInterval holds the first
        // such interval across the whole list.
        int totalPeriods = listIntervals.size();
        double value = 0.;
        for (int j = 0; j < totalPeriods; j++) {

            IInterval intervalTemp = listIntervals.get(j);
            value += calculateRealProductionAverage(intervalTemp.getFromAsDate(), intervalTemp.getToAsDate());

        }
        this.realProductionValue = value;
        return this.realProductionValue;
    }

    private void calculateAveragedRealProduction(List<HistoricPeriodData> calendarDataList) {
        // Builds the interval list from the calendar periods and stores the summed averages in
        // realProductionValue.
        List<IInterval> listIntervals = new ArrayList();
        for (HistoricPeriodData historicPeriodData : calendarDataList) {
            listIntervals.add(historicPeriodData.getInterval());
        }
        calculateAverageRealProductionByIntervalList(listIntervals);

    }

    /**
     * @return the metaProductionValue
     */
    public Double getMetaProductionValue() {
        // Null until a calculation has run.
        return metaProductionValue;
    }

    /**
     * @return the realProductionValue
     */
    public Double getRealProductionValue() {
        return realProductionValue;
    }

    /**
     * @return the from
     */
    public java.util.Date getFrom() {
        return from;
    }

    /**
     * @return the to
     */
    public java.util.Date getTo() {
        return to;
    }

    /**
     * @return the interval
     */
    public IInterval getInterval() {
        return interval;
    }

    /**
     * @return the hasNullPeriods
     */
    public boolean hasNullPeriods() {
        // Stays true once set, for the life of this object.
        return hasNullPeriods;
    }

    /**
     * @return the hasNullPeriods for Goals
     */
    public boolean hasNullPeriodsGoal() {
        return hasNullPeriodsGoal;
    }

    /**
     * @return the nullInterval
     */
    public IInterval getNullInterval() {
        return nullInterval;
    }

    /**
     * @return the nullIntervalGoal
     */
    public IInterval getNullIntervalGoal() {
        return nullIntervalGoal;
    }
}
