/*
 * Formats an interval as its start and end, each with its own SimpleDateFormat pattern and joined
 * by " - ", and parses that text back into an Interval. An end is left out when its pattern is
 * null or empty: with "HH:mm" for the start and no end pattern, the result is only "08:00".
 * Parsing needs both patterns, so one-sided text cannot be read back.
 */
package cl.cgs.rmes.utilities.converter;

import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.historicCore.propagationRf.Interval;

import java.text.ParseException;
import java.text.SimpleDateFormat;

/**
 * Nombre de un intervalo: su inicio con el patron "from" y su termino con el patron "to"
 * (un patron vacio o nulo omite ese extremo).
 */
public class IntervalConverter extends AConverter<IInterval> {

    private final String fromPattern;
    private final String toPattern;

    public IntervalConverter(String fromPattern, String toPattern) {
        this.fromPattern = fromPattern;
        this.toPattern = toPattern;
    }

    @Override
    public String format(IInterval value) {
        if (value == null) {
            return getNullString();
        }
        boolean hasFrom = fromPattern != null && !fromPattern.isEmpty();
        boolean hasTo = toPattern != null && !toPattern.isEmpty();
        StringBuilder sb = new StringBuilder();
        if (hasFrom) {
            sb.append(new SimpleDateFormat(fromPattern).format(value.getFromAsDate()));
        }
        if (hasFrom && hasTo) {
            sb.append(" - ");
        }
        if (hasTo) {
            sb.append(new SimpleDateFormat(toPattern).format(value.getToAsDate()));
        }
        return sb.toString();
    }

    @Override
    public IInterval parse(String str) throws ParseException {
        // The text is split on the separator, so a pattern whose own output contains " - " yields
        // more than two parts and is rejected. Null text fails here with a NullPointerException.
        String[] parts = str.split(" - ");
        if (parts.length != 2 || fromPattern == null || fromPattern.isEmpty()
                || toPattern == null || toPattern.isEmpty()) {
            throw new ParseException("El nombre no tiene ambos extremos: " + str, 0);
        }
        return new Interval(new SimpleDateFormat(fromPattern).parse(parts[0].trim()),
                new SimpleDateFormat(toPattern).parse(parts[1].trim()));
    }
}
