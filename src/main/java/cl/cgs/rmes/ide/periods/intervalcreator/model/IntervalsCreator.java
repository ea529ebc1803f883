package cl.cgs.rmes.ide.periods.intervalcreator.model;

import cl.cgs.rmes.common.manager.RmesDateManager;
import cl.cgs.rmes.historicCore.IntervalFactory;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.utilities.Keys;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Generates periods: starting at "from", one per step ("each"); each lasts the step, or the
 * duration when it is active (counted backwards from the end of the step for moving averages).
 * It stops after the number of repetitions, or at the end date.
 */
public final class IntervalsCreator {

    /**
     * Hard cap, so a small step with a far end date cannot run away.
     */
    private static final int MAX_INTERVALS = 366;

    private IntervalsCreator() {
    }

    public static List<IInterval> create(IntervalsCreatorData data) throws IntervalsCreatorException {
        MetricByPeriod metric = data.getMetricByPeriod();
        TimeMessure each = metric.getEach();
        // A zero step would never move stepStart forward.
        IntervalsCreatorUtils.throwEx(each.isZero(), Keys.get("La_metrica_no_debe_ser_cero"));
        boolean useDuration = metric.isDurationActive();
        TimeMessure duration = metric.getDuration();
        IntervalsCreatorUtils.throwEx(useDuration && duration.isZero(), Keys.get("La_duracion_no_debe_ser_cero"));

        Repetition repetition = data.getRepetition();
        boolean untilDate = repetition.getType() == Repetition.UNTIL_DATE;
        Date limit = repetition.getDate();

        List<IInterval> result = new ArrayList<IInterval>();
        Date stepStart = data.getFrom();
        int count = 0;
        while (true) {
            // This is checked before the step is built, so a count of 0 gives an empty list.
            if (!untilDate && count >= repetition.getTimes()) {
                break;
            }
            Date stepEnd = each.add(stepStart, 1);
            // A step ending after the limit is dropped, and one ending exactly at it is kept.
            // Example: from day 1 at 00:00 with a 1-day step and a limit of day 3 at 00:00, the
            // result is two periods.
            if (untilDate && stepEnd.after(limit)) {
                break;
            }
            // Only a 367th period reaches this check; it throws instead of cutting the list short.
            IntervalsCreatorUtils.throwEx(count >= MAX_INTERVALS, Keys.get("La_cantidad_de_intervalos_total_es_mayor_a_366"));

            Date from = stepStart;
            Date to = stepEnd;
            if (useDuration) {
                if (metric.isBackwardActive()) {
                    // Example: with a 1-day step and an 8-hour duration counted backwards, each
                    // period runs 16:00 to 24:00.
                    from = duration.add(stepEnd, -1);
                } else {
                    to = duration.add(stepStart, 1);
                }
            }
            IntervalsCreatorUtils.throwEx(!RmesDateManager.isValid(from.getTime()) || !RmesDateManager.isValid(to.getTime()),
                    Keys.get("Fecha_generada_no_soportada"));
            result.add(IntervalFactory.create(from, to));

            // The next step starts at this step's end whatever the duration, so periods can leave
            // gaps or overlap.
            stepStart = stepEnd;
            count++;
        }
        return result;
    }
}
