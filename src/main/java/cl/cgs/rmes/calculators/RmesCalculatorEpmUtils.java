package cl.cgs.rmes.calculators;

import cl.cgs.rmes.calculators.epm.EpmClass;
import cl.cgs.rmes.calculators.epm.EpmConstants;

import java.util.ArrayList;
import java.util.List;

/**
 * Crea las clases (rangos de horas de operacion) del histograma EPM.
 */
public final class RmesCalculatorEpmUtils {

    private RmesCalculatorEpmUtils() {
    }

    /** The 24-hour classes. */
    public static List<EpmClass> createDefaultClasses() {
        return createClasses(EpmConstants.MODE_24H, null);
    }

    /**
     * MODE_24H: ranges up to 250 hours, the first ones one day wide; MODE_48H: 4-hour ranges up to
     * 48 hours; MODE_CONF: configData[1] ranges of configData[0] hours each. The last class is
     * always open-ended.
     */
    public static List<EpmClass> createClasses(int mode, int[] configData) {
        List<EpmClass> list = new ArrayList<EpmClass>();
        // An unknown mode, or MODE_CONF with null, short or non-positive configData, falls through
        // to the 24-hour classes.
        if (mode == EpmConstants.MODE_48H) {
            // Twelve classes, [0H - 4H[ through [44H - 48H[, then [+48H[, 13 in all.
            for (int h = 0; h < 48; h += 4) {
                list.add(new EpmClass("[" + h + "H - " + (h + 4) + "H[", h, h + 4));
            }
            list.add(new EpmClass("[+48H[", 48, Double.POSITIVE_INFINITY));
        } else if (mode == EpmConstants.MODE_CONF && configData != null && configData.length > 1
                && configData[0] > 0 && configData[1] > 0) {
            int hours = configData[0];
            int blocks = configData[1];
            for (int i = 0; i < blocks; i++) {
                // Example: configData {6, 4} gives [0H - 6H[, [6H - 12H[, [12H - 18H[, [18H - 24H[
                // and then [+24H[.
                list.add(new EpmClass("[" + (i * hours) + "H - " + ((i + 1) * hours) + "H[", i * hours, (i + 1) * hours));
            }
            list.add(new EpmClass("[+" + (blocks * hours) + "H[", blocks * hours, Double.POSITIVE_INFINITY));
        } else {
            // Seven bounded classes plus the open one, eight in all. The bounds are whole hours,
            // so the int casts in the labels lose nothing.
            double[] bounds = { 0, 24, 48, 72, 100, 150, 200, 250 };
            for (int i = 0; i < bounds.length - 1; i++) {
                list.add(new EpmClass("[" + (int) bounds[i] + "H - " + (int) bounds[i + 1] + "H[", bounds[i], bounds[i + 1]));
            }
            list.add(new EpmClass("[+250H[", 250, Double.POSITIVE_INFINITY));
        }
        return list;
    }
}
