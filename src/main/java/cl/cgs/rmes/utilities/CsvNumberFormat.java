package cl.cgs.rmes.utilities;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.ParseException;
import java.util.Locale;

/**
 * Numeros en los archivos csv: coma decimal, sin separador de miles, hasta 6 decimales (quien lee
 * cambia los puntos por comas antes de parsear).
 */
public class CsvNumberFormat {

    /**
     * DecimalFormat is not thread-safe. Both public methods are synchronized on the class, so they
     * share this instance one call at a time.
     */
    private static final DecimalFormat FORMAT = createFormat();

    private static DecimalFormat createFormat() {
        DecimalFormatSymbols symbols = DecimalFormatSymbols.getInstance(Locale.US);
        symbols.setDecimalSeparator(',');
        // "0.######" keeps at most six decimals and drops trailing zeros: 2.5 gives "2,5" and 1.0
        // gives "1".
        DecimalFormat format = new DecimalFormat("0.######", symbols);
        format.setGroupingUsed(false);
        return format;
    }

    private CsvNumberFormat() {
    }

    public static synchronized String format(double value) {
        return FORMAT.format(value);
    }

    public static synchronized double parse(String str) throws ParseException {
        // Parsing stops at the first character it cannot read, so trailing text is ignored. Text
        // that does not start with a number throws ParseException.
        return FORMAT.parse(str.trim()).doubleValue();
    }
}
