/*
 * Holds a date, a horometer and a reliability for every MTTimeType in three parallel arrays
 * indexed by ordinal, plus a derived missionTime. Horometers are measured from the date at index
 * 0. Callers store one field with setValue, which checks it, and then call update with the same
 * time and field type. update recomputes the other two fields of that entry through an
 * ARmesDistribution; for LPUT it instead recomputes every other entry from its date. After each
 * update, missionTime is rebuilt from the RT and NDT reliabilities.
 */
package cl.cgs.rmes.calculators.missiontime;

import cl.cgs.math.distributions.tools.RInvFunction;
import cl.cgs.math.tools.IFunction;
import cl.cgs.rmes.imported.distributions.ARmesDistribution;
import cl.cgs.rmes.utilities.DurationUtil;
import cl.cgs.rmes.utilities.date.DateUtilities;

import java.util.Date;

public class MTParameters {

    private final Date[] dates;
    private final double[] horometers;
    private final double[] relibilities;
    private double missionTime;

    public MTParameters() {
        
        // One slot per enum constant. Every entry starts at the current date, horometer 0 and
        // reliability 1, so missionTime is 1 only after the first update and 0 before it.
        final int n=MTTimeType.values().length;

        dates = new Date[n];
        horometers = new double[n];
        relibilities = new double[n];

        for (int i=0;i<n;i++){
            dates[i] = new Date();
            horometers[i] = 0;
            relibilities[i] = 1;
        }

        missionTime = 0;
    }

    public Date getDate(final MTTimeType dateType) {
        return dates[dateType.ordinal()];
    }

    public double getHorometer(final MTTimeType dateType) {
        return horometers[dateType.ordinal()];
    }

    public double getReliability(final MTTimeType dateType) {
        return relibilities[dateType.ordinal()];
    }

    public void setDate(final MTTimeType dateType, final Date date) {
        dates[dateType.ordinal()] = date;
    }

    public void setHorometer(final MTTimeType dateType, final double horometer) {
        // Writes for LPUT are dropped without error, so its horometer stays 0 unless another path
        // sets it.
        if (dateType != MTTimeType.LPUT) {
            horometers[dateType.ordinal()] = horometer;
        }
    }

    public void setReliability(final MTTimeType dateType, final double reliability) {
        // As with horometers, an LPUT reliability is ignored and keeps its initial value of 1.
        if (dateType != MTTimeType.LPUT) {
            relibilities[dateType.ordinal()] = reliability;
        }
    }

    /**
     * HOROMETER and RELIABILITY values come back boxed as Double.
     */
    public Object getValue(final MTTimeType dateType, final MTFieldType parType) {
        switch (parType) {
            case DATE:
                return getDate(dateType);
            case HOROMETER:
                return getHorometer(dateType);
            case RELIABILITY:
                return getReliability(dateType);
            default:
                throw new RuntimeException("Tipo de parametro no soportado: " + parType);
        }
    }

    public void setValue(final MTTimeType timeType,
            final MTFieldType fieldType,
            final Object value) {

        // The null check comes first, because the casts below would fail on null with a
        // NullPointerException rather than this message.
        MTUtils.throwMTRE(value == null, "valor nulo");

        switch (fieldType) {

            case DATE:
                setDate(timeType, (Date) value);
                break;
            case HOROMETER:
                // The cast unboxes a Double. A value of any other boxed type, such as an Integer,
                // throws ClassCastException.
                double dblValue=(double)value;
                MTUtils.throwMTRE(dblValue<0,"horometro negativo: " + dblValue );
                setHorometer(timeType, dblValue);
                break;
            case RELIABILITY:
                 dblValue=(double)value;
                // The range is closed: 0 and 1 pass, while 1.2 or -0.1 fail the check.
                MTUtils.throwMTRE(dblValue<0||dblValue>1,"rango incorrecto, debe estar entre [0,1]: " + dblValue );
                setReliability(timeType, (double) value);
                break;
            default:
                throw new RuntimeException("Tipo de parametro no soportado: " + fieldType);
        }

    }

    /**
     * Must be called after setValue for the same timeType and fieldType, because the recalculation
     * reads the value just stored. fieldType is not used when timeType is LPUT.
     */
    public void update(final MTTimeType timeType,
            final MTFieldType fieldType, 
            final ARmesDistribution dist) {

        if (timeType == MTTimeType.LPUT) {

            updateByLput(dist);

        } else {

            updateByRtOrNdt(timeType, fieldType, dist);
        }

        final double rtProb = relibilities[MTTimeType.RT.ordinal()];
        final double ndtProb = relibilities[MTTimeType.NDT.ordinal()];
        
        // Example: RT reliability 0.9 and NDT reliability 0.72 give 0.72 / 0.9 = 0.8. If NDT's
        // reliability exceeds RT's, or RT's is 0, the result is 0, so there is never a division by
        // zero.
        if ( rtProb > 0 ) {
            missionTime = rtProb >= ndtProb ? ndtProb/rtProb : 0 ;
        } else {
           missionTime = 0; 
        }
   }

    private void updateByLput(final ARmesDistribution dist) {

        // Starts at 1 because index 0 holds the reference date. Entries dated before the reference
        // get horometer 0 and reliability 1.
        for (int i = 1; i < dates.length; ++i) {

            final long horometer = dates[i].getTime() - dates[0].getTime();

            if (horometer >= 0) {

                horometers[i] = DurationUtil.getMillsToHours(horometer);
                relibilities[i] = dist.getReliability(horometers[i]);

            } else {

                horometers[i] = 0;
                relibilities[i] = 1;
            }
        }
    }

    private void updateByRtOrNdt(final MTTimeType timeType,
            final MTFieldType fieldType,
            final ARmesDistribution dist) {

        MTUtils.throwMTRE(timeType == MTTimeType.LPUT, "No se permite LPUT");

        final int index = timeType.ordinal();

        if (fieldType == MTFieldType.DATE) {

            final long time = dates[index].getTime() - dates[0].getTime();

            // A date earlier than the reference date clamps the horometer to 0 and the reliability
            // to 1.
            horometers[index] = time >= 0 ? DurationUtil.getMillsToHours(time) : 0;
            relibilities[index] = (time >= 0) ? dist.getReliability(horometers[index]): 1;

        } else if (fieldType == MTFieldType.HOROMETER) {
            
            final double horometer = horometers[index];

            // The date is rebuilt by adding the stored horometer to the reference date, and the
            // reliability follows from the same horometer.
            dates[index] = DateUtilities.addTimeToDate(dates[0], horometer);
            relibilities[index] = horometer >= 0 ? dist.getReliability(horometers[index]) : 1;

        } else {

            final double rel = relibilities[index];
            // RInvFunction.calculateInverse numerically solves for the horometer whose reliability
            // under dist equals the stored value. That horometer then sets the date; the
            // reliability itself stays as the caller set it.
            final double horometer = RInvFunction.calculateInverse(new IFunction() {

                @Override
                public double getValueAt(double x) {
                    return dist.getReliability(x);
                }
            }, rel);

            dates[index] = DateUtilities.addTimeToDate(dates[0], horometer);
            horometers[index] = horometer;
        }
    }

    public double getMissionTime() {
        return missionTime;
    }


}
