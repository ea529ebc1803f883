package cl.cgs.rmes.estimation;

import cl.cgs.rmes.imported.fitter.TbfData;
import cl.cgs.rmes.utilities.Keys;

import java.util.List;

/**
 * Checks on times between failures before they are fitted.
 */
public final class RmesTbfEstimatorUtils {

    /**
     * A Weibull line needs at least two failures (TBF ending in corrective maintenance).
     */
    public static final int MIN_FAILURES = 2;

    private RmesTbfEstimatorUtils() {
    }

    /**
     * Throws when the list is empty, holds a time that is not positive, or has fewer than two
     * failures.
     */
    public static void check(List<TbfData> tbfList) throws RmesTbfEstimatorException {
        // A null list is treated like an empty one.
        if (tbfList == null || tbfList.isEmpty()) {
            throw new RmesTbfEstimatorException(Keys.get2("No hay datos para estimar"));
        }
        int failures = 0;
        for (TbfData d : tbfList) {
            // Written as !(t > 0) so that NaN is rejected too; a plain t <= 0 test would let it
            // through.
            if (!(d.getTbf() > 0)) {
                throw new RmesTbfEstimatorException(Keys.get2("Existen tiempos entre fallas no positivos"));
            }
            // Only TBF ending in corrective maintenance count as failures; suspensions are allowed
            // but do not count.
            if (d.isMc()) {
                failures++;
            }
        }
        if (failures < MIN_FAILURES) {
            throw new RmesTbfEstimatorException(Keys.get2("Datos insuficientes para estimar"));
        }
    }
}
