package cl.cgs.pos.utilities;

import cl.cgs.rmes.utilities.RmesNumberFormat;

import java.text.ParseException;

/**
 * Numbers shown and typed in the simulation windows, with the user's decimal settings.
 */
public class POSNumberFormat {

    /**
     * Delegates to RmesNumberFormat, so numbers here are formatted and parsed exactly as in that
     * module.
     */
    public static String format(double value) {
        return RmesNumberFormat.format(value);
    }

    public static String format(int decimals, double value) {
        return RmesNumberFormat.format(decimals, value);
    }

    public static double parse(String text) throws ParseException {
        return RmesNumberFormat.parse(text);
    }
}
