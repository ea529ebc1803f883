package cl.cgs.rmes.calculators.missiontime;

import cl.cgs.rmes.historicCore.interfacesRf.IFailure;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.properties.Configuration;
import cl.cgs.rmes.utilities.DurationUtil;

import java.util.Date;
import java.util.List;
import java.util.ListIterator;

/**
 * Computes, from the failure list and the interval, the last valid preventive maintenance date and
 * the operating hours since it, plus the three dates that frame the mission-time plot.
 */
public final class MTMpHorometerCalculator {

    //~ Variable de interfase ================================================================================================

    private IInterval interval;

    //~ Variables de estado ==================================================================================================

    private List<IFailure> failList = null;

    //~ Variables de internas ================================================================================================

    private Configuration conf = Configuration.getInstance();

    //~ Métodos get/set ======================================================================================================

    /**
     * @return the interval
     */
    public IInterval getInterval() {
        return interval;
    }

    /**
     * @param interval the interval to set
     */
    public void setInterval(IInterval interval) {
        this.interval = interval;
    }

    /**
     * @return the failList
     */
    public List<IFailure> getFailList() {
        return failList;
    }

    /**
     * @param failList the failList to set
     */
    public void setFailList(List<IFailure> failList) {
        this.failList = failList;
    }

    /**
     * @return the conf
     */
    public Configuration getConf() {
        return conf;
    }

    /**
     * @param conf the conf to set
     */
    public void setConf(Configuration conf) {
        this.conf = conf;
    }

    //~ Métodos ==============================================================================================================

    public MTMpHorometerData calculate() {
        /*
         Busco el mp de acuerdo a los siguientes criterios:
         a.	de la lista de fallas, navega hacia atrás
         b.	el criterio de búsqueda es:
         1.	si es una falla compuesta se ignora
         2.	si es un mantenimiento preventivo se analiza
         a.	si el impacto en la configuracion es sobre un valor umbral, se analiza
         i.	si la fecha to es distinto al to del intervalo
         1.	entonces, es un mantención preventiva válida
         */
        Date mpDate = null;
        double horometer = 0;
        if (failList != null && !failList.isEmpty()) {
            ListIterator<IFailure> listIterator = failList.listIterator(failList.size());

            // The threshold is read from Configuration.getInstance(), not from the conf field, so
            // setConf has no effect on this calculation.
            double impactThreshold = getImpactThreshold(Configuration.getInstance());

            double failTime = 0;
            while (listIterator.hasPrevious()) {
                IFailure fail = listIterator.previous();

                // An event counts as the maintenance point only if it is not composite, is of a
                // preventive type and reaches the threshold; other events at or over the threshold
                // add their hours to the downtime that is subtracted later.
                if (!fail.isComposite() && fail.getType().isMp() && fail.getImpact() >= impactThreshold) {
                    // A preventive event whose end equals the interval end is passed over and the
                    // backward scan keeps going, so the maintenance point must end strictly before
                    // or after the interval end.
                    if (!fail.getToAsDate().equals(interval.getToAsDate())) {
                        mpDate = fail.getToAsDate();
                        break;
                    }
                } else if (fail.getImpact() >= impactThreshold) {
                    // Downtime is summed only for events later than the chosen maintenance,
                    // because the scan runs from the newest event back and stops at it.
                    failTime += fail.getDurInHours();
                }
            }

            // Calculo el horometro usando el valor determinado para el mp
            if (mpDate != null) {
                Date localMpDate = mpDate;
                if (interval.getToAsDate().getTime() > localMpDate.getTime()) {
                    // Example: interval end 10 days after the maintenance gives 240 calendar
                    // hours; with 40 hours of qualifying failures the horometer is 200.
                    double calendar = DurationUtil.getMillsToHours((interval.getToAsDate().getTime() - localMpDate.getTime()));
                    horometer = calendar - failTime;
                    if (horometer < 0) {
                        // Throws when the summed failure hours exceed the calendar hours since
                        // maintenance, which happens if the failures overlap or reach past that
                        // span.
                        throw new RuntimeException("Horometro negativo");
                    }
                } else {
                    // A maintenance date at or after the interval end gives zero hours instead of
                    // a negative span.
                    horometer = 0;
                }
            } else {
                horometer = 0;
            }
        }

        Date lputDate = mpDate;
        Date rtDate = interval.getToAsDate();
        Date ndtDate = null;

        if (lputDate == null) {
            // When no maintenance is found, the interval start is used as the lower plot date,
            // while mpDate stays null in the result.
            lputDate = interval.getFromAsDate();
        } else {
            // si el límite calculado es superior al rtDate le limito a 2 días antes del rtDate
            if (lputDate.getTime() > rtDate.getTime()) {
                // Keeps the lower date before rtDate. Example: rtDate on day 20 with the
                // maintenance on day 25 gives day 18.
                lputDate = MTUtils.addDaysToDate(rtDate, -2);
            }
        }

        // The upper date is always two days after the interval end.
        ndtDate = MTUtils.addDaysToDate(rtDate, 2);

        MTMpHorometerData mphData = new MTMpHorometerData();
        mphData.setMpDate(mpDate);
        mphData.setHorometer(horometer);
        mphData.setLputDate(lputDate);
        mphData.setRtDate(rtDate);
        mphData.setNdtDate(ndtDate);

        return mphData;
    }

    private double getImpactThreshold(Configuration conf) {
        double lowerImpact = conf.getConfigurationMetric().getThreshold();
        // A configured threshold of exactly 1 is lowered slightly, so impacts just under 1 caused
        // by floating-point rounding still pass the >= test.
        if (lowerImpact == 1) {
            return 0.9998;
        } else {
            return lowerImpact;
        }
    }
}
