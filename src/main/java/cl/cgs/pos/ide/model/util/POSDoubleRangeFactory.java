/*
 * Builds a POSDoubleRange for each POSDoubleRangeType, using plus or minus Double.MAX_VALUE as the
 * unbounded ends.
 */
package cl.cgs.pos.ide.model.util;

public final class POSDoubleRangeFactory {

    public static POSDoubleRange create(POSDoubleRangeType type) {
        switch (type) {
            case NO_LIMITS:
                // -Double.MAX_VALUE is the most negative finite double; Double.MIN_VALUE would be
                // the smallest positive one.
                return new POSDoubleRange(-Double.MAX_VALUE, Double.MAX_VALUE, true, true);
            case POSITIVE_OR_ZERO:
                return new POSDoubleRange(0, Double.MAX_VALUE, true, true);
            case POSITIVE_NON_ZERO:
                // Zero is excluded here, unlike POSITIVE_OR_ZERO above.
                return new POSDoubleRange(0, Double.MAX_VALUE, false, true);
            case NEGATIVE_OR_ZERO:
                return new POSDoubleRange(-Double.MAX_VALUE, 0, true, true);
            case NEGATIVE_NON_ZERO:
                return new POSDoubleRange(-Double.MAX_VALUE, 0, true, false);
            default:
                throw new RuntimeException("Tipo desconocido: "+type);
        }
    }

}
