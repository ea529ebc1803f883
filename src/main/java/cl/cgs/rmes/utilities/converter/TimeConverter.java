package cl.cgs.rmes.utilities.converter;

/**
 * Solo la hora de una fecha, "HH:mm:ss"; al leer, la fecha queda en el 01/01/1970.
 */
public class TimeConverter extends DateRmesConverter {

    public TimeConverter() {
        // Only the time of day survives a round trip, and the date part is lost.
        super("HH:mm:ss");
    }
}
