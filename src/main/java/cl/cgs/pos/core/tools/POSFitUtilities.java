/*
 * Turns a list of tuples into samples for fitting: the gaps between consecutive tuples and each
 * tuple's duration in hours.
 */
package cl.cgs.pos.core.tools;

import cl.cgs.rmes.imported.Tuple;
import cl.cgs.rmes.utilities.DurationUtil;
import cl.cgs.rmes.utilities.historic.TbfException;
import cl.cgs.rmes.utilities.historic.TupleUtilities;

import java.util.List;

public final class POSFitUtilities {

    // TBF - TTR TupleType

    public static double[] getTBFs(List<Tuple> tuples) throws TbfException {

        // Pairs are taken in list order. n tuples give n - 1 values, one tuple gives an empty
        // array, and an empty list throws at get(0).
        Tuple previous = tuples.get(0);
        Tuple actual = null;
        double[] tbf = new double[tuples.size() - 1];

        for (int i = 1; i < tuples.size(); i++) {

            actual = tuples.get(i);
            tbf[i - 1] = TupleUtilities.getTbf(previous, actual);
            previous = actual;

        }

        return tbf;

    }

    /**
     * Each duration, in milliseconds, is converted to hours, one value per tuple.
     */
    public static double[] getTTRs(List<Tuple> tuples) {

        double[] ttr = new double[tuples.size()];

        for (int i = 0; i < tuples.size(); i++) {

            ttr[i] = DurationUtil.getMillsToHours(tuples.get(i).getDuration());

        }

        return ttr;

    }

}
