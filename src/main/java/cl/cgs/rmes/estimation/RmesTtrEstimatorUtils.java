package cl.cgs.rmes.estimation;

import cl.cgs.rmes.calculators.reliability.TtrData;
import cl.cgs.rmes.utilities.Keys;

import java.util.List;

/**
 * Checks on times to repair before they are fitted.
 */
public final class RmesTtrEstimatorUtils {

    /**
     * Two distinct values at least, so that a spread can be estimated.
     */
    public static final int MIN_DATA = 2;

    private RmesTtrEstimatorUtils() {
    }

    /**
     * Throws when there are fewer than two times, a time that is not positive, or all times are
     * equal.
     */
    public static void check(List<TtrData> ttrList) throws RmesTbfEstimatorException {
        if (ttrList == null || ttrList.size() < MIN_DATA) {
            throw new RmesTbfEstimatorException(Keys.get2("Datos insuficientes para estimar"));
        }
        double first = ttrList.get(0).getTtr();
        boolean allEqual = true;
        for (TtrData d : ttrList) {
            // Written as !(ttr > 0) so that NaN fails along with zero and negative times.
            if (!(d.getTtr() > 0)) {
                throw new RmesTbfEstimatorException(Keys.get2("Existen tiempos de reparacion no positivos"));
            }
            // Exact comparison with the first time, so times that differ only slightly still count
            // as distinct.
            allEqual &= d.getTtr() == first;
        }
        if (allEqual) {
            throw new RmesTbfEstimatorException(Keys.get2("Todos los tiempos de reparacion son iguales"));
        }
    }
}
