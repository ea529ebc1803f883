package cl.cgs.rmes.utilities.converter;

/**
 * DoubleRmesConverter porcentual con los decimales dados.
 */
public class DoubleRmesConverterPercentual extends DoubleRmesConverter {

    /**
     * Always percentual, and the decimals given here are never replaced by the user setting.
     */
    public DoubleRmesConverterPercentual(int decimals) {
        super(decimals, true);
    }
}
