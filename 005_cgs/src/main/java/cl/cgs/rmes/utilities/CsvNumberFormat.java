package cl.cgs.rmes.utilities;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.ParseException;
import java.util.Locale;

/**
 * Numeros en los archivos csv: punto decimal, sin separador de miles, hasta 6 decimales.
 */
public class CsvNumberFormat {

    private static final DecimalFormat FORMAT = new DecimalFormat("0.######", DecimalFormatSymbols.getInstance(Locale.US));

    private CsvNumberFormat() {
    }

    public static synchronized String format(double value) {
        return FORMAT.format(value);
    }

    public static synchronized double parse(String str) throws ParseException {
        return FORMAT.parse(str.trim()).doubleValue();
    }
}
