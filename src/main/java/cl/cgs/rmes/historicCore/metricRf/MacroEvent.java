package cl.cgs.rmes.historicCore.metricRf;

import cl.cgs.rmes.historicCore.interfacesRf.FailureType;
import cl.cgs.rmes.historicCore.interfacesRf.IFailure;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.utilities.DurationUtil;

/**
 * 
 * The class to calculate equivalent downtime, detention time, inactive time and
 * operative active time
 */
public class MacroEvent {

    private static final int NTYPES = FailureType.values().length;
    private double totalDurInHours;
    private final double[] eqDurInHours;
    private FailureEventRanged[] rangeCounter;
    private int[] eventCount;
    private int eventCountMc = 0;
    private double threshold = 0;
    private boolean thresholdEqImpActive = false;
    private boolean linearActive = false;

    /**
     * Empty constructor
     */
    public MacroEvent() {

        eqDurInHours = new double[NTYPES];
        eventCount = new int[NTYPES];
        rangeCounter = new FailureEventRanged[NTYPES];
        for (int index = 0; index < NTYPES; index++) {
            rangeCounter[index] = new FailureEventRanged(); // un contador de rangos por tipo de falla
        }
    }

    public MacroEvent(double threshold, boolean thresholdEqImpActive) {
        this();
        this.threshold = threshold;
        this.thresholdEqImpActive = thresholdEqImpActive;
    }

    /**
     * Same as the two-argument constructor but draws the range counters from a cache.
     */
    public MacroEvent(double threshold, boolean thresholdEqImpActive, FailureEventRangedCache failureEventRangedCache) {
        this(threshold, thresholdEqImpActive);
        for (int index = 0; index < NTYPES; index++) {
            rangeCounter[index] = failureEventRangedCache.getNewFailureEventRanged();
        }
    }

    public double getThreshold() {
        return threshold;
    }

    public void setThreshold(double threshold) {
        this.threshold = threshold;
    }

    public boolean isThresholdEqImpActive() {
        return thresholdEqImpActive;
    }

    public void setThresholdEqImpActive(boolean thresholdEqImpActive) {
        this.thresholdEqImpActive = thresholdEqImpActive;
    }

    public boolean isLinearActive() {
        return linearActive;
    }

    public void setLinearActive(boolean linearActive) {
        this.linearActive = linearActive;
    }

    /**
     * Incorporates a failure (along with its duration) to calculate the
     * mean time to repair among others parameters
     *
     * @param fail failure to process
     * @param intersection range of data in the evaluated interval
     */
    public void processFail(IFailure fail, IInterval intersection) {

        // A rejected failure adds neither total time nor equivalent time.
        if (!acceptFailForThreshold(fail)) {
            return;
        }

        // Total time counts the full intersection once, whatever the impact, and is the divisor in
        // getEqvImp.
        addTotalDur(DurationUtil.getMillsToHours(intersection.getDuration()));

        recursiveProcessFail(fail, intersection);

        //Si por lo menos unos de los sub eventos es de mantencion correctiva el macroevento debe contar como una macroevento
        boolean mcFlag = false;
        for (int i = 0, n = fail.getElementCount(); i < n && !mcFlag; i++) {
            IFailure element = fail.getElementAt(i);
            if (element.getType().isMc()) {
                eventCountMc++;
                mcFlag = true;
            }
        }
    }

    /*
     * Si el umbral sobre impacto equivalente esta activo, solo se aceptan
     * fallas con impacto mayor o igual al umbral. Un umbral igual a 1 se
     * evalua como 0.9999.
     */
    private boolean acceptFailForThreshold(IFailure fail) {
        if (!thresholdEqImpActive) {
            return true;
        }

        // A threshold of exactly 1 is lowered so impacts just under 1 from rounding still pass.
        double t = (threshold == 1) ? 0.9999 : threshold;
        return (fail.getImpact() >= t);

    }

