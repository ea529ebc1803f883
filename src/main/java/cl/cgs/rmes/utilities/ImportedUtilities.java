package cl.cgs.rmes.utilities;

import java.util.Date;

/**
 * Utilidades para los datos historicos importados.
 */
public class ImportedUtilities {

    private ImportedUtilities() {
    }

    /**
     * Horas del periodo historico analizado [from, to]; 0 si falta un extremo o el periodo esta
     * vacio.
     */
    public static double getHistHoursToAnalize(Date from, Date to) {
        if (from == null || to == null || !to.after(from)) {
            return 0.0;
        }
        // For example, 5,400,000 ms (90 minutes) gives 1.5 hours.
        return DurationUtil.getMillsToHours(to.getTime() - from.getTime());
    }
}
