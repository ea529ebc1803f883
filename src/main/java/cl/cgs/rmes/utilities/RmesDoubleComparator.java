package cl.cgs.rmes.utilities;

import java.util.Comparator;

/**
 * Compara numeros considerando iguales los que difieren en menos de 1e-7.
 */
public class RmesDoubleComparator implements Comparator<Double> {

    public static final double TOLERANCE = 1.0E-7;

    @Override
    public int compare(Double o1, Double o2) {
        // Null operands throw NullPointerException on unboxing; any NaN operand makes the result
        // 1.
        double diff = o1 - o2;
        if (Math.abs(diff) < TOLERANCE) {
            return 0;
        }
        return diff < 0 ? -1 : 1;
    }
}
