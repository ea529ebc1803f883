package cl.cgs.rmes.ide.cell.formatter;

import cl.cgs.rmes.utilities.RmesNumberFormat;

public class MeanTimeCellFormatter extends DoubleCellFormatter {

    /**
     * Constructor, el pasado en el superior pero sin la alineación (JLabel.RIGHT por defecto)
     * @param decimales cantidad de decimales
     * @param porcentual es porcentaje?
     */
    public MeanTimeCellFormatter(int decimales, boolean porcentual) {
        super(decimales, porcentual);
    }

    /**
     * Constructor, el pasado en el superior pero sin la alineación (JLabel.RIGHT por defecto)
     * @param decimales cantidad de decimales
     * @param porcentual es porcentaje?
     */
    public MeanTimeCellFormatter(int decimales, boolean porcentual, boolean showSymbolPercentual) {
        super(decimales, porcentual, showSymbolPercentual);
    }

    @Override
    public String format(Object obj) {
        try {
            if (obj == null) {
                return "-";
            } else {

                // Only Double is accepted; an Integer or other type fails the cast and is caught
                // below, showing "-".
                Double dbl = (Double) obj;
                // Unlike the parent, infinities show as "-" rather than "+INF" or "-INF".
                if (Double.isInfinite(dbl)) {
                    return "-";
                }
                if (Double.isNaN(dbl)) {
                    return "-";
                }

                if (percentual) {
                	if(this.showPerSymbol){
                		return RmesNumberFormat.porcentualFormat(decimals, dbl);
                    }
                    // Without the symbol the fraction is multiplied by 100 for display, so 0.25
                    // shows as 25 with the given decimals.
                    return RmesNumberFormat.format(decimals, dbl*100.0);
                } else {
                    return RmesNumberFormat.format(decimals, dbl);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            return "-";
        }
    }
}
