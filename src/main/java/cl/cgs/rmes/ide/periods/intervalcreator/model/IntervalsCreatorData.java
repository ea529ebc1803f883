package cl.cgs.rmes.ide.periods.intervalcreator.model;

import java.util.Date;

/**
 * Parameters of a batch of periods: the first start, the step and length of each period
 * (metric by period) and when to stop (repetition). By default one day each, 7 times.
 */
public class IntervalsCreatorData {

    private static final int DEFAULT_TIMES = 7;

    private Date from;
    private Repetition repetition;
    private final MetricByPeriod metricByPeriod;

    public IntervalsCreatorData(Date from) {
        this.from = from;
        this.repetition = new Repetition(DEFAULT_TIMES);
        // The step is one day. The duration is empty and stays unused until it is activated.
        this.metricByPeriod = new MetricByPeriod(new TimeMessure(TimeMessureType.DAY, 1), new TimeMessure());
    }

    /**
     * Periods from start until end.
     */
    public IntervalsCreatorData(Date from, Date to) {
        // The default metric is kept; only the stopping rule changes, from a count to the end
        // date.
        this(from);
        this.repetition = new Repetition(to);
    }

    public Date getFrom() {
        return from;
    }

    public void setFrom(Date from) {
        this.from = from;
    }

    public Repetition getRepetition() {
        return repetition;
    }

    public void setRepetition(Repetition repetition) {
        this.repetition = repetition;
    }

    public MetricByPeriod getMetricByPeriod() {
        return metricByPeriod;
    }
}
