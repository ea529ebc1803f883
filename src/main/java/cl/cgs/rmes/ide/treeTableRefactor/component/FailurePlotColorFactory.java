package cl.cgs.rmes.ide.treeTableRefactor.component;

import cl.cgs.rmes.historicCore.interfacesRf.FailureType;

import java.awt.Color;

/**
 * Bar colour of each failure type (by ordinal) in the failure plot: hues spread evenly over the
 * types, so neighbouring types are told apart.
 */
final class FailurePlotColorFactory {

    /**
     * One colour per FailureType, built once when the class loads.
     */
    private static final Color[] COLORS = new Color[FailureType.values().length];

    static {
        int n = COLORS.length;
        for (int i = 0; i < n; i++) {
            // Type i gets hue i / n; with 4 types the hues are 0, 0.25, 0.5 and 0.75.
            COLORS[i] = Color.getHSBColor((float) i / n, 0.65f, 0.85f);
        }
    }

    private FailurePlotColorFactory() {
    }

    static Color get(int failureTypeOrdinal) {
        // A negative index gives gray instead of throwing.
        if (failureTypeOrdinal < 0) {
            return Color.GRAY;
        }
        // The modulo wraps an index at or past the type count instead of throwing.
        return COLORS[failureTypeOrdinal % COLORS.length];
    }
}
