/*
 * Formats and parses Doubles through RmesNumberFormat. The same decimal count and percent flag go
 * to both format2 and parse2, so the two directions match. A null value formats as the null text,
 * and blank text parses to null.
 */
package cl.cgs.rmes.utilities.converter;

import cl.cgs.rmes.utilities.RmesNumberFormat;

import java.text.ParseException;

/**
 * Formatea numeros con RmesNumberFormat: con los decimales dados (o los del usuario) y, si es
 * porcentual, como porcentaje.
 */
public class DoubleRmesConverter extends AConverter<Double> {

    /**
     * Null means no count was given; getDecimals then asks RmesNumberFormat for the user's count
     * on every call, so a later change to that setting also affects existing converters.
     */
    private final Integer decimals;
    private final boolean percentual;
    private boolean renderZeroAsEmptyString = false;

    public DoubleRmesConverter() {
        this(null, false);
    }

    public DoubleRmesConverter(boolean percentual) {
        this(null, percentual);
    }

    public DoubleRmesConverter(int decimals) {
        this(Integer.valueOf(decimals), false);
    }

    public DoubleRmesConverter(int decimals, boolean percentual) {
        this(Integer.valueOf(decimals), percentual);
    }

    /**
     * Boxing in the public int constructors lets this one tell a given count apart from none.
     */
    private DoubleRmesConverter(Integer decimals, boolean percentual) {
        this.decimals = decimals;
        this.percentual = percentual;
    }

    public void setRenderZeroAsEmptyString(boolean renderZeroAsEmptyString) {
        this.renderZeroAsEmptyString = renderZeroAsEmptyString;
    }

    protected int getDecimals() {
        return decimals != null ? decimals : RmesNumberFormat.getUserDecimals();
    }

    @Override
    public String format(Double value) {
        if (value == null) {
            return getNullString();
        }
        // The comparison unboxes the value, so both 0.0 and -0.0 give an empty string when this
        // flag is on.
        if (renderZeroAsEmptyString && value == 0.0) {
            return "";
        }
        return RmesNumberFormat.format2(getDecimals(), percentual, value);
    }

    @Override
    public Double parse(String str) throws ParseException {
        if (str == null || str.trim().isEmpty()) {
            return null;
        }
        return RmesNumberFormat.parse2(getDecimals(), percentual, str.trim());
    }
}