    void recursiveProcessFail(IFailure fail, IInterval intersect) {
        if (fail.isComposite()) {
            for (int i = 0; i < fail.getElementCount(); i++) {
                recursiveProcessFail(fail.getElementAt(i), intersect);
            }
        } else {
            //si el umbral sobre impacto equivalente esta activo, el impacto se escala respecto al umbral
            double imp = fail.getImpact();

            // Impacts below the threshold are scaled up by it and those above are capped at 1;
            // with threshold 0.5, impact 0.25 becomes 0.5 and 0.8 becomes 1.
            if (thresholdEqImpActive && threshold > 0) {
                imp = (imp < threshold) ? (imp / threshold) : 1;
            }

            // Leaves with zero impact add no time and no event count.
            if (imp > 0) {
                // Every leaf uses the whole intersection duration, so overlapping leaves of one
                // type add up.
                double durInHours = DurationUtil.getMillsToHours(intersect.getDuration());
                addEqDur(fail.getType(), imp, durInHours);
            }
        }
    }

    /**
     * Increases the equivalent time of the given type
     *
     * @param type the type time increase
     * @param impact impact failure
     * @param durInHours the duration in hours
     */
    void addEqDur(FailureType type, double impact, double durInHours) {

        // Impact 0.5 over 4 hours gives 2 equivalent hours.
        double failEqvDurInHours = impact * durInHours;

        eqDurInHours[type.ordinal()] += failEqvDurInHours;

        rangeCounter[type.ordinal()].addFailure(impact, failEqvDurInHours);

        eventCount[type.ordinal()] += 1;
    }

    /**
     * Indicates whether a macro event of the given type occurred
     *
     * @param ftIndex the type index
     * @return 1 if the type has equivalent time, 0 otherwise
     */
    public int getMacroEventCount(int ftIndex) {
        // Returns 0 or 1 and not the number of events, since a macro event counts once for each
        // type.
        return eqDurInHours[ftIndex] > 0.0 ? 1 : 0;
    }

    /**
     *
     * @return 1 si hay tiempo equivalente de mantencion correctiva, 0 en otro caso
     */
    public int getMacroEventCountMc() {
        int sum = 0;
        FailureType[] values = FailureType.values();
        for (FailureType ft : values) {
            if (ft.isMc()) {
                sum += getMacroEventCount(ft.ordinal());
            }
        }
        // Several corrective types in one macro event still count as a single corrective macro
        // event.
        return sum >= 1 ? 1 : 0;
    }

    /**
     * Obtains the number of events processed of the given type
     *
     * @param ftIndex the type index
     * @return the count of events
     */
    public int getEventCount(int ftIndex) {
        return eventCount[ftIndex];
    }

    /**
     * Obtains the number of processed macro events with a corrective
     * maintenance sub event
     */
    public int getCountBySubeventMc() {
        return eventCountMc;
    }

    public FailureEventRanged getRangeCounter(int ftIndex) {
        return rangeCounter[ftIndex];
    }

    /**
     * Obtains the equivalent time to the given type
     *
     * @param type the equivalent time type
     * @return the equivalent time
     */
    public double getEqvDur(FailureType type) {
        return eqDurInHours[type.ordinal()];
    }

    public double getEqvDur(int ftIndex) {
        return eqDurInHours[ftIndex];
    }

    /**
     * Calculate the equivalent impact of the given type
     *
     * @param type the equivalent impact time type
     * @return the equivalent impact
     */
    double getEqvImp(FailureType type) {
        // Gives 0 when no time was added, instead of dividing by zero.
        return totalDurInHours != 0 ? eqDurInHours[type.ordinal()] / totalDurInHours : 0;
    }

    double getEqvImp(int ftIndex) {
        return totalDurInHours != 0 ? eqDurInHours[ftIndex] / totalDurInHours : 0;
    }

    /**
     * Reset all equivalent
     */
    public void reset() {
        // Threshold and flag settings are kept; only accumulated values are cleared.
        for (byte i = 0; i < NTYPES; i++) {
            eqDurInHours[i] = 0;
            rangeCounter[i].reset();
            eventCount[i] = 0;
        }
        totalDurInHours = 0;
        eventCountMc = 0;
    }

    /**
     * Increases the total time.
     *
     * @param durationInHours the duration in hours to increase
     */
    void addTotalDur(double durationInHours) {
        totalDurInHours += durationInHours;
    }

    public double getTotalDurInHours() {
        return totalDurInHours;
    }
}
