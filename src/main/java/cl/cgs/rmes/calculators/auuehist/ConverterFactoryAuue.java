package cl.cgs.rmes.calculators.auuehist;

import cl.cgs.rmes.utilities.converter.IConverter;

import java.text.ParseException;

/**
 * Formatea y lee valores con el convertidor del indicador actual del contexto (porcentual o
 * decimal).
 */
public class ConverterFactoryAuue implements IConverter<Object> {

    private final AUUEContext context;

    public ConverterFactoryAuue(AUUEContext context) {
        this.context = context;
    }

    @SuppressWarnings("unchecked")
    @Override
    public String format(Object value) {
        // The converter is looked up on every call, so formatting follows the indicator selected
        // at that moment.
        return context.getConverter().format(value);
    }

    @Override
    public Object parse(String str) throws ParseException {
        // The type of the parsed result depends on the current indicator's converter.
        return context.getConverter().parse(str);
    }
}
