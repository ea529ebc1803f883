package cl.cgs.rmes.ide.reports.failure;

import cl.cgs.rmes.common.Equipment;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.imported.IHistoricData;
import cl.cgs.rmes.imported.Tuple;
import cl.cgs.rmes.imported.distributions.ARmesDistribution;
import cl.cgs.rmes.imported.distributions.ARmesWeibull;

import java.util.Date;
import java.util.List;

/**
 * Life-cycle stage of an equipment from its failure distribution, and the running time since its
 * last preventive maintenance.
 */
public final class FailureRateUtils {

    /**
     * A Weibull shape this close to 1 is taken as a constant failure rate (useful life).
     */
    private static final double BETA_TOLERANCE = 0.05;
    /**
     * Relative change of the failure rate below which it is taken as constant.
     */
    private static final double RATE_TOLERANCE = 0.01;
    private static final double MILLIS_PER_HOUR = 3600000d;

    private FailureRateUtils() {
    }

    /**
     * Stage of the equipment at its running time since the last preventive maintenance.
     */
    public static int getStage(ARmesDistribution dist, Equipment eq) {
        return getStage(dist, getTimeFromLastMP(eq));
    }

    /**
     * Stage at time t (hours): decreasing failure rate is running-in, constant is useful life,
     * increasing is wear. Weibull distributions answer through their shape; the others through the
     * failure rate f/R around t.
     */
    public static int getStage(ARmesDistribution dist, double t) {
        // A null distribution is reported as useful life rather than as an error.
        if (dist == null) {
            return Subsystem.UTILLIFE;
        }
        if (dist instanceof ARmesWeibull) {
            double beta = ((ARmesWeibull) dist).getBeta();
            // Shapes in [0.95, 1.05] count as useful life.
            if (beta < 1d - BETA_TOLERANCE) {
                return Subsystem.INRUNNING;
            }
            if (beta > 1d + BETA_TOLERANCE) {
                return Subsystem.WEARAWAY;
            }
            return Subsystem.UTILLIFE;
        }

        // The rate is sampled at t and 10% later. A t below 1 hour is raised to 1 so the two
        // points differ, e.g. t=0 samples 1 and 1.1.
        double t0 = Math.max(t, 1d);
        double t1 = t0 * 1.1d;
        double h0 = failureRate(dist, t0);
        double h1 = failureRate(dist, t1);
        // failureRate gives NaN where reliability is 0. That, or a rate at t0 of 0 or less (the
        // divisor below), falls back to useful life.
        if (Double.isNaN(h0) || Double.isNaN(h1) || h0 <= 0d) {
            return Subsystem.UTILLIFE;
        }
        // Example: h0=0.02 and h1=0.0203 give a change of 0.015, which is above 0.01, so the stage
        // is wear.
        double change = (h1 - h0) / h0;
        if (change < -RATE_TOLERANCE) {
            return Subsystem.INRUNNING;
        }
        if (change > RATE_TOLERANCE) {
            return Subsystem.WEARAWAY;
        }
        return Subsystem.UTILLIFE;
    }

    private static double failureRate(ARmesDistribution dist, double t) {
        double r = dist.getReliability(t);
        return r > 0d ? dist.getDensityAt(t) / r : Double.NaN;
    }

    public static String getStageString(int stage) {
        // Any index outside stageStrings, including negative ones, shows as "-".
        if (stage < 0 || stage >= Subsystem.stageStrings.length) {
            return "-";
        }
        return Subsystem.stageStrings[stage];
    }

    /**
     * Hours the equipment has run since the end of its last full preventive maintenance, up to the
     * end of its data: calendar time less the detentions after that maintenance. 0 when it has no
     * such maintenance.
     */
    public static double getTimeFromLastMP(Equipment eq) {
        Date lastMp = eq.getLastTuplePowerUp();
        IHistoricData hd = eq.getImportedData();
        if (lastMp == null || hd == null) {
            return 0d;
        }

        Date[] range = hd.getTuplesRange();
        // With no usable range end, the current time is the end.
        Date end = (range != null && range.length > 1 && range[1] != null) ? range[1] : new Date();

        double downtime = 0d;
        List<Tuple> tuples = hd.getTuples();
        if (tuples != null) {
            for (Tuple tuple : tuples) {
                Date from = tuple.getFromAsDate();
                // Only detentions starting at or after the maintenance count. One that starts
                // before it is ignored even if it runs past it.
                if (from != null && !from.before(lastMp)) {
                    downtime += tuple.getDurInSecs() / 3600d;
                }
            }
        }

        double hours = (end.getTime() - lastMp.getTime()) / MILLIS_PER_HOUR - downtime;
        // Clamped at 0 when the detentions exceed the calendar time.
        return Math.max(0d, hours);
    }
}
