/*
 * Formats an indicator as one of four texts chosen by an option, which can be changed after
 * construction. Text cannot be turned back into an indicator, so parse always throws
 * ParseException.
 */
package cl.cgs.rmes.utilities.converter;

import cl.cgs.rmes.historicCore.indicator.IIndicator;

import java.text.ParseException;

/**
 * Muestra un indicador segun la opcion: 0 nombre, 1 nombre completo, 2 simbolo, 3 simbolo
 * completo.
 */
public class IIndicatorConverter extends AConverter<IIndicator> {

    private int option;

    public IIndicatorConverter(int option) {
        this.option = option;
    }

    public void setOption(int option) {
        this.option = option;
    }

    @Override
    public String format(IIndicator value) {
        if (value == null) {
            return getNullString();
        }
        switch (option) {
        case 1:
            return value.getFullName();
        case 2:
            return value.getSymbol();
        case 3:
            return value.getFullSymbol();
        // Option 0 and any value outside 1 to 3, negative ones included, fall back to the short
        // name.
        default:
            return value.getName();
        }
    }

    @Override
    public IIndicator parse(String str) throws ParseException {
        throw new ParseException("Un indicador no se lee desde su texto: " + str, 0);
    }
}
