/*
 * Named preset ranges that POSDoubleRangeFactory turns into POSDoubleRange instances.
 */
package cl.cgs.pos.ide.model.util;

public enum POSDoubleRangeType {

    NO_LIMITS,
    POSITIVE_OR_ZERO,
    POSITIVE_NON_ZERO,
    NEGATIVE_OR_ZERO,
    NEGATIVE_NON_ZERO
}
