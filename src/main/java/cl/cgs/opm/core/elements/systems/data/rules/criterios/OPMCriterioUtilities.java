/*
 * Static helpers that convert between a frequency in hours and a times-per-year label, round with
 * BigDecimal, and build or split "[code]name" failure mode labels.
 */
package cl.cgs.opm.core.elements.systems.data.rules.criterios;

import cl.cgs.opm.plugin.OPMKeys;
import cl.cgs.rmes.common.simocarf.manager.simocaobjects.FailureModeRf;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class OPMCriterioUtilities {

    public static String frecuenciaToVecesAno(double frecuenciaEnHoras) {
        if (frecuenciaEnHoras > 0) {
            // Uses 8760 hours a year: 730 hours gives 12.0 times; zero or negative frequencies
            // give the undefined label.
            double veces = (double) 8760 / frecuenciaEnHoras;
            veces = round(veces, 2);
            return veces + " " + OPMKeys.Veces_al_ano + " [" + frecuenciaEnHoras + "]";
        } else {
            return OPMKeys.Sin_definir;
        }
    }

    public static double frecuenciaToHoras(String frecuenciaEnString) {
        String regEx = "(-)?(([^\\d])(0)|[1-9][0-9]*)(.)([0-9]+)";
        Pattern patt = Pattern.compile(regEx);
        Matcher match = patt.matcher(frecuenciaEnString);
        String results = "";
        // The last match wins, so in a label from frecuenciaToVecesAno the bracketed hour value at
        // the end is parsed; with no match, parsing fails and -1 is returned.
        while (match.find()) {
            results = match.group(0);
        }
        try {
            double ret = Double.parseDouble(results);
            return ret;
        } catch (Exception e) {
            return -1;
        }
    }

    public static double round(double value, int digits) {
        if (digits < 0) {
            throw new IllegalArgumentException();
        }

        // BigDecimal(double) takes the exact binary value before rounding half up, e.g. 12.3456
        // with 2 digits gives 12.35.
        BigDecimal bd = new BigDecimal(value);
        bd = bd.setScale(digits, RoundingMode.HALF_UP);
        return bd.doubleValue();
    }

    public static String failureNamer(FailureModeRf failmode) {
        return "[" + failmode.getCode() + "]" + failmode.getName();
    }

    public static String[] failureSeparator(String failName) {
        // Reverses failureNamer: "[A1]Pump" becomes {"A1", "Pump"}.
        failName = failName.replace("[", "");
        return failName.split("]");
    }

}
